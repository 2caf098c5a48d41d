/*
 * Looks up a word selected in a TextView and shows a word-detail dialog anchored near the touch
 * rectangle. searchText first queries WordSearcher. When that yields Word.EMPTY_OBJECT,
 * searchWord2 asks the server and replaces the returned word with the WordSearcher.findWord entry
 * for the same word text. Both paths schedule a loading dialog 500 ms after subscribing, cancel it
 * when they finish, and are bound to the owner's lifecycle. Dismissing the loading dialog while it
 * shows disposes both requests and clears the view's touch spans. The Callback is told before a
 * detail dialog appears and when its dismiss callback's onClick fires.
 */
package app.learn2;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.torlalin.enviornment.utils.ParamsMaps;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.utils.SearchResultDialog;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.dialog.LoadingDialog;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.navigation.ActivityLauncher;
import question.Word;
import app.recite.event.PageType;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.text2.TextSpanUtils;
import app.wordbook.WordSearcher;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class WordSearchHelper {
    public Handler handler;
    public BaseActivity activity;
    public BaseFragment fragment;
    public LifecycleOwner lifecycleOwner;
    public Runnable pendingLoadingTask = null; // 待执行的加载任务
    public Disposable lookupDisposable;
    public Disposable searchDisposable;
    /**
     * True from showLoading until dismissLoading or the dialog's onDismiss clears it; onDismiss
     * cancels the requests only while it is still true.
     */
    public boolean loadingShowing;
    public LoadingDialog loadingDialog;
    public String originWord;
    public Dialog detailDialog;
    public String selectedText;
    public Callback listener;

    /**
     * Only this constructor takes a Callback; a helper built from a fragment keeps listener null
     * and fires no callbacks.
     */
    public WordSearchHelper(BaseActivity activity, Callback listener) {
        this.activity = activity;
        this.handler = activity.mHandler;
        this.lifecycleOwner = activity;
        this.listener = listener;
    }

    public WordSearchHelper(BaseFragment fragment) {
        this.fragment = fragment;
        this.handler = fragment.mHandler;
        this.lifecycleOwner = fragment;
        // The activity comes from the fragment, so both constructors leave activity set for dialog
        // creation and status-bar measurement.
        this.activity = this.fragment.getBaseActivity();
    }

    /**
     * Debounces the loading dialog: any earlier pending task is removed and a new one is posted
     * 500 ms out. A lookup that finishes sooner cancels it before any dialog appears.
     */
    public final void scheduleLoading(TextView view) {
        if (pendingLoadingTask != null) {
            handler.removeCallbacks(pendingLoadingTask);
        }

        pendingLoadingTask = () -> showLoading(view);
        handler.postDelayed(pendingLoadingTask, 500);
    }

    /**
     * showLoading shows a dialog only when built from a fragment with a fragment manager.
     * dismissLoading nulls loadingDialog first, so the null check always passes and each call
     * builds a new dialog whose listener is bound to this view.
     */
    public void showLoading(final TextView view) {
        dismissLoading();
        if (fragment != null && fragment.getFragmentManager() != null) {
            loadingShowing = true;

            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.newInstance("单词查询中...");
                loadingDialog.setCanCancel(true);
                loadingDialog.setListener(new BaseDialog.DialogListener() {
                    @Override
                    public void onShow(BaseDialog dialog) { }

                    @Override
                    public void onDismiss() {
                        // A user cancel while loading disposes both the local lookup and the
                        // server search, and clears the view's touch spans.
                        if (loadingShowing) {
                            if (lookupDisposable != null) {
                                lookupDisposable.dispose();
                            }
                            if (searchDisposable != null) {
                                searchDisposable.dispose();
                            }
                            TextSpanUtils.clearTouchSpans(view);
                        }
                        loadingShowing = false;
                    }

                    @Override
                    public void onHide(BaseDialog dialog) { }
                });
            }

            loadingDialog.show(fragment.getFragmentManager());
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissSelf();
            loadingShowing = false;
            loadingDialog = null;
        }
    }

    /**
     * The pending task is removed from the handler but left in the field. searchText's doFinally
     * relies on that field to tell whose loading task is current.
     */
    public final void cancelLoading() {
        if (pendingLoadingTask != null) {
            handler.removeCallbacks(pendingLoadingTask);
        }

        dismissLoading();
    }

    public void lookup(final TextView view, final CharSequence selectedText, int area, Rect touchRect, int pageFrom) {
        if (fragment != null || activity != null) {
            searchText(view, selectedText, area, touchRect, pageFrom, false);
        }
    }

    /**
     * Stored so the detail dialog is told whether the selected text equals this origin word.
     */
    public void lookupWithOrigin(final TextView view, final CharSequence selectedText, int area, Rect touchRect, int pageFrom, String originWord) {
        this.originWord = originWord;
        lookup(view, selectedText, area, touchRect, pageFrom);
    }

    public void lookupForced(final TextView view, final CharSequence selectedText, int area, Rect touchRect, int pageFrom, boolean forceDark) {
        if (fragment != null || activity != null) {
            searchText(view, selectedText, area, touchRect, pageFrom, forceDark);
        }
    }

    /**
     * Area 0 anchors the popup at the top of the touch rectangle, any other area at its bottom.
     * Example: left 100, right 300, top 500, status bar 60, area 0 gives wHeight 440 and wCenter
     * 200. Empty text does nothing beyond storing it, and a new lookup disposes the previous one.
     */
    public void searchText(final TextView view, final CharSequence selectedText, int area, final Rect touchRect, final int pageFrom, boolean forceDark) {
        this.selectedText = selectedText.toString();

        int top = area == 0 ? touchRect.top : touchRect.bottom;
        final int wHeight = top - ScreenUtils2.getStatusBarHeight(activity);
        final int wCenter = (touchRect.left + touchRect.right) / 2;
        if (!TextUtils.isEmpty(this.selectedText)) {
            if (lookupDisposable != null) {
                lookupDisposable.dispose();
            }

            // A one-slot array lets the lambdas record which loading task this subscription
            // scheduled. If showWordDetail starts searchWord2, that search posts a new task first,
            // and this doFinally then leaves the search's loading in place.
            final Runnable[] lookupTask = new Runnable[1];
            lookupDisposable = WordSearcher.observeSingleWord(this.selectedText)
                    .compose(RxSchedulers.ioToMain())
                    .doOnSubscribe(disposable -> {
                        scheduleLoading(view);
                        lookupTask[0] = pendingLoadingTask;
                    })
                    .doFinally(() -> {
                        // A server search started from the result owns the loading state.
                        if (pendingLoadingTask == lookupTask[0]) {
                            cancelLoading();
                        }
                    })
                    .as(AutoDisposeUtils.bindLifecycle(lifecycleOwner))
                    .subscribe(word -> showWordDetail(pageFrom, forceDark, view, area, wCenter, wHeight, selectedText, touchRect, word), throwable -> {
                        TextSpanUtils.clearTouchSpans(view);
                        ToastHelper.showResource(R.string.search_word_failed);
                    });
        }
    }

    private void showWordDetail(int pageFrom, boolean forceDark, final TextView view, int area, int wCenter, int wHeight, CharSequence selectedText, Rect touchRect, Word word) throws Exception {
        // EMPTY_OBJECT is compared by identity and triggers the server search. Nothing is shown if
        // there is no activity and the fragment is not visible.
        if (word != Word.EMPTY_OBJECT) {
            if (activity == null && (fragment == null || !fragment.isVisible))
                return;

            if (listener != null)
                listener.onBeforeShow();

            // The origin-word check uses the stored selectedText field, not the parameter.
            detailDialog = SearchResultDialog.InstanceHolder.INSTANCE.createDarkWordDialog(
                    activity, pageFrom, forceDark, view, word, this.selectedText.equals(originWord),
                    WordSearchHelper.this::openWordPage,
                    new SearchResultDialog.DismissCallback() {
                        @Override
                        public void onClick() {
                            TextSpanUtils.clearTouchSpans(view);
                            if (listener != null) {
                                listener.onDetailClicked();
                            }
                        }
                    },
                    area, wCenter, wHeight);
            detailDialog.show();

            TrackingHelper.uploadEvent3("detail_window_show");
        } else {
            searchWord2(view, selectedText, forceDark, area, touchRect);
        }
    }

    private void openWordPage(Word word) {
        ActivityLauncher.openWordLearningBelong(activity, word.getWord(), "", 3, -1);
    }

    /**
     * Uses the same anchor geometry as searchText; an empty query does nothing, and a new search
     * disposes the previous one.
     */
    public void searchWord2(final TextView view, final CharSequence selectedText, boolean forceDark, final int area, final Rect touchRect) {
        final String query = selectedText.toString();
        int top = area == 0 ? touchRect.top : touchRect.bottom;
        final int wHeight = top - ScreenUtils2.getStatusBarHeight(activity);
        final int wCenter = (touchRect.left + touchRect.right) / 2;
        if (!TextUtils.isEmpty(query)) {
            HashMap<String, Object> params = ParamsMaps.of("word", query);
            if (searchDisposable != null) {
                searchDisposable.dispose();
            }

            searchDisposable = ApiHolder.getReciteApi().searchWord(params)
                    .map(response -> {
                        // If findWord yields null, the data becomes null and showSearchResult
                        // shows the failure toast instead of a dialog.
                        if (response != null && response.getData() != null
                                && response.getData().getWord() != null) {
                            Word searchWord = response.getData();
                            Word localWord = WordSearcher.findWord(searchWord.getWord());
                            response.setData(localWord);
                        }
                        return response;
                    })
                    .compose(RxSchedulers.ioToMain())
                    .doOnSubscribe(disposable -> scheduleLoading(view))
                    .doFinally(() -> cancelLoading())
                    .as(AutoDisposeUtils.bindLifecycle(lifecycleOwner))
                    .subscribe(response -> {
                        showSearchResult(forceDark, view, area, wCenter, wHeight, response);
                    }, throwable -> {
                        TextSpanUtils.clearTouchSpans(view);
                        ToastHelper.showResource(R.string.search_word_failed);
                    });
        }
    }

    /**
     * Requires code 0 and non-null data. The dialog uses PageType.PAGE_LEARN.code rather than the
     * caller's page value, and it opens pages through openWordPageFromSearch.
     */
    private void showSearchResult(boolean forceDark, final TextView view, int area, int wCenter, int wHeight, ApiResponse<Word> response) throws Exception {
        if (response.getCode() == 0 && response.getData() != null) {
            if (activity == null && (fragment == null || !fragment.isVisible))
                return;

            // The origin type and id are stamped onto the word before it reaches the dialog.
            response.getData().setOrigin_type(5);
            response.getData().setOrigin_id("1");
            // As in showWordDetail, onBeforeShow runs before the dialog is shown.
            if (listener != null) {
                listener.onBeforeShow();
            }
            detailDialog = SearchResultDialog.InstanceHolder.INSTANCE.createDarkWordDialog(activity,
                    PageType.PAGE_LEARN.code, forceDark, view, response.getData(), selectedText.equals(originWord),
                    WordSearchHelper.this::openWordPageFromSearch,
                    new SearchResultDialog.DismissCallback() {
                        @Override
                        public void onClick() {
                            TextSpanUtils.clearTouchSpans(view);
                            if (listener != null) {
                                listener.onDetailClicked();
                            }
                        }
                    },
                    area, wCenter, wHeight);
            detailDialog.show();

            TrackingHelper.uploadEvent3("detail_window_show");
        } else {
            TextSpanUtils.clearTouchSpans(view);
            ToastHelper.showResource(R.string.search_word_failed);
        }
    }

    private void openWordPageFromSearch(Word word) {
        ActivityLauncher.openWordLearningBelong(activity, word.getWord(), "", 3, -1);
    }

    /**
     * onBeforeShow runs before each detail dialog is shown; onDetailClicked runs from the dialog's
     * dismiss callback after the touch spans are cleared.
     */
    public interface Callback {
        void onBeforeShow();
        void onDetailClicked();
    }
}
