/*
 * Screen for editing an existing word list's name and description. initView reads the list id from
 * the intent, and initData loads the list and fills the form, keeping its cover key in coverId so
 * the update sends it back unchanged. The confirm button validates the name and sends the id,
 * name, coverId and description through the repository. Both requests are bound to the activity
 * lifecycle with AutoDispose. Success shows a toast, posts a WordListChangedEvent and closes the
 * screen; field errors appear under the name and description fields, and a TagMap event carrying
 * CLOSE_CODE also closes the screen.
 */
package com.zenritec.recite.ui.collect;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.event.TagMap;
import app.event.WordListChangedEvent;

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
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

import app.analytics.TrackingHelper;

import app.base2.ApiResponse;
import app.base2.FieldError;
import app.collect.CollectBook;

import app.lifecycle.AutoDisposeUtils;

import java.util.Optional;

import com.torlalin.enviornment.rxbus.RxBus;

import com.zenritec.recite.base.rx.RxSchedulers;

public final class EditWordListActivity extends BaseActivity {

    /**
     * Read from the "id" extra; when it is empty initData loads nothing, so the form stays blank
     * and coverId stays null.
     */
    public String wordListId;

    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;

    @BindView(R.id.et_collect_title)
    public EditText mEtWordList;

    @BindView(R.id.edit_brief)
    public EditText mEtBrief;

    @BindView(R.id.tv_alert_name)
    public TextView tvAlertName;

    @BindView(R.id.tv_alert_desc)
    public TextView tvAlertDesc;

    public static final int CLOSE_CODE = 0;

    public static final int CANCEL_CODE = 1;

    public String coverUrl;

    /**
     * Cover key from the loaded list, null until fillForm runs; it is passed back unchanged to
     * editCollectAsync.
     */
    public String coverId;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_creeate_word_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        wordListId = getIntent().getStringExtra("id");
        coverUrl = getIntent().getStringExtra("cover_url");
        mTitleBar.setTitleRes(R.string.edit_word_list);
        mTitleBar.setLeftImageClickListener(view -> onBackClick(view));
        mTitleBar.setRightTopTextRes(R.string.certain);
        mTitleBar.setRightTopTextColor(ResourceUtils.getColor(R.color.white));
        mTitleBar.setRightTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        mTitleBar.setRightTopClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mEtWordList.getText().toString();
                if (validateName(name)) {
                    return;
                }
                updateWordList(name);
                // Logged as soon as the update request starts, before any reply, whatever the
                // outcome.
                TrackingHelper.uploadEvent3("edit_list_compelete_click");
            }
        });

        // Removes newlines from text typed or pasted into the name field; setFilters replaces any
        // filters the field already had.
        InputFilter filter = (source, start, end, dest, dstart, dend)
                -> filterNewlines(source, start, end, dest, dstart, dend);

        mEtWordList.setFilters(new InputFilter[]{filter});

    }

    /**
     * Follows the InputFilter contract, where null keeps the inserted text as it is and a returned
     * value replaces it. Only source[start, end) is checked, and dest is never changed. Example:
     * pasting "ab\ncd" inserts "abcd". The returned String carries no spans.
     */
    public static CharSequence filterNewlines(CharSequence source, int start, int end,
                                              Spanned dest, int dstart, int dend) {
        // 检查输入是否包含换行符
        if (source.subSequence(start, end).toString().contains("\n")) {
            return source.subSequence(start, end).toString().replaceAll("\n", "");
        }

        return null ; // 保持原样
    }

    @Override
    public void initData() {
        // Without an id there is nothing to load, so the fields keep their empty state.
        if (TextUtils.isEmpty(wordListId)) {
            return;
        }

        // AutoDispose ends the subscription with the lifecycle, so unlike the create screen no
        // manual dispose is needed in onDestroy.
        WordListRepository.getInstance().getCollectBookAsync(wordListId)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::fillForm, throwable -> handleLoadError(throwable));

    }

    public static void handleLoadError(Throwable throwable) throws Exception {
        ToastHelper.showNetworkError();
    }

    private void fillForm(Optional<CollectBook> collectBookOptional) throws Exception {
        // An empty result is treated like a failed load and leaves the form unfilled.
        if (!collectBookOptional.isPresent()) {
            ToastHelper.showNetworkError();
            return;
        }

        CollectBook collectBook = collectBookOptional.get();

        String name = collectBook.word_list_name;
        String brief = collectBook.description;
        coverId = collectBook.word_list_cover;


        // Empty values are skipped so the field hints stay visible; setSelection puts the cursor
        // after the loaded name.
        if (!TextUtils.isEmpty(name)) {
            mEtWordList.setText(name);
            mEtWordList.setSelection(name.length());
        }

        if (!TextUtils.isEmpty(brief)) {
            mEtBrief.setText(brief);
        }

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

    public final void updateWordList(String name) {
        String brief;

        // Guards against a null getText(); an empty description is sent as "".
        if (mEtBrief.getText() != null) {
            brief = mEtBrief.getText().toString();
        } else {
            brief = "";
        }

        WordListRepository.getInstance().editCollectAsync(wordListId, name, coverId, brief)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(response -> handleUpdateResponse(name, brief, response), throwable -> handleUpdateError(throwable));
    }

    public static void handleUpdateError(Throwable throwable) throws Exception {
        ToastHelper.showNetworkError();
    }

    private void handleUpdateResponse(String name, String brief, ApiResponse response) throws Exception {
        // Here code 0 alone counts as success, since the reply's data is not used; the event
        // carries the values sent in the request.
        if (response.getCode() == 0) {
            ToastHelper.showSafely("修改成功");
            RxBus.getDefault().post(new WordListChangedEvent(name, coverId, brief));
            finish();
            return;
        }

        // Each alert is shown only when its field has an error and is hidden otherwise, which
        // clears errors left from an earlier submit.
        FieldError nameError = ListFieldKt.findByField(response.getErrors(), "word_list_name");
        ViewKt.setVisible(tvAlertName, nameError != null);
        if (nameError != null) {
            tvAlertName.setText(nameError.getMsg());
        }

        FieldError descError = ListFieldKt.findByField(response.getErrors(), "description");
        ViewKt.setVisible(tvAlertDesc, descError != null);
        if (descError != null) {
            tvAlertDesc.setText(descError.getMsg());
        }

        // The general server message is shown only when no field error was shown, so the user does
        // not get both.
        if (nameError == null && descError == null) {
            if (!TextUtils.isEmpty(response.getMsg())) {
                ToastHelper.showSafely(response.getMsg());
            }
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(TagMap tagMap) {
        // Only a TagMap holding CLOSE_CODE closes the screen; other tokens are ignored.
        if (tagMap.hasToken(CLOSE_CODE)) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.uploadEvent3("notebook_Details_editor_show");
    }
}
