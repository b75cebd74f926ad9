// Stand-in for the recognition kit's com.telrofen.recogkitandroid.IdFaceDetectorKit (the vendor's on-device
// detector of the portrait on an identity document; the kit and its models are not served by any
// registry). The SDK only names it as the detector IdFaceOptions hands out; no member of it is
// called in this tree, so it declares none.
package com.telrofen.recogkitandroid;

public class IdFaceDetectorKit {
}
