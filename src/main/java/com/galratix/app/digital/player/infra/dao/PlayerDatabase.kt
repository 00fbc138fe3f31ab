/*
 * Room database holding the seek-thumbnail access-time table, reached through one lazily built
 * process-wide instance. When the database file is first created, a callback refills the table on
 * an IO coroutine from the file names already in SeekThumbnailDiskCache, each marked DL with the
 * current time. The callback reads INSTANCE, so it registers nothing if the database is opened
 * before getInstance has stored it.
 */
package com.galratix.app.digital.player.infra.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.galratix.app.digital.player.infra.disk.SeekThumbnailDiskCache
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * `PlayerDatabase#accessTimeOfSeekThumbnailCacheDao()`で，`AccessTimeOfSeekThumbnailCacheDao`というDAOを提供する．
 * テーブル構造は以下の通り．
 *
 * ```
 * | fileName/string:primary | lastAccessTime/long        | playType/string |
 * | example.png             | System.currentTimeMillis() | DL              |
 * ```
 *
 * 初期データ登録時の`lastAccessTime`には，`System.currentTimeMillis()`の結果を使用する．
 * `fileName`は，`2384lb3_sh.jpg`の様な拡張子付きのファイル名を使用する．
 * DB作成時に，`SeekThumbnailDiskCache`に保存済みのファイル名一覧をもとに，DBへの初期データ登録をする．
 */
@Database(entities = [AccessTimeOfSeekThumbnailCache::class], version = 1)
abstract class PlayerDatabase : RoomDatabase() {
    abstract fun accessTimeOfSeekThumbnailCacheDao(): AccessTimeOfSeekThumbnailCacheDao

    companion object {
        /**
         * Volatile so a thread reading INSTANCE outside the lock sees a fully published value.
         */
        @Volatile
        private var INSTANCE: PlayerDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): PlayerDatabase {
            return INSTANCE ?: synchronized(this) {
                // Second check inside the lock: a thread that waited may find another thread
                // already built the instance, and returns it directly from getInstance.
                INSTANCE?.let { return it }
                // The application context keeps the singleton from holding on to an Activity.
                val instance = Room
                    .databaseBuilder(
                        context.applicationContext,
                        PlayerDatabase::class.java,
                        "player-database.db"
                    ).addCallback(RegisterCachedSeekThumbnailAccessTimeCallback(context.applicationContext))
                    .build()
                INSTANCE = instance
                instance
            }
        }

        suspend fun registerAccessTimeOfCachedDLSeekThumbnail(
            accessTimeOfSeekThumbnailCacheDao: AccessTimeOfSeekThumbnailCacheDao,
            context: Context
        ) {
            // Clearing first makes the table mirror the disk listing exactly, dropping rows for
            // missing files and any ST rows.
            accessTimeOfSeekThumbnailCacheDao.deleteAll()
            val cachedDLSeekList = SeekThumbnailDiskCache.fetchSavedDirectoryFilenameList(context)
            // One timestamp for all rows: with three cached files, all three share lastAccessTime,
            // so the least-recently-used query has no defined order among them.
            val now = System.currentTimeMillis()
            val entities = cachedDLSeekList.map {
                AccessTimeOfSeekThumbnailCache(it, now, PLAY_TYPE_DL)
            }
            accessTimeOfSeekThumbnailCacheDao.insertAll(entities)
        }

        private class RegisterCachedSeekThumbnailAccessTimeCallback(val context: Context) :
            RoomDatabase.Callback() {

            /**
             * Failures inside coroutines launched here are sent to Crashlytics through this
             * handler.
             */
            private val ioScope = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                FirebaseCrashlytics.getInstance().recordException(e)
            })

            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                INSTANCE?.let { database ->
                    try {
                        // launch returns at once, so the surrounding try covers only starting the
                        // coroutine; errors in the registration itself reach ioScope's handler.
                        ioScope.launch {
                            registerAccessTimeOfCachedDLSeekThumbnail(
                                database.accessTimeOfSeekThumbnailCacheDao(),
                                context
                            )
                        }
                    } catch (_: CancellationException) {
                    } catch (e: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }
    }
}
