// Stand-in for the recognition kit's com.telrofen.recogkitandroid.RecogKitAndroid (the vendor's on-device
// face recognition (template) engine; the kit and its models are not served by any registry).
// Without the vendor's models, the template is computed plainly from the frame's pixels: the face's
// square around the eyes (the whole frame when no eye points are given), scaled down to 16 x 16 grey
// levels, each level relative to the square's mean, as Base64. compareTemplates scores two such
// templates by their correlation (1: the same pixels; 0 or less: unrelated).
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;
import android.util.Base64;

public class RecogKitAndroid {

    private static final int SIDE = 16;

    /** The face's recognition template, from the frame, the eye points and the mouth centre. */
    public String getTemplate(Bitmap bitmap, float rightEyeX, float rightEyeY, float leftEyeX, float leftEyeY,
                              float mouthX, float mouthY) {
        float eyes = (float) Math.hypot(leftEyeX - rightEyeX, leftEyeY - rightEyeY);
        Bitmap face = bitmap;
        if (eyes > 0) {
            // A square of 2.5 eye distances, centred between the eyes and a little below them.
            int size = Math.round(eyes * 2.5f);
            int x = Math.max(0, Math.round((rightEyeX + leftEyeX) / 2f - size / 2f));
            int y = Math.max(0, Math.round((rightEyeY + leftEyeY) / 2f - size * 0.4f));
            int width = Math.min(size, bitmap.getWidth() - x);
            int height = Math.min(size, bitmap.getHeight() - y);
            if (width > 0 && height > 0) face = Bitmap.createBitmap(bitmap, x, y, width, height);
        }
        Bitmap small = Bitmap.createScaledBitmap(face, SIDE, SIDE, true);
        int[] pixels = new int[SIDE * SIDE];
        small.getPixels(pixels, 0, SIDE, 0, 0, SIDE, SIDE);
        int[] grey = new int[pixels.length];
        long sum = 0;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            grey[i] = (299 * ((p >> 16) & 0xff) + 587 * ((p >> 8) & 0xff) + 114 * (p & 0xff)) / 1000;
            sum += grey[i];
        }
        int mean = (int) (sum / grey.length);
        byte[] template = new byte[grey.length];
        for (int i = 0; i < grey.length; i++) {
            template[i] = (byte) Math.max(-128, Math.min(127, grey[i] - mean));
        }
        return Base64.encodeToString(template, Base64.NO_WRAP);
    }

    /** How alike two templates of getTemplate are: their correlation, 1 for the same face square. */
    public float compareTemplates(String first, String second) {
        byte[] a = Base64.decode(first, Base64.NO_WRAP);
        byte[] b = Base64.decode(second, Base64.NO_WRAP);
        if (a.length != b.length || a.length == 0) return 0f;
        double ab = 0, aa = 0, bb = 0;
        for (int i = 0; i < a.length; i++) {
            ab += a[i] * b[i];
            aa += a[i] * a[i];
            bb += b[i] * b[i];
        }
        // Two flat squares (no contrast) are alike only when both are flat.
        if (aa == 0 || bb == 0) return aa == bb ? 1f : 0f;
        return (float) (ab / Math.sqrt(aa * bb));
    }
}
