/*
 * Backs the narrow-history repository with a NarrowHistoryDao and runs every call on one
 * single-thread executor. DAO work therefore runs off the caller's thread, one task at a time, in
 * submission order. Read methods post their result to the main looper through onUIThread, which
 * drops it while isActive is false. insert reuses one mutable entity, which only the worker thread
 * touches.
 */
package com.galratix.app.vplayer.repository;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galratix.app.vplayer.data.datastore.NarrowHistory;
import com.galratix.app.vplayer.data.datastore.NarrowHistoryDao;
import com.galratix.app.vplayer.data.datastore.NarrowHistoryDatabase;
import com.galratix.app.vplayer.data.datastore.NarrowHistoryTotalEntity;
import com.galratix.app.vplayer.entity.ContentListEntity;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NarrowHistoryRepositoryImpl implements NarrowHistoryRepository {

  private NarrowHistoryDao mNarrowHistoryDao;
  private NarrowHistoryTotalEntity mNarrowHistoryTotalEntity;
  private Context mContext;
  /**
   * With a single thread, an insert submitted before selectAll has finished by the time selectAll
   * queries.
   */
  private ExecutorService executorService = Executors.newSingleThreadExecutor();
  /**
   * Set to true in the constructor; while it is false, onUIThread discards results.
   */
  private boolean isActive;
  private Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Caps the total number of rows selectAll delivers, locked and unlocked together.
   */
  public static final int LIMIT = 10;

  public NarrowHistoryRepositoryImpl(Context context) {
    this.mContext = context;
    this.mNarrowHistoryDao = NarrowHistoryDatabase.getInstance(context).narrowHistoryDao();
    this.mNarrowHistoryTotalEntity = new NarrowHistoryTotalEntity();
    this.isActive = true;
  }

  @Override
  public void insert(final ContentListEntity contentListEntity, final String floorName, final String refineText, final boolean lockFlag) {
    executorService.submit(new Runnable() {
      @Override
      public void run() {
        // The shared entity is overwritten on every insert; since tasks run one at a time, each
        // insert finishes converting before the next one overwrites it.
        mNarrowHistoryTotalEntity.setContentListEntity(contentListEntity);
        mNarrowHistoryTotalEntity.setFloorName(floorName);
        mNarrowHistoryTotalEntity.setHistoryKeyword(refineText);
        mNarrowHistoryTotalEntity.setLockFlag(lockFlag);
        mNarrowHistoryDao.insert(NarrowHistoryConverter.convertToDataModel(mNarrowHistoryTotalEntity));
      }
    });
  }

  @Override
  public void getCount(final RepositoryListener repositoryListener) {
    executorService.submit(new Runnable() {
      @Override
      public void run() {
        // Counted on the worker thread and delivered on the main thread; the local is final so the
        // posted Runnable can capture it.
        final int count = mNarrowHistoryDao.countAllData();
        onUIThread(new Runnable() {
          @Override
          public void run() {
            repositoryListener.onSuccess(count);
          }
        });
      }
    });
  }

  @Override
  public void selectAll(final RepositoryListener repositoryListener) {
    executorService.submit(new Runnable() {
      @Override
      public void run() {
        final List<NarrowHistory> historyData = new LinkedList<>();
        // Locked rows are fetched first and unlocked rows fill the remaining slots; for example,
        // if 3 locked rows come back, the unlocked query is asked for 10 - 3 = 7.
        List<NarrowHistory> lockedData = mNarrowHistoryDao.selectLockedData(LIMIT);
        List<NarrowHistory> unLockedData = mNarrowHistoryDao.selectUnLockedData(LIMIT - lockedData.size());
        // Locked entries come before unlocked ones in the delivered list.
        historyData.addAll(lockedData);
        historyData.addAll(unLockedData);
        onUIThread(new Runnable() {
          @Override
          public void run() {
            repositoryListener.onSuccess(historyData);
          }
        });
      }
    });
  }

  @Override
  public void deleteOldHistory(final int overDataCount) {
    executorService.submit(new Runnable() {
      @Override
      public void run() {
        mNarrowHistoryDao.deleteOldHistory(overDataCount);
      }
    });
  }

  @Override
  public void updateLockFlag(final boolean lockFlag, final int id) {
    executorService.submit(new Runnable() {
      @Override
      public void run() {
        mNarrowHistoryDao.updateLockFlag(lockFlag, id);
      }
    });
  }

  private void onUIThread(Runnable runnable) {
    // When inactive, the result is dropped without notice and the listener is never called.
    if (!isActive) return;

    // The Handler is bound to the main looper, so the listener runs on the UI thread whatever
    // thread submitted the request.
    handler.post(runnable);
  }

  @Override
  public void delete() {
    executorService.submit(new Runnable() {
      @Override
      public void run() {
        mNarrowHistoryDao.delete();
      }
    });
  }

  @Override
  public void selectItem(final String floorName, final String keyword, final RepositoryListener repositoryListener) {
    executorService.submit(new Runnable() {
      @Override
      public void run() {
        // The DAO returns an int id, which is handed unchanged to onSuccess.
        final int itemId = mNarrowHistoryDao.selectItem(floorName, keyword);
        onUIThread(new Runnable() {
          @Override
          public void run() {
            repositoryListener.onSuccess(itemId);
          }
        });
      }
    });
  }


  @Override
  public void updateId(final String keyword, final int narrowHistoryId) {
    executorService.submit(new Runnable() {
      @Override
      public void run() {
        mNarrowHistoryDao.updateId(keyword, narrowHistoryId);
      }
    });
  }
}
