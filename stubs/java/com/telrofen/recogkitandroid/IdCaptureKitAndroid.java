// Stand-in for the recognition kit's com.telrofen.recogkitandroid.IdCaptureKitAndroid (the vendor's on-device
// identity document detector and classifier; the kit and its models are not served by any
// registry). Its Result carries what the kit reads on a frame. The detector itself needs the
// vendor's models, which this build does not have: detectId fails instead of making up a reading.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;
import android.graphics.Point;

public class IdCaptureKitAndroid {

    /** What the kit read on one frame. */
    public static class Result {
        /** The document's corners, null when no document was found. */
        public final Point[] quad;
        /** "front", "back" or another value when the side is unknown. */
        public final String side;
        public final float cls;
        public final float blur;
        public final float glare;
        public final float frontScore;
        public final float backScore;
        public final float idScore;
        public final float passportScore;
        public final String idType;
        public final float docAreaRatio;
        public final float iouScore;

        public Result(Point[] quad, String side, float cls, float blur, float glare, float frontScore,
                      float backScore, float idScore, float passportScore, String idType,
                      float docAreaRatio, float iouScore) {
            this.quad = quad;
            this.side = side;
            this.cls = cls;
            this.blur = blur;
            this.glare = glare;
            this.frontScore = frontScore;
            this.backScore = backScore;
            this.idScore = idScore;
            this.passportScore = passportScore;
            this.idType = idType;
            this.docAreaRatio = docAreaRatio;
            this.iouScore = iouScore;
        }
    }

    public Result detectId(Bitmap bitmap) {
        throw new UnsupportedOperationException("The recognition kit's document models are not part of this build");
    }
}
