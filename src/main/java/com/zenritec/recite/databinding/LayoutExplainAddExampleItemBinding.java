/*
 * Gives typed access to the views of layout_explain_add_example_item, whose root is a
 * CollinsItemRootView. Callers either inflate the layout or wrap an existing view with bind. bind
 * resolves twelve descendants by id, also stores the root itself as collinsItemRoot, and passes
 * all of them to the private constructor. If any id lookup returns null the method throws instead
 * of returning a partly filled object, so each public field is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.CollinsItemRootView;

public final class LayoutExplainAddExampleItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance as collinsItemRoot.
   */
  @NonNull
  private final CollinsItemRootView rootView;

  @NonNull
  public final LinearLayout characterLayout;

  /**
   * Filled from the root rather than by id lookup, so no missing-view check applies to it; the
   * root's type decides whether the cast succeeds.
   */
  @NonNull
  public final CollinsItemRootView collinsItemRoot;

  @NonNull
  public final LinearLayout enExplainLayout;

  @NonNull
  public final LinearLayout exampleContainer;

  @NonNull
  public final ImageView ivSound;

  /**
   * Holds the TextView found under R.id.position.
   */
  @NonNull
  public final TextView position;

  @NonNull
  public final TextView txtCharacter;

  @NonNull
  public final TextView txtCnExplain;

  @NonNull
  public final TextView txtEnExplain;

  @NonNull
  public final TextView txtEnExplainTag;

  @NonNull
  public final TextView txtExampleTag;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  /**
   * Only bind calls this, and it passes the root twice: once as rootView and once as
   * collinsItemRoot.
   */
  private LayoutExplainAddExampleItemBinding(@NonNull CollinsItemRootView rootView,
      @NonNull LinearLayout characterLayout, @NonNull CollinsItemRootView collinsItemRoot,
      @NonNull LinearLayout enExplainLayout, @NonNull LinearLayout exampleContainer,
      @NonNull ImageView ivSound, @NonNull TextView position, @NonNull TextView txtCharacter,
      @NonNull TextView txtCnExplain, @NonNull TextView txtEnExplain,
      @NonNull TextView txtEnExplainTag, @NonNull TextView txtExampleTag,
      @NonNull View vLineBottom, @NonNull View vLineTop) {
    this.rootView = rootView;
    this.characterLayout = characterLayout;
    this.collinsItemRoot = collinsItemRoot;
    this.enExplainLayout = enExplainLayout;
    this.exampleContainer = exampleContainer;
    this.ivSound = ivSound;
    this.position = position;
    this.txtCharacter = txtCharacter;
    this.txtCnExplain = txtCnExplain;
    this.txtEnExplain = txtEnExplain;
    this.txtEnExplainTag = txtEnExplainTag;
    this.txtExampleTag = txtExampleTag;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public CollinsItemRootView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExplainAddExampleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExplainAddExampleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params; attachment is done separately below under the
    // flag, and a parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_explain_add_example_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExplainAddExampleItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the listed order, and each failure exits the block with id naming that
    // view.
    missingId: {
      id = R.id.character_layout;
      LinearLayout characterLayout = ViewBindings.findChildViewById(rootView, id);
      if (characterLayout == null) {
        break missingId;
      }

      // The cast runs after character_layout is found, so a missing character_layout is reported
      // before a root of the wrong type can raise ClassCastException.
      CollinsItemRootView collinsItemRoot = (CollinsItemRootView) rootView;

      id = R.id.en_explain_layout;
      LinearLayout enExplainLayout = ViewBindings.findChildViewById(rootView, id);
      if (enExplainLayout == null) {
        break missingId;
      }

      id = R.id.example_container;
      LinearLayout exampleContainer = ViewBindings.findChildViewById(rootView, id);
      if (exampleContainer == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      // findChildViewById searches the root's descendants; a view with this id but a type other
      // than ImageView causes ClassCastException at this assignment rather than the missing-view
      // exception.
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.txt_character;
      TextView txtCharacter = ViewBindings.findChildViewById(rootView, id);
      if (txtCharacter == null) {
        break missingId;
      }

      id = R.id.txt_cn_explain;
      TextView txtCnExplain = ViewBindings.findChildViewById(rootView, id);
      if (txtCnExplain == null) {
        break missingId;
      }

      id = R.id.txt_en_explain;
      TextView txtEnExplain = ViewBindings.findChildViewById(rootView, id);
      if (txtEnExplain == null) {
        break missingId;
      }

      id = R.id.txt_en_explain_tag;
      TextView txtEnExplainTag = ViewBindings.findChildViewById(rootView, id);
      if (txtEnExplainTag == null) {
        break missingId;
      }

      id = R.id.txt_example_tag;
      TextView txtExampleTag = ViewBindings.findChildViewById(rootView, id);
      if (txtExampleTag == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      return new LayoutExplainAddExampleItemBinding((CollinsItemRootView) rootView, characterLayout,
          collinsItemRoot, enExplainLayout, exampleContainer, ivSound, position, txtCharacter,
          txtCnExplain, txtEnExplain, txtEnExplainTag, txtExampleTag, vLineBottom, vLineTop);
    }
    // For example, with every view present except v_line_top, the eleven earlier lookups pass, the
    // last one breaks with id equal to R.id.v_line_top, and the message ends with that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
