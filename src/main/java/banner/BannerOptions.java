/*
 * Mutable holder of banner settings: playback, looping, page style, margins, corners, reveal,
 * orientation and indicator appearance. Indicator setters write into the embedded
 * IndicatorOptions, while banner-level values live in fields here. setOrientation and setReverse
 * both write the indicator's orientation, so whichever runs last wins. The setters store values as
 * given and check no ranges.
 */
package banner;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import indicator.IndicatorOptions;

@SuppressWarnings({"WeakerAccess", "unused"})
public class BannerOptions {
  // Sentinel meaning a size was not supplied. Reveal width and reveal offset start with it.
  public static final int NO_VALUE = -1000;

  public int interval;
  // Auto play defaults off here, while the attribute reader defaults it on when reading XML.
  public boolean autoPlay = false;
  public boolean smoothScroll = true;
  public boolean canLoop;
  public boolean reverse;
  public boolean autoPlayPaused;
  public int pageStyle = 0;
  public float minScale = 0.85F;
  // The default gap is 20dp, converted to pixels when the instance is created.
  public int pageMargin = com.torlalin.enviornment.utils.DensityUtils.dp2px(20);


  public int revealWidth = NO_VALUE;

  public int revealOffset = NO_VALUE;

  // Created with the options and never replaced, so callers of getIndicatorOptions share it with
  // these setters.
  public final IndicatorOptions indicatorOptions = new IndicatorOptions();

  public int getRoundCorner() {
    return roundCorner;
  }

  public int roundCorner;
  public float[] cornerRadii;
  // -1 means no current item has been set.
  public int currentItem = -1;
  public int scrollDuration;
  public int indicatorGravity;
  public boolean indicatorEnabled = true;
  public int indicatorVisibility = View.VISIBLE;
  public boolean userInputEnabled = true;
  public int orientation = ViewPager2.ORIENTATION_HORIZONTAL;
  // Null until setInsets is called.
  public Insets2 insets;

  /**
   * 指示器是否启用
   */
  public boolean isIndicatorEnabled() {
    return indicatorEnabled;
  }

  /**
   * 设置指示器是否启用
   */
  public void setIndicatorEnabled(boolean indicatorEnabled) {
    this.indicatorEnabled = indicatorEnabled;
  }

  /**
   * 获取Viewpager设置外边距的insets
   */
  public Insets2 getInsets() {
    return insets;
  }

  /**
   * 当前是否为轮播模式
   */
  public boolean isAutoPlay() {
    return autoPlay;
  }

  public boolean isSmoothScroll() {
    return smoothScroll;
  }

  public void setSmoothScroll(boolean smoothScroll) {
    this.smoothScroll = smoothScroll;
  }

  public void setAutoPlay(boolean autoPlay) {
    this.autoPlay = autoPlay;
  }

  /**
   * 是否支持无限循环
   */
  public boolean isCanLoop() {
    return canLoop;
  }

  /**
   * 设置是否支持无限循环
   */
  public void setCanLoop(boolean canLoop) {
    this.canLoop = canLoop;
  }

  public boolean isAutoPlayPaused() {
    return autoPlayPaused;
  }

  public void setAutoPlayPaused(boolean autoPlayPaused) {
    this.autoPlayPaused = autoPlayPaused;
  }

  /**
   * 设置指示器位置
   */
  public void setIndicatorGravity(int gravity) {
    indicatorGravity = gravity;
  }

  /**
   * 设置ViewPager的insets
   */
  public void setInsets(int top, int left, int bottom, int right) {
    // Arguments arrive as top, left, bottom, right, but the constructor takes left, top, bottom,
    // right, so they are reordered here. For example, setInsets(1, 2, 3, 4) gives left 2, top 1,
    // bottom 3, right 4.
    insets = new Insets2(left, top, bottom, right);
  }

  /**
   * 设置指示器是否显示
   */
  public void setIndicatorVisibility(int visibility) {
    indicatorVisibility = visibility;
  }

  /**
   * 设置指示器两个点之间的距离
   */
  public void setIndicatorSpacing(int indicatorSpacing) {
    indicatorOptions.spacing = indicatorSpacing;
  }

  /**
   * 设置指示器类型
   */
  public void setIndicatorStyle(int style) {
    indicatorOptions.style = style;
  }

  /**
   * 设置指示器 滑动模式
   */
  public void setIndicatorSlideMode(int mode) {
    indicatorOptions.slideMode = mode;
  }

  public int getIndicatorStyle() {
    return indicatorOptions.style;
  }

  public int getIndicatorSlideMode() {
    return indicatorOptions.slideMode;
  }

  public int getIndicatorVisibility() {
    return indicatorVisibility;
  }


  /**
   * 获取指示器位置
   */
  public int getIndicatorGravity() {
    return indicatorGravity;
  }

  /**
   * @param animDuration 设置页面滚动的时间
   */
  public void setScrollDuration(int animDuration) {
    this.scrollDuration = animDuration;
  }

  /**
   * 获取页面滚动的时间
   */
  public int getScrollDuration() {
    return scrollDuration;
  }

  /**
   * 设置页面切换间隔时间
   */
  public void setInterval(int interval) {
    this.interval = interval;
  }

  /**
   * 获取页面切换间隔时间
   */
  public int getInterval() {
    return interval;
  }

  /**
   * 设置页面滑动的方向
   */
  public void setOrientation(@ViewPager2.Orientation int orientation) {
    this.orientation = orientation;
    // Also copies the orientation into the indicator options; a later setReverse call overwrites
    // that copy.
    indicatorOptions.orientation = orientation;
  }

  /**
   * 获取ViewPager2 方向
   */
  public int getOrientation() {
    return orientation;
  }

  /**
   * 设置当前item位置
   */
  public void setCurrentItem(int currentItem) {
    this.currentItem = currentItem;
  }

  /**
   * 设置指示器尺寸
   */
  public void setIndicatorSize(int width, int height) {
    // The same values are read back, cast to int, by getIndicatorWidth (width) and
    // getIndicatorSize (height).
    indicatorOptions.sliderWidth = width;
    indicatorOptions.sliderHeight = height;
  }

  public int getCurrentItem() {
    return currentItem;
  }

  /**
   * @param pageMargin 设置 page margin 单位px
   */
  public void setPageMargin(int pageMargin) {
    this.pageMargin = pageMargin;
  }

  public float getMinScale() {
    return minScale;
  }

  /**
   * 设置页面缩小比例
   */
  public void setMinScale(float minScale) {
    this.minScale = minScale;
  }

  /**
   * 返回页面间隙，单位px
   */
  public int getPageMargin() {
    return pageMargin;
  }

  /**
   * 设置页面样式
   */
  public void setPageStyle(int pageStyle) {
    this.pageStyle = pageStyle;
  }

  public int getPageStyle() {
    return pageStyle;
  }

  /**
   * 设置页面露出的宽度
   */
  public void setRevealWidth(int revealWidth) {
    this.revealWidth = revealWidth;
  }
  /**
   * 设置圆角弧度
   */
  public void setRoundCorner(int roundCorner) {
    this.roundCorner = roundCorner;
  }

  /**
   * 设置四个圆角的弧度
   */
  public void setCornerRadii(int topLeftRadius, int topRightRadius, int bottomLeftRadius,
                             int bottomRightRadius) {
    // Expands four radii into eight values, an equal pair per corner, in the order top-left,
    // top-right, bottom-right, bottom-left. The parameters list bottom-left before bottom-right,
    // so those two swap here. For example, (1, 2, 3, 4) gives [1, 1, 2, 2, 4, 4, 3, 3].
    cornerRadii = new float[8];
    cornerRadii[0] = cornerRadii[1] = topLeftRadius;
    cornerRadii[2] = cornerRadii[3] = topRightRadius;
    cornerRadii[4] = cornerRadii[5] = bottomRightRadius;
    cornerRadii[6] = cornerRadii[7] = bottomLeftRadius;
  }

  public int getRevealWidth() {
    return revealWidth;
  }

  public float[] getCornerRadii() {
    // Null until setCornerRadii is called. The stored array itself is returned, so writing to it
    // changes these options.
    return cornerRadii;
  }

  /**
   * 设置页面露出的偏移量
   */
  public void setRevealOffset(int revealOffset) {
    this.revealOffset = revealOffset;
  }

  public int getRevealOffset() {
    return revealOffset;
  }

  /**
   * @param reverse 设置页面滚动 从右向左还是从左向右
   */
  public void setReverse(boolean reverse) {
    // Turning reverse off resets the indicator orientation to horizontal even if setOrientation
    // chose vertical. The banner's own orientation field is left unchanged.
    this.reverse = reverse;
    // 3 marks the reversed orientation for the indicator
    indicatorOptions.orientation = reverse ? 3 : ViewPager2.ORIENTATION_HORIZONTAL;
  }

  public boolean isReverse() {
    return reverse;
  }


  /**
   * 滚动指示器回到初始位置
   */
  public void resetIndicatorScroll() {
    // Puts the indicator back at position 0 with no partial offset.
    indicatorOptions.currentPosition = 0;
    indicatorOptions.positionOffset = 0;

  }

  public int getIndicatorWidth() {
    return (int) indicatorOptions.sliderWidth;
  }

  // Despite its name, returns the slider height cast to int.
  public int getIndicatorSize() {
    return (int) indicatorOptions.sliderHeight;
  }

  /**
   * 设置指示点半径
   */
  public void setIndicatorRadius(float mRadius) {
    indicatorOptions.radius = mRadius;
  }

  /**
   * 获取指示点半径
   */
  public float getIndicatorRadius() {
    return indicatorOptions.radius;
  }

  /**
   * 获取点的缩放比例
   */
  public float getIndicatorScale() {
    // Delegates to the indicator options' own scale calculation.
    return indicatorOptions.getScale();
  }

  /**
   * 设置指示器颜色
   */
  public void setIndicatorColors(int normalColor, int checkedColor) {
    indicatorOptions.normalColor = normalColor;
    indicatorOptions.checkedColor = checkedColor;
  }

  public int getIndicatorCheckedColor() {
    return indicatorOptions.checkedColor;
  }

  public int getIndicatorNormalColor() {
    return indicatorOptions.normalColor;
  }

  public IndicatorOptions getIndicatorOptions() {
    return indicatorOptions;
  }

  public void setIndicatorAutoHide(boolean autoHide) {
    indicatorOptions.autoHide = autoHide;
  }

  public boolean isUserInputEnabled() {
    return userInputEnabled;
  }

  public void setUserInputEnabled(boolean userInputEnabled) {
    this.userInputEnabled = userInputEnabled;
  }

  // Immutable set of four insets, stored in the order left, top, bottom, right.
  public static class Insets2 {
    public final int left;
    public final int top;
    public final int bottom;
    public final int right;

    public Insets2(int left, int top, int bottom, int right) {
      this.left = left;
      this.top = top;
      this.bottom = bottom;
      this.right = right;
    }

    public int getRight() {
      return right;
    }

    public int getTop() {
      return top;
    }

    public int getLeft() {
      return left;
    }

    public int getBottom() {
      return bottom;
    }
  }
}
