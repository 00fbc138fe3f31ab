/*
 * Checks at runtime that a value is non-null and of the given class before casting it.
 */
package com.galratix.app.helper

object ObjectHelper {

    /**
     * @throws ClassCastException
     */
    @Throws(ClassCastException::class)
    fun <T> requireTheClass(clazz: Class<T>, `object`: Any?): T {
        // Null throws IllegalArgumentException, not ClassCastException.
        requireNotNull(`object`)

        if (!clazz.isInstance(`object`)) {
            throw ClassCastException("this is not " + clazz.simpleName + ".")
        }

        @Suppress("UNCHECKED_CAST")
        return `object` as T
    }

}
