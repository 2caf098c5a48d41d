/*
 * Dialog asking which kind of pronunciation info to add: word or English sentence. show3 attaches
 * the listener and shows the dialog. Tapping either container dismisses it and reports type 4 for
 * the sentence container and 0 otherwise.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

import java.util.Objects;

/**
 * 发音信息填写引导添加
 */

public final class SpeechInfoAddDialog extends BaseDialog {
    public SpeechInfoListener listener;

    public static void show3(@NonNull FragmentManager manager, SpeechInfoListener listener) {
        // A null manager throws before any dialog is created.
        Objects.requireNonNull(manager);
        SpeechInfoAddDialog dialog = new SpeechInfoAddDialog();
        dialog.listener = listener;
        dialog.show(manager);
    }


    @OnClick({R.id.info_en_sentence_container, R.id.info_word_container})
    public void onViewClick(@NonNull View view) {
        int id = view.getId();
        // The word container, and any other id, report 0.
        int type = 0;
        if (id == R.id.info_en_sentence_container) {
            type = 4;
        }

        // The dialog is dismissed before the listener is told; a null listener is skipped.
        dismissSelf();
        if (listener != null) {
            listener.onSelect(type);
        }
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_speech_mode_add;
    }


    @Override
    public void initView() {
        super.initView();
    }


    public interface SpeechInfoListener {
        void onSelect(int type);
    }

}
