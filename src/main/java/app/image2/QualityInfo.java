/*
 * A quality level plus good and final flags; DefaultQualityInfo implements it.
 */
package app.image2;

public interface QualityInfo {
    boolean isFinal();

    boolean isGoodQuality();

    int getQuality();
}
