package app.screens

import app.viewmodel.LoginViewModel

/*
 * Private members of the screens under the names that their binders (the files beside them) read; each reads the
 * screen's own member.
 */

internal val LoginFragment.viewModel: LoginViewModel get() = loginViewModel
