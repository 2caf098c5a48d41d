/*
 * Shows a paged list of real exam questions for the word held by the activity-wide
 * WordCardViewModel. When wordInfoLiveData emits and the tab list contains the RealQuestion tab,
 * the fragment resets to the first page and calls fetchQuestions. For examType 0 on page one,
 * fetchQuestions first tries the view model's cached response; otherwise it requests the API with
 * the word, the page and the page size. Responses arrive on the main thread and are bound to the
 * fragment lifecycle: the first page replaces the list and the header, and later pages are
 * appended through the spring footer's load-more. The page counter is shared state that moves
 * forward only on success, and the show* methods switch between the status scroll view and the
 * refresh layout while updateTabState reports to wordStatusLiveData whether questions exist.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.course.extensions.ContextKt;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.ui.learnnew.learn.adapter.RealQuestionRecyclerAdapter;
import com.zenritec.recite.ui.learnnew.learn.fragment.view.CourseTrafficCountView;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.ui.teaching.config.CourseTrafficConfig;
import com.zenritec.recite.ui.teaching.config.CourseTrafficKt;
import com.zenritec.recite.ui.teaching.config.CourseTrafficTabInfo;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.widget.StatusLayout;
import com.liaoinstan.springview.widget.SpringView;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.recite.event.PageType;
import app.lifecycle.AutoDisposeUtils;
import app.model2.DicWordInfo;
import app.model2.MeaningCardTabEvent;
import app.model2.WordDetailTab;
import app.model2.WordExamQuestion;
import app.model2.WordQuestionStats;
import app.base2.ApiResponse;
import app.question.PlanWord;
import app.refresh.RefreshHeader;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.learn2.WordSearchHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import java.util.Optional;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class RealQuestionContentFragment extends BaseFragment {

    /**
     * Argument key for the exam type; newInstance writes it and initData reads it back.
     */
    public static String EXAM_TYPE_KEY = "examType";
    @BindView(R.id.spring_view)
    public SpringView refreshLayout;
    @BindView(R.id.content_recycler)
    public RecyclerView contentRecycler;
    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;
    // 用于展示 loadings/empty
    @BindView(R.id.status_scroll_view)
    public NestedScrollView statusScrollView;
    @BindView(R.id.tv_count)
    public CourseTrafficCountView tvCount;
    /**
     * Obtained from the host activity in initView, so it is the same instance other fragments of
     * that activity see.
     */
    public WordCardViewModel viewModel;
    public WMTextListener textListener;
    /**
     * 这个就是当前应该展示的 PlanWord
     */
    public PlanWord baseWord;
    /**
     * 真题类型
     */
    public int examType;
    /**
     * Read from the "isInLearning" argument; onTextClicked uses it to pick the PageType code sent
     * with word lookups.
     */
    public boolean inLearning;
    public RealQuestionRecyclerAdapter adapter;
    public WordSearchHelper tooltipHelper;

    /**
     * A new word resets page to FIRST_PAGE before fetching, so its list starts from page one.
     * Missing info or a missing base word goes straight to the empty state, and without a
     * RealQuestion tab nothing changes at all.
     */
    public Observer<DicWordInfo> wordInfoObserver = new Observer<DicWordInfo>() {
        @Override
        public void onChanged(DicWordInfo wordInfoBean) {
            // 只有包含真题 tab 时才刷新
            if (CollectionUtils.anyMatch(viewModel.getTabInfoList(), tabItem -> {
                return tabItem.getTabType() == WordDetailTab.RealQuestion.getTabType();
            })) {
                showLoading();
                if (wordInfoBean != null && wordInfoBean.getBaseWord() != null) {
                    baseWord = wordInfoBean.getBaseWord();
                    page = FIRST_PAGE;
                    fetchQuestions();
                } else {
                    showEmpty();
                }
            }
        }
    };
    /**
     * Next page to request. It starts at 1, is reset to FIRST_PAGE for each new word and is
     * incremented only after an OK response with data, so a failed load-more asks for the same
     * page again.
     */
    public int page = 1;
    public static final int FIRST_PAGE = 1;
    /**
     * Used both as the request size and as the last-page test: a page returning fewer than 20
     * items ends paging.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Created in initHeaderView and attached to the adapter when the first page arrives; the empty
     * state uses the separate tvCount view instead.
     */
    public CourseTrafficCountView headerView;
    public View footerView;

    // 获取试题
    private ObservableSource<ApiResponse<WordQuestionStats>> requestQuestions(Optional<ApiResponse<WordQuestionStats>> cacheResponse) throws Exception {
        if (cacheResponse.isPresent()) {
            return Observable.just(cacheResponse.get());
        }
        Map<String, Object> params = new HashMap<>();
        params.put("word", baseWord.getWord());
        if (examType != 0) {
            params.put("examType", examType);
        }
        params.put("pageNo", page);
        params.put("pageSize", PAGE_SIZE);
        return ApiHolder.getReciteApi().getRealQuestionList(params);
    }

    // 获取试题（缓存）
    private Optional<ApiResponse<WordQuestionStats>> loadCachedQuestions() throws Exception {
        if (examType == 0 && page == FIRST_PAGE) {
            return Optional.ofNullable(viewModel.getCachedRealQuestion(baseWord.getWord()));
        }
        return Optional.empty();
    }

    public RealQuestionContentFragment() {
    }

    /**
     * The arguments survive fragment recreation, which a constructor parameter would not.
     */
    public static RealQuestionContentFragment newInstance(int examType, boolean inLearning) {
        RealQuestionContentFragment fragment = new RealQuestionContentFragment();
        Bundle arguments = new Bundle();
        // 真题 类型
        arguments.putInt(EXAM_TYPE_KEY, examType);
        arguments.putBoolean("isInLearning", inLearning);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments, the defaults 0 and false stay in place, meaning all exam types and
        // the dictionary page code.
        Bundle arguments = getArguments();
        if (arguments != null) {
            examType = arguments.getInt(EXAM_TYPE_KEY);
            inLearning = arguments.getBoolean("isInLearning");
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initHeaderView();
        // Inflated once, so the same instance can later be added to or removed from the adapter.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_more_data_item, null, false);
        // Pull-down refresh is off and onRefresh is empty; only the footer's load-more drives
        // paging.
        refreshLayout.setEnableHeader(false);
        refreshLayout.setEnableFooter(true);
        // A RefreshHeader instance serves as the footer view here.
        RefreshHeader header = new RefreshHeader(getBaseActivity());
        refreshLayout.setFooter(header);
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadmore() {
                // 加载更多
                fetchQuestions();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        contentRecycler.setLayoutManager(layoutManager);
        adapter = new RealQuestionRecyclerAdapter(false);
        contentRecycler.setAdapter(adapter);

        statusLayout.setBackViewVisibility(View.GONE);
        statusLayout.setBgColor(Color.TRANSPARENT);
        View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.layout_real_question_loading_status, null, false);
        statusLayout.setCustomLoadingView(loadingView);
        // Retry reuses the current page, which after a first-page failure is still FIRST_PAGE.
        statusLayout.setOnRetryListener(() -> {
            fetchQuestions();
        });
        // 处理试题文本相关
        tooltipHelper = new WordSearchHelper(this);
        textListener = new WMTextListener((v, text, start, end, offset, bounds) -> onTextClicked(v, text, start, end, offset, bounds));
        adapter.setWmTextListener(textListener);
        // 监听主词信息
        viewModel = ViewModelProviders.of((BaseActivity) getContext()).get(WordCardViewModel.class);
        viewModel.wordInfoLiveData.observe(this, wordInfoObserver);
    }

    private void onTextClicked(View widget, CharSequence spanStr, int spanStartIndex, int spanEndIndex, int length, Rect rect) {
        if (tooltipHelper != null) {
            // Lookups are tagged as coming from the learning page or from dictionary detail,
            // depending on inLearning.
            int code = (inLearning ? PageType.PAGE_LEARN : PageType.PAGE_DICTIONARY_DETAIL).code;
            tooltipHelper.lookup((TextView) widget, spanStr, length, rect, code);
        }
    }

    /**
     * loadCachedQuestions runs inside fromCallable at subscription time, and flatMap either
     * re-emits the cache or subscribes to the request. The full loading state appears only for the
     * first page, because load-more already shows the footer spinner.
     */
    public final void fetchQuestions() {
        Observable.fromCallable(this::loadCachedQuestions)
                .flatMap(this::requestQuestions)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> {
                    if (page == FIRST_PAGE) {
                        showLoading();
                    }
                })
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<ApiResponse<WordQuestionStats>>() {
                    @Override
                    public void accept(ApiResponse<WordQuestionStats> responseBean) throws Exception {
                        // Runs before any branch, so the footer spinner stops whether the data is
                        // used or rejected.
                        refreshLayout.onFinishFreshAndLoad();
                        if (responseBean.isStatusOK() && responseBean.getData() != null) {

                            WordQuestionStats wordQuestionStats = responseBean.getData();
                            int totalCount = wordQuestionStats.getOccurrencesCount();
                            List<WordExamQuestion> questions = wordQuestionStats.getQuestionSnipVoList();
                            // An empty first page shows the empty state and returns without
                            // advancing page. An empty later page is treated as an empty list, so
                            // the size check below closes paging.
                            if (CollectionUtils.isEmpty(questions)) {
                                if (page == FIRST_PAGE) {
                                    showEmpty();
                                    return;
                                }
                                questions = Collections.emptyList();
                            }
                            // For example, 20 returned items keep load-more enabled, while 7
                            // disable it and append the no-more-data footer.
                            if (questions.size() < PAGE_SIZE) {
                                refreshLayout.setEnableFooter(false);
                                adapter.setFooterView(footerView);
                            } else {
                                refreshLayout.setEnableFooter(true);
                                adapter.removeFooterView(footerView);
                            }
                            // The first page replaces the list, shows the header and scrolls to
                            // the top; later pages append after the existing items.
                            if (page == FIRST_PAGE) {
                                showContent();
                                // 更新 Header
                                updateHeader(totalCount);
                                // 更新列表
                                adapter.setList(questions);
                                contentRecycler.scrollToPosition(0);
                                // 有数据，更新状态
                                updateTabState(true);
                            } else {
                                int itemCount = adapter.getData().size();
                                adapter.notifyItemChanged(itemCount);
                                // 更新列表
                                adapter.addData(adapter.getData().size(), questions);
                            }
                            //成功再+1
                            page++;
                        } else {
                            // A rejected later page leaves the list untouched, and because page is
                            // not advanced, the next load-more retries it.
                            if (page == FIRST_PAGE) {
                                showError();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parse failures on later pages are silent apart from stopping
                        // the footer spinner.
                        if (page == FIRST_PAGE) {
                            showError();
                        }
                        refreshLayout.onFinishFreshAndLoad();
                    }
                });
    }

    /**
     * Only all-exam-type fragments report, and only while the status word equals baseWord, so a
     * response for a previous word cannot mark the current word's tab. The map is mutated and then
     * set back on the LiveData so that observers are notified.
     */
    public final void updateTabState(boolean present) {
        MeaningCardTabEvent currentState = viewModel.wordStatusLiveData.getValue();
        if (currentState == null) {
            return;
        }
        if (examType != 0) {
            return;
        }
        // 只有 All 真题才更新
        if (baseWord == null || !baseWord.getWord().equals(currentState.getWord())) {
            return;
        }
        Map<Integer, Boolean> map = currentState.getMap();
        map.put(WordDetailTab.RealQuestion.getTabType(), present);
        currentState.setMap(map);
        viewModel.wordStatusLiveData.setValue(currentState);
    }

    //更新Recycler和Header
    public final void updateHeader(int totalCount) {
        adapter.setHeaderView(headerView);
        updateCountView(headerView, totalCount);
    }

    //初始化头部
    public final void initHeaderView() {
        headerView = new CourseTrafficCountView(getBaseActivity());
    }

    /**
     * Formats the count resource with totalCount and bolds part of it. The entrance text and its
     * visibility come from CourseTrafficConfig keyed by examType, and a missing entry hides the
     * entrance. The click listener is set in both cases, and openTrafficPage ignores clicks when
     * the info is null.
     */
    public final void updateCountView(final CourseTrafficCountView countView, int totalCount) {
        String textCount = String.format(ResourceUtils.getString2(R.string.real_question_count), totalCount);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(textCount);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // 从第 8 个字符到倒数第二个字符加粗
        spannableString.setSpan(boldSpan, 8, textCount.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        countView.getBinding().tvCount.setText(spannableString);
        CourseTrafficTabInfo trafficTabInfo = CourseTrafficConfig.INSTANCE.getTabInfoMap().get(examType);
        if (trafficTabInfo != null) {
            countView.getBinding().tvEntranceCourseTraffic.setText(trafficTabInfo.getTextCourseTraffic());
            // 是否显示课程流量入口
            ViewKt.setVisible(countView.getBinding().tvEntranceCourseTraffic, trafficTabInfo.getShowCourseTraffic());
        } else {
            ViewKt.setVisible(countView.getBinding().tvEntranceCourseTraffic, false);
        }

        countView.getBinding().tvEntranceCourseTraffic.setOnClickListener(v -> {
            openTrafficPage(trafficTabInfo, v);
        });
    }

    /**
     * getSource yields a pair whose first value goes into the URL and whose second goes into the
     * tracking event.
     */
    private void openTrafficPage(CourseTrafficTabInfo trafficTabInfo, View v) {
        if (getContext() == null || trafficTabInfo == null) {
            return;
        }
        Pair<String, String> source = CourseTrafficKt.getSource(examType);
        String url = CourseTrafficKt.url(trafficTabInfo, source.getFirst());
        ContextKt.toWebView(getContext(), url, false);
        TrackingHelper.trackEvent("chacipage_zhentibtn_click", "真题tab", source.getSecond());
    }

    /**
     * Shows the separate count view with zero and marks the RealQuestion tab as having no data.
     */
    public final void showEmpty() {
        statusScrollView.setVisibility(View.VISIBLE);
        tvCount.setVisibility(View.VISIBLE);
        updateCountView(tvCount, 0);
        statusLayout.showEmpty();
        refreshLayout.setVisibility(View.GONE);
        updateTabState(false);
    }

    /**
     * Hides the count and marks the tab as having no data, just as the empty state does.
     */
    public final void showError() {
        statusScrollView.setVisibility(View.VISIBLE);
        tvCount.setVisibility(View.GONE);
        statusLayout.showError();
        refreshLayout.setVisibility(View.GONE);
        updateTabState(false);
    }

    /**
     * Leaves the tab state untouched; only a result or a failure changes it.
     */
    public final void showLoading() {
        statusScrollView.setVisibility(View.VISIBLE);
        tvCount.setVisibility(View.GONE);
        statusLayout.showLoading();
        refreshLayout.setVisibility(View.GONE);
    }

    public final void showContent() {
        statusScrollView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_real_question_content;
    }

    /**
     * viewModel is still null if initView never ran, in which case there is no observer to remove.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel == null) {
            return;
        }
        if (wordInfoObserver != null) {
            viewModel.wordInfoLiveData.removeObserver(wordInfoObserver);
        }
    }
}
