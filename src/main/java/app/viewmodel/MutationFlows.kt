package app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * This flow of mutations, ending with the mutation that [onError] makes of a failure instead of
 * the failure itself.
 */
fun <T> Flow<T>.asMutations(onError: (Throwable) -> T): Flow<T> = catch { exception -> emit(onError(exception)) }
