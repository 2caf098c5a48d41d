/*
 * Shows one tab of real exam question snippets for a single word, as a paged list fetched from the
 * recite API and filtered by an integer exam type. newInstance packs the exam type and word into
 * the arguments, and initData reads them back, resets paging and starts the first request.
 * loadPage sends word, optional examType, pageNo and pageSize. A first-page response replaces the
 * list, later pages are appended, and the page counter only advances on success. The response
 * callbacks use adapter, countHeaderView and noMoreFooterView, so initView must have built them
 * before a response arrives. On the first page, a status layout covers the list for the loading,
 * empty and error states.
 */
package com.zenritec.recite.widget.dialog.business.simplecard;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learnnew.learn.adapter.RealQuestionRecyclerAdapter;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.widget.MyRecyclerView;
import com.zenritec.recite.widget.RefreshLoadMoreView;
import com.zenritec.recite.widget.StatusLayout;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.learn2.WordSearchHelper;
import app.model2.WordExamQuestion;
import app.model2.WordQuestionStats;
import app.question.PlanWord;
import app.recite.event.PageType;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Consumer;

import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class MoreRealQuestionContentFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance and read in initData; the same "key_base_word" string
     * is also used by MoreRealQuestionFragment.
     */
    public static String examTypeKey = "examType";
    public static String baseWordKey = "key_base_word";

    @BindView(R.id.content_recycler)
    public MyRecyclerView contentRecycler;

    @BindView(R.id.status_scroll_view)
    public NestedScrollView statusScrollView;
    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;
    /**
     * Built in initView; the count header and the "no more" footer are attached to it only once a
     * response arrives.
     */
    public RealQuestionRecyclerAdapter adapter;
    public TextView countHeaderView;
    public View noMoreFooterView;
    /**
     * Zero means no examType parameter is sent, so the request is unfiltered; the pager adapter
     * passes 0 to 3.
     */
    public int examType;
    public PlanWord baseWord;
    @BindView(R.id.tv_count)
    public TextView tvCount;


    /**
     * Set once the first load has started in initData or onResume, so resuming does not request
     * the same page a second time.
     */
    public boolean loaded;

    public static final int FIRST_PAGE = 1;
    /**
     * Next page number to request: starts at 1 and goes to 2 after the first successful response,
     * so a failed page is requested again with the same number.
     */
    public int page = FIRST_PAGE;
    /**
     * A response with fewer items than this is taken as the last page.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Read only in createCountView and initView (header colour, status layout, loading layout), so
     * it must be set before those run.
     */
    public boolean darkMode = false;
    public WMTextListener textListener;

    /**
     * Callback for WMTextListener. It casts the widget to TextView and forwards the selection to
     * the highlighter with the learn page type; the null check covers taps before initView has
     * created the highlighter.
     */
    private void onTextSelected(View widget, CharSequence text, int start, int end, int clickType, Rect widgetRect) {
        if (null != highlighter) {
            highlighter.searchText((TextView) widget, text, clickType, widgetRect, PageType.PAGE_LEARN.code, true);
        }
    }

    public WordSearchHelper highlighter;

    public static MoreRealQuestionContentFragment newInstance(int examType, PlanWord baseWord) {
        MoreRealQuestionContentFragment fragment = new MoreRealQuestionContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(examTypeKey, examType);
        bundle.putSerializable(baseWordKey, baseWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the count header in code: 10dp padding on top, right and bottom but none on the left,
     * bold 14dp text. It is attached to the adapter only by showHeaderCount.
     */
    public final void createCountView() {
        int colorId = darkMode ? R.color.color_F2F3F9_alpha_80:R.color.color_text_title_main_alpha_80;
        countHeaderView = new TextView(getBaseActivity());
        int paddingSize = ScreenUtils2.dp2px(10f);
        countHeaderView.setPadding(0, paddingSize, paddingSize, paddingSize);
        countHeaderView.setTextColor(ResourceUtils.getColor(colorId));
        countHeaderView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        countHeaderView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
    }

    /**
     * The string resource must hold one integer placeholder for String.format.
     */
    public final void setCountText(TextView textView, int count) {
        textView.setText(String.format(ResourceUtils.getString2(R.string.real_question_count),count));
    }

    public final void loadPage() {
        // Without a word no request is made, so whatever status was showing, such as the loading
        // view set in initData, stays.
        if (baseWord == null) {
            return;
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("word", baseWord.getWord());
        if (examType != 0) {
            paramMap.put("examType", examType);
        }
        paramMap.put("pageNo", page);
        paramMap.put("pageSize", PAGE_SIZE);

        ApiHolder.getReciteApi().getRealQuestionList(paramMap)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Only the first page uses the full-screen loading state; later pages rely
                        // on the adapter's load-more view.
                        if (page == FIRST_PAGE) {
                            showLoadingState();
                        }
                    }
                })
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<ApiResponse<WordQuestionStats>>() {
                               @Override
                               public void accept(ApiResponse<WordQuestionStats> responseBean) throws Exception {
                                   if (responseBean.isStatusOK() && responseBean.getData() != null) {
                                       WordQuestionStats wordQuestionStats = responseBean.getData();
                                       int occuranceCount = wordQuestionStats.getOccurrencesCount();
                                       List<WordExamQuestion> stringList = wordQuestionStats.getQuestionSnipVoList();
                                       // An empty first page shows the empty state. An empty later
                                       // page falls through to the size check below (0 < 20),
                                       // which turns load-more off.
                                       if (CollectionUtils.isEmpty(stringList) && page == FIRST_PAGE) {
                                           showEmptyState();
                                           return;
                                       }
                                       // For example, 13 items turns load-more off and adds the
                                       // "no more" footer. Exactly 20 keeps it on, so one more
                                       // request is made and that short page ends the list.
                                       if (stringList.size() < PAGE_SIZE) {
                                           adapter.getLoadMoreModule().setEnableLoadMore(false);
                                           adapter.setFooterView(noMoreFooterView);
                                       } else {
                                           adapter.getLoadMoreModule().setEnableLoadMore(true);
                                           adapter.removeFooterView(noMoreFooterView);
                                       }
                                       // Resets the load-more view after every successful
                                       // response, whether or not more pages follow.
                                       adapter.getLoadMoreModule().loadMoreComplete();
                                       // The first page replaces any old items and scrolls to the
                                       // top, with the occurrence count as header; later pages are
                                       // appended after the current last item.
                                       if (page == FIRST_PAGE) {
                                           hideStatusView();
                                           showHeaderCount(occuranceCount);
                                           adapter.setList(stringList);
                                           contentRecycler.scrollToPosition(0);
                                       } else {
                                           int start = adapter.getData().size();
                                           adapter.notifyItemChanged(start);
                                           adapter.addData(adapter.getData().size(), stringList);
                                       }
                                       page++;
                                   } else {
                                       adapter.getLoadMoreModule().loadMoreFail();
                                       if (page == FIRST_PAGE) {
                                           showErrorState();
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A network or parsing error takes the same failure path as a bad
                                // status.
                                if (page == FIRST_PAGE) {
                                    showErrorState();
                                }
                                adapter.getLoadMoreModule().loadMoreFail();
                            }
                        });
    }


    public final void showHeaderCount(int occuranceCount) {
        adapter.setHeaderView(countHeaderView);
        setCountText(countHeaderView, occuranceCount);
    }


    /**
     * tvCount is hidden yet still set to 0, so it reads correctly if it is shown again.
     */
    public final void showEmptyState() {
        statusScrollView.setVisibility(View.VISIBLE);
        tvCount.setVisibility(View.GONE);
        setCountText(tvCount, 0);
        statusLayout.showEmpty();
    }

    public final void showErrorState() {
        statusScrollView.setVisibility(View.VISIBLE);
        tvCount.setVisibility(View.GONE);
        statusLayout.showError();
    }

    public final void showLoadingState() {
        statusScrollView.setVisibility(View.VISIBLE);
        tvCount.setVisibility(View.GONE);
        statusLayout.showLoading();
    }

    /**
     * Only hides the status cover; tvCount stays hidden because the count is shown in the list
     * header instead.
     */
    public final void hideStatusView() {
        statusScrollView.setVisibility(View.GONE);
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_more_real_question_content;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments, examType stays 0 and baseWord stays null, so loadPage will not
        // request.
        Bundle bundle = getArguments();
        if (null != bundle) {
            examType = bundle.getInt(examTypeKey);
            Object object = bundle.getSerializable(baseWordKey);
            if (object instanceof PlanWord) {
                baseWord = (PlanWord) object;
            }
        }
        // Restarting from the first page makes the response replace the list and show the header
        // count.
        page = FIRST_PAGE;
        showLoadingState();
        loadPage();
        loaded = true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        createCountView();
        // Inflated without a parent because the adapter adds it as a footer only when the last
        // page is reached.
        noMoreFooterView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_more_data_item, null, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        contentRecycler.setLayoutManager(layoutManager);
        contentRecycler.setFrom("MoreRealQuestionContentFragment");
        adapter = new RealQuestionRecyclerAdapter(true);
        // Load-more requests go through the same loadPage, using the current page number; the
        // preload number of 10 lets the next page be requested before the last item is on screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadPage();
            }
        });
        adapter.getLoadMoreModule().setPreLoadNumber(10);
        adapter.getLoadMoreModule().setLoadMoreView(new RefreshLoadMoreView());
        adapter.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
        contentRecycler.setAdapter(adapter);
        statusLayout.setForceDark(darkMode);
        statusLayout.setBackViewVisibility(View.GONE);
        statusLayout.setBgColor(0);
        View loadingView = LayoutInflater.from(getContext()).inflate(darkMode ? R.layout.layout_real_question_loading_status_dark:R.layout.layout_real_question_loading_status, null, false);
        statusLayout.setCustomLoadingView(loadingView);
        // Retry reuses the page that failed, which is the first page whenever the error state is
        // visible.
        statusLayout.setOnRetryListener(this::retryLoad);
        highlighter = new WordSearchHelper(this);
        // Adapter items report text taps through this listener into onTextSelected.
        textListener = new WMTextListener(this::onTextSelected);
        adapter.setWmTextListener(textListener);
    }

    private void retryLoad() {
        loadPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when initData has not already started a load, so resuming does not repeat the
        // request.
        if(!loaded){
            loadPage();
            loaded = true;
        }
    }
}
