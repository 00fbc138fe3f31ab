/*
 * Stores a per-member read list as Gson JSON in a private SharedPreferences file, keyed by member
 * ID and adult flag, so each member keeps separate adult and non-adult lists. getCheckList decodes
 * what setCheckList wrote and may trim it; trimming changes only the returned object until it is
 * saved again.
 */
package com.galratix.app.vplayer.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.entity.preference.CheckDetailListEntity;
import com.google.gson.Gson;

public final class CheckContentsUtil {

    public static final String NAME = "check_contens";
    public static final String GUEST = "guest";

    /**
     * The cap applied by getCheckList when slimit is true.
     */
    private static final int MAX_SIZE = 20;

    private CheckContentsUtil() {

    }

    /**
     * 既読リストを取得する
     *
     * @param context コンテキスト
     * @return 既読リスト 保存されていない場合は空のリスト
     */
    public static CheckDetailListEntity getCheckList(Context context, String memberId, boolean isContentAdult, boolean slimit) {

        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        String json = sp.getString(makePreferenceKey(memberId, isContentAdult), "");

        if (DmmCommonUtil.isEmpty(json)) {
            return new CheckDetailListEntity();
        }

        Gson gson = new Gson();
        CheckDetailListEntity data = gson.fromJson(json, CheckDetailListEntity.class);

        // 既読リストが空の場合
        if (DmmCommonUtil.isEmpty(data)) {
            return new CheckDetailListEntity();
        }

        // 既読リストの列数制限処理
        if (slimit) {
            // Removing index MAX_SIZE repeatedly drops the tail and keeps the first 20 entries; a
            // list of 23 loses three.
            while (data.list.size() > MAX_SIZE) {
                data.list.remove(MAX_SIZE);
            }
        }

        return data;
    }

    /**
     * 既読リストを保存する
     *
     *  @param context コンテキスト
     *  @param data 既読リスト
     */
    public static void setCheckList(Context context, String memberId, boolean isContentAdult, CheckDetailListEntity data) {

        SharedPreferences.Editor editor = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit();

        Gson gson = new Gson();

        editor.putString(makePreferenceKey(memberId, isContentAdult), gson.toJson(data));
        // commit writes synchronously before returning.
        editor.commit();
    }

    private static String makePreferenceKey(String memberId, boolean isContentAdult) {
        // 会員IDと成人向けフラグからキーを作成する
        return memberId + "_" + (isContentAdult ? "1" : "0");
    }

}
