/*
 * Wraps a recording length as a whole number of minutes, with no range checks.
 */
package com.galratix.app.digital.purchased.domain

class RecordingTime(val minutes: Int)
