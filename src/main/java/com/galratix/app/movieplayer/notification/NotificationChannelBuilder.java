/*
 * Fluent builder that collects the settings for an Android NotificationChannel and creates the
 * channel in build(). Defaults are default importance, no vibration and a sound pair of two nulls,
 * and each setter returns the builder for chaining. build() uses the NotificationChannel class
 * added in Android O, so it may only be called on O or later.
 */
package com.galratix.app.movieplayer.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.util.Pair;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotificationChannelBuilder {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Importance {}

    private String channelId;
    private String channelName;
    @Importance
    private int importance = NotificationManager.IMPORTANCE_DEFAULT;
    private boolean isVibration = false;
    /**
     * With the default pair, build passes a null Uri and null attributes to setSound, which gives
     * a channel that plays no sound.
     */
    private Pair<Uri, AudioAttributes> sound = new Pair<>(null, null);

    public NotificationChannelBuilder(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }

    public NotificationChannelBuilder setVibration(boolean vibration) {
        this.isVibration = vibration;
        return this;
    }

    public NotificationChannelBuilder setImportance(@Importance int importance) {
        this.importance = importance;
        return this;
    }

    /**
     * The pair itself must not be null, since build reads sound.first and sound.second.
     */
    public NotificationChannelBuilder setSound(Pair<Uri, AudioAttributes> sound) {
        this.sound = sound;
        return this;
    }

    public NotificationChannel build() {
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
        notificationChannel.enableVibration(isVibration);
        notificationChannel.setSound(sound.first, sound.second);
        return notificationChannel;
    }
}
