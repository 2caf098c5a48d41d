/*
 * Shows word books in a scrolling list for several screens, chosen by the display_type argument: 0
 * adds a tab row and section index for plan books and all books, 8 opens books for adding master
 * words, and 10 attaches speed-brush status to each book. loadData runs on resume, retry and bus
 * events. In menu mode it first reads study plans and builds plan rows and the ids of books being
 * studied. loadWordLists then merges plan rows ahead of the filtered repository books into
 * wordLists, fetches brush status in mode 10, and refreshViews pushes the result to both adapters.
 * Row clicks start or replace a plan, stop or delete one, switch or reset a brush plan, or open
 * book details, all sharing the mutable lists and bookIds.
 */
package com.zenritec.recite.ui.learn.plan;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.HintBean;
import app.event.IdHolder;
import app.event.PlanFlags;
import app.event.TypedIdHolder;
import app.event.WordListChangedEvent;
import app.event.WordListCreatedEvent;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.cache.PlanRepository;
import com.zenritec.recite.cache.WordListRepository;
import com.zenritec.recite.ui.brushword.BrushWordManager;
import com.zenritec.recite.ui.brushword.SpeedBrushWordEntranceViewModel;
import com.zenritec.recite.ui.collect.adapter.WordListAdapter;
import com.zenritec.recite.ui.learn.adapter.MenuListAdapter;
import com.zenritec.recite.ui.learn.bean.WordBookInfo;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.NumberFormatUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow;
import com.zenritec.recite.widget.indexbar.CollectIndexDecoration;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.recite.model.SyncBrushItem;
import app.recite.model.SyncBrushResponseList;

import com.pwrd.baseadapter.OnItemChildClickListener;
import com.pwrd.baseadapter.OnRVItemClickListener;

import message.CollectCreatedEvent;
import app.event.StudyPlanHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.torlalin.enviornment.rxbus.RxBus;

import app.base2.ApiResponse;

import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;
import app.collect.CollectBook;
import menu.MenuItem;
import app.analytics.TrackingHelper;
import app.navigation.ActivityLauncher;
import callback.ValueCallback2;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.lifecycle.AutoDisposeUtils;
import app.storage.DisposingObserver;

/**
 * 单词本，复用于“全部单词本”和”我的单词本“
 */
public final class WordListFragment extends BaseFragment {

    /**
     * Log tag used when the speed-brush status request fails.
     */
    public static final String TAG = "WordListFragment";
    @BindView(R.id.rv_menu)
    public RecyclerView mRvMenu;
    @BindView(R.id.recycler)
    public RecyclerView mRvWordList;
    /**
     * Sends brush-plan switch and reset requests; their result is observed in initData.
     */
    public SpeedBrushWordEntranceViewModel viewModel;
    public LinearLayoutManager menuLayoutManager;
    public LinearLayoutManager wordListLayoutManager;
    public CollectIndexDecoration indexDecoration;
    public WordListAdapter wordListAdapter;
    public MenuListAdapter menuAdapter;
    @BindView(R.id.v_guide_line)
    public View vGuideLine;
    @BindView(R.id.tv_description)
    public TextView tvDescription;

    /**
     * Tab titles, matched by text against each row's menu value; buildPlanLists replaces the list
     * with either no titles or two.
     */
    public List<String> menuTitles = new ArrayList<>();
    /**
     * Rows handed to the word list adapter, with plan rows first and then repository books. The
     * same instance is given to CollectIndexDecoration and is only cleared and refilled, never
     * reassigned.
     */
    public List<CollectBook> wordLists = new ArrayList<>();
    /**
     * Rows built from study plans, each marked isInPlan and carrying its plan; buildPlanLists
     * replaces this list.
     */
    public List<CollectBook> planCollects = new ArrayList<>();
    /**
     * Filtered repository books from the last load, kept so reloadPlans can rebuild wordLists
     * without querying the repository again.
     */
    public List<CollectBook> collects = new ArrayList<>();

    /**
     * Ids of books whose plan is in progress. When it is non-empty, choosing another book asks
     * before replacing the current one, and isWordListLocked treats these ids as locked.
     */
    public Set<String> bookIds = new HashSet<>();

    /**
     * Plans of belong type 3 read by the last loadData in menu mode; assigned on the background
     * side of that chain.
     */
    public List<StudyPlan> plans;
    public int displayType;
    /**
     * True after a touch on the word list and false after a touch or click on the tab row. The
     * index decoration may move the tab selection only while this is true, so scrolling started by
     * scrollMenuTo does not pull the selection back.
     */
    public boolean wordListTouched = false;
    public boolean hasPlan;

    /**
     * Passed to PlanManager.checkWordBookAndStart; when PlanManager reports a retry it shows a
     * sync-done toast and reloads everything.
     */
    public PlanManager.RetryCallback syncListener = new PlanManager.RetryCallback() {
        @Override
        public void onRetry() {
            ToastHelper.showSafely("数据同步成功，已更新在学计划");
            loadData();
        }
    };

    /**
     * 0: 全部单词本
     * 8: 添加大师单词本列表
     * 10: 练词列表
     */
    public static WordListFragment newInstance(int displayType) {
        Bundle args = new Bundle();
        WordListFragment fragment = new WordListFragment();
        // initView reads this key back with a default of 0, so a fragment without arguments runs
        // in menu mode.
        args.putInt("display_type", displayType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance, and also stores the hasPlan flag, which initView reads with a default
     * of false.
     */
    public static WordListFragment newInstanceWithPlan(int displayType, boolean hasPlan) {
        Bundle args = new Bundle();
        WordListFragment fragment = new WordListFragment();
        args.putInt("display_type", displayType);
        args.putBoolean("listen.select.hasPlan", hasPlan);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_easy_recycler;
    }

    /**
     * Only type 8 shows the hint text; types 0, 10 and any other value hide it. It needs the bound
     * views, so it runs from initView.
     */
    public final void updateDescription() {
        if (displayType == 0) {
            tvDescription.setVisibility(View.GONE);
        } else if (displayType == 8) {
            tvDescription.setText("选择一本单词本，添加更多熟词到终身词库～");
            tvDescription.setVisibility(View.VISIBLE);
        } else {
            tvDescription.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Without arguments, displayType keeps its default of 0 and the description is left as
        // laid out.
        if (getArguments() != null) {
            displayType = getArguments().getInt("display_type", 0);
            hasPlan = getArguments().getBoolean("listen.select.hasPlan", false);
            updateDescription();
        }
        viewModel = ViewModelProviders.of(this).get(SpeedBrushWordEntranceViewModel.class);
        wordListLayoutManager = new LinearLayoutManager(getContext());
        mRvWordList.setLayoutManager(wordListLayoutManager);
        wordListAdapter = new WordListAdapter(mRvWordList);
        wordListAdapter.setDisplayType(displayType);
        wordListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Dispatches on the id of the clicked child view inside the row.
                switch (childView.getId()) {
                    case R.id.root:
                        // In type 8, tapping a row opens the add-master-word page for that book
                        // instead of starting a plan.
                        if (displayType == 8) {
                            // 在添加大师单词本列表中。跳转到对应单词本详情
                            CollectBook collect = wordListAdapter.getItem(position);
                            WordBookInfo info = WordBookInfo.convertByBookDetailInfo(collect);
                            ActivityLauncher.openAddMasterWord(getActivity(), info);
                        } else if (displayType != 10) {
                            if (isWordListLocked(wordLists.get(position))) {
                                ToastHelper.showSafely("请选择其他未在学习的单词本");
                            } else if (bookIds != null && !bookIds.isEmpty()) {
                                new SelectDialog.Builder()
                                        .setNegativeText("取消")
                                        .setPositiveText("确认")
                                        .setContent("将当前在学单词本更换为《" + wordLists.get(position).word_list_name + "》")
                                        .setContentTextLayoutCenter(true)
                                        .setOnPositive(() -> checkAndStartWordBook(position))
                                        .create()
                                        .show(getChildFragmentManager());
                            } else {
                                PlanManager.checkWordBookAndStart((BaseActivity) getActivity(), wordLists.get(position), syncListener);
                            }
                        }
                        // Uploaded for every row tap, whatever the display type and outcome.
                        TrackingHelper.uploadEvent3("chooseNotebook_notebook_click");
                        break;
                    case R.id.iv_more:
                        // Only plan rows carry mPlan; for other rows showPlanMenu returns at once.
                        showPlanMenu(childView, wordLists.get(position).mPlan);
                        break;
                    case R.id.btn_check:
                        CollectBook item = wordListAdapter.getItem(position);
                        String sizeVal = item.word_sizes;
                        // An empty or "0" size string means the book has no words, so the toast is
                        // shown and the listener returns without switching.
                        if (TextUtils.isEmpty(sizeVal) || "0".equals(sizeVal)) {
                            ToastHelper.showSafely(ResourceUtils.getString2(R.string.toast_collect_book_no_words));
                            return;
                        }
                        switchBrushPlan(item);
                        break;
                    case R.id.icon:
                        // The icon opens the add-master-word page in type 8, and the book detail
                        // page in every other type.
                        if (displayType == 8) {
                            CollectBook collect = wordListAdapter.getItem(position);
                            WordBookInfo info = WordBookInfo.convertByBookDetailInfo(collect);
                            ActivityLauncher.openAddMasterWord(getActivity(), info);
                            TrackingHelper.trackEvent("lifestorage_resource_bookclick", "resource", "word_list");
                        } else {
                            CollectBook collect = wordListAdapter.getItem(position);
                            WordBookInfo info = WordBookInfo.convertByBookDetailInfo(collect);
                            ActivityLauncher.openWordBookDetail(getContext(), info, false);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mRvWordList.setAdapter(wordListAdapter);

        // The tab row, its touch flags and the section index exist only in menu mode. In other
        // modes menuAdapter and indexDecoration stay null, and only menu-mode paths use them.
        if (displayType == 0) {
            mRvMenu.setVisibility(View.VISIBLE);
            menuAdapter = new MenuListAdapter(mRvMenu);
            menuLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            mRvMenu.setLayoutManager(menuLayoutManager);
            mRvMenu.setAdapter(menuAdapter);
            // Returning false leaves the touch to normal handling; the listener only records that
            // the tab row, not the list, is being used.
            mRvMenu.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    wordListTouched = false;
                    return false;
                }
            });
            menuAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    wordListTouched = false;

                    // Selects the tab and scrolls the list to that section before the tracking
                    // below.
                    scrollMenuTo(position);
                    if (position == 0) {
                        TrackingHelper.trackEvent("chooseNotebook_page_click", "tabname", "mynotebook");
                        // The page-show event fires only when the adapter reports a selected
                        // position different from the clicked one.
                        if (position != menuAdapter.getSelectedPosition()) {
                            TrackingHelper.trackEvent("chooseNotebook_page_show", "tabname", "mynotebook");
                        }
                    } else if (position == 1) {
                        TrackingHelper.trackEvent("chooseNotebook_page_click", "tabname", "allnotebook");
                        if (position != menuAdapter.getSelectedPosition()) {
                            TrackingHelper.trackEvent("chooseNotebook_page_show", "tabname", "allnotebook");
                        }
                    }
                }
            });

            mRvWordList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    wordListTouched = true;
                    return false;
                }
            });
            // Called with a section title from the decoration. If the user is scrolling the list,
            // it selects the matching tab and scrolls it to the start. Unknown titles (index -1)
            // and the tab already selected are ignored. For example, title "全部单词本" gives index 1,
            // so tab 1 is selected and the allnotebook show event is sent.
            indexDecoration = new CollectIndexDecoration(getContext(), wordLists, new ValueCallback2<String>() {
                @Override
                public void accept(String title) {
                    if (title != null && wordListTouched) {
                        int index = menuTitles.indexOf(title);
                        if (index >= 0) {
                            if (index == menuAdapter.getSelectedPosition()) {
                                return;
                            }
                            menuAdapter.onPositionSelected(index);
                            if (index == 0) {
                                TrackingHelper.trackEvent("chooseNotebook_page_show", "tabname", "mynotebook");
                            } else if (index == 1) {
                                TrackingHelper.trackEvent("chooseNotebook_page_show", "tabname", "allnotebook");
                            }
                            menuLayoutManager.scrollToPositionWithOffset(index, 0);
                        }
                    }
                }
            });
            indexDecoration.setTitleFontColor(ContextCompat.getColor(getContext(), R.color.color_text_title_main));
            indexDecoration.setTitleBgColor(ContextCompat.getColor(getContext(), R.color.color_background));
            // Added once here; refreshViews later removes and re-adds it, or removes it when there
            // are no tabs.
            mRvWordList.addItemDecoration(indexDecoration);
        } else {
            mRvMenu.setVisibility(View.GONE);
        }
        // Applied at creation and again in onConfigurationChanged.
        adjustLayout();
    }

    /**
     * Only pad devices change the guide line, setting its width to the content height reported by
     * ScreenUtil.
     */
    public final void adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            vGuideLine.getLayoutParams().width = ScreenUtil.getContentHeight();
        }
    }

    /**
     * Positive action of the replace dialog; it reads the book from wordLists at confirmation
     * time.
     */
    private void checkAndStartWordBook(int position) {
        PlanManager.checkWordBookAndStart((BaseActivity) getActivity(), wordLists.get(position), syncListener);
    }

    /**
     * Menu mode is display type 0; it decides whether plans are loaded and tabs are shown.
     */
    public final boolean isMenuMode() {
        return displayType == 0;
    }

    /**
     * 处理删除数据的动作
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordListDelete(IdHolder event) {
        // Events without an id are ignored. Only the first adapter row with a matching book id is
        // removed, followed by a full adapter refresh.
        if (event.id == null) return;
        int size = wordListAdapter.getItemCount();
        for (int i = 0; i < size; i++) {
            CollectBook item = wordListAdapter.getItem(i);
            if (event.id.equals(item.word_list_book_id)) {
                wordListAdapter.removeItem(i);
                // 刷新上层的显示
                wordListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewCollectCreate(CollectCreatedEvent event) {
        if (event == null) {
            return;
        }
        // 处理增加需要刷新全部数据
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordListDetailChanged(WordListCreatedEvent event) {
        // Appends the created book to the end of the adapter without a reload; events with no book
        // are ignored.
        if (event.getCollectBook() == null) return;
        wordListAdapter.addLastItem(event.getCollectBook());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordOperate(TypedIdHolder event) {
        // Adjusts the word count of the first row whose book id matches. Type 1 adds the size and
        // any other type subtracts it. For example, a count of 20 with size 5 becomes 25 for type
        // 1 and 15 otherwise. Only that row is redrawn.
        int size = wordListAdapter.getItemCount();
        // 更新单词本的大小
        for (int i = 0; i < size; i++) {
            CollectBook item = wordListAdapter.getItem(i);
            if (item.word_list_book_id.equals(event.id)) {
                int sz = item.getWordCount();
                if (event.type == 1) {
                    sz += event.size;
                } else {
                    sz -= event.size;
                }
                item.setWordCount(sz);
                // 刷新上层的显示
                wordListAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 处理更新数据记得更新
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordListUpdate(WordListChangedEvent event) {
        if (event == null) return;
        // Reacts by reloading the lists; the update result is observed once in initData.
        loadData();
    }

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReload(HintBean event) {
        // Any HintBean on the bus triggers a full reload.
        loadData();
    }

    /**
     * The book id must be numeric to parse as a long. On success the loading dialog is shown and
     * the reset is requested; its outcome arrives through the live data observed in initData. A
     * non-numeric id is logged and shown in a toast.
     */
    private void resetBrushWord(CollectBook collect) {
        if (NumberFormatUtils.isNumeric(collect.word_list_book_id)) {
            long collectId = Long.parseLong(collect.word_list_book_id);
            showLoadingDialog();
            viewModel.resetBrushWordPlan(collectId, 1, null);
        } else {
            LogUtil.debug("collect id: " + collect.word_list_book_id);
            ToastHelper.showSafely("书籍ID有误, 请稍后再试" + collect.word_list_book_id);
        }
    }

    public final void switchBrushPlan(CollectBook collect) {
        if (collect == null) {
            return;
        }
        LogUtil.debug("collect: " + collect);
        SyncBrushItem brushItem = collect.syncBrushRsp;
        // With no brush status the value is -1; otherwise it is the learned word count from the
        // server.
        int finishStatus = brushItem == null ? -1 : brushItem.getLearnedWordCount();
        // A fully learned book asks before resetting. For example, 30 learned of 30 words gives
        // reset true.
        boolean reset = finishStatus >= collect.getWordCount();
        if (reset) {
            new SelectDialog.Builder()
                    .setTitleRes(R.string.reset_brush_word)
                    .setContent(getString(R.string.brush_rebrush_tip))
                    .setPositiveTextRes(R.string.confirm)
                    .setNegativeTextRes(R.string.cancel)
                    .setOnNegative(WordListFragment::doNothing)
                    .setOnPositive(() -> resetBrushWord(collect))
                    .create().show(getChildFragmentManager());
        } else if (finishStatus >= -1) {
            if (NumberFormatUtils.isNumeric(collect.word_list_book_id)) {
                long collectId = Long.parseLong(collect.word_list_book_id);
                showLoadingDialog();
                viewModel.switchBrushWordPlan(collectId, 1);
            } else {
                LogUtil.debug("collect id: " + collect.word_list_book_id);
                ToastHelper.showSafely("书籍ID有误, 请稍后再试" + collect.word_list_book_id);
            }
        } else {
            ToastHelper.showNetworkErrorRetry();
        }
    }

    /**
     * No-op used as the reset dialog's negative action.
     */
    public static void doNothing() {

    }

    @Override
    public void initData() {
        // A true result posts StudyPlanHolder, opens the speed-brush list and finishes the host
        // activity. Any other result shows a network-error toast and leaves the user on this
        // screen.
        viewModel.getUpdateRspDataLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                LogUtil.debug("result: " + result);
                if (result) {
                    RxBus.getDefault().post(new StudyPlanHolder());
                    ActivityLauncher.openSpeedBrushList(getBaseActivity());
                    getBaseActivity().finish();
                } else {
                    ToastHelper.showNetworkErrorRetry();
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the pad guide-line width after rotation or a size change.
        adjustLayout();
    }

    public final void showPlanMenu(View v, StudyPlan plan) {
        // Rows without a plan get no menu; otherwise a popup shows the single item from
        // buildPlanMenuItems.
        if (plan == null) return;
        CommonPopupWindow popupWindow = new CommonPopupWindow();
        popupWindow.showMenuOfType(v, buildPlanMenuItems(plan), false, 1);
    }

    private void confirmStopPlan(StudyPlan plan, View v) {
        new SelectDialog.Builder()
                .setTitle("确定停止吗？")
                .setContent("停止计划后将重新安排今日学习计划")
                .setOnPositive(() -> startPlanAction(plan))
                .create()
                .show(getChildFragmentManager());
        // Tracked when the dialog is shown, not when the stop is confirmed.
        TrackingHelper.uploadEvent3("plan_studing_end_plan_click");
    }

    private void startPlanAction(StudyPlan plan) {
        startPlan(plan);
    }

    /**
     * Calls PlanManager.pausePlan2. Both the synced and success callbacks hide the loading dialog
     * and reload plan rows. Success also empties bookIds and posts PlanFlags(false, true), so no
     * book asks for replace confirmation until reloadPlans fills bookIds again. An error only
     * hides the dialog.
     */
    public final void startPlan(StudyPlan plan) {
        showLoadingDialog();
        PlanManager.pausePlan2(getContext(), plan, new PlanManager.PlanActionListener() {
            @Override
            public void onSynced() {
                hiddenLoadingDialog();
                reloadPlans(plan);
            }

            @Override
            public void onSuccess() {
                hiddenLoadingDialog();
                reloadPlans(plan);
                if (bookIds != null) {
                    bookIds.clear();
                }
                RxBus.getDefault().post(new PlanFlags(false, true));
            }

            @Override
            public void onError() {
                hiddenLoadingDialog();
            }
        });
    }

    private void confirmRemovePlan(StudyPlan plan, View v) {
        new SelectDialog.Builder()
                .setTitle("确认移除吗？")
                .setContent("移除计划后将清空该单词本学习数据")
                .setOnPositive(() -> removePlanAction(plan))
                .create()
                .show(getChildFragmentManager());
        // Tracked when the dialog is shown, not when removal is confirmed.
        TrackingHelper.uploadEvent3("plan_history_delete_click");
    }

    private void removePlanAction(StudyPlan plan) {
        removePlan(plan);
    }

    /**
     * Calls PlanManager.deletePlan2. Synced and success both hide the dialog and reload plan rows;
     * unlike startPlan, it neither clears bookIds nor posts PlanFlags.
     */
    public final void removePlan(StudyPlan plan) {
        showLoadingDialog();
        PlanManager.deletePlan2(getContext(), plan, new PlanManager.PlanActionListener() {
            @Override
            public void onSynced() {
                hiddenLoadingDialog();
                reloadPlans(plan);
            }

            @Override
            public void onSuccess() {
                hiddenLoadingDialog();
                reloadPlans(plan);
            }

            @Override
            public void onError() {
                hiddenLoadingDialog();
            }
        });
    }

    /**
     * Always returns exactly one item. Status 3 offers stopping the plan, and every other status
     * offers deleting it. Status 3 also locks the row in isWordListLocked.
     */
    public final List<MenuItem> buildPlanMenuItems(StudyPlan plan) {
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem item;
        int drawableId;
        String text;
        if (plan.getStatus() == 3) {
            drawableId = R.drawable.plan_modify_stop;
            text = "停止计划";
            item = new MenuItem(drawableId, text, 12, R.color.color_text_title_main, v -> confirmStopPlan(plan, v));
        } else {
            drawableId = R.drawable.plan_modify_delete;
            text = "删除计划";
            item = new MenuItem(drawableId, text, 12, R.color.color_text_title_main, v -> confirmRemovePlan(plan, v));
        }
        menuItems.add(item);
        return menuItems;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a detail or plan page shows fresh data.
        loadData();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadData();
    }

    /**
     * Runs in two stages. The first reads plans in menu mode and emits the ids of books in
     * progress. Other modes emit an empty set, so bookIds ends up empty. onNext replaces bookIds
     * and onError keeps the old set, but both go on to loadWordLists. The loading dialog shown
     * here is hidden by that second stage's doFinally.
     */
    public final void loadData() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<Set<String>>() {
            @Override
            public void subscribe(ObservableEmitter<Set<String>> emitter) throws Exception {
                Set<String> temp = new HashSet<>();
                if (isMenuMode()) {
                    plans = StudyPlanRepository.getPlansByBelongType(3);
                    buildPlanLists(plans, temp);
                }
                emitter.onNext(temp);
                emitter.onComplete();
            }
        }).compose(RxSchedulers.ioToMain())
                .subscribe(new DisposingObserver<Set<String>>() {
                    @Override
                    public void onNext(@NonNull Set<String> data) {
                        bookIds.clear();
                        bookIds.addAll(data);
                        loadWordLists();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        loadWordLists();
                    }
                });
    }

    /**
     * Bound to the fragment lifecycle through AutoDispose. doFinally hides the loading dialog on
     * completion, error or disposal, and each emitted list goes to onWordListLoaded.
     */
    public final void loadWordLists() {
        WordListRepository.getInstance().observeCollectList()
                .compose(RxSchedulers.ioToMain())
                .doFinally(this::dismissLoading2)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::onWordListLoaded, this::onWordListError);
    }

    private void dismissLoading2() throws Exception {
        hiddenLoadingDialog();
    }

    /**
     * 过滤掉单词数为0的类型3、4单词本
     */
    public final boolean isValidWordList(CollectBook groupItem) {
        // A null book is invalid. Types 3 and 4 are dropped when they have zero or fewer words;
        // other types stay even when empty. For example, type 3 with 0 words is dropped and type 1
        // with 0 words is kept.
        if (groupItem != null) {
            if (groupItem.getWordCount() <= 0
                    && (groupItem.word_list_type == 3 || groupItem.word_list_type == 4)) {
                return false;
            }
            return true;
        }
        return false;
    }

    private void onWordListLoaded(List<CollectBook> collectList) throws Exception {
        if (getBaseActivity() != null) {
            getBaseActivity().showSuccess();
        }
        // A null or empty result only sends the empty-list event and leaves the adapter and lists
        // as they were.
        if (collectList != null && !collectList.isEmpty()) {
            List<CollectBook> newData = new ArrayList<>();
            wordListAdapter.clear();
            for (CollectBook groupItem : collectList) {
                if (isValidWordList(groupItem)) {
                    newData.add(groupItem);
                }
            }
            // collects is replaced with the filtered books, and wordLists becomes planCollects
            // followed by collects, so plan rows come first.
            collects = newData;
            wordLists.clear();
            wordLists.addAll(collects);
            wordLists.addAll(0, planCollects);
            // Type 10 needs brush progress on each book before the rows are drawn, because
            // btn_check uses it in switchBrushPlan.
            if (displayType == 10) {
                /*==查询服务器的练词状态==*/
                loadSpeedBrushStatus();
            } else {
                /*==刷新列表==*/
                refreshViews();
            }
        } else {
            TrackingHelper.uploadEvent3("my_list_empty_show");
        }
    }

    private void onWordListError(Throwable throwable) throws Exception {
        // Only the host's error state is shown; the lists keep their previous contents.
        throwable.printStackTrace();
        if (getBaseActivity() != null) {
            getBaseActivity().showError();
        }
    }

    /**
     * Fetches the speed-brush list synchronously inside the observable. Each item is attached to
     * the first book whose id string equals the item's list id written in decimal, so list id 123
     * matches word_list_book_id "123". Unmatched books keep any earlier status. Both outcomes end
     * in refreshViews, so rows appear even when the request fails.
     */
    public final void loadSpeedBrushStatus() {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        try {
                            ApiResponse<SyncBrushResponseList> responseList = BrushWordManager.BrushWordManagerHolder.getInstance().getSpeedBrushList2();
                            LogUtil.debug("responseList: " + responseList);
                            if (responseList != null && responseList.isStatusOK() && responseList.getData() != null) {
                                SyncBrushResponseList data = responseList.getData();
                                final List<SyncBrushItem> itemList = data.getItems();
                                if (itemList != null && !itemList.isEmpty()) {
                                    for (SyncBrushItem item : itemList) {
                                        for (CollectBook collect : wordLists) {
                                            if (collect.word_list_book_id.equals("" + item.getListId())) {
                                                collect.syncBrushRsp = item;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // Emitted whether or not the response was OK, so a non-OK response
                            // still refreshes the list without status.
                            emitter.onNext(true);
                            emitter.onComplete();
                        } catch (Exception e) {
                            Log.e(TAG, "getSpeedBrushListRsp subscribe: ", e);
                            emitter.onError(e);
                        }
                    }
                }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<Boolean>() {
                    @Override
                    public void onNext(@NonNull Boolean dataResult) {
                        refreshViews();
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        refreshViews();
                    }
                });

    }

    /**
     * Rebuilds plan rows for the changed plan's belong type. The map step replaces menuTitles and
     * planCollects and collects the in-progress ids. The subscriber swaps those ids into bookIds
     * and rebuilds wordLists from the cached collects, so the repository is not queried again. A
     * failure hides the dialog and shows a network-error toast.
     */
    public final void reloadPlans(StudyPlan plan) {
        showLoadingDialog();
        final Set<String> doingIds = new HashSet<>();
        PlanRepository.getInstance().getPlans(plan.getBelong_type())
                .map(new Function<List<? extends StudyPlan>, List<CollectBook>>() {
                    @Override
                    public List<CollectBook> apply(@io.reactivex.annotations.NonNull List<? extends StudyPlan> planList) throws Exception {
                        // The set of in-progress ids built here replaces bookIds in the
                        // subscriber, so books still in progress keep asking for replace
                        // confirmation.
                        buildPlanLists(planList, doingIds);
                        return planCollects;
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<List<CollectBook>>() {
                    @Override
                    public void accept(List<CollectBook> result) throws Exception {
                        hiddenLoadingDialog();
                        if (result != null) {
                            wordLists.clear();
                            bookIds.clear();
                            bookIds.addAll(doingIds);
                            wordLists.addAll(collects);
                            wordLists.addAll(0, planCollects);
                            refreshViews();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hiddenLoadingDialog();
                        ToastHelper.showNetworkErrorRetry();
                    }
                });
    }

    public final void buildPlanLists(List<? extends StudyPlan> plans, Set<String> temp) {
        // Both lists are rebuilt as new lists and replaced even when there are no plans, so no
        // plans means no tabs and no plan rows rather than stale ones.
        List<String> titles = new ArrayList<>();
        List<CollectBook> rows = new ArrayList<>();
        // The empty-case lists are assigned before returning.
        if (plans == null || plans.isEmpty()) {
            menuTitles = titles;
            planCollects = rows;
            return;
        }
        // Fixed tab order: the plan section first, then all books. These titles must match the
        // menu values on rows for scrollMenuTo to find them.
        titles.add("我的计划");
        titles.add("全部单词本");

        // Sorts in place by StudyPlan's natural order. Because each row is then inserted at index
        // 0, the rows end in reverse sorted order; sorted plans A, B, C give rows C, B, A.
        Collections.sort(plans);
        for (StudyPlan plan : plans) {
            // blockingLast waits until the book lookup completes, so this must run off the main
            // thread, as it does inside loadData and the reloadPlans map.
            CollectBook collectBook = WordListRepository.getInstance().getCollectBookAsync(plan.getBelong_id()).blockingLast().get();
            collectBook.setMenu("我的计划");
            collectBook.isInPlan = true;
            collectBook.mPlan = plan;
            rows.add(0, collectBook);
            // Only plans in progress add their book id, which later feeds bookIds.
            if (plan.isDoing()) {
                temp.add(plan.getBelong_id());
            }
        }
        // The fields are assigned only after every lookup succeeds, so an exception in the loop
        // leaves the previous tabs and plan rows in place.
        menuTitles = titles;
        planCollects = rows;
    }

    /**
     * A book is locked when its plan has status 3 or is the current plan, or when its id is in
     * bookIds. For example, a repository row with no plan whose id is in bookIds is locked, and
     * the same row with bookIds empty is not.
     */
    public final boolean isWordListLocked(@NonNull CollectBook item) {
        if (item == null) {
            return false;
        }
        if (item.mPlan != null && (item.mPlan.getStatus() == 3 || item.mPlan.getIs_current() == 1)) {
            return true;
        }
        if (bookIds == null || bookIds.isEmpty()) {
            return false;
        }
        return bookIds.contains(item.word_list_book_id);
    }

    /**
     * Pushes wordLists to the adapter. In menu mode it hides the tab row and section index when
     * there are no titles. Otherwise the decoration is removed before it is added, so it is never
     * attached twice. buildPlanLists yields either no titles or two, so the mynotebook show event
     * fires on every refresh that has plans.
     */
    public final void refreshViews() {
        wordListAdapter.setData(wordLists);
        if (isMenuMode()) {
            if (menuTitles.size() == 0) {
                mRvMenu.setVisibility(View.GONE);
                mRvWordList.removeItemDecoration(indexDecoration);
            } else {
                mRvMenu.setVisibility(View.VISIBLE);
                mRvWordList.removeItemDecoration(indexDecoration);
                mRvWordList.addItemDecoration(indexDecoration);
                menuAdapter.setData(menuTitles);
                if (menuTitles.size() == 2) {
                    TrackingHelper.trackEvent("chooseNotebook_page_show", "tabname", "mynotebook");
                }
            }
        }
    }

    public final void scrollMenuTo(int position) {
        // Positions outside the tab list are ignored.
        if (position < 0 || position >= menuTitles.size()) {
            return;
        }
        String title = menuTitles.get(position);
        if (title == null) {
            return;
        }
        int size = wordListAdapter.getItemCount();
        int w = -1;
        // Finds the first adapter row whose menu value equals the tab title. For example, position
        // 0 maps to the plan title, and the first plan row sits at index 0.
        for (int i = 0; i < size; i++) {
            CollectBook gi = wordListAdapter.getItem(i);
            if (title.equals(gi.getMenu())) {
                w = i;
                break;
            }
        }
        // The tab is selected even when no row matches; the list scrolls, with that row at the
        // top, only when one was found.
        menuAdapter.onPositionSelected(position);
        if (w >= 0) {
            wordListLayoutManager.scrollToPositionWithOffset(w, 0);
        }
    }
}
