/*
 * Shows one audit-state tab of the user's own inspirations, loading them page by page from the
 * recite API into an InspirationRecyclerView. The audit state comes from the fragment arguments.
 * It goes into every list request and also sets the analytics tab name. Pull-to-refresh, the
 * saved-inspiration event and a near-empty list after a change each reset currentPage to 1 and
 * reload. Load-more asks for currentPage + 1 while hasMore is true. handleListResult then replaces
 * the list for page 1 or appends for later pages, adding a DefaultItem footer once a page comes
 * back shorter than the page length.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.event.AppraiseEvent;
import app.event.InspirationSavedEvent;
import app.api.ApiHolder;
import app.content.ListTypeFlags;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import app.analytics.TrackingHelper;
import app.model.DefaultItem;
import app.model.Inspirable;
import app.recite.model.Inspiration;
import app.recite.model.InspirationListResponse;
import app.recite.model.WordLikeBean;
import app.base2.ApiResponse;
import com.zenritec.recite.utils.ToastHelper;
import app.refresh.RefreshHeader;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.wordmnemonic.adapter.MyInspirationAdapter;
import com.zenritec.recite.ui.learn.wordmnemonic.model.InspirationListReq;
import com.zenritec.recite.ui.learn.wordmnemonic.widget.InspirationRecyclerView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.dialog.UserInfoDialog;
import com.liaoinstan.springview.widget.SpringView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的灵感子tab相关
 */
public class MyInspirationFragment extends BaseFragment implements
        MyInspirationAdapter.InspirationOperationListener {

    /**
     * These view fields are assigned by MyInspirationFragment_ViewBinding and set back to null by
     * its unbind. That is why the lifecycle and event methods null-check recyclerView before using
     * it.
     */
    @BindView(R.id.refresh_layout)
    public SpringView refreshLayout;
    @BindView(R.id.recycler_view)
    public InspirationRecyclerView recyclerView;
    @BindView(R.id.inspiration_count_tv)
    public TextView mInspirationCountTv;

    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;

    /**
     * This holds the page number the server last reported, not the one requested. Load-more asks
     * for the next one, so after page 1 has loaded, the next request is for page 2.
     */
    public int currentPage;

    /**
     * 灵感状态
     * 【1:已通过】【2:审核中】【4:未通过】
     */
    public int inspirationState;

    /**
     * 排序方式
     */
    public int sortOrder = 3;

    /**
     * 当前Fragment是否对用户可见
     */
    public boolean userVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle. Bundle.getInt gives 0 if
        // "inspiration_state" is absent, and getTabName treats that like state 1.
        Bundle args = getArguments();
        inspirationState = args.getInt("inspiration_state");
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_my_inspiration;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // setUserVisibleHint can run before the views are bound, so the value it stored in
        // userVisible is applied here.
        recyclerView.setUserVisible(userVisible);
        recyclerView.setOperationInspirationCallBack(this);
        recyclerView.setupWithDefault(this, getFragmentManager(), ListTypeFlags.SELF_LIST);
        refreshLayout.setHeader(new RefreshHeader(getContext()));
        refreshLayout.setFooter(new RefreshHeader(getContext()));
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A short page earlier may have disabled the footer and cleared hasMore, so both
                // are re-enabled before page 1 is reloaded. Video is stopped before the list is
                // replaced.
                refreshLayout.setEnableFooter(true);
                hasMore = true;
                currentPage = 1;
                recyclerView.stopVideo();
                //下拉刷新
                loadInspirationList(sortOrder, currentPage, 15);
            }

            @Override
            public void onLoadmore() {
                // Even when nothing is loaded, onFinishFreshAndLoad must be called so the spring
                // view leaves its loading state.
                if (hasMore) {
                    loadInspirationList(sortOrder, currentPage + 1, 15);
                } else {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        });

        recyclerView.setListener(new InspirationRecyclerView.OnInspirationChangeListener() {
            @Override
            public void onInspirationsChanged(Inspiration delete, List<Inspirable> list) {
                // A change that leaves the list null or with exactly one item reloads page 1. The
                // tab then shows fresh data or, if the server returns none, the empty state.
                if (list == null || list.size() == 1) {
                    currentPage = 1;
                    loadInspirationList(sortOrder, currentPage, 15);
                }
            }
        });
        // Retry runs initData, which requests page 1 again with the current sort order.
        statusLayout.setOnRetryListener(() -> initData());
        statusLayout.setBackViewVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // This loads the first page of 15. currentPage is then set from the response, not here.
        loadInspirationList(sortOrder, 1, 15);
    }

    public boolean isAutoLoad() {
        // This is the inverse of getEnterAnim().
        return !getEnterAnim();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The field is copied to a local so that the null check and the call use the same
        // reference.
        InspirationRecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.onResume();
        }
    }

    /**
     * 当前页面是否有更多数据可加载
     */
    public boolean hasMore = true;

    /**
     * This builds the request from the current tab's audit state and sends req.getReqMap(). The
     * template list {1, 2, 4} includes the codes 2 and 4, which onInspirationClick reports as
     * picture and video. page_num is 1-based in every caller.
     */
    public final void loadInspirationList(int orders, int page_num, final int page_length) {
        InspirationListReq req = new InspirationListReq();
        req.orders = orders;
        req.page_num = page_num;
        req.page_length = page_length;
        req.audit_status = inspirationState;
        req.support_template = new int[]{1, 2, 4};
        // The request runs on the io scheduler and results arrive on the main thread. The loading
        // dialog opens on subscribe, and doFinally closes it on both success and error. The
        // subscription is bound to the fragment's lifecycle so handlers stop with it.
        ApiHolder.getReciteApi().loadMyInspirationList(req.getReqMap())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(() -> hiddenLoadingDialog())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(data -> handleListResult(page_length, data), throwable -> {
                    // On failure, currentPage and hasMore are left unchanged, so a repeated
                    // load-more asks for the same page. The error state offers the retry set up in
                    // initView.
                    refreshLayout.onFinishFreshAndLoad();
                    statusLayout.showError();
                    ToastHelper.showNetworkError();
                });
    }

    /**
     * On every response, the status layout is hidden and the spring animation finished first. A
     * null or non-OK response only shows a network toast and leaves the list untouched.
     */
    public void handleListResult(int page_length, ApiResponse<InspirationListResponse> data) throws Exception {
        statusLayout.hide();
        refreshLayout.onFinishFreshAndLoad();
        if (data != null && data.isStatusOK()) {
            InspirationListResponse resData = data.getData();
            if (resData != null) {
                // A currentPage of 1 replaces the whole list, and any other page appends to it.
                currentPage = resData.getCurrentPage();
                if (currentPage == 1) {
                    // An empty first page shows the empty image and returns early, so the
                    // total-count label is not updated for that response.
                    if (CollectionUtils.isEmpty(resData.getInspirationList())) {
                        statusLayout.setEmptyImgRes(R.drawable.empty_img_mnemonic);
                        statusLayout.showEmpty();
                        return;
                    }
                    List<Inspirable> showList = new ArrayList<>();
                    showList.addAll(resData.getInspirationList());
                    // For example, if 15 are requested and 9 come back, the footer item is added
                    // and footer loading is disabled. hasMore is not changed on this path.
                    if (resData.getInspirationList().size() < page_length) {
                        // 不足页长，说明没有更多数据，追加列表底部项
                        Inspirable inspirationFooter = new DefaultItem();
                        showList.add(inspirationFooter);
                        refreshLayout.setEnableFooter(false);
                    }
                    recyclerView.setListData(showList);
                } else {
                    // An empty later page ends paging and appends only the footer item.
                    if (!CollectionUtils.isEmpty(resData.getInspirationList())) {
                        List<Inspirable> showList = new ArrayList<>();
                        // A page of exactly page_length keeps paging on, while 7 of 15 ends it. A
                        // full final page therefore costs one more request, which comes back empty
                        // and is handled by the else branch.
                        if (resData.getInspirationList().size() == page_length) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                            refreshLayout.setEnableFooter(false);
                        }
                        showList.addAll(resData.getInspirationList());

                        if (!hasMore) {
                            // 不足页长，说明没有更多数据，追加列表底部项
                            Inspirable inspirationFooter = new DefaultItem();
                            showList.add(inspirationFooter);
                        }
                        recyclerView.adapter.appendItems(showList);
                        recyclerView.waitForGlobalLayout();
                    } else {
                        hasMore = false;
                        refreshLayout.setEnableFooter(false);
                        List<Inspirable> showList = new ArrayList<>();
                        showList.add(new DefaultItem());
                        recyclerView.adapter.appendItems(showList);
                    }
                }
                // The count label is hidden for 0 and otherwise shows the server total, so 23
                // gives "共23条".
                int totalLength = resData.getTotalLength();
                if (totalLength == 0) {
                    mInspirationCountTv.setVisibility(View.GONE);
                } else {
                    mInspirationCountTv.setText("共" + totalLength + "条");
                    mInspirationCountTv.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ToastHelper.showNetworkError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppraiseEvent(AppraiseEvent event) {
        if (event != null) {
            InspirationRecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.updateThumbUpState(event.id, event.total, event.state);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(InspirationSavedEvent event) {
        // Only the tab for state 2 (under review) reloads when an inspiration is saved. It uses
        // the same reset as pull-to-refresh.
        if (inspirationState == 2) {
            refreshLayout.setEnableFooter(true);
            hasMore = true;
            currentPage = 1;
            recyclerView.stopVideo();
            loadInspirationList(sortOrder, currentPage, 15);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy, the recycler view's operationListener is cleared so it no longer holds
        // this fragment as its callback.
        InspirationRecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.onDestroy();
            recyclerView.operationListener = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        InspirationRecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.stopVideo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility is stored so initView can apply it if the views are not bound yet. Each
        // time the tab becomes visible, a "memory_show" event is uploaded with the tab name.
        userVisible = isVisibleToUser;
        InspirationRecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setUserVisible(isVisibleToUser);
        }
        if (isVisibleToUser) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("tab", getTabName());
            TrackingHelper.uploadEventWithParams("memory_show", map);
        }
    }

    @Override
    public void onInspirationClick(Inspiration data, int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tab", getTabName());
        String eventName = "memory_button_click";
        // A position is added only for template types 2 ("picture") and 4 ("video"). Any other
        // type sends the tab alone.
        if (data.getTemplateType() == 2) {
            map.put("position", "picture");
        } else if (data.getTemplateType() == 4) {
            map.put("position", "video");
        }
        TrackingHelper.uploadEventWithParams(eventName, map);
    }

    @Override
    public void onLike(WordLikeBean req, int position) {
    }

    /**
     * onCheckClick, onEdit and onDelete all upload the same "memory_button_click" event. They
     * differ only in the position value: check, edit or delete.
     */
    public void onCheckClick(String url, int width, int height) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tab", getTabName());
        map.put("position", "check");
        String eventName = "memory_button_click";
        TrackingHelper.uploadEventWithParams(eventName, map);
    }

    @Override
    public void onEdit(Inspiration inspiration, int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tab", getTabName());
        map.put("position", "edit");
        String eventName = "memory_button_click";
        TrackingHelper.uploadEventWithParams(eventName, map);
    }

    @Override
    public void onDelete(Inspiration inspiration, int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tab", getTabName());
        map.put("position", "delete");
        String eventName = "memory_button_click";
        TrackingHelper.uploadEventWithParams(eventName, map);
    }

    @Override
    public void onPositionChanged(int position) {
    }

    @Override
    public void onLookUp(String word, int position, int launchFrom) {
    }

    @Override
    public void onUserClick(String uid) {
        UserInfoDialog.show4(getContext(), uid);
    }

    /**
     * This maps the audit state to the analytics tab name. Any value other than 1, 2 or 4,
     * including the 0 from a missing argument, falls back to "exam_success".
     */
    public final String getTabName() {
        String tab;
        if (inspirationState == 1) {
            tab = "exam_success";
        } else if (inspirationState == 2) {
            tab = "examing";
        } else if (inspirationState == 4) {
            tab = "exam_failure";
        } else {
            tab = "exam_success";
        }
        return tab;
    }
}
