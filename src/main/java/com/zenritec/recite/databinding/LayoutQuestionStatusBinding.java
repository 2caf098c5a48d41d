/*
 * Binds the nine views of layout_question_status, which include three icons, three indicator views
 * and three LinearLayouts, and groups the ids icon_know/indicator_know,
 * icon_listen/indicator_listen and icon_speak/indicator_speak. Unlike the other bindings, it
 * offers only one inflate method, and that method requires a parent: the layout is inflated into
 * that parent, and the parent becomes the binding's root. bind can also be called directly on any
 * view that contains all nine ids. A missing id stops binding with a NullPointerException naming
 * that id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

import java.util.Objects;

public final class LayoutQuestionStatusBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever view bind was given, which after inflate is the
   * caller's parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconKnow;

  @NonNull
  public final ImageView iconListen;

  @NonNull
  public final ImageView iconSpeak;

  /**
   * The three indicator fields are plain Views, so only generic View properties such as visibility
   * or background can be used on them without a cast.
   */
  @NonNull
  public final View indicatorKnow;

  @NonNull
  public final View indicatorListen;

  @NonNull
  public final View indicatorSpeak;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  private LayoutQuestionStatusBinding(@NonNull View rootView, @NonNull ImageView iconKnow,
      @NonNull ImageView iconListen, @NonNull ImageView iconSpeak, @NonNull View indicatorKnow,
      @NonNull View indicatorListen, @NonNull View indicatorSpeak, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3) {
    this.rootView = rootView;
    this.iconKnow = iconKnow;
    this.iconListen = iconListen;
    this.iconSpeak = iconSpeak;
    this.indicatorKnow = indicatorKnow;
    this.indicatorListen = indicatorListen;
    this.indicatorSpeak = indicatorSpeak;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent"; without this check the inflate
    // below would not attach anything, and bind would then be called on null.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this two-argument inflate attaches the layout to parent; its return
    // value is not needed because the views are looked up under parent next.
    inflater.inflate(R.layout.layout_question_status, parent);
    // parent, not a newly inflated root, is what getRoot() returns afterwards, so the caller's
    // container is the root of this binding.
    return bind(parent);
  }

  @NonNull
  public static LayoutQuestionStatusBinding bind(@NonNull View rootView) {
    int iconKnowId = R.id.icon_know;
    ImageView iconKnow = ViewBindings.findChildViewById(rootView, iconKnowId);
    if (iconKnow == null) {
      String missingId = rootView.getResources().getResourceName(iconKnowId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    int iconListenId = R.id.icon_listen;
    ImageView iconListen = ViewBindings.findChildViewById(rootView, iconListenId);
    if (iconListen == null) {
      String missingId = rootView.getResources().getResourceName(iconListenId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    int iconSpeakId = R.id.icon_speak;
    ImageView iconSpeak = ViewBindings.findChildViewById(rootView, iconSpeakId);
    if (iconSpeak == null) {
      String missingId = rootView.getResources().getResourceName(iconSpeakId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    int indicatorKnowId = R.id.indicator_know;
    View indicatorKnow = ViewBindings.findChildViewById(rootView, indicatorKnowId);
    if (indicatorKnow == null) {
      String missingId = rootView.getResources().getResourceName(indicatorKnowId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    int indicatorListenId = R.id.indicator_listen;
    View indicatorListen = ViewBindings.findChildViewById(rootView, indicatorListenId);
    if (indicatorListen == null) {
      String missingId = rootView.getResources().getResourceName(indicatorListenId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    int indicatorSpeakId = R.id.indicator_speak;
    View indicatorSpeak = ViewBindings.findChildViewById(rootView, indicatorSpeakId);
    if (indicatorSpeak == null) {
      String missingId = rootView.getResources().getResourceName(indicatorSpeakId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    int ll1Id = R.id.ll_1;
    LinearLayout ll1 = ViewBindings.findChildViewById(rootView, ll1Id);
    if (ll1 == null) {
      String missingId = rootView.getResources().getResourceName(ll1Id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    int ll2Id = R.id.ll_2;
    LinearLayout ll2 = ViewBindings.findChildViewById(rootView, ll2Id);
    if (ll2 == null) {
      String missingId = rootView.getResources().getResourceName(ll2Id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    int ll3Id = R.id.ll_3;
    LinearLayout ll3 = ViewBindings.findChildViewById(rootView, ll3Id);
    if (ll3 == null) {
      String missingId = rootView.getResources().getResourceName(ll3Id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // No cast is applied to rootView here, so any View type works as the root, as long as the nine
    // children exist beneath it.
    return new LayoutQuestionStatusBinding(rootView, iconKnow, iconListen, iconSpeak, indicatorKnow,
        indicatorListen, indicatorSpeak, ll1, ll2, ll3);
  }
}
