/*
 * Hosts four word-library pages in a pager with a four-tab strip. Swiping is turned off, so pages
 * change through tab taps, which go through selectTab. init builds the pager and strip, initData
 * labels tabs 0 to 3 and hooks their clicks, and each page selection restyles the tabs. A
 * title-bar menu button toggles an edit mode that is passed to the current page's fragment by page
 * index and tracked in pageStatus, where -1 means no page is in edit mode. Changing tabs, or a
 * cancel callback from a dialog, ends edit mode first.
 */
package com.zenritec.recite.ui.learn.wordlibrary;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learn.adapter.MyWordLibAdapter;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.viewpager.StaticViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import app.analytics.TrackingHelper;
import dialogs.DialogCancelListener;
import pager.PageTransformHelper;

/**
 * 我的词库页面
 */
public class MyWordLibActivity extends BaseActivity implements DialogCancelListener {

    public static final String CLASS_NAME = "com.zenritec.recite.ui.learn.wordlibrary.MyWordLibActivity";

    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;

    @BindView(R.id.tab)
    public SmartTabLayout mSmartTabLayout;

    @BindView(R.id.viewpager)
    public StaticViewPager mViewPager;

    @BindView(R.id.ll_root)
    public LinearLayout mLlRoot;

    /**
     * editMode and pageStatus change together through the menu click and resetEditMode: either
     * true with a page index, or false with -1. setPageStatus changes only pageStatus.
     */
    public boolean editMode = false;
    public MyWordLibAdapter adapter;
    // 当前选中页面（编辑状态下的页面）
    public int pageStatus = -1;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_my_word_lib;
    }


    public final void init() {
        // The adapter's fragments list is indexed by page below and each entry is cast to
        // AbstractWordLibraryFragment, so it must hold one such fragment per tab, in tab order.
        adapter = new MyWordLibAdapter(getSupportFragmentManager(), null);
        // With a limit of 3 and four pages, every page lies within three of any selected page, so
        // all four stay alive while tabs are switched.
        mViewPager.setOffscreenPageLimit(3);
        new PageTransformHelper(this).attach(mViewPager, PageTransformHelper.DEFAULT);
        mViewPager.setAdapter(adapter);
        // 禁止滑动
        mViewPager.setScrollEnable(false);

        // The provider must be set before setViewPager, which builds the tab views from it.
        mSmartTabLayout.setCustomTabView(this::createTabView);
        mSmartTabLayout.setViewPager(mViewPager);  //更新viewpager
        // Runs for every selection, whether it comes from selectTab or from any other
        // setCurrentItem call, so the tracking events in updateTabStyles fire here too.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            public void onPageSelected(int position){
                updateTabStyles(position);
            }
        });
    }


    /**
     * Each tab is the listen-tab item inflated into the strip's container without attaching it;
     * its title text is written later in initData.
     */
    private View createTabView(final ViewGroup container, final int position,
                               final PagerAdapter adapter) {
        View tabView = LayoutInflater.from(this)
                .inflate(R.layout.layout_item_listen_tab, container, false);
        return tabView;
    }

    /**
     * Needs at least four tab views, made when init attached the strip, since tabs 0 to 3 are used
     * without null checks. setOnClickListener replaces any listener the tab view already had, so
     * each tap goes through selectTab.
     */
    @Override
    public void initData() {
        // 复习中
        ((TextView)mSmartTabLayout.getTabAt(0).findViewById(R.id.title)).setText("复习中");
        mSmartTabLayout.getTabAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
            }
        });
        // 已掌握
        ((TextView)mSmartTabLayout.getTabAt(1).findViewById(R.id.title)).setText("已掌握");
        mSmartTabLayout.getTabAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });
        // 已标熟
        ((TextView)mSmartTabLayout.getTabAt(2).findViewById(R.id.title)).setText("已标熟");
        mSmartTabLayout.getTabAt(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(2);
            }
        });
        // 待学习
        ((TextView)mSmartTabLayout.getTabAt(3).findViewById(R.id.title)).setText("待学习");
        mSmartTabLayout.getTabAt(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(3);
            }
        });
        // The first selection of page 0 fires no page-selected event, so tab 0 is styled here.
        // This also sends the reviewing tracking event once.
        updateTabStyles(0); //更新复习中
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // init must run first, because the menu click below reads the adapter and pager that init
        // sets up.
        init();
        mTitleBar.setTitle(getResources().getString(R.string.my_word_lib));
        mTitleBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightFirstImageResource(R.drawable.icon_more_menu);
        mTitleBar.setRightFirstClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: on page 2 the first tap sets editMode to true, calls setPageStatus(2)
                // on fragment 2 and stores 2. The next tap takes the else branch, and
                // resetEditMode sends -1 to the current page's fragment and stores -1. The icon
                // swap shows which state is active.
                editMode = !editMode;
                if (editMode) {
                    mTitleBar.setRightFirstImageResource(R.drawable.icon_more_menu_apply);
                    int curPage = mViewPager.getCurrentItem();
                    ((AbstractWordLibraryFragment) adapter.fragments.get(curPage)).setPageStatus(curPage);
                    pageStatus = curPage;
                } else {
                    mTitleBar.setRightFirstImageResource(R.drawable.icon_more_menu);
                    resetEditMode();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, not only when the page first opens.
        TrackingHelper.uploadEvent3("my_study_show");
    }

    /**
     * Acts on the current page, so it must run before the pager moves. When edit mode is already
     * off, it only sends -1 again and restores the plain icon.
     */
    public void resetEditMode() {
        int curPage = mViewPager.getCurrentItem();
        ((AbstractWordLibraryFragment) adapter.fragments.get(curPage)).setPageStatus(-1);
        mTitleBar.setRightFirstImageResource(R.drawable.icon_more_menu);
        editMode = false;
        pageStatus = -1;
    }

    public final void selectTab(int position) {
        // 退出编辑模式
        if (pageStatus != -1) {
            resetEditMode();
        }
        mViewPager
                .setCurrentItem(position);
    }


    /**
     * Each of the four tabs is bold with the main title color when its index equals position, and
     * plain grey otherwise, so a position outside 0 to 3 leaves all four plain. Tracking events
     * are sent for positions 0, 2 and 3.
     */
    public final void updateTabStyles(int position){

        if(position==0){
            TrackingHelper.uploadEvent3("my_study_reviewing_click");
            // 加粗
            TextPaint tp0 = ((TextView)mSmartTabLayout.getTabAt(0).findViewById(R.id.title)).getPaint();
            tp0.setFakeBoldText(true);
            ((TextView)mSmartTabLayout.getTabAt(0).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.color_text_title_main));
        }
        else{
            TextPaint tp0 = ((TextView)mSmartTabLayout.getTabAt(0).findViewById(R.id.title)).getPaint();
            tp0.setFakeBoldText(false);
            ((TextView)mSmartTabLayout.getTabAt(0).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.color_text_grey_lv1));
        }
        if(position==1){
            TextPaint tp0 = ((TextView)mSmartTabLayout.getTabAt(1).findViewById(R.id.title)).getPaint();
            tp0.setFakeBoldText(true);
            ((TextView)mSmartTabLayout.getTabAt(1).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.color_text_title_main));
        }
        else{
            TextPaint tp0 = ((TextView)mSmartTabLayout.getTabAt(1).findViewById(R.id.title)).getPaint();
            tp0.setFakeBoldText(false);
            ((TextView)mSmartTabLayout.getTabAt(1).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.color_text_grey_lv1));
        }
        if(position==2){
            TrackingHelper.uploadEvent3("my_study_acquired_click");
            TextPaint tp0 = ((TextView)mSmartTabLayout.getTabAt(2).findViewById(R.id.title)).getPaint();
            tp0.setFakeBoldText(true);
            ((TextView)mSmartTabLayout.getTabAt(2).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.color_text_title_main));
        }
        else{
            TextPaint tp0 = ((TextView)mSmartTabLayout.getTabAt(2).findViewById(R.id.title)).getPaint();
            tp0.setFakeBoldText(false);
            ((TextView)mSmartTabLayout.getTabAt(2).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.color_text_grey_lv1));
        }
        if(position==3){
            TrackingHelper.uploadEvent3("my_study_unlearned_click");
            TextPaint tp0 = ((TextView)mSmartTabLayout.getTabAt(3).findViewById(R.id.title)).getPaint();
            tp0.setFakeBoldText(true);
            ((TextView)mSmartTabLayout.getTabAt(3).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.color_text_title_main));
        }
        else{
            TextPaint tp0 = ((TextView)mSmartTabLayout.getTabAt(3).findViewById(R.id.title)).getPaint();
            tp0.setFakeBoldText(false);
            ((TextView)mSmartTabLayout.getTabAt(3).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.color_text_grey_lv1));
        }
    }

    /**
     * Only the field changes; editMode, the icon and the fragment are left as they are.
     */
    public void setPageStatus(int pageStatus) {
        this.pageStatus = pageStatus;
    }



    /**
     * Simulates a tap on the menu button, so the toggle runs: when edit mode is on it ends through
     * resetEditMode, and when it is off it starts on the current page.
     */
    @Override
    public void onCancelClick() {
        mTitleBar.getRightFirstImage().performClick();
    }
}
