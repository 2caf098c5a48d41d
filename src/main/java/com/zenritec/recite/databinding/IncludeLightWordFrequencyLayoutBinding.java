/*
 * Gives typed access to the seven views of the light-word frequency panel: a LinearLayout root
 * holding a ConstraintLayout, a FrequencyRangeSeekBar and five TextViews. Callers either inflate
 * the layout, optionally attaching it to a parent, or bind an existing tree; both paths end in
 * bind. bind finds each child by id in a fixed order and builds the handle only if every one is
 * present. All fields are final and set once in the private constructor, so a binding keeps
 * pointing at the tree it was built from.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.helper.widget.FrequencyRangeSeekBar;

public final class IncludeLightWordFrequencyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFrequencyLayout;

  @NonNull
  public final FrequencyRangeSeekBar frequencySeekBar;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvLightCount;

  @NonNull
  public final TextView tvLightWord;

  @NonNull
  public final TextView tvSelectFrequency;

  @NonNull
  public final TextView tvSelectFrequencyTitle;

  private IncludeLightWordFrequencyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFrequencyLayout,
      @NonNull FrequencyRangeSeekBar frequencySeekBar, @NonNull TextView tvFrequency,
      @NonNull TextView tvLightCount, @NonNull TextView tvLightWord,
      @NonNull TextView tvSelectFrequency, @NonNull TextView tvSelectFrequencyTitle) {
    this.rootView = rootView;
    this.clFrequencyLayout = clFrequencyLayout;
    this.frequencySeekBar = frequencySeekBar;
    this.tvFrequency = tvFrequency;
    this.tvLightCount = tvLightCount;
    this.tvLightWord = tvLightWord;
    this.tvSelectFrequency = tvSelectFrequency;
    this.tvSelectFrequencyTitle = tvSelectFrequencyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLightWordFrequencyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container to resolve against, so the
    // caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLightWordFrequencyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation rather than by the inflater, so the returned root is
    // always the inflated LinearLayout; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_light_word_frequency_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLightWordFrequencyLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if tv_light_count is absent, the later ids are never checked and the
    // message names tv_light_count.
    missingId: {
      id = R.id.cl_frequency_layout;
      ConstraintLayout clFrequencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clFrequencyLayout == null) {
        break missingId;
      }

      id = R.id.frequency_seek_bar;
      FrequencyRangeSeekBar frequencySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (frequencySeekBar == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_light_count;
      TextView tvLightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLightCount == null) {
        break missingId;
      }

      id = R.id.tv_light_word;
      TextView tvLightWord = ViewBindings.findChildViewById(rootView, id);
      if (tvLightWord == null) {
        break missingId;
      }

      id = R.id.tv_select_frequency;
      TextView tvSelectFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFrequency == null) {
        break missingId;
      }

      id = R.id.tv_select_frequency_title;
      TextView tvSelectFrequencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFrequencyTitle == null) {
        break missingId;
      }

      // The root cast expects the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException instead of the missing-view error.
      return new IncludeLightWordFrequencyLayoutBinding((LinearLayout) rootView,
          clFrequencyLayout, frequencySeekBar, tvFrequency, tvLightCount, tvLightWord,
          tvSelectFrequency, tvSelectFrequencyTitle);
    }
    // getResourceName returns the full resource name for id, which makes the failure point to the
    // exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
