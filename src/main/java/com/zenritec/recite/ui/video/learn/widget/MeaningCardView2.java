/*
 * Shows one word's meaning card: phonetic, a Chinese explanation, inflected forms, a horizontal
 * strip of mnemonic cards, and a ViewPager2 of tab pages linked to a TabLayout. setWord resets the
 * view and asks the activity-scoped WordCardViewModel to load the word. The view model's LiveData
 * streams then drive the binding through observers that initData registers once the view model
 * reports ready. Each observer drops results whose word is not the current learnWord. The tab list
 * is shared in place with the pager adapter and the view model, and RxBus events rebuild the
 * mnemonic strip, reload the card or refresh the tabs.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.animation.ValueAnimator;
import android.content.Context;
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
import androidx.annotation.Nullable;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.common.ActivityModel;
import com.zenritec.recite.db.bean.Transform;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;
import com.zenritec.recite.db.learn.collect.Collect;
import com.zenritec.recite.db.learn.collect.CollectDaoProxy;
import com.zenritec.recite.db.learn.word.BaseWord;
import app.question.PlanWord;
import app.event.InspirationChangeEvent;
import app.recite.event.ActionType;
import event.LearnToPreWordEvent;
import app.api.ApiHolder;
import app.navigation.ActivityLauncher;
import app.recite.model.WordExtraInfo;
import app.recite.model.ExampleSentence2;
import app.recite.model.Inspiration;
import app.recite.model.WordMeanGroup;
import model.UserRightChangedEvent;
import app.recite.model.WordDetail;
import app.recite.model.WordMeanItem;
import com.zenritec.recite.net.bean.zs.ZsLogPageEnum;
import com.zenritec.recite.net.bean.zs.ZsLogsActionEnum;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learn.bean.MnemonicItem;
import com.zenritec.recite.ui.learn.bean.ReadWord;
import com.zenritec.recite.ui.learn.manager.EquityAdManager;
import com.zenritec.recite.ui.learnnew.viewmodel.CollectViewModel;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import app.reading.TextMeasureUtils;
import com.zenritec.recite.ui.video.learn.adapter.MeaningCardTabPagerAdapter;
import com.zenritec.recite.ui.video.learn.adapter.MnemonicRecyclerAdapter;
import com.zenritec.recite.ui.video.learn.adapter.MnemonicRecyclerAdapter2;
import app.model2.WordLearnData;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardCache;
import app.model2.TabItem;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardTabType;
import app.model2.MnemonicEntry;
import app.model2.MnemonicPair;
import app.model2.MnemonicTripleItem2;
import app.model2.WordEntranceInfo;
import app.model2.MnemonicFirstItemB;
import app.model2.WordTabSwitches;
import app.model2.MnemonicFirstItemA;
import app.model2.WordGroup;
import com.zenritec.recite.ui.video.learn.bean.VideoDetail;
import com.zenritec.recite.ui.video.learn.bean.WordCardData;
import app.model2.SourceTag;
import app.learn2.WordSearchHelper;
import com.zenritec.recite.ui.video.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.AnimUtils;
import com.zenritec.recite.utils.UserSettings;
import app.model2.WordDetailTab;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.text.TextViewUtils;
import app.text2.TextSpanUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.widget.DividerDecoration;
import com.zenritec.recite.widget.MeaningCardNetStatusView;
import com.zenritec.recite.widget.PhoneticView;
import com.zenritec.recite.widget.dialog.business.MeaningCardMenuOrderDlg;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import androidx.viewpager2.widget.ViewPager2;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import throttle.ClickThrottle;

/**
 * The constructor path casts getContext() to BaseActivity and FragmentActivity, so this view can
 * only be inflated inside such an activity.
 */
public class MeaningCardView2 extends ConstraintLayout {
    /**
     * Page tag handed to the focus TTS player; every pager page change calls stopIfPageMatches
     * with it, so audio started under this tag stops when the user switches tabs.
     */
    public static final String TAG_BOTTOM = "meaningCardBottom";
    /**
     * Sentinel for pendingTabIndex meaning no tab type is waiting to be restored.
     */
    public static final int NO_POSITION = -1;
    /**
     * With more than this many tabs refreshTabs puts the TabLayout in mode 2 (MODE_AUTO); with
     * four or fewer it uses mode 1 (MODE_FIXED) and gravity 0 (GRAVITY_FILL), e.g. 5 tabs gives
     * auto and 4 tabs gives fixed.
     */
    public static final int MAX_FIXED_TABS = 4;
    @BindView(R.id.img_tab_order_menu)
    ImageView imgTabOrderMenu;
    @BindView(R.id.phonetic_view)
    PhoneticView mPhoneticView;
    @BindView(R.id.transform_layout)
    WordTransformFLowLayout transformLayout;
    @BindView(R.id.tv_explain)
    TextView mTvExplain;
    @BindView(R.id.live_pronounce_group)
    Group livePronounceGroup;
    @BindView(R.id.read_follow_group)
    Group readFollowGroup;
    @BindView(R.id.tab_pager)
    ViewPager2 tabPager;
    @BindView(R.id.vp_mnemonic)
    RecyclerView mnemonicRecyclerView;
    @BindView(R.id.tab_layout)
    TabLayout smartTabLayout;
    @BindView(R.id.net_status)
    MeaningCardNetStatusView meaningCardNetStatusView;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    /**
     * Picks the log page code for word lookups, is passed to the phonetic view and WordCardData,
     * and gates the collect-list lookup in bindBookTitle.
     */
    private volatile boolean isLearnMode = true;
    /**
     * Created once in setWord from the view model's fragment; the text lookup listener returns
     * early until it exists.
     */
    private WordSearchHelper learnManager;
    /**
     * The word now shown; every LiveData observer and the inspiration event compare incoming data
     * against it to drop results for other words.
     */
    private PlanWord learnWord;
    private volatile boolean isCobuild;
    /**
     * Built in initListeners and set as the touch listener on each inflection value view that
     * createTransformView builds.
     */
    private WMTextListener textListener;
    private CollectViewModel collectViewModel;
    /**
     * Rebuilt by buildReadFollowList and cleared by resetViews; this same instance is passed to
     * the video and evaluation screens. The read-follow and live-pronounce buttons and mnemonic
     * type 14 do nothing while it is empty.
     */
    private ArrayList<ReadWord> readFollowList = new ArrayList<>();
    /**
     * The same instance is given to the pager adapter in initTabs and to the view model in
     * refreshTabs. refreshTabs therefore clears and refills it rather than replacing it, then
     * notifies the adapter.
     */
    private List<TabItem> tabItems = new ArrayList<>();
    private WordCardViewModel wordCardViewModel;
    /**
     * Together with pendingRefresh this forms a handshake: the read-follow list is built only
     * after both the word detail and the Collins data for the current word have arrived, in
     * whichever order they come.
     */
    private boolean wordDataReady;
    private boolean pendingRefresh;
    /**
     * Created once in initView and used by the small mnemonic layout; when useBigLayout is false,
     * onInspirationChange edits its data list.
     */
    private MnemonicRecyclerAdapter mnemonicAdapter;
    /**
     * Replaced on every refreshTabs; the old one is detached first so the TabLayout regenerates
     * its tabs for the new count.
     */
    private TabLayoutMediator tabMediator;
    // 待恢复选中的Tab类型，NO_POSITION表示无
    public int pendingTabIndex = NO_POSITION;
    /**
     * Built once per instance from the app context: the book-name prefix string, then the
     * search_word string, then a closing "》". bindBookTitle uses it when no book or list name is
     * found.
     */
    private final String defaultTitle = LearnApp.getContext().getResources().getString(R.string.txt_book_name_pre) + LearnApp.getContext().getResources().getString(R.string.search_word) + "》";
    /**
     * A new instance is made on each layoutMnemonicGroups call and replaces whatever adapter the
     * strip had.
     */
    private MnemonicRecyclerAdapter2 mnemonicAdapter2;

    public MeaningCardView2(@NonNull Context context) {
        this(context, null);
    }

    public MeaningCardView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run before initData, because the deferred callbacks registered by initData
     * touch the views that initView inflates and binds.
     */
    public MeaningCardView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets children draw into this layout's padding area instead of being clipped at it.
        setClipToPadding(false);
        initView();
        initData();
    }

    /**
     * Runs inside runWhenReady, because it needs the view model's fragment for the child fragment
     * manager and lifecycle. An offscreen limit of 10 keeps up to ten pages on each side of the
     * current one alive, so switching tabs does not recreate them.
     */
    private void initTabs() {
        tabPager.setOffscreenPageLimit(10);
        tabAdapter = new MeaningCardTabPagerAdapter(wordCardViewModel.getFragment().getChildFragmentManager(),
                wordCardViewModel.getFragment().getLifecycle(),
                tabItems);
        tabPager.setAdapter(tabAdapter);
        // Only position 0 is highlighted here, because the pager starts on page 0; the later
        // mediator in refreshTabs highlights the pager's current item instead.
        tabMediator = new TabLayoutMediator(smartTabLayout, tabPager,
                (tab, position) -> {
                    tab.setCustomView(R.layout.layout_tab_item_meaning_card);
                    TextView tvTitle = tab.getCustomView().findViewById(R.id.title);
                    tvTitle.setText(tabItems.get(position).getTabName());
                    if (position == 0) {
                        highlightTab(tvTitle, true);
                    }
                });
        // On every page change this stops bottom-tagged audio and restyles every tab, so the
        // selected tab is bold and every other tab uses the unselected colour.
        tabPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TTSAudioPlayer.getFocusPlayer().stopIfPageMatches(TAG_BOTTOM);
                // reset title textView
                int tabCout = smartTabLayout.getTabCount();
                for (int i = 0; i < tabCout; i++) {
                    TabLayout.Tab tab = smartTabLayout.getTabAt(i);
                    // Tabs without a custom view are skipped instead of failing on findViewById.
                    if (tab == null || tab.getCustomView() == null) continue;
                    TextView tvTitle = tab.getCustomView().findViewById(R.id.title);
                    highlightTab(tvTitle, tab.getPosition() == position);
                }
            }
        });
        tabMediator.attach();
    }

    /**
     * Converts the PlanWord to a BaseWord through Gson and requests the card. Results come back
     * through the LiveData observers registered in initData, not through a return value.
     */
    private void loadCardData() {
        wordCardViewModel.loadWordCard(wordCardViewModel.getFragment(), GsonUtils.convert(BaseWord.class, learnWord), meaningCardNetStatusView, isCobuild);
    }

    /**
     * Created in initTabs; refreshTabs calls notifyDataSetChanged on it, and initData runs
     * initTabs before registering the observers that call refreshTabs.
     */
    MeaningCardTabPagerAdapter tabAdapter;

    /**
     * Used as the network-status retry action. It reloads the card like loadCardData and also
     * re-checks the collect state, obtaining the activity-scoped CollectViewModel on first use.
     */
    private void loadWordAndCollect() {
        BaseWord word = GsonUtils.convert(BaseWord.class, learnWord);
        wordCardViewModel.loadWordCard(wordCardViewModel.getFragment(), word, meaningCardNetStatusView, isCobuild);
        if (collectViewModel == null) {
            collectViewModel = ViewModelProviders.of((FragmentActivity) getContext()).get(CollectViewModel.class);
        }
        collectViewModel.checkWordCollected((FragmentActivity) getContext(), word.getWord());
    }

    private void bindPhonetic() {
        mPhoneticView.setAction(ActionType.ACTION_HORN_WORD_DETAIL);
        mPhoneticView.setPhonetic(ReciteSettings.getInstance().getPhoneticType());
        // Passes the current learn mode along with the word, so the phonetic view must be rebound
        // after setLearnMode changes it.
        mPhoneticView.bind(learnWord, isLearnMode, true, true);
        mPhoneticView.setFrom("MeaningCardFragment");
    }

    private void bindExplain() {
        SpannableStringBuilder sb = WordUtils.buildMeaningSpan(learnWord);
        mTvExplain.setText(sb);
    }

    /**
     * Set by setMnemonicList; when true the strip uses MnemonicRecyclerAdapter2, and
     * onInspirationChange reads from bigLayoutItems instead of the small adapter's data.
     */
    boolean useBigLayout;
    /**
     * Holds the list passed to setMnemonicList whenever the big layout is chosen;
     * onInspirationChange removes type 11 items from it in place.
     */
    private List<MnemonicItem> bigLayoutItems;

    /**
     * Sorts the filtered mnemonic items into slots by type. It then measures the combined
     * inspiration text and chooses between the big grouped layout (layoutMnemonicGroups) and the
     * small layout built here with a grid or linear manager.
     */
    private void setMnemonicList(List<MnemonicItem> mnemonicList) {
        useBigLayout = false;
        List<MnemonicItem> allItems = new ArrayList<>();
        List<MnemonicItem> maicList = new ArrayList<>();
        List<MnemonicItem> derivativeList = new ArrayList<>();
        List<MnemonicItem> squareList = new ArrayList<>();
        // A synthetic type 11 item built without mnemonicInfo. onMnemonicClicked opens the
        // add-inspiration screen for a type 11 item whose info is null.
        MnemonicItem inspirationAdd = MnemonicItem.createBuilder().type(11).basicWordInfo(learnWord).build();
        MnemonicItem reciteVideo = null;
        MnemonicItem realExam = null;
        MnemonicItem phrase = null;
        MnemonicItem macroInspiration = null;
        MnemonicItem nebula = null;
        // Caps how many template-1 inspirations join maicList: 3 normally, 2 when any type 13 item
        // exists. For example, one type 13 item plus four template-1 inspirations gives maicList =
        // the type 13 item and the first two template-1 items met in input order.
        int maxMacroCount = 3;
        if (CollectionUtils.anyMatch(mnemonicList, value -> value.getType() == 13)) {
            maxMacroCount = 2;
        }
        // For types 10, 14, 15, 16 and 17 a later item of the same type overwrites an earlier one.
        // Template types 2 and 4 keep only the first item because of the isEmpty checks.
        for (MnemonicItem item : mnemonicList) {
            if (item.getType() == 13) {
                maicList.add(item);
            } else if (item.getType() == 10) {
                phrase = item;
            } else if (item.getType() == 15) {
                realExam = item;
            } else if (item.getType() == 14) {
                reciteVideo = item;
            } else if (item.getType() == 11) {
                // Type 11 items whose info is not an Inspiration are dropped, and so are
                // Inspirations with template types other than 1, 2 or 4.
                if (item.getMnemonicInfo() == null || !(item.getMnemonicInfo() instanceof Inspiration)) {
                    continue;
                }
                if (((Inspiration) item.getMnemonicInfo()).getTemplateType() == 1 && maxMacroCount > 0) {
                    maxMacroCount--;
                    maicList.add(item);
                } else if (((Inspiration) item.getMnemonicInfo()).getTemplateType() == 2 && CollectionUtils.isEmpty(derivativeList)) {//只保留一个
                    derivativeList.add(item);
                } else if (((Inspiration) item.getMnemonicInfo()).getTemplateType() == 4 && CollectionUtils.isEmpty(squareList)) {//只保留一个
                    squareList.add(item);
                }
            } else if (16 == item.getType()) {
                macroInspiration = item;
            } else if (17 == item.getType()) {
                nebula = item;
            }
        }
        // When maicList is non-empty, a fresh type 16 item wrapping that list replaces any type 16
        // item taken from the input.
        if (!CollectionUtils.isEmpty(maicList)) {
            macroInspiration = MnemonicItem.createBuilder().type(16).mnemonicInfo(maicList).basicWordInfo(learnWord).build();
        }
        // Sums the measured line counts of the maicList titles at 14dp text, 1.1 spacing, in the
        // big card width minus its paddings; a sum of 3 or fewer selects the big layout. For
        // example, titles of 1, 1 and 2 lines sum to 4, so the small layout is used. A type 16
        // item taken from the input with an empty maicList measures 0 lines and gets the big
        // layout.
        if (macroInspiration != null) {
            //计算大灵感所占行数,如果行数大于3,就规避性使用之前的布局。
            int totalHeight = 0;
            for (int i = 0; i < maicList.size(); i++) {
                MnemonicItem item = maicList.get(i);
                if (item.getType() == 13 || item.getType() == 11 && ((Inspiration) item.getMnemonicInfo()).getTemplateType() == 1) {
                    SpannableStringBuilder mnemonicTitle = MnemonicRecyclerAdapter.createMnemonicText(item);
                    float titleWidth = ResourceUtils.getDimension(R.dimen.meaning_card_mnemonic_card_big_width);
                    float paddingLeft = ResourceUtils.getDimension(R.dimen.meaning_card_mnemonic_card_big_paddingLeft);
                    float paddingRight = ResourceUtils.getDimension(R.dimen.meaning_card_mnemonic_card_big_paddingRight);
                    float title_big_font_size = 14f;
                    totalHeight += TextMeasureUtils.measureLineCount(mnemonicTitle, DensityUtils.dp2px(title_big_font_size), 1.1f, 0, (int) (titleWidth - paddingLeft - paddingRight));
                }
            }
            if (totalHeight <= 3) {
                useBigLayout = true;
            }
        }
        // Fixed order for the other cards: reciteVideo, nebula, phrase, derivative, realExam,
        // square. macroInspiration and inspirationAdd are placed afterwards by each layout path.
        if (reciteVideo != null) {
            allItems.add(reciteVideo);
        }
        if (nebula != null) {
            allItems.add(nebula);
        }
        if (phrase != null) {
            allItems.add(phrase);
        }
        if (!CollectionUtils.isEmpty(derivativeList)) {
            allItems.add(derivativeList.get(0));
        }
        if (realExam != null) {
            allItems.add(realExam);
        }
        if (!CollectionUtils.isEmpty(squareList)) {
            allItems.add(squareList.get(0));
        }

        // The big layout gets allItems without inspirationAdd and places it itself; bigLayoutItems
        // keeps the caller's list for later inspiration edits.
        if (useBigLayout) {
            bigLayoutItems = mnemonicList;
            layoutMnemonicGroups(allItems, reciteVideo, macroInspiration, derivativeList, squareList, phrase, realExam, inspirationAdd, nebula);
            return;
        }
        // In the small layout inspirationAdd always comes last before the macro card is inserted.
        allItems.add(inspirationAdd);
        // Index of the full-height macro card in allItems, or -1 when there is none; it picks the
        // layout manager, the strip height and the adapter's special position.
        int legitimacyItemPosition = -1;// 不合法的item position
        // The macro card goes to index 2 when allItems has at least two entries and reciteVideo or
        // nebula exists, otherwise to index 0. For example, [reciteVideo, phrase, inspirationAdd]
        // becomes [reciteVideo, phrase, macro, inspirationAdd] with position 2.
        if (macroInspiration != null) {
            if (allItems.size() >= 2) {
                if (reciteVideo != null || nebula != null) {//灵感在第三个位置
                    legitimacyItemPosition = 2;
                    allItems.add(legitimacyItemPosition, macroInspiration);
                } else {//灵感在第一个位置
                    legitimacyItemPosition = 0;
                    allItems.add(legitimacyItemPosition, macroInspiration);
                }
            } else {
                legitimacyItemPosition = 0;
                allItems.add(legitimacyItemPosition, macroInspiration);
            }
        }
        // The total height is used when a macro card occupies a full column, and the big card
        // height is used for a single-row linear strip.
        ConstraintLayout.LayoutParams params = (LayoutParams) mnemonicRecyclerView.getLayoutParams();
        if (legitimacyItemPosition != -1) { //说明当前存在hold位，需要计算高度
            params.height = (int) ResourceUtils.getDimension(R.dimen.meaning_card_mnemonic_card_total_height);
        } else {
            params.height = (int) ResourceUtils.getDimension(R.dimen.meaning_card_mnemonic_card_big_height);
        }
        // The click index is checked against the adapter's current data, so a stale position after
        // a list swap is ignored.
        mnemonicAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<MnemonicItem> data = mnemonicAdapter.getData();
            if (position < 0 || position > data.size() - 1) {
                return;
            }
            MnemonicItem mnemonicItem = data.get(position);
            onMnemonicClicked(mnemonicItem);
        });
        mnemonicRecyclerView.setLayoutParams(params);
        mnemonicAdapter.setLegitimacyItemPosition(legitimacyItemPosition);
        setupMnemonicLayoutManager(legitimacyItemPosition);

        // The adapter is set again after setList because layoutMnemonicGroups may have swapped in
        // MnemonicRecyclerAdapter2 on an earlier call.
        mnemonicAdapter.setList(allItems);
        mnemonicRecyclerView.setAdapter(mnemonicAdapter);
    }

    /**
     * In a horizontal GridLayoutManager the 10 spans divide the strip's height. The macro position
     * takes all 10 spans, a full column, and other items pair up into 6+4 or 4+6 columns by
     * parity. With position 2, items 0 (6) and 1 (4) share the first column, item 2 fills the
     * second, and items 3 (6) and 4 (4) share the third.
     */
    private void setupMnemonicLayoutManager(int legitimacyItemPosition) {
        //大卡片和小卡片采用这套默认布局
        if (legitimacyItemPosition == -1) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            mnemonicRecyclerView.setLayoutManager(layoutManager);
        } else {
            //采用异形布局
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 10, GridLayoutManager.HORIZONTAL, false);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position < legitimacyItemPosition) {
                        if (position % 2 == 0) {
                            return 6;
                        } else {
                            return 4;
                        }
                    } else if (position > legitimacyItemPosition) {
                        if (position % 2 == 0) {
                            return 4;
                        } else {
                            return 6;
                        }
                    } else {
                        return 10;
                    }
                }
            });
            mnemonicRecyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * Builds the tab list from the order stored in UserSettings, falling back to a default order
     * of eight tabs. It adds SmartRoot and Derivative when the user has those rights but the order
     * lacks them, drops tabs the flags or rights exclude, then rebuilds the TabLayout through a
     * new mediator.
     */
    private void refreshTabs(boolean showSmartRoot, boolean showDeriveWord, boolean showCollins, boolean showRealQuestion) {
        tabItems.clear();
        String data = UserSettings.getInstance().getMeaningCardMenuOrder();
        List<MeaningCardTabType> tabs = null;
        if (!TextUtils.isEmpty(data)) {
            // JSON that fails to parse leaves tabs null, so the default order is used instead.
            try {
                tabs = GsonUtils.fromJsonType(data, new TypeToken<ArrayList<MeaningCardTabType>>() {}.getType());
            } catch (Exception e) {
                // do nothing
            }
        }
        if (CollectionUtils.isEmpty(tabs)) {
            tabs = new ArrayList<>();
            tabs.add(MeaningCardTabType.Example);
            tabs.add(MeaningCardTabType.SmartRoot);
            tabs.add(MeaningCardTabType.Derivative);
            tabs.add(MeaningCardTabType.RealQuestion);
            tabs.add(MeaningCardTabType.Collins);
            tabs.add(MeaningCardTabType.Association);
            tabs.add(MeaningCardTabType.Inspiration);
            tabs.add(MeaningCardTabType.WordOrder);
        }
        // Missing right-gated tabs are inserted at index 1. For example, a stored [Example,
        // Collins] with both rights gets Derivative at 1 and then SmartRoot at 1, giving [Example,
        // SmartRoot, Derivative, Collins].
        if (UserRightProvider.getInstance().hasSmartRoot() && !CollectionUtils.anyMatch(tabs, item -> item == MeaningCardTabType.SmartRoot)) {
            if (UserRightProvider.getInstance().hasDeriveWord() && !CollectionUtils.anyMatch(tabs, item -> item == MeaningCardTabType.Derivative)) {
                tabs.add(1, MeaningCardTabType.Derivative);
                tabs.add(1, MeaningCardTabType.SmartRoot);
            } else {
                tabs.add(1, MeaningCardTabType.SmartRoot);
            }
        } else if (UserRightProvider.getInstance().hasDeriveWord() && !CollectionUtils.anyMatch(tabs, item -> item == MeaningCardTabType.Derivative)) {
            tabs.add(1, MeaningCardTabType.Derivative);
        }
        // Only Collins, SmartRoot, Derivative and RealQuestion can be filtered out here; every
        // other tab type in the order always becomes a tab.
        for (MeaningCardTabType item : tabs) {
            int value = item.getTabType();
            if (value == MeaningCardTabType.Collins.getTabType() && !showCollins
                    || value == MeaningCardTabType.SmartRoot.getTabType() && (!showSmartRoot || !UserRightProvider.getInstance().hasSmartRoot())
                    || value == MeaningCardTabType.Derivative.getTabType() && (!showDeriveWord || !UserRightProvider.getInstance().hasDeriveWord())
                    || value == MeaningCardTabType.RealQuestion.getTabType() && !showRealQuestion) {
                continue;
            }
            TabItem tab = new TabItem(item.getName(), item.getTabType());
            tabItems.add(tab);
        }
        // The view model receives the same list instance the adapter was built with.
        wordCardViewModel.setCardItems(tabItems);
        tabAdapter.notifyDataSetChanged();
        if (tabItems.size() > MAX_FIXED_TABS) {
            smartTabLayout.setTabMode(2);
        } else {
            smartTabLayout.setTabMode(1);
            smartTabLayout.setTabGravity(0);
        }
        // A mediator stays bound to the old tab count, so it is detached and a new one attached
        // after the data change. The new one highlights the pager's current item rather than
        // position 0.
        if (tabMediator != null) {
            tabMediator.detach();
        }
        tabMediator = new TabLayoutMediator(smartTabLayout, tabPager,
                (tab, position) -> {
                    tab.setCustomView(R.layout.layout_tab_item_meaning_card);
                    TextView tvTitle = tab.getCustomView().findViewById(R.id.title);
                    tvTitle.setText(tabItems.get(position).getTabName());
                    highlightTab(tvTitle, position == tabPager.getCurrentItem());
                });
        tabMediator.attach();
    }

    /**
     * Combines Collins meaning groups (only with the Collins right) and the word detail's meaning
     * groups into the read-follow list. The word itself is type 0, the scene example is type 4,
     * and each distinct English meaning is type 2. Examples follow by sentence type: 1 becomes 5,
     * 2 becomes 7, 3 becomes 11, and anything else becomes 4. The read-follow group is made
     * visible at the end.
     */
    private void buildReadFollowList() {
        List<WordMeanGroup> collinsList = new ArrayList<>();
        if (UserRightProvider.getInstance().hasCollins()) {
            // The Collins pair or its second value may be null when the detail arrives first; then
            // only the word detail groups are used.
            Pair<String, WordExtraInfo> pair = wordCardViewModel.collinsLiveData.getValue();
            if (pair != null && pair.second != null && pair.second.getMeanExampleList() != null) {
                collinsList.addAll(pair.second.getMeanExampleList());
            }
        }
        WordDetail wordDetail = wordCardViewModel.wordResourceLiveData.getValue();
        if (wordDetail != null && wordDetail.getMeanExamples() != null) {
            collinsList.addAll(wordDetail.getMeanExamples());
        }

        // The list is cleared and refilled in place, so references already handed to other
        // components see the new contents.
        readFollowList.clear();
        ReadWord word = buildReadFollowItem(0, learnWord.getWord(), WordUtils.getMeaningOptionText(learnWord));
        readFollowList.add(word);
        if (!TextUtils.isEmpty(wordDetail.getWordExampleVideoResource().getSceneTipUrl())) {
            ReadWord example = buildReadFollowItem(4, wordDetail.getWordExampleVideoResource().getExampleEnLabeled(), wordDetail.getWordExampleVideoResource().getExampleCn());
            readFollowList.add(example);
        }
        //释义例句列表
        List<WordMeanGroup> tmpCollins = new ArrayList<>();
        if (!CollectionUtils.isEmpty(collinsList)) {
            for (int i = 0; i < collinsList.size(); i++) {
                WordMeanGroup meanExampleOrigin = collinsList.get(i);
                /**
                 * 相同英文释义只保留一个
                 * */
                WordMeanGroup tmpMeanExample = CollectionUtils.findFirst(tmpCollins, value -> value.getWordMean() != null && meanExampleOrigin != null && TextUtils.equals(value.getWordMean().getMeaningEn(),meanExampleOrigin.getWordMean().getMeaningEn()));
                // For example, groups A ("run"), B ("move") and C ("run") produce [A', B'], where
                // A' is a clone of A with C's examples appended.
                if(tmpMeanExample != null){
                        tmpMeanExample.getExamples().addAll(meanExampleOrigin.getExamples());
                }else{
                    //clone 一个避免影响原始数据
                    tmpCollins.add(meanExampleOrigin.clone());
                }
            }
        }
        //英文释义列表
        if(!CollectionUtils.isEmpty(tmpCollins)){
            for (int i = 0; i < tmpCollins.size(); i++) {
                WordMeanGroup collinsItem = tmpCollins.get(i);
                if(collinsItem == null){
                    continue;
                }
                WordMeanItem wordMean = collinsItem.getWordMean();
                if (wordMean != null) {
                    if (!TextUtils.isEmpty(wordMean.getMeaningEn())) {
                        ReadWord mean = buildReadFollowItem(2, wordMean.getMeaningEn(), null);
                        readFollowList.add(mean);
                    }
                }
                List<ExampleSentence2> example = collinsItem.getExamples();
                if (CollectionUtils.isEmpty(example)) {
                    continue;
                }
                for (ExampleSentence2 exampleSentence : example) {
                    if (exampleSentence.getType() == 1) {
                        ReadWord item = buildReadFollowItem(5, exampleSentence.getExampleEn(), exampleSentence.getExampleCn());
                        readFollowList.add(item);
                    } else if (exampleSentence.getType() == 2) {
                        ReadWord item = buildReadFollowItem(7, exampleSentence.getExampleEn(), exampleSentence.getExampleCn());
                        readFollowList.add(item);
                    } else if (exampleSentence.getType() == 3) {
                        ReadWord item = buildReadFollowItem(11, exampleSentence.getExampleEn(), exampleSentence.getExampleCn());
                        readFollowList.add(item);
                    } else {
                        ReadWord item = buildReadFollowItem(4, exampleSentence.getExampleEn(), exampleSentence.getExampleCn());
                        readFollowList.add(item);
                    }
                }
            }
        }
        readFollowGroup.setVisibility(VISIBLE);
    }

    /**
     * Every item carries the current word in addition to the text to read and its optional Chinese
     * meaning.
     */
    private ReadWord buildReadFollowItem(int type, String readContent, String meaning_cn) {
        ReadWord word3 = new ReadWord();
        word3.type = type;
        word3.word = learnWord.getWord();
        word3.readContent = readContent;
        word3.meaning_cn = meaning_cn;
        return word3;
    }

    /**
     * Reused across scrolls; its single update listener is added only when it is created.
     */
    ValueAnimator animator;

    /**
     * A target of 0 only cancels a running animation and leaves the offset as it is. Any other
     * target restarts the animator from offset 0 to the target over 600 ms with deceleration. The
     * update listener keeps writing to the behavior passed on the first call that created the
     * animator.
     */
    private void animateAppBarOffset(AppBarLayout.Behavior behavior, int targetOffset) {
        if (targetOffset == 0) {
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            return;
        }

        if (animator == null) {
            animator = new ValueAnimator();
            animator.setInterpolator(AnimUtils.DECELERATE_INTERPOLATOR);
            animator.addUpdateListener(animation -> {
                behavior.setTopAndBottomOffset((Integer) animation.getAnimatedValue());
            });
        } else {
            animator.cancel();
        }
        animator.setDuration(600);
        animator.setIntValues(0, targetOffset);
        animator.start();
    }

    /**
     * The view model is activity-scoped. All view setup and LiveData observers wait for
     * runWhenReady, because they need the view model's fragment.
     */
    private void initData() {
        wordCardViewModel = ViewModelProviders.of((BaseActivity) getContext()).get(WordCardViewModel.class);
        wordCardViewModel.runWhenReady(() -> {
            initTabs();
            initListeners();
            observeTabSelection();
            // Ignores details for any word other than learnWord. It then marks detail data ready,
            // binds title, inflections and live-pronounce state, and shows the tab and mnemonic
            // views that resetViews hid.
            wordCardViewModel.wordResourceLiveData.observe((BaseActivity) getContext(), wordDetail -> {
                if (!(learnWord != null && TextUtils.equals(wordDetail.getWord(), learnWord.getWord()))) {
                    return;
                }
                wordDataReady = true;
                bindBookTitle(wordDetail);
                bindTransform(wordDetail);
                updateLivePronounce(wordDetail);
                smartTabLayout.setVisibility(VISIBLE);
                imgTabOrderMenu.setVisibility(VISIBLE);
                tabPager.setVisibility(VISIBLE);
                mnemonicRecyclerView.setVisibility(VISIBLE);
                WordTabSwitches tabPreview = wordDetail.getTabDataPreview();

                // Tabs are rebuilt when none exist yet or when any conditional tab's presence
                // disagrees with the preview. For example, a Collins tab present while showCollins
                // is false triggers a rebuild.
                if (CollectionUtils.isEmpty(tabItems) || hasAnyTab(tabPreview.showSmartRoot, tabPreview.showDeriveWord, tabPreview.showCollins, tabPreview.showRealQuestion)) {
                    refreshTabs(tabPreview.showSmartRoot, tabPreview.showDeriveWord, tabPreview.showCollins, tabPreview.showRealQuestion);
                }
                //需要定位到某个特定的tab
                if (pendingTabType != null) {
                    // Posted so the jump happens after the tab rebuild above has been applied.
                    // pendingTabType is not cleared here, so while it stays set
                    // observeTabSelection skips its automatic choice.
                    post(() -> {
                        tabPager.setCurrentItem(tabPositionOf(pendingTabType.getTabType()), false);
                        scrollAppBar(false);
                    });
                }
                WordCardData wordCardData = new WordCardData(GsonUtils.convert(BaseWord.class, learnWord), isLearnMode, isCobuild);
                wordCardViewModel.setTip(wordCardData);
                //获得tab上的标签icon
                fetchTabTags();
                EquityAdManager.getInstance().fetchEquityAds(tabPreview.showSmartRoot, tabPreview.showDeriveWord);
                //柯林斯数据先于单词详情到达
                if (pendingRefresh) {
                    buildReadFollowList();
                    wordDataReady = false;
                    pendingRefresh = false;
                }
            });
            // Marks Collins data as pending and builds the read-follow list at once only if the
            // word detail already arrived. Otherwise the word detail observer builds it when the
            // detail comes.
            wordCardViewModel.collinsLiveData.observe((LifecycleOwner) getContext(), pair -> {
                if (learnWord != null && TextUtils.equals(pair.first, learnWord.getWord())) {
                    pendingRefresh = true;
                    if (wordDataReady) {
                        buildReadFollowList();
                        wordDataReady = false;
                        pendingRefresh = false;
                    }
                }
            });
            // Drops lists for a different word. It removes type 9 items and type 13 items whose
            // info is null or an empty string, then passes a fresh list to setMnemonicList.
            wordCardViewModel.wordCardLiveData.observe((LifecycleOwner) getContext(), pair -> {
                if (pair == null) {
                    return;
                }
                if (!WordUtils.isSameWordChinese(GsonUtils.convert(PlanWord.class, pair.first), learnWord)) {
                    return;
                }
                List<MnemonicItem> mnemonicList = pair.second;
                List<MnemonicItem> tmpList = new ArrayList<>();
                if (!CollectionUtils.isEmpty(mnemonicList)) {
                    for (MnemonicItem item : mnemonicList) {
                        // The cast assumes type 13 items carry their text as a String.
                        if (13 == item.getType() && (item.getMnemonicInfo() == null || TextUtils.isEmpty((String) item.getMnemonicInfo()))) {
                            // 助记为空的灵感，不展示
                            continue;
                        } else if (9 == item.getType()) {
                            continue;
                        }
                        tmpList.add(item);
                    }
                }
                setMnemonicList(tmpList);
            });
        });
    }

    /**
     * Selects a tab once the tab cache for the current word has at least as many entries as there
     * are tabs, unless pendingTabType is set. A pending tab type wins. Otherwise the first tab in
     * display order whose map value is true is chosen, and position 0 if none is. For example,
     * tabs [Example, SmartRoot, Collins] with {SmartRoot: true, Collins: true} select position 1.
     */
    private void observeTabSelection() {
        wordCardViewModel.tabLiveData.observe((LifecycleOwner) getContext(), new Observer<MeaningCardCache>() {
            @Override
            public void onChanged(MeaningCardCache meaningCardCache) {

                if (meaningCardCache == null) {
                    return;
                }

                /**
                 * 如果此时有需要选定的tab，不需要根据数据结果去选中
                 * */
                if (pendingTabType != null) {
                    return;
                }
                String word = meaningCardCache.getWord();
                Map<Integer, Boolean> map = meaningCardCache.getMap();
                // The size comparison holds the choice back until data presence is known for every
                // tab.
                int size = map.size();
                if (learnWord != null
                        && TextUtils.equals(word, learnWord.getWord())
                        && size >= tabItems.size()) {
                    // 如果有待操作的Tab，先处理它
                    if (pendingTabIndex != NO_POSITION) {
                        int tabPosition = tabPositionOf(pendingTabIndex);
                        selectTab(tabPosition, false);
                        return;
                    }
                    boolean selected = false;
                    for (TabItem tab : tabItems) {
                        Boolean hasData = map.get(tab.getTabType());
                        if (hasData != null && hasData) {
                            // 找到第一个有数据的Tab
                            selected = true;
                            selectTab(tabPositionOf(tab.getTabType()), false);
                            break;
                        }
                    }
                    if (!selected) {
                        // 如果没有找到有数据的Tab，默认定位到第一个Tab
                        selectTab(0, false);
                    }
                }
            }
        });
    }


    /**
     * Selected tabs get the main title colour and bold text; others get the unselected colour and
     * the default typeface.
     */
    private void highlightTab(TextView tvTitle, boolean isSelected) {
        int color;
        if (isSelected) {
            color = R.color.color_text_title_main;
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            color = R.color.color_tab_unselect;
            tvTitle.setTypeface(Typeface.DEFAULT);
        }
        tvTitle.setTextColor(getResources().getColor(color));
    }

    /**
     * True when at least one of the seven inflection lists is non-empty; it checks the same
     * fields, in the same order, that bindTransform turns into groups.
     */
    private boolean hasTransform(WordDetail wordDetail) {
        Transform transform = wordDetail != null ? wordDetail.getTransform() : null;
        if (transform == null) return false;
        if (!CollectionUtils.isEmpty(transform.getPastForm())) return true;
        if (!CollectionUtils.isEmpty(transform.getPastParticiple())) return true;
        if (!CollectionUtils.isEmpty(transform.getPresentParticiple())) return true;
        if (!CollectionUtils.isEmpty(transform.getPlural())) return true;
        if (!CollectionUtils.isEmpty(transform.getComparative())) return true;
        if (!CollectionUtils.isEmpty(transform.getSuperlative())) return true;
        return !CollectionUtils.isEmpty(transform.getPresent_singular_3rd_person());
    }

    /**
     * Sets each tab's tag image from its icon URL. A missing Tab at an index ends the whole loop,
     * while a tab without a custom view or tag image is only skipped.
     */
    private void loadTabIcons() {
        for (int i = 0; i < tabItems.size(); i++) {
            if (!TextUtils.isEmpty(tabItems.get(i).getIcon())) {
                TabLayout.Tab tab = smartTabLayout.getTabAt(i);
                if (tab == null) {
                    return;
                }
                View tabView = tab.getCustomView();
                if (tabView == null || tabView.findViewById(R.id.iv_tag) == null) {
                    continue;
                }
                SimpleDraweeView iv = tabView.findViewById(R.id.iv_tag);
                iv.setImageURI(tabItems.get(i).getIcon());
            }
        }
    }

    public static class TransformHolder {
        View view;
        TextView name;
        TextView value;
    }

    /**
     * Inflates one inflection row with no parent and keeps its name and value views in a holder.
     */
    private static TransformHolder inflateTransformItem(@NonNull Context context) {
        View view = View.inflate(context, R.layout.list_item_transform_child, null);
        TransformHolder holder = new TransformHolder();
        holder.view = view;
        holder.name = view.findViewById(R.id.tv_name);
        holder.value = view.findViewById(R.id.tv_value);
        return holder;
    }

    /**
     * Returns true when the wanted visibility and the tab's actual presence disagree. For example,
     * visible=true with index -1 gives true, visible=false with index 2 gives true, and
     * visible=true with index 2 gives false.
     */
    private boolean isTabPresent(MeaningCardTabType type, boolean visible) {
        int index = indexOfTabType(type.getTabType());
        return (visible && index == -1) || (!visible && index != -1);
    }

    /**
     * True when any of the four conditional tabs is shown but should be hidden, or hidden but
     * should be shown; callers then rebuild the tabs.
     */
    public boolean hasAnyTab(boolean showSmartRoot, boolean showDeriveWord, boolean showCollins, boolean showRealQuestion) {
        boolean needUpdate = false;

        // 对比每个Tab的可见性状态
        needUpdate |= isTabPresent(MeaningCardTabType.Collins, showCollins);
        needUpdate |= isTabPresent(MeaningCardTabType.RealQuestion, showRealQuestion);
        needUpdate |= isTabPresent(MeaningCardTabType.Derivative, showDeriveWord);
        needUpdate |= isTabPresent(MeaningCardTabType.SmartRoot, showSmartRoot);

        return needUpdate;
    }

    /**
     * The value text is the comma-joined word list, given highlight spans with an empty set and
     * the lookup touch listener.
     */
    private View createTransformView(WordGroup item) {
        TransformHolder holder = inflateTransformItem(getContext());
        holder.name.setText(item.name);
        holder.value.setText(joinList(item.words));
        SpannableStringBuilder sb = new SpannableStringBuilder(holder.value.getText().toString());
        TextSpanUtils.setHighlightTextDefault(holder.value, sb, Collections.emptySet());
        holder.value.setOnTouchListener(textListener);
        return holder.view;
    }

    /**
     * Works out the source label on an io thread, because it reads the word book repository and
     * the collect store, then posts a SourceTag to the banner LiveData on the main thread. Cobuild
     * words use the cobuild string. Otherwise belong_type 1 looks up the word book, and other
     * words in learn mode look up the collect list. defaultTitle covers every other case. Errors
     * are swallowed and the subscription is bound to the activity lifecycle.
     */
    private void bindBookTitle(WordDetail wordDetail) {
        io.reactivex.Observable.just(wordDetail)
                .map(wordDetailX -> {
                    String loadWordFrom = defaultTitle;
                    if (isCobuild) {
                        loadWordFrom = (ResourceUtils.getString(R.string.cobulid_desc));
                    } else {
                        String collectBook;
                        String originId = learnWord.getOrigin_id();
                        WordBookOverview cedictBook;
                        if (learnWord.getBelong_type() == 1) {
                            cedictBook = WordBookRepository2.getWordBookById(originId);
                            if (cedictBook != null) {
                                loadWordFrom = getResources().getString(R.string.txt_book_name_pre) + cedictBook.getBookName() + "》";
                            }
                        } else if (isLearnMode) {
                            Collect info = CollectDaoProxy.getCollectById(learnWord.getBelong_id());
                            if (info != null) {
                                collectBook = info.word_list_name;
                                loadWordFrom = getResources().getString(R.string.txt_book_name_pre) + collectBook + "》";
                            }
                        }
                    }
                    return new Pair<>(wordDetailX, loadWordFrom);
                })
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(((BaseActivity) getContext())))
                .subscribe(pair -> {
                    String phonetic = WordUtils.joinResourceLabels(pair.first);
                    if (!TextUtils.isEmpty(phonetic)) {
                        phonetic = phonetic.replace("/", "\u00A0/\u00A0");
                    }
                    wordCardViewModel.bannerLiveData.postValue(new SourceTag(pair.second, phonetic));
                }, throwable -> {
                });
    }


    /**
     * Builds the big-layout strip from grouped entries: MnemonicFirstItemA for the macro card,
     * MnemonicFirstItemB for single cards, and MnemonicPair or MnemonicTripleItem2 columns. The
     * grouping depends on whether reciteVideo or nebula exists. It is reached only when
     * setMnemonicList found a macro card.
     */
    private void layoutMnemonicGroups(List<MnemonicItem> allItems, MnemonicItem reciteVideo, MnemonicItem macroInspiration, List<MnemonicItem> derivativeList, List<MnemonicItem> squareList, MnemonicItem phrase, MnemonicItem realExam, MnemonicItem inspirationAdd, MnemonicItem nebula) {
        boolean useDefaultItemDecoration = true;
        List<MnemonicEntry> finalData = new ArrayList<>();
        mnemonicAdapter2 = new MnemonicRecyclerAdapter2(finalData);
        // Without reciteVideo and nebula the candidates are ordered macro, derivative, phrase,
        // realExam, square, inspirationAdd, so the list has at most six entries.
        if (reciteVideo == null && nebula == null) {
            List<MnemonicItem> tmpList = new ArrayList<>();
            if (macroInspiration != null) {
                tmpList.add(macroInspiration);
            }
            if (!CollectionUtils.isEmpty(derivativeList)) {
                tmpList.add(derivativeList.get(0));
            }
            if (phrase != null) {
                tmpList.add(phrase);
            }
            if (realExam != null) {
                tmpList.add(realExam);
            }
            if (!CollectionUtils.isEmpty(squareList)) {
                tmpList.add(squareList.get(0));
            }
            if (inspirationAdd != null) {
                tmpList.add(inspirationAdd);
            }
            // Up to four candidates are laid out as one A card followed by B cards.
            if (tmpList.size() <= 4 || macroInspiration == null) {
                finalData.add(new MnemonicFirstItemA(macroInspiration));
                if (phrase != null) {
                    finalData.add(new MnemonicFirstItemB(phrase));
                }
                if (!CollectionUtils.isEmpty(derivativeList)) {
                    finalData.add(new MnemonicFirstItemB(derivativeList.get(0)));
                }
                if (realExam != null) {
                    finalData.add(new MnemonicFirstItemB(realExam));
                }
                if (!CollectionUtils.isEmpty(squareList)) {
                    finalData.add(new MnemonicFirstItemB(squareList.get(0)));
                }
                finalData.add(new MnemonicFirstItemB(inspirationAdd));
            } else {
                // Greedy grouping: a triple is started whenever at least three items remain,
                // otherwise a pair when at least two remain. For example, 5 items give
                // [triple(0,1,2), pair(3,4)] and 6 items give two triples.
                int size = tmpList.size();
                boolean first = true;//三联卡片是否尚未创建
                boolean second = true;//双联卡片是否尚未创建
                MnemonicTripleItem2 triple = null;
                MnemonicPair pair = null;
                int start = 0;
                for (int i = 0; i < size; i++) {
                    if ((size - i) / 3 > 0 && first && second) {
                        triple = new MnemonicTripleItem2();
                        first = false;
                        start = i;
                    } else if ((size - i) / 2 > 0 && first && second) {
                        pair = new MnemonicPair();
                        second = false;
                        start = i;
                    }
                    if (!first) {
                        if (i - start == 0) {
                            triple.first = tmpList.get(i);
                        } else if (i - start == 1) {
                            triple.second = tmpList.get(i);
                        } else if (i - start == 2) {
                            triple.third = tmpList.get(i);
                            finalData.add(triple);
                            first = true;
                        }
                    }
                    if (!second) {
                        if (i - start == 0) {
                            pair.first = tmpList.get(i);
                        } else if (i - start == 1) {
                            pair.second = tmpList.get(i);
                            finalData.add(pair);
                            second = true;
                        }
                    }
                }
                useDefaultItemDecoration = false;
            }
        } else {
            // With reciteVideo or nebula and fewer than three other cards, those two come first as
            // B cards, then the macro card, the rest, and inspirationAdd. For example,
            // [reciteVideo, phrase] gives B(reciteVideo), A(macro), B(phrase), B(add).
            if (allItems.size() < 3) {
                if (reciteVideo != null) {
                    finalData.add(new MnemonicFirstItemB(reciteVideo));
                    allItems.remove(reciteVideo);
                }
                if (nebula != null) {
                    finalData.add(new MnemonicFirstItemB(nebula));
                    allItems.remove(nebula);
                }
                finalData.add(new MnemonicFirstItemA(macroInspiration));
                for (int i = 0; i < allItems.size(); i++) {
                    finalData.add(new MnemonicFirstItemB(allItems.get(i)));
                }
                finalData.add(new MnemonicFirstItemB(inspirationAdd));
            } else {
                MnemonicPair first = new MnemonicPair();
                first.first = allItems.get(0);
                first.second = allItems.get(1);
                finalData.add(first);
                MnemonicTripleItem2 second = new MnemonicTripleItem2();
                second.first = macroInspiration;
                second.second = allItems.get(2);
                if (allItems.size() <= 3) {
                    second.third = inspirationAdd;
                    finalData.add(second);
                } else {
                    second.third = allItems.get(3);
                    finalData.add(second);
                    if (allItems.size() > 4) {
                        boolean third = false;
                        for (int i = 4; i < allItems.size(); i += 2) {
                            MnemonicPair temp = new MnemonicPair();
                            temp.first = allItems.get(i);
                            if (i + 1 < allItems.size()) {
                                temp.second = allItems.get(i + 1);
                            } else {
                                temp.second = inspirationAdd;
                                third = true;
                            }
                            finalData.add(temp);
                        }
                        //为偶数个，需要补一个inspirationAdd
                        if (!third) {
                            MnemonicPair last = new MnemonicPair();
                            last.first = inspirationAdd;
                            finalData.add(last);
                        }
                    } else {
                        MnemonicPair last = new MnemonicPair();
                        last.first = inspirationAdd;
                        finalData.add(last);
                    }
                }
                useDefaultItemDecoration = false;
            }
        }

        ConstraintLayout.LayoutParams params = (LayoutParams) mnemonicRecyclerView.getLayoutParams();

        // Single-card rows use the big card height, and grouped columns use the total height.
        if (useDefaultItemDecoration) {
            params.height = (int) ResourceUtils.getDimension(R.dimen.meaning_card_mnemonic_card_big_height);
        }else{
            params.height = (int) ResourceUtils.getDimension(R.dimen.meaning_card_mnemonic_card_total_height);
        }
        // A new adapter and a linear manager replace the grid manager. onInspirationChange reads
        // its data from bigLayoutItems while useBigLayout is set.
        mnemonicAdapter2.setItemClickListener((view, item) -> onMnemonicClicked(item));
        mnemonicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mnemonicRecyclerView.setAdapter(mnemonicAdapter2);
    }

    /**
     * Builds one labelled row per non-empty inflection list in a fixed order, hiding the layout
     * when there are none. It removes old rows before adding new ones, so repeated binds do not
     * stack.
     */
    private void bindTransform(WordDetail wordDetail) {
        Transform relationInfo = wordDetail.getTransform();
        if (relationInfo == null) {
            transformLayout.setVisibility(GONE);
            return; // 没有词语转换信息，不显示转换布局
        }
        List<WordGroup> items = new ArrayList<>();
        if (!CollectionUtils.isEmpty(relationInfo.getPastForm())) {
            items.add(new WordGroup(ResourceUtils.getString(R.string.pastform), relationInfo.getPastForm()));
        }
        if (!CollectionUtils.isEmpty(relationInfo.getPastParticiple())) {
            items.add(new WordGroup(ResourceUtils.getString(R.string.pastParticiple), relationInfo.getPastParticiple()));
        }
        if (!CollectionUtils.isEmpty(relationInfo.getPresentParticiple())) {
            items.add(new WordGroup(ResourceUtils.getString(R.string.presentParticiple), relationInfo.getPresentParticiple()));
        }
        if (!CollectionUtils.isEmpty(relationInfo.getPlural())) {
            items.add(new WordGroup(ResourceUtils.getString(R.string.plural), relationInfo.getPlural()));
        }
        if (!CollectionUtils.isEmpty(relationInfo.getComparative())) {
            items.add(new WordGroup(ResourceUtils.getString(R.string.comparative), relationInfo.getComparative()));
        }
        if (!CollectionUtils.isEmpty(relationInfo.getSuperlative())) {
            items.add(new WordGroup(ResourceUtils.getString(R.string.superlative), relationInfo.getSuperlative()));
        }
        if (!CollectionUtils.isEmpty(relationInfo.getPresent_singular_3rd_person())) {
            items.add(new WordGroup(ResourceUtils.getString(R.string.presentSingular3rdPerson), relationInfo.getPresent_singular_3rd_person()));
        }
        if (CollectionUtils.isEmpty(items)) {
            transformLayout.setVisibility(GONE);
            return; // 没有词语转换信息，不显示转换布局
        }
        transformLayout.setVisibility(VISIBLE);
        transformLayout.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            transformLayout.addView(createTransformView(items.get(i)));
        }
    }

    /**
     * Joins with a bare comma and no space: ["a", "b"] gives "a,b", a single item gives itself,
     * and null or empty gives "".
     */
    private String joinList(List<String> values) {
        if (CollectionUtils.isEmpty(values)) {
            return "";
        }
        StringBuffer buffer = new StringBuffer("");
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                buffer.append(",").append(values.get(i));
            } else {
                buffer.append(values.get(i));
            }
        }
        return buffer.toString();
    }


    /**
     * The live-pronounce group is shown only when the detail has an example video resource with a
     * non-empty entry test URL.
     */
    private void updateLivePronounce(WordDetail wordDetail) {
        if (wordDetail != null
                && wordDetail.getWordExampleVideoResource() != null
                && !TextUtils.isEmpty(wordDetail.getWordExampleVideoResource().getEntryTestUrl())) {
            livePronounceGroup.setVisibility(VISIBLE);
        } else {
            livePronounceGroup.setVisibility(GONE);
        }
    }

    /**
     * Prefers the tab switches from the view model's current word detail. Without one it derives
     * them from which conditional tabs already exist, and with no tabs every switch keeps the
     * WordTabSwitches defaults.
     */
    private WordTabSwitches buildTabPreview() {
        WordTabSwitches preview = new WordTabSwitches();
        WordDetail item = wordCardViewModel.wordResourceLiveData.getValue();
        if (item != null) {
            return item.getTabDataPreview();
        }
        if (!CollectionUtils.isEmpty(tabItems)) {
            for (TabItem tabItem : tabItems) {
                if (tabItem.getTabType() == MeaningCardTabType.SmartRoot.getTabType()) {
                    preview.showSmartRoot = true;
                } else if (tabItem.getTabType() == MeaningCardTabType.Derivative.getTabType()) {
                    preview.showDeriveWord = true;
                } else if (tabItem.getTabType() == MeaningCardTabType.Collins.getTabType()) {
                    preview.showCollins = true;
                } else if (tabItem.getTabType() == MeaningCardTabType.RealQuestion.getTabType()) {
                    preview.showRealQuestion = true;
                }
            }
        }
        return preview;
    }

    /**
     * Tab type to jump to once the word detail arrives; while non-null it also stops
     * observeTabSelection from choosing a tab.
     */
    private MeaningCardTabType pendingTabType;

    public void setPendingTabType(MeaningCardTabType pendingTabType) {
        this.pendingTabType = pendingTabType;
    }

    /**
     * Requests the tab tag list, copies each icon onto every tab of the same type (a later match
     * overwrites an earlier one), then refreshes the tab images. The call is bound to the fragment
     * lifecycle and failures are ignored.
     */
    private void fetchTabTags() {
        ApiHolder.getReciteApi().getMeaningCardTabTagList()
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(wordCardViewModel.getFragment()))
                .subscribe(respData -> {
                    if (respData == null || CollectionUtils.isEmpty(respData.getData())) {
                        return;
                    }
                    List<TabItem> data = respData.getData();
                    if (CollectionUtils.isEmpty(data)) {
                        return;
                    }
                    for (int i = 0; i < tabItems.size(); i++) {
                        for (int j = 0; j < data.size(); j++) {
                            if (tabItems.get(i).getTabType() == data.get(j).getTabType()) {
                                tabItems.get(i).setIcon(data.get(j).getIcon());
                            }
                        }
                    }
                    loadTabIcons();
                }, throwable -> {
                });
    }

    /**
     * Routes a mnemonic card click by item type. Types 14, 15 and 17 open other screens when their
     * info has the expected class. A type 11 item without info opens the add-inspiration screen. A
     * type 11 item with info, and every other type, jumps to the Inspiration tab and collapses the
     * app bar.
     */
    private void onMnemonicClicked(MnemonicItem item) {
        int type = item.getType();
        switch (type) {
            case 14: {
                Object info = item.getMnemonicInfo();
                if (info instanceof WordLearnData) {
                    // The video screen needs the read-follow list, so the click is ignored until
                    // both word detail and Collins data have built it.
                    if (CollectionUtils.isEmpty(readFollowList)) {
                        return;
                    }
                    ((WordLearnData) info).setBaseWord(learnWord);
                    ((WordLearnData) info).setType(2);
                    ((WordLearnData) info).setReadFollowList(this.readFollowList);
                    ActivityLauncher.openVideoLanguageEnvironment(getContext(), (WordLearnData) info);
                }
                break;
            }
            case 15: {
                Object info = item.getMnemonicInfo();
                if (info instanceof VideoDetail) {
                    ActivityModel.openTheatreWordVideo(getContext(), (VideoDetail) info);
                }
                break;
            }
            case 11: {
                if (item.getMnemonicInfo() == null) {
                    // The synthetic inspirationAdd card reaches this branch because it is built
                    // without info.
                    ActivityModel.openAddInspiration(getContext(), learnWord.getWord(), learnWord.getTagId(), "");
                } else {
                    // tabPositionOf returns 0 when the Inspiration tab is absent, so the click
                    // then lands on the first tab.
                    tabPager.setCurrentItem(tabPositionOf(MeaningCardTabType.Inspiration.getTabType()));
                    scrollAppBar(false);
                }
                break;
            }
            case 17: {
                Object info = item.getMnemonicInfo();
                if (info instanceof WordEntranceInfo) {
                    WordEntranceInfo vo = (WordEntranceInfo) info;
                    ActivityLauncher.openWebViewTitle(getContext(), vo.getWordNebulaUrl(), false);
                }
                break;
            }
            default: {
                tabPager.setCurrentItem(tabPositionOf(MeaningCardTabType.Inspiration.getTabType()));
                scrollAppBar(false);
                break;
            }
        }
    }

    /**
     * Hides every data-driven section until new data arrives. The word detail observer shows the
     * tabs, pager and mnemonic strip again; buildReadFollowList, updateLivePronounce and
     * bindTransform restore the other groups.
     */
    private void resetViews() {
        readFollowList.clear();
        readFollowGroup.setVisibility(GONE);
        livePronounceGroup.setVisibility(GONE);
        smartTabLayout.setVisibility(GONE);
        imgTabOrderMenu.setVisibility(GONE);
        transformLayout.setVisibility(GONE);
        mnemonicRecyclerView.setVisibility(GONE);
        tabPager.setVisibility(GONE);
    }

    /**
     * The layout is inflated into this view before ButterKnife binds the fields. A 6dp divider and
     * a horizontal linear manager with the small adapter are installed so the strip is usable
     * before any data arrives.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_meaning_card2, this);
        ButterKnife.bind(this);
        // Registers here as well as in onAttachedToWindow; the isRegistered check there prevents a
        // second registration.
        RxBus.getDefault().register(this);
        mnemonicRecyclerView.addItemDecoration(new DividerDecoration(RecyclerView.HORIZONTAL, DensityUtils.dp2px(6)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getContext(),
                LinearLayoutManager.HORIZONTAL,
                false);
        mnemonicRecyclerView.setLayoutManager(layoutManager);
        mnemonicAdapter = new MnemonicRecyclerAdapter(getContext());
        mnemonicRecyclerView.setAdapter(mnemonicAdapter);
    }

    /**
     * The retry button reloads the card and collect state. Word lookups from inflection text are
     * logged under the learn page or the dictionary detail page depending on the current mode.
     */
    private void initListeners() {
        meaningCardNetStatusView.setRetryListener(view -> loadWordAndCollect());
        textListener = new WMTextListener((v, textRegion, action, length, count, actionRect) -> {
            if (learnManager == null) {
                return;
            }
            ZsLogPageEnum logPage = isLearnMode ? ZsLogPageEnum.PAGE_LEARN : ZsLogPageEnum.PAGE_DICTIONARY_DETAIL;
            learnManager.lookup((TextView) v, textRegion, count, actionRect, logPage.code);
        });
        mPhoneticView.setOnPlayListener(isPlay -> {});
    }

    /**
     * A reset sets the app bar offset to 0 at once. Otherwise it animates to minus the tab
     * layout's y inside the app bar, which moves the tabs to the top. For example, tabs 320px
     * below the app bar top give an animation from 0 to -320.
     */
    public void scrollAppBar(boolean isReset) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        final CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (isReset) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            } else {
                int targetOffSet = -ViewUtils.computeBounds(smartTabLayout, appBarLayout).y;
                animateAppBarOffset(appBarLayoutBehavior, targetOffSet);
            }
        }
    }

    /**
     * Read by the next card load and by bindBookTitle, so it should be set before setWord.
     */
    public void setCobuild(boolean cobuild) {
        isCobuild = cobuild;
    }

    /**
     * Also pushes the mode to the view model; wordCardViewModel is assigned in the constructor, so
     * this is callable on any constructed view.
     */
    public void setLearnMode(boolean learnMode) {
        isLearnMode = learnMode;
        wordCardViewModel.learnMode.setValue(learnMode);
    }

    /**
     * Switches the card to a new word. It clears restore state and the handshake flags, hides data
     * sections, and publishes an empty tab cache for the new word, so tab selection waits for
     * fresh data. It then binds the parts that need no network, requests the card, resets the app
     * bar, returns to page 0 and preloads the word audio. A null word returns after only storing
     * it.
     */
    public void setWord(LearnCache learnItem) {
        learnWord = learnItem.getLearnWord();
        if (learnWord == null) {
            return;
        }
        //重置pending
        pendingTabIndex = NO_POSITION;
        wordDataReady = false;
        pendingRefresh = false;
        resetViews();
        MeaningCardCache cache = new MeaningCardCache();
        cache.setWord(learnWord.getWord());
        wordCardViewModel.tabLiveData.setValue(cache);
        if (learnManager == null) {
            learnManager = new WordSearchHelper(wordCardViewModel.getFragment());
        }
        bindPhonetic();
        bindExplain();
        loadCardData();
        scrollAppBar(true);

        tabPager.setCurrentItem(0, false);
        TTSAudioPlayer.getFocusPlayer().preload(WordUtils.buildWordAudioUrl(learnWord.getWord(), learnWord.getWord(), 0));
    }

    /**
     * Posted to the pager so the change runs after pending adapter and layout updates. An
     * exception is reported through CrashReport instead of propagating.
     */
    void selectTab(int index, boolean smooth) {
        tabPager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    tabPager.setCurrentItem(index, smooth);
                } catch (Exception e) {
                    CrashReport.postCatchedException(new Throwable("SetCurrentItemError", e));
                }
            }
        });
    }

    /**
     * Re-registers with RxBus after a detach and re-attach, because onDetachedFromWindow
     * unregisters.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
    }

    /**
     * A running app bar animation is cancelled before detaching, so it stops writing offsets once
     * the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Only events for the current word apply. Every type 11 item is removed in place from the shown
     * adapter's list, or from bigLayoutItems in the big layout, the event's inspirations are
     * appended, and the whole strip is
     * rebuilt through setMnemonicList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInspirationChange(InspirationChangeEvent event) {
        // In the small layout the adapter list holds the built type 16 card rather than the type
        // 13 items it wraps, so that card is what the rebuild receives.
        if (!WordUtils.isSameWordChinese(event.getWord(), learnWord)) {
            return;
        }
        List items;
        if(useBigLayout){
             items = bigLayoutItems;
        }else{
             items = mnemonicAdapter.getData();
        }
        // bigLayoutItems stays null until the first big layout, so an event before that is
        // ignored.
        if(items ==null){
            return;
        }
        //移除所有灵感项目
        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            MnemonicItem item = (MnemonicItem) iterator.next();
            if(item.getType() == 11){
                iterator.remove();
            }
        }
        ArrayList<MnemonicItem> newItems = new ArrayList<MnemonicItem>(items);
        newItems.addAll((List) event.getItems());
        setMnemonicList(newItems);
    }

    /**
     * Setting the tab cache to null makes observeTabSelection return early. The views are hidden
     * and the card is reloaded for the current learnWord, without resetting the handshake flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLearnToPreWordEvent(LearnToPreWordEvent event) {
        //重置字段
        wordCardViewModel.tabLiveData.setValue(null);
        resetViews();
        loadCardData();
    }

    /**
     * Remembers the current tab type so observeTabSelection can restore it after the rebuild. It
     * rebuilds the tabs when their conditional set no longer matches the preview, then refetches
     * tab tags and equity ads for the new rights.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRightChange(UserRightChangedEvent event) {
        pendingTabIndex = CollectionUtils.isEmpty(tabItems) ? NO_POSITION : currentTabType();
        WordTabSwitches preview = buildTabPreview();
        if (CollectionUtils.isEmpty(tabItems) || hasAnyTab(preview.showSmartRoot, preview.showDeriveWord, preview.showCollins, preview.showRealQuestion)) {
            refreshTabs(preview.showSmartRoot, preview.showDeriveWord, preview.showCollins, preview.showRealQuestion);
        }

        fetchTabTags();
        EquityAdManager.getInstance().fetchEquityAds(preview.showSmartRoot, preview.showDeriveWord);
    }

    @OnClick({R.id.btn_live_pronounce, R.id.btn_read_follow, R.id.img_tab_order_menu})
    public void onViewClicked(View view) {
        // Clicks inside the throttle interval, or before any word is set, are ignored.
        if (ClickThrottle.isWithinInterval() || learnWord == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_tab_order_menu: {
                // The current tab type is captured before the dialog opens. On finish or reset the
                // tabs are rebuilt from the stored order and the pager scrolls back to that type,
                // or to position 0 if the type is gone. onFinish does not read its result list;
                // refreshTabs rereads the order from UserSettings.
                WordTabSwitches preview = buildTabPreview();
                int currentTyp = currentTabType();
                MeaningCardMenuOrderDlg.newInstance(preview.showSmartRoot, preview.showDeriveWord).setListener(new MeaningCardMenuOrderDlg.OrderListener() {
                    @Override
                    public void onFinish(List<WordDetailTab> result) {
                        refreshTabs(preview.showSmartRoot, preview.showDeriveWord, preview.showCollins, preview.showRealQuestion);
                        tabPager.post(() -> tabPager.setCurrentItem(tabPositionOf(currentTyp), true));
                    }

                    @Override
                    public void onReset() {
                        UserSettings.getInstance().setMeaningCardMenuOrder("");
                        refreshTabs(preview.showSmartRoot, preview.showDeriveWord, preview.showCollins, preview.showRealQuestion);
                        tabPager.post(() -> tabPager.setCurrentItem(tabPositionOf(currentTyp), true));
                    }
                }).show(wordCardViewModel.getFragment().getChildFragmentManager());
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", "change_tab_order");
                TrackingHelper.uploadEventWithParams("card_click", params);
                break;
            }
            case R.id.btn_read_follow: {
                if (readFollowList.size() == 0) {
                    return;
                }
                // Both the list and a cached word detail from the view model are required; without
                // either the click does nothing.
                WordDetail item = wordCardViewModel.getWordDetail(learnWord.getWord(), learnWord.getTagId());
                if (item == null) {
                    return;
                }
                TTSAudioPlayer.getFocusPlayer().stop();
                // The source code passed to the evaluation screen is 1 for cobuild words and 2
                // otherwise.
                int from = isCobuild ? 1 : 2;
                String paragraphIdentifier = "dictionaries";
                ActivityModel.openEvaluateWithFollowList(getContext(), from, readFollowList, GsonUtils.convert(BaseWord.class, learnWord), item.getWordExampleVideoResource(), 0, paragraphIdentifier);
                break;
            }
            case R.id.btn_live_pronounce: {
                if (readFollowList.size() == 0) {
                    return;
                }
                WordDetail wordDetail = wordCardViewModel.getWordDetail(learnWord.getWord(), learnWord.getTagId());
                if (wordDetail == null) {
                    return;
                }
                WordLearnData info = new WordLearnData();
                info.setType(1);
                info.setBaseWord(learnWord);
                info.setWordExampleVideoResource(wordDetail.getWordExampleVideoResource());
                info.setReadFollowList(readFollowList);
                ActivityLauncher.openVideoLanguageEnvironment(getContext(), info);
                break;
            }
        }
    }

    /**
     * Reads the tab at the pager's current position, so tabItems must be non-empty and cover that
     * position; onUserRightChange checks for an empty list first.
     */
    public int currentTabType() {
        int position = tabPager.getCurrentItem();
        return tabItems.get(position).getTabType();
    }

    /**
     * Falls back to 0 when the list is empty or the type is absent. For example, tabs [Example,
     * Collins] queried for SmartRoot give 0, so callers land on the first tab.
     */
    public int tabPositionOf(int tabType) {
        if (CollectionUtils.isEmpty(tabItems)) {
            return 0;
        }
        for (int i = 0; i < tabItems.size(); i++) {
            if (tabType == (tabItems.get(i).getTabType())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Unlike tabPositionOf this returns -1 for an absent type, which isTabPresent needs to tell
     * presence from position 0.
     */
    public int indexOfTabType(int tabType) {
        for (int i = 0; i < tabItems.size(); i++) {
            if (tabType == (tabItems.get(i).getTabType())) {
                return i;
            }
        }
        return -1;
    }

    public interface PositionCallback {
        void onPosition(int position);
    }
}
