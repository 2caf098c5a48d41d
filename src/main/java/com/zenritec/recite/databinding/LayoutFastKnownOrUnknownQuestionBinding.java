/*
 * Binds the views of the known-or-unknown question layout to typed public fields. Inflating loads
 * the layout resource and hands its root to bind. bind looks up each child id in order, wraps the
 * included cover in LayoutFakeCoverBinding, and builds the binding only once every lookup
 * succeeds. A failed lookup ends in a NullPointerException naming that id. The root
 * ConstraintLayout is stored twice: as the private root returned by getRoot and as the public
 * rootView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.ui.learnnew.question.widget.VagueOptionView;
import com.zenritec.recite.widget.PhoneticLayout;
import com.zenritec.recite.widget.WordTextView;

/**
 * LayoutFastKnownOrUnknownQuestionBinding 是基于 ConstraintLayout 的 ViewBinding 容器类，
 * 用于识别布局中各个核心视图，其中包括：
 *   - LayoutFakeCoverBinding fakeView：遮罩覆盖层；
 *   - LinearLayout llContentContainer：内容容器；
 *   - VagueOptionView optionView：选项区域；
 *   - SpiralLearnQuestionProgressView progress：进度条控件，表示答题进度；
 *   - ConstraintLayout rootView：根布局。
 *
 * 使用方式：
 *   - 调用 inflate 方法加载视图层级；
 *   - 调用 bind 方法将视图映射到 LayoutFastKnownOrUnknownQuestionBinding 对象；
 *
 * 备注：
 *   - 内部视图暴露为公共字段，以便直接访问。
 */
public final class LayoutFastKnownOrUnknownQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the binding of the included cover, so the cover's children are reached through it rather
   * than through a raw View.
   */
  @NonNull
  public final LayoutFakeCoverBinding fakeView;

  /**
   * A ConstraintLayout Guideline is an invisible positioning helper, yet it is looked up like any
   * other child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLineBottom2;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final FrameLayout optWrapper;

  @NonNull
  public final VagueOptionView optionView;

  @NonNull
  public final SpiralLearnQuestionProgressView progress;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView spiralLearnTip;

  @NonNull
  public final PhoneticLayout tvPhoneticSymbol;

  @NonNull
  public final View vGuideLine;

  @NonNull
  public final WordTextView wordBriefView;

  /**
   * Called only from bind once all lookups succeed, so every argument is non-null.
   */
  private LayoutFastKnownOrUnknownQuestionBinding(@NonNull ConstraintLayout root,
      @NonNull LayoutFakeCoverBinding fakeView, @NonNull Guideline guideLineBottom2,
      @NonNull LinearLayout llContentContainer, @NonNull FrameLayout optWrapper,
      @NonNull VagueOptionView optionView,
      @NonNull SpiralLearnQuestionProgressView progress, @NonNull ConstraintLayout rootView,
      @NonNull TextView spiralLearnTip, @NonNull PhoneticLayout tvPhoneticSymbol,
      @NonNull View vGuideLine,
      @NonNull WordTextView wordBriefView) {
    this.root = root;
    this.fakeView = fakeView;
    this.guideLineBottom2 = guideLineBottom2;
    this.llContentContainer = llContentContainer;
    this.optWrapper = optWrapper;
    this.optionView = optionView;
    this.progress = progress;
    this.rootView = rootView;
    this.spiralLearnTip = spiralLearnTip;
    this.tvPhoneticSymbol = tvPhoneticSymbol;
    this.vGuideLine = vGuideLine;
    this.wordBriefView = wordBriefView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFastKnownOrUnknownQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are not applied until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFastKnownOrUnknownQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but attachToRoot false builds LayoutParams for that parent and still returns
    // the layout root, which is the view bind must start from.
    View root = inflater.inflate(R.layout.layout_fast_known_or_unknown_question, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFastKnownOrUnknownQuestionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and reports its resource name.
    int id;
    // The fixed order decides which id is reported: if fake_view and progress are both missing,
    // fake_view is named because it is checked first.
    missingId: {
      id = R.id.fake_view;
      View fakeView = ViewBindings.findChildViewById(rootView, id);
      if (fakeView == null) {
        break missingId;
      }
      // The found include root is passed to LayoutFakeCoverBinding.bind, so the field holds that
      // binding rather than the view.
      LayoutFakeCoverBinding binding_fakeView = LayoutFakeCoverBinding.bind(fakeView);

      id = R.id.guide_line_bottom2;
      Guideline guideLineBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottom2 == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.opt_wrapper;
      FrameLayout optWrapper = ViewBindings.findChildViewById(rootView, id);
      if (optWrapper == null) {
        break missingId;
      }

      id = R.id.option_view;
      VagueOptionView optionView = ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
        break missingId;
      }

      id = R.id.progress;
      SpiralLearnQuestionProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Cast before the last four lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after the first six views are found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.spiral_learn_tip;
      TextView spiralLearnTip = ViewBindings.findChildViewById(rootView, id);
      if (spiralLearnTip == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_symbol;
      PhoneticLayout tvPhoneticSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticSymbol == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      id = R.id.word_brief_view;
      WordTextView wordBriefView = ViewBindings.findChildViewById(rootView, id);
      if (wordBriefView == null) {
        break missingId;
      }

      return new LayoutFastKnownOrUnknownQuestionBinding((ConstraintLayout) rootView, binding_fakeView, guideLineBottom2, llContentContainer, optWrapper, optionView, progress, rootView_, spiralLearnTip, tvPhoneticSymbol, vGuideLine, wordBriefView);
    }
    // Only reached through break, with id still holding the id that failed; getResourceName
    // expands it into the full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
