/*
 * Dagger module that contributes the purchased-detail fragment bindings by inclusion.
 */
package com.galratix.app.digital.purchased.ui

import com.galratix.app.digital.purchased.ui.detail.PurchasedDetailFragmentModule
import dagger.Module

@Module(includes = [PurchasedDetailFragmentModule::class])
class UiModule
