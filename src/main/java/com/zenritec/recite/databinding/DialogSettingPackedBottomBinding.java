/*
 * Binds the views of the dialog_setting_packed_bottom layout, whose root is a FrameLayout, to
 * typed fields, mostly setting rows. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up twelve children by id in a fixed order and, at the first one absent,
 * throws a NullPointerException naming its resource. When all twelve are found, it wraps them with
 * the root in one instance. The public rootView field is an inner LinearLayout whose id is
 * rootView, not the root that getRoot returns.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SettingPackedLayout;
import com.zenritec.recite.widget.SettingTitleLayout;
import com.zenritec.recite.widget.TextSwitchView;

/**
 * Fields are final and filled only through bind, so a caller holding an instance can use every
 * field without null checks.
 */
public final class DialogSettingPackedBottomBinding implements ViewBinding {
  /**
   * Root FrameLayout returned by getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final FrameLayout rootView_;

  /**
   * Typed as a plain View, so any widget class declared under this id binds without a cast
   * failure.
   */
  @NonNull
  public final View lineWordCardFallOn;

  /**
   * LinearLayout child with the id rootView, distinct from the FrameLayout root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SettingPackedLayout setDoubleClickFamiliar;

  @NonNull
  public final SettingPackedLayout setLayoutMix;

  @NonNull
  public final SettingPackedLayout setLayoutThought;

  /**
   * A FrameLayout, unlike the neighbouring SettingPackedLayout rows, so the layout must declare
   * this id on a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout setLayoutTips;

  @NonNull
  public final SettingPackedLayout spAnswerVoice;

  @NonNull
  public final SettingTitleLayout stAutoRead;

  @NonNull
  public final SettingTitleLayout stMeaningCardContentOrder;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextSwitchView tsPronounceType;

  @NonNull
  public final SettingPackedLayout wordCardFallDown;

  /**
   * Private; instances come only from bind after all twelve lookups have succeeded.
   */
  private DialogSettingPackedBottomBinding(@NonNull FrameLayout rootView_,
      @NonNull View lineWordCardFallOn, @NonNull LinearLayout rootView,
      @NonNull SettingPackedLayout setDoubleClickFamiliar,
      @NonNull SettingPackedLayout setLayoutMix, @NonNull SettingPackedLayout setLayoutThought,
      @NonNull FrameLayout setLayoutTips, @NonNull SettingPackedLayout spAnswerVoice,
      @NonNull SettingTitleLayout stAutoRead,
      @NonNull SettingTitleLayout stMeaningCardContentOrder, @NonNull TextView title,
      @NonNull TextSwitchView tsPronounceType, @NonNull SettingPackedLayout wordCardFallDown) {
    this.rootView_ = rootView_;
    this.lineWordCardFallOn = lineWordCardFallOn;
    this.rootView = rootView;
    this.setDoubleClickFamiliar = setDoubleClickFamiliar;
    this.setLayoutMix = setLayoutMix;
    this.setLayoutThought = setLayoutThought;
    this.setLayoutTips = setLayoutTips;
    this.spAnswerVoice = spAnswerVoice;
    this.stAutoRead = stAutoRead;
    this.stMeaningCardContentOrder = stMeaningCardContentOrder;
    this.title = title;
    this.tsPronounceType = tsPronounceType;
    this.wordCardFallDown = wordCardFallDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogSettingPackedBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingPackedBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind, while the
    // parent, if any, still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_setting_packed_bottom, parent, false);
    // When this is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingPackedBottomBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this labeled block past the return, leaving id set to
    // the id that was not found.
    missingId: {
      id = R.id.line_word_card_fall_on;
      // Lookups run in this order, so when several views are absent, only the first in this
      // sequence is reported.
      View lineWordCardFallOn = ViewBindings.findChildViewById(rootView, id);
      if (lineWordCardFallOn == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Local is rootView2 because the parameter already holds the name rootView.
      LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.set_double_click_familiar;
      SettingPackedLayout setDoubleClickFamiliar = ViewBindings.findChildViewById(rootView, id);
      if (setDoubleClickFamiliar == null) {
        break missingId;
      }

      id = R.id.set_layout_mix;
      SettingPackedLayout setLayoutMix = ViewBindings.findChildViewById(rootView, id);
      if (setLayoutMix == null) {
        break missingId;
      }

      id = R.id.set_layout_thought;
      SettingPackedLayout setLayoutThought = ViewBindings.findChildViewById(rootView, id);
      if (setLayoutThought == null) {
        break missingId;
      }

      id = R.id.set_layout_tips;
      FrameLayout setLayoutTips = ViewBindings.findChildViewById(rootView, id);
      if (setLayoutTips == null) {
        break missingId;
      }

      id = R.id.sp_answer_voice;
      SettingPackedLayout spAnswerVoice = ViewBindings.findChildViewById(rootView, id);
      if (spAnswerVoice == null) {
        break missingId;
      }

      id = R.id.st_auto_read;
      SettingTitleLayout stAutoRead = ViewBindings.findChildViewById(rootView, id);
      if (stAutoRead == null) {
        break missingId;
      }

      id = R.id.st_meaning_card_content_order;
      SettingTitleLayout stMeaningCardContentOrder = ViewBindings.findChildViewById(rootView, id);
      if (stMeaningCardContentOrder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ts_pronounce_type;
      TextSwitchView tsPronounceType = ViewBindings.findChildViewById(rootView, id);
      if (tsPronounceType == null) {
        break missingId;
      }

      id = R.id.word_card_fall_down;
      SettingPackedLayout wordCardFallDown = ViewBindings.findChildViewById(rootView, id);
      if (wordCardFallDown == null) {
        break missingId;
      }

      // Reached only when all twelve children exist; the cast to FrameLayout throws
      // ClassCastException if the root is of another type.
      return new DialogSettingPackedBottomBinding((FrameLayout) rootView, lineWordCardFallOn,
          rootView2, setDoubleClickFamiliar, setLayoutMix, setLayoutThought, setLayoutTips,
          spAnswerVoice, stAutoRead, stMeaningCardContentOrder, title, tsPronounceType,
          wordCardFallDown);
    }
    // The resource name has the package:type/entry form, so a missing title view yields a message
    // ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
