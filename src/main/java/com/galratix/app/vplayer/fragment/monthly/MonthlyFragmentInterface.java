package com.galratix.app.vplayer.fragment.monthly;

/**
 * Implemented by monthly fragments. The bookmark list implements clear as a no-op.
 */
public interface MonthlyFragmentInterface {

    void clear();
}
