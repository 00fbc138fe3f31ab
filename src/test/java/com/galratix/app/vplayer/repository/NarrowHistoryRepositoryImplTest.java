/*
 * Inserts two narrow-search history rows through NarrowHistoryRepositoryImpl, reads them with the
 * asynchronous selectAll and converts the result with NarrowHistoryConverter before asserting. The
 * listener stores the rows in an AtomicReference, and the test waits on it through
 * MainLooper.await, so every assertion sees the list only after the query has answered.
 */
package com.galratix.app.vplayer.repository;

import static com.galratix.app.vplayer.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.vplayer.data.datastore.NarrowHistory;
import com.galratix.app.vplayer.data.datastore.NarrowHistoryTotalEntity;
import com.galratix.app.vplayer.entity.ContentListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The narrow-search history is written to the Room database and read back, locked rows first.
 */
@RunWith(RobolectricTestRunner.class)
public class NarrowHistoryRepositoryImplTest {

    @Test
    public void storedHistoryIsReadBackLockedFirstWithItsConditions() throws Exception {
        NarrowHistoryRepositoryImpl repository =
                new NarrowHistoryRepositoryImpl(ApplicationProvider.getApplicationContext());
        // The first row's conditions are a search string and a date sort; the converter must
        // restore both into the ContentListEntity it reads back from the stored row.
        Map<String, String> params = new HashMap<>();
        params.put(ContentListEntity.KEY_SEARCHSTR, "patrol");
        params.put(ContentListEntity.KEY_SORT, ContentListEntity.VALUE_SORT_DATE);
        repository.insert(new ContentListEntity(params), "videoa", "patrol: date", false);
        // The second row is locked and has no conditions; although it is inserted after the first,
        // it is expected at index 0.
        repository.insert(new ContentListEntity(), "anime", "all", true);

        AtomicReference<List<NarrowHistory>> rows = new AtomicReference<>();
        repository.selectAll(new RepositoryListener<List<NarrowHistory>>() {
            @Override
            public void onSuccess(List<NarrowHistory> values) {
                rows.set(values);
            }

            // Errors are dropped here, so a failed read shows only as the reference staying null.
            @Override
            public void onError(Object errorMsg) {
            }
        });
        // await takes the getter rather than a value because the listener fills the reference
        // later.
        List<NarrowHistoryTotalEntity> history = NarrowHistoryConverter.convertToEntity(await(rows::get));
        assertEquals(2, history.size());
        assertEquals("anime", history.get(0).getFloorName());
        assertTrue(history.get(0).isLockFlag());
        assertEquals("videoa", history.get(1).getFloorName());
        assertEquals("patrol: date", history.get(1).getHistoryKeyword());
        assertEquals("patrol", history.get(1).getContentListEntity().searchstr);
        assertEquals(ContentListEntity.VALUE_SORT_DATE, history.get(1).getContentListEntity().sort);
    }
}
