/*
 * Screen where the user reports errors in a word's content, using thirteen toggleable labels in
 * three groups plus a free-text field with a live character count. On submit, the texts of the
 * enabled labels are gathered into a form and each is turned into a numeric code through
 * errorCodeMap. The codes and the text are then uploaded for the word named in the launching
 * intent. The upload lives in a CompositeDisposable that is cleared on destroy, a loading dialog
 * shows while it runs, and success closes the screen. initData has to build errorCodeMap before
 * any submit, because codes are looked up by label text.
 */
package com.zenritec.recite.ui.learn.wordmnemonic;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.widget.LearnStatusTextView;
import com.torlalin.enviornment.utils.KeyboardUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.StringUtils;

import app.api.ApiHolder;

import app.recite.model.WordSubmit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.base2.ApiResponse;

import app.analytics.TrackingHelper;

public final class ReportErrorActivity extends BaseActivity {

    /**
     * Shows the current text length over 100 and is refreshed by refreshWordCount on every text
     * change.
     */
    @BindView(R.id.txt_statistic)
    public TextView mTxtStatistic; // 字数统计
    @BindView(R.id.edit_error_detail)
    public EditText mEditText;     // 错误详情输入框

    // 卡片相关
    @BindView(R.id.card_error_1)
    public LearnStatusTextView mCardError1;
    @BindView(R.id.card_error_2)
    public LearnStatusTextView mCardError2;
    @BindView(R.id.card_error_3)
    public LearnStatusTextView mCardError3;
    @BindView(R.id.card_error_4)
    public LearnStatusTextView mCardError4;
    @BindView(R.id.card_error_5)
    public LearnStatusTextView mCardError5;
    @BindView(R.id.card_error_6)
    public LearnStatusTextView mCardError6;

    // 联想词相关
    @BindView(R.id.associated_error_1)
    public LearnStatusTextView mAssociatedError1;
    @BindView(R.id.associated_error_2)
    public LearnStatusTextView mAssociatedError2;
    @BindView(R.id.associated_error_3)
    public LearnStatusTextView mAssociatedError3;
    @BindView(R.id.associated_error_4)
    public LearnStatusTextView mAssociatedError4;

    // 记忆法相关
    @BindView(R.id.mnemonic_error_1)
    public LearnStatusTextView mMnemonicError1;
    @BindView(R.id.mnemonic_error_2)
    public LearnStatusTextView mMnemonicError2;
    @BindView(R.id.mnemonic_error_3)
    public LearnStatusTextView mMnemonicError3;

    /**
     * Maps the displayed text of each label's string resource to its numeric code, from 1 to 13.
     * submitReport looks codes up by the exact text a toggled view shows, so each label's text
     * must match its resource string to find a code.
     */
    public HashMap<String,Integer> errorCodeMap;

    /**
     * Holds the upload subscription. It is cleared in onDestroy, which disposes any request still
     * running.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_report_error;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Logs a tracking event each time the view is initialised.
        TrackingHelper.uploadEvent3("study_error_click");
    }

    @Override
    public void initData() {
        // The map is filled before anything can be submitted. The counter is drawn once for the
        // starting text, and the watcher below keeps it current after that.
        initErrorCodeMap();
        refreshWordCount();
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recounts on every change, so pasting or deleting a whole block updates the
                // counter in one step.
                refreshWordCount();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // onSubmitResult also calls this after a successful upload, so the same path closes the
        // screen and hides the keyboard.
        super.onBackPressed();
        KeyboardUtils.hideKeyboard(mEditText);
    }

    @Override
    public void onDestroy() {
        // Clearing before super disposes any upload still running, so its result and error
        // callbacks are not delivered to a destroyed screen.
        mDisposables.clear();
        super.onDestroy();
        KeyboardUtils.hideKeyboard(mEditText);
    }

    @OnClick({R.id.txt_submit, R.id.card_error_1, R.id.card_error_2,
            R.id.card_error_3, R.id.card_error_4, R.id.card_error_5,
            R.id.card_error_6, R.id.associated_error_1, R.id.associated_error_2,
            R.id.associated_error_3, R.id.associated_error_4, R.id.mnemonic_error_1,
            R.id.mnemonic_error_2, R.id.mnemonic_error_3})
    public void onViewClick(@NonNull View view) {
        // One handler serves all fourteen clickable views. The submit button sends the report; any
        // of the thirteen labels flips its own state. The three toggle methods behave the same and
        // are split only by label group.
        int id = view.getId();
        if (id == R.id.txt_submit) {
            submitReport();
            TrackingHelper.uploadEvent3("study_error_report_click");
        }else if (id == R.id.card_error_1 || id == R.id.card_error_2
                || id == R.id.card_error_3 || id == R.id.card_error_4
                || id == R.id.card_error_5 || id == R.id.card_error_6) {
            toggleCardError((LearnStatusTextView) view);
        } else if (id == R.id.associated_error_1 || id == R.id.associated_error_2
                || id == R.id.associated_error_3 || id == R.id.associated_error_4) {
            toggleAssociatedError((LearnStatusTextView) view);
        } else if (id == R.id.mnemonic_error_1 || id == R.id.mnemonic_error_2
                || id == R.id.mnemonic_error_3) {
            toggleMnemonicError((LearnStatusTextView) view);
        }
    }

    /**
     * @desc: 选中卡片错误内容
     */
    public final void toggleCardError(@NonNull LearnStatusTextView errorView) {
        // Flips the widget-enabled state, which collectReportData later reads as "selected".
        // Tapping a label twice deselects it.
        errorView.setWidgetEnabled(!errorView.isWidgetEnabled());
    }

    /**
     * @desc: 选中联想词错误内容
     */
    public final void toggleAssociatedError(@NonNull LearnStatusTextView errorView) {
        errorView.setWidgetEnabled(!errorView.isWidgetEnabled());
    }

    /**
     * @desc: 选中记忆法错误内容
     */
    public final void toggleMnemonicError(@NonNull LearnStatusTextView errorView) {
        errorView.setWidgetEnabled(!errorView.isWidgetEnabled());
    }

    private void onSubmitError(Throwable e) throws Exception {
        // Logs the message and shows a network-error toast. The loading dialog is hidden by
        // doFinally, not here.
        LogUtil.error(e.getMessage());
        ToastHelper.showNetworkErrorFor(ReportErrorActivity.this);
    }

    /**
     * 收集报错内容
     */
    public final ErrorReportForm collectReportData() {
        ErrorReportForm form = new ErrorReportForm();

        String editContent;
        // If reading the text throws, the free text falls back to an empty string, so the report
        // can still be built from the selected labels alone.
        try {
            editContent = mEditText.getText().toString();
        } catch (Exception e) {
            editContent = "";
            e.printStackTrace();
        }

        // Each group's list holds the texts of its enabled labels in field order. For example,
        // selecting cards 2 and 5 gives [card 2 text, card 5 text]. An untouched group gives an
        // empty list, never null.
        List<String> cardErrorCodes = new LinkedList<>();
        if (mCardError1.isWidgetEnabled()) {
            cardErrorCodes.add(mCardError1.getText().toString());
        }
        if (mCardError2.isWidgetEnabled()) {
            cardErrorCodes.add(mCardError2.getText().toString());
        }
        if (mCardError3.isWidgetEnabled()) {
            cardErrorCodes.add(mCardError3.getText().toString());
        }
        if (mCardError4.isWidgetEnabled()) {
            cardErrorCodes.add(mCardError4.getText().toString());
        }
        if (mCardError5.isWidgetEnabled()) {
            cardErrorCodes.add(mCardError5.getText().toString());
        }
        if (mCardError6.isWidgetEnabled()) {
            cardErrorCodes.add(mCardError6.getText().toString());
        }

        List<String> mnemonicErrorCodes = new LinkedList<>();
        if (mMnemonicError1.isWidgetEnabled()) {
            mnemonicErrorCodes.add(mMnemonicError1.getText().toString());
        }
        if (mMnemonicError2.isWidgetEnabled()) {
            mnemonicErrorCodes.add(mMnemonicError2.getText().toString());
        }
        if (mMnemonicError3.isWidgetEnabled()) {
            mnemonicErrorCodes.add(mMnemonicError3.getText().toString());
        }

        List<String> associatedErrorCodes = new LinkedList<>();
        if (mAssociatedError1.isWidgetEnabled()) {
            associatedErrorCodes.add(mAssociatedError1.getText().toString());
        }
        if (mAssociatedError2.isWidgetEnabled()) {
            associatedErrorCodes.add(mAssociatedError2.getText().toString());
        }
        if (mAssociatedError3.isWidgetEnabled()) {
            associatedErrorCodes.add(mAssociatedError3.getText().toString());
        }
        if (mAssociatedError4.isWidgetEnabled()) {
            associatedErrorCodes.add(mAssociatedError4.getText().toString());
        }

        // All four fields are always set here, so the form returned never has null lists, though
        // the free text may be empty.
        form.setEditContent(editContent);
        form.setCardErrorList(cardErrorCodes);
        form.setMnemonicErrorList(mnemonicErrorCodes);
        form.setAssociatedErrorList(associatedErrorCodes);

        return form;
    }

    public final void initErrorCodeMap() {
        // A new map is built each time this runs. Keys are localized strings read through
        // getString, so lookups rely on the labels showing those same resource strings.
        errorCodeMap = new HashMap<>();
        errorCodeMap.put(getString(R.string.err_word_spell),1);
        errorCodeMap.put(getString(R.string.err_word_phonetic),2);
        errorCodeMap.put(getString(R.string.err_meaning_cn),3);
        errorCodeMap.put(getString(R.string.err_meaning_en),4);
        errorCodeMap.put(getString(R.string.err_word_example_sentences),5);
        errorCodeMap.put(getString(R.string.err_example_sentences_translation),6);
        errorCodeMap.put(getString(R.string.err_legitimacy_mnemonic),7);
        errorCodeMap.put(getString(R.string.err_artful_mnemonic),8);
        errorCodeMap.put(getString(R.string.err_funny_mnemonic),9);
        errorCodeMap.put(getString(R.string.err_synonyms),10);
        errorCodeMap.put(getString(R.string.err_antonym),11);
        errorCodeMap.put(getString(R.string.err_adjective),12);
        errorCodeMap.put(getString(R.string.err_phonetic),13);
    }

    /**
     * 提交报错
     */
    public final void submitReport() {
        // The form is built from the current UI state at the moment of the tap.
        ErrorReportForm form = collectReportData();
        // 报错类型, 同样通过逗号分隔
        ArrayList<Integer> errCodeList = new ArrayList<>();
        // Codes are appended group by group: card codes first, then mnemonic, then associated.
        // Within each group they follow field order, and that is the order they are uploaded in.
        if (form.getCardErrorList() != null && !form.getCardErrorList().isEmpty()) {
            for (String errStr: form.getCardErrorList()) {
                errCodeList.add(errorCodeMap.get(errStr));
            }
        }
        if (form.getMnemonicErrorList() != null && !form.getMnemonicErrorList().isEmpty()) {
            for (String errStr: form.getMnemonicErrorList()) {
                errCodeList.add(errorCodeMap.get(errStr));
            }
        }
        if (form.getAssociatedErrorList() != null && !form.getAssociatedErrorList().isEmpty()) {
            for (String errStr: form.getAssociatedErrorList()) {
                errCodeList.add(errorCodeMap.get(errStr));
            }
        }

        // The report is rejected only when no label is selected and the text is empty. Either one
        // on its own is enough to submit.
        if (errCodeList.isEmpty() && StringUtils.isEmpty(form.getEditContent())) {
            showToast("报错内容不能为空");
            return;
        }

        WordSubmit submit = new WordSubmit();
        submit.uid = UserSession.getInstance().getUuid();
        // The word comes from the launching intent's "word" extra.
        submit.word = getIntent().getStringExtra("word");
        submit.otherInfo = form.getEditContent();
        // ArrayList.toString gives, for example, "[1, 5, 12]". Stripping both brackets leaves "1,
        // 5, 12", a list separated by a comma and a space.
        submit.errorIdList = errCodeList.toString().replaceAll("\\[", "").
                replaceAll("\\]","");
        // The loading dialog opens on subscribe and closes in doFinally, which runs after either
        // success or error. The subscription is added to mDisposables so onDestroy can dispose it.
        mDisposables.add(ApiHolder.getReportErrorApi().uploadErr(submit.build())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::onSubscribeStart)
                .doFinally(this::onRequestFinished)
                .subscribe(this::onSubmitResult, this::onSubmitError));
    }

    private void onSubmitResult(ApiResponse response) throws Exception {
        // Code 0 means success: the keyboard is hidden, a toast is shown, and onBackPressed closes
        // the screen. Any other code shows the server's message and leaves the form filled for
        // another try.
        if (response.getCode() == 0) {
            // 提交成功
            KeyboardUtils.hideKeyboard(mEditText);
            showToast("提交成功!");
            onBackPressed();
        } else {
            showToast(response.getMsg());
        }
    }

    public final void refreshWordCount() {
        // A null Editable counts as length 0. The 100 is only shown in the label and is not
        // enforced by this method.
        int len = 0;
        if (mEditText.getText() != null) {
            len = mEditText.getText().length();
        }
        // 统计字符数量
        mTxtStatistic.setText(len + "/100");
    }

    /**
     * Paired with onRequestFinished through doOnSubscribe and doFinally, so each dialog shown is
     * hidden once the request ends.
     */
    private void onSubscribeStart(Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    private void onRequestFinished() throws Exception {
        hiddenLoadingDialog();
    }

    /**
     * 提交的一些信息
     */
    public static final class ErrorReportForm implements Serializable {

        private static final long serialVersionUID = -3997069734185749512L;

        /**
         * All four fields start null and are filled only through the setters; collectReportData
         * sets every one of them.
         */
        private List<String> cardErrorList;  // 卡片错误列表
        private List<String> mnemonicErrorList; // 记忆法错误列表
        private List<String> associatedErrorList; // 联想词错误列表
        private String editContent; // 其他错误编辑框内容

        public ErrorReportForm() {
        }

        public List<String> getCardErrorList() {
            return cardErrorList;
        }

        public void setCardErrorList(List<String> cardErrorList) {
            this.cardErrorList = cardErrorList;
        }

        public List<String> getMnemonicErrorList() {
            return mnemonicErrorList;
        }

        public void setMnemonicErrorList(List<String> mnemonicErrorList) {
            this.mnemonicErrorList = mnemonicErrorList;
        }

        public List<String> getAssociatedErrorList() {
            return associatedErrorList;
        }

        public void setAssociatedErrorList(List<String> associatedErrorList) {
            this.associatedErrorList = associatedErrorList;
        }

        public String getEditContent() {
            return editContent;
        }

        public void setEditContent(String editContent) {
            this.editContent = editContent;
        }
    }
}
