/*
 * Lets the user edit a motto of up to 100 characters and save it to the user profile. initView
 * reads the existing text from the "content" extra, installs the cancel and save handlers, the
 * length filter and a character counter, then prefills the field; initData opens the keyboard.
 * save skips the request when the trimmed text equals the trimmed original, and otherwise posts it
 * through the user API. On success the cached session copy is updated, a ProgressBean is posted on
 * RxBus and the screen closes.
 */
package com.zenritec.recite.ui.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.event.ProgressBean;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.utils.KeyboardUtils;

import app.recite.model.UserProfile2;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import com.torlalin.enviornment.rxbus.RxBus;

import com.zenritec.recite.base.rx.RxSchedulers;

public class EditManifestoActivity extends BaseActivity {

    @BindView(R.id.img_cancel)
    public ImageView mImgCanel;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_save)
    public TextView mTvSave;
    @BindView(R.id.ll_title)
    public LinearLayout mLlTitle;
    @BindView(R.id.edit_content)
    public EditText mEditContent;
    @BindView(R.id.tv_count)
    public TextView mTvCount;
    @BindView(R.id.ll_content)
    public LinearLayout mLlContent;

    /**
     * Trimmed in initView when non-empty, so save compares trimmed text against trimmed text.
     */
    public String originalContent;
    /**
     * Trimmed editor text captured by save, then written to the session by updateLocalMotto after
     * the server accepts it.
     */
    public String content;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_edit_manifesto;
    }

    @Override
    public void initData() {
        KeyboardUtils.showKeyboard(mEditContent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            originalContent = getIntent().getStringExtra("content");
        }
        mImgCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                HashMap<String, Object> params = new HashMap<>();
                params.put("position", "close");
                TrackingHelper.uploadEventWithParams("intro_page_click", params);
            }
        });
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.trackWithParam("position", "confirm", "intro_page_click");
                save();
            }
        });
        // Caps typed and pasted input at 100 characters, matching the counter's denominator.
        mEditContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length; for example, 37 characters gives "37/100".
                mTvCount.setText(s.length() + "/100");
            }
        });
        // The watcher is added before this point, so this setText also refreshes the counter. The
        // cursor is then placed at the end.
        if (!TextUtils.isEmpty(originalContent)) {
            originalContent = originalContent.trim();
            mEditContent.setText(originalContent);
            mEditContent.setSelection(mEditContent.getText().length());
        }
    }


    public final void save() {
        content = mEditContent.getText().toString().trim();
        // With original " hello " stored as "hello" and the field left unchanged, content is
        // "hello", the two match, and the screen closes without a request.
        if (TextUtils.equals(originalContent, content)) {
            finish();
            return;
        }
        // Guards against text over 100 characters; in that case only a toast is shown.
        if (content.length() > 100) {
            showToast("宣言超过长度限制");
            return;
        }
        UserProfile2 userProfile = new UserProfile2();
        userProfile.user_motto = content;
        // The loading dialog opens on subscribe and closes in doFinally. AutoDisposeUtils binds
        // the subscription to this activity's lifecycle.
        ApiHolder.getUserApi()
                .formUserInfo(userProfile.getRequestMap())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::showSaveLoading)
                .doFinally(this::hiddenLoadingDialog)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::onSaveResult, this::onSaveError);
    }

    private void showSaveLoading(Disposable disposable) throws Exception {
        showLoadingDialog(true, 0);
    }

    private void onSaveResult(ApiResponse response) throws Exception {
        // Code 0 is success. Otherwise the server message is shown only when it is non-empty, and
        // the screen stays open for another try.
        if (response.getCode() == 0) {
            updateLocalMotto();
            RxBus.getDefault().post(new ProgressBean());
            onBackPressed();
            ToastHelper.showSafely("修改成功");
            HashMap<String, Object> map = new HashMap<>();
            map.put("page", "succeed");
            TrackingHelper.uploadEventWithParams("intro_page_show", map);
        } else {
            if (!TextUtils.isEmpty(response.getMsg())) {
                showToast(response.getMsg());
            }
        }
    }

    /**
     * Writes the saved motto into the cached user info and persists that cache.
     */
    public final void updateLocalMotto() {
        UserSession.getInstance().getUserInfoEditor()
                .userMotto(content);
        UserSession.getInstance().saveUserInfo();
    }

    private void onSaveError(Throwable throwable) throws Exception {
        ToastHelper.showNetworkErrorFor(this);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden after the back handling runs, both for the cancel button and
        // after a successful save.
        super.onBackPressed();
        KeyboardUtils.hideKeyboard(mEditContent);
    }
}
