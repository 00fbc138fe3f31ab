package com.galratix.app.digital.analytics.usecase

import android.os.Bundle

/**
 * Turns event parameters into the Bundle that the tracker logs. Analytics takes text, whole
 * numbers and decimals: other numbers widen to Long or Double, a Boolean becomes 1 or 0, any other
 * value its text, and a null value stays a null entry.
 */
internal object EventDataConverter {

    fun toBundle(params: Map<String, Any?>): Bundle = Bundle().apply {
        params.forEach { (key, value) ->
            when (value) {
                null -> putString(key, null)
                is String -> putString(key, value)
                is Int, is Long, is Short, is Byte -> putLong(key, (value as Number).toLong())
                is Float, is Double -> putDouble(key, (value as Number).toDouble())
                is Boolean -> putLong(key, if (value) 1L else 0L)
                else -> putString(key, value.toString())
            }
        }
    }
}
