/*
 * Fixed-value checker that makes hasNewVersionReleased true in every build, through the skip or
 * the UNOFFICIAL branch.
 */
package com.galratix.app.updatenotify.infra.impl.domain.repository

import android.content.Context
import com.galratix.app.updatenotify.infra.UpdatableReleaseDto
import javax.inject.Inject

/**
 * アップデートリリース版確認クラス
 */
class AppUpdateReleaseChecker @Inject constructor() : AppUpdateReleaseCheckable {

    /**
     * Non-null return narrows the interface's nullable type, so the missing-release branch never
     * runs.
     */
    override suspend fun fetchLatestUpdatableRelease(context: Context): UpdatableReleaseDto {
        // 常に非公式リリース扱いの固定値を返す
        return UpdatableReleaseDto(0, UpdatableReleaseDto.AppType.UNOFFICIAL)
    }
}
