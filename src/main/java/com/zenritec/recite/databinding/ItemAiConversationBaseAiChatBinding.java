/*
 * Maps the item_ai_conversation_base_ai_chat layout onto sixteen typed fields, one per child view,
 * plus its root. Callers create an instance through inflate, which expands the layout resource and
 * forwards its root to bind, or by calling bind on a view tree they already have. Bind checks each
 * id in a fixed order and either builds the object with every field set or throws. Instances are
 * independent and only hold the references bind found.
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
 * Typed handles to the views of item_ai_conversation_base_ai_chat. Every field is non-null, because bind builds this
 * object only after all its views are found.
 */
public final class ItemAiConversationBaseAiChatBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Bind's cast means the layout's top view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAiAiChange;

  @NonNull
  public final ImageView ivAiAiSpeechVoice;

  @NonNull
  public final ImageView ivAiAiTextCopy;

  /**
   * Declared as TextView. The layout view with id iv_ai_name must be a TextView or a subclass, or
   * bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final TextView ivAiName;

  @NonNull
  public final ImageView ivAiPicture;

  @NonNull
  public final ImageView ivAiSpeechError;

  @NonNull
  public final LinearLayout llAiAiQuestion;

  @NonNull
  public final LinearLayout llAiConversationContent;

  @NonNull
  public final LinearLayout llAiConversationContentNormal;

  @NonNull
  public final LinearLayout llAiSpeechFunction;

  @NonNull
  public final TextView tvAiAiChange;

  @NonNull
  public final TextView tvAiAiQuestionTitle;

  /**
   * The three question views are separate fields, not an array. Code that fills them by index has
   * to map indexes 0 to 2 onto these names itself.
   */
  @NonNull
  public final TextView tvAiBaseQuestion1;

  @NonNull
  public final TextView tvAiBaseQuestion2;

  @NonNull
  public final TextView tvAiBaseQuestion3;

  @NonNull
  public final TextView tvAiMessageContent;

  /**
   * Private, so instances exist only after bind has found every view. Each argument is stored as
   * passed, with no checks.
   */
  private ItemAiConversationBaseAiChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAiAiChange, @NonNull ImageView ivAiAiSpeechVoice, @NonNull ImageView ivAiAiTextCopy, @NonNull TextView ivAiName, @NonNull ImageView ivAiPicture, @NonNull ImageView ivAiSpeechError, @NonNull LinearLayout llAiAiQuestion, @NonNull LinearLayout llAiConversationContent, @NonNull LinearLayout llAiConversationContentNormal, @NonNull LinearLayout llAiSpeechFunction, @NonNull TextView tvAiAiChange, @NonNull TextView tvAiAiQuestionTitle, @NonNull TextView tvAiBaseQuestion1, @NonNull TextView tvAiBaseQuestion2, @NonNull TextView tvAiBaseQuestion3, @NonNull TextView tvAiMessageContent) {
    this.rootView = rootView;
    this.ivAiAiChange = ivAiAiChange;
    this.ivAiAiSpeechVoice = ivAiAiSpeechVoice;
    this.ivAiAiTextCopy = ivAiAiTextCopy;
    this.ivAiName = ivAiName;
    this.ivAiPicture = ivAiPicture;
    this.ivAiSpeechError = ivAiSpeechError;
    this.llAiAiQuestion = llAiAiQuestion;
    this.llAiConversationContent = llAiConversationContent;
    this.llAiConversationContentNormal = llAiConversationContentNormal;
    this.llAiSpeechFunction = llAiSpeechFunction;
    this.tvAiAiChange = tvAiAiChange;
    this.tvAiAiQuestionTitle = tvAiAiQuestionTitle;
    this.tvAiBaseQuestion1 = tvAiBaseQuestion1;
    this.tvAiBaseQuestion2 = tvAiBaseQuestion2;
    this.tvAiBaseQuestion3 = tvAiBaseQuestion3;
    this.tvAiMessageContent = tvAiMessageContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the root that bind received, not a new view, so it is the view that gets
    // displayed.
    return rootView;
  }

  @NonNull
  public static ItemAiConversationBaseAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach. The root then carries no
    // LayoutParams from its XML until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiConversationBaseAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns this layout's root, not the parent; bind must search
    // beneath the layout's own root.
    View root = inflater.inflate(R.layout.item_ai_conversation_base_ai_chat, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      // Because this add comes before bind, a bind failure leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiConversationBaseAiChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks follow the listed order, and id always holds the id being tried. If
    // tv_ai_base_question2 and tv_ai_message_content were both missing, the break at the question2
    // check comes first, and that id is reported.
    missingId: {
      id = R.id.iv_ai_ai_change;
      // findChildViewById returns null when no view beneath rootView has this id. The assignment's
      // cast rejects a view of another class with ClassCastException.
      ImageView ivAiAiChange = ViewBindings.findChildViewById(rootView, id);
      if (ivAiAiChange == null) {
        break missingId;
      }

      id = R.id.iv_ai_ai_speech_voice;
      ImageView ivAiAiSpeechVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivAiAiSpeechVoice == null) {
        break missingId;
      }

      id = R.id.iv_ai_ai_text_copy;
      ImageView ivAiAiTextCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivAiAiTextCopy == null) {
        break missingId;
      }

      id = R.id.iv_ai_name;
      TextView ivAiName = ViewBindings.findChildViewById(rootView, id);
      if (ivAiName == null) {
        break missingId;
      }

      id = R.id.iv_ai_picture;
      ImageView ivAiPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivAiPicture == null) {
        break missingId;
      }

      id = R.id.iv_ai_speech_error;
      ImageView ivAiSpeechError = ViewBindings.findChildViewById(rootView, id);
      if (ivAiSpeechError == null) {
        break missingId;
      }

      id = R.id.ll_ai_ai_question;
      LinearLayout llAiAiQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llAiAiQuestion == null) {
        break missingId;
      }

      id = R.id.ll_ai_conversation_content;
      LinearLayout llAiConversationContent = ViewBindings.findChildViewById(rootView, id);
      if (llAiConversationContent == null) {
        break missingId;
      }

      id = R.id.ll_ai_conversation_content_normal;
      LinearLayout llAiConversationContentNormal = ViewBindings.findChildViewById(rootView, id);
      if (llAiConversationContentNormal == null) {
        break missingId;
      }

      id = R.id.ll_ai_speech_function;
      LinearLayout llAiSpeechFunction = ViewBindings.findChildViewById(rootView, id);
      if (llAiSpeechFunction == null) {
        break missingId;
      }

      id = R.id.tv_ai_ai_change;
      TextView tvAiAiChange = ViewBindings.findChildViewById(rootView, id);
      if (tvAiAiChange == null) {
        break missingId;
      }

      id = R.id.tv_ai_ai_question_title;
      TextView tvAiAiQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiAiQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_ai_base_question1;
      TextView tvAiBaseQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAiBaseQuestion1 == null) {
        break missingId;
      }

      id = R.id.tv_ai_base_question2;
      TextView tvAiBaseQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAiBaseQuestion2 == null) {
        break missingId;
      }

      id = R.id.tv_ai_base_question3;
      TextView tvAiBaseQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAiBaseQuestion3 == null) {
        break missingId;
      }

      id = R.id.tv_ai_message_content;
      TextView tvAiMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAiMessageContent == null) {
        break missingId;
      }

      // Reached only when none of the sixteen lookups broke out. The return ends the method, so
      // the lines after the block serve only failures.
      return new ItemAiConversationBaseAiChatBinding((ConstraintLayout) rootView, ivAiAiChange, ivAiAiSpeechVoice, ivAiAiTextCopy, ivAiName, ivAiPicture, ivAiSpeechError, llAiAiQuestion, llAiConversationContent, llAiConversationContentNormal, llAiSpeechFunction, tvAiAiChange, tvAiAiQuestionTitle, tvAiBaseQuestion1, tvAiBaseQuestion2, tvAiBaseQuestion3, tvAiMessageContent);
    }
    // Resolves id, the one that failed, to its package:type/entry name so the message names the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Bind thus never hands back null or a partly set binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
