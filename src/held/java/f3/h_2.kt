package f3

import l3.c_2
import p3.j_2
import ue.b0_2

// Runs the given chain for the given request inside a coroutine scope.
class h_2(
    private val g: c_2,
    private val h: j_2,
) : suspend (b0_2) -> Any? {

    /**
     * Returns whatever the chain yields for the request, which may be null.
     */
    override suspend fun invoke(scope: b0_2): Any? = g.c(h)

}
