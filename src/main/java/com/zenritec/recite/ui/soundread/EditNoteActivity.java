/*
 * Lets the user write or edit a note on one paragraph of an article and publish it to the server.
 * initView reads the target from the Intent: mainId, articleId, order, and an optional note id and
 * text. For new notes it restores a stashed draft, and it wires a watcher that keeps the counter
 * and the save button in step with the text. Tapping save calls addNote2 or updateNote2 depending
 * on action. On success they stop draft saving, post a NoteEvent, and either finish or show a
 * dialog. onStop stashes unpublished new text in ArticleContentCache, and a global-layout listener
 * moves the counter above the soft keyboard.
 */
package com.zenritec.recite.ui.soundread;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import com.torlalin.enviornment.rxbus.RxBus;
import app.event.NoteEvent;
import app.reading.ArticleContentCache;
import app.recite.model.NoteRequestForms;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.utils.DialogSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.utils.KeyboardUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class EditNoteActivity extends BaseActivity {
    public static final int ACTION_ADD = 1;
    public static final int ACTION_UPDATE = 2;
    @BindView(R.id.edit_content)
    public AppCompatEditText editContent;
    @BindView(R.id.tv_num)
    public TextView tvNumber;
    @BindView(R.id.tv_save)
    public TextView tvSave;
    /**
     * True when the Intent carried no text; only then does onStop stash drafts.
     */
    public boolean newNote;
    public long noteId;
    public String initialContent;
    public long articleId;
    public int order;
    public long mainId;
    public int action;
    /**
     * Cleared after a successful publish, so onStop, which still runs as the activity finishes,
     * does not stash the published text again.
     */
    public boolean shouldSaveDraft = true;
    /**
     * Largest visible-frame bottom seen so far; it only grows, so once the keyboard has been
     * closed it holds the full-height bottom.
     */
    public double scrrenBottom;
    /**
     * Visible height from the previous adjustNumberMargin call, starting at 0; lets that method
     * skip layout changes when nothing moved.
     */
    public double lastHeight;
    /**
     * Fires on every layout pass of the window, including when the keyboard opens or closes.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            adjustNumberMargin();
        }
    };

    @Override
    public int getContentViewResId() {
        return R.layout.activity_edit_comment;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    /**
     * sreadId is the mainId extra. The loading dialog shows on subscribe, and doFinally hides it
     * after success, error or disposal.
     */
    public void addNote2(long sreadId, long articleId, int order, String profile_content) {
        JsonObject param = NoteRequestForms.formAddNote(sreadId, articleId, order, profile_content);
        ApiHolder.getReadApi().addNote(param)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(() -> hiddenLoadingDialog())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(
                        responseBean -> {
                            if (responseBean.isStatusOK()) {
                                // Drops the stashed draft for this paragraph now that it is
                                // published; setting shouldSaveDraft to false next keeps onStop
                                // from writing it back when finish runs.
                                ArticleContentCache.getInstance().removeContent(articleId, order);
                                shouldSaveDraft = false;
                                NoteEvent noteEvent = new NoteEvent();
                                noteEvent.type = 1;
                                RxBus.getDefault().post(noteEvent);
                                // The same key is passed to the dialog through
                                // setWithReminderName; a setting of 1 replaces the dialog with a
                                // toast and an immediate finish.
                                if (DialogSettings.getDialogSetting("sread_edit_comment_tip") == 1) {
                                    ToastHelper.showSafely("发表成功");
                                    finish();
                                } else {
                                    showPublishSuccessDialog();
                                }
                            } else {
                                ToastHelper.showSafely(responseBean.getMsg());
                            }
                        },
                        (throwable) -> {
                            // Any failure shows the generic network error, and the editor stays
                            // open with its text.
                            ToastHelper.showNetworkError();
                        }
                );
    }

    /**
     * Used while the text is empty or only whitespace; the 0.4 alpha shows the button as inactive.
     */
    public final void disableSave() {
        tvSave.setEnabled(false);
        tvSave.setAlpha(0.4f);
    }

    public final void enableSave() {
        tvSave.setEnabled(true);
        tvSave.setAlpha(1.0f);
    }

    public final void showPublishSuccessDialog() {
        SelectDialog.Builder builder = new SelectDialog.Builder();
        builder.setTitle("发表成功");
        builder.setContent("可通过点击 我的 > 我的记录 > 笔记，查看已发布的内容");
        builder.setWithReminderName("sread_edit_comment_tip");
        builder.setWithSingleBtn(true);
        // The dialog's single button closes the editor.
        builder.onPositive = this::finish;
        new SelectDialog(builder).show(getSupportFragmentManager());
    }


    /**
     * Unlike addNote2, this does not clear the ArticleContentCache entry, and it posts its
     * NoteEvent (type 2) after finish or the dialog has already been started.
     */
    public void updateNote2(long noteId, long sreadId, long articleId, int order, String content) {
        JsonObject param = NoteRequestForms.formUpdateNote(noteId, sreadId, articleId, order, content);
        ApiHolder.getReadApi().updateNote(param)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(() -> hiddenLoadingDialog())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(
                        responseBean -> {
                            if (responseBean.isStatusOK()) {
                                shouldSaveDraft = false;
                                if (DialogSettings.getDialogSetting("sread_edit_comment_tip") == 1) {
                                    ToastHelper.showSafely("发表成功");
                                    finish();
                                } else {
                                    showPublishSuccessDialog();
                                }
                                NoteEvent noteEvent = new NoteEvent();
                                noteEvent.type = 2;
                                RxBus.getDefault().post(noteEvent);
                            } else {
                                ToastHelper.showSafely(responseBean.getMsg());
                            }
                        },
                        (throwable) -> {
                            ToastHelper.showNetworkError();
                        }
                );
    }

    /**
     * Keeps the counter clear of the soft keyboard by comparing the visible frame with the
     * full-screen height. Example: bottom 2340, status bar 80, visible height 2260 means nothing
     * covers the screen, so the margin is 16dp. If the height then drops to 1400, the margin
     * becomes 2260 - 1400 = 860px, which is the part of the full height that is covered.
     */
    public final void adjustNumberMargin() {
        View decorView = getWindow().getDecorView();
        //获取屏幕的可视区域
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        int height = r.height();
        double tmp = scrrenBottom;
        if (tmp < r.bottom) {
            scrrenBottom = r.bottom;
        }
        // A visible height equal to the full bottom minus the status bar means nothing covers the
        // window, so the counter gets the default margin.
        if (height == (scrrenBottom - ScreenUtils2.getStatusBarHeight(this))) {
            // Skipping when the height is unchanged avoids calling setLayoutParams, and so
            // requesting a new layout, on every global-layout callback.
            if (lastHeight != height) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tvNumber.getLayoutParams();
                lp.bottomMargin = ScreenUtils2.dp2px(16f);
                tvNumber.setLayoutParams(lp);
            }
        } else {
            if (lastHeight != height) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tvNumber.getLayoutParams();
                // Math.abs keeps the margin non-negative if the visible height ever exceeds the
                // computed full height.
                lp.bottomMargin = (int) Math.abs(scrrenBottom - ScreenUtils2.getStatusBarHeight(this) - height);
                tvNumber.setLayoutParams(lp);
            }
        }

        // Stored even when no margin changed, so the next callback compares against the newest
        // height.
        lastHeight = height;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        View decorView = getWindow().getDecorView();
        // Removed again in onDestroy.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        Intent intent = getIntent();
        // Missing extras default to -1, and action defaults to ACTION_ADD. A -1 in order, mainId
        // or articleId skips all of the editor setup below.
        noteId = intent.getLongExtra("id", -1);
        action = intent.getIntExtra("action", ACTION_ADD);
        initialContent = intent.getStringExtra("editContent");
        mainId = intent.getLongExtra("mainId", -1);
        articleId = intent.getLongExtra("articleId", -1);
        order = intent.getIntExtra("order", -1);
        if (order != -1 && mainId != -1 && articleId != -1) {
            String stashedContent = ArticleContentCache.getInstance().getContent(articleId, order);
            // Decided before the draft substitution, so a note restored from a draft still counts
            // as new and keeps being stashed.
            if (TextUtils.isEmpty(initialContent)) {
                this.newNote = true;
            } else {
                this.newNote = false;
            }
            // Text passed in the Intent wins over a stashed draft; the draft is used only when
            // that text is empty.
            if (TextUtils.isEmpty(initialContent) && !TextUtils.isEmpty(stashedContent)) {
                initialContent = stashedContent;
            }
            disableSave();
            tvNumber.setText("0/1000");

            editContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The length counts every character, spaces included, but whitespace-only text
                    // shows 0 and disables save; for example "  ab " shows 5/1000 and enables
                    // save.
                    String text = editContent.getText().toString();
                    if (TextUtils.isEmpty(text.trim())) {
                        tvNumber.setText("0/1000");
                        disableSave();
                    } else {
                        enableSave();
                        tvNumber.setText(text.length() + "/1000");
                    }
                }
            });
            // Set after the watcher is attached, so the counter and save button reflect the
            // initial text at once.
            if (!TextUtils.isEmpty(initialContent)) {
                editContent.setText(initialContent);
            }
            KeyboardUtils.showKeyboard(editContent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TrackingHelper.trackEvent("articleDetail_editPage_close", "para_id", order);
        View decorView = getWindow().getDecorView();
        // Detaches the listener added in initView so it stops calling adjustNumberMargin once the
        // activity is destroyed.
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the margin for the current keyboard state whenever the screen returns.
        adjustNumberMargin();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, such as leaving the app, so a new, unpublished note's text is
        // stashed by article and paragraph even when it is empty.
        if (newNote && shouldSaveDraft) {
            ArticleContentCache.getInstance().putContent(articleId, order, editContent.getText().toString());
        }
    }

    @Override
    public void initData() {
        TrackingHelper.trackEvent("articleDetail_editPage_show", "para_id", order);
    }

    @OnClick(R.id.tv_save)
    public void onViewClick(View v) {
        if (v.getId() == R.id.tv_save) {
            TrackingHelper.trackEvent("articleDetail_editPage_publish_click", "para_id", order);
            // Any action other than ACTION_ADD, including unexpected values, takes the update path
            // with noteId, which is -1 if no id was passed.
            if (action == ACTION_ADD) {
                addNote2(mainId, articleId, order, editContent.getText().toString());
            } else {
                updateNote2(noteId, mainId, articleId, order, editContent.getText().toString());
            }
        }
    }
}
