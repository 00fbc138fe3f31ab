/*
 * Hosts a list of refine sections: the constructor inflates the item layout into this view and
 * keeps its refine container, init empties that container and starts a fresh tracking list, and
 * each setValue call appends one new RefineSection built from the given entity. Call init before
 * repopulating, or the earlier sections stay on screen.
 */
package com.galratix.app.vplayer.parts.freevideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.RefineEntity;
import com.galratix.app.vplayer.parts.refine.RefineSection;

import java.util.ArrayList;
import java.util.List;

public class FreeVideoSearchUniqueSelectImpl extends LinearLayout {

    private LinearLayout mRefineArea;

    private List<RefineSection> mRefineSections;

    public FreeVideoSearchUniqueSelectImpl(Context context) {
        this(context, null);
    }

    public FreeVideoSearchUniqueSelectImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflator =
                LayoutInflater.from(context);
        View view =
                layoutInflator.inflate(R.layout.listitem_free_video_search_unique_select, this);
        mRefineArea = view.findViewById(R.id.free_search_unique_refine_area);
        init();
    }

    /**
     * Also runs from the constructor; views and list are reset together so the container's
     * children and mRefineSections stay in step, and the child check skips removeAllViews when the
     * container is absent or already empty.
     */
    public void init() {
        mRefineSections = new ArrayList<>();
        if (mRefineArea != null && mRefineArea.getChildCount()>0) {
            mRefineArea.removeAllViews();
        }
    }

    /**
     * Sections are appended in call order with no duplicate check, so two calls with the same
     * entity show two sections; the listener is attached before the section is shown and added.
     */
    public void setValue(RefineEntity refineEntity , RefineSection.OnRefineSelectListener onRefineSelectListener) {
        RefineSection refineSection = new RefineSection(getContext());
        refineSection.setOnRefineSelectListener(onRefineSelectListener);
        refineSection.show(refineEntity);
        mRefineArea.addView(refineSection);
        mRefineSections.add(refineSection);
    }
}
