/*
 * Shows video channels as tabs over a ViewPager of subject list pages. initData starts a
 * VideoChannelManager load. Both the cached result and a changed network result go through
 * bindChannels, which copies the channels, rebuilds the pager adapter, writes tab titles and
 * restyles the tabs. Tapping the already selected tab scrolls its page to the top and refreshes
 * it. Page changes re-run the bold/colour tab styling. Analytics events are sent on tab taps and
 * whenever the fragment becomes visible. Bus events carrying page data are cached in the adapter
 * by position.
 */
package com.zenritec.recite.ui.video.videotab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.event.ArticleListBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.course.extensions.ScreenKt;
import com.zenritec.recite.ui.tabmain.viewmodel.TabMainViewModel;
import com.zenritec.recite.ui.teaching.IdentityIntercept;
import com.zenritec.recite.ui.video.videotab.adapter.VideoChannelAdapter;
import com.zenritec.recite.utils.DebouncedClickListener;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.analytics.TrackingHelper;
import app.navigation.ActivityLauncher;
import course.Channel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoTabMainFragment extends BaseFragment {

    @BindView(R.id.tab)
    public SmartTabLayout mTab;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.img_history)
    public ImageView mImgHistory;
    @BindView(R.id.layout_top)
    public ConstraintLayout titleLayout;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.title_back)
    public ImageView titleBack;
    public TabMainViewModel tabMainViewModel;
    public List<String> tabTitles = new ArrayList<>();
    /**
     * The fragment's own copy of the channels, indexed by tab position in the tab listeners and
     * styling; bindChannels replaces its contents in place.
     */
    public List<Channel> channels = new ArrayList<>();

    public VideoChannelAdapter channelAdapter;
    public int currentTabPosition = 0;

    @Override
    public int getRootViewResource() {
        return R.layout.layout_tab_video_subject;
    }

    /**
     * Only the last tab gets 20dp horizontal margins on its title. This depends on channels being
     * filled before tabs are created, which bindChannels ensures by copying before initViewPager.
     */
    private View createTabView(ViewGroup container, int position,
                               PagerAdapter adapter) {
        View rootView = LayoutInflater.from(getContext())
            .inflate(R.layout.layout_item_video_tab, container, false);
        if (!CollectionUtils.isEmpty(channels) && position == channels.size() - 1) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootView
                .findViewById(R.id.title).getLayoutParams();
            params.setMargins(ScreenUtils2.dp2px(20.0F), 0, ScreenUtils2.dp2px(20.0F), 0);
        }
        return rootView;
    }

    @Override
    public void initData() {
        loadChannels();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ConstraintLayout.LayoutParams layoutParams =
            (ConstraintLayout.LayoutParams) titleLayout.getLayoutParams();
        // Pushes the title bar down by the status bar height so it is not drawn underneath it.
        layoutParams.topMargin = ScreenUtils2.getStatusBarHeight(null);
        limitTitleWidth();
        tabMainViewModel = ViewModelProviders.of(getBaseActivity()).get(TabMainViewModel.class);
        tabMainViewModel.getVerificationCodeLive().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String code) {

            }
        });
        tabMainViewModel.getAvatarLive().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
            }
        });
        // The custom tab view provider must be registered before initViewPager calls setViewPager,
        // because that call builds the tab views.
        setupTabListeners();
        titleBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    public final void setupTabListeners() {
        mTab.setCustomTabView((container, viewIndex, adapter) -> {
            return createTabView(container, viewIndex, adapter);
        });
        mTab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // A tap on the tab whose page is already showing reloads that page instead of just
                // switching.
                if (position == mViewPager.getCurrentItem()) {
                    reloadCurrentSubject();
                }
                currentTabPosition = position;
                HashMap<String, Object> map = new HashMap<>();
                // Assumes the tab count matches channels, which holds because both are rebuilt
                // together in bindChannels.
                map.put("tab", channels.get(position).getChannelId());
                TrackingHelper.uploadEventWithParams("practiceOralEnglish_classTab_click", map);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshTabStyles();
            }
        });
    }

    public void reloadCurrentSubject() {
        if (channelAdapter != null && mViewPager != null) {
            // getPrimaryItem is the page currently shown; the cast relies on the adapter producing
            // VideoSubjectListFragment pages.
            VideoSubjectListFragment subjectListFragment =
                (VideoSubjectListFragment) channelAdapter.getPrimaryItem();
            if (subjectListFragment != null) {
                subjectListFragment.scrollToTopAndRefresh();
            }
        }
    }

    /**
     * Unlike reloadCurrentSubject, this only scrolls to the top without refreshing data.
     */
    public void refreshCurrentSubject() {
        if (channelAdapter != null && mViewPager != null) {
            VideoSubjectListFragment subjectListFragment =
                (VideoSubjectListFragment) channelAdapter.getPrimaryItem();
            if (subjectListFragment != null) {
                subjectListFragment.scrollToTop();
            }
        }
    }

    public final void loadChannels() {
        // The list can be bound twice per load: first from the cache, then from the network if it
        // differs. Errors are ignored, so whatever tabs are bound stay visible.
        VideoChannelManager.getInstance().loadChannelList(new VideoChannelManager.ChannelLoadCallback() {
            @Override
            public void onCachedChannelsLoaded(List<Channel> channels) {
                if (channels != null && channels.size() > 0) {
                    bindChannels(channels);
                }
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onChannelsUpdated(List<Channel> changedChannels, boolean isChanged) {
                if (isChanged) {
                    bindChannels(changedChannels);
                }
            }
        });
    }

    public final void trackTabShow() {
        HashMap<String, Object> map = new HashMap<>();
        // The tab id is left out of the event when no page is showing yet or it has no channel.
        if (channelAdapter != null && mViewPager != null) {
            VideoSubjectListFragment subjectListFragment = (VideoSubjectListFragment) channelAdapter
                .getPrimaryItem();
            if (subjectListFragment != null) {
                Channel channel = subjectListFragment.getChannel();
                if (channel != null) {
                    map.put("tab", channel.getChannelId());
                }
            }
        }
        TrackingHelper.uploadEventWithParams("practiceOralEnglish_tabPage_show", map);
        HashMap<String, Object> showMap = new HashMap<>();
        showMap.put("tabname", "oral");
        showMap.put("theme",
            NightModeUtils.getInstance().isNightModeEnabled() ? "dark" : "light");
        TrackingHelper.uploadEventWithParams("home_show", showMap);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Sends the show events only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            trackTabShow();
        }
    }

    /**
     * Order matters: the channels are copied first, then the adapter is rebuilt so tab views
     * exist, then titles are written and styles applied. Positions without a tab view are skipped.
     */
    public final void bindChannels(List<Channel> channels) {
        this.channels.clear();
        this.channels.addAll(channels);
        initViewPager();
        for (int i = 0; i < this.channels.size(); i++) {
            if (mTab.getTabAt(i) != null) {
                TextView textView = mTab.getTabAt(i).findViewById(R.id.title);
                textView.setText(this.channels.get(i).getChannelName());
            }
        }
        refreshTabStyles();
    }

    public final void refreshTabStyles() {
        updateTabStyles();
    }

    /**
     * Makes the selected tab bold in the title colour and the others plain in the unselected
     * colour. For example, with 3 channels and current item 1, only tab 1 is bold. The loop stops
     * at the first missing tab view.
     */
    public final void updateTabStyles() {
        int tabCount = channels.size();
        int currentPos = mViewPager.getCurrentItem();
        if (tabCount <= 0) {
            return;
        }
        for (int i = 0; i < tabCount; i++) {
            if (mTab.getTabAt(i) == null) {
                return;
            }
            if (i == currentPos) {
                TextView textView = mTab.getTabAt(i).findViewById(R.id.title);
                textView.getPaint().setFakeBoldText(true);
                textView.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.color_text_title_main));
            } else {
                TextView textView = mTab.getTabAt(i).findViewById(R.id.title);
                textView.getPaint().setFakeBoldText(false);
                textView.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.color_tab_unselect));
            }
        }
    }

    @OnClick({
        R.id.img_history
    })
    public void click(View v) {
        int id = v.getId();
        if (id == R.id.img_history) {
            // A true result means the identity check handled the click, so the history screen is
            // not opened.
            if (IdentityIntercept.INSTANCE.interceptIfNeeded(getContext())) {
                return;
            }
            ActivityLauncher.openVideoSubjectHistory(getActivity());
            TrackingHelper.uploadEvent3("practiceOralEnglish_historypage_show");
        }
    }

    public final void initViewPager() {
        // getChildFragmentManager needs an attached fragment, and the channel callback can arrive
        // after detachment. In that case no adapter is built, though bindChannels still copies the
        // channels.
        if (!isAdded()) {
            return;
        }
        // A fresh adapter per bind replaces every page with ones built from the new channel list.
        channelAdapter = new VideoChannelAdapter(getChildFragmentManager(), channels);
        mViewPager.setAdapter(channelAdapter);
        mTab.setViewPager(mViewPager);
    }

    /**
     * Delivered on the main thread; the adapter keeps each page's data under its position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshViewPagerSaveData(ArticleListBean bean) {
        if (channelAdapter != null) {
            channelAdapter.cachePageData(bean.getPosition(), bean.getData());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void limitTitleWidth() {
        // Only on screens flagged for width limiting is the title bar constrained, using the given
        // 40-unit value.
        if (ScreenKt.getShallLimitWidth()) {
            ScreenKt.constrainLimitedWidth(titleLayout, true, 40.0F);
        }
    }
}
