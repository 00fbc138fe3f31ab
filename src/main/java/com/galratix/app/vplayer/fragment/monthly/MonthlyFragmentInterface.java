package com.galratix.app.vplayer.fragment.monthly;

import com.android.volley.toolbox.ImageLoader;

import java.util.Map;

/**
 * Implemented by monthly fragments. The bookmark list implements clear as a no-op.
 * <p>
 * MonthlyActivity, the older host, drives the fragment on top of its history through the other
 * members; BaseMonthlyFragment answers refresh, connect and proxyShowProgress for its subclasses.
 * Rows load their images through Glide, so the host's image loader is not kept.
 */
public interface MonthlyFragmentInterface {

    void clear();

    default void refresh() {
    }

    default void proxyShowProgress() {
    }

    default void setImageLoader(ImageLoader imageLoader) {
    }

    default void connect(Map<String, Object> params) {
    }
}
