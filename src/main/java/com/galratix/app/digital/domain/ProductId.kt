package com.galratix.app.digital.domain

/**
 * 商品ID
 */
data class ProductId(val id: String)
