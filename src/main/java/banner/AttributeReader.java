/*
 * Reads the banner's XML attributes and copies them, with defaults, into the BannerOptions passed
 * to the constructor. readAttributes obtains a TypedArray, passes it to the behavior reader and
 * then to the indicator reader, and recycles it at the end. Both readers only write through
 * setters on that config, so the caller sees the results through its own reference.
 */
package banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.R;

public class AttributeReader {

  /**
   * The options object that both readers write to. It is the same instance the caller handed in,
   * not a copy.
   */
  public final BannerOptions config;

  public AttributeReader(BannerOptions config) {
    this.config = config;
  }

  public void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
    // With no attribute set nothing is read, and the config keeps whatever values it already had.
    if (attrs != null) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerViewPager);
      applyBehaviorAttributes(typedArray);
      applyIndicatorAttributes(typedArray);
      // Recycling happens only after both readers finish, because a TypedArray must not be used
      // once it is returned to the pool.
      typedArray.recycle();
    }
  }

  public final void applyBehaviorAttributes(TypedArray typedArray) {
    // Interval defaults to 3000, and auto play and looping default to true. The other behavior
    // values default to 0, except reveal width.
    int interval = typedArray.getInteger(R.styleable.BannerViewPager_bvp_interval, 3000);
    boolean autoPlay = typedArray.getBoolean(R.styleable.BannerViewPager_bvp_auto_play, true);
    boolean canLoop = typedArray.getBoolean(R.styleable.BannerViewPager_bvp_can_loop, true);
    // Dimensions come back as float pixels and are truncated toward zero, so 20.7px becomes 20.
    int pageMargin = (int) typedArray.getDimension(R.styleable.BannerViewPager_bvp_page_margin, 0);
    int roundCorner = (int) typedArray.getDimension(R.styleable.BannerViewPager_bvp_round_corner, 0);
    int revealWidth =
        (int) typedArray.getDimension(R.styleable.BannerViewPager_bvp_reveal_width, BannerOptions.NO_VALUE);
    int pageStyle = typedArray.getInt(R.styleable.BannerViewPager_bvp_page_style, 0);
    int scrollDuration = typedArray.getInt(R.styleable.BannerViewPager_bvp_scroll_duration, 0);
    config.setInterval(interval);
    config.setAutoPlay(autoPlay);
    config.setCanLoop(canLoop);
    config.setPageMargin(pageMargin);
    config.setRoundCorner(roundCorner);
    config.setRevealWidth(revealWidth);
    // The reveal offset is seeded from the reveal width, so both hold NO_VALUE when the attribute
    // is absent.
    config.setRevealOffset(revealWidth);
    config.setPageStyle(pageStyle);
    config.setScrollDuration(scrollDuration);
  }

  public final void applyIndicatorAttributes(TypedArray typedArray) {
    int checkedColor =
        typedArray.getColor(R.styleable.BannerViewPager_bvp_indicator_checked_color, Color.parseColor("#8C18171C"));
    int normalColor =
        typedArray.getColor(R.styleable.BannerViewPager_bvp_indicator_normal_color, Color.parseColor("#8C6C6D72"));
    // The default radius is 8dp, converted to pixels by the density helper.
    int radius = (int) typedArray.getDimension(R.styleable.BannerViewPager_bvp_indicator_radius, com.torlalin.enviornment.utils.DensityUtils.dp2px(8));
    int gravity = typedArray.getInt(R.styleable.BannerViewPager_bvp_indicator_gravity, 0);
    int style = typedArray.getInt(R.styleable.BannerViewPager_bvp_indicator_style, 0);
    int slideMode = typedArray.getInt(R.styleable.BannerViewPager_bvp_indicator_slide_mode, 0);
    int indicatorVisibility = typedArray.getInt(R.styleable.BannerViewPager_bvp_indicator_visibility, View.VISIBLE);
    // Colors are passed normal first, then checked, which matches the setter's parameter order
    // rather than the order they were read.
    config.setIndicatorColors(normalColor, checkedColor);
    // One radius value sets the indicator's width and height, its dot radius, and half of it sets
    // the spacing. For example, a 24px radius gives 12px spacing, and for odd values the integer
    // division drops the remainder.
    config.setIndicatorSize(radius, radius);
    config.setIndicatorGravity(gravity);
    config.setIndicatorStyle(style);
    config.setIndicatorSlideMode(slideMode);
    config.setIndicatorVisibility(indicatorVisibility);
    config.setIndicatorRadius(radius);
    config.setIndicatorSpacing(radius / 2);
  }
}
