package com.galratix.app.digital.domain

/**
 * コンテンツID
 */
data class ContentId(val id: String)
