/*
 * Holds typed references to the nine child views and the root of the
 * item_ai_conversation_base_user_chat layout. Inflate expands the layout resource and gives its
 * root to bind. Bind looks up each child by id in order and builds the object only when all nine
 * are found; otherwise it throws, naming the first missing id. No instance shares state with
 * another.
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

/**
 * Typed handles to the views of item_ai_conversation_base_user_chat. Every field is non-null, because bind builds this
 * object only after all its views are found.
 */
public final class ItemAiConversationBaseUserChatBinding implements ViewBinding {
  /**
   * Top view of the layout. Bind casts it to ConstraintLayout, so another root class throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAiUserSpeechVoice;

  @NonNull
  public final ImageView ivAiUserTextCopy;

  @NonNull
  public final ImageView ivPeoplePicture;

  @NonNull
  public final ImageView ivUserSpeechError;

  @NonNull
  public final LinearLayout llAiUserFunction;

  @NonNull
  public final LinearLayout llUserConversationContent;

  @NonNull
  public final LinearLayout llUserConversationContentNormal;

  @NonNull
  public final TextView tvUserMessageContent;

  @NonNull
  public final TextView tvUserNickName;

  /**
   * Only bind calls this private constructor, so every instance has all nine views set. It stores
   * the arguments as given.
   */
  private ItemAiConversationBaseUserChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAiUserSpeechVoice, @NonNull ImageView ivAiUserTextCopy, @NonNull ImageView ivPeoplePicture, @NonNull ImageView ivUserSpeechError, @NonNull LinearLayout llAiUserFunction, @NonNull LinearLayout llUserConversationContent, @NonNull LinearLayout llUserConversationContentNormal, @NonNull TextView tvUserMessageContent, @NonNull TextView tvUserNickName) {
    this.rootView = rootView;
    this.ivAiUserSpeechVoice = ivAiUserSpeechVoice;
    this.ivAiUserTextCopy = ivAiUserTextCopy;
    this.ivPeoplePicture = ivPeoplePicture;
    this.ivUserSpeechError = ivUserSpeechError;
    this.llAiUserFunction = llAiUserFunction;
    this.llUserConversationContent = llUserConversationContent;
    this.llUserConversationContentNormal = llUserConversationContentNormal;
    this.tvUserMessageContent = tvUserMessageContent;
    this.tvUserNickName = tvUserNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object bind received, so it is the view to display.
    return rootView;
  }

  @NonNull
  public static ItemAiConversationBaseUserChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes have no container to become
    // LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiConversationBaseUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is this layout's root, which bind searches beneath
    // and casts.
    View root = inflater.inflate(R.layout.item_ai_conversation_base_user_chat, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws NullPointerException.
      // The add precedes bind, so a bind failure leaves the root in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiConversationBaseUserChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With nine ordered checks, the error names whichever missing id comes first. If
    // iv_people_picture and tv_user_nick_name were both absent, the third check breaks and
    // iv_people_picture is reported.
    missingId: {
      id = R.id.iv_ai_user_speech_voice;
      // Returns null when no view beneath rootView carries this id. The assignment's cast throws
      // ClassCastException if the found view is not an ImageView.
      ImageView ivAiUserSpeechVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivAiUserSpeechVoice == null) {
        break missingId;
      }

      id = R.id.iv_ai_user_text_copy;
      ImageView ivAiUserTextCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivAiUserTextCopy == null) {
        break missingId;
      }

      id = R.id.iv_people_picture;
      ImageView ivPeoplePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPeoplePicture == null) {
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

      // Reached only after all nine lookups succeed; returning here keeps the failure code below
      // from running.
      return new ItemAiConversationBaseUserChatBinding((ConstraintLayout) rootView, ivAiUserSpeechVoice, ivAiUserTextCopy, ivPeoplePicture, ivUserSpeechError, llAiUserFunction, llUserConversationContent, llUserConversationContentNormal, tvUserMessageContent, tvUserNickName);
    }
    // Gives the failing id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Bind never returns null; a missing view stops it with this unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
