/*
 * Wraps another AnimatedImage and passes each interface method implemented here straight to it,
 * returning its result unchanged. A subclass can override only the calls it wants to change and
 * inherit the rest. The wrapped decoder is fixed at construction and used by every call. Frame
 * indexes, caches, memory figures and options are therefore those of the wrapped object.
 */
package animation2;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import z1.BitmapReference;

/**
 * AnimatedImage implementation that forwards all method calls to another decoder.
 */
public abstract class ForwardingAnimatedImage implements AnimatedImage {

  /**
   * Set once in the constructor without a null check, so a null delegate fails on the first
   * forwarded call.
   */
  public final AnimatedImage decoder;

  public ForwardingAnimatedImage(AnimatedImage deleget) {
    decoder = deleget;
  }


  @Override
  public void renderFrame(int i, Canvas canvas) {
    decoder.renderFrame(i, canvas);
  }

  @Override
  public boolean hasFrame(int i) {
    return decoder.hasFrame(i);
  }


  @Override
  public void dropCaches() {
    decoder.dropCaches();
  }

  @Override
  public int getFrameDelay(int i) {
    return decoder.getFrameDelay(i);
  }

  @Override
  public int getDurationMs() {
    return decoder.getDurationMs();
  }

  @Override
  public int getFrameCount() {
    return decoder.getFrameCount();
  }

  @Override
  public FrameInfo getFrameInfo(int frameNumber) {
    return decoder.getFrameInfo(frameNumber);
  }

  @Override
  public int getHeight() {
    return decoder.getHeight();
  }

  @Override
  public int getLoopCount() {
    return decoder.getLoopCount();
  }

  @Override
  public int getWidth() {
    return decoder.getWidth();
  }

  @Override
  public BitmapReference<Bitmap> getFrameBitmap(int index) {
    return decoder.getFrameBitmap(index);
  }

  @Override
  public int getFrameSize(int index) {
    return decoder.getFrameSize(index);
  }

  @Override
  public int getCacheSize() {
    return decoder.getCacheSize();
  }

  @Override
  public int getFrameOffset(int index) {
    return decoder.getFrameOffset(index);
  }

  @Override
  public int getBitmapCount() {
    return decoder.getBitmapCount();
  }

  @Override
  public int getCurrentFrame() {
    return decoder.getCurrentFrame();
  }

  @Override
  public int getMemoryUsage() {
    return decoder.getMemoryUsage();
  }

  @Override
  public AnimatedImageOptions getOptions() {
    return decoder.getOptions();
  }

  /**
   * Returns the same object as the public decoder field, which lets callers reach the wrapped
   * image past any subclass overrides.
   */
  public AnimatedImage getDelegate() {
    return decoder;
  }
}
