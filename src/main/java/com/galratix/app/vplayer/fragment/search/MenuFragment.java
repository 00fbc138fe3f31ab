/*
 * Declares only the callback receiving a tapped menu button's URL.
 */
package com.galratix.app.vplayer.fragment.search;

public class MenuFragment {

    public interface MenuFragmentListener {
        void onClick(String url);
    }
}
