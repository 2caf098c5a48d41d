/*
 * Fragment for a word-book selection screen. It fetches a menu of book categories from a network
 * API, stores the books locally, and builds a ViewPager with SmartTabLayout tabs labelled with
 * per-menu book counts. When displayType is 9 the menu comes from an identity-based catalog;
 * otherwise it comes from a synced book list. initView reads the arguments and binds the view
 * models, and initData loads the user's study plans, fetches the menus and registers LiveData
 * observers. The current plan's book id flows through countLiveData into banner loading, and a
 * banner click or a completed payment can end in PlanManager.openBookPlan. menuNames, menuIds,
 * tabTitles and tabChannels are parallel lists indexed by tab position, so they must be changed
 * together.
 */
package com.zenritec.recite.ui.learn.plan;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import event.MineCountEvent;

import butterknife.BindView;

import app.payment.PaySuccessListener;
import app.payment.PaymentManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.cache.PlanRepository;
import com.zenritec.recite.cache.SyncStateHelper;
import com.zenritec.recite.cache.WordListRepository;

import com.zenritec.recite.course.extensions.TextViewKt;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.db.cedict.GymPracticeResourceDaoProxy;
import com.zenritec.recite.ui.learn.bean.AppPopupInfo;
import com.zenritec.recite.ui.learn.bean.BannerItem;
import com.zenritec.recite.ui.learn.bean.MenuInfo;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.learn.plan.banner.DalviRixBannerViewModel;
import com.zenritec.recite.ui.learn.plan.banner.DalviRixBookBanner;
import com.zenritec.recite.ui.learn.plan.banner.DalviRixBookBannerAdapter;
import com.zenritec.recite.ui.learn.plan.viewmodel.DalviRixBookViewModel;
import com.zenritec.recite.ui.soundread.BridgeWebUtil;
import com.zenritec.recite.ui.vip.PurchaseDialog;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.SourceTabView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.business.ActWebDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.zhpan.bannerview.BannerViewPager;

import app.talbeto.AnswerReceiver;

import app.recite.model.AuthHeader;
import app.recite.model.WordBookMenu;

import app.wordbook.PracticeResource;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.collect.CollectBook;
import app.db.word.GymSourceWordRepo;
import app.navigation.ActivityLauncher;
import app.navigation.DialogWindowListener;
import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;
import com.uber.autodispose.ObservableSubscribeProxy;
import app.storage.DisposingObserver;
import app.util.fn.ItemClickListener;
import app.webview.FileChooserClient;
import answer.data.PageState;
import app.lesson.ConsumableValue;
import bookmenu.BookCatalog;
import bookmenu.BookTag;
import bookmenu.MenuGroup;
import bookmenu.ShowcaseItem;
import abtest.AbTestManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.disposables.Disposable;

import com.torlalin.enviornment.rxbus.RxBus;

/**
 * Implements AnswerReceiver, so a PageState delivered through setAnswer replaces the identity used
 * by the type-9 request and reloads the menus.
 */
public class DalviRixBookFragment extends BaseFragment implements AnswerReceiver {

    public static final String TAG = "DalviRixBookFragment";

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.banner_view)
    public BannerViewPager<DalviRixBookBanner> banner;

    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;

    @BindView(R.id.tv_description)
    public TextView tvDescription;

    @BindView(R.id.tv_new_comer_des)
    public TextView tvNewComerDes;

    @BindView(R.id.rv_menu)
    public SmartTabLayout mTab;

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    @BindView(R.id.v_guide_line)
    public View vGuideLine;

    @BindView(R.id.tv_search)
    public TextView tvSearch;

    /**
     * Rebuilt on every initViewPager call, so it always reflects the menuNames, subMenuNames and
     * displayType current at that moment.
     */
    public WordBookMenu_1Adapter wordBookMenuAdapter;

    /**
     * Plain menu names in tab order; index i is ViewPager page i and tab i. getData fills it,
     * updateMineCount may prepend a mine entry, and rebuildTabNames or updateTabCounts remove
     * menus that have no books.
     */
    public List<String> menuNames = new ArrayList<>();

    /**
     * Server menu ids kept parallel to menuNames. updateTabIcons compares each entry with
     * menuInfo's id, and rebuildTabNames inserts -100 at the front for a mine tab.
     */
    public List<Integer> menuIds = new ArrayList<>();

    /**
     * Display labels in the form name·count, built by rebuildTabNames or updateTabCounts;
     * reportTabsAndChannels copies them into tabChannels.
     */
    public List<String> tabTitles = new ArrayList<>();

    /**
     * Filled only on the type-9 path with the child menu names of the top menu matching the
     * selected identity; passed to the pager adapter.
     */
    public List<String> subMenuNames = new ArrayList<>();

    /**
     * Copy of tabTitles taken at the last applyTabs. Its size bounds the per-tab click listeners
     * and text updates, and updateMineTabTitle reads it to tell whether tabs exist yet.
     */
    public List<String> tabChannels = new ArrayList<>();

    /**
     * Read from the arguments in initView, defaulting to false when the key is absent, as it is
     * for the newcomer factory.
     */
    public boolean isLv3 = false;

    // 加载跳转HTML活动的提示弹框
    public ActWebDialog actWebDialog;
    /**
     * Client returned by BridgeWebUtil.setupWebView when showActPopup prepares the popup web view.
     */
    public FileChooserClient webStateClient;

    /**
     * Overviews of the user's study plans in descending plan order. handlePlans fills it on a
     * background thread.
     */
    public List<WordBookOverview> planBooks = new ArrayList<>();

    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity
     * shares this instance, including its selected plan ids and countLiveData.
     */
    public DalviRixBookViewModel bookViewModel;

    /**
     * Activity-scoped as well; it receives the menu tree through attach and answers per-menu book
     * ids and menu-id conversions.
     */
    public DalviRixBookViewModelKt wordBookViewModelKt;

    /**
     * Scoped to this fragment; it supplies banners, the book behind a clicked banner, and the
     * current book after a purchase.
     */
    public DalviRixBannerViewModel bannerViewModel;

    /**
     * Last purchase dialog opened for a charged book the user has no right to.
     */
    public PurchaseDialog purchaseDialog;

    /**
     * Chooses the data source and the UI. 9 uses the identity catalog, title bar, search and
     * popup; 0 loads banners and counts plans; 11 gathers practice resources; 8 shows a
     * description text.
     */
    public int displayType;

    /**
     * Sets isLv3 to true. No learn_flow key is stored, so initView falls back to its default flow.
     */
    public static DalviRixBookFragment newInstance(int displayType) {
        Bundle args = new Bundle();
        DalviRixBookFragment fragment = new DalviRixBookFragment();
        args.putInt("display_type", displayType);
        args.putBoolean("isLv3", true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * newInstance plus whether the listen source screen has a plan, under the key its sibling
     * fragments use.
     */
    public static DalviRixBookFragment newInstance(int displayType, boolean hasPlan) {
        // Reuses the single-argument factory so display_type and isLv3 are set too; getArguments()
        // is non-null here because that factory always calls setArguments.
        DalviRixBookFragment fragment = newInstance(displayType);
        fragment.getArguments().putBoolean("listen.select.hasPlan", hasPlan);
        return fragment;
    }

    /**
     * Stores the PageState under key_event; initView copies its identity into
     * bookViewModel.bookCallback, which the type-9 request sends as identityId. isLv3 is not set,
     * so it reads as false.
     */
    public static DalviRixBookFragment newInstanceFromNewcomer(int displayType, PageState event) {
        Bundle args = new Bundle();
        DalviRixBookFragment fragment = new DalviRixBookFragment();
        args.putInt("display_type", displayType);
        args.putSerializable("key_event", event);
        args.putBoolean("isFromNewcomer", true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android recreates fragments through the public no-argument constructor, so all state must
     * travel in the arguments Bundle set by the factories.
     */
    public DalviRixBookFragment() {

    }

    /**
     * Event passed by newInstanceFromNewcomer, read back from key_event in initView; null for the
     * other factories.
     */
    public PageState pageState;

    /**
     * First child of the identity menu from the type-9 catalog; initViewPager passes its name to
     * the adapter only when selectedMenuName is also set.
     */
    public MenuGroup firstMenuGroup;
    /**
     * Identity menu from the catalog. The tab-rebuild methods clear it once its name matches a tab
     * and record that tab's index in pendingSelectIndex, so the match happens at most once per
     * load.
     */
    public MenuGroup selectedMenuGroup;
    /**
     * Keeps the identity menu's name after selectedMenuGroup is cleared, because initViewPager
     * still needs it for the adapter.
     */
    public String selectedMenuName;
    /**
     * Replaced by reference with the child list of the matching top menu, rather than filled.
     */
    public List<MenuGroup> subMenus = new ArrayList<>();
    /**
     * Book list of the type-9 catalog; when it is empty, the subscriber shows the error state.
     */
    public List<BookTag> bookTags = new ArrayList<>();

    /**
     * Type 9 is skipped because its books come from the identity catalog. getContext() is cast to
     * LifecycleOwner, so the host must implement it; displayType must already be read from the
     * arguments.
     */
    public final void bindLearnFlow() {
        if (displayType != 9) {
            LifecycleOwner owner = (LifecycleOwner) getContext();
            bookViewModel.loadGroupedWords(owner);
        }
    }

    /**
     * Receives the current plan's book id from countLiveData, which is -1 when there is no current
     * plan. Banners are requested only for display type 0.
     */
    public final void onBannerSelected(Integer wordBookId) {
        if (displayType != 0) {
            return;
        }
        bannerViewModel.getBanner(wordBookId);
    }

    /**
     * Kept as a field so the banner adapter created in setupBanner receives one fixed listener
     * instance.
     */
    public final ItemClickListener<DalviRixBookBanner> bannerClickListener = this::onBannerClick;

    /**
     * Tracking runs inside a try block, so a failure there is only printed and the book lookup
     * still happens. getBannerWordBook's result arrives through getWordBookLiveData, which
     * observe() handles.
     */
    private void onBannerClick(DalviRixBookBanner bookBanner, int position) {
        if (bookBanner.getOriginal() != null) {
            try {
                int id = bookBanner.getOriginal().getId();
                boolean isVip = UserRightProvider.getInstance().hasWordBookRight(String.valueOf(bookBanner.getWordBookId()));
                String vip = isVip ? "yes" : "no";
                TrackingHelper.trackEvent("selectbookpage_banner_click","bannerid",id,"vip",vip);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        bannerViewModel.getBannerWordBook(bookBanner.getWordBookId());
    }

    /**
     * Passed to every PlanManager.openBookPlan call from this fragment; its retry does nothing.
     */
    public final PlanManager.RetryCallback retryCallback = new PlanManager.RetryCallback() {
        @Override
        public void onRetry() {

        }
    };

    /**
     * Registered with PaymentManager when the purchase dialog opens. After payment, if the paid
     * book is already the current plan's book, it opens the main learn tab. If any plan is in
     * progress, it asks to replace that plan's book; otherwise it opens the plan screen directly.
     */
    public final PaySuccessListener paySuccessListener = new PaySuccessListener() {
        @Override
        public void onSuccess() {
            WordBookOverview selected = bannerViewModel.getCurrentBook();
            if (selected == null) return;
            String paidBookId = selected.getId();
            // Compared with the string bannerViewModel.formatId derives from countLiveData;
            // Objects.equals also copes with a null on either side.
            String selectedId = bannerViewModel.formatId(bookViewModel.countLiveData);
            if (Objects.equals(paidBookId, selectedId)) {
                ActivityLauncher.openTabMain(getContext(), "tag_learn");
                return;
            }
            // selectedIds holds the book ids of plans in progress, set by handlePlans; when it is
            // non-empty, a confirmation dialog guards the switch.
            if (!bookViewModel.selectedIds.isEmpty()) {
                new SelectDialog.Builder()
                        .setContent("将在学词书更换为《" + selected.getBookName() + "》")
                        .setContentTextLayoutCenter(true)
                        .setOnPositive(() -> switchBook(selected))
                        .create()
                        .show(getChildFragmentManager());
            } else {
                PlanManager.openBookPlan((BaseActivity) getActivity(), selected, retryCallback);
            }
        }

        // Same call as the direct branch; the dialog only adds a confirmation step before it.
        private void switchBook(WordBookOverview bookOverview) {
            PlanManager.openBookPlan((BaseActivity) getActivity(), bookOverview, retryCallback);
        }
    };

    //展示弹框广告
    public void fetchPopup() {
        // Requests popups for position 20 on the io scheduler and delivers them on the main
        // thread, with AutoDispose ending the subscription with the fragment's lifecycle. initView
        // calls this only for type 9.
        Map<String, Object> params = new HashMap<>();
        params.put("position", 20);
        ApiHolder.getReciteApi().getPop(params)
                .compose(RxSchedulers.<ApiResponse<ArrayList<AppPopupInfo>>>ioToMain())
                .as(AutoDisposeUtils.<ApiResponse<ArrayList<AppPopupInfo>>>bindLifecycle(this))
                .subscribe(response -> onPopupResponse(response),
                        throwable -> onPopupError(throwable));
    }

    /**
     * Acts only when the status is OK and the list is non-empty. It uses the first entry alone and
     * needs a non-empty popup URL, then passes that URL and the popup id to showActPopup.
     */
    private void onPopupResponse(ApiResponse<ArrayList<AppPopupInfo>> response) throws Exception {
        if (response.isStatusOK()) {
            ArrayList<AppPopupInfo> data = response.getData();
            if (!CollectionUtils.isEmpty(data)) {
                AppPopupInfo apiInfo = data.get(0);
                BannerItem banner = apiInfo.appPopup;
                if (banner != null && !TextUtils.isEmpty(banner.getUrl())) {
                    showActPopup(apiInfo.appPopup.getUrl(), apiInfo.appPopup.getId());
                }
            }
        }
    }

    /**
     * The popup is optional, so a failed request is only logged and no error UI is shown.
     */
    public static void onPopupError(Throwable throwable) throws Exception {
        LogUtil.debug("BookSelectionFragment" + throwable.getMessage());
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_recycler_word_book;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        bookViewModel = ViewModelProviders.of(getActivity()).get(DalviRixBookViewModel.class);
        wordBookViewModelKt = ViewModelProviders.of(getActivity()).get(DalviRixBookViewModelKt.class);
        bannerViewModel = ViewModelProviders.of(this).get(DalviRixBannerViewModel.class);
        adjustLayout();
        if (getArguments() != null) {
            displayType = getArguments().getInt("display_type", 0);
            // No factory here stores learn_flow, so the default flow is what reaches the view
            // model unless a caller adds the key.
            int flow = getArguments().getInt("learn_flow", 32768);
            bookViewModel.setLearnFlow(flow);
            pageState = (PageState) getArguments().getSerializable("key_event");
            isLv3 = getArguments().getBoolean("isLv3", false);

            // Copies the newcomer identity into the shared view model so getData's type-9 request
            // can send its id.
            PageState curPageState = pageState;
            if (curPageState != null) {
                bookViewModel.bookCallback=  curPageState.getIdentity();
            }

            //更新描述文字
            updateDescription();
            //展示广告弹框
            if (displayType == 9){
                fetchPopup();
            }
        }
        bindLearnFlow();
        setupBanner();
        mStatusLayout.setBackViewVisibility(View.GONE);
        // Retry reloads the menus and, for non-type-9 screens, the grouped words.
        mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                getData();
                bindLearnFlow();
            }
        });
        // Logs the show event once per view creation, with the source key for this display type.
        reportShow();
        setupTitleBar();
    }

    /**
     * On pad devices, sets the guide line's width to the content width; onConfigurationChanged
     * calls this again after rotation.
     */
    public final void adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            ViewGroup.LayoutParams layoutParams = vGuideLine.getLayoutParams();
            layoutParams.width = ScreenUtil.getContentWidth();
        }
    }

    @Override
    public void initData() {
        loadPlanBooks();
        getData();
        observe();
    }

    /**
     * 关闭活动弹框
     */
    @Override
    public boolean closeActDialog() {
        // Returns true when a popup dialog exists and was asked to dismiss, telling the caller the
        // event was consumed.
        if (actWebDialog != null) {
            actWebDialog.dismissSelf();
            return true;
        }
        return false;
    }


    public final void setupBanner() {
        // Tying the banner to the lifecycle lets it pause and resume its scrolling with the
        // fragment; the adapter forwards clicks to bannerClickListener.
        banner.registerLifecycleObserver(getLifecycle())
                .setAdapter(new DalviRixBookBannerAdapter().setStatusClickEvent(bannerClickListener))
                .create();
    }

    /**
     * Loads the menus for the current displayType. Type 9 uses the identity catalog; every other
     * type uses the synced book list plus local plan data. Both paths end by building tabs on the
     * main thread or showing the error layout.
     */
    public final void getData() {

        if (displayType == 9){
            if (bookViewModel.bookCallback != null) {
                Log.d("JJJJ===", bookViewModel.bookCallback.getTitle());
            }
            // subscribeOnIo makes the map step below run on an io thread, which its blocking icon
            // request needs. In RxJava 2, returning null from map raises an error, so a response
            // without data ends in onError and the error layout.
            ApiHolder.getNewComerApi().getWordbookListByIdentityNew(buildIdentityParams(bookViewModel.bookCallback)).compose(RxSchedulers.subscribeOnIo())
                    .map(new Function<ApiResponse<BookCatalog>,Object>() {

                        @Override
                        public Object apply(ApiResponse<BookCatalog> newComerWordbookListNetResponseBean) throws Exception {
                            BookCatalog data = newComerWordbookListNetResponseBean.getData();
                            if (data != null){
                                // The first child of the identity menu becomes firstMenuGroup; it
                                // stays unset when the identity menu or its list is missing.
                                if (data.getIdentityMenu() != null && !CollectionUtils.isEmpty(data.getIdentityMenu().getMenuList())){
                                    //默认身份选择第一个菜单
                                    firstMenuGroup = data.getIdentityMenu().getMenuList().get(0);
                                    Log.d("JJJJ===1", firstMenuGroup.getMenuName());
                                }
                                //选择身份
                                selectedMenuGroup = data.getIdentityMenu();
                                if (selectedMenuGroup != null){
                                    selectedMenuName = selectedMenuGroup.getMenuName();
                                }
                                //默认全量词书列表
                                bookTags = data.getBookList();
                                // With an empty book list, menus are not rebuilt and menuNames
                                // keeps its earlier contents, but the subscriber still sees
                                // bookTags empty and shows the error layout.
                                if (bookTags.size() > 0){
                                    // Stores the catalog books in the local repository and records
                                    // dictionary version 1 before the tab counts are computed from
                                    // the menu tree.
                                    WordBookRepository2.updateWordBooks(new ArrayList<>(bookTags));
                                    SyncStateHelper.setDictVersion(1);
                                    List<MenuGroup> newMenuGroupList = data.getMenuList();
                                    // The top menus must be attached first so
                                    // getMenu1BookIdsOrEmpty can count each menu's books in
                                    // updateTabCounts.
                                    wordBookViewModelKt.attach(newMenuGroupList);
                                    menuNames.clear();
                                    for (MenuGroup menuGroup : newMenuGroupList){
                                        menuNames.add(menuGroup.getMenuName());
                                    }
                                    menuIds.clear();
                                    // Ids are converted from the same menu list as menuNames, so
                                    // both lists start aligned by index.
                                    menuIds.addAll(wordBookViewModelKt.convertMenuId(data.getMenuList()));
                                    subMenus.clear();
                                    // Finds the top menu whose name equals the identity menu's
                                    // name and uses its children as sub-menus; if several match,
                                    // the last one wins.
                                    for (MenuGroup topMenuGroup : newMenuGroupList){
                                        if (selectedMenuGroup != null && selectedMenuGroup.getMenuName().equals(topMenuGroup.getMenuName())){
                                            subMenus = topMenuGroup.getMenuList();
                                        }
                                    }
                                    subMenuNames.clear();
                                    if (!CollectionUtils.isEmpty(subMenus)){
                                        for (MenuGroup subMenuGroup : subMenus){
                                            subMenuNames.add(subMenuGroup.getMenuName());
                                        }
                                    }
                                }
                                // Builds tabTitles, drops menus with no books and records which
                                // tab matches the identity; it runs whether or not the book list
                                // was empty.
                                updateTabCounts();
                                //获取菜单icon data
                                try {
                                    ApiResponse<ArrayList<MenuInfo>> response = ApiHolder.getReciteApi().getWordBookListLabelNew().blockingFirst();
                                    if (response != null && !CollectionUtils.isEmpty(response.getData())){
                                        menuInfo = response.getData().get(0);
                                    }
                                }catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return RxSchedulers.EMPTY;
                            }
                            return null;
                        }
                    })
                    .doOnSubscribe(disposable -> showLoadingChecked(disposable))
                    .doFinally(this::hideLoadingChecked)
                    .compose(RxSchedulers.observeOnMain())
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object desWords) throws Exception {

                            // Shows the error state when the catalog had no books or every menu
                            // was removed for having no books.
                            if (CollectionUtils.isEmpty(bookTags)
                                    || CollectionUtils.isEmpty(menuNames)) {
                                mStatusLayout.showError();
                            } else {
                                mStatusLayout.hide();
                                applyTabs();
                                //触发一下AB实验逻辑
                                AbTestManager.forceRefresh();

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mStatusLayout.showError();
                        }
                    });
        }else {
            // Non-type-9 path: fetches the book list with an auth header. The map step does
            // blocking repository and database reads (blockingFirst, blockingLast) before the
            // result reaches the subscriber.
            ApiHolder.getDataSyncApi().getBookList(new AuthHeader(0).build())
                    .map(new Function<ApiResponse<WordBookMenu>,ApiResponse<WordBookMenu>>() {

                        @Override
                        public ApiResponse<WordBookMenu> apply(ApiResponse<WordBookMenu> wordBookMenuApiResponse) throws Exception {
                            // A null or non-OK response passes through unchanged, and onNext then
                            // shows the error layout.
                            if (wordBookMenuApiResponse != null && wordBookMenuApiResponse.isStatusOK()) {
                                wordBookViewModelKt.attach(wordBookMenuApiResponse.getData().menuList);
                                WordBookRepository2.updateWordBooks(wordBookMenuApiResponse.getData().wordBookInfo);
                                SyncStateHelper.setDictVersion(1);

                                //获取菜单icon data
                                try {
                                    // The same label request as the type-9 path; failures only
                                    // leave menuInfo unchanged.
                                    ApiResponse<ArrayList<MenuInfo>> response = ApiHolder.getReciteApi().getWordBookListLabelNew().blockingFirst();
                                    if (response != null && !CollectionUtils.isEmpty(response.getData())){
                                        menuInfo = response.getData().get(0);
                                    }
                                }catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // menuNames is replaced with a new list here, while menuIds is
                                // cleared and refilled; both come from the same menuList, so they
                                // stay aligned.
                                menuNames = wordBookViewModelKt.convertMenuName(wordBookMenuApiResponse.getData().menuList);
                                menuIds.clear();
                                menuIds.addAll(wordBookViewModelKt.convertMenuId(wordBookMenuApiResponse.getData().menuList));
                                // Type 0 records the number of plans as selectedIndex and passes
                                // the stored plan count to updateMineCount to add or remove the
                                // mine entry.
                                if (displayType == 0) {
                                    List<? extends StudyPlan> plans = PlanRepository.getInstance().getPlans(1, 4).blockingFirst();
                                    if (plans != null) {
                                        bookViewModel.selectedIndex = plans.size();
                                    }
                                    int count = StudyPlanRepository.countPlansByBelongType(1, 4);
                                    updateMineCount(count);
                                } else if (displayType == 11) {
                                    HashSet<String> selection = new HashSet<>();
                                    //1.计划表
                                    List<? extends StudyPlan> studyPlans = PlanRepository.getInstance().getPlans(1, 4).blockingFirst();
                                    // Sorting and then reversing yields plans in descending
                                    // natural order of StudyPlan.
                                    Collections.sort(studyPlans);
                                    Collections.reverse(studyPlans);
                                    List<PracticeResource> bookList = new ArrayList<>();
                                    if (studyPlans != null) {
                                        bookViewModel.selectedIndex = studyPlans.size();
                                        for (StudyPlan plan : studyPlans) {
                                            //学习的词汇表id 拼接代表类型的标志符
                                            selection.add(plan.getBelong_id() + plan.getBelong_type());
                                            // Each plan becomes a PracticeResource for the current
                                            // learn flow; together they form filteredBookList.
                                            PracticeResource practiceResource = PracticeResource.fromPlan(plan, bookViewModel.getLearnFlow());
                                            bookList.add(practiceResource);
                                        }
                                    }
                                    bookViewModel.filteredBookList = bookList;
                                    //2.专项训练的资源表
                                    List<PracticeResource> practiceWordList = GymPracticeResourceDaoProxy.readResourceByLearnFlow(bookViewModel.getLearnFlow());
                                    // Each stored practice resource gets its progress set to the
                                    // number of exercised words for its id, type and flow.
                                    for (PracticeResource practiceResource : practiceWordList) {
                                        //学习的词汇表id 拼接代表类型的标志符
                                        selection.add(practiceResource.getResourceId() + practiceResource.getBelongType());
                                        int exercised = GymSourceWordRepo.countExercised(practiceResource.getResourceId(), practiceResource.getBelongType(), practiceResource.getLearnFlow());
                                        practiceResource.setProgress(exercised);
                                    }
                                    //其他列表
                                    bookViewModel.bookList = practiceWordList;

                                    //3.词单列表的收藏列表
                                    List<PracticeResource> collectBookList = new ArrayList<>();

                                    // blockingLast returns only once the collect-list stream
                                    // completes, so this step depends on observeCollectList
                                    // finishing.
                                    List<CollectBook> collectBooks = WordListRepository.getInstance().observeCollectList().blockingLast();
                                    for (CollectBook collectBook : collectBooks) {
                                        //学习的词汇表id 拼接代表类型的标志符
                                        selection.add(collectBook.word_list_book_id + "3");
                                        PracticeResource practiceResource = PracticeResource.fromWordListBook(collectBook, bookViewModel.getLearnFlow());
                                        collectBookList.add(practiceResource);
                                    }
                                    bookViewModel.otherBookList = collectBookList;
                                    // The mine count is the number of distinct keys, not the sum
                                    // of the three list sizes.
                                    updateMineCount(selection.size());
                                }
                                // Tab labels are rebuilt after any mine entry has been prepended,
                                // so the mine tab is handled by rebuildTabNames.
                                rebuildTabNames();
                            }
                            return wordBookMenuApiResponse;
                        }
                    })
                    .compose(RxSchedulers.ioToMain())
                    .doOnSubscribe(disposable -> showLoadingCheckedAgain(disposable))
                    .doFinally(this::dismissLoadingChecked)
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(new DisposingObserver<ApiResponse<WordBookMenu>>() {
                        @Override
                        public void onNext(@NonNull ApiResponse<WordBookMenu> wordBookMenuApiResponse) {
                            // Only an OK response hides the status layout and builds the tabs.
                            if (wordBookMenuApiResponse != null && wordBookMenuApiResponse.isStatusOK()) {
                                mStatusLayout.hide();
                                applyTabs();
                            } else {
                                mStatusLayout.showError();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // The base observer handles the error first; then the error layout is
                            // shown.
                            super.onError(e);
                            mStatusLayout.showError();
                        }
                    });

        }

    }

    /**
     * setupTabs must run before reportTabsAndChannels because SmartTabLayout needs the custom tab
     * view before initViewPager attaches the pager.
     */
    public final void applyTabs() {
        setupTabs();
        reportTabsAndChannels(tabTitles);
    }

    /**
     * Like updateTabCounts, but any name containing 我的 is kept without a count, and -100 is
     * inserted at the front of menuIds. updateMineCount prepends the mine entry to menuNames only,
     * so this insert restores alignment. A menu with zero books is removed from menuNames, and
     * menuIds loses the entry at tabTitles.size(), which is that menu's current index. For
     * example, menus A, B, C with counts 3, 0, 2 yield labels A·3 and C·2 and remove B's id at
     * index 1.
     */
    public final void rebuildTabNames() {
        tabTitles.clear();
        if (!CollectionUtils.isEmpty(menuNames)) {
            int i = 0;
            for (Iterator<String> iterator = menuNames.iterator(); iterator.hasNext(); ) {
                String menuName = iterator.next();
                int count;
                if (menuName.contains("我的")) {
                    tabTitles.add(menuName);
                    menuIds.add(0,-100);//我的 标题在第一个 id
                    continue;
                }
                // i counts every non-mine entry visited, including ones later removed, and becomes
                // the pending tab index for the identity menu.
                if (selectedMenuGroup != null  && selectedMenuGroup.getMenuName().equals(menuName)){
                    selectedMenuGroup = null;
                    pendingSelectIndex = i;
                }

                if (menuName.contains("我的")){
                    count = WordBookRepository2.countWordBooksInMenu(menuName);
                }else {
                    count = wordBookViewModelKt.getMenu1BookIdsOrEmpty(menuName).size();
                }

                if (count != 0) {
                    tabTitles.add(menuName + "·" + count);
                } else {
                    if (tabTitles.size() < menuIds.size()) {
                        menuIds.remove(tabTitles.size());
                    }
                    iterator.remove();
                }
                i++;

            }
        }
    }

    /**
     * Tab index to select after the tabs are built; -1 means none. The tab-rebuild methods set it,
     * and selectPendingTab consumes it.
     */
    public int pendingSelectIndex = -1;

    /**
     * First menu label from the label API; the tab whose menuIds entry equals its menu id shows
     * its icon.
     */
    public MenuInfo menuInfo;

    /**
     * Used on the type-9 path. It records the identity tab's index, labels each menu with its book
     * count, and removes zero-count menus together with their ids at the same position.
     */
    public final void updateTabCounts() {
        tabTitles.clear();
        if (!CollectionUtils.isEmpty(menuNames)) {
            int i = 0;
            for (Iterator<String> iterator = menuNames.iterator(); iterator.hasNext(); ) {
                String menuName = iterator.next();
                if (selectedMenuGroup != null  && selectedMenuGroup.getMenuName().equals(menuName)){
                    selectedMenuGroup = null;
                    pendingSelectIndex = i;
                }
                int count;
                if (menuName.contains("我的")){
                    count = WordBookRepository2.countWordBooksInMenu(menuName);
                }else {
                    count = wordBookViewModelKt.getMenu1BookIdsOrEmpty(menuName).size();
                }

                if (count != 0) {
                    tabTitles.add(menuName + "·" + count);
                } else {
                    if (tabTitles.size() < menuIds.size()) {
                        menuIds.remove(tabTitles.size());
                    }
                    iterator.remove();
                }
                i++;
            }
        }
    }

    /**
     * Attached to each tab in initViewPager; it switches pages without animation and logs the tab
     * click.
     */
    private void onTabClick(int position, View view) {
        mViewPager.setCurrentItem(position,false);
        reportTabClick(menuNames.get(position));
    }


    public final void setupTitleBar(){
        // Only type 9 shows the title bar, offset below the status bar by a top margin equal to
        // its height, plus the search entry. Its back arrow posts the same back event as the
        // system back key.
        if (displayType == 9) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleBar.getLayoutParams();
            layoutParams.topMargin = ScreenUtils2.getStatusBarHeight(getContext());
            titleBar.setLeftImageClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    postBackEvent();
                    Map<String, Object> params = new HashMap<>();
                    params.put("page", "allBook");
                    TrackingHelper.uploadEventWithParams("afterLogging_back_click", params);
                }
            });
            titleBar.setmCenterImg(R.drawable.progress_2);

            titleBar.setVisibility(View.VISIBLE);
            tvSearch.setVisibility(View.VISIBLE);
            TextViewKt.mediumBold(tvSearch);
            tvSearch.setOnClickListener(view -> onSearchClick(view));
        }else {
            titleBar.setVisibility(View.GONE);
            tvSearch.setVisibility(View.GONE);

        }
    }

    /**
     * Opens book search for the current displayType and uploads the search-icon click event.
     */
    private void onSearchClick(View view) {
        //跳往搜索页面
        ActivityLauncher.openWordBookSearch(getContext(), displayType);
        // 数据埋点 词书搜索
        Map<String, Object> param = new HashMap<>();
        param.put("source", "new_user_lead");
        TrackingHelper.uploadEvent3("choosebook_searchicon_click");
    }

    /**
     * Only type 8 shows the general description, with fixed text; type 9 shows the newcomer
     * description instead. Every other type hides both.
     */
    public final void updateDescription() {
        if (displayType == 0) {
            tvDescription.setVisibility(View.GONE);
            tvNewComerDes.setVisibility(View.GONE);
        } else if (displayType == 9) {
            tvDescription.setVisibility(View.GONE);
            tvNewComerDes.setVisibility(View.VISIBLE);
        } else if (displayType == 10) {
            tvDescription.setVisibility(View.GONE);
            tvNewComerDes.setVisibility(View.GONE);
        } else if (displayType == 8) {
            tvDescription.setText("选择一本词书，添加更多熟词到终身词库～");
            tvDescription.setVisibility(View.VISIBLE);
            tvNewComerDes.setVisibility(View.GONE);
        } else {
            tvNewComerDes.setVisibility(View.GONE);
            tvDescription.setVisibility(View.GONE);
        }
    }

    /**
     * Requires menuNames to be non-empty, because get(0) is called first. A positive count
     * prepends 我的·count unless the first name is exactly 我的; a zero or negative count removes the
     * first name only when it is exactly 我的.
     */
    public final void updateMineCount(int count) {
        if (count > 0) {
            if (!menuNames.get(0).equals("我的")) {
                menuNames.add(0, "我的·" + count);
            }
        } else {
            if (menuNames.get(0).equals("我的")) {
                menuNames.remove(0);
            }
        }
    }

    /**
     * The pending tab is selected first so that updateTabIcons reads the new current item when it
     * styles the selected tab.
     */
    public final void refreshTabsAndSelect() {
        selectPendingTab();
        updateTabIcons();
    }

    public final void loadPlanBooks() {
        // getPlans(1, 4) is mapped through handlePlans before results switch to the main thread;
        // the subscriber ignores the list, and a failure shows a network-error toast.
        PlanRepository.getInstance().getPlans(1, 4)
                .map(new Function<List<? extends StudyPlan>, List<WordBookOverview>>() {
                    @Override
                    public List<WordBookOverview> apply(@io.reactivex.annotations.NonNull List<? extends StudyPlan> plans) throws Exception {
                        planBooks.clear();
                        handlePlans(plans);
                        return planBooks;
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<List<WordBookOverview>>() {
                    @Override
                    public void accept(List<WordBookOverview> books) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showNetworkErrorRetry();
                    }
                });
    }

    /**
     * Sorts plans in descending order, marks each plan's book overview as in plan, and collects
     * the ids of plans in progress into a new selectedIds set. Ids of finished plans are added to
     * donePlanIds without clearing it first. The current in-progress plan's numeric id is posted
     * to countLiveData; for example, belong_id "1024" posts 1024. No current plan, or a
     * non-numeric id, posts -1.
     */
    public final void handlePlans(List<? extends StudyPlan> plans) {

        HashSet<String> selection = new HashSet<>();
        int count = -1;
        if (plans != null && !plans.isEmpty()) {

            Collections.sort(plans);
            Collections.reverse(plans);
            planBooks.clear();

            for (StudyPlan plan : plans) {
                // Assumes the repository already holds a book for each plan's belong_id, since the
                // result is used without a null check.
                WordBookOverview overview = WordBookRepository2.getWordBookById(plan.getBelong_id());
                overview.isInPlan = true;
                overview.mPlan = plan;
                planBooks.add(overview);

                if (plan.isDoing()) {
                    selection.add(plan.getBelong_id());
                }
                if (plan.isDone()) {
                    bookViewModel.donePlanIds.add(plan.getBelong_id());
                }
                if (plan.isDoing() && plan.getIs_current() == 1) {
                    try {
                        count = Integer.parseInt(plan.getBelong_id());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // postValue is used because this runs on a background thread; the countLiveData observer
        // then requests banners for that id.
        bookViewModel.countLiveData.postValue(count);
        bookViewModel.selectedIds = selection;
    }

    public final void observe() {
        // All four observers are bound to this fragment's lifecycle, so they stop delivering once
        // it is destroyed.
        bannerViewModel.getBanners().observe(this, new Observer<List<DalviRixBookBanner>>() {
            @Override
            public void onChanged(List<DalviRixBookBanner> dalviRixBookBanners) {
                // The banner view is hidden when the list is empty and shown otherwise.
                ViewKt.setVisible(banner, !dalviRixBookBanners.isEmpty());
                banner.refreshData(dalviRixBookBanners);
            }
        });
        bannerViewModel.getErrorFlag().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ViewKt.setVisible(banner, false);
                }
            }
        });
        // Each new current-plan id triggers a banner request through onBannerSelected.
        bookViewModel.countLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer selectedId) {
                onBannerSelected(selectedId);
            }
        });
        bannerViewModel.getWordBookLiveData().observe(this, new Observer<ConsumableValue<WordBookOverview>>() {
            @Override
            public void onChanged(ConsumableValue<WordBookOverview> wordBookEvent) {
                // The event is consumed before use, and a null result ends handling.
                WordBookOverview selected = wordBookEvent.consume();
                if (selected == null) return;
                // A charged book (charged == 1) without a right opens the purchase dialog and
                // registers paySuccessListener, so the flow continues there after payment.
                if (selected.getCharged() == 1
                        && !UserRightProvider.getInstance().hasWordBookRight(selected.getId())) {
                    purchaseDialog = PurchaseDialog.showVipDialog(selected.getSalesUrl(), getSourceKey(), selected.getId(), getChildFragmentManager());
                    PaymentManager.getInstance().setPurchaseListener(paySuccessListener);
                    return;
                }
                // Choosing the book already studied as the current plan only shows a toast.
                String selectedId = bannerViewModel.formatId(bookViewModel.countLiveData);
                if (Objects.equals(selected.getId(), selectedId)) {
                    ToastHelper.showSafely("请选择其他未在学习的词书");
                    return;
                }
                if (!bookViewModel.selectedIds.isEmpty()) {
                    new SelectDialog.Builder()
                            .setContent("将在学词书更换为《" + selected.getBookName() + "》")
                            .setContentTextLayoutCenter(true)
                            .setOnPositive(() -> switchBook(selected))
                            .create().
                            show(DalviRixBookFragment.this.getChildFragmentManager());
                } else {
                    PlanManager.openBookPlan((BaseActivity) getActivity(), selected, retryCallback);
                }
            }

            private void switchBook(WordBookOverview bookOverview) {
                PlanManager.openBookPlan((BaseActivity) getActivity(), bookOverview, retryCallback);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        reportPayableShow();
        if (displayType == 9) {
            postBackEvent();
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    public final void postBackEvent() {
        // Builds a back PageState carrying the current identity with page and fromPage values, for
        // RxBus subscribers elsewhere in the app.
        PageState callbackEvent = new PageState();
        callbackEvent.setBack(true);
        callbackEvent.setIdentity(bookViewModel.bookCallback);
        callbackEvent.setPage(1);
        callbackEvent.setFromPage(2);
        RxBus.getDefault().post(callbackEvent);
    }

    /**
     * Inflates item_menu without attaching it, because SmartTabLayout adds the view itself. The
     * layout must contain source_tab_view and iv_source_label, which later code looks up.
     */
    private View createTabView(@NonNull ViewGroup container, int position, @NonNull PagerAdapter adapter) {
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_menu, container, false);
        return tabView;
    }

    /**
     * Kept so setupTabs can remove the previous listener before adding a new one; otherwise
     * repeated loads would stack listeners and log every page change several times.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Registers tab and page listeners and logs the first tab; menuNames.get(0) requires at least
     * one menu. Selecting a page logs it, then reapplies the pending selection, icons and bold
     * styling.
     */
    public final void setupTabs() {
        mTab.setCustomTabView(this::createTabView);
        mTab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
                                       @Override
                                       public void onTabClicked(int position) {
                                           reportTabClick(menuNames.get(position));
                                       }
                                   }
        );
        if (pageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                reportTabClick(menuNames.get(position));
                refreshTabsAndSelect();
            }
        };
        mViewPager.addOnPageChangeListener(pageChangeListener);
        reportTabClick(menuNames.get(0));
    }


    /**
     * Returns early when the fragment is not attached, because getChildFragmentManager needs a
     * host. The adapter gets the identity and first-menu names only when both are known, otherwise
     * empty strings. setViewPager creates the tabs, and each tab up to tabChannels.size() gets a
     * click listener.
     */
    public final void initViewPager() {
        if(!isAdded()){
            return;
        }
        if (firstMenuGroup != null){
            if (selectedMenuName != null){
                wordBookMenuAdapter = new WordBookMenu_1Adapter(getChildFragmentManager(), menuNames, subMenuNames, displayType, selectedMenuName, firstMenuGroup.getMenuName());
            }else {
                wordBookMenuAdapter = new WordBookMenu_1Adapter(getChildFragmentManager(), menuNames, subMenuNames, displayType, "", "");
            }

        }else {
            wordBookMenuAdapter = new WordBookMenu_1Adapter(getChildFragmentManager(), menuNames, subMenuNames, displayType, "", "");
        }
        mViewPager.setAdapter(wordBookMenuAdapter);
        mTab.setViewPager(mViewPager);
        for (int i = 0; i < tabChannels.size(); i++) {
            int position = i;
            mTab.getTabAt(i).setOnClickListener(view -> onTabClick(position, view));
        }
    }

    /**
     * tabChannels must be filled before initViewPager because its listener loop reads that size.
     * tabTitles has one entry per remaining menuNames entry, so index i labels tab i with its
     * count.
     */
    public final void reportTabsAndChannels(@NonNull List<String> channels) {
        tabChannels.clear();
        tabChannels.addAll(channels);
        initViewPager();
        for (int i = 0; i < tabChannels.size(); i++) {
            if(mTab.getTabAt(i) != null){
                SourceTabView sourceTabView = mTab.getTabAt(i).findViewById(R.id.source_tab_view);
                sourceTabView.setText(tabChannels.get(i));
            }
        }
        refreshTabsAndSelect();
    }

    /**
     * For each tab, shows the label icon when menuInfo's id equals that tab's menuIds entry. The
     * current page's text is bold in the title color; the others get the unselected color. The
     * loop stops at the first missing tab, and menuIds must be at least as long as menuNames.
     */
    public final void updateTabIcons() {
        int listSize = menuNames.size();
        int selectNum = mViewPager.getCurrentItem();
        for (int i = 0; i < listSize; i++) {
            if(mTab.getTabAt(i) == null){
                return;
            }
            LogUtil.error("selectNum:" + selectNum);
            if (menuInfo != null && menuInfo.getMenuId() == menuIds.get(i).intValue()){
                //显示icon
                SimpleDraweeView draweeView = mTab.getTabAt(i).findViewById(R.id.iv_source_label);
                draweeView.setImageURI(menuInfo.getIcon());
                SimpleDraweeView draweeView2 = mTab.getTabAt(i).findViewById(R.id.iv_source_label);
                draweeView2.setVisibility(View.VISIBLE);
            }else {
                //隐藏 icon
                SimpleDraweeView draweeView2 = mTab.getTabAt(i).findViewById(R.id.iv_source_label);
                draweeView2.setVisibility(View.GONE);
            }

            if (i == selectNum){
                LogUtil.error("i == selectNum");
                ((SourceTabView) mTab.getTabAt(i).findViewById(R.id.source_tab_view)).tabTextView.getPaint().setFakeBoldText(true);
                ((SourceTabView) mTab.getTabAt(i).findViewById(R.id.source_tab_view)).tabTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_title_main));
            }
            else {
                ((SourceTabView) mTab.getTabAt(i).findViewById(R.id.source_tab_view)).tabTextView.getPaint().setFakeBoldText(false);
                ((SourceTabView) mTab.getTabAt(i).findViewById(R.id.source_tab_view)).tabTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tab_unselect));

            }

        }
    }

    /**
     * Does nothing when there are no menus or nothing is pending. An index of 0 only logs the
     * current item and stays set. Any other index moves the pager and then resets
     * pendingSelectIndex to -1.
     */
    public final void selectPendingTab() {
        if (menuNames.size() <= 0) {
            return;
        }
        if (pendingSelectIndex == 0) {

            int selectNum = mViewPager.getCurrentItem();

            LogUtil.error("selectNum:" + selectNum);
            return ;
        }
        if(pendingSelectIndex == -1){
            return;
        }
        int selectIndex = pendingSelectIndex;
        mViewPager.setCurrentItem(selectIndex);
        pendingSelectIndex = -1;

        LogUtil.error("selectNum: set viewpager" + selectIndex);
    }

    /**
     * RxBus delivers MineCountEvent on the main thread, so the tab view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePlanNum(MineCountEvent event) {
        updateMineTabTitle(event.getCount());
    }

    /**
     * Changes only the first tab, and only after tabs exist and that tab's text contains 我的, so
     * the mine label tracks count changes without rebuilding the pager.
     */
    public final void updateMineTabTitle(int count) {
        if (tabChannels.size() > 0) {
            SourceTabView sourceTabView = mTab.getTabAt(0).findViewById(R.id.source_tab_view);
            if (sourceTabView.getText().contains("我的")) {
                sourceTabView.setText("我的·" + count);
            }
        }
    }

    /**
     * 展示活动弹框
     */
    public final boolean showActPopup(String url, String b) {
        if (actWebDialog != null && actWebDialog.isShowing()) {
            return false;
        }
        if (rootView == null) {
            return false;
        }
        if (bridgeWebView == null) {
            // The web view is looked up once and cached, because after moving into the dialog it
            // is no longer inside rootView.
            bridgeWebView = (BridgeWebView) rootView.findViewById(R.id.web_view);
        }
        if (bridgeWebView == null) {
            return false;
        }

        webStateClient = BridgeWebUtil.setupWebView(getActivity(), this, null, bridgeWebView, true, new BridgeWebUtil.WebStateAdapter() {
            // Set to false by onError and never reset within this adapter; each showActPopup call
            // creates a fresh adapter.
            boolean isLoadSuc = true;

            @Override
            public void onPageFinished2(String s) {
                //弹窗和用户引导检查
                if (getActivity() instanceof DialogWindowListener) {
                    if (((BaseActivity)getActivity()).isDialogShowing()) {
                        return;
                    }
                }
                // The popup is shown only while the fragment is visible and resumed, so a page
                // finishing in the background is ignored.
                if (isHidden()) {
                    return;
                }
                if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                    return;
                }

                // With a popup id, the dialog is created only after a load without errors and only
                // once. With an empty id, a new dialog is created on each finished load unless one
                // is showing.
                if (!TextUtils.isEmpty(b)) {
                    if (actWebDialog != null && actWebDialog.isShowing()) {
                        return;
                    }
                    // 展现活动弹框
                    if (isLoadSuc && getActivity() != null) {
                        if (actWebDialog == null) {

                            // A View can have only one parent, so the web view is detached before
                            // the dialog adopts it.
                            if (bridgeWebView.getParent() != null) {
                                ((ViewGroup) bridgeWebView.getParent()).removeView(bridgeWebView);
                            }
                            // A transparent web view background lets the page content itself form
                            // the visible popup.
                            bridgeWebView.setBackgroundColor(Color.TRANSPARENT);
                            bridgeWebView.getBackground().setAlpha(0);
                            actWebDialog = new ActWebDialog(b);
                            actWebDialog.bindWebView(bridgeWebView, DalviRixBookFragment.this);
                            actWebDialog.show(getChildFragmentManager());
                        }

                    }
                }else{
                    if (actWebDialog != null && actWebDialog.isShowing()) {
                        return;
                    }
                    if (bridgeWebView.getParent() != null) {
                        ((ViewGroup) bridgeWebView.getParent()).removeView(bridgeWebView);
                    }
                    bridgeWebView.setBackgroundColor(Color.TRANSPARENT);
                    bridgeWebView.getBackground().setAlpha(0);
                    actWebDialog = new ActWebDialog(b);
                    actWebDialog.bindWebView(bridgeWebView, DalviRixBookFragment.this);
                    actWebDialog.show(getChildFragmentManager());
                }
            }

            @Override
            public void onPageStarted2(String s) {
            }

            @Override
            public void onError() {
                isLoadSuc = false;
            }

            @Override
            public void onProgress(int progress) {
            }
        });
        bridgeWebView.loadUrl(url);
        return true;
    }

    // 加载弹框
    public BridgeWebView bridgeWebView = null;

    /**
     * Types 0 and 8 and 9 get their own keys, and any other type falls back to choosebook. The key
     * tags the purchase dialog and the show events.
     */
    public final String getSourceKey() {
        String sourceKey = "choosebook";
        if (displayType == 0) {
            sourceKey = "choosebook";
        } else if (displayType == 8) {
            sourceKey = "lifestorage_familiar";
        } else if (displayType == 9) {
            sourceKey = "new_user_lead";
        }
        return sourceKey;
    }

    // 返回词单曝光
    public void reportPayableShow() {
        Map<String, Object> params = new HashMap<>();
        params.put("source", getSourceKey());
        params.put("bookid", "");

        if (displayType == 9 ||
                displayType == 0) {
            params.put("type", "vipbook_unpaid");
        }

        TrackingHelper.uploadEventWithParams("choosebook_payablebook_show", params);
    }

    // 词单曝光
    public void reportShow() {
        Map<String, Object> params = new HashMap<>();
        params.put("source", getSourceKey());

        if (displayType == 9 ||
                displayType == 0) {
            params.put("type", "vipbook_unpaid");
        }

        TrackingHelper.uploadEventWithParams("choosebook_show", params);
    }

    /**
     * Maps known plain tab names to tracking keys. Any other name, including a count-suffixed
     * label such as 我的·3, gives an empty key, and no event is sent.
     */
    public final void reportTabClick(String tabName) {
        String tabKey = "";
        switch (tabName) {
            case "小学":
                tabKey = "primary";
                break;
            case "初中":
                tabKey = "middle";
                break;
            case "高中":
                tabKey = "high";
                break;
            case "专升本":
                tabKey = "professional_training";
                break;
            case "剑桥":
                tabKey = "cambridge";
                break;
            case "大学":
                tabKey = "university";
                break;
            case "留学":
                tabKey = "abroad";
                break;
            case "职业/话题":
                tabKey = "topic";
                break;
            case "综合能力":
                tabKey = "all";
                break;
            case "新概念":
                tabKey = "new_concept";
                break;
            case "我的":
                tabKey = "mine";
                break;
            default:
                tabKey = "";
                break;
        }

        if (!TextUtils.isEmpty(tabKey)) {
            EventLogger.trackWithParam("tabname", tabKey, "choosebook_tab_click");
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Recomputes the guide-line width, because the content width can change after rotation on
        // pad devices.
        super.onConfigurationChanged(newConfig);
        adjustLayout();
    }

    @Override
    public void onResume() {
        // For type 9 the page-show event is logged on every resume, not once per view creation.
        super.onResume();
        if (displayType == 9) {
            EventLogger.trackWithParam("page", "allBook", "afterLogging_page_show");
        }
    }

    @Override
    public void onRetry() {
        // Reloads the menus after the base class handles the retry.
        super.onRetry();
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A null item yields an empty map, so the request goes out without an identityId.
     */
    public final Map<String, Object> buildIdentityParams(ShowcaseItem showcaseItem) {
        Map<String, Object> params = new HashMap<>();
        if (showcaseItem != null) {
            params.put("identityId", showcaseItem.getId());
        }
        return params;
    }

    @Override
    public void setAnswer(PageState event) {
        if (event == null) {
            return;
        }
        ShowcaseItem item = event.getIdentity();
        if (item == null) {
            return;
        }
        if (bookViewModel != null) {
            bookViewModel.bookCallback = item;
            getData();
        }
    }


    /**
     * These four wrappers give the loading-dialog calls the signatures Rx expects for
     * doOnSubscribe and doFinally, one pair for each getData path.
     */
    private void dismissLoadingChecked() throws Exception {
        hiddenLoadingDialog();
    }

    private void showLoadingChecked(@NonNull Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    private void hideLoadingChecked() throws Exception {
        hiddenLoadingDialog();
    }

    private void showLoadingCheckedAgain(@NonNull Disposable disposable) throws Exception {
        showLoadingDialog();
    }

}
