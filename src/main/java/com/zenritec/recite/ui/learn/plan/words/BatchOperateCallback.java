/*
 * Carries out the batch actions chosen on the book detail screen's WordOperateLayout: delete,
 * collect, mark familiar, unmark familiar and select all. Each action reads activity.wordBook.type
 * to pick the activity's collect pager adapter (type 3) or book pager adapter, then takes the
 * current page's word adapter and works on the words whose selected flag is set. Results flow back
 * through the activity: exitBatchMode and refreshAll reset the selection and reload. Deletes
 * finish in DeleteWordsCallback, which reaches the activity through this object's activity field.
 * The remaining listener methods are empty.
 */
package com.zenritec.recite.ui.learn.plan.words;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.cache.CollectCacheDataManager;
import com.zenritec.recite.db.learn.LifeWord;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.net.RequestUtil;
import app.analytics.TrackingHelper;
import collect2.CollectManager;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.ui.learn.plan.adapter.DalviRixDetailAdapter;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.WordOperateLayout;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

class BatchOperateCallback implements WordOperateLayout.OnWordOperateListener {
    /**
     * Owning screen; its adapters, wordBook and batch-mode methods are read on every action.
     */
    final DalviRixBookDetailActivity activity;
    /**
     * The operate bar this listener is attached to; only onSelectChanged updates its select-all
     * state directly.
     */
    final WordOperateLayout layout;

    BatchOperateCallback(DalviRixBookDetailActivity activity, WordOperateLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onDeleteConfirmed() {
        // Every action first logs a book_click event whose type is list for type 3 books and book
        // otherwise; for type 3 books, delete, collect and select-all also log a system-list or
        // self-list event.
        if (activity.wordBook.type == 3) {
            TrackingHelper.trackEvent("book_click",
                    "position", "delete", "type", "list");
        } else {
            TrackingHelper.trackEvent("book_click",
                    "position", "delete", "type", "book");
        }
        BGARecyclerViewAdapter adapter;
        if (activity.wordBook.type == 3) {
            if(BookDetailBean.isSystemList(activity.wordBook.getCollectType())){
                TrackingHelper.trackEvent("list_detail_system_list_batch_operatin_delete_click");
            }else {
                TrackingHelper.trackEvent("list_detail_self_list_batch_operatin_delete_click");
            }
            // Only the current page's adapter is used, and the activity locks paging while batch
            // mode is on, so this stays the page the user selected on.
            adapter = activity.collectPagerAdapter.getCurrentWordAdapter();
        } else {
            adapter = activity.bookPagerAdapter.getCurrentWordAdapter();
        }

        List<Word> deleteList = new ArrayList<>();
        // If the current page has no adapter yet, nothing is deleted and no dialog is shown.
        if (adapter == null) {
            return;
        }
        // Halts any running fling before the list is read.
        adapter.getmRecyclerView().stopScroll();
        int size = adapter.getData().size();
        // The selection is captured here, before the dialog opens, so it is fixed at tap time;
        // with nothing selected the list is empty.
        for (int i = 0; i < size; i++) {
            Word word = (Word) adapter.getData().get(i);
            if (word.isSelected()) {
                deleteList.add(word);
            }
        }

        new SelectDialog.Builder()
                .setContent("确认将所选单词从列表中删除？")
                .setOnPositive(() -> {
                    // Sends the captured words for this book id; DeleteWordsCallback handles the
                    // reply, posting the count change and reloading the activity.
                    CollectCacheDataManager.getInstance().deleteWordsFromBook(activity.wordBook.id, deleteList,
                            new DeleteWordsCallback(BatchOperateCallback.this, deleteList));
                })
                .create()
                .show(activity.getSupportFragmentManager());
    }

    @Override
    public void onCollectConfirmed() {
        if ( activity.wordBook.type == 3) {
            TrackingHelper.trackEvent("book_click",
                    "position", "home", "type", "list");
        } else {
            TrackingHelper.trackEvent("book_click",
                    "position", "home", "type", "book");
        }
        BGARecyclerViewAdapter adapter;
        if (activity.wordBook.type == 3) {
            if(BookDetailBean.isSystemList(activity.wordBook.getCollectType())){
                TrackingHelper.trackEvent("list_detail_system_list_batch_operatin_collect_click");
            }else {
                TrackingHelper.trackEvent("list_detail_self_list_batch_operatin_collect_click");
            }
            adapter =activity.collectPagerAdapter.getCurrentWordAdapter();
        } else {
            adapter = activity.bookPagerAdapter.getCurrentWordAdapter();
        }
        List<Word> list = new ArrayList<>();
        if (adapter == null) {
            return;
        }
        adapter.getmRecyclerView().stopScroll();

        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            Word word = (Word) adapter.getData().get(i);
            if (word.isSelected()) {
                list.add(word);
            }
        }
        // No confirmation is asked: the selected words are converted to question words and
        // collected, and the callback leaves batch mode without reading the success flag or count
        // it receives.
        CollectManager.collectWordList(activity, DictionaryHelper.toQuestionWords(list), (success, size1) -> activity.exitBatchMode());
    }

    @Override
    public void onMaterConfirmed() {
        if ( activity.wordBook.type == 3) {
            TrackingHelper.trackEvent("book_click",
                    "position", "familiar", "type", "list");
        } else {
            TrackingHelper.trackEvent("book_click",
                    "position", "familiar", "type", "book");
        }
        // This action types the adapter as DalviRixDetailAdapter, so getData yields Word items
        // without casts.
        DalviRixDetailAdapter adapter;
        if (activity.wordBook.type == 3) {
            adapter = activity.collectPagerAdapter.getCurrentWordAdapter();
        } else {
            adapter = activity.bookPagerAdapter.getCurrentWordAdapter();
        }
        if (adapter == null) {
            return;
        }
        adapter.getmRecyclerView().stopScroll();

        // The adapter is assigned in an if/else and so is not effectively final; this copy lets
        // the dialog lambda read it after the method returns.
        DalviRixDetailAdapter dalviRixDetailAdapter = adapter;
        new SelectDialog.Builder()
                .setContent("选中的部分单词将不再安排复习，确认标为熟词？")
                .setNegativeText("取消")
                .setPositiveText("确认")
                .setOnPositive(() -> {
                    // The selection is read when the user confirms. The familiar state is set on
                    // the in-memory words once the server accepts the request.
                    List<Word> selectedWords = new ArrayList<>();
                    List<Word> list = dalviRixDetailAdapter.getData();
                    int len = list.size();
                    for (int i = 0; i < len; i++) {
                        if (list.get(i).isSelected()) {
                            selectedWords.add(list.get(i));
                        }
                    }
                    // The loading dialog is shown only after the user confirms, and doFinally
                    // hides it on success, failure or error.
                    activity.showLoadingDialog();
                    List<LifeWord> sendList = new LinkedList<>();
                    for (Word selectedWord : selectedWords) {
                        // LifeWord sends a word as mastered only when its familiar state is 4, so
                        // the request is built from a copy in that state.
                        Word masteredCopy = new Word(selectedWord);
                        masteredCopy.setFamiliarState(4);
                        sendList.add(new LifeWord(masteredCopy));
                    }
                    RequestUtil.addMasteredWords(sendList)
                            .compose(RxSchedulers.ioToMain())
                            .doFinally(() -> activity.hiddenLoadingDialog())
                            .as(AutoDisposeUtils.bindLifecycle(activity))
                            .subscribe(bean -> {
                                // Only an OK response sets the original in-memory words to state
                                // 4, then leaves batch mode and reloads the screen; a null or
                                // non-OK bean goes to showResponseError and a thrown error shows
                                // the generic failure toast, with no local change.
                                if (bean != null && bean.isStatusOK()) {
                                    for (Word selectedWord : selectedWords) {
                                        selectedWord.setFamiliarState(4);
                                    }
                                    activity.exitBatchMode();
                                    activity.refreshAll();

                                    ToastHelper.showResource(R.string.upload_success);
                                } else {
                                    ToastHelper.showResponseError(bean);
                                }
                            }, throwable -> ToastHelper.showOperationFailed());
                })
                .setOnNegative(() -> {
                })
                .create()
                .show(activity.getSupportFragmentManager());
    }

    @Override
    public void onCancelMaterConfirmed() {
        if (activity.wordBook.type == 3) {
            TrackingHelper.trackEvent("book_click",
                    "position", "cancel_familiar", "type", "list");
        } else {
            TrackingHelper.trackEvent("book_click",
                    "position", "cancel_familiar", "type", "book");
        }
        BGARecyclerViewAdapter adapter;
        if (activity.wordBook.type == 3) {
            adapter = activity.collectPagerAdapter.getCurrentWordAdapter();
        } else {
            adapter = activity.bookPagerAdapter.getCurrentWordAdapter();
        }
        if (adapter == null) {
            return;
        }
        adapter.getmRecyclerView().stopScroll();
        List<Word> mWordList = adapter.getData();
        int size = mWordList.size();
        List<Word> familiarWords = new ArrayList<>();
        // No confirmation dialog here: the selected words get familiar state 4 on their in-memory
        // objects before deleteMasterWords is called with them and false as its second argument.
        for (int i = 0; i < size; i++) {
            if (mWordList.get(i).isSelected()) {
                mWordList.get(i).setFamiliarState(4);
                familiarWords.add(mWordList.get(i));
            }
        }
        // The loading dialog appears on subscribe and is hidden in doFinally, and the subscription
        // is tied to the activity's lifecycle.
        CollectCacheDataManager.getInstance().deleteMasterWords(familiarWords, false)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> activity.showLoadingDialog())
                .doFinally(() -> activity.hiddenLoadingDialog())
                .as(AutoDisposeUtils.bindLifecycle(activity))
                .subscribe(
                        bean -> {
                            // An OK bean leaves batch mode, reloads and shows the cancel-success
                            // string; otherwise the response error is shown, and a thrown error
                            // shows the generic failure toast.
                            if (bean != null && bean.isStatusOK()) {
                                activity.exitBatchMode();
                                activity.refreshAll();

                                ToastHelper.showSafely(activity.getString(R.string.cancel_master_success));
                            } else {
                                ToastHelper.showResponseError(bean);
                            }
                        },
                        throwable  -> ToastHelper.showOperationFailed(LearnApp.getInstance())
                );
    }

    @Override
    public void onSelectChanged(boolean isSelectedAll) {
        BGARecyclerViewAdapter adapter;
        if (activity.wordBook.type == 3) {
            if(BookDetailBean.isSystemList(activity.wordBook.getCollectType())){
                TrackingHelper.trackEvent("list_detail_system_list_batch_operatin_select_all_click");
            }else {
                TrackingHelper.trackEvent("list_detail_self_list_batch_operatin_select_all_click");
            }
            adapter =  activity.collectPagerAdapter.getCurrentWordAdapter();
        } else {
            adapter = activity.bookPagerAdapter.getCurrentWordAdapter();
        }
        if (adapter == null) {
            return;
        }
        // Sets every word held by the current page's adapter to the requested state, not only the
        // rows on screen.
        List mDatas = adapter.getData();
        for (int i = 0; i < mDatas.size(); i++) {
            ((Word) mDatas.get(i)).setSelected(isSelectedAll);
        }
        // The bar's select-all state is set, then updateSelectionState recounts the selection and
        // enables or disables the actions, then the adapter redraws its rows.
        layout.setSelectAllStatus(isSelectedAll);
        activity.updateSelectionState(mDatas);
        adapter.notifyDataSetChangedWrapper();
    }

    // The book detail's modes (108-111) send only the five actions above.
    @Override
    public void onExportConfirmed() {
    }

    @Override
    public void onDeleteMode() {
    }

    @Override
    public void onCopyRemoveMode() {
    }

    @Override
    public void onConfirmMode() {
    }

    @Override
    public void onCollectMode() {
    }

    @Override
    public void onMasterMode() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onStarMode() {
    }
}
