/*
 * Fills QuestionSettingFragment's description view and seven ShSwitchView fields from the inflated
 * layout, and nulls them on unbind. No click listeners are attached here. The fragment registers
 * its switch listeners itself in initView, which therefore depends on this binding having filled
 * the fields.
 */
package com.zenritec.recite.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.ShSwitchView;

public class QuestionSettingFragment_ViewBinding implements Unbinder {
    /**
     * Typed as the abstract base, so the constructor accepts any subclass instance and fills only
     * the shared fields.
     */
    public QuestionSettingFragment target;

    /**
     * Every id must exist in the layout with the stated type, or findRequiredViewAsType throws
     * with the quoted field name. Any layout bound with this binder must therefore contain all
     * eight ids.
     */
    @UiThread
    public QuestionSettingFragment_ViewBinding(QuestionSettingFragment target, View source) {
        this.target = target;

        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.switchEnToCn = Utils.findRequiredViewAsType(source, R.id.switch_en_to_cn, "field 'switchEnToCn'", ShSwitchView.class);
        target.switchCnToEn = Utils.findRequiredViewAsType(source, R.id.switch_cn_to_en, "field 'switchCnToEn'", ShSwitchView.class);
        target.switchMeaningChooseWords = Utils.findRequiredViewAsType(source, R.id.switch_meaning_choose_words, "field 'switchMeaningChooseWords'", ShSwitchView.class);
        target.switchPictureChooseWords = Utils.findRequiredViewAsType(source, R.id.switch_picture_choose_words, "field 'switchPictureChooseWords'", ShSwitchView.class);
        target.switchWordChoosePictures = Utils.findRequiredViewAsType(source, R.id.switch_word_choose_pictures, "field 'switchWordChoosePictures'", ShSwitchView.class);
        target.switchListenChooseWords = Utils.findRequiredViewAsType(source, R.id.switch_listen_choose_words, "field 'switchListenChooseWords'", ShSwitchView.class);
        target.switchMeaningSpeakWords = Utils.findRequiredViewAsType(source, R.id.switch_meaning_speak_words, "field 'switchMeaningSpeakWords'", ShSwitchView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Nulling target before clearing the fields makes a second unbind throw.
        final QuestionSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field filled in the constructor; the switch views keep the fragment as
        // their state listener, because no listener is removed here.
        target.tvDes = null;
        target.switchEnToCn = null;
        target.switchCnToEn = null;
        target.switchMeaningChooseWords = null;
        target.switchPictureChooseWords = null;
        target.switchWordChoosePictures = null;
        target.switchListenChooseWords = null;
        target.switchMeaningSpeakWords = null;
    }
}
