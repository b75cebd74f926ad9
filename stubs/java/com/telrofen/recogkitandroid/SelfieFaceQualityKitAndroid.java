// Stand-in for the recognition kit's com.telrofen.recogkitandroid.SelfieFaceQualityKitAndroid (the vendor's
// selfie face quality estimator; the kit and its models are not served by any registry).
// estimateFaceQuality needs the vendor's models, which this build does not have: it fails instead
// of making up a score.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

public class SelfieFaceQualityKitAndroid {

    /** The quality of the face with the given landmarks (eyes, nose tip, mouth corners). */
    public QualityResult estimateFaceQuality(Bitmap bitmap, float rightEyeX, float rightEyeY, float leftEyeX,
                                             float leftEyeY, float noseX, float noseY, float rightMouthX,
                                             float rightMouthY, float leftMouthX, float leftMouthY) {
        throw new UnsupportedOperationException("The recognition kit's face models are not part of this build");
    }
}
