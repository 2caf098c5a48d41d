/*
 * Binds the sound_view_layout views into a parent that the caller supplies, so the binding's root
 * is that parent, not a view created from the layout. Only this two-argument inflate exists,
 * because the layout's views are added straight into parent. bind then finds the loading animation
 * view and the sound image among parent's descendants.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportLottieAnimationView;

import java.util.Objects;

public final class SoundViewLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because bind accepts any view as root and never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SupportLottieAnimationView innerIconLoading;

  @NonNull
  public final ImageView innerSoundImg;

  private SoundViewLayoutBinding(@NonNull View rootView,
      @NonNull SupportLottieAnimationView innerIconLoading, @NonNull ImageView innerSoundImg) {
    this.rootView = rootView;
    this.innerIconLoading = innerIconLoading;
    this.innerSoundImg = innerSoundImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent because parent is non-null.
    // The returned view is ignored, since bind uses parent.
    inflater.inflate(R.layout.sound_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SoundViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.inner_icon_loading;
      SupportLottieAnimationView innerIconLoading = ViewBindings.findChildViewById(rootView, id);
      if (innerIconLoading == null) {
        break missingId;
      }

      id = R.id.inner_sound_img;
      ImageView innerSoundImg = ViewBindings.findChildViewById(rootView, id);
      if (innerSoundImg == null) {
        break missingId;
      }

      // No cast is needed: rootView is stored as given, so the caller's parent becomes getRoot.
      return new SoundViewLayoutBinding(rootView, innerIconLoading, innerSoundImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
