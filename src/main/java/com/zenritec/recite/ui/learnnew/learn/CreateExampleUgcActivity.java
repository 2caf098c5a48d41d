/*
 * Lets the user write or edit an example sentence for a word: an English sentence, its Chinese
 * translation and an optional source. It then sends the sentence to the recite API and posts the
 * result on RxBus. initData reads the CommentItem passed in the intent and fills the fields from
 * it. initView wires length counters, scroll-on-focus and a global layout listener that infers the
 * soft keyboard from changes in visible window height. Save chooses create or edit by whether the
 * item's id is zero, and both paths send the same JSON body, while back and cancel ask for
 * confirmation only when some field holds text.
 */
package com.zenritec.recite.ui.learnnew.learn;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.KeyboardUtils;

import app.api.ApiHolder;

import java.util.HashMap;

import com.torlalin.enviornment.rxbus.RxBus;

import app.model2.CommentItem;

import event.ExampleUpdateEvent;

import app.analytics.TrackingHelper;

import app.lifecycle.AutoDisposeUtils;

import com.zenritec.recite.base.rx.RxSchedulers;

import com.zenritec.recite.channel.ChannelManager;
import throttle.ClickThrottle;

public class CreateExampleUgcActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller passes the Serializable CommentItem to create or
     * edit.
     */
    public static final String KEY_FRIEND_EXAMPLE = "key_friend_example";


    /**
     * Item read from the intent in loadFriendExampleFromIntent; its word, word_source and
     * source_type go into every request body, and id 0 marks a new example. It stays null when the
     * extra is absent.
     */
    public CommentItem friendExample;

    @BindView(R.id.edit_example_en)
    public AppCompatEditText editExampleEn;
    @BindView(R.id.edit_example_cn)
    public AppCompatEditText editExampleCn;

    @BindView(R.id.edit_example_source)
    public AppCompatEditText editExampleSource;
    @BindView(R.id.tvExampleEnProgress)
    public TextView tvExampleEnProgress;
    @BindView(R.id.tvExampleCnProgress)
    public TextView tvExampleCnProgress;
    @BindView(R.id.tvExampleSourceProgress)
    public TextView tvExampleSourceProgress;
    @BindView(R.id.tv_word)
    public TextView tvWord;
    @BindView(R.id.tv_save)
    public TextView tvSave;

    @BindView(R.id.content_scroll)
    public ScrollView contentScrollView;

    @BindView(R.id.ll_operate)
    public LinearLayout operateView;

    /**
     * Visible window-frame height from the previous layout pass; 0 means no baseline yet, so the
     * next pass only records a height instead of comparing.
     */
    public int lastVisibleHeight;
    /**
     * Orientation last seen by the layout listener; -1 until initView stores the real value.
     */
    public int lastOrientation = -1;

    /**
     * 横竖屏切换
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pad margins come from ScreenUtil.getVerticalOffset(), so they are reapplied after a
        // rotation.
        applyContentMargins();
        // 重新调整编辑框
        adjustEditorForKeyboard(newConfig);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.layout_create_example;
    }

    @Override
    public void initData() {
        loadFriendExampleFromIntent();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 自动弹出键盘
        focusAndShowKeyboard(editExampleEn);
        // 添加全局布局监听器
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // The three watchers share one pattern: afterTextChanged writes "n / limit" and turns the
        // counter color_fa645f only when the length equals the limit, and onTextChanged toasts
        // once the length reaches it. The English and Chinese watchers also refresh the save
        // button; the source watcher does not, since the source is optional.
        editExampleEn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length counts raw characters, so spaces are included; toasting at 200 or more
                // fires on every change while the text stays at that length.
                if (s.length() >= 200) {
                    ToastHelper.showSafely("内容超过字数限制，已为您保留200字，200为字数限制上限");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveButtonState();
                String content = s.toString();
                tvExampleEnProgress.setText(String.format("%d / 200", content.length()));
                // Only exactly 200 is highlighted; for example, 199 characters show "199 / 200" in
                // color_bdbdc7.
                if (content.length() == 200) {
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
                if (s.length() >= 200) {
                    ToastHelper.showSafely("内容超过字数限制，已为您保留200字，200为字数限制上限");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveButtonState();
                String content = s.toString();
                tvExampleCnProgress.setText(String.format("%d / 200", content.length()));
                if (content.length() == 200) {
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
                // The source field uses a limit of 40 instead of the sentence fields' 200.
                if (s.length() >= 40) {
                    ToastHelper.showSafely("内容超过字数限制，已为您保留40字，40为字数限制上限");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                tvExampleSourceProgress.setText(String.format("%d / 40", content.length()));
                if (content.length() == 40) {
                    tvExampleSourceProgress.setTextColor(getResources().getColor(R.color.color_fa645f));
                } else {
                    tvExampleSourceProgress.setTextColor(getResources().getColor(R.color.color_bdbdc7));
                }
            }
        });
        // When the Chinese field gains focus, scrolling to its bottom edge brings the whole box
        // into view below the English field.
        editExampleCn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    contentScrollView.scrollTo(0, editExampleCn.getBottom());
                }
            }
        });
        editExampleSource.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    contentScrollView.scrollTo(0, editExampleSource.getBottom());
                }
            }
        });
        // Sets the initial alpha before any text has changed; with both fields empty the button
        // starts dimmed to 0.3.
        updateSaveButtonState();
        // Seeds the listener's orientation so the first layout pass is not taken as a rotation.
        lastOrientation = getResources().getConfiguration().orientation;
        applyContentMargins();
    }

    @Override
    public void onBackPressed() {

        KeyboardUtils.hideKeyboard(this);
        // Fields are trimmed, so whitespace-only input counts as empty and the screen closes
        // without a dialog.
        String enExample = editExampleEn.getText().toString().trim();
        String cnExample = editExampleCn.getText().toString().trim();
        String sourceInfo = editExampleSource.getText().toString().trim();
        // The cancel event is tracked on every back press, before deciding whether to confirm.
        trackCancelClick(sourceInfo);
        // 如果没有编辑内容，直接finish
        if (TextUtils.isEmpty(enExample) && TextUtils.isEmpty(cnExample) && TextUtils.isEmpty(sourceInfo)) {
            finish();
            return;
        }
        // The negative choice does nothing and leaves the editor open with its text; the positive
        // choice finishes the activity.
        new SelectDialog.Builder().setContent("点击返回此次编辑的内容将会丢失，是否确认？")
                .setOnNegative(() -> {
                    // 不做处理
                })
                .setOnPositive(() -> {
                    closeActivity();
                })
                .create()
                .show(getSupportFragmentManager());
    }

    @Override
    public void activityInAnimation() {
        overridePendingTransition(R.anim.bottom_in, R.anim.anim_keep_state_out);
    }

    @Override
    public void activityOutAnimation() {
        overridePendingTransition(R.anim.anim_keep_state_in, R.anim.bottom_out);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_save
            , R.id.clear_container})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel goes through onBackPressed so both routes share the tracking and the
                // confirmation dialog.
                onBackPressed();
                break;
            case R.id.tv_save:
                // ClickThrottle drops taps that fall inside its interval, so a quick double tap
                // does not send two requests.
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                String enExample = editExampleEn.getText().toString().trim();
                String cnExample = editExampleCn.getText().toString().trim();
                if (TextUtils.isEmpty(enExample)) {
                    ToastHelper.showSafely("英文例句不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(cnExample)) {
                    ToastHelper.showSafely("中文翻译不能为空!");
                    return;
                }
                // Splits on runs of whitespace; "hello world" gives 2 parts and passes, "hello"
                // gives 1 and is rejected. Trimming first means no empty leading token adds to the
                // count.
                String[] exampleArray = enExample.split("\\s+");
                if (exampleArray == null || exampleArray.length <= 1) {
                    ToastHelper.showSafely("英文例句不能只包含一个单词");
                    return;
                }
                // id 0 means the item has no server record yet, so it is created; any other id
                // edits that record.
                if (friendExample.id == 0) {
                    submitNewExample();
                } else {
                    submitEditedExample();
                }
                break;
            case R.id.clear_container:
                // Clears only the field that holds focus; if none of the three has focus, nothing
                // changes.
                if (editExampleEn.hasFocus()) {
                    editExampleEn.setText("");
                } else if (editExampleCn.hasFocus()) {
                    editExampleCn.setText("");
                } else if (editExampleSource.hasFocus()) {
                    editExampleSource.setText("");
                }
                break;
        }
    }

    /**
     * Static so it can run without an activity; it uses the application context. The trimmed text
     * goes in through setText and then the untrimmed text as a plain-text primary clip, which is
     * the last write. Null or empty text leaves the clipboard untouched.
     */
    public static void copyToClipboard(String text) {
        if (!TextUtils.isEmpty(text)) {
            ClipboardManager manager = (ClipboardManager) LearnApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setText(text.trim());
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    public final void applyContentMargins() {
        // Phones keep the layout's own margins; only pads get equal start and end margins.
        if (ScreenUtil.isPadDevice()) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentScrollView.getLayoutParams();
            layoutParams.setMarginStart(ScreenUtil.getVerticalOffset());
            layoutParams.setMarginEnd(ScreenUtil.getVerticalOffset());
            contentScrollView.setLayoutParams(layoutParams);
        }

    }

    public final void updateSaveButtonState() {
        String englishText = editExampleEn.getText().toString().trim();
        String chineseText = editExampleCn.getText().toString().trim();

        // Only the alpha changes and the button stays clickable; empty fields are caught by the
        // toasts in the save handler.
        if (TextUtils.isEmpty(englishText) || TextUtils.isEmpty(chineseText)) {
            tvSave.setAlpha(0.3f);
        } else {
            tvSave.setAlpha(1.0f);
        }
    }


    public void submitNewExample() {

        // ioToMain runs the request off the main thread and delivers on it. The loading dialog
        // opens on subscribe and closes in doFinally after success, error or disposal. AutoDispose
        // ties the subscription to this activity's lifecycle, so a response arriving after the
        // screen closes is not handled.
        ApiHolder.getReciteApi().createWordExample(buildExampleJson())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> {
                    showLoadingDialog();
                })
                .doFinally(() -> {
                    hiddenLoadingDialog();
                })
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(friendExampleNetResponseBean -> {
                    if (friendExampleNetResponseBean.isStatusOK()) {
                        trackPublishSuccess();
                        ToastHelper.showSafely("发表成功");
                        // Event type 1 marks a creation and carries the word so subscribers can
                        // refresh; the edit path posts type 2.
                        ExampleUpdateEvent myEvent = new ExampleUpdateEvent(1, friendExample.word);
                        RxBus.getDefault().post(myEvent);
                        finish();
                    } else {
                        // A non-OK response shows the server's message and keeps the screen open
                        // so the user can correct and retry.
                        ToastHelper.showSafely(friendExampleNetResponseBean.getMsg());
                    }
                }, throwable -> ToastHelper.showNetworkError());
    }

    /**
     * hascontent is 1 when the source field is non-blank after trimming. The null checks let it
     * run even if the item or field is missing, leaving out the keys it cannot fill.
     */
    public final void trackPublishSuccess() {
        // 埋点
        HashMap<String, Object> params = new HashMap<>();
        if (friendExample != null) {
            params.put("word", friendExample.word);
        }
        if (editExampleSource != null) {
            params.put("hascontent", TextUtils.isEmpty(editExampleSource.getText().toString().trim()) ? 0 : 1);
        }
        TrackingHelper.uploadEventWithParams("toast_successed", params);
    }

    /**
     * Same pipeline as submitNewExample, except it posts event type 2 and records no success
     * tracking.
     */
    public final void submitEditedExample() {
        ApiHolder.getReciteApi().editWordExample(buildExampleJson())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> {
                    showLoadingDialog();
                })
                .doFinally(() -> {
                    hiddenLoadingDialog();
                })
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(friendExampleNetResponseBean -> {
                    if (friendExampleNetResponseBean.isStatusOK()) {
                        ToastHelper.showSafely("发表成功");
                        ExampleUpdateEvent myEvent = new ExampleUpdateEvent(2, friendExample.word);
                        RxBus.getDefault().post(myEvent);
                        finish();
                    } else {
                        ToastHelper.showSafely(friendExampleNetResponseBean.getMsg());
                    }
                }, throwable -> {
                    ToastHelper.showNetworkError();
                });
    }

    /**
     * Reads the trimmed fields at call time. The id key is added only for edits, so a create body
     * has six keys: word, word_source, source_type, example_en, example_cn and example_source. An
     * edit of id 42 adds "id": 42.
     */
    public final JsonObject buildExampleJson() {
        String enExample = editExampleEn.getText().toString().trim();
        String cnExample = editExampleCn.getText().toString().trim();
        String sourceInfo = editExampleSource.getText().toString().trim();
        JsonObject ret = new JsonObject();
        if (friendExample.id != 0) {
            ret.addProperty("id", friendExample.id);
        }
        ret.addProperty("word", friendExample.word);
        ret.addProperty("word_source", friendExample.word_source);
        ret.addProperty("source_type", friendExample.source_type);
        ret.addProperty("example_en", enExample);
        ret.addProperty("example_cn", cnExample);
        ret.addProperty("example_source", sourceInfo);
        return ret;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on ACTION_DOWN, once per gesture, and always passes the event on to super so
        // the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEdit(v, ev)) {
                KeyboardUtils.hideKeyboard(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the event point with the focused view's rectangle in window coordinates. The bounds
     * are strict, so a touch exactly on an edge counts as outside. A null or non-EditText focus
     * returns false, which leaves the keyboard alone.
     */
    public final boolean isTouchOutsideEdit(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Makes the field focusable in touch mode before requesting focus so the request can succeed,
     * then asks the input method to show with no flags.
     */
    public final void focusAndShowKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * 全局布局监听器，用于检测屏幕方向和键盘弹出
     */
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                // Runs on every layout pass of the decor view; it is registered in initView and
                // removed in onDestroy.
                @Override
                public void onGlobalLayout() {
                    int currentOrientation = getResources().getConfiguration().orientation;

                    // 检测屏幕方向是否发生变化
                    if (currentOrientation != lastOrientation) {
                        // Drops the baseline on rotation so the height change caused by rotating
                        // is not read as the keyboard opening or closing.
                        lastOrientation = currentOrientation;
                        lastVisibleHeight = 0;
                        return;
                    }

                    Rect visibleScreenRect = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleScreenRect);
                    int currentVisibleHeight = visibleScreenRect.height();

                    // The first pass after start or rotation only records a baseline to compare
                    // against.
                    if (lastVisibleHeight == 0) {
                        lastVisibleHeight = currentVisibleHeight;
                        return;
                    }

                    // Positive when the visible frame shrank. For example, a baseline of 2000 px
                    // and a current height of 1200 px give 800; if that exceeds 100 dp (300 px at
                    // 3x density), the keyboard counts as open and the toolbar's bottom margin
                    // becomes 800 px.
                    int heightDifference = lastVisibleHeight - currentVisibleHeight;

                    // 检测键盘显示/隐藏状态
                    if (Math.abs(heightDifference) > DensityUtils.dp2px(100.0F)) {
                        if (heightDifference > 0) {
                            // 键盘展开，操作栏显示在键盘上方
                            FrameLayout.LayoutParams params =
                                    (FrameLayout.LayoutParams) operateView.getLayoutParams();
                            params.bottomMargin = Math.abs(heightDifference);
                            operateView.setLayoutParams(params);
                            operateView.setVisibility(View.VISIBLE);
                            LogUtil.debug("CreateExampleUgcActivity keyboard 展开");
                            LinearLayout.LayoutParams sourceParams =
                                    (LinearLayout.LayoutParams) editExampleSource.getLayoutParams();
                            // Adds 20 dp beyond the keyboard height so the source field can scroll
                            // clear of both the keyboard and the toolbar above it.
                            sourceParams.bottomMargin = Math.abs(heightDifference) + DensityUtils.dp2px(20.0F);
                            editExampleSource.setLayoutParams(sourceParams);

                        } else {
                            // 键盘收起，隐藏操作栏
                            operateView.setVisibility(View.GONE);
                            LogUtil.debug("CreateExampleUgcActivity keyboard 收起");
                        }
                    }

                    // Updated on every non-rotation pass, including small changes, so each
                    // comparison is against the previous layout and not the first one.
                    lastVisibleHeight = currentVisibleHeight;
                }
            };

    /**
     * Pads only. Re-shows the keyboard on the focused field after a change to portrait when the
     * visible frame suggests the keyboard is up.
     */
    public final void adjustEditorForKeyboard(@NonNull Configuration newConfig) {
        if (!ScreenUtil.isPadDevice())
            return;
        AppCompatEditText targetView = null;
        if (editExampleEn.hasFocus()) {
            targetView = editExampleEn;
        } else if (editExampleCn.hasFocus()) {
            targetView = editExampleCn;
        } else if (editExampleSource.hasFocus()) {
            targetView = editExampleSource;
            // Posted so the scroll runs after the layout for the new configuration.
            contentScrollView.post(this::scrollToSourceField);
        }
        boolean keyboardShown = false;
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        int heightDiff = screenHeight - rect.height();
        // Keyboard is inferred from screen height minus visible height; for example, 2400 - 1500 =
        // 900 px, which is above 100 dp at common densities, so it counts as shown.
        if (rect.height() < screenHeight && heightDiff > DensityUtils.dp2px(100.0F)) {
            keyboardShown = true;
        }
        if (targetView != null && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && keyboardShown) {
            // 延迟显示键盘
            AppCompatEditText editText = targetView;
            // Two attempts, at 200 and 250 ms, on the same field; editText is a final copy so the
            // anonymous Runnables can capture it.
            targetView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 显示键盘
                    KeyboardUtils.showKeyboard(editText);
                }
            }, 200);

            // 延迟再次尝试显示键盘
            targetView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 强制显示键盘
                    KeyboardUtils.showKeyboard(editText);
                }
            }, 250);
        }
    }

    private void scrollToSourceField() {
        contentScrollView.scrollTo(0, editExampleSource.getBottom());
    }

    private void closeActivity() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener from the same decor observer it was added to in initView, so no
        // layout callbacks reach this activity after destroy.
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus is ignored; each time focus is regained, the clipboard's own text is
        // copied back with whitespace runs collapsed to single spaces.
        if (!hasFocus) {
            return;
        }
        String clipText = ChannelManager.readClipboardText();
        if (!TextUtils.isEmpty(clipText)) {
            copyToClipboard(clipText.replaceAll("\\s+", " "));
        }
    }

    public final void trackCancelClick(String sourceInfo) {
        // 埋点
        HashMap<String, Object> params = new HashMap<>();
        // Here hascontent reflects only the source field, which the caller passes already trimmed.
        params.put("hascontent", TextUtils.isEmpty(sourceInfo) ? 0 : 1);
        TrackingHelper.uploadEventWithParams("new_sentence_cancel_click", params);
    }

    public final void loadFriendExampleFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves friendExample null and every field blank.
            friendExample = (CommentItem) intent.getSerializableExtra(KEY_FRIEND_EXAMPLE);
            if (friendExample == null)
                return;
            tvWord.setText(friendExample.word);
            if (!TextUtils.isEmpty(friendExample.example_en)) {
                editExampleEn.setText(friendExample.example_en);
                // Puts the caret after the prefilled text. The new_sentence_show event fires only
                // when there is no English text to prefill.
                editExampleEn.setSelection(friendExample.example_en.length());
            } else {
                // 埋点
                TrackingHelper.uploadEvent3("new_sentence_show");
            }
            if (!TextUtils.isEmpty(friendExample.example_cn)) {
                editExampleCn.setText(friendExample.example_cn);
            }
            if (!TextUtils.isEmpty(friendExample.example_source)) {
                editExampleSource.setText(friendExample.example_source);
            }
        }
    }
}
