/*
 * Width, height and quality of an image, implemented by CloseableImage.
 */
package app.image2;

public interface ImageInfo {

    public abstract int getWidth();

    public abstract int getHeight();

    QualityInfo getQualityInfo();
}
