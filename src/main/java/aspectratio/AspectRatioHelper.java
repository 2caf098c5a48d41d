/*
 * Adjusts a measure spec so the view keeps a given width-to-height ratio, computing whichever
 * dimension the layout params leave open from the other one.
 */
package aspectratio;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.AspectRatioMeasure;

public final class AspectRatioHelper {

  public static void applyAspectRatio(AspectRatioMeasure.Spec spec, float aspectRatio, @Nullable ViewGroup.LayoutParams layoutParams) {
    // A ratio of zero or below, or missing layout params, leaves the spec untouched; this also
    // keeps the division below from running on zero.
    if (aspectRatio <= 0 || layoutParams == null) {
      return;
    }

    // Derive the flexible dimension from the other one and the aspect ratio
    if (isWrapOrZero(layoutParams.height)) {
      // Example: width 300 at ratio 1.5 gives height 200, which resolveSize then limits by the
      // parent's height spec before it is fixed as EXACTLY.
      int numerator = (int) (MeasureSpec.getSize(spec.width) / aspectRatio);
      spec.height = MeasureSpec.makeMeasureSpec(View.resolveSize(numerator, spec.height), MeasureSpec.EXACTLY);
    } else if (isWrapOrZero(layoutParams.width)){
      int numerator =  (int) (MeasureSpec.getSize(spec.height) * aspectRatio);
      spec.width = MeasureSpec.makeMeasureSpec(View.resolveSize(numerator, spec.width), MeasureSpec.EXACTLY);
    }
  }

  public static boolean isWrapOrZero(int layoutDimension){
    return (layoutDimension == ViewGroup.LayoutParams.WRAP_CONTENT || layoutDimension == 0);
  }
}
