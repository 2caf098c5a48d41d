/*
 * Shows a word's triangle-style mnemonic as pages in a ViewPager, with a SmartTabLayout strip
 * above it. initView creates the adapter and wires the tabs and page listener. initData then fills
 * the pages from the item given through setFragItem, so setFragItem must come before initData.
 * highlightTab recolours the tab titles whenever a page is selected and once after loading.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.bean.MnemonicContent;
import com.zenritec.recite.ui.learn.bean.MnemonicFragItem;
import com.zenritec.recite.ui.learn.wordmnemonic.adapter.TriangleFragmentAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.LinkedList;
import java.util.List;

public final class TriangleMnemonicFragment extends BaseFragment {
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout mSmartTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Supplied from outside before initData. If it is null or holds another kind of mnemonic, the
     * pager stays empty.
     */
    private MnemonicFragItem fragItem;
    private TriangleFragmentAdapter adapter;

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_triangle_mniemonic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The child fragment manager ties whatever the adapter adds through it to this fragment
        // rather than to the activity.
        adapter = new TriangleFragmentAdapter(getContext(), getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mSmartTabLayout.setViewPager(mViewPager);
        final TriangleMnemonicFragment fragment = this;
        // Each tab is inflated from layout_tab_item and cast to TextView, so that layout's root
        // must be a TextView. Its text is the adapter's page title for that position.
        mSmartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            private LayoutInflater inflater;

            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // The inflater is created on the first tab and reused for the rest.
                if (inflater == null) {
                    inflater = LayoutInflater.from(container.getContext());
                }
                TextView tab = (TextView) inflater.inflate(R.layout.layout_tab_item, container, false);
                tab.setText(fragment.adapter.getPageTitle(position));
                return tab;
            }
        });
        // Only page selection matters here: it recolours the tabs so the current page's title is
        // dark.
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                fragment.highlightTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        // The instanceof test guards the cast on the next line. Any other mnemonic type skips
        // loading entirely.
        if (this.fragItem != null && this.fragItem.getMnemonicInfo() instanceof MnemonicContent.TriangleMnemonics) {
            final MnemonicContent.TriangleMnemonics mnemonics = (MnemonicContent.TriangleMnemonics) this.fragItem.getMnemonicInfo();
            // The raw list mixes one CalroVik object with two lists, and the order of the adds
            // fixes the tab order. For example, with no CalroVik and both lists non-empty, the
            // funny stories become page 0 and the imaginal memory becomes page 1.
            final List contents = new LinkedList<>();
            if (mnemonics.getCalroVik() != null) {
                contents.add(mnemonics.getCalroVik());
            }
            // Null or empty lists are skipped so no page is created without content.
            if (mnemonics.getFunnyStoryList() != null && !mnemonics.getFunnyStoryList().isEmpty()) {
                contents.add(mnemonics.getFunnyStoryList());
            }
            if (mnemonics.getImaginalMemory() != null && !mnemonics.getImaginalMemory().isEmpty()) {
                contents.add(mnemonics.getImaginalMemory());
            }
            this.adapter.setItems(contents);
            // Calling setViewPager again rebuilds the tab strip from the new page count and
            // titles.
            this.mSmartTabLayout.setViewPager(this.mViewPager);
            // Jumping without animation shows the first page at once.
            this.mViewPager.setCurrentItem(0, false);
            // ViewPager does not report a selection when the item is already 0, so the first tab
            // is coloured here explicitly.
            this.highlightTab(0);
        }
    }

    public final void setFragItem(final MnemonicFragItem fragItem) {
        this.fragItem = fragItem;
    }

    /**
     * Colours the tab at position dark and every other tab light, looping over the adapter's page
     * count. Any exception, such as a missing tab or a detached context, stops the loop silently
     * and leaves later tabs as they were.
     */
    private void highlightTab(final int position) {
        try {
            final int count = this.adapter.getCount();
            for (int i = 0; i < count; ++i) {
                final TextView tab = (TextView) this.mSmartTabLayout.getTabAt(i);
                if (i == position) {
                    // The cast relies on each tab view being the TextView inflated by the custom
                    // tab provider.
                    tab.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_373c4a));
                } else {
                    tab.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_babfcc));
                }
            }
        } catch (Exception ex) {

        }
    }
}
