/*
 * Builds a collapsible information panel for a detail screen. Each row is filled from a map, a
 * pair or a string, and each entry becomes an inflated TextView. An entry is clickable only when
 * its text is real data, and a click passes the site name, a category string and the entry key to
 * the registered listener. refreshAll empties every row and makes the panel invisible; the setters
 * then rebuild their rows. The arrow shows or hides the inner table. Multi-item rows schedule a
 * one-shot layout pass through LayoutUtil.makeMultiTextLayout once the views are measured.
 */
package com.galratix.app.vplayer.parts.detail.normal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.detail.DigitalDetailComponentsLayout;
import com.galratix.app.vplayer.utility.LayoutUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class DigitalDetailNormalContentsInfoLayout extends DigitalDetailComponentsLayout {
    /**
     * setMakerItemView compares the site name passed in against this value; on a match the whole
     * maker row is hidden.
     */
    private static final String AMATEUR_ACTRESS_SHOP_NAME = "videoc";
    private TextView mTitleView;
    private ImageView mArrowView;
    private TableLayout mToggleLayout;
    private RelativeLayout mActressItemView;
    private RelativeLayout mDirectorItemView;
    private RelativeLayout mSeriesItemView;
    private RelativeLayout mMakerItemView;
    private TableRow mMakerItemContainerView;
    private RelativeLayout mLabelItemView;
    private TableRow mContentTypeItemContainerView;
    private RelativeLayout mContentTypeItemView;
    private RelativeLayout mGenreItemView;
    private RelativeLayout mDeliveryBeginItemView;
    private RelativeLayout mPlayTimeItemView;
    private RelativeLayout mSupportedDeviceItemView;
    private String mNoData;

    private DigitalDetailContentInfoListener mListener;

    /**
     * Shared placeholder values built once in initValues and substituted for empty input. They are
     * only read, so every row that falls back to them sees the same single "no data" entry with an
     * empty key.
     */
    private Map<String, String> mDefaultMap;
    private Pair<String, String> mDefaultPair;
    private Map<String, Pair<String, String>> mDefaultGenreMap;

    /**
     * Hands out view ids 1, 2, 3 and so on, one per created item. It is never reset, so ids keep
     * counting up across refreshes and stay unique within this instance.
     */
    private AtomicInteger mIdGenerator;

    public interface DigitalDetailContentInfoListener {
        void onContentInfoGenreItemClicked(String siteName, String targetName, String targetKey);

        void onContentInfoItemClicked(String siteName, String targetName, String targetKey);

        void onContentInfoSupportedDeviceClicked();
    }

    public DigitalDetailNormalContentsInfoLayout(Context context) {
        this(context, null);
    }

    public DigitalDetailNormalContentsInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitalDetailNormalContentsInfoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Reads the attribute at index 0 as a title string resource. A value of 0, meaning absent,
        // leaves the inflated title untouched. setTitleView needs mTitleView, which init assigns.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DigitalDetailCommentLayout);
        int titleResourceId = typedArray.getResourceId(0, 0);
        if (titleResourceId > 0) {
            setTitleView(titleResourceId);
        }
        // The TypedArray must be recycled after use; no value is read from it after this line.
        typedArray.recycle();
    }

    @Override
    protected void init(Context context) {
        View rootLayout = LayoutInflater.from(context).inflate(com.galratix.app.vplayer.R.layout.view_digital_detail_contents_info, this);
        mTitleView = rootLayout.findViewById(com.galratix.app.vplayer.R.id.parts_detail_common_info_title);
        mArrowView = rootLayout.findViewById(com.galratix.app.vplayer.R.id.parts_detail_common_header_arrow);
        mToggleLayout = rootLayout.findViewById(com.galratix.app.vplayer.R.id.detail_normal_contents_info_information_table);
        mActressItemView = rootLayout.findViewById(com.galratix.app.vplayer.R.id.detail_normal_contents_info_actress);
        mDirectorItemView = rootLayout.findViewById(com.galratix.app.vplayer.R.id.detail_normal_contents_info_director);
        mSeriesItemView = rootLayout.findViewById(com.galratix.app.vplayer.R.id.detail_normal_contents_info_series);
        mMakerItemView = rootLayout.findViewById(com.galratix.app.vplayer.R.id.detail_normal_contents_info_maker);
        mMakerItemContainerView = rootLayout.findViewById(com.galratix.app.vplayer.R.id.detail_normal_contents_info_maker_container);
        mLabelItemView = rootLayout.findViewById(com.galratix.app.vplayer.R.id.detail_normal_contents_info_label);
        mContentTypeItemContainerView = rootLayout.findViewById(com.galratix.app.vplayer.R.id.detail_normal_contents_info_content_type_container);
        mContentTypeItemView = rootLayout.findViewById(com.galratix.app.vplayer.R.id.detail_normal_contents_info_content_type);
        mGenreItemView = rootLayout.findViewById(com.galratix.app.vplayer.R.id.detail_normal_contents_info_genre);
        mDeliveryBeginItemView = rootLayout.findViewById(com.galratix.app.vplayer.R.id.detail_normal_contents_info_delivery_begin);
        mPlayTimeItemView = rootLayout.findViewById(com.galratix.app.vplayer.R.id.detail_normal_contents_info_play_time);
        mSupportedDeviceItemView = rootLayout.findViewById(com.galratix.app.vplayer.R.id.detail_normal_contents_info_supported_devices);

        // initViews touches mArrowView and initValues builds the placeholders, so both need the
        // findViewById lookups above to have run first.
        initViews();
        initValues();
    }

    private void initViews() {
        // set action for arrow symbol
        mArrowView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // open or close container layout.
                toggleContentsInfoStatus();
            }
        });

        // The arrow starts selected, meaning open. toggleContentsInfoStatus derives later arrow
        // states from the table's visibility, not from this flag.
        toggleArrowStatus(true);
    }

    private void initValues() {
        mNoData = getContext().getString(com.galratix.app.vplayer.R.string.digital_detail_nodata);
        // for reuse
        mDefaultPair = new Pair<>(null, mNoData);
        mDefaultMap = new HashMap<>();
        mDefaultMap.put("", mNoData);
        mDefaultGenreMap = new HashMap<>();
        mDefaultGenreMap.put("", mDefaultPair);

        mIdGenerator = new AtomicInteger();
    }

    @Override
    public void refreshAll() {
        // INVISIBLE keeps the panel's space. While the panel is not VISIBLE,
        // toggleContentsInfoStatus ignores arrow taps, so callers must call
        // toggleDetailContentInfoLayoutVisibility(true) after refilling.
        toggleDetailContentInfoLayoutVisibility(false);

        resetActressItemView();
        resetDirectorItemView();
        resetSeriesItemView();
        resetMakerItemView();
        resetLabelItemView();
        resetContentTypeItemView();
        resetGenreItemView();
        resetDeliveryBeginView();
        resetPlayTimeView();
        resetSupportedDevicesView();

        // Drops any tag a caller attached to this view, so a refreshed panel carries no stale
        // association.
        setTag(null);
    }

    public void setListener(DigitalDetailContentInfoListener listener) {
        mListener = listener;
    }

    private void setTitleView(int titleResourceId) {
        mTitleView.setText(titleResourceId);
    }

    private void toggleArrowStatus(boolean isOpen) {
        mArrowView.setSelected(isOpen);
    }

    /**
     * Each map entry is key to display name, and the key is reported on click. The boolean only
     * picks the category string sent to the listener: "actress" when true, "actor" when false.
     */
    public void setActressItemView(String targetName, Map<String, String> target, boolean isActreess) {
        resetActressItemView();

        // actress/actor の判定
        String name = isActreess ? "actress" : "actor";
        if (DmmCommonUtil.isEmpty(target)) {
            // nothing
            target = mDefaultMap;
        }

        // Adds one item per entry in the map's iteration order. Placeholder input yields a single
        // non-clickable item showing mNoData.
        for (Map.Entry<String, String> item : target.entrySet()) {
            View itemView = prepareNormalClickableItemView(targetName, item.getValue(), item.getKey(), name, null);
            mActressItemView.addView(itemView);
        }

        // Each call registers a fresh listener. It removes itself after its first global layout,
        // so repeated calls do not pile up permanent listeners.
        mActressItemView.getViewTreeObserver().addOnGlobalLayoutListener(createGlobalLayoutListener(mActressItemView));
    }

    private void resetActressItemView() {
        mActressItemView.removeAllViews();
    }

    public void setDirectorItemView(String targetName, Map<String, String> target) {
        resetDirectorItemView();

        if (DmmCommonUtil.isEmpty(target)) {
            // nothing
            target = mDefaultMap;
        }

        for (Map.Entry<String, String> item : target.entrySet()) {
            View itemView = prepareNormalClickableItemView(targetName, item.getValue(), item.getKey(), "director", null);
            mDirectorItemView.addView(itemView);
        }

        mDirectorItemView.getViewTreeObserver().addOnGlobalLayoutListener(createGlobalLayoutListener(mDirectorItemView));
    }

    private void resetDirectorItemView() {
        mDirectorItemView.removeAllViews();
    }

    public void setSeriesItemView(String targetName, Pair<String, String> target) {
        resetSeriesItemView();

        if (DmmCommonUtil.isEmpty(target)) {
            // nothing
            target = mDefaultPair;
        }

        // Shows second as text and reports first as the key, so the placeholder shows mNoData with
        // no clickable target.
        View itemView = prepareNormalClickableItemView(targetName, target.second, target.first, "series", null);
        mSeriesItemView.addView(itemView);
    }

    private void resetSeriesItemView() {
        mSeriesItemView.removeAllViews();
    }

    public void setMakerItemView(String targetName, Pair<String, String> target) {
        // targetName must be non-null because equals is called on it. A match hides the maker row
        // and skips building its item.
        boolean isVisible = !(targetName.equals(AMATEUR_ACTRESS_SHOP_NAME));

        resetMakerItemView();
        if (isVisible) {
            if (DmmCommonUtil.isEmpty(target)) {
                // nothing
                target = mDefaultPair;
            }

            View itemView = prepareNormalClickableItemView(targetName, target.second, target.first, "maker", null);
            mMakerItemView.addView(itemView);
        }

        // The container row's visibility follows isVisible each time, so a later call with another
        // site name shows the row again.
        toggleMakerItemContainerViewVisibility(isVisible);
    }

    private void resetMakerItemView() {
        mMakerItemView.removeAllViews();
    }

    private void toggleMakerItemContainerViewVisibility(boolean isVisible) {
        if (isVisible) {
            mMakerItemContainerView.setVisibility(View.VISIBLE);
        } else {
            mMakerItemContainerView.setVisibility(View.GONE);
        }
    }

    public void setLabelItemView(String targetName, Pair<String, String> target) {
        resetLabelItemView();

        if (DmmCommonUtil.isEmpty(target)) {
            // nothing
            target = mDefaultPair;
        }
        View itemView = prepareNormalClickableItemView(targetName, target.second, target.first, "label", null);
        mLabelItemView.addView(itemView);
    }

    private void resetLabelItemView() {
        mLabelItemView.removeAllViews();
    }

    public void setContentTypeItemView(String target) {
        resetContentTypeItemView();

        // Empty content type hides the whole row instead of showing mNoData, unlike the other
        // text-only rows.
        boolean isVisible = !DmmCommonUtil.isEmpty(target);
        if (!DmmCommonUtil.isEmpty(target)) {
            // Plain text items are built with isClickable false, which clears their background and
            // attaches no click listener.
            TextView itemView = createContentsInfoItemContainer(false);
            itemView.setText(target);
            mContentTypeItemView.addView(itemView);
        }

        toggleContentTypeItemViewVisibility(isVisible);
    }

    private void resetContentTypeItemView() {
        mContentTypeItemView.removeAllViews();
    }

    private void toggleContentTypeItemViewVisibility(boolean isVisible) {
        if (isVisible) {
            mContentTypeItemContainerView.setVisibility(View.VISIBLE);
        } else {
            mContentTypeItemContainerView.setVisibility(View.GONE);
        }
    }

    /**
     * Each entry is key to a pair of display text (first) and target name (second). Example: key
     * "k1" with pair ("Drama", "tag") shows "Drama", and a click reports (targetName, "tag",
     * "k1").
     */
    public void setGenreItemView(final String targetName, Map<String, Pair<String, String>> target) {
        resetGenreItemView();

        if (DmmCommonUtil.isEmpty(target)) {
            // nothing
            target = mDefaultGenreMap;
        }
        for (Map.Entry<String, Pair<String, String>> item : target.entrySet()) {
            final String itemKey = item.getKey();
            final Pair<String, String> value = item.getValue();
            // Supplying a listener here bypasses the default onContentInfoItemClicked path, so
            // genre clicks reach onContentInfoGenreItemClicked instead.
            View itemView = prepareNormalClickableItemView(targetName, value.first, itemKey, value.second, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onContentInfoGenreItemClicked(targetName, value.second, itemKey);
                }
            });
            mGenreItemView.addView(itemView);
        }
        mGenreItemView.getViewTreeObserver().addOnGlobalLayoutListener(createGlobalLayoutListener(mGenreItemView));
    }

    private void resetGenreItemView() {
        mGenreItemView.removeAllViews();
    }

    // 配信開始日
    public void setDeliveryBeginView(String target) {
        resetDeliveryBeginView();

        if (DmmCommonUtil.isEmpty(target)) {
            // Empty input is replaced by the mNoData text, so the row always contains exactly one
            // item.
            target = mNoData;
        }
        TextView itemView = createContentsInfoItemContainer(false);
        itemView.setText(target);
        mDeliveryBeginItemView.addView(itemView);
    }

    private void resetDeliveryBeginView() {
        mDeliveryBeginItemView.removeAllViews();
    }

    // 収録時間
    public void setPlayTimeView(String target) {
        resetPlayTimeView();

        if (DmmCommonUtil.isEmpty(target)) {
            target = mNoData;
        }
        TextView itemView = createContentsInfoItemContainer(false);
        itemView.setText(target);
        mPlayTimeItemView.addView(itemView);
    }

    private void resetPlayTimeView() {
        mPlayTimeItemView.removeAllViews();
    }

    public void setSupportedDevicesView(String target) {
        resetSupportedDevicesView();

        // hasData is checked before the mNoData substitution. Empty or placeholder text therefore
        // still shows but gets neither a click background nor a listener.
        boolean exist = hasData(target);
        if (DmmCommonUtil.isEmpty(target)) {
            target = mNoData;
        }
        TextView itemView = createContentsInfoItemContainer(exist);
        itemView.setText(target);
        if (exist) {
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mListener is read when the click happens, so a listener set after the row
                    // was built is the one called.
                    mListener.onContentInfoSupportedDeviceClicked();
                }
            });
        }
        mSupportedDeviceItemView.addView(itemView);
    }

    private void resetSupportedDevicesView() {
        mSupportedDeviceItemView.removeAllViews();
    }

    // user action on menu area. the area hide/show control by user.
    public void toggleContentsInfoStatus() {
        // Taps are ignored unless the whole panel is VISIBLE. This includes the INVISIBLE state
        // left by refreshAll.
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        // state when view is opened
        boolean isOpen = isOpened();
        toggleArrowStatus(!isOpen);
        toggleContentsInfoItemViewVisibility(!isOpen);
    }

    public boolean isOpened() {
        return mToggleLayout.getVisibility() == View.VISIBLE;
    }

    public void toggleContentsInfoItemViewVisibility(boolean isVisible) {
        if (isVisible) {
            mToggleLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a closed table takes no space in the panel.
            mToggleLayout.setVisibility(View.GONE);
        }
    }

    public void toggleDetailContentInfoLayoutVisibility(boolean isVisible) {
        if (isVisible) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.INVISIBLE);
        }
    }

    // 各項目生成用メソッド群
    private View prepareNormalClickableItemView(final String targetName, String targetText, final String itemKey, final String target, OnClickListener listener) {
        // Text counts as data only when it is non-empty and not the mNoData placeholder.
        // Placeholder items are therefore never clickable.
        boolean exist = hasData(targetText);
        TextView itemView = createContentsInfoItemContainer(exist);
        itemView.setText(targetText);
        if (exist) {
            // Chooses between a caller-supplied listener and the default callback. The default
            // reports targetName, the category string and itemKey to mListener. The genre setter
            // is the only caller that supplies its own listener.
            if (DmmCommonUtil.isEmpty(listener)) {
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onContentInfoItemClicked(targetName, target, itemKey);
                    }
                });
            } else {
                itemView.setOnClickListener(listener);
            }
        }
        return itemView;
    }

    private TextView createContentsInfoItemContainer(boolean isClickable) {
        // The inflated layout's root must be a TextView or this cast throws. A null root means
        // layout params come from the row when addView is called.
        TextView itemView = (TextView) View.inflate(getContext(), com.galratix.app.vplayer.R.layout.parts_detail_contents_info_item_container, null);
        itemView.setId(mIdGenerator.incrementAndGet());
        if (!isClickable) {
            // Non-clickable items lose the layout's background, so only clickable ones keep it.
            itemView.setBackground(null);
        }
        return itemView;
    }

    private boolean hasData(String text) {
        return (!DmmCommonUtil.isEmpty(text) && !mNoData.equals(text));
    }

    // 複数行レイアウト修正用のコールバック生成メソッド群
    private ViewTreeObserver.OnGlobalLayoutListener createGlobalLayoutListener(final RelativeLayout targetView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs after the row's children have been laid out, then unregisters so
                // makeMultiTextLayout is applied only once per setter call rather than on every
                // later layout pass.
                LayoutUtil.makeMultiTextLayout(targetView, getResources());
                targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
    }

}
