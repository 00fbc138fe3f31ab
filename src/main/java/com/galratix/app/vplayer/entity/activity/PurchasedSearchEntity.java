/*
 * Two selection positions, category and sort, are kept on the single instance returned by
 * getInstance; callers write them with the setters and read them back later from any screen.
 */
package com.galratix.app.vplayer.entity.activity;

/**
 * ユーザーの選択情報をアプリケーション終了までメモリ上に保持しておくためシングルトン
 */
public final class PurchasedSearchEntity {

    private static PurchasedSearchEntity INSTANSE;
    private int catePos;
    private int sortPos;

    private PurchasedSearchEntity() {
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances; every later call returns
     * the same object.
     */
    public static synchronized PurchasedSearchEntity getInstance() {
        if (INSTANSE == null) {
            INSTANSE = new PurchasedSearchEntity();
        }
        return INSTANSE;
    }

    public int getCategoryPosition() {
        return this.catePos;
    }

    public void setCategoryPosition(int catePos) {
        this.catePos = catePos;
    }

    public int getSortPosition() {
        return this.sortPos;
    }

    public void setSortPosition(int sortPos) {
        this.sortPos = sortPos;
    }

    /**
     * Returns both positions to 0, the same values a fresh instance starts with.
     */
    public void clearCondition() {
        catePos = 0;
        sortPos = 0;
    }
}
