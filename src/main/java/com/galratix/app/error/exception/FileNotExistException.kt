package com.galratix.app.error.exception

/**
 * Throws when [File] is not existing.
 */
class FileNotExistException : Throwable()
