/*
 * Hosts four tabs of real exam questions for one word: a ViewPager2 backed by
 * MoreRealQuestionPagerAdapter and four text buttons that act as tab headers. The arguments carry
 * the word and the starting tab, and initView builds the adapter, jumps to that tab and styles the
 * buttons. A click goes through btnClick to selectTab, which moves the pager. The page-change
 * callback then calls updateTabs, so the button styling follows the pager whether the page changes
 * by a click or a swipe.
 */
package com.zenritec.recite.widget.dialog.business.simplecard;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.utils.ResourceUtils;

import app.analytics.TrackingHelper;
import app.question.PlanWord;

public class MoreRealQuestionFragment extends BaseFragment {

    @BindView(R.id.question_pager)
    public ViewPager2 questionPager;
    @BindView(R.id.btn_all)
    public TextView btnAll;
    @BindView(R.id.btn_cet4)
    public TextView btnCet4;
    @BindView(R.id.btn_cet6)
    public TextView btnCet6;
    @BindView(R.id.btn_postgraduate)
    public TextView btnPostgraduate;


    /**
     * Maps each button id to the pager position of the same index, 0 to 3; any other view is
     * ignored.
     */
    @OnClick({R.id.btn_all, R.id.btn_cet4, R.id.btn_cet6, R.id.btn_postgraduate})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_all:
                selectTab(0);
                break;
            case R.id.btn_cet4:
                selectTab(1);
                break;
            case R.id.btn_cet6:
                selectTab(2);
                break;
            case R.id.btn_postgraduate:
                selectTab(3);
                break;
        }
    }



    public MoreRealQuestionPagerAdapter pagerAdapter;
    public PlanWord baseWord;

    public boolean darkMode = false;


    /**
     * The "key_base_word" and "page" keys must match what initView reads.
     */
    public static MoreRealQuestionFragment newInstance(PlanWord baseWord, int defaultRealSelect) {
        MoreRealQuestionFragment fragment = new MoreRealQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_base_word", baseWord);
        bundle.putInt("page", defaultRealSelect);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_real_question;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Defaults to the first tab when there are no arguments or no "page" entry.
        int defaultRealSelect = 0;
        Bundle bundle = getArguments();
        if (bundle != null) {
            Object object = bundle.getSerializable("key_base_word");
            if (object instanceof PlanWord) {
                baseWord = (PlanWord) object;
            }
            defaultRealSelect = bundle.getInt("page", 0);
        }
        // With four pages, a limit of 3 keeps every page within reach of any other, so all content
        // fragments are created and each starts its own request.
        questionPager.setOffscreenPageLimit(3);
        pagerAdapter = new MoreRealQuestionPagerAdapter(getChildFragmentManager(), getLifecycle(), baseWord);
        questionPager.setAdapter(pagerAdapter);
        questionPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                questionPager.requestLayout();
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
        // Setting the page that is already current does not fire onPageSelected, so tab 0 would
        // stay unstyled without the explicit updateTabs call.
        questionPager.setCurrentItem(defaultRealSelect);
        updateTabs(defaultRealSelect);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Sends a tracking event on every resume, not only the first.
        TrackingHelper.trackEvent("shorthand_moresentece_show", "tab", "exam");
    }

    /**
     * Resets all four buttons to the unselected look, then highlights the one at selectIndex with
     * a background, colour and bold font. Dark mode swaps both colours, and an index outside 0 to
     * 3 leaves every button unselected.
     */
    public final void updateTabs(int selectIndex) {
        btnAll.setBackground(null);
        btnCet4.setBackground(null);
        btnCet6.setBackground(null);
        btnPostgraduate.setBackground(null);
        int unSelectColorId = R.color.color_text_grey_lv1;
        int selectColorId = R.color.color_text_title_main;
        if (darkMode) {
            unSelectColorId = R.color.color_737086;
            selectColorId = R.color.color_F2F3F9;
        }
        btnAll.setTextColor(ResourceUtils.getColor(unSelectColorId));
        btnCet4.setTextColor(ResourceUtils.getColor(unSelectColorId));
        btnCet6.setTextColor(ResourceUtils.getColor(unSelectColorId));
        btnPostgraduate.setTextColor(ResourceUtils.getColor(unSelectColorId));

        btnAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btnCet4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btnCet6.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btnPostgraduate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        if (selectIndex == 0) {
            btnAll.setBackgroundResource(R.drawable.bg_more_real_question_select_bg);
            btnAll.setTextColor(ResourceUtils.getColor(selectColorId));
            btnAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (selectIndex == 1) {
            btnCet4.setBackgroundResource(R.drawable.bg_more_real_question_select_bg);
            btnCet4.setTextColor(ResourceUtils.getColor(selectColorId));
            btnCet4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (selectIndex == 2) {
            btnCet6.setBackgroundResource(R.drawable.bg_more_real_question_select_bg);
            btnCet6.setTextColor(ResourceUtils.getColor(selectColorId));
            btnCet6.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (selectIndex == 3) {
            btnPostgraduate.setBackgroundResource(R.drawable.bg_more_real_question_select_bg);
            btnPostgraduate.setTextColor(ResourceUtils.getColor(selectColorId));
            btnPostgraduate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * Tab indices that match the pager adapter's positions.
     */
    public static final int TAB_ALL = 0;
    public static final int TAB_CET4 = 1;
    public static final int TAB_CET6 = 2;

    /**
     * Only moves the pager; the page-change callback restyles the buttons. An index outside 0 to 3
     * does nothing.
     */
    public final void selectTab(int index) {
        if (index == TAB_ALL) {
            questionPager.setCurrentItem(0);
        } else if (index == 1) {
            questionPager.setCurrentItem(1);
        } else if (index == 2) {
            questionPager.setCurrentItem(2);
        } else if (index == 3) {
            questionPager.setCurrentItem(3);
        }
    }
}
