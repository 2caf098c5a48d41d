/*
 * Wires the dialog's annotated fields to views in the inflated layout and routes taps on the two
 * accent buttons to onclickView. unbind reverses this by clearing every field and both click
 * listeners, after which the binding cannot be used again.
 */
package com.zenritec.recite.widget.dialog.business;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SettingPackedLayout;

public class AudioSettingsDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null marks the binding as already cleared.
     */
    private AudioSettingsDialog target;

    /**
     * Both click views are kept so unbind can remove their listeners after the target fields are
     * nulled.
     */
    private View tvUsClickView;
    private View tvUkClickView;

    @UiThread
    public AudioSettingsDialog_ViewBinding(AudioSettingsDialog target, View source) {
        this.target = target;

        // Each lookup fails with a message containing the quoted description if the id is missing
        // from the layout or has the wrong type.
        target.layoutAnswerEffect = Utils.findRequiredViewAsType(source, R.id.layout_answer_sound_effect, "field 'layoutAnswerEffect'", SettingPackedLayout.class);
        target.layoutAutoSoundWord = Utils.findRequiredViewAsType(source, R.id.layout_auto_sound_word, "field 'layoutAutoSoundWord'", SettingPackedLayout.class);
        target.layoutAutoSoundSentence = Utils.findRequiredViewAsType(source, R.id.layout_auto_sound_sentence, "field 'layoutAutoSoundSentence'", SettingPackedLayout.class);
        target.btnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        View view;
        view = Utils.findRequiredView(source, R.id.tv_us, "field 'tvUS' and method 'onclickView'");
        target.tvUS = Utils.castView(view, R.id.tv_us, "field 'tvUS'", TextView.class);
        tvUsClickView = view;
        // The debouncing listener filters rapid repeated clicks before calling onclickView. Both
        // buttons share that one handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickView(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_uk, "field 'tvUK' and method 'onclickView'");
        target.tvUK = Utils.castView(view, R.id.tv_uk, "field 'tvUK'", TextView.class);
        tvUkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioSettingsDialog target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutAnswerEffect = null;
        target.layoutAutoSoundWord = null;
        target.layoutAutoSoundSentence = null;
        target.btnBack = null;
        target.tvUS = null;
        target.tvUK = null;

        // Removing the listeners drops the anonymous listeners' references to the dialog.
        tvUsClickView.setOnClickListener(null);
        tvUsClickView = null;
        tvUkClickView.setOnClickListener(null);
        tvUkClickView = null;
    }
}
