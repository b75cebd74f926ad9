// Stand-in for the recognition kit's com.telrofen.recogkitandroid.RecogKitAndroid (the vendor's on-device
// face recognition (template) engine; the kit and its models are not served by any registry).
// getTemplate needs the vendor's models, which this build does not have: it fails instead of
// making up a template.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

public class RecogKitAndroid {

    /** The face's recognition template, from the frame, the eye points and the mouth centre. */
    public String getTemplate(Bitmap bitmap, float rightEyeX, float rightEyeY, float leftEyeX, float leftEyeY,
                              float mouthX, float mouthY) {
        throw new UnsupportedOperationException("The recognition kit's face models are not part of this build");
    }
}
