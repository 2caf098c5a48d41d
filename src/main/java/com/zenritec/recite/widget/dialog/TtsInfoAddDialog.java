/*
 * Shows a picker of six rows and reports the tapped row to a listener as an int code.
 * showWithListener builds the dialog, stores the listener and shows it. The binding class routes
 * each row click to onViewClick, which turns the row id into a code, dismisses the dialog and then
 * calls the listener.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

import java.util.Objects;

public final class TtsInfoAddDialog extends BaseDialog {

    public InfoTypeListener listener;

    // region static 成员

    public static void showWithListener(@NonNull FragmentManager fragmentManager, InfoTypeListener listener) {
        // A null manager throws NullPointerException here, before any dialog object is made.
        Objects.requireNonNull(fragmentManager);
        TtsInfoAddDialog dialog = new TtsInfoAddDialog();
        // The listener is stored before show, so it is in place when the first click arrives.
        dialog.listener = listener;
        dialog.show(fragmentManager);
    }

    // endregion


    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_tts_mode_add;
    }

    @OnClick({R.id.info_word_container, R.id.info_word_spelling_container, R.id.info_ch_explain_container,
                    R.id.info_en_explain_container, R.id.info_en_sentence_container, R.id.info_cn_sentence_container
    })
    public void onViewClick(@NonNull View view) {
        // the word container keeps the default type 0
        int type = 0;
        int id = view.getId();
        // Codes per row: spelling gives 12, Chinese explain 1, English explain 2, Chinese sentence
        // 3 and English sentence 4; any id not listed falls through with 0.
        switch (id) {
            case R.id.info_word_spelling_container:
                type = 12;
                break;
            case R.id.info_ch_explain_container:
                type = 1;
                break;
            case R.id.info_en_explain_container:
                type = 2;
                break;
            case R.id.info_cn_sentence_container:
                type = 3;
                break;
            case R.id.info_en_sentence_container:
                type = 4;
                break;
        }
        // Dismissal comes first, so the listener runs while the dialog is already closing; with no
        // listener the tap only closes it.
        dismissSelf();

        InfoTypeListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onTypeSelected(type);
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    public interface InfoTypeListener {
        void onTypeSelected(int infoType);
    }
}
