package com.galratix.app.vplayer.data.datastore;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Room access to narrow_history. insert uses REPLACE, so inserting with an existing nonzero id
 * overwrites the whole row. selectItem returns 0 when no row matches.
 */
@Dao
public interface NarrowHistoryDao {
    /**
     * insert narrow_History Item
     *
     * @param item
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(NarrowHistory item);

    /**
     * 更新履歴のロック状態の変更
     *
     * @param lockFlag
     * @param id
     */
    @Query("UPDATE narrow_history SET lock_flag = :lockFlag WHERE id = :id")
    void updateLockFlag(boolean lockFlag, int id);

    /**
     * 履歴の最終更新時刻の更新
     *
     * @param stamp
     * @param id
     */
    @Query("UPDATE narrow_history SET stamp = :stamp WHERE id = :id")
    void updateId(String stamp, int id);

    /**
     * ローカルに保存された履歴情報を消す
     * 関数の引数はロックされていない履歴のリミット
     *
     * @param limit
     */
    @Query("DELETE FROM narrow_history WHERE id IN (SELECT id FROM narrow_history WHERE lock_flag = 0 ORDER BY stamp ASC LIMIT :limit)")
    void deleteOldHistory(int limit);

    /**
     * ローカルに保存された全ての履歴情報を削除する
     */
    @Query("DELETE FROM narrow_history")
    void delete();

    /**
     * ロックされた履歴のみを取得する
     *
     * @param limit
     * @return List<NarrowHistory>
     */
    @Query("SELECT * FROM narrow_history WHERE lock_flag = 1 ORDER BY stamp DESC LIMIT :limit")
    List<NarrowHistory> selectLockedData(int limit);

    /**
     * ロックされていない履歴のみを取得する
     *
     * @param limit
     * @return List<NarrowHistory>
     */
    @Query("SELECT * FROM narrow_history WHERE lock_flag = 0 ORDER BY stamp DESC LIMIT :limit")
    List<NarrowHistory> selectUnLockedData(int limit);

    /**
     * キーワードの入力、変更の際に同じキーワード・フロアで検索を実行しているのか存在チェック
     *
     * @param floorName
     * @param keyword
     * @return int
     */
    @Query("SELECT id FROM narrow_history WHERE floor_name = :floorName AND keyword = :keyword")
    int selectItem(String floorName, String keyword);

    /**
     * ローカルに保存されている履歴の数を取得
     *
     * @return int
     */
    @Query("SELECT count(id) FROM narrow_history")
    int countAllData();
}
