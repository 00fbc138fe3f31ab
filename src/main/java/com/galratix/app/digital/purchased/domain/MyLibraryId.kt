/*
 * Wraps an integer library id as a Serializable value whose string form, equality and hash all use
 * only that integer.
 */
package com.galratix.app.digital.purchased.domain

import java.io.Serializable

data class MyLibraryId(val id: Int) : Serializable {

    override fun toString(): String = id.toString()

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (other !is MyLibraryId) {
            return false
        }

        return this.id == other.id
    }

    /**
     * Equal ids therefore give equal hashes; for example, id 42 hashes to 42.
     */
    override fun hashCode(): Int = id
}
