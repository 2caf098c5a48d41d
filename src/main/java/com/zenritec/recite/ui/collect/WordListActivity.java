/*
 * Shows the user's collected word books in a list, each paired with its study plan, and lets the
 * user open, share or delete a book or create a new one. Every refresh goes through loadData. It
 * zips a plan map with the collect list, attaches each plan by word_list_book_id, and
 * onCollectsLoaded copies the result into the shared collects list that backs the adapter.
 * loadData runs again on every onResume, after a delete succeeds, after a triggered sync succeeds,
 * and on four bus events. Deleting passes through showDeleteConfirm's guards before the repository
 * is called. Sharing calls the view model, and its LiveData results, observed in startObserve,
 * build the share dialog.
 */
package com.zenritec.recite.ui.collect;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pwrd.baseadapter.OnItemChildClickListener;
import com.pwrd.baseadapter.BGAViewHolderHelper;
import app.analytics.TrackingHelper;
import app.base2.ApiResponse;
import app.collect.CollectBook;
import app.event.IdHolder;
import app.event.TypedIdHolder;
import app.event.WordListChangedEvent;
import app.event.WordListCreatedEvent;
import app.lesson.ConsumableValue;
import app.navigation.ActivityLauncher;
import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.lifecycle.AutoDisposeUtils;
import app.share.ShareUtils;
import app.word.WordListResponse;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.bookdetail.dialog.WordBookShareDialogHelper;
import com.zenritec.recite.bookdetail.vm.WordBookViewModel;
import com.zenritec.recite.cache.DataAccess;
import com.zenritec.recite.cache.WordListRepository;
import com.zenritec.recite.course.common.CommonBindingBottomSheetDialog;
import com.zenritec.recite.course.extensions.ContextKt;
import com.zenritec.recite.databinding.DialogWordBookDetailCopyBinding;
import com.zenritec.recite.share.ShareObject;
import com.zenritec.recite.ui.collect.adapter.WordListAdapter2;
import com.zenritec.recite.ui.learn.bean.WordBookInfo;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow;
import com.zenritec.recite.widget.indexbar.WordListDecoration;
import com.zenritec.recite.widget.swipemenu.SwipeMenuLayout;
import com.pwrd.baseadapter.BGARecyclerViewHolder;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import menu.MenuItem;

import share.ShareHelper;

import task.callback.TaskCallbackAdapter;

/**
 * The BindView fields are filled, and the tv_create click is wired to createClick, by
 * WordListActivity_ViewBinding.
 */
public class WordListActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar mTitleBar;
    @BindView(R.id.status_layout)
    StatusLayout mStatusLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_create)
    TextView tvCreateView;
    /**
     * Created in initView together with the RecyclerView it serves; its data list is the same
     * collects instance.
     */
    private WordListAdapter2 adapter;
    /**
     * Click positions from the adapter are used as indexes into this list, so it must hold the
     * same rows in the same order as the adapter data. onCollectsLoaded keeps this by refilling
     * the list in place and setting it on the adapter again.
     */
    private List<CollectBook> collects = new ArrayList<>();
    private WordListDecoration decoration;

    /**
     * Scoped to this activity by ViewModelProviders, so it keeps its LiveData across configuration
     * changes. It is used for sharing only.
     */
    private WordBookViewModel viewModel;

    /**
     * Same as startWithType with display_type 0.
     */
    public static void start(Context context) {
        startWithType(context, 0);
    }

    public static void startWithType(Context context, int logType) {
        Intent intent = new Intent(context, WordListActivity.class);
        intent.putExtra("display_type", logType);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_word_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Created first, because the share click handler and startObserve both depend on it.
        viewModel = ViewModelProviders.of(this).get(WordBookViewModel.class);

        adjustLayout();
        mTitleBar.setTitleRes(R.string.word_list);
        mTitleBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                initData();
            }
        });

        mStatusLayout.setBackListener(v -> finish());
        adapter = new WordListAdapter2(mRecyclerView);
        addFooter();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.iv_delete:
                        TrackingHelper.trackEvent("my_notebook_click", "position", "del");
                        TrackingHelper.uploadEvent3("my_list_delete_icon_click");
                        // An in-progress plan on the row makes showDeleteConfirm refuse the delete
                        // with a toast. This branch mirrors onDeleteClick but does no bounds
                        // check.
                        boolean isDoing = false;
                        if (collects.get(position).mPlan != null && collects.get(position).mPlan.isDoing()) {
                            isDoing = true;
                        }
                        showDeleteConfirm(isDoing, collects.get(position), position, collects.size());
                        break;
                    case R.id.iv_share:
                        TrackingHelper.trackEvent("my_notebook_click", "position", "share");
                        // A book with a word count of zero or less is not shared; a toast is shown
                        // instead.
                        WordBookInfo bookDetailInfo = WordBookInfo.convertByBookDetailInfo(adapter.getData().get(position));
                        if (bookDetailInfo.wordCount <= 0) {
                            showToast("");
                            return;
                        }
                        // The share result does not come back here. It arrives through
                        // viewModel.getShareResponse, which startObserve observes.
                        if (!TextUtils.isEmpty(bookDetailInfo.id)) {
                            viewModel.share(bookDetailInfo.id);
                        }
                        break;
                    case R.id.rl_item:
                        // Rejects positions outside the adapter data, such as a row that is being
                        // removed.
                        if (position < 0 || position >= adapter.getData().size()) {
                            return;
                        }
                        boolean isDoingPlan = collects.get(position).mPlan != null && collects.get(position).mPlan.isDoing();
                        WordBookInfo bookDetailInfoBean = WordBookInfo.convertByBookDetailInfo(adapter.getData().get(position));
                        TrackingHelper.trackEvent("my_notebook_click", "position", "notebook");
                        // The detail screen is told whether this book's plan is currently being
                        // studied.
                        ActivityLauncher.openWordBookDetail(WordListActivity.this, bookDetailInfoBean, isDoingPlan);
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setData(collects);
        // The footer from addFooter is part of the wrapping adapter, so installing the plain
        // adapter here would hide it.
        mRecyclerView.setAdapter(adapter.getHeaderAndFooterAdapter());
    }

    /**
     * Inflated with a null parent, so layout_* attributes on the footer's root element are not
     * applied.
     */
    private void addFooter() {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.word_list_footer_line, null);
        adapter.addFooterView(view);
    }

    // 适配平板
    private void adjustLayout() {
        // On pad devices, horizontal insets of ScreenUtil.getVerticalOffset() are applied as
        // padding on the list and as side margins on the create button and status layout. Margins
        // are set only when the parent gives RelativeLayout params.
        if (ScreenUtil.isPadDevice()) {
            mRecyclerView.setPadding(ScreenUtil.getVerticalOffset(), 0, ScreenUtil.getVerticalOffset(), 0);
            if (tvCreateView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) tvCreateView.getLayoutParams()).leftMargin = ScreenUtil.getVerticalOffset();
                ((RelativeLayout.LayoutParams) tvCreateView.getLayoutParams()).rightMargin = ScreenUtil.getVerticalOffset();
            }
            if (mStatusLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) mStatusLayout.getLayoutParams()).leftMargin = ScreenUtil.getVerticalOffset();
                ((RelativeLayout.LayoutParams) mStatusLayout.getLayoutParams()).rightMargin = ScreenUtil.getVerticalOffset();
            }
        }
    }

    @Override
    public void initData() {
        // Only registers view-model observers. The list itself is loaded by onResume.
        startObserve();
    }

    /**
     * Locates the row view at adapter position pos, takes its holder and closes the swipe_menu
     * inside it. Any exception is caught and ignored, for example when that row has no laid-out
     * view, so deletion continues either way.
     */
    private void closeSwipeMenu(int pos) {
        try {
            BGARecyclerViewHolder viewHolder = (BGARecyclerViewHolder) mRecyclerView.getChildViewHolder(mRecyclerView.getLayoutManager().findViewByPosition(pos));
            SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) new BGAViewHolderHelper(mRecyclerView, viewHolder).getConvertView().findViewById(R.id.swipe_menu);
            swipeMenuLayout.close();
        } catch (Exception e) {
            return;
        }
    }

    @OnClick(R.id.tv_create)
    public void createClick(View view) {
        switch (view.getId()) {
            case R.id.tv_create:
                openNewNotebook();
                break;
        }
    }

    /**
     * The action of the popup menu item built by buildMenuItems. It checks bounds and then follows
     * the same path as the iv_delete click.
     */
    private void onDeleteClick(int pos, View menuView) {
        if (pos < 0 || pos >= collects.size()) {
            return;
        }
        TrackingHelper.trackEvent("my_notebook_click", "position", "del");
        TrackingHelper.uploadEvent3("my_list_delete_icon_click");
        boolean isDoing = false;
        if (collects.get(pos).mPlan != null && collects.get(pos).mPlan.isDoing()) {
            isDoing = true;
        }
        showDeleteConfirm(isDoing, collects.get(pos), pos, collects.size());
    }

    /**
     * Builds a single delete item whose action captures pos, so the menu always acts on the row it
     * was opened for.
     */
    private List<MenuItem> buildMenuItems(int pos) {
        List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem(R.drawable.icon_inspiration_menu_delete,
                "",
                12,
                R.color.color_text_title_main,
                view -> onDeleteClick(pos, view)));
        return items;
    }

    private void showPopupMenu(View anchorView, int pos) {
        new CommonPopupWindow().showMenuOfType(anchorView, buildMenuItems(pos), false, 1);
    }

    private void openNewNotebook() {
        ActivityLauncher.openAddCollect(WordListActivity.this);
        TrackingHelper.trackEvent("my_notebook_click", "position", "new");
    }

    /**
     * Shows the loading dialog, then recomputes the list from scratch. Zip pairs items by index,
     * so only the first collect list emitted is combined with the single plan map.
     */
    private void loadData() {
        showLoadingDialog();
        Observable.zip(Observable.create(new ObservableOnSubscribe<Map<String, StudyPlan>>() {
                            @Override
                            public void subscribe(ObservableEmitter<Map<String, StudyPlan>> emitter) throws Exception {
                                // Evaluated inside create, so plans are read again on every
                                // subscription rather than once when loadData is called.
                                emitter.onNext(StudyPlanRepository.mapPlansByBelongId(3));
                                emitter.onComplete();
                            }
                        }),
                WordListRepository.getInstance().observeCollectList(),
                new BiFunction<Map<String, StudyPlan>, List<CollectBook>, List<CollectBook>>() {
                    @Override
                    public List<CollectBook> apply(Map<String, StudyPlan> planMap, List<CollectBook> collectBooks) throws Exception {
                        // A null or empty list passes through unchanged, and onCollectsLoaded then
                        // shows the empty state.
                        if (CollectionUtils.isEmpty(collectBooks)) {
                            return collectBooks;
                        }
                        for (CollectBook collectBook : collectBooks) {
                            // When the map is null or empty, mPlan is left untouched. Otherwise
                            // every book is assigned its match, or null if none. For example, a
                            // map of {b1: planA} with books b1 and b2 gives b1.mPlan = planA and
                            // b2.mPlan = null.
                            if (planMap != null && planMap.size() > 0) {
                                StudyPlan studyPlan = planMap.get(collectBook.word_list_book_id);
                                collectBook.mPlan = studyPlan;
                            }
                        }
                        return collectBooks;
                    }
                }
        ).compose(RxSchedulers.ioToMain())
                .doOnSubscribe(c ->
                        showLoadingDialog())
                .doFinally(() ->
                        hiddenLoadingDialog())
                .as(AutoDisposeUtils.bindLifecycle(WordListActivity.this))
                .subscribe(collectBooks ->
                                onCollectsLoaded(collectBooks),
                        e -> onLoadError(e));
    }

    /**
     * When the list is non-empty, its contents replace collects and the success state is shown.
     * When it is null or empty, only the empty state is shown and collects is left unchanged.
     */
    private void onCollectsLoaded(List<CollectBook> collectBooks) throws Exception {
        if (collectBooks != null && collectBooks.size() > 0) {
            collects.clear();
            collects.addAll(collectBooks);
            adapter.setData(collects);
            showSuccess();
        } else {
            mStatusLayout.showEmpty();
        }
    }

    /**
     * The error state's retry button calls initData.
     */
    private void onLoadError(Throwable t) throws Exception {
        showError();
        t.printStackTrace();
    }

    /**
     * Checks run in a fixed order. A null book does nothing. A size of 1 shows a single-button
     * dialog saying at least one word book must remain. An in-progress plan shows a toast.
     * Otherwise a confirm dialog is shown. For example, size 3 with isDoing false shows the
     * dialog, and its positive button calls deleteCollects(pos, [book]).
     */
    private void showDeleteConfirm(boolean isDoing, CollectBook collectBook, int pos, int size) {
        if (collectBook == null) {
            return;
        }
        if (size == 1) {
            new SelectDialog.Builder()
                    .setWithSingleBtn(true)
                    .setCenterText("")
                    .setContent("删除失败，至少得保留一个单词本")
                    .create()
                    .show(getSupportFragmentManager());
            return;
        }
        if (isDoing) {
            showToast("正在学习的单词不允许删除!");
        } else {
            // The delete API takes a list, so the single book is wrapped in one.
            List<CollectBook> deleteCollects = new ArrayList<>();
            deleteCollects.add(collectBook);
            // The dialog text names the book and its word count and warns that the delete cannot
            // be undone.
            String content = new StringBuilder()
                    .append("")
                    .append(collectBook.word_list_name)
                    .append("")
                    .append(collectBook.word_sizes)
                    .append("个单词，删除操作无法撤回")
                    .toString();

            new SelectDialog.Builder()
                    .setTitle("")
                    .setContent(content)
                    .setOnNegative(() -> onDeleteCancel())
                    .setOnPositive(() -> deleteCollects(pos, deleteCollects))
                    .create()
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * Static because it only records the cancel event.
     */
    private static void onDeleteCancel() {
        TrackingHelper.uploadEvent3("my_list_delete_window_cancel_click");
    }

    /**
     * Closes the row's swipe menu before the asynchronous delete starts. The result is handled on
     * the main thread, and the subscription is bound to this activity's lifecycle.
     */
    private void deleteCollects(int pos, List<CollectBook> collectBooks) {
        TrackingHelper.uploadEvent3("my_list_delete_window_confirm_click");
        closeSwipeMenu(pos);
        WordListRepository.getInstance()
                .deleteWordListBooksAsync(collectBooks)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(WordListActivity.this))
                .subscribe(apiResponse ->
                                onDeleteResult(apiResponse),
                        e -> onDeleteError(e));
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        ToastHelper.showNetworkErrorFor(WordListActivity.this);
    }

    /**
     * Response code 210 is checked before isStatusOK. It registers syncListener and starts
     * DataAccess sync 2, and the list reloads only when that sync succeeds. Any other OK response
     * shows a toast and reloads at once. Everything else shows a network error. resetOpenedMenu
     * runs on all three paths.
     */
    private void onDeleteResult(ApiResponse apiResponse) throws Exception {
        if (apiResponse.getCode() == 210) {
            DataAccess.INSTANCE.addListener(syncListener);
            DataAccess.INSTANCE.startSync(2);
        } else {
            if (apiResponse.isStatusOK()) {
                ToastHelper.showMessage(this, "单词本删除成功");
                loadData();
            } else {
                ToastHelper.showNetworkErrorFor(WordListActivity.this);
            }
        }
        SwipeMenuLayout.resetOpenedMenu();
    }

    /**
     * These four bus handlers run on the main thread. Each one ignores its event's contents and
     * reloads the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordListUpdate(WordListChangedEvent event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordListDetailChanged(WordListCreatedEvent event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordListDelete(IdHolder event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordOperate(TypedIdHolder event) {
        loadData();
    }

    /**
     * Reloads every time the screen becomes visible, which covers returning from the detail or
     * create screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
        TrackingHelper.uploadEvent3("my_notebook_show");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes syncListener in case the activity is destroyed while a sync it started is still
        // running. The listener also removes itself when the sync finishes.
        DataAccess.INSTANCE.removeListener(syncListener);
    }

    @Override
    public void showError() {
        super.showError();
        mStatusLayout.showError();
    }

    @Override
    public void showSuccess() {
        super.showSuccess();
        mStatusLayout.hide();
    }

    /**
     * Holds at most one share dialog. It is replaced each time a new share response is consumed.
     */
    private CommonBindingBottomSheetDialog<DialogWordBookDetailCopyBinding> shareDialog;
    private WordBookShareDialogHelper shareHelper = new WordBookShareDialogHelper();

    /**
     * Share loading drives the loading dialog. Each share response is consumed from its wrapper,
     * and a new dialog is built only when consume returns a non-null response.
     */
    private void startObserve() {
        viewModel.getShareLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    showLoadingDialog();
                } else {
                    hiddenLoadingDialog();
                }
            }
        });
        viewModel.getShareError().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

            }
        });
        viewModel.getShareResponse().observe(this, new Observer<ConsumableValue<WordListResponse>>() {
            @Override
            public void onChanged(ConsumableValue<WordListResponse> responseEvent) {
                // Any dialog still showing is dismissed before the response is consumed, whether
                // or not that response is null.
                if (shareDialog != null && shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
                final WordListResponse response = responseEvent.consume();
                if (response != null) {
                    if (shareDialog != null && shareDialog.isShowing()) {
                        shareDialog.dismiss();
                        shareDialog = null;
                    }
                    // The dialog shows the response's token text. Its callback runs when the user
                    // chooses to share, and it shares a ShareObject built from that same token
                    // text.
                    shareDialog = shareHelper.buildWordBookSharedSuccessDialog(WordListActivity.this, response.getTokenText(), new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            final ShareObject shareObject = ShareHelper.createShareObject("", "", "", "", "", null, response.getTokenText(), 2);
                            shareObject.setThirdParty(0);
                            ShareHelper.share(WordListActivity.this, shareObject, new ShareHelper.ShareCallback() {
                                @Override
                                public void onShareFailed2(int sharedChannel, String error, int thirdParty) {
                                    // The failure message depends on whether
                                    // ShareUtils.isWeChatInstalled reports the app as installed.
                                    if (!ShareUtils.isWeChatInstalled(WordListActivity.this)) {
                                        ToastHelper.showSafely("你还没有安装微信,请安装后重试");
                                    } else {
                                        ToastHelper.showSafely("");
                                    }
                                }

                                @Override
                                public void onShareCancelled2(int sharedChannel, int thirdParty) {

                                }

                                @Override
                                public void onShareSucceeded(int sharedChannel, int thirdParty) {

                                }

                                @Override
                                public void onShareException(Exception e) {
                                    // Exceptions thrown while sharing are reported to the crash
                                    // reporter rather than rethrown.
                                    CrashReport.postCatchedException(e);
                                }
                            });
                            return null;
                        }
                    });
                    shareDialog.show();
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only on pad devices is a visible share dialog told about the configuration change.
        if (ContextKt.isPad()) {
            if (shareDialog != null && shareDialog.isShowing()) {
                shareDialog.onConfigChanged();
            }
        }
    }

    /**
     * A one-shot listener registered by onDeleteResult. It removes itself on both success and
     * error. On success it reloads the list and shows a toast saying the data synced and the study
     * plan was updated.
     */
    private TaskCallbackAdapter syncListener = new TaskCallbackAdapter() {
        @Override
        public void onSuccess() {
            DataAccess.INSTANCE.removeListener(this);
            loadData();
            ToastHelper.showSafely("数据同步成功，已更新在学计划");
        }

        @Override
        public void onError(int code, @Nullable String msg, @Nullable Throwable throwable) {
            DataAccess.INSTANCE.removeListener(this);
            ToastHelper.showSafely("数据同步失败");
        }
    };
}
