/*
 * Wraps one user chat row and holds non-null references to its fourteen child views, so callers
 * skip repeated id lookups. Both inflate overloads build the view tree from
 * R.layout.item_ai_conversation_user_chat and hand it to bind. bind resolves every child by id in
 * a fixed order and builds the instance only when all of them are found. A missing child ends in a
 * NullPointerException naming that resource, so a layout edit that drops or renames an id fails at
 * bind time rather than later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ItemAiConversationUserChatBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same object bind received as
   * a View and cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAiAdviceVoice;

  @NonNull
  public final ImageView ivAiUserTextVoice;

  @NonNull
  public final ImageView ivPeoplePicture;

  @NonNull
  public final ImageView ivSpeechUserAdvice;

  @NonNull
  public final ImageView ivUserAdviceLoading;

  @NonNull
  public final ImageView ivUserSpeechError;

  @NonNull
  public final LinearLayout llAiUserFunction;

  @NonNull
  public final LinearLayout llSpeechAdvice;

  @NonNull
  public final LinearLayout llUserConversationContent;

  @NonNull
  public final LinearLayout llUserConversationContentNormal;

  @NonNull
  public final TextView tvSpeechUserAdvice;

  @NonNull
  public final TextView tvSpeechUserAdviceText;

  @NonNull
  public final TextView tvUserMessageContent;

  @NonNull
  public final TextView tvUserNickName;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; the
   * constructor itself does no checks.
   */
  private ItemAiConversationUserChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAiAdviceVoice, @NonNull ImageView ivAiUserTextVoice,
      @NonNull ImageView ivPeoplePicture, @NonNull ImageView ivSpeechUserAdvice,
      @NonNull ImageView ivUserAdviceLoading, @NonNull ImageView ivUserSpeechError,
      @NonNull LinearLayout llAiUserFunction, @NonNull LinearLayout llSpeechAdvice,
      @NonNull LinearLayout llUserConversationContent,
      @NonNull LinearLayout llUserConversationContentNormal,
      @NonNull TextView tvSpeechUserAdvice, @NonNull TextView tvSpeechUserAdviceText,
      @NonNull TextView tvUserMessageContent, @NonNull TextView tvUserNickName) {
    this.rootView = rootView;
    this.ivAiAdviceVoice = ivAiAdviceVoice;
    this.ivAiUserTextVoice = ivAiUserTextVoice;
    this.ivPeoplePicture = ivPeoplePicture;
    this.ivSpeechUserAdvice = ivSpeechUserAdvice;
    this.ivUserAdviceLoading = ivUserAdviceLoading;
    this.ivUserSpeechError = ivUserSpeechError;
    this.llAiUserFunction = llAiUserFunction;
    this.llSpeechAdvice = llSpeechAdvice;
    this.llUserConversationContent = llUserConversationContent;
    this.llUserConversationContentNormal = llUserConversationContentNormal;
    this.tvSpeechUserAdvice = tvSpeechUserAdvice;
    this.tvSpeechUserAdviceText = tvSpeechUserAdviceText;
    this.tvUserMessageContent = tvUserMessageContent;
    this.tvUserNickName = tvUserNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the row is built without layout parameters from any
   * container and is left detached.
   */
  @NonNull
  public static ItemAiConversationUserChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiConversationUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout
    // parameters, and attaching is done by the explicit addView below. If attachToParent is true
    // while parent is null, that addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_ai_conversation_user_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is looked up beneath rootView in the order the fields are declared, and id always
   * holds the one being tried, so the thrown message names the first failure. For example, if both
   * iv_people_picture and tv_user_nick_name are absent, the third lookup breaks out and only
   * iv_people_picture is reported.
   */
  @NonNull
  public static ItemAiConversationUserChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_ai_advice_voice;
      ImageView ivAiAdviceVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivAiAdviceVoice == null) {
        break missingId;
      }

      id = R.id.iv_ai_user_text_voice;
      ImageView ivAiUserTextVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivAiUserTextVoice == null) {
        break missingId;
      }

      id = R.id.iv_people_picture;
      ImageView ivPeoplePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPeoplePicture == null) {
        break missingId;
      }

      id = R.id.iv_speech_user_advice;
      ImageView ivSpeechUserAdvice = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeechUserAdvice == null) {
        break missingId;
      }

      id = R.id.iv_user_advice_loading;
      ImageView ivUserAdviceLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAdviceLoading == null) {
        break missingId;
      }

      id = R.id.iv_user_speech_error;
      ImageView ivUserSpeechError = ViewBindings.findChildViewById(rootView, id);
      if (ivUserSpeechError == null) {
        break missingId;
      }

      id = R.id.ll_ai_user_function;
      LinearLayout llAiUserFunction = ViewBindings.findChildViewById(rootView, id);
      if (llAiUserFunction == null) {
        break missingId;
      }

      id = R.id.ll_speech_advice;
      LinearLayout llSpeechAdvice = ViewBindings.findChildViewById(rootView, id);
      if (llSpeechAdvice == null) {
        break missingId;
      }

      id = R.id.ll_user_conversation_content;
      LinearLayout llUserConversationContent = ViewBindings.findChildViewById(rootView, id);
      if (llUserConversationContent == null) {
        break missingId;
      }

      id = R.id.ll_user_conversation_content_normal;
      LinearLayout llUserConversationContentNormal = ViewBindings.findChildViewById(rootView, id);
      if (llUserConversationContentNormal == null) {
        break missingId;
      }

      id = R.id.tv_speech_user_advice;
      TextView tvSpeechUserAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechUserAdvice == null) {
        break missingId;
      }

      id = R.id.tv_speech_user_advice_text;
      TextView tvSpeechUserAdviceText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechUserAdviceText == null) {
        break missingId;
      }

      id = R.id.tv_user_message_content;
      TextView tvUserMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_user_nick_name;
      TextView tvUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups are non-null; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new ItemAiConversationUserChatBinding((ConstraintLayout) rootView, ivAiAdviceVoice,
          ivAiUserTextVoice, ivPeoplePicture, ivSpeechUserAdvice, ivUserAdviceLoading,
          ivUserSpeechError, llAiUserFunction, llSpeechAdvice, llUserConversationContent,
          llUserConversationContentNormal, tvSpeechUserAdvice, tvSpeechUserAdviceText,
          tvUserMessageContent, tvUserNickName);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message,
    // which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
