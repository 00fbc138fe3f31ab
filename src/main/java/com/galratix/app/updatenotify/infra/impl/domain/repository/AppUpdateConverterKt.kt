/*
 * Extension that rebuilds a SemVer without pre-release and/or build metadata, so comparisons look
 * only at major.minor.patch.
 */
@file:JvmName("AppUpdateConverterKt")

package com.galratix.app.updatenotify.infra.impl.domain.repository

import net.swiftzer.semver.SemVer

/**
 * 必要なバージョン比較では、タグやビルドメタデータは無視する。
 */
fun SemVer.ignore(
    isPreRelease: Boolean = true,
    isBuildMetadata: Boolean = true
): SemVer {
    // Pre-release must be cleared, because semver ranks 1.0.0-rc below 1.0.0.
    val result = if (isPreRelease) {
        SemVer(
            major = major,
            minor = minor,
            patch = patch,
            preRelease = null,
            buildMetadata = buildMetadata
        )
    } else {
        this
    }
    // Works on result, so with both flags set, pre-release and metadata are both removed.
    return if (isBuildMetadata) {
        SemVer(
            major = result.major,
            minor = result.minor,
            patch = result.patch,
            preRelease = result.preRelease,
            buildMetadata = null
        )
    } else {
        result
    }
}
