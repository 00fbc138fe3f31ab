/*
 * Declares SortType, an annotation with no parameters or targets set.
 */
package com.galratix.app.movieplayer.connection

annotation class SortType
