/*
 * Wires the views of the picture-to-word question layout into a PicSelectWordQuestionFragment and
 * detaches them again. The constructor looks up each view by id and assigns it to the matching
 * fragment field. It also keeps the five clickable views in its own fields so unbind can remove
 * their listeners later. Option clicks go to onOptionClick, and a click on the master icon replays
 * the current question through playWord. unbind is valid once after the constructor: it nulls
 * every fragment field set here, and a second call throws.
 */
package com.zenritec.recite.ui.learn.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.QuestionBarLayout;
import com.wm.shadow.CustomShadowLayout;

public final class PicSelectWordQuestionFragment_ViewBinding implements Unbinder {

    public PicSelectWordQuestionFragment target;

    /**
     * Held here because unbind nulls the fragment's mOption1Text before it clears listeners, so it
     * needs its own reference to the same view.
     */
    public View option1View;

    public View option2View;

    public View option3View;

    public View option4View;

    /**
     * Same view as the fragment's mImgMaster, kept only so unbind can remove its click listener.
     */
    public View masterView;

    @UiThread
    public PicSelectWordQuestionFragment_ViewBinding(final PicSelectWordQuestionFragment picSelectWordQuestionFragment, View view) {
        this.target = picSelectWordQuestionFragment;
        picSelectWordQuestionFragment.mWordPic = Utils.findRequiredViewAsType(view, R.id.simple_word, "field 'mWordPic'", SimpleDraweeView.class);
        View view1 = Utils.findRequiredView(view, R.id.txt_option_1, "field 'mOption1Text' and method 'onOptionClick'");
        picSelectWordQuestionFragment.mOption1Text = Utils.castView(view1, R.id.txt_option_1, "field 'mOption1Text'", TextView.class);
        this.option1View = view1;
        // ButterKnife's DebouncingOnClickListener filters out rapid repeat taps, so a quick double
        // tap on an option does not reach onOptionClick twice in a row.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each option passes its own clicked view, so onOptionClick can tell the four
                // apart by id.
                picSelectWordQuestionFragment.onOptionClick(v);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.txt_option_2, "field 'mOption2Text' and method 'onOptionClick'");
        picSelectWordQuestionFragment.mOption2Text = Utils.castView(view2, R.id.txt_option_2, "field 'mOption2Text'", TextView.class);
        this.option2View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                picSelectWordQuestionFragment.onOptionClick(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.txt_option_3, "field 'mOption3Text' and method 'onOptionClick'");
        picSelectWordQuestionFragment.mOption3Text = Utils.castView(view3, R.id.txt_option_3, "field 'mOption3Text'", TextView.class);
        this.option3View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                picSelectWordQuestionFragment.onOptionClick(v);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.txt_option_4, "field 'mOption4Text' and method 'onOptionClick'");
        picSelectWordQuestionFragment.mOption4Text = Utils.castView(view4, R.id.txt_option_4, "field 'mOption4Text'", TextView.class);
        this.option4View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                picSelectWordQuestionFragment.onOptionClick(v);
            }
        });
        picSelectWordQuestionFragment.mRoot = Utils.findRequiredViewAsType(view, R.id.constraint_root, "field 'mRoot'", ConstraintLayout.class);
        // Bound as a plain View because nothing here needs a more specific type, and no click
        // handler is attached to it.
        picSelectWordQuestionFragment.mCannotDoText = Utils.findRequiredView(view, R.id.txt_cannot_do, "field 'mCannotDoText'");
        View view5 = Utils.findRequiredView(view, R.id.img_master, "field 'mImgMaster' and method 'onToolsClick'");
        picSelectWordQuestionFragment.mImgMaster = Utils.castView(view5, R.id.img_master, "field 'mImgMaster'", ImageView.class);
        this.masterView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Reads the fragment's question when the click happens, so the replay follows
                // whatever question is current, not the one present at binding.
                picSelectWordQuestionFragment.playWord(picSelectWordQuestionFragment.question);
            }
        });
        picSelectWordQuestionFragment.rlOption1 = Utils.findRequiredViewAsType(view, R.id.shadow_layout_1, "field 'rlOption1'", CustomShadowLayout.class);
        picSelectWordQuestionFragment.rlOption2 = Utils.findRequiredViewAsType(view, R.id.shadow_layout_2, "field 'rlOption2'", CustomShadowLayout.class);
        picSelectWordQuestionFragment.rlOption3 = Utils.findRequiredViewAsType(view, R.id.shadow_layout_3, "field 'rlOption3'", CustomShadowLayout.class);
        picSelectWordQuestionFragment.rlOption4 = Utils.findRequiredViewAsType(view, R.id.shadow_layout_4, "field 'rlOption4'", CustomShadowLayout.class);
        picSelectWordQuestionFragment.mQuestionBar = Utils.findRequiredViewAsType(view, R.id.question_bar, "field 'mQuestionBar'", QuestionBarLayout.class);
        picSelectWordQuestionFragment.mOptions = Utils.findRequiredViewAsType(view, R.id.options, "field 'mOptions'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag: non-null means the bindings are still live.
        PicSelectWordQuestionFragment picSelectWordQuestionFragment = this.target;
        if (picSelectWordQuestionFragment != null) {
            // Cleared first, so any later call takes the throwing branch.
            this.target = null;
            picSelectWordQuestionFragment.mWordPic = null;
            picSelectWordQuestionFragment.mOption1Text = null;
            picSelectWordQuestionFragment.mOption2Text = null;
            picSelectWordQuestionFragment.mOption3Text = null;
            picSelectWordQuestionFragment.mOption4Text = null;
            picSelectWordQuestionFragment.mRoot = null;
            picSelectWordQuestionFragment.mCannotDoText = null;
            picSelectWordQuestionFragment.mImgMaster = null;
            picSelectWordQuestionFragment.rlOption1 = null;
            picSelectWordQuestionFragment.rlOption2 = null;
            picSelectWordQuestionFragment.rlOption3 = null;
            picSelectWordQuestionFragment.rlOption4 = null;
            picSelectWordQuestionFragment.mQuestionBar = null;
            picSelectWordQuestionFragment.mOptions = null;
            // Removing each listener drops the anonymous class that holds a reference to the
            // fragment.
            this.option1View.setOnClickListener(null);
            this.option1View = null;
            this.option2View.setOnClickListener(null);
            this.option2View = null;
            this.option3View.setOnClickListener(null);
            this.option3View = null;
            this.option4View.setOnClickListener(null);
            this.option4View = null;
            this.masterView.setOnClickListener(null);
            this.masterView = null;
            return;
        }
        // Reached only when unbind is called again after a successful unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
