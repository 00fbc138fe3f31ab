package com.galratix.app.error.exception

/**
 * Storage is not enough to save something.
 */
class NotEnoughStorageException : Throwable()
