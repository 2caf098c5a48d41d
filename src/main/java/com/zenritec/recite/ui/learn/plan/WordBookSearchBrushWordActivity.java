/*
 * Lets the user search word books as they type and act on a chosen result. Each non-blank change
 * to the search box runs a background query. The query marks books already in a study plan, fills
 * in speed-brush progress from the server list, and shows the results ordered by where the key
 * appears in the name. A click on a row, its icon or its check button either opens a purchase
 * dialog for a charged book the user has no right to, or acts according to displayType. The
 * clicked position and view are kept so that purchaseCallback can repeat the click once payment
 * succeeds.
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

import app.analytics.TrackingHelper;
import app.base2.ApiResponse;
import app.navigation.ActivityLauncher;
import app.plan.StudyPlan;
import app.recite.model.SyncBrushItem;
import app.recite.model.SyncBrushResponseList;
import app.recite.model.UserRightInfo;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;

import app.payment.PaySuccessListener;
import app.payment.PaymentManager;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.PlanRepository;
import com.zenritec.recite.ui.brushword.BrushWordManager;
import com.zenritec.recite.ui.brushword.SpeedBrushWordEntranceViewModel;
import com.zenritec.recite.ui.learn.adapter.DalviRixBookAdapter;
import com.zenritec.recite.ui.vip.PurchaseDialog;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.NumberFormatUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.pwrd.baseadapter.OnItemChildClickListener;

import app.lifecycle.AutoDisposeUtils;

import app.storage.DisposingObserver;

import io.reactivex.disposables.Disposable;

import event.WordPlanUpdatedEvent;

import com.torlalin.enviornment.rxbus.RxBus;

import io.reactivex.functions.Consumer;

import com.zenritec.recite.base.rx.RxSchedulers;

import answer.data.WordBookHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import throttle.ClickThrottle;

public class WordBookSearchBrushWordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView mBackIv;

    @BindView(R.id.iv_clear)
    public ImageView mClearIv;

    @BindView(R.id.et_search_wordbook)
    public EditText mSearchEditView;

    @BindView(R.id.search_result_list)
    public RecyclerView mRecyclerView;

    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;

    /**
     * 搜索的结果
     */
    public List<WordBookOverview> bookList = new ArrayList<>();


    /**
     * Built in initView with displayType and flagged as a search adapter; it also receives the
     * trimmed key from each search.
     */
    public DalviRixBookAdapter bookAdapter;

    /**
     * 课程列表
     */
    public List<? extends StudyPlan> planList;

    /**
     * 学习计划中的词书id
     */
    public Set<String> planBookIds = new HashSet<String>();

    /**
     * Created in initView; both plan switching and plan resetting go through it.
     */
    public SpeedBrushWordEntranceViewModel viewModel;


    /**
     * Each searched text, untrimmed and comma-joined, for reportSearch. Typing "c", "ca", "cat"
     * leaves "c,ca,cat".
     */
    public StringBuilder searchHistory = new StringBuilder();

    /**
     * Subscription of the latest search, kept so that a newer search can dispose it and an older,
     * slower result cannot overwrite the list.
     */
    public Disposable searchDisposable;

    /**
     * Set on every child click before any purchase dialog opens. purchaseCallback reads them to
     * repeat that click after a successful payment.
     */
    public int selectedPosition;
    public View clickedView;
    /**
     * 显示类型
     */
    public int displayType;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_word_book_search;
    }

    /**
     * Uses viewModel, which initView creates, so it relies on initView having run first.
     */
    @Override
    public void initData() {
        viewModel.getUpdateRspDataLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Runs whatever the result is, closing the loading dialog that onBookSelected and
                // resetPlan open. Only a true result goes on to notify other screens, open the
                // speed-brush list and close this search.
                hiddenLoadingDialog();
                LogUtil.debug("update brush word plan result: " + aBoolean);
                if (aBoolean) {
                    RxBus.getDefault().post(new WordPlanUpdatedEvent());
                    //跳转到速刷列表页
                    ActivityLauncher.openSpeedBrushList(WordBookSearchBrushWordActivity.this);
                    finish();
                }
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before the adapter is built, because both the adapter and every later branch
        // depend on this value.
        displayType = getIntent().getIntExtra("display_type", 0);
        viewModel = ViewModelProviders.of(this).get(SpeedBrushWordEntranceViewModel.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        bookAdapter = new DalviRixBookAdapter(mRecyclerView,displayType);
        bookAdapter.setFromSearch(true);
        mRecyclerView.setAdapter(bookAdapter);
        mSearchEditView.requestFocus();
        mSearchEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while there is text. When the clear icon empties the
                // box, this hides the icon again.
                if (!TextUtils.isEmpty(s)) {
                    mClearIv.setVisibility(View.VISIBLE);
                } else {
                    mClearIv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text starts no search, so clearing the box leaves the last results on
                // screen.
                if (!TextUtils.isEmpty(s.toString())) {
                    searchBooks(s.toString());
                }
            }
        });

        bookAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            // Used after the user confirms the replace dialog; it looks up the book again by the
            // position captured when the row was clicked.
            private void replaceBook(int position) {
                PlanManager.openBookPlan(WordBookSearchBrushWordActivity.this, bookList.get(position), dialogCallback);
            }

            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Throttles repeated taps, so a quick second tap neither records a new position
                // nor opens a second dialog.
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                selectedPosition = position;
                clickedView = childView;
                switch (childView.getId()) {
                    // The check button tracks the chosen book, stops at the purchase dialog when
                    // the book is charged and not owned, and otherwise hands the book to
                    // onBookSelected.
                    case R.id.btn_check: {
                        WordBookOverview book = bookAdapter.getItem(position);
                        if(book != null){
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("bookId",book.getId());
                            TrackingHelper.uploadEventWithParams("speed_choosebook_click",params);
                        }
                        if (book.getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(book.getId())) {
                            PurchaseDialog.showVipDialog(bookList.get(position).buildSalesUrl(), getSourceTag(), bookList.get(position).getId(), getSupportFragmentManager());
                            PaymentManager.getInstance().setPurchaseListener(purchaseCallback);
                            return;
                        }
                        onBookSelected(book);
                    }
                    break;
                    case R.id.root: {
                        // A row click always reports the book first, then branches on displayType.
                        // Each branch blocks a charged book without a right behind the purchase
                        // dialog, and registers purchaseCallback to continue afterwards.
                        reportBookClick(bookList.get(position).getId());
                        if (displayType == 0) {
                            if (bookList.get(position).getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(bookList.get(position).getId())) {
                                PurchaseDialog.showVipDialog(bookList.get(position).buildSalesUrl(), getSourceTag(), bookList.get(position).getId(), getSupportFragmentManager());
                                PaymentManager.getInstance().setPurchaseListener(purchaseCallback);
                            } else {
                                // For displayType 0 a book already in a plan is refused with a
                                // toast. Otherwise the user is asked to confirm replacing a book
                                // in progress, or a plan is created directly when planBookIds is
                                // empty.
                                if (isBookInPlan(bookList.get(position))) { //已在计划中
                                    ToastHelper.showSafely("请选择其他未在学习的词书");
                                } else { //没在计划中-替换
                                    if (planBookIds != null && !planBookIds.isEmpty()) {
                                        new SelectDialog.Builder()
                                                .setContent("将在学词书更换为《" + bookList.get(position).getBookName() + "》")
                                                .setContentTextLayoutCenter(true)
                                                .setOnPositive(() -> {
                                                    replaceBook(position);
                                                })
                                                .create()
                                                .show(getSupportFragmentManager());
                                    } else { //没有计划-创建
                                        PlanManager.openBookPlan(WordBookSearchBrushWordActivity.this, bookList.get(position), dialogCallback);
                                    }
                                }
                            }
                        } else if (displayType == 8) {
                            if (bookList.get(position).getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(bookList.get(position).getId())) {
                                PurchaseDialog.showVipDialog(bookList.get(position).buildSalesUrl(), getSourceTag(), bookList.get(position).getId(), getSupportFragmentManager());
                                PaymentManager.getInstance().setPurchaseListener(purchaseCallback);
                            } else {
                                WordBookOverview book = bookAdapter.getItem(position);
                                TrackingHelper.trackEvent("lifestorage_resource_bookclick","resource",book.getId());
                                ActivityLauncher.openAddMasterWord(WordBookSearchBrushWordActivity.this, WordBookOverview.toBookInfo(book));
                            }
                        } else if (displayType == 9) {
                            //处理新用户词书选择
                            if (bookList.get(position).getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(bookList.get(position).getId())) {
                                PurchaseDialog.showVipDialog(bookList.get(position).buildSalesUrl(), getSourceTag(), bookList.get(position).getId(), getSupportFragmentManager());
                                PaymentManager.getInstance().setPurchaseListener(purchaseCallback);
                            } else {
                                // For displayType 9 the choice goes back to the caller over RxBus,
                                // and this screen closes.
                                publishBookChoice(bookList.get(position));
                            }
                        }
                    }
                    break;
                    // The cover icon uses the same purchase gate. An owned or free book opens its
                    // detail page for displayType 0, the add-master-word page for 8, or is
                    // published as the choice for 9.
                    case R.id.icon: {
                        if (bookList.get(position).getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(bookList.get(position).getId())) {
                            PurchaseDialog.showVipDialog(bookList.get(position).buildSalesUrl(), getSourceTag(), bookList.get(position).getId(), getSupportFragmentManager());
                            PaymentManager.getInstance().setPurchaseListener(purchaseCallback);
                        } else {
                            if (displayType == 0) {
                                ActivityLauncher.openWordBookDetail(WordBookSearchBrushWordActivity.this, WordBookOverview.toBookInfo(bookAdapter.getItem(position)), false);
                            } else if (displayType == 8) {
                                WordBookOverview book = bookAdapter.getItem(position);
                                TrackingHelper.trackEvent("lifestorage_resource_bookclick","resource",book.getId());
                                ActivityLauncher.openAddMasterWord(WordBookSearchBrushWordActivity.this, WordBookOverview.toBookInfo(book));
                            } else if (displayType == 9) {
                                publishBookChoice(bookList.get(position));
                            }
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        });

        // 查看用户的最新的会员信息并刷新
        UserRightProvider.getInstance()
                .getVipInfoObservable()
                .as(AutoDisposeUtils.bindLifecycle(WordBookSearchBrushWordActivity.this))
                .subscribe(new Consumer<UserRightInfo>() {
                    @Override
                    public void accept(UserRightInfo userRightInfo) throws Exception {
                        if (bookAdapter != null) {
                            bookAdapter.notifyDataSetChangedWrapper();
                        }
                    }
                });
    }

    /**
     * Decides what happens to a chosen book from brushCompleCnt, which searchBooks sets from the
     * server's learned word count. With getWordCount() at 500, a count of 500 or more asks whether
     * to brush the book again. A count of 120, or -1 for a book that was never brushed, switches
     * the plan at once. Any value below -1 shows the network retry toast.
     */
    public final void onBookSelected(WordBookOverview item) {
        if (item == null) {
            return;
        }
        //直接切换词书
        LogUtil.debug("item: " + item);
        if(item.brushCompleCnt >= item.getWordCount()) {
            //提示重刷
            new SelectDialog.Builder()
                    .setTitleRes(R.string.reset_brush_word)
                    .setContent(getString(R.string.brush_rebrush_tip))
                    .setPositiveTextRes(R.string.confirm)
                    .setNegativeTextRes(R.string.cancel)
                    .setOnPositive(() -> {
                        // Only the positive button resets; the negative button changes nothing.
                        resetPlan(item);
                    })
                    .setOnNegative(() -> {
                        //不做处理
                        doNothing();
                    })
                    .create()
                    .show(getSupportFragmentManager());
        } else {
            if(item.brushCompleCnt >= -1) { //-1 表示从未刷过
                // The id is a string in WordBookOverview but the view model takes a long, so a
                // non-numeric id is reported with a toast instead of reaching parseLong.
                if (NumberFormatUtils.isNumeric(item.getId())) {
                    long itemId = Long.parseLong(item.getId());
                    showLoadingDialog();
                    viewModel.switchBrushWordPlan(itemId,0);
                } else {
                    LogUtil.debug("item id: " + item.getId());
                    ToastHelper.showSafely("书籍ID有误, 请稍后再试" + item.getId());
                }
            }else {
                //显示网络错误提示
                ToastHelper.showNetworkErrorRetry();
            }
        }
    }

    /**
     * Empty handler used as the negative action of the rebrush dialog.
     */
    public static void doNothing() {
    }

    /**
     * 重置已刷完的速刷计划
     */
    private void resetPlan(WordBookOverview item) {
        // Same id check as the switch path. The loading dialog it shows is closed by the observer
        // set up in initData.
        if (NumberFormatUtils.isNumeric(item.getId())) {
            long itemId = Long.parseLong(item.getId());
            showLoadingDialog();
            viewModel.resetBrushWordPlan(itemId,0,null);
        } else {
            LogUtil.debug("item id: " + item.getId());
            ToastHelper.showSafely("书籍ID有误, 请稍后再试" + item.getId());
        }
    }

    @Override
    public void onBackPressed() {
        // Reports the searched keywords whenever the screen is left with back, including through
        // the back icon.
        super.onBackPressed();
        reportSearch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this screen's listener from the PaymentManager singleton, so a later payment
        // does not call back into a destroyed activity.
        PaymentManager.getInstance().clearPurchaseListener(purchaseCallback);
    }

    @OnClick({R.id.iv_back, R.id.iv_clear})
    public void onViewClick(View view) {
        //处理重复点击
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_clear: {
                // Setting empty text makes the watcher hide the clear icon. It starts no search
                // and does not clear the list.
                mSearchEditView.setText("");
            }
            break;
            default:
                break;
        }
    }

    public final void publishBookChoice(WordBookOverview item) {
        // The holder carries the chosen book to any RxBus subscriber; the activity closes right
        // after posting.
        WordBookHolder wordBookHolder = new WordBookHolder();
        wordBookHolder.setWordBook(item);
        RxBus.getDefault().post(wordBookHolder);
        finish();
    }

    public final void searchBooks(String key) {
        // Only a blank check uses the trimmed text. The raw key is still what gets added to
        // searchHistory.
        final String trimmed = key.trim();
        if (TextUtils.isEmpty(trimmed)) {
            return;
        }

        // Disposing the search still running means only the newest text can update the list.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }

        if (searchHistory.length() > 0) {
            searchHistory.append(",");
        }
        searchHistory.append(key);

        Observable.create(new ObservableOnSubscribe<List<WordBookOverview>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<WordBookOverview>> emitter) throws Exception {
                // Wraps the key in % so the repository match is a substring match, and puts a
                // backslash before literal % and _. For example, "50%" becomes "%50\%%".
                String key = "%" + trimmed.replace("%", "\\%").replace("_", "\\_") + "%";

                List<WordBookOverview> list = WordBookRepository2.queryWordBooks(key,displayType);
                final List<WordBookOverview> result = new ArrayList<>();
                bookAdapter.setSearchKey(trimmed);
                // For displayType 0 this loads the plans by blocking the worker thread, then keeps
                // the ids of plans in progress. Later searches reuse the list once it is
                // non-empty.
                if (displayType == 0 && CollectionUtils.isEmpty(planList)) {
                    PlanRepository planRepository = PlanRepository.getInstance();
                    planList = planRepository.getPlans(1, 4).blockingFirst();
                    for (StudyPlan plan : planList) {
                        if(plan.isDoing()){
                            planBookIds.add(plan.getBelong_id());
                        }
                    }
                }
                if(!CollectionUtils.isEmpty(list)){
                    for (WordBookOverview book : list) {
                        // Attaches the first plan with a matching belong id to the book and sets
                        // isInPlan. isBookInPlan later reads the attached plan's status.
                        if(displayType == 0){ //只有首页类型需要处理课程列表
                            for (StudyPlan plan : planList) {
                                if (TextUtils.equals(plan.getBelong_id(), book.getId())) {
                                    book.mPlan = plan;
                                    book.isInPlan = true;
                                    break;
                                }
                            }
                        }
                        // Distance is the position of the key in the lower-cased book name. For
                        // the key "eng", "English Core" gets 0 and "Basic English" gets 6.
                        book.setDistance(book.getBookName().toLowerCase().indexOf(trimmed.toLowerCase()));
                        result.add(book);
                    }
                    // Sorts by distance first, so names where the key appears earlier come first.
                    // Equal distances fall back to a case-insensitive comparison of ids, which
                    // keeps the order stable between searches.
                    Collections.sort(result, new Comparator<WordBookOverview>() {
                        @Override
                        public int compare(WordBookOverview o1, WordBookOverview o2) {
                            int distance1 = o1.getDistance();
                            int distance2 = o2.getDistance();
                            return (distance1 < distance2 ? -1 : (distance1 == distance2 ? o1.getId().compareToIgnoreCase(o2.getId()) : 1));
                        }
                    });
                }
                ApiResponse<SyncBrushResponseList> responseList = null;
                // A failed progress request is only logged. The books are still shown, but without
                // brushCompleCnt values from the server.
                try {
                    responseList = BrushWordManager.getInstance().getSpeedBrushList2();
                } catch (Exception e) {
                    Log.e("WordBookSearchBrush", "call: getSpeedBrushList error", e);
                }
                LogUtil.debug("responseList： " + responseList);
                if (responseList != null && responseList.isStatusOK() && responseList.getData() != null) {
                    SyncBrushResponseList syncBrushResponseList = responseList.getData();
                    List<SyncBrushItem> items = syncBrushResponseList.getItems();
                    if (items != null && !items.isEmpty()) {
                        // For each brush item, the first result whose id equals its listId
                        // receives the learned word count, or -1 when the server sends none.
                        for (SyncBrushItem brushItem : items) {
                            for (WordBookOverview book : result) {
                                if (book.getId().equals("" + brushItem.getListId())) {
                                    book.brushCompleCnt = (brushItem.getLearnedWordCount() == null ? -1 : brushItem.getLearnedWordCount());
                                    break;
                                }
                            }
                        }
                    }

                }

                // Emits a single list, possibly empty, then completes; the subscriber below
                // decides between showing the list and the empty state.
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<List<WordBookOverview>>() {
                    @Override
                    public void onNext(@NonNull List<WordBookOverview> books) {
                        // An empty result shows the empty state, but bookList and the adapter keep
                        // the previous results.
                        if (books != null && books.size() > 0) {
                            mStatusLayout.hide();
                            bookList = books;
                            bookAdapter.setData(books);
                        } else {
                            mStatusLayout.showEmpty();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        mStatusLayout.showError();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        // Kept so that the next call to searchBooks can cancel this search.
                        searchDisposable = d;
                    }
                });
    }

    /**
     * 检查该词书是否在学习中
     */
    public final boolean isBookInPlan(@NonNull WordBookOverview model) {
        // Returns true in either of two cases. One is an attached plan with status 3 or is_current
        // 1. The other is the book's id appearing in planBookIds. A plan attached with any other
        // status is not enough by itself.
        if(model == null){
            return false;
        }
        //状态为学习中 或 课程类型为首页显示的课程
        if(model.mPlan != null){
            if(model.mPlan.getStatus() == 3 || model.mPlan.getIs_current() == 1){
                return true;
            }
        }
        if(planBookIds == null || planBookIds.isEmpty()){
            return false;
        }
        return planBookIds.contains(model.getId());
    }

    /**
     * Empty retry handler passed to every PlanManager.openBookPlan call here, so a retry request
     * does nothing on this screen.
     */
    public PlanManager.RetryCallback dialogCallback = new PlanManager.RetryCallback() {
        @Override
        public void onRetry() {
        }
    };

    /**
     * 购买成功后, 继续处理购买前点击的词书
     */
    public PaySuccessListener purchaseCallback = new PaySuccessListener() {
        @Override
        public void onSuccess() {
            // Without a recorded click there is nothing to continue. A book still without a right
            // after the payment is also left alone.
            if(clickedView == null){
                return;
            }
            WordBookOverview book = bookAdapter.getItem(selectedPosition);
            if(!UserRightProvider.getInstance().hasWordBookRight(book.getId())){
                return;
            }
            switch (clickedView.getId()) {
                case R.id.btn_check:
                    onBookSelected(book);
                    break;
                // Repeats the row click for the recorded position. One difference: for displayType
                // 0, a book already in a plan opens the main screen's "tag_learn" tab instead of
                // showing the toast.
                case R.id.root: {
                    if(displayType == 0){
                        if (book.getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(book.getId())) {
                            PurchaseDialog.showVipDialog(book.buildSalesUrl(), getSourceTag(), book.getId(), getSupportFragmentManager());
                            PaymentManager.getInstance().setPurchaseListener(purchaseCallback);
                        } else if (isBookInPlan(book)) { //已在计划中
                            ActivityLauncher.openTabMain(WordBookSearchBrushWordActivity.this, "tag_learn");
                        } else { //没在计划中-替换
                            if (planBookIds != null && !planBookIds.isEmpty()) {
                                new SelectDialog.Builder()
                                        .setContent("将在学词书更换为《" + book.getBookName()+ "》")
                                        .setContentTextLayoutCenter(true)
                                        .setOnPositive(() -> {
                                            replaceBook(book);
                                        })
                                        .create()
                                        .show(getSupportFragmentManager());
                            } else { //没有计划-创建
                                PlanManager.openBookPlan(WordBookSearchBrushWordActivity.this, book, dialogCallback);
                            }
                        }
                    }else if(displayType == 8){
                        if (book.getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(book.getId())) {
                            PurchaseDialog.showVipDialog(book.buildSalesUrl(), getSourceTag(), book.getId(), getSupportFragmentManager());
                            PaymentManager.getInstance().setPurchaseListener(purchaseCallback);
                        } else {
                            TrackingHelper.trackEvent("lifestorage_resource_bookclick","resource",book.getId());
                            ActivityLauncher.openAddMasterWord(WordBookSearchBrushWordActivity.this, WordBookOverview.toBookInfo(book));
                        }
                    }else if(displayType == 9){
                        if (book.getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(book.getId())) {
                            PurchaseDialog.showVipDialog(book.buildSalesUrl(), getSourceTag(), book.getId(), getSupportFragmentManager());
                            PaymentManager.getInstance().setPurchaseListener(purchaseCallback);
                        } else {
                            publishBookChoice(book);
                        }
                    }
                }
                break;
                // Repeats the icon click. A charged book still without a right reopens the
                // purchase dialog and registers this callback again.
                case R.id.icon: {
                    if (book.getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(book.getId())) {
                        PurchaseDialog.showVipDialog(book.buildSalesUrl(), getSourceTag(), book.getId(), getSupportFragmentManager());
                        PaymentManager.getInstance().setPurchaseListener(purchaseCallback);
                        return;
                    }
                    if (UserRightProvider.getInstance().hasWordBookRight(book.getId())) {
                        if(displayType == 0){
                            //查看词书详情
                            ActivityLauncher.openWordBookDetail(WordBookSearchBrushWordActivity.this, WordBookOverview.toBookInfo(book), false);
                        }else if(displayType == 8){
                            TrackingHelper.trackEvent("lifestorage_resource_bookclick","resource",book.getId());
                            ActivityLauncher.openAddMasterWord(WordBookSearchBrushWordActivity.this, WordBookOverview.toBookInfo(book));
                        }else if(displayType == 9){
                            publishBookChoice(book);
                        }
                    }
                }
                break;
                default:
                    break;
            }
        }

        // Same plan opening as the row-click replaceBook, but it takes the book itself because
        // this callback captures no position.
        private void replaceBook(WordBookOverview item) {
            PlanManager.openBookPlan(WordBookSearchBrushWordActivity.this, item, dialogCallback);
        }
    };

    /**
     * 上报点击的单词书
     */
    public final void reportBookClick(String selectItemId) {
        // Sends the clicked book id together with the source tag of the current displayType.
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("source", getSourceTag());
        map2.put("bookid", selectItemId);
        TrackingHelper.uploadEventWithParams("choosebook_searchpage_book_click", map2);
    }

    /**
     * 上报搜索过的关键词
     */
    public void reportSearch() {
        // Sends the whole comma-joined search history in one event. It is called from
        // onBackPressed, so it is not sent when the screen closes in other ways, for example after
        // publishing a choice.
        HashMap<String, Object> map = new HashMap<>();
        map.put("source", getSourceTag());
        map.put("queryword", searchHistory.toString());
        TrackingHelper.uploadEventWithParams("choosebook_searchbook_click", map);
    }

    /**
     * Maps displayType to a tracking source: 8 gives "lifestorage_familiar", 9 gives
     * "new_user_lead", and 0 or any other value gives "choosebook".
     */
    public final String getSourceTag() {
        String sourceTag = "choosebook";
        if (displayType != 0) {
            if (displayType == 8) {
                sourceTag = "lifestorage_familiar";
            } else if (displayType == 9) {
                sourceTag = "new_user_lead";
            }
        }
        return sourceTag;
    }
}
