/*
 * A Throwable with no message that is not an Exception, so catch (e: Exception) blocks do not
 * catch it.
 */
package com.galratix.app.passcode.exception

class FingerprintNotRegisteredException: Throwable()
