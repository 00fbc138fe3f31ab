/*
 * Stores user identifiers and tokens in Android SharedPreferences. The outer UserInfo forwards
 * each call to its inner UserInfoEntity, which reads and writes keys in the preferences file named
 * by PREF_NAME through the stored Context. Nothing is held in memory, so each getter reads the
 * current stored value and each setter writes synchronously with commit(). View-limit status is
 * kept in a separate file whose name comes from the stored member id, so its value depends on
 * which member id is stored when the call is made.
 */
package com.galratix.app.auth.entity;

import android.content.Context;
import android.content.SharedPreferences;

public class UserInfo {

    /**
     * Must be non-null for every call except getExploitId, which returns the empty default when
     * the context is null.
     */
    private Context context;
    private UserInfoEntity userInfoEntity;

    public UserInfo(Context context) {
        this.context = context;
        this.userInfoEntity = new UserInfoEntity();
    }

    public void setViewLimitStatus(int viewStatusLimit) {
        this.userInfoEntity.setViewLimitStatus(viewStatusLimit);
    }

    public String getUniqueId() {
        return this.userInfoEntity.getUniqueId();
    }

    public void setUniqueId(String uniqueId) {
        this.userInfoEntity.setUniqueId(uniqueId);
    }

    public String getExploitId() {
        return this.userInfoEntity.getExploitId();
    }


    /**
     * Adds a "uid:" prefix before storing, and getExploitId returns the prefixed form. For
     * example, "123" is stored as "uid:123", and a null argument is stored as "uid:null" by string
     * concatenation.
     */
    public void setExploitId(String exploitId) {
        this.userInfoEntity.setExploitId("uid:" + exploitId);
    }

    public String getAccessToken() {
        return this.userInfoEntity.getAccessToken();
    }


    public void setAccessToken(String accessToken) {
        this.userInfoEntity.setAccessToken(accessToken);
    }

    public String getMemberId() {
        return this.userInfoEntity.getMemberId();
    }

    public String getUserId() {
        return this.userInfoEntity.getUserId();
    }

    public void setUserId(String userId) {
        this.userInfoEntity.setUserId(userId);
    }

    public String getSecureId() {
        return this.userInfoEntity.getSecureId();
    }

    public void setSecureId(String secureId) {
        this.userInfoEntity.setSecureId(secureId);
    }

    public int getViewLimitStatus() {
        return this.userInfoEntity.getViewLimitStatus();
    }

    public void clearUserInfo() {
        this.userInfoEntity.clearUserInfo();
    }

    public class UserInfoEntity {
        private static final String PREF_NAME = "DmmUserInfo";
        /**
         * 0 equals Context.MODE_PRIVATE, so the files can be read only by this app.
         */
        private static final int PREF_MODE = 0;

        private static final String APP_LOGIN_TOKEN_KEY = "dmmAuthAppLoginToken";
        private static final String LOGIN_DEVICE_KEY = "dmmAuthLoginDevice";
        private static final String UUID_KEY = "dmmAuthDeviceUUID";
        private static final String UNIQUE_ID_KEY = "dmmAuthUniqueId";
        private static final String MEMBER_KEY = "dmmAuthMemberId";
        private static final String USER_ID_KEY = "dmmAuthUserId";
        private static final String VIEW_LIMIT_STATUS_KEY = "dmmAuthViewLimitStatus";
        private static final String SECURE_ID_KEY = "dmmAuthSecureId";
        private static final String EXPLOIT_ID = "dmmExploitId";
        private static final String ACCESS_TOKEN = "dmmAccessToken";

        /**
         * Default that the string getters return when a key is absent, so a missing key never
         * gives them a null.
         */
        private static final String EMPTY_STRING = "";

        public String getUniqueId(){
            return context.getSharedPreferences(PREF_NAME, PREF_MODE).
                    getString(UNIQUE_ID_KEY, EMPTY_STRING);
        }

        public void setUniqueId(String uniqueId){
            // commit() writes synchronously and blocks the calling thread. Its boolean result is
            // ignored here and in the other setters.
            context.getSharedPreferences(PREF_NAME, PREF_MODE)
                    .edit().putString(UNIQUE_ID_KEY, uniqueId).commit();
        }

        public String getMemberId(){
            return context.getSharedPreferences(PREF_NAME, PREF_MODE).
                    getString(MEMBER_KEY, EMPTY_STRING);
        }

        public void setMemberId(String memberId){
            context.getSharedPreferences(PREF_NAME, PREF_MODE)
                    .edit().putString(MEMBER_KEY, memberId).commit();
        }

        public String getUserId(){
            return context.getSharedPreferences(PREF_NAME, PREF_MODE).
                    getString(USER_ID_KEY, EMPTY_STRING);
        }

        public void setUserId(String userId){
            context.getSharedPreferences(PREF_NAME, PREF_MODE)
                    .edit().putString(USER_ID_KEY, userId).commit();
        }

        public String getSecureId(){
            return context.getSharedPreferences(PREF_NAME, PREF_MODE).
                    getString(SECURE_ID_KEY, EMPTY_STRING);
        }

        public void setSecureId(String secureId){
            context.getSharedPreferences(PREF_NAME, PREF_MODE)
                    .edit().putString(SECURE_ID_KEY, secureId).commit();
        }

        public String getExploitId() {
            if ( context == null ) {
                return EMPTY_STRING;
            } else {
                return context.getSharedPreferences(PREF_NAME, PREF_MODE).
                        getString(EXPLOIT_ID, EMPTY_STRING);
            }
        }

        public void setExploitId(String dmmExploitId) {
            context.getSharedPreferences(PREF_NAME, PREF_MODE)
                    .edit().putString(EXPLOIT_ID, dmmExploitId).commit();
        }

        public String getAccessToken () {
            return context.getSharedPreferences(PREF_NAME, PREF_MODE)
                    .getString(ACCESS_TOKEN, EMPTY_STRING);
        }

        public void setAccessToken(String dmmAccessToken) {
            context.getSharedPreferences(PREF_NAME, PREF_MODE)
                    .edit().putString(ACCESS_TOKEN, dmmAccessToken).commit();
        }

        public int getViewLimitStatus() {
            // The file name is PREF_NAME plus the stored member id, or plus "guest" when that id
            // is empty. For example, member id "42" gives PREF_NAME followed by 42. A missing
            // value reads as 0.
            String userAuth = PREF_NAME + ((getMemberId()!=null&&!getMemberId().isEmpty())
                    ? getMemberId() : "guest");
            return context.getSharedPreferences(userAuth, PREF_MODE).
                    getInt(VIEW_LIMIT_STATUS_KEY, 0);
        }

        /**
         * Chooses the file the same way as getViewLimitStatus. A value saved while no member id is
         * stored goes to the guest file and is not seen once a member id is set, and the reverse
         * also holds.
         */
        public void setViewLimitStatus(int viewStatusLimit){
            String userAuth = PREF_NAME + ((getMemberId()!=null&&!getMemberId().isEmpty())
                    ? getMemberId() : "guest");
            context.getSharedPreferences(userAuth, PREF_MODE)
                    .edit().putInt(VIEW_LIMIT_STATUS_KEY, viewStatusLimit).commit();
        }


        /**
         * Removes each key with its own commit, which means one synchronous write per key. The
         * per-member view-limit files are left untouched. Removing MEMBER_KEY makes later
         * view-limit calls use the guest file.
         */
        public void clearUserInfo(){
            SharedPreferences sp = context.getSharedPreferences(PREF_NAME, PREF_MODE);
            sp.edit().remove(UNIQUE_ID_KEY).commit();
            sp.edit().remove(MEMBER_KEY).commit();
            sp.edit().remove(USER_ID_KEY).commit();
            sp.edit().remove(SECURE_ID_KEY).commit();
            sp.edit().remove(LOGIN_DEVICE_KEY).commit();
            sp.edit().remove(UUID_KEY).commit();
            sp.edit().remove(EXPLOIT_ID).commit();
            sp.edit().remove(ACCESS_TOKEN).commit();
        }



    }


}
