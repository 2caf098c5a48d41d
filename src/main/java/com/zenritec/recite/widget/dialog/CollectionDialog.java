/*
 * Lets the user pick a collection folder for the words passed in its arguments, or, in single-word
 * mode, remove the word from a folder that already holds it. onViewCreated reads the arguments,
 * builds a CollectionAdapter with a footer row that opens folder creation, sizes the list and
 * routes row clicks to addToWordBook or cancelCollect. A request ends with a toast and, for a
 * single word, EventBus posts; adding also reports to listener. Folders created while the dialog
 * is open arrive through onWordListDetailChanged and are appended to the list.
 */
package com.zenritec.recite.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.event.TypedIdHolder;
import app.event.WordCollectEvent;
import app.event.WordListCreatedEvent;

import butterknife.BindView;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.WordListRepository;
import com.zenritec.recite.ui.speech.view.MaxHeightRecyclerView;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.ScreenUtils;

import app.recite.model.WordListPlanAffect;

import com.pwrd.baseadapter.OnRVItemClickListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import collect2.CollectManager;

import io.reactivex.functions.Consumer;

import app.collect.CollectBook;

import question.Word;

import app.base2.ApiResponse;

import app.upload.ResultCallback;

import app.analytics.TrackingHelper;

import app.navigation.ActivityLauncher;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

import org.greenrobot.eventbus.EventBus;

public final class CollectionDialog extends BaseDialog {

    /**
     * SINGLE is the default when the arguments omit the type. Only in SINGLE mode can a click
     * remove a word, and only then do newly appended folders show their collected icon.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({OperationType.BATCH, OperationType.SINGLE})
    public @interface OperationType {
        /**
         * 批量操作
         */
        int BATCH = 1;
        /**
         * 单个操作
         */
        int SINGLE = 2;
    }

    /**
     * Argument keys: the word and folder lists are read as Serializable lists, the count and the
     * operation type as ints.
     */
    public static final String KEY_WORDS = "collect.words";
    public static final String KEY_WORD_BOOKS = "collect.wordBooks";
    public static final String KEY_COLLECT_COUNT = "collect.collectCount";
    /**
     * 暗黑模式设置
     */
    public static final String KEY_FORCE_DARK = "collect_force_dark";
    public static final String KEY_OPERATION_TYPE = "operation_type";

    @BindView(R.id.dialog_title)
    DialogTitleView mDialogTitle;

    @BindView(R.id.rootView)
    DialogContainerView mRootView;

    @BindView(R.id.rv_collection)
    MaxHeightRecyclerView mRvCollection;

    /**
     * In SINGLE mode this is expected to hold one word; removal and the event posts use its first
     * element.
     */
    private List<Word> words;
    private List<CollectBook> wordBooks;

    private CollectionAdapter adapter;
    private boolean forceDark = false;
    /**
     * Read from the arguments; cancelCollect posts the uncollected WordCollectEvent only when this
     * equals 1.
     */
    private int collectCount;

    /**
     * Told the outcome of an add: true with the folder on success, false otherwise. Removal does
     * not call it.
     */
    public CollectManager.CollectCallback listener;

    @OperationType
    private int operationType;

    public CollectionDialog() {
    }


    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_collection;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Hiding the host's loading dialog here keeps it from staying on screen when the dialog closes
     * for any reason, including before an add has finished.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        hideLoading();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read first because the adapter data, the operation type and the click
        // handling below depend on them. With no arguments every field keeps its default.
        readArguments();
        mDialogTitle.setTitleText(R.string.collection_word_list);
        TrackingHelper.uploadEvent3("collect_window_show");
        adapter = new CollectionAdapter(mRvCollection);
        adapter.setForceDark(forceDark);

        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null && !baseActivity.hasDarkMode()) {
            adapter.setNoDarkMode(true);

        }
        // The dialog is capped at the smaller of three quarters of the screen and 500dp. The list
        // is capped at that height minus 150dp, but never under 200dp. For example, a 2000 px
        // screen at density 3 gives min(1500, 1500) = 1500, and the list gets max(1050, 600) =
        // 1050 px.
        int maxH = Math.min(3 * ScreenUtils.getScreenHeight(getContext()) / 4, DensityUtils.dp2px(500.0F));
        mRootView.setMaxHeight(maxH);
        mRvCollection.setMaxHeight(Math.max(maxH - DensityUtils.dp2px(150.0F), DensityUtils.dp2px(200.0F)));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRvCollection.setLayoutManager(layoutManager);
        // Inflated against the list with attachToRoot false, so it gets the list's layout params
        // without being added to it directly; the adapter adds it as a footer.
        View view1 = LayoutInflater.from(mRvCollection.getContext())
                .inflate(R.layout.layout_add_collect, mRvCollection, false);
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCreateCollect();
                TrackingHelper.trackEvent("collect_window_click", "position", "new");
                dismissSelf();
            }
        });

        // Order matters: when both styles apply, the light style runs last and overwrites the
        // background, the footer colours and the title colour.
        applyDarkStyle(view1);
        applyLightStyle(view1);


        adapter.addFooterView(view1);

        // The list must get the header-and-footer wrapper rather than the adapter itself, or the
        // create row would not appear.
        mRvCollection.setAdapter(adapter.getHeaderAndFooterAdapter());

        //选中的收藏夹字段如果是已经被收藏了状态，再次点击就是变为非收藏状态
        adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                // In SINGLE mode a folder that already holds the word is toggled off by removing
                // the word. Every other case, including batch mode or an empty word list, adds the
                // words to the clicked folder.
                if (operationType == OperationType.SINGLE && !CollectionUtils.isEmpty(wordBooks)) {
                    if (wordBooks.get(i).isCollected() && !CollectionUtils.isEmpty(words)) {
                        cancelCollect(wordBooks.get(i).word_list_book_id, words.get(0));
                        TrackingHelper.trackEvent("collect_window_click", "position", "del");

                    } else {
                        addToWordBook(adapter.getItem(i));
                        TrackingHelper.trackEvent("collect_window_click", "position", "add");
                    }

                } else {
                    addToWordBook(adapter.getItem(i));
                    TrackingHelper.trackEvent("collect_window_click", "position", "add");
                }
            }
        });

        adapter.setData(wordBooks);


    }


    /**
     * 将单词加入选中的收藏夹
     *
     * @param collectBook
     */
    private void addToWordBook(final CollectBook collectBook) {
        // The loading indicator shown here is hidden in each callback branch and again by
        // onDismiss.
        showLoading();
        WordListRepository.getInstance().addWordsWithCallback(collectBook.word_list_book_id, words, new ResultCallback() {
            @Override
            public void onFailure(int errorCode, @Nullable String msg, @Nullable Throwable throwable) {
                if (msg != null) {
                    ToastHelper.showMessage(LearnApp.getInstance(), msg);
                } else {
                    ToastHelper.showNetworkErrorRetryFor(LearnApp.getInstance());
                }
                CollectionDialog.this.dismissSelf();
                if (null != listener) {
                    listener.onCollectResult(false, null);
                }
                hideLoading();
            }

            @Override
            public void onSuccess(Object data) {
                // A success callback with null data is handled as a failure: a network toast and a
                // false result. Unlike onFailure, the dialog stays open.
                if (null != data) {
                    CollectionDialog.this.dismissSelf();
                    ReciteSettings.getInstance().saveCollectTip(1);
                    ToastHelper.showResourceIn(LearnApp.getInstance(), R.string.collection_success);

                    // 只有单个词收藏的时候才会发出通知
                    if (words != null && words.size() == 1) {
                        EventBus.getDefault().post(new WordCollectEvent(words.get(0).getWord(), true, collectBook.word_list_book_id));
                        EventBus.getDefault().post(new TypedIdHolder(1, collectBook.word_list_book_id, 1));
                    }
                    if (listener != null) {
                        listener.onCollectResult(true, collectBook);
                    }
                } else {
                    ToastHelper.showNetworkErrorRetryFor(LearnApp.getInstance());
                    if (null != listener) {
                        listener.onCollectResult(false, collectBook);
                    }
                }
                hideLoading();

            }
        });
    }


    /**
     * Only a host that is a BaseActivity shows a loading dialog; otherwise adding runs without
     * one.
     */
    private void showLoading() {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).showLoadingDialog();
        }
    }

    private void hideLoading() {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).hiddenLoadingDialog();
        }
    }

    /**
     * When SINGLE mode receives more than one word, the dialog is dismissed with a toast, but the
     * method returns normally and onViewCreated still builds the list. A null or empty word list
     * passes the check.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        words = (List<Word>) args.getSerializable(KEY_WORDS);
        wordBooks = (List<CollectBook>) args.getSerializable(KEY_WORD_BOOKS);
        collectCount = args.getInt(KEY_COLLECT_COUNT);
        operationType = args.getInt(KEY_OPERATION_TYPE, OperationType.SINGLE);
        if (operationType == OperationType.SINGLE) {
            if (!CollectionUtils.isEmpty(words) && words.size() != 1) {
                dismissSelf();
                ToastHelper.showSafely("单个收藏传值异常");

            }
        }
    }

    private void openCreateCollect() {
        ActivityLauncher.openAddCollect(getContext());
    }

    /**
     * Runs only when forceDark is true. It restyles the dialog background, the footer's text and
     * icon, and the title.
     */
    private void applyDarkStyle(View footerView) {
        if (forceDark) {
            mRootView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_dialog_dark));
            TextView textView = footerView.findViewById(R.id.tv_create_collect);
            textView.setTextColor(ResourceUtils.getColor(R.color.color_737086));
            ImageView imageView = footerView.findViewById(R.id.iv_create_collect);
            imageView.setImageResource(R.drawable.icon_add_collect_dark);
            mDialogTitle.setTitleTextColor(ResourceUtils.getColor(R.color.color_F2F3F9));
        }
    }

    /**
     * Uses the same condition as the noDarkMode flag given to the adapter, so the footer and the
     * rows switch to the light style together.
     */
    private void applyLightStyle(View footerView) {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null && !baseActivity.hasDarkMode()) {
            mRootView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_dialog_light));
            TextView textView = footerView.findViewById(R.id.tv_create_collect);
            textView.setTextColor(Color.parseColor("#7A7E9D"));
            ImageView imageView = footerView.findViewById(R.id.iv_create_collect);
            imageView.setImageResource(R.drawable.icon_add_collect_light);
            mDialogTitle.setTitleTextColor(Color.parseColor("#19263A"));
        }
    }

    public void setListener(CollectManager.CollectCallback listener) {
        this.listener = listener;
    }

    /**
     * Handled on the main thread, and a null folder is ignored. The new folder shows its collected
     * icon only in SINGLE mode, where clicking it can toggle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordListDetailChanged(WordListCreatedEvent event) {
        if (event.getCollectBook() == null) {
            return;
        }
        event.getCollectBook().setShowCollected(operationType == OperationType.SINGLE);
        adapter.appendModel(event.getCollectBook());
    }

    /**
     * 取消收藏单词
     */
    private void cancelCollect(String collectBookId, final Word word) {
        // The request runs on an IO thread with results on the main thread, and it is disposed
        // along with the dialog's lifecycle. Every outcome dismisses the dialog. Events are posted
        // only for a single word, and WordCollectEvent only when collectCount is 1. No loading
        // indicator is shown and listener is not called.
        WordListRepository.getInstance().deleteWordFromCollect(collectBookId, word)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(CollectionDialog.this))
                .subscribe(new Consumer<ApiResponse<WordListPlanAffect>>() {
                    @Override
                    public void accept(ApiResponse<WordListPlanAffect> data) throws Exception {
                        if (data != null && data.isStatusOK()) {
                            ToastHelper.showSafely("取消收藏成功");
                            if (words != null && words.size() == 1) {
                                if (collectCount == 1) {
                                    EventBus.getDefault().post(new WordCollectEvent(words.get(0).getWord(), false, collectBookId));
                                }
                                EventBus.getDefault().post(new TypedIdHolder(2, collectBookId, 1));
                            }
                        } else {
                            ToastHelper.showNetworkError();
                        }
                        dismissSelf();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissSelf();
                        ToastHelper.showNetworkError();
                    }
                });
    }

}
