/*
 * Runtime exception that supplies its message by overriding message instead of passing it upward.
 */
package com.galratix.app.digital.error

class PlayerResetFailedException(override val message: String?) : RuntimeException()
