/*
 * Hosts a two-page pager whose pages come from DalviRixAdapter and whose tabs are custom views
 * from createTabView: page 0 is labelled as word books and page 1 as the user's word lists. The
 * static start methods put display_type and other extras on the Intent. initView reads
 * display_type, hands it to the adapter, and opens on page 1 only when the type extra is
 * "collect". initData then sets the title and, for any non-zero display type, adds a search
 * button. Page changes restyle the two tab titles, and the status layout, close button and two bus
 * events retry or end the screen.
 */
package com.zenritec.recite.ui.learn.plan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import event.FinishEvent;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.adapter.DalviRixAdapter;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

import search.SearchFinishEvent;

import app.analytics.TrackingHelper;

import app.navigation.ActivityLauncher;

/**
 * 选书界面入口
 */
public class DalviRixActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitleBar title;

    @BindView(R.id.tab)
    public SmartTabLayout tab;

    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;

    @BindView(R.id.v_guide_line)
    public View vGuideLine;

    /**
     * Created in initView; its fragments list is what the status layout's retry walks.
     */
    public DalviRixAdapter adapter;
    /**
     * Read from the display_type extra, defaulting to 0. With 0 the screen shows the resource list
     * title and no search button. Any other value gives the select-resource title and a search
     * button, and 10 also picks the brush search and the speed tracking event.
     */
    public int displayType;

    /**
     * Given to SmartTabLayout as its tab view provider: positions 0 and 1 each inflate their own
     * title layout without attaching it, and any other position yields null. Both layouts need a
     * TextView with id title, because getTabTitleView and updateTabStyles look it up there.
     */
    private View createTabView(final ViewGroup container, final int position, final PagerAdapter adapter) {
        View tabView = null;
        switch (position) {
            case 0:
                tabView = LayoutInflater.from(this).inflate(R.layout.layout_plan_title_left, container, false);
                break;
            case 1:
                tabView = LayoutInflater.from(this).inflate(R.layout.layout_plan_title_right, container, false);
                break;
            default:
                break;
        }
        return tabView;
    }

    /**
     * No extras, so displayType falls back to 0 and the pager opens on page 0.
     */
    public static void start(Context context) {
        ActivityLauncher.startActivityChecked(context, new Intent(context, DalviRixActivity.class));
    }

    public static void startWithDisplayType(Context context, int type) {
        Intent intent = new Intent(context, DalviRixActivity.class);
        intent.putExtra("display_type", type);
        ActivityLauncher.startActivityChecked(context, intent);
    }

    /**
     * Opens on the page named by type: "collect" gives the word lists (page 1), anything else the
     * books (page 0).
     */
    public static void start(Context context, String type, int displayType) {
        Intent intent = new Intent(context, DalviRixActivity.class);
        intent.putExtra("display_type", displayType);
        intent.putExtra("type", type);
        ActivityLauncher.startActivityChecked(context, intent);
    }

    /**
     * Opens the word store to fill a word list that is not created yet: its name, cover and
     * description travel as the pending extras.
     */
    public static void start(Context context, String title, String coverKey, String description, int type) {
        Intent intent = new Intent(context, DalviRixActivity.class);
        intent.putExtra("display_type", type);
        intent.putExtra(ActivityLauncher.PENDING_NAME, title);
        intent.putExtra(ActivityLauncher.SOURCE_COVER_NAME, coverKey);
        intent.putExtra(ActivityLauncher.PENDING_DESCRIPTION, description);
        ActivityLauncher.startActivityChecked(context, intent);
    }

    /**
     * Opens the word store in the given display type for an existing word list, which travels as
     * its id, name and cover extras.
     */
    public static void start(Context context, int type, String wordListId, String name, String coverUrl) {
        Intent intent = new Intent(context, DalviRixActivity.class);
        intent.putExtra("display_type", type);
        intent.putExtra(ActivityLauncher.WORD_LIST_ID, wordListId);
        intent.putExtra(ActivityLauncher.WORD_LIST_NAME, name);
        intent.putExtra(ActivityLauncher.WORD_LIST_COVER_URL, coverUrl);
        ActivityLauncher.startActivityChecked(context, intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_word_store;
    }

    /**
     * Returns the title TextView inside the custom tab at position, or null if the lookup throws,
     * for example when no tab exists there; initData checks for that null.
     */
    public final TextView getTabTitleView(int position) {
        TextView textView = null;
        try {
            View customView = tab.getTabAt(position);
            textView = customView.findViewById(R.id.title);
        } catch (Exception e) {
            // no usable tab at this position
        }
        return textView;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // On landscape tablets the guide line takes ScreenUtil's content width.
        if (ScreenUtil.isLandscapeTablet()) {
            vGuideLine.getLayoutParams().width = ScreenUtil.getContentWidth();
        }
        title.setLeftImageClickListener(this::closeActivity);
        displayType = getIntent().getIntExtra("display_type", 0);
        adapter = new DalviRixAdapter(getSupportFragmentManager(), null, 2);
        adapter.setDisplayType(displayType);
        viewpager.setAdapter(adapter);
        // setCustomTabView must come before setViewPager, because SmartTabLayout builds its tab
        // views from the adapter when the pager is attached.
        tab.setCustomTabView(this::createTabView);
        tab.setViewPager(viewpager);
        // Registered before setCurrentItem, so a jump to page 1 for "collect" already restyles the
        // tabs through selectTab.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Only the exact string "collect" opens page 1; a null or any other type extra opens page
        // 0.
        viewpager.setCurrentItem("collect".equals(getIntent().getStringExtra("type")) ? 1 : 0);
        // Retry is forwarded to each adapter fragment that extends BaseFragment; other fragments
        // are skipped.
        mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                for (Fragment fragment : adapter.fragments) {
                    if (fragment instanceof BaseFragment) {
                        ((BaseFragment) fragment).onRetry();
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
        // Logged once per initView and only for type 10, while the onResume event is logged on
        // every resume for any non-zero type.
        if (displayType == 10) {
            TrackingHelper.uploadEvent3("speed_choosebook_show");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (displayType != 0) {
            TrackingHelper.uploadEvent3("dsl_select_resource_show");
        }
    }

    @Override
    public void initData() {
        // Read after initView has attached the pager, so the custom tabs already exist; a null
        // result is tolerated below.
        TextView left = getTabTitleView(0);
        TextView right = getTabTitleView(1);
        // Both branches give the tabs the same two labels; they differ only in the screen title
        // and in whether a search button is added.
        if (displayType != 0) {
            title.setTitle(getString(R.string.select_resource));
            title.setRightFirstImageResource(R.drawable.wordbook_search_icon);
            title.setRightFirstClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 10 opens the brush search and any other non-zero type opens the normal
                    // word book search, each passed the display type; in both cases a click event
                    // is logged.
                    if (displayType == 10) {
                        ActivityLauncher.openWordBookSearchBrush(DalviRixActivity.this, displayType);
                    } else {
                        ActivityLauncher.openWordBookSearch(DalviRixActivity.this, displayType);
                    }
                    EventLogger.trackWithParam("source", "lifestorage_familiar", "choosebook_searchicon_click");
                }
            });
            if (left != null) {
                left.setText(getString(R.string.word_book));
            }
            if (right != null) {
                right.setText(getString(R.string.my_word_list));
            }
        } else {
            title.setTitle(getString(R.string.resource_list));
            if (left != null) {
                left.setText(getString(R.string.word_book));
            }
            if (right != null) {
                right.setText(getString(R.string.my_word_list));
            }
        }
    }

    public final void selectTab(int position) {
        updateTabStyles(position);

    }

    /**
     * 设置tab 标题样式
     *
     * @param select current selected tab position
     */
    private void updateTabStyles(int select) {
        // Page 0 bolds and darkens its own title, greys the other title and shows the title bar's
        // first right icon. Page 1 does the reverse, hides that icon and logs a click event. Bold
        // is applied both as fake bold on the paint and through the typeface. Any other position
        // changes nothing.
        switch (select) {
            case 0:
                ((TextView) tab.getTabAt(0).findViewById(R.id.title)).getPaint().setFakeBoldText(true);
                ((TextView) tab.getTabAt(1).findViewById(R.id.title)).getPaint().setFakeBoldText(false);
                ((TextView) tab.getTabAt(0).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.color_text_title_main));
                ((TextView) tab.getTabAt(1).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.color_text_grey_lv1));
                ((TextView) tab.getTabAt(0).findViewById(R.id.title)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) tab.getTabAt(1).findViewById(R.id.title)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                title.setRightFirstVisibility(View.VISIBLE);
                break;
            case 1:
                TrackingHelper.uploadEvent3("dsl_select_resource_my_list_click");
                ((TextView) tab.getTabAt(1).findViewById(R.id.title)).getPaint().setFakeBoldText(true);
                ((TextView) tab.getTabAt(0).findViewById(R.id.title)).getPaint().setFakeBoldText(false);
                ((TextView) tab.getTabAt(1).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.color_text_title_main));
                ((TextView) tab.getTabAt(0).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(this, R.color.color_text_grey_lv1));
                ((TextView) tab.getTabAt(0).findViewById(R.id.title)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView) tab.getTabAt(1).findViewById(R.id.title)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                title.setRightFirstVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void closeActivity(View v) {
        finish();
    }

    /**
     * Shows the error both through the base class and in this screen's status layout; showSuccess
     * hides that layout again.
     */
    @Override
    public void showError() {
        super.showError();
        mStatusLayout.showError();
    }

    @Override
    public void showSuccess() {
        super.showSuccess();
        mStatusLayout.hide();
    }

    /**
     * Delivered on the main thread; a null event is ignored, and any other FinishEvent closes the
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent event) {
        if (event != null) {
            finish();
        }
    }

    /**
     * Any SearchFinishEvent closes the screen, whatever it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchFinish(SearchFinishEvent search) {
        finish();
    }
}
