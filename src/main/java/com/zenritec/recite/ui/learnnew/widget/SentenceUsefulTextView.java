/*
 * Shows and toggles the "useful" thumb mark for one example sentence. bindData must run first: it
 * stores the word, example id and thumb state, and applies the matching style. toggleThumb checks
 * the throttle, the network and the id, flips the style at once, shows a tip dialog and sends the
 * request. The reply then sets the stored state and style, or the old style is restored on
 * failure. A new toggle or cancelRequest disposes any earlier request.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.event.HeaderBean;
import app.api.ApiHolder;
import app.recite.model.ThumbStatus;
import app.base2.ApiResponse;

import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.utils.NetworkUtils2;

import com.torlalin.enviornment.rxbus.RxBus;

import io.reactivex.disposables.Disposable;

import com.zenritec.recite.base.rx.RxSchedulers;
import throttle.ClickThrottle;

public class SentenceUsefulTextView extends BaseUsefulTextView {

    /**
     * A value of 1 means marked. toggleThumb treats any other value as unmarked.
     */
    private int thumbAlready;
    private String word;
    private String exampleId;
    private Disposable disposable;

    public SentenceUsefulTextView(@NonNull Context context) {
        super(context);
    }

    public SentenceUsefulTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SentenceUsefulTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * After disposal neither reply handler runs, so the style set by toggleThumb is left as it is.
     */
    public void cancelRequest() {
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void toggleThumb() {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showNetworkErrorRetry();
            return;
        }
        if (TextUtils.isEmpty(exampleId)) {
            ToastHelper.showSafely("例句id空，不可点赞");
            return;
        }
        // Optimistic flip. On a failed status or error a toast is shown and the style returns to
        // the one for thumbAlready.
        applyStateStyle(thumbAlready == 1 ? 0 : 1, useful);
        // The context must be a FragmentActivity, or this cast throws.
        BaseLearnActivity.showSentenceTipDialog(((FragmentActivity) getContext()).getSupportFragmentManager());
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Sends -1 to remove an existing mark and 1 to add one. thumbAlready is unchanged until
        // the reply arrives, so the error handler restores the style from it.
        disposable = ApiHolder.getReciteApi().markUsefulSentence(word, exampleId, thumbAlready == 1 ? -1 : 1).compose(RxSchedulers.ioToMain()).subscribe(response -> handleThumbResponse(response),
                throwable -> {
                    applyStateStyle(thumbAlready, useful);
                    onThumbError(throwable);
                });
    }

    // 处理点赞api返回结果
    private void handleThumbResponse(ApiResponse response) throws Exception {
        if (response.isStatusOK()) {
            RxBus.getDefault().post(new HeaderBean());
            // The server's value replaces the local one, so the state follows the reply rather
            // than the requested flip.
            thumbAlready = ((ThumbStatus) response.getData()).getThumbAlready();
            if (((ThumbStatus) response.getData()).getThumbAlready() == 1) {
                applyStateStyle(1, useful);
            } else {
                applyStateStyle(0, useful);
            }
        } else {
            applyStateStyle(thumbAlready, useful);
            ToastHelper.showNetworkErrorRetry();
        }
    }

    private static void onThumbError(Throwable throwable) throws Exception {
        ToastHelper.showNetworkErrorRetry();
    }

    public int getThumbAlready() {
        return thumbAlready;
    }

    /**
     * forceDark is stored in the inherited useful field, which every later style change reuses.
     */
    public void bindData(String word, String exampleId, int thumbAlready, boolean forceDark) {
        this.exampleId = exampleId;
        this.thumbAlready = thumbAlready;
        this.word = word;
        this.useful = forceDark;
        setGravity(Gravity.TOP);
        applyStateStyle(thumbAlready, forceDark);
    }
}
