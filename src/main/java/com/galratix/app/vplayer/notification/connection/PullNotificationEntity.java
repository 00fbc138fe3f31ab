package com.galratix.app.vplayer.notification.connection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One pull notification. The id orders notifications and marks them read; expressionDate
 * ("yyyy/MM/dd") is the date it is shown under.
 */
public class PullNotificationEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    public int id;

    @SerializedName("title")
    public String title;

    @SerializedName("text")
    public String text;

    @SerializedName("expression_date")
    public String expressionDate;
}
