/*
 * Holds typed references to the views of the English-to-Chinese selection question layout, so
 * callers avoid repeated id lookups. The inflate overloads load the layout resource and pass its
 * root to bind. bind looks up each required child id in a fixed order and wraps the included cover
 * and the two key views in their own binding types. It calls the private constructor only when
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first id it could
 * not find. Every field is final and set once, so a binding reflects the view tree as it was when
 * bind ran.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.ui.learnnew.widget.ThoughtModeLayout;
import com.zenritec.recite.widget.PhoneticLayout;
import com.zenritec.recite.widget.SoundSentenceView;
import com.zenritec.recite.widget.WordTextView;

/**
 * LayoutFastEngSelectChnQuestionBinding 是基于 ConstraintLayout 的 ViewBinding 容器类。
 *
 * 包含主要字段：
 *   ThoughtModeLayout clThoughtLayout;  思考区域
 *   LayoutFakeCoverShortLongBinding fakeCoverView;
 *   SpiralLearnQuestionProgressView progress; 进度条
 *   NestedScrollView scrollview; 滚动条
 *   TitleQuestionView title; 标题
 *   SoundSentenceView sentenceExample; 例句
 *   ConstraintLayout rootView; 根布局
 *
 * 使用 inflate 或 bind 方法可以生成或绑定视图，此后通过各字段可直接访问对应视图组件。
 */
public final class LayoutFastEngSelectChnQuestionBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot; bind passes the same ConstraintLayout object here and
     * to the public rootView field, so both point at one view.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ThoughtModeLayout clThoughtLayout;

    /**
     * A nested binding over the included cover view rather than the view itself; the cover's
     * children are reached through that binding's own fields.
     */
    @NonNull
    public final LayoutFakeCoverShortLongBinding fakeCoverView;

    @NonNull
    public final LinearLayout fastLlEngSelectChnContainer;

    @NonNull
    public final FrameLayout optWrapper;

    @NonNull
    public final OptionTextQuestionView optionTextView;

    @NonNull
    public final SpiralLearnQuestionProgressView progress;

    @NonNull
    public final PhoneticLayout pronouceLayout;

    /**
     * The same object as root, exposed as a field so callers can reach the layout root without
     * calling getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final SoundSentenceView sentenceExample;

    @NonNull
    public final TitleQuestionView title;

    @NonNull
    public final View vGuideLine;

    /**
     * Left and right keys share the DormeTiaLayoutBinding type, and each wraps a separate included
     * view found by its own id.
     */
    @NonNull
    public final DormeTiaLayoutBinding vLeftDormeTia;

    @NonNull
    public final DormeTiaLayoutBinding vRightDormeTia;

    @NonNull
    public final WordTextView wordContainer;

    /**
     * Only bind calls this constructor, after every lookup has succeeded, so none of the arguments
     * is null when a binding exists.
     */
    private LayoutFastEngSelectChnQuestionBinding(@NonNull ConstraintLayout root,
            @NonNull ThoughtModeLayout clThoughtLayout,
            @NonNull LayoutFakeCoverShortLongBinding fakeCoverView,
            @NonNull LinearLayout fastLlEngSelectChnContainer, @NonNull FrameLayout optWrapper,
            @NonNull OptionTextQuestionView optionTextView,
            @NonNull SpiralLearnQuestionProgressView progress,
            @NonNull PhoneticLayout pronouceLayout, @NonNull ConstraintLayout rootView,
            @NonNull NestedScrollView scrollview, @NonNull SoundSentenceView sentenceExample,
            @NonNull TitleQuestionView title, @NonNull View vGuideLine,
            @NonNull DormeTiaLayoutBinding vLeftDormeTia,
            @NonNull DormeTiaLayoutBinding vRightDormeTia, @NonNull WordTextView wordContainer) {
        this.root = root;
        this.clThoughtLayout = clThoughtLayout;
        this.fakeCoverView = fakeCoverView;
        this.fastLlEngSelectChnContainer = fastLlEngSelectChnContainer;
        this.optWrapper = optWrapper;
        this.optionTextView = optionTextView;
        this.progress = progress;
        this.pronouceLayout = pronouceLayout;
        this.rootView = rootView;
        this.scrollview = scrollview;
        this.sentenceExample = sentenceExample;
        this.title = title;
        this.vGuideLine = vGuideLine;
        this.vLeftDormeTia = vLeftDormeTia;
        this.vRightDormeTia = vRightDormeTia;
        this.wordContainer = wordContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the layout root's width and height attributes are not turned into
     * LayoutParams until the caller adds the view to a container.
     */
    @NonNull
    public static LayoutFastEngSelectChnQuestionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFastEngSelectChnQuestionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false builds LayoutParams suited to that parent and
        // still returns the layout's own root rather than the parent, which is the view bind must
        // start from.
        View root = inflater.inflate(R.layout.layout_fast_eng_select_chn_question, parent, false);
        // Attaching is done here by hand; attachToParent true requires a non-null parent, because
        // addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the descendants of rootView for each id; rootView itself must be a
     * ConstraintLayout, since it is cast for both root and rootView.
     */
    @NonNull
    public static LayoutFastEngSelectChnQuestionBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out and reports its resource name.
        int id;
        // Because lookups run in a fixed order, only the first missing view is named: if both
        // scrollview and title are absent, the message names scrollview, which is checked earlier.
        missingId: {
            id = R.id.cl_thought_layout;
            // findChildViewById returns null when no descendant has the id, and that null is what
            // sends control to the throw below the block.
            ThoughtModeLayout clThoughtLayout = ViewBindings.findChildViewById(rootView, id);
            if (clThoughtLayout == null) {
                break missingId;
            }

            id = R.id.fake_cover_view;
            View fakeCoverView = ViewBindings.findChildViewById(rootView, id);
            if (fakeCoverView == null) {
                break missingId;
            }
            // For an included layout, the found view is handed to its own binding type's bind, and
            // the field stores that binding instead of the raw view.
            LayoutFakeCoverShortLongBinding binding_fakeCoverView = LayoutFakeCoverShortLongBinding.bind(fakeCoverView);

            id = R.id.fast_ll_eng_select_chn_container;
            LinearLayout fastLlEngSelectChnContainer = ViewBindings.findChildViewById(rootView, id);
            if (fastLlEngSelectChnContainer == null) {
                break missingId;
            }

            id = R.id.opt_wrapper;
            FrameLayout optWrapper = ViewBindings.findChildViewById(rootView, id);
            if (optWrapper == null) {
                break missingId;
            }

            id = R.id.option_text_view;
            OptionTextQuestionView optionTextView = ViewBindings.findChildViewById(rootView, id);
            if (optionTextView == null) {
                break missingId;
            }

            id = R.id.progress;
            SpiralLearnQuestionProgressView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.pronouce_layout;
            PhoneticLayout pronouceLayout = ViewBindings.findChildViewById(rootView, id);
            if (pronouceLayout == null) {
                break missingId;
            }

            // The cast sits midway through the lookups, so a root that is not a ConstraintLayout
            // raises ClassCastException only after the seven lookups before it succeed; if one of
            // those is missing, the NullPointerException comes first.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            id = R.id.scrollview;
            NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.sentence_example;
            SoundSentenceView sentenceExample = ViewBindings.findChildViewById(rootView, id);
            if (sentenceExample == null) {
                break missingId;
            }

            id = R.id.title;
            TitleQuestionView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.v_guide_line;
            View vGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (vGuideLine == null) {
                break missingId;
            }

            id = R.id.v_left_dormeTia;
            View vLeftDormeTia = ViewBindings.findChildViewById(rootView, id);
            if (vLeftDormeTia == null) {
                break missingId;
            }
            DormeTiaLayoutBinding binding_vLeftDormeTia = DormeTiaLayoutBinding.bind(vLeftDormeTia);

            id = R.id.v_right_dormeTia;
            View vRightDormeTia = ViewBindings.findChildViewById(rootView, id);
            if (vRightDormeTia == null) {
                break missingId;
            }
            DormeTiaLayoutBinding binding_vRightDormeTia = DormeTiaLayoutBinding.bind(vRightDormeTia);

            id = R.id.word_container;
            WordTextView wordContainer = ViewBindings.findChildViewById(rootView, id);
            if (wordContainer == null) {
                break missingId;
            }

            // The root is cast again for the private root field; it is the same object as
            // rootView_, so getRoot and rootView return one view.
            return new LayoutFastEngSelectChnQuestionBinding((ConstraintLayout) rootView,
                    clThoughtLayout,
                    binding_fakeCoverView,
                    fastLlEngSelectChnContainer,
                    optWrapper,
                    optionTextView,
                    progress,
                    pronouceLayout,
                    rootView_,
                    scrollview,
                    sentenceExample,
                    title,
                    vGuideLine,
                    binding_vLeftDormeTia,
                    binding_vRightDormeTia,
                    wordContainer);
        }
        // Reached only through break, with id still holding the id that failed; getResourceName
        // turns that number into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException, not a resource error, when the layout and this
        // binding disagree about which ids exist.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
