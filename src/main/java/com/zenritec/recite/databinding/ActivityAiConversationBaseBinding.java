/*
 * Binds the views of the conversation screen layout. inflate creates the root without attaching
 * it, adds it to parent only on request, and passes the root to bind. bind looks up eighteen
 * children by id, in the order of their ids, and builds the binding with all of them. At the first
 * lookup that returns null it throws instead, so a caller either gets a complete binding or an
 * exception naming the missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

/**
 * Typed handles to the views of activity_ai_conversation_base. Every field is non-null, because bind builds this
 * object only after all its views are found.
 */
public final class ActivityAiConversationBaseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAiContent;

  @NonNull
  public final ConstraintLayout consAiBaseBottomContent;

  @NonNull
  public final FrameLayout flAiBaseSendText;

  @NonNull
  public final ImageView iconAiSpeechBack;

  @NonNull
  public final ImageView ivAiAutoReadToggle;

  @NonNull
  public final ImageView ivAiBaseInputWay;

  @NonNull
  public final ImageView ivAiBaseSendText;

  @NonNull
  public final ImageView ivAiExplanation;

  @NonNull
  public final ImageView ivAiStopGeneration;

  @NonNull
  public final LinearLayout llAiSpeechHistory;

  @NonNull
  public final LottieAnimationView lottieAiBaseSpeech;

  @NonNull
  public final RecyclerView rcAiChatContent;

  @NonNull
  public final TextView tvAiConversationTitle;

  @NonNull
  public final TextView tvAiExplanation;

  @NonNull
  public final TextView tvAiTip;

  @NonNull
  public final TextView tvBaseAiLongPressText;

  @NonNull
  public final TextView tvBottomHintText;

  @NonNull
  public final EditText tvSiBaseContent;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The argument order
   * matches the lookup order in bind.
   */
  private ActivityAiConversationBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAiContent, @NonNull ConstraintLayout consAiBaseBottomContent, @NonNull FrameLayout flAiBaseSendText, @NonNull ImageView iconAiSpeechBack, @NonNull ImageView ivAiAutoReadToggle, @NonNull ImageView ivAiBaseInputWay, @NonNull ImageView ivAiBaseSendText, @NonNull ImageView ivAiExplanation, @NonNull ImageView ivAiStopGeneration, @NonNull LinearLayout llAiSpeechHistory, @NonNull LottieAnimationView lottieAiBaseSpeech, @NonNull RecyclerView rcAiChatContent, @NonNull TextView tvAiConversationTitle, @NonNull TextView tvAiExplanation, @NonNull TextView tvAiTip, @NonNull TextView tvBaseAiLongPressText, @NonNull TextView tvBottomHintText, @NonNull EditText tvSiBaseContent) {
    this.rootView = rootView;
    this.clAiContent = clAiContent;
    this.consAiBaseBottomContent = consAiBaseBottomContent;
    this.flAiBaseSendText = flAiBaseSendText;
    this.iconAiSpeechBack = iconAiSpeechBack;
    this.ivAiAutoReadToggle = ivAiAutoReadToggle;
    this.ivAiBaseInputWay = ivAiBaseInputWay;
    this.ivAiBaseSendText = ivAiBaseSendText;
    this.ivAiExplanation = ivAiExplanation;
    this.ivAiStopGeneration = ivAiStopGeneration;
    this.llAiSpeechHistory = llAiSpeechHistory;
    this.lottieAiBaseSpeech = lottieAiBaseSpeech;
    this.rcAiChatContent = rcAiChatContent;
    this.tvAiConversationTitle = tvAiConversationTitle;
    this.tvAiExplanation = tvAiExplanation;
    this.tvAiTip = tvAiTip;
    this.tvBaseAiLongPressText = tvBaseAiLongPressText;
    this.tvBottomHintText = tvBottomHintText;
    this.tvSiBaseContent = tvSiBaseContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiConversationBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The root then has no layout
    // params from a container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiConversationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout params for that container type.
    // Attaching is left to the next step, which the inflater does not do itself here.
    View root = inflater.inflate(R.layout.activity_ai_conversation_base, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiConversationBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and only the first failure is reported. For example, if both
      // iv_ai_explanation and tv_ai_tip are missing, the exception names only iv_ai_explanation.
      id = R.id.cl_ai_content;
      ConstraintLayout clAiContent = ViewBindings.findChildViewById(rootView, id);
      if (clAiContent == null) {
        break missingId;
      }

      id = R.id.cons_ai_base_bottom_content;
      ConstraintLayout consAiBaseBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (consAiBaseBottomContent == null) {
        break missingId;
      }

      id = R.id.fl_ai_base_send_text;
      FrameLayout flAiBaseSendText = ViewBindings.findChildViewById(rootView, id);
      if (flAiBaseSendText == null) {
        break missingId;
      }

      id = R.id.icon_ai_speech_back;
      ImageView iconAiSpeechBack = ViewBindings.findChildViewById(rootView, id);
      if (iconAiSpeechBack == null) {
        break missingId;
      }

      id = R.id.iv_ai_auto_read_toggle;
      ImageView ivAiAutoReadToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivAiAutoReadToggle == null) {
        break missingId;
      }

      id = R.id.iv_ai_base_input_way;
      ImageView ivAiBaseInputWay = ViewBindings.findChildViewById(rootView, id);
      if (ivAiBaseInputWay == null) {
        break missingId;
      }

      id = R.id.iv_ai_base_send_text;
      ImageView ivAiBaseSendText = ViewBindings.findChildViewById(rootView, id);
      if (ivAiBaseSendText == null) {
        break missingId;
      }

      id = R.id.iv_ai_explanation;
      ImageView ivAiExplanation = ViewBindings.findChildViewById(rootView, id);
      if (ivAiExplanation == null) {
        break missingId;
      }

      id = R.id.iv_ai_stop_generation;
      ImageView ivAiStopGeneration = ViewBindings.findChildViewById(rootView, id);
      if (ivAiStopGeneration == null) {
        break missingId;
      }

      id = R.id.ll_ai_speech_history;
      LinearLayout llAiSpeechHistory = ViewBindings.findChildViewById(rootView, id);
      if (llAiSpeechHistory == null) {
        break missingId;
      }

      id = R.id.lottie_ai_base_speech;
      // The lookup is generic, so the result is cast to LottieAnimationView on assignment. A view
      // with this id but another type fails with ClassCastException, not with the missing-id
      // error.
      LottieAnimationView lottieAiBaseSpeech = ViewBindings.findChildViewById(rootView, id);
      if (lottieAiBaseSpeech == null) {
        break missingId;
      }

      id = R.id.rc_ai_chat_content;
      // Chat messages list. It is found by id like the others, so a layout without it fails here
      // before any adapter can be set.
      RecyclerView rcAiChatContent = ViewBindings.findChildViewById(rootView, id);
      if (rcAiChatContent == null) {
        break missingId;
      }

      id = R.id.tv_ai_conversation_title;
      TextView tvAiConversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiConversationTitle == null) {
        break missingId;
      }

      id = R.id.tv_ai_explanation;
      TextView tvAiExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvAiExplanation == null) {
        break missingId;
      }

      id = R.id.tv_ai_tip;
      TextView tvAiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTip == null) {
        break missingId;
      }

      id = R.id.tv_base_ai_long_press_text;
      TextView tvBaseAiLongPressText = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseAiLongPressText == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hint_text;
      TextView tvBottomHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHintText == null) {
        break missingId;
      }

      id = R.id.tv_si_base_content;
      // Typed as EditText, so the view with this id must be a text input. Any other type fails the
      // cast on this line.
      EditText tvSiBaseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSiBaseContent == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast of the root means the layout's
      // top element must be a ConstraintLayout.
      return new ActivityAiConversationBaseBinding((ConstraintLayout) rootView, clAiContent, consAiBaseBottomContent, flAiBaseSendText, iconAiSpeechBack, ivAiAutoReadToggle, ivAiBaseInputWay, ivAiBaseSendText, ivAiExplanation, ivAiStopGeneration, llAiSpeechHistory, lottieAiBaseSpeech, rcAiChatContent, tvAiConversationTitle, tvAiExplanation, tvAiTip, tvBaseAiLongPressText, tvBottomHintText, tvSiBaseContent);
    }
    // id still holds the value that failed, because each step sets it before its lookup.
    // getResourceName turns it into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so inflate and bind callers see a broken layout at once
    // instead of a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
