/*
 * Hosts a two-tab pager of user-content lists, one MyUGCTypeFragment per type, under a
 * SmartTabLayout with custom tab views. initView creates the adapter and installs the tab-view
 * factory. initData depends on both: it builds the fragments, attaches the pager and styles the
 * tabs. Selecting a page restyles the tabs so only the current title is bold, larger and in the
 * title colour.
 */
package com.zenritec.recite.ui.ugc;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.ugc.adapter.MyUGCTypeFragmentAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyUGCListActivity extends BaseActivity {
    /**
     * Parallel arrays: the tab at index i shows TAB_TITLES[i] and hosts the fragment for
     * TAB_TYPES[i].
     */
    public static final String[] TAB_TITLES=new String[]{"助记","例句"};
    public static final int[] TAB_TYPES=new  int[]{1,2};
    @BindView(R.id.smart_tab_layout)
    public SmartTabLayout mSmartTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    public MyUGCTypeFragmentAdapter adapter;
    public List<MyUGCTypeFragment> fragments;
    @Override
    public int getContentViewResId() {
        return R.layout.activity_my_ugc_list;
    }

    @Override
    public void initData() {
        fragments=new ArrayList<>();
        for (int type:TAB_TYPES) {
            MyUGCTypeFragment fragment=MyUGCTypeFragment.newInstance(type);
            fragments.add(fragment);
        }
        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        // With two pages, a limit of 1 keeps both fragments alive while the user switches between
        // them.
        mViewPager.setOffscreenPageLimit(1);
        // setViewPager creates the tabs through the factory set in initView, so the title views
        // looked up below exist only after this call.
        mSmartTabLayout.setViewPager(mViewPager);
        for(int i=0;i<TAB_TITLES.length;i++){
            View view = mSmartTabLayout.getTabAt(i);
            ((TextView)view.findViewById(R.id.tv_ugc_type)).setText(TAB_TITLES[i]);
        }

        // The page listener does not fire for the starting page, so page 0 is styled here
        // explicitly.
        setTabTextStyle(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                syncTabStyle(MyUGCListActivity.this, position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    public static void syncTabStyle(MyUGCListActivity ugcMainActivity, int position) {
        ugcMainActivity.setTabTextStyle(position);
    }
    /**
     * Loops over fragments.size() tabs, which must match the number of tabs created from the
     * adapter. The sizes come from dimension resources in pixels, hence COMPLEX_UNIT_PX.
     */
    public final void setTabTextStyle(int currentPos) {
        for (int i = 0; i < fragments.size(); i++) {
            View tab = mSmartTabLayout.getTabAt(i);
            TextView tvTabTitle = tab.findViewById(R.id.tv_ugc_type);
            Paint paint = tvTabTitle.getPaint();
            if(currentPos==i){
                paint.setFakeBoldText(true);
                tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.ugc_main_tab_text_size_selected));
                tvTabTitle.setTextColor(getResources().getColor(R.color.color_text_title_main));
            }else{
                paint.setFakeBoldText(false);
                tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.ugc_main_tab_text_size_unselected));
                tvTabTitle.setTextColor(getResources().getColor(R.color.color_text_grey_lv1));
            }
        }
    }

    /**
     * Inflates without attaching, since SmartTabLayout adds the view itself. Position and adapter
     * are ignored because the titles are set afterwards in initData.
     */
    private View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        View tabIcon = LayoutInflater.from(MyUGCListActivity.this).inflate(
                R.layout.layout_item_ugc_type_tab, container, false);
        return tabIcon;
    }
    @Override
    public void initView(Bundle savedInstanceState) {

        // Created here because initData hands the fragments to this adapter and attaches it to the
        // pager, so initData fails unless this has run first.
        adapter=new MyUGCTypeFragmentAdapter<MyUGCTypeFragment>(getSupportFragmentManager(),0);
        mSmartTabLayout.setCustomTabView((container, position, adapter)->
                createTabView(container, position, adapter));

    }

    @OnClick({R.id.top_left_image})
    public void onViewClick(View view){
        int vid = view.getId();
        if (vid == R.id.top_left_image) {
            this.onBackPressed();
        }
    }
}
