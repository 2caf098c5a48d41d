/*
 * Blurs Android bitmaps in three ways: a software stack blur that rewrites a bitmap's pixels, a
 * RenderScript blur that first shrinks the image and returns the blurred smaller bitmap, and a
 * RenderScript blur with a fixed radius copied back into the given bitmap. blur only forwards to
 * blurScaled with DEFAULT_SCALE. Each RenderScript path creates and destroys its own RenderScript
 * context per call, so no state is shared between calls.
 */
package com.torlalin.enviornment.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * At its core, this class provides the functionality of transforming a bitmap image
 * into a blurred version of the same bitmap image.
 */
public class BitmapBlur {

  /**
   * Fraction of each side kept by blur before blurring; 0.05 turns a 1000x800 bitmap into a 50x40
   * one, so a given radius covers far more of the original image.
   */
  public static final float DEFAULT_SCALE = 0.05f;

  /**
   * Stack blur done in software: a horizontal pass into per-channel buffers, then a
   * vertical pass written back into the bitmap. Alpha is kept as it was.
   */
  public static void stackBlur(final Bitmap bitmap, final int radius) {
    if (radius < 1) {
      return;
    }
    final int canvasWidth = bitmap.getWidth();
    final int canvasHeight = bitmap.getHeight();
    final int canvasArea = canvasWidth * canvasHeight;
    final int[] pixels = new int[canvasArea];
    bitmap.getPixels(pixels, 0, canvasWidth, 0, 0, canvasWidth, canvasHeight);
    final int maxPixelIndex = canvasWidth - 1;
    final int maxTransverseIndex = canvasHeight - 1;
    final int windowSize = radius + radius + 1;
    final int[] redPixelData = new int[canvasArea];
    final int[] greenPixelData = new int[canvasArea];
    final int[] bluePixelData = new int[canvasArea];
    final int[] vMin = new int[Math.max(canvasWidth, canvasHeight)];
    // Lookup table that replaces division: the triangular weights radius+1-|i| sum to divisor
    // squared, e.g. radius 2 gives weights 1,2,3,2,1 summing to 9, so dv has 256*9 entries and
    // dv[s] = s/9; a window of all 255 sums to 2295, which maps back to 255.
    final int divisor = (windowSize + 1) >> 1;
    final int divSize = divisor * divisor;
    final int dvSize = 256 * divSize;
    final int[] dv = new int[dvSize];
    for (int i = 0; i < dvSize; ++i) {
      dv[i] = i / divSize;
    }
    // Ring buffer of the RGB values of the windowSize pixels in the current window, indexed
    // through stackpointer modulo windowSize and reused for every row and column.
    final int[][] rgb = new int[windowSize][3];
    int pixelIndex;
    final int radiusPlusOne = radius + 1;
    pixelIndex = 0;
    int yMultiplier = 0;
    for (int y = 0; y < canvasHeight; ++y) {
      int rSum;
      int gSum;
      int bSum;
      rSum = gSum = bSum = 0;
      int rOutSum;
      int gOutSum;
      int bOutSum;
      rOutSum = gOutSum = bOutSum = 0;
      int rInSum;
      int gInSum;
      int bInSum;
      rInSum = gInSum = bInSum = 0;
      // Seeds the window centred on x = 0: offsets outside the row are clamped to the first or
      // last pixel, so edges repeat their border colour; outSum holds the centre and left half,
      // inSum the right half.
      for (int rawHighestXIndex = -radius; rawHighestXIndex <= radius; ++rawHighestXIndex) {
        final int highestXIndex = maxPixelIndex;
        final int xIndex;
        xIndex = pixelIndex + Math.min(highestXIndex, Math.max(rawHighestXIndex, 0));
        final int[] rgbData = rgb[rawHighestXIndex + radius];
        final int pixel = pixels[xIndex];
        final int redColour = (pixel & 16711680) >> 16;
        rgbData[0] = redColour;
        final int greenColour = (pixel & 65280) >> 8;
        rgbData[1] = greenColour;
        final int blueColour = pixel & 255;
        rgbData[2] = blueColour;
        final int rbs = radiusPlusOne - Math.abs(rawHighestXIndex);
        rSum += rgbData[0] * rbs;
        gSum += rgbData[1] * rbs;
        bSum += rgbData[2] * rbs;
        if (rawHighestXIndex > 0) {
          rInSum += rgbData[0];
          gInSum += rgbData[1];
          bInSum += rgbData[2];
        } else {
          rOutSum += rgbData[0];
          gOutSum += rgbData[1];
          bOutSum += rgbData[2];
        }
      }
      int stackpointer = radius;
      // Slides one pixel right per step: subtracting outSum drops one weight from each left-side
      // pixel, the oldest pixel leaves outSum, the pixel radius+1 ahead enters inSum and adding
      // inSum raises each right-side weight, then the new centre moves from inSum to outSum.
      for (int xIndex = 0; xIndex < canvasWidth; ++xIndex) {
        redPixelData[pixelIndex] = dv[rSum];
        greenPixelData[pixelIndex] = dv[gSum];
        bluePixelData[pixelIndex] = dv[bSum];
        rSum -= rOutSum;
        gSum -= gOutSum;
        bSum -= bOutSum;
        final int stackStart = stackpointer - radius + windowSize;
        final int[] rgbData = rgb[stackStart % windowSize];
        rOutSum -= rgbData[0];
        gOutSum -= rgbData[1];
        bOutSum -= rgbData[2];
        // vMin depends only on x, so it is filled on the first row and reused; the incoming column
        // is clamped to the last one.
        if (y == 0) {
          vMin[xIndex] = Math.min(xIndex + radius + 1, maxPixelIndex);
        }
        final int pixelVMinIndex = yMultiplier + vMin[xIndex];
        final int pixel = pixels[pixelVMinIndex];
        rgbData[0] = (pixel & 16711680) >> 16;
        rgbData[1] = (pixel & 65280) >> 8;
        rgbData[2] = pixel & 255;
        rInSum += rgbData[0];
        gInSum += rgbData[1];
        bInSum += rgbData[2];
        rSum += rInSum;
        gSum += gInSum;
        bSum += bInSum;
        stackpointer = (stackpointer + 1) % windowSize;
        final int[] stackpointerData = rgb[stackpointer % windowSize];
        rOutSum += stackpointerData[0];
        gOutSum += stackpointerData[1];
        bOutSum += stackpointerData[2];
        rInSum -= stackpointerData[0];
        gInSum -= stackpointerData[1];
        bInSum -= stackpointerData[2];
        ++pixelIndex;
      }
      yMultiplier += canvasWidth;
    }
    for (int x = 0; x < canvasWidth; ++x) {
      int rInSum = 0;
      int gInSum = 0;
      int bInSum = 0;
      int rOutSum;
      int gOutSum;
      int bOutSum;
      rOutSum = gOutSum = bOutSum = 0;
      // Starts radius rows above the top; Math.max clamps those rows to row 0.
      pixelIndex = -radius * canvasWidth;
      int rSum;
      int gSum;
      int bSum;
      rSum = gSum = bSum = 0;
      for (int i = -radius; i <= radius; ++i) {
        final int yIndex = Math.max(0, pixelIndex) + x;
        final int[] rgbData = rgb[i + radius];
        rgbData[0] = redPixelData[yIndex];
        rgbData[1] = greenPixelData[yIndex];
        rgbData[2] = bluePixelData[yIndex];
        final int rbs = radiusPlusOne - Math.abs(i);
        rSum += redPixelData[yIndex] * rbs;
        gSum += greenPixelData[yIndex] * rbs;
        bSum += bluePixelData[yIndex] * rbs;
        if (i > 0) {
          rInSum += rgbData[0];
          gInSum += rgbData[1];
          bInSum += rgbData[2];
        } else {
          rOutSum += rgbData[0];
          gOutSum += rgbData[1];
          bOutSum += rgbData[2];
        }
        // Stops advancing at the last row, so for bitmaps shorter than the window the bottom row
        // repeats.
        if (i < maxTransverseIndex) {
          pixelIndex += canvasWidth;
        }
      }
      int stackpointer = radius;
      int yIndex = x;
      for (int y = 0; y < canvasHeight; ++y) {
        // Keeps the original alpha byte and replaces RGB with the averaged sums.
        pixels[yIndex] =
            (0xff000000 & pixels[yIndex]) | (dv[rSum] << 16) | (dv[gSum] << 8) | dv[bSum];
        rSum -= rOutSum;
        gSum -= gOutSum;
        bSum -= bOutSum;
        final int stackStart = stackpointer - radius + windowSize;
        int[] rgbData = rgb[stackStart % windowSize];
        rOutSum -= rgbData[0];
        gOutSum -= rgbData[1];
        bOutSum -= rgbData[2];
        if (x == 0) {
          // In this pass vMin holds the row offset (row times width) of the incoming pixel,
          // computed on the first column and reused.
          vMin[y] = Math.min(y + radiusPlusOne, maxTransverseIndex) * canvasWidth;
        }
        final int pixelIndexWidth = x + vMin[y];
        rgbData[0] = redPixelData[pixelIndexWidth];
        rgbData[1] = greenPixelData[pixelIndexWidth];
        rgbData[2] = bluePixelData[pixelIndexWidth];
        rInSum += rgbData[0];
        gInSum += rgbData[1];
        bInSum += rgbData[2];
        rSum += rInSum;
        gSum += gInSum;
        bSum += bInSum;
        stackpointer = (stackpointer + 1) % windowSize;
        rgbData = rgb[stackpointer];
        rOutSum += rgbData[0];
        gOutSum += rgbData[1];
        bOutSum += rgbData[2];
        rInSum -= rgbData[0];
        gInSum -= rgbData[1];
        bInSum -= rgbData[2];

        yIndex += canvasWidth;
      }
    }
    // setPixels needs a mutable bitmap; Android throws IllegalStateException otherwise.
    bitmap.setPixels(pixels, 0, canvasWidth, 0, 0, canvasWidth, canvasHeight);
  }

  /**
   * Shrinks the bitmap by blurScale (each side rounded), blurs it on RenderScript and returns it
   * at the shrunken size. ScriptIntrinsicBlur accepts radii above 0 up to 25, and a scale that
   * rounds a side to 0 makes createScaledBitmap throw.
   */
  public static Bitmap blurScaled(Context context, Bitmap originalBitmap, float blurRadius, float blurScale) {
    System.currentTimeMillis();

    final Bitmap scaledBitmap = Bitmap.createScaledBitmap(
        originalBitmap,
        Math.round(originalBitmap.getWidth() * blurScale),
        Math.round(originalBitmap.getHeight() * blurScale),
        false
    );
    final Bitmap result = Bitmap.createBitmap(scaledBitmap);
    RenderScript rs = RenderScript.create(context);

    ScriptIntrinsicBlur blurIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

    Allocation tmpIn = Allocation.createFromBitmap(rs, scaledBitmap);
    Allocation tmpOut = Allocation.createFromBitmap(rs, result);

    blurIntrinsic.setRadius(blurRadius);
    blurIntrinsic.setInput(tmpIn);
    blurIntrinsic.forEach(tmpOut);
    // The blurred data must be copied out before the allocations and context are destroyed, since
    // destroyed objects can no longer be used.
    tmpOut.copyTo(result);
    tmpIn.destroy();
    tmpOut.destroy();
    blurIntrinsic.destroy();
    rs.destroy();

    System.currentTimeMillis();

    return result;
  }

  /**
   * Blurs with a fixed radius of 20 and writes the pixels back into the same bitmap, which must be
   * mutable and keeps its size.
   */
  public static void blurInPlace(final Bitmap bitmap, final Context context) {
    // Drawing into an ARGB_8888 copy gives the allocation a four-channel element whatever the
    // source config, and the intrinsic takes its element from that allocation.
    Bitmap temp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(temp);
    canvas.drawBitmap(bitmap, 0, 0, null);

    RenderScript rs = RenderScript.create(context);
    Allocation input = Allocation.createFromBitmap(rs, temp);

    ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, input.getElement());

    script.setInput(input);
    script.setRadius(20f);
    // One allocation serves as both input and output.
    script.forEach(input);
    input.copyTo(temp);
    final int[] blurred = new int[temp.getWidth() * temp.getHeight()];
    temp.getPixels(blurred, 0, temp.getWidth(), 0, 0, temp.getWidth(), temp.getHeight());
    bitmap.setPixels(blurred, 0, temp.getWidth(), 0, 0, temp.getWidth(), temp.getHeight());

    rs.destroy();
  }

  /**
   * Returns a bitmap about one twentieth of each original side.
   */
  public static Bitmap blur(Context context, Bitmap originalBitmap, float blurRadius) {
    return blurScaled(context, originalBitmap, blurRadius, DEFAULT_SCALE);
  }
}
