/*
 * Deserializes objects from a file stream, and when a stored class's serialVersionUID no longer
 * matches the loaded class, hands back the local class descriptor so ObjectInputStream does not
 * reject the object with an InvalidClassException over the UID alone.
 */
package com.galratix.app.vplayer.fragment.purchased

import java.io.FileInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

class PurchasedBindingModelInputStream(inputStream: FileInputStream) : ObjectInputStream(inputStream) {

    // Substitutes the local class descriptor when the stored serialVersionUID differs
    @Throws(IOException::class, ClassNotFoundException::class)
    override fun readClassDescriptor(): ObjectStreamClass? {
        val osc = super.readClassDescriptor()
        // A null descriptor read from the stream is passed through unchanged.
        if (osc == null) {
            return null
        } else {
            val clazz: Class<*>?
            try {
                // If the named class cannot be loaded here, the stream's own descriptor is
                // returned as is.
                clazz = Class.forName(osc.name)
            } catch (exception: ClassNotFoundException) {
                return osc
            }
            // lookup yields null for classes that are not Serializable; in that case the stream's
            // descriptor is kept.
            val loosc = ObjectStreamClass.lookup(clazz)
            if (loosc != null) {
                val localSerialUId = loosc.serialVersionUID
                if (osc.serialVersionUID != localSerialUId) {
                    return loosc
                }
            }
        }
        return osc
    }
}
