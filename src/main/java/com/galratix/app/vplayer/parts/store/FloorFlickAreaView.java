/*
 * Shows five floor buttons in a horizontal scroll row and keeps the selection only as text color.
 * A click repaints every button with the off color and paints the clicked one with the on color.
 * It then passes the clicked view and a FloorData built from its FloorType tag to the registered
 * listener. getCurrentArea reads the selection back by comparing colors, and
 * performClickWithFloorType runs the same click path from code and then scrolls the row.
 * Construction selects VIDEO before any listener can be set, so that first selection reports
 * nothing.
 */
package com.galratix.app.vplayer.parts.store;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.galratix.app.vplayer.R;

public class FloorFlickAreaView extends LinearLayout implements View.OnClickListener {
    private HorizontalScrollView mScrollView;
    private Button mVideoButton;
    private Button mAmateurButton;
    private Button mAnimButton;
    private Button mAdultMovieButton;
    private Button mMonthlyButton;
    /**
     * Stays null until setOnClickListener is called; while it is null, onClick still recolors the
     * buttons but makes no callback.
     */
    private OnClickListener mListener;
    /**
     * Width of one button in pixels, truncated from the dimension resource;
     * performClickWithFloorType scrolls by multiples of it.
     */
    private int mButtonSize;

    /**
     * Each constant's ordinal is the multiple of mButtonSize that performClickWithFloorType
     * scrolls to, from VIDEO at 0 to MONTHLY at 4.
     */
    public enum FloorType {
        VIDEO, AMATERUR, ANIM, ADULT_MOVIE, MONTHLY
    }

    /**
     * Separate from View.OnClickListener, which this view implements itself to receive raw button
     * clicks and then turn them into calls on this interface.
     */
    public interface OnClickListener {
        void onClick(View view, FloorData floorData);
    }

    public FloorFlickAreaView(Context context) {
        super(context);
        init(context);
    }

    public FloorFlickAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_floor_flick, this);
        mScrollView = (HorizontalScrollView) findViewById(R.id.floor_flick_scroll_view);
        // Button fields must be filled before resetButton and showWithType read them.
        initStoreTabHost();
        resetButton();
        // Runs onClick for VIDEO while mListener is still null, so only the colors change.
        showWithType();
        mButtonSize = (int) getResources().getDimension(R.dimen.floor_flick_area_button_width);
    }

    private void initStoreTabHost() {
        mVideoButton = (Button) findViewById(R.id.store_video_button);
        mVideoButton.setTag(FloorType.VIDEO);
        mAmateurButton = (Button) findViewById(R.id.store_amateur_button);
        mAmateurButton.setTag(FloorType.AMATERUR);
        mAnimButton = (Button) findViewById(R.id.store_anime_button);
        mAnimButton.setTag(FloorType.ANIM);
        mAdultMovieButton = (Button) findViewById(R.id.store_adult_movie_button);
        mAdultMovieButton.setTag(FloorType.ADULT_MOVIE);
        mMonthlyButton = (Button) findViewById(R.id.store_monthly_video_button);
        mMonthlyButton.setTag(FloorType.MONTHLY);

        mVideoButton.setOnClickListener(this);
        mAmateurButton.setOnClickListener(this);
        mAnimButton.setOnClickListener(this);
        mAdultMovieButton.setOnClickListener(this);
        mMonthlyButton.setOnClickListener(this);
    }

    /**
     * Overloads rather than overrides View.setOnClickListener, since the parameter is this class's
     * own interface.
     */
    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * The performClick at the end runs onClick, so a listener already set is told that VIDEO was
     * chosen.
     */
    public void showWithType() {
        mVideoButton.setVisibility(VISIBLE);
        mAmateurButton.setVisibility(VISIBLE);
        mAnimButton.setVisibility(VISIBLE);
        mAdultMovieButton.setVisibility(VISIBLE);
        mMonthlyButton.setVisibility(VISIBLE);
        resetPosition();
        mVideoButton.performClick();
    }

    @Override
    public void onClick(View view) {
        // Only Button views are recolored; the listener call below runs for any view and casts its
        // tag to FloorType.
        if (view instanceof Button) {
            resetButton();
            // Resources.getColor(int) is deprecated from API 23, so older devices use it and newer
            // ones go through ContextCompat; both read the same color resource.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                //noinspection deprecation
                ((Button) view).setTextColor(getResources().getColor(R.color.topNaviTextOn));
            } else {
                ((Button) view).setTextColor(ContextCompat.getColor(getContext(), R.color.topNaviTextOn));
            }
        }

        if (null != mListener) {
            // The tag is the FloorType set in initStoreTabHost.
            mListener.onClick(view, getFloorData((FloorType) view.getTag()));
        }
    }

    /**
     * フロアごとのボタンをトリガーさせる
     *
     * @param floorType {@link FloorType}
     */
    public void performClickWithFloorType(FloorType floorType) {
        // Each case clicks its button, which runs onClick and the listener, then scrolls by
        // ordinal × mButtonSize; with a 240 px button, ANIM scrolls to 480.
        switch (floorType) {
            case VIDEO:
                mVideoButton.performClick();
                mScrollView.scrollTo(0, 0);
                break;
            case AMATERUR:
                mAmateurButton.performClick();
                mScrollView.scrollTo(mButtonSize, 0);
                break;
            case ANIM:
                mAnimButton.performClick();
                mScrollView.scrollTo((mButtonSize * 2), 0);
                break;
            case ADULT_MOVIE:
                mAdultMovieButton.performClick();
                mScrollView.scrollTo((mButtonSize * 3), 0);
                break;
            case MONTHLY:
                mMonthlyButton.performClick();
                mScrollView.scrollTo((mButtonSize * 4), 0);
                break;
            default:
                break;
        }
    }

    /**
     * 現在セレクトされているエリアを返す
     *
     * @return {@link FloorType}
     */
    public FloorType getCurrentArea() {
        // Uses the same version split as onClick, so the color compared here matches the one
        // onClick painted.
        int color;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //noinspection deprecation
            color = getResources().getColor(R.color.topNaviTextOn);
        } else {
            color = ContextCompat.getColor(getContext(), R.color.topNaviTextOn);
        }

        // Buttons are checked in row order and the first one with the on color wins; null means no
        // button carries it.
        if (mVideoButton.getCurrentTextColor() == color) {
            return (FloorType) mVideoButton.getTag();
        } else if (mAmateurButton.getCurrentTextColor() == color) {
            return (FloorType) mAmateurButton.getTag();
        } else if (mAnimButton.getCurrentTextColor() == color) {
            return (FloorType) mAnimButton.getTag();
        } else if (mAdultMovieButton.getCurrentTextColor() == color) {
            return (FloorType) mAdultMovieButton.getTag();
        } else if (mMonthlyButton.getCurrentTextColor() == color) {
            return (FloorType) mMonthlyButton.getTag();
        } else {
            return null;
        }
    }

    /**
     * Builds a new FloorData on every click from four string values; MONTHLY passes one value and
     * three empty strings, and no current constant reaches the no-argument constructor in default.
     */
    private FloorData getFloorData(FloorType floorType) {
        FloorData data;
        switch (floorType) {
            case VIDEO:
                data = new FloorData("digital", "videoa", "videoa", "top_app");
                break;
            case AMATERUR:
                data = new FloorData("digital", "videoc", "videoc", "top_app");
                break;
            case ANIM:
                data = new FloorData("digital", "anime", "anime", "top_app");
                break;
            case ADULT_MOVIE:
                data = new FloorData("digital", "nikkatsu", "nikkatsu", "top_app");
                break;
            case MONTHLY:
                data = new FloorData("monthly", "", "", "");
                break;
            default:
                data = new FloorData();
                break;
        }
        return data;
    }

    /**
     * onClick calls this before painting the clicked button, so each click leaves that button as
     * the only one repainted with the on color.
     */
    private void resetButton() {
        int color;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //noinspection deprecation
            color = getResources().getColor(R.color.topNaviTextOff);
        } else {
            color = ContextCompat.getColor(getContext(), R.color.topNaviTextOff);
        }
        mVideoButton.setTextColor(color);
        mAmateurButton.setTextColor(color);
        mAnimButton.setTextColor(color);
        mAdultMovieButton.setTextColor(color);
        mMonthlyButton.setTextColor(color);
    }

    /**
     * Called only by showWithType; performClickWithFloorType does its own scrolling.
     */
    private void resetPosition() {
        mScrollView.scrollTo(0, 0);
    }
}
