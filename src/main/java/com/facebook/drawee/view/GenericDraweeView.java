/*
 * Builds an image view's drawable hierarchy from XML layout attributes. Every constructor that
 * takes a context and attributes, or only a context, ends in inflateHierarchy, which reads each
 * attribute present into a GenericDraweeHierarchyBuilder and keeps the rotation interval and
 * corner settings in locals. After the loop it wraps the progress image, fills the corner radii,
 * applies the aspect ratio and installs the built hierarchy. The two static helpers serve that
 * loop: one turns a drawable into a pressed-only overlay, the other makes sure the builder has a
 * RoundingParams that several attributes can share.
 */
package com.facebook.drawee.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;

import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

import com.zenritec.recite.R;
import com.facebook.drawee.generic.RoundingParams;

import java.util.Arrays;

import javax.annotation.Nullable;

import support.view.attrs.AttrResolver;

/**
 * A DraweeView whose hierarchy is built from the GenericDraweeHierarchy XML attributes.
 */
public class GenericDraweeView extends DraweeView<GenericDraweeHierarchy> {

  /**
   * With no attributes, inflateHierarchy gets null, skips the attribute loop and builds from the
   * builder's defaults plus post-processing.
   */
  public GenericDraweeView(Context context) {
    super(context);
    inflateHierarchy(context, null);
  }

  public GenericDraweeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateHierarchy(context, attrs);
  }

  public GenericDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflateHierarchy(context, attrs);
  }

  /**
   * The four-argument View constructor it calls exists only from Lollipop on, so callers on older
   * API levels must not use this overload.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public GenericDraweeView(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inflateHierarchy(context, attrs);
  }

  /**
   * Installs the given hierarchy directly, so no XML is read and setAspectRatio is not called
   * here.
   */
  public GenericDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
    super(context);
    setHierarchy(hierarchy);
  }

  /**
   * Public, so it can be called again; each call starts from a new builder and replaces the
   * current hierarchy entirely.
   */
  public void inflateHierarchy(Context context, @Nullable AttributeSet attrs) {
    Resources resources = context.getResources();
    GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(resources);

    // These values are applied after the loop, so the result does not depend on the order the
    // attributes are listed in; every corner defaults to rounded, so a radius alone rounds all
    // four.
    int rotationIntervalMs = 0;
    int roudingRadius = 0;
    boolean roundTopLeft=true;
    boolean roundTopRight=true;
    boolean roundBottomRight=true;
    boolean roundBottomLeft=true;

    if (attrs != null) {
      // read attributes
      TypedArray gdhAttrs = context.obtainStyledAttributes(attrs, R.styleable.GenericDraweeHierarchy);
      try {
        // getIndexCount and getIndex visit only attributes actually set, so anything left out of
        // the XML keeps the builder's default.
        final int indexCount = gdhAttrs.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
          int attr = gdhAttrs.getIndex(i);
          if (attr == R.styleable.GenericDraweeHierarchy_actualImageScaleType) {
            builder.setActualImageScaleType(AttrResolver.readScaleType(gdhAttrs, attr));
          } else if (attr == R.styleable.GenericDraweeHierarchy_placeholderImage) {
            builder.placeholderImage = AttrResolver.readDrawable(context, gdhAttrs, attr);
          } else if (attr == R.styleable.GenericDraweeHierarchy_pressedStateOverlayImage) {
            // Wrapping in a StateListDrawable keyed on state_pressed makes the overlay draw only
            // while the view is pressed.
            builder.pressedStateOverlay = toStateListDrawable(
                AttrResolver.readDrawable(context, gdhAttrs, attr));
          } else if (attr == R.styleable.GenericDraweeHierarchy_progressBarImage) {
            builder.progressBarImage = AttrResolver.readDrawable(context, gdhAttrs, attr);
          } else if (attr == R.styleable.GenericDraweeHierarchy_fadeDuration) {
            builder.fadeDuration = gdhAttrs.getInt(attr, 0);
          } else if (attr == R.styleable.GenericDraweeHierarchy_viewAspectRatio) {
            builder.desiredAspectRatio = gdhAttrs.getFloat(attr, 0);
          } else if (attr == R.styleable.GenericDraweeHierarchy_placeholderImageScaleType) {
            builder.placeholderImageScaleType =
                AttrResolver.readScaleType(gdhAttrs, attr);
          } else if (attr == R.styleable.GenericDraweeHierarchy_retryImage) {
            builder.retryImage = AttrResolver.readDrawable(context, gdhAttrs, attr);
          } else if (attr == R.styleable.GenericDraweeHierarchy_retryImageScaleType) {
            builder.retryImageScaleType = AttrResolver.readScaleType(gdhAttrs, attr);
          } else if (attr == R.styleable.GenericDraweeHierarchy_failureImage) {
            builder.failureImage = AttrResolver.readDrawable(context, gdhAttrs, attr);
          } else if (attr == R.styleable.GenericDraweeHierarchy_failureImageScaleType) {
            builder.failureImageScaleType = AttrResolver.readScaleType(gdhAttrs, attr);
          } else if (attr == R.styleable.GenericDraweeHierarchy_progressBarImageScaleType) {
            builder.progressBarImageScaleType = AttrResolver.readScaleType(gdhAttrs, attr);
          } else if (attr == R.styleable.GenericDraweeHierarchy_progressBarAutoRotateInterval) {
            // The current value, 0, is the default, so without this attribute the progress image
            // is never made to rotate.
            rotationIntervalMs = gdhAttrs.getInteger(
                attr,
                rotationIntervalMs);
          } else if (attr == R.styleable.GenericDraweeHierarchy_backgroundImage) {
            builder.background = AttrResolver.readDrawable(context, gdhAttrs, attr);
          } else if (attr == R.styleable.GenericDraweeHierarchy_overlayImage) {
            Drawable overlayDrawable = AttrResolver.readDrawable(context, gdhAttrs, attr);
            // A single overlay becomes a one-element list; if no drawable is read, overlays is set
            // to null.
            builder.overlays =
                overlayDrawable != null
                    ? Arrays.asList(overlayDrawable)
                    : null;
          } else if (attr == R.styleable.GenericDraweeHierarchy_roundAsCircle) {
            // Creates the shared rounding params if needed before writing the boolean into field
            // b.
            getOrCreateRoundingParams(builder).b = gdhAttrs.getBoolean(attr, false);
          } else if (attr == R.styleable.GenericDraweeHierarchy_roundedCornerRadius) {
              // Read in pixels; only stored here, and applied to the corners after the loop.
              roudingRadius = gdhAttrs.getDimensionPixelSize(attr, roudingRadius);
          } else if (attr == R.styleable.GenericDraweeHierarchy_roundTopLeft) {
              roundTopLeft=gdhAttrs.getBoolean(attr,roundTopLeft);
          }else if (attr == R.styleable.GenericDraweeHierarchy_roundTopRight) {
              roundTopRight=gdhAttrs.getBoolean(attr,roundTopRight);
          }else if (attr == R.styleable.GenericDraweeHierarchy_roundBottomLeft) {
              roundBottomLeft=gdhAttrs.getBoolean(attr,roundBottomLeft);
          }else if (attr == R.styleable.GenericDraweeHierarchy_roundBottomRight) {
              roundBottomRight=gdhAttrs.getBoolean(attr,roundBottomRight);
          } else if (attr == R.styleable.GenericDraweeHierarchy_roundWithOverlayColor) {
            RoundingParams roundingParams = getOrCreateRoundingParams(builder);
            // Sets field d to the color and switches the rounding method to OVERLAY_COLOR on the
            // same shared params.
            roundingParams.d = gdhAttrs.getColor(attr, 0);
            roundingParams.a = RoundingParams.RoundingMethod.OVERLAY_COLOR;
          } else if (attr == R.styleable.GenericDraweeHierarchy_roundingBorderWidth) {
            RoundingParams roundingParams = getOrCreateRoundingParams(builder);
            // The pixel size is widened to float, and the value must pass the non-negative check
            // before it is stored in field e.
            float borderWidth = gdhAttrs.getDimensionPixelSize(attr, 0);
            AttrResolver.checkArgument(borderWidth >= 0.0F, "the border width cannot be < 0");
            roundingParams.e = borderWidth;
          } else if (attr == R.styleable.GenericDraweeHierarchy_roundingBorderColor) {
            getOrCreateRoundingParams(builder).f = gdhAttrs.getColor(attr, 0);
          } else if (attr == R.styleable.GenericDraweeHierarchy_roundingBorderPadding) {
            RoundingParams roundingParams = getOrCreateRoundingParams(builder);
            float padding = gdhAttrs.getDimensionPixelSize(attr, 0);
            AttrResolver.checkArgument(padding >= 0.0F, "the padding cannot be < 0");
            roundingParams.g = padding;
          }
        }
      } finally {
        // Recycling in finally returns the TypedArray even if reading an attribute throws;
        // gdhAttrs must not be touched after this.
        gdhAttrs.recycle();
      }
    }

    // post-processing
    if (builder.progressBarImage != null && rotationIntervalMs > 0) {
        builder.progressBarImage = new AutoRotateDrawable(builder.progressBarImage, rotationIntervalMs);
    }

      // A radius of 0 skips this block, so roundTopLeft and the other corner flags have no effect
      // without roundedCornerRadius. Example: radius 12 with roundTopLeft false gives lt 0 and the
      // other three 12, so the array becomes {0,0,12,12,12,12,12,12}.
      if(roudingRadius>0) {
          RoundingParams roundingParams = getOrCreateRoundingParams(builder);
          float lt=roundTopLeft?roudingRadius:0;
          float lb=roundBottomLeft?roudingRadius:0;
          float rt=roundTopRight?roudingRadius:0;
          float rb=roundBottomRight?roudingRadius:0;
          // An existing array is reused rather than replaced, and all eight entries are
          // overwritten below.
          if (roundingParams.c == null) {
              roundingParams.c = new float[8];
          }
          // x/y radius pairs: top-left, top-right, bottom-right, bottom-left
          float[] radii = roundingParams.c;
          radii[1] = lt;
          radii[0] = lt;
          radii[3] = rt;
          radii[2] = rt;
          radii[5] = rb;
          radii[4] = rb;
          radii[7] = lb;
          radii[6] = lb;
      }
    // Whatever desiredAspectRatio holds, whether from viewAspectRatio or the builder's own value,
    // is applied to the view itself.
    setAspectRatio(builder.desiredAspectRatio);
    // build runs only after post-processing, so the rotating progress image and the corner radii
    // are part of the installed hierarchy.
    setHierarchy(builder.build());
  }

  /**
   * Null in gives null out, so a missing pressed overlay leaves the builder field null instead of
   * an empty state list.
   */
  private static StateListDrawable toStateListDrawable(Drawable drawable) {
    if (drawable == null) {
      return null;
    }
    StateListDrawable stateDrawable = new StateListDrawable();
    stateDrawable.addState(new int[]{android.R.attr.state_pressed}, drawable);
    return stateDrawable;
  }

  /**
   * Lazily creates the params once per builder, so rounding attributes read in any order all write
   * into the same instance.
   */
  private static RoundingParams getOrCreateRoundingParams(GenericDraweeHierarchyBuilder h) {
    if (h.roundingParams == null) {
      h.roundingParams = new RoundingParams();
    }
    return h.roundingParams;
  }
}
