/*
 * Hosts a ViewPager of four real-question pages, with one button per exam level above it. Tab
 * index and page index are the same number: 0 all, 1 CET4, 2 CET6, 3 postgraduate. Button clicks
 * move the pager, and the pager's page listener restyles the buttons, so swipes and clicks stay in
 * sync. When the shared WordCardViewModel publishes a different word, loadTabsForWord finds the
 * word book that word belongs to, maps it to an exam level, and selects that tab and page.
 */
package com.zenritec.recite.ui.video.learn.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;
import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;
import com.zenritec.recite.db.learn.word.BaseWord;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.video.learn.adapter.RealQuestionPagerAdapter;
import com.zenritec.recite.ui.video.learn.bean.WordCardData;
import com.zenritec.recite.ui.video.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.utils.ResourceUtils;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class RealQuestionFragment extends BaseFragment {
    public static final int TAB_ALL = 0;
    public static final int TAB_CET4 = 1;
    public static final int TAB_CET6 = 2;
    public static final int TAB_POSTGRADUATE = 3;
    RealQuestionPagerAdapter pagerAdapter;
    @BindView(R.id.btn_all)
    TextView btnAll;
    @BindView(R.id.btn_cet4)
    TextView btnCet4;
    @BindView(R.id.btn_cet6)
    TextView btnCet6;
    @BindView(R.id.btn_postgraduate)
    TextView btnPostgraduate;
    @BindView(R.id.question_pager)
    ViewPager questionPager;
    private WordCardViewModel viewModel;
    private BaseWord currentWord;

    /**
     * Resets all four buttons to the normal style, then highlights the one for index; an index
     * outside 0 to 3 leaves none highlighted.
     */
    private void selectTab(int index) {
        btnAll.setBackgroundResource(R.drawable.bg_real_question_tag_normal);
        btnCet4.setBackgroundResource(R.drawable.bg_real_question_tag_normal);
        btnCet6.setBackgroundResource(R.drawable.bg_real_question_tag_normal);
        btnPostgraduate.setBackgroundResource(R.drawable.bg_real_question_tag_normal);

        btnAll.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        btnCet4.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        btnCet6.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        btnPostgraduate.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        if (index == TAB_ALL) {
            btnAll.setBackgroundResource(R.drawable.bg_real_question_tag_selected);
            btnAll.setTextColor(ResourceUtils.getColor(R.color.app_color_blue));
        } else if (index == TAB_CET4) {
            btnCet4.setBackgroundResource(R.drawable.bg_real_question_tag_selected);
            btnCet4.setTextColor(ResourceUtils.getColor(R.color.app_color_blue));
        } else if (index == TAB_CET6) {
            btnCet6.setBackgroundResource(R.drawable.bg_real_question_tag_selected);
            btnCet6.setTextColor(ResourceUtils.getColor(R.color.app_color_blue));
        } else if (index == TAB_POSTGRADUATE) {
            btnPostgraduate.setBackgroundResource(R.drawable.bg_real_question_tag_selected);
            btnPostgraduate.setTextColor(ResourceUtils.getColor(R.color.app_color_blue));
        }
    }

    /**
     * Maps each tab constant to the pager page of the same number, and other values leave the page
     * unchanged. When the page does change, onPageSelected restyles the buttons.
     */
    private void switchPage(int index) {
        if (index == TAB_ALL) {
            questionPager.setCurrentItem(0);
        } else if (index == TAB_CET4) {
            questionPager.setCurrentItem(1);
        } else if (index == TAB_CET6) {
            questionPager.setCurrentItem(2);
        } else if (index == TAB_POSTGRADUATE) {
            questionPager.setCurrentItem(3);
        }
    }

    /**
     * Checks the book's flags in a fixed order, so a book flagged for several levels resolves to
     * the first match: CET4, then CET6, then postgraduate. A null book, or one with no flag set,
     * falls back to TAB_ALL.
     */
    private int getExamLevel(WordBookOverview book) {
        if (book == null) {
            return TAB_ALL;
        }
        if (book.isLevel4()) {
            return TAB_CET4;
        }
        if (book.isLevel6()) {
            return TAB_CET6;
        }
        if (book.isKaoyan()) {
            return TAB_POSTGRADUATE;
        }
        return TAB_ALL;
    }

    private void loadTabsForWord(BaseWord word) {
        Observable<WordBookOverview> observable = null;
        // With belong_type 1 the book is looked up by the word's belong_id; with any other type
        // the book comes from the active study plans.
        boolean isCustomPlan = word.getBelong_type() == 1;
        if (isCustomPlan) {
            observable = WordBookRepository2.observeWordBookById(String.valueOf(word.getBelong_id()));
        } else {
            observable = StudyPlanRepository.observeActivePlans().map(new Function<List<StudyPlan>, WordBookOverview>() {
                @Override
                public WordBookOverview apply(List<StudyPlan> plans) throws Exception {
                    // Only the first active plan is used; with no plans the lookup gets an empty
                    // id.
                    String planId = "";
                    if (!CollectionUtils.isEmpty(plans)) {
                        StudyPlan planItem = plans.get(0);
                        planId = planItem.getBelong_id();
                    }
                    WordBookOverview book = WordBookRepository2.findWordBook(planId);
                    return book;
                }
            });
        }
        // Both sources feed getExamLevel, and the resulting level chooses both the highlighted
        // button and the pager page.
        observable.map(new Function<WordBookOverview, Integer>() {
            @Override
            public Integer apply(WordBookOverview cedictBook) throws Exception {
                int level = getExamLevel(cedictBook);
                return level;
            }
        }).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(this)).subscribe(res -> {
            selectTab(res);
            switchPage(res);
        }, e -> {
            // On failure the pager keeps its current page; the All button is re-highlighted only
            // when that page is 0, so its style matches the page shown.
            if (questionPager.getCurrentItem() == TAB_ALL) {
                selectTab(TAB_ALL);
            }
        });
    }

    public static RealQuestionFragment newInstance() {
        return new RealQuestionFragment();
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_real_question;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A limit of 3 with four pages keeps every page's fragment alive from any position, so
        // switching levels does not recreate a page.
        questionPager.setOffscreenPageLimit(3);
        pagerAdapter = new RealQuestionPagerAdapter(getChildFragmentManager());
        questionPager.setAdapter(pagerAdapter);
        questionPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the buttons in step with the page, whether it changed by swipe, by click
                // or through loadTabsForWord.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Activity-scoped, so this fragment sees the same word cards as the other fragments of the
        // activity; the host must be a BaseActivity for the cast.
        viewModel = ViewModelProviders.of((BaseActivity) getContext()).get(WordCardViewModel.class);
        viewModel.tipLiveData.observe(this, new Observer<WordCardData>() {
            @Override
            public void onChanged(WordCardData cardData) {
                if (cardData == null || cardData.getBaseWord() == null) {
                    return;
                }
                // This is an identity check: only the same BaseWord instance skips the reload,
                // and an equal but new object reloads the tabs.
                if (cardData.getBaseWord() == currentWord) {
                    return;
                }
                currentWord = cardData.getBaseWord();
                loadTabsForWord(currentWord);
            }
        });
    }

    /**
     * Clicks only move the pager; the button style follows through onPageSelected.
     */
    @OnClick({R.id.btn_all, R.id.btn_cet4, R.id.btn_cet6, R.id.btn_postgraduate})
    void btnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_all:
                switchPage(TAB_ALL);
                TrackingHelper.trackEvent("detail_oldExam_level_click", "position", "all");
                break;
            case R.id.btn_cet4:
                switchPage(TAB_CET4);
                TrackingHelper.trackEvent("detail_oldExam_level_click", "position", "level4");
                break;
            case R.id.btn_cet6:
                switchPage(TAB_CET6);
                TrackingHelper.trackEvent("detail_oldExam_level_click", "position", "level6");
                break;
            case R.id.btn_postgraduate:
                switchPage(TAB_POSTGRADUATE);
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
