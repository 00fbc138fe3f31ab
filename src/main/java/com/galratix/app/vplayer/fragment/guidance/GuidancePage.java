package com.galratix.app.vplayer.fragment.guidance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;

public class GuidancePage extends Fragment {

    private static final String KEY_BUNDLE_IMAGE_URL = "key_guideline_image_resource";
    private static final String KEY_BUNDLE_CONTENT_IMAGE_URL = "key_guideline_content_image_resource";
    private static final String KEY_BUNDLE_INDICATOR_IMAGE_URL = "key_guideline_indicator_image_resource";
    private static final String KEY_BUNDLE_IS_SKIP = "key_guideline_is_skip";
    private static final String KEY_BUNDLE_IS_SHOW_COPYRIGHT = "key_show_copyright";

    /**
     * Use this factory instead of the constructor so the values live in the arguments Bundle,
     * which Android restores when it recreates the fragment; the first resource ID becomes the
     * content image and the second the indicator.
     */
    public static GuidancePage newInstance(final int guidance_image_resource, final int guidance_indicate_resource, final boolean isSkip, final boolean isShowCopyright) {
        final Bundle mBundle = new Bundle();
        mBundle.putInt(KEY_BUNDLE_CONTENT_IMAGE_URL, guidance_image_resource);
        mBundle.putInt(KEY_BUNDLE_INDICATOR_IMAGE_URL, guidance_indicate_resource);
        mBundle.putBoolean(KEY_BUNDLE_IS_SKIP, isSkip);
        mBundle.putBoolean(KEY_BUNDLE_IS_SHOW_COPYRIGHT, isShowCopyright);
        final GuidancePage fragment = new GuidancePage();
        fragment.setArguments(mBundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final Bundle bundle = getArguments();
        final int imageResource;
        final int contentResource;
        final int indicatorResource;
        final boolean isSkip;
        final boolean isShowCopyright;

        if (!DmmCommonUtil.isEmpty(bundle)) {
            imageResource = bundle.getInt(KEY_BUNDLE_IMAGE_URL);
            contentResource = bundle.getInt(KEY_BUNDLE_CONTENT_IMAGE_URL);
            indicatorResource = bundle.getInt(KEY_BUNDLE_INDICATOR_IMAGE_URL);
            isSkip = bundle.getBoolean(KEY_BUNDLE_IS_SKIP, true);
            isShowCopyright = bundle.getBoolean(KEY_BUNDLE_IS_SHOW_COPYRIGHT, true);
        }else{
            imageResource = 0;
            contentResource = 0;
            indicatorResource = 0;
            isSkip = true;
            isShowCopyright = true;
        }
        // Inflated with no parent, so the view is returned unattached and the host container adds
        // it.
        final View view = inflater.inflate(R.layout.fragment_guidance_page, null);

        ((ImageView) view.findViewById(R.id.guidance_image)).setImageResource(imageResource);
        ((ImageView) view.findViewById(R.id.guidance_content)).setImageResource(contentResource);
        ((ImageView) view.findViewById(R.id.guidance_indicator)).setImageResource(indicatorResource);

        final ImageView startButton = view.findViewById(R.id.guidance_button);

        // isSkip only changes the button's picture; either way the click reaches the same listener
        // method.
        if (isSkip) {
            startButton.setImageResource(R.drawable.tutorial_bt_skip);
        } else {
            startButton.setImageResource(R.drawable.tutorial_bt_start);
        }

        if (!isShowCopyright) {
            ((TextView) view.findViewById(R.id.guidance_copyright)).setVisibility(View.GONE);
        }

        // Set listener
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reference is null after onDetach, so a late click on a detached page does
                // nothing.
                if (!DmmCommonUtil.isEmpty(mOnClickGuidancePageSkipButtonListener)) {
                    mOnClickGuidancePageSkipButtonListener.onClickGuidancePageSkipButton();
                }
            }
        });

        return view;
    }

    @SuppressWarnings({"NullableProblems", "deprecation"})
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The listener is the parent fragment, not the activity, so this page must be added
        // through a parent's child fragment manager; with no parent or a parent lacking the
        // interface, attach fails with ClassCastException.
        final Fragment fragment = getParentFragment();
        if (fragment instanceof OnClickGuidancePageSkipButtonListener) {
            mOnClickGuidancePageSkipButtonListener = (OnClickGuidancePageSkipButtonListener) fragment;
        } else {
            throw new ClassCastException("must implement OnClickGuidancePageSkipButtonListener");
        }
    }


    @Override
    public void onDetach() {
        // Cleared so the page stops holding its parent once detached.
        mOnClickGuidancePageSkipButtonListener = null;
        super.onDetach();
    }

    public interface OnClickGuidancePageSkipButtonListener {
        void onClickGuidancePageSkipButton();
    }

    private OnClickGuidancePageSkipButtonListener mOnClickGuidancePageSkipButtonListener = null;

}
