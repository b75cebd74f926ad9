// Stand-in for the recognition kit's com.telrofen.recogkitandroid.Face (one face that the vendor's selfie
// face detector found on a frame; the kit is not served by any registry): its box, head pose and
// landmark points, each point null when the detector did not find it.
package com.telrofen.recogkitandroid;

import android.graphics.PointF;

public class Face {

    /** The face's box on the frame, in pixels. */
    public static class Rect {
        public final float x;
        public final float y;
        public final float width;
        public final float height;

        public Rect(float x, float y, float width, float height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    public final Rect rect;
    /** Head turn left/right and tilt, in degrees. */
    public final float yaw;
    public final float roll;
    public final PointF rightEye;
    public final PointF leftEye;
    public final PointF rightMouthCorner;
    public final PointF leftMouthCorner;
    public final PointF noseTip;

    public Face(Rect rect, float yaw, float roll, PointF rightEye, PointF leftEye,
                PointF rightMouthCorner, PointF leftMouthCorner, PointF noseTip) {
        this.rect = rect;
        this.yaw = yaw;
        this.roll = roll;
        this.rightEye = rightEye;
        this.leftEye = leftEye;
        this.rightMouthCorner = rightMouthCorner;
        this.leftMouthCorner = leftMouthCorner;
        this.noseTip = noseTip;
    }
}
