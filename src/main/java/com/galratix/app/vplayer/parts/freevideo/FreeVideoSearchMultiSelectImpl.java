/*
 * Collects several refine sections into one panel and hands their combined parameters to a
 * listener when the decide button is pressed. The constructor inflates the layout into this view,
 * keeps the area holding sections, and calls init to empty the section list and wire the button.
 * Each setValue call appends one section built from a RefineEntity.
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FreeVideoSearchMultiSelectImpl extends LinearLayout{
    private LinearLayout mRefineArea;

    private OnClickSearchMultiSelectListener mOnClickListener;
    private List<RefineSection> mRefineSections;

    public FreeVideoSearchMultiSelectImpl(final Context context) {
        this(context, null);
    }

    public FreeVideoSearchMultiSelectImpl(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.listitem_free_video_search_multi_select, this);
        mRefineArea = (LinearLayout)view.findViewById(R.id.free_search_multi_refine_area);

        init();
    }

    /**
     * Can be called again to start over: the list is replaced and existing section views removed,
     * so later decide clicks see only sections added afterwards.
     */
    public void init() {
        mRefineSections = new ArrayList<>();
        if (mRefineArea != null && mRefineArea.getChildCount() > 0) {
            mRefineArea.removeAllViews();
        }

        // 決定ボタンが押されたときの処理
        final View button = findViewById(R.id.free_search_decide);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Merges each section's getParam map in the order sections were added; with putAll
                // a key present in two sections keeps the later section's value.
                final Map<String, String> generatedParams = new HashMap<>();

                Iterator<RefineSection> itr = mRefineSections.iterator();
                while (itr.hasNext()) {
                    RefineSection section = itr.next();
                    generatedParams.putAll(section.getParam());
                }

                // The listener must be set with setOnClickSearchMultiSelectListener before the
                // button is pressed, since it is used without a null check.
                mOnClickListener.onClickDecide(button, generatedParams);
            };
        });

    }

    public void setValue(RefineEntity entity) {
        // Call order sets both the on-screen order and the merge order used by the decide button.
        RefineSection section = new RefineSection(getContext());
        section.show(entity);

        mRefineArea.addView(section);

        // セクションを保持
        mRefineSections.add(section);

        // リフレッシュ
        final View container = findViewById(R.id.free_search_multi_container);
        container.requestLayout();
    }

    public void setOnClickSearchMultiSelectListener(OnClickSearchMultiSelectListener listener) {
        mOnClickListener = listener;
    }

    public interface  OnClickSearchMultiSelectListener {
        void onClickDecide(View view, Map<String, String> params);
    }
}
