/*
 * Shows a paged list of reading articles, topped by an optional banner section, and lets the user
 * narrow it by a level range and labels. fetchData looks up a stage string, and applyStageFilter
 * turns it into a level range. reloadData then either shows the cached page and requests the first
 * page plus the banner data, or asks for the next page. handleArticleResult and handleMainData
 * rebuild the shared items list in place, which the adapter renders through notifyDataSetChanged.
 * Filter state is kept twice: leftLevel/rightLevel/selectedLabels hold the values being requested,
 * and the last* fields hold the last applied ones. refreshFiltrateUi copies the current values
 * into last*, and restoreFilter copies them back after an empty or failed request.
 */
package com.zenritec.recite.ui.soundread;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.article.Article;
import app.article.ArticleListData;
import app.article.ClassifyGroup;
import app.article.ClassifyItem;
import app.article.ItemListWrapper;
import app.article.SerialMarker;
import app.article.TopicListWrapper;
import app.base2.ApiResponse;
import app.event.ArticleInfoHolder;
import app.event.NoteEvent;
import app.navigation.ActivityLauncher;
import app.readmain.ReadMainPage;
import app.readmain.ReadMainPageHelper;
import app.recite.model.ArticleListResponse;
import app.recite.model.HomePageData;
import app.recite.model.HotTopicItem;
import app.recite.model.NoteRequestForms;
import app.recite.model.TopicItem;
import app.refresh.RefreshHeader;
import app.storage.DisposingObserver;
import app.env.AppEnvironment;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Collections;
import com.google.gson.reflect.TypeToken;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.cache.DalviRixManager;
import com.zenritec.recite.course.extensions.ScreenKt;
import com.zenritec.recite.ui.soundread.adapter.SReadMainAdapter;
import com.zenritec.recite.ui.soundread.behavior.TitleTriggerBehavior;
import com.zenritec.recite.ui.tabmain.viewmodel.TabMainViewModel;
import com.zenritec.recite.ui.teaching.IdentityIntercept;
import com.zenritec.recite.utils.DebouncedClickListener;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.FixedSpringView;
import com.liaoinstan.springview.widget.SpringView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import decoration.ArticleItemDecoration;
import app.lifecycle.AutoDisposeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.zenritec.recite.base.rx.RxSchedulers;

import org.jetbrains.annotations.NotNull;

import tts.TtsManager;

/** @noinspection deprecation*/
public class SReadMainFragment extends BaseFragment implements ArticleFilterDialog.FilterListener {


    /**
     * Levels run from 0 to 100. Dividing by 10 gives the L0 to L10 steps used in requests,
     * tracking and the summary text.
     */
    public static final int MIN_LEFT_LEVEL = 0;
    public static final int MAX_Right_LEVEL = 100;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refresh)
    public FixedSpringView refreshView;
    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;
    @BindView(R.id.title_back)
    public ImageView titleBack;
    @BindView(R.id.tv_filtrate)
    public TextView tvFiltrate;
    @BindView(R.id.iv_filtrate)
    public ImageView ivFiltrate;
    public TitleTriggerBehavior titleChangeBehavior;
    @BindView(R.id.layout_top)
    public ConstraintLayout layoutTop;
    /**
     * Pinned filter bar. The scroll listener shows it only while the item at the top of the list
     * is marked as having a sticky view.
     */
    @BindView(R.id.layout_title)
    public ConstraintLayout filtrateLayout;
    @BindView(R.id.tv)
    public TextView tv;
    /**
     * Start and end left margins of the title, interpolated by updateTitleTextSize.
     */
    public int startMargin;
    public int endMargin;
    public SReadMainAdapter adapter;
    @BindView(R.id.img_read_study_info)
    public ImageView imgReadStudyInfo;
    @BindView(R.id.filtrate_layout)
    public ConstraintLayout btnFiltrate;
    @BindView(R.id.img_read_history)
    public ImageView imgReadHistory;
    @BindView(R.id.img_read_helper)
    public ImageView imgReadHelper;
    /**
     * All filter labels, hot ones first and then normal ones. Loaded lazily by openFilterPanel and
     * compared against selectedLabels in getSelectedIds.
     */
    public List<ClassifyItem> labelList;
    /**
     * 已选的标签数据
     */
    public List<ClassifyItem> selectedLabels = new ArrayList<>();
    /**
     * Level bounds used in the next request. They may hold uncommitted values until a non-empty
     * result commits them.
     */
    public int leftLevel = MIN_LEFT_LEVEL;
    public int rightLevel = MAX_Right_LEVEL;
    /**
     * 上次筛选标签，筛选用于展示
     */
    public List<ClassifyItem> lastSelectedLabels = new ArrayList<>();

    /**
     * Last applied level bounds. These preselect the filter panel and are the values restoreFilter
     * rolls back to.
     */
    public int lastLeftLevel = MIN_LEFT_LEVEL;
    public int lastRightLevel = MAX_Right_LEVEL;
    /**
     * 标题字号在 minTextSize 与 maxTextSize 之间变化，以 referenceWidth 作为参考距离
     */
    public final int referenceWidth = ScreenUtils2.dp2pxWithContext(LearnApp.getInstance().getApplicationContext(), 390);
    public final int minTextSize = ScreenUtils2.sp2px(LearnApp.instance.getApplicationContext(), 17);
    public final int maxTextSize = ScreenUtils2.sp2px(LearnApp.instance.getApplicationContext(), 23);

    /**
     * Mixed, untyped list handed to the adapter by reference. It holds ItemListWrapper banners,
     * SerialMarker entries and ArticleListData sections, so every change must be followed by an
     * adapter notify.
     */
    public List items = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    /**
     * Created once on first use and then reused, so its listener and label list are set only once.
     */
    public ArticleFilterDialog filterPanel;
    /**
     * Page number sent with each list request. resetPage sets it to 1, and it is incremented only
     * after a non-empty result.
     */
    public int page = 1;

    /**
     * Stage names compared by applyStageFilter against the string returned by the stage lookup.
     */
    public static final String PRIMARY_SCHOOL = "小学";
    public static final String JUNIOR_HIGH = "初中";
    public static final String SENIOR_HIGH = "高中";
    public static final String UNIVERSITY = "大学";
    public static final String STUDY_ABROAD = "留学";
    public static final String CAMBRIDGE = "剑桥";
    public static final String NEW_CONCEPT = "新概念";
    public static final String GENERAL = "综合";
    public static final String TOPIC_INDUSTRY = "话题/行业";

    /**
     * Obtained from the host activity, so it is shared with the other fragments of that activity.
     */
    public TabMainViewModel viewModel;
    /**
     * Holds the articles of the latest first-page response. handleMainData builds the article
     * section from it after the banner request returns.
     */
    public List<Article> articles = new ArrayList<>();

    /**
     * IdentityIntercept may consume the click first. In that case none of the buttons opens
     * anything or logs an event.
     */
    @OnClick({R.id.filtrate_layout, R.id.img_read_study_info, R.id.img_read_helper, R.id.img_read_history})
    public void onViewClicked(View view) {
        //身份屏蔽
        if (IdentityIntercept.INSTANCE.interceptIfNeeded(getContext())) {
            return;
        }

        switch (view.getId()) {
            case R.id.img_read_helper: {
                TrackingHelper.uploadEvent3("reading_read_machine_click");
                ActivityLauncher.openFileHelperList(getActivity());
                break;
            }
            case R.id.img_read_history: {
                TrackingHelper.uploadEvent3("reading_history_click");
                ActivityLauncher.openReadHistory(getActivity());
                break;
            }
            case R.id.img_read_study_info:
                ActivityLauncher.openWebViewTitleText(getActivity(), getReadingTemplateUrl(), true, false);
                TrackingHelper.uploadEvent3("reading_interrogation_click");
                break;
            case R.id.filtrate_layout:
                openFilterPanel();
                break;
            default:
                break;
        }
    }

    /**
     * 阅读文章模板页的地址
     */
    public static String getReadingTemplateUrl(){
        // Debug builds load the template from the app base URL. Other builds load it from the
        // static path under the TTS service URL.
        if(AppEnvironment.isDebug()){
            return LearnApp.AppUrls.BASE_URL+"article-template/reading3140.html";
        }
        return TtsManager.InstanceHolder.getInstance().getTtsUrl() + "static/reading/article-template/reading3140.html";
    }

    /**
     * Labels are fetched only while labelList is empty. An empty list is assigned before the
     * request, so a failed or empty fetch leaves it empty and the next tap fetches again.
     */
    public final void openFilterPanel() {
        TrackingHelper.uploadEvent3("reading_filter_click");
        if (!CollectionUtils.isEmpty(labelList)) {
            showFilterPanel();
        } else {
            labelList = new ArrayList<>();
            ApiHolder.getReadApi().getArticleLabelList()
                    .compose(RxSchedulers.ioToMain())
                    .doOnSubscribe(disposable -> showLoadingDialog())
                    .doFinally(this::hiddenLoadingDialog)
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(response -> {
                        // When the response carries no data, the message is toasted and the panel
                        // is not opened.
                        if (response == null || response.getData() == null) {
                            ToastHelper.showSafely(response.getMsg());
                            return;
                        }
                        ClassifyGroup data = response.getData();
                        labelList.addAll(data.hot);
                        labelList.addAll(data.normal);
                        // When both the hot and the normal groups are empty, nothing is shown, and
                        // the next open tries the network again.
                        if (CollectionUtils.isEmpty(labelList)) return;
                        showFilterPanel();
                    }, throwable -> {
                        ToastHelper.showNetworkErrorRetry();
                    });
        }
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_sread_main;
    }

    @Override
    public void initData() {
        super.initData();
        // The first load reads the cache (needCheckCache true), so cached content can appear
        // before the network answers.
        fetchData(true, true);
    }

    /**
     * The full-screen error page appears only when nothing is listed. Otherwise the existing
     * content stays and only the refresh animation is stopped, after 200 ms.
     */
    public final void showErrorState() {
        if (items == null || items.size() == 0) {
            statusLayout.showError();
        }
        if (refreshView != null) {
            refreshView.onFinishFreshAndLoadDelay(200);
        }
    }

    /**
     * The literals 0 and 100 equal MIN_LEFT_LEVEL and MAX_Right_LEVEL, so the full range with no
     * labels counts as no filter.
     */
    public boolean hasActiveFilter() {
        return leftLevel != 0 || rightLevel != 100 || !CollectionUtils.isEmpty(selectedLabels);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //为状态栏留出空间
        ((ConstraintLayout.LayoutParams) layoutTop.getLayoutParams()).topMargin = ScreenUtils2.getStatusBarHeight(null);
        // setupRecycler creates the adapter, which later calls such as updateBannerCount and
        // refreshFiltrateUi use.
        setupViewModel();
        setupRecycler();
        setupStatusLayout();
        adjustFiltrateWidth();
        setListener();

    }

    private void setupViewModel() {
        //与宿主Activity共享ViewModel
        viewModel = ViewModelProviders.of(getBaseActivity()).get(TabMainViewModel.class);

        viewModel.getVerificationCodeLive().observe(this, new Observer<String>() {
            @Override public void onChanged(String s) {
            }
        });
        viewModel.getAvatarLive().observe(this, new Observer<String>() {
            @Override public void onChanged(String s) {
            }
        });
    }

    public final void setupRecycler() {
        // The adapter receives the items list itself, not a copy. Later code checks items against
        // adapter.getData() and sets it again only if they differ.
        adapter = new SReadMainAdapter(recycler);
        adapter.setData(items);
        adapter.addItemDecoration(new ArticleItemDecoration());
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(true);
        recycler.setAdapter(adapter);
        refreshView.setEnableHeader(true);
        refreshView.setEnableFooter(true);
        refreshView.setHeader(new RefreshHeader(getActivity()));
        // The footer is a second RefreshHeader moved up by 60 through topMargin.
        RefreshHeader header = new RefreshHeader(getBaseActivity());
        header.topMargin = -60;
        refreshView.setFooter(header);
        // Pull-to-refresh runs fetchData without the cache step, so the stage is looked up again.
        // Load-more goes through reloadData(false, false) to request the next page.
        refreshView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                fetchData(true, false);
            }

            @Override
            public void onLoadmore() {
                reloadData(false, false);
            }
        });
        //根据顶部条目是否吸顶来显示或隐藏筛选栏
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Looks for the item at the very top-left of the list. With no item there, the
                // pinned bar is hidden.
                View childUnder = recyclerView.findChildViewUnder(0, 0);
                if (childUnder == null) {
                    filtrateLayout.setVisibility(View.GONE);
                    return;
                }
                Object tag = childUnder.getTag();
                // Items tag their view with a Bundle holding "has_sticky_view". Views without a
                // Bundle tag leave the bar's visibility unchanged.
                if (tag instanceof Bundle) {
                    Bundle extra = (Bundle) tag;
                    if (extra.getBoolean("has_sticky_view")) {//本身是吸顶的
                        filtrateLayout.setVisibility(View.VISIBLE);
                    } else {//本身不是吸顶的
                        filtrateLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The filter button inside the list opens the same panel as the pinned bar.
        adapter.setFilterClickListener(this::onFiltrateClicked);
    }

    private void onFiltrateClicked() {
        openFilterPanel();
    }

    public final void setupStatusLayout() {
        // Fully transparent background, so the status views sit over the fragment's own
        // background.
        statusLayout.setBgColor(Color.parseColor("#00000000"));
        View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.layout_read_loading_status, null, false);
        statusLayout.setCustomLoadingView(loadingView);
        statusLayout.setBackViewVisibility(View.GONE);
        statusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry repeats the whole first load, including the stage lookup, but without
                // reading the cache.
                fetchData(true, false);
            }
        });
    }

    private void setListener() {
        // The debounced listener keeps repeated taps from triggering several back presses.
        titleBack.setOnClickListener(new DebouncedClickListener() {
            @Override public void onDebouncedClick(View v) {
                if(getActivity()!=null){
                    getActivity().onBackPressed();
                }
            }
        });
    }


    /**
     * 筛选弹窗
     */
    public final void showFilterPanel() {
        // The panel is preselected with the last applied filter, so choices that were never
        // confirmed or were rolled back are not shown.
        if (filterPanel == null) {
            filterPanel = new ArticleFilterDialog(getBaseActivity(), labelList);
            filterPanel.setFilterListener(this);
        }
        filterPanel.showWithSelection(lastLeftLevel, lastRightLevel, lastSelectedLabels);
    }

    /**
     * 刷新时先读取缓存再请求首页数据，否则加载下一页
     */
    public final void reloadData(boolean first, boolean needCheckCache) {
        // first=true reloads from page 1 through the cache and banner chain. first=false asks only
        // for the next page of articles.
        if (first) {
            loadMainListFromCache(needCheckCache);
        } else {
            requestMainList(false);
        }
    }

    /**
     * The loading view appears only when show is true and the list is empty, so a refresh over
     * existing content keeps that content visible.
     */
    private void onLoadStart(boolean show, Disposable disposable) throws Exception {
        if (show) {
            if (items == null || items.size() == 0) {
                statusLayout.showLoading();
            }
        }
        LogUtil.error("Interceptor-> current thread is " + Thread.currentThread());
    }

    /**
     * Hides the loading dialog even though onLoadStart never opened one.
     */
    private void onLoadFinish() throws Exception {
        hiddenLoadingDialog();
        LogUtil.error("Interceptor-> current thread is " + Thread.currentThread());
    }

    /**
     * Used by requestMainList. Only first-page requests (show true) open a blocking dialog;
     * load-more relies on the footer animation.
     */
    private void onLoadStartWithDialog(boolean show, Disposable disposable) throws Exception {
        if (show) {
            showLoadingDialog();
        }
        LogUtil.error("Interceptor-> current thread is " + Thread.currentThread());
    }

    private void onLoadFinishWithDialog(boolean show) throws Exception {
        if (show) {
            hiddenLoadingDialog();
        }
        LogUtil.error("Interceptor-> current thread is " + Thread.currentThread());
    }

    /**
     * Resets to page 1 and then chains three steps. First it optionally reads the cached page,
     * then it requests the article list with the current filter, and then it requests the banner
     * and topic data. The banner result reaches onNext and handleMainData. An error at any step
     * shows a toast and the error state. The subscription is disposed at ON_DESTROY.
     */
    public final void loadMainListFromCache(boolean needCheckCache) {
        resetPage();
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                if (needCheckCache) {
                    final ReadMainPage readMainPage = ReadMainPageHelper.getFirst();
                    // The cached page is posted to the view's thread before it is shown, because
                    // showCachedData changes the adapter and views.
                    recycler.post(new Runnable() {
                        @Override
                        public void run() {//更新到主线程
                            showCachedData(readMainPage);
                        }
                    });
                }
                // A single placeholder emission makes each following flatMap run exactly once.
                emitter.onNext(new Object());

                LogUtil.error("Interceptor-> current thread is " + Thread.currentThread());
                emitter.onComplete();
            }
        }).flatMap(new Function<Object, ObservableSource<ApiResponse<ArticleListResponse>>>() {
            @Override public ObservableSource<ApiResponse<ArticleListResponse>> apply(Object o) throws Exception {
                LogUtil.error("Interceptor-> current thread is " + Thread.currentThread());
                return ApiHolder.getReadApi().getMainList(
                        NoteRequestForms.formGetMainListByTime(getSelectedIds(), getLevelRange(), page));
            }
        }).flatMap(new Function<ApiResponse<ArticleListResponse>, Observable<ApiResponse<HomePageData>>>() {

            private void showMainArticles(ApiResponse<ArticleListResponse> listResponseApiResponse) {
                if (listResponseApiResponse == null || listResponseApiResponse.getData() == null || listResponseApiResponse == null) {
                    // A response with code 10 returns here and leaves the list unchanged.
                    if (listResponseApiResponse.getCode() == 10) return;
                    handleArticleResult(null, true);
                } else {
                    List<Article> response = listResponseApiResponse.getData().getMain_articles();
                    if (response == null || response.size() == 0) {
                        handleArticleResult(null, true);
                    } else {
                        handleArticleResult(response, true);
                    }
                }
            }

            @Override public Observable<ApiResponse<HomePageData>> apply(ApiResponse<ArticleListResponse> listResponseApiResponse) throws Exception {
                LogUtil.error("Interceptor-> current thread is " + Thread.currentThread());
                // This is posted before the banner request starts, so handleArticleResult fills
                // articles before handleMainData reads it. The banner request itself is returned
                // as the next stage.
                refreshView.post(()->showMainArticles(listResponseApiResponse));
                return ApiHolder.getReadApi().getAdHotTopicList();
            }
        })
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> onLoadStart(needCheckCache, disposable))
                .doFinally(this::onLoadFinish)
                .as(AutoDisposeUtils.bindLifecycle(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DisposingObserver<ApiResponse<HomePageData>>() {
                    @Override
                    public void onNext(ApiResponse<HomePageData> homePageDataApiResponse) {
                        LogUtil.error("Interceptor-> current thread is " + Thread.currentThread());
                        if (homePageDataApiResponse == null || homePageDataApiResponse.getData() == null) {
                            handleMainData(null);
                        } else {
                            handleMainData(homePageDataApiResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.showNetworkErrorRetryFor(getActivity());
                        showErrorState();
                    }
                });
    }

    @Override
    public void onFilter(int leftLevel, int rightLevel, List<ClassifyItem> tags) {

        // Every confirm is tracked, even when the selection did not change.
        trackFilterConfirm(leftLevel, rightLevel, tags);

        // Compared against the last applied filter. The new values become current only when
        // something differs, and the panel is closed later by a successful handleArticleResult.
        if (leftLevel != this.lastLeftLevel || rightLevel != this.lastRightLevel || !CollectionUtils.isSameElements(lastSelectedLabels, tags)) {

            this.leftLevel = leftLevel;
            this.rightLevel = rightLevel;
            // selectedLabels now refers to the list the dialog passed in, not a copy.
            this.selectedLabels = tags;
            requestMainList(true);
        } else {
            dismissFilterPanel();
        }
    }

    public final void dismissFilterPanel() {
        if (filterPanel != null) {
            filterPanel.dismissDialog();
        }
    }


    /**
     * first=true restarts at page 1 and shows a blocking dialog. Otherwise the current page
     * number, already advanced by the previous result, is requested.
     */
    public final void requestMainList(boolean first) {

        if (first) {
            resetPage();
        }

        ApiHolder.getReadApi().getMainList(
                NoteRequestForms.formGetMainListByTime(getSelectedIds(), getLevelRange(), page))
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> onLoadStartWithDialog(first, disposable))
                .doFinally(() -> onLoadFinishWithDialog(first))
                .as(AutoDisposeUtils.bindLifecycle(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DisposingObserver<ApiResponse<ArticleListResponse>>() {


                    @Override
                    public void onNext(ApiResponse<ArticleListResponse> response) {
                        // Any empty outcome goes to handleArticleResult with null. On a first page
                        // that shows a toast and rolls back the filter; on load-more it reports
                        // that there is no more data.
                        if (response == null || response.getData() == null || response == null) {
                            if (response.getCode() == 10) return;
                            handleArticleResult(null, first);
                        } else {
                            List<Article> articles = response.getData().getMain_articles();
                            if (articles == null || articles.size() == 0) {
                                handleArticleResult(null, first);
                            } else {
                                handleArticleResult(articles, first);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.showNetworkErrorRetryFor(getActivity());
                        // A failed request rolls back filter values that were never committed, so
                        // the panel and the request state match what is on screen again.
                        restoreFilter();
                        refreshView.onFinishFreshAndLoadDelay(200);
                    }
                });
    }

    /**
     * Any NoteEvent reloads the first page with the current filter and a loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordOperate(NoteEvent event) {
        requestMainList(true);
    }

    /**
     * 宽屏下限制筛选栏和顶部栏的宽度
     */

    public final void adjustFiltrateWidth() {
        // Only on screens where width limiting applies. The top bar gets a value of 40 and the
        // pinned bar 0, with its padding removed.
        if (ScreenKt.getShallLimitWidth()) {
            ScreenKt.constrainLimitedWidth(filtrateLayout, true, 0);
            filtrateLayout.setPadding(0, 0, 0, 0);
            ScreenKt.constrainLimitedWidth(layoutTop, true, 40);
        }
    }

    /**
     * 从数据库中读取缓存并显示
     *
     * @param readMainPage
     */
    public final void showCachedData(ReadMainPage readMainPage) {
        // Each list is parsed from its own JSON string. The list is replaced only when at least
        // one banner or article list is non-empty, so an empty or unreadable cache leaves the
        // screen as it was.
        if (readMainPage == null) return;

        String adString = readMainPage.getAdList();
        String topicString = readMainPage.getTopicList();
        String articleString = readMainPage.getArticleList();

        try {

            List<TopicItem> ad_topicItems = (List<TopicItem>) GsonUtils.fromJsonType(adString,
                    new TypeToken<List<TopicItem>>() {}.getType());

            List<HotTopicItem> topicItems = (List<HotTopicItem>) GsonUtils.fromJsonType(topicString,
                    new TypeToken<List<HotTopicItem>>() {}.getType());


            List<Article> articles = (List<Article>) GsonUtils.fromJsonType(articleString,
                    new TypeToken<List<Article>>() {}.getType());

            ArrayList<Object> list = new ArrayList<>();

            if (ad_topicItems != null && ad_topicItems.size() > 0) {
                ItemListWrapper itemListWrapper = new ItemListWrapper();
                itemListWrapper.setList(ad_topicItems);
                list.add(itemListWrapper);
            }

            if (topicItems != null && topicItems.size() > 0) {
                TopicListWrapper topicListWrapper = new TopicListWrapper();
                topicListWrapper.setList(topicItems);

                //这里不提供话题列表
            }

            // Cached articles are added as a section directly, with no SerialMarker in front.
            // addArticleSection later inserts one when it meets such a section.
            if (articles != null && articles.size() > 0) {
                ArticleListData articleListData = new ArticleListData();
                articleListData.setList(articles);
                list.add(articleListData);
            }


            if (list.size() > 0) {
                items.clear();
                items.addAll(list);
                if (items != adapter.getData()) {
                    adapter.setData(items);
                }

                // Sets the adapter's header count from the banner entries before the full notify.
                int bannerCount = updateBannerCount();

                adapter.notifyDataSetChanged();
                statusLayout.hide();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 处理主页面主动请求主页数据
     *
     * @param homePageData
     */
    public final void handleMainData(HomePageData homePageData) {

        // Runs when the banner and topic request returns. With no home data, the list is rebuilt
        // from articles only, and only the articles are cached. With home data, the banner comes
        // first and the article section follows, and all three lists are cached.
        ArticleListData listData;

        if (homePageData == null) {

            if (articles != null && articles.size() > 0) {
                items.clear();
                listData = new ArticleListData();
                listData.setList(articles);
                // Appending at items.size() puts a SerialMarker first and then the section.
                insertSection(items.size(), listData);
                saveReadCache(null, null, articles);
                statusLayout.hide();
            } else {
                statusLayout.showEmpty();
            }

            if (items != adapter.getData()) {
                adapter.setData(items);
            }

            updateBannerCount();

            adapter.notifyDataSetChanged();

        } else {

            List<TopicItem> homePageBanner = homePageData.getHomePageBanner();
            List<HotTopicItem> hotTopics = homePageData.getHotTopics();


            ItemListWrapper homePageBannerWrapper = null;
            if (homePageBanner != null && homePageBanner.size() > 0) {
                homePageBannerWrapper = new ItemListWrapper();
                homePageBannerWrapper.setList(homePageBanner);
            }

            if (hotTopics != null && hotTopics.size() > 0) {
                TopicListWrapper topicListWrapper = new TopicListWrapper();
                topicListWrapper.setList(hotTopics);
            }


            // The list is cleared only when there is something to show. A reply with no banner and
            // no articles leaves the current entries on screen.
            if ((articles != null && articles.size() > 0) || homePageBannerWrapper != null) {
                items.clear();
            }

            if (homePageBannerWrapper != null) {
                items.add(homePageBannerWrapper);
            }

            if (articles != null && articles.size() > 0) {
                // items was just cleared here, so filterNewArticles finds no article section to
                // compare against and keeps every article.
                addArticleSection(filterNewArticles(articles), true);
            }

            if (items != adapter.getData()) {
                adapter.setData(items);
            }

            if (items != null && items.size() > 0) {
                statusLayout.hide();
            }

            int bannerCount = updateBannerCount();
            adapter.notifyDataSetChanged();

            //缓存数据到数据库
            saveReadCache(homePageBanner, hotTopics, articles);

        }
        // Both branches end the refresh animation after 200 ms.
        refreshView.onFinishFreshAndLoadDelay(200);
    }

    /**
     * 保存首页数据到数据库
     *
     * @param homePageBanner
     * @param hotTopics
     * @param articles
     */
    public final void saveReadCache(List<TopicItem> homePageBanner,
            List<HotTopicItem> hotTopics, List<Article> articles) {


        // Builds a ReadMainPage from JSON copies of the non-empty lists and replaces the stored
        // page, so a list that was passed empty is left unset in the new record. Nothing is
        // emitted, so only the error consumer does anything; it logs the message.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                ReadMainPage page = new ReadMainPage();

                if (homePageBanner != null && homePageBanner.size() > 0) {
                    page.setAdList(GsonUtils.toJsonSafe(homePageBanner));
                }

                if (hotTopics != null && hotTopics.size() > 0) {
                    page.setTopicList(GsonUtils.toJsonSafe(hotTopics));
                }

                if (articles != null && articles.size() > 0) {
                    page.setArticleList(GsonUtils.toJsonSafe(articles));
                }

                ReadMainPageHelper.replace(page);
            }
        }).compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<Object>() {
                    @Override public void accept(Object o) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) throws Exception {
                        if (throwable != null) LogUtil.error(throwable.getMessage());
                    }
                });

    }

    /**
     * Drops incoming articles whose main_id already appears in any article section of items, and
     * keeps the order of the rest. Example: sections hold A and B, and the input is A, C; the
     * result is C. The labeled continue moves to the next input article as soon as one match is
     * found.
     */
    public final List<Article> filterNewArticles(List<Article> articles) {
        List<Article> tempArticles = new ArrayList<>();

        zlong:
        for (int i = 0; i < articles.size(); i++) {
            boolean appraisedArticle = false;
            for (int k = 0; k < items.size(); k++) {
                if (items.get(k) instanceof ArticleListData) {
                    ArticleListData sectionArticle = (ArticleListData) items.get(k);
                    for (int n = 0; n < sectionArticle.getList().size(); n++) {
                        if (sectionArticle.getList().get(n).getMain_id().equals(articles.get(i).getMain_id())) {
                            appraisedArticle = true;
                            continue zlong;
                        }
                    }
                }
            }
            if (!appraisedArticle) {
                tempArticles.add(articles.get(i));
            }
        }

        return tempArticles;
    }

    /**
     * first=true appends one new section with a marker in front. Otherwise the articles are
     * appended to the list of every existing section in place, and insertSection makes sure a
     * SerialMarker precedes each section.
     */
    public final void addArticleSection(List<Article> articles, boolean first) {
        if (articles.isEmpty()) {
            return;
        }
        if (first) {
            ArticleListData listData = new ArticleListData();
            listData.setList(articles);
            insertSection(items.size(), listData);
        } else {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof ArticleListData) {
                    ArticleListData origin = (ArticleListData) items.get(i);

                    origin.getList().addAll(articles);
                    // If no marker preceded the section at i, insertSection inserts one at i, so
                    // the section moves to i+1. Example: [banner, section] at i=1 becomes [banner,
                    // marker, section]. items.get(i) is now the marker, so i is stepped past the
                    // section and it is not extended twice.
                    insertSection(i, origin);
                    if (items.get(i) instanceof SerialMarker) {
                        i++;
                    }
                }
            }
        }
    }

    public final void resetPage() {
        page = 1;
    }

    /**
     * Also makes selectedLabels the same list object as lastSelectedLabels, so later in-place
     * changes to one affect both.
     */
    public void restoreFilter() {
        leftLevel = lastLeftLevel;
        rightLevel = lastRightLevel;
        selectedLabels = lastSelectedLabels;
    }




    /**
     * Sends the confirmed range as every level step between the two bounds, with the lower bound
     * floored at 0 and the upper capped at 10. Example: 20 and 50 give "2,3,4,5". Label texts are
     * sent comma-joined under "class", only when labels were chosen.
     */
    public final void trackFilterConfirm(int leftLevel, int rightLevel, List<ClassifyItem> tags) {
        int leftNum = leftLevel / 10, rightNum = rightLevel / 10;

        if (leftNum < MIN_LEFT_LEVEL) {
            leftNum = MIN_LEFT_LEVEL;
        }

        if (rightNum > 10) {
            rightNum = 10;
        }
        StringBuilder levelRange = new StringBuilder();
        int i = leftNum;
        while (i <= rightNum) {

            levelRange.append(i);
            if (i != rightNum) {
                levelRange.append(",");
            }
            i++;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("difficulty", levelRange.toString());
        if (!CollectionUtils.isEmpty(tags)) {
            StringBuilder tagStringBuilder = new StringBuilder();
            int tagIndex = 0;
            while (tagIndex < tags.size()) {
                ClassifyItem classifyItem = tags.get(tagIndex);
                tagStringBuilder.append(classifyItem.classifyLabel);
                if (tagIndex != tags.size() - 1) {
                    tagStringBuilder.append(",");
                }
                tagIndex++;
            }
            params.put("class", tagStringBuilder.toString());
        }
        TrackingHelper.uploadEventWithParams("reading_filterPanel_confirm_click", params);
    }

    public final void trackHomeShow() {
        // The exposure event carries the tab name and whether night mode is on.
        HashMap homeShow = new HashMap(Collections.singletonMap("tabname", "read"));
        homeShow.put("theme", NightModeUtils.getInstance()
                .isNightModeEnabled() ? "dark" : "light");
        //首页曝光
        TrackingHelper.uploadEventWithParams("home_show", homeShow);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding pauses the banner and logs an exit with a session id. Showing resumes the banner
        // and logs a home exposure.
        if (hidden) {
            if (adapter != null) adapter.pauseBanner();
            HashMap<String, Object> exitParams = new HashMap<>();
            exitParams.put("eventFlowID", TrackingHelper.getSessionId(7, false));
            TrackingHelper.uploadEventWithParams("reading_exit", exitParams);
        } else {
            if (adapter != null) adapter.resumeBanner();
            trackHomeShow();
        }
    }

    /**
     * The banner is paused at pause, stop and destroy and resumed at resume, so it runs only while
     * the fragment is in the foreground. Each call checks the adapter because these lifecycle
     * callbacks can come before setupRecycler has run.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) adapter.pauseBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) adapter.resumeBanner();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null) adapter.pauseBanner();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) adapter.pauseBanner();
    }

    /**
     * A full notify is done only when an article with the same main_id was found and updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadFinish(ArticleInfoHolder event) {
        Article articleInfo = event.getArticleInfo();
        if (articleInfo == null) {
            return;
        }
        Article updateReadFinished = updateReadFinished(articleInfo);
        if (updateReadFinished != null && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Scans the article sections in list order and updates the read_finished flag of the first
     * article with a matching main_id only. Returns that article, or null when the input or the
     * list is empty or no article matches.
     */
    public final Article updateReadFinished(Article articleInfo) {
        if (articleInfo == null) {
            return null;
        }

        if (items == null || items.size() <= 0) {
            return null;
        }

        for (Object object : items) {
            if (object instanceof ArticleListData) {
                for (Object item : ((ArticleListData) object).getList()) {
                    if (item instanceof Article && articleInfo.getMain_id()
                            .equals(((Article) item).getMain_id())) {
                        ((Article) item).setRead_finished(articleInfo.getRead_finished());
                        return (Article) item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 处理文章列表的请求结果
     * 加载更多时追加新文章，没有数据则提示没有更多
     * 刷新时替换文章列表并更新筛选栏，没有数据则提示并恢复筛选条件
     *
     * @param response
     * @param first
     */
    public final void handleArticleResult(List<Article> response, boolean first) {

        // Load-more path. New articles are filtered against those already listed and added to the
        // existing sections, and the page advances only when data came back.
        if (!first) {
            if (response == null || response.size() == 0) {
                ToastHelper.showSafely(ResourceUtils.getString2(R.string.no_more_data));
            } else {
                response = filterNewArticles(response);
                addArticleSection(response, false);
                page++;
                if (items != adapter.getData()) {
                    adapter.setData(items);
                }
                int bannerCount = updateBannerCount();
                adapter.notifyDataSetChanged();
            }
            refreshView.onFinishFreshAndLoadDelay(200);
        } else {
            // A null response leaves articles unchanged; a non-null one replaces its contents.
            if (response != null) {
                articles.clear();
                articles.addAll(response);
            }

            if (!CollectionUtils.isEmpty(response)) {

                // Old article sections are removed and one new section is appended at the end.
                // Banner entries stay in front of it.
                Iterator<Object> iterator = items.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (next instanceof ArticleListData) {
                        iterator.remove();
                    }
                }
                // Read before the notify. If the user had scrolled into the articles, the list
                // jumps to the first entry after the banners. Example: bannerCount 1 and first
                // visible position 5 scroll to position 1.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                ArticleListData articleListData = new ArticleListData();
                articleListData.setList(response);
                items.add(articleListData);
                page++;

                int bannerCount = updateBannerCount();
                adapter.notifyDataSetChanged();
                if (firstVisibleItemPosition >= bannerCount) {
                    layoutManager.scrollToPositionWithOffset(bannerCount, 0);
                }

                // Child views tagged with the integer id tab_read_rv hold nested RecyclerViews,
                // which are scrolled back to their start. getChildAt returns null past the
                // attached children, and the null check skips those.
                for (int k = 0; k < layoutManager.getItemCount(); k++) {

                    if (layoutManager.getChildAt(k) != null && layoutManager.getChildAt(k).getTag() != null &&
                            layoutManager.getChildAt(k).getTag() instanceof Integer &&
                            ((Integer) layoutManager.getChildAt(k).getTag())
                                    .equals(R.id.tab_read_rv) &&
                            layoutManager.getChildAt(k)
                                    instanceof ViewGroup) {
                        ViewGroup layoutManagerChild = (ViewGroup) layoutManager.getChildAt(k);
                        for (int i = 0; i < layoutManagerChild.getChildCount(); i++) {
                            if (layoutManagerChild.getChildAt(i) instanceof RecyclerView) {
                                RecyclerView bs = (RecyclerView) layoutManagerChild.getChildAt(i);
                                ((GridLayoutManager) bs.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                            }
                        }
                    }
                }


                // The filter is committed only after a non-empty first page, and then the panel is
                // closed.
                refreshFiltrateUi();

                if (filterPanel != null && filterPanel.isShown()) {
                    filterPanel.dismissDialog();
                }

            } else {
                // An empty first page keeps the old list and panel and rolls the filter back to
                // the last applied values.
                ToastHelper.showSafely(getString(R.string.no_filtrate_articles));
                restoreFilter();
            }
        }
    }

    /**
     * Banner and topic wrappers count as header entries for the adapter. Example:
     * [ItemListWrapper, SerialMarker, ArticleListData] gives 1.
     */
    public int updateBannerCount() {

        if (CollectionUtils.isEmpty(items)) return 0;

        int bannerCount = 0;
        for (Object object : items) {
            if (object instanceof ItemListWrapper || object instanceof TopicListWrapper) {
                bannerCount++;
            }
        }
        adapter.setHeaderCount(bannerCount);
        return bannerCount;
    }

    /**
     * Appending at the end adds a SerialMarker and then the section, so every section added this
     * way is preceded by a marker. With an index inside the list, a marker is inserted at that
     * index when none precedes it, and the next set() then writes the section into the slot after it.
     */
    public void insertSection(int index, ArticleListData newSection) {
        boolean replace = index < items.size();
        if (replace) {
            // At index 0 there is nothing before the slot, so a marker is always inserted first.
            if (index == 0 || !(items.get(index - 1) instanceof SerialMarker)) {
                items.add(index, new SerialMarker());
                index++;
            }
        }
        if (!replace) {
            items.add(new SerialMarker());
        }
        if (replace) {
            items.set(index, newSection);
        } else {
            items.add(newSection);
        }
    }

    /**
     * Copies the current filter into the last* fields, sharing the same label list. The pinned bar
     * and the adapter's in-list bar then show either the highlighted summary at 12dp or the
     * default label at 14dp.
     */
    public void refreshFiltrateUi() {

        lastLeftLevel = leftLevel;
        lastRightLevel = rightLevel;
        lastSelectedLabels = selectedLabels;

        if (hasActiveFilter()) {
            ivFiltrate.setImageResource(R.drawable.icon_filtrate_open);
            tvFiltrate.setTextColor(ContextCompat.getColor(LearnApp.getInstance(),
                    R.color.color_645EF8));
            tvFiltrate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tvFiltrate.setText(getFiltrateSummary());
        } else {
            ivFiltrate.setImageResource(R.drawable.ic_filter_article);
            tvFiltrate.setTextColor(ContextCompat.getColor(LearnApp.getInstance(),
                    R.color.color_text_grey_lv1));
            tvFiltrate.setText(LearnApp.instance.getResources()
                    .getText(R.string.tv_filtrate));
            tvFiltrate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }

        adapter.setFiltrateState(hasActiveFilter(), getFiltrateSummary());
    }

    /**
     * Turns levels into steps by dividing by 10. Example: 20 to 50 with labels X and Y gives
     * "L2~L5·X" followed by the R.string.deng text. Equal levels such as 10 and 10 give "L1".
     */
    public final String getFiltrateSummary() {
        int leftNum = leftLevel / 10, rightNum = rightLevel / 10;
        StringBuilder builder = new StringBuilder();
        if (leftLevel == rightLevel) {
            builder.append("L").append(leftNum);
        } else {
            builder.append("L").append(leftNum).append("~")
                    .append("L").append(rightNum);
        }
        if (CollectionUtils.isEmpty(selectedLabels)) {
            return builder.toString();
        }

        builder.append("·");
        if (selectedLabels.size() >= 1) {
            builder.append(selectedLabels.get(0).classifyLabel);
        }
        if (selectedLabels.size() > 1) {
            builder.append(ResourceUtils.getString2(R.string.deng));
        }
        return builder.toString();
    }

    /**
     * reloadData runs in doFinally, after the stage lookup ends, whether it returned a stage or
     * failed. Any stage filter is therefore already applied when the list request is built.
     */
    public final void fetchData(boolean first, boolean needCheckCache) {
        DalviRixManager.getInstance().getBelongIdAsync()
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        reloadData(first, needCheckCache);
                    }
                })
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(
                        s -> applyStageFilter(s),
                        throwable -> {
                            // 忽略错误，doFinally中仍会加载数据
                        });
    }

    /**
     * Maps the stage to a level range. Example: SENIOR_HIGH gives 20 to 30, which getLevelRange
     * sends as "2,3". Empty or unknown stages get the full range. Labels are cleared only when the
     * range differs from the last applied one, and the levels are then committed to the last*
     * fields.
     */
    private void applyStageFilter(String stage) throws Exception {
        if (TextUtils.isEmpty(stage)) {
            leftLevel = MIN_LEFT_LEVEL;
            rightLevel = MAX_Right_LEVEL;
        } else if (stage.equals(PRIMARY_SCHOOL)) {
            leftLevel = MIN_LEFT_LEVEL;
            rightLevel = 10;
        } else if (stage.equals(JUNIOR_HIGH)) {
            leftLevel = 10;
            rightLevel = 10;
        } else if (stage.equals(SENIOR_HIGH)) {
            leftLevel = 20;
            rightLevel = 30;
        } else if (stage.equals(UNIVERSITY)) {
            leftLevel = 40;
            rightLevel = 60;
        } else if (stage.equals(STUDY_ABROAD)) {
            leftLevel = 70;
            rightLevel = 100;
        } else if (stage.equals(NEW_CONCEPT) || stage.equals(GENERAL)) {
            leftLevel = MIN_LEFT_LEVEL;
            rightLevel = 70;
        } else if (stage.equals(TOPIC_INDUSTRY)) {
            leftLevel = MIN_LEFT_LEVEL;
            rightLevel = 80;
        } else {
            leftLevel = MIN_LEFT_LEVEL;
            rightLevel = MAX_Right_LEVEL;
        }
        //等级范围发生改变才清空已选标签
        if (leftLevel != lastLeftLevel || rightLevel != lastRightLevel) {
            // Both lists are cleared in place. After restoreFilter or refreshFiltrateUi they can
            // be the same object.
            selectedLabels.clear();
            lastSelectedLabels.clear();
        }
        lastLeftLevel = leftLevel;
        lastRightLevel = rightLevel;
    }

    /**
     * Returns an empty string when no labels or all labels are selected. Otherwise it returns the
     * ids comma-joined in selection order, for example "3,7".
     */
    public String getSelectedIds(){
        //未选标签或选中全部标签时不传
        if (CollectionUtils.isEmpty(this.selectedLabels) || CollectionUtils.isSameElements(this.selectedLabels, labelList)) {
            return "";
        }
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < this.selectedLabels.size(); i++) {
            ids.append(selectedLabels.get(i).id);
            if (i != this.selectedLabels.size() - 1) {
                ids.append(",");
            }
        }
        return ids.toString();
    }

    public String getLevelRange(){
        // The full range 0 to 100 gives "0,10".
        return leftLevel / 10 + "," + rightLevel / 10;
    }

    /**
     * The scroll distance is clamped to referenceWidth, giving a ratio from 0 to 1. The text size
     * falls linearly from maxTextSize to minTextSize, and the left margin moves from startMargin
     * to endMargin. Example: half of referenceWidth gives a size midway between 23sp and 17sp.
     */
    public final void updateTitleTextSize(double distanceTop) {//以滚动距离和参考宽度的比例，让标题字体从大变小

        if (distanceTop > referenceWidth) {
            distanceTop = referenceWidth;
        }
        float ratio = (float) distanceTop / this.referenceWidth;
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.maxTextSize - (this.maxTextSize - this.minTextSize) * ratio);//修改文字大小
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
        layoutParams.leftMargin = startMargin + (int) ((endMargin - startMargin) * ratio);
    }
}
