/*
 * Edits one profile field, the nickname or the career, chosen by the edit_type extra, and saves it
 * to the server. initData reads the type and current value, prefills the field, opens the keyboard
 * and sets the title. The type then also selects the tracking events, the validation rules and
 * which UserProfile2 field submitEdit fills. A successful save updates the cached user info, posts
 * a ProgressBean on RxBus and goes back. Certain error codes reveal an inline illegal-content tip,
 * which any edit hides again.
 */
package com.zenritec.recite.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.event.ProgressBean;
import app.recite.model.UserProfile2;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.utils.KeyboardUtils;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.disposables.Disposable;

import com.torlalin.enviornment.rxbus.RxBus;

import com.zenritec.recite.base.rx.RxSchedulers;
import throttle.ClickThrottle;

public class EditProfileActivity extends BaseActivity {
    /**
     * Intent keys for the current value and the field being edited; the edit type is compared with
     * TYPE_NAME and TYPE_CAREER.
     */
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_EDIT_TYPE = "edit_type";
    public static final String TYPE_NAME = "name";
    public static final String TYPE_CAREER = "career";


    @BindView(R.id.img_cancel)
    public ImageView mImgCancel;
    @BindView(R.id.tv_title)
    public TextView titleTv;
    @BindView(R.id.tv_save)
    public TextView saveTv;
    @BindView(R.id.edit_content)
    public EditText contentEdit;
    @BindView(R.id.illegal_name_container)
    public LinearLayout illegalTip;

    /**
     * Read from the intent in initData; a value other than the two types gets neither a title nor
     * tracking.
     */
    public String editType;
    public String originalContent;
    /**
     * Trimmed field text captured by submitEdit, then written to the session by updateLocalProfile
     * after success.
     */
    public String newContent;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_eidt_profile;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        editType = intent.getStringExtra(EXTRA_EDIT_TYPE);
        originalContent = intent.getStringExtra(EXTRA_CONTENT);
        // Prefilled text leaves the cursor at its end, and the keyboard opens even when there is
        // nothing to prefill.
        if (!TextUtils.isEmpty(originalContent)) {
            contentEdit.setText(originalContent);
            contentEdit.requestFocus();
            contentEdit.setSelection(originalContent.length());
        }
        KeyboardUtils.showKeyboard(contentEdit);
        if (TextUtils.equals(TYPE_CAREER, editType)) {
            titleTv.setText("编辑职业");
        } else if (TextUtils.equals(TYPE_NAME, editType)) {
            titleTv.setText("编辑昵称");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mImgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(TYPE_CAREER, editType)) {
                    EventLogger.trackWithParam("position", "close", "profession_page_click");
                } else if (TextUtils.equals(TYPE_NAME, editType)) {
                    EventLogger.trackWithParam("position", "close", "name_page_click");
                }
                finish();
            }
        });
        saveTv.setOnClickListener(this::onSaveClick);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the text hides the illegal tip that onSaveResult may have shown.
                illegalTip.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onSaveClick(View view) {
        // Taps within the throttle interval are ignored, so a double tap sends one request.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        if (TextUtils.equals(TYPE_CAREER, editType)) {
            EventLogger.trackWithParam("position", "confirm", "profession_page_click");
        } else if (TextUtils.equals(TYPE_NAME, editType)) {
            EventLogger.trackWithParam("position", "confirm", "name_page_click");
        }
        submitEdit();
    }

    public final void submitEdit() {
        newContent = contentEdit.getText().toString().trim();
        // The original is compared untrimmed. An unchanged value such as "Tom " becomes "Tom"
        // here, differs from the original, and is still sent.
        if (TextUtils.equals(originalContent, newContent)) {
            finish();
            return;
        }
        UserProfile2 userProfile = new UserProfile2();
        if (TextUtils.equals(editType, TYPE_NAME)) {
            // A nickname must be non-empty and at most 14 characters. A 15-character name shows
            // the length toast and sends nothing.
            if (TextUtils.isEmpty(newContent)) {
                showToast("昵称不能为空");
                return;
            }
            if (newContent.length() > 14) {
                showToast("昵称超过长度限制");
                return;
            }
            userProfile.nick_name = newContent;
        } else if (TextUtils.equals(editType, TYPE_CAREER)) {
            // An empty career passes and is sent as the empty string; a non-empty one must be at
            // most 10 characters.
            if (!TextUtils.isEmpty(newContent)) {
                if (newContent.length() > 10) {
                    showToast("职业超过长度限制");
                    return;
                }
            }
            userProfile.career = newContent;
        }
        // Loading dialog on subscribe, hidden in doFinally, with the subscription bound to this
        // activity's lifecycle through AutoDisposeUtils.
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
        if (response.getCode() == 0) {
            updateLocalProfile();
            RxBus.getDefault().post(new ProgressBean());
            onBackPressed();
            ToastHelper.showSafely("修改成功");
            if (TextUtils.equals(TYPE_CAREER, editType)) {
                EventLogger.trackWithParam("page", "succeed", "profession_page_show");
            } else if (TextUtils.equals(TYPE_NAME, editType)) {
                EventLogger.trackWithParam("page", "succeed", "name_page_show");
            }
        } else {
            if (!TextUtils.isEmpty(response.getMsg())) {
                showToast(response.getMsg());
            }
            // The tip appears only for code 84 while editing the career or code 8 while editing
            // the nickname. Other failures show just the server message.
            if ((response.getCode() == 84
                    && TextUtils.equals(editType, TYPE_CAREER))
                    || (response.getCode() == 8
                    && TextUtils.equals(editType, TYPE_NAME))) {
                illegalTip.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void updateLocalProfile() {
        if (TextUtils.equals(editType, TYPE_CAREER)) {
            UserSession.getInstance().getUserInfoEditor().career(newContent);
            UserSession.getInstance().saveUserInfo();
        } else if (TextUtils.equals(editType, TYPE_NAME)) {
            // Saving a nickname also sets the nick edit status to 2 on the cached user before
            // persisting.
            UserSession.getInstance().getUserInfoEditor().nickName(newContent)
                    .nickEditStatus(2);
            UserSession.getInstance().saveUserInfo();
        }
    }

    private void onSaveError(Throwable throwable) throws Exception {
        ToastHelper.showNetworkErrorFor(this);
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden before the base class tears the activity down.
        KeyboardUtils.hideKeyboard(contentEdit);
        super.onDestroy();
    }
}
