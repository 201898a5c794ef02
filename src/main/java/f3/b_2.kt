/*
 * Holds four read-only lists: Coil interceptors, mappers and fetcher factories each paired with
 * the class they accept, and decoders. The nested a_2 copies a registry into mutable lists and
 * lets callers chain additions of fetchers (a) and mappers (b). c then snapshots those lists into
 * a new b_2, so the source registry stays unchanged.
 */
package f3

class b_2 private constructor(
    private val a: List<coil.intercept.Interceptor>,
    private val b: List<Pair<coil.map.Mapper<out Any, *>, Class<out Any>>>,
    private val c: List<Pair<coil.fetch.Fetcher.Factory<out Any>, Class<out Any>>>,
    private val d: List<coil.decode.Decoder>,
) {

    /**
     * An empty registry, used as the starting point for a builder.
     */
    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList())

    class a_2(registry: b_2) {
        private val a = registry.a.toMutableList()
        private val b = registry.b.toMutableList()
        private val c = registry.c.toMutableList()
        private val d = registry.d.toMutableList()

        fun <T : Any> a(fetcher: coil.fetch.Fetcher.Factory<T>, type: Class<T>): a_2 {
            this.c.add(fetcher to type)
            return this
        }

        fun <T : Any> b(mapper: coil.map.Mapper<T, *>, type: Class<T>): a_2 {
            this.b.add(mapper to type)
            return this
        }

        fun c() = b_2(
            a = a.toList(),
            b = b.toList(),
            c = c.toList(),
            d = d.toList()
        )
    }

}
