/*
 * Shows the user's review words in a sectioned, indexed RecyclerView and lets them play, select,
 * sort, collect, and mark or unmark words as mastered. loadData pulls every word from
 * ReviewWordManager on the io scheduler, tags each one and sets its familiar state from a
 * learn-state mask. On the main thread it then refills the shared words list, sorts it, and pushes
 * it to the adapter, toolbar and empty view. That words list is the state the adapter,
 * SuspensionDecoration, index bar, selection handlers and master actions all index into, so
 * adapter positions refer to it. Bus events, successful master marking and un-marking all trigger
 * a full reload rather than patching single rows.
 */
package com.zenritec.recite.ui.learn.wordlibrary;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import app.event.EmptyBean9;
import app.event.ReviewUpdateEvent;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.learn.wordlibrary.adapter.ReviewWordAdapter;
import com.zenritec.recite.ui.learnnew.strategy.MasterWordManager;
import com.zenritec.recite.utils.MasterDialogs;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.WordOperateLayout;
import com.zenritec.recite.widget.dialog.TopOrderLayout;
import com.zenritec.recite.widget.indexbar.SuspensionDecoration;
import com.zenritec.recite.widget.swipemenu.SwipeMenuLayout;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import ui.toast.CustomToast;

import app.api.BannerApi;

import app.navigation.ActivityLauncher;

import app.recite.event.ActionType;
import app.recite.event.PageType;

import com.pwrd.baseadapter.OnItemChildClickListener;
import com.pwrd.baseadapter.OnItemChildLongClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.review.LifeWord;
import app.review.ReviewWordManager;

import collect2.CollectManager;

import org.jetbrains.annotations.NotNull;

import app.question.PlanWord;
import question.Word;

import app.analytics.TrackingHelper;

import dialogs.DialogCancelListener;

import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;

/**
 * The type Review word list fragment.
 */
public class ReviewWordListFragment extends AbstractWordLibraryFragment {

    public static final String TAG = "ReviewWordListFragment";

    /**
     * Instantiates a new Review word list fragment.
     */
    public ReviewWordListFragment() {
    }

    // 需要显示的单词列表
    public List<PlanWord> words = new ArrayList<>();

    /**
     * Created in setupRecycler; loadData's success handler, setPageStatus and every click path
     * dereference it, so setupRecycler must have run before any of them.
     */
    public ReviewWordAdapter adapter;

    /**
     * New instance review word list fragment.
     *
     * @return the review word list fragment
     */
    public static ReviewWordListFragment newInstance() {
        // An empty Bundle is attached so getArguments() is non-null for this fragment, though none
        // of the shown code reads any argument from it.
        Bundle args = new Bundle();
        ReviewWordListFragment fragment = new ReviewWordListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_word_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The adapter and listeners are built here so they exist before any loadData result is
        // delivered, since that handler calls adapter.setData and mWordToolsLayout.setWordCount.
        setupRecycler();
    }

    @Override
    public void initData() {
        // Starts the asynchronous load; words keeps its previous contents until the main-thread
        // subscriber replaces them.
        loadData();
    }

    @Override
    public void setPageStatus(int newPageStatus) {
        super.setPageStatus(newPageStatus);
        // 退出编辑模式时，清除所有选择状态
        if (newPageStatus == -1) {
            for (PlanWord w : words) {
                if (w.isSelected()) {
                    w.setSelected(false);
                }
            }
        }
        // Every row is rebound because each row's check box and tap behaviour depend on the page
        // status passed to the adapter.
        adapter.setPageStatus(newPageStatus);
        adapter.notifyDataSetChanged();
    }

    /**
     * Both bus handlers run on the main thread and ignore their payload; they simply reload the
     * entire list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterChanged(EmptyBean9 emptyBean9) {
        // 刷新数据列表
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewUpdate(ReviewUpdateEvent emptyBean10) {
        loadData();
    }

    /**
     * Two map stages mutate each PlanWord in place on the io scheduler, then results are delivered
     * on the main thread. The subscription is disposed on ON_DESTROY, so a load still running when
     * the fragment is destroyed never reaches the views. Each call starts an independent
     * subscription, so overlapping calls each replace words when they finish.
     */
    public void loadData() {
        ReviewWordManager.observeAllWords()
                .map(new Function<List<PlanWord>, List<PlanWord>>() {
                    @Override
                    public List<PlanWord> apply(@NotNull List<PlanWord> allRLLWordBeans) throws Exception {
                        for (PlanWord wordBean : allRLLWordBeans) {
                            // Every loaded word gets tag id 4, overwriting whatever tag it carried
                            // before.
                            wordBean.setTagId(4);
                        }
                        return allRLLWordBeans;
                    }
                })
                .map(new Function<List<PlanWord>, List<PlanWord>>() {
                    @Override
                    public List<PlanWord> apply(List<PlanWord> allRLLWordBeans) throws Exception {
                        // 学习状态命中掩码的单词，设置熟悉状态
                        for (PlanWord wordBean : allRLLWordBeans) {
                            // WordUtils.hasMask tests the learn state against mask 2052; a word
                            // that fails keeps whatever familiar state it already had, as nothing
                            // resets it to another value.
                            boolean isTodayLearn = WordUtils.hasMask(wordBean.getLearnState(), 2052);
                            if (isTodayLearn) {
                                wordBean.setFamiliarState(1);
                            }
                        }
                        return allRLLWordBeans;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<List<PlanWord>>() {
                               @Override
                               public void accept(List<PlanWord> allRLLWordBeans) throws Exception {
                                   // Dismisses the loading dialog opened in doOnSubscribe before
                                   // the list is rebuilt.
                                   hiddenLoadingDialog();
                                   // The list is cleared and refilled in place rather than
                                   // reassigned, so the same object passed to SuspensionDecoration
                                   // and mIndexBar in setupRecycler is the one that now holds the
                                   // new words.
                                   words.clear();
                                   words.addAll(allRLLWordBeans);
                                   // Sorting happens before setData so the adapter, the word count
                                   // and the empty state all see the order held in
                                   // defaultOrderType.
                                   sortWords(words, defaultOrderType);
                                   adapter.setData(words);
                                   mWordToolsLayout.setWordCount(words.size());
                                   // The selection summary is recomputed from the freshly loaded
                                   // objects, so selections made on the old objects no longer
                                   // count after a reload.
                                   updateSelectionState(words);
                                   updateEmptyState(words.size());
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   hiddenLoadingDialog();
                                   LogUtil.debug("getAllMarkWordFlowable error");
                                   // On error, the current list is kept and the failure is
                                   // reported.
                                   updateEmptyState(words.size());
                                   ToastHelper.showNetworkErrorRetryFor(LearnApp.getContext());
                               }
                           }
                );
    }


    @Override
    public void onReadingStateChanged(boolean isReading) {
        // 根据上一次播放的单词位置，刷新
        if (pendingPage >= 0 && pendingPage < words.size()) {
            // pendingPage holds the index of the last word sent to playWordAudio; the bounds check
            // skips the update when it is negative or past the end, e.g. pendingPage 5 after a
            // reload that left 3 words.
            words.get(pendingPage).setReading(isReading);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only when pageStatus is 0. The host's onCancelClick wins if it
        // implements DialogCancelListener; otherwise back is swallowed while reading is enabled,
        // and false hands it to the caller.
        if (pageStatus == 0) {
            if (getActivity() instanceof DialogCancelListener) {
                ((DialogCancelListener) getActivity()).onCancelClick();
                return true;
            }
            if (isReadingEnabled()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The page-show event fires on every switch to visible, not only the first time.
            EventLogger.trackWithParam("page", "review", "my_study_page_show");
        }
    }

    // 中英文切换点击统计
    public static void logLanguageClick(View view) {
        // Static and keyed on view id; only the two language toggles upload an event, and any
        // other id is ignored.
        switch (view.getId()) {
            case R.id.iv_1:
                TrackingHelper.uploadEvent3("my_study_reviewing_chinese_click");
                break;
            case R.id.iv_2:
                TrackingHelper.uploadEvent3("my_study_reviewing_english_click");
                break;
            default:
                break;
        }
    }

    public final void setupRecycler() {
        adapter = new ReviewWordAdapter(mRecycler);
        mRecycler.setLayoutManager(layoutManager);
        // Title height and font size are converted from 30dp and 12dp to pixels with the current
        // display metrics; on a density of 3.0 that gives 90px and 36px.
        suspensionDecoration = new SuspensionDecoration(getContext(), words).setTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics()))
                .setTitleBgColor(ContextCompat.getColor(LearnApp.getContext(), R.color.color_background))
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()))
                .setTitleFontColor(ContextCompat.getColor(LearnApp.instance, R.color.color_aaaeb9));
        // RecyclerView draws decorations in the order they are added, so the suspension titles are
        // drawn after itemDecoration.
        mRecycler.addItemDecoration(itemDecoration);
        mRecycler.addItemDecoration(suspensionDecoration);
        mRecycler.setHasFixedSize(false);
        mRecycler.setAdapter(adapter);
        mIndexBar.setLayoutManager(layoutManager)
                .setSourceData(words)
                .invalidate();
        // The persisted order is read once here, and showSortOrderPopup writes any change back, so
        // the next setup starts with the last choice.
        defaultOrderType = ReciteSettings.getInstance().getOrderType();
        applyOrderType(mWordToolsLayout, defaultOrderType);
        mWordToolsLayout.setOnSortClickListener(view -> showSortOrderPopup(view));
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_sound: // 切换播放状态
                        // 复习播放按钮点击统计
                        EventLogger.trackWithParam("position", "play", "my_study_page_click");
                        // The previously playing row's reading flag is cleared first so only one
                        // row shows as reading; pendingPage then points at the new row for
                        // onReadingStateChanged.
                        if (pendingPage >= 0 && pendingPage < words.size()) {
                            words.get(pendingPage).setReading(false);
                        }
                        pendingPage = position;
                        playWordAudio(words.get(position), ActionType.ACTION_HORN_LIST_PAGE);
                        break;
                    case R.id.iv_word_check: // 切换选中词
                        toggleSelect(position);
                        break;
                    case R.id.rl_item:
                        // Outside status -1 a row tap toggles selection exactly like the check
                        // box; only in status -1 does it open the word's details.
                        if (pageStatus != -1) {
                            toggleSelect(position);
                        } else {
                            // 复习页点击进入单词详情统计
                            EventLogger.trackWithParam("position", "details", "my_study_page_click");
                            ActivityLauncher.openWordLearningBelong(getContext(), words.get(position).getWord(), "", 3, PageType.PAGE_MY_LIBRARY.code);
                        }
                        break;
                    case R.id.vg_right:
                        // Words that are already master or know-master go to the removal
                        // confirmation; any other word is marked through the single, non-batch
                        // path of applyMaster.
                        if (words.get(position).isMaster()) {
                            showMasterConfirmDialog(position);
                        } else {
                            if (words.get(position).isKnowMaster()) {
                                showMasterConfirmDialog(position);
                            } else {
                                List<PlanWord> newWords = new ArrayList<>();
                                Word word = words.get(position);
                                // A one-element list is built so the single-word case can share
                                // applyMaster with batch marking.
                                newWords.add(new PlanWord(word));
                                applyMaster(newWords, false);
                            }
                        }
                        break;
                }
            }
        });
        adapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(ViewGroup parent, View view, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
        mRlOperate.setType(101);
        // Only onMaterConfirmed, onCollectConfirmed and onSelectChanged act; all the other
        // callbacks have empty bodies.
        mRlOperate.setOnSelectListener(new WordOperateLayout.OnWordOperateListener() {
            @Override
            public void onCopyRemoveMode() {

            }

            @Override
            public void onDeleteMode() {

            }

            @Override
            public void onDeleteConfirmed() {

            }

            @Override
            public void onStarMode() {

            }

            @Override
            public void onMaterConfirmed() {
                // The selected PlanWord objects are gathered in current display order and sent
                // through the batch path, which caps the request at 2000 words.
                List<PlanWord> newWords = new ArrayList<>();
                for (int i = 0, size = words.size(); i < size; i++) {
                    if (words.get(i).isSelected()) {
                        newWords.add(words.get(i));
                    }
                }
                applyMaster(newWords, true);
                // The tracking event is uploaded as soon as this callback runs, before the
                // confirmation dialog is answered.
                HashMap<String, Object> map = new HashMap<>();
                // 复习页点击知道了操作的按钮
                map.put("position", "know");
                TrackingHelper.uploadEventWithParams("my_study_page_click", map);
            }

            @Override
            public void onMasterMode() {

            }

            @Override
            public void onCancelMaterConfirmed() {

            }

            @Override
            public void onCollectMode() {

            }

            @Override
            public void onCollectConfirmed() {
                // Selected words are passed on as Word, and edit mode is reset only when the
                // collect callback reports success; the host activity must be a MyWordLibActivity
                // for that cast.
                List<Word> selectedWords = new ArrayList<>();
                for (int i = 0, size = words.size(); i < size; i++) {
                    if (words.get(i).isSelected()) {
                        selectedWords.add(words.get(i));
                    }
                }
                // As with marking, the tracking event below is uploaded right away, whether or not
                // collecting later succeeds.
                CollectManager.collectWordList(getContext(), selectedWords, (success, collectBook) -> {
                    if (success) {
                        ((MyWordLibActivity) getActivity()).resetEditMode();
                    }
                });
                HashMap<String, Object> map = new HashMap<>();
                // 复习页-编辑模式加入收藏夹
                map.put("position", "collect");
                TrackingHelper.uploadEventWithParams("my_study_page_click", map);
            }

            @Override
            public void onConfirmMode() {

            }

            @Override
            public void onExportConfirmed() {

            }

            @Override
            public void onReset() {

            }


            @Override
            public void onSelectChanged(boolean isSelect) {
                // Select-all sets every word to the same flag, then refreshes the operate bar, the
                // selection summary and all rows.
                for (int i = 0; i < words.size(); i++) {
                    words.get(i).setSelected(isSelect);
                }
                mRlOperate.setSelectAllStatus(isSelect);
                updateSelectionState(words);
                adapter.notifyDataSetChanged();
            }
        });
    }

    // 排序
    private void showSortOrderPopup(View parent) {
        TrackingHelper.uploadEvent3("my_study_reviewing_order_click");
        showOrderPopup(parent, "8", defaultOrderType, new TopOrderLayout.OrderListener() {
            @Override
            public void onItemClicked(View view, int orderType) {
                // Each case only chooses which tracking event to upload; an order type not listed
                // uploads nothing but is still applied below.
                switch (orderType) {
                    case 8:
                        TrackingHelper.uploadEvent3("my_study_reviewing_fault_positive_order_click");
                        break;
                    case 9:
                        TrackingHelper.uploadEvent3("my_study_reviewing_fault_reverse_order_click");
                        break;
                    case 4:
                        TrackingHelper.uploadEvent3("my_study_reviewing_letter_positive_order_click");
                        break;
                    case 3:
                        TrackingHelper.uploadEvent3("my_study_reviewing_letter_reverse_order_click");
                        break;
                    case 13:
                        TrackingHelper.uploadEvent3("my_study_reviewing_time_reverse_order_click");
                        break;
                    case 12:
                        TrackingHelper.uploadEvent3("my_study_reviewing_time_positive_order_click");
                        break;
                }
                // The choice is stored in both the field and ReciteSettings, then words is
                // resorted in place and all rows are rebound.
                defaultOrderType = orderType;
                ReciteSettings.getInstance().setOrderType(defaultOrderType);
                sortWords(words, defaultOrderType);
                applyOrderType(mWordToolsLayout, orderType);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onDismiss() {
                // 排序弹框关闭
                mWordToolsLayout.updateSortIcon();
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The toolbar is reset to defaultOrderType, which is unchanged if the popup closed
                // without a pick.
                applyOrderType(mWordToolsLayout, defaultOrderType);
            }
        });
    }

    public final void toggleSelect(int position) {
        // Only the tapped row is rebound, but the selection summary is recomputed over the whole
        // list.
        words.get(position).setSelected(!words.get(position).isSelected());
        adapter.notifyItemChanged(position);
        updateSelectionState(words);
    }

    public final void showMasterConfirmDialog(int position) {
        // Confirming calls cancelMasterWord with the position captured when the dialog was
        // created; cancelling does nothing.
        MasterDialogs.createRemoveFromMasterDialog(true,
                v -> cancelMasterWord(position, v),
                v -> {
                    // 取消掌握操作
                }
        ).show(getChildFragmentManager());
    }

    // 标记掌握
    public void applyMaster(final List<PlanWord> selectedWords, boolean batchSelected) {
        // 提示批量标记掌握
        if (batchSelected) {
            // Reset on every batch call and read in the success handler to decide whether to show
            // the 2000-word toast.
            overLimit = false;
            List<LifeWord> learnWords = new LinkedList<>();
            // needToProcess starts as the same list as learnWords and is narrowed only when the
            // cap is exceeded.
            List<LifeWord> needToProcess = learnWords;
            for (PlanWord w : selectedWords) {
                learnWords.add(new LifeWord(w));
            }
            // Above 2000 words only the first 2000, in selection order, are sent; with 2500
            // selected, indices 0 to 1999 go out, and subList is a view backed by learnWords.
            if (learnWords.size() > 2000) {
                overLimit = true;
                needToProcess = needToProcess.subList(0, 2000);
            }
            List<LifeWord> finalNeedToProcess = needToProcess;
            MasterDialogs.createAddToMasterDialog(false,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The request runs through RxSchedulers.ioToMain, shows the loading
                            // dialog while active, hides it on finish or error, and is bound to
                            // this fragment's lifecycle.
                            BannerApi.addMasterWords(finalNeedToProcess).compose(RxSchedulers.ioToMain())
                                    .doOnSubscribe(disposable -> showLoadingDialog())
                                    .doFinally(() -> hiddenLoadingDialog())
                                    .as(AutoDisposeUtils.bindLifecycle(ReviewWordListFragment.this))
                                    .subscribe(
                                            responseBean -> {
                                                if (responseBean != null && responseBean.isStatusOK()) {
                                                    if (overLimit) {
                                                        new CustomToast(getContext(), Gravity.BOTTOM, ScreenUtils2.dp2px(100.0F), "已将前2000词标为熟词", "单次最多操作2000词").show();
                                                    }
                                                    // On success any open swipe menu is closed, the list
                                                    // is reloaded, and edit mode is reset through the
                                                    // host activity, which must be a MyWordLibActivity.
                                                    SwipeMenuLayout.closeOpenedMenu();
                                                    // 重新加载数据
                                                    refreshWords(selectedWords);
                                                    ((MyWordLibActivity) getActivity()).resetEditMode();
                                                } else {
                                                    // A null or non-OK response is handed to
                                                    // showResponseError, and the list and edit mode are
                                                    // left unchanged.
                                                    ToastHelper.showResponseError(responseBean);
                                                }
                                            }, throwable -> {
                                                ToastHelper.showNetworkErrorRetryFor(getContext());
                                            });
                        }
                    },
                    v -> {
                        // 取消批量掌握操作
                    }
            ).show(getChildFragmentManager());
        } else {
            // The single-word path builds its LifeWord list only after confirmation, applies no
            // 2000 cap, and on success only reloads, without closing swipe menus or leaving edit
            // mode.
            MasterDialogs.createAddToMasterDialog(true,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<LifeWord> learnWords = new LinkedList<>();
                            for (PlanWord w : selectedWords) {
                                learnWords.add(new LifeWord(w));
                            }
                            BannerApi.addMasterWords(learnWords).compose(RxSchedulers.ioToMain())
                                    .doOnSubscribe(disposable -> showLoadingDialog())
                                    .doFinally(() -> hiddenLoadingDialog())
                                    .as(AutoDisposeUtils.bindLifecycle(ReviewWordListFragment.this))
                                    .subscribe(
                                            responseBean -> {
                                                if (responseBean != null && responseBean.isStatusOK()) {
                                                    // 重新加载数据
                                                    refreshWords(selectedWords);
                                                } else {
                                                    ToastHelper.showResponseError(responseBean);
                                                }
                                            }, throwable -> {
                                                ToastHelper.showNetworkErrorRetryFor(getContext());
                                            });
                        }
                    },
                    v -> {
                    }
            ).show(getChildFragmentManager());
        }
    }

    /**
     * Shared between the batch call in applyMaster and its asynchronous success handler.
     */
    public boolean overLimit = false;

    // 数据修改后刷新
    public final void refreshWords(final List<PlanWord> selectedWords) {
        // Refreshing goes through the full loadData pipeline, so tagging, familiar state, sorting,
        // count and empty state are all recomputed.
        loadData();
    }

    // 取消掌握
    private void cancelMasterWord(int position, View v) {
        // Wraps only the word at position for MasterWordManager; no scheduler is applied here, so
        // threading follows the stream resolveCancelMasterWord returns.
        List<LifeWord> learnWords = new ArrayList<>();
        learnWords.add(new LifeWord(words.get(position)));
        MasterWordManager.Companion.resolveCancelMasterWord(
                learnWords
        ).doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(() -> hiddenLoadingDialog())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(
                        responseBean -> {
                            if (responseBean != null && responseBean.isStatusOK()) {
                                SwipeMenuLayout.closeOpenedMenu();
                                // Rows are rebound immediately, and loadData later replaces the
                                // whole list once the new data arrives.
                                adapter.notifyDataSetChanged();
                                // 重新加载数据
                                loadData();
                            } else {
                                ToastHelper.showResponseError(responseBean);
                            }
                        },
                        throwable -> ToastHelper.showNetworkErrorRetryFor(LearnApp.getContext())
                );
    }

}
