/*
 * Normalizes account identifiers: a null or empty member ID or user ID becomes the literal
 * "guest". A member ID counts as logged in only when it is non-null, non-empty and not "guest".
 */
package com.galratix.app.vplayer.utility;

import android.text.TextUtils;

public final class ServiceAccountUtil {

    /**
     * 引数で渡されたexploitIdがnullか空文字かのチェックを行う
     * nullもしくは空文字ならguestを
     * nullでも空文字でもない場合、引数で渡されたexploitIdをそのまま返却する
     *
     * @param exploitId API連携時に返却されたmemberId
     * @return value いずれかの文字列を返却
     */
    public static String getMemberIdWithoutEmpty(String exploitId) {
        final String value;
        if (TextUtils.isEmpty(exploitId)) {
            value = "guest";
        } else {
            value = exploitId;
        }
        return value;
    }

    /**
     * 引数で渡されたuserIdがnullか空文字かのチェックを行う
     * nullもしくは空文字ならguestを
     * nullでも空文字でもない場合、引数で渡されたuserIdをそのまま返却する
     *
     * @param userId API連携時に返却されたuserId
     * @return value いずれかの文字列を返却
     */
    public static String getUserIdWithoutEmpty(String userId) {
        final String value;
        if (TextUtils.isEmpty(userId)) {
            value = "guest";
        } else {
            value = userId;
        }
        return value;
    }

    /**
     * ログイン判定を行う
     *
     * @param memberId API連携時に取得したmemberId
     * @return ログイン状態であればtrue、ログイン状態でなければfalse
     */
    public static boolean isMember(String memberId) {
        // This pairs with getMemberIdWithoutEmpty: an ID replaced by "guest" there tests as not a
        // member here. The comparison is case-sensitive, so "Guest" counts as a member.
        return memberId != null
                && !memberId.isEmpty()
                && !memberId.equals("guest");
    }
}
