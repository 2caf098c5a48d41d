/*
 * Value holder for a quality level and good and final flags, equal when all three fields match.
 * MAX_QUALITY has the largest int level and both flags set, and CloseableImage returns it by
 * default.
 */
package app.image2;

public class DefaultQualityInfo implements QualityInfo {

    /**
     * Shared instance, and its fields are public and writable, so any change shows everywhere it
     * is used.
     */
    public static final QualityInfo MAX_QUALITY = new DefaultQualityInfo(Integer.MAX_VALUE, true, true);
    public int quality;
    public boolean goodQuality;
    public boolean finalQuality;

    public DefaultQualityInfo(int quality, boolean goodQuality, boolean finalQuality) {
        this.quality = quality;
        this.goodQuality = goodQuality;
        this.finalQuality = finalQuality;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DefaultQualityInfo)) {
            return false;
        }
        DefaultQualityInfo other = (DefaultQualityInfo) o;
        return ((this.quality == other.quality) && (this.goodQuality == other.goodQuality) && (this.finalQuality == other.finalQuality));
    }

    /**
     * Builds a new instance on each call; shouldCache becomes goodQuality and isFinal becomes
     * finalQuality.
     */
    public static QualityInfo of(int level, boolean shouldCache, boolean isFinal) {
        return new DefaultQualityInfo(level, shouldCache, isFinal);
    }

    public boolean isFinal() {
        return this.finalQuality;
    }

    public boolean isGoodQuality() {
        return this.goodQuality;
    }

    public int getQuality() {
        return this.quality;
    }

    @Override
    public int hashCode() {
        // Each flag XORs its own power of two into quality, so equal objects hash alike; quality
        // 5, good true, final false gives 4194309.
        return this.quality ^ (this.goodQuality ? 4194304 : 0) ^ (this.finalQuality ? 8388608 : 0);
    }
}
