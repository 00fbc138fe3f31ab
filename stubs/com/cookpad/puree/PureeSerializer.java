/*
 * Stand-in for Puree's serializer interface (com.cookpad.puree, not served here).
 */
package com.cookpad.puree;

public interface PureeSerializer {
    String serialize(Object log);
}
