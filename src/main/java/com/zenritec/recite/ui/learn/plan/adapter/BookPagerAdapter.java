/*
 * Drives a five-page ViewPager of word lists for one word book: all words, not learned, reviewing,
 * mastered (the manager's ankiWords) and marked familiar (its masteredWords). The TabInfo type at
 * each position picks which page is built. instantiateItem builds a page's RecyclerView, adapter,
 * header decoration, index bar and sort buttons, then draws the page from the matching list held
 * by DalviRixManager. initData starts the manager's load, and the manager reports back through
 * onSuccess or onFail. onSuccess subscribes to the host activity's cacheStateSubject, so every
 * emission redraws all built pages and their sort buttons. Per-page order types sit in fields
 * inherited from the base class and are read by both button clicks and redraws.
 */
package com.zenritec.recite.ui.learn.plan.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.db.learn.LifeWord;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.net.bean.zs.ZsLogPageEnum;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.ui.learn.bean.TabInfo;
import com.zenritec.recite.ui.learn.plan.view.WordEmptyView;
import com.zenritec.recite.ui.learn.plan.words.DalviRixBookDetailActivity;
import com.zenritec.recite.ui.learn.plan.words.DalviRixManager;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.DividerDecoration;
import com.zenritec.recite.widget.DalviRixItem;
import com.zenritec.recite.widget.indexbar.IndexBarView;
import com.zenritec.recite.widget.indexbar.PlaceHolderDecoration;
import com.zenritec.recite.widget.indexbar.SuspensionDecoration;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.netlib.util.ResponseCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Optional;

import java.util.List;

/**
 * Serves as the manager's ResponseCallback as well as the pager adapter, so load results arrive
 * here directly. A page's views and adapter stay null until instantiateItem has built that page,
 * which is why the render and refresh methods check for null before touching them.
 */
public class BookPagerAdapter extends BaseDalviRixBookDetailPagerAdapter implements ResponseCallback<Object> {
    /**
     * Owns the five word lists that the pages draw from. The same lists are handed to the adapters
     * through setData, to the sort calls and to the index bars.
     */
    protected final DalviRixManager mDalviRixManager;
    /**
     * Subscription to the host's cache-state subject. It is disposed and replaced on each
     * successful load, so this adapter keeps one subscription at a time.
     */
    Disposable disposable;
    /**
     * Set by each cache-state emission. While false, each page's default-sort button is hidden. It
     * starts false, so those buttons stay hidden until the subject emits true and the order-type
     * renders run again.
     */
    private boolean showDefaultSort;

    /**
     * Registers this adapter as the manager's callback as soon as it exists, so a later
     * loadWordBook started from initData reports to onSuccess or onFail here.
     */
    public BookPagerAdapter(List<TabInfo> tabInfoList, BookDetailBean detailBean, BaseActivity activity,
                            ViewPager viewPager, DalviRixManager dalviRixManager) {
        super(tabInfoList, detailBean, activity, viewPager);
        this.mDalviRixManager = dalviRixManager;
        dalviRixManager.setCallback(this);
        // The reviewing page starts in review-time order (12) and the marked page in familiar-time
        // order (1). The other pages keep whatever initial order types the base class gives them.
        this.reviewOrderType = 12;
        this.markOrderType = 1;
    }

    /**
     * Stores the not-learned page's order type and, once that page is built, restyles and rewires
     * its two sort buttons. It runs from instantiateItem before the adapter is attached, and again
     * on every cache-state emission. setOnClickListener replaces the previous listener, so the
     * buttons do not pile up handlers across calls.
     */
    public void renderNotLearnOrderType(int type) {
        this.notLearnOrderType = type;
        if (notLearnDecoration != null) {
            notLearnDecoration.setOrderType(type);
        }
        // Both buttons come from the page layout, and they stay null until instantiateItem has
        // built the not-learned page.
        if (notLearnOrderSort1 != null && notLearnOrderSort2 != null) {
            if (showDefaultSort) {
                notLearnOrderSort1.setVisibility(View.VISIBLE);
            } else {
                notLearnOrderSort1.setVisibility(View.GONE);
            }
            // Only types 0 and 4 change the highlight. Any other type leaves the buttons styled as
            // they were last.
            if (type == 0) {
                notLearnOrderSelectBgChange(true, false);
            } else if (type == 4) {
                notLearnOrderSelectBgChange(false, true);
            }
            notLearnOrderSort2.setVisibility(View.VISIBLE);
            notLearnOrderSort1.setText(ResourceUtils.getString(R.string.word_default_sort));
            notLearnOrderSort2.setText(ResourceUtils.getString(R.string.alphabet_order));
            // Default-sort click. It re-sorts the list the adapter already holds, not the
            // manager's list, then refreshes rows, index bar and highlight. The index bar is
            // hidden for type 0. Finally it logs an order_click event as key/value pairs for
            // order, position and type.
            notLearnOrderSort1.setOnClickListener(view -> {
                notLearnOrderType = 0;
                // No setData follows, so the new order has to come from sort working on the very
                // list that getData returns.
                sort(notLearnDecoration, notLearnOrderType, notLearnAdapter.getData());
                notLearnAdapter.notifyDataSetChangedWrapper();
                showIndexBar(notLearnOrderType, notLearnIndexBarView, notLearnAdapter.getData(), notLearnLayoutManager);
                notLearnOrderSelectBgChange(true, false);
                TrackingHelper.trackEvent("order_click",
                        "order",
                        "recommend",
                        "position",
                        "unlearn",
                        "type",
                        "book");
            });
            // Alphabet click, type 4. This is the only order on this page for which showIndexBar
            // makes the bar visible, and then only if the list is not empty.
            notLearnOrderSort2.setOnClickListener(view -> {
                notLearnOrderType = 4;
                sort(notLearnDecoration, notLearnOrderType, notLearnAdapter.getData());
                notLearnAdapter.notifyDataSetChangedWrapper();
                showIndexBar(notLearnOrderType, notLearnIndexBarView, notLearnAdapter.getData(), notLearnLayoutManager);
                notLearnOrderSelectBgChange(false, true);
                TrackingHelper.trackEvent("order_click", "order",
                        "a_z", "position", "unlearn",
                        "type",
                        "book");
            });
        }
        // When the adapter is missing, the page has not been built, so the index bar is null as
        // well and showIndexBar changes nothing.
        List<Word> words = null;
        if(notLearnAdapter != null){
            words = notLearnAdapter.getData();
        }
        showIndexBar(type, notLearnIndexBarView, words, notLearnLayoutManager);
    }

    /**
     * Same pattern as the not-learned page, with four buttons: review time (12), wrong count (9),
     * default sort (0) and alphabet (4). They sit on buttons 1 to 4 in that order.
     */
    public void renderReviewOrderType(int type) {
        this.reviewOrderType = type;
        if (reviewDecoration != null) {
            reviewDecoration.setOrderType(type);
        }
        // Only reviewOrder1 is tested, because instantiateItem looks up all four reviewing buttons
        // together.
        if (reviewOrder1 != null) {
            // Types other than 12, 9, 0 and 4 leave the highlight unchanged.
            if (12 == type) {
                reviewOrderSelectChange(true, false, false, false);
            } else if (9 == type) {
                reviewOrderSelectChange(false, true, false, false);
            } else if (type == 0) {
                reviewOrderSelectChange(false, false, true, false);
            } else if (4 == type) {
                reviewOrderSelectChange(false, false, false, true);
            }
            // On this page the third button holds the default sort, so that is the one
            // showDefaultSort hides.
            if (showDefaultSort) {
                reviewOrder3.setVisibility(View.VISIBLE);
            } else {
                reviewOrder3.setVisibility(View.GONE);
            }
            reviewOrder1.setVisibility(View.VISIBLE);
            reviewOrder2.setVisibility(View.VISIBLE);
            reviewOrder4.setVisibility(View.VISIBLE);
            reviewOrder1.setText(ResourceUtils.getString(R.string.review_time));
            reviewOrder2.setText(ResourceUtils.getString(R.string.wrong_count_sort));
            reviewOrder3.setText(ResourceUtils.getString(R.string.word_default_sort));
            reviewOrder4.setText(ResourceUtils.getString(R.string.alphabet_order));
            // The review-time and wrong-count clicks hide the index bar directly. showIndexBar
            // would hide it for 12 and 9 anyway, so the result matches the other buttons' path.
            reviewOrder1.setOnClickListener(view -> {
                reviewOrderType = 12;
                sort(reviewDecoration, reviewOrderType, reviewingAdapter.getData());
                reviewingAdapter.notifyDataSetChangedWrapper();
                if (reviewIndexBarView != null) {
                    reviewIndexBarView.setVisibility(View.GONE);
                }
                reviewOrderSelectChange(true, false, false, false);
                TrackingHelper.trackEvent("order_click",
                        "order",
                        "review_time",
                        "position",
                        "review",
                        "type",
                        "book");
            });
            reviewOrder2.setOnClickListener(view -> {
                reviewOrderType = 9;
                sort(reviewDecoration, reviewOrderType, reviewingAdapter.getData());
                reviewingAdapter.notifyDataSetChangedWrapper();
                if (reviewIndexBarView != null) {
                    reviewIndexBarView.setVisibility(View.GONE);
                }
                reviewOrderSelectChange(false, true, false, false);
                TrackingHelper.trackEvent("order_click",
                        "order",
                        "wrong",
                        "position",
                        "review",
                        "type",
                        "book");
            });
            // The default-sort and alphabet clicks go through showIndexBar. So the bar appears
            // only after the alphabet click, and only for a non-empty list.
            reviewOrder3.setOnClickListener(view -> {
                reviewOrderType = 0;
                sort(reviewDecoration, reviewOrderType, reviewingAdapter.getData());
                reviewingAdapter.notifyDataSetChangedWrapper();
                showIndexBar(reviewOrderType, reviewIndexBarView, reviewingAdapter.getData(), reviewLayoutManager);
                reviewOrderSelectChange(false, false, true, false);
                TrackingHelper.trackEvent("order_click",
                        "order",
                        "recommend",
                        "position",
                        "review",
                        "type",
                        "book");
            });
            reviewOrder4.setOnClickListener(view -> {
                reviewOrderType = 4;
                sort(reviewDecoration, reviewOrderType, reviewingAdapter.getData());
                reviewingAdapter.notifyDataSetChangedWrapper();
                showIndexBar(reviewOrderType, reviewIndexBarView, reviewingAdapter.getData(), reviewLayoutManager);
                reviewOrderSelectChange(false, false, false, true);
                TrackingHelper.trackEvent("order_click",
                        "order",
                        "a_z",
                        "position",
                        "review",
                        "type",
                        "book");
            });
        }

        // The list is typed as BaseWord because the reviewing page shows the manager's
        // reviewWords. As on the other pages, a missing adapter means a missing bar, and nothing
        // changes.
        List<BaseWord> words = null;
        if (reviewingAdapter != null) {
            words = reviewingAdapter.getData();
        }
        showIndexBar(type, reviewIndexBarView, words, reviewLayoutManager);
    }

    /**
     * Styles the four review buttons. The first true flag, checked in order, gets the accent text
     * color and the selected background; the rest get grey text and the unselected background.
     * With all four flags false, nothing is restyled.
     */
    private void reviewOrderSelectChange(boolean sort1Selected, boolean sort2Selected, boolean sort3Selected,
                                         boolean sort4Selected) {
        if (sort1Selected) {
            reviewOrder1.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
            reviewOrder2.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewOrder3.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewOrder4.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewOrder1.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg));
            reviewOrder2.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            reviewOrder3.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            reviewOrder4.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
        } else if (sort2Selected) {
            reviewOrder1.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewOrder2.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
            reviewOrder3.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewOrder4.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewOrder1.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            reviewOrder2.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg));
            reviewOrder3.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            reviewOrder4.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
        } else if (sort3Selected) {
            reviewOrder1.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewOrder2.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewOrder3.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
            reviewOrder4.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewOrder1.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            reviewOrder2.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            reviewOrder3.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg));
            reviewOrder4.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
        } else if (sort4Selected) {
            reviewOrder1.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewOrder2.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewOrder3.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            reviewOrder4.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
            reviewOrder1.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            reviewOrder2.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            reviewOrder3.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            reviewOrder4.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg));
        }

    }

    /**
     * Draws the mastered page from the manager's ankiWords. An empty list shows the error view
     * after a failed load, and the empty message otherwise. A filled list hides that message, is
     * sorted and bound under masterOrderType, and updates the index bar. Unlike renderAllWordData
     * it does not wait for hasLoadData, so a page built before loading ends may show the empty
     * message.
     */
    @Override
    protected void renderMasterData() {
        if (CollectionUtils.isEmpty(mDalviRixManager.ankiWords)) {
            if (loadDataError) {
                showErrorView();
            } else if (emptyView3 != null) {
                emptyView3.showCommonEmpty("这里只展示你完全掌握的单词",
                        "完成根据智能算法制定的复习计划视为已掌握");
            }
        } else {
            if (emptyView3 != null) {
                emptyView3.hideEmpty();
            }
            // bindData returns at once if the mastered adapter has not been built, and
            // showIndexBar then finds a null bar. So this branch changes nothing before
            // instantiateItem has built the page.
            bindData(masterDecoration, masterAdapter, masterOrderType, mDalviRixManager.ankiWords);
            showIndexBar(masterOrderType, masterIndexBarView, mDalviRixManager.ankiWords, masterLayoutManager);
        }

    }

    /**
     * Two-button variant for the mastered page: button 1 is default sort (0) and button 2 is
     * alphabet (4). It styles them with the shared two-view selectBgChange.
     */
    public void renderMasterOrderType(int type) {
        this.masterOrderType = type;
        if (masterDecoration != null) {
            masterDecoration.setOrderType(type);
        }
        // masterOrder1 is checked on behalf of both buttons, since instantiateItem finds them
        // together.
        if (masterOrder1 != null) {
            if (showDefaultSort) {
                masterOrder1.setVisibility(View.VISIBLE);
            } else {
                masterOrder1.setVisibility(View.GONE);
            }
            // As on the other pages, only types 0 and 4 move the highlight.
            if (type == 0) {
                selectBgChange(masterOrder1, masterOrder2,true, false);
            } else if (type == 4) {
                selectBgChange(masterOrder1, masterOrder2, false, true);
            }

            masterOrder2.setVisibility(View.VISIBLE);
            masterOrder1.setText(ResourceUtils.getString(R.string.word_default_sort));
            masterOrder2.setText(ResourceUtils.getString(R.string.alphabet_order));
            masterOrder1.setOnClickListener(view -> {
                masterOrderType = 0;
                sort(masterDecoration, masterOrderType, masterAdapter.getData());
                masterAdapter.notifyDataSetChangedWrapper();
                showIndexBar(masterOrderType, masterIndexBarView, masterAdapter.getData(), masterLayoutManager);
                selectBgChange(masterOrder1, masterOrder2, true, false);
                TrackingHelper.trackEvent("order_click",
                        "order",
                        "recommend",
                        "position",
                        "grasp",
                        "type",
                        "book");
            });
            masterOrder2.setOnClickListener(view -> {
                masterOrderType = 4;
                sort(masterDecoration, masterOrderType, masterAdapter.getData());
                masterAdapter.notifyDataSetChangedWrapper();
                showIndexBar(masterOrderType, masterIndexBarView, masterAdapter.getData(), masterLayoutManager);
                selectBgChange(masterOrder1, masterOrder2, false, true);
                TrackingHelper.trackEvent("order_click",
                        "order",
                        "a_z",
                        "position",
                        "grasp",
                        "type",
                        "book");
            });
        }
        List<Word> words = null;
        if (masterAdapter != null) {
            words = masterAdapter.getData();
        }
        showIndexBar(type, masterIndexBarView, words, masterLayoutManager);
    }

    /**
     * Same flow as renderMasterData, but reading the manager's masteredWords and reporting through
     * emptyView4 on the marked-familiar page.
     */
    @Override
    protected void renderMarkData() {
        if (CollectionUtils.isEmpty(mDalviRixManager.masteredWords)) {
            if (loadDataError) {
                showErrorView();
            } else if (emptyView4 != null) {
                emptyView4.showCommonEmpty("这里只展示你标熟的单词",
                        "标熟的单词不会再安排复习计划");
            }
        } else {
            if (emptyView4 != null) {
                emptyView4.hideEmpty();
            }
            bindData(markDecoration, markMasterAdapter, markOrderType, mDalviRixManager.masteredWords);
            showIndexBar(markOrderType, markIndexBarView, mDalviRixManager.masteredWords, markLayoutManager);
        }

    }

    /**
     * Three buttons on the marked page: familiar time (1), default sort (0) and alphabet (4), on
     * buttons 1, 2 and 3.
     */
    public void renderMarkOrderType(int type) {
        this.markOrderType = type;
        if (markDecoration != null) {
            markDecoration.setOrderType(type);
        }
        if (markOrder1 != null) {
            // Here the middle button holds the default sort, so markOrder2 is the one
            // showDefaultSort hides. markOrder1 and markOrder3 are made visible just below.
            if (showDefaultSort) {
                markOrder2.setVisibility(View.VISIBLE);
            } else {
                markOrder2.setVisibility(View.GONE);
            }

            // Types other than 1, 0 and 4 leave the three buttons styled as before.
            if (type == 1) {
                selectBgChange(markOrder1, markOrder2,markOrder3,true, false, false);
            } else if (type == 0) {
                selectBgChange(markOrder1, markOrder2,markOrder3,false, true, false);
            } else if (type == 4) {
                selectBgChange(markOrder1, markOrder2,markOrder3,false, false, true);
            }
            markOrder1.setVisibility(View.VISIBLE);
            markOrder3.setVisibility(View.VISIBLE);
            markOrder1.setText(ResourceUtils.getString(R.string.master_time));
            markOrder2.setText(ResourceUtils.getString(R.string.word_default_sort));
            markOrder3.setText(ResourceUtils.getString(R.string.alphabet_order));
            // The familiar-time click hides the index bar itself, which is the same result
            // showIndexBar gives for type 1.
            markOrder1.setOnClickListener(view -> {
                markOrderType = 1;
                sort(markDecoration, markOrderType, markMasterAdapter.getData());
                markMasterAdapter.notifyDataSetChangedWrapper();
                if (markIndexBarView != null) {
                    markIndexBarView.setVisibility(View.GONE);
                }
                selectBgChange(markOrder1, markOrder2,markOrder3,true, false, false);
                TrackingHelper.trackEvent("order_click",
                        "order",
                        "familiar_time",
                        "position",
                        "familiar",
                        "type",
                        "book");
            });
            markOrder2.setOnClickListener(view -> {
                markOrderType = 0;
                sort(markDecoration, markOrderType, markMasterAdapter.getData());
                markMasterAdapter.notifyDataSetChangedWrapper();
                showIndexBar(markOrderType, markIndexBarView, markMasterAdapter.getData(), markLayoutManager);
                selectBgChange(markOrder1, markOrder2,markOrder3,false, true, false);
                TrackingHelper.trackEvent("order_click",
                        "order",
                        "recommend",
                        "position",
                        "familiar",
                        "type",
                        "book");
            });
            markOrder3.setOnClickListener(view -> {
                markOrderType = 4;
                sort(markDecoration, markOrderType, markMasterAdapter.getData());
                markMasterAdapter.notifyDataSetChangedWrapper();
                showIndexBar(markOrderType, markIndexBarView, markMasterAdapter.getData(), markLayoutManager);
                selectBgChange(markOrder1, markOrder2, markOrder3, false, false, true);
                TrackingHelper.trackEvent("order_click",
                        "order",
                        "a_z",
                        "position",
                        "familiar",
                        "type",
                        "book");
            });
        }

        // LifeWord list from the marked adapter. It is null before the page is built, when the bar
        // is null too.
        List<LifeWord> words = null;
        if (markMasterAdapter != null) {
            words = markMasterAdapter.getData();
        }
        showIndexBar(type, markIndexBarView, words, markLayoutManager);
    }

    /**
     * Header decorations, one per page. Each is built in instantiateItem from that page's manager
     * list and passed to every sort call along with the page's order type.
     */
    private SuspensionDecoration allWordDecoration, notLearnDecoration, masterDecoration, markDecoration, reviewDecoration;
    /**
     * Page adapters, exposed through the getters below and chosen as currentWordAdapter in
     * setPrimaryItem. Each stays null until its page is instantiated.
     */
    protected DalviRixDetailAdapter<Word> allWordAdapter;
    protected DalviRixDetailAdapter<Word> notLearnAdapter;
    protected DalviRixDetailAdapter<BaseWord> reviewingAdapter;
    protected DalviRixDetailAdapter<Word> masterAdapter;
    protected DalviRixDetailAdapter<LifeWord> markMasterAdapter;
    /**
     * Letter index bars, one per page. showIndexBar shows or hides them and feeds them the page's
     * list.
     */
    private IndexBarView allIndexBarView, reviewIndexBarView, notLearnIndexBarView,
            masterIndexBarView, markIndexBarView;

    /**
     * Per-page layout managers. Each is also handed to its page's index bar when the bar is shown.
     */
    private LinearLayoutManager allWordLayoutManager, notLearnLayoutManager, masterLayoutManager, reviewLayoutManager, markLayoutManager;

    /**
     * Sort buttons, looked up from tv_sort_1 to tv_sort_4 for each page. How many there are and
     * which order each stands for differs by page, as set in the render...OrderType methods.
     */
    private TextView allOrderSort1;
    private TextView allOrderSort2;
    private TextView notLearnOrderSort1, notLearnOrderSort2;
    private TextView reviewOrder1, reviewOrder2, reviewOrder3, reviewOrder4;
    private TextView masterOrder1, masterOrder2;
    private TextView markOrder1, markOrder2, markOrder3;

    /**
     * Sets the translation flag on the word objects themselves, so every list that holds the same
     * objects sees the change. The loop needs a non-null list.
     */
    private void setListWordMeaningVisible(List<? extends Word> wordList, boolean showMeaning) {
        for (Word value : wordList) {
            value.setTranslationOn(showMeaning);
        }
    }
    /**
     * Headword counterpart of the method above, setting the word flag on each object in the list.
     */
    private void setListWordVisible(List<? extends Word> wordList, boolean showWord) {
        for (Word value : wordList) {
            value.setWordOn(showWord);
        }
    }

    /**
     * Applies one translation flag to all five manager lists in turn. A word object shared by
     * several lists is simply set more than once, to the same value.
     */
    private void setWordMeaningOn(List<Word> all,
                     List<Word> notLearn,
                     List<BaseWord> review,
                     List<Word> master,
                     List<LifeWord> mark,
                     boolean on) {
        setListWordMeaningVisible(all, on);
        setListWordMeaningVisible(notLearn, on);
        setListWordMeaningVisible(review, on);
        setListWordMeaningVisible(master, on);
        setListWordMeaningVisible(mark, on);
    }

    /**
     * Headword counterpart of setWordMeaningOn, covering the same five lists with one flag.
     */
    private void setWordOn(List<Word> all,
                                  List<Word> notLearn,
                                  List<BaseWord> review,
                                  List<Word> master,
                                  List<LifeWord> mark,
                                  boolean on) {
        setListWordVisible(all, on);
        setListWordVisible(notLearn, on);
        setListWordVisible(review, on);
        setListWordVisible(master, on);
        setListWordVisible(mark, on);
    }

    /**
     * Writes the translation flag onto the manager's lists, then hands each built page its list
     * again and refreshes it. Pages not yet built are skipped here, because the flag is stored on
     * the words, not in the adapters.
     */
    @Override
    public void freshWordMeaningOn(boolean on) {
        setWordMeaningOn(mDalviRixManager.words,
                mDalviRixManager.unlearnedWords,
                mDalviRixManager.reviewWords,
                mDalviRixManager.ankiWords,
                mDalviRixManager.masteredWords,
                on);
        // The list is set again before the notify, so the adapter holds the manager's current list
        // object when it redraws.
        if (allWordAdapter != null) {
            allWordAdapter.setData(mDalviRixManager.words);
            allWordAdapter.notifyDataSetChangedWrapper();
        }
        if (notLearnAdapter != null) {
            notLearnAdapter.setData(mDalviRixManager.unlearnedWords);
            notLearnAdapter.notifyDataSetChangedWrapper();
        }
        if (reviewingAdapter != null) {
            reviewingAdapter.setData(mDalviRixManager.reviewWords);
            reviewingAdapter.notifyDataSetChangedWrapper();
        }
        if (masterAdapter != null) {
            masterAdapter.setData(mDalviRixManager.ankiWords);
            masterAdapter.notifyDataSetChangedWrapper();
        }
        if (markMasterAdapter != null) {
            markMasterAdapter.setData(mDalviRixManager.masteredWords);
            markMasterAdapter.notifyDataSetChangedWrapper();
        }
    }

    /**
     * Headword counterpart of freshWordMeaningOn, skipping unbuilt pages in the same way.
     */
    @Override
    public void freshWordOn(boolean on) {
        setWordOn(mDalviRixManager.words,
                mDalviRixManager.unlearnedWords,
                mDalviRixManager.reviewWords,
                mDalviRixManager.ankiWords,
                mDalviRixManager.masteredWords,
                on);
        if (allWordAdapter != null) {
            allWordAdapter.setData(mDalviRixManager.words);
            allWordAdapter.notifyDataSetChangedWrapper();
        }
        if (notLearnAdapter != null) {
            notLearnAdapter.setData(mDalviRixManager.unlearnedWords);
            notLearnAdapter.notifyDataSetChangedWrapper();
        }
        if (reviewingAdapter != null) {
            reviewingAdapter.setData(mDalviRixManager.reviewWords);
            reviewingAdapter.notifyDataSetChangedWrapper();
        }
        if (masterAdapter != null) {
            masterAdapter.setData(mDalviRixManager.ankiWords);
            masterAdapter.notifyDataSetChangedWrapper();
        }
        if (markMasterAdapter != null) {
            markMasterAdapter.setData(mDalviRixManager.masteredWords);
            markMasterAdapter.notifyDataSetChangedWrapper();
        }

    }

    /**
     * Null until the all-words page has been instantiated. The other adapter getters below behave
     * the same way for their own pages.
     */
    @Override
    public DalviRixDetailAdapter getAllWordAdapter() {
        return allWordAdapter;
    }

    /**
     * Returns 0 when the all-words page is not built or its adapter holds no words. Otherwise it
     * returns the size of the adapter's own list.
     */
    @Override
    public int getAllWordSize() {
        if (allWordAdapter != null && !CollectionUtils.isEmpty(allWordAdapter.getData())) {
            return allWordAdapter.getData().size();
        }
        return 0;
    }

    @Override
    public DalviRixDetailAdapter getMarkMasterAdapter() {
        return markMasterAdapter;
    }

    @Override
    public DalviRixDetailAdapter getMasterAdapter() {
        return masterAdapter;
    }

    @Override
    public DalviRixDetailAdapter getNotLearnAdapter() {
        return notLearnAdapter;
    }

    @Override
    public DalviRixDetailAdapter getReviewingAdapter() {
        return reviewingAdapter;
    }

    /**
     * Adds the divider and placeholder decorations that every page shares. instantiateItem calls
     * this before it adds the page's SuspensionDecoration, and RecyclerView draws decorations in
     * the order they were added.
     */
    private void initAdapterAndDecoration(BGARecyclerViewAdapter adapter, RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new DividerDecoration(ResourceUtils.getColor(R.color.color_divider), DensityUtils.dp2px(0.5f), DensityUtils.dp2px(20), 0));
        // Sizes are written in dp and converted with DensityUtils.dp2px, so they scale with screen
        // density.
        recyclerView.addItemDecoration(new PlaceHolderDecoration(ResourceUtils.getColor(R.color.color_background), DensityUtils.dp2px(150)));
        // The adapter is cast to DalviRixDetailAdapter, so callers must pass one. Only detailBean
        // types 1 and 3 set a belong type and page source; any other type leaves the adapter
        // unconfigured.
        if (detailBean.type == 1) {
            DalviRixDetailAdapter storeAdapter = (DalviRixDetailAdapter) adapter;
            storeAdapter.setBelongType(1);
            storeAdapter.setPageFrom(ZsLogPageEnum.PAGE_BOOK_DETAIL.code);
        } else if (detailBean.type == 3) {
            DalviRixDetailAdapter storeAdapter = (DalviRixDetailAdapter) adapter;
            storeAdapter.setBelongType(3);
            storeAdapter.setPageFrom(ZsLogPageEnum.PAGE_COLLECTION_DETAIL.code);
            // Only the type-3 setup listens for cover toggles. Hiding or showing the word logs
            // set_word, and hiding or showing the translation logs set_paraphrase.
            storeAdapter.setCoverListener(new DalviRixItem.CoverListener() {
                @Override
                public void onWordHidden() {
                    view1Click();
                }

                @Override
                public void onTranslationHidden() {
                    view2Click();
                }

                @Override
                public void onTranslationShown() {
                    view2Click();
                }

                @Override
                public void onWordShown() {
                    view1Click();
                }

                private void view1Click() {
                    TrackingHelper.trackEvent("notebook_Details_click", "position", "set_word");
                }

                private void view2Click() {
                    TrackingHelper.trackEvent("notebook_Details_click", "position", "set_paraphrase");
                }

            });

        }
    }


    /**
     * Stores the plan, if one is given, and pushes it to every adapter built so far; adapters
     * built later take it from this.plan in instantiateItem. In both branches the manager's load
     * starts, and it answers through onSuccess or onFail. The Optional is raw, so its content is
     * cast to Plan.
     */
    @Override
    public void initData(BaseActivity baseActivity, Optional plan) {
        if (plan.isPresent()) {
            this.plan = (Plan) plan.get();
            if (allWordAdapter != null) {
                allWordAdapter.setPlan(this.plan);
            }
            if (notLearnAdapter != null) {
                notLearnAdapter.setPlan(this.plan);
            }
            if (reviewingAdapter != null) {
                reviewingAdapter.setPlan(this.plan);
            }
            if (masterAdapter != null) {
                masterAdapter.setPlan(this.plan);
            }
            if (markMasterAdapter != null) {
                markMasterAdapter.setPlan(this.plan);
            }

            // The book to load is derived from detailBean. With no plan, the manager receives null
            // in the branch below.
            mDalviRixManager.loadWordBook(baseActivity, BookDetailBean.convert2WordBook(detailBean), (Plan) plan.get());
        } else {
            mDalviRixManager.loadWordBook(baseActivity,
                    BookDetailBean.convert2WordBook(detailBean), null);

        }
    }


    /**
     * Gives the page now on screen a new status and refreshes it. The pager position is used
     * directly as the tab type: 0 is all words and 4 is marked, so position 2 reaches
     * reviewingAdapter. This expects tabInfoList to list the five types in that order. Any other
     * position, or a page not yet built, is ignored.
     */
    @Override
    public void setPageStatus(int status) {
        int index = viewPager.getCurrentItem();
        if (index == 0 && allWordAdapter != null) {
            allWordAdapter.setPageStatus(status);
            allWordAdapter.notifyDataSetChangedWrapper();
        } else if (index == 1 && notLearnAdapter != null) {
            notLearnAdapter.setPageStatus(status);
            notLearnAdapter.notifyDataSetChangedWrapper();
        } else if (index == 2 && reviewingAdapter != null) {
            reviewingAdapter.setPageStatus(status);
            reviewingAdapter.notifyDataSetChangedWrapper();
        } else if (index == 3 && masterAdapter != null) {
            masterAdapter.setPageStatus(status);
            masterAdapter.notifyDataSetChangedWrapper();
        } else if (index == 4 && markMasterAdapter != null) {
            markMasterAdapter.setPageStatus(status);
            markMasterAdapter.notifyDataSetChangedWrapper();
        }
    }

    /**
     * Follows the page the pager reports as primary by looking up its tab type, so
     * currentWordAdapter matches the visible list whatever order the tabs are in. An unknown type
     * keeps the previously chosen adapter.
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (tabInfoList.get(position).type == 0) {
            this.currentWordAdapter = allWordAdapter;
        } else if (tabInfoList.get(position).type == 1) {
            this.currentWordAdapter = notLearnAdapter;
        } else if (tabInfoList.get(position).type == 2) {
            this.currentWordAdapter = reviewingAdapter;
        } else if (tabInfoList.get(position).type == 3) {
            this.currentWordAdapter = masterAdapter;
        } else if (tabInfoList.get(position).type == 4) {
            this.currentWordAdapter = markMasterAdapter;
        }
    }

    /**
     * Inflates store_word_pager_view for the tab type at this position and wires the page in a
     * fixed order. It finds the views, creates the adapter and shared decorations, and builds the
     * header decoration from the manager's list. It then attaches the layout manager, applies the
     * stored order type, attaches the decoration and adapter, binds data, and sets plan and child
     * clicks. A type outside 0 to 4 leaves the inflated page unwired.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.store_word_pager_view,
                container, false);
        RecyclerView recyclerView = itemView.findViewById(R.id.recycler_view);
        if (tabInfoList.get(position).type == 0) {
            allIndexBarView = (IndexBarView) itemView.findViewById(R.id.index_bar);
            allOrderSort1 = (TextView) itemView.findViewById(R.id.tv_sort_1);
            allOrderSort2 = (TextView) itemView.findViewById(R.id.tv_sort_2);
            emptyView0 = (WordEmptyView) itemView.findViewById(R.id.store_empty_view);
            // The adapter exists before the order-type render runs, so that render can read its
            // data for the index bar.
            allWordAdapter = new DalviRixDetailAdapter<>(recyclerView, detailBean);
            initAdapterAndDecoration(allWordAdapter, recyclerView);
            // Header titles are 30dp high with 12dp text. applyDimension turns each into pixels,
            // and the cast drops the fraction. For example, at a density of 2.625, 30dp gives
            // 78.75 and is stored as 78.
            allWordDecoration = new SuspensionDecoration(activity,
                    DictionaryHelper.asQuestionWords(mDalviRixManager.getWords()), DensityUtils.dp2px(20)).setHeaderEnabled(false)
                    .setHeaderViewCount(4).setTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, activity.getResources().getDisplayMetrics())).setTitleBgColor(ContextCompat.getColor(LearnApp.getInstance(), R.color.color_background))
                    .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics()))
                    .setTitleFontColor(ContextCompat.getColor(LearnApp.getInstance(), R.color.color_text_grey_lv1));
            allWordLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(allWordLayoutManager);
            // The order type reaches the decoration before the data is bound, so renderAllWordData
            // sorts under it. The button listeners are installed here as well.
            renderAllWordOrderType(allWordOrderType);
            recyclerView.addItemDecoration(allWordDecoration);
            recyclerView.setAdapter(allWordAdapter);
            // Does nothing until hasLoadData is set. So a page built before loading ends stays
            // empty until the onSuccess subscriber redraws it.
            renderAllWordData();
            // Uses the plan field as it stands now. If initData runs later, it pushes the plan to
            // this adapter then.
            allWordAdapter.setPlan(plan);
            allWordAdapter.setChildClick();
        } else if (tabInfoList.get(position).type == 1) {
            notLearnIndexBarView = (IndexBarView) itemView.findViewById(R.id.index_bar);
            notLearnOrderSort1 = (TextView) itemView.findViewById(R.id.tv_sort_1);
            notLearnOrderSort2 = (TextView) itemView.findViewById(R.id.tv_sort_2);
            emptyView1 = (WordEmptyView) itemView.findViewById(R.id.store_empty_view);
            notLearnAdapter = new DalviRixDetailAdapter<>(recyclerView, detailBean);
            initAdapterAndDecoration(notLearnAdapter, recyclerView);
            notLearnDecoration = new SuspensionDecoration(activity,
                    DictionaryHelper.asQuestionWords(mDalviRixManager.unlearnedWords), DensityUtils.dp2px(20)).setHeaderEnabled(false).setHeaderViewCount(4)
                    .setTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, activity.getResources().getDisplayMetrics())).setTitleBgColor(ContextCompat.getColor(LearnApp.getInstance(), R.color.color_background))
                    .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics()))
                    .setTitleFontColor(ContextCompat.getColor(LearnApp.getInstance(), R.color.color_text_grey_lv1));
            notLearnLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(notLearnLayoutManager);
            // Same ordering as the all-words page: the order type is applied before the adapter is
            // attached and unlearnedWords is bound.
            renderNotLearnOrderType(notLearnOrderType);
            recyclerView.addItemDecoration(notLearnDecoration);
            recyclerView.setAdapter(notLearnAdapter);
            renderNotLearnData();
            notLearnAdapter.setPlan(plan);
            notLearnAdapter.setChildClick();
        } else if (tabInfoList.get(position).type == 2) {
            reviewIndexBarView = (IndexBarView) itemView.findViewById(R.id.index_bar);
            emptyView2 = (WordEmptyView) itemView.findViewById(R.id.store_empty_view);
            reviewOrder1 = (TextView) itemView.findViewById(R.id.tv_sort_1);
            reviewOrder2 = (TextView) itemView.findViewById(R.id.tv_sort_2);
            reviewOrder3 = (TextView) itemView.findViewById(R.id.tv_sort_3);
            reviewOrder4 = (TextView) itemView.findViewById(R.id.tv_sort_4);

            reviewingAdapter = new DalviRixDetailAdapter<>(recyclerView, detailBean);
            initAdapterAndDecoration(reviewingAdapter, recyclerView);
            reviewDecoration = new SuspensionDecoration(activity,
                    DictionaryHelper.asQuestionWords(mDalviRixManager.reviewWords), DensityUtils.dp2px(20)).setHeaderEnabled(false).setHeaderViewCount(4)
                    .setTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, activity.getResources().getDisplayMetrics())).setTitleBgColor(ContextCompat.getColor(LearnApp.getInstance(), R.color.color_background))
                    .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics()))
                    .setTitleFontColor(ContextCompat.getColor(LearnApp.getInstance(), R.color.color_text_grey_lv1));

            reviewLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(reviewLayoutManager);
            // reviewOrderType is 12 from the constructor unless it was changed, so on first build
            // the review-time button is highlighted.
            renderReviewOrderType(reviewOrderType);
            recyclerView.addItemDecoration(reviewDecoration);
            recyclerView.setAdapter(reviewingAdapter);
            renderReviewData();
            reviewingAdapter.setPlan(plan);
            reviewingAdapter.setChildClick();
        } else if (tabInfoList.get(position).type == 3) {
            masterIndexBarView = (IndexBarView) itemView.findViewById(R.id.index_bar);
            emptyView3 = (WordEmptyView) itemView.findViewById(R.id.store_empty_view);
            masterOrder1 = (TextView) itemView.findViewById(R.id.tv_sort_1);
            masterOrder2 = (TextView) itemView.findViewById(R.id.tv_sort_2);
            masterAdapter = new DalviRixDetailAdapter<>(recyclerView, detailBean);
            initAdapterAndDecoration(masterAdapter, recyclerView);
            masterDecoration = new SuspensionDecoration(activity,
                    DictionaryHelper.asQuestionWords(mDalviRixManager.ankiWords), DensityUtils.dp2px(20)).setHeaderEnabled(false).setHeaderViewCount(4)
                    .setTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, activity.getResources().getDisplayMetrics())).setTitleBgColor(ContextCompat.getColor(LearnApp.getInstance(), R.color.color_background))
                    .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics()))
                    .setTitleFontColor(ContextCompat.getColor(LearnApp.getInstance(), R.color.color_text_grey_lv1));
            masterLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(masterLayoutManager);
            renderMasterOrderType(masterOrderType);
            recyclerView.addItemDecoration(masterDecoration);
            recyclerView.setAdapter(masterAdapter);
            renderMasterData();
            masterAdapter.setPlan(plan);
            masterAdapter.setChildClick();
        } else if (tabInfoList.get(position).type == 4) {
            markIndexBarView = (IndexBarView) itemView.findViewById(R.id.index_bar);
            emptyView4 = (WordEmptyView) itemView.findViewById(R.id.store_empty_view);
            markOrder1 = (TextView) itemView.findViewById(R.id.tv_sort_1);
            markOrder2 = (TextView) itemView.findViewById(R.id.tv_sort_2);
            markOrder3 = (TextView) itemView.findViewById(R.id.tv_sort_3);
            markMasterAdapter = new DalviRixDetailAdapter<>(recyclerView, detailBean);
            initAdapterAndDecoration(markMasterAdapter, recyclerView);
            markDecoration = new SuspensionDecoration(activity,
                    DictionaryHelper.asQuestionWords(mDalviRixManager.masteredWords), DensityUtils.dp2px(20)).setHeaderEnabled(false).setHeaderViewCount(4)
                    .setTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, activity.getResources().getDisplayMetrics())).setTitleBgColor(ContextCompat.getColor(LearnApp.getInstance(), R.color.color_background))
                    .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics()))
                    .setTitleFontColor(ContextCompat.getColor(LearnApp.getInstance(), R.color.color_text_grey_lv1));
            markLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(markLayoutManager);
            // markOrderType starts at 1 from the constructor, so the familiar-time button is
            // highlighted first.
            renderMarkOrderType(markOrderType);
            recyclerView.addItemDecoration(markDecoration);
            recyclerView.setAdapter(markMasterAdapter);
            renderMarkData();
            markMasterAdapter.setPlan(plan);
            markMasterAdapter.setChildClick();
        }
        // The inflated view itself is returned as the key for this page.
        container.addView(itemView);
        return itemView;
    }

    /**
     * Common binding step for the data renders. It resets the adapter's page status, sorts the
     * list with the decoration under the given order type, hands the list to the adapter and
     * refreshes. When the page's adapter has not been built, it returns before sorting.
     */
    private void bindData(SuspensionDecoration decoration,
                          DalviRixDetailAdapter adapter,
                          int orderType,
                          List<? extends Word> list) {
        if (adapter == null) {
            return;
        }
        // The status is reset to -1 on every bind, so a status set through setPageStatus does not
        // carry into a fresh bind.
        adapter.setPageStatus(-1);
        // Sorting comes before setData, so the adapter is never given the list in its old order.
        sort(decoration, orderType, list);
        adapter.setData(list);
        adapter.notifyDataSetChangedWrapper();
    }


    /**
     * Records the failure; the render methods check this flag when their list is empty and then
     * show the error view instead of the empty message. It also hides the loading dialog before
     * the error view appears.
     */
    @Override
    public void onFail(int errorCode, @Nullable String errorMsg, @Nullable Throwable exception) {
        loadDataError = true;
        if (activity != null) {
            activity.hiddenLoadingDialog();
        }
        showErrorView();
    }

    /**
     * Clears the error flag and marks data as loaded, then stops early if the host activity is
     * gone. For a DalviRixBookDetailActivity host it reports the word count, copies the host's
     * English and Chinese visibility choices onto all five lists, and subscribes to
     * cacheStateSubject. The pages are redrawn from that subscriber rather than directly here.
     */
    @Override
    public void onSuccess(Object o) {
        loadDataError = false;
        hasLoadData = true;
        // Both flags are set before this check, so a later redraw treats the load as finished even
        // when this call returns early.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        activity.hiddenLoadingDialog();
        // The word and meaning visibility flags are copied onto the manager's lists only when the
        // host is DalviRixBookDetailActivity. Under any other host the lists keep whatever flags
        // they had.
        if (activity instanceof DalviRixBookDetailActivity) {
            ((DalviRixBookDetailActivity) activity).setWordCount(mDalviRixManager.getWords().size());
            setWordOn(mDalviRixManager.words,
                    mDalviRixManager.unlearnedWords,
                    mDalviRixManager.reviewWords,
                    mDalviRixManager.ankiWords,
                    mDalviRixManager.masteredWords,
                    ((DalviRixBookDetailActivity) activity).isEnglishShown());
            setWordMeaningOn(mDalviRixManager.words,
                    mDalviRixManager.unlearnedWords,
                    mDalviRixManager.reviewWords,
                    mDalviRixManager.ankiWords,
                    mDalviRixManager.masteredWords,
                    ((DalviRixBookDetailActivity) activity).isChineseShown());

            // Drops the subscription left by an earlier success, so repeated loads do not stack
            // subscribers that would each redraw every page.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = ((DalviRixBookDetailActivity) activity).cacheStateSubject.subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // Each emission stores showDefaultSort and redraws the data of all five pages.
                    // It then recomputes the percentage and reruns all five order-type renders, so
                    // the default-sort buttons show or hide to match.
                    showDefaultSort = aBoolean;
                    renderAllWordData();
                    renderNotLearnData();
                    renderReviewData();
                    renderMasterData();
                    renderMarkData();
                    // Passes the marked-familiar count first and the total word count second. For
                    // example, 30 marked words in a 120-word book give calculatePercent(30, 120).
                    calculatePercent(mDalviRixManager.masteredWords.size(), mDalviRixManager.getWords().size());
                    renderAllWordOrderType(allWordOrderType);
                    renderNotLearnOrderType(notLearnOrderType);
                    renderReviewOrderType(reviewOrderType);
                    renderMasterOrderType(masterOrderType);
                    renderMarkOrderType(markOrderType);
                }
            });
        }

    }

    /**
     * Draws the all-words page from getWords(). It returns at once before the first successful
     * load. An empty list shows the error view only after a failure; with no failure the page is
     * left as it is, while the other pages would show an empty message.
     */
    @Override
    protected void renderAllWordData() {
        if (!hasLoadData) {
            return;
        }
        if (CollectionUtils.isEmpty(mDalviRixManager.getWords())) {
            if (loadDataError) {
                showErrorView();
            }
        } else {
            if (emptyView0 != null) {
                emptyView0.hideEmpty();
            }
            bindData(allWordDecoration, allWordAdapter, allWordOrderType, mDalviRixManager.getWords());
            showIndexBar(allWordOrderType, allIndexBarView, mDalviRixManager.getWords(), allWordLayoutManager);
        }
    }

    /**
     * Two buttons here: default sort (0) and alphabet (4). Like the other pages, it stores the
     * type, styles the buttons when they exist, rewires their listeners and updates the index bar.
     */
    public void renderAllWordOrderType(int orderType) {
        allWordOrderType = orderType;
        if (allWordDecoration != null) {
            allWordDecoration.setOrderType(orderType);
        }
        if (allOrderSort1 != null && allOrderSort2 != null) {
            if (showDefaultSort) {
                allOrderSort1.setVisibility(View.VISIBLE);
            } else {
                allOrderSort1.setVisibility(View.GONE);
            }
            allOrderSort2.setVisibility(View.VISIBLE);
            if (orderType == 0) {
                allWordOrderSelect(true, false);
            } else if (orderType == 4) {
                allWordOrderSelect(false, true);
            }
            allOrderSort1.setText(LearnApp.getInstance().getString(R.string.word_default_sort));
            // The alphabet label is a literal string here, while the other pages read
            // R.string.alphabet_order.
            allOrderSort2.setText("字母顺序");
            allOrderSort1.setOnClickListener(view -> {
                allWordOrderType = 0;
                // Replaces this button's label with translateOrderToStr for the new type. The next
                // renderAllWordOrderType call sets both labels back.
                allOrderSort1.setText(translateOrderToStr(allWordOrderType));
                sort(allWordDecoration, allWordOrderType, allWordAdapter.getData());
                allWordAdapter.notifyDataSetChangedWrapper();
                showIndexBar(allWordOrderType, allIndexBarView, allWordAdapter.getData(), allWordLayoutManager);
                allWordOrderSelect(true, false);
                TrackingHelper.trackEvent("order_click",
                        "order",
                        "recommend",
                        "position",
                        "all",
                        "type",
                        "book");
            });
            allOrderSort2.setOnClickListener(view -> {
                allWordOrderType = 4;
                allOrderSort2.setText(translateOrderToStr(allWordOrderType));
                sort(allWordDecoration, allWordOrderType, allWordAdapter.getData());
                allWordAdapter.notifyDataSetChangedWrapper();
                showIndexBar(allWordOrderType, allIndexBarView, allWordAdapter.getData(), allWordLayoutManager);
                allWordOrderSelect(false, true);
                TrackingHelper.trackEvent("order_click", "order",
                        "a_z", "position", "all",
                        "type",
                        "book");
            });
        }
        List<Word> words = null;
        if (allWordAdapter != null) {
            words = allWordAdapter.getData();
        }
        showIndexBar(allWordOrderType, allIndexBarView, words, allWordLayoutManager);
    }

    /**
     * Not-learned counterpart of renderMasterData, reading unlearnedWords and reporting through
     * emptyView1.
     */
    @Override
    protected void renderNotLearnData() {
        if (CollectionUtils.isEmpty(mDalviRixManager.unlearnedWords)) {
            if (loadDataError) {
                showErrorView();
            } else if (emptyView1 != null) {
                emptyView1.showCommonEmpty("这里展示你未学过的单词", "当前词书中的单词已全部完成学习，真棒！");
            }
        } else {
            if (emptyView1 != null) {
                emptyView1.hideEmpty();
            }
            bindData(notLearnDecoration, notLearnAdapter, notLearnOrderType, mDalviRixManager.unlearnedWords);
            showIndexBar(notLearnOrderType, notLearnIndexBarView, mDalviRixManager.unlearnedWords, notLearnLayoutManager);
        }
    }

    /**
     * Reviewing counterpart of renderMasterData, reading reviewWords and reporting through
     * emptyView2.
     */
    @Override
    protected void renderReviewData() {
        if (CollectionUtils.isEmpty(mDalviRixManager.reviewWords)) {
            if (loadDataError) {
                showErrorView();
            } else if (emptyView2 != null) {
                emptyView2.showCommonEmpty("已加入复习规划的单词会在本页展示", "学过的单词会自动加入复习规划，快去学习叭~");
            }
        } else {
            if (emptyView2 != null) {
                emptyView2.hideEmpty();
            }
            bindData(reviewDecoration, reviewingAdapter, reviewOrderType, mDalviRixManager.reviewWords);
            showIndexBar(reviewOrderType, reviewIndexBarView, mDalviRixManager.reviewWords, reviewLayoutManager);
        }
    }

    /**
     * Two-button style helper for the all-words page. The first true flag wins, and with both
     * flags false nothing changes.
     */
    private void allWordOrderSelect(boolean isSort1Select, boolean isSort2Select) {
        if (isSort1Select) {
            allOrderSort1.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
            allOrderSort2.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            allOrderSort1.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg));
            allOrderSort2.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
        } else if (isSort2Select) {
            allOrderSort1.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            allOrderSort2.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
            allOrderSort1.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            allOrderSort2.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg));
        }
    }
    /**
     * Three-view style helper, used by the marked page. The first true flag selects its view and
     * the others are greyed; with all flags false the views keep their current style.
     */
    private void selectBgChange(TextView textView1, TextView textView2, TextView textView3,
                                boolean isSort1Select,
                                boolean isSort2Select,
                                boolean isSort3Select) {
        if (isSort1Select) {
            textView1.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
            textView2.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            textView3.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            textView1.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg));
            textView2.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            textView3.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
        } else if (isSort2Select) {
            textView1.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            textView2.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
            textView3.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            textView1.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            textView2.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg));
            textView3.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
        } else if (isSort3Select) {
            textView1.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            textView2.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            textView3.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
            textView1.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            textView2.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            textView3.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg));
        }
    }

    /**
     * Two-view form of the helper, used by the mastered page, with the same first-true-flag rule.
     */
    private void selectBgChange(TextView textView1, TextView textView2, boolean isSort1Select,
                                boolean isSort2Select) {
        if (isSort1Select) {
            textView1.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
            textView2.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            textView1.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg));
            textView2.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
        } else if (isSort2Select) {
            textView1.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            textView2.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
            textView1.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            textView2.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg));
        }
    }

    /**
     * The not-learned page's own two-button style helper, following the same rule as
     * allWordOrderSelect.
     */
    private void notLearnOrderSelectBgChange(boolean isSort1Select, boolean isSort2Select) {
        if (isSort1Select) {
            notLearnOrderSort1.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
            notLearnOrderSort2.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            notLearnOrderSort1.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg));
            notLearnOrderSort2.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
        } else if (isSort2Select) {
            notLearnOrderSort1.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            notLearnOrderSort2.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
            notLearnOrderSort1.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg_unselected));
            notLearnOrderSort2.setBackground(ResourceUtils.getDrawable(R.drawable.word_collect_detail_sort_bg));
        }
    }

    /**
     * Shared by every page to show or hide its letter index bar. A null bar is skipped in both
     * branches, so nothing happens for pages not yet built.
     */
    private void showIndexBar(int currentOrderType,
                              IndexBarView indexBarView,
                              List<? extends Word> wordList,
                              LinearLayoutManager linearLayoutManager) {
        // the index bar is only shown for order types 3 and 4 with a non-empty list
        if ((4 == currentOrderType || 3 == currentOrderType)
                && indexBarView != null && !CollectionUtils.isEmpty(wordList)) {
            indexBarView.setVisibility(View.VISIBLE);
            // Each time the bar is shown, it is bound again to the page's layout manager and
            // current list, so after a re-sort it works from the reordered list.
            indexBarView.setLayoutManager(linearLayoutManager)
                    .setNeedRealIndex(true)
                    .setSourceData(wordList).invalidate();
        } else {
            if (indexBarView != null) {
                indexBarView.setVisibility(View.GONE);
            }
        }
    }

}
