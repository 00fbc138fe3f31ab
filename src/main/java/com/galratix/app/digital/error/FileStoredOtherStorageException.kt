/*
 * Error with no message or cause, signalling a file kept on other storage.
 */
package com.galratix.app.digital.error

class FileStoredOtherStorageException : Throwable()
