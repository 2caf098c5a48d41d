/*
 * Holds typed references to the views of the item_adapter_sentence_dif_set layout, so callers can
 * reach them without looking them up again. Either inflate method builds the view tree and hands
 * it to bind. bind finds each required child by id and stops at the first one that is absent. Only
 * after every lookup succeeds does it call the private constructor. The root must be a
 * LinearLayout, and it is stored twice: as the private root returned by getRoot and as the public
 * vgItem.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.ShSwitchView;

public final class ItemAdapterSentenceDifSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDecrease;

  @NonNull
  public final ImageView imgIncrease;

  @NonNull
  public final ShSwitchView switcher;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvEngPronouce;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvSpaceNum;

  @NonNull
  public final RelativeLayout vPronouce;

  @NonNull
  public final RelativeLayout vSpace;

  /**
   * Same object as the root view, because bind casts rootView to LinearLayout for both.
   */
  @NonNull
  public final LinearLayout vgItem;

  /**
   * Private, so the only way to get an instance is bind, which has already checked each child view
   * for null.
   */
  private ItemAdapterSentenceDifSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDecrease, @NonNull ImageView imgIncrease,
      @NonNull ShSwitchView switcher, @NonNull TextView tvDes, @NonNull TextView tvEngPronouce,
      @NonNull TextView tvLevel, @NonNull TextView tvSpace, @NonNull TextView tvSpaceNum,
      @NonNull RelativeLayout vPronouce, @NonNull RelativeLayout vSpace,
      @NonNull LinearLayout vgItem) {
    this.rootView = rootView;
    this.imgDecrease = imgDecrease;
    this.imgIncrease = imgIncrease;
    this.switcher = switcher;
    this.tvDes = tvDes;
    this.tvEngPronouce = tvEngPronouce;
    this.tvLevel = tvLevel;
    this.tvSpace = tvSpace;
    this.tvSpaceNum = tvSpaceNum;
    this.vPronouce = vPronouce;
    this.vSpace = vSpace;
    this.vgItem = vgItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterSentenceDifSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterSentenceDifSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root by hand below lets the inflater use parent to build
    // layout params while attachment stays under this method's control. attachToParent may only be
    // true when parent is non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_adapter_sentence_dif_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterSentenceDifSetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Each lookup sets id before searching and leaves the block at the first view not found, so id
    // names that view. For example, if img_decrease is found but img_increase is not, the message
    // below reports img_increase and no later lookups run.
    missingId: {
      id = R.id.img_decrease;
      ImageView imgDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imgDecrease == null) {
        break missingId;
      }

      id = R.id.img_increase;
      ImageView imgIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imgIncrease == null) {
        break missingId;
      }

      id = R.id.switcher;
      ShSwitchView switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_eng_pronouce;
      TextView tvEngPronouce = ViewBindings.findChildViewById(rootView, id);
      if (tvEngPronouce == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_space;
      TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_space_num;
      TextView tvSpaceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceNum == null) {
        break missingId;
      }

      id = R.id.v_pronouce;
      RelativeLayout vPronouce = ViewBindings.findChildViewById(rootView, id);
      if (vPronouce == null) {
        break missingId;
      }

      id = R.id.v_space;
      RelativeLayout vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout vgItem = (LinearLayout) rootView;

      return new ItemAdapterSentenceDifSetBinding((LinearLayout) rootView, imgDecrease, imgIncrease,
          switcher, tvDes, tvEngPronouce, tvLevel, tvSpace, tvSpaceNum, vPronouce, vSpace, vgItem);
    }
    // Reached only through a break; converts the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
