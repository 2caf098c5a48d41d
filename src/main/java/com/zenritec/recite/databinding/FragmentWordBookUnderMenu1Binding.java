/*
 * Binds the fragment_word_book_under_menu1 layout, rooted at a RelativeLayout, to a StatusLayout,
 * a SmartTabLayout and a FixedViewPager. inflate creates the views and calls bind, which finds the
 * three children by id and throws if any is absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.viewpager.FixedViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class FragmentWordBookUnderMenu1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final SmartTabLayout tab;

  /**
   * Found under R.id.viewpager, all lowercase, not under a name matching the field.
   */
  @NonNull
  public final FixedViewPager viewPager;

  private FragmentWordBookUnderMenu1Binding(@NonNull RelativeLayout rootView,
      @NonNull StatusLayout statusLayout, @NonNull SmartTabLayout tab,
      @NonNull FixedViewPager viewPager) {
    this.rootView = rootView;
    this.statusLayout = statusLayout;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordBookUnderMenu1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordBookUnderMenu1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root; it is added to parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_word_book_under_menu1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordBookUnderMenu1Binding bind(@NonNull View rootView) {
    int id;
    // Checks status_layout, then tab, then viewpager; the first null breaks out with id set to
    // that view's id.
    missingId: {
      id = R.id.status_layout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tab;
      SmartTabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      FixedViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentWordBookUnderMenu1Binding((RelativeLayout) rootView, statusLayout, tab,
          viewPager);
    }
    // Turns the failed id into its resource name for the exception message; the throw means bind
    // never returns a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
