/*
 * Owns the banner options and combines ViewPager2 page transformers into one
 * CompositePageTransformer. The constructor creates the options and hands that same instance to
 * the attribute reader, so initAttributes fills the options this controller exposes. The
 * page-style transformer and the margin transformer are each kept in a field. Applying a new one
 * first removes the previous one, so the composite holds at most one of each beside any
 * transformers added directly.
 */
package banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.transform.OverlapPageTransformer;
import com.zhpan.bannerview.transform.ScaleInTransformer;

public class BannerController {

  public final AttributeReader attributeReader;
  public BannerOptions options;
  public final CompositePageTransformer transformers;
  public ViewPager2.PageTransformer pageTransformer;
  public MarginPageTransformer marginTransformer;

  /**
   * Recreates the options if the field was cleared. A recreated instance is no longer the one the
   * attribute reader writes to.
   */
  public BannerOptions getOptions() {
    if (options == null) {
      options = new BannerOptions();
    }
    return options;
  }

  public BannerController() {
    options = new BannerOptions();
    attributeReader = new AttributeReader(options);
    transformers = new CompositePageTransformer();
  }

  /**
   * Only stores the value. updatePageMargin must be called afterwards for the margin transformer
   * to use it.
   */
  public void setPageMargin(int pageMargin) {
    options.setPageMargin(pageMargin);
  }

  public CompositePageTransformer getTransformers() {
    return transformers;
  }

  public void removeCurrentPageTransformer() {
    if (pageTransformer != null) {
      transformers.removeTransformer(pageTransformer);
    }
  }

  /**
   * Multi-page mode uses an overlap transformer along the current orientation, and single-page
   * mode uses a scale-in transformer. Either one replaces the previous style transformer in the
   * composite.
   */
  public void applyPageStyle(boolean isMultiPage, float scale) {
    removeCurrentPageTransformer();
    if (isMultiPage) {
      pageTransformer = new OverlapPageTransformer(options.getOrientation(), scale, 0, 1, 0);
    } else {
      pageTransformer = new ScaleInTransformer(scale);
    }
    transformers.addTransformer(pageTransformer);
  }

  public void addPageTransformer(@NonNull ViewPager2.PageTransformer transformer) {
    transformers.addTransformer(transformer);
  }

  public void removePageTransformer(@NonNull ViewPager2.PageTransformer transformer) {
    transformers.removeTransformer(transformer);
  }

  public void initAttributes(Context context, AttributeSet attrs) {
    attributeReader.readAttributes(context, attrs);
  }

  public void removeMarginTransformer() {
    if (marginTransformer != null) {
      transformers.removeTransformer(marginTransformer);
    }
  }

  /**
   * Builds a fresh margin transformer from the stored margin and replaces any earlier one, so
   * repeated calls do not stack margins.
   */
  public void updatePageMargin() {
    removeMarginTransformer();
    marginTransformer = new MarginPageTransformer(options.getPageMargin());
    transformers.addTransformer(marginTransformer);
  }
}
