/*
 * Callback contract with one no-argument hook, called once a header has been initialized.
 */
package com.galratix.app.vplayer.listener;

public interface HeaderInitializeListener {

    void onHeaderInitialize();

}
