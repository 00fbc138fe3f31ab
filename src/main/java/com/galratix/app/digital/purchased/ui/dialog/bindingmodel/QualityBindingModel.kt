/*
 * Pairs a download quality value with the label shown for it.
 */
package com.galratix.app.digital.purchased.ui.dialog.bindingmodel

class QualityBindingModel(val downloadQuality: Int, val displayedQuality: String)
