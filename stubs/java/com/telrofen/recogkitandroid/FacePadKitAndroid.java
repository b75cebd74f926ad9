// Stand-in for the recognition kit's com.telrofen.recogkitandroid.FacePadKitAndroid (the vendor's face
// presentation attack detector; the kit and its models are not served by any registry).
// detectSpoof needs the vendor's models, which this build does not have: it fails instead of
// making up a score.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

public class FacePadKitAndroid {

    /** The liveness confidence of the face [crop] cut from [frame]. */
    public float detectSpoof(Bitmap frame, Bitmap crop, int mode) {
        throw new UnsupportedOperationException("The recognition kit's face models are not part of this build");
    }
}
