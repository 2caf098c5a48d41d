package indicator;

/**
 * Indicator settings of a banner: BannerOptions writes the fields directly and hands the object to
 * the indicator view.
 */
public class IndicatorOptions {

    public int orientation;
    public int style;
    public int slideMode;
    public int normalColor;
    public int checkedColor;
    public float spacing;
    public float radius;
    public float sliderWidth;
    public float sliderHeight;
    /** Size of the checked dot relative to a normal one. */
    public float scale = 1f;
    public int currentPosition;
    public float positionOffset;
    public boolean autoHide;

    public float getScale() {
        return scale;
    }
}
