/*
 * Shows the word books for one first-level and second-level menu pair, and handles taps on each
 * row, cover and button according to a display type fixed at creation. initData reads id lists
 * from the Kotlin view model, loads and reorders books from WordBookRepository2, and for display
 * type 10 merges speed-brush progress from BrushWordManager. refreshBooks then hands the shared
 * books list to the adapter and registers a banner observer once. Taps on a paid book without a
 * right open PurchaseDialog and register purchaseListener, which replays the stored clickedView
 * and clickedBook after payment. initData relies on the view models and arguments that initView
 * sets, and other screens learn of changes through RxBus events.
 */
package com.zenritec.recite.ui.learn.plan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.HintBean;
import app.event.PlanFlags;
import event.MineCountEvent;

import butterknife.BindView;

import app.payment.PaySuccessListener;
import app.payment.PaymentManager;

import com.zenritec.recite.R;
import com.zenritec.recite.applink.strategy.UpgradeDispatcher;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.cache.PlanRepository;
import com.zenritec.recite.ui.brushword.SpeedBrushWordEntranceViewModel;
import com.zenritec.recite.ui.brushword.BrushWordManager;
import com.zenritec.recite.ui.learn.adapter.DalviRixBookAdapter2;
import com.zenritec.recite.ui.learn.bean.BannerItem;
import com.zenritec.recite.ui.learn.bean.BookBanner;
import com.zenritec.recite.ui.learn.plan.viewmodel.DalviRixBookViewModel;
import com.zenritec.recite.ui.vip.PurchaseDialog;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.NumberFormatUtils;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import planevent.BrushPlanUpdateEvent;
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.wm.banner.BannerLayout;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Single;

import app.recite.model.UserRightInfo;
import app.recite.model.SyncBrushItem;
import app.recite.model.SyncBrushResponseList;

import app.config.env.EnvironmentManager;

import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import banner2.BannerImageLoader;
import app.plan.StudyPlan;
import menu.MenuItem;
import answer.data.PageState;
import app.analytics.TrackingHelper;
import app.navigation.ActivityLauncher;
import app.base2.ApiResponse;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.lifecycle.AutoDisposeUtils;
import com.pwrd.baseadapter.OnItemChildClickListener;
import com.zenritec.recite.ui.teaching.IdentityIntercept;
import throttle.ClickThrottle;

/**
 * @description: 词库二级
 */
public class DalviRixBookMenu2ChildFragment extends BaseFragment {

    /**
     * Bundle keys that newInstance writes and initView reads back. Changing only one side leaves
     * menu1 and menu2 null and displayType at 0.
     */
    private static final String KEY_MENU1 = "key_menu_1";
    private static final String KEY_MENU2 = "key_menu_2";
    private static final String KEY_DISPLAY_TYPE = "display_type"; // 页面显示类别
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;

    @BindView(R.id.status_view)
    public StatusLayout mStatusView;

    /**
     * Both view models come from the activity's ViewModelProvider, so every fragment of that
     * activity shares the same instances, including selectedIds and groupedWords.
     */
    public DalviRixBookViewModel viewModel;
    public DalviRixBookViewModelKt kotlinViewModel;

    /**
     * Scoped to this fragment. Its update LiveData carries the result of the switch or reset calls
     * made by chooseSpeedBook and resetBrushWordPlan to the observer registered in initData.
     */
    public SpeedBrushWordEntranceViewModel speedBrushViewModel;

    public DalviRixBookAdapter2 adapter;


    /**
     * Written on every child click, together with clickedBook, so that purchaseListener can rerun
     * the same action for the same book after a purchase.
     */
    public View clickedView;

    public WordBookOverview clickedBook;

    public PurchaseDialog purchaseDialog;

    /**
     * Drives behaviour across the class. The code checks the values 0, 8, 9, 10 and 11, and the
     * value stays 0 when there are no arguments.
     */
    public int displayType = 0;

    public String menu1;
    public String menu2;

    /**
     * Backing list for the adapter. Click handlers index it by adapter position, so it must keep
     * the same order as the adapter data. Both initData and loadPlans refill it, and whichever
     * finishes last decides what is shown.
     */
    public List<WordBookOverview> books = new ArrayList<>();

    /**
     * Scratch list that loadPlans clears and returns from its map step.
     */
    public List<WordBookOverview> planBooks = new ArrayList<>();

    public BannerLayout bannerLayout;
    /**
     * Stays null until refreshBooks registers it on groupedWords. After that, the non-null value
     * stops later refreshes from adding the observer again.
     */
    public Observer<Map<Integer, ArrayList<BannerItem>>> bannerObserver = null;

    /**
     * Given to PlanManager.openBookPlan. When PlanManager calls onRetry, the book list reloads
     * through initData.
     */
    public PlanManager.RetryCallback reloadCallback = new PlanManager.RetryCallback() {
        @Override
        public void onRetry() {
            initData();
        }
    };

    /**
     * Stores the menu pair and display type as fragment arguments, so they are restored if the
     * system recreates the fragment.
     */
    public static DalviRixBookMenu2ChildFragment newInstance(String menu1, String menu2, int displayType) {
        DalviRixBookMenu2ChildFragment wordBookListFragment = new DalviRixBookMenu2ChildFragment();

        Bundle bundle = new Bundle();
        bundle.putString(KEY_MENU1, menu1);
        bundle.putString(KEY_MENU2, menu2);
        bundle.putInt(KEY_DISPLAY_TYPE, displayType);
        wordBookListFragment.setArguments(bundle);

        return wordBookListFragment;
    }

    /**
     * Inflates the banner header and keeps only its BannerLayout, hidden. showBanner attaches it
     * to the adapter later. Display type 9 returns first, which leaves bannerLayout null, so
     * showBanner and setBannerPaused do nothing for that type.
     */
    public void initBanner() {
        if (displayType == 9) {
            return;
        }
        // attachToRoot is false because the header goes in through the adapter's header support,
        // not directly into the RecyclerView.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_word_book_banner, mRecycler, false);
        bannerLayout = headerView.findViewById(R.id.banner_layout);
        bannerLayout.setVisibility(View.GONE);
    }

    /**
     * PaymentManager calls this after a purchase. It dispatches on the id of clickedView and
     * replays that tap for clickedBook, skipping the paid checks the item click listener performs.
     */
    public PaySuccessListener purchaseListener = new PaySuccessListener() {
        @Override
        public void onSuccess() {
            WordBookOverview wordBook = clickedBook;
            // The book right is checked again for this book id. If the purchase did not grant it,
            // no action runs.
            if (!UserRightProvider.getInstance().hasWordBookRight(wordBook.getId())) return;
            switch (clickedView.getId()) {
                case R.id.root: {
                    if (displayType == 0) {
                        // A book already in a plan or in selectedIds sends the user to the learn
                        // tab instead of creating a second plan.
                        if (isBookInUse(wordBook)) { // 去学习
                            ActivityLauncher.openTabMain(getContext(), "tag_learn");
                        } else {// 选书
                            Set<String> selectedIds = viewModel.selectedIds;
                            // With nothing selected yet, the plan opens directly. Otherwise a
                            // confirm dialog asks whether to replace the book currently being
                            // learned.
                            if (selectedIds == null || selectedIds.isEmpty()) {
                                PlanManager.openBookPlan(((BaseActivity) getActivity()), wordBook, reloadCallback);
                            } else {
                                new SelectDialog.Builder().setContent("将在学词书更换为《" + wordBook.getBookName() + "》")
                                        .setContentTextLayoutCenter(true)
                                        .setOnPositive(() -> {
                                            openBookPlan(wordBook);
                                        }).create().show(getChildFragmentManager());
                            }
                        }

                    } else if (displayType == 8) {
                        TrackingHelper.trackEvent("lifestorage_resource_bookclick", "resource", wordBook.getId());
                        ActivityLauncher.openAddMasterWord(getActivity(), WordBookOverview.toBookInfo(wordBook));
                    } else if (displayType == 9) {
                        postSelectBook(wordBook);
                    } else if (displayType == 11) {
                        viewModel.startBook(getBaseActivity(), wordBook);
                    }
                    break;
                }

                case R.id.icon: {
                    if (displayType == 0 || displayType == 11) {
                        // 打开词库详情页
                        ActivityLauncher.openWordBookDetail(getActivity(), WordBookOverview.toBookInfo(wordBook), false);
                    } else if (displayType == 8) {
                        TrackingHelper.trackEvent("lifestorage_resource_bookclick", "resource", wordBook.getId());
                        ActivityLauncher.openAddMasterWord(getActivity(), WordBookOverview.toBookInfo(wordBook));
                    } else if (displayType == 9) {
                        postSelectBook(wordBook);
                    }
                    break;
                }

                // Sends the same bookId event as the unpaid btn_check path in the item click
                // listener, then starts the speed-brush choice.
                case R.id.btn_check: {
                    // 告诉数据后台
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("bookId", wordBook.getId());
                    TrackingHelper.uploadEventWithParams("speed_choosebook_click", params);
                    chooseSpeedBook(wordBook);
                    break;
                }
                default:
                    break;
            }
        }

        // Used by the dialog's positive action to open the plan with this fragment's activity and
        // reloadCallback.
        private void openBookPlan(WordBookOverview wordBook) {
            PlanManager.openBookPlan(((BaseActivity) getActivity()), wordBook, reloadCallback);
        }
    };


    /**
     * Posts a PageState marked as a back move to page 1 from page 2. Whatever subscribes to
     * PageState on the bus performs the page switch.
     */
    public final void postBookListEvent() {
        PageState pageState = new PageState();
        pageState.setBack(true);
        pageState.setPage(1);
        pageState.setFromPage(2);
        RxBus.getDefault().post(pageState);
    }

    /**
     * Display type 9 consumes the back press by returning true and turns it into the PageState
     * back event. Every other type uses the default handling.
     */
    @Override
    public boolean onBackPressed() {
        if (displayType == 9) {
            postBookListEvent();
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    /**
     * Removes purchaseListener from the PaymentManager singleton, so a later payment cannot replay
     * a click on a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PaymentManager.getInstance().clearPurchaseListener(purchaseListener);
    }

    /**
     * The hidden state and the pause/resume callbacks together control banner auto-play, so it
     * advances only while the fragment is visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setBannerPaused(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        setBannerPaused(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        setBannerPaused(false);
    }

    /**
     * Returns early when initBanner never created the banner, as with display type 9.
     */
    public final void setBannerPaused(boolean pause) {
        if (bannerLayout == null) return;
        if (pause) {
            bannerLayout.pause();
        } else {
            bannerLayout.resume();
        }
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_recycler_word_book_menu_2;
    }

    /**
     * 页面来源
     */
    public final String getSourceTag() {
        // The tag is passed to PurchaseDialog as the source. Types 10 and 11 fall through to the
        // default "choosebook", the same as type 0.
        String source = "choosebook";
        if (displayType == 0) {
            source = "choosebook";
        } else if (displayType == 8) {
            source = "lifestorage_familiar";
        } else if (displayType == 9) {
            source = "new_user_lead";
        }
        return source;
    }

    /**
     * Builds the book list in a Callable run through RxSchedulers.ioToMain and bound to the
     * fragment lifecycle with AutoDispose. reloadCallback and the PlanFlags and HintBean bus
     * handlers call it again. The result-LiveData observer at the end is attached only on the
     * first call.
     */
    @Override
    public void initData() {
        super.initData();
        Single.fromCallable(new Callable<List<WordBookOverview>>() {
                    @Override
                    public List<WordBookOverview> call() throws Exception {
                        // Types 9, 10 and every other type run the same lookup. Only type 10 adds
                        // speed-brush progress afterwards.
                        if (displayType == 9) {
                            // When menu2 equals "全部", every id under menu1 is used; otherwise only
                            // the ids for the menu1/menu2 pair. menu2 must be non-null here.
                            // Otherwise the Callable throws and the error consumer runs.
                            if (menu2.equals("全部")) {
                                List<Integer> ids = kotlinViewModel.getMenu1BookIdsOrEmpty(menu1);
                                List<WordBookOverview> wordBooks = WordBookRepository2.getWordBooksByIdList(kotlinViewModel.convert(ids));
                                // The repository result is reordered to follow the id list, so
                                // books appear in the menu's order rather than the order the
                                // repository returned.
                                wordBooks = kotlinViewModel.sortWordBookByIds(wordBooks, kotlinViewModel.convert(ids));
                                return wordBooks;
                            } else {
                                List<Integer> ids = kotlinViewModel.getMenu2BookIdsOrEmpty(menu1, menu2);
                                List<String> stringIds = kotlinViewModel.convert(ids);
                                List<WordBookOverview> wordBooks = WordBookRepository2.getWordBooksByIdList(stringIds);
                                wordBooks = kotlinViewModel.sortWordBookByIds(wordBooks, stringIds);
                                return wordBooks;
                            }
                        } else if (displayType == 10) {
                            List<WordBookOverview> wordBooks;
                            if (menu2.equals("全部")) {
                                List<Integer> ids = kotlinViewModel.getMenu1BookIdsOrEmpty(menu1);
                                wordBooks = WordBookRepository2.getWordBooksByIdList(kotlinViewModel.convert(ids));
                                wordBooks = kotlinViewModel.sortWordBookByIds(wordBooks, kotlinViewModel.convert(ids));
                            } else {
                                List<Integer> ids = kotlinViewModel.getMenu2BookIdsOrEmpty(menu1, menu2);
                                List<String> stringIds = kotlinViewModel.convert(ids);
                                wordBooks = WordBookRepository2.getWordBooksByIdList(stringIds);
                                wordBooks = kotlinViewModel.sortWordBookByIds(wordBooks, stringIds);
                            }

                            ApiResponse<SyncBrushResponseList> responseList = null;
                            try {
                                // A failure fetching speed-brush progress is only logged. The
                                // books still show, just without merged progress counts.
                                responseList = BrushWordManager.BrushWordManagerHolder.getInstance().getSpeedBrushList2();
                            } catch (Exception e) {
                                Log.e("TAG", "call: getSpeedBrushList error", e);
                            }

                            LogUtil.debug("responseList： " + responseList);
                            if (responseList != null && responseList.isStatusOK() && responseList.getData() != null) {
                                List<SyncBrushItem> items = responseList.getData().getItems();
                                if (items != null && !items.isEmpty()) {
                                    // For each progress item, the loop looks for the book whose id
                                    // equals the item's listId as text. For example, listId 42
                                    // matches book id "42", and the inner loop stops at the first
                                    // match.
                                    for (SyncBrushItem item : items) {
                                        for (WordBookOverview book : wordBooks) {
                                            if (book.getId().equals(item.getListId() + "")) {
                                                // A null learned count becomes -1. chooseSpeedBook
                                                // still treats that as startable, because its check
                                                // is brushCompleCnt >= -1.
                                                book.brushCompleCnt = item.getLearnedWordCount() == null ? -1 : item.getLearnedWordCount();
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            return wordBooks;
                        } else {
                            if (menu2.equals("全部")) {
                                List<Integer> ids = kotlinViewModel.getMenu1BookIdsOrEmpty(menu1);
                                List<WordBookOverview> wordBooks = WordBookRepository2.getWordBooksByIdList(kotlinViewModel.convert(ids));
                                wordBooks = kotlinViewModel.sortWordBookByIds(wordBooks, kotlinViewModel.convert(ids));
                                return wordBooks;
                            } else {
                                List<Integer> ids = kotlinViewModel.getMenu2BookIdsOrEmpty(menu1, menu2);
                                List<String> stringIds = kotlinViewModel.convert(ids);
                                List<WordBookOverview> wordBooks = WordBookRepository2.getWordBooksByIdList(stringIds);
                                wordBooks = kotlinViewModel.sortWordBookByIds(wordBooks, stringIds);
                                return wordBooks;
                            }
                        }
                    }
                }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<List<WordBookOverview>>() {
                    @Override
                    public void accept(List<WordBookOverview> wordBooks) throws Exception {
                        // The list is cleared and refilled in place because the click handlers and
                        // the banner observer read this same books field.
                        books.clear();
                        books.addAll(wordBooks);
                        refreshBooks();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.debug("initData load books error: " + throwable);
                        // The empty state shows only if nothing was listed before. On a failed
                        // reload, the current list stays on screen and only a retry toast appears.
                        if (CollectionUtils.isEmpty(books)) {
                            mStatusView.showEmpty();
                        }
                        ToastHelper.showNetworkErrorRetry();
                    }
                });

        // Repeated initData calls would otherwise stack observers on the same LiveData. The
        // observer is bound to this fragment's lifecycle through observe(this, ...).
        if (speedBrushViewModel.getUpdateRspDataLiveData().hasObservers()) return;
        speedBrushViewModel.getUpdateRspDataLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LogUtil.debug("getUpdateRspDataLiveData result: " + aBoolean);
                hiddenLoadingDialog();
                // true means the plan switch or reset worked. A BrushPlanUpdateEvent is posted, the
                // speed brush list opens, and the host activity closes. false only shows a retry
                // toast. Both cases close the loading dialog that chooseSpeedBook or
                // resetBrushWordPlan opened.
                if (aBoolean) {
                    RxBus.getDefault().post(new BrushPlanUpdateEvent());
                    ActivityLauncher.openSpeedBrushList(getBaseActivity());
                    getBaseActivity().finish();
                } else {
                    ToastHelper.showNetworkErrorRetry();
                }
            }
        });
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The two book view models are shared with the activity's other fragments.
        // speedBrushViewModel belongs to this fragment alone.
        this.viewModel = ViewModelProviders.of(getActivity()).get(DalviRixBookViewModel.class);
        this.kotlinViewModel = ViewModelProviders.of(getActivity()).get(DalviRixBookViewModelKt.class);
        this.speedBrushViewModel = ViewModelProviders.of(this).get(SpeedBrushWordEntranceViewModel.class);

        // Without arguments, displayType stays 0 and menu1 and menu2 stay null, which the
        // menu2.equals calls in initData depend on.
        if (getArguments() != null) {
            this.displayType = getArguments().getInt(KEY_DISPLAY_TYPE, 0);
            this.menu1 = getArguments().getString(KEY_MENU1);
            this.menu2 = getArguments().getString(KEY_MENU2);
        }

        mStatusView.setEmptyString("暂无计划");

        // Every VIP info emission redraws the rows, so they follow the user's current rights. The
        // null check covers an emission that arrives before the adapter is created a few lines
        // below.
        UserRightProvider.getInstance().getVipInfoObservable()
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<UserRightInfo>() {
                    @Override
                    public void accept(UserRightInfo userRightInfo) throws Exception {
                        if (adapter != null) {
                            adapter.notifyDataSetChangedWrapper();
                        }
                    }
                });
        // The RecyclerView gets the adapter's header-and-footer wrapper, so showBanner can insert
        // the banner as a header later.
        adapter = new DalviRixBookAdapter2(mRecycler, displayType);
        adapter.setViewModel(viewModel);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecycler.setAdapter(adapter.getHeaderAndFooterAdapter());
        initBanner();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, final int position) {
                // clickedView and clickedBook are stored before the dispatch so purchaseListener
                // can replay this exact tap. adapter.getItem and books.get are used
                // interchangeably, which relies on refreshBooks having passed books to the
                // adapter.
                WordBookOverview wordBook = adapter.getItem(position);
                clickedView = childView;
                clickedBook = wordBook;
                switch (childView.getId()) {
                    case R.id.btn_check: { // 速刷选书
                        // A charged value of 1 without a book right opens the purchase dialog.
                        // After a successful purchase, purchaseListener's btn_check branch runs
                        // chooseSpeedBook.
                        if (wordBook.getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(wordBook.getId())) {
                            purchaseDialog = PurchaseDialog.showVipDialog(books.get(position).buildSalesUrl(),
                                    getSourceTag(), books.get(position).getId(), getChildFragmentManager());
                            PaymentManager.getInstance().setPurchaseListener(purchaseListener);
                        } else {
                            // 告诉数据后台
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("bookId", wordBook.getId());
                            TrackingHelper.uploadEventWithParams("speed_choosebook_click", params);
                            chooseSpeedBook(adapter.getItem(position));
                        }
                        break;
                    }
                    case R.id.root: { // 选定词库的内容

                        // A tap inside ClickThrottle's interval is dropped, so a quick second tap
                        // cannot open a second dialog or screen.
                        if (ClickThrottle.isWithinInterval()) return;
                        if (displayType == 8) {
                            if (books.get(position).getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(books.get(position).getId())) {
                                // 购买弹窗
                                purchaseDialog = PurchaseDialog.showVipDialog(books.get(position).buildSalesUrl(),
                                        getSourceTag(), books.get(position).getId(), getChildFragmentManager());
                                PaymentManager.getInstance().setPurchaseListener(purchaseListener);
                            } else {
                                TrackingHelper.trackEvent("lifestorage_resource_bookclick", "resource", wordBook.getId());
                                ActivityLauncher.openAddMasterWord(getActivity(), WordBookOverview.toBookInfo(wordBook));
                            }
                        } else if (displayType == 9) {
                            if (books.get(position).getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(books.get(position).getId())) {
                                // For a paid book, IdentityIntercept may consume the tap first.
                                // The return then skips both the purchase dialog and the tracking
                                // upload below.
                                if (IdentityIntercept.INSTANCE.interceptIfNeeded(getContext())) {
                                    return;
                                } else {
                                    // 购买弹窗
                                    purchaseDialog = PurchaseDialog.showVipDialog(books.get(position).buildSalesUrl(),
                                            getSourceTag(), books.get(position).getId(), getChildFragmentManager());
                                    PaymentManager.getInstance().setPurchaseListener(purchaseListener);
                                }
                            } else {
                                postSelectBook(adapter.getItem(position));
                            }
                            // The tracking upload runs whether the purchase dialog opened or the
                            // book was selected. The identity field is added only when the view
                            // model holds a bookCallback.
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("bookid", adapter.getItem(position).getId());
                            if (viewModel != null && viewModel.bookCallback != null) {
                                hashMap.put("identity", viewModel.bookCallback.getId());
                            }
                            hashMap.put("page", "allBook");
                            TrackingHelper.uploadEventWithParams("afterLogging_book_click", hashMap);
                        } else if (displayType == 0) {
                            // Display type 0 checks in this order: the purchase gate, then the
                            // in-use gate with a toast, then opening the plan directly or after a
                            // confirm dialog.
                            if (books.get(position).getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(books.get(position).getId())) {
                                // 购买弹窗
                                purchaseDialog = PurchaseDialog.showVipDialog(books.get(position).buildSalesUrl(),
                                        getSourceTag(), books.get(position).getId(), getChildFragmentManager());
                                PaymentManager.getInstance().setPurchaseListener(purchaseListener);
                                break;
                            }
                            if (isBookInUse(books.get(position))) { // 使用中就不更新了
                                ToastHelper.showSafely("请选择其他未在学习的词书");
                                break;
                            }
                            // A non-empty selectedIds means a book is already being learned, so
                            // choosing another one first asks for confirmation.
                            Set<String> selectedIds = viewModel.selectedIds;
                            if (selectedIds == null || selectedIds.isEmpty()) {
                                PlanManager.openBookPlan(((BaseActivity) getActivity()), books.get(position), reloadCallback);
                            } else {
                                new SelectDialog.Builder()
                                        .setContent("将在学词书更换为《" + books.get(position).getBookName() + "》")
                                        .setContentTextLayoutCenter(true)
                                        .setOnPositive(() -> {
                                            openBookPlan(position);
                                        }).create().show(getChildFragmentManager());
                            }
                        } else if (displayType == 11) {
                            openBook(wordBook);
                        }
                        break;
                    }
                    // Here the paid check runs before any display-type branch, so a paid book
                    // without a right is blocked for every type, unlike the root branch.
                    case R.id.icon: { // 点的封面
                        if (ClickThrottle.isWithinInterval()) return;
                        if (books.get(position).getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(books.get(position).getId())) {
                            // 购买弹窗
                            purchaseDialog = PurchaseDialog.showVipDialog(books.get(position).buildSalesUrl(),
                                    getSourceTag(), books.get(position).getId(), getChildFragmentManager());
                            PaymentManager.getInstance().setPurchaseListener(purchaseListener);
                            return;
                        }
                        if (displayType == 0) {
                            // 打开词库详情页
                            ActivityLauncher.openWordBookDetail(getActivity(), WordBookOverview.toBookInfo(adapter.getItem(position)), false);
                        } else if (displayType == 8) {
                            TrackingHelper.trackEvent("lifestorage_resource_bookclick", "resource", wordBook.getId());
                            ActivityLauncher.openAddMasterWord(getActivity(), WordBookOverview.toBookInfo(wordBook));
                        } else if (displayType == 9) {
                            postSelectBook(adapter.getItem(position));
                        } else if (displayType == 11) {
                            openBook(wordBook);
                        }
                        break;
                    }
                    // The action icon acts only when the book has an mBookAction with urlType 1.
                    // That opens the URL through openUrl and uploads a buy-book event, and other
                    // url types do nothing.
                    case R.id.iv_acton: {
                        if (books != null && books.size() > position) {
                            WordBookOverview wordBookOverview = adapter.getData().get(position);
                            BookBanner bookBanner = wordBookOverview.mBookAction;
                            if (bookBanner != null) {
                                if (bookBanner.getUrlType() == 1) {
                                    openUrl(bookBanner.getUrl());
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("bookid", books.get(position).getId());
                                    TrackingHelper.uploadEventWithParams("choosebook_buybook_click", params);
                                }
                            }
                        }
                        break;
                    }

                    // Opens the stop/delete popup for the book's plan. showMoreMenu returns at
                    // once when the book has no plan.
                    case R.id.iv_more: { // 更多按钮
                        StudyPlan plan = books.get(position).mPlan;
                        showMoreMenu(childView, plan);
                        break;
                    }
                    default:
                        break;
                }
            }

            private void openBookPlan(int position) {
                PlanManager.openBookPlan(((BaseActivity) getActivity()), books.get(position), reloadCallback);
            }
        });
    }

    /**
     * A book is in use when its plan has status 3 or is_current 1, or when its id is in
     * viewModel.selectedIds. For example, a plan with status 2 and is_current 0, whose book id "7"
     * is in selectedIds, still counts as in use.
     */
    public final boolean isBookInUse(@NonNull WordBookOverview book) {
        if (book == null) return false;
        if (book.mPlan != null && (book.mPlan.getStatus() == 3 || book.mPlan.getIs_current() == 1)) {
            return true;
        }
        if (viewModel != null) {
            return viewModel.selectedIds.contains(book.getId());
        }
        return false;
    }

    /**
     * Used by display type 11. A paid book without a right gets the purchase dialog; otherwise the
     * view model starts the book with the host activity.
     */
    public final void openBook(WordBookOverview wordBook) {
        if (wordBook.getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(wordBook.getId())) {
            purchaseDialog = PurchaseDialog.showVipDialog(wordBook.buildSalesUrl(), getSourceTag(), wordBook.getId(),
                    getChildFragmentManager());
            PaymentManager.getInstance().setPurchaseListener(purchaseListener);
        } else {
            viewModel.startBook(getBaseActivity(), wordBook);
        }
    }

    /**
     * Builds a popup holding the single item from buildPlanMenu and anchors it on the tapped view.
     */
    public final void showMoreMenu(View view, StudyPlan plan) {
        if (plan == null) return;
        CommonPopupWindow windowManager = new CommonPopupWindow();
        windowManager.showMenuOfType(view, buildPlanMenu(plan), false, 1);
    }

    /**
     * Status 3 gets a stop item that leads to stopPlan. Every other status gets a delete item that
     * leads to deletePlan.
     */
    public final List<MenuItem> buildPlanMenu(StudyPlan plan) {

        List<MenuItem> items = new ArrayList<>();
        MenuItem item;
        if (plan.getStatus() == 3) {
            item = new MenuItem(R.drawable.plan_modify_stop,
                    "停止计划", 12, R.color.color_text_title_main,
                    (v) -> showStopPlanDialog(plan, v));
        } else {
            item = new MenuItem(R.drawable.plan_modify_delete,
                    "删除计划", 12, R.color.color_text_title_main,
                    (v) -> showDeletePlanDialog(plan, v));
        }
        items.add(item);
        return items;
    }

    private void showStopPlanDialog(StudyPlan plan, View view) {
        new SelectDialog.Builder()
                .setTitle("确定停止吗？")
                .setContent("停止计划后将重新安排今日学习计划")
                .setOnPositive(() -> {
                    stopPlan(plan);
                }).create().show(getChildFragmentManager());

        // The event uploads when the dialog is shown, whether or not the user then confirms.
        TrackingHelper.uploadEvent3("plan_studing_end_plan_click");
    }

    private void showDeletePlanDialog(StudyPlan plan, View view) {
        new SelectDialog.Builder()
                .setTitle("确认移除吗？")
                .setContent("移除计划后将清空该词书学习数据")
                .setOnPositive(() -> {
                    deletePlan(plan);
                }).create().show(getChildFragmentManager());

        // As with the stop dialog, this event uploads when the dialog opens, not when the deletion
        // is confirmed.
        TrackingHelper.uploadEvent3("plan_history_delete_click");
    }

    /**
     * Splits on brushCompleCnt against the word count. With 500 words, a count of 500 asks to
     * reset, a count of 120 or -1 switches the plan, and -2 shows a network retry toast. Switch
     * and reset results reach the LiveData observer in initData, which hides the loading dialog.
     */
    public final void chooseSpeedBook(WordBookOverview item) {
        if (item == null) return;
        LogUtil.debug("item: " + item);

        if (item.brushCompleCnt >= item.getWordCount()) { // 一轮完成
            new SelectDialog.Builder()
                    .setTitleRes(R.string.reset_brush_word)
                    .setContent(getString(R.string.brush_rebrush_tip))
                    .setPositiveTextRes(R.string.confirm)
                    .setNegativeTextRes(R.string.cancel)
                    .setOnPositive(() -> resetBrushWordPlan(item))
                    .setOnNegative(DalviRixBookMenu2ChildFragment::doNothing)
                    .create()
                    .show(getChildFragmentManager());
        } else if (item.brushCompleCnt >= -1) {
            // The id must be numeric to become a long, so "1024" becomes 1024L. A non-numeric id
            // shows a toast containing that id, and no loading dialog opens.
            if (NumberFormatUtils.isNumeric(item.getId())) {
                long bookId = Long.parseLong(item.getId());
                showLoadingDialog();
                speedBrushViewModel.switchBrushWordPlan(bookId, 0);
            } else {
                LogUtil.debug("item id: " + item.getId());
                ToastHelper.showSafely("书籍ID有误, 请稍后再试" + item.getId());
            }
        } else {
            ToastHelper.showNetworkErrorRetry();
        }
    }

    /**
     * Handler for the negative button, which only lets the dialog close.
     */
    private static void doNothing() {
    }


    /**
     * Uses the same numeric-id rule as chooseSpeedBook. The loading dialog opened here closes when
     * the update LiveData reports a result.
     */
    private void resetBrushWordPlan(WordBookOverview item) {
        if (NumberFormatUtils.isNumeric(item.getId())) {
            long bookId = Long.parseLong(item.getId());
            showLoadingDialog();
            speedBrushViewModel.resetBrushWordPlan(bookId, 0, null);
        } else {
            LogUtil.debug("item id: " + item.getId());
            ToastHelper.showSafely("书籍ID有误, 请稍后再试" + item.getId());
        }
    }

    /**
     * These bus events arrive on the main thread and rerun initData. That replaces books with the
     * menu's list, even if loadPlans had just filled it with plan books.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlanStopEvent(PlanFlags planFlags) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReload(HintBean hintBean) {
        initData();
    }

    /**
     * Every PlanManager callback hides the loading dialog. Both onSynced and onSuccess reload
     * plans, but only onSuccess updates selectedIds and posts an event.
     */
    public final void stopPlan(StudyPlan plan) {
        showLoadingDialog();
        PlanManager.pausePlan2(getContext(), plan, new PlanManager.PlanActionListener() {
            @Override
            public void onSynced() {
                hiddenLoadingDialog();
                loadPlans(plan);
            }

            @Override
            public void onSuccess() {
                hiddenLoadingDialog();
                loadPlans(plan);
                // Removes the plan's belong_id from selectedIds, so isBookInUse stops counting
                // that book through the selection set.
                viewModel.selectedIds.remove(plan.getBelong_id());
                // PlanFlags goes out on the bus so subscribers such as onPlanStopEvent can
                // refresh.
                RxBus.getDefault().post(new PlanFlags(true, false));
            }

            @Override
            public void onError() {
                hiddenLoadingDialog();
            }
        });
    }

    /**
     * Unlike stopPlan, a successful delete neither changes selectedIds nor posts a PlanFlags
     * event.
     */
    public final void deletePlan(StudyPlan plan) {
        showLoadingDialog();
        PlanManager.deletePlan2(getContext(), plan, new PlanManager.PlanActionListener() {
            @Override
            public void onSynced() {
                hiddenLoadingDialog();
                loadPlans(plan);
            }

            @Override
            public void onSuccess() {
                hiddenLoadingDialog();
                loadPlans(plan);
            }

            @Override
            public void onError() {
                hiddenLoadingDialog();
            }
        });
    }

    // 加载本地计划
    public void loadPlans(StudyPlan newPlan) {
        // Opens its own loading dialog, which both the success and error consumers hide.
        showLoadingDialog();
        PlanRepository.getInstance().getPlans(1, 4)
                .map(new Function<List<? extends StudyPlan>, List<WordBookOverview>>() {
                    @Override
                    public List<WordBookOverview> apply(@NonNull List<? extends StudyPlan> plans) throws Exception {
                        planBooks.clear();
                        sortPlans(plans);
                        return planBooks;
                    }
                }).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(this)).subscribe(new Consumer<List<WordBookOverview>>() {
            @Override
            public void accept(List<WordBookOverview> plans) throws Exception {
                hiddenLoadingDialog();
                // On success, the result replaces books, its size goes out as a MineCountEvent for
                // other subscribers, and the empty state shows when there are no entries.
                if (plans != null) {
                    books.clear();
                    books.addAll(plans);
                    MineCountEvent mineCountEvent = new MineCountEvent();
                    mineCountEvent.setCount(plans.size());
                    RxBus.getDefault().post(mineCountEvent);
                    if (CollectionUtils.isEmpty(plans)) {
                        mStatusView.showEmpty();
                    }
                    refreshBooks();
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


    /**
     * Sorts the list in place by StudyPlan's natural ordering. A null or empty list returns early.
     */
    public void sortPlans(List<? extends StudyPlan> plans) {
        if (plans == null || plans.isEmpty()) return;
        Collections.sort(plans);
    }


    /**
     * Posts a PageState carrying the chosen book, moving to page 3 from page 2. The PageState
     * subscriber performs the step.
     */
    public final void postSelectBook(WordBookOverview wordBook) {
        PageState pageState = new PageState();
        pageState.setWordBook(wordBook);
        pageState.setPage(3);
        pageState.setFromPage(2);
        RxBus.getDefault().post(pageState);
    }


    /**
     * Pushes books to the adapter and shows the empty state when the list is empty. Only the first
     * call registers the banner observer.
     */
    public void refreshBooks() {
        adapter.setData(books);
        adapter.notifyDataSetChanged();
        if (CollectionUtils.isEmpty(books)) {
            mStatusView.showEmpty();
        }
        if (bannerObserver == null) {
            bannerObserver = new Observer<Map<Integer, ArrayList<BannerItem>>>() {
                @Override
                public void onChanged(Map<Integer, ArrayList<BannerItem>> bannerItemMap) {
                    // No banner shows when the map or the book list is empty, or when menu2 is
                    // "全部".
                    if (bannerItemMap == null || bannerItemMap.isEmpty()) {
                        return;
                    }
                    if (CollectionUtils.isEmpty(books)) {
                        return;
                    }
                    // 选中全部的不展示
                    if ("全部".equals(menu2)) {
                        return;
                    }
                    WordBookOverview wordBookOverview = books.get(0);
                    if (wordBookOverview == null) {
                        return;
                    }
                    // banner匹配规则
                    ArrayList<BannerItem> bannerItems = bannerItemMap.get(wordBookOverview.getMenu2Id());

                    showBanner(bannerItems);
                }
            };
            // Registered against this fragment's lifecycle, so updates stop when the fragment is
            // destroyed.
            viewModel.groupedWords.observe(this, bannerObserver);
        }
    }

    /**
     * Returns without effect when initBanner never created the banner. An empty banner list hides
     * the banner but leaves any header that was added before.
     */
    public final void showBanner(ArrayList<BannerItem> banners) {
        if (bannerLayout == null) {
            return;
        }
        if (CollectionUtils.isEmpty(banners)) {
            bannerLayout.setVisibility(View.GONE);
            return;
        }
        // Removing the banner before adding it again keeps a single copy of the header when banner
        // data arrives more than once.
        adapter.removeHeaderView(bannerLayout);
        adapter.addHeaderView(bannerLayout);
        bannerLayout.setVisibility(View.VISIBLE);
        List<String> urls = new ArrayList<>();
        // Image URLs follow the banner list's order, so a click's position indexes the same
        // banners list to find the target url.
        for (int i = 0; i < banners.size(); i++) {
            urls.add(banners.get(i).getImg());
        }
        bannerLayout.setBannerStyle(1);
        BannerImageLoader bannerImageLoader = new BannerImageLoader();
        bannerLayout.setImageLoader(bannerImageLoader);
        bannerLayout.setImages(urls);
        bannerLayout.setLeftMargin(ScreenUtils2.dp2px(20.0F));
        bannerLayout.setRightMargin(ScreenUtils2.dp2px(20.0F));
        bannerLayout.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // banner 活动
                String url = banners.get(position).getUrl();
                // A non-empty url goes to UpgradeDispatcher with show_title false, and any
                // exception while parsing or dispatching is swallowed. An empty url only shows a
                // toast.
                if (!TextUtils.isEmpty(url)) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("show_title", false);
                        UpgradeDispatcher upgradeDispatcher = new UpgradeDispatcher();
                        upgradeDispatcher.setContext(bannerLayout.getContext()).setUri(Uri.parse(url)).setExtras(bundle).execute();
                    } catch (Exception e) {
                    }
                } else {
                    ToastHelper.showSafely("内容准备中，请稍后再试");
                }
            }
        });
        bannerLayout.start();
    }

    /**
     * Static, so it takes its context from EnvironmentManager rather than the fragment. An empty
     * url is ignored, and a failure to start the view intent is only printed.
     */
    public static void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            ActivityLauncher.startActivityChecked(EnvironmentManager.getInstance().getContext(), intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
