/*
 * Shows a dialog that pages through a list of image URLs one image at a time, with prev/next
 * controls, half-width tap zones and an "n/total" counter when there is more than one image.
 * newInstance stores the list and starting index as arguments. onCreateView reads them back and
 * builds a Volley ImageLoader, then initialized binds the views and calls updatePaging with that
 * index. updatePaging is the one place that changes mIndex, sets which controls show, cancels any
 * pending load and requests the new image. Its listener sizes the image to the display width, or
 * shows an error toast and dismisses the dialog.
 */
package com.galratix.app.vplayer.fragment.detail;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.movieplayer.utility.ImageUtil;

import java.util.ArrayList;

/**
 * デジタル作品詳細画面のサムネイル画像ダイアログ.
 */
public class DigitalDetailThumbnailDialogFragment extends DialogFragment {
    /*
     * 定数
     */
    private static final String BUNDLE_KEY_INDEX = "index";
    private static final String BUNDLE_KEY_URLS = "urls";

    /** エラーコード基本番号. */
    public static final String ERROR_BASE_CODE = "06";

    /*
     * メンバ変数
     */
    private int mIndex = 0;
    /**
     * Null when the fragment has no arguments; onDestroyView replaces it with an empty list, so
     * any later updatePaging call stops at its range check.
     */
    private ArrayList<String> mImageUrls;
    private ImageLoader mImageLoader;
    /**
     * Holds the request in flight so the next page can cancel it first, which keeps a late
     * response for an old page from being delivered.
     */
    private ImageLoader.ImageContainer mImageContainer;

    // view
    private TextView mPrev;
    private TextView mNext;
    private TextView mCount;
    private ImageView mImage;
    /**
     * Tap zones laid over the left and right halves of the image; the load listener sets their
     * size.
     */
    private ImageView mImageLeft;
    private ImageView mImageRight;

    /**
     * The index is zero-based and is not checked here; an out-of-range value makes the first
     * updatePaging call return, so nothing loads.
     */
    public static DigitalDetailThumbnailDialogFragment newInstance(ArrayList<String> urls,
                                                                   int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_INDEX, index);
        bundle.putStringArrayList(BUNDLE_KEY_URLS, urls);

        DigitalDetailThumbnailDialogFragment fragment = new DigitalDetailThumbnailDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.free_common_dialog);
        setCancelable(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating through a cloned inflater resolves the layout's themed attributes against this
        // style rather than the dialog's theme.
        ContextThemeWrapper context =
                new ContextThemeWrapper(getActivity(), R.style.free_video_list_view);
        LayoutInflater layoutInflater = inflater.cloneInContext(context);
        View view = layoutInflater.inflate(R.layout.dialog_digital_detail_thumbnail, container, false);

        Bundle bundle = getArguments();
        // Without arguments both mImageUrls and mImageLoader stay null; initialized then returns
        // before updatePaging, so the null loader is never used.
        if (!DmmCommonUtil.isEmpty(bundle)) {
            mIndex = bundle.getInt(BUNDLE_KEY_INDEX);
            mImageUrls = bundle.getStringArrayList(BUNDLE_KEY_URLS);
            mImageLoader = new ImageLoader(DmmRequestHolder.newRequestQueue(getActivity()), ImageUtil.getInstance().getCache());
        }
        initialized(view);
        return view;
    }

    /**
     * 初期化.
     *
     * @param view ビュー
     */
    private void initialized(View view) {
        mImage = (ImageView) view.findViewById(R.id.dialog_digital_detail_thumbnail_image);
        mImageLeft = (ImageView) view.findViewById(R.id.dialog_digital_detail_thumbnail_left);
        mImageRight = (ImageView) view.findViewById(R.id.dialog_digital_detail_thumbnail_right);
        mPrev = (TextView) view.findViewById(R.id.dialog_digital_detail_thumbnail_prev);
        mNext = (TextView) view.findViewById(R.id.dialog_digital_detail_thumbnail_next);
        mCount = (TextView) view.findViewById(R.id.dialog_digital_detail_thumbnail_count);

        // The image starts blank and stays blank when the list is null or empty, because the
        // method returns next.
        mImage.setImageDrawable(null);
        if (mImageUrls == null || mImageUrls.isEmpty()) {
            return;
        }

        // Both controls on each side step the same way, and updatePaging ignores out-of-range
        // steps, so tapping prev on the first image does nothing.
        if (mImageUrls.size() > 1) {
            // prev
            mPrev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updatePaging(mIndex - 1);
                }
            });

            mImageLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updatePaging(mIndex - 1);
                }
            });

            // next
            mNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updatePaging(mIndex + 1);
                }
            });

            mImageRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updatePaging(mIndex + 1);
                }
            });

            // Everything starts hidden in both branches; the updatePaging call below then shows
            // the controls that suit the starting index.
            mPrev.setVisibility(View.GONE);
            mImageLeft.setVisibility(View.GONE);
            mNext.setVisibility(View.GONE);
            mImageRight.setVisibility(View.GONE);
            mCount.setVisibility(View.GONE);
        } else {
            mPrev.setVisibility(View.GONE);
            mImageLeft.setVisibility(View.GONE);
            mNext.setVisibility(View.GONE);
            mImageRight.setVisibility(View.GONE);
            mCount.setVisibility(View.GONE);
        }
        updatePaging(mIndex);
    }

    @Override
    public void onDestroyView() {
        mImage.setImageDrawable(null);
        // An empty list rather than null keeps the size check in updatePaging safe if a listener
        // fires after the view is gone.
        mImageUrls = new ArrayList<>();
        mImageLoader = null;

        super.onDestroyView();
    }

    /**
     * 画像の取得.
     *
     * @param num 画像取得番号
     */
    public void updatePaging(int num) {
        // With 3 URLs, -1 and 3 are rejected and mIndex keeps its old value.
        if (num < 0 || num >= mImageUrls.size()) {
            return;
        }
        mIndex = num;

        ImageLoader.ImageListener listener = new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer imageContainer, boolean b) {
                // Volley calls onResponse at once with a null bitmap when the image is not cached
                // yet, so that call is skipped and the real one arrives later.
                if (imageContainer != null && imageContainer.getBitmap() != null) {
                    int width = DMMApplication.diplayWidthPixels;
                    int halfWidth = (int)(width / 2f);
                    // The height keeps the bitmap's aspect ratio at full display width, e.g. width
                    // 1080 with an 800x600 bitmap gives 1080 / 800 * 600 = 810, and each tap zone
                    // is 540 wide.
                    int height = (int)(width / (float)imageContainer.getBitmap().getWidth() * (float)imageContainer.getBitmap().getHeight());

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                    mImage.setLayoutParams(params);
                    mImage.setImageBitmap(imageContainer.getBitmap());

                    FrameLayout.LayoutParams leftParams = new FrameLayout.LayoutParams(halfWidth, height, Gravity.LEFT);
                    mImageLeft.setLayoutParams(leftParams);
                    FrameLayout.LayoutParams rightParams = new FrameLayout.LayoutParams(halfWidth, height, Gravity.RIGHT);
                    mImageRight.setLayoutParams(rightParams);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // getString and getActivity need an attached fragment, so the toast is shown only
                // while added; the code shown is "06" + "01" = "0601".
                if (isAdded()) {
                    Toast.makeText(getActivity(), getString(R.string.error_msg_image_toast, ERROR_BASE_CODE + "01"),
                            Toast.LENGTH_LONG).show();
                }
                dismiss();
            }
        };

        int size = mImageUrls.size();
        if (size > 1) {
            mCount.setVisibility(View.VISIBLE);

            // The last-image case is tested first; with size above 1, index 0 can never also be
            // the last. With 3 images, index 2 hides next, 0 hides prev and 1 shows both.
            if (size - 1 == num) {
                // 最後の画像
                mPrev.setVisibility(View.VISIBLE);
                mImageLeft.setVisibility(View.VISIBLE);
                mNext.setVisibility(View.GONE);
                mImageRight.setVisibility(View.GONE);
            } else if (num == 0) {
                // 最初の画像
                mPrev.setVisibility(View.GONE);
                mImageLeft.setVisibility(View.GONE);
                mNext.setVisibility(View.VISIBLE);
                mImageRight.setVisibility(View.VISIBLE);
            } else {
                mPrev.setVisibility(View.VISIBLE);
                mImageLeft.setVisibility(View.VISIBLE);
                mNext.setVisibility(View.VISIBLE);
                mImageRight.setVisibility(View.VISIBLE);
            }

            // The counter is one-based: index 1 of 3 shows "2/3".
            mCount.setText((mIndex + 1) + "/" + mImageUrls.size());
            mCount.setVisibility(View.VISIBLE);
        } else {
            mPrev.setVisibility(View.GONE);
            mImageLeft.setVisibility(View.GONE);
            mNext.setVisibility(View.GONE);
            mImageRight.setVisibility(View.GONE);
            mCount.setVisibility(View.GONE);
        }

        if (mImageContainer != null) {
            mImageContainer.cancelRequest();
        }
        // get may call the listener at once, before this assignment, so the listener must not
        // depend on mImageContainer.
        mImageContainer = mImageLoader.get(mImageUrls.get(mIndex), listener);
    }
}
