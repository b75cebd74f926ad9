// Stand-in for the recognition kit's com.telrofen.recogkitandroid.SelfieFaceDetectorKit (the vendor's on-device
// selfie face detector; the kit is not served by any registry). detect runs the platform's face
// detector (android.media.FaceDetector): it finds the eyes and the head pose, not the nose tip or the
// mouth corners, which stay null.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.media.FaceDetector;

import java.util.ArrayList;
import java.util.List;

public class SelfieFaceDetectorKit {

    private static final int MAX_FACES = 4;

    /** The faces on [bitmap] whose detection confidence reaches [threshold] (0..1). */
    public List<Face> detect(Bitmap bitmap, float threshold) {
        // The platform detector reads RGB_565 frames of even width.
        int width = bitmap.getWidth() & ~1;
        Bitmap frame = Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.getHeight()).copy(Bitmap.Config.RGB_565, false);
        FaceDetector.Face[] found = new FaceDetector.Face[MAX_FACES];
        int count = new FaceDetector(frame.getWidth(), frame.getHeight(), MAX_FACES).findFaces(frame, found);
        List<Face> faces = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            FaceDetector.Face face = found[i];
            if (face == null || face.confidence() < threshold) continue;
            PointF mid = new PointF();
            face.getMidPoint(mid);
            float eyes = face.eyesDistance();
            // The box spans two eye distances around the eyes' midpoint, down to the chin.
            Face.Rect rect = new Face.Rect(mid.x - eyes, mid.y - eyes * 0.8f, eyes * 2f, eyes * 2.6f);
            // The subject's right eye is on the frame's left.
            PointF rightEye = new PointF(mid.x - eyes / 2f, mid.y);
            PointF leftEye = new PointF(mid.x + eyes / 2f, mid.y);
            faces.add(new Face(rect, face.pose(FaceDetector.Face.EULER_Y), face.pose(FaceDetector.Face.EULER_Z),
                    rightEye, leftEye, null, null, null));
        }
        return faces;
    }
}
