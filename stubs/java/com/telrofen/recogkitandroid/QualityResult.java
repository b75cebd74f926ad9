// Stand-in for the recognition kit's com.telrofen.recogkitandroid.QualityResult (the vendor's selfie quality
// estimate of one face; the kit is not served by any registry).
package com.telrofen.recogkitandroid;

public class QualityResult {
    /** Whether the face is good enough for recognition. */
    public final boolean qualityPass;
    public final float qualityScore;

    public QualityResult(boolean qualityPass, float qualityScore) {
        this.qualityPass = qualityPass;
        this.qualityScore = qualityScore;
    }
}
