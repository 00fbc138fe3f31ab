/*
 * Stores the signed-in user's identifiers and tokens in Android SharedPreferences so that they
 * survive process restarts. The outer class forwards every call to one inner UserInfoEntity. That
 * entity opens the preferences file through the Context given to the constructor on each access
 * and caches no values in fields. Most keys share one preferences file, but the view limit status
 * lives in a separate file chosen by the member id stored at the time of the call. Writes use
 * apply(), which updates the in-memory copy at once and saves to disk asynchronously.
 */
package com.galratix.app.entity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UserInfo {
    /**
     * Used by every preferences read and write in UserInfoEntity; getExploitId returns an empty
     * string when it is null.
     */
    private Context context;
    private UserInfoEntity userInfoEntity;

    public UserInfo(Context context){
        this.context = context;
        userInfoEntity = new UserInfoEntity();
    }

    public void setViewLimitStatus(int viewLimitStatus){
         userInfoEntity.setViewLimitStatus(viewLimitStatus);
    }

    public String getUniqueId(){
        return userInfoEntity.getUniqueId();
    }

    public void setUniqueId(String uniqueId) {
         userInfoEntity.setUniqueId(uniqueId);
    }

    public String getExploitId(){
        return userInfoEntity.getExploitId();
    }

    public void setExploitId(String exploitId){
        // The id is stored with a "uid:" prefix and getExploitId returns the stored form, so
        // setExploitId("42") followed by getExploitId() yields "uid:42"; a value that already has
        // the prefix gets it twice.
        userInfoEntity.setExploitId("uid:"+exploitId);
    }

    public String getAccessToken(){
        return userInfoEntity.getAccessToken();
    }

    public void setAccessToken(String accessToken){
        userInfoEntity.setAccessToken(accessToken);
    }

    public String getMemberId(){
       return userInfoEntity.getMemberId();
    }

    public String getUserId(){
       return userInfoEntity.getUserId();
    }

    public void setUserId(String userId){
       userInfoEntity.setUserId(userId);
    }

    public String getSecureId(){
       return userInfoEntity.getSecureId();
    }

    public void setSecureId(String secureId){
        userInfoEntity.setSecureId(secureId);
    }

    public String getAppLoginToken(){
       return userInfoEntity.getAppLoginToken();
    }

    /**
     * Despite the name, this returns the same persisted device UUID on every call until
     * clearUserInfo removes it.
     */
    public String generateUuid(){
       return userInfoEntity.generateUuid();
    }

    public int getViewLimitStatus(){
       return userInfoEntity.getViewLimitStatus();
    }

    /**
     * Removes the local identity keys but keeps the app login token and the per-member view limit
     * status; call clearAppToken as well to drop the token.
     */
    public void clearUserInfo(){
        userInfoEntity.clearUserInfo();
    }
    public void clearAppToken(){
        userInfoEntity.clearAppToken();
    }
    /**
     * Non-static inner class, so it reaches the enclosing UserInfo's context; each instance
     * belongs to one UserInfo.
     */
    public class UserInfoEntity {
        private static final String PREF_DMM_USER_INFO = "DmmUserInfo";
        private static final String PREF_KEY_UNIQUE_ID = "dmm_auth_unique_id";
        private static final String PREF_KEY_MEMBER  = "dmm_auth_member_id";
        private static final String PREF_KEY_USER_ID = "dmm_auth_user_id";
        private static final String PREF_KEY_SECURE_ID = "dmm_auth_secure_id";
        private static final String PREF_KEY_LOGIN_DEVICE = "dmm_auth_login_device";
        private static final String PREF_KEY_UUID = "dmm_auth_device_uuid";
        private static final String PREF_KEY_EXPLOIT_ID = "dmm_exploitId";
        private static final String PREF_KEY_ACCESS_TOKEN = "dmm_access_token";
        private static final String PREF_KEY_APP_LOGIN_TOKEN = "dmm_auth_app_login_token";

        private static final String PREF_KEY_VIEW_LIMIT_STATUS = "dmm_auth_view_limit_status";

        /**
         * Default for every string getter when a key was never written or was removed, so callers
         * get "" rather than null for missing keys.
         */
        private static final String EMPTY_STRING = "";

        // The Preference mode.
        private static final int PREF_MODE = Context.MODE_PRIVATE;

        String getUniqueId() {
            String uniqueId = "";

            // The file is looked up by name on every call; Android keeps one SharedPreferences
            // instance per name within a process, so repeated lookups share the same data.
            SharedPreferences prefs = context.getSharedPreferences(
                    PREF_DMM_USER_INFO, PREF_MODE);
            uniqueId = prefs.getString(PREF_KEY_UNIQUE_ID, EMPTY_STRING);

            return uniqueId;
        }

        void setUniqueId(String uniqueId) {
            SharedPreferences prefs = context.getSharedPreferences(
                    PREF_DMM_USER_INFO, PREF_MODE);
            // apply() returns before the value reaches disk, but a following getUniqueId sees it
            // at once through the shared in-memory copy.
            prefs.edit().putString(PREF_KEY_UNIQUE_ID, uniqueId).apply();
        }

        String getMemberId() {
            String memberId = "";

            SharedPreferences prefs = context.getSharedPreferences(
                    PREF_DMM_USER_INFO, PREF_MODE);
            memberId = prefs.getString(PREF_KEY_MEMBER, EMPTY_STRING);

            return memberId;
        }

        void setMemberId(String memberId) {
            SharedPreferences prefs = context.getSharedPreferences(
                    PREF_DMM_USER_INFO, PREF_MODE);
            prefs.edit().putString(PREF_KEY_MEMBER, memberId).apply();
        }

        String getUserId() {
            String userId = "";

            SharedPreferences prefs = context.getSharedPreferences(
                    PREF_DMM_USER_INFO, PREF_MODE);
            userId = prefs.getString(PREF_KEY_USER_ID, EMPTY_STRING);

            return userId;
        }

        void setUserId(String userId) {
            SharedPreferences prefs = context.getSharedPreferences(
                    PREF_DMM_USER_INFO, PREF_MODE);
            prefs.edit().putString(PREF_KEY_USER_ID, userId).apply();
        }

        String getSecureId() {
            String secureId = "";

            SharedPreferences prefs = context.getSharedPreferences(
                    PREF_DMM_USER_INFO, PREF_MODE);
            secureId = prefs.getString(PREF_KEY_SECURE_ID, EMPTY_STRING);

            return secureId;
        }

        void setSecureId(String secureId) {
            SharedPreferences prefs = context.getSharedPreferences(
                    PREF_DMM_USER_INFO, PREF_MODE);
            prefs.edit().putString(PREF_KEY_SECURE_ID, secureId).apply();
        }

        String getExploitId(){
            // With a null context this getter returns "" instead of failing in
            // getSharedPreferences.
            if( context == null ) return EMPTY_STRING;
            SharedPreferences prefs = context.getSharedPreferences(
                    PREF_DMM_USER_INFO, PREF_MODE);
            return prefs.getString(PREF_KEY_EXPLOIT_ID, EMPTY_STRING);
        }

        void setExploitId(String exploitId){
            SharedPreferences prefs = context.getSharedPreferences(
                    PREF_DMM_USER_INFO, PREF_MODE);
            prefs.edit().putString(PREF_KEY_EXPLOIT_ID,exploitId).apply();
        }

        String getAccessToken(){
            SharedPreferences prefs = context.getSharedPreferences(
                    PREF_DMM_USER_INFO, PREF_MODE);
            return prefs.getString(PREF_KEY_ACCESS_TOKEN, EMPTY_STRING);
        }

        void setAccessToken(String accessToken){
            SharedPreferences prefs = context.getSharedPreferences(
                    PREF_DMM_USER_INFO, PREF_MODE);
            prefs.edit().putString(PREF_KEY_ACCESS_TOKEN,accessToken).apply();
        }

        String getAppLoginToken(){
            SharedPreferences prefs = context.getSharedPreferences(
                    PREF_DMM_USER_INFO, PREF_MODE);
            return prefs.getString(PREF_KEY_APP_LOGIN_TOKEN, EMPTY_STRING);
        }

        void setAppLoginToken(String appLoginToken){
            SharedPreferences prefs = context.getSharedPreferences(
                    PREF_DMM_USER_INFO, PREF_MODE);
            prefs.edit().putString(PREF_KEY_APP_LOGIN_TOKEN,appLoginToken).apply();
        }

        int getViewLimitStatus(){
            // Chooses the preferences file: a stored member id "123" gives PREF_DMM_USER_INFO +
            // "123", while a missing or empty id gives PREF_DMM_USER_INFO + "guest".
            String  memberId = getMemberId() !=  null && !getMemberId().isEmpty()?getMemberId():"guest";
            SharedPreferences prefs = context.getSharedPreferences(
                    PREF_DMM_USER_INFO+memberId, PREF_MODE);
            // Returns 0 when no status was saved for this member.
            return prefs.getInt(PREF_KEY_VIEW_LIMIT_STATUS, 0);
        }

        void setViewLimitStatus(int viewLimitStatus){
            // Same file choice as getViewLimitStatus. A value saved while the member id is empty
            // is read back only while the id is still empty, and changing the member id switches
            // to a different stored value.
            String  memberId = getMemberId() !=  null && !getMemberId().isEmpty()?getMemberId():"guest";
            SharedPreferences prefs = context.getSharedPreferences(
                PREF_DMM_USER_INFO+memberId, PREF_MODE);
            prefs.edit().putInt(PREF_KEY_VIEW_LIMIT_STATUS,viewLimitStatus).apply();
        }

        void setLoginDevice(String loginDevice) {
            SharedPreferences prefs = context.getSharedPreferences(
                    PREF_DMM_USER_INFO, PREF_MODE);
            prefs.edit().putString(PREF_KEY_LOGIN_DEVICE, loginDevice).apply();
        }


        /**
         * Returns the stored device UUID and creates and saves a random one only when none is
         * stored; later calls return that same value until clearUserInfo removes the key.
         */
        String generateUuid() {
            String uuid = "";

            SharedPreferences prefs = context.getSharedPreferences(
                    PREF_DMM_USER_INFO, PREF_MODE);
            uuid = prefs.getString(PREF_KEY_UUID, EMPTY_STRING);

            // An empty stored value is treated like a missing one and replaced with a fresh UUID.
            if ("".equals(uuid)) {
                uuid = UUID.randomUUID().toString();
                prefs.edit().putString(PREF_KEY_UUID, uuid).apply();
            }

            return uuid;
        }

        /**
         * All removals go through one editor, so they are applied together; the app login token
         * and the per-member view limit files are left in place.
         */
        void clearUserInfo() {
            SharedPreferences prefs = context.getSharedPreferences(
                    PREF_DMM_USER_INFO, PREF_MODE);
            prefs.edit()
                    .remove(PREF_KEY_UNIQUE_ID)
                    .remove(PREF_KEY_MEMBER)
                    .remove(PREF_KEY_USER_ID)
                    .remove(PREF_KEY_SECURE_ID)
                    .remove(PREF_KEY_LOGIN_DEVICE)
                    .remove(PREF_KEY_UUID)
                    .remove(PREF_KEY_EXPLOIT_ID)
                    .remove(PREF_KEY_ACCESS_TOKEN).apply();
        }
        /**
         * Removes only the app login token and leaves the identity keys untouched.
         */
        void  clearAppToken(){
            SharedPreferences prefs = context.getSharedPreferences(
                    PREF_DMM_USER_INFO, PREF_MODE);
            prefs.edit().remove(PREF_KEY_APP_LOGIN_TOKEN).apply();
        }

    }
}
