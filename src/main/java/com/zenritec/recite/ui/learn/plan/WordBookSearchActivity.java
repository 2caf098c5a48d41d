/*
 * Runs a keyword search over word books and turns a tapped result into the next step, depending on
 * the "display_type" intent extra. Each non-empty text change calls searchBooks, which queries the
 * repository on an IO thread, attaches plan data (type 0) or speed-brush progress (type 10), sorts
 * the rows and hands them to the main thread. The result goes into books and the adapter, and
 * click handlers read both by position. Charged books the user has no right to open a purchase
 * dialog and register purchaseCallback. After payment succeeds, that callback replays the click
 * recorded in selectedPosition and clickedView. Speed-brush choices go through the view model, and
 * initData observes its outcome.
 */
package com.zenritec.recite.ui.learn.plan;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pwrd.baseadapter.OnItemChildClickListener;

import app.payment.PaySuccessListener;
import app.payment.PaymentManager;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.PlanRepository;
import com.zenritec.recite.ui.brushword.SpeedBrushWordEntranceViewModel;
import com.zenritec.recite.ui.brushword.BrushWordManager;
import com.zenritec.recite.ui.learn.adapter.DalviRixBookCommonAdapter;
import com.zenritec.recite.ui.vip.PurchaseDialog;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.NumberFormatUtils;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.recite.model.UserRightInfo;
import app.recite.model.SyncBrushItem;
import app.recite.model.SyncBrushResponseList;

import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;

import app.base2.ApiResponse;
import app.navigation.ActivityLauncher;
import app.plan.StudyPlan;
import app.analytics.TrackingHelper;
import app.storage.DisposingObserver;
import answer.data.WordBookHolder;
import planevent.BrushPlanUpdateEvent;

import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import throttle.ClickThrottle;

public class WordBookSearchActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(R.id.et_search_wordbook)
    public EditText mSearchEditView;
    @BindView(R.id.iv_clear)
    public ImageView mClearIv;
    @BindView(R.id.search_result_list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;
    /**
     * Rows currently shown, in the same order as the adapter. Click handlers mix
     * books.get(position) and adapter.getItem(position), so both must describe the same row.
     */
    public List<WordBookOverview> books = new ArrayList<>();
    /**
     * Read once in initView from the "display_type" extra, default 0. The code branches on 0
     * (study plan choice), 8 (add master words), 9 (pick and return a book) and 10 (speed-brush
     * progress in search results).
     */
    public int displayType;
    public DalviRixBookCommonAdapter adapter;
    /**
     * Position and child view of the last item click. purchaseCallback reads these after a payment
     * to repeat the action the user asked for, so a new click before the payment finishes changes
     * which book it acts on.
     */
    public int selectedPosition;
    /**
     * Ids of books whose plan reported isDoing. It is filled on the IO thread during the first
     * type-0 search and read by isBookInLearning and the click handlers.
     */
    public Set<String> planBookIds = new HashSet<>();
    /**
     * Subscription of the latest search. searchBooks disposes it before starting another, so an
     * older, slower query cannot overwrite newer results.
     */
    public Disposable searchDisposable;
    /**
     * Every non-empty raw keyword typed, joined by commas. For example, typing "c" then "ce" gives
     * "c,ce". It is sent once by reportSearch.
     */
    public StringBuilder queryHistory = new StringBuilder();
    public SpeedBrushWordEntranceViewModel viewModel;
    /**
     * Plans loaded lazily on the first type-0 search and reused by later searches. They stay null
     * for other display types, whose searches never read them.
     */
    public List<? extends StudyPlan> plans;
    public View clickedView;
    /**
     * Registered with PaymentManager every time a purchase dialog is shown, and cleared in
     * onDestroy. On success it dispatches on clickedView's id much like the item click listener,
     * but only once the book's right is confirmed.
     */
    public PaySuccessListener purchaseCallback = new PaySuccessListener() {
        @Override
        public void onSuccess() {
            if (clickedView == null) {
                return;
            }
            // The book is taken from the adapter at the position saved by the last item click, not
            // from books.
            WordBookOverview book = adapter.getItem(selectedPosition);
            //是否具有词书权益
            boolean hasWordRight = UserRightProvider.getInstance().hasWordBookRight(book.getId());
            // A successful payment for some other product leaves this book locked, so nothing
            // happens.
            if (!hasWordRight) {
                //没有词书权益不继续操作
                return;
            }
            int viewId = clickedView.getId();
            switch (viewId) {
                case R.id.root:
                    if (displayType == 0) {
                        //不能打开权益时，弹窗
                        if (book.getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(book.getId())) {
                            String saleUrl = book.buildSalesUrl();
                            PurchaseDialog.showVipDialog(saleUrl, getSourceTag(), book.getId(), getSupportFragmentManager());
                            //设置购买回调
                            PaymentManager.getInstance().setPurchaseListener(purchaseCallback);
                            return;
                        }
                        //是否是已经加入学习列表的词书
                        if (isBookInLearning(book)) {
                            // A book already in learning opens the learn tab here, while the
                            // direct click shows a toast instead.
                            ActivityLauncher.openTabMain(WordBookSearchActivity.this, "tag_learn");
                        } else {
                            // A non-empty planBookIds means a plan is already running, so the user
                            // must confirm replacing the current book before a new plan starts.
                            if (planBookIds != null && !planBookIds.isEmpty()) {
                                new SelectDialog.Builder()
                                        .setContent("将在学词书更换为《" + book.getBookName() + "》")
                                        .setContentTextLayoutCenter(true)
                                        .setOnPositive(() -> startBookPlan(book))
                                        .create()
                                        .show(getSupportFragmentManager());
                            } else {
                                PlanManager.openBookPlan(WordBookSearchActivity.this, book, defaultCallback);
                            }
                        }
                    } else if (displayType == 8) {
                        if (book.getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(book.getId())) {
                            String saleUrl = book.buildSalesUrl();
                            PurchaseDialog.showVipDialog(saleUrl, getSourceTag(), book.getId(), getSupportFragmentManager());
                            //设置购买回调
                            PaymentManager.getInstance().setPurchaseListener(purchaseCallback);
                            return;
                        }
                        TrackingHelper.trackEvent("lifestorage_resource_bookclick", "resource", book.getId());
                        ActivityLauncher.openAddMasterWord(WordBookSearchActivity.this, WordBookOverview.toBookInfo(book));
                    } else if (displayType == 9) {
                        //不能打开权益时，弹窗
                        if (book.getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(book.getId())) {
                            String saleUrl = book.buildSalesUrl();
                            PurchaseDialog.showVipDialog(saleUrl, getSourceTag(), book.getId(), getSupportFragmentManager());
                            //设置购买回调
                            PaymentManager.getInstance().setPurchaseListener(purchaseCallback);
                            return;
                        }
                        selectBookAndFinish(book);
                    }

                    break;
                // After purchase the btn_check path skips the tracking event and goes straight to
                // chooseBook.
                case R.id.btn_check:
                    chooseBook(book);
                    break;
                case R.id.icon:
                    //词书详情入口
                    if (book.getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(book.getId())) {
                        String saleUrl = book.buildSalesUrl();
                        PurchaseDialog.showVipDialog(saleUrl, getSourceTag(), book.getId(), getSupportFragmentManager());
                        //设置购买回调
                        PaymentManager.getInstance().setPurchaseListener(purchaseCallback);
                        return;
                    }
                    // Rights are checked again, so without the right the detail, add-word and
                    // select actions are skipped.
                    if (UserRightProvider.getInstance().hasWordBookRight(book.getId())) {
                        if (displayType == 0) {
                            ActivityLauncher.openWordBookDetail(WordBookSearchActivity.this, WordBookOverview.toBookInfo(book), Boolean.FALSE);
                        } else if (displayType == 8) {
                            TrackingHelper.trackEvent("lifestorage_resource_bookclick", "resource", book.getId());
                            ActivityLauncher.openAddMasterWord(WordBookSearchActivity.this, WordBookOverview.toBookInfo(book));
                        } else if (displayType == 9) {
                            selectBookAndFinish(book);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        private void startBookPlan(WordBookOverview book) {
            PlanManager.openBookPlan(WordBookSearchActivity.this, book, defaultCallback);
        }
    };
    /**
     * Passed to every PlanManager.openBookPlan call. Its retry does nothing.
     */
    public PlanManager.RetryCallback defaultCallback = new PlanManager.RetryCallback() {
        @Override
        public void onRetry() {

        }
    };

    @Override
    public int getContentViewResId() {
        return R.layout.activity_word_book_search;
    }

    /**
     * Maps displayType to the analytics source: 8 gives "lifestorage_familiar", 9 gives
     * "new_user_lead", and 0 or any other value gives "choosebook".
     */
    public final String getSourceTag(){
        String tag = "choosebook";
        if (displayType != 0) {
            if (displayType == 8) {
                tag = "lifestorage_familiar";
            } else if (displayType == 9) {
                tag = "new_user_lead";
            }
        }
        return tag;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must be read before the adapter is built and before any search runs, because both depend
        // on it.
        displayType = getIntent().getIntExtra("display_type", 0);
        viewModel = ViewModelProviders.of(this).get(SpeedBrushWordEntranceViewModel.class);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The adapter receives displayType, and search mode is switched on before it is attached.
        // setSearchKey is called later from searchBooks.
        adapter = new DalviRixBookCommonAdapter(mRecyclerView, displayType);
        adapter.setSearchMode(true);
        mRecyclerView.setAdapter(adapter);

        mSearchEditView.requestFocus();
        mSearchEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    mClearIv.setVisibility(View.VISIBLE);
                } else {
                    mClearIv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text starts a search. Clearing the field keeps the previous
                // results on screen, and searchBooks also ignores text that is only whitespace.
                if (!TextUtils.isEmpty(s.toString())) {
                    searchBooks(s.toString());
                }
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View child, int position) {
                // Quick repeat taps inside the throttle interval are dropped, so dialogs and
                // screens are not opened twice.
                if (ClickThrottle.isWithinInterval()) return;
                // Saved before any branch, so a purchase dialog opened below can be followed by
                // purchaseCallback acting on this same row and view.
                selectedPosition = position;
                clickedView = child;
                int viewId = child.getId();
                switch (viewId) {
                    case R.id.root:
                        // The click is reported for every display type before rights are checked.
                        reportBookClick(books.get(position).getId());
                        if (displayType == 0) {
                            //不能打开权益时，弹窗
                            if (books.get(position).getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(books.get(position).getId())) {
                                String saleUrl = books.get(position).buildSalesUrl();
                                PurchaseDialog.showVipDialog(saleUrl, getSourceTag(), books.get(position).getId(), getSupportFragmentManager());
                                //设置购买回调
                                PaymentManager.getInstance().setPurchaseListener(purchaseCallback);
                                return;
                            }
                            //是否是已经加入学习列表的词书
                            if (isBookInLearning(books.get(position))) {
                                ToastHelper.showSafely("请选择其他未在学习的词书");
                            } else {
                                // Same rule as in purchaseCallback: with a running plan, the new
                                // plan starts only after the user confirms the dialog through
                                // chooseBookAt.
                                if (planBookIds != null && !planBookIds.isEmpty()) {
                                    new SelectDialog.Builder()
                                            .setContent("将在学词书更换为《" + books.get(position).getBookName() + "》")
                                            .setContentTextLayoutCenter(true)
                                            .setOnPositive(() -> chooseBookAt(position))
                                            .create()
                                            .show(getSupportFragmentManager());
                                } else {
                                    PlanManager.openBookPlan(WordBookSearchActivity.this, books.get(position), defaultCallback);
                                }
                            }
                        } else if (displayType == 8) {
                            //不能打开权益时，弹窗
                            if (books.get(position).getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(books.get(position).getId())) {
                                String saleUrl = books.get(position).buildSalesUrl();
                                PurchaseDialog.showVipDialog(saleUrl, getSourceTag(), books.get(position).getId(), getSupportFragmentManager());
                                //设置购买回调
                                PaymentManager.getInstance().setPurchaseListener(purchaseCallback);
                                return;
                            }
                            // adapter.getItem(position) is used here as the same row as
                            // books.get(position) above, which relies on books keeping the
                            // adapter's order.
                            WordBookOverview book = adapter.getItem(position);
                            TrackingHelper.trackEvent("lifestorage_resource_bookclick", "resource", book.getId());
                            ActivityLauncher.openAddMasterWord(WordBookSearchActivity.this, WordBookOverview.toBookInfo(book));
                        } else if (displayType == 9) {
                            //不能打开权益时，弹窗
                            if (books.get(position).getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(books.get(position).getId())) {
                                String saleUrl = books.get(position).buildSalesUrl();
                                PurchaseDialog.showVipDialog(saleUrl, getSourceTag(), books.get(position).getId(), getSupportFragmentManager());
                                //设置购买回调
                                PaymentManager.getInstance().setPurchaseListener(purchaseCallback);
                                return;
                            }
                            selectBookAndFinish(books.get(position));
                        }

                        break;
                    case R.id.btn_check:
                        // Tracking runs only for a non-null book, but the charge check below reads
                        // book without that guard.
                        WordBookOverview book = adapter.getItem(position);
                        if (book != null) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("bookId", book.getId());
                            TrackingHelper.uploadEventWithParams("speed_choosebook_click", params);
                        }
                        // The sales URL and id come from books, while the charge check uses the
                        // adapter item. Both point at the same row.
                        if (book.getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(book.getId())) {
                            String saleUrl = books.get(position).buildSalesUrl();
                            PurchaseDialog.showVipDialog(saleUrl, getSourceTag(), books.get(position).getId(), getSupportFragmentManager());
                            //设置购买回调
                            PaymentManager.getInstance().setPurchaseListener(purchaseCallback);
                            return;
                        }
                        chooseBook(book);
                        break;
                    case R.id.icon:
                        if (books.get(position).getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(books.get(position).getId())) {
                            String saleUrl = books.get(position).buildSalesUrl();
                            PurchaseDialog.showVipDialog(saleUrl, getSourceTag(), books.get(position).getId(), getSupportFragmentManager());
                            //设置购买回调
                            PaymentManager.getInstance().setPurchaseListener(purchaseCallback);
                            return;
                        }
                        //词书详情入口
                        if (displayType == 0) {
                            ActivityLauncher.openWordBookDetail(WordBookSearchActivity.this, WordBookOverview.toBookInfo(adapter.getItem(position)), Boolean.FALSE);
                        } else if (displayType == 8) {
                            WordBookOverview book3 = adapter.getItem(position);
                            TrackingHelper.trackEvent("lifestorage_resource_bookclick", "resource", book3.getId());
                            ActivityLauncher.openAddMasterWord(WordBookSearchActivity.this, WordBookOverview.toBookInfo(book3));
                        } else if (displayType == 9) {
                            selectBookAndFinish(books.get(position));
                        }

                        break;
                }
            }

            private void chooseBookAt(int position) {
                PlanManager.openBookPlan(WordBookSearchActivity.this, books.get(position), defaultCallback);
            }
        });

        //监听 vip 变更
        UserRightProvider.getInstance().getVipInfoObservable().as(AutoDisposeUtils.bindLifecycle(this)).subscribe(new Consumer<UserRightInfo>() {
            @Override
            public void accept(UserRightInfo userRightInfo) throws Exception {
                // Every rights change rebinds all rows, so rows that depend on the user's rights
                // are redrawn without another search.
                if (adapter != null) {
                    adapter.notifyDataSetChangedWrapper();
                }
            }
        });
    }

    /**
     * Starts or restarts speed brushing for a book based on brushCompleCnt, which searchBooks
     * fills from the server for display type 10. The result arrives through the live data observed
     * in initData.
     */
    public final void chooseBook(WordBookOverview book) {
        if (book == null) {
            return;
        }
        LogUtil.debug("item: " + book);
        // A finished book, for example 500 brushed out of a 500-word count, asks before resetting
        // its progress through resetPlanForBook.
        if (book.brushCompleCnt >= book.getWordCount()) {
            //之前已背完，提示是否重新进入背词
            new SelectDialog.Builder()
                    .setTitleRes(R.string.reset_brush_word)
                    .setContent(getString(R.string.brush_rebrush_tip))
                    .setPositiveTextRes(R.string.confirm)
                    .setNegativeTextRes(R.string.cancel)
                    .setOnNegative(() -> {
                        //do nothing
                    })
                    .setOnPositive(() -> resetPlanForBook(book))
                    .create()
                    .show(getSupportFragmentManager());

        } else if (book.brushCompleCnt >= -1) {
            long bookId;
            // Plan ids are longs, so an id that is not numeric shows a toast with the id instead
            // of calling the view model.
            if (NumberFormatUtils.isNumeric(book.getId())) {
                bookId = Long.parseLong(book.getId());
                showLoadingDialog();
                viewModel.switchBrushWordPlan(bookId, 0);
            } else {
                LogUtil.debug("item id: " + book.getId());
                ToastHelper.showSafely("书籍ID有误, 请稍后再试" + book.getId());

            }
        } else {
            // Values below -1 reach this branch and show the network retry toast.
            ToastHelper.showNetworkErrorRetry();
        }

    }

    @Override
    public void initData() {
        // Hides the loading dialog whenever the update live data emits. Only true posts
        // BrushPlanUpdateEvent, opens the speed-brush list and closes this screen. On false the
        // user stays on the search results.
        viewModel.getUpdateRspDataLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                hiddenLoadingDialog();
                LogUtil.debug("update brush word plan result: " + aBoolean);
                if (aBoolean) {
                    RxBus.getDefault().post(new BrushPlanUpdateEvent());
                    //跳转速刷操作页
                    ActivityLauncher.openSpeedBrushList(WordBookSearchActivity.this);
                    finish();
                }
            }
        });
    }

    /**
     * Same numeric id rule as chooseBook, but it asks the view model to reset the brush plan
     * instead of switching to it.
     */
    private void resetPlanForBook(WordBookOverview book) {
        long bookId;
        if (NumberFormatUtils.isNumeric(book.getId())) {
            bookId = Long.parseLong(book.getId());
            showLoadingDialog();
            viewModel.resetBrushWordPlan(bookId, 0, null);
        } else {
            LogUtil.debug("item id: " + book.getId());
            ToastHelper.showSafely("书籍ID有误, 请稍后再试" + book.getId());

        }
    }

    /**
     * True when the book's attached plan has status 3 or is current. Otherwise true only when its
     * id is in planBookIds, so for types other than 0 the result rests on mPlan alone.
     */
    public final boolean isBookInLearning(@NonNull final WordBookOverview model) {
        if (model == null) {
            return false;
        }
        if (model.mPlan != null &&
                (model.mPlan.getStatus() == 3
                        || model.mPlan.getIs_current() == 1)) {
            //判断是否在当前主计划中
            return true;
        }
        // An empty or null set means no running plan is known, so the answer is false.
        if (planBookIds != null && !planBookIds.isEmpty()) {
            return planBookIds.contains(model.getId());
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The search report is sent after the default back handling, and the back icon path calls
        // this method too.
        reportSearch();
    }

    @Override
    public void onDestroy() {
        // PaymentManager is a singleton that could outlive this screen, so the listener is cleared
        // here to stop purchaseCallback from touching a destroyed activity.
        super.onDestroy();
        //移除购买回调
        PaymentManager.getInstance().clearPurchaseListener(purchaseCallback);
    }

    /**
     * Runs one search for the trimmed keyword. Work happens on a thread chosen by
     * RxSchedulers.ioToMain and results arrive on the main thread, bound to this activity's
     * lifecycle.
     */
    public final void searchBooks(String keyword) {
        final String key = keyword.trim();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Only the latest query may deliver results, so any unfinished earlier search is cancelled
        // first.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        // The untrimmed keyword is recorded, so spaces typed by the user appear in the report.
        if (queryHistory.length() > 0) {
            queryHistory.append(",");
        }
        queryHistory.append(keyword);
        Observable.create(new ObservableOnSubscribe<List<WordBookOverview>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<WordBookOverview>> e) throws Exception {
                // The key is wrapped in % wildcards, and every % or _ in it gets a backslash in
                // front. For example, "a_b" becomes "%a\_b%". displayType is passed along to the
                // query.
                List<WordBookOverview> list = WordBookRepository2.queryWordBooks("%" + key.replace("%", "\\%").replace("_", "\\_") + "%", displayType);
                // The rows are gathered in a local list and handed to books on the main thread.
                // Click handlers read books.get(position) and adapter.getItem(position) as the same
                // row, so books must keep the order handed to the adapter.
                List<WordBookOverview> result = new ArrayList<>();
                // Plan data is loaded only for type 0 and only while plans is still empty, so
                // later searches reuse the first load.
                if (displayType == 0) {
                    if (CollectionUtils.isEmpty(plans)) {
                        PlanRepository repo = PlanRepository.getInstance();
                        // blockingFirst waits for the repository's first emission, which is
                        // acceptable only because this runs off the main thread.
                        plans = repo.getPlans(1, 4).blockingFirst();
                        for (StudyPlan p : plans) {
                            if (p.isDoing()) {
                                // Only plans reporting isDoing add their book id here.
                                // isBookInLearning later checks this set against book ids.
                                planBookIds.add(p.getBelong_id());
                            }
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(list)) {
                    for (WordBookOverview book : list) {
                        // The first plan whose belong id equals the book id is attached as mPlan
                        // and marks the book as in plan. isBookInLearning later reads that mPlan.
                        if (displayType == 0) {
                            for (StudyPlan p : plans) {
                                if (TextUtils.equals(p.getBelong_id(), book.getId())) {
                                    book.mPlan = p;
                                    book.isInPlan = true;
                                    break;
                                }
                            }
                        }
                        // Distance is where the key first appears in the lowercased name, or -1
                        // when the name does not contain it.
                        int distance = book.getBookName().toLowerCase().indexOf(key.toLowerCase());
                        book.setDistance(distance);
                        result.add(book);
                    }
                    // Rows are ordered by ascending distance, with ties broken by case-insensitive
                    // id. With key "cet", names "Toefl" (-1), "CET4" (0) and "New CET6" (4) sort
                    // in that order.
                    Collections.sort(result, new Comparator<WordBookOverview>() {
                        @Override
                        public int compare(WordBookOverview o1, WordBookOverview o2) {
                            int distance1 = o1.getDistance();
                            int distance2 = o2.getDistance();
                            return distance1 < distance2 ? -1 : distance1 == distance2 ? o1.getId().compareToIgnoreCase(o2.getId()) : 1;
                        }
                    });
                }
                //速刷模式获取列表
                if (displayType == 10) {
                    // A failed server call is logged and treated like an empty answer, so the rows
                    // keep their existing brushCompleCnt values.
                    ApiResponse<SyncBrushResponseList> apiResponse = null;
                    try {
                        apiResponse = BrushWordManager.BrushWordManagerHolder.getInstance().getSpeedBrushList2();
                    } catch (Exception e1) {
                        Log.e("WordBookSearchBrush", "call: getSpeedBrushList error", e1);
                    }
                    LogUtil.debug("responseList： " + apiResponse);
                    if (apiResponse != null && apiResponse.isStatusOK() && apiResponse.getData() != null) {
                        List<SyncBrushItem> responseList = apiResponse.getData().getItems();
                        if (responseList != null && !responseList.isEmpty()) {
                            for (SyncBrushItem item : responseList) {
                                for (WordBookOverview localItem : result) {
                                    // Server list ids are compared as strings with local book ids,
                                    // and the first match wins.
                                    if (localItem.getId().equals(item.getListId() + "")) {
                                        // A missing learned count becomes -1, which chooseBook
                                        // still accepts as a valid starting state.
                                        localItem.brushCompleCnt = item.getLearnedWordCount() == null ? -1 : item.getLearnedWordCount();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                e.onNext(result);
                e.onComplete();
            }
        }).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(this)).subscribe(new DisposingObserver<List<WordBookOverview>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Kept both for DisposingObserver and in searchDisposable, so the next searchBooks
                // call can cancel this one.
                disposable = d;
                searchDisposable = d;
            }

            @Override
            public void onNext(@NonNull List<WordBookOverview> m) {
                // books is replaced on the main thread before the adapter sees it, so click
                // positions always index the current result.
                books.clear();
                if (m != null) {
                    books.addAll(m);
                }
                adapter.setSearchKey(key);
                // The adapter gets new data only when there are results. An empty result shows the
                // empty state over the list.
                if (m != null && m.size() > 0) {
                    mStatusLayout.hide();
                    adapter.setData(books);
                } else {
                    mStatusLayout.showEmpty();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                // Any failure, including an exception thrown by the repository query, shows the
                // error state.
                mStatusLayout.showError();
            }
        });
    }

    /**
     * Sends one click event with the book id and the source from getSourceTag.
     */
    public final void reportBookClick(String bookId) {
        HashMap<String, Object> param = new HashMap<>();
        String source = getSourceTag();
        param.put("source", source);
        param.put("bookid", bookId);
        TrackingHelper.uploadEventWithParams("choosebook_searchpage_book_click", param);
    }

    /**
     * Sends every keyword collected during this screen's life as one comma-joined value, together
     * with the source.
     */
    public void reportSearch() {
        HashMap<String, Object> param = new HashMap<>();
        String source = getSourceTag();
        param.put("source", source);
        param.put("queryword", queryHistory.toString());
        TrackingHelper.uploadEventWithParams("choosebook_searchbook_click", param);
    }

    @OnClick({R.id.iv_back, R.id.iv_clear})
    public void onViewClick(final View v) {
        // Shares the same throttle as the item clicks, so a back or clear tap right after an item
        // tap is dropped.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_clear:
                // Setting empty text triggers the watcher, which hides the clear icon and starts
                // no search.
                mSearchEditView.setText("");
                break;
        }
    }

    /**
     * Hands the chosen book to RxBus subscribers inside a WordBookHolder, then closes the screen.
     */
    public final void selectBookAndFinish(WordBookOverview book) {
        WordBookHolder holder = new WordBookHolder();
        holder.setWordBook(book);
        RxBus.getDefault().post(holder);
        finish();
    }
}
