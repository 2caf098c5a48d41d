/*
 * Shows the word books for one learner identity as a vertical list grouped by tag, with a
 * horizontal menu of tag names kept in step with that list, and reports user choices by posting
 * PageState events on RxBus. The lifecycle sets the order: onCreate logs a page view and requests
 * a popup, initView reads the identity from the arguments and builds the header and app bar, and
 * initData creates the adapters before loading books. So identity must be set before initView, and
 * the adapters must exist before handleBookEvent or any reload. The books and menuTitles lists are
 * shared with the adapters and the index decoration, and each load fills them from the server
 * response. A popup from the server is shown in a web dialog once its page has finished loading.
 */
package com.zenritec.recite.ui.newcomer.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import app.navigation.DialogWindowListener;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;
import app.api.ApiHolder;
import com.zenritec.recite.trial.TrialTracker;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.adapter.MenuListAdapter;
import com.zenritec.recite.ui.learn.bean.AppPopupInfo;
import com.zenritec.recite.ui.learn.bean.BannerItem;
import com.zenritec.recite.ui.newcomer.BookIndexDecoration;
import bookmenu.BookCatalog;
import bookmenu.BookTag;
import bookmenu.ShowcaseItem;
import com.zenritec.recite.ui.newcomer.adapter.WordBookAdapter;
import answer.data.PageState;
import com.zenritec.recite.ui.newcomer.widget.BookSelectionTitleBar;
import com.zenritec.recite.ui.soundread.BridgeWebUtil;
import app.webview.FileChooserClient;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.dialog.business.ActWebDialog;
import com.pwrd.baseadapter.OnRVItemClickListener;
import app.config.env.EnvironmentManager;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.LogUtil;
import app.base2.ApiResponse;
import callback.ValueCallback2;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课本选择页
 */
public class BookSelectionFragment extends BaseFragment {

    @BindView(R.id.rv_menu)
    RecyclerView mRvMenu;
    @BindView(R.id.title_layout)
    BookSelectionTitleBar mTitleLayout;
    @BindView(R.id.status_layout)
    StatusLayout mStatusLayout;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.img_identity)
    ImageView imgIdentity;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.identity_container)
    ConstraintLayout identityContainer;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    private WordBookAdapter wordBookAdapter;
    private MenuListAdapter menuAdapter;


    @BindView(R.id.collapsing_tool_bar_layout)
    CollapsingToolbarLayout collapsingToolBarLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    private LinearLayoutManager bookLayoutManager;
    private LinearLayoutManager menuLayoutManager;
    /**
     * Latest list returned by the server; it is sorted in place when the menu titles are extracted
     * and then copied into books.
     */
    private List<BookTag> bookList;
    private PageState event;
    /**
     * Current identity, read by the header, the tracking parameters and the book request.
     */
    private ShowcaseItem identity;
    private ActWebDialog actDialog;
    private FileChooserClient soundReadHelper;
    private BridgeWebView webView = null;
    /**
     * True while the user is dragging the book list; only then does the decoration callback move
     * the menu.
     */
    private boolean scrollingByUser = false;
    /**
     * Same instance given to the book adapter and to BookIndexDecoration, so it is refilled in
     * place rather than reassigned.
     */
    private List<BookTag> books = new ArrayList<>();
    /**
     * Unique tag names in display order; reassigned after each successful load and then handed to
     * the menu adapter.
     */
    private List<String> menuTitles = new ArrayList<>();

    private int selectedMenuIndex = 0;

    /**
     * The event is stored under key_event and read back by readArguments; its identity must be
     * non-null because initView builds the header from it.
     */
    public static BookSelectionFragment newInstance(PageState event) {
        Bundle args = new Bundle();
        BookSelectionFragment fragment = new BookSelectionFragment();
        args.putSerializable("key_event", event);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 选中课本
     *
     * @param book
     */
    private void postBookSelected(WordBookOverview book) {
        // Posts the chosen book with fromPage 3 and page 2 to RxBus subscribers.
        PageState event = new PageState();
        event.setWordBook(book);
        event.setFromPage(3);
        event.setPage(2);
        RxBus.getDefault().post(event);
    }


    /**
     * 折叠或者展开时调整 app bar 的偏移
     *
     * @param expand
     */
    private void adjustAppBarOffset(boolean expand) {
        //调整app bar 偏移
        ViewGroup.LayoutParams params = appBar.getLayoutParams();
        // The cast assumes appBar sits directly in a CoordinatorLayout; the offset changes only
        // when its behavior is an AppBarLayout.Behavior.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (expand) {
                if (topAndBottomOffset != 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                }
            } else {
                //折叠时，tool bar 刚好显示即可
                int offset = identityContainer.getHeight() - mToolBar.getHeight();
                appBarLayoutBehavior.setTopAndBottomOffset(-offset);
            }
        }
    }

    private void hideDescription() {
        tvDescription.setVisibility(View.GONE);
    }

    private void setupAdapters() {
        wordBookAdapter = new WordBookAdapter();
        // Posts the selection first, then logs a click with the book id, the identity id when
        // known, and page=book. The clicked entry is taken from books, the list the adapter shows,
        // and cast to WordBookOverview.
        wordBookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                WordBookOverview book = (WordBookOverview) books.get(position);
                postBookSelected(book);
                HashMap<String, Object> params = new HashMap<>();
                params.put("bookid", book.getId());
                if (identity != null) {
                    params.put("identity", identity.getId());
                }
                params.put("page", "book");
                TrackingHelper.uploadEventWithParams("afterLogging_book_click", params);
            }
        });
        bookLayoutManager = new LinearLayoutManager(EnvironmentManager.getInstance().getContext());
        mRecycler.setLayoutManager(bookLayoutManager);
        // The adapter gets the books list itself, so later clear/addAll calls in loadBookList
        // change what it shows.
        wordBookAdapter.setData$com_github_CymChad_brvah(books);
        mRecycler.setAdapter(wordBookAdapter);
        mRecycler.setVisibility(View.VISIBLE);
        menuAdapter = new MenuListAdapter(mRvMenu);
        menuLayoutManager = new LinearLayoutManager(EnvironmentManager.getInstance().getContext(), RecyclerView.HORIZONTAL, false);
        mRvMenu.setLayoutManager(menuLayoutManager);
        menuAdapter.setData(menuTitles);
        mRvMenu.setAdapter(menuAdapter);
        // Returning false from these touch listeners leaves the events to the views' normal
        // scrolling and clicking.
        mRvMenu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //当用户拖拽菜单时候，停用联动
                scrollingByUser = false;
                return false;
            }
        });
        // A tap scrolls the book list to that tag's first book, expands the app bar for the first
        // item and collapses it for any other.
        menuAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View view, int position) {
                //当用户点击菜单时候，停用联动
                scrollingByUser = false;
                selectMenuItem(position);
                adjustAppBarOffset(position == 0);
            }
        });
        mRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only scrolls begun by a finger on the book list move the menu; scrolls caused by
                // menu taps leave it alone.
                scrollingByUser = true;
                return false;
            }
        });
        // The decoration reads the same books list and reports a tag name; the menu moves only
        // when the name is a known title that is not already selected. Example: titles [A, B, C]
        // and name C give index 2, which is selected and scrolled to the left edge.
        mRecycler.addItemDecoration(new BookIndexDecoration(EnvironmentManager.getInstance().getContext(), books, new ValueCallback2<String>() {
            @Override
            public void accept(String s) {
                //更新 头部滚动菜单，保持头部和中间的分区名称联动
                if (s != null && scrollingByUser) {
                    int newIndex = menuTitles.indexOf(s);
                    //找到目标的menu title，把这个菜单显示在最左面
                    if (newIndex >= 0) {
                        if (newIndex != menuAdapter.selectedIndex) {
                            menuAdapter.onPositionSelected(newIndex);
                            menuLayoutManager.scrollToPositionWithOffset(newIndex, 0);
                        }
                    }
                }
            }
        }));
    }

    /**
     * 显示身份信息
     * @param collapsed 是否折叠
     */
    private void updateTitleLayout(boolean collapsed) {
        // Chooses one of four title layouts from the collapsed flag and whether the identity id is
        // 6; identity must be non-null here.
        if (collapsed) {
            if (identity.getId() == 6) {
                mTitleLayout.applyLayoutOne();
            } else {
                mTitleLayout.applyLayoutTwo();
            }
        }
        else
        {
            if (identity.getId() == 6) {
                mTitleLayout.applyLayoutFour();
            } else {
                mTitleLayout.applyLayoutThree();
            }
        }
    }

    /**
     * 选中所有课程
     */
    private void postAllBooksEvent() {
        // Requests the all-books page for the current identity, posted with fromPage 4 and page 2.
        PageState event = new PageState();
        event.setIdentity(identity);
        event.setFromPage(4);
        event.setPage(2);
        RxBus.getDefault().post(event);
    }

    private void postBackEvent() {
        // Back events carry only the back flag, with fromPage 1 and page 2.
        PageState event = new PageState();
        event.setBack(true);
        event.setFromPage(1);
        event.setPage(2);
        RxBus.getDefault().post(event);
    }

    /**
     * 滚动到对应的课程列表
     *
     * @param index
     */
    private void selectMenuItem(int index) {
        // Indexes outside menuTitles are ignored and leave the selection unchanged.
        if (index < 0 || index >= menuTitles.size())
            return;
        String menuTitle = menuTitles.get(index);
        if (menuTitle == null)
            return;
        // Finds the first book whose tag name matches the title; e.g. titles [A, B], book tags [A,
        // A, B] and index 1 give position 2. If no book matches, the menu item is still marked but
        // the list does not scroll.
        int position = -1;
        int TOTAL = wordBookAdapter.getData().size();
        for (int i = 0; i < TOTAL; i++)
            if (menuTitle.equals(wordBookAdapter.getData().get(i).getBookTagName())) {
                position = i;
                break;
            }
        menuAdapter.onPositionSelected(index);
        if (position >= 0) {
            // Offset 0 places that first book at the top of the list.
            bookLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Sends identityId only when an identity is set, so a null identity yields an empty map.
     */
    private Map<String, Object> buildIdentityParams(ShowcaseItem identity) {
        HashMap<String, Object> params = new HashMap<>();
        if (identity != null) {
            params.put("identityId", identity.getId());
        }
        return params;
    }

    /**
     * 排序课本列表并提取分组名称列表
     *
     * @param books
     */
    private List<String> extractUniqueNames(List<BookTag> books) {
        ArrayList<String> datas = new ArrayList<>();
        // Sorts the given list in place, ascending by tag order, then by book order within a tag;
        // e.g. (tag 2, book 1), (tag 1, book 5), (tag 1, book 3) become (1,3), (1,5), (2,1).
        Collections.sort(books, (first, second) -> {
            if (first.getBookTagOrder() > second.getBookTagOrder()) {
                return 1;
            }
            if (first.getBookTagOrder() == second.getBookTagOrder() && first.getWordBookOrder() > second.getWordBookOrder()) {
                return 1;
            }
            if (first.getBookTagOrder() == second.getBookTagOrder() && first.getWordBookOrder() == second.getWordBookOrder()) {
                return 0;
            }
            return -1;
        });
        // Names are kept in first-seen order after sorting, so the menu follows tag order and each
        // name appears once.
        for (BookTag item : books) {
            if (!datas.contains(item.getBookTagName())) {
                datas.add(item.getBookTagName());
            }
        }
        return datas;
    }

    /**
     * 加载课本列表数据
     */
    private void loadBookList() {
        // Clears the current books and the previous server list before requesting, so no earlier
        // identity's books stay on screen while loading.
        if (books != null) {
            books.clear();
            if (menuAdapter != null) {
                menuAdapter.notifyDataSetChanged();
            }
        }
        if (bookList != null) {
            bookList.clear();
            if (wordBookAdapter != null) {
                wordBookAdapter.notifyDataSetChanged();
            }
        }
        // The request carries the identity id when one is known.
        ApiHolder.getNewComerApi().getWordbookListByIdentityNew(buildIdentityParams(identity))
                .compose(RxSchedulers.ioToMain())
                //解析课本列表，并提取分组名称
                .map(new Function<ApiResponse<BookCatalog>, Object>() {
                    @Override
                    public Object apply(ApiResponse<BookCatalog> res) throws Exception {
                        // A null data payload makes this mapper return null, which RxJava 2 turns
                        // into an error, so the error consumer shows the error state. The
                        // repository gets a copy taken before sorting, and menuTitles is replaced
                        // only when the list is non-empty.
                        BookCatalog response = res.getData();
                        if (response != null) {
                            bookList = response.getBookList();
                            if (bookList.size() > 0) {
                                WordBookRepository2.updateWordBooks(new ArrayList<>(bookList));
                                //提取分组名称
                                menuTitles = extractUniqueNames(bookList);
                            }
                        } else {
                            return null;
                        }
                        return RxSchedulers.EMPTY;
                    }
                }).doOnSubscribe(disposable -> {
            //开始加载
            showLoadingDialog();
        }).doFinally(() -> {
            //结束加载
            hiddenLoadingDialog();
        }).compose(RxSchedulers.observeOnMain()).as(AutoDisposeUtils.bindLifecycle(this)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // An empty list or no titles shows the error state, whose retry reaches onRetry
                // and reloads.
                if (CollectionUtils.isEmpty(bookList) || CollectionUtils.isEmpty(menuTitles)) {
                    mStatusLayout.showError();
                } else {
                    mStatusLayout.hide();
                    // books is refilled in place to keep the instance the decoration holds, then
                    // both adapters get their data.
                    books.clear();
                    books.addAll(bookList);
                    wordBookAdapter.setData$com_github_CymChad_brvah(books);
                    menuAdapter.setData(menuTitles);
                    TrialTracker.track();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //加载失败
                mStatusLayout.showError();
            }
        });
    }

    private void readArguments() {
        // Arguments, when present, must hold a non-null event under key_event; initView needs
        // identity to be non-null after this.
        if (getArguments() != null) {
            event = (PageState) getArguments().getSerializable("key_event");
            identity = event.getIdentity();
        }
    }

    /**
     * 设定 title 高度
     */
    private void setupAppBar() {
        // Pushes the identity block below the status bar plus 30 dp.
        identityContainer.setPadding(0, DensityUtils.getStatusBarHeight(getContext()) + DensityUtils.dp2px(30.0F), 0, 0);
        // Posted so it runs after layout, when identityContainer has a measured height; the
        // collapsing layout becomes that height plus the status bar, the toolbar the status bar
        // plus 15 dp.
        mToolBar.post(() -> {
            mToolBar.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            mToolBar.getLayoutParams().height = DensityUtils.getStatusBarHeight(getContext()) + DensityUtils.dp2px(15.0F);
            collapsingToolBarLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            collapsingToolBarLayout.getLayoutParams().height = identityContainer.getHeight() + DensityUtils.getStatusBarHeight(getContext());
            mToolBar.requestLayout();
        });
        //监听折叠状态变化，并据此修改标题样式
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // The flag starts true, so the first expanded offset applies the expanded layout;
            // after that it flips on each crossing of the threshold, so updateTitleLayout runs
            // once per change rather than on every callback.
            boolean isExpanded = true;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Counts as collapsed once the bar has moved at least the distance
                // adjustAppBarOffset uses, the container height minus the toolbar height.
                if (Math.abs(verticalOffset) >= (identityContainer.getHeight() - mToolBar.getHeight())) {
                    //折叠时
                    if (!isExpanded) {
                        updateTitleLayout(true);
                        isExpanded = true;
                    } 
                } else {
                    //展开时
                    if (isExpanded) {
                        updateTitleLayout(false);
                        isExpanded = false;
                    } 
                }
            }
        });
    }

    /**
     * Resets the app bar to fully expanded and fills both the expanded identity block and the
     * collapsed title bar from identity, which must be non-null; handleBookEvent calls this again
     * when the identity changes.
     */
    private void bindIdentityHeader() {
        adjustAppBarOffset(true);
        mTitleLayout.setImgLeftFirstRes(R.drawable.icon_back_btn);
        mTitleLayout.setImgLeftFirstClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postBackEvent();
                HashMap<String, Object> params = new HashMap<>();
                params.put("page", "book");
                TrackingHelper.uploadEventWithParams("afterLogging_back_click", params);
            }
        });
        mTitleLayout.setTvRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postAllBooksEvent();
                HashMap<String, Object> params = new HashMap<>();
                if (identity != null) {
                    params.put("identity", identity.getId());
                }
                TrackingHelper.uploadEventWithParams("afterLogging_allBook_click", params);
            }
        });
        mTitleLayout.setLeftText(identity.getTitle());
        mTitleLayout.setImgLeftSecondRes(identity.getImgRes());
        mTitleLayout.setTvCenter(LearnApp.getInstance().getString(R.string.new_comer_select_book));
        mTitleLayout.setRightText(LearnApp.getInstance().getString(R.string.new_comer_other_books));
        imgIdentity.setImageResource(identity.getImgRes());
        tvIdentity.setText(identity.getTitle());
        updateTitleLayout(false);
    }

    /**
     * 展示弹窗
     *
     * @param url
     * @param id
     */
    private boolean showActPopup(String url, String id) {
        // Returns false when a dialog is already showing, rootView is gone, or the layout has no
        // web_view; true means only that the page load started, since the dialog appears later in
        // onPageFinished2.
        if (actDialog != null && actDialog.isShowing()) {
            return false;
        }
        if (rootView == null) {
            return false;
        }
        // The web view is looked up once and reused for later popups.
        if (webView == null) {
            webView = rootView.findViewById(R.id.web_view);
        }
        if (webView == null) {
            return false;
        }
        soundReadHelper = BridgeWebUtil.setupWebView(getActivity(), this, null, webView, true, new BridgeWebUtil.WebStateAdapter() {
            // onError clears canShow, so a page that reported an error is never shown.
            boolean canShow = true;

            @Override
            public void onPageFinished2(String result) {
                // Nothing is shown while the host activity shows another dialog, while this
                // fragment is hidden, or unless it is resumed; the cast assumes such an activity
                // is a BaseActivity.
                if (getActivity() instanceof DialogWindowListener && ((BaseActivity) getActivity()).isDialogShowing()) {
                    return;
                }
                if (isHidden()) {
                    return;
                }
                if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                    return;
                }
                // With an id, a dialog is created only once per fragment, because actDialog must
                // still be null.
                if (!TextUtils.isEmpty(id)) {
                    if (actDialog != null && actDialog.isShowing()) {
                        return;
                    }
                    if (canShow && getActivity() != null && actDialog == null) {
                        // The web view is detached from the layout before the dialog takes it,
                        // because an Android view can have only one parent.
                        if (webView.getParent() != null) {
                            ((ViewGroup) webView.getParent()).removeView(webView);
                        }
                        webView.setBackgroundColor(Color.TRANSPARENT);
                        webView.getBackground().setAlpha(0);
                        if (!TextUtils.isEmpty(id)) {
                            actDialog = new ActWebDialog(id);
                        } else {
                            actDialog = new ActWebDialog();
                            actDialog.setCanCancel(false);
                        }
                        actDialog.bindWebView(webView, BookSelectionFragment.this);
                        actDialog.show(getChildFragmentManager());
                    }
                } else {
                    // Without an id, an earlier dialog that is no longer showing is replaced, and
                    // the new one is built without an id and made non-cancelable.
                    if (actDialog != null && actDialog.isShowing()) {
                        return;
                    }
                    if (!canShow) {
                        return;
                    }
                    if (webView.getParent() != null) {
                        ((ViewGroup) webView.getParent()).removeView(webView);
                    }
                    webView.setBackgroundColor(Color.TRANSPARENT);
                    webView.getBackground().setAlpha(0);
                    if (!TextUtils.isEmpty(id)) {
                        actDialog = new ActWebDialog(id);
                    } else {
                        actDialog = new ActWebDialog();
                        actDialog.setCanCancel(false);
                    }
                    actDialog.bindWebView(webView, BookSelectionFragment.this);
                    actDialog.show(getChildFragmentManager());
                }
            }


            @Override
            public void onPageStarted2(String data) {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError() {
                canShow = false;
            }
        });
        // Only starts loading; whether anything is shown depends on the callbacks above.
        webView.loadUrl(url);
        return true;
    }

    /**
     * 加载弹窗
     */
    public void loadPopup() {
        // Asks for popups at position 20; only the first result is used, and only when it has a
        // URL. Errors are only logged.
        final HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("position", 20);
        ApiHolder.getReciteApi().getPop(params)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<ApiResponse<ArrayList<AppPopupInfo>>>() {
                    @Override
                    public void accept(ApiResponse<ArrayList<AppPopupInfo>> res) throws Exception {
                        if (res.isStatusOK()) {
                            ArrayList<AppPopupInfo> results = res.getData();
                            if (!CollectionUtils.isEmpty(results)) {
                                AppPopupInfo popupItem = results.get(0);
                                BannerItem appPopup = popupItem.appPopup;
                                if (appPopup != null && !TextUtils.isEmpty(appPopup.getUrl())) {
                                    // 展示弹窗
                                    showActPopup(popupItem.appPopup.getUrl(), popupItem.appPopup.getId());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.debug("BookSelectionFragment" + throwable.getMessage());
                    }
                });
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_book_selection_new_comer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // identity must be read before the header is bound, and the status layout stays hidden
        // until a load finishes.
        readArguments();
        hideDescription();
        bindIdentityHeader();
        mStatusLayout.setBgColor(getResources().getColor(R.color.white));
        mStatusLayout.setVisibility(View.GONE);
        mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                BookSelectionFragment.this.onRetry();
            }
        });
        setupAppBar();
    }

    @Override
    public boolean onBackPressed() {
        // Reports back through RxBus and always returns true.
        postBackEvent();
        return true;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadBookList();
    }

    /**
     * 处理事件
     *
     * @param event
     */
    public void handleBookEvent(PageState event) {
        // Events without an identity are ignored; otherwise the menu resets to the first tag and
        // the header and list reload for the new identity. menuAdapter must already exist, so
        // initData must have run.
        if (event == null)
            return;
        ShowcaseItem newIdentity = event.getIdentity();
        if (newIdentity != null) {
            this.event = event;
            identity = newIdentity;
            menuAdapter.onPositionSelected(0);
            bindIdentityHeader();
            loadBookList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment creation, before the views exist; the popup is shown only after
        // its page loads.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", "book");
        TrackingHelper.uploadEventWithParams("afterLogging_page_show", params);
        loadPopup();
    }

    @Override
    public boolean closeActDialog() {
        // dismissSelf is called on any dialog created so far and true is returned, whether or not
        // it is still showing; the field keeps its value.
        if (actDialog != null) {
            actDialog.dismissSelf();
            return true;
        }
        return false;
    }

    @Override
    public void initData() {
        // The adapters must exist before loadBookList fills them.
        setupAdapters();
        loadBookList();
    }
}
