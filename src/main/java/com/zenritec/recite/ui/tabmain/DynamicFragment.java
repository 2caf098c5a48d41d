/*
 * Loads the user's activity feed into a RecyclerView inside a SpringView, with a StatusLayout for
 * the empty and error states. The lazy first load and retry reset pageNum to 1 and show the
 * loading dialog. Pull-down and pull-up change pageNum and load without the dialog. Each response
 * finishes the spring animation, then either replaces the list (page 1) or appends to it.
 * Load-more is enabled only when a full page came back. On failure the page counter is rolled
 * back, so the next load-more asks for the same page again.
 */
package com.zenritec.recite.ui.tabmain;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenritec.recite.R;
import com.zenritec.recite.base.LazyFragment;
import com.zenritec.recite.databinding.LayoutMessageFragmentBinding;
import com.zenritec.recite.ui.tabmain.adapter.UserDynamicAdapter;
import com.zenritec.recite.widget.StatusLayout;
import com.liaoinstan.springview.widget.SpringView;
import com.zenritec.recite.base.rx.RxSchedulers;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.message.ActivityListBean;
import app.refresh.RefreshHeader;
import app.storage.DisposingObserver;

import java.util.HashMap;

/**
 * Message-center dynamics tab (MessageCenterPageAdapter's second page): the user's likes, comments
 * and follows from UserApi.getUserDynamicList, in pages of PAGE_SIZE with pull-to-refresh and
 * load-more, on the message tab's layout.
 */
public class DynamicFragment extends LazyFragment {

    /**
     * Both the page size sent to the server and the load-more threshold: a page of 20 items
     * enables the footer, and one of 19 disables it.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Starts at 1. Refresh, retry and the first load reset it to 1, and load-more increments it.
     */
    public int pageNum = 1;
    /**
     * Created in initView from rootView; every callback of loadDynamics touches it.
     */
    public LayoutMessageFragmentBinding binding;
    public UserDynamicAdapter adapter;

    @Override
    public int getRootViewResource() {
        return R.layout.layout_message_fragment;
    }

    public static DynamicFragment newInstance() {
        return new DynamicFragment();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding = LayoutMessageFragmentBinding.bind(rootView);
        // The notification block and the status layout's back view are hidden; this tab uses only
        // the list and the status views.
        binding.notificationLayout.setVisibility(View.GONE);
        binding.statusLayout.setBackViewVisibility(View.GONE);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new UserDynamicAdapter();
        binding.rv.setAdapter(adapter);

        binding.springView.setEnableHeader(true);
        binding.springView.setEnableFooter(true);
        binding.springView.setHeader(new RefreshHeader(getContext()));
        // The footer reuses RefreshHeader as its view.
        binding.springView.setFooter(new RefreshHeader(getContext()));
        binding.springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1, whose result replaces the adapter list instead of
                // being appended.
                pageNum = 1;
                loadDynamics(pageNum, false);
            }

            @Override
            public void onLoadmore() {
                // Incremented before the request is sent; a failed request moves it back, so a
                // failure on page 3 returns it to 2.
                pageNum++;
                loadDynamics(pageNum, false);
            }
        });
        binding.statusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                pageNum = 1;
                // Retry shows the loading dialog, so a failure here brings the error view back.
                loadDynamics(pageNum, true);
            }
        });
    }

    @Override
    public void loadData() {
        // The first load, like retry, starts at page 1 with the dialog shown.
        pageNum = 1;
        loadDynamics(pageNum, true);
    }

    /**
     * One page of dynamics. As on the message tab, only loads that show the loading dialog switch
     * to the error view on failure.
     */
    public final void loadDynamics(int pageNum, boolean shouldShowLoadingView) {
        // query keys not given by any file: as UserApi.getMyOrderList's callers send them
        HashMap<String, Object> params = new HashMap<>();
        // The parameter pageNum, not the field, is used here and inside the callbacks, so each
        // callback sees the page it requested even if the field changes meanwhile.
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGE_SIZE);
        ApiHolder.getUserApi().getUserDynamicList(params)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> {
                    if (shouldShowLoadingView) {
                        showLoadingDialog();
                    }
                })
                .doFinally(() -> {
                    if (shouldShowLoadingView) {
                        hiddenLoadingDialog();
                    }
                })
                .subscribe(new DisposingObserver<ApiResponse<ActivityListBean>>() {
                    @Override
                    public void onNext(ApiResponse<ActivityListBean> data) {
                        // Stops the header or footer animation before any branch runs, including
                        // the early return.
                        binding.springView.onFinishFreshAndLoad();
                        if (data.isStatusOK()) {
                            // A missing list hides the status view and turns off load-more, but
                            // leaves the adapter's current items in place.
                            if (data.getData() == null || data.getData().getActivityList() == null) {
                                binding.statusLayout.hide();
                                binding.springView.setEnableFooter(false);
                                return;
                            }
                            // An empty page 1 shows the empty view; an empty later page only hides
                            // the status view and adds nothing.
                            if (pageNum == 1 && data.getData().getActivityList().isEmpty()) {
                                binding.statusLayout.showEmpty();
                            } else {
                                binding.statusLayout.hide();
                                if (pageNum == 1) {
                                    adapter.setList(data.getData().getActivityList());
                                } else {
                                    adapter.addData(data.getData().getActivityList());
                                }
                            }
                            // For example, 20 items keep load-more on and 7 items turn it off.
                            binding.springView.setEnableFooter(data.getData().getActivityList().size() >= PAGE_SIZE);
                        } else {
                            // On a non-OK status the field goes back to one below the page just
                            // requested; page 1 needs no rollback.
                            if (pageNum > 1) {
                                DynamicFragment.this.pageNum = pageNum - 1;
                            }
                            // Silent loads (refresh and load-more) keep the current list on
                            // failure and only stop the animation.
                            if (shouldShowLoadingView) {
                                binding.statusLayout.showError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The same rollback as for a non-OK status, so errors and bad statuses
                        // leave pageNum in the same state.
                        if (pageNum > 1) {
                            DynamicFragment.this.pageNum = pageNum - 1;
                        }
                        if (shouldShowLoadingView) {
                            binding.statusLayout.showError();
                        }
                        // Here the spring is finished last, whereas in onNext it is finished
                        // first.
                        binding.springView.onFinishFreshAndLoad();
                    }
                });
    }
}
