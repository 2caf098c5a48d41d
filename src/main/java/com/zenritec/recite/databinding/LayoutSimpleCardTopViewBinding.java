/*
 * Gives callers typed, non-null references to the views of the layout_simple_card_top_view layout.
 * Its root is a ConstraintLayout that must hold eleven child views with the ids looked up in bind.
 * Both inflate overloads build the view tree and hand its root to bind. bind resolves every child
 * by id and either builds the binding or throws, naming the first id it could not find. The fields
 * are final, so a binding stays tied to the one tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.teaching.widget.FourLineGridTextView;
import com.zenritec.recite.widget.avatar.RoundImageView;

public final class LayoutSimpleCardTopViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FourLineGridTextView ftvSimpleCardText;

  @NonNull
  public final ImageView ivRefreshIcon;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RoundImageView rivHuman;

  @NonNull
  public final RelativeLayout rlCardLead;

  @NonNull
  public final RelativeLayout rlLeft;

  /**
   * Typed ImageView, so the view with id tv_change_btn must be an ImageView or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView tvChangeBtn;

  @NonNull
  public final TextView tvContentChinese;

  @NonNull
  public final TextView tvTran;

  /**
   * A plain View with no cast in bind, so a view of any type with id v_divider satisfies it.
   */
  @NonNull
  public final View vDivider;

  private LayoutSimpleCardTopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FourLineGridTextView ftvSimpleCardText, @NonNull ImageView ivRefreshIcon,
      @NonNull ImageView ivVoice, @NonNull LinearLayout llBottom,
      @NonNull RoundImageView rivHuman, @NonNull RelativeLayout rlCardLead,
      @NonNull RelativeLayout rlLeft, @NonNull ImageView tvChangeBtn,
      @NonNull TextView tvContentChinese, @NonNull TextView tvTran, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ftvSimpleCardText = ftvSimpleCardText;
    this.ivRefreshIcon = ivRefreshIcon;
    this.ivVoice = ivVoice;
    this.llBottom = llBottom;
    this.rivHuman = rivHuman;
    this.rlCardLead = rlCardLead;
    this.rlLeft = rlLeft;
    this.tvChangeBtn = tvChangeBtn;
    this.tvContentChinese = tvContentChinese;
    this.tvTran = tvTran;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleCardTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleCardTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than parent, and bind needs that
    // root. Passing parent still lets the inflater build layout params for the root, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.layout_simple_card_top_view, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleCardTopViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below. id is assigned before each
    // search, so after a break it holds the id of the lookup that failed.
    missingId: {
      id = R.id.ftv_simple_card_text;
      FourLineGridTextView ftvSimpleCardText = (FourLineGridTextView) ViewBindings.findChildViewById(rootView, R.id.ftv_simple_card_text);
      if (ftvSimpleCardText == null) {
        break missingId;
      }

      id = R.id.iv_refresh_icon;
      ImageView ivRefreshIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_refresh_icon);
      if (ivRefreshIcon == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_voice);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.riv_human;
      RoundImageView rivHuman = (RoundImageView) ViewBindings.findChildViewById(rootView, R.id.riv_human);
      if (rivHuman == null) {
        break missingId;
      }

      id = R.id.rl_card_lead;
      RelativeLayout rlCardLead = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_card_lead);
      if (rlCardLead == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_left);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.tv_change_btn;
      ImageView tvChangeBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tv_change_btn);
      if (tvChangeBtn == null) {
        break missingId;
      }

      id = R.id.tv_content_chinese;
      TextView tvContentChinese = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content_chinese);
      if (tvContentChinese == null) {
        break missingId;
      }

      id = R.id.tv_tran;
      TextView tvTran = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tran);
      if (tvTran == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, R.id.v_divider);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast also requires the layout root
      // to be a ConstraintLayout.
      return new LayoutSimpleCardTopViewBinding((ConstraintLayout) rootView, ftvSimpleCardText,
          ivRefreshIcon, ivVoice, llBottom, rivHuman, rlCardLead, rlLeft, tvChangeBtn,
          tvContentChinese, tvTran, vDivider);
    }
    // Lookups run in field order, so the first absent id is the one reported. For example, if
    // ftv_simple_card_text and iv_refresh_icon are found but iv_voice is not, id is R.id.iv_voice
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
