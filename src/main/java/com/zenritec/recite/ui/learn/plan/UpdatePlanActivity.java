/*
 * Shows a plan-editing screen in one of two modes: a two-page pager with the "词书" and "单词本" tabs,
 * or, for primary school plans, a single PrimarySchoolPlanFragment in a separate container.
 * initData reads the intent extras, picks the first mode from the source, and sets up the pager,
 * the custom tabs and the tracking listeners. loadData runs on every resume and switches the mode
 * based on the first active study plan. applyTabStyle keeps the selected tab bold and in the title
 * colour. adjustLayout pads the pager on tablets, both at start and after configuration changes.
 */
package com.zenritec.recite.ui.learn.plan;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.navigation.TabSwitcher;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learn.plan.adapter.UpdatePlanFragmentAdapter;
import com.zenritec.recite.ui.teaching.fragment.PrimarySchoolPlanFragment;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.TitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.Optional;

import java.util.Objects;

import io.reactivex.functions.Consumer;

import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;

import app.lifecycle.AutoDisposeUtils;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.analytics.TrackingHelper;

public class UpdatePlanActivity extends BaseActivity {


    public String source;
    public boolean showBottom;
    public int unitId;
    public static final String TAG = "UpdatePlan123";

    public UpdatePlanFragmentAdapter pagerAdapter;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.tab_view)
    public SmartTabLayout smartTabLayout;

    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    @BindView(R.id.fragment_container)
    public FrameLayout container;

    @BindView(R.id.divider)
    public View divider;

    /**
     * Created in initData with the PrimarySchoolPlanFragment tab registered; showPrimarySchoolPlan
     * later selects it by the same tag.
     */
    public TabSwitcher planFragmentSwitcher = null;

    @Override
    public void initData() {
        source = getIntent().getStringExtra("source");
        showBottom = getIntent().getBooleanExtra("show_bottom", false);
        unitId = getIntent().getIntExtra("unit_id", -1);
        String fragmentTag = "PrimarySchoolPlanFragment";
        // Built here rather than in initView, so it exists before showPrimarySchoolPlan runs a few
        // lines below.
        planFragmentSwitcher = new TabSwitcher(this, getSupportFragmentManager(), R.id.fragment_container);
        Bundle bundle = new Bundle();
        bundle.putInt("create_type",1);
        planFragmentSwitcher.addTab(fragmentTag, PrimarySchoolPlanFragment.class, bundle);

        // Bottom areas appear only when show_bottom is true: on the first page for source "book",
        // and on the second page for any other source. For example, "collect" with show_bottom
        // gives the second page a bottom.
        boolean hasFirstBottom = false;
        boolean hasSecondBottom = false;
        if (showBottom) {
            if ("book".equals(source)) {
                hasFirstBottom = true;
            } else {
                hasSecondBottom = true;
            }
        }
        // Objects.equals accepts a null source, which then falls through to pager mode.
        if (Objects.equals(source, "primary_book")) {
            titleBar.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
            showPrimarySchoolPlan();

        } else {
            titleBar.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
        }

        pagerAdapter = new UpdatePlanFragmentAdapter(getSupportFragmentManager(), 0);
        pagerAdapter.setShowBottomFirst(hasFirstBottom);
        pagerAdapter.setShowBottomSecond(hasSecondBottom);
        viewPager.setAdapter(pagerAdapter);
        // The collect source opens on the second page. This runs before the page change listener
        // is added, so it fires no show event and no tab styling.
        if ("collect".equals(source)) {
            viewPager.setCurrentItem(1);
        }

        // Each tab is inflated from its own layout, and both layouts must contain R.id.title,
        // which setTabTitles and applyTabStyle look up.
        smartTabLayout.setCustomTabView((container, position, adapter) ->
                createTabView(container, position, adapter));
        smartTabLayout.setViewPager(viewPager);
        smartTabLayout.setOnTabClickListener(position -> {
            trackTabClick(position);
        });
        // Must run after setViewPager, which creates the tab views that getTabAt returns.
        setTabTitles();

        // Page selection both records a show event for the page and restyles the tabs, so tab
        // styling changes only here.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    TrackingHelper.uploadEvent3("editplan_book_show");
                } else {
                    TrackingHelper.uploadEvent3("editplan_notebook_show");
                }
                applyTabStyle(position);
            }
        });
    }

    /**
     * Positions other than 0 and 1 get a null tab view.
     */
    private View createTabView(final ViewGroup container, int position, PagerAdapter adapter) {
        View tab = null;
        switch (position) {
            case 0:
                tab = LayoutInflater.from(this).inflate(R.layout.layout_plan_title_left, container, false);
                break;
            case 1:
                tab = LayoutInflater.from(this).inflate(R.layout.layout_plan_title_right, container, false);
                break;
        }
        return tab;
    }

    /**
     * Position 0 is reported as book, and every other position as notebook.
     */
    public static void trackTabClick(int position) {
        if (position == 0) {
            TrackingHelper.trackEvent("editplan_tab_click", "tabname", "book");
        } else {
            TrackingHelper.trackEvent("editplan_tab_click", "tabname", "notebook");
        }
    }


    public final void setTabTitles() {
        TextView title1 = smartTabLayout.getTabAt(0).findViewById(R.id.title);
        title1.setText("词书");
        TextView title2 = smartTabLayout.getTabAt(1).findViewById(R.id.title);
        title2.setText("单词本");
    }

    /**
     * Gives the selected tab fake bold, the title colour and a bold typeface, and gives the other
     * tab the reverse. Positions outside 0 and 1 change nothing.
     */
    public final void applyTabStyle(int selectedPosition) {
        switch (selectedPosition) {
            case 0:
                ((TextView)smartTabLayout.getTabAt(0).findViewById(R.id.title)).getPaint().setFakeBoldText(true);
                ((TextView)smartTabLayout.getTabAt(1).findViewById(R.id.title)).getPaint().setFakeBoldText(false);
                ((TextView)smartTabLayout.getTabAt(0).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this,R.color.color_text_title_main));
                ((TextView)smartTabLayout.getTabAt(1).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this,R.color.color_tab_unselect));
                ((TextView)smartTabLayout.getTabAt(0).findViewById(R.id.title)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView)smartTabLayout.getTabAt(1).findViewById(R.id.title)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                ((TextView)smartTabLayout.getTabAt(1).findViewById(R.id.title)).getPaint().setFakeBoldText(true);
                ((TextView)smartTabLayout.getTabAt(0).findViewById(R.id.title)).getPaint().setFakeBoldText(false);
                ((TextView)smartTabLayout.getTabAt(1).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this,R.color.color_text_title_main));
                ((TextView)smartTabLayout.getTabAt(0).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this,R.color.color_tab_unselect));
                ((TextView)smartTabLayout.getTabAt(0).findViewById(R.id.title)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView)smartTabLayout.getTabAt(1).findViewById(R.id.title)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_update_plan;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the title bar clear of the status bar.
        titleBar.setPadding(0, ScreenUtils2.getStatusBarHeight(this), 0, 0);
        titleBar.setTitle("修改计划");
        titleBar.setTitleBarColor(ContextCompat.getColor(this,R.color.color_background));
        TrackingHelper.uploadEvent3("editplan_show");
        adjustLayout();
    }



    /**
     * On tablets the pager gets equal left and right padding from ScreenUtil.getVerticalOffset; on
     * phones its padding is left untouched.
     */
    public final void adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            viewPager.setPadding(ScreenUtil.getVerticalOffset(),0,ScreenUtil.getVerticalOffset(),0);
        }
    }

    /**
     * Because this runs on every resume, the active plan, not the source extra, decides the final
     * mode. For example, a primary_book source with an active plan of another belong type shows
     * the pager again once this emits.
     */
    public final void loadData() {
        StudyPlanRepository.observeFirstActivePlan()
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<Optional<StudyPlan>>() {
                    @Override
                    public void accept(Optional<StudyPlan> studyPlanOptional) throws Exception {
                        // belong type 4 is a primary school book plan
                        if (studyPlanOptional.isPresent() && studyPlanOptional.get().getBelong_type() == 4) {
                            titleBar.setVisibility(View.GONE);
                            viewPager.setVisibility(View.GONE);
                            divider.setVisibility(View.GONE);
                            container.setVisibility(View.VISIBLE);
                            showPrimarySchoolPlan();
                        } else {
                            titleBar.setVisibility(View.VISIBLE);
                            viewPager.setVisibility(View.VISIBLE);
                            divider.setVisibility(View.VISIBLE);
                            container.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are ignored, and the mode chosen earlier stays.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

    }

    @Override
    public int getLayoutType() {
        return 1;
    }


    /**
     * Uses the tag registered in initData, and may run on every resume that sees a primary school
     * plan.
     */
    public final void showPrimarySchoolPlan() {
        String tag = "PrimarySchoolPlanFragment";
        planFragmentSwitcher.selectTab(tag);
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }
}
