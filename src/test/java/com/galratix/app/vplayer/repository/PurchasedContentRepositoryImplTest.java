/*
 * Points the app's server setting at a StubServer for each test and drives
 * PurchasedContentRepositoryImpl through its RepositoryListener callbacks. Result keeps the latest
 * answer or error and waits on the main looper for the answer a step expects. The test runs the
 * steps in order, each using what the previous one stored: fetch the library into the cache, page
 * it, mark one title, then page the marked ones.
 */
package com.galratix.app.vplayer.repository;

import static com.galratix.app.vplayer.MainLooper.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.core.util.Pair;
import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.digital.auth.domain.UserSecrets;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.data.datastore.PurchasedCachePreferenceEntity;
import com.galratix.app.vplayer.data.datastore.PurchasedCachingStatus;
import com.galratix.app.vplayer.repository.base.Sort;
import com.galratix.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The purchased-content repository caches a member's library from the server stand-in into its
 * database, then lists it from there and marks a title on the server and in the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasedContentRepositoryImplTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // The property must name the server before the repository issues any request, which is why
        // it is set in setUp rather than inside the test.
        System.setProperty(ServerSetting.PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerSetting.PROPERTY);
        server.stop();
    }

    /** The last answer of one call. */
    private static final class Result<T> implements RepositoryListener<T> {
        /**
         * Both fields are volatile because the listener may be called on another thread than the
         * one polling in await.
         */
        volatile T value;
        volatile Object error;

        @Override
        public void onSuccess(T values) {
            value = values;
        }

        @Override
        public void onError(Object errorMsg) {
            error = errorMsg;
        }

        /**
         * Waits until an error arrives or the latest value equals expected; a null expected
         * accepts the first value. A call that answers several times, as fetchLatest does, is
         * waited on with the answer that ends it, so intermediate pairs keep the wait going.
         */
        T await(T expected) {
            until(() -> error != null || (value != null && (expected == null || expected.equals(value))));
            assertEquals(null, error);
            if (expected != null) {
                assertEquals(expected, value);
            }
            return value;
        }
    }

    @Test
    public void theLibraryIsCachedListedAndMarked() throws Exception {
        UserSecretsHostService secrets = new UserSecretsHostService() {
            @Override
            public UserSecrets fetchUserSecrets() {
                return new UserSecrets("u", "100001", "100001", "t", "s");
            }

            @Override
            public int getViewLimitStatus() {
                return 0;
            }

            @Override
            public void setViewLimitStatus(int viewLimitStatus) {
            }
        };
        PurchasedContentRepositoryImpl repository = new PurchasedContentRepositoryImpl(context, secrets);

        // The whole library is fetched page by page into the database; (1, 1) ends the chain.
        Result<Pair<Integer, Integer>> latest = new Result<>();
        repository.fetchLatest(latest);
        latest.await(Pair.create(1, 1));

        // Once cached, pages come from the database, newest purchase first.
        PurchasedCachePreferenceEntity.putStatus(context, PurchasedCachingStatus.DONE);
        Result<List<PurchasedContentDataModel>> page = new Result<>();
        // The third argument false lists every title, unlike the true of the marked page below;
        // all three titles fit in the first page.
        repository.fetchAllByPage(1, Sort.DSC, false, 20, page);
        List<PurchasedContentDataModel> all = page.await(null);
        assertEquals(3, all.size());
        assertEquals("bfs00011", all.get(0).getProductId());

        // Marking a title reaches the server and the cached row; the marked page then holds it.
        Result<Boolean> marked = new Result<>();
        repository.update(all.get(1), marked);
        assertTrue(marked.await(null));
        Result<List<PurchasedContentDataModel>> markedPage = new Result<>();
        repository.fetchAllByPage(1, Sort.DSC, true, 20, markedPage);
        List<PurchasedContentDataModel> onlyMarked = markedPage.await(null);
        assertEquals(1, onlyMarked.size());
        // The match is by library id, not by object equality with the model taken from the full
        // page.
        assertEquals(all.get(1).getMyLibraryId(), onlyMarked.get(0).getMyLibraryId());
        repository.cancel();
    }
}
