/*
 * Lets the user write or edit a text note for one word and submit it to the recite API. initView
 * reads the word and any existing note from the intent, fills the views and wires the text and
 * keyboard listeners. Each text change reruns updateStatistic, which shows the count against 100
 * and toggles the submit button. submitNote checks the text, calls modifyTextNote off the main
 * thread behind a loading dialog, and on a zero result code posts a NoteUpdateEvent on RxBus
 * before closing. Leaving with changed text goes through a confirmation dialog.
 */
package com.zenritec.recite.ui.learn.wordmnemonic;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;


import com.zenritec.recite.ui.learn.wordmnemonic.model.NoteUpdateEvent;
import com.zenritec.library.accountsdk.utils.NetworkUtil;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.net.bean.FormNoteRequest;
import com.zenritec.recite.net.bean.zs.ZsLogsActionEnum;
import com.zenritec.recite.net.bean.zs.ZsParam;
import com.zenritec.recite.ui.learn.wordlibrary.viewmodel.LifeWordLibViewModel;
import com.zenritec.recite.utils.BookDialogs;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.TitleBar;
import com.network.social.net.proto.UserAdditionalOpProtos;

import io.reactivex.disposables.Disposable;

public final class EditTextNoteActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.text_word)
    TextView mTxtWord;
    @BindView(R.id.edit_text)
    EditText mEditText;
    @BindView(R.id.txt_statistic)
    TextView mTxtStatistic;
    @BindView(R.id.txt_submit)
    TextView mSubmit;

    /**
     * Word the note belongs to; it is sent with the request and copied into the posted event.
     */
    private String mWord;
    /**
     * Note text passed in when the screen opened; confirmExit compares the current text against it
     * to decide whether to ask before leaving.
     */
    private String mOriginalText;

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_edit_text_note;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        mWord = this.getIntent().getStringExtra("word");
        mOriginalText = this.getIntent().getStringExtra("text_note_content");

        mTxtWord.setText(mWord);

        // The title bar's back image goes through confirmExit rather than closing directly, so
        // unsaved edits are caught.
        mTitleBar.setLeftImageClickListener(v -> confirmExit(v));

        if (!TextUtils.isEmpty(mOriginalText)) {
            mEditText.setText(mOriginalText);
        }
        // The enabled state set here is recomputed from the text length by updateStatistic inside
        // the same call, which also draws the initial counter.
        updateTextNoteBtnStatus(!TextUtils.isEmpty(mOriginalText));

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the counter and the submit button always follow the live
                // text length.
                updateStatistic();
            }

            @Override
            public final void afterTextChanged(Editable s) {

            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action submits the note; returning true consumes it, and
                // any other action falls through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitNote();
                    return true;
                }

                return false;
            }
        });

        mEditText.requestFocus();
    }

    private void confirmExit(View view) {
        // Closes at once when the text matches what was passed in; otherwise the confirm button of
        // the dialog closes the screen and cancel keeps it open.
        if (null == mEditText.getText() || mEditText.getText().toString().equals(mOriginalText)) {
            onBackPressed();
            return;
        }

        BookDialogs.createConfirmDialog(this, "内容未保存，确定退出吗？",
        "确定", "取消", dialogView -> onExitConfirmed(dialogView), null).show();
    }
    @Override
    public final void initData() {
    }

    private void onExitConfirmed(View view) {
        onBackPressed();
    }

    private void updateTextNoteBtnStatus(boolean btnStatus) {
        mSubmit.setEnabled(btnStatus);


        updateStatistic();
    }

    /**
     * Derives the counter and button state from the raw length, spaces included, so a
     * whitespace-only note still enables the button; submitNote rejects it instead.
     */
    private void updateStatistic() {
        int currentSize = 0;
        if (null != mEditText.getText()) {
            currentSize = mEditText.getText().length();
        }

        // With 105 characters the counter reads "105/100" and the button stays enabled; the length
        // limit is enforced in submitNote.
        mTxtStatistic.setText(currentSize + "/100");
        if (currentSize <= 0) {
            mSubmit.setEnabled(false);
            mSubmit.setTextColor(ContextCompat.getColor(this, R.color.text_gray_5));
        } else {
            mSubmit.setEnabled(true);
            mSubmit.setTextColor(ContextCompat.getColor(this, R.color.color_45ca89));
        }

    }

    /**
     * Bound by the generated view binding, which wraps it in a debouncing listener.
     */
    @OnClick({R.id.txt_submit})
    final void onViewClick(@NonNull View view) {
        if (view.getId() == R.id.txt_submit) {
            submitNote();
        }
    }

    private void submitNote() {
        String note = mEditText.getText().toString();
        // The limit is checked on the untrimmed text, so 101 characters fail even if trimming
        // would shorten them.
        if (note.length() > 100) {
            ToastHelper.showMessage(this, "文字笔记超过长度限制");

            return;
        }

        // The trimmed text is what gets uploaded and later posted in the event.
        String trimmedNote = note.trim();
        if (TextUtils.isEmpty(trimmedNote)) {
            ToastHelper.showMessage(this, "文字笔记不能为空");

            return;
        }

        // A network type of 0 shows the network error toast and sends nothing.
        if (NetworkUtil.getNetworkType() == 0) {
            ToastHelper.showNetworkErrorFor(this);

            return;
        }

        com.torlalin.enviornment.utils.KeyboardUtils.hideKeyboard(mEditText);
        // ioToMain moves the callbacks to the main thread; the loading dialog opens on subscribe
        // and doFinally hides it after success, error or disposal.
        app.api.ApiHolder.getReciteApi().modifyTextNote(FormNoteRequest.createTextNote(mWord, trimmedNote).build())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(d -> onSubmitStarted(d))
                .doFinally(() -> onSubmitFinished())
                .subscribe(r -> onModifyResult(trimmedNote, r), e -> onModifyError(e));
    }

    private void onSubmitFinished() {
        hiddenLoadingDialog();
    }

    private void onSubmitStarted(Disposable d) {
        showLoadingDialog();
    }

    private void onModifyResult(String note, UserAdditionalOpProtos.ModifyUserTextNoteRsp r) {
        // Success needs a non-null response with code 0; a null response shows no message at all.
        boolean writeNoteSuc = (null != r && r.getCode() == 0);
        if (writeNoteSuc) {
            // A log event for the word is uploaded, then the RxBus event carries the word and
            // trimmed note to any subscriber before the screen closes.
            LifeWordLibViewModel.uploadEvent(ZsParam.generateNormalWord(mWord, ZsLogsActionEnum.ACTION_USER_NOTE.code));
            NoteUpdateEvent event = new NoteUpdateEvent();
            event.setWord(mWord);
            event.setNote(note);
            ToastHelper.showMessage(this, "文字笔记添加成功！");
            RxBus.getDefault().post(event);
            onBackPressed();
        } else if (null != r) {
            ToastHelper.showMessage(this, r.getMsg());
        }
    }

    private void onModifyError(Throwable e) {
        ToastHelper.showMessage(this, "提交失败，请重试！");
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
