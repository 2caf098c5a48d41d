/*
 * Provides typed access to the fragment_word_card_2 layout. Unlike the other bindings here, its
 * interceptView field is the root ConstraintLayout itself, so getRoot and interceptView return the
 * same object. bind checks three children, the loading animation, the meaning card and the status
 * layout, and throws naming the first one it cannot find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.MeaningCardContainerView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.SupportLottieAnimationView;

public final class FragmentWordCard2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, stored under a second name so callers can use it by its layout
   * id.
   */
  @NonNull
  public final ConstraintLayout interceptView;

  @NonNull
  public final SupportLottieAnimationView loading;

  @NonNull
  public final MeaningCardContainerView meaningCardView;

  @NonNull
  public final StatusLayout statusLayout;

  private FragmentWordCard2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout interceptView, @NonNull SupportLottieAnimationView loading,
      @NonNull MeaningCardContainerView meaningCardView, @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.interceptView = interceptView;
    this.loading = loading;
    this.meaningCardView = meaningCardView;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordCard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_word_card_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordCard2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by a cast, with no lookup and no null check. id is not yet assigned,
      // but no break comes before its first assignment, so the exception path always sees a set
      // id.
      ConstraintLayout interceptView = (ConstraintLayout) rootView;

      // From here on each failed lookup breaks with id naming that view. With loading present and
      // meaning_card_view absent, the message names meaning_card_view.
      id = R.id.loading;
      SupportLottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.meaning_card_view;
      MeaningCardContainerView meaningCardView = ViewBindings.findChildViewById(rootView, id);
      if (meaningCardView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // rootView is cast twice, once above for interceptView and once here, and both casts yield
      // the same instance.
      return new FragmentWordCard2Binding((ConstraintLayout) rootView, interceptView, loading,
          meaningCardView, statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
