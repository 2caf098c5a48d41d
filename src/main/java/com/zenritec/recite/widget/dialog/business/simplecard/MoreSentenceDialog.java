/*
 * Runs a bottom dialog that pages through example sentences for one word. The factory methods pack
 * the word and options into the arguments, and initView reads them back, sets up the course
 * traffic entrance and starts an asynchronous word book lookup. The lookup result decides whether
 * a second tab is added and which exam type the pager adapter receives; a load error falls back to
 * a single tab. On each page change the dialog logs the tab, refreshes the entrance, stops shared
 * TTS audio and restyles the tab titles. darkMode takes effect only if it is set before initView
 * runs.
 */
package com.zenritec.recite.widget.dialog.business.simplecard;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.analytics.TrackingHelper;
import app.question.PlanWord;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.course.extensions.ContextKt;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.teaching.config.CourseTrafficConfig;
import com.zenritec.recite.ui.teaching.config.CourseTrafficKt;
import com.zenritec.recite.ui.teaching.config.CourseTrafficTabInfo;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.dialog.common.BaseBottomDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import androidx.viewpager2.widget.ViewPager2;

import app.lifecycle.AutoDisposeUtils;

import com.zenritec.recite.base.rx.RxSchedulers;

import java.io.Serializable;
import java.util.ArrayList;

public class MoreSentenceDialog extends BaseBottomDialog {
    @BindView(R.id.root_view)
    public CoordinatorLayout mRootView;
    @BindView(R.id.ll_sentence_container)
    public LinearLayout llSentenceContainer;

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    @BindView(R.id.view_pager)
    public ViewPager2 tabPager;
    @BindView(R.id.fl_tab_container)
    public FrameLayout tabContainer;

    @BindView(R.id.tv_course_traffic_entrance)
    public TextView courseTrafficEntrance;

    public PlanWord word;
    public String meaning; //释义
    /**
     * Stays 0 when the dialog is built with newInstanceWithMeaning, because that factory stores no
     * example id.
     */
    public int exampleId;
    /**
     * True only from newInstanceWithMeaning; it is passed on to the pager adapter unchanged.
     */
    public boolean needFilter;

    public boolean darkMode = false;

    public TabLayoutMediator tabMediator;

    /**
     * Stores no meaning, so meaning reads back as null in initView.
     */
    public static MoreSentenceDialog newInstance(PlanWord planWord, int exampleId) {
        MoreSentenceDialog dialog = new MoreSentenceDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable("key_word", planWord);
        bundle.putInt("key_example_id", exampleId);
        bundle.putBoolean("need_filter", false);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static MoreSentenceDialog newInstanceWithMeaning(PlanWord planWord, String meaning) {
        MoreSentenceDialog dialog = new MoreSentenceDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable("key_word", planWord);
        bundle.putString("key_meaning", meaning);
        bundle.putBoolean("need_filter", true);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_meaning_sentence;
    }

    @Override
    public void initView() {
        // Assumes the arguments exist, which holds when the dialog is built through either
        // factory.
        Bundle bundle = getArguments();
        Serializable s = bundle.getSerializable("key_word");
        meaning = bundle.getString("key_meaning");
        exampleId = bundle.getInt("key_example_id");
        needFilter = bundle.getBoolean("need_filter");
        // If the stored word is not a PlanWord, nothing loads and the pager never gets an adapter.
        if (s instanceof PlanWord) {
            this.word = (PlanWord)s;
            if (darkMode) {
                applyDarkBackground();
            }

            CourseTrafficTabInfo tabInfo = CourseTrafficConfig.INSTANCE.getCurrentTabInfo();
            if (tabInfo != null) {
                ViewKt.setVisible(courseTrafficEntrance, tabInfo.getShowCourseTraffic());
                courseTrafficEntrance.setText(tabInfo.getTextCourseTraffic());
            } else {
                ViewKt.setVisible(courseTrafficEntrance, false);
            }
            // The click handler keeps the tab info read here, even after a page change shows newer
            // text on the entrance.
            courseTrafficEntrance.setOnClickListener(v -> onCourseTrafficClick(tabInfo, v));
            loadExamples(word);
        }
    }

    private void onCourseTrafficClick(CourseTrafficTabInfo tabInfo, View v) {
        if (tabInfo != null && getContext() != null) {
            ContextKt.toWebView(getContext(), CourseTrafficKt.url(tabInfo, "sujicard"), false);

            String locationStr = "";
            TrackingHelper.trackEvent(locationStr);
        }
    }

    public void loadExamples(PlanWord word) {
        // The lifecycle binding ends the subscription with the dialog, and results are delivered
        // on the main thread because setupTabs touches views.
        WordBookRepository2.observeWordBookById(String.valueOf(word.getBelong_id()))
                .compose(RxSchedulers.observeOnMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::onWordLoaded, this::onLoadError);

    }

    private void onWordLoaded(WordBookOverview wordBook) throws Exception {
        // The first matching check wins: level 4 gives 1, level 6 gives 2, kaoyan gives 3. Any
        // other book stays at 0, so setupTabs(false, 0) shows only the first tab.
        int showExamType = 0;
        if (wordBook.isLevel4()) {
            showExamType = 1;
        } else if (wordBook.isLevel6()) {
            showExamType = 2;
        } else if (wordBook.isKaoyan()) {
            showExamType = 3;
        }
        setupTabs(showExamType != 0, showExamType);
    }

    /**
     * A lookup failure still builds the pager, with only the first tab.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        setupTabs(false, 0);
    }

    public final void setupTabs(boolean showRealTab, int showExamType) {
        // The list is [1] or, with the real tab, [1, 2]; its size sets how many pages and tabs
        // exist.
        ArrayList<Integer> typeList = new ArrayList<>();
        typeList.add(1);
        if(showRealTab) {
            typeList.add(2);
        }
        MoreSentencePagerAdapter pagerAdapter = new MoreSentencePagerAdapter(getChildFragmentManager(),
                getLifecycle(), typeList, word, meaning, exampleId, showExamType, needFilter);
        tabPager.setAdapter(pagerAdapter);
        // Turns off nested scrolling for the pager's first inner child, so it stops taking part in
        // nested scrolling with the coordinator parent.
        tabPager.getChildAt(0).setNestedScrollingEnabled(false);
        tabLayout.setTabMode(2);
        // The tabs are created only when attach runs at the end, after the page callback is
        // registered; configureTab runs once for each position.
        tabMediator = new TabLayoutMediator(tabLayout, tabPager, true, this::configureTab);
        tabPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    TrackingHelper.trackEvent("shorthand_more_sentence_window_click", "position", "sentence");
                } else if (position == 1) {
                    TrackingHelper.trackEvent("shorthand_more_sentence_window_click", "position", "exam");
                }

                CourseTrafficTabInfo tabInfo = CourseTrafficConfig.INSTANCE.getCurrentTabInfo();
                if (tabInfo != null) {
                    ViewKt.setVisible(courseTrafficEntrance, tabInfo.getShowCourseTraffic());
                    courseTrafficEntrance.setText(tabInfo.getTextCourseTraffic());
                } else {
                    ViewKt.setVisible(courseTrafficEntrance, false);
                }

                tabPager.requestLayout();
                // Switching pages stops shared TTS playback, so audio started on the page being
                // left does not keep playing.
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                int count = tabLayout.getTabCount();
                // Recolors every tab so that exactly the tab at the new position looks selected.
                for (int i = 0; i < count; i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null && tab.getCustomView() != null) {
                        TextView title = tab.getCustomView().findViewById(R.id.title);
                        setSmartTabColor(title, tab.getPosition() == position);
                    }
                }
            }
        });
        tabMediator.attach();
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setCustomView(R.layout.layout_tab_item_more_sentence);
        TextView title = tab.getCustomView().findViewById(R.id.title);
        if (position == 0) {
            title.setText("");
        } else if (position == 1) {
            title.setText("");
        }
        // Only the first tab is styled as selected at creation. The others keep their layout
        // styling until the first page-change callback recolors them.
        if (position == 0) {
            setSmartTabColor(title, true);
        }
    }

    public final void setSmartTabColor(TextView title, boolean select) {
        // Selected tabs get the main title color (F2F3F9 in dark mode) and bold text. Unselected
        // tabs get the unselected tab color (737086 in dark mode) and normal text.
        int titleTabColorRes;
        if (select) {
            titleTabColorRes = R.color.color_text_title_main;
            if (darkMode) {
                titleTabColorRes = R.color.color_F2F3F9;
            }
            title.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            titleTabColorRes = R.color.color_tab_unselect;
            if (darkMode) {
                titleTabColorRes = R.color.color_737086;
            }
            title.setTypeface(Typeface.DEFAULT);
        }
        title.setTextColor(getResources().getColor(titleTabColorRes));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void applyDarkBackground() {
        llSentenceContainer.setBackground(ResourceUtils.getDrawable(R.drawable.bg_filter_article_category_dialog_dark));
    }
}
