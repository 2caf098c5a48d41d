/*
 * Connects SettingPackedBottomDlg's view fields to the inflated layout. The constructor looks up
 * each view by id in source, checks its type and assigns it to the dialog's public fields; unbind
 * later sets those fields back to null. The binding holds its dialog only between these two calls.
 */
package com.zenritec.recite.widget.dialog.business;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SettingPackedLayout;
import com.zenritec.recite.widget.SettingTitleLayout;
import com.zenritec.recite.widget.TextSwitchView;

public class SettingPackedBottomDlg_ViewBinding implements Unbinder {
    public SettingPackedBottomDlg target;

    @UiThread
    public SettingPackedBottomDlg_ViewBinding(SettingPackedBottomDlg target, View source) {
        this.target = target;

        target.tsPronounceType = Utils.findRequiredViewAsType(source, R.id.ts_pronounce_type, "field 'tsPronounceType'", TextSwitchView.class);
        target.stAutoRead = Utils.findRequiredViewAsType(source, R.id.st_auto_read, "field 'stAutoRead'", SettingTitleLayout.class);
        target.spAnswerVoice = Utils.findRequiredViewAsType(source, R.id.sp_answer_voice, "field 'spAnswerVoice'", SettingPackedLayout.class);
        target.stMeaningCardContentOrder = Utils.findRequiredViewAsType(source, R.id.st_meaning_card_content_order, "field 'stMeaningCardContentOrder'", SettingTitleLayout.class);
        target.thoughtLayout = Utils.findRequiredViewAsType(source, R.id.set_layout_thought, "field 'thoughtLayout'", SettingPackedLayout.class);
        target.mixLayout = Utils.findRequiredViewAsType(source, R.id.set_layout_mix, "field 'mixLayout'", SettingPackedLayout.class);
        target.doubleClickLayout = Utils.findRequiredViewAsType(source, R.id.set_double_click_familiar, "field 'doubleClickLayout'", SettingPackedLayout.class);
        target.wordCardFallDown = Utils.findRequiredViewAsType(source, R.id.word_card_fall_down, "field 'wordCardFallDown'", SettingPackedLayout.class);
        target.lineWordCardFallOn = Utils.findRequiredView(source, R.id.line_word_card_fall_on, "field 'lineWordCardFallOn'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingPackedBottomDlg target = this.target;
        // Clearing this.target before the fields is what makes a second unbind throw instead of
        // nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tsPronounceType = null;
        target.stAutoRead = null;
        target.spAnswerVoice = null;
        target.stMeaningCardContentOrder = null;
        target.thoughtLayout = null;
        target.mixLayout = null;
        target.doubleClickLayout = null;
        target.wordCardFallDown = null;
        target.lineWordCardFallOn = null;
    }
}
