/*
 * Empty singleton object with no members, state or behaviour.
 */
package com.galratix.app.digital.purchased.ui.binding

object EpoxyDataBindingPatterns
