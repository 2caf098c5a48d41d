/*
 * Builds a tabbed pager of child list fragments chosen by an integer type passed in the arguments:
 * 1 gives two inspiration lists, 2 gives two example lists, 3 gives a single note list with the
 * tab strip hidden. initView creates the adapter and the custom tab view factory. initData reads
 * the type and adds a page listener. loadData then calls setupTabsForType, which needs both the
 * adapter and ugcType, so it must run after those two methods. Each tab's label is written into
 * its inflated tab view, and updateTabStyles bolds the label of the selected page.
 */
package com.zenritec.recite.ui.ugc;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.base.LazyFragment;
import com.zenritec.recite.ui.ugc.adapter.MyUGCTypeFragmentAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyUGCTypeFragment extends LazyFragment {
    /**
     * Titles and types are parallel arrays: title i labels the tab whose fragment was created from
     * types[i], and the title loops assume both arrays have the same length.
     */
    public static final String[] inspirationTitles = {"我发表的助记", "有用的助记"};
    public static final int[] inspirationTypes = {2, 3};

    public static final String[] exampleTitles = {"我发表的例句", "有用的例句"};
    public static final int[] exampleTypes = {1, 2};
    /**
     * Holds the value stored under "UGC_TYPE". Only 1, 2 and 3 build pages; any other value leaves
     * the pager with no adapter.
     */
    public int ugcType;
    public MyUGCTypeFragmentAdapter adapter;
    public List<BaseFragment> fragments;
    @BindView(R.id.smart_tab_layout)
    public SmartTabLayout mSmartTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;

    public MyUGCTypeFragment() {

    }

    /**
     * initData reads the type back from this bundle, so a fragment created with the bare
     * constructor has no arguments, and initData would call getInt on a null bundle.
     */
    public static MyUGCTypeFragment newInstance(int ugcType) {
        MyUGCTypeFragment fragment = new MyUGCTypeFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("UGC_TYPE", ugcType);
        fragment.setArguments(bundle);

        return fragment;
    }

    public final void setupExampleTabs() {
        fragments = new ArrayList<>();
        for (int type : exampleTypes) {
            ExampleListFragment fragment = ExampleListFragment.newInstance(type);
            fragments.add(fragment);
        }

        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        // A limit of 1 keeps one page on each side alive, so with two tabs both child fragments
        // stay created while the user swipes.
        mViewPager.setOffscreenPageLimit(1);
        // The tab strip creates its tab views from the adapter in this call, so getTabAt in the
        // following loop returns views only once this has run.
        mSmartTabLayout.setViewPager(mViewPager);

        // getTabAt(i) must return a tab for every title; this holds because the title array and
        // the fragment list both have two entries.
        for (int i = 0; i < exampleTitles.length; i++) {
            View view = mSmartTabLayout.getTabAt(i);
            TextView tvUGCType = view.findViewById(R.id.tv_ugc_type);
            tvUGCType.setText(exampleTitles[i]);
        }

        // Selecting the starting page does not call onPageSelected, so the first tab is bolded
        // here by hand.
        updateTabStyles(0);
    }

    public final void setupTabsForType() {
        switch (this.ugcType) {
            case 1: {
                //助记相关
                setupInspirationTabs();
                break;
            }
            case 2: {
                //例句相关
                setupExampleTabs();
                break;
            }
            case 3: {
                //笔记
                setupNoteTab();
                break;
            }
            // An unknown type sets no adapter, so the pager stays empty and the strip stays
            // visible with no tabs.
            default:
                break;
        }
    }

    public final void setupInspirationTabs() {
        fragments = new ArrayList<>();
        for (int type : inspirationTypes) {
            InspirationListFragment fragment = InspirationListFragment.newInstance(type);
            fragments.add(fragment);
        }

        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(1);
        mSmartTabLayout.setViewPager(mViewPager);

        for (int i = 0; i < inspirationTitles.length; i++) {
            View view = mSmartTabLayout.getTabAt(i);
            TextView tvUGCType = view.findViewById(R.id.tv_ugc_type);
            tvUGCType.setText(inspirationTitles[i]);
        }

        updateTabStyles(0);
    }

    /**
     * A single note page needs no labels, so the strip is hidden and updateTabStyles is never
     * called for this type.
     */
    public final void setupNoteTab() {
        fragments = new ArrayList<>();
        NoteListFragment fragment = new NoteListFragment();
        fragments.add(fragment);

        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(1);
        mSmartTabLayout.setVisibility(View.GONE);
    }

    /**
     * The loop runs once per fragment and skips any position without a tab view. Example: with
     * currentItem 1 and two tabs, tab 0 is drawn with normal text and tab 1 with bold text.
     */
    public final void updateTabStyles(int currentItem) {

        for (int i = 0; i < fragments.size(); i++) {
            View view = mSmartTabLayout.getTabAt(i);
            if (view == null) {
                continue;
            }
            TextView tvUGCType = view.findViewById(R.id.tv_ugc_type);
            Paint paint = tvUGCType.getPaint();
            if (currentItem == i) {
                paint.setFakeBoldText(true);
            } else {
                paint.setFakeBoldText(false);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Bundle.getInt returns 0 when the key is absent, and 0 falls into the default branch of
        // setupTabsForType.
        ugcType = bundle.getInt("UGC_TYPE");

        // Each time a page is selected, updateTabStyles moves the bold style to the new tab, so
        // the label style stays in step with swipes and taps.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updateTabStyles(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Using the child fragment manager nests the page fragments inside this fragment, so they
        // belong to this fragment's lifecycle.
        adapter = new MyUGCTypeFragmentAdapter<>(getChildFragmentManager(), 0);

        // The provider must be set before setViewPager creates the tabs. Each tab then uses
        // layout_item_ugc_tab, which supplies the tv_ugc_type view that the setup and style
        // methods look up.
        mSmartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                return inflater.inflate(R.layout.layout_item_ugc_tab, container, false);
            }
        });
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_ugc_type_content;
    }

    @Override
    public void loadData() {
        setupTabsForType();
    }
}
