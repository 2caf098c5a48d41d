/*
 * Shows the learnt key-word list: loads the words on a background thread, tags each with a
 * familiar state, sorts them by the saved order and feeds the adapter, index bar and
 * section-header decoration. All three of these hold the same wordList object, so reloads clear
 * and refill it in place rather than replacing it. Row clicks are dispatched by child view id to
 * open details, toggle selection, play audio, or add or cancel key-word status. The last two run
 * through a confirm dialog and a network call, then post ReviewUpdateEvent, which onReviewUpdate
 * answers by reloading. setupRecycler creates the adapter that every other method uses.
 */
package com.zenritec.recite.ui.learn.wordlibrary;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.event.ReviewUpdateEvent;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.learn.wordlibrary.adapter.LearntMasterWordAdapter;
import com.zenritec.recite.ui.learnnew.strategy.MasterWordManager;
import com.zenritec.recite.utils.MasterDialogs;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.WordOperateLayout;
import com.zenritec.recite.widget.dialog.TopOrderLayout;
import com.zenritec.recite.widget.indexbar.SuspensionDecoration;
import com.zenritec.recite.widget.swipemenu.SwipeMenuLayout;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

import app.api.BannerApi;

import app.recite.model.WordListBook;

import app.recite.event.ActionType;
import app.recite.event.PageType;

import app.review.LifeWord;
import app.review.WordRepository;
import app.review.WordRepository3;

import app.question.PlanWord;
import question.Word;

import app.base2.ApiResponse;
import app.base2.BaseModel;

import app.collect.CollectBook;
import collect2.CollectManager;

import app.analytics.TrackingHelper;

import app.navigation.ActivityLauncher;

import dialogs.DialogCancelListener;

import com.pwrd.baseadapter.OnItemChildClickListener;

import app.lifecycle.AutoDisposeUtils;

import com.torlalin.enviornment.rxbus.RxBus;

import com.zenritec.recite.base.rx.RxSchedulers;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * 我学过的单词页-重点单词页
 */
public class LearntMasterWordFragment extends AbstractWordLibraryFragment {

    /**
     * Shared by reference with the adapter, SuspensionDecoration and index bar; loadData refills
     * this instance so their references stay valid.
     */
    public List<PlanWord> wordList = new ArrayList<>();
    public LearntMasterWordAdapter adapter;

    public static LearntMasterWordFragment newInstance() {
        LearntMasterWordFragment fragment = new LearntMasterWordFragment();
        return fragment;
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_master_list;
    }

    @Override
    public void initData() {
        loadData();
    }

    /**
     * Delivered on the main thread; reloads the list whenever a ReviewUpdateEvent arrives,
     * including the ones this fragment posts after cancelling or adding key words.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewUpdate(ReviewUpdateEvent event) {
        loadData();
    }

    /**
     * Status -1 is the mode in which tapping a row opens details (see the rl_item branch);
     * switching to it clears every selection flag so no stale checks remain. The adapter always
     * receives the new status and a full redraw.
     */
    @Override
    public void setPageStatus(int pageStatus) {
        super.setPageStatus(pageStatus);
        if (pageStatus == -1) {
            for (PlanWord word : wordList) {
                if (word.isSelected()) {
                    word.setSelected(false);
                }
            }
        }

        adapter.setPageStatus(pageStatus);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReadingStateChanged(boolean reading) {
        // pendingPage is the index of the row whose audio was last started from iv_sound; the
        // bounds check covers a reload that shortened the list since then.
        if (pendingPage >= 0 && pendingPage < wordList.size()) {
            PlanWord lifeWord = wordList.get(pendingPage);
            lifeWord.setReading(reading);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 取消重点单词
     */
    private void cancelMasterWord(final int position, View rightView) {
        // The server call takes a list, so the single row is wrapped in a one-element list of
        // LifeWord.
        List<LifeWord> lifeWords = new ArrayList<>();
        LifeWord lifeWord = new LifeWord(wordList.get(position));
        lifeWords.add(lifeWord);

        // The loading dialog is shown on subscribe and hidden in doFinally, so it closes on
        // success and on error; the lifecycle binding drops the result once the fragment is
        // destroyed.
        MasterWordManager.Companion.resolveCancelMasterWord(lifeWords)
                .doOnSubscribe(this::onSubscribeStart)
                .doFinally(this::hiddenLoadingDialog)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<ApiResponse<WordListBook>>() {
                    @Override
                    public void accept(ApiResponse<WordListBook> responseBean) throws Exception {
                        // On success the open swipe menu is closed; the row itself changes when
                        // the posted ReviewUpdateEvent makes onReviewUpdate reload the list.
                        if (responseBean != null && responseBean.isStatusOK()) {
                            SwipeMenuLayout.closeOpenedMenu();
                            adapter.notifyDataSetChanged();
                            RxBus.getDefault().post(new ReviewUpdateEvent());
                        } else {
                            ToastHelper.showResponseError(responseBean);
                        }
                    }
                }, LearntMasterWordFragment::showErrorToast);
    }

    /**
     * The chosen order is stored in settings so setupRecycler restores it later, then wordList is
     * re-sorted in place and the sort icon updated. Orders 4 and 3 each log their own tracking
     * event before that.
     */
    private void showSortPopup(View view) {
        TrackingHelper.uploadEvent3("my_study_acquired_order_click");
        showOrderPopup(view, "2", defaultOrderType, new TopOrderLayout.OrderListener() {
            @Override
            public void onItemClicked(View v, int order) {
                if (order == 4) {
                    TrackingHelper.uploadEvent3("my_study_acquired_letter_positive_order_click");
                } else if (order == 3) {
                    TrackingHelper.uploadEvent3("my_study_acquired_letter_reverse_order_click");
                }
                defaultOrderType = order;
                ReciteSettings.getInstance().setOrderTypeToMaster(defaultOrderType);
                sortWords(wordList, defaultOrderType);
                applyOrderType(mWordToolsLayout, order);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onDismiss() {
                mWordToolsLayout.resetSortIcon();
            }
        }, new PopupWindow.OnDismissListener() {
            // Re-applies the current order to the tools layout on dismiss, so the icon matches the
            // real order even when no item was picked.
            @Override
            public void onDismiss() {
                applyOrderType(mWordToolsLayout, defaultOrderType);
            }
        });
    }

    /**
     * The position is captured when the dialog is built and used to index wordList when the user
     * confirms.
     */
    public final void showCancelMasterDialog(final int position) {
        MasterDialogs.createRemoveFromMasterDialog(
                true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelMasterWord(position, v);
                    }
                }, LearntMasterWordFragment::onEmptyClick).show(getChildFragmentManager());
    }

    public final void setupRecycler() {
        // Both the recycler and the index bar get the same layoutManager, so the index bar can
        // scroll the list to a letter.
        adapter = new LearntMasterWordAdapter(mRecycler);
        mRecycler.setLayoutManager(layoutManager);

        SuspensionDecoration decoration = new SuspensionDecoration(getContext(), wordList);
        // Converts 30dp to pixels for the header height; on a screen with density 2 this gives
        // 60px, and the 12dp font size below gives 24px.
        decoration.titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0F,
                getResources().getDisplayMetrics());
        decoration.titleBgColor = ContextCompat.getColor(LearnApp.getContext(), R.color.color_background);
        suspensionDecoration = decoration.setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F,
                getResources().getDisplayMetrics()))
                .setTitleFontColor(ContextCompat.getColor(LearnApp.instance, R.color.color_aaaeb9));
        mRecycler.addItemDecoration(suspensionDecoration);
        mRecycler.addItemDecoration(itemDecoration);
        mRecycler.setHasFixedSize(false);
        mRecycler.setAdapter(adapter);
        mIndexBar.setLayoutManager(layoutManager).setSourceData(wordList).invalidate();
        // The order is restored before any data arrives, so the first loadData result is already
        // sorted with it.
        defaultOrderType = ReciteSettings.getInstance().getOrderTypeToMaster();
        applyOrderType(mWordToolsLayout, defaultOrderType);
        mWordToolsLayout.setOnSortClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortPopup(v);
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {
                switch (view.getId()) {
                    case R.id.vg_right:
                        PlanWord word = wordList.get(position);
                        // Words flagged either isMaster or isKnowMaster open the cancel dialog;
                        // any other word is copied into a new PlanWord and offered for adding.
                        if (word.isMaster()) {
                            showCancelMasterDialog(position);
                        } else {
                            if(wordList.get(position).isKnowMaster()) {
                                showCancelMasterDialog(position);
                            }else{
                                // 不是重点单词，设置到重点单词中
                                List<PlanWord> words = new ArrayList<>();
                                PlanWord lifeWord = new PlanWord(wordList.get(position));
                                words.add(lifeWord);
                                resetMasterWords(words);
                            }
                        }
                        break;
                    case R.id.rl_item:
                        // In status -1 a row tap opens the word's detail page; in any other status
                        // it toggles selection, while the check icon toggles selection in every
                        // status.
                        if (pageStatus == -1) {
                            EventLogger.trackWithParam("position","details","my_study_page_click");
                            ActivityLauncher.openWordLearningBelong(getContext(),
                                    wordList.get(position).getWord(), "",
                                    3, PageType.PAGE_MY_LIBRARY.code);
                        } else {
                            toggleSelected(position);
                        }
                        break;
                    case R.id.iv_word_check:
                        toggleSelected(position);
                        break;
                    case R.id.iv_sound:
                        EventLogger.trackWithParam("position","play","my_study_page_click");
                        // Clears the reading flag of the previously playing row before moving
                        // pendingPage, so only the newest row is marked when onReadingStateChanged
                        // later updates it.
                        if(pendingPage >= 0 && pendingPage < wordList.size()){
                            wordList.get(pendingPage).setReading(false);
                        }
                        pendingPage = position;
                        playWordAudio(wordList.get(position), ActionType.ACTION_HORN_LIST_PAGE);
                        break;
                    default:
                        break;
                }
            }
        });
        mRlOperate.setType(112);
        // In this list, collecting the selected words and select-all are the operations that
        // change anything.
        mRlOperate.setOnSelectListener(new WordOperateLayout.OnWordOperateListener() {
            @Override
            public void onReset() {
            }

            @Override
            public void onConfirmMode() {
            }

            @Override
            public void onCopyRemoveMode() {
            }

            @Override
            public void onDeleteMode() {
            }

            @Override
            public void onStarMode() {
            }

            @Override
            public void onMasterMode() {
            }

            @Override
            public void onCollectMode() {
            }

            @Override
            public void onCollectConfirmed() {
                // Gathers selected words in list order; PlanWord entries go straight into a Word
                // list.
                List<Word> wordArrayList = new ArrayList<>();
                for (int i = 0, size = wordList.size(); i < size; i++) {
                    if (wordList.get(i).isSelected()) {
                        wordArrayList.add(wordList.get(i));
                    }
                }

                // On success the host activity leaves edit mode; the cast requires the host to be
                // a MyWordLibActivity.
                CollectManager.collectWordList(getContext(), wordArrayList,
                        (isSuccess, collectBook) -> onCollectResult(isSuccess, collectBook));
                HashMap<String, Object> params = new HashMap<>();
                params.put("position","collect");
                TrackingHelper.uploadEventWithParams("my_study_page_click",params);
            }


            @Override
            public void onDeleteConfirmed() {
            }

            @Override
            public void onMaterConfirmed() {
            }

            @Override
            public void onCancelMaterConfirmed() {
            }

            @Override
            public void onExportConfirmed() {
            }

            private void onCollectResult(boolean isSuccess, CollectBook collectBook) {
                if (isSuccess) {
                    ((MyWordLibActivity) getActivity()).resetEditMode();
                }
            }

            @Override
            public void onSelectChanged(boolean isSelected) {
                // Select-all sets the flag on every word, mirrors it on the operate bar, then
                // recomputes the selection state and redraws all rows.
                for (int i = 0, size = wordList.size(); i < size; i++) {
                    wordList.get(i).setSelected(isSelected);
                }
                mRlOperate.setSelectAllStatus(isSelected);
                updateSelectionState(wordList);
                adapter.notifyDataSetChanged();
            }
        });

    }

    public final void toggleSelected(int position) {
        // Flips one row and redraws only that row, then recomputes the selection state over the
        // whole list.
        boolean sel = !wordList.get(position).isSelected();
        wordList.get(position).setSelected(sel);
        adapter.notifyItemChanged(position);

        updateSelectionState(wordList);
    }

    public void resetMasterWords(final List<PlanWord> words) {
        MasterDialogs.createAddToMasterDialog(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each PlanWord is converted to a LifeWord for the request; the request runs on
                // the io scheduler and its result is delivered on the main thread.
                List<LifeWord> lifeWords = new LinkedList<>();
                for (PlanWord lifeWord : words) {
                    lifeWords.add(new LifeWord(lifeWord));
                }
                BannerApi.addMasterWords(lifeWords)
                        .compose(RxSchedulers.<ApiResponse<BaseModel>>ioToMain())
                        .doOnSubscribe(this::showLoading)
                        .subscribe(new Consumer<ApiResponse<BaseModel>>() {
                            @Override
                            public void accept(ApiResponse<BaseModel> responseBean) throws Exception {
                                // Unlike cancelMasterWord this reloads the list directly as well
                                // as posting the event; the loading dialog is hidden here on
                                // success and in onFailure on error.
                                if (responseBean != null && responseBean.isStatusOK()) {
                                    loadData();
                                    RxBus.getDefault().post(new ReviewUpdateEvent());
                                } else {
                                    ToastHelper.showResponseError(responseBean);
                                }
                                hiddenLoadingDialog();
                            }
                        }, this::onFailure);
            }

            private void showLoading(Object o) throws Exception {
                showLoadingDialog();
            }

            private void onFailure(Object o) throws Exception {
                hiddenLoadingDialog();
                ToastHelper.showNetworkErrorRetryFor(getContext());
            }
        }, null).show(getChildFragmentManager());
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setupRecycler();
    }

    public void loadData() {
        // fromCallable runs the repository queries on the io scheduler from ioToMain, and the
        // result is handled on the main thread.
        Observable.fromCallable(new Callable<List<PlanWord>>() {

            @Override
            public List<PlanWord> call() throws Exception {
                List<PlanWord> words = WordRepository.loadResultWords();
                List<String> wordNames = new ArrayList<>();
                // Word names are gathered first so both familiar-state lookups can be made in one
                // batch each.
                if (words != null && words.size() > 0) {
                    for (PlanWord word : words) {
                        wordNames.add(word.getWord());
                    }
                }
                // A word in the set queried with 4 gets state 4 even if it is also in the set for
                // 1. Words in neither set are not retagged.
                Set<String> rememberWords = WordRepository3.collectWordNames(wordNames, 4);
                Set<String> learnedWords = WordRepository3.collectWordNames(wordNames, 1);
                if (words != null) {
                    for (PlanWord word : words) {
                        if (rememberWords != null && rememberWords.contains(word.getWord())) {
                            // The first branch wins: a word such as "apple" found in both sets
                            // ends with state 4, not 1.
                            word.setFamiliarState(4);
                        } else if (learnedWords.contains(word.getWord())) {
                            word.setFamiliarState(1);
                        }
                    }
                }
                return words;
            }
        }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<List<PlanWord>>() {
                    @Override
                    public void accept(List<PlanWord> words) throws Exception {
                        // Clear and addAll keep the same list instance that the decoration and
                        // index bar hold.
                        wordList.clear();
                        wordList.addAll(words);
                        // Sorting happens before setData so the adapter never shows the unsorted
                        // order.
                        sortWords(wordList, defaultOrderType);
                        adapter.setData(wordList);
                        mWordToolsLayout.setWordCount(wordList.size());
                        updateSelectionState(wordList);
                        // A count of zero switches the page to its empty state.
                        updateEmptyState(wordList.size());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public boolean onBackPressed() {
        // Back is handled only in status 1: the activity's cancel handler is called and back
        // consumed when the activity is a DialogCancelListener; otherwise back is consumed while
        // reading is enabled, and any other case returns false so default back handling runs.
        if (pageStatus == 1) {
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
        // Logs a page-show event each time the fragment becomes visible, not only on first
        // display.
        if (isVisibleToUser) {
            EventLogger.trackWithParam("page", "master", "my_study_page_show");
        }
    }

    /**
     * Matches the doOnSubscribe consumer signature; the Disposable is not used.
     */
    private void onSubscribeStart(Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    /**
     * Static so it can serve as a method-reference error consumer; it uses the application context
     * to show the toast.
     */
    public static void showErrorToast(Throwable throwable) throws Exception {
        ToastHelper.showNetworkErrorRetryFor(LearnApp.getContext());
    }

    /**
     * No-op handler for the dialog's other button, which just lets the dialog close.
     */
    public static void onEmptyClick(View v) {
    }


}
