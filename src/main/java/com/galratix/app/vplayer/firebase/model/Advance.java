/*
 * Maps the Firestore document for an advance-notice banner onto plain fields, with @PropertyName
 * giving the document keys, most of them underscore-prefixed. Each field starts with a default:
 * zero, false, an empty string, or the creation time for both display bounds. Getters expose the
 * fields, and getBackgroundColor turns the blue-background flag into a resolved color.
 */
package com.galratix.app.vplayer.firebase.model;

import android.content.Context;

import com.galratix.app.vplayer.R;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.PropertyName;

public class Advance {
    public static final String DOCUMENT_ID = "advance";

    @PropertyName("id")
    private int id = 0;

    @PropertyName("commit")
    private boolean commit = false;

    /**
     * Both bounds default to construction time, taken start first, so a fresh instance has a start
     * equal to or just before its end.
     */
    @PropertyName("_display_start")
    private Timestamp displayStart = Timestamp.now();

    @PropertyName("_display_end")
    private Timestamp displayEnd = Timestamp.now();

    @PropertyName("_title")
    private String title = "";

    @PropertyName("_url")
    private String url = "";

    @PropertyName("_is_blue_background")
    private boolean isBlueBackground = false;

    @PropertyName("_always_show_flag")
    private boolean alwaysShowFlag = false;

    @PropertyName("_icon")
    private String icon = "";

    public int getId() {
        return id;
    }

    public boolean getCommit() {
        return commit;
    }

    @PropertyName("_display_start")
    public Timestamp getDisplayStart() {
        return displayStart;
    }

    @PropertyName("_display_end")
    public Timestamp getDisplayEnd() {
        return displayEnd;
    }

    @PropertyName("_title")
    public String getTitle() {
        return title;
    }

    @PropertyName("_url")
    public String getUrl() {
        return url;
    }

    @PropertyName("_is_blue_background")
    public boolean isBlueBackground() {
        return isBlueBackground;
    }

    @PropertyName("_always_show_flag")
    public boolean isAlwaysShowFlag() {
        return alwaysShowFlag;
    }

    public int getBackgroundColor(Context context) {
        // Blue when the flag is set, red otherwise; AdvanceNoticeFragment picks the same two
        // colors but passes the resource ID rather than a resolved color value.
        if (isBlueBackground) {
            return context.getResources().getColor(R.color.notice_bg_blue);
        } else {
            return context.getResources().getColor(R.color.notice_bg_red);
        }
    }

    @PropertyName("_icon")
    public String getIcon() {
        return icon;
    }
}
