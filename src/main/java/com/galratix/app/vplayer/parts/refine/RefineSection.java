/*
 * Builds a vertical panel of selectable button grids from either a list of strings or the items of
 * a RefineEntity, and tracks which button is selected. Each show method appends rows of equally
 * weighted buttons, pads the last row with blank cells, and records mColumn, which the height
 * getters turn into a row count. Every button goes into the shared btns list; click handlers,
 * selectButtonAt, setSelect and setEnable walk that list so that at most one button is selected.
 * The selected item's parameter map is held in mParam, reported through OnRefineSelectListener or
 * the narrow listener, and returned by getParam with empty values dropped. Navigation sections
 * need setOnClickNarrowListener before the first click, because that path calls the narrow
 * listener without a null check.
 */
package com.galratix.app.vplayer.parts.refine;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.RefineEntity;
import com.galratix.app.vplayer.parts.search.navigation.NavigationView;
import com.galratix.app.vplayer.utility.ConvertUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RefineSection extends LinearLayout {
    /**
     * Dp sizes; init converts them to pixels once per view.
     */
    private static final int HEIGHT_BUTTON = 35;
    /**
     * Number of buttons per row in the entity-based layouts, not a count of text lines.
     */
    private static final int LINES = 3;
    private static final int MARGIN_BOTTOM = 6;
    private static final int MARGIN_TOP = 6;
    /**
     * -1 and -2 are the values of LayoutParams.MATCH_PARENT and WRAP_CONTENT.
     */
    private static final int MP = -1;
    private static final int WC = -2;
    /**
     * Holds every button created by any add*Row method, in creation order, so an index here
     * matches the item's position in the list it came from. Nothing clears it, so a second show
     * call appends to the same list.
     */
    private List<TextView> btns;
    private View.OnClickListener mCallBack;
    private Context mContext;
    /**
     * Item count divided by buttons per row; for example, 7 items at 3 per row gives 2.33, which
     * the height getters round up to 3 rows.
     */
    private float mColumn;
    private boolean mRequiredSelect;
    /**
     * Parameter map of the selected item. A selection replaces the whole map rather than merging
     * into it, and before any selection it is an empty HashMap.
     */
    private Map<String, String> mParam;
    private OnRefineSelectListener mListener;
    private RefineEntity mRefineEntity;
    private int mButtonPxHeight;
    private int mButtonPxMarginTop;
    private int mButtonPxMarginBottom;
    private int mPxMarginNarrow;
    private int mItemPxHeight;
    private NavigationView.OnClickNarrowListener mNarrowListener;
    /**
     * Text of the selected button; only selectButtonAt and the setting-dialog click handler write
     * it.
     */
    public String selectedItemString;
    /**
     * Stays 0 unless showNavigation inflated the sort bar.
     */
    private int mSortButtonHeight;

    public RefineSection(Context context) {
        super(context);
        init(context);
    }

    public RefineSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.mRequiredSelect = false;
        this.mContext = context;

        this.mButtonPxHeight = ConvertUtil.dpToPx(context, RefineSection.HEIGHT_BUTTON);
        this.mButtonPxMarginTop = ConvertUtil.dpToPx(this.mContext, RefineSection.MARGIN_TOP);
        this.mButtonPxMarginBottom = ConvertUtil.dpToPx(this.mContext, RefineSection.MARGIN_BOTTOM);
        this.mItemPxHeight = ConvertUtil.dpToPx(this.mContext, 12);
        // The resource dimension is cast to int and then passed through dpToPx; the result is the
        // per-row margin used by the height getters.
        this.mPxMarginNarrow = ConvertUtil.dpToPx(this.mContext, (int) this.getResources().getDimension(R.dimen.vplayer_margin_narrow));

        this.mParam = new HashMap<>();

        this.setOrientation(LinearLayout.VERTICAL);

        // The section's own margins: side margins come from a resource, and top and bottom come
        // from the dp constants.
        LinearLayout.LayoutParams bp = new LayoutParams(RefineSection.MP, RefineSection.WC);
        bp.setMargins((int) this.getResources().getDimension(R.dimen.vplayer_side_margin_base),
                ConvertUtil.dpToPx(this.mContext, RefineSection.MARGIN_TOP),
                (int) this.getResources().getDimension(R.dimen.vplayer_side_margin_base),
                ConvertUtil.dpToPx(this.mContext, RefineSection.MARGIN_BOTTOM));

        this.setLayoutParams(bp);

        this.btns = new ArrayList<>();
    }

    public void showWithButtonCount(List<String> dataList, int btnCount) {
        this.showWithButtonCountAndCallBack(dataList, btnCount, null);
    }

    /**
     * Lays dataList out in rows of btnCount and selects the first button. A btnCount of 0 throws
     * ArithmeticException at the first modulo; this includes an empty dataList, which reaches the
     * padding check. The callback runs only when the user picks a new button.
     */
    public void showWithButtonCountAndCallBack(List<String> dataList, int btnCount, View.OnClickListener callback) {

        this.mCallBack = callback;
        LinearLayout.LayoutParams p = new LayoutParams(RefineSection.MP, RefineSection.WC);
        int margin = (int) getResources().getDimension(R.dimen.vplayer_margin_base);
        p.setMargins(margin, 0, margin, 0);
        p.gravity = Gravity.CENTER_HORIZONTAL;

        LinearLayout ll = null;
        int index = 0;

        for (String data : dataList) {
            // A new row starts at every multiple of btnCount; with 5 items and btnCount 2, rows
            // start at indexes 0, 2 and 4.
            if (index % btnCount == 0) {
                ll = new LinearLayout(this.mContext);
                ll.setGravity(Gravity.CENTER_HORIZONTAL);
                this.addView(ll, p);

                this.addRowInSectionForSettingDialog(ll, data, true);
            } else {
                this.addRowInSectionForSettingDialog(ll, data, false);
            }
            index++;
        }

        // For example, 5 items and btnCount 2 give 2.5.
        this.mColumn = (float) ((1.0 * index) / btnCount);

        // Pads the last row with blank cells so its buttons keep the same weight share; 5 % 2 = 1
        // leaves one blank cell.
        if (index % btnCount != 0) {
            for (int i = 0; i < btnCount - (index % btnCount); i++) {
                this.addEmptyViewInSection(ll);
            }
        }
        // Takes a color resource ID, not a color value. With an empty list, btns is empty and
        // selectButtonAt returns without doing anything.
        this.selectButtonAt(0, R.color.topNaviTextOn);
    }

    /**
     * Requires a prior show or showNavigation call, because mRefineEntity is null until then. It
     * writes "" for every item key, which getParam then drops. Here textColor is a color value,
     * unlike the resource ID taken by selectButtonAt.
     */
    public void allOffButton(int textColor) {
        for (RefineEntity.Item item : this.mRefineEntity.getData()) {
            this.mParam.put(item.getKey(), "");
        }

        for (TextView button : this.btns) {
            button.setSelected(false);
            button.setTextColor(textColor);
        }
    }

    /**
     * textColor is a color resource ID, resolved for every unselected button. An index at or past
     * the end returns silently; a negative index throws in get.
     */
    public void selectButtonAt(int index, int textColor) {
        if (this.btns != null && this.btns.size() <= index) {
            return;
        }

        for (TextView button : this.btns) {
            button.setSelected(false);
            button.setTextColor(this.getResources().getColor(textColor));
        }

        this.btns.get(index).setSelected(true);
        this.btns.get(index).setTextColor(Color.WHITE);
        this.selectedItemString = this.btns.get(index).getText().toString();
    }

    /**
     * Only keys that belong to an item of the current entity are written; any other key is
     * ignored.
     */
    public void updateParam(String paramKey, String param) {
        for (RefineEntity.Item item : this.mRefineEntity.getData()) {
            if (item.getKey().equals(paramKey)) {
                this.mParam.put(item.getKey(), param);
            }
        }
    }

    /**
     * Adds an optional title header, then rows of three text buttons. The required-select flag
     * taken from the entity decides whether clicking the selected button can clear it.
     */
    public void show(RefineEntity entity) {
        this.mRequiredSelect = entity.requiredSelect;

        this.mRefineEntity = entity;

        if (entity.getTitle() != null && !entity.getTitle().equals("")) {
            TextView headerView = new TextView(this.mContext);
            headerView.setText(entity.getTitle());
            headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            this.addView(headerView, new LayoutParams(MP, WC));
        }

        LinearLayout.LayoutParams p = new LayoutParams(RefineSection.MP, RefineSection.WC);
        LinearLayout ll = null;
        int index = 0;

        for (RefineEntity.Item item : entity.getData()) {
            if (index % RefineSection.LINES == 0) {
                ll = new LinearLayout(this.mContext);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                this.addView(ll, p);

                this.addRowInSection(ll, item, true);
            } else {
                this.addRowInSection(ll, item, false);
            }
            index++;
        }

        if (index % RefineSection.LINES != 0) {
            for (int i = 0; i < RefineSection.LINES - (index % RefineSection.LINES); i++) {
                this.addEmptyViewInSection(ll);
            }
        }

        this.mColumn = (float) ((1.0 * index) / RefineSection.LINES);
    }

    /**
     * Builds the same grid using Button views, then a footer chosen by the flags. A sale notice
     * appears when isDeliveryFlag is false and salePartsFlag is true. A sort bar appears when
     * isDeliveryFlag is true and salePartsFlag is false. Any other combination adds no footer.
     */
    public void showNavigation(final RefineEntity entity, boolean isDeliveryFlag, final boolean salePartsFlag) {
        this.mRequiredSelect = entity.requiredSelect;

        this.mRefineEntity = entity;

        if (entity.getTitle() != null && !entity.getTitle().equals("")) {
            TextView headerView = new TextView(this.mContext);
            headerView.setText(entity.getTitle());
            headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            this.addView(headerView, new LayoutParams(MP, WC));
        }

        LinearLayout.LayoutParams p = new LayoutParams(RefineSection.MP, RefineSection.WC);
        LinearLayout ll = null;
        int index = 0;

        for (RefineEntity.Item item : entity.getData()) {
            if (index % RefineSection.LINES == 0) {
                ll = new LinearLayout(this.mContext);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                this.addView(ll, p);

                this.addNavigationRowInSection(ll, item, true, salePartsFlag);
            } else {
                this.addNavigationRowInSection(ll, item, false, salePartsFlag);
            }
            index++;
        }

        if (index % RefineSection.LINES != 0) {
            for (int i = 0; i < RefineSection.LINES - (index % RefineSection.LINES); i++) {
                this.addEmptyViewInSection(ll);
            }
        }

        this.mColumn = (float) ((1.0 * index) / RefineSection.LINES);

        if (!isDeliveryFlag && salePartsFlag) {
            TextView textView = new TextView(this.mContext);
            String textCheckValue = getResources().getString(R.string.store_list_sale_text);
            SpannableString spBuilder = new SpannableString(textCheckValue);

            // Colors characters 1 to 5 of the sale string, since the end index 6 is exclusive.
            // SpannableString.setSpan throws IndexOutOfBoundsException if the string is shorter
            // than six characters.
            spBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orangered)), 1, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spBuilder);

            // The single-argument setTextSize uses sp units.
            textView.setTextSize(12);
            this.addView(textView, new LayoutParams(MP, WC));
        }
        else if (isDeliveryFlag && !salePartsFlag) {
            // With a non-null root, inflate attaches the layout to this section and returns the
            // root. buttonView is therefore the section itself, and the findViewById calls search
            // the whole section.
            View buttonView = LayoutInflater.from(this.mContext).inflate(R.layout.delivery_narrow_price_sort_view, this);
            buttonView.setVisibility(View.VISIBLE);
            Button button = buttonView.findViewById(R.id.sort_navigation_narrow_button);
            // Both handlers dereference mNarrowListener directly, so it must be set before the
            // user taps.
            button.setOnClickListener(view -> mNarrowListener.onClickItemData());

            TextView clearButton = buttonView.findViewById(R.id.sort_clear_button);
            clearButton.setOnClickListener(v -> mNarrowListener.onClearData());
            // Reads the height from the layout params: pixels for a fixed size, or a negative
            // constant for match or wrap.
            this.mSortButtonHeight = button.getLayoutParams().height;
        }
    }

    public int getSortButtonHeight() {
        return this.mSortButtonHeight;
    }

    /**
     * Uses a fixed three-row shape of 1, 3 and 2 items, so the entity needs at least six items or
     * get throws IndexOutOfBoundsException; items after index 5 are not shown. It does not set
     * mRefineEntity or mRequiredSelect, so methods that read them see values from an earlier show
     * call, or null.
     */
    public void showCategory(RefineEntity entity) {
        if (entity.getTitle() != null && !entity.getTitle().equals("")) {
            TextView headerView = new TextView(this.mContext);
            headerView.setText(entity.getTitle());
            headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            this.addView(headerView, new LayoutParams(MP, WC));
        }

        LinearLayout.LayoutParams p = new LayoutParams(RefineSection.MP, RefineSection.WC);
        {
            LinearLayout ll = new LinearLayout(this.mContext);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            this.addView(ll, p);

            this.addRowInSection(ll, entity.getData().get(0), true);
            this.addEmptyViewInSection(ll);
            this.addEmptyViewInSection(ll);
        }
        {
            LayoutParams wp = new LayoutParams(MP, WC);
            // The middle row alone gets a wide top margin; getCategorySectionHeight counts it as
            // part of its two wide margins.
            wp.setMargins(0, (int) getResources().getDimension(R.dimen.vplayer_margin_wide), 0, 0);
            LinearLayout ll = new LinearLayout(this.mContext);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            this.addView(ll, wp);

            this.addRowInSection(ll, entity.getData().get(1), true);
            this.addRowInSection(ll, entity.getData().get(2), false);
            this.addRowInSection(ll, entity.getData().get(3), false);
        }
        {
            LinearLayout ll = new LinearLayout(this.mContext);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            this.addView(ll, p);

            this.addRowInSection(ll, entity.getData().get(4), true);
            this.addRowInSection(ll, entity.getData().get(5), false);
            this.addEmptyViewInSection(ll);
        }

        // For example, 6 items give 6 / 3 = 2.0.
        this.mColumn = (float) ((1.0 * entity.getData().size()) / RefineSection.LINES);
    }

    /**
     * Computes ceil(mColumn) rows times (button height plus narrow margin), plus the 12dp header
     * and the top and bottom margins. With 7 items that is 3 rows. Before any show call mColumn is
     * 0, so only the fixed parts remain.
     */
    public int getSectionHeight() {
        int btn = (int) (Math.ceil(this.mColumn) * this.mButtonPxHeight);
        int margin = (int) (Math.ceil(this.mColumn) * this.mPxMarginNarrow);
        return btn + margin + this.mItemPxHeight + this.mButtonPxMarginTop + this.mButtonPxMarginBottom;
    }

    /**
     * Same row arithmetic, but without the header height and with the bottom margin counted twice.
     */
    public int getNavigationSectionHeight() {
        int btn = (int) (Math.ceil(this.mColumn) * this.mButtonPxHeight);
        int margin = (int) (Math.ceil(this.mColumn) * this.mPxMarginNarrow);
        return btn + margin + this.mButtonPxMarginBottom * 2;
    }

    /**
     * Section height plus two wide margins for the gap in the category layout.
     */
    public int getCategorySectionHeight() {
        int btn = (int) (Math.ceil(this.mColumn) * this.mButtonPxHeight);
        int margin = (int) (Math.ceil(this.mColumn) * this.mPxMarginNarrow);
        int marginWide = (int) getResources().getDimension(R.dimen.vplayer_margin_wide);
        return btn + margin + this.mItemPxHeight + this.mButtonPxMarginTop + this.mButtonPxMarginBottom + (2 * marginWide);
    }

    /**
     * Matches by displayed text. It changes only the selected state, not text colors or mParam; a
     * null key throws.
     */
    public void setItemSelectedWith(String key) {
        for (TextView btn : this.btns) {
            btn.setSelected(key.equals(btn.getText().toString()));
        }
    }

    /**
     * The first button in a row gets only a right margin, and the others get margins on both sides
     * plus a bottom margin. Width 0 with weight 1 splits the row evenly.
     */
    private void addRowInSectionForSettingDialog(LinearLayout v, String data, boolean isLeftSide) {
        LinearLayout.LayoutParams p = new LayoutParams(0, this.mButtonPxHeight);
        p.weight = 1;
        int baseMargin = (int) this.getResources().getDimension(R.dimen.vplayer_margin_base);
        int narrowMargin = (int) this.getResources().getDimension(R.dimen.vplayer_margin_narrow);
        if (isLeftSide) {
            p.setMargins(0, 0, narrowMargin, 0);
        } else {
            p.setMargins(narrowMargin, 0, narrowMargin, baseMargin);
        }
        TextView btn = new TextView(this.mContext);
        btn.setText(data);
        btn.setGravity(Gravity.CENTER);
        btn.setLines(1);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        btn.setEllipsize(TextUtils.TruncateAt.END);
        btn.setBackgroundResource(R.drawable.btn_setting);
        this.btns.add(btn);
        v.addView(btn, p);

        btn.setOnClickListener(view -> {
            // Tapping the already-selected button does nothing; otherwise every button is reset
            // before the tapped one is marked.
            if (!view.isSelected()) {
                for (TextView button : btns) {
                    button.setSelected(false);
                    button.setTextColor(getResources().getColor(R.color.topNaviTextOn));
                }

                TextView btnView = (TextView) view;
                btnView.setSelected(!view.isSelected());
                btnView.setTextColor(Color.WHITE);
                selectedItemString = btnView.getText().toString();

                if (mCallBack != null) {
                    mCallBack.onClick(view);
                }
            }
        });
    }

    /**
     * A preselected item's button is also disabled, and disabled views receive no clicks, so it
     * cannot be tapped until another selection re-enables it.
     */
    private void addNavigationRowInSection(LinearLayout v, final RefineEntity.Item item, boolean isLeftSide, final boolean salePartsFlag) {
        LinearLayout.LayoutParams p = new LayoutParams(0, this.mButtonPxHeight);
        p.weight = 1;
        if (isLeftSide) {
            p.setMargins(0, 0, (int) this.getResources().getDimension(R.dimen.vplayer_margin_narrow), (int) this.getResources().getDimension(R.dimen.vplayer_margin_base));
        } else {
            p.setMargins((int) this.getResources().getDimension(R.dimen.vplayer_margin_narrow), 0, (int) this.getResources().getDimension(R.dimen.vplayer_margin_narrow), (int) this.getResources().getDimension(R.dimen.vplayer_margin_base));
        }
        Button btn = new Button(this.mContext);
        btn.setText(item.getTitle());
        btn.setGravity(Gravity.CENTER);
        btn.setLines(1);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        btn.setEllipsize(TextUtils.TruncateAt.END);
        btn.setBackgroundResource(R.drawable.btn_refine);
        btn.setSelected(item.isSelected);
        if (item.isSelected) {
            btn.setTextColor(Color.WHITE);
            btn.setEnabled(false);

            // Seeds mParam at build time so getParam reflects the preselected item before any
            // click.
            this.mParam = item.getParam();
        }
        this.btns.add(btn);
        v.addView(btn, p);

        btn.setOnClickListener(view -> {
            // In required mode a selection can only move to another button. Otherwise, tapping the
            // selected button clears both the selection and mParam, and choosing a new button
            // disables it.
            if (mRequiredSelect) {
                if (!view.isSelected()) {
                    for (TextView button : btns) {
                        button.setSelected(false);
                        button.setTextColor(Color.BLACK);
                        button.setEnabled(true);
                    }

                    TextView btnView = (TextView) view;
                    btnView.setSelected(!view.isSelected());
                    btnView.setTextColor(Color.WHITE);
                    mParam = item.getParam();

                    if (mListener != null) {
                        mListener.onSelect(mParam);
                    }
                }
            }
            else {
                if (view.isSelected()) {
                    TextView btnView = (TextView) view;
                    btnView.setSelected(!view.isSelected());
                    btnView.setTextColor(Color.BLACK);
                    // After a deselection mParam is an empty map, so getParam returns an empty
                    // result.
                    mParam = new LinkedHashMap<>();
                }
                else {
                    for (TextView button : btns) {
                        button.setSelected(false);
                        button.setTextColor(Color.BLACK);
                        button.setEnabled(true);
                    }

                    TextView btnView = (TextView) view;
                    btnView.setSelected(!view.isSelected());
                    btnView.setEnabled(false);
                    btnView.setTextColor(Color.WHITE);
                    mParam = item.getParam();

                    if (mListener != null) {
                        mListener.onSelect(mParam);
                    }
                }
            }
            // Runs after every click, whichever branch ran above. With a listener and the sale
            // flag set, the item key and value go to onClick. Otherwise mParam, possibly empty,
            // goes to the narrow listener, which must not be null.
            if (mListener != null && salePartsFlag) {
                mListener.onClick(item.getKey(), item.getValue());
            }
            else {
                mNarrowListener.onSetItemData(mParam);
            }
        });
    }

    /**
     * Behaves like the navigation row but uses a TextView, never disables buttons, and restores
     * parameters with resetParam when the selection is cleared.
     */
    private void addRowInSection(LinearLayout v, final RefineEntity.Item item, boolean isLeftSide) {
        LinearLayout.LayoutParams p = new LayoutParams(0, this.mButtonPxHeight);
        p.weight = 1;
        if (isLeftSide) {
            p.setMargins(0, 0, (int) this.getResources().getDimension(R.dimen.vplayer_margin_narrow), (int) this.getResources().getDimension(R.dimen.vplayer_margin_base));
        } else {
            p.setMargins((int) this.getResources().getDimension(R.dimen.vplayer_margin_narrow), 0, (int) this.getResources().getDimension(R.dimen.vplayer_margin_narrow), (int) this.getResources().getDimension(R.dimen.vplayer_margin_base));
        }
        TextView btn = new TextView(this.mContext);
        btn.setText(item.getTitle());
        btn.setGravity(Gravity.CENTER);
        btn.setLines(1);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        btn.setEllipsize(TextUtils.TruncateAt.END);
        btn.setBackgroundResource(R.drawable.btn_refine);
        btn.setSelected(item.isSelected);
        if (btn.isSelected()) {
            btn.setTextColor(Color.WHITE);

            this.mParam = item.getParam();
        }
        this.btns.add(btn);
        v.addView(btn, p);

        btn.setOnClickListener(view -> {
            if (mRequiredSelect) {
                if (!view.isSelected()) {
                    for (TextView button : btns) {
                        button.setSelected(false);
                        button.setTextColor(Color.BLACK);
                    }

                    TextView btnView = (TextView) view;
                    btnView.setSelected(!view.isSelected());
                    btnView.setTextColor(Color.WHITE);
                    mParam = item.getParam();

                    if (mListener != null) {
                        mListener.onSelect(mParam);
                    }
                }
            }
            else {
                if (view.isSelected()) {
                    TextView btnView = (TextView) view;
                    btnView.setSelected(!view.isSelected());
                    btnView.setTextColor(Color.BLACK);
                    mParam = item.resetParam();
                }
                else {
                    for (TextView button : btns) {
                        button.setSelected(false);
                        button.setTextColor(Color.BLACK);
                    }

                    TextView btnView = (TextView) view;
                    btnView.setSelected(!view.isSelected());
                    btnView.setTextColor(Color.WHITE);
                    mParam = item.getParam();

                    if (mListener != null) {
                        mListener.onSelect(mParam);
                    }
                }
            }
            // Passes the button's displayed text as the value, not item.getValue().
            if (mListener != null) {
                TextView keyWord = (TextView) view;
                mListener.onClick(item.getKey(), keyWord.getText().toString());
            }
        });
    }

    /**
     * A blank cell with the same weight and margins as a non-first button, so padded rows stay
     * aligned.
     */
    private void addEmptyViewInSection(LinearLayout v) {
        LinearLayout.LayoutParams p = new LayoutParams(0, this.mButtonPxHeight);
        p.setMargins((int) this.getResources().getDimension(R.dimen.vplayer_margin_narrow), 0, (int) this.getResources().getDimension(R.dimen.vplayer_margin_narrow), (int) this.getResources().getDimension(R.dimen.vplayer_margin_base));
        p.weight = 1;
        TextView empty = new TextView(this.mContext);
        v.addView(empty, p);
    }

    /**
     * Copies mParam into a new map, dropping empty values; for example, {a:"1", b:""} gives
     * {a:"1"}. A null value would throw on isEmpty.
     */
    public Map<String, String> getParam() {
        Map<String, String> map = new HashMap<>();
        for (String key : this.mParam.keySet()) {
            if (!this.mParam.get(key).isEmpty()) {
                map.put(key, this.mParam.get(key));
            }
        }
        return map;
    }

    /**
     * Toggles only the child buttons; super is not called, so the section's own enabled state does
     * not change.
     */
    @Override
    public void setEnabled(boolean enabled) {
        for (TextView button : this.btns) {
            button.setEnabled(enabled);
        }
    }

    public void setOnRefineSelectListener(OnRefineSelectListener listener) {
        this.mListener = listener;
    }

    public void setOnClickNarrowListener(NavigationView.OnClickNarrowListener listener) {
        this.mNarrowListener = listener;
    }

    /**
     * Returns the position of the first item whose value equals the argument, or -1 when there is
     * no entity, no data, or no match. A null value throws once the data is non-empty.
     */
    public int getValueIndex(String value) {
        if (DmmCommonUtil.isEmpty(this.mRefineEntity)) {
            return -1;
        }

        if (DmmCommonUtil.isEmpty(this.mRefineEntity.getData())) {
            return -1;
        }

        int idx = 0;
        for (RefineEntity.Item item : mRefineEntity.getData()) {
            if (value.equals(item.getValue())) {
                return idx;
            }
            idx++;
        }

        return -1;
    }

    /**
     * Throws until a show or showNavigation call has set mRefineEntity.
     */
    public String getTitle() {
        return this.mRefineEntity.getTitle();
    }

    /**
     * Finds the button by its text and the item by its title. It acts only when both exist and the
     * button is not already selected, and it notifies no listener.
     */
    public void setSelect(String value) {
        TextView selectedView = null;
        for (TextView textView : btns) {
            if (value.equals(textView.getText().toString())) {
                selectedView = textView;
                break;
            }
        }
        RefineEntity.Item selectedEntity = null;
        for (RefineEntity.Item item : this.mRefineEntity.getData()) {
            if (value.equals(item.getTitle())) {
                selectedEntity = item;
                break;
            }
        }

        if (selectedView != null && selectedEntity != null && !selectedView.isSelected()) {
            for (TextView button : this.btns) {
                button.setSelected(false);
                button.setTextColor(Color.BLACK);
            }

            selectedView.setSelected(!selectedView.isSelected());
            selectedView.setTextColor(Color.WHITE);
            this.mParam = selectedEntity.getParam();
        }
    }

    /**
     * Only unselected buttons change, so the selected one keeps its state and white text.
     */
    public void setEnable(boolean isEnableButton) {
        for (TextView button : this.btns) {
            if (!button.isSelected()) {
                button.setEnabled(isEnableButton);
                if (isEnableButton) {
                    button.setTextColor(Color.BLACK);
                }
                else {
                    button.setTextColor(getResources().getColor(R.color.refine_disable_text_color));
                }
            }
        }
    }

    /**
     * onSelect receives the newly selected item's map; onClick is called after each click with a
     * key and a value.
     */
    public interface OnRefineSelectListener {
        void onSelect(Map<String, String> params);

        void onClick(String key, String value);
    }
}
