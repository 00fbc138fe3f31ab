/*
 * A purchase-option row: the constructors inflate a layout into this LinearLayout and cache a
 * radio button and three text views, which the public setters fill one at a time. Each setter
 * writes its text first and then shows the view, or removes it with GONE when
 * DmmCommonUtil.isEmpty reports the value empty, so an absent value takes no space in the row.
 * Selection is handled apart from content: toggleSelectButtonView moves the radio button's checked
 * state and this row's own selected state together.
 */
package com.galratix.app.vplayer.parts.detail.parts;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;

public class DigitalDetailPurchaseItemView extends LinearLayout {

    private RadioButton mSelectButtonView;
    private TextView mSellSpanView;
    private TextView mListPriceView;
    private TextView mSalePriceView;

    public DigitalDetailPurchaseItemView(Context context) {
        this(context, null);
    }

    public DigitalDetailPurchaseItemView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so init runs exactly once per instance, after
     * super has set up the LinearLayout that the layout is inflated into.
     */
    public DigitalDetailPurchaseItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(final Context context) {
        // With this as the root, the layout's children are attached directly to this row and the
        // returned view is the row itself, so the lookups below search this row's children.
        final View view = LayoutInflater.from(context).inflate(R.layout.parts_detail_purchase_item, this);
        mSelectButtonView = (RadioButton) view.findViewById(R.id.detail_purchase_item_radio_button);
        mSellSpanView = (TextView) view.findViewById(R.id.detail_purchase_item_sell_span);
        mListPriceView = (TextView) view.findViewById(R.id.detail_purchase_item_list_price);
        mSalePriceView = (TextView) view.findViewById(R.id.detail_purchase_item_sale_price);
    }

    /**
     * 選択ボタンを設定する。
     */
    public void setSelectButtonView(final String value) {
        mSelectButtonView.setText(value);
        // The text is written even when empty, so an older label never survives behind a hidden
        // button; the radio button is shown only when the new label is not empty.
        toggleSelectButtonViewVisibility(!DmmCommonUtil.isEmpty(value));
    }

    /**
     * 選択ボタンを選択状態にする。
     *
     * @param checked
     *            あり：true, なし：false
     */
    public void toggleSelectButtonView(final boolean checked) {
        // The row's selected state is set together with the radio's checked state, so anything
        // that reads isSelected on this row agrees with the radio button.
        if (checked) {
            mSelectButtonView.setChecked(true);
            setSelected(true);
        } else {
            mSelectButtonView.setChecked(false);
            setSelected(false);
        }
    }

    /**
     * 選択ボタンの表示/非表示を設定する。
     *
     * @param enabled
     *            あり：true, なし：false
     */
    private void toggleSelectButtonViewVisibility(final boolean enabled) {
        if (enabled) {
            mSelectButtonView.setVisibility(VISIBLE);
        } else {
            mSelectButtonView.setVisibility(GONE);
        }
    }

    /**
     * セール期間を設定する。
     */
    public void setSellSpanView(final String value) {
        mSellSpanView.setText(value);
        toggleSellSpanViewVisibility(!DmmCommonUtil.isEmpty(value));
    }

    /**
     * セール期間の表示/非表示を設定する。
     */
    private void toggleSellSpanViewVisibility(final boolean enabled) {
        if (enabled) {
            mSellSpanView.setVisibility(VISIBLE);
        } else {
            mSellSpanView.setVisibility(GONE);
        }
    }

    /**
     * 通常価格を設定する。
     */
    public void setListPriceView(final SpannableString value) {
        // The list price is a SpannableString, so any spans the caller built are passed to the
        // TextView unchanged; the same emptiness check as the other setters decides whether it is
        // shown.
        mListPriceView.setText(value);
        toggleListPriceViewVisibility(!DmmCommonUtil.isEmpty(value));
    }

    /**
     * 通常価格の表示/非表示を設定する。
     */
    private void toggleListPriceViewVisibility(final boolean enabled) {
        if (enabled) {
            mListPriceView.setVisibility(VISIBLE);
        } else {
            mListPriceView.setVisibility(GONE);
        }
    }

    /**
     * セール価格を設定する。
     */
    public void setSalePriceView(final String value) {
        // Same text-then-visibility pattern as the sale period: an empty sale price clears the
        // text and collapses the view with GONE.
        mSalePriceView.setText(value);
        toggleSalePriceViewVisibility(!DmmCommonUtil.isEmpty(value));
    }

    /**
     * セール価格の表示/非表示を設定する。
     */
    private void toggleSalePriceViewVisibility(final boolean enabled) {
        if (enabled) {
            mSalePriceView.setVisibility(VISIBLE);
        } else {
            mSalePriceView.setVisibility(GONE);
        }
    }

}
