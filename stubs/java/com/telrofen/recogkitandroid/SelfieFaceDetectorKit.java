// Stand-in for the recognition kit's com.telrofen.recogkitandroid.SelfieFaceDetectorKit (the vendor's on-device
// selfie face detector; the kit is not served by any registry). No member of it is called yet: the
// identity SDK only holds instances of it (com.telrofen.camera.analysis.face.FaceKitWrapper).
package com.telrofen.recogkitandroid;

public class SelfieFaceDetectorKit {
}
