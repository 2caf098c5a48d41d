/*
 * Opens a picker screen whose content depends on the source intent extra. "book" and "practice"
 * host DalviRixBookFragment with display type 0 or 11, and "collect" hosts WordListFragment.
 * initView builds the tab switcher over the fragment container. initData then reads the extras,
 * shares the dictation flag with the activity-scoped DalviRixBookViewModel and selects a single
 * tab. Any other source adds no tab and leaves the container empty.
 */
package com.zenritec.recite.ui.learn.plan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import app.navigation.ActivityLauncher;
import app.navigation.TabSwitcher;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.course.extensions.TextViewKt;
import com.zenritec.recite.ui.learn.plan.viewmodel.DalviRixBookViewModel;
import com.zenritec.recite.widget.TitleBar;

import app.analytics.TrackingHelper;

import java.util.HashMap;

public class SourceSelectActivity extends BaseActivity {

    public DalviRixBookViewModel dalviRixViewModel;
    public DalviRixBookViewModelKt courseViewModel;
    public TabSwitcher fragmentSwitcher;

    public String source;
    public boolean dictation;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.tv_search)
    public TextView tvSearch;

    @Override
    public void initData() {
        // Both view models are scoped to this activity, so fragments that request them from it get
        // the same instances.
        dalviRixViewModel = ViewModelProviders.of(this).get(DalviRixBookViewModel.class);
        courseViewModel = ViewModelProviders.of(this).get(DalviRixBookViewModelKt.class);
        dictation = getIntent().getBooleanExtra("dictation", false);
        dalviRixViewModel.dictation = dictation;
        source = getIntent().getStringExtra("source");
        // The learn flow defaults to 0x8000 when the extra is absent, and it is passed on only for
        // the practice source.
        final int learnFlow = getIntent().getIntExtra("learn_flow", 0x8000);
        String fragmentTag = "DalviRixBookFragment";
        Bundle bundle = new Bundle();
        if ("book".equals(source)) {
            bundle.putInt("display_type", 0);
            titleBar.setTitle("选择词书");
            // Only the book source keeps the search entry, styled bold and wired to onSearchClick;
            // the other sources hide it.
            TextViewKt.mediumBold(tvSearch);
            tvSearch.setOnClickListener(this::onSearchClick);
            fragmentSwitcher.addTab(fragmentTag, DalviRixBookFragment.class, bundle);
            fragmentSwitcher.selectTab(fragmentTag);
        } else if ("practice".equals(source)) {
            bundle.putInt("display_type", 11);
            bundle.putInt("learn_flow", learnFlow);
            titleBar.setTitle("选择词书");
            tvSearch.setVisibility(View.GONE);
            fragmentSwitcher.addTab(fragmentTag, DalviRixBookFragment.class, bundle);
            fragmentSwitcher.selectTab(fragmentTag);
        } else if ("collect".equals(source)) {
            bundle.putInt("display_type", 0);
            titleBar.setTitle("选择单词本");
            tvSearch.setVisibility(View.GONE);
            fragmentTag = "WordListFragment";
            fragmentSwitcher.addTab(fragmentTag, WordListFragment.class, bundle);
            fragmentSwitcher.selectTab(fragmentTag);
        }
    }

    /**
     * Opens word book search and records the click with source "choosebook".
     */
    private void onSearchClick(View view) {
        ActivityLauncher.openWordBookSearch(this, 0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", "choosebook");
        TrackingHelper.uploadEventWithParams("choosebook_searchicon_click", params);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_source_select;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initData uses this switcher, so it must run after this method has created it.
        fragmentSwitcher = new TabSwitcher(this, getSupportFragmentManager(), R.id.fl_fragment_container);
    }

}
