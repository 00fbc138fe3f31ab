/*
 * Shows a full-screen, title-less dialog that pages through the purchased-tab guidance from two
 * resource arrays, with an indicator kept on the selected page. The release of the back key and
 * the page close callback each dismiss the dialog and then notify the listener. Unlike the
 * first-run guidance, the listener is the parent fragment, so the dialog must be shown through
 * that fragment's child fragment manager. The listener is held from onAttach to onDetach.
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
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galratix.app.digital.databinding.FragmentPurchasedGuidanceBinding;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.adapter.guidance.PurchasedGuidancePagerAdapter;

/**
 * Guidance shown the first time the purchased tab opens: pages on the search icon. The close
 * button of the last page and the back key close it and tell the parent fragment, which must
 * implement OnClickGuidanceDialogFragmentListener.
 */
public class PurchasedSearchGuidanceDialogFragment extends DialogFragment
        implements PurchasedGuidancePage.OnClickGuidanceCloseButtonListener {

    /**
     * Implemented by the parent fragment, not by the activity.
     */
    public interface OnClickGuidanceDialogFragmentListener {
        void onClickGuidanceDialogBackKey();

        void onClickGuidanceDialogCloseButton();
    }

    private OnClickGuidanceDialogFragmentListener mListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Null when the dialog was shown from an activity's fragment manager; null fails the
        // instanceof test, so that case throws below.
        Fragment parent = getParentFragment();
        if (parent instanceof OnClickGuidanceDialogFragmentListener) {
            mListener = (OnClickGuidanceDialogFragmentListener) parent;
        } else {
            throw new ClassCastException("must implement OnClickGuidanceDialogFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPurchasedGuidanceBinding binding = FragmentPurchasedGuidanceBinding.inflate(inflater, container, false);
        TypedArray contents = getResources().obtainTypedArray(R.array.purchased_guidance_contents);
        TypedArray indicators = getResources().obtainTypedArray(R.array.purchased_guidance_indicators);
        // Gets the child fragment manager and both arrays; its count sets the indicator size, and
        // each page change moves the indicator to that position.
        PurchasedGuidancePagerAdapter adapter = new PurchasedGuidancePagerAdapter(getChildFragmentManager(), contents, indicators);
        binding.purchasedGuidancePager.setAdapter(adapter);
        binding.guidanceIndicator.setCount(adapter.getCount());
        binding.purchasedGuidancePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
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
        // Consumes only the release of the back key, closing the dialog; the press and every other
        // key return false and get the dialog's default handling.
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

    /**
     * The close callback of PurchasedGuidancePage. mListener is null after onDetach, so a late
     * click only dismisses.
     */
    @Override
    public void onClick() {
        dismissAllowingStateLoss();
        if (mListener != null) {
            mListener.onClickGuidanceDialogCloseButton();
        }
    }

    @Override
    public void onDetach() {
        // Cleared so that neither callback reaches the parent fragment once the dialog is
        // detached.
        mListener = null;
        super.onDetach();
    }
}
