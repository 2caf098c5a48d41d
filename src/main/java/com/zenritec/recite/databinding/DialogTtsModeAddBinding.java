/*
 * Turns an inflated dialog layout into one object that holds direct references to its six divider
 * views, seven text views and a DialogContainerView. Both inflate methods inflate
 * R.layout.dialog_tts_mode_add and pass the result to bind. bind looks up every child by id, so a
 * caller either gets a fully populated binding or an exception that names the first view it could
 * not find. The fields are final and are set once by the private constructor, which only bind
 * calls.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;

public final class DialogTtsModeAddBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. The trailing underscore keeps it apart from the public
   * rootView field, which is a child view found by id, not the root.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final TextView infoChExplainContainer;

  @NonNull
  public final TextView infoCnSentenceContainer;

  @NonNull
  public final TextView infoEnExplainContainer;

  @NonNull
  public final TextView infoEnSentenceContainer;

  @NonNull
  public final TextView infoWordContainer;

  @NonNull
  public final TextView infoWordSpellingContainer;

  /**
   * Child DialogContainerView found under R.id.rootView. Despite the name, it is not the object
   * getRoot returns.
   */
  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final TextView tvAddTitle;

  /**
   * Only reached from bind after every lookup has succeeded, so each argument is non-null as
   * annotated.
   */
  private DialogTtsModeAddBinding(@NonNull RelativeLayout rootView_, @NonNull View divider0,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull TextView infoChExplainContainer,
      @NonNull TextView infoCnSentenceContainer, @NonNull TextView infoEnExplainContainer,
      @NonNull TextView infoEnSentenceContainer, @NonNull TextView infoWordContainer,
      @NonNull TextView infoWordSpellingContainer, @NonNull DialogContainerView rootView,
      @NonNull TextView tvAddTitle) {
    this.rootView_ = rootView_;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.infoChExplainContainer = infoChExplainContainer;
    this.infoCnSentenceContainer = infoCnSentenceContainer;
    this.infoEnExplainContainer = infoEnExplainContainer;
    this.infoEnSentenceContainer = infoEnSentenceContainer;
    this.infoWordContainer = infoWordContainer;
    this.infoWordSpellingContainer = infoWordSpellingContainer;
    this.rootView = rootView;
    this.tvAddTitle = tvAddTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogTtsModeAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. With a null parent, the inflater does not apply the
    // root element's layout_ attributes as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTtsModeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from the parent without adding it. The add is done explicitly below, so the binding is
    // created the same way in both cases.
    View root = inflater.inflate(R.layout.dialog_tts_mode_add, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTtsModeAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming exactly the
    // first missing view and skips all later lookups. Example: if divider_0 to divider_2 are found
    // but divider_3 is not, control leaves the block with id equal to R.id.divider_3.
    missingId: {
      id = R.id.divider_0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider_5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.info_ch_explain_container;
      TextView infoChExplainContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoChExplainContainer == null) {
        break missingId;
      }

      id = R.id.info_cn_sentence_container;
      TextView infoCnSentenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoCnSentenceContainer == null) {
        break missingId;
      }

      id = R.id.info_en_explain_container;
      TextView infoEnExplainContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoEnExplainContainer == null) {
        break missingId;
      }

      id = R.id.info_en_sentence_container;
      TextView infoEnSentenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoEnSentenceContainer == null) {
        break missingId;
      }

      id = R.id.info_word_container;
      TextView infoWordContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoWordContainer == null) {
        break missingId;
      }

      id = R.id.info_word_spelling_container;
      TextView infoWordSpellingContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoWordSpellingContainer == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView2 because the parameter rootView already holds the layout root being
      // searched.
      DialogContainerView rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tv_add_title;
      TextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type fails here with
      // a ClassCastException, and only after all lookups have passed.
      return new DialogTtsModeAddBinding((RelativeLayout) rootView, divider0, divider1, divider2,
          divider3, divider4, divider5, infoChExplainContainer, infoCnSentenceContainer,
          infoEnExplainContainer, infoEnSentenceContainer, infoWordContainer,
          infoWordSpellingContainer, rootView2, tvAddTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message ends with, for example, id/divider_3 instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
