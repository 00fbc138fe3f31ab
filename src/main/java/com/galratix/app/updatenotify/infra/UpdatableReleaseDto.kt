/*
 * Holds the newest updatable version code and the release's official or unofficial type.
 */
package com.galratix.app.updatenotify.infra

data class UpdatableReleaseDto(
    val latestVersionCode: Int,
    val appType: AppType
) {
    enum class AppType {
        OFFICIAL,
        UNOFFICIAL
    }
}
