/*
 * Shows a full-screen, title-less dialog whose view pager pages through the tutorial content held
 * in two resource arrays, with an indicator that follows the selected page. Two paths close it:
 * the release of the back key, caught in the dialog's key listener, and the page skip callback.
 * Each path dismisses the dialog and then tells the activity. The activity is captured as the
 * listener in onAttach and released in onDetach, so a callback that runs after detaching reaches
 * no one.
 */
package com.galratix.app.vplayer.fragment.guidance;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.galratix.app.digital.databinding.ActivityGuidanceDialogBinding;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.adapter.guidance.GuidancePagerAdapter;

/**
 * First-run guidance: full-screen pages of the app's tutorial. The skip or start button of a page
 * and the back key close it and tell the host activity, which must implement
 * OnClickGuidanceDialogFragmentListener.
 */
public class GuidanceDialogFragment extends DialogFragment
        implements GuidancePage.OnClickGuidancePageSkipButtonListener {

    /**
     * Implemented by the host activity; onAttach refuses any context that does not implement it.
     */
    public interface OnClickGuidanceDialogFragmentListener {
        void onClickGuidanceDialogSkipButton();

        void onClickGuidanceDialogBackKey();
    }

    private OnClickGuidanceDialogFragmentListener mListener;

    /**
     * Sets no arguments, so the fragment carries no Bundle state.
     */
    public static GuidanceDialogFragment newInstance() {
        return new GuidanceDialogFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnClickGuidanceDialogFragmentListener) {
            mListener = (OnClickGuidanceDialogFragmentListener) context;
        } else {
            // Attaching to an activity without the interface fails at once, before any view is
            // built.
            throw new ClassCastException("must implement OnClickGuidanceDialogFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-screen theme with no title bar, so the pages fill the screen.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityGuidanceDialogBinding binding = ActivityGuidanceDialogBinding.inflate(inflater, container, false);
        TypedArray contents = getResources().obtainTypedArray(R.array.guidance_contents);
        TypedArray indicators = getResources().obtainTypedArray(R.array.guidance_indicators);
        // The adapter gets this fragment's child fragment manager and both resource arrays; its
        // getCount sets the number of indicator positions below.
        GuidancePagerAdapter adapter = new GuidancePagerAdapter(getChildFragmentManager(), contents, indicators);
        binding.guidancePager.setAdapter(adapter);
        binding.guidanceIndicator.setCount(adapter.getCount());
        binding.guidancePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.guidanceIndicator.setCurrentPosition(position);
            }
        });
        return binding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Only the release of the back key closes the dialog. Returning true consumes it, so the
        // dialog's own back handling does not also run. The press and every other key return false
        // and pass through.
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onClickGuidanceDialogBackKey();
                }
                return true;
            }
            return false;
        });
        return dialog;
    }

    @Override
    public void onClickGuidancePageSkipButton() {
        // This may run after the host has saved its state; the allowing-state-loss variant avoids
        // the exception a plain dismiss throws in that case.
        dismissAllowingStateLoss();
        if (mListener != null) {
            mListener.onClickGuidanceDialogSkipButton();
        }
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }
}
