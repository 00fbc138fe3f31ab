/*
 * Builds a horizontal row of image buttons for choosing a ranking term and keeps track of which
 * one is selected. The caller sets a RankingType, then calls showWithOnClickListener, which builds
 * four tagged buttons (real time, daily, weekly, monthly) for R18 or three without daily for
 * GENERAL, and lays them out through addButtons. A tap selects only the tapped button and is
 * passed on to the Listener. selectedTerm lets the caller select a button by its tag string.
 * mButtons is filled only when the buttons are shown, so click handling and selectedTerm depend on
 * that call having happened first.
 */
package com.galratix.app.vplayer.parts.ranking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galratix.app.vplayer.R;

import java.util.ArrayList;
import java.util.List;

public class SelectRankingTypeView extends LinearLayout implements View.OnClickListener {

    public static String RANKING_TERM_KEY = "ranking_term_key";
    public static String RANKING_TYPE_REAL_TIME = "real_time";
    public static String RANKING_TYPE_DAILY = "daily";
    public static String RANKING_TYPE_WEEKLY = "weekly";
    public static String RANKING_TYPE_MONTHLY = "monthly";
    private Context mContext;
    private RankingType mType;
    private List<ImageView> mButtons;
    private Listener mListener;

    public SelectRankingTypeView(Context context) {
        super(context);
        init(context);
    }

    public SelectRankingTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setType(RankingType type) {
        mType = type;
    }

    /**
     * Requires setType to have been called first, because switching on a null mType throws a
     * NullPointerException. Each call adds a new set of buttons to the row.
     */
    public void showWithOnClickListener(Listener listener) {
        mListener = listener;
        switch (mType) {
            case R18:
                addR18Buttons();
                break;
            case GENERAL:
                addGeneralButtons();
                break;
        }
    }

    private void addR18Buttons() {
        List<ImageView> list = new ArrayList<>();
        ImageView realTime = new ImageView(mContext);
        realTime.setImageResource(R.drawable.btn_rank_real_time);
        // In both button sets, real time starts out selected.
        realTime.setSelected(true);
        realTime.setTag(RANKING_TYPE_REAL_TIME);
        ImageView daily = new ImageView(mContext);
        daily.setImageResource(R.drawable.btn_rank_daily);
        daily.setTag(RANKING_TYPE_DAILY);
        ImageView weekly = new ImageView(mContext);
        weekly.setImageResource(R.drawable.btn_rank_weekly);
        weekly.setTag(RANKING_TYPE_WEEKLY);
        ImageView monthly = new ImageView(mContext);
        monthly.setImageResource(R.drawable.btn_rank_monthly);
        monthly.setTag(RANKING_TYPE_MONTHLY);
        list.add(realTime);
        list.add(daily);
        list.add(weekly);
        list.add(monthly);
        addButtons(list);
    }

    private void addGeneralButtons() {
        List<ImageView> list = new ArrayList<>();
        ImageView realTime = new ImageView(mContext);
        realTime.setImageResource(R.drawable.btn_rank_real_time);
        realTime.setSelected(true);
        realTime.setTag(RANKING_TYPE_REAL_TIME);
        ImageView weekly = new ImageView(mContext);
        weekly.setImageResource(R.drawable.btn_rank_weekly);
        weekly.setTag(RANKING_TYPE_WEEKLY);
        ImageView monthly = new ImageView(mContext);
        monthly.setImageResource(R.drawable.btn_rank_monthly);
        monthly.setTag(RANKING_TYPE_MONTHLY);
        list.add(realTime);
        list.add(weekly);
        list.add(monthly);
        addButtons(list);
    }

    private void addButtons(List<ImageView> buttons) {
        mButtons = buttons;
        int cnt = 0;
        for (ImageView button : buttons) {
            // A width of 0 with the same weight on every button splits the row evenly. With four
            // buttons each has weight 4, so each takes a quarter of the width left after the
            // margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            params.weight = buttons.size();
            button.setOnClickListener(this);
            // Only the buttons after the first get a 15 px left margin, so the gaps fall between
            // buttons and not at the row's edge.
            if (cnt != 0) {
                params.setMargins(15,0,0,0);
            }
            button.setScaleType(ImageView.ScaleType.FIT_XY);
            addView(button, params);
            cnt++;
        }
    }

    @Override
    public void onClick(View view) {
        // With no listener set, a tap changes no selection.
        if (mListener != null) {
            for (ImageView child : mButtons) {
                child.setSelected(false);
            }
            // Every button was cleared just above, so the tapped one is unselected here and always
            // ends up selected before the listener is called.
            if (view.isSelected()) {
                view.setSelected(false);
            } else {
                view.setSelected(true);
            }
            mListener.onClick(view);
        }
    }

    /**
     * Selects the button whose tag equals the given term and clears the rest, so an unknown tag
     * leaves none selected. Calling this before the buttons are shown throws, since mButtons is
     * still null.
     */
    public void selectedTerm(String tag) {
        for (ImageView child : mButtons) {
            if (child.getTag().equals(tag)) {
                child.setSelected(true);
            } else {
                child.setSelected(false);
            }
        }
    }

    public enum RankingType {
        R18, GENERAL,
    }

    public interface Listener {
        void onClick(View view);
    }
}
