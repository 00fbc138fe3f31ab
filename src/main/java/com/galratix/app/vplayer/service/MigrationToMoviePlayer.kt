/*
 * Common entry point for settings migrations; each one decides whether work remains.
 */
package com.galratix.app.vplayer.service

interface MigrationToMoviePlayer {
    fun migrateIfNeeded()
}
