package com.galratix.app.vplayer.utility;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * A ZXing luminance source made from a Bitmap: each pixel's luminance ((R + 2G + B) / 4). The
 * pixels are read at construction, so the bitmap may be recycled right after.
 */
public class RGBLuminanceSource extends LuminanceSource {

    private final byte[] mLuminances;

    public RGBLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        mLuminances = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            int r = (pixel >> 16) & 0xff;
            int g = (pixel >> 8) & 0xff;
            int b = pixel & 0xff;
            mLuminances[i] = (byte) ((r + 2 * g + b) / 4);
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        int width = getWidth();
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        System.arraycopy(mLuminances, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        return mLuminances;
    }
}
