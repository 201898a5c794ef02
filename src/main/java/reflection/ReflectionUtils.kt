/*
 * Uses Java reflection to write a named field, searching upward from the runtime class, so a field
 * redeclared in a subclass is set instead of the parent's.
 */
package reflection

/**
 * Sets fields that a library class keeps private, for behaviour it offers no setter for.
 */
object ReflectionUtils {
    /**
     * Sets the field [name] of [target], declared by its class or the nearest superclass that has
     * one, to [value]. Returns false when no class in the hierarchy declares it or the set fails.
     */
    @JvmStatic
    fun setField(target: Any, name: String, value: Any?): Boolean {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            val field = try {
                // getDeclaredField finds private fields but only those of this exact class, which
                // is why the loop climbs the superclasses.
                type.getDeclaredField(name)
            } catch (e: NoSuchFieldException) {
                null
            }
            if (field != null) {
                return try {
                    // Lifts the language access check so that private fields can be written.
                    field.isAccessible = true
                    field.set(target, value)
                    true
                } catch (e: ReflectiveOperationException) {
                    false
                } catch (e: SecurityException) {
                    false
                }
            }
            // Above Object the superclass is null, which ends the loop.
            type = type.superclass
        }
        return false
    }
}
