package app.imagedecode;

import java.util.Locale;

import javax.annotation.Nullable;

import com.facebook.common.internal.Preconditions;

/**
 * 定义解码时调整图片大小的参数.
 */
public class ResizeOptions {

  /**
   * Float division gives about 0.667; written as 2 / 3 with ints it would be 0.
   */
  public static final float DEFAULT_RATIO = 2.0f / 3;

  /**
   * 目标宽度（像素）
   */
  public final int width;

  /**
   * 目标高度（像素）
   */
  public final int height;

  /**
   * 调整大小的最大边界。
   */
  public final float maxBound;

  /**
   * 比率，默认是DEFAULT_RATIO
   */
  public final float ratio;


  /**
   * A simplified constructor that sets {@link #maxBound} to 2048.
   *
   * @param width the desired width (in pixels)
   * @param height the desired height (in pixels)
   */
  public ResizeOptions(int width, int height) {
    // Default maxBound is 2048; ratio then defaults to DEFAULT_RATIO.
    this(width, height, 2048.0F);
  }

  /**
   * A simplified constructor that sets {@link #ratio} to {@value DEFAULT_RATIO}.
   *
   * @param width the desired width (in pixels)
   * @param height the desired height (in pixels)
   * @param maxBound maximum bound for the resized image
   */
  public ResizeOptions(int width, int height, float maxBound) {
    this(width, height, maxBound, DEFAULT_RATIO);
  }

  /**
   * Constructs an immutable ResizeOptions.
   *
   * @param width the desired width (in pixels)
   * @param height the desired height (in pixels)
   * @param maxBound maximum bound for the resized image
   * @param ratio the ratio
   */
  public ResizeOptions(int width, int height, float maxBound, float ratio) {
    Preconditions.checkArgument(width > 0);
    Preconditions.checkArgument(height > 0);
    this.width = width;
    this.height = height;
    this.maxBound = maxBound;
    this.ratio = ratio;
  }

  @Nullable
  public static ResizeOptions of(int width, int height) {
    // Returns null instead of constructing when either side is not positive, so callers must
    // handle null.
    return width > 0 && height > 0 ? new ResizeOptions(width, height) : null;
  }

  @Nullable
  public static ResizeOptions ofSquare(int size) {
    return  size > 0 ? new ResizeOptions(size, size) : null;
  }

  @Override
  public int hashCode() {
    // Only width and height take part, matching equals; maxBound and ratio are ignored. Example:
    // 100x50 gives 31 * 131 + 50 = 4111.
    return 31 * (31 + this.width) + this.height;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    if (!(obj instanceof ResizeOptions)) {
      return false;
    }

    ResizeOptions that = (ResizeOptions)obj;
    return this.width == that.width && this.height == that.height;
  }

  @Override
  public String toString() {
    // A null Locale applies no localization, so 100 by 50 always prints as "100x50".
    return String.format((Locale) null, "%dx%d", width, height);
  }
}
