/*
 * Builds and drives a word's meaning card: the phonetic and meaning header, the word forms, a
 * horizontal strip of mnemonic cards, and a tab pager of detail pages under a collapsible app bar.
 * loadLearnCache resets the views for a new word and asks WordCardViewModel to load it. Results
 * come back through LiveData observers, which fill the header, rebuild the tabs only when the set
 * of visible tabs changes, lay out the mnemonic cards, and build the read-follow list once both
 * the word resource and the Collins data for the current word have arrived. The observers, the tab
 * pager and the listeners are wired only when the view model runs the pending action set in
 * initViewModels, so the pager and tab fields stay null until then. RxBus events collapse the app
 * bar, rebuild the tabs after a user-rights change, reload the card and refresh the inspiration
 * cards. The tab order comes from a JSON list in UserSettings, with a default order as fallback.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learn.bean.MnemonicItem;
import com.zenritec.recite.ui.learn.bean.ReadWord;
import com.zenritec.recite.ui.learnnew.learn.adapter.MeaningCardTabPagerAdapter;
import com.zenritec.recite.ui.learnnew.learn.adapter.MnemonicRecyclerAdapter;
import com.zenritec.recite.ui.learnnew.learn.adapter.MnemonicRecyclerAdapter2;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.ui.learnnew.viewmodel.CollectViewModel;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.teaching.viewmodel.PrimaryWordCardViewModel;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.AnimUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.widget.DividerDecoration;
import com.zenritec.recite.widget.MeaningCardNetStatusView;
import com.zenritec.recite.widget.PhoneticView;
import com.zenritec.recite.widget.dialog.business.MeaningCardMenuOrderDlg;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import androidx.viewpager2.widget.ViewPager2;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.tencent.bugly.crashreport.CrashReport;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import com.torlalin.enviornment.rxbus.RxBus;
import app.model2.DicWordInfo;
import app.model2.WordLearnData;
import app.model2.MeaningCardTabEvent;
import app.model2.MnemonicEntry;
import app.model2.MnemonicFirstItemA;
import app.model2.MnemonicFirstItemB;
import app.model2.MnemonicPair;
import app.model2.MnemonicTripleItem2;
import app.model2.WordEntranceInfo;
import app.model2.SourceTag;
import app.model2.TabItem;
import app.model2.TheatreVideoMnemonicInfo;
import app.model2.WordDetailTab;
import app.model2.WordGroup;
import app.model2.WordTabSwitches;
import app.collect.CollectBook;
import app.collect.CollectManager;
import app.lifecycle.AutoDisposeUtils;
import io.reactivex.Observable;
import app.event.EmptyBean;
import app.event.InspirationChangeEvent;
import meaning.card.MeaningCardManager;
import app.reading.TextMeasureUtils;
import app.recite.model.ExampleSentence2;
import app.recite.model.Inspiration;
import app.recite.model.UserRightInfo;
import app.recite.model.WordDetail;
import app.recite.model.WordExtraInfo;
import app.recite.model.WordMeanGroup;
import app.recite.model.WordMeanItem;
import app.navigation.ActivityLauncher;
import app.base2.ApiResponse;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.learn2.WordSearchHelper;
import app.text2.TextSpanUtils;
import app.recite.event.ActionType;
import app.recite.event.PageType;
import app.ui.media.CardTypeTag;
import app.ui.media.CardViewTag;
import com.zenritec.recite.db.bean.Transform;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;
import app.question.PlanWord;
import question.Word;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import throttle.ClickThrottle;

/**
 * 释义卡片容器
 */
public class MeaningCardView2 extends ConstraintLayout {

    /**
     * Page tag passed to stopIfPageMatches when the pager changes page, so a tab switch stops only
     * the playback tagged with this value.
     */
    public static final String TTS_BOTTOM_TAG = "meaningCardBottom";

    /**
     * Threshold for setupTabs: a phone with more tabs than this gets tab mode 2, a phone with this
     * many or fewer gets tab mode 1, and tablets always get mode 0.
     */
    public static final int MAX_FIXED_TAB_COUNT = 4;

    public static final int INVALID_TAB_TYPE = -1;

    /**
     * 该单词在学习还是复习状态
     */
    public volatile boolean inLearning = true;

    /**
     * 是否是查询页面那边进来的
     */
    public volatile boolean isFromDic;

    /**
     * One animator reused by animateAppBarOffset. It is cancelled before each new run and on
     * detach, so it does not keep moving the app bar after the card leaves the window.
     */
    public ValueAnimator offsetAnimator;

    @BindView(R.id.tv_explain)
    public TextView mTvExplain;

    @BindView(R.id.phonetic_view)
    public PhoneticView mPhoneticView;

    @BindView(R.id.read_follow_group)
    public Group readFollowGroup;

    @BindView(R.id.live_pronounce_group)
    public Group livePronounceGroup;

    @BindView(R.id.tab_layout)
    public TabLayout smartTabLayout;

    @BindView(R.id.vp_mnemonic)
    public RecyclerView mnemonicRecyclerView;

    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;

    @BindView(R.id.img_tab_order_menu)
    public ImageView imgTabOrderMenu;


    @BindView(R.id.transform_layout)
    public WordTransformFLowLayout transformLayout;

    @BindView(R.id.tab_pager)
    public ViewPager2 tabPager;

    @BindView(R.id.net_status)
    public MeaningCardNetStatusView meaningCardNetStatusView;

    /**
     * Items handed to the read-follow screens and to the type 14 video card. resetViews and
     * buildReadFollowList clear it, and both read-follow buttons return early while it is empty.
     */
    public ArrayList<ReadWord> readFollowList = new ArrayList<>();
    /**
     * Visible tabs in pager order. The same list instance is given to MeaningCardTabPagerAdapter
     * and to the view model, so setupTabs refills it in place and must then call
     * notifyDataSetChanged. Every tab position used in this class is an index into this list.
     */
    public List<TabItem> tabList = new ArrayList<>();

    /**
     * Default source label, built once at construction from two string resources. buildTitlePair
     * starts from it and replaces it when a book name or the dictionary label applies.
     */
    public final String sourceLabel = LearnApp.getInstance().getResources().getString(R.string.txt_book_name_pre) + LearnApp.instance.getResources().getString(R.string.search_word) + "";

    public PlanWord currentWord;
    public MeaningCardTabPagerAdapter pagerAdapter;
    public WordCardViewModel wordCardViewModel;
    public PrimaryWordCardViewModel primaryWordCardViewModel;
    public TabLayoutMediator tabLinker;
    public WordSearchHelper textPopupHelper;

    //用户权益变化前选中的tab类型
    public int lastTabType = -1;

    /**
     * 需要切换到的tab
     */
    public WordDetailTab currentTab;

    /**
     * 记忆卡片
     */
    public MnemonicRecyclerAdapter mnemonicAdapter;
    /**
     * layoutMnemonicCards builds a new instance each time it runs. onInspirationChange reads this
     * adapter only while useMnemonicAdapter2 is true.
     */
    public MnemonicRecyclerAdapter2 mnemonicAdapter2;

    /**
     * Created on first use in retryLoad, from the hosting FragmentActivity.
     */
    public CollectViewModel collectViewModel;

    /**
     * 是否需要重新更新readFollowList
     */
    public boolean wordChanged;
    /**
     * Together with wordChanged this forms a handshake. applyWordResource sets wordChanged when
     * the matching word resource arrives, and onWordRefresh sets this flag when matching Collins
     * data arrives. Whichever callback comes second calls buildReadFollowList and clears both
     * flags. Example: if the resource comes first, wordChanged stays true and the card waits; the
     * Collins callback then sees it and builds the list.
     */
    public boolean pendingRefresh;
    /**
     * Touch listener for the word-form value text. It stays null until setupListeners runs.
     */
    public WMTextListener textListener;
    /**
     * Chosen again in every showMnemonics call. True means the strip uses the
     * MnemonicRecyclerAdapter2 built by layoutMnemonicCards; false means mnemonicAdapter with a
     * grid or linear layout manager.
     */
    public boolean useMnemonicAdapter2;

    public MeaningCardView2(Context context) {
        this(context, null);
    }

    public MeaningCardView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Views are inflated and bound before initViewModels, because later callbacks use the bound
     * fields. The context must be a BaseActivity: the view-model lookup and the LiveData owners
     * both cast it.
     */
    public MeaningCardView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipToPadding(false);
        initViews();
        initViewModels();
    }

    /**
     * Both ViewModels are scoped to the hosting activity, so every card in that activity shares
     * the same WordCardViewModel state. Registering observeViewModels as the pending action defers
     * pager setup and observer registration until the view model runs that action.
     */
    public final void initViewModels() {
        wordCardViewModel = ViewModelProviders.of(((BaseActivity) getContext())).get(WordCardViewModel.class);
        primaryWordCardViewModel = ViewModelProviders.of(((BaseActivity) getContext())).get(PrimaryWordCardViewModel.class);
        wordCardViewModel.setPendingAction(this::observeViewModels);
    }

    /**
     * The pager and the listeners are set up before any observer is registered. LiveData may
     * deliver a stored value as soon as observe is called, and that value must find pagerAdapter
     * and tabLinker already in place.
     */
    private void observeViewModels() {
        setupTabPager();
        setupListeners();
        observeMeaningCardTab();

        // Each observer uses the activity as its LifecycleOwner, so values arrive only while the
        // activity is at least started, and the observers are removed when it is destroyed.
        wordCardViewModel.wordResourceLiveData.observe(((BaseActivity) getContext()), this::applyWordResource);

        wordCardViewModel.collinsLiveData.observe((LifecycleOwner) getContext(), this::onWordRefresh);

        wordCardViewModel.mnemonicListLiveData.observe((LifecycleOwner) getContext(), this::onMnemonicLoaded);
    }

    /**
     * The flag also goes into loadingLiveData. bindPhonetic reads inLearning at bind time, so this
     * setter must be called before loadLearnCache for the phonetic row to use the new value.
     */
    public void setIsInLearning(boolean inLearning) {
        this.inLearning = inLearning;
        wordCardViewModel.loadingLiveData.setValue(inLearning);
    }

    //当前tab
    public void setCurrentTab(WordDetailTab type) {
        currentTab = type;
    }

    /**
     * 加载卡片数据之前先重置数据
     *
     * @param cache
     */
    public void loadLearnCache(LearnCache cache) {
        // currentWord is assigned before the null check. A cache with no word therefore clears it,
        // and the later LiveData callbacks ignore their results, while the views keep showing the
        // previous word.
        currentWord = cache.getLearnWord();
        if (currentWord == null) {
            return;
        }
        // Drops any tab remembered from a rights change, so observeMeaningCardTab picks the first
        // flagged tab for the new word.
        lastTabType = -1;
        resetViews();

        //发送tab状态事件，重置状态
        MeaningCardTabEvent meaningCardTabEvent = new MeaningCardTabEvent();
        // A fresh event for the new word replaces the previous word's event. The tab-selection
        // observer then works from this event's map instead of the old results.
        meaningCardTabEvent.setWord(currentWord.getWord());
        wordCardViewModel.wordStatusLiveData.setValue(meaningCardTabEvent);

        // The lookup helper is bound to the view model's fragment once and then reused for every
        // later word.
        if (textPopupHelper == null) {
            textPopupHelper = new WordSearchHelper(wordCardViewModel.getFragment());
        }

        bindPhonetic();
        bindExplain();
        // Loading goes through the view model. The results arrive later in applyWordResource,
        // onWordRefresh and onMnemonicLoaded.
        loadCardData();
        //全部展开
        setAppBarExpanded(true);

        // Every app-bar offset change posts a MEANING_CARD_VIEW tag on RxBus for other
        // subscribers.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
            RxBus.getDefault().post(new CardViewTag(CardViewTag.MEANING_CARD_VIEW));
        });
        // Jumps to the first page without animation for the new word.
        tabPager.setCurrentItem(0, false);

        // Plays the new word's audio on the focus player. The pager's page callback and the
        // read-follow buttons stop that same player later.
        TTSAudioPlayer
                .getFocusPlayer()
                .playUrlAllowOffline(WordUtils.buildWordAudioUrl(currentWord.getWord(), currentWord.getWord(), 0));
    }

    /**
     * Binds the phonetic row to currentWord, using the phonetic type chosen in ReciteSettings and
     * the inLearning value at the time of the call.
     */
    public final void bindPhonetic() {
        mPhoneticView.setAction(ActionType.ACTION_HORN_WORD_DETAIL);
        mPhoneticView.setPhonetic(ReciteSettings.getInstance().getPhoneticType());
        mPhoneticView.bind(currentWord, inLearning, true, true);
        mPhoneticView.setFrom("MeaningCardFragment");
    }

    public final void bindExplain() {
        SpannableStringBuilder explain = WordUtils.buildMeaningSpan(currentWord);
        mTvExplain.setText(explain);
    }

    /**
     * *********************************************************************************************
     * *******************************************interaction*****************************************
     * *********************************************************************************************
     */


    @OnClick({R.id.img_tab_order_menu, R.id.btn_read_follow, R.id.btn_live_pronounce})
    public void onViewClicked(View view) {
        // Clicks repeated within ClickThrottle's interval are dropped, and so are clicks that come
        // before any word is loaded.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        if (currentWord == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_tab_order_menu: {
                // The switches and the current tab type are captured before the dialog opens. The
                // callbacks can then rebuild the tabs with the same switches and return to the tab
                // that was showing, even after its position changes.
                final WordTabSwitches wordTabSwitches = getCurrentShowSmartRootTabAndShowDerivativeTab();
                final int currentType = getCurrentItemType();
                MeaningCardMenuOrderDlg.newInstance(wordTabSwitches.showSmartRoot, wordTabSwitches.showDeriveWord)
                        .setListener(new MeaningCardMenuOrderDlg.OrderListener() {
                            @Override
                            public void onFinish(List<WordDetailTab> tabs) {
                                //重新排序后需要刷新tab
                                setupTabs(wordTabSwitches.showSmartRoot, wordTabSwitches.showDeriveWord, wordTabSwitches.showCollins, wordTabSwitches.showRealQuestion);
                                // Posted so that the scroll runs after the mediator rebuilt in
                                // setupTabs has refilled the TabLayout. findTabPosition falls back
                                // to position 0 if the tab type is no longer shown.
                                tabPager.post(() -> scrollToTabAfterFinish(currentType));
                            }

                            @Override
                            public void onReset() {
                                // Clearing the stored order makes setupTabs fall back to its
                                // default order.
                                UserSettings.getInstance().setMeaningCardMenuOrder("");
                                setupTabs(wordTabSwitches.showSmartRoot, wordTabSwitches.showDeriveWord, wordTabSwitches.showCollins, wordTabSwitches.showRealQuestion);
                                tabPager.post(() -> scrollToTabAfterReset(currentType));
                            }

                            private void scrollToTabAfterFinish(int lastType) {
                                int newPos = findTabPosition(lastType);
                                tabPager.setCurrentItem(newPos, true);
                            }

                            private void scrollToTabAfterReset(int lastType) {
                                int newPos = findTabPosition(lastType);
                                tabPager.setCurrentItem(newPos, true);
                            }
                        })
                        .show(wordCardViewModel.getFragment().getChildFragmentManager());
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", "change_tab_order");
                TrackingHelper.uploadEventWithParams("card_click", map);
                break;
            }
            case R.id.btn_read_follow: {
                TrackingHelper.uploadEvent3("");
                // Both read-follow buttons need the built list and the view model's cached
                // resource for this word and tag. If either is missing, the click does nothing.
                if (readFollowList.size() == 0) {
                    return;
                }
                WordDetail cachedWordResourceResponse = wordCardViewModel.getCachedWordResource(currentWord.getWord(), currentWord.getTagId());
                if (cachedWordResourceResponse == null) {
                    return;
                }
                // Stops the word audio before the read-follow screen opens, so it does not play
                // over that screen.
                TTSAudioPlayer
                        .getFocusPlayer()
                        .stopIfPlaying();
                // The source argument is 1 for a dictionary entry and 2 otherwise. The two buttons
                // differ only in the evaluate type passed last.
                ActivityLauncher.openEvaluateReadFollow(getContext(),
                        isFromDic ? 1 : 2, readFollowList, currentWord, cachedWordResourceResponse.getWordExampleVideoResource(), 0, "dictionaries", MeaningCardEvaluateType.REAL_PERSON_PRO.getType());
                break;
            }
            case R.id.btn_live_pronounce: {
                TrackingHelper.uploadEvent3("detail_zrfayin_click");
                if (readFollowList.size() == 0) {
                    return;
                }

                WordDetail cachedWordResourceResponse = wordCardViewModel.getCachedWordResource(currentWord.getWord(), currentWord.getTagId());
                if (cachedWordResourceResponse == null) {
                    return;
                }
                TTSAudioPlayer
                        .getFocusPlayer()
                        .stopIfPlaying();
                ActivityLauncher.openEvaluateReadFollow(getContext(),
                        isFromDic ? 1 : 2, readFollowList, currentWord, cachedWordResourceResponse.getWordExampleVideoResource(), 0, "dictionaries", MeaningCardEvaluateType.PRO_GUIDANCE.getType());
                break;
            }
        }
    }

    /**
     * Hides every data-driven section and empties readFollowList, while the header views stay
     * visible. applyWordResource and buildReadFollowList show the sections again once data for the
     * word arrives.
     */
    public final void resetViews() {
        readFollowList.clear();
        readFollowGroup.setVisibility(GONE);
        livePronounceGroup.setVisibility(GONE);
        smartTabLayout.setVisibility(GONE);
        imgTabOrderMenu.setVisibility(GONE);
        //词汇部分的内容
        transformLayout.setVisibility(GONE);
        mnemonicRecyclerView.setVisibility(GONE);
        tabPager.setVisibility(GONE);
    }

    /**
     * RxBus registration happens here and again in onAttachedToWindow, which checks isRegistered
     * first so the card is not registered twice. The mnemonic strip starts with a horizontal
     * LinearLayoutManager and mnemonicAdapter; showMnemonics later replaces both.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_meaning_card2, this);
        ButterKnife.bind(this);
        RxBus.getDefault().register(this);

        mnemonicRecyclerView.addItemDecoration(new DividerDecoration(0, ScreenUtils2.dp2px(6.0F)));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mnemonicRecyclerView.setLayoutManager(linearLayoutManager);
        mnemonicAdapter = new MnemonicRecyclerAdapter(getContext());
        mnemonicRecyclerView.setAdapter(mnemonicAdapter);
        applyScreenPadding();
    }

    public final void setupListeners() {
        meaningCardNetStatusView.setRetryListener(this::onNetRetry);

        // textListener is created here, so only word-form views built after this call get a touch
        // listener that can start a word lookup.
        textListener = new WMTextListener(this::onTextTooltip);
        mPhoneticView.setPhoneticChangeListener(phonetic -> {
        });
    }

    /**
     * With an offscreen limit of 10, ViewPager2 keeps up to ten pages on each side of the current
     * one. The adapter is built on the same tabList instance that setupTabs refills later. This
     * first mediator binds tabs with bindTabView; setupTabs replaces it with one that uses
     * bindTabItem.
     */
    public final void setupTabPager() {
        tabPager.setOffscreenPageLimit(10);

        pagerAdapter = new MeaningCardTabPagerAdapter(
                wordCardViewModel.getFragment().getChildFragmentManager(),
                wordCardViewModel.getFragment().getLifecycle(),
                tabList
        );
        tabPager.setAdapter(pagerAdapter);
        tabLinker = new TabLayoutMediator(smartTabLayout, tabPager, true, this::bindTabView);
        tabPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TTSAudioPlayer
                        .getFocusPlayer()
                        .stopIfPageMatches(TTS_BOTTOM_TAG);
                // On every page change, each tab that has a custom view is restyled: the selected
                // tab gets the selected style and all others get the plain style.
                final int count = smartTabLayout.getTabCount();
                TextView titleView = null;
                for (int i = 0; i < count; i++) {
                    final TabLayout.Tab tab = smartTabLayout.getTabAt(i);
                    if (tab != null && tab.getCustomView() != null) {
                        titleView = tab.getCustomView().findViewById(R.id.title);
                        updateTabTitleStyle(titleView, tab.getPosition() == position);
                    }
                }
            }
        });
        tabLinker.attach();
    }

    /**
     * Uses the loaded word resource's tab preview when there is one. Without it, the switches are
     * rebuilt from the tab types already in tabList, so the visible set stays as it is. Example: a
     * tabList of Example and Collins sets only showCollins.
     */
    private WordTabSwitches getCurrentShowSmartRootTabAndShowDerivativeTab() {
        WordTabSwitches wordTabSwitches = new WordTabSwitches();
        WordDetail wordDetailResponse = wordCardViewModel.wordResourceLiveData.getValue();
        if (wordDetailResponse != null) {
            wordTabSwitches = wordDetailResponse.getTabDataPreview();
        } else {
            if (!CollectionUtils.isEmpty(tabList)) {
                for (TabItem tabItem : tabList) {
                    if (tabItem.getTabType() == WordDetailTab.SmartRoot.getTabType()) {
                        wordTabSwitches.showSmartRoot = true;
                    } else if (tabItem.getTabType() == WordDetailTab.Derivative.getTabType()) {
                        wordTabSwitches.showDeriveWord = true;
                    } else if (tabItem.getTabType() == WordDetailTab.Collins.getTabType()) {
                        wordTabSwitches.showCollins = true;
                    } else if (tabItem.getTabType() == WordDetailTab.RealQuestion.getTabType()) {
                        wordTabSwitches.showRealQuestion = true;
                    }
                }
            }
        }
        return wordTabSwitches;
    }

    /**
     * *********************************************************************************************
     * ****************************************tab callback*******************************************
     * *********************************************************************************************
     */
    private void bindTabView(TabLayout.Tab tab, int position) {
        // Each tab gets the custom item layout and its title from tabList. Position 0 is styled as
        // selected when it is bound.
        tab.setCustomView(R.layout.layout_tab_item_meaning_card);
        TextView titleView = tab.getCustomView().findViewById(R.id.title);
        titleView.setText(tabList.get(position).getTabName());
        if (position == 0) {
            updateTabTitleStyle(titleView, true);
        }
    }

    /**
     * Lookups report the learning page code while inLearning is true and the dictionary detail
     * page code otherwise. Nothing happens until loadLearnCache has created textPopupHelper.
     */
    private void onTextTooltip(View view, CharSequence word, int touchStart, int touchEnd, int type, Rect src) {
        if (textPopupHelper != null) {
            int pageCode = PageType.PAGE_DICTIONARY_DETAIL.code;
            if (inLearning) {
                pageCode = PageType.PAGE_LEARN.code;
            }

            textPopupHelper.lookup((TextView) view, word, type, src, pageCode);
        }
    }

    private void onNetRetry(View view) {
        retryLoad();
    }

    /**
     * *********************************************************************************************
     * *********************************************viewModel callback*******************************
     * *********************************************************************************************
     */

    /**
     * 加载数据之后回调（不包含助记内容）
     *
     * @param wordDetail
     */
    private void applyWordResource(WordDetail wordDetail) {
        // Results for any word other than currentWord are ignored, so a late response for a
        // previous word cannot overwrite the card.
        if (currentWord == null) {
            return;
        }

        if (TextUtils.equals(wordDetail.getWord(), currentWord.getWord())) {
            // Sets this callback's half of the read-follow handshake described at pendingRefresh.
            wordChanged = true;
            loadWordTitle(wordDetail);
            bindTransform(wordDetail);
            updateLivePronounce(wordDetail);

            smartTabLayout.setVisibility(VISIBLE);
            imgTabOrderMenu.setVisibility(VISIBLE);

            tabPager.setVisibility(VISIBLE);
            mnemonicRecyclerView.setVisibility(VISIBLE);


            WordTabSwitches wordTabSwitches = wordDetail.getTabDataPreview();
            // The tabs are rebuilt only when none exist yet or when a switchable tab's presence
            // differs from the preview; otherwise the pager keeps its current pages.
            if (CollectionUtils.isEmpty(tabList) || hasTabChanged(wordTabSwitches.showSmartRoot, wordTabSwitches.showDeriveWord, wordTabSwitches.showCollins, wordTabSwitches.showRealQuestion)) {
                setupTabs(wordTabSwitches.showSmartRoot, wordTabSwitches.showDeriveWord, wordTabSwitches.showCollins, wordTabSwitches.showRealQuestion);
            }
            // A requested tab is applied in a post, after the rebuilt tabs are in place. Unlike
            // observeMeaningCardTab, this path also collapses the app bar.
            if (currentTab != null) {
                post(() -> {
                    tabPager.setCurrentItem(findTabPosition(currentTab.getTabType()), false);
                    //设置全部收起
                    setAppBarExpanded(false);
                });
            }
            final DicWordInfo dicWordInfo = new DicWordInfo(currentWord, isFromDic);
            wordCardViewModel.setWordInfo(dicWordInfo);
            // Tab icons are fetched again for every matching word resource and then merged into
            // tabList by tab type.
            getTabTagList();
            // MeaningCardManager is told which of the SmartRoot and Derivative tabs the preview
            // shows.
            MeaningCardManager.getInstance().loadCards(wordTabSwitches.showSmartRoot, wordTabSwitches.showDeriveWord);
            if (pendingRefresh) {
                buildReadFollowList();
                wordChanged = false;
                pendingRefresh = false;
            }
        }
    }

    /**
     * The pair's first element is the word the Collins data belongs to, and it is compared with
     * currentWord.
     */
    private void onWordRefresh(Pair pair) {
        Word word = currentWord;
        if (word != null && TextUtils.equals((CharSequence) pair.first, word.getWord())) {
            pendingRefresh = true;
            if (wordChanged) {
                buildReadFollowList();
                wordChanged = false;
                pendingRefresh = false;
            }
        }
    }

    /**
     * The request is bound to the fragment's lifecycle through AutoDispose, so results that arrive
     * after the fragment ends are dropped.
     */
    private void getTabTagList() {
        ApiHolder
                .getReciteApi()
                .getMeaningCardTabTagList()
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(wordCardViewModel.getFragment()))
                .subscribe(this::onTabTagListLoaded);
    }

    /**
     * Each visible tab is compared with every returned item by tab type. When several items share
     * a type, the icon of the last one is kept. loadTabIcons then pushes the icons into the tab
     * views.
     */
    private void onTabTagListLoaded(ApiResponse response) throws Exception {
        if (response == null || CollectionUtils.isEmpty((Collection) response.getData())) {
            return;
        }
        ArrayList iconList = (ArrayList) response.getData();
        if (CollectionUtils.isEmpty(iconList)) {
            return;
        }
        for (int i = 0; i < tabList.size(); i++) {
            for (int j = 0; j < iconList.size(); j++) {
                if (tabList.get(i).getTabType() == ((TabItem) iconList.get(j)).getTabType()) {
                    tabList.get(i).setIcon(((TabItem) iconList.get(j)).getIcon());
                }
            }
        }
        loadTabIcons();
    }

    /**
     * 刷新tabIcon
     */
    public final void loadTabIcons() {
        // A position that has an icon but no TabLayout tab ends the whole pass, so the tabs after
        // it keep their old images. Tabs whose view lacks iv_tag are skipped.
        for (int i = 0; i < tabList.size(); i++) {
            if (!TextUtils.isEmpty(tabList.get(i).getIcon())) {
                final TabLayout.Tab iconTab = smartTabLayout.getTabAt(i);
                if (iconTab == null) {
                    return;
                }
                final View iconTabView = iconTab.getCustomView();
                if (iconTabView != null && iconTabView.findViewById(R.id.iv_tag) != null) {
                    SimpleDraweeView iconImageView = iconTabView.findViewById(R.id.iv_tag);
                    iconImageView.setImageURI(tabList.get(i).getIcon());
                }
            }
        }
    }

    /**
     * *********************************************************************************************
     * ****************************************************Tab*****************************************
     * *********************************************************************************************
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scrollTabToTop(CardTypeTag cardTypeTag) {
        // Only events whose card type is "meaningCard" collapse this card's app bar.
        if (TextUtils.equals(cardTypeTag.cardType, "meaningCard")) {
            setAppBarExpanded(false);
        }
    }

    /**
     * 设置AppBarLayout展开程度
     */
    public void setAppBarExpanded(boolean expand) {
        // Expanding sets offset 0 at once, and collapsing animates. The app bar's layout params
        // must be CoordinatorLayout ones, and if its behavior is not an AppBarLayout.Behavior the
        // call does nothing.
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (expand) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            } else {
                // The target offset is the negated sum of y and height in the tab layout's bounds
                // within the app bar. Example: bounds with y 300 and height 48 give -348.
                ViewUtils.ViewBounds bounds = ViewUtils.computeBounds(smartTabLayout, appBarLayout);
                animateAppBarOffset(appBarLayoutBehavior, -(bounds.y + bounds.height));
            }
        }
    }

    /**
     * An absent type and an empty tabList both map to position 0, so callers land on the first
     * tab. indexOfTabType is the variant that reports -1.
     */
    public int findTabPosition(int tabType) {
        if (CollectionUtils.isEmpty(tabList)) {
            return 0;
        }
        for (int i = 0; i < tabList.size(); i++) {
            if (tabType == tabList.get(i).getTabType()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Each of the four switchable tabs counts as changed when its presence in tabList differs from
     * its flag, and all four checks run. Example: showCollins true with no Collins tab in tabList
     * returns true.
     */
    public boolean hasTabChanged(boolean showSmartTab, boolean showDeriveTab, boolean showCollins, boolean showRealQuestion) {
        boolean changed = false;
        changed |= shouldHideTab(WordDetailTab.SmartRoot, showSmartTab);
        changed |= shouldHideTab(WordDetailTab.Derivative, showDeriveTab);
        changed |= shouldHideTab(WordDetailTab.Collins, showCollins);
        changed |= shouldHideTab(WordDetailTab.RealQuestion, showRealQuestion);
        return changed;
    }

    /**
     * Returns true for a mismatch in either direction: the tab is wanted but absent, or present
     * but not wanted.
     */
    public final boolean shouldHideTab(WordDetailTab wordDetailTab, boolean show) {
        int derivePosition = indexOfTabType(wordDetailTab.getTabType());
        if (show && derivePosition == -1 || (!show && derivePosition != -1)) {
            return true;
        } else {
            return false;
        }
    }

    public int indexOfTabType(int type) {
        int i = 0;
        for (; i < tabList.size(); i++) {
            if (type == tabList.get(i).getTabType()) {
                break;
            }
        }
        if (i == tabList.size()) {
            i = -1;
        }
        return i;
    }

    /**
     * tabList must have an entry at the pager's current index; with an empty list, get throws.
     */
    public int getCurrentItemType() {
        int currentItem = tabPager.getCurrentItem();
        return tabList.get(currentItem).getTabType();
    }

    /**
     * 各tab内容状态返回后选中对应的tab
     */
    public final void observeMeaningCardTab() {
        // Selection waits until the event's map has at least one entry per visible tab. A
        // remembered lastTabType wins; otherwise the first tab in pager order whose map value is
        // true is selected; otherwise position 0. An explicit currentTab, a null event or an event
        // for another word stops the handling. Example: tabs [Example, SmartRoot] with the map
        // {Example: false, SmartRoot: true} select position 1.
        wordCardViewModel.wordStatusLiveData.observe((LifecycleOwner) getContext(), new Observer<MeaningCardTabEvent>() {
            @Override
            public void onChanged(MeaningCardTabEvent meaningCardTabEvent) {
                if (meaningCardTabEvent == null) {
                    return;
                }
                //如果当前已经有选中的了就不做处理
                if (currentTab != null) {
                    return;
                }

                //和传入的词不是同一个
                String word = meaningCardTabEvent.getWord();
                Map<Integer, Boolean> map = meaningCardTabEvent.getMap();
                // The map size is read before the word check, so the event must carry a non-null
                // map.
                int mapSize = map.size();
                if (currentWord == null || !TextUtils.equals(word, currentWord.getWord())) {
                    return;
                }
                //某个tab没有贡献
                if (mapSize < tabList.size()) {
                    return;
                }
                if (lastTabType != -1) {
                    int type = lastTabType;
                    int pos = findTabPosition(type);
                    selectTabPosition(pos, false);
                } else {
                    boolean hasTopPopSelect = false;
                    for (TabItem tabItem : tabList) {
                        Boolean aBoolean = map.get(tabItem.getTabType());
                        if (aBoolean != null && aBoolean) {
                            hasTopPopSelect = true;
                            selectTabPosition(findTabPosition(tabItem.getTabType()), false);
                            break;
                        }
                    }
                    if (!hasTopPopSelect) {
                        selectTabPosition(0, false);
                    }
                }
            }
        });
    }

    /**
     * Posting defers the page change until work already queued on the pager has run. Any exception
     * from setCurrentItem is reported through CrashReport instead of crashing the app.
     */
    public void selectTabPosition(final int position, final boolean smoothScroll) {
        tabPager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    tabPager.setCurrentItem(position, smoothScroll);
                } catch (Exception e) {
                    CrashReport.postCatchedException(new Throwable("SetCurrentItemError", e));
                }
            }
        });
    }

    /**
     * Error consumer for loadWordTitle. It swallows the error, so the title stays as it was.
     */
    public static void onTitleError(Throwable throwable) throws Exception {
    }

    /**
     * *********************************************************************************************
     * ********************************************************mnemonic***************************************
     * *********************************************************************************************
     */
    public final void loadCardData() {
        //词信息
        PlanWord wordInfo = currentWord;
        // Same request as the first step of retryLoad. The results arrive through the observers
        // registered in observeViewModels.
        final BaseFragment fragment = wordCardViewModel.getFragment();
        wordCardViewModel.loadWordCard(fragment, wordInfo, meaningCardNetStatusView, isFromDic);
    }

    private void onMnemonicLoaded(Pair response) {
        // Results for a different word, as judged by isSameWordChinese, are ignored.
        if (response != null && WordUtils.isSameWordChinese((Word) response.first, currentWord)) {
            List<MnemonicItem> wrappers = (List<MnemonicItem>) response.second;
            List<MnemonicItem> mnemonicItemsTemp = new ArrayList<>();

            if (!CollectionUtils.isEmpty(wrappers)) {
                for (MnemonicItem wrapper : wrappers) {
                    // Type 13 items with no text and all type 9 items are dropped before layout. A
                    // type 13 item's mnemonic info is cast to String.
                    if (13 == wrapper.getType() && (wrapper.getMnemonicInfo() == null || TextUtils.isEmpty((String) wrapper.getMnemonicInfo()))) {
                        continue;
                    }
                    if ((9 == wrapper.getType())) {
                        continue;
                    }

                    mnemonicItemsTemp.add(wrapper);
                }
            }

            showMnemonics(mnemonicItemsTemp);
        }
    }

    /**
     * 刷新记忆卡片
     *
     * @param meanGoodInspirations
     */
    public final void showMnemonics(List<MnemonicItem> meanGoodInspirations) {
        // The adapter choice is made again on every call.
        useMnemonicAdapter2 = false;
        List<MnemonicItem> inspirationItems = new ArrayList<>();
        List<MnemonicItem> sentenceItem = new ArrayList<>();
        List<MnemonicItem> type2Pic = new ArrayList<>();
        List<MnemonicItem> type4Video = new ArrayList<>();
        MnemonicItem type10Item = null;
        MnemonicItem type15Item = null;
        MnemonicItem type14Item = null;
        MnemonicItem type16Item = null;
        MnemonicItem type17Item = null;

        // A type 11 item that carries only the word. It always goes last in the strip.
        final MnemonicItem info = MnemonicItem
                .createBuilder()
                .type(11)
                .basicWordInfo(currentWord)
                .build();

        // Template-1 inspirations share one cap: three of them, or two when any type 13 item
        // exists. Example: one type 13 item plus four template-1 inspirations gives a sentence
        // card of three items.
        int maxSentenceCount = 3;
        if (CollectionUtils.anyMatch(meanGoodInspirations, MeaningCardView2::isSentenceMnemonic)) {
            maxSentenceCount = 2;
        }

        // For types 10, 14, 15, 16 and 17 only the last item of each type is kept. For templates 2
        // and 4, only the first item is kept.
        for (MnemonicItem item : meanGoodInspirations) {
            if (13 == item.getType()) {
                sentenceItem.add(item);
            } else if (10 == item.getType()) {
                type10Item = item;
            } else if (15 == item.getType()) {
                type15Item = item;
            } else if (14 == item.getType()) {
                type14Item = item;
            } else if (11 == item.getType()) {
                if (item.getMnemonicInfo() != null && item.getMnemonicInfo() instanceof Inspiration) {
                    if (((Inspiration) item.getMnemonicInfo()).getTemplateType() == 1 && maxSentenceCount > 0) {
                        maxSentenceCount--;
                        sentenceItem.add(item);
                    } else if (((Inspiration) item.getMnemonicInfo()).getTemplateType() == 2 && CollectionUtils.isEmpty(type2Pic)) {
                        type2Pic.add(item);
                    } else if (((Inspiration) item.getMnemonicInfo()).getTemplateType() == 4 && CollectionUtils.isEmpty(type4Video)) {
                        type4Video.add(item);
                    }
                }
            } else if (16 == item.getType()) {
                type16Item = item;
            } else if (17 == item.getType()) {
                type17Item = item;
            }
        }

        // The collected sentences replace any type 16 item from the input with a new one built
        // from them.
        if (!CollectionUtils.isEmpty(sentenceItem)) {
            type16Item = MnemonicItem
                    .createBuilder()
                    .type(16)
                    .mnemonicInfo(sentenceItem)
                    .basicWordInfo(currentWord)
                    .build();
        }
        int allLineCount = 0;
        //例句的预计行数
        if (type16Item != null) {
            // Every entry in sentenceItem passes the type check, because only type 13 items and
            // template-1 inspirations were collected. Each entry is measured at 14 dp inside the
            // big card's inner width, which is the width minus the left and right padding.
            for (int i = 0; i < sentenceItem.size(); i++) {
                final MnemonicItem o = sentenceItem.get(i);
                if (o.getType() == 13 || (o.getType() == 11 && ((Inspiration) o.getMnemonicInfo()).getTemplateType() == 1)) {
                    CharSequence charSequence = MnemonicRecyclerAdapter.buildTagSpannable(o);
                    float width = ResourceUtils.getDimension2(R.dimen.meaning_card_mnemonic_card_big_width);
                    float paddingLeft = ResourceUtils.getDimension2(R.dimen.meaning_card_mnemonic_card_big_paddingLeft);
                    float paddingRight = ResourceUtils.getDimension2(R.dimen.meaning_card_mnemonic_card_big_paddingRight);
                    int startLineCount = TextMeasureUtils.measureLineCount(charSequence, ScreenUtils2.dp2px(14F), 1.1f, 0.0F, (int) (width - paddingLeft - paddingRight));
                    allLineCount += startLineCount;
                }
            }
            // A total of at most three lines selects the two-adapter layout. Example: sentences of
            // one and two lines sum to 3 and choose it; two sentences of two lines each sum to 4
            // and do not.
            if (allLineCount <= 3) {
                useMnemonicAdapter2 = true;
            }
        }
        //规定显示的顺序
        if (type14Item != null) {
            // The fixed order is 14, 17, 10, the first picture, 15, then the first video.
            inspirationItems.add(type14Item);
        }

        if (type17Item != null) {
            inspirationItems.add(type17Item);
        }

        if (type10Item != null) {
            inspirationItems.add(type10Item);
        }

        if (!CollectionUtils.isEmpty(type2Pic)) {
            inspirationItems.add(type2Pic.get(0));
        }

        if (type15Item != null) {
            inspirationItems.add(type15Item);
        }

        if (!CollectionUtils.isEmpty(type4Video)) {
            inspirationItems.add(type4Video.get(0));
        }

        // layoutMnemonicCards receives this list without the info card or the sentence card, and
        // it places both of them itself.
        if (useMnemonicAdapter2) {
            layoutMnemonicCards(inspirationItems, type14Item, type16Item, type2Pic, type4Video, type10Item, type15Item, info, type17Item);
            return;
        }

        if (info != null) {
            inspirationItems.add(info);
        }

        //例句大卡片的位置，-1表示没有
        int bigType = -1;

        // The sentence card goes to index 2 when a type 14 or 17 card is present and at least two
        // cards exist; otherwise it goes to index 0. Example: [14, 10, info] becomes [14, 10, 16,
        // info] with bigType 2, and [10, info] becomes [16, 10, info] with bigType 0.
        if (type16Item != null) {
            if (inspirationItems.size() >= 2) {
                if (type14Item != null || type17Item != null) {
                    bigType = 2;
                    inspirationItems.add(2, type16Item);
                } else {
                    bigType = 0;
                    inspirationItems.add(0, type16Item);
                }
            } else {
                bigType = 0;
                inspirationItems.add(0, type16Item);
            }
        }

        // Without a sentence card the strip is one big card tall; with one, it uses the total
        // height that fits two rows.
        LayoutParams layoutParams = (LayoutParams) mnemonicRecyclerView.getLayoutParams();
        if (bigType == -1) {//没有大图
            layoutParams.height = (int) ResourceUtils.getDimension2(R.dimen.meaning_card_mnemonic_card_big_height);
        } else {
            layoutParams.height = (int) ResourceUtils.getDimension2(R.dimen.meaning_card_mnemonic_card_total_height);
        }

        mnemonicAdapter.setOnItemClickListener(this::onMnemonicItemClick);

        mnemonicRecyclerView.setLayoutParams(layoutParams);
        mnemonicAdapter.setExpandedPosition(bigType);

        setupMnemonicLayoutManager(bigType);
        mnemonicAdapter.setList(inspirationItems);
        mnemonicRecyclerView.setAdapter(mnemonicAdapter);
    }

    public static Boolean isSentenceMnemonic(MnemonicItem item) throws Exception {
        return 13 == item.getType();
    }


    /**
     * With a sentence card, the strip is a horizontal grid with 10 spans per column. The card at
     * pos fills a whole column, and the other cards pair up as 6 + 4. Parity flips after pos so
     * that each pair still starts with the 6-span card. Example with pos 2: 0→6, 1→4, 2→10, 3→6,
     * 4→4.
     */
    public final void setupMnemonicLayoutManager(int pos) {
        if (pos == -1) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            mnemonicRecyclerView.setLayoutManager(linearLayoutManager);
        } else {
            GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 10, RecyclerView.HORIZONTAL, false);
            linearLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position < pos) {
                        if (position % 2 == 0) {
                            return 6;
                        } else {
                            return 4;
                        }
                    } else if (position > pos) {
                        if (position % 2 == 0) {
                            return 4;
                        } else {
                            return 6;
                        }
                    }
                    return 10;
                }
            });
            mnemonicRecyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * Positions outside the adapter's data are ignored.
     */
    private void onMnemonicItemClick(BaseQuickAdapter adapter, View view, int pos) {
        List<MnemonicItem> list = mnemonicAdapter.getData();
        if (pos >= 0 && pos <= list.size() - 1) {
            onMnemonicClick(list.get(pos));
        }
    }

    /**
     * 记忆卡片点击，按卡片类型跳转
     */
    public final void onMnemonicClick(MnemonicItem item) {
        // Type 14 opens the video language screen, but only once readFollowList is built. Types 15
        // and 17 open only when their info has the expected class. Type 11 without info opens the
        // add-inspiration screen. Type 11 with info and every other type switch to the Inspiration
        // tab and collapse the app bar.
        int type = item.getType();
        if (type == 14) {
            Object mnemonicInfo = item.getMnemonicInfo();
            if (mnemonicInfo instanceof WordLearnData) {
                if (CollectionUtils.isEmpty(readFollowList)) {
                    return;
                }
                WordLearnData exampleVideoInfo = (WordLearnData) mnemonicInfo;
                // The video info object is changed in place, taking the current word, type 2 and
                // the read-follow list before launch.
                exampleVideoInfo.setBaseWord(currentWord);
                exampleVideoInfo.setType(2);
                exampleVideoInfo.setReadFollowList(readFollowList);
                TrackingHelper.uploadEvent3("detail_yujing_click");
                ActivityLauncher.openVideoLanguageEnvironment(getContext(), exampleVideoInfo);
            }
        } else if (type == 15) {
            Object mnemonicInfo = item.getMnemonicInfo();
            if (mnemonicInfo instanceof TheatreVideoMnemonicInfo) {
                ActivityLauncher.openTheatreWordVideo(getContext(), (TheatreVideoMnemonicInfo) mnemonicInfo);
            }
        } else if (type == 11) {
            if (item.getMnemonicInfo() == null) {
                ActivityLauncher.openAddInspiration(getContext(), currentWord.getWord(), currentWord.getTagId(), "");
            } else {
                tabPager.setCurrentItem(findTabPosition(WordDetailTab.Inspiration.getTabType()));
                setAppBarExpanded(false);
            }
        } else if (type == 17) {
            Object mnemonicInfo = item.getMnemonicInfo();
            if (mnemonicInfo instanceof WordEntranceInfo) {
                ActivityLauncher.openWebViewTitle(getContext(), ((WordEntranceInfo) mnemonicInfo).getWordNebulaUrl(), false);
            }
        } else {
            tabPager.setCurrentItem(findTabPosition(WordDetailTab.Inspiration.getTabType()));
            setAppBarExpanded(false);
        }
    }

    /**
     * 重新加载词信息
     */
    public final void retryLoad() {
        // currentWord must be non-null. The card is reloaded the same way loadCardData does it,
        // then the collected state is checked again and the primary word info is reloaded.
        PlanWord wordInfo = currentWord;
        final BaseFragment fragment = wordCardViewModel.getFragment();
        wordCardViewModel.loadWordCard(fragment, wordInfo, meaningCardNetStatusView, isFromDic);

        //查询单词是否已经收藏
        if (collectViewModel == null) {
            collectViewModel = ViewModelProviders.of(((FragmentActivity) getContext())).get(CollectViewModel.class);
        }
        collectViewModel.checkWordCollected((FragmentActivity) getContext(), wordInfo.getWord());
        primaryWordCardViewModel.loadWordInfo(wordInfo.getWord(), WordUtils.getMeaningIds(wordInfo));
    }

    /**
     * *********************************************************************************************
     * ******************************************************transform**************************************
     * *********************************************************************************************
     */
    public final void bindTransform(WordDetail bean) {
        // The server's forms take precedence. Only when they are empty is the list built from the
        // Transform fields, in a fixed order from past form to third-person singular, with empty
        // fields skipped. A missing Transform or an empty result hides the layout.
        List<WordGroup> forms = bean.getForms();
        List<WordGroup> transFormDatas = new ArrayList<>();
        if (CollectionUtils.isEmpty(forms)) {
            Transform wordTransform = bean.getTransform();
            if (wordTransform != null) {
                if (!CollectionUtils.isEmpty(wordTransform.getPastForm())) {
                    transFormDatas.add(new WordGroup(ResourceUtils.getString2(R.string.pastform), wordTransform.getPastForm()));
                }
                if (!CollectionUtils.isEmpty(wordTransform.getPastParticiple())) {
                    transFormDatas.add(new WordGroup(ResourceUtils.getString2(R.string.pastParticiple), wordTransform.getPastParticiple()));
                }
                if (!CollectionUtils.isEmpty(wordTransform.getPresentParticiple())) {
                    transFormDatas.add(new WordGroup(ResourceUtils.getString2(R.string.presentParticiple), wordTransform.getPresentParticiple()));
                }
                if (!CollectionUtils.isEmpty(wordTransform.getPlural())) {
                    transFormDatas.add(new WordGroup(ResourceUtils.getString2(R.string.plural), wordTransform.getPlural()));
                }
                if (!CollectionUtils.isEmpty(wordTransform.getComparative())) {
                    transFormDatas.add(new WordGroup(ResourceUtils.getString2(R.string.comparative), wordTransform.getComparative()));
                }
                if (!CollectionUtils.isEmpty(wordTransform.getSuperlative())) {
                    transFormDatas.add(new WordGroup(ResourceUtils.getString2(R.string.superlative), wordTransform.getSuperlative()));
                }
                if (!CollectionUtils.isEmpty(wordTransform.getPresent_singular_3rd_person())) {
                    transFormDatas.add(new WordGroup(ResourceUtils.getString2(R.string.presentSingular3rdPerson), wordTransform.getPresent_singular_3rd_person()));
                }
            } else {
                transformLayout.setVisibility(GONE);
                return;
            }
        } else {
            transFormDatas.addAll(forms);
        }

        if (CollectionUtils.isEmpty(transFormDatas)) {
            transformLayout.setVisibility(GONE);
            return;
        } else {
            transformLayout.setVisibility(VISIBLE);
        }
        // Old form rows are removed first, so binding the same card again does not stack rows.
        transformLayout.removeAllViews();
        for (int i = 0; i < transFormDatas.size(); i++) {
            View transformView = createTransformView(transFormDatas.get(i));
            transformLayout.addView(transformView);
        }
    }

    public final void updateLivePronounce(WordDetail wordDetail) {
        if (wordDetail != null && wordDetail.getWordExampleVideoResource() != null && !TextUtils.isEmpty(wordDetail.getWordExampleVideoResource().getEntryTestUrl())) {
            livePronounceGroup.setVisibility(GONE);
            return;
        }
        livePronounceGroup.setVisibility(GONE);
    }

    /**
     * Each row gets highlight spans with an empty highlight set, plus textListener, so touching a
     * form can start a lookup through onTextTooltip.
     */
    public final View createTransformView(WordGroup bean) {
        TransformViewHolder transformViewHolder = createTransformHolder(getContext());
        transformViewHolder.nameView.setText(bean.name);
        transformViewHolder.valueView.setText(joinTransformValues(bean.words));
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(transformViewHolder.valueView.getText().toString());
        TextSpanUtils.setHighlightTextDefault(transformViewHolder.valueView, spannableBuilder, Collections.emptySet());
        transformViewHolder.valueView.setOnTouchListener(textListener);
        return transformViewHolder.itemView;
    }

    /**
     * Joins the entries in list order. A null or empty list gives an empty string.
     */
    public final String joinTransformValues(List<String> data) {
        if (CollectionUtils.isEmpty(data)) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer("");
        for (int i = 0; i < data.size(); i++) {
            if (i > 0) {
                stringBuffer.append(new StringBuilder("").append(data.get(i)).toString());
            } else {
                stringBuffer.append(data.get(i));
            }
        }
        return stringBuffer.toString();
    }


    /**
     * Rows are inflated without a parent, so the flow layout's addView supplies their default
     * layout params.
     */
    public static TransformViewHolder createTransformHolder(@NonNull Context parent) {
        Objects.requireNonNull(parent);
        View itemView = View.inflate(parent, R.layout.list_item_transform_child, null);
        TransformViewHolder viewHolder = new TransformViewHolder();
        viewHolder.itemView = itemView;
        viewHolder.nameView = (TextView) itemView.findViewById(R.id.tv_name);
        viewHolder.valueView = (TextView) itemView.findViewById(R.id.tv_value);
        return viewHolder;
    }

    public static class TransformViewHolder {
        public View itemView;
        public TextView nameView;
        public TextView valueView;
    }

    /**
     * 生成跟读列表
     */
    public final void buildReadFollowList() {
        // Groups come from the Collins data first, and only when the user has the Collins right.
        // The word resource's meaning examples follow.
        List<WordMeanGroup> wordMeanGroups = new ArrayList<>();
        if (UserRightProvider.getInstance().hasCollins()) {
            Pair cacheForPair = wordCardViewModel.collinsLiveData.getValue();
            // The Collins data is the second element of collinsLiveData's pair, read as
            // WordExtraInfo.
            if (cacheForPair != null && cacheForPair.second != null && ((WordExtraInfo) cacheForPair.second).getMeanExampleList() != null) {
                wordMeanGroups.addAll(((WordExtraInfo) cacheForPair.second).getMeanExampleList());
            }
        }
        WordDetail cacheForPrimary = wordCardViewModel.wordResourceLiveData.getValue();
        if (cacheForPrimary != null && cacheForPrimary.getMeanExamples() != null) {
            wordMeanGroups.addAll(cacheForPrimary.getMeanExamples());
        }
        readFollowList.clear();

        // The word itself is always the first entry, as type 0 with its meaning option text.
        ReadWord wordItem = createReadItem(0, currentWord.getWord(), WordUtils.getMeaningOptionText(currentWord));
        readFollowList.add(wordItem);

        // When the video resource has a scene tip URL, its labelled English example follows as a
        // type 4 entry.
        if (!TextUtils.isEmpty(cacheForPrimary.getWordExampleVideoResource().getSceneTipUrl())) {
            ReadWord scene1 = createReadItem(4, cacheForPrimary.getWordExampleVideoResource().getExampleEnLabeled(), cacheForPrimary.getWordExampleVideoResource().getExampleCn());
            readFollowList.add(scene1);
        }

        List<WordMeanGroup> supMeanGroups = new ArrayList<>();
        if (!CollectionUtils.isEmpty(wordMeanGroups)) {
            for (int i = 0; i < wordMeanGroups.size(); i++) {
                WordMeanGroup group = wordMeanGroups.get(i);
                // Groups with the same English meaning are merged. The first group is stored as a
                // clone, and the examples of later groups are appended to that clone. Example: two
                // groups that both mean "to run" yield one group holding both sets of examples.
                WordMeanGroup groupFromCache = CollectionUtils.findFirst(supMeanGroups, data -> isSameMeaning(group, data));
                if (groupFromCache != null) {
                    groupFromCache.getExamples().addAll(group.getExamples());
                } else {
                    supMeanGroups.add(group.clone());
                }
            }
        }
        if (!CollectionUtils.isEmpty(supMeanGroups)) {
            for (int i = 0; i < supMeanGroups.size(); i++) {
                WordMeanGroup group = supMeanGroups.get(i);
                if (group == null) {
                    continue;
                }
                WordMeanItem wordMean = group.getWordMean();
                // Each merged group adds its English meaning as a type 2 entry, then one entry per
                // example. Example types 1, 2 and 3 map to entries of type 5, 7 and 11; any other
                // type maps to 4.
                if (wordMean != null && !TextUtils.isEmpty(wordMean.getMeaningEn())) {
                    ReadWord wordMeaningItem = createReadItem(2, wordMean.getMeaningEn(), null);
                    readFollowList.add(wordMeaningItem);
                }
                List<ExampleSentence2> examples = group.getExamples();
                if (!CollectionUtils.isEmpty(examples)) {
                    for (ExampleSentence2 exampleSentence : examples) {
                        if (exampleSentence.getType() == 1) {
                            ReadWord imageItem = createReadItem(5, exampleSentence.getExampleEn(), exampleSentence.getExampleCn());
                            readFollowList.add(imageItem);
                        } else if (exampleSentence.getType() == 2) {
                            ReadWord imageItem = createReadItem(7, exampleSentence.getExampleEn(), exampleSentence.getExampleCn());
                            readFollowList.add(imageItem);
                        } else if (exampleSentence.getType() == 3) {
                            ReadWord imageItem = createReadItem(11, exampleSentence.getExampleEn(), exampleSentence.getExampleCn());
                            readFollowList.add(imageItem);
                        } else {
                            ReadWord exampleItem = createReadItem(4, exampleSentence.getExampleEn(), exampleSentence.getExampleCn());
                            readFollowList.add(exampleItem);
                        }
                    }
                }
            }
        }
        // The section is shown even when the list holds only the word entry.
        readFollowGroup.setVisibility(VISIBLE);
    }

    /**
     * Merge predicate for buildReadFollowList; dest is a group that is already stored.
     */
    public static Boolean isSameMeaning(WordMeanGroup src, WordMeanGroup dest) throws Exception {
        return dest.getWordMean() != null && src != null && TextUtils.equals(dest.getWordMean().getMeaningEn(), src.getWordMean().getMeaningEn());
    }

    /**
     * Every entry carries currentWord's word, so currentWord must be set.
     */
    public final ReadWord createReadItem(int type, String read, String meaning) {
        ReadWord readWord = new ReadWord();
        readWord.type = type;
        readWord.word = currentWord.getWord();
        readWord.readContent = read;
        readWord.meaning_cn = meaning;
        return readWord;
    }

    /**
     * 加载单词标题
     *
     * @param wordDetail
     */
    public final void loadWordTitle(WordDetail wordDetail) {
        // The label lookup runs off the main thread through computeToMain and is bound to the
        // activity's lifecycle. Errors go to onTitleError.
        Observable.just(wordDetail)
                .map(data -> buildTitlePair(data))
                .compose(RxSchedulers.computeToMain())
                .as(AutoDisposeUtils.bindLifecycle((BaseActivity) getContext()))
                .subscribe(this::publishTitle, MeaningCardView2::onTitleError);
    }

    /**
     * Label priority: a dictionary entry uses the cobulid_desc string. Otherwise a word with
     * belong type 1 uses the word book found by its origin id, and any other word uses the
     * collected book found by its belong id, but only while learning. A lookup that finds nothing
     * keeps sourceLabel.
     */
    private Pair buildTitlePair(WordDetail data) throws Exception {
        String newSourceLabel = sourceLabel;
        if (isFromDic) {
            newSourceLabel = ResourceUtils.getString2(R.string.cobulid_desc);
        } else {
            String originId = currentWord.getOrigin_id();
            boolean fromWordSuggest = currentWord.getBelong_type() == 1;
            if (fromWordSuggest) {
                WordBookOverview wordBookOverview = WordBookRepository2.getWordBookById(originId);
                if (wordBookOverview != null) {
                    newSourceLabel = getResources().getString(R.string.txt_book_name_pre) + wordBookOverview.getBookName() + "";
                }
            } else {
                if (inLearning) {
                    CollectBook collectBook = CollectManager.findByBookId(currentWord.getBelong_id());
                    if (collectBook != null) {
                        newSourceLabel = getResources().getString(R.string.txt_book_name_pre) + collectBook.word_list_name + "";
                    }
                }
            }
        }
        return new Pair<>(data, newSourceLabel);
    }

    private void publishTitle(Pair pair) throws Exception {
        // Slashes are removed from the joined labels. The source label and the cleaned labels are
        // then posted together as a SourceTag on tabLiveData.
        String newPartOfSpeech = WordUtils.joinResourceLabels((WordDetail) pair.first);
        if (!TextUtils.isEmpty(newPartOfSpeech)) {
            newPartOfSpeech = newPartOfSpeech.replace("/", "");
        }
        wordCardViewModel.tabLiveData.postValue(new SourceTag((String) pair.second, newPartOfSpeech));
    }

    /**
     * tab中文标签
     *
     * @param titleView  文字显示
     * @param isSelected 是否是选中状态
     */
    public final void updateTabTitleStyle(TextView titleView, boolean isSelected) {
        // A selected tab gets the main title colour in bold; any other tab gets the unselected
        // colour in the default typeface.
        int color = R.color.color_tab_unselect;
        if (isSelected) {
            color = R.color.color_text_title_main;
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            titleView.setTypeface(Typeface.DEFAULT);
        }
        titleView.setTextColor(getResources().getColor(color));
    }

    /**
     * Only tablets are changed: the status view and the app bar get equal side margins, and the
     * pager gets equal side padding, all taken from ScreenUtil's vertical offset. Both views must
     * use CoordinatorLayout params. The method runs again on every configuration change.
     */
    public final void applyScreenPadding() {
        if (ScreenUtil.isPadDevice()) {//平板做处理
            int offset = ScreenUtil.getVerticalOffset();
            CoordinatorLayout.LayoutParams layoutParams1 = (CoordinatorLayout.LayoutParams) meaningCardNetStatusView.getLayoutParams();
            layoutParams1.leftMargin = offset;
            layoutParams1.rightMargin = offset;
            meaningCardNetStatusView.setLayoutParams(layoutParams1);

            tabPager.setPadding(offset, 0, offset, 0);


            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            layoutParams.leftMargin = offset;
            layoutParams.rightMargin = offset;
            appBarLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyScreenPadding();
    }

    /**
     * Animates from 0 to yOffset over 600 ms with a decelerating interpolator, starting at 0
     * whatever the current offset is. A target of zero only cancels a running animation. The
     * update listener is attached once, to the behavior passed on the first call.
     */
    public final void animateAppBarOffset(final AppBarLayout.Behavior appBarLayoutBehavior, int yOffset) {
        if (yOffset == 0) {
            if (offsetAnimator != null && offsetAnimator.isRunning()) {
                offsetAnimator.cancel();
            }
            return;
        }

        if (offsetAnimator == null) {
            offsetAnimator = new ValueAnimator();
            offsetAnimator.setInterpolator(AnimUtils.DECELERATE_INTERPOLATOR);
            offsetAnimator.addUpdateListener(valueAnimator -> appBarLayoutBehavior.setTopAndBottomOffset((Integer) valueAnimator.getAnimatedValue()));
        } else {
            offsetAnimator.cancel();
        }
        offsetAnimator.setDuration(600);

        offsetAnimator.setIntValues(0, yOffset);
        offsetAnimator.start();
    }

    public void setIsFromDic(boolean isFromDic) {
        this.isFromDic = isFromDic;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check is needed because initViews already registered the card during construction.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The animator is cancelled before the view detaches, so it stops driving the app bar.
        // Unregistering here means the card gets no RxBus events while it is detached.
        if (offsetAnimator != null && offsetAnimator.isRunning()) {
            offsetAnimator.cancel();
        }
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRightChange(UserRightInfo userRightInfo) {
        // The tab showing now is remembered, so observeMeaningCardTab can return to it after the
        // tabs are rebuilt for the new rights. This reads tabList at the pager's current index, so
        // tabs must exist.
        lastTabType = getCurrentItemType();
        final WordTabSwitches wordTabSwitches = getCurrentShowSmartRootTabAndShowDerivativeTab();

        if (CollectionUtils.isEmpty(tabList) || hasTabChanged(wordTabSwitches.showSmartRoot, wordTabSwitches.showDeriveWord, wordTabSwitches.showCollins, wordTabSwitches.showRealQuestion)) {
            setupTabs(wordTabSwitches.showSmartRoot, wordTabSwitches.showDeriveWord, wordTabSwitches.showCollins, wordTabSwitches.showRealQuestion);
        }
        getTabTagList();
        MeaningCardManager.getInstance().loadCards(wordTabSwitches.showSmartRoot, wordTabSwitches.showDeriveWord);
    }

    /**
     * The stored JSON order is used when it parses to a non-empty list. A parse failure or an
     * empty result falls back to the default order of eight tabs. Tabs are then filtered by their
     * switches, and SmartRoot and Derivative also by the user's rights, before the adapter, the
     * tab mode and the mediator are refreshed.
     */
    public final void setupTabs(boolean showSmartRoot, boolean showDerivative, boolean showCollins, boolean showRealQuestion) {
        tabList.clear();
        List<WordDetailTab> tabArrayList = null;
        final String meaningCardMenuOrder = UserSettings.getInstance().getMeaningCardMenuOrder();
        if (!TextUtils.isEmpty(meaningCardMenuOrder)) {
            try {
                tabArrayList = (List<WordDetailTab>) GsonUtils.fromJsonType(meaningCardMenuOrder, new TypeToken<ArrayList<WordDetailTab>>() {
                }.getType());
            } catch (Exception ignored) {
            }
        }
        if (CollectionUtils.isEmpty(tabArrayList)) {
            tabArrayList = new ArrayList<>();
            tabArrayList.add(WordDetailTab.Example);
            tabArrayList.add(WordDetailTab.SmartRoot);
            tabArrayList.add(WordDetailTab.Derivative);
            tabArrayList.add(WordDetailTab.RealQuestion);
            tabArrayList.add(WordDetailTab.Collins);
            tabArrayList.add(WordDetailTab.Association);
            tabArrayList.add(WordDetailTab.Inspiration);
            tabArrayList.add(WordDetailTab.WordOrder);
        }

        // Tabs the user has rights to but that are missing from the order are inserted at index 1.
        // Example: with both rights and a stored order of [Example, Collins], the list becomes
        // [Example, SmartRoot, Derivative, Collins].
        if (UserRightProvider.getInstance().hasSmartRoot() && !CollectionUtils.anyMatch(tabArrayList, MeaningCardView2::isSmartRootType) && UserRightProvider.getInstance().hasDeriveWord() && !CollectionUtils.anyMatch(tabArrayList, MeaningCardView2::isDerivativeType)) {
            tabArrayList.add(1, WordDetailTab.Derivative);
            tabArrayList.add(1, WordDetailTab.SmartRoot);
        } else if (UserRightProvider.getInstance().hasSmartRoot() && !CollectionUtils.anyMatch(tabArrayList, MeaningCardView2::isSmartRootTab)) {
            tabArrayList.add(1, WordDetailTab.SmartRoot);
        } else if (UserRightProvider.getInstance().hasDeriveWord() && !CollectionUtils.anyMatch(tabArrayList, MeaningCardView2::isDerivativeTab)) {
            tabArrayList.add(1, WordDetailTab.Derivative);
        }
        for (WordDetailTab type : tabArrayList) {
            int tabType = type.getTabType();
            if (tabType == WordDetailTab.Collins.getTabType() && !showCollins) {
                continue;
            }
            if (tabType == WordDetailTab.SmartRoot.getTabType() && (!showSmartRoot || !UserRightProvider.getInstance().hasSmartRoot())) {
                continue;
            }
            if (tabType == WordDetailTab.Derivative.getTabType() && (!showDerivative || !UserRightProvider.getInstance().hasDeriveWord())) {
                continue;
            }
            if (tabType == WordDetailTab.RealQuestion.getTabType() && !showRealQuestion) {
                continue;
            }
            TabItem tabItem = new TabItem(type);
            tabItem.setInLearning(inLearning);
            tabList.add(tabItem);
        }
        // The view model receives the same list instance that the pager adapter reads.
        wordCardViewModel.setTabInfoList(tabList);
        pagerAdapter.notifyDataSetChanged();
        // Tablets get TabLayout's scrollable mode (0). Phones with more than MAX_FIXED_TAB_COUNT
        // tabs get auto mode (2). All other phones get fixed mode (1) with fill gravity (0).
        if (ScreenUtil.isPadDevice()) {
            smartTabLayout.setTabMode(0);
        } else if (tabList.size() > MAX_FIXED_TAB_COUNT) {
            smartTabLayout.setTabMode(2);
        } else {
            smartTabLayout.setTabMode(1);
            smartTabLayout.setTabGravity(0);
        }
        // The old mediator is detached before the new one is attached, so only one mediator drives
        // the TabLayout. The new mediator binds tabs with bindTabItem, which sets the titles but
        // not the selected style.
        if (tabLinker != null) {
            tabLinker.detach();
        }
        tabLinker = new TabLayoutMediator(smartTabLayout, tabPager, true, this::bindTabItem);
        tabLinker.attach();
    }

    private void bindTabItem(TabLayout.Tab tab, int position) {
        tab.setCustomView(R.layout.layout_tab_item_meaning_card);
        TextView titleView = tab.getCustomView().findViewById(R.id.title);
        titleView.setText(tabList.get(position).getTabName());
    }

    /**
     * These four predicates compare by reference with the constant. isSmartRootType and
     * isSmartRootTab give the same result, and so do the two Derivative predicates.
     */
    public static Boolean isSmartRootType(WordDetailTab wordDetailTab) throws Exception {
        return wordDetailTab == (WordDetailTab.SmartRoot);
    }

    public static Boolean isDerivativeType(WordDetailTab wordDetailTab) throws Exception {
        return wordDetailTab == (WordDetailTab.Derivative);
    }

    public static Boolean isSmartRootTab(WordDetailTab wordDetailTab) throws Exception {
        return wordDetailTab == (WordDetailTab.SmartRoot);
    }

    public static Boolean isDerivativeTab(WordDetailTab wordDetailTab) throws Exception {
        return wordDetailTab == (WordDetailTab.Derivative);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLearnToPreWordEvent(EmptyBean emptyBean) {
        // The tab observer ignores the null value, which clears the previous event. The card is
        // then reset and reloaded for the same currentWord.
        wordCardViewModel.wordStatusLiveData.setValue(null);
        resetViews();
        loadCardData();
    }

    /**
     * Builds rows for MnemonicRecyclerAdapter2 in one of three layouts. With no type 14 or 17
     * card, it makes either a single row of one A item (the sentence card) followed by B items,
     * or, when more than four cards exist, groups of triples and then pairs. With a 14 or 17 card
     * and fewer than three cards, it makes a single row. Otherwise the first two cards form a
     * pair, followed by a triple led by the sentence card, then more pairs.
     */
    public final void layoutMnemonicCards(List<MnemonicItem> inspirationItems, MnemonicItem type_14, MnemonicItem type_16, List<MnemonicItem> type2Pic, List<MnemonicItem> type4Video, MnemonicItem type_10, MnemonicItem type_15, MnemonicItem info, MnemonicItem type_17) {
        List<MnemonicEntry> list = new ArrayList<>();
        mnemonicAdapter2 = new MnemonicRecyclerAdapter2(list);
        boolean singleRow = true;
        if (type_14 == null && type_17 == null) {
            List<MnemonicItem> list1 = new ArrayList<>();
            if (type_16 != null) {
                list1.add(type_16);
            }
            if (!CollectionUtils.isEmpty(type2Pic)) {
                list1.add(type2Pic.get(0));
            }
            if (type_10 != null) {
                list1.add(type_10);
            }

            if (type_15 != null) {
                list1.add(type_15);
            }

            if (!CollectionUtils.isEmpty(type4Video)) {
                list1.add(type4Video.get(0));
            }
            if (info != null) {
                list1.add(info);
            }
            // The single row puts type 10 before the picture, while list1 puts the picture first.
            if (list1.size() <= 4 || type_16 == null) {
                list.add(new MnemonicFirstItemA(type_16));
                if (type_10 != null) {
                    list.add(new MnemonicFirstItemB(type_10));
                }
                if (!CollectionUtils.isEmpty(type2Pic)) {
                    list.add(new MnemonicFirstItemB(type2Pic.get(0)));
                }
                if (type_15 != null) {
                    list.add(new MnemonicFirstItemB(type_15));
                }
                if (!CollectionUtils.isEmpty(type4Video)) {
                    list.add(new MnemonicFirstItemB(type4Video.get(0)));
                }
                if (info != null) {
                    list.add(new MnemonicFirstItemB(info));
                }
            } else {
                int count = list1.size();
                boolean hasTriple = false;
                boolean hasPair = false;
                MnemonicTripleItem2 tripleItem2 = null;
                MnemonicPair mnemonicPair = null;
                int start = 0;
                // Grouping is greedy: a triple starts while three or more cards remain, and a pair
                // starts while two remain. Example: five cards give a triple of cards 0 to 2 and
                // then a pair of 3 and 4; six cards give two triples.
                for (int i = 0; i < count; i++) {
                    if ((count - i) / 3 > 0 && !hasTriple && !hasPair) {
                        tripleItem2 = new MnemonicTripleItem2();
                        hasTriple = true;
                        start = i;
                    } else if ((count - i) / 2 > 0 && !hasTriple && !hasPair) {
                        mnemonicPair = new MnemonicPair();
                        hasPair = true;
                        start = i;
                    }

                    if (hasTriple) {
                        if (i - start == 0) {
                            tripleItem2.first = list1.get(i);
                        } else if (i - start == 1) {
                            tripleItem2.second = list1.get(i);
                        } else if (i - start == 2) {
                            tripleItem2.third = list1.get(i);
                            list.add(tripleItem2);
                            hasTriple = false;
                        }
                    }

                    if (hasPair) {
                        if (i - start == 0) {
                            mnemonicPair.first = list1.get(i);
                        } else if (i - start == 1) {
                            mnemonicPair.second = list1.get(i);
                            list.add(mnemonicPair);
                            hasPair = false;
                        }
                    }
                }
                singleRow = false;
            }
        } else if (inspirationItems.size() < 3) {
            // Type 14 and 17 cards lead as B items and are taken out of inspirationItems, so they
            // are not added a second time after the A sentence card.
            if (type_14 != null) {
                list.add(new MnemonicFirstItemB(type_14));
                inspirationItems.remove(type_14);
            }
            if (type_17 != null) {
                list.add(new MnemonicFirstItemB(type_17));
                inspirationItems.remove(type_17);
            }
            list.add(new MnemonicFirstItemA(type_16));
            for (int i = 0; i < inspirationItems.size(); i++) {
                list.add(new MnemonicFirstItemB(inspirationItems.get(i)));
            }
            if (info != null) {
                list.add(new MnemonicFirstItemB(info));
            }
        } else {
            // Example with five cards: pair(0, 1), triple(16, 2, 3), pair(4, info). With four:
            // pair(0, 1), triple(16, 2, 3), pair(info). With three: pair(0, 1), triple(16, 2,
            // info).
            MnemonicPair mnemonicPair = new MnemonicPair();
            mnemonicPair.first = inspirationItems.get(0);
            mnemonicPair.second = inspirationItems.get(1);
            list.add(mnemonicPair);

            MnemonicTripleItem2 tripleItem2 = new MnemonicTripleItem2();
            tripleItem2.first = type_16;
            tripleItem2.second = inspirationItems.get(2);
            if (inspirationItems.size() > 3) {
                tripleItem2.third = inspirationItems.get(3);
                list.add(tripleItem2);
                if (inspirationItems.size() > 4) {
                    boolean hasInfo = false;
                    // From index 4 the cards pair up. An odd last card is paired with info;
                    // otherwise info gets a pair of its own.
                    for (int i = 4; i < inspirationItems.size(); ) {
                        MnemonicPair pair = new MnemonicPair();
                        pair.first = inspirationItems.get(i);
                        if ((i + 1) < inspirationItems.size()) {
                            pair.second = inspirationItems.get(i + 1);
                        } else {
                            pair.second = info;
                            hasInfo = true;
                        }
                        i = i + 2;
                        list.add(pair);
                    }
                    if (!hasInfo) {
                        MnemonicPair o = new MnemonicPair();
                        o.first = info;
                        list.add(o);
                    }
                } else {
                    MnemonicPair o = new MnemonicPair();
                    o.first = info;
                    list.add(o);
                }
            } else {
                tripleItem2.third = info;
                list.add(tripleItem2);
            }
            singleRow = false;
        }

        // The grouped layouts use the two-row height, and the single-row layout uses the big-card
        // height.
        LayoutParams layoutParams = (LayoutParams) mnemonicRecyclerView.getLayoutParams();
        if (singleRow) {
            layoutParams.height = (int) ResourceUtils.getDimension2(R.dimen.meaning_card_mnemonic_card_big_height);
        } else {
            layoutParams.height = (int) ResourceUtils.getDimension2(R.dimen.meaning_card_mnemonic_card_total_height);
        }
        // Clicks go to onMnemonicClick, the same as with the other adapter.
        mnemonicAdapter2.setItemClickListener((view, item1) -> onMnemonicClick(item1));
        mnemonicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        mnemonicRecyclerView.setAdapter(mnemonicAdapter2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInspirationChange(InspirationChangeEvent event) {
        // Events for another word are ignored.
        if (!WordUtils.isSameWordChinese(event.getWord(), currentWord)) {
            return;
        }
        List data;
        // Existing type 11 items, the info card among them, are removed in place from the active
        // adapter's data. The inspirations from the event are then appended, and showMnemonics
        // rebuilds the strip with a new info card.
        if (useMnemonicAdapter2) {
            data = mnemonicAdapter2.getData();
        } else {
            data = mnemonicAdapter.getData();
        }
        if (data == null) {
            return;
        }
        Iterator iterator = data.iterator();
        while (iterator.hasNext()) {
            if (((MnemonicItem) iterator.next()).getType() == 11) {
                iterator.remove();
            }
        }

        ArrayList list = new ArrayList<>(data);
        // The event carries the reloaded inspirations; the strip shows the passed ones as type 11
        // items, as WordCardViewModel.getInspirationItems builds them.
        for (Inspiration inspiration : event.getItems()) {
            if (inspiration.getAuditStatus() == 1) {
                list.add(MnemonicItem.createBuilder().type(11).basicWordInfo(currentWord).mnemonicInfo(inspiration).build());
            }
        }

        showMnemonics(list);

    }

    public interface PositionCallback {
        void onPosition(int position);
    }
}
