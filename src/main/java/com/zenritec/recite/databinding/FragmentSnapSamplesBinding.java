/*
 * Binds the fragment_snap_samples layout: a ConstraintLayout root with an IndicatorView from the
 * com.zhpan.indicator library, a title TextView and a ViewPager2. bind checks the three children
 * in order and throws on the first one absent, so a returned binding has all three.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenritec.recite.R;
import com.zhpan.indicator.IndicatorView;

public final class FragmentSnapSamplesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The indicator and the pager are only held here; nothing in this class links them, so any
   * syncing of pages to the indicator is left to the code using the binding.
   */
  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final TextView tvSampleTitle;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentSnapSamplesBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorView indicatorView, @NonNull TextView tvSampleTitle,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.tvSampleTitle = tvSampleTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSnapSamplesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnapSamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and returns the new root; addView runs only for a true flag, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_snap_samples, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSnapSamplesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // indicator_view is checked first, then tv_sample_title, then viewpager; whichever fails first
    // leaves its ID in id for the message below.
    missingId: {
      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.tv_sample_title;
      TextView tvSampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSnapSamplesBinding((ConstraintLayout) rootView, indicatorView,
          tvSampleTitle, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
