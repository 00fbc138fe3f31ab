/*
 * Declares a single, non-suspending call that sets a new orientation value.
 */
package com.galratix.app.digital.player.usecase

import com.galratix.app.player.model.ActivityOrientationFree

/**
 * アクティビティの画面の向きを更新する
 */
interface UpdateWindowOrientationUseCase {

    fun execute(newValue: ActivityOrientationFree.Orientation)
}
