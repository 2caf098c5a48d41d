/*
 * Shows the mnemonics for one word as swipeable tabs, with a like/dislike bar and share, report
 * and help buttons over the content. A word arrives through the arguments or setWord and is looked
 * up with DictionaryDaoProxy. The mnemonics are then requested from ReciteApi, and
 * toMnemonicResponse and addMnemonicItems turn the answer into the pager items and the per-tab
 * like fields. onPageSelected and the click handlers read and update those per-tab fields, and
 * like changes are sent back through uploadMnemonicLike. Time spent between onResume and onPause
 * is added up and uploaded as a stay event when the view is destroyed.
 */
package com.zenritec.recite.ui.learn.wordmnemonic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;


import com.zenritec.recite.ui.learn.wordmnemonic.model.MnemonicTabClickEvent;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.db.cedict.DictionaryDaoProxy;
import com.zenritec.recite.db.learn.word.Word;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.net.api.ReciteApi;
import com.zenritec.recite.net.bean.MnemonicResponse;
import com.zenritec.recite.net.bean.MnemonicsReqInfo;
import app.base2.ApiResponse;
import app.recite.model.WordMnemonicInfo;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.zenritec.recite.net.bean.zs.ZsLogsActionEnum;
import com.zenritec.recite.net.bean.zs.ZsParam;
import com.zenritec.recite.ui.learn.bean.MnemonicFragItem;
import com.zenritec.recite.ui.learn.wordlibrary.viewmodel.LifeWordLibViewModel;
import com.zenritec.recite.ui.learn.wordmnemonic.adapter.MnemonicItemFragmentAdapter;
import com.zenritec.recite.ui.video.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.zenritec.recite.widget.dialog.ShareDialog;
import com.zenritec.recite.widget.dialog.TipHelpDialog;
import com.zenritec.recite.widget.viewpager.ViewPagerScroller;
import com.zenritec.recite.widget.viewpager.transformers.MnemonicPageTransformer;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单词记忆法
 */
public final class MnemonicFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * Once loaded, its pages are 0 正统, 1 巧记, 2 搞笑 and 3 笔记; every index switch in this class
     * relies on that order.
     */
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.smart_tab_layout)
    SmartTabLayout mSmartTabLayout;

    @BindView(R.id.img_tip)
    ImageView imgTip;
    @BindView(R.id.img_report_error)
    ImageView mIvReportErr;
    @BindView(R.id.img_share)
    ImageView imgShare;
    /**
     * Its item list is replaced as a whole each time loadMnemonics gets a successful answer.
     */
    MnemonicItemFragmentAdapter pagerAdapter;
    private MnemonicPageTransformer pageTransformer;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * Stored by setWord and used later for the like upload, the report-error intent and the
     * stay-time event.
     */
    private String word; // 单词
    private String originId; // 单词来源ID
    private int originType; // 单词来源类型

    /**
     * resumeTime is stamped in onResume; accumulatedStayTime adds each resume-to-pause span and is
     * reset after upload in onDestroyView.
     */
    private long resumeTime;
    private long accumulatedStayTime;
    @BindView(R.id.rl_like)
    RelativeLayout rlLike;
    @BindView(R.id.img_unlike)
    ImageView imgUnlike;

    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    /**
     * The dictionary result that loadMnemonics received, passed into every pager item, including
     * the notes item.
     */
    Word basicWordInfo;

    private Bitmap shareBitmap;
    /**
     * Per-tab like state, as read by updateLikeIcons: 0 liked, 1 disliked, 2 neither. It is 2
     * until a mnemonic with a likeSummary supplies another value.
     */
    private int legitimacyState = 2;
    private int funnyState = 2;
    private int artfulState = 2;

    /**
     * Per-tab thumbs-up counts, taken from thumb_up_count and then changed locally by
     * applyLikeState.
     */
    private int legitimacyLikeCount = 0;
    private int funnyLikeCount = 0;
    private int artfulLikeCount = 0;

    /**
     * The first mnemonic of each kind from the last answer; null means that tab has no content, so
     * its like bar is hidden.
     */
    MnemonicResponse.LegitimacyContentBean legitimacyContent = null;
    MnemonicResponse.ArtfulStory artfulStory = null;
    MnemonicResponse.FunnyStory funnyStory = null;

    @Override
    public final int getRootViewResource() {
        return R.layout.fragment_word_mnemonic;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // Builds the pager with a custom scroller and transformer, then binds the tab strip to it;
        // the tabs are built from the adapter's items, so they are bound again once loadMnemonics
        // fills it.
        super.initView(savedInstanceState);
        pagerAdapter = new MnemonicItemFragmentAdapter(getContext(), getChildFragmentManager());
        ViewPagerScroller scroller = new ViewPagerScroller(getContext());
        scroller.attachTo(mViewPager, ViewPagerScroller.DEFAULT_DURATION);
        mViewPager.setAdapter(pagerAdapter);
        pageTransformer = new MnemonicPageTransformer();
        mViewPager.setPageTransformer(true, pageTransformer);
        mSmartTabLayout.setViewPager(mViewPager);
        mSmartTabLayout.setDistributeEvenly(true);
        // Each tab is inflated from item_tab_title and filled with the name and icon of the
        // MnemonicFragItem at the same position, so the adapter must hold an item for every tab
        // index.
        mSmartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            private LayoutInflater inflater;

            @Override
            public View createTabView(ViewGroup container, final int position, PagerAdapter adapter) {
                // The inflater is created on the first tab and reused for the rest.
                if (inflater == null) {
                    inflater = LayoutInflater.from(container.getContext());
                }
                View tabView = inflater.inflate(R.layout.item_tab_title, container, false);
                TextView title = (TextView) tabView.findViewById(R.id.title);
                ImageView imageView = tabView.findViewById(R.id.icon);
                MnemonicItemFragmentAdapter mnemonicItemFragmentAdapter = (MnemonicItemFragmentAdapter) adapter;
                MnemonicFragItem mnemonicFragItem = mnemonicItemFragmentAdapter.getMnemonicItem(position);
                title.setText(mnemonicFragItem.getMnemonicName());
                // A resource id of 0 means no icon, so the layout's default image is kept.
                if (mnemonicFragItem.getResID() != 0) {
                    imageView.setImageResource(mnemonicFragItem.getResID());
                }
                return tabView;
            }
        });

        mSmartTabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // Other subscribers learn of a tab click through the RxBus event; this fragment
                // does nothing else with it.
                RxBus.getDefault().post(new MnemonicTabClickEvent());
            }
        });
        // The tab strip's own listener only restyles the tabs; the like bar is handled by this
        // fragment's onPageSelected, which is registered through addPageChangeListener.
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                //0: 正统.  1:巧记.  2:搞笑 3： 笔记
                updateTabStyles(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 更新Tab样式，添加背景
     *
     * @param currentIndex 0: 正统.  1:巧记.  2:搞笑
     */
    private void updateTabStyles(int currentIndex) {
        // Any index outside 0..3 falls back to the 正统 background.
        int drawableId = R.drawable.legitimacy_mnemonic_bg;
        switch (currentIndex) {
            case 0:
                drawableId = R.drawable.legitimacy_mnemonic_bg;
                break;
            case 1:
                drawableId = R.drawable.artful_mnemonic_bg;
                break;
            case 2:
                drawableId = R.drawable.funny_mnemonic_bg;
                break;
            case 3:
                drawableId = R.drawable.notes_mnemonic_bg;
                break;
        }
        // The content background follows the selected tab, so the shared screenshot carries that
        // tab's colour.
        rlContent.setBackgroundDrawable(getResources().getDrawable(drawableId));

        // Each tab's icon is marked selected and its title is bold with color_ffffff only when the
        // tab is the current one; all others get normal text in color_7fffffff. Tabs that getTabAt
        // cannot return are skipped.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            View viewItem = mSmartTabLayout.getTabAt(i);
            if (viewItem != null) {
                TextView title = (TextView) viewItem.findViewById(R.id.title);
                ImageView imageView = viewItem.findViewById(R.id.icon);
                if (i == currentIndex) {
                    imageView.setSelected(true);
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    title.setTextColor(getResources().getColor(R.color.color_ffffff));
                } else {
                    imageView.setSelected(false);
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    title.setTextColor(getResources().getColor(R.color.color_7fffffff));
                }
            }
        }

    }

    @Override
    public final void initData() {
        // Reads the keys "word", "word.origin_id" and "word.origin_type" (default 0); an empty or
        // missing word loads nothing.
        if (getArguments() != null) {
            String word = getArguments().getString("word");
            String originId = getArguments().getString("word.origin_id");
            int originType = getArguments().getInt("word.origin_type", 0);
            if (!TextUtils.isEmpty(word)) {
                setWord(word, originId, originType);
            }
        }
    }

    /**
     * 添加页面改变的监听
     */
    public final void addPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        // The listener is removed before it is added, so calling this again with the same listener
        // does not register it twice. Nothing happens before the view is bound, because mViewPager
        // is still null then.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(pageChangeListener);
            mViewPager.addOnPageChangeListener(pageChangeListener);
            // Registers this fragment too, so its onPageSelected updates the like bar when the
            // page changes.
            mViewPager.addOnPageChangeListener(this);
        }
    }

    /**
     * 设置单词
     *
     * @param word       单词
     * @param originId   来源ID
     * @param originType 来源类型
     */
    public final void setWord(String word, String originId, int originType) {
        // A repeated call is ignored only when both the word and a non-empty originId match. For
        // example, setWord("apple", "7", 1) twice loads once, but with an empty originId every
        // call reloads.
        if (!TextUtils.isEmpty(word) && word.equals(this.word)
                && !TextUtils.isEmpty(this.originId) && this.originId.equals(originId)) {
            return;
        }
        this.word = word;
        this.originId = originId;
        this.originType = originType;
        // The fields are still overwritten first, so an empty word clears the current word without
        // starting a lookup.
        if (TextUtils.isEmpty(this.word)) {
            return;
        }

        // 从数据库中查找对应的单词信息
        searchWord(this.word, this.originId, this.originType);
    }

    /**
     * 获取当前的页数
     *
     * @return 当前的页数
     */
    public final int getCurrentPage() {
        // Returns 0 before the view is bound.
        if (mViewPager != null) {
            return mViewPager.getCurrentItem();
        }
        return 0;
    }

    @Override
    public final void onDestroy() {
        if (mViewPager != null) {
            // Drops every pager listener, including those added through addPageChangeListener.
            mViewPager.clearOnPageChangeListeners();
        }
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        fragments.clear();
        super.onDestroyView();
        // The stay event is sent only when a word was set, and it carries the time added up by
        // onPause. For example, a resume at 1000 and a pause at 4000 add 3000.
        if (!TextUtils.isEmpty(word)) {
            ZsParam zsParam = ZsParam.generateStayWord(word,
                    ZsLogsActionEnum.ACTION_MNEMONIC.code, accumulatedStayTime, null);
            LifeWordLibViewModel.uploadEvent(zsParam);
        }
        // Reset so that a recreated view starts counting from zero.
        accumulatedStayTime = 0;
    }

    @Override
    public final void onPause() {
        // A span is added only while the inherited isVisible flag is set, so time spent while the
        // fragment is hidden is not counted.
        if (isVisible) {
            long current = TimeUtils.getNowMillis();
            accumulatedStayTime += current - resumeTime;
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumeTime = TimeUtils.getNowMillis();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Restores the tab's like and dislike icons from its stored state. The like bar, share and
     * report buttons show only when that tab has content, and the notes tab always hides them.
     */
    @Override
    public final void onPageSelected(int position) {
        switch (position) {
            case 0: {
                updateLikeIcons(legitimacyState);
                // For 正统 a non-null bean is enough, while 巧记 and 搞笑 also need non-empty text.
                if (legitimacyContent != null) {

                    tvLikeCount.setText(formatCount(legitimacyLikeCount));
                    rlLike.setVisibility(View.VISIBLE);
                    imgShare.setVisibility(View.VISIBLE);
                    mIvReportErr.setVisibility(View.VISIBLE);

                } else {
                    rlLike.setVisibility(View.GONE);
                    imgShare.setVisibility(View.GONE);
                    mIvReportErr.setVisibility(View.GONE);
                }

            }

            break;

            case 1: {
                updateLikeIcons(artfulState);
                if (artfulStory != null && !TextUtils.isEmpty(artfulStory.artful_content)) {
                    tvLikeCount.setText(formatCount(artfulLikeCount));
                    rlLike.setVisibility(View.VISIBLE);
                    imgShare.setVisibility(View.VISIBLE);
                    mIvReportErr.setVisibility(View.VISIBLE);
                } else {
                    rlLike.setVisibility(View.GONE);
                    imgShare.setVisibility(View.GONE);
                    mIvReportErr.setVisibility(View.GONE);
                }

            }
            break;

            case 2: {
                updateLikeIcons(funnyState);
                if (funnyStory != null && !TextUtils.isEmpty(funnyStory.funny_content)) {
                    tvLikeCount.setText(formatCount(funnyLikeCount));
                    rlLike.setVisibility(View.VISIBLE);
                    imgShare.setVisibility(View.VISIBLE);
                    mIvReportErr.setVisibility(View.VISIBLE);
                } else {
                    rlLike.setVisibility(View.GONE);
                    imgShare.setVisibility(View.GONE);
                    mIvReportErr.setVisibility(View.GONE);
                }

            }

            break;
            case 3: {
                rlLike.setVisibility(View.GONE);
                imgShare.setVisibility(View.GONE);
                mIvReportErr.setVisibility(View.GONE);
            }
            break;


        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    /**
     * Like and dislike act on the tab that is current in the pager when the button is pressed.
     */
    @OnClick({R.id.img_like, R.id.img_share, R.id.img_unlike, R.id.img_tip, R.id.img_report_error})
    public final void onViewClicked(@NonNull View view) {
        switch (view.getId()) {
            case R.id.img_tip: {
                TipHelpDialog tipHelpDialog = TipHelpDialog.newInstance(0);
                tipHelpDialog.show(getChildFragmentManager());
            }
            break;
            case R.id.img_report_error: {
                // The report screen receives the word as the "word" extra; with no word set,
                // nothing is launched.
                if (!TextUtils.isEmpty(word)) {
                    Intent intent = new Intent(getContext(), ReportErrorActivity.class);
                    intent.putExtra("word", word);
                    app.navigation.ActivityLauncher.startActivityChecked(getContext(), intent);
                } else {
                    LogUtil.debug(word);
                }
            }
            break;
            case R.id.img_like: {
                toggleLike(true, mViewPager.getCurrentItem());
            }
            break;
            case R.id.img_unlike: {
                toggleLike(false, mViewPager.getCurrentItem());
            }
            break;
            case R.id.img_share: {


                // The item supplies the type passed to ShareDialog: 10, 8 or 9 for the three
                // mnemonic tabs, or 6 for notes.
                MnemonicFragItem data = pagerAdapter.getMnemonicItem(mViewPager.getCurrentItem());
                if (data == null) {
                    LogUtil.debug("data null");
                    return;
                }


                // 截图前隐藏操作按钮
                imgTip.setVisibility(View.GONE);
                // The buttons are hidden before the capture and shown again afterwards, so the
                // bitmap holds only the content.
                mIvReportErr.setVisibility(View.GONE);
                imgShare.setVisibility(View.GONE);
                rlLike.setVisibility(View.GONE);

                // Turning the drawing cache off first discards the cached bitmap, so the capture
                // reflects the page now on screen and not an earlier tab.
                rlContent.setDrawingCacheEnabled(false);
                rlContent.setDrawingCacheEnabled(true);
                rlContent.buildDrawingCache();
                shareBitmap = rlContent.getDrawingCache();

                if (shareBitmap != null) {
                    ShareDialog.newInstance(shareBitmap,data.getType()).showSafely(getChildFragmentManager());
                } else {
                    LogUtil.debug("get image cache null");
                }

                imgTip.setVisibility(View.VISIBLE);
                mIvReportErr.setVisibility(View.VISIBLE);
                imgShare.setVisibility(View.VISIBLE);
                rlLike.setVisibility(View.VISIBLE);
            }
            break;
        }
    }


    /**
     * 加载单词记忆法内容
     */
    private void loadMnemonics(String word, String originId, int originType, Word basicWordInfo) {
        // basicWordInfo is stored before the request starts because the success callback reads it
        // back for the notes item.
        this.basicWordInfo = basicWordInfo;
        // This is a reference comparison with the Word.EMPTY_OBJECT instance; when the lookup
        // returned that instance, no request is made and the content area is hidden.
        if (basicWordInfo != Word.EMPTY_OBJECT) {
            // The origin id is sent only for origin type 1; any other type sends an empty string.
            Map<String, Object> reqInfo = MnemonicsReqInfo.instance(word,
                    originType == 1 ? originId : "", 0);
            app.api.ApiHolder.getReciteApi().getMnemonics(reqInfo)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new DefaultSubscriber<Object>() {
                        final MnemonicFragment fragment = MnemonicFragment.this;

                        @Override
                        public void onNext(Object response) {
                            ApiResponse<WordMnemonicInfo> responseBean = (ApiResponse<WordMnemonicInfo>) response;
                            // A code of 0 counts as success; any other code, or a null response,
                            // hides the whole content area.
                            if (responseBean != null && responseBean.getCode() == 0) {
                                MnemonicResponse mnemonicResponse = toMnemonicResponse(responseBean.getData());
                                List<MnemonicFragItem> mnemonicItems = new ArrayList<>();
                                fragment.addMnemonicItems(mnemonicItems, mnemonicResponse);
                                Word wordBasic = fragment.basicWordInfo;
                                // 最后添加笔记记忆法
                                mnemonicItems.add(MnemonicFragItem.createBuilder()
                                        .type(6)
                                        .mnemonicName("笔记")
                                        .resID(R.drawable.note_mnemonic_selector)
                                        .mnemonicInfo(null)
                                        .basicWordInfo(wordBasic)
                                        .build());
                                fragment.pagerAdapter.setItems(mnemonicItems);
                                // The limit equals the item count, so every tab page stays alive
                                // while the user swipes.
                                fragment.mViewPager.setOffscreenPageLimit(mnemonicItems.size());
                                // Binding the tab strip again rebuilds the tabs from the new
                                // items.
                                fragment.mSmartTabLayout.setViewPager(fragment.mViewPager);
                                int defaultIndex = 0;
                                //0: 正统.  1:巧记.  2:搞笑 3： 笔记
                                if (fragment.legitimacyContent != null) {
                                    fragment.mViewPager.setCurrentItem(0, false);
                                    defaultIndex = 0;
                                } else {
                                    if (fragment.artfulStory != null && !TextUtils.isEmpty(fragment.artfulStory.artful_content)) {
                                        fragment.mViewPager.setCurrentItem(1, false);
                                        defaultIndex = 1;
                                    } else if (fragment.funnyStory != null && !TextUtils.isEmpty(fragment.funnyStory.funny_content)) {
                                        fragment.mViewPager.setCurrentItem(2, false);
                                        defaultIndex = 2;
                                    } else {
                                        fragment.mViewPager.setCurrentItem(3, false);
                                        defaultIndex = 3;
                                    }
                                }
                                // These are called directly because setCurrentItem to the index
                                // already shown, such as 0, may send no page-change callback,
                                // which would leave the background and like bar stale.
                                fragment.updateTabStyles(defaultIndex);
                                fragment.onPageSelected(defaultIndex);
                            } else {
                                fragment.rlContent.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // A failed request hides the content area as a non-zero code does.
                            fragment.rlContent.setVisibility(View.GONE);
                        }
                    });
        } else {
            rlContent.setVisibility(View.GONE);
        }
    }

    /**
     * The get-mnemonics answer (WordMnemonicInfo) in the older shape this page reads: one word entry whose contents
     * are its artful (1), funny (2) and legitimacy (3) parts, like data from each likeSummary (state 2 without one,
     * as the video word card does); the legitimacy bean as WordCardViewModel.loadMnemonicItems builds it.
     */
    private static MnemonicResponse toMnemonicResponse(WordMnemonicInfo info) {
        // A null info or a missing mnemonics group returns a response with no word list, which
        // addMnemonicItems treats as having no content. Otherwise every story of each kind is
        // copied across, not just the first.
        MnemonicResponse response = new MnemonicResponse();
        WordMnemonicInfo.MnemonicsGroup group = info == null ? null : info.getMnemonics();
        if (group == null) {
            return response;
        }
        MnemonicResponse.ContentBean content = new MnemonicResponse.ContentBean();
        content.artful_stories = new ArrayList<>();
        if (group.artfulMnemonics != null) {
            for (WordMnemonicInfo.ArtfulMnemonic mnemonic : group.artfulMnemonics) {
                MnemonicResponse.ArtfulStory story = new MnemonicResponse.ArtfulStory();
                story.artful_content = mnemonic.content;
                story.content_id = String.valueOf(mnemonic.id);
                // With no likeSummary, the state is 2 and both counts are 0.
                story.thumb_state = mnemonic.likeSummary == null ? 2 : mnemonic.likeSummary.likeState;
                story.thumb_up_count = mnemonic.likeSummary == null ? 0 : mnemonic.likeSummary.likeUpCount;
                story.thumb_down_count = mnemonic.likeSummary == null ? 0 : mnemonic.likeSummary.likeDownCount;
                content.artful_stories.add(story);
            }
        }
        content.funny_stories = new ArrayList<>();
        if (group.funnyMnemonics != null) {
            for (WordMnemonicInfo.FunnyMnemonic mnemonic : group.funnyMnemonics) {
                MnemonicResponse.FunnyStory story = new MnemonicResponse.FunnyStory();
                story.funny_content = mnemonic.content;
                story.content_id = String.valueOf(mnemonic.id);
                story.thumb_state = mnemonic.likeSummary == null ? 2 : mnemonic.likeSummary.likeState;
                story.thumb_up_count = mnemonic.likeSummary == null ? 0 : mnemonic.likeSummary.likeUpCount;
                story.thumb_down_count = mnemonic.likeSummary == null ? 0 : mnemonic.likeSummary.likeDownCount;
                content.funny_stories.add(story);
            }
        }
        WordMnemonicInfo.LegitimacyMnemonic legitimacy = group.legitimacyMnemonics;
        if (legitimacy != null) {
            MnemonicResponse.LegitimacyContentBean bean = new MnemonicResponse.LegitimacyContentBean();
            bean.content_id = String.valueOf(legitimacy.id);
            bean.word_origin = legitimacy.wordOrigin;
            bean.derivation_story = legitimacy.derivationStory;
            // The affix lists are converted with the same WordCardViewModel helper that the video
            // word card uses.
            bean.prefix = WordCardViewModel.toAffixContents(legitimacy.prefix);
            bean.suffix = WordCardViewModel.toAffixContents(legitimacy.suffix);
            bean.word_root = WordCardViewModel.toAffixContents(legitimacy.root);
            bean.thumb_state = legitimacy.likeSummary == null ? 2 : legitimacy.likeSummary.likeState;
            bean.thumb_up_count = legitimacy.likeSummary == null ? 0 : legitimacy.likeSummary.likeUpCount;
            bean.thumb_down_count = legitimacy.likeSummary == null ? 0 : legitimacy.likeSummary.likeDownCount;
            content.legitimacy_content = bean;
        }
        MnemonicResponse.WordMnemonicsListBean entry = new MnemonicResponse.WordMnemonicsListBean();
        entry.word = info.getWord();
        entry.mnemonics_content_list = new ArrayList<>();
        // One content-list entry is made per type from ARTFUL to LEGITIMACY, and all of them share
        // the same content object; addMnemonicItems picks the part that matches each entry's type.
        for (int type = MnemonicResponse.ARTFUL; type <= MnemonicResponse.LEGITIMACY; type++) {
            MnemonicResponse.MnemonicsContentListBean contentList = new MnemonicResponse.MnemonicsContentListBean();
            contentList.type = type;
            contentList.content = content;
            entry.mnemonics_content_list.add(contentList);
        }
        response.word_Mnemonics_list = new ArrayList<>();
        response.word_Mnemonics_list.add(entry);
        return response;
    }

    /**
     * 从词库中查询单词，然后加载记忆法
     */
    private void searchWord(String word, String originId, int originType) {
        // The dictionary lookup runs through RxSchedulers.ioToMain, and AutoDispose ends the
        // subscription at ON_DESTROY, so no result is delivered after the fragment is destroyed.
        // In RxJava 2, a null from the callable becomes a NullPointerException and goes to the
        // error consumer.
        Observable.fromCallable(() -> DictionaryDaoProxy.searchWord(word))
                .compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<Word>() {
                    final MnemonicFragment fragment = MnemonicFragment.this;

                    @Override
                    public void accept(Word wordInfo) throws Exception {
                        // The word and origin values captured at call time are passed on, not the
                        // current fields.
                        fragment.loadMnemonics(word, originId, originType, wordInfo);
                    }
                }, new Consumer<Throwable>() {
                    final MnemonicFragment fragment = MnemonicFragment.this;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        fragment.handleSearchError(throwable);
                    }
                });
    }

    /**
     * 处理查询失败
     */
    private void handleSearchError(Throwable throwable) {
        // Any lookup failure hides the whole content area.
        rlContent.setVisibility(View.GONE);
    }


    /**
     * 格式化点赞数量
     *
     * @param likeCount 数量
     * @return 格式化的点赞数量
     */
    private static String formatCount(int likeCount) {
        // Counts up to 9999 are shown as they are. Larger counts are shown in units of 10000 with
        // one decimal and a "w": 12345 gives 1.2345, formatted as "1.2w".
        StringBuilder builder = new StringBuilder();
        if (likeCount <= 9999) {
            builder.append(likeCount);
        } else {
            builder.append(String.format("%.1f", likeCount / 10000.0));
            builder.append("w");
        }
        return builder.toString();
    }

    /**
     * Works out the next like state and count for one tab, updates the icons and count text, and
     * sends the change. Both values come back as {state, count} so that toggleLike can store them
     * in that tab's fields. A state other than 0, 1 or 2 leaves both unchanged and sends nothing.
     */
    private int[] applyLikeState(boolean clickLike, int currentState, int babyLikeCount, String contentId, int contentType) {
        // 点赞
        if (clickLike) {

            // Pressing like from liked (0) undoes the like, sending -1 and lowering the count.
            // From disliked (1) or neither (2) it likes, sending 1 and raising the count. For
            // example, state 2 with a count of 5 becomes state 0 with 6.
            switch (currentState) {
                case 0: {
                    imgLike.setImageResource(R.drawable.like_unselected);
                    currentState = 2;
                    babyLikeCount--;

                    tvLikeCount.setText(formatCount(babyLikeCount));
                    uploadLike(contentId, -1, contentType);
                }
                break;
                // The dislike icon is cleared here because moving from disliked to liked must also
                // undo the dislike, yet only action 1 is sent.
                case 1: {
                    currentState = 0;
                    imgLike.setImageResource(R.drawable.like_selected);
                    imgUnlike.setImageResource(R.drawable.unlike_unselected);
                    babyLikeCount++;
                    tvLikeCount.setText(formatCount(babyLikeCount));
                    uploadLike(contentId, 1, contentType);
                }
                break;
                case 2: {
                    currentState = 0;
                    imgLike.setImageResource(R.drawable.like_selected);
                    babyLikeCount++;
                    tvLikeCount.setText(formatCount(babyLikeCount));
                    uploadLike(contentId, 1, contentType);
                }
                break;
                default:
                    break;
            }


        } else {

            // 不喜欢
            switch (currentState) {
                // Moving from liked to disliked removes the thumbs-up, so the count drops by one
                // and action 2 is sent. For example, state 0 with 6 becomes state 1 with 5.
                case 0: {
                    currentState = 1;

                    imgUnlike.setImageResource(R.drawable.unlike_selected);
                    imgLike.setImageResource(R.drawable.like_unselected);

                    babyLikeCount--;
                    tvLikeCount.setText(formatCount(babyLikeCount));
                    uploadLike(contentId, 2, contentType);

                }
                break;
                // Undoing a dislike sends -2 and leaves both the count and its text unchanged.
                case 1: {
                    currentState = 2;

                    imgUnlike.setImageResource(R.drawable.unlike_unselected);
                    uploadLike(contentId, -2, contentType);
                }
                break;
                // Disliking from neither sends 2; the count stays the same and is only rewritten.
                case 2: {
                    currentState = 1;

                    imgUnlike.setImageResource(R.drawable.unlike_selected);
                    tvLikeCount.setText(formatCount(babyLikeCount));
                    uploadLike(contentId, 2, contentType);
                }
                break;
                default:
                    break;
            }

        }


        int[] results = new int[]{currentState, babyLikeCount};
        return results;

    }

    /**
     * Any state other than 0, 1 or 2 leaves both icons as they are.
     */
    private void updateLikeIcons(int state) {
        switch (state) {
            case 0:
                imgLike.setImageResource(R.drawable.like_selected);
                imgUnlike.setImageResource(R.drawable.unlike_unselected);
                break;
            case 1:
                imgLike.setImageResource(R.drawable.like_unselected);
                imgUnlike.setImageResource(R.drawable.unlike_selected);
                break;
            case 2:
                imgLike.setImageResource(R.drawable.like_unselected);
                imgUnlike.setImageResource(R.drawable.unlike_unselected);
                break;
        }
    }

    /**
     * 点赞或踩
     *
     * @param like          是否点赞
     * @param currentNumber 0: 正统. 1:巧记. 2:搞笑
     */
    private void toggleLike(boolean like, int currentNumber) {


        // Index 3 (notes), or any other index, has no like state, so pressing like there changes
        // nothing.
        switch (currentNumber) {
            case 0: {
                // A tab with no bean passes an empty content id. The icons and count still change
                // locally, but uploadLike sends nothing. The last argument is the content type: 3
                // 正统, 1 巧记, 2 搞笑.
                int[] results = applyLikeState(like, legitimacyState, legitimacyLikeCount, legitimacyContent != null ? legitimacyContent.content_id : "", 3);
                legitimacyState = results[0];
                legitimacyLikeCount = results[1];
            }
            break;
            case 1: {
                int[] results = applyLikeState(like, artfulState, artfulLikeCount, artfulStory != null ? artfulStory.content_id : "", 1);
                artfulState = results[0];
                artfulLikeCount = results[1];

            }
            break;
            case 2: {
                int[] results = applyLikeState(like, funnyState, funnyLikeCount, funnyStory != null ? funnyStory.content_id : "", 2);
                funnyState = results[0];
                funnyLikeCount = results[1];
            }
            break;
        }
    }

    private void uploadLike(String currentNumber, int state, int content_type) {
        // The first argument is the content id string; when it is empty, no request is made.
        if (TextUtils.isEmpty(currentNumber)) {
            return;
        }
        Map<String, Object> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put("word", word);
        // The content id is parsed as an int, which works for ids built with String.valueOf from
        // an int-range number; any other string would throw NumberFormatException here.
        stringIntegerHashMap.put("contentId", Integer.parseInt(currentNumber));
        stringIntegerHashMap.put("action", state);
        stringIntegerHashMap.put("contentType", content_type);


        ReciteApi api = app.api.ApiHolder.getReciteApi();
        api.uploadMnemonicLike(stringIntegerHashMap)
                .compose(RxSchedulers.ioToMain()).subscribe(responseBean -> handleLikeResult(responseBean), throwable -> handleLikeError(throwable));
    }

    private static void handleLikeResult(ApiResponse responseBean) {

    }


    private static void handleLikeError(Throwable throwable) {

    }

    /**
     * 添加记忆法
     *
     * @param mnemonicItems 当前列表
     * @param mnemonic      记忆法信息
     */
    private void addMnemonicItems(@NonNull List<MnemonicFragItem> mnemonicItems, MnemonicResponse mnemonic) {
        // The 巧记 and 搞笑 fields are reset before the scan, so a word without those kinds does not
        // keep the previous word's stories, counts or states.
        artfulStory = null;
        artfulState = 2;
        artfulLikeCount = 0;
        funnyStory = null;
        funnyState = 2;
        funnyLikeCount = 0;
        // Only the first word entry is read.
        if (mnemonic != null && mnemonic.word_Mnemonics_list != null && mnemonic.word_Mnemonics_list.size() > 0) {
            List<MnemonicResponse.MnemonicsContentListBean> mnemonics_content_list = mnemonic.word_Mnemonics_list.get(0).mnemonics_content_list;
            for (MnemonicResponse.MnemonicsContentListBean contentListBean : mnemonics_content_list) {
                int type = contentListBean.type;
                // 1:巧记.  2:搞笑.  3:正统
                if (type == 1) {
                    // Only the first story in each list is shown and liked; the stories after it
                    // are ignored.
                    if (!contentListBean.content.artful_stories.isEmpty()) {
                        artfulState = contentListBean.content.artful_stories.get(0).thumb_state;
                        artfulStory = contentListBean.content.artful_stories.get(0);
                        artfulLikeCount = artfulStory.thumb_up_count;
                    }

                } else if (type == 2) {
                    if (!contentListBean.content.funny_stories.isEmpty()) {
                        funnyState = contentListBean.content.funny_stories.get(0).thumb_state;
                        funnyStory = contentListBean.content.funny_stories.get(0);
                        funnyLikeCount = funnyStory.thumb_up_count;
                    }

                } else if (type == 3) {
                    // The state and count are taken only when the bean is non-null.
                    legitimacyContent = contentListBean.content.legitimacy_content;
                    if (legitimacyContent != null) {
                        legitimacyState = contentListBean.content.legitimacy_content.thumb_state;
                        legitimacyLikeCount = legitimacyContent.thumb_up_count;
                    }
                }
            }
        }

        // The three tabs are always added in the order 正统, 巧记, 搞笑, even without content, so that
        // tab indices 0 to 2 match the switches in onPageSelected and toggleLike. The caller then
        // adds notes as index 3.
        mnemonicItems.add(MnemonicFragItem.createBuilder()
                .type(10)
                .mnemonicName("正统")
                .resID(R.drawable.legitimacy_mnemonic_selector)
                .mnemonicInfo(legitimacyContent)
                .basicWordInfo(basicWordInfo)
                .build());
        mnemonicItems.add(MnemonicFragItem.createBuilder()
                .type(8)
                .mnemonicName("巧记")
                .resID(R.drawable.artful_mnemonic_selector)
                .mnemonicInfo(artfulStory)
                .basicWordInfo(basicWordInfo)
                .build());
        mnemonicItems.add(MnemonicFragItem.createBuilder()
                .type(9)
                .mnemonicName("搞笑")
                .resID(R.drawable.funny_mnemonic_selector)
                .mnemonicInfo(funnyStory)
                .basicWordInfo(basicWordInfo)
                .build());


    }
}
