package com.galratix.app.vplayer.fragment.guidance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;

public class PurchasedGuidancePage extends Fragment {
    private static final String KEY_BUNDLE_CONTENT_IMAGE_URL = "key_guideline_content_image_resource";
    private static final String KEY_BUNDLE_INDICATOR_IMAGE_URL = "key_guideline_indicator_image_resource";
    private static final String KEY_BUNDLE_SHOW_COPYRIGHT = "key_guideline_show_copyright";
    private static final String KEY_BUNDLE_SHOW_CLOSE_BUTTON = "key_guideline_show_close_button";
    public static PurchasedGuidancePage newInstance(final int guidance_image_resource, final int guidance_indicate_resource, final boolean isShowCopyright, final boolean isCloseButton) {
        final Bundle mBundle = new Bundle();
        mBundle.putInt(KEY_BUNDLE_CONTENT_IMAGE_URL, guidance_image_resource);
        mBundle.putInt(KEY_BUNDLE_INDICATOR_IMAGE_URL, guidance_indicate_resource);
        mBundle.putBoolean(KEY_BUNDLE_SHOW_COPYRIGHT, isShowCopyright);
        mBundle.putBoolean(KEY_BUNDLE_SHOW_CLOSE_BUTTON, isCloseButton);
        final PurchasedGuidancePage fragment = new PurchasedGuidancePage();
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle bundle = getArguments();
        final int contentResource;
        final int indicatorResource;
        final boolean isShowCopyright;
        final boolean isShowCloseButton;
        if (!DmmCommonUtil.isEmpty(bundle)) {
            contentResource = bundle.getInt(KEY_BUNDLE_CONTENT_IMAGE_URL);
            indicatorResource = bundle.getInt(KEY_BUNDLE_INDICATOR_IMAGE_URL);
            isShowCopyright = bundle.getBoolean(KEY_BUNDLE_SHOW_COPYRIGHT,false);
            isShowCloseButton = bundle.getBoolean(KEY_BUNDLE_SHOW_CLOSE_BUTTON,false);
        }else{
            contentResource = 0;
            indicatorResource = 0;
            isShowCopyright = false;
            isShowCloseButton=false;
        }
        final View view = inflater.inflate(R.layout.fragment_purchased_guidance_page, null);
        ((ImageView) view.findViewById(R.id.guidance_content)).setImageResource(contentResource);
        ((ImageView) view.findViewById(R.id.guidance_indicator)).setImageResource(indicatorResource);
        final Button closeButton = view.findViewById(R.id.close_guidance_button);
        // This only ever turns the button on; when the flag is false the button keeps whatever
        // visibility the layout gives it.
        if(isShowCloseButton)closeButton.setVisibility(View.VISIBLE);
        final View copyInfoRightLayout = view.findViewById(R.id.bigbuckbunny_copyright);
        copyInfoRightLayout.setVisibility(isShowCopyright ? View.VISIBLE : View.GONE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is null after onDetach, so a click arriving after detach is
                // ignored.
                if(!DmmCommonUtil.isEmpty(onClickGuidanceCloseButtonListener)) {
                    onClickGuidanceCloseButtonListener.onClick();
                }
            }
        });
        return view;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The parent fragment must implement the interface; a missing parent fails the instanceof
        // test and also throws.
        final Fragment fragment = getParentFragment();
        if (fragment instanceof OnClickGuidanceCloseButtonListener) {
            onClickGuidanceCloseButtonListener = (OnClickGuidanceCloseButtonListener) fragment;
        } else {
            throw new ClassCastException("must implement OnClickGuidanceCloseButtonListener");
        }
    }

    @Override
    public void onDetach() {
        onClickGuidanceCloseButtonListener = null;
        super.onDetach();
    }

    public interface OnClickGuidanceCloseButtonListener{
        void onClick();
    }

    private OnClickGuidanceCloseButtonListener onClickGuidanceCloseButtonListener = null;
}
