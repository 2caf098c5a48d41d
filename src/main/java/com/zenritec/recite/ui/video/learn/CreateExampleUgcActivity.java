/*
 * Lets the user write or edit an example sentence for a word, made of English text, a Chinese
 * translation and a source. The word and any existing text come from a CommentItem in the intent.
 * On save, the input is validated and sent as a create or an edit, chosen by the item's id. On
 * success an ExampleUpdateEvent is posted on RxBus and the screen closes. A global layout listener
 * watches the visible window height to place the operation bar above the soft keyboard. Touches
 * outside the focused field hide the keyboard, and gaining window focus rewrites clipboard text
 * that ChannelManager supplies.
 */
package com.zenritec.recite.ui.video.learn;

import com.zenritec.recite.widget.dialog.common.SelectDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.channel.ChannelManager;
import app.api.ApiHolder;
import app.analytics.TrackingHelper;
import app.model2.CommentItem;
import event.ExampleUpdateEvent;
import com.zenritec.recite.utils.ToastHelper;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.KeyboardUtils;
import com.torlalin.enviornment.utils.LogUtil;
import app.base2.ApiResponse;
import app.review.model.WordMeaning.WordExample;


import java.util.HashMap;
import throttle.ClickThrottle;

public class CreateExampleUgcActivity extends BaseActivity {

    @BindView(R.id.edit_example_en)
    AppCompatEditText editExampleEn;

    @BindView(R.id.edit_example_cn)
    AppCompatEditText editExampleCn;

    @BindView(R.id.edit_example_source)
    AppCompatEditText editExampleSource;

    @BindView(R.id.tvExampleEnProgress)
    TextView tvExampleEnProgress;

    @BindView(R.id.tvExampleCnProgress)
    TextView tvExampleCnProgress;

    @BindView(R.id.tvExampleSourceProgress)
    TextView tvExampleSourceProgress;

    @BindView(R.id.ll_operate)
    LinearLayout operateView;

    @BindView(R.id.tv_word)
    TextView tvWord;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.content_scroll)
    ScrollView contentScrollView;

    /**
     * Filled only by loadIntentData from the "key_friend_example" extra. Save validation,
     * buildSubmitJson and both submit callbacks read its id and word, so they expect it to be set.
     */
    CommentItem example ;

    /**
     * Visible frame height from the previous layout pass. Layout callbacks that leave the height
     * unchanged are ignored.
     */
    private int lastVisibleHeight=0;
    /**
     * Largest visible-frame bottom seen so far. It is taken as the bottom of the window when no
     * keyboard is covering it.
     */
    private double maxVisibleBottom=0;

    @Override
    public int getContentViewResId() {
        return R.layout.layout_create_example;
    }

    @Override
    public void activityInAnimation() {
        overridePendingTransition(R.anim.bottom_in, R.anim.anim_keep_state_out);
    }

    @Override
    public void activityOutAnimation() {
        overridePendingTransition(R.anim.anim_keep_state_in, R.anim.bottom_out);
    }

    /**
     * 重写这个方法的目的是，解决无法，在按钮点击时，输入框之外的焦点消失，键盘隐藏的问题
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            boolean flag = isTouchOutsideEditText(getCurrentFocus(), ev);
            if (flag){
                KeyboardUtils.hideKeyboard(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Focuses the English field and asks for the soft keyboard as soon as the views exist.
        focusAndShowKeyboard(editExampleEn);
        // Registered here and removed in onDestroy, so the listener does not outlive the activity.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        editExampleEn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the toast on every change that leaves 200 or more characters, for example
                // typing the 200th character.
                if(s.length()>=200){
                    ToastHelper.showSafely("内容超过字数限制，已为您保留200字，200为字数限制上限");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // English is a required field, so every edit refreshes the save button's look.
                updateSaveButtonState();
                String content = editable.toString();
                // Example: 57 characters show "57 / 200". The counter turns to the warning colour
                // only at exactly 200.
                tvExampleEnProgress.setText(String.format("%d / 200", content.length()));
                if (content.length() == 200){
                    tvExampleEnProgress.setTextColor(getResources().getColor(R.color.color_fa645f));
                } else {
                    tvExampleEnProgress.setTextColor(getResources().getColor(R.color.color_bdbdc7));
                }
            }
        });
        editExampleCn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>=200){
                    ToastHelper.showSafely("内容超过字数限制，已为您保留200字，200为字数限制上限");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The Chinese translation is also required, so its edits refresh the save button
                // too.
                updateSaveButtonState();
                String content = editable.toString();
                tvExampleCnProgress.setText(String.format("%d / 200", content.length()));
                if (content.length() == 200){
                    tvExampleCnProgress.setTextColor(getResources().getColor(R.color.color_fa645f));
                } else {
                    tvExampleCnProgress.setTextColor(getResources().getColor(R.color.color_bdbdc7));
                }
            }
        });
        editExampleSource.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>=40){
                    ToastHelper.showSafely("内容超过字数限制，已为您保留40字，40为字数限制上限");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The source is optional, so this watcher does not touch the save button and only
                // updates its "n / 40" counter.
                String content = editable.toString();
                tvExampleSourceProgress.setText(String.format("%d / 40", content.length()));
                if (content.length() == 40){
                    tvExampleSourceProgress.setTextColor(getResources().getColor(R.color.color_fa645f));
                } else {
                    tvExampleSourceProgress.setTextColor(getResources().getColor(R.color.color_bdbdc7));
                }
            }
        });

        editExampleCn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if ( hasFocus ){
                    // Scrolls the ScrollView to the y of this field's bottom edge when the field
                    // gains focus.
                    contentScrollView.scrollTo(0,editExampleCn.getBottom());
                }
            }
        });

        editExampleSource.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if ( hasFocus ){
                    contentScrollView.scrollTo(0,editExampleSource.getBottom());
                }
            }
        });
        // Sets the initial alpha. After this, the English and Chinese watchers keep it current.
        updateSaveButtonState();
    }

    /**
     * Compares the event's coordinates with the view's rectangle from getLocationInWindow. The
     * inequalities are strict, so a touch exactly on an edge counts as outside. Example: a field
     * at (0,300) sized 1080×200 and a touch at y=550 gives true. A null or non-EditText focus
     * gives false.
     */
    private boolean isTouchOutsideEditText(View view, MotionEvent ev) {
        if (view != null && (view instanceof EditText)) {
            int x = 0;
            int y = 0;
            int[] location = { 0 , 0};
            view.getLocationInWindow(location);
            x = location[0];
            y = location[1];
            int bottom = y + view.getHeight();
            int right = x + view.getWidth();
            return !(ev.getX() > x && ev.getX() < right && ev.getY() > y && ev.getY() < bottom);
        }
        return false;
    }

    /**
     * Dims the button to 0.3 when either trimmed field is empty. This only changes how it looks:
     * the button stays clickable, and the save click repeats the checks.
     */
    private void updateSaveButtonState() {
        String enStr = editExampleEn.getText().toString().trim();
        String cnStr = editExampleCn.getText().toString().trim();
        if (TextUtils.isEmpty(enStr)
            || TextUtils.isEmpty(cnStr)) {
            tvSave.setAlpha(0.3f);
        } else {
            tvSave.setAlpha(1.0f);
        }
    }

    @Override
    public void initData() {
        loadIntentData();
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        if ( null != intent ){
            example = (CommentItem) intent.getSerializableExtra("key_friend_example");
            // Without an item, the word label and all fields keep their layout defaults.
            if ( null == example ){
                return;
            }
            tvWord.setText(example.word);

            if ( !TextUtils.isEmpty(example.example_en) ){
                editExampleEn.setText(example.example_en);
                // Places the cursor after the pre-filled text.
                editExampleEn.setSelection(example.example_en.length());
            } else {
                // An empty English sentence is tracked as showing the new-sentence screen.
                TrackingHelper.trackEvent("new_sentence_show");
            }

            if ( !TextUtils.isEmpty(example.example_cn) ){
                editExampleCn.setText(example.example_cn);
            }

            if ( !TextUtils.isEmpty(example.example_source) ){
                editExampleSource.setText(example.example_source);
            }
        }
    }

    private void focusAndShowKeyboard(EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et,0);
    }

    @OnClick({ R.id.tv_save , R.id.clear_container, R.id.tv_cancel})
    void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.clear_container:
                // Clears only the field that has focus. If none of the three has focus, nothing
                // changes.
                if (editExampleEn.hasFocus()) {
                    editExampleEn.setText("");
                } else if ( editExampleCn.hasFocus() ){
                    editExampleCn.setText("");
                } else if ( editExampleSource.hasFocus() ){
                    editExampleSource.setText("");
                }
                break;
            case R.id.tv_save:
                // Ignores a save tap that arrives within ClickThrottle's interval of an earlier
                // one.
                if ( ClickThrottle.isWithinInterval() ){
                    return;
                }
                String enStr = editExampleEn.getText().toString().trim();
                String cnStr = editExampleCn.getText().toString().trim();
                if ( TextUtils.isEmpty(enStr) ){
                    ToastHelper.showSafely("英文例句不能为空!");
                    return;
                } else if ( TextUtils.isEmpty(cnStr) ){
                    ToastHelper.showSafely("中文翻译不能为空!");
                    return;
                }
                // Splits on runs of whitespace after trimming. "hello" gives one token and is
                // rejected; "I  run" gives two and passes.
                String[] words = enStr.split("\\s+");

                if (null == words || words.length <= 1) {
                    ToastHelper.showSafely("英文例句不能只包含一个单词");
                    return;
                }
                // An id of 0 marks a new example, which goes to create; any other id goes to edit.
                if (example.id == 0) {
                    createExample();
                } else {
                    updateExample();
                }
                break;
            case R.id.tv_cancel:
                onBackPressed();
                break;
        }
    }

    /**
     * 发表后上报
     */
    private void reportPublishSuccess() {
        HashMap<String, Object> map = new HashMap<>();
        if (null != example) {
            map.put("word", example.word);
        }
        if (null != editExampleSource) {
            String info = editExampleSource.getText().toString().trim();
            int hasCopyInfo = TextUtils.isEmpty(info) ? 0 : 1;
            map.put("hascontent", hasCopyInfo);
        }
        TrackingHelper.uploadEventWithParams("toast_successed", map);
    }

    /**
     * The loading dialog appears on subscribe and is hidden in doFinally, which runs after
     * success, error or disposal. AutoDispose ties the request to this activity's lifecycle. A
     * non-OK status shows the server's message and keeps the screen open. On OK, the event with
     * type 1 is posted before finish().
     */
    void createExample() {
        ApiHolder.getReciteApi().createWordExample(buildSubmitJson())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(() -> hiddenLoadingDialog())
                .as(AutoDisposeUtils.bindLifecycle(CreateExampleUgcActivity.this))
                .subscribe(
                        (ApiResponse<WordExample> rsp) -> {
                            if (rsp.isStatusOK()) {
                                reportPublishSuccess();
                                ToastHelper.showSafely("发表成功");
                                ExampleUpdateEvent exampleEditEvent = new ExampleUpdateEvent(1 , example.word);
                                RxBus.getDefault().post(exampleEditEvent);
                                finish();
                            } else {
                                ToastHelper.showSafely(rsp.getMsg());
                            }
                        },
                        (Throwable throwable) -> ToastHelper.showOperationFailed()
                );
    }

    private JsonObject buildSubmitJson() {
        String enStr = editExampleEn.getText().toString().trim();
        String cnStr = editExampleCn.getText().toString().trim();
        String sourceStr = editExampleSource.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        // The id is added only for an edit, so a create body carries none.
        if (example.id != 0) {
            jsonObject.addProperty("id", example.id);
        }
        jsonObject.addProperty("word", example.word);
        jsonObject.addProperty("word_source", example.word_source);
        jsonObject.addProperty("source_type", example.source_type);
        // All three texts are sent trimmed. The word and its source fields are copied unchanged
        // from the intent item.
        jsonObject.addProperty("example_en" , enStr);
        jsonObject.addProperty("example_cn" , cnStr);
        jsonObject.addProperty("example_source" , sourceStr);
        return jsonObject;
    }

    /**
     * Same flow as createExample but against the edit endpoint. It posts event type 2 and does not
     * send the publish report.
     */
    private void updateExample() {
        ApiHolder.getReciteApi().editWordExample(buildSubmitJson())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(() -> hiddenLoadingDialog())
                .as(AutoDisposeUtils.bindLifecycle(CreateExampleUgcActivity.this))
                .subscribe(
                        (ApiResponse<WordExample> rsp) -> {
                            if (rsp.isStatusOK()) {
                                ToastHelper.showSafely("发表成功");
                                ExampleUpdateEvent exampleEditEvent = new ExampleUpdateEvent(2 , example.word);
                                RxBus.getDefault().post(exampleEditEvent);
                                finish();
                            } else {
                                ToastHelper.showSafely(rsp.getMsg());
                            }
                        },
                        (Throwable throwable) -> ToastHelper.showOperationFailed()
                );
    }

    /**
     * hascontent is 1 when the given text is non-empty and 0 otherwise.
     */
    private void reportCancelClick(String copyInfo) {
        HashMap<String, Object> map = new HashMap<>();
        int hasCopyInfo = TextUtils.isEmpty(copyInfo) ? 0 : 1;
        map.put("hascontent", hasCopyInfo);
        TrackingHelper.uploadEventWithParams("new_sentence_cancel_click", map);
    }

    @Override
    public void onBackPressed() {
        KeyboardUtils.hideKeyboard(this);
        String enStr = editExampleEn.getText().toString().trim();
        String cnStr = editExampleCn.getText().toString().trim();
        String sourceStr = editExampleSource.getText().toString().trim();
        reportCancelClick(sourceStr);
        if (TextUtils.isEmpty(enStr) && TextUtils.isEmpty(cnStr) && TextUtils.isEmpty(sourceStr)) {
            finish();
        } else {
            new SelectDialog.Builder().setContent("点击返回此次编辑的内容将会丢失，是否确认？")
                    .setOnNegative(() -> {
                    })
                    .setOnPositive(() -> finish())
                    .create()
                    .show(getSupportFragmentManager());
        }

    }

    /**
     * A visible height equal to maxVisibleBottom minus the status bar means the keyboard is
     * hidden, and the operation bar is hidden. Any other new height means the keyboard is up, and
     * the gap becomes the bar's bottom margin. Example: max bottom 2340, status bar 80 and visible
     * height 1360 give a margin of |2260−1360| = 900 px. The source field's margin becomes 900 px
     * plus 20 dp.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            //获取root在窗体的可视区域
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            //可视区域高度
            int rootInvisibleHeight = rect.height();
            // Only grows, so after the keyboard opens it still holds the bottom measured while the
            // keyboard was closed.
            if (maxVisibleBottom < rect.bottom){
                maxVisibleBottom = rect.bottom;
            }

            if (rootInvisibleHeight == (maxVisibleBottom - DensityUtils.getStatusBarHeight(CreateExampleUgcActivity.this)) && lastVisibleHeight != rootInvisibleHeight) {
                //Keyboard is hidden
                operateView.setVisibility(View.GONE);
                LogUtil.debug("CreateExampleUgcActivity keyboard 收起");
            } else if (lastVisibleHeight != rootInvisibleHeight) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) operateView.getLayoutParams();
                lp.bottomMargin = Math.abs((int) (maxVisibleBottom - DensityUtils.getStatusBarHeight(CreateExampleUgcActivity.this)) - rootInvisibleHeight);
                operateView.setLayoutParams(lp);
                operateView.setVisibility(View.VISIBLE);
                LogUtil.debug("CreateExampleUgcActivity keyboard 展开");
                LinearLayout.LayoutParams sourceLp = (LinearLayout.LayoutParams) editExampleSource.getLayoutParams();
                sourceLp.bottomMargin = lp.bottomMargin + DensityUtils.dp2px(20.0F);
                editExampleSource.setLayoutParams(sourceLp);
            }
            // Stored after either branch, so repeated layout passes at the same height do nothing.
            lastVisibleHeight = rootInvisibleHeight;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in initView.
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * 复制内容到剪切板
     */
    public static void copyToClipboard(String copyInfo){
        if (!TextUtils.isEmpty(copyInfo)) {
            ClipboardManager clipboardManager = (ClipboardManager) LearnApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(copyInfo.trim());
            ClipData clipData = ClipData.newPlainText(null, copyInfo);
            clipboardManager.setPrimaryClip(clipData);
        }
    }

    /**
     * 窗口获得焦点时，把 ChannelManager 提供的文本合并空白后复制到剪切板
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);

        // Acts only when focus is gained. It collapses each whitespace run to one space, for
        // example "a\n\n b" becomes "a b", and writes the result back.
        if (hasFocus){
            String copyInfo = ChannelManager.readClipboardText();
            if (!TextUtils.isEmpty(copyInfo)) {
                copyInfo = copyInfo.replaceAll("\\s+", " ");
                copyToClipboard(copyInfo);
            }
        }
    }
}
