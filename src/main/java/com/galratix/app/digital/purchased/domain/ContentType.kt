/*
 * Names the two kinds of purchased content: Video and Live.
 */
package com.galratix.app.digital.purchased.domain

enum class ContentType { Video, Live }
