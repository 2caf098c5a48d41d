/*
 * Binds the views of the activity_ai_conversation_practice layout to typed final fields, so
 * callers reach each one without their own lookups. An instance comes only from inflate or bind.
 * Inflate turns the layout resource into a view tree and passes its root to bind. Bind finds
 * fourteen child views by id and only then calls the private constructor. No state is shared
 * between instances, and each inflate call builds a fresh tree.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed handles to the views of activity_ai_conversation_practice. Every field is non-null, because bind builds this
 * object only after all its views are found.
 */
public final class ActivityAiConversationPracticeBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached through getRoot. Bind casts whatever
   * view it receives to ConstraintLayout, so a root of any other class fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's declared type must match the class of the layout view with that id. Bind assigns
   * the lookup result to a variable of this type, so a mismatch throws ClassCastException during
   * bind rather than later at first use.
   */
  @NonNull
  public final TextView btAiTalk;

  @NonNull
  public final ConstraintLayout clAiContent;

  @NonNull
  public final ImageView iconAiSpeechBack;

  @NonNull
  public final ImageView ivAiExpand;

  @NonNull
  public final ImageView ivAiExplanation;

  @NonNull
  public final ImageView ivAiToExpand;

  @NonNull
  public final LottieAnimationView lavVirtualCharacter;

  @NonNull
  public final LinearLayout llAiSpeechHistory;

  @NonNull
  public final LottieAnimationView lottieAiBaseSpeech;

  /**
   * Holds only the list view itself; bind sets no adapter or layout manager, so the caller must
   * attach both before the list can show anything.
   */
  @NonNull
  public final RecyclerView rcAiChatContent;

  @NonNull
  public final TextView tvAiConversationBottomHintText;

  @NonNull
  public final TextView tvAiConversationTitle;

  @NonNull
  public final TextView tvAiExplanation;

  @NonNull
  public final TextView tvAiTip;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument unchanged and
   * checks nothing, because bind has already rejected nulls.
   */
  private ActivityAiConversationPracticeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btAiTalk, @NonNull ConstraintLayout clAiContent, @NonNull ImageView iconAiSpeechBack, @NonNull ImageView ivAiExpand, @NonNull ImageView ivAiExplanation, @NonNull ImageView ivAiToExpand, @NonNull LottieAnimationView lavVirtualCharacter, @NonNull LinearLayout llAiSpeechHistory, @NonNull LottieAnimationView lottieAiBaseSpeech, @NonNull RecyclerView rcAiChatContent, @NonNull TextView tvAiConversationBottomHintText, @NonNull TextView tvAiConversationTitle, @NonNull TextView tvAiExplanation, @NonNull TextView tvAiTip) {
    this.rootView = rootView;
    this.btAiTalk = btAiTalk;
    this.clAiContent = clAiContent;
    this.iconAiSpeechBack = iconAiSpeechBack;
    this.ivAiExpand = ivAiExpand;
    this.ivAiExplanation = ivAiExplanation;
    this.ivAiToExpand = ivAiToExpand;
    this.lavVirtualCharacter = lavVirtualCharacter;
    this.llAiSpeechHistory = llAiSpeechHistory;
    this.lottieAiBaseSpeech = lottieAiBaseSpeech;
    this.rcAiChatContent = rcAiChatContent;
    this.tvAiConversationBottomHintText = tvAiConversationBottomHintText;
    this.tvAiConversationTitle = tvAiConversationTitle;
    this.tvAiExplanation = tvAiExplanation;
    this.tvAiTip = tvAiTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, so changes made through it are the ones on
    // screen.
    return rootView;
  }

  @NonNull
  public static ActivityAiConversationPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for the root, so the
    // root's layout attributes from the XML do not apply until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiConversationPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. With true, inflate would return the parent
    // instead of the layout's own top view, and bind needs that top view. The parent still lets
    // the inflater build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_ai_conversation_practice, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException. The
      // add happens before bind, so if bind then throws, the root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiConversationPracticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the listed order. If both bt_ai_talk and tv_ai_tip were absent, the error
    // would name bt_ai_talk, because it is checked first and the block is left at the first null.
    missingId: {
      id = R.id.bt_ai_talk;
      // findChildViewById searches the views beneath rootView and gives null when none has this
      // id. The cast to the variable's type happens on assignment, so a view of the wrong class
      // throws rather than yielding null.
      TextView btAiTalk = ViewBindings.findChildViewById(rootView, id);
      if (btAiTalk == null) {
        break missingId;
      }

      id = R.id.cl_ai_content;
      ConstraintLayout clAiContent = ViewBindings.findChildViewById(rootView, id);
      if (clAiContent == null) {
        break missingId;
      }

      id = R.id.icon_ai_speech_back;
      ImageView iconAiSpeechBack = ViewBindings.findChildViewById(rootView, id);
      if (iconAiSpeechBack == null) {
        break missingId;
      }

      id = R.id.iv_ai_expand;
      ImageView ivAiExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivAiExpand == null) {
        break missingId;
      }

      id = R.id.iv_ai_explanation;
      ImageView ivAiExplanation = ViewBindings.findChildViewById(rootView, id);
      if (ivAiExplanation == null) {
        break missingId;
      }

      id = R.id.iv_ai_to_expand;
      ImageView ivAiToExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivAiToExpand == null) {
        break missingId;
      }

      id = R.id.lav_virtual_character;
      LottieAnimationView lavVirtualCharacter = ViewBindings.findChildViewById(rootView, id);
      if (lavVirtualCharacter == null) {
        break missingId;
      }

      id = R.id.ll_ai_speech_history;
      LinearLayout llAiSpeechHistory = ViewBindings.findChildViewById(rootView, id);
      if (llAiSpeechHistory == null) {
        break missingId;
      }

      id = R.id.lottie_ai_base_speech;
      LottieAnimationView lottieAiBaseSpeech = ViewBindings.findChildViewById(rootView, id);
      if (lottieAiBaseSpeech == null) {
        break missingId;
      }

      id = R.id.rc_ai_chat_content;
      RecyclerView rcAiChatContent = ViewBindings.findChildViewById(rootView, id);
      if (rcAiChatContent == null) {
        break missingId;
      }

      id = R.id.tv_ai_conversation_bottom_hint_text;
      TextView tvAiConversationBottomHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvAiConversationBottomHintText == null) {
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

      // Reached only after all fourteen lookups succeed. Because this returns, the code after the
      // block runs only on the failure path.
      return new ActivityAiConversationPracticeBinding((ConstraintLayout) rootView, btAiTalk, clAiContent, iconAiSpeechBack, ivAiExpand, ivAiExplanation, ivAiToExpand, lavVirtualCharacter, llAiSpeechHistory, lottieAiBaseSpeech, rcAiChatContent, tvAiConversationBottomHintText, tvAiConversationTitle, tvAiExplanation, tvAiTip);
    }
    // getResourceName gives the full package:type/entry name of the failing id, so the message
    // points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns null or an object with an unset field; callers get an
    // unchecked NullPointerException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
