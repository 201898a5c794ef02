/*
 * A zero-argument Kotlin function object; each call builds a new, empty holder through
 * parametersOf.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The parameters given to a view model that a screen asks Koin for without any of its own (the
 * player screen's shared AppViewModel): none.
 */
object ViewModelExtras : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf()
}
