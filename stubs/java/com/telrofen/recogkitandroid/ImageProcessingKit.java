// Stand-in for the recognition kit's com.telrofen.recogkitandroid.ImageProcessingKit (the vendor's image
// measures; the kit is not served by any registry). The brightness levels are the mean luma
// (0.299 R + 0.587 G + 0.114 B, 0..255) of the frame's pixels.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

public final class ImageProcessingKit {

    private ImageProcessingKit() {
    }

    /** Mean luma of the whole frame. */
    public static float getBrightnessLevel(Bitmap bitmap) {
        return meanLuma(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /** Mean luma of the frame's central half (the middle half of its width and of its height). */
    public static float getCenterBrightnessLevel(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        return meanLuma(bitmap, w / 4, h / 4, Math.max(1, w / 2), Math.max(1, h / 2));
    }

    private static float meanLuma(Bitmap bitmap, int x, int y, int width, int height) {
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, x, y, width, height);
        double sum = 0;
        for (int p : pixels) {
            sum += 0.299 * ((p >> 16) & 0xff) + 0.587 * ((p >> 8) & 0xff) + 0.114 * (p & 0xff);
        }
        return pixels.length == 0 ? 0f : (float) (sum / pixels.length);
    }
}
