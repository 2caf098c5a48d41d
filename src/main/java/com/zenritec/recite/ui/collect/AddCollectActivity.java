/*
 * Screen for creating a new word list from a typed name. The throttled confirm button in the title
 * bar validates the name first. It then sends the name, a fixed default cover key and an empty
 * description to the repository on an IO thread and handles the reply on the main thread. A
 * successful reply closes the screen and posts the new list on the RxBus. A reply with a
 * word_list_name field error shows that error in the alert text; any other failure shows the
 * server message as a toast. The one pending save is held in subscription, which is disposed
 * before each new save and in onDestroy.
 */
package com.zenritec.recite.ui.collect;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.event.WordListCreatedEvent;

import butterknife.BindView;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.WordListRepository;
import com.zenritec.recite.course.extensions.ListFieldKt;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.TitleBar;
import com.torlalin.enviornment.utils.KeyboardUtils;
import com.torlalin.enviornment.utils.NetworkUtils2;

import app.base2.ApiResponse;
import app.base2.FieldError;
import app.collect.CollectBook;

import io.reactivex.disposables.Disposable;

import com.torlalin.enviornment.rxbus.RxBus;

import com.zenritec.recite.base.rx.RxSchedulers;
import throttle.ClickThrottle;

public class AddCollectActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;

    @BindView(R.id.et_collect_title)
    public EditText mEditText;

    @BindView(R.id.tv_alert)
    public TextView tvAlert;

    /**
     * Handle to the pending create request; it is replaced on every save and disposed in
     * onDestroy, so no result callback runs after the activity is gone.
     */
    public Disposable subscription;

    public static int requestCode = 9;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_add_collect;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mTitleBar.setTitleRes(R.string.new_word_list);
        mTitleBar.setLeftImageClickListener(this::onBackClick);
        mTitleBar.setRightTopTextRes(R.string.certain);
        mTitleBar.setRightTopTextColor(ResourceUtils.getColor(R.color.white));
        mTitleBar.setRightTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        mTitleBar.setRightTopClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap while ClickThrottle reports it within its interval, so a fast
                // double tap does not start the save twice.
                if (ClickThrottle.isWithinInterval()){
                    return;
                }
                onConfirmClick();
            }
        });
        // Focuses the name field on open so typing goes straight into it.
        mEditText.requestFocus();
    }

    @Override
    public void initData() {

    }

    private void onBackClick(View view) {
        // Hides the soft keyboard before leaving so it does not stay open over the previous
        // screen.
        KeyboardUtils.hideKeyboard(this);
        onBackPressed();
    }


    private void onConfirmClick() {
        saveWordList();
    }

    public final boolean validateName(String name) {
        if (TextUtils.isEmpty(name)) {
            ToastHelper.showNearTopRes(LearnApp.getContext(), R.string.input_word_list_name);
            return true;
        }

        if (name.length() > 20) {
            ToastHelper.showNearTopText(LearnApp.getContext(), "最多输入20个字符");
            return true;
        }

        if (!name.matches("^([a-zA-Z0-9_\\u4e00-\\u9fa5])+$")) {
            ToastHelper.showNearTopText(LearnApp.getContext(), "只能输入汉字，字母，数字");
            return true;
        }

        return false;
    }

    // 获取默认封面的key
    public final String getDefaultCover() {
        return "word_collection_cover_001";
    }

    public final void saveWordList() {
        // getText() may return null, and then there is nothing to validate.
        if (mEditText.getText() == null) {
            return;
        }

        if (validateName(mEditText.getText().toString())) {
            return;
        }

        String name = mEditText.getText().toString();
        String cover = getDefaultCover();
        String description = "";

        // Cancel previous subscribe
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }

        subscription = WordListRepository.getInstance().createCollectAsync(name, cover, description)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::handleSaveResult, throwable -> handleSaveError(throwable));

    }

    private void handleSaveResult(ApiResponse<CollectBook> response) throws Exception {
        // Success needs both code 0 and non-null data, because the posted event carries the data;
        // code 0 with null data is handled like an error.
        if (response.getCode() == 0 && response.getData() != null) {
            KeyboardUtils.hideKeyboard(this);
            finish();
            RxBus.getDefault().post(new WordListCreatedEvent(response.getData()));
            return;
        }

        // Looks up the error for the "word_list_name" field; the alert is hidden again when there
        // is none, which clears an error left from an earlier attempt.
        FieldError nameError = ListFieldKt.findByField(response.getErrors(), "word_list_name");
        ViewKt.setVisible(tvAlert, nameError != null);
        if (nameError != null) {
            tvAlert.setText(nameError.getMsg());
        } else {
            if (!TextUtils.isEmpty(response.getMsg())) {
                ToastHelper.showSafely(response.getMsg());
            }
        }
    }

    /**
     * Only an offline device gets a message; any other failure ends without feedback.
     */
    public static void handleSaveError(Throwable throwable) throws Exception {
        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showNetworkError();
        }
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops a late reply from calling finish or updating
        // views on a destroyed activity.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        super.onDestroy();
    }


}
