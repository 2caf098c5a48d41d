/*
 * Shows one word book: a header with title, cover, description, word count and plan status, five
 * word tabs in a StaticViewPager, a learn button and a batch-operation bar. initView reads the
 * BookDetailBean extra and builds either a CollectPagerAdapter (type 3) or a BookPagerAdapter.
 * initData then loads the plans and book info, the word list and, for type 1, the cache state.
 * batchState decides what the learn button, paging and operate bar show, and BatchOperateCallback
 * runs the bar's actions back through exitBatchMode and refreshAll. Event-bus handlers and
 * onNewIntent reload the screen when words, counts or book details change.
 */
package com.zenritec.recite.ui.learn.plan.words;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.common.ActivityModel;
import com.zenritec.recite.cache.CollectCacheDataManager;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;
import com.zenritec.recite.db.learn.collect.Collect;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.plan.PlanRepository;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.event.CollectChangedEvent;
import com.zenritec.recite.event.CollectCountEvent;
import com.zenritec.recite.event.FamiliarChangedEvent;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.ui.learn.bean.TabInfo;
import com.zenritec.recite.ui.learn.plan.LearnPlanManager;
import com.zenritec.recite.ui.learn.plan.adapter.BaseDalviRixBookDetailPagerAdapter;
import com.zenritec.recite.ui.learn.plan.adapter.BookPagerAdapter;
import com.zenritec.recite.ui.learn.plan.adapter.CollectPagerAdapter;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.listen.player.TTSPlayerListener;
import app.update.UpgradeManager;
import app.update2.VersionHolder;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.BookDetailView;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.WordOperateLayout;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow;
import menu.MenuItem;
import com.zenritec.recite.widget.viewpager.StaticViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;
import throttle.ClickThrottle;

public class DalviRixBookDetailActivity extends BaseActivity {
    @BindView(R.id.rl_operate)
    WordOperateLayout mRlOperate;
    @BindView(R.id.img_edit_word)
    ImageView mImgEditWord;
    @BindView(R.id.img_word_store_menu_left)
    ImageView mImgDalviRixMenuLeft;
    @BindView(R.id.view_pager)
    StaticViewPager viewPager;
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout mTabLayout;
    @BindView(R.id.tv_btn)
    BtnTextView mTvBtn;

    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title_center)
    TextView mTitleCenter;
    @BindView(R.id.book_detail)
    BookDetailView bookDetail;

    /**
     * -1 in normal mode and 3 in batch mode; only enterBatchMode and exitBatchMode change it, and
     * both hand it to the pager adapter's setPageStatus.
     */
    private int batchState = -1;

    /**
     * Starts as the Intent extra and is replaced by loadBookData with loaded data; type 3 selects
     * the collect pager adapter throughout, and id keys the plan, word-list and event lookups.
     */
    BookDetailBean wordBook;
    private DalviRixManager dalviRixManager;
    private boolean collectFlag = false;
    private List<TabInfo> tabItems;
    /**
     * Static, so it is shared by all instances; holds how many more words the add-word screen may
     * accept, computed when the add item is tapped.
     */
    public static int addWordCount;
    /**
     * Display toggles flipped by the More menu items and passed to the pager adapter; the menu is
     * rebuilt from them on each open, so its labels follow the current state.
     */
    private boolean englishShown = true;
    private boolean chineseShown = true;

    /**
     * Plan for this book and the default plan, both filled by loadBookData; either may be null,
     * and the learn button compares their plan ids to decide whether to ask before switching.
     */
    private Plan currentPlan;
    private Plan defaultPlan;

    public TTSPlayerListener ttsPlayer;
    /**
     * Subscription to cacheStateSubject made by renderWordOrders for books other than type 3; it
     * is not bound through AutoDispose, so onDestroy disposes it.
     */
    Disposable wordSubscription;
    /**
     * Only one of these two is created, chosen by wordBook.type in initView; code for the other
     * book type never touches it.
     */
    CollectPagerAdapter collectPagerAdapter;
    BookPagerAdapter bookPagerAdapter;

    /**
     * The BehaviorSubject replays the last cache state, so renderWordOrders gets a value whether
     * it subscribes before or after loadBookCacheState emits. Only type 1 books check the cache;
     * other types emit false.
     */
    public BehaviorSubject<Boolean> cacheStateSubject = BehaviorSubject.create();

    /**
     * Paints the tab at position with the main title colour and fake bold and resets every other
     * tab; each tab view must hold tv_tab_info, which the custom tab layout set in initView
     * provides.
     */
    private void updateTabSelection(int position) {
        Context context = this;
        for (int i = 0; i < tabItems.size(); i++) {
            TextView tvTabTitle = mTabLayout.getTabAt(i).findViewById(R.id.tv_tab_info);
            TextPaint paint = tvTabTitle.getPaint();
            if (position == i) {
                tvTabTitle.setTextColor(ContextCompat.getColor(context, R.color.color_text_title_main));
                paint.setFakeBoldText(true);
            } else {
                tvTabTitle.setTextColor(ContextCompat.getColor(context, R.color.collect_detail_unselected_text));
                paint.setFakeBoldText(false);
            }
        }
    }

    private void setupPageListener() {
        // Sets the operate bar type for the first tab here, since onPageSelected only fires on
        // later page changes.
        if (wordBook.type == 3) {
            TrackingHelper.trackEvent("book_show", "position", "all", "type", "list");
            mRlOperate.setType(111);
        } else {
            TrackingHelper.trackEvent("book_show", "position", "all", "type", "book");
            mRlOperate.setType(110);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each tab type logs its own position name; only the type 4 tab (the last of the
                // five added in initView) gives the bar a different type, 109 for type 3 books and
                // 108 otherwise, while tab types 0 to 3 use 111 or 110.
                if (wordBook.type == 3) {
                    if (tabItems.get(position).type == 0) {
                        TrackingHelper.trackEvent("book_show", "position", "all", "type", "list");
                        mRlOperate.setType(111);
                    } else if (tabItems.get(position).type == 1) {
                        TrackingHelper.trackEvent("book_show", "position", "unlearn", "type", "list");
                        mRlOperate.setType(111);
                    } else if (tabItems.get(position).type == 2) {
                        TrackingHelper.trackEvent("book_show", "position", "review", "type", "list");
                        mRlOperate.setType(111);
                    } else if (tabItems.get(position).type == 3) {
                        TrackingHelper.trackEvent("book_show", "position", "grasp", "type", "list");
                        mRlOperate.setType(111);
                    } else if (tabItems.get(position).type == 4) {
                        TrackingHelper.trackEvent("book_show", "position", "familiar", "type", "list");
                        mRlOperate.setType(109);
                    }
                } else {
                    if (tabItems.get(position).type == 0) {
                        TrackingHelper.trackEvent("book_show", "position", "all", "type", "book");
                        mRlOperate.setType(110);
                    } else if (tabItems.get(position).type == 1) {
                        TrackingHelper.trackEvent("book_show", "position", "unlearn", "type", "book");
                        mRlOperate.setType(110);
                    } else if (tabItems.get(position).type == 2) {
                        TrackingHelper.trackEvent("book_show", "position", "review", "type", "book");
                        mRlOperate.setType(110);
                    } else if (tabItems.get(position).type == 3) {
                        TrackingHelper.trackEvent("book_show", "position", "grasp", "type", "book");
                        mRlOperate.setType(110);
                    } else if (tabItems.get(position).type == 4) {
                        TrackingHelper.trackEvent("book_show", "position", "familiar", "type", "book");
                        mRlOperate.setType(108);
                    }
                }
                updateTabSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Single-button explanation opened from the help icon that setupTabs adds to the tab at index
     * 3.
     */
    private void showMasteredHint() {
        new SelectDialog.Builder()
                .setTitle("已掌握单词说明")
                .setContent("根据你的答题情况智能规划复习轮数以及最佳复习时间，完成复习规划即代表单词已掌握")
                .setWithSingleBtn(true)
                .create()
                .show(this.getSupportFragmentManager());
    }

    /**
     * The bean travels under the word_book key, which initView reads back; a launch without it
     * makes the activity finish at once.
     */
    public static void start(Context context, BookDetailBean bookDetailBean) {
        Intent intent = new Intent(context, DalviRixBookDetailActivity.class);
        intent.putExtra("word_book", bookDetailBean);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // initView calls finish and returns early when the extra is missing, leaving wordBook
        // null; this guard keeps the loads below from running in that case.
        if (isFinishing()) {
            return;
        }
        // The three loads run asynchronously and reach the pager adapter made in initView, so
        // initView must have run first; false makes loadBookData also set the word order types.
        loadBookData(false);
        loadWordList();
        loadBookCacheState();
    }

    /**
     * Switches to currentPlan and, once LearnPlanManager reports done, hides the loading dialog
     * and reloads the whole screen.
     */
    private void learnPlanAndRefresh() {
        LearnPlanManager.switchPlan2(DalviRixBookDetailActivity.this, currentPlan, new LearnPlanManager.PlanCallback() {
            @Override
            public void onDone() {
                hiddenLoadingDialog();
                refreshAll();
            }
        });
    }

    /**
     * Builds the More popup items on each open; each toggle shows the action opposite to the
     * current state, so a shown language gets the close icon and a hide title.
     */
    private List<MenuItem> buildMoreMenuItems(boolean chineseOpened, boolean englishOpened) {
        int imageCn ;
        int imageEn ;
        String titleCn;
        String titleEn;
        if (chineseOpened) {
            imageCn = R.drawable.icon_word_collection_meaning_cn_close;
            titleCn = "隐藏中文";

        } else {
            imageCn = R.drawable.icon_word_collection_meaning_cn_open;
            titleCn = "显示中文";
        }

        if (englishOpened) {
            imageEn = R.drawable.icon_word_collection_meaning_en_close;
            titleEn = "隐藏英文";
        } else {
            imageEn = R.drawable.icon_word_collection_meaning_en_open;
            titleEn = "显示英文";
        }
        MenuItem chineseItem = new MenuItem(imageCn,
                titleCn, 14, R.color.color_text_title_main,
                view -> {
                    // Targets whichever pager adapter exists for this book type; the other field
                    // is null.
                    BaseDalviRixBookDetailPagerAdapter adapter = null;
                    if (3 == wordBook.type) {
                        adapter = collectPagerAdapter;
                    } else {
                        adapter = bookPagerAdapter;
                    }
                    // Flips chineseShown and tells the pager adapter to show or hide meanings to
                    // match, logging hide or show first.
                    if (chineseShown) {
                        if (wordBook.type == 3) {
                            TrackingHelper.trackEvent("book_click",
                                    "position", "hide_chinese", "type", "list");
                        } else {
                            TrackingHelper.trackEvent("book_click",
                                    "position", "hide_chinese", "type", "book");
                        }
                        chineseShown = false;
                        adapter.freshWordMeaningOn(false);
                    } else {
                        if (wordBook.type == 3) {
                            TrackingHelper.trackEvent("book_click",
                                    "position", "show_chinese", "type", "list");
                        } else {
                            TrackingHelper.trackEvent("book_click",
                                    "position", "show_chinese", "type", "book");
                        }
                        chineseShown = true;
                        adapter.freshWordMeaningOn(true);
                    }
                });

        MenuItem englishItem = new MenuItem(imageEn,
                titleEn, 14, R.color.color_text_title_main,
                view -> {
                    BaseDalviRixBookDetailPagerAdapter adapter = null;
                    if (3 == wordBook.type) {
                        adapter = collectPagerAdapter;
                    } else {
                        adapter = bookPagerAdapter;
                    }
                    // Same toggle for the English words, driving freshWordOn and englishShown.
                    if (englishShown) {
                        if (wordBook.type == 3) {
                            TrackingHelper.trackEvent("book_click",
                                    "position", "hide_english", "type", "list");
                        } else {
                            TrackingHelper.trackEvent("book_click",
                                    "position", "hide_english", "type", "book");
                        }
                        englishShown = false;
                        adapter.freshWordOn(false);
                    } else {
                        if (wordBook.type == 3) {
                            TrackingHelper.trackEvent("book_click",
                                    "position", "show_english", "type", "list");
                        } else {
                            TrackingHelper.trackEvent("book_click",
                                    "position", "show_english", "type", "book");
                        }
                        englishShown = true;
                        adapter.freshWordOn(true);
                    }
                });

        MenuItem addWordItem = new MenuItem(R.drawable.icon_add_word_pop,
                "添加单词", 14, R.color.color_text_title_main,
                view -> {
                    BaseDalviRixBookDetailPagerAdapter adapter =null;
                    if (3 == wordBook.type) {
                        adapter = collectPagerAdapter;
                    } else {
                        adapter = bookPagerAdapter;
                    }
                    // The limit is wordListMax from the cached upgrade info when it is present and
                    // nonzero, otherwise 10000, minus the words already in the book; for example a
                    // max of 3000 with 2750 words gives 250.
                    VersionHolder upgradeInfo = UpgradeManager.loadCachedInfo();
                    int size = adapter.getAllWordSize();
                    if (upgradeInfo != null && upgradeInfo.mData != null && upgradeInfo.mData.wordListMax != 0) {
                        addWordCount = (upgradeInfo.mData.wordListMax) - size;
                    } else {
                        addWordCount = 10000 - size;
                    }
                    if(wordBook.type == 3){
                        TrackingHelper.trackEvent("book_click",
                                "position", "add", "type", "list");
                    }else{
                        TrackingHelper.trackEvent("book_click",
                                "position", "add", "type", "book");
                    }
                    ActivityModel.openAddWord(DalviRixBookDetailActivity.this, wordBook.id, addWordCount);
                });

        MenuItem deleteWordBookItem = null;
        int deleteDrawableResId = R.drawable.icon_word_collect_delete;
        int deleteColor = R.color.colo_fa645f;
        // While the plan is in progress the item is drawn with the doing icon and colour and a tap
        // only shows a toast; otherwise a confirmation dialog names the book and its word count.
        if (currentPlan != null && currentPlan.isDoing()) {
            deleteDrawableResId = R.drawable.icon_word_collect_delete_doing;
            deleteColor = R.color.collect_detail_delete_text;
        }
        deleteWordBookItem = new MenuItem(deleteDrawableResId,
                "删除单词本", 14, deleteColor,
                view -> {
                    if (currentPlan != null && currentPlan.isDoing()) {
                        ToastHelper.showSafely("学习中的单词本无法删除");
                        return;
                    }
                    List<Collect> deleteList = new ArrayList<>();
                    deleteList.add(BookDetailBean.convert2Collect(wordBook));
                    new SelectDialog.Builder()
                            .setContent("“" + wordBook.name + "”已收藏" + wordBook.wordCount + "个单词，确认要删除这个单词本吗？")
                            .setNegativeText("取消")
                            .setPositiveText("确认删除")
                            .setOnPositive(() -> {
                                // On success the screen closes through onBackPressed; on failure
                                // an offline device gets the network error toast and otherwise the
                                // throwable's message is shown.
                                CollectCacheDataManager.getInstance().deleteBooks(deleteList)
                                        .compose(RxSchedulers.ioToMain())
                                        .subscribe(
                                                bookResultBean -> {
                                                    ToastHelper.showSafely("单词本删除成功");
                                                    onBackPressed();
                                                },
                                                throwable -> {
                                                    if (!NetworkUtils2.isConnected()) {
                                                        ToastHelper.showNetworkError();
                                                    } else {
                                                        ToastHelper.showSafely(throwable.getMessage());
                                                    }
                                                }
                                        );
                            })
                            .create()
                            .show(this.getSupportFragmentManager());
                }
        );

        // English toggle first, Chinese second; the add-word and delete-book items are added only
        // for type 3 books, so other books get just the two toggles.
        ArrayList<MenuItem> orders = new ArrayList<>();
        orders.add(englishItem);
        orders.add(chineseItem);
        if(wordBook.type == 3){
            orders.add(addWordItem);
        }

        if (wordBook.type == 3) {
            orders.add(deleteWordBookItem);
        }
        return orders;
    }

    /**
     * isPartRefresh true skips renderWordOrders, so order types are set only on the load from
     * initData, while refreshAll reloads just the book info, plans and button.
     */
    private void loadBookData(boolean isPartRefresh) {
        if(3== wordBook.type){
            // Type 3 books come from the collect cache as an Optional; the plan queries run in the
            // map step, and the results come back together as a Triple of plan, default plan and
            // book info.
            CollectCacheDataManager.getInstance().findBookOptional(wordBook.id)
                    .map(collectBookInfoOptional -> {
                                Plan plan = PlanRepository.queryPlan(wordBook.id, wordBook.type);
                                Plan defaultPlan = PlanRepository.queryDefaultPlan(wordBook.type);
                                return new Triple<>(plan, defaultPlan, collectBookInfoOptional);
                            }
                    ).compose(RxSchedulers.ioToMain())
                    .as(AutoDisposeUtils.bindLifecycle(DalviRixBookDetailActivity.this))
                    .subscribe(triple -> {
                                currentPlan = triple.getFirst();
                                defaultPlan = triple.getSecond();

                                // wordBook is replaced only when the cache has the book; either
                                // way collect type is set to 1, which refreshBookInfo checks
                                // before showing the edit control.
                                triple.getThird().ifPresent(collectBookInfo -> {
                                    wordBook = BookDetailBean.convertByBookDetailInfo(collectBookInfo);
                                });
                                wordBook.setCollectType(1);
                                refreshBookInfo();
                                if (!isPartRefresh) {
                                    renderWordOrders();
                                }
                                refreshLearnButton();
                            },
                            throwable -> {
                            }
                    );
        }else{
            // Other types read both plans and the book overview in one callable and convert the
            // overview into a new BookDetailBean; failures are only logged.
            Observable.fromCallable(() -> {
                        Plan plan = PlanRepository.queryPlan(wordBook.id, wordBook.type);
                        Plan defaultPlan = PlanRepository.queryDefaultPlan(wordBook.type);
                        WordBookOverview cedictBook = WordBookRepository2.findWordBook(wordBook.id);
                        return new Triple<>(plan, defaultPlan, cedictBook);
                    }
            ).compose(RxSchedulers.ioToMain())
                    .as(AutoDisposeUtils.bindLifecycle(DalviRixBookDetailActivity.this))
                    .subscribe(triple -> {
                                currentPlan = triple.getFirst();
                                defaultPlan = triple.getSecond();
                                wordBook = WordBookOverview.toBookDetail(triple.getThird());
                                refreshBookInfo();
                                if (!isPartRefresh) {
                                    renderWordOrders();
                                }
                                refreshLearnButton();
                            },
                            throwable -> {
                                LogUtil.debug("load Error" + throwable.getMessage());
                            }
                    );
        }

    }

    /**
     * Fills the header from wordBook and runs again after reloads and CollectChangedEvent. The
     * cover is set with plan status 0 here, and refreshLearnButton sets it again with the plan's
     * status when a plan exists.
     */
    private void refreshBookInfo() {
        setTitle(wordBook.name);
        setCover(wordBook.coverUrl, 0);
        bookDetail.setDesc(wordBook.description);
        // Only type 3 books with collect type 1 get a visible edit icon and a header tap that
        // opens the word-list editor; others hide it and clear the listener, so no earlier
        // listener stays attached.
        if (wordBook.type == 3 && wordBook.getCollectType() == 1) {
                bookDetail.mImgEdit.setVisibility(View.VISIBLE);
                bookDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityModel.openEditWordList(DalviRixBookDetailActivity.this, wordBook.id, wordBook.coverUrl);
                        TrackingHelper.trackEvent("notebook_Details_click",
                                "position", "edit");
                    }
                });
        } else {
            bookDetail.mImgEdit.setVisibility(View.GONE);
            bookDetail.setOnClickListener(null);
        }
        bookDetail.count.setText(getString(R.string.word_count_n, wordBook.wordCount));
    }

    /**
     * Sets the learn button text from currentPlan: a done plan gets 重新学习, a blocking plan or no
     * plan gets 开始学习, and the click handler in initView branches on that text. Visibility is
     * turned on only when batchState is -1, so a reload during batch mode keeps the button hidden.
     */
    private void refreshLearnButton() {
        if (currentPlan != null ){
            if(currentPlan.isDone()) {
                if(batchState == -1){
                    mTvBtn.setVisibility(View.VISIBLE);
                }
                mTvBtn.setText("重新学习");
                if(wordBook.type == 3){
                    TrackingHelper.trackEvent("book_show",
                            "position", "learn_again", "type", "list");
                }else{
                    TrackingHelper.trackEvent("book_show",
                            "position", "learn_again", "type", "book");
                }

            }else if(currentPlan.isBlocking()){
                if(batchState == -1){
                    mTvBtn.setVisibility(View.VISIBLE);
                }
                mTvBtn.setText("开始学习");
                if(wordBook.type == 3){
                    TrackingHelper.trackEvent("book_show",
                            "position", "learn", "type", "list");
                }else{
                    TrackingHelper.trackEvent("book_show",
                            "position", "learn", "type", "book");
                }
            }
            // A plan that is neither done nor blocking leaves the button text and visibility as
            // they were but still updates the cover with the plan's status.
            setCover(wordBook.coverUrl, currentPlan.getStatus());
        } else {
            if(wordBook.type == 3){
                TrackingHelper.trackEvent("book_show",
                        "position", "learn", "type", "list");
            }else{
                TrackingHelper.trackEvent("book_show",
                        "position", "learn", "type", "book");
            }
            if(batchState == -1){
                mTvBtn.setVisibility(View.VISIBLE);
            }
            mTvBtn.setText("开始学习");
            mTvBtn.invalidate();
        }
    }

    /**
     * Sets the order type of each tab; type 3 books use fixed values at once, other books wait for
     * the cache state.
     */
    private void renderWordOrders() {
        if (3 == wordBook.type) {
            collectPagerAdapter.renderAllWordOrderType(4);
            collectPagerAdapter.renderNotLearnOrderType(4);
            collectPagerAdapter.renderReviewOrderType(12);
            collectPagerAdapter.renderMasterOrderType(4);
            collectPagerAdapter.renderMarkOrderType(1);
            collectPagerAdapter.updateDetailBean(wordBook);
        } else {
            // As cacheStateSubject is a BehaviorSubject, this runs at once if loadBookCacheState
            // already emitted and again on each later emission; a cached book uses order 0 for the
            // all, not-learned and master tabs and an uncached one uses 4, while review and mark
            // orders match in both.
            wordSubscription = cacheStateSubject.subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isCached) throws Exception {
                    if (isCached) {
                        bookPagerAdapter.renderAllWordOrderType(0);
                        bookPagerAdapter.renderNotLearnOrderType(0);
                        bookPagerAdapter.renderMasterOrderType(0);
                    } else {
                        bookPagerAdapter.renderAllWordOrderType(4);
                        bookPagerAdapter.renderNotLearnOrderType(4);
                        bookPagerAdapter.renderMasterOrderType(4);
                    }
                    bookPagerAdapter.renderReviewOrderType(12);
                    bookPagerAdapter.renderMarkOrderType(1);
                    bookPagerAdapter.updateDetailBean(wordBook);
                }
            });
        }

    }

    /**
     * 加载单词列表
     */
    private void loadWordList() {
        // Queries the word list through the scheduler and hands it to whichever pager adapter
        // exists; on error nothing happens.
        Observable.fromCallable(() -> PlanRepository.queryWordList(wordBook.id, wordBook.type))
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(wordListResponse -> {
                    if(3 == wordBook.type){
                        collectPagerAdapter.initData(this, wordListResponse);
                    }else{
                        bookPagerAdapter.initData(this, wordListResponse);
                    }
                }, throwable -> {

                });
    }

    /**
     * The callback keeps this activity and the layout and reaches the pager adapters through their
     * package-visible fields.
     */
    private void bindOperateCallback(WordOperateLayout layout) {
        layout.setOnSelectListener(new BatchOperateCallback(this, layout));
    }

    /**
     * Clears the selection on the current page, resets the bar and restores paging. It also runs
     * from refreshAll, tab clicks, the back key and the menu button, whether or not batch mode is
     * on; with no current adapter only the selection reset is skipped.
     */
    final void exitBatchMode() {
        BGARecyclerViewAdapter adapter = null;
        int allSize =0;
        if (wordBook.type == 3) {
            adapter = collectPagerAdapter.getCurrentWordAdapter();
            allSize = collectPagerAdapter.getAllWordSize();
        }else{
            adapter = bookPagerAdapter.getCurrentWordAdapter();
            allSize = bookPagerAdapter.getAllWordSize();
        }
        if (adapter != null) {
            List<Word> mDatas = adapter.getData();
            for (int i = 0; i < mDatas.size(); i++) {
                mDatas.get(i).setSelected(false);
            }
            mRlOperate.setSelectAllStatus(false);
            updateSelectionState(mDatas);
        }
        mImgEditWord.setImageResource(R.drawable.icon_word_collection_edit);
        viewPager.setScrollEnable(true);
        viewPager.setTouchEnabled(true);
        mRlOperate.setVisibility(View.GONE);

        // The learn button comes back only when no plan is in progress and the pager adapter holds
        // at least one word; otherwise it stays gone.
        if ((currentPlan == null || !currentPlan.isDoing())&&allSize!=0) {
            com.torlalin.enviornment.utils.ViewUtils.setVisible(mTvBtn);
        }else{
            com.torlalin.enviornment.utils.ViewUtils.setGone(mTvBtn);
        }
        batchState = -1;
        BaseDalviRixBookDetailPagerAdapter pagerAdapter = null;
        if(3== wordBook.type) {
            pagerAdapter = collectPagerAdapter;
        }else{
            pagerAdapter = bookPagerAdapter;
        }
        pagerAdapter.setPageStatus(batchState);
        // Cancel events are logged for type 3 books on every call, including those from refreshAll
        // and tab clicks.
        if (wordBook.type == 3) {
            if(BookDetailBean.isSystemList(wordBook.getCollectType())){
                TrackingHelper.trackEvent("list_detail_system_list_batch_operatin_cancel_click");
            }else{
                TrackingHelper.trackEvent("list_detail_self_list_batch_operatin_cancel_click");
            }
        }
    }

    /**
     * 进入批量操作模式
     */
    private void enterBatchMode() {
        // Paging and touch are locked because the batch actions work on the current page's adapter
        // only; moving to another page mid-selection would change which list they read.
        viewPager.setScrollEnable(false);
        viewPager.setTouchEnabled(false);
        mRlOperate.setVisibility(View.VISIBLE);
        mTvBtn.setVisibility(View.GONE);

        mImgEditWord.setImageResource(R.drawable.icon_word_collection_edit_selected);
        // 3 marks batch mode for onViewClicked, onKeyDown and refreshLearnButton, and is handed to
        // the pager adapter.
        batchState = 3;
        BaseDalviRixBookDetailPagerAdapter adapter = (3==wordBook.type)?collectPagerAdapter:bookPagerAdapter;
        adapter.setPageStatus(batchState);
        // Type 1 books log the batch-operation event; every other type logs a notebook detail
        // click.
        if (1 == wordBook.type) {
            TrackingHelper.trackEvent("word_book_detail_batch_operation_click");
        } else {
            TrackingHelper.trackEvent("notebook_Details_click",
                    "position", "add");
        }
    }

    /**
     * 重新学习选择框
     */
    private void confirmRelearn() {
        // The wording names a word list for type 3 and a book otherwise; confirming opens the plan
        // creation dialog.
        String text;
        if (wordBook.type == 3) {
            text = "该单词本已学完，重新学习将清空过往学习记录，确认重新学习？";
        } else {
            text = "该词书已学完，重新学习将清空过往学习记录，确认重新学习？";
        }
        new SelectDialog.Builder()
                .setContent(text)
                .setTag("relearn")
                .setOnPositive(
                        new BaseDialog.DialogAction() {
                            @Override
                            public void run() {
                                // Type 3 books use the words already loaded by the collect adapter
                                // when there are any. Otherwise the words come from
                                // dalviRixManager.
                                if (wordBook.type == 3 && collectPagerAdapter.getAllWordAdapter() != null && !CollectionUtils.isEmpty(collectPagerAdapter.getAllWordAdapter().getData())) {
                                    LearnPlanManager.showCreatePlanDialogForWords(DalviRixBookDetailActivity.this, wordBook, DictionaryHelper.toQuestionWords(collectPagerAdapter.getAllWords()));
                                } else {
                                    LearnPlanManager.showCreatePlanDialogForWords(DalviRixBookDetailActivity.this, wordBook, DictionaryHelper.toQuestionWords(dalviRixManager.getWords()));
                                }
                            }
                        }
                )
                .create()
                .show(this.getSupportFragmentManager());
    }

    /**
     * Sets only the count text; callers such as onWordOperate keep wordBook.wordCount in step.
     */
    public void setWordCount(int count) {
        bookDetail.count.setText(getString(R.string.word_count_n, count));
    }

    /**
     * state goes to the plan-status view; a network URL cover is loaded from the web, and any
     * other value is mapped to a bundled drawable by WordUtils.getCoverResId.
     */
    public void setCover(String cover, int state) {
        bookDetail.setPlanStatus(state);
        if (URLUtil.isNetworkUrl(cover)) {
            bookDetail.icon.setImageUrl(cover);
        } else {
            bookDetail.icon.setImageResource(WordUtils.getCoverResId(cover));
        }
    }

    public void setPercent(String percent) {
        bookDetail.mTvPercent.setText(percent);
    }

    /**
     * Empty or null titles are ignored, so the header keeps its previous title.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            bookDetail.setTitle(title);
        }

    }

    /**
     * 更新选择状态
     */
    public void updateSelectionState(List datas) {
        // Counts selected words: select-all shows on when every word is selected, e.g. 8 of 8, and
        // off for 3 of 8; with 0 selected it stays on only if the bar reports isSelected. The
        // action widgets are enabled only when at least one word is selected.
        int size = datas.size();
        int selectCount = 0;
        for (int i = 0; i < size; i++) {
            if (((Word) datas.get(i)).isSelected()) {
                selectCount++;
            }
        }
        mRlOperate.setTipText(selectCount);
        //更新状态
        if ((mRlOperate.isSelected() && selectCount == 0) || (selectCount > 0 && selectCount == datas.size())) {
            mRlOperate.setSelectAllStatus(true);
        } else {
            mRlOperate.setSelectAllStatus(false);
        }
        if (selectCount == 0) {
            mRlOperate.setWidgetEnabled(false);
        } else {
            mRlOperate.setWidgetEnabled(true);
        }
    }

    @OnClick({R.id.img_edit_word, R.id.img_word_store_menu_left, R.id.top_left_image})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.img_edit_word:
                if(wordBook.type == 3){
                    TrackingHelper.trackEvent("book_click",
                            "position", "bulk", "type", "list");
                }else{
                    TrackingHelper.trackEvent("book_click",
                            "position", "bulk", "type", "book");
                }
                // The edit icon toggles batch mode according to batchState.
                if (batchState == -1) {
                    enterBatchMode();
                } else {
                    exitBatchMode();
                }
                break;
            case R.id.img_word_store_menu_left:
                // Batch mode is left before the popup opens, and the menu is rebuilt from the
                // current language flags.
                if (batchState == 3) {
                    exitBatchMode();
                }
                if(wordBook.type == 3){
                    TrackingHelper.trackEvent("book_click",
                            "position", "more", "type", "list");
                }else{
                    TrackingHelper.trackEvent("book_click",
                            "position", "more", "type", "book");
                }
                CommonPopupWindow popupWindow = new CommonPopupWindow();
                popupWindow.showMenuOfType(mImgDalviRixMenuLeft, DalviRixBookDetailActivity.this.buildMoreMenuItems(chineseShown, englishShown), false, 1);
                break;
            case R.id.top_left_image:
                finish();
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without the extra there is nothing to show; finish is called and initData's isFinishing
        // check skips the loads.
        wordBook = (BookDetailBean) getIntent().getSerializableExtra("word_book");
        if (wordBook == null) {
            finish();
            return;
        }
        dalviRixManager = new DalviRixManager();

        // Five tabs in fixed order with types 0 to 4; setupTabs relies on index 3 being the
        // mastered tab and onPageSelected relies on the type values.
        tabItems = new ArrayList<>();
        tabItems.add(new TabInfo("全部", 0));
        tabItems.add(new TabInfo("未学习", 1));
        tabItems.add(new TabInfo("复习中", 2));
        tabItems.add(new TabInfo("已掌握", 3));
        tabItems.add(new TabInfo("已标熟", 4));

        //设置ViewPager适配器
        if (wordBook.type == 3) {
            // Both pager adapters get tabItems, wordBook, this activity and the view pager; only
            // the book adapter also gets dalviRixManager, which the learn button falls back to for
            // word lists.
            collectPagerAdapter = new CollectPagerAdapter(tabItems, wordBook, DalviRixBookDetailActivity.this, viewPager);
            viewPager.setAdapter(collectPagerAdapter);
        } else {
            bookPagerAdapter = new BookPagerAdapter(tabItems, wordBook, this, viewPager, dalviRixManager);
            viewPager.setAdapter(bookPagerAdapter);
        }
        // The custom tab view is set before setViewPager so that each created tab holds
        // tv_tab_info, which setupTabs and updateTabSelection look up.
        mTabLayout.setCustomTabView((container, position, adapter) -> {
            return LayoutInflater.from(DalviRixBookDetailActivity.this).inflate(R.layout.word_store_tab, container, false);
        });
        mTabLayout.setViewPager(viewPager);
        viewPager.setScrollEnable(true);

        // These need the tabs created by setViewPager; tab 0 starts highlighted.
        setupPageListener();
        setupTabs();
        updateTabSelection(0);

        // The header is first drawn from the Intent bean, before loadBookData replaces it.
        refreshBookInfo();
        // After layout the toolbar is resized to 45dp plus the status bar height, and the header
        // gets the same top padding so its content starts below the toolbar.
        mToolBar.post(() -> {
            mToolBar.getLayoutParams().height = DensityUtils.dp2px(45.0F) + DensityUtils.getStatusBarHeight(DalviRixBookDetailActivity.this);
            mToolBar.requestLayout();
        });
        bookDetail.setPadding(0, DensityUtils.dp2px(45.0F) + DensityUtils.getStatusBarHeight(DalviRixBookDetailActivity.this), 0, 0);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // flag records whether the centred title is visible; starting true makes the first
            // uncollapsed offset hide it. The title appears once the bar scrolls past the header
            // content height minus the title bar height, and only when the book has a name.
            boolean flag = true;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) > bookDetail.getContentHeight() - getResources().getDimension(R.dimen.title_bar_height)) {
                    if (!TextUtils.isEmpty(wordBook.name) && !flag) {
                        flag = true;
                        ViewUtils.setHidden(mTitleCenter, false);
                        mTitleCenter.setText(wordBook.name);
                    }
                } else {
                    if(flag){
                        flag = false;
                        ViewUtils.setHidden(mTitleCenter, true);
                    }
                }
            }
        });

        mTvBtn.setOnClickListener(v -> {

            // Taps inside the throttle interval are dropped.
            if(ClickThrottle.isWithinInterval()){
                return;
            }

            // The branch is picked by the text refreshLearnButton set on the button.
            if ("开始学习".equals(mTvBtn.getText().toString())) {

                if(wordBook.type == 3){
                    TrackingHelper.trackEvent("book_click",
                            "position", "learn", "type", "list");
                }else{
                    TrackingHelper.trackEvent("book_click",
                            "position", "learn", "type", "book");
                }

                // A book with no words cannot start a plan; a toast explains and nothing else
                // happens.
                if(wordBook.wordCount == 0){
                    ToastHelper.showMessage(this, "单词本里还没有添加单词哦");
                    return;
                }

                // && binds tighter than ||, so this asks before switching when a default plan
                // exists and either this book has no plan or its plan id differs from the
                // default's; with no default plan it goes straight on.
                if(defaultPlan!= null&&currentPlan== null || defaultPlan!= null&&currentPlan!= null&&!TextUtils.equals(defaultPlan.getPlan_id(),currentPlan.getPlan_id())){
                    String title = "将在学词书更换为《"+wordBook.name+"》";
                    if(wordBook.type == 3){
                        title = "将在学单词本更换为《"+wordBook.name+"》";
                    }
                    new SelectDialog.Builder()
                            .setContent(title)
                            .setOnPositive(
                                    new BaseDialog.DialogAction() {
                                        @Override
                                        public void run() {
                                            // A blocking plan for this book is switched to;
                                            // otherwise the plan creation dialog opens with the
                                            // book's words.
                                            if(currentPlan != null && currentPlan.isBlocking()){
                                                learnPlanAndRefresh();
                                                return;
                                            }
                                            if (wordBook.type == 3 && collectPagerAdapter.getAllWordAdapter() != null && !CollectionUtils.isEmpty(collectPagerAdapter.getAllWordAdapter().getData())) {
                                                LearnPlanManager.showCreatePlanDialogForWords(DalviRixBookDetailActivity.this, wordBook, DictionaryHelper.toQuestionWords(collectPagerAdapter.getAllWords()));

                                            } else {
                                                LearnPlanManager.showCreatePlanDialogForWords(DalviRixBookDetailActivity.this, wordBook, DictionaryHelper.toQuestionWords(dalviRixManager.getWords()));
                                            }
                                        }
                                    }
                            )
                            .create()
                            .show(this.getSupportFragmentManager());
                }else {
                    // Same choice as the confirmed path above, without asking first.
                    if(currentPlan != null && currentPlan.isBlocking()){
                        learnPlanAndRefresh();
                        return;
                    }
                    if (wordBook.type == 3 && collectPagerAdapter.getAllWordAdapter() != null && !CollectionUtils.isEmpty(collectPagerAdapter.getAllWordAdapter().getData())) {
                        LearnPlanManager.showCreatePlanDialogForWords(DalviRixBookDetailActivity.this, wordBook, DictionaryHelper.toQuestionWords(collectPagerAdapter.getAllWords()));

                    } else {
                        LearnPlanManager.showCreatePlanDialogForWords(DalviRixBookDetailActivity.this, wordBook, DictionaryHelper.toQuestionWords(dalviRixManager.getWords()));
                    }
                }


            } else if ("重新学习".equals(mTvBtn.getText().toString())) {
                if(wordBook.type == 3){
                    TrackingHelper.trackEvent("book_click",
                            "position", "learn_again", "type", "list");
                }else{
                    TrackingHelper.trackEvent("book_click",
                            "position", "learn_again", "type", "book");
                }
                // The relearn path also refuses empty books, then asks before starting over.
                if(wordBook.wordCount == 0){
                    ToastHelper.showMessage(this, "单词本里还没有添加单词哦");
                    return;
                }
                confirmRelearn();
            }
        });
        // Actions from the operate bar go to a BatchOperateCallback bound to this activity.
        bindOperateCallback(mRlOperate);
    }

    /**
     * 刷新页面上的信息
     */
    public void refreshAll() {
        // Leaves batch mode, reloads book info and plans without resetting order types, then
        // reloads the word list.
        exitBatchMode();
        loadBookData(true);
        loadWordList();
    }

    public void setupTabs() {
        // Nothing to label when tabItems is null or empty.
        if (CollectionUtils.isEmpty(tabItems)) {
            return;
        }

        for (int i = 0; i < tabItems.size(); i++) {
            TabInfo tabInfo = tabItems.get(i);
            TextView tvTabTitle = mTabLayout.getTabAt(i).findViewById(R.id.tv_tab_info);
            tvTabTitle.setText(tabInfo.name);

            // Tab index 3 gets a 10dp left margin and a visible help icon that opens
            // showMasteredHint.
            if (i == 3) {
                if (tvTabTitle.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) tvTabTitle.getLayoutParams()).leftMargin = DensityUtils.dp2px(10.0F);
                }
                ImageView iv_how = mTabLayout.getTabAt(i).findViewById(R.id.iv_how);
                iv_how.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMasteredHint();
                    }
                });
                iv_how.setVisibility(View.VISIBLE);
            }
        }
        // Tapping any tab leaves batch mode.
        mTabLayout.setOnTabClickListener(position -> exitBatchMode());
    }


    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_word_store_book;
    }

    /**
     * Feeds cacheStateSubject for renderWordOrders; an error from isBookReady is turned into
     * false, so the subscriber still gets a value and applies the uncached order types.
     */
    public void loadBookCacheState() {
        if (1 != this.wordBook.type) {
            cacheStateSubject.onNext(false);
            return;
        }
        com.zenritec.recite.cache.DalviRixManager.getInstance().isBookReady(wordBook.id)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(
                        new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean isCached) throws Exception {
                                cacheStateSubject.onNext(isCached);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                cacheStateSubject.onNext(false);
                            }
                        }
                );
    }

    public boolean isChineseShown() {
        return chineseShown;
    }

    public boolean isEnglishShown() {
        return englishShown;
    }

    @Override
    public void finish() {
        // The TTS listener is removed and playback stopped before finishing, so the shared focus
        // player no longer calls into this screen.
        TTSAudioPlayer.getFocusPlayer().removeListener(this.ttsPlayer);
        TTSAudioPlayer.getFocusPlayer().stop();
        this.ttsPlayer = null;
        super.finish();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch carrying should_refresh true reloads the screen; any other intent leaves it
        // as it is.
        boolean needRefresh = intent.getBooleanExtra("should_refresh", false);
        if (needRefresh) {
            refreshAll();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectUpdate(CollectChangedEvent changedEvent) {
        // Events with no name are ignored; cover, name and description are copied into wordBook
        // and only the header is redrawn, without reloading words.
        if (changedEvent == null || TextUtils.isEmpty(changedEvent.getName())) {
            return;
        }
        this.wordBook.coverUrl = changedEvent.getCoverUrl();
        this.wordBook.name = changedEvent.getName();
        this.wordBook.description = changedEvent.getDescription();
        this.refreshBookInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cache-state subscription is disposed here because it is not bound through
        // AutoDispose.
        if (wordSubscription != null && !wordSubscription.isDisposed()) {
            wordSubscription.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back during batch mode only leaves batch mode and consumes the key; otherwise default
        // handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && batchState == 3) {
            exitBatchMode();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReload(FamiliarChangedEvent event) {
        // Any FamiliarChangedEvent reloads the whole screen.
        refreshAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordOperate(CollectCountEvent event) {
        // Only events for this book's id count; operate type 1 adds the count and any other type
        // subtracts it, so a book of 20 words receiving type 2 with count 3 shows 17 before the
        // reload.
        if (wordBook.id == null || !wordBook.id.equals(event.bookId)) {
            return;
        }
        if (event.operateType == 1) {
            wordBook.wordCount += event.count;
        } else {
            wordBook.wordCount -= event.count;
        }
        setWordCount(wordBook.wordCount);
        refreshAll();
    }
    @Override
    public void onResume() {
        super.onResume();
        // wordBook is null when initView finished the activity for a missing extra.
        if(wordBook!= null){
            if(wordBook.type == 3) {
                TrackingHelper.trackEvent("notebook_Details_show");
            }else{
                TrackingHelper.trackEvent("word_book_detail_show");
            }
        }
    }
}
