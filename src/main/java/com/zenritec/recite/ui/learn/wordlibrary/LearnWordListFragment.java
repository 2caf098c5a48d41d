/*
 * Shows the learned words of the current study plans as an indexed, sectioned list, and lets the
 * user play audio, open details, mark words as mastered, undo mastery or collect selected words.
 * Data flows from loadData, which gets the current plan ids, to loadWordsByIds and then to
 * onWordsLoaded, which refills the shared words list in place and sorts it by the saved order
 * type. The adapter, the index bar and the suspension decoration are all given that same list
 * instance, so it must be mutated rather than replaced. After a server change succeeds, the list
 * is reloaded and a ReviewUpdateEvent is posted so other screens can refresh.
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

import app.event.ReviewUpdateEvent;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.learn.wordlibrary.adapter.LearnWordAdapter;
import com.zenritec.recite.ui.learnnew.strategy.MasterWordManager;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.MasterDialogs;
import com.zenritec.recite.widget.WordOperateLayout;
import com.zenritec.recite.widget.dialog.TopOrderLayout;
import com.zenritec.recite.widget.indexbar.SuspensionDecoration;
import com.zenritec.recite.widget.swipemenu.SwipeMenuLayout;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.api.BannerApi;

import com.pwrd.baseadapter.OnItemChildClickListener;
import com.pwrd.baseadapter.OnItemChildLongClickListener;

import app.recite.event.ActionType;
import app.recite.event.PageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.review.PlanWelnoRexRepo;
import app.review.LifeWord;

import collect2.CollectManager;

import com.torlalin.enviornment.rxbus.RxBus;

import io.reactivex.functions.Consumer;

import app.base2.ApiResponse;
import app.base2.BaseModel;

import app.question.PlanWord;
import question.Word;

import app.navigation.ActivityLauncher;
import app.analytics.TrackingHelper;
import app.collect.CollectBook;
import app.plan.StudyPlanRepository;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import dialogs.DialogCancelListener;
import ui.toast.CustomToast;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * @Desc
 * 已学习单词列表
 */
public class LearnWordListFragment extends AbstractWordLibraryFragment {
    public static final String CLASS_NAME = LearnWordListFragment.class.getName();
    /**
     * Created in initRecyclerAndListeners, so setPageStatus and onReadingStateChanged must not run
     * before initView.
     */
    public LearnWordAdapter adapter;

    /**
     * Backing list shared by reference with the adapter, the index bar and SuspensionDecoration;
     * it is refilled with clear/addAll so their references stay valid.
     */
    public List<PlanWord> words = new ArrayList<>();
    /**
     * Set on each confirm in submitPlanWords and read later in the response callback, to tell
     * whether only the first 2000 words were sent.
     */
    public boolean truncated = false;
    @Override
    public int getRootViewResource() {
        return R.layout.fragment_word_list;
    }

    @Override
    public void initData() {
        //加载已学习的单词列表
        loadData();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initRecyclerAndListeners();
    }

    /**
     * Status -1 is the mode where tapping a row opens details; entering it clears every selection
     * so a later edit session starts with nothing checked.
     */
    @Override
    public void setPageStatus(int pageStatus) {
        super.setPageStatus(pageStatus);
        if (pageStatus == -1) {
            for (PlanWord word : words) {
                if (word.isSelected()) {
                    word.setSelected(false);
                }
            }
        }
        adapter.setPageStatus(pageStatus);
        adapter.notifyDataSetChanged();
    }

    /**
     * 播放状态改变
     */
    @Override
    public void onReadingStateChanged(boolean isReading) {
        // pendingPage is the index of the row whose audio was last started; it is bounds-checked
        // because a reload may have shrunk the list since playback began.
        if (pendingPage >= 0 && pendingPage < words.size()) {
            words.get(pendingPage).setReading(isReading);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化recycler and Listeners
     */
    public final void initRecyclerAndListeners() {
        adapter = new LearnWordAdapter(mRecycler);
        mRecycler.setLayoutManager(layoutManager);
        SuspensionDecoration suspensionDecoration = new SuspensionDecoration(getContext(), words);
        // applyDimension multiplies the dip value by the display density and the cast truncates,
        // e.g. 30dp at density 2.0 gives a 60px title height, and 12dp gives 24px text.
        int titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
                , 30, getResources().getDisplayMetrics());
        suspensionDecoration.titleHeight = titleHeight;
        suspensionDecoration.titleBgColor = ContextCompat.getColor(LearnApp.getInstance(), R.color.color_background);
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
                , 12, getResources().getDisplayMetrics());
        this.suspensionDecoration = suspensionDecoration.setTitleFontSize(textSize).setTitleFontColor(ContextCompat.getColor(LearnApp.instance,
                R.color.color_aaaeb9));
        mRecycler.addItemDecoration(itemDecoration);
        mRecycler.addItemDecoration(this.suspensionDecoration);
        mRecycler.setHasFixedSize(false);
        mRecycler.setAdapter(adapter);
        // The index bar scrolls through the same layout manager as the recycler and reads letters
        // from the shared words list.
        mIndexBar.setLayoutManager(layoutManager).setSourceData(words).invalidate();

        //设置排序 sort
        defaultOrderType = ReciteSettings.getInstance().getOrderTypeToLearn();
        applyOrderType(mWordToolsLayout, defaultOrderType);
        mWordToolsLayout.setOnSortClickListener(v ->
                showSortOrderPopup(v)
        );
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_sound:
                        EventLogger.trackWithParam("position", "play",
                                "my_study_page_click");
                        // Clears the reading flag on the previously playing row before pendingPage
                        // moves to the tapped row, so only one row shows as playing.
                        if (pendingPage >= 0 && pendingPage < words.size()) {
                            words.get(pendingPage).setReading(false);
                        }
                        pendingPage = position;
                        playWordAudio(words.get(position), ActionType.ACTION_HORN_LIST_PAGE);
                        break;
                    case R.id.iv_word_check:
                        toggleItemSelected(position);
                        break;
                    case R.id.rl_item:
                        if (pageStatus == -1) {
                            EventLogger.trackWithParam("position", "details",
                                    "my_study_page_click");
                            ActivityLauncher.openWordLearningBelong(getContext(),
                                    words.get(position).getWord(), "", 3, PageType.PAGE_MY_LIBRARY.code);
                        } else {
                            toggleItemSelected(position);
                        }
                        break;
                    // Right swipe action: a word already mastered (either flag) gets the
                    // cancel-mastery dialog; any other word is marked as mastered through the
                    // strategy path of submitPlanWords.
                    case R.id.vg_right:
                        final List<PlanWord> list = words;
                        if (list.get(position).isMaster()) {
                            showItemMenu(position);
                            return;
                        }
                        if (list.get(position).isKnowMaster()) {
                            showItemMenu(position);
                            return;
                        }
                        List<PlanWord> temp = new ArrayList<>();
                        // Assigns the listed object itself, so familiar state 4 is set on the row
                        // shown in the list before the confirmation dialog appears.
                        Word word = list.get(position);
                        word.setFamiliarState(4);
                        temp.add(new PlanWord(word));
                        submitPlanWords(true, temp, false);
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(ViewGroup parent, View view, int position) {
                return false;
            }
        });
        mRlOperate.setType(101);
        mRlOperate.setOnSelectListener(new WordOperateLayout.OnWordOperateListener() {
            @Override
            public void onSelectChanged(boolean isSelect) {
                // Select-all or clear-all applies to every loaded word, then the operate bar and
                // selection state are synced before redrawing.
                for (int i = 0; i < words.size(); i++) {
                    words.get(i).setSelected(isSelect);
                }
                mRlOperate.setSelectAllStatus(isSelect);
                updateSelectionState(words);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onMasterMode() {

            }

            @Override
            public void onCopyRemoveMode() {

            }

            @Override
            public void onCancelMaterConfirmed() {

            }

            @Override
            public void onDeleteConfirmed() {

            }

            @Override
            public void onCollectConfirmed() {
                // Gathers only the checked words; an empty selection still reaches
                // collectWordList.
                List<Word> temp = new ArrayList<>();
                for (int i = 0, size = words.size(); i < size; i++) {
                    if (words.get(i).isSelected()) {
                        temp.add(words.get(i));
                    }
                }
                CollectManager.collectWordList(LearnWordListFragment.this.getContext(),
                        temp, this::onCollectResult);
                HashMap<String, Object> map = new HashMap<>();
                map.put("position", "collect");
                TrackingHelper.uploadEventWithParams("my_study_page_click", map);
            }

            @Override
            public void onMaterConfirmed() {
                // Sends the checked words with ignoreStrategy true, which takes the branch that
                // caps one request at 2000 words.
                List<PlanWord> temp = new ArrayList<>();
                for (int i = 0, size = words.size(); i < size; i++) {
                    if (words.get(i).isSelected()) {
                        temp.add(words.get(i));
                    }
                }
                submitPlanWords(false, temp, true);
                HashMap<String, Object> map = new HashMap<>();
                map.put("position", "know");
                TrackingHelper.uploadEventWithParams("my_study_page_click", map);
            }

            @Override
            public void onStarMode() {
            }

            @Override
            public void onCollectMode() {
            }

            @Override
            public void onExportConfirmed() {
            }

            /**
             *  收藏回调
             */
            private void onCollectResult(boolean isSuccess, CollectBook book) {
                // Only a successful collect leaves edit mode; the cast assumes the host activity
                // is MyWordLibActivity.
                if (isSuccess) {
                    ((MyWordLibActivity) getActivity()).resetEditMode();
                }
            }

            @Override
            public void onReset() {

            }

            @Override
            public void onDeleteMode() {

            }

            @Override
            public void onConfirmMode() {

            }

        });
    }

    /**
     * 取消已背会确认弹框
     */
    public final void showItemMenu(final int position) {
        // Confirming removes the word at position from mastery; the negative button does nothing.
        MasterDialogs.createRemoveFromMasterDialog(true, v -> {
            cancelMasterWord(position, v);
        }, LearnWordListFragment::onEmptyClick).show(getChildFragmentManager());
    }

    /**
     * 处理取消已背会的结果
     */
    private void handleOperateResult(ApiResponse bean) {
        // A null response or a non-OK status shows the server error and leaves the list and swipe
        // menu as they are.
        if (bean == null || !bean.isStatusOK()) {
            ToastHelper.showResponseError(bean);
            return;
        }
        // 操作成功, 关闭滑动
        SwipeMenuLayout.closeOpenedMenu();
        // Reloads from the repository instead of editing the row locally, so the list reflects the
        // server state.
        loadData();
        adapter.notifyDataSetChanged();
        RxBus.getDefault().post(new ReviewUpdateEvent());
    }

    /**
     * 取消已背会
     */
    private void cancelMasterWord(int position, View v) {
        // Wraps the single word in a one-element list. The loading dialog shows on subscribe and
        // doFinally hides it on success, error or disposal; the subscription is disposed with this
        // fragment's lifecycle.
        List<LifeWord> list = new ArrayList<>();
        list.add(new LifeWord(words.get(position)));
        MasterWordManager.Companion.resolveCancelMasterWord(list).
                doOnSubscribe(this::onSubscribeLoading)
                .doFinally(this::hiddenLoadingDialog)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(response -> handleOperateResult(response), throwable -> showErrorToast(throwable));
    }


    /**
     * 标记为已背会
     */
    public void submitPlanWords(boolean isSetMaster, final List<PlanWord> words, boolean ignoreStrategy) {
        // The parameter words shadows the field, so inside this method words means the words to
        // submit, not the whole list.
        if (ignoreStrategy) {
            // Converted before the dialog opens, so later changes to the passed list do not affect
            // what is sent.
            final List<LifeWord> list = new LinkedList<>();
            for (PlanWord it : words) {
                list.add(new LifeWord(it));
            }
            MasterDialogs.createAddToMasterDialog(isSetMaster, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    truncated = false;
                    List<LifeWord> commitWords = list;
                    // Requests are capped at 2000 words; e.g. 2500 selected words send
                    // list.subList(0, 2000), a view of the first 2000, and the success toast
                    // reports the cap.
                    if (list.size()>2000 ){
                        truncated = true;
                        commitWords = list.subList(0,2000);
                    }
                    // this::showLoading and this::showErrorToast resolve to the private methods of
                    // this anonymous listener, not to the fragment's methods.
                    BannerApi.addMasterWords(commitWords)
                            .compose(RxSchedulers.ioToMain()).doOnSubscribe(this::showLoading)
                            .as(AutoDisposeUtils.bindLifecycle(getViewLifecycleOwner()))
                            .subscribe(new Consumer<ApiResponse<BaseModel>>() {
                                @Override
                                public void accept(ApiResponse<BaseModel> responseBean) throws Exception {
                                    if (responseBean == null || !responseBean.isStatusOK()) {
                                        ToastHelper.showResponseError(responseBean);
                                    } else {
                                        // 截取了数据, 上传到服务器是前2000个单词
                                        if (truncated){
                                            new CustomToast(requireContext(), Gravity.BOTTOM, ScreenUtils2.dp2px(100),"已将前2000词标为熟词",
                                                    "单次最多操作2000词").show();
                                        }
                                        // Closes any open swipe menu, reloads, notifies other
                                        // screens and leaves edit mode, in that order, only after
                                        // a successful response.
                                        SwipeMenuLayout.closeOpenedMenu();
                                        loadData();
                                        // 发送更新事件 EventBus
                                        RxBus.getDefault().post(new ReviewUpdateEvent());
                                        // 记得要更新页面
                                        ((MyWordLibActivity) getActivity()).resetEditMode();
                                    }
                                    // Runs after both the success and the error-status branches; a
                                    // thrown network error is handled by showErrorToast instead.
                                    hiddenLoadingDialog();
                                }
                            }, this::showErrorToast);
                }

                private void showLoading(Disposable c) throws Exception {
                    showLoadingDialog();
                }

                // Hides the loading dialog before reporting, because the success consumer that
                // would hide it never runs on error.
                private void showErrorToast(Throwable throwable) throws Exception {
                    hiddenLoadingDialog();
                    ToastHelper.showNetworkErrorFor(getContext());
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 不进行提示
                }
            }).show(getChildFragmentManager());
        } else {
            // Used by the single-word swipe action; the dialog always gets true here, whatever
            // isSetMaster holds.
            MasterDialogs.createAddToMasterDialog(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Converted only when the user confirms, with no 2000-word cap.
                    List<LifeWord> list = new LinkedList<>();
                    for (PlanWord it : words) {
                        list.add(new LifeWord(it));
                    }
                    BannerApi.addMasterWords(list)
                            .compose(RxSchedulers.ioToMain()).doOnSubscribe(this::showLoading)
                            .as(AutoDisposeUtils.bindLifecycle(getViewLifecycleOwner()))
                            .subscribe(new Consumer<ApiResponse<BaseModel>>() {
                                @Override
                                public void accept(ApiResponse<BaseModel> responseBean) throws Exception {
                                    if (responseBean == null || !responseBean.isStatusOK()) {
                                        ToastHelper.showResponseError(responseBean);
                                    } else {
                                        // Unlike the capped branch, success here neither closes
                                        // the swipe menu nor leaves edit mode.
                                        loadData();
                                        // 发送更新事件 EventBus
                                        RxBus.getDefault().post(new ReviewUpdateEvent());
                                    }
                                    hiddenLoadingDialog();
                                }
                            }, this::showErrorToast);
                }

                private void showLoading(Object disposable) throws Exception {
                    showLoadingDialog();
                }

                private void showErrorToast(Object throwable) throws Exception {
                    hiddenLoadingDialog();
                    ToastHelper.showNetworkErrorFor(getContext());
                }
            }, null).show(getChildFragmentManager());
        }
    }

    /**
     * 选择某个item
     */
    public final void toggleItemSelected(int position) {
        // Flips only this row's selection, redraws just that item and recomputes the selection
        // state over the whole list.
        words.get(position).setSelected(!words.get(position).isSelected());
        adapter.notifyItemChanged(position);
        updateSelectionState(words);
    }

    /**
     * 排序弹框
     */
    private void showSortOrderPopup(View v) {

        TrackingHelper.uploadEvent3("my_study_unlearned_order_click");
        // The popup starts from the saved order type, not from a choice that was not confirmed.
        showOrderPopup(v, "2", defaultOrderType, new TopOrderLayout.OrderListener() {
            @Override
            public void onItemClicked(View v, int orderType) {
                // Types 4 and 3 are logged as ascending and descending letter order; any other
                // type is applied without a tracking event.
                if (orderType == 4) {
                    TrackingHelper.uploadEvent3("my_study_unlearned_letter_positive_order_click");
                } else if (orderType == 3) {
                    TrackingHelper.uploadEvent3("my_study_unlearned_letter_reverse_order_click");
                }
                // The chosen type is kept in the field and in ReciteSettings, so a later reload
                // sorts the same way.
                defaultOrderType = orderType;
                ReciteSettings.getInstance().setOrderTypeToLearn(defaultOrderType);
                // Sorts the shared list in place, so the index bar and section headers follow the
                // new order without new data.
                sortWords(words, defaultOrderType);
                applyOrderType(mWordToolsLayout, orderType);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onDismiss() {
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the sort control to the saved type when the popup closes, including
                // when no item was chosen.
                applyOrderType(mWordToolsLayout, defaultOrderType);
            }
        });
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // First step of loading: the current plan ids are fetched on an io thread and delivered on
        // the main thread to loadWordsByIds.
        StudyPlanRepository.observeCurrentPlanIds().compose(RxSchedulers.<String[]>ioToMain())
                .subscribe(this::loadWordsByIds, this::onLoadWordsError);
    }

    public static LearnWordListFragment newInstance() {

        // Passes an empty argument bundle; the fragment reads no arguments.
        Bundle args = new Bundle();
        LearnWordListFragment fragment = new LearnWordListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 显示加载进度框
     */
    private void onSubscribeLoading(Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    /**
     * Uses the application instance rather than the fragment's context and ignores the throwable.
     */
    public static void showErrorToast(Throwable throwable) throws Exception {
        ToastHelper.showNetworkErrorFor(LearnApp.getInstance());
    }

    public static void onEmptyClick(View v) {
        // 不响应点击
    }

    /**
     * 加载单词出现错误
     *
     * @param throwable
     */
    private void onLoadWordsError(Throwable throwable) throws Exception {
        // Keeps whatever words are already loaded and updates the empty view from their count.
        hiddenLoadingDialog();
        updateEmptyState(words.size());
        showErrorToast(throwable);
    }

    /**
     * 计划id得到单词
     *
     * @param ids
     */
    private void loadWordsByIds(String[] ids) throws Exception {
        // Disposed at ON_DESTROY. Any load error keeps the words shown, reports the failure and
        // hides the loading dialog.
        PlanWelnoRexRepo.observeWordsByIds(ids)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(subscription -> showLoadingDialog())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::onWordsLoaded, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        updateEmptyState(words.size());
                        showErrorToast(throwable);
                        hiddenLoadingDialog();
                    }
                });
    }

    /**
     * 单词加载完成
     *
     * @param loadWords
     * @throws Exception
     */
    private void onWordsLoaded(List<PlanWord> loadWords) throws Exception {
        // Order matters: the list is refilled and sorted before the adapter gets it, then the word
        // count and empty view use the new size.
        hiddenLoadingDialog();
        words.clear();
        words.addAll(loadWords);
        sortWords(words, defaultOrderType);
        adapter.setData(words);
        mWordToolsLayout.setWordCount(words.size());
        updateEmptyState(words.size());
    }

    @Override
    public boolean onBackPressed() {
        // In status 1, back is consumed either by the host activity's cancel handler, when it
        // implements DialogCancelListener, or while reading is enabled; otherwise false leaves
        // back handling to the caller.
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
        // Logs the page-show event only when the fragment becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            EventLogger.trackWithParam("page", "study",
                    "my_study_page_show");
        }
    }
}
