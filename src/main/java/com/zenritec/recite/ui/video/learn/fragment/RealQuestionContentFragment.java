/*
 * Shows the past exam questions that contain one word as a paged list with a count header, for one
 * exam type chosen at creation, where 0 means no filter. It listens to the activity-scoped
 * WordCardViewModel, and each new word resets paging to the first page and calls loadQuestions.
 * For the unfiltered first page, loadQuestions uses the ViewModel's cached response; otherwise it
 * asks the recite API for a page of PAGE_SIZE items. The response picks what is shown: loading,
 * empty and error states appear in the status scroll view, and content appears in the spring view.
 * updateTabCompleted then tells the ViewModel whether the real-question tab has data.
 */
package com.zenritec.recite.ui.video.learn.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.db.learn.word.BaseWord;
import app.api.ApiHolder;
import com.zenritec.recite.net.bean.zs.ZsLogPageEnum;
import com.zenritec.recite.ui.video.learn.adapter.RealQuestionRecyclerAdapter;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardCache;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardTabType;
import app.model2.WordExamQuestion;
import com.zenritec.recite.ui.video.learn.bean.WordCardData;
import app.model2.WordQuestionStats;
import app.learn2.WordSearchHelper;
import com.zenritec.recite.ui.video.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.widget.StatusLayout;
import app.refresh.RefreshHeader;
import com.liaoinstan.springview.widget.SpringView;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.netlib.bean.NetResponseBean;
import app.base2.ApiResponse;

import io.reactivex.Observable;

import java.util.Optional;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealQuestionContentFragment extends BaseFragment {
    /**
     * Requested page size, and also the load-more threshold: a page shorter than this is treated
     * as the last one.
     */
    public static final int PAGE_SIZE = 20;

    @BindView(R.id.spring_view)
    SpringView refreshLayout;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.status_scroll_view)
    NestedScrollView statusScrollView;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    RealQuestionRecyclerAdapter adapter;
    TextView countView;
    View footerView;
    WMTextListener textListener;
    @BindView(R.id.tv_count)
    TextView tvCount;
    // 考试类型，0 表示不筛选
    private int examType;
    /**
     * Argument key under which newInstance stores examType and initData reads it back.
     */
    public static String examTypeKey = "examType";

    private WordCardViewModel viewModel;
    private BaseWord currentWord;
    private WordSearchHelper tipManager;
    public final static int FIRST_PAGE_NO = 1;
    /**
     * Number of the next page to request; it is reset to FIRST_PAGE_NO for each new word and
     * advanced only after a successful page.
     */
    int pageNo = 1;
    /**
     * Taken from the latest card data; it picks the log page code passed with each word lookup.
     */
    private boolean inLearning;

    /**
     * Builds the count header in code; it is attached to the adapter only when a first page with
     * content arrives.
     */
    private void initHeaderView() {
        countView = new TextView(getContext());
        int offset = DensityUtils.dp2px(10.0F);
        countView.setPadding(0, offset, offset, offset);
        countView.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
        countView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
    }

    private void setCountText(TextView tv, int count) {
        String template = ResourceUtils.getString(R.string.real_question_count);
        String content = String.format(template, count);
        SpannableStringBuilder sp = new SpannableStringBuilder(content);
        // Bolds from character 8 up to, but not including, the last character of the formatted
        // text, so the text must be at least 9 characters long or setSpan rejects the range.
        sp.setSpan(new StyleSpan(Typeface.BOLD), 8, content.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sp);
    }

    private void showContentView() {
        statusScrollView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    private void loadQuestions() {
        Observable.fromCallable(() -> {
            // Only the unfiltered list's first page may come from the ViewModel's cache; any other
            // page, or a filtered list, yields an empty Optional, which sends the flatMap below to
            // the network.
            if (examType == 0 && pageNo == FIRST_PAGE_NO) {
                ApiResponse<WordQuestionStats> cacheList = viewModel.getRealQuestion(currentWord.getWord());
                // ofNullable turns a missing cache entry into an empty Optional, so a cache miss
                // also falls through to the API call.
                return Optional.ofNullable(cacheList);
            }
            return Optional.<ApiResponse<WordQuestionStats>>empty();
        }).flatMap(opt -> {
            if (opt.isPresent()) {
                ApiResponse<WordQuestionStats> cacheData = opt.get();
                return Observable.just(cacheData);
            }
            // examType is sent only when filtering, so leaving it out asks for every type; for
            // example, the third page of type 2 sends examType 2, pageNo 3 and pageSize 20.
            HashMap<String, Object> map = new HashMap<>();
            map.put("word", currentWord.getWord());
            if (examType != 0) {
                map.put("examType", examType);
            }
            map.put("pageNo", pageNo);
            map.put("pageSize", PAGE_SIZE);
            return ApiHolder.getReciteApi().getRealQuestionList(map);
        }).compose(RxSchedulers.ioToMain()).doOnSubscribe(disposable -> {
            // Later pages keep the list visible and rely on the spring view's own footer instead
            // of the full-screen loading state.
            if (pageNo == FIRST_PAGE_NO) {
                showLoadingState();
            }
        }).as(AutoDisposeUtils.bindLifecycle(this)).subscribe(res -> {
            // Stops the spring view's load animation whatever the outcome.
            refreshLayout.onFinishFreshAndLoad();
            if (res.isStatusOK() && res.getData() != null) {
                WordQuestionStats list = res.getData();
                int count = list.getOccurrencesCount();
                List<WordExamQuestion> contentList = list.getQuestionSnipVoList();

                // An empty first page means the word has no questions; an empty list on a later
                // page has size 0 and so ends paging below.
                if (CollectionUtils.isEmpty(contentList) && pageNo == FIRST_PAGE_NO) {
                    showEmptyState();
                    return;
                }

                // A short page ends paging: 7 items disables load-more and adds the no-more-data
                // footer, while a full 20 keeps load-more on and removes that footer.
                if (contentList.size() < PAGE_SIZE) {
                    refreshLayout.setEnableFooter(false);
                    adapter.setFooterView(footerView);
                } else {
                    refreshLayout.setEnableFooter(true);
                    adapter.removeFooterView(footerView);
                }

                // The first page replaces the list and header and scrolls to the top, so a new
                // word does not keep the previous word's items.
                if (pageNo == FIRST_PAGE_NO) {
                    showContentView();
                    showCountHeader(count);
                    adapter.setList(contentList);
                    contentRecycler.scrollToPosition(0);
                    updateTabCompleted(true);
                } else {
                    // Later pages are appended after the existing data items.
                    int position = adapter.getData().size();
                    adapter.notifyItemChanged(position);
                    adapter.addData(adapter.getData().size(), contentList);
                }
                // pageNo advances only here, so a failed or non-OK page is requested again with
                // the same number on the next load-more or retry.
                pageNo++;
            } else {
                // Failures on later pages leave the already loaded list in place.
                if (pageNo == FIRST_PAGE_NO) {
                    showErrorState();
                }
            }
        }, e -> {
            if (pageNo == FIRST_PAGE_NO) {
                showErrorState();
            }
            refreshLayout.onFinishFreshAndLoad();
        });
    }

    /**
     * Writes the real-question tab's completion flag into the shared tab cache and sets the same
     * object back on the LiveData so its observers are notified. It does nothing for filtered
     * lists, when no cache exists, or when the cache describes a different word than currentWord.
     */
    private void updateTabCompleted(boolean complete) {
        MeaningCardCache cache = viewModel.tabLiveData.getValue();
        if (cache == null) {
            return;
        }
        if (examType != 0) {
            return;
        }
        if (currentWord == null || !currentWord.getWord().equals(cache.getWord())) {
            return;
        }
        Map<Integer, Boolean> map = cache.getMap();
        map.put(MeaningCardTabType.RealQuestion.getTabType(), complete);
        cache.setMap(map);
        viewModel.tabLiveData.setValue(cache);
    }

    /**
     * 在列表头部显示真题出现次数
     */
    private void showCountHeader(int count) {
        adapter.setHeaderView(countView);
        setCountText(countView, count);
    }

    /**
     * Empty and error states hide the list and mark the tab incomplete; the empty state also shows
     * a count of 0 above the empty view.
     */
    private void showEmptyState() {
        statusScrollView.setVisibility(View.VISIBLE);
        tvCount.setVisibility(View.VISIBLE);
        setCountText(tvCount, 0);
        statusLayout.showEmpty();
        refreshLayout.setVisibility(View.GONE);
        updateTabCompleted(false);
    }

    private void showErrorState() {
        statusScrollView.setVisibility(View.VISIBLE);
        tvCount.setVisibility(View.GONE);
        statusLayout.showError();
        refreshLayout.setVisibility(View.GONE);
        updateTabCompleted(false);
    }

    /**
     * Unlike the empty and error states, loading leaves the tab completion flag untouched.
     */
    private void showLoadingState() {
        statusScrollView.setVisibility(View.VISIBLE);
        tvCount.setVisibility(View.GONE);
        statusLayout.showLoading();
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_real_question_content;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initHeaderView();
        // Footer view shown at the end of the list once a short page arrives.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_more_data_item, null, false);
        // Pull-to-refresh is off; the spring view is used only for load-more, whose callback
        // fetches the page in pageNo.
        refreshLayout.setEnableHeader(false);
        refreshLayout.setEnableFooter(true);
        RefreshHeader header = new RefreshHeader(getContext());
        refreshLayout.setHeader(header);
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadmore() {
                loadQuestions();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        contentRecycler.setLayoutManager(layoutManager);
        adapter = new RealQuestionRecyclerAdapter(false);
        contentRecycler.setAdapter(adapter);

        statusLayout.setBackViewVisibility(View.GONE);
        statusLayout.setStatusTextVisibility(View.VISIBLE);
        View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.layout_real_question_loading_status, null, false);
        statusLayout.setCustomLoadingView(loadingView);
        // Retry reloads the page in pageNo, which is still the failed page because pageNo only
        // advances on success.
        statusLayout.setOnRetryListener(() -> loadQuestions());

        tipManager = new WordSearchHelper(this);
        // Tapping a word in question text starts a lookup through WordSearchHelper. The lookup is
        // logged as the learning page when the current card is in learning, and as the dictionary
        // detail page otherwise.
        textListener = new WMTextListener((v, text, start, end, position, rectf) -> {
            if (this.tipManager != null) {
                this.tipManager.lookup((TextView) v, text, position, rectf, inLearning?ZsLogPageEnum.PAGE_LEARN.code:ZsLogPageEnum.PAGE_DICTIONARY_DETAIL.code);
            }
        });
        adapter.setWmTextListener(textListener);
        // Scoped to the host activity, so this fragment shares tipLiveData and tabLiveData with
        // RealQuestionFragment and other fragments of that activity; the host must be a
        // BaseActivity or this cast fails.
        viewModel = ViewModelProviders.of((BaseActivity) getContext()).get(WordCardViewModel.class);
        viewModel.tipLiveData.observe(this, wordObserver);
    }

    /**
     * Runs for each new word card and skips cards whose tab list has no real-question tab.
     * Otherwise it shows loading, falls back to the empty state when there is no word, and else
     * resets paging to the first page and loads.
     */
    private Observer<WordCardData> wordObserver = new Observer<WordCardData>() {
        @Override
        public void onChanged(WordCardData cardData) {
            boolean hasTab = CollectionUtils.anyMatch(viewModel.getCardItems(), tab -> tab.getTabType() == MeaningCardTabType.RealQuestion
                    .getTabType());
            if (!hasTab) {
                return;
            }
            showLoadingState();
            if (cardData == null || cardData.getBaseWord() == null) {
                showEmptyState();
                return;
            }
            inLearning = cardData.isInLearning();
            currentWord = cardData.getBaseWord();
            pageNo = FIRST_PAGE_NO;
            loadQuestions();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If initView never ran there is no ViewModel and nothing to unregister.
        if (viewModel == null) {
            return;
        }
        if (wordObserver != null) {
            viewModel.tipLiveData.removeObserver(wordObserver);
        }
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is missing, which leaves the list unfiltered.
            examType = bundle.getInt(examTypeKey);
        }
    }

    /**
     * Passing 0 gives the unfiltered list, the only one that reads the cache and reports tab
     * completion.
     */
    public static RealQuestionContentFragment newInstance(int examType) {
        RealQuestionContentFragment fragment = new RealQuestionContentFragment();
        Bundle args = new Bundle();
        args.putInt(examTypeKey, examType);
        fragment.setArguments(args);
        return fragment;
    }
}
