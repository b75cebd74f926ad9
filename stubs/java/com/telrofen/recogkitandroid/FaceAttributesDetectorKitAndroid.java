// Stand-in for the recognition kit's com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid (the vendor's
// on-device facial attribute detector; the kit and its models are not served by any registry).
// detectAttributes needs the vendor's models, which this build does not have: it fails instead of
// making up attributes.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

public class FaceAttributesDetectorKitAndroid {

    /** The attributes (closed eyes, headwear, glasses, mask) of the face with the given eyes. */
    public FaceAttributes detectAttributes(Bitmap bitmap, float rightEyeX, float rightEyeY, float leftEyeX,
                                           float leftEyeY) {
        throw new UnsupportedOperationException("The recognition kit's face models are not part of this build");
    }
}
