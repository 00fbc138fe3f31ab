/*
 * Holds only the callback through which a picked category reaches its host.
 */
package com.galratix.app.vplayer.fragment.search;

import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.utility.UrlParser;

public class GenreFragment {
    public interface OnClickGenreListener {
        void onClick(ContentListEntity contentListEntity);
        void onClickSearchWithType(UrlParser.FragmentType fragmentType);
    }
}
