/*
 * Runs the two migration steps in order against a local StubServer and the purchased Room
 * database. The fetch step pulls the member's library through PurchasedRepositoryImpl and records
 * FETCHED; the clear step then works only on the content DAO and records MIGRATED. Both steps
 * share one UpdatePurchasedCacheMigrationStatusHostServiceImpl, and a separate Get service reads
 * the status back after each step, so the assertions check the state each step leaves behind. The
 * server URL is published in a system property when the instance is built, and it is removed and
 * the server stopped after each test.
 */
package com.galratix.app.digital.purchased.hostservice

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.galratix.app.connection.core.ServerSetting
import com.galratix.app.digital.api.client.DigitalApiFactory
import com.galratix.app.digital.api.client.VideoApiFactory
import com.galratix.app.digital.auth.domain.UserSecrets
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.digital.purchased.hostservice.impl.ClearOldPurchasedCacheForMigrationHostServiceImpl
import com.galratix.app.digital.purchased.hostservice.impl.FetchAllPurchasedForMigrationHostServiceImpl
import com.galratix.app.digital.purchased.hostservice.impl.GetPurchasedCacheMigrationStatusHostServiceImpl
import com.galratix.app.digital.purchased.hostservice.impl.UpdatePurchasedCacheMigrationStatusHostServiceImpl
import com.galratix.app.digital.purchased.infra.impl.domain.repository.FavoriteRepositoryImpl
import com.galratix.app.digital.purchased.infra.impl.domain.repository.PurchasedRepositoryImpl
import com.galratix.app.movieplayer.data.room.purchased.PurchasedCacheMigrationStatus
import com.galratix.app.movieplayer.data.room.purchased.PurchasedDatabase
import com.galratix.stub.server.StubServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The migration host services fetch a member's whole library from the server
 * stand-in into the purchased database and then clear the old cache, recording each step.
 */
@RunWith(RobolectricTestRunner::class)
class MigrationHostServiceTest {

    /**
     * Port 0 lets the server take any free port. The URL is stored under ServerSetting.PROPERTY as
     * soon as the instance exists, so it is already in place when the test body builds its API
     * clients.
     */
    private val server = StubServer.start(0).also { System.setProperty(ServerSetting.PROPERTY, it.url()) }

    @After
    fun tearDown() {
        // The property is cleared as well as the server stopped, so a later test in the same JVM
        // does not pick up an address that no longer answers.
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    @Test
    fun theLibraryIsFetchedAndTheOldCacheCleared() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The member as the library API knows it.
        val secrets = object : UserSecretsHostService {
            // The same fixed secrets object feeds the video API, the favourite repository and the
            // purchased repository, so every request in the test is made as one member.
            override fun fetchUserSecrets() = UserSecrets("u", "100001", "100001", "t", "s")
            override fun getViewLimitStatus() = 0
            override fun setViewLimitStatus(viewLimitStatus: Int) {}
        }
        // One database value supplies every DAO here, so the rows the fetch step writes are the
        // same rows the count below reads.
        val database = PurchasedDatabase.getInstance(app)
        val digitalApi = DigitalApiFactory.create(app, OkHttpClient())
        val repository = PurchasedRepositoryImpl(app, digitalApi, VideoApiFactory.create(secrets, OkHttpClient()),
            database.purchasedContentDao(), database.purchasedItemInfoDao(), database.purchasedSearchInfoDao(),
            FavoriteRepositoryImpl(digitalApi, secrets), secrets)
        // The status reader and the status writer are separate objects built on the same
        // application context; the assertions rely on the reader seeing what the writer stored.
        val status = GetPurchasedCacheMigrationStatusHostServiceImpl(app)
        val update = UpdatePurchasedCacheMigrationStatusHostServiceImpl(app)

        // The updater is passed in so that the fetch step can record FETCHED, which the next line
        // reads back.
        FetchAllPurchasedForMigrationHostServiceImpl(app, repository, update).execute()
        assertEquals(PurchasedCacheMigrationStatus.FETCHED, status.get())
        // Room refuses queries on the main thread by default, so the count runs on Dispatchers.IO;
        // the expected 3 is the number of library items the server returns for this member.
        assertEquals(3, withContext(Dispatchers.IO) { database.purchasedItemInfoDao().countAll() })

        // The clear step gets the content DAO and the same updater but no repository, and it moves
        // the recorded status from FETCHED to MIGRATED.
        ClearOldPurchasedCacheForMigrationHostServiceImpl(database.purchasedContentDao(), update).execute()
        assertEquals(PurchasedCacheMigrationStatus.MIGRATED, status.get())
    }
}
