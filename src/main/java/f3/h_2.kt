package f3

import coil.intercept.Interceptor
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope

// Runs the given chain for the given request inside a coroutine scope.
class h_2(
    private val g: Interceptor.Chain,
    private val h: ImageRequest,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Returns whatever the chain yields for the request, which may be null.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = g.proceed(h)

}
