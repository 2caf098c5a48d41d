/*
 * Chainable holder of image decoding settings for Fresco's ImageDecodeOptions. Each setter writes
 * one public field and returns the same builder, so calls can be chained. copyFrom loads most
 * values from an existing options object. build hands the builder itself to the ImageDecodeOptions
 * constructor.
 */
package app.imagedecode;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.common.ImageDecodeOptions;

import javax.annotation.Nullable;

/**
 * 创建 {@link ImageDecodeOptions} 的构建器.
 *
 * <p>
 *   <pre>
 * new ImageDecodeOptionsBuilder()
 * .setDecodePreviewFrame(true)
 * .build()
 *   </pre>
 * </p>
 *
 * <p>
 * setter方法是链式的。
 * </p>
 */
public class ImageDecodeOptionsBuilder {

  /** 是否解码预览帧 */
  public boolean decodePreviewFrame;

  /** 是否使用最后的帧进行预览 */
  public boolean useLastFrameForPreview;

  /** 是否解码所有帧 */
  public boolean decodeAllFrames;

  /** 是否强制作为静态图片解码 */
  public boolean forceStaticImage;

  /**
   * 默认100.
   */
  public int maxBitmapDimension = 100;

  /** 解码器生成未压缩位图的配置。 */
  public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

  /** 可选的自定义转换 */
  @Nullable public d3.c_2 customTransformation;

  /**
   * A new builder starts with every flag false, maxBitmapDimension at 100, ARGB_8888 and no custom
   * transformation.
   */
  public ImageDecodeOptionsBuilder() {

  }

  /** 使用用户提供的选项复制. */
  public ImageDecodeOptionsBuilder copyFrom(ImageDecodeOptions imageDecodeOptions) {
    // Only five settings are copied. maxBitmapDimension and customTransformation keep whatever
    // this builder already holds, so after copyFrom on a fresh builder the dimension is still 100.
    decodePreviewFrame = imageDecodeOptions.decodePreviewFrame;
    useLastFrameForPreview = imageDecodeOptions.useLastFrameForPreview;
    decodeAllFrames = imageDecodeOptions.decodeAllFrames;
    forceStaticImage = imageDecodeOptions.forceStaticImage;
    bitmapConfig = imageDecodeOptions.bitmapConfig;
    return this;
  }

  /** 创建imageDecodeOptions. */
  public ImageDecodeOptions build() {
    // The builder itself is passed in, not a snapshot of it. The builder remains usable and can be
    // changed and built again.
    return new ImageDecodeOptions(this);
  }

  /** 获取解码器生成未压缩位图的配置。 */
  public Bitmap.Config getBitmapConfig() {
    return bitmapConfig;
  }

  /** 获取用户提供的自定义转换 */
  @Nullable
  public d3.c_2 getCustomTransformation() {
    return customTransformation;
  }

  /** 检查图片解码器是否应该解码所有帧 */
  public boolean getDecodeAllFrames() {
    return decodeAllFrames;
  }

  /** 检查图片解码器是否应该使用图片的预览 */
  public boolean getDecodePreviewFrame() {
    return decodePreviewFrame;
  }

  /** 检查是否强制帧去表示成静态图片 */
  public boolean getForceStaticImage() {
    return forceStaticImage;
  }

  /** 获取maxBitmapDimension的值. */
  public int getMaxBitmapDimension() {
    return maxBitmapDimension;
  }

  /** 检查是否使用最后的帧作为一个预览 */
  public boolean getUseLastFrameForPreview() {
    return useLastFrameForPreview;
  }

  /**
   * 设置解码器生成未压缩位图的颜色格式
   */
  public ImageDecodeOptionsBuilder setBitmapConfig(Bitmap.Config bitmapConfig) {
    // Any value is stored as given, including null, with no check.
    this.bitmapConfig = bitmapConfig;
    return this;
  }

  /**
   * 设置自定义的转换。
   */
  public ImageDecodeOptionsBuilder setCustomTransformation(@Nullable d3.c_2 transformation) {
    // Passing null removes a previously set transformation.
    this.customTransformation = transformation;
    return this;
  }

  /**
   * true，让动画图片解码所有帧
   */
  public ImageDecodeOptionsBuilder setDecodeAllFrames(boolean decodeAllFrames) {
    this.decodeAllFrames = decodeAllFrames;
    return this;
  }

  /**
   * true, 让图片解码使用预览帧.
   */
  public ImageDecodeOptionsBuilder setDecodePreviewFrame(boolean decodePreviewFrame) {
    this.decodePreviewFrame = decodePreviewFrame;
    return this;
  }

  /**
   * 给定true, 解码图片强制图片为一个静态图片.
   */
  public ImageDecodeOptionsBuilder setForceStaticImage(boolean forceStaticImage) {
    this.forceStaticImage = forceStaticImage;
    return this;
  }

  /**
   * 设置maxBitmapDimension的值
   * @param maxBitmapDimension 默认100.
   */
  public ImageDecodeOptionsBuilder setMaxBitmapDimension(int maxBitmapDimension) {
    // The value is stored without a range check, so zero or negative numbers are kept as they are.
    this.maxBitmapDimension = maxBitmapDimension;
    return this;
  }

  /**
   * true,让动画帧使用最后的帧作为预览
   */
  public ImageDecodeOptionsBuilder setUseLastFrameForPreview(boolean useLastFrameForPreview) {
    this.useLastFrameForPreview = useLastFrameForPreview;
    return this;
  }
}
