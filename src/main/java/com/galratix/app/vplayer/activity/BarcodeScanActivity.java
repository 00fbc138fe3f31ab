/*
 * Scans a barcode with the back camera and returns its text to the calling activity. onResume
 * opens the camera and picks a preview size. The surface callbacks then attach the preview, apply
 * that size and start a focus loop on mHandler that repeats every two seconds. Each finished focus
 * requests one preview frame, which is converted to a bitmap, cropped to a centered strip, rotated
 * and decoded with ZXing. A successful decode returns RESULT_OK with the text under KEY_SCAN_CODE,
 * and onPause releases the camera, cancels the loop and hides the surface.
 */
package com.galratix.app.vplayer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.base.BaseActivity;
import com.galratix.app.vplayer.utility.RGBLuminanceSource;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BarcodeScanActivity extends BaseActivity implements SurfaceHolder.Callback,
        Camera.AutoFocusCallback,
        Camera.PreviewCallback,
        View.OnClickListener {

    public static final String KEY_SCAN_CODE = "KEY_SCAN_CODE";

    /**
     * プレビューサイズとして採用する画素数の上限と下限
     */
    private static final int PREVIEW_MAX_PIXELS = 921600; // 640 * 480 * 3
    /**
     * Both bounds are inclusive: setPreviewSize skips a size only when its pixel count is strictly
     * below the minimum or strictly above the maximum, so 1280x720 still qualifies.
     */
    private static final int PREVIEW_MIN_PIXELS = 150400;

    /**
     * 自動フォーカスインターバル
     */
    protected static final long AUTO_FOCUS_INTERVAL_TIME = 2000;

    private SurfaceView mSurfaceView;
    private Camera mCamera;
    private Handler mHandler;
    /**
     * Holds the size in the camera's own orientation. setPreviewSize sets it in onResume, and
     * surfaceChanged reads it, so it must be set before the first surfaceChanged call.
     */
    private Point mCamPreviewSize;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mHandler = new Handler();
        mSurfaceView = findViewById(R.id.scan_view);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_barcode_scan;
    }

    @Override
    public void onResume() {
        super.onResume();

        // カメラ呼び出し
        initCamera();
        setPreviewSize();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The camera is released and nulled before the view is hidden, so the null check in
        // surfaceDestroyed skips stopPreview when hiding the view destroys the surface.
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }

        stopAutoFocus();
        mSurfaceView.setVisibility(View.GONE);
    }

    private void initCamera() {
        mCamera = Camera.open();

        // Only the on-screen preview is rotated. Frame bytes passed to onPreviewFrame stay in
        // sensor orientation, which is why that method rotates its bitmap itself.
        mCamera.setDisplayOrientation(90);
        mSurfaceView.setVisibility(View.VISIBLE);
        mSurfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, final int format,
            final int width, final int height) {
        if (mCamera != null) {
            final Camera.Parameters params = mCamera.getParameters();
            params.setPreviewSize(mCamPreviewSize.x, mCamPreviewSize.y);
            mCamera.setParameters(params);
            mCamera.startPreview();

            startAutoFocus();
        }
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        try {
            if (mCamera != null) {
                mCamera.setPreviewDisplay(holder);
            }
        } catch (IOException e) {
            return;
        }
    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder holder) {
        // プレビューを停止する。
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    @Override
    public void onAutoFocus(final boolean success, final Camera camera) {
        // Runs whether or not focus succeeded and asks for a single frame, so decode attempts are
        // paced by the two-second focus loop rather than by every preview frame.
        mCamera.setOneShotPreviewCallback(this);
    }


    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        // 縦の大きさを撮影範囲として、左右を scanView のアスペクト比に合わせて縮める

        // サイズ設定
        final int width = camera.getParameters().getPreviewSize().width;
        final int height = camera.getParameters().getPreviewSize().height;

        // Goes through JPEG because the frame bytes are NV21, which BitmapFactory cannot decode
        // directly.
        final Bitmap imageFromYUV = getBitmapImageFromYUV(data, width, height);
        final int cropWidth = (int) (height * 0.5625);

        // Portrait なので 90度回転
        final Matrix mtx = new Matrix();
        // The crop starts at width/2 - cropWidth/2 and spans the full height. For a 1280x720
        // frame, cropWidth is 405 and x is 640 - 202.5 = 437.5, truncated to 437. That gives a
        // 405x720 strip, which the 90-degree rotation turns into 720x405.
        mtx.postRotate(90);

        // 使用領域は中心から
        final Bitmap rotatedBitmap = Bitmap.createBitmap(imageFromYUV,
                (int) ((double) width / 2 - (double) cropWidth / 2),
                0,
                cropWidth,
                height,
                mtx,
                true);
        imageFromYUV.recycle();

        final RGBLuminanceSource source = new RGBLuminanceSource(rotatedBitmap);
        rotatedBitmap.recycle();

        final BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

        // decode
        final MultiFormatReader reader = new MultiFormatReader();
        try {
            // Any decode failure, including no barcode found, is swallowed, and the next focus
            // cycle requests another frame; only a success leaves through handleScannedCode.
            final Result result = reader.decode(bitmap);
            handleScannedCode(result.getText());
        } catch (Exception ignore) {
        }
    }

    /**
     * Compresses the whole frame to an in-memory JPEG at quality 80 and decodes it back as
     * RGB_565, so the bitmap carries JPEG compression loss.
     */
    private Bitmap getBitmapImageFromYUV(final byte[] data, final int width, final int height) {
        final YuvImage yuv_image = new YuvImage(data, ImageFormat.NV21, width, height, null);

        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        yuv_image.compressToJpeg(new Rect(0, 0, width, height), 80, bos);
        final byte[] jdata = bos.toByteArray();

        final BitmapFactory.Options bfo = new BitmapFactory.Options();
        bfo.inPreferredConfig = Bitmap.Config.RGB_565;

        return BitmapFactory.decodeByteArray(jdata, 0, jdata.length, bfo);
    }

    /**
     * Sizes are tried largest first, and an exact match with the landscape screen dimensions wins
     * outright; otherwise the first size with the smallest aspect-ratio difference is kept.
     * Example with a 1920x1080 screen (ratio 1.778) and sizes 1920x1080, 1280x720 and 800x480:
     * 1920x1080 exceeds the pixel maximum, 1280x720 has difference 0 and is kept, and 800x480
     * (difference 0.111) does not replace it. If no size fits the bounds, the camera's current
     * preview size is used.
     */
    private void setPreviewSize() {
        final Camera.Parameters param = mCamera.getParameters();
        final List<Camera.Size> cameraSizes = param.getSupportedPreviewSizes();
        final List<Camera.Size> availableSizes = new ArrayList<>(cameraSizes);

        // 降順
        Collections.sort(availableSizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(final Camera.Size lSize, final Camera.Size rSize) {
                final int ls = lSize.width * lSize.height;
                final int rs = rSize.width * rSize.height;

                if (ls == rs) {
                    return 0;
                } else if (rs < ls) {
                    return -1;
                } else {
                    return 1;
                }
            }
        });

        final WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        final Display display = manager.getDefaultDisplay();

        final int screenWidth = Math.max(display.getWidth(), display.getHeight());
        final int screenHeight = Math.min(display.getWidth(), display.getHeight());
        final float targetRatio = (float) screenWidth / (float) screenHeight;

        Point bestSize = null;
        float diff = Float.POSITIVE_INFINITY;
        for (final Camera.Size size : availableSizes) {
            final int rawWidth = size.width;
            final int rawHeight = size.height;

            final int pixels = rawWidth * rawHeight;
            if (pixels < PREVIEW_MIN_PIXELS || pixels > PREVIEW_MAX_PIXELS) {
                continue;
            }

            // Candidates are flipped to landscape only for comparison. The Point keeps the raw
            // size because Camera.Parameters.setPreviewSize expects the camera's own width and
            // height.
            final boolean isCandidatePortrait = rawWidth < rawHeight;
            final int candidateWidth = isCandidatePortrait ? rawHeight : rawWidth;
            final int candidateHeight = isCandidatePortrait ? rawWidth : rawHeight;

            if (candidateWidth == screenWidth && candidateHeight == screenHeight) {
                bestSize = new Point(rawWidth, rawHeight);
                break;
            }

            final float ratio = (float) candidateWidth / (float) candidateHeight;
            final float newDiff = Math.abs(ratio - targetRatio);

            // The strict comparison keeps the earlier, larger size when two ratios are equally
            // close to the target.
            if (newDiff < diff) {
                bestSize = new Point(rawWidth, rawHeight);
                diff = newDiff;
            }
        }

        if (bestSize == null) {
            final Camera.Size defaultSize = param.getPreviewSize();
            bestSize = new Point(defaultSize.width, defaultSize.height);
        }

        mCamPreviewSize = bestSize;
    }

    private void startAutoFocus() {
        runAutoFocus.run();
    }

    private void stopAutoFocus() {
        mHandler.removeCallbacks(runAutoFocus);
    }

    /**
     * スキャンした値をActivity間で受け渡しする
     *
     * @param scanCode スキャンした生データ
     */
    private void handleScannedCode(final String scanCode) {

        final Intent intent = new Intent();
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_SCAN_CODE, scanCode);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(final View view) {
        // Leaves without calling setResult, so the caller receives RESULT_CANCELED and no scan
        // code.
        finish();
    }


    /**
     * Each run asks the camera to focus, with onAutoFocus as the callback, then reposts itself
     * after 2000 ms until stopAutoFocus removes the pending post.
     */
    Runnable runAutoFocus = new Runnable() {
        @Override
        public void run() {

            mCamera.autoFocus(BarcodeScanActivity.this);

            mHandler.postDelayed(this, AUTO_FOCUS_INTERVAL_TIME);
        }
    };

}
