/*
 * Screen for choosing a listening resource: a ViewPager of resource pages under a SmartTabLayout.
 * The hasPlan intent extra decides the tab layouts and titles. The selected tab is shown bold and
 * dark and the others plain and light. Pages report load results through showSuccess and
 * showError, and the status layout's retry calls onRetry on every BaseFragment page.
 */
package com.zenritec.recite.ui.listen;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ListenResourceSelectActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar mTitle;
    @BindView(R.id.tab)
    SmartTabLayout mTab;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.status_layout)
    StatusLayout mStatusLayout;
    /**
     * Its fragments list is what the retry listener walks.
     */
    private ListenResourceSelectAdapter pagerAdapter;
    /**
     * True when the extra is missing from the intent.
     */
    private boolean hasPlan;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.layout_listen_resource_select;
    }

    @Override
    public void initView(Bundle bundle) {
        mTitle.setTitle("选择资源");
        mTitle.setLeftImageClickListener(v -> onBackClick(v));
        final Intent intent = getIntent();
        hasPlan = intent.getBooleanExtra("listen.select.hasPlan", true);
        pagerAdapter = new ListenResourceSelectAdapter(getSupportFragmentManager(), null, hasPlan);
        // Sets the adapter's selected type to 5 before any page is created.
        pagerAdapter.setSelectedType(5);
        final ListenResourceSelectActivity activity = this;
        // The listener is added before the adapter is set, so it sees every later page selection.
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                activity.updateTabStyles(position);
            }
        });
        mViewpager.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one alive, so with the three tabs
        // updateTabTitles names, none is destroyed while switching.
        mViewpager.setOffscreenPageLimit(2);
        mTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                int layoutId;
                LayoutInflater inflater;
                // Without a plan, tabs 0 and 1 use separate left and right title layouts. Later
                // tabs, and every tab when hasPlan is true, share one layout. Each layout must
                // contain an R.id.title TextView, since the styling and title code look it up.
                if (!activity.hasPlan) {
                    switch (position) {
                        case 0:
                            layoutId = R.layout.layout_plan_title_left;
                            inflater = LayoutInflater.from(activity);
                            break;
                        case 1:
                            layoutId = R.layout.layout_plan_title_right;
                            inflater = LayoutInflater.from(activity);
                            break;
                        default:
                            layoutId = R.layout.layout_item_listen_tab;
                            inflater = LayoutInflater.from(activity);
                    }
                } else {
                    layoutId = R.layout.layout_item_listen_tab;
                    inflater = LayoutInflater.from(activity);
                }
                return inflater.inflate(layoutId, container, false);
            }
        });
        // setViewPager builds the tabs through the provider above, so the styling and title calls
        // must come after it.
        mTab.setViewPager(mViewpager);
        // Tab 0 starts selected, matching the pager's first page.
        updateTabStyles(0);
        updateTabTitles();
        mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry is forwarded to each page that is a BaseFragment. Other fragments are
                // skipped.
                for (Fragment f : pagerAdapter.fragments) {
                    if (f instanceof BaseFragment) {
                        ((BaseFragment) f).onRetry();
                    }
                }
            }
        });
        mStatusLayout.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Tabs 0 and 1 are assumed to exist and are restyled every time. For position 1, tab 1 becomes
     * bold and dark while tabs 0 and 2 become plain and light.
     */
    private void updateTabStyles(int position) {
        if (position == 0) {
            ((TextView)mTab.getTabAt(0).findViewById(R.id.title)).getPaint().setFakeBoldText(true);
            ((TextView)mTab.getTabAt(0).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.color_373c4a));
        } else {
            ((TextView)mTab.getTabAt(0).findViewById(R.id.title)).getPaint().setFakeBoldText(false);
            ((TextView)mTab.getTabAt(0).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.color_babfcc));
        }
        if (position == 1) {
            ((TextView)mTab.getTabAt(1).findViewById(R.id.title)).getPaint().setFakeBoldText(true);
            ((TextView)mTab.getTabAt(1).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.color_373c4a));
        } else {
            ((TextView)mTab.getTabAt(1).findViewById(R.id.title)).getPaint().setFakeBoldText(false);
            ((TextView)mTab.getTabAt(1).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.color_babfcc));
        }
        // Tab 2 exists only when there are three pages, so it is checked first.
        if (mTab.getTabAt(2) != null) {
            if (position == 2) {
                ((TextView) mTab.getTabAt(2).findViewById(R.id.title)).getPaint().setFakeBoldText(true);
                ((TextView) mTab.getTabAt(2).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.color_373c4a));
            } else {
                ((TextView) mTab.getTabAt(2).findViewById(R.id.title)).getPaint().setFakeBoldText(false);
                ((TextView) mTab.getTabAt(2).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.color_babfcc));
            }
        }
    }
    /**
     * With a plan, index runs 0 then 1 and the last title lands on tab 2. Without one, the last
     * title lands on tab 1.
     */
    protected void updateTabTitles() {
        int index = 0;
        if (hasPlan) {
            ((TextView)mTab.getTabAt(index++).findViewById(R.id.title)).setText("学习计划");
            ((TextView)mTab.getTabAt(index++).findViewById(R.id.title)).setText("词书");
        } else {
            ((TextView)mTab.getTabAt(index++).findViewById(R.id.title)).setText("词书");
        }
        ((TextView)mTab.getTabAt(index).findViewById(R.id.title)).setText("我的词单");
    }
    @Override
    public void showSuccess() {
        super.showSuccess();
        // On success the status layout is removed from view entirely.
        mStatusLayout.setVisibility(View.GONE);
    }
    @Override
    public void showError() {
        super.showError();
        // On error the status layout shows its error state, whose retry and back actions were set
        // in initView.
        mStatusLayout.showError();
    }

}
