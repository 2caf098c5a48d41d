/*
 * Shows exam questions for the word on the current word card, split across four pager pages
 * (TYPE_ALL, TYPE_CET4, TYPE_CET6, TYPE_POSTGRADUATE) with a matching row of tab buttons. initView
 * builds the pager and subscribes to the activity-scoped WordCardViewModel. Each new PlanWord
 * triggers loadWordBook, which resolves the word's book, maps it to a page type with getBookType,
 * and then highlights and opens that page. The TYPE_* values double as pager positions, so tab
 * clicks, swipes and loaded levels all converge on switchPage and updateTabStyle.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learnnew.learn.adapter.RealQuestionPagerAdapter;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.constant.ConfigConstants;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.Observable;

import java.util.List;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.functions.Function;

import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.analytics.TrackingHelper;

import app.question.PlanWord;

import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;

import app.model2.DicWordInfo;

/**
 * 真题Fragment
 */

public class RealQuestionFragment extends BaseFragment {

    /**
     * Each type value is also a pager position and a tab index: switchPage hands it straight to
     * setCurrentItem, so this numbering is the page order.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_CET4 = 1;
    public static final int TYPE_CET6 = 2;
    public static final int TYPE_POSTGRADUATE = 3;

    @BindView(R.id.question_pager)
    public ViewPager questionPager;

    @BindView(R.id.btn_all)
    public TextView btnAll;
    @BindView(R.id.btn_cet4)
    public TextView btnCet4;
    @BindView(R.id.btn_cet6)
    public TextView btnCet6;
    @BindView(R.id.btn_postgraduate)
    public TextView btnPostgraduate;

    /**
     * The last PlanWord passed to loadWordBook; the word observer compares against it by reference
     * to skip reloading the same object.
     */
    public PlanWord baseWord;
    /**
     * Read from the arguments in initView and handed to the pager adapter; it stays false when the
     * fragment has no arguments.
     */
    public boolean isInLearning;

    public RealQuestionPagerAdapter pagerAdapter;

    public WordCardViewModel viewModel;

    /**
     * Success path of loadWordBook: highlights the tab first, then moves the pager, which may fire
     * onPageSelected and restyle again with the same value.
     */
    private void onLevelLoaded(Integer result) throws Exception {
        updateTabStyle(result);
        switchPage(result);
    }

    /**
     * On a failed lookup the pager is not moved. The TYPE_ALL tab is highlighted only when the
     * pager already shows page 0; otherwise the current styling is left as is.
     */
    private void onLevelError(Throwable err) throws Exception {
        if (questionPager.getCurrentItem() == 0) {
            updateTabStyle(0);
        }
    }

    /**
     * Stores the flag under "isInLearning", the same key initView reads back.
     */
    public static RealQuestionFragment newInstance(boolean isInlearning) {
        RealQuestionFragment fragment = new RealQuestionFragment();
        Bundle args = new Bundle();
        args.putBoolean("isInLearning", isInlearning);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resets all four tabs to the normal background and grey text, then gives the one matching
     * currentPage the selected background and blue text. A value outside 0..3 leaves every tab
     * unselected.
     */
    public final void updateTabStyle(int currentPage) {
        btnAll.setBackgroundResource(R.drawable.bg_real_question_tag_normal);
        btnCet4.setBackgroundResource(R.drawable.bg_real_question_tag_normal);
        btnCet6.setBackgroundResource(R.drawable.bg_real_question_tag_normal);
        btnPostgraduate.setBackgroundResource(R.drawable.bg_real_question_tag_normal);
        btnAll.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        btnCet4.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        btnCet6.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        btnPostgraduate.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));

        if (currentPage == TYPE_ALL) {
            btnAll.setBackgroundResource(R.drawable.bg_real_question_tag_selected);
            btnAll.setTextColor(ResourceUtils.getColor(R.color.app_color_blue));
        } else if (currentPage == TYPE_CET4) {
            btnCet4.setBackgroundResource(R.drawable.bg_real_question_tag_selected);
            btnCet4.setTextColor(ResourceUtils.getColor(R.color.app_color_blue));
        } else if (currentPage == TYPE_CET6) {
            btnCet6.setBackgroundResource(R.drawable.bg_real_question_tag_selected);
            btnCet6.setTextColor(ResourceUtils.getColor(R.color.app_color_blue));
        } else if (currentPage == TYPE_POSTGRADUATE) {
            btnPostgraduate.setBackgroundResource(R.drawable.bg_real_question_tag_selected);
            btnPostgraduate.setTextColor(ResourceUtils.getColor(R.color.app_color_blue));
        }
    }

    /**
     * Values 0..3 go to setCurrentItem unchanged; any other value is ignored and the pager does
     * not move.
     */
    public final void switchPage(int page) {
        if (page == 0) {
            questionPager.setCurrentItem(0);
        } else if (page == 1) {
            questionPager.setCurrentItem(1);
        } else if (page == 2) {
            questionPager.setCurrentItem(2);
        } else if (page == 3) {
            questionPager.setCurrentItem(3);
        }
    }

    /**
     * Checks isLevel4, then isLevel6, then isKaoyan, and the first true flag wins. A null book, or
     * one with none of the flags set, gives TYPE_ALL. For example, a book reporting both isLevel4
     * and isLevel6 maps to TYPE_CET4. It touches no views, so it can run inside the Rx map before
     * results reach the main thread.
     */
    public final int getBookType(WordBookOverview planBook) {
        if (planBook != null) {
            if (planBook.isLevel4()) {
                return TYPE_CET4;
            } else if (planBook.isLevel6()) {
                return TYPE_CET6;
            } else if (planBook.isKaoyan()) {
                return TYPE_POSTGRADUATE;
            }
        }
        return TYPE_ALL;
    }

    /**
     * Picks the source of the word book from the word's belong type, maps the book to a page type,
     * and applies the result on success or failure.
     */
    public final void loadWordBook(PlanWord baseWord) {
        Observable<WordBookOverview> wordBookObservable;
        // For self or shared belong types, the book is observed directly by the word's own
        // belong_id.
        if (ConfigConstants.BelongTypes.isSelfOrShared(baseWord.getBelong_type())) {
            wordBookObservable = WordBookRepository2.observeWordBookById(String.valueOf(baseWord.getBelong_id()));
        } else {
            // Otherwise the book comes from the first active study plan's belong_id; an empty plan
            // list looks up an empty id instead.
            wordBookObservable = StudyPlanRepository.observeActivePlans().map(new Function<List<StudyPlan>, WordBookOverview>() {
                @Override
                public WordBookOverview apply(List<StudyPlan> studyPlanList) throws Exception {
                    String belongId = CollectionUtils.isEmpty(studyPlanList) ? "" : studyPlanList.get(0).getBelong_id();
                    return WordBookRepository2.getWordBookById(belongId);
                }
            });
        }

        // Both callbacks change views, so the ioToMain transformer is applied before subscribing,
        // and the subscription is tied to this fragment's lifecycle through AutoDisposeUtils.
        wordBookObservable.map(new Function<WordBookOverview, Integer>() {
            @Override
            public Integer apply(WordBookOverview planWordBook) throws Exception {
                return getBookType(planWordBook);
            }
        }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(result -> onLevelLoaded(result),
                        err -> onLevelError(err));
    }

    /**
     * Only moves the pager; the tab highlight follows through onPageSelected. The first three tabs
     * also send a detail_oldExam_level_click event carrying their position.
     */
    @OnClick({R.id.btn_all, R.id.btn_cet4, R.id.btn_cet6, R.id.btn_postgraduate})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_all:
                switchPage(TYPE_ALL);
                TrackingHelper.trackEvent("detail_oldExam_level_click", "position", "all");
                break;

            case R.id.btn_cet4:
                switchPage(TYPE_CET4);
                TrackingHelper.trackEvent("detail_oldExam_level_click", "position", "level4");

                break;

            case R.id.btn_cet6:
                switchPage(TYPE_CET6);
                TrackingHelper.trackEvent("detail_oldExam_level_click", "position", "level6");

                break;

            case R.id.btn_postgraduate:
                switchPage(TYPE_POSTGRADUATE);
                break;

            default:

                break;
        }


    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // isInLearning has to be read before the adapter is built, because it is handed to the
        // adapter right after creation.
        Bundle arguments = getArguments();
        if (arguments != null) {
            isInLearning = arguments.getBoolean("isInLearning");
        }
        // A limit of 3 with four pages keeps every page attached, so switching tabs does not
        // rebuild the other pages.
        questionPager.setOffscreenPageLimit(3);
        pagerAdapter = new RealQuestionPagerAdapter(getChildFragmentManager());
        pagerAdapter.setInLearning(isInLearning);
        questionPager.setAdapter(pagerAdapter);
        // Keeps the tab highlight in step with swipes as well as with switchPage calls.
        questionPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The ViewModel is scoped to the host activity, which must be a BaseActivity for this
        // cast; the word is shared with every other user of that activity-scoped ViewModel.
        viewModel = ViewModelProviders.of((BaseActivity) getContext()).get(WordCardViewModel.class);
        viewModel.wordInfoLiveData.observe(this, new Observer<DicWordInfo>() {
            @Override
            public void onChanged(DicWordInfo wordInfoBean) {
                // Null info or a missing base word is ignored. The same PlanWord object as last
                // time does not reload, but a different object with equal content still does.
                if (wordInfoBean == null || wordInfoBean.getBaseWord() == null) {
                    return;
                }
                PlanWord word = wordInfoBean.getBaseWord();
                if (word == baseWord) {
                    return;
                }
                baseWord = word;
                loadWordBook(baseWord);
            }
        });
    }


    @Override
    public int getRootViewResource() {
        return R.layout.layout_real_question_old;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
