// Stand-in for the recognition kit's com.telrofen.recogkitandroid.FaceAttributes (what the vendor's facial
// attribute detector read on a face; the kit is not served by any registry).
package com.telrofen.recogkitandroid;

public class FaceAttributes {
    public final boolean closedEyes;
    public final boolean headwear;
    public final boolean eyeglasses;
    public final boolean mask;

    public FaceAttributes(boolean closedEyes, boolean headwear, boolean eyeglasses, boolean mask) {
        this.closedEyes = closedEyes;
        this.headwear = headwear;
        this.eyeglasses = eyeglasses;
        this.mask = mask;
    }
}
