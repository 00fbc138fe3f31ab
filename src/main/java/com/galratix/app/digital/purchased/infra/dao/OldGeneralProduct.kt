/*
 * Room database that holds the target_product table, opened as one process-wide instance whose
 * file is copied from a bundled asset when it is first created.
 */
package com.galratix.app.digital.purchased.infra.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [
        TargetProduct::class,
    ],
    version = 1,
    exportSchema = false
)
public abstract class OldGeneralProduct: RoomDatabase() {
    abstract fun targetProductDao(): TargetProductDao

    companion object {
        @Volatile
        private var instance: OldGeneralProduct? = null

        @JvmStatic
        public fun getInstance(context: Context): OldGeneralProduct {
            // Double-checked locking: the volatile field is read once without the lock and again
            // inside it, so two threads racing here still build only one database.
            return instance ?: synchronized(this) { instance ?: run {
                return@getInstance Room.databaseBuilder(
                    context,
                    OldGeneralProduct::class.java,
                    "old_general_product.db"
                ).run {
                    createFromAsset("prepopulateDatabase/old_general_product.db")
                    build()
                }.also { instance = it }
            } }
        }
    }
}
