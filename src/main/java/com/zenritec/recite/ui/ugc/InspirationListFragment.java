/*
 * Shows one paged list of mnemonic inspirations, chosen by the "inspiration_from" argument: either
 * the user's own posts (source 2) or the ones the user marked useful (any other value). initData
 * and the refresh layout's pull-down and load-more callbacks all go through loadList, which picks
 * one of two Rx requests. Their success handlers copy the server's page number into currentPage,
 * fill listData, push it to the recycler view and update the count line. Bus events for
 * appraisals, saves and deletions patch or reload the list, while adapter callbacks only send
 * tracking events. userVisible gates error toasts and is pushed into the recycler view whenever it
 * changes.
 */
package com.zenritec.recite.ui.ugc;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlalin.enviornment.utils.ParamsMaps;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.learn.wordmnemonic.adapter.MyInspirationAdapter;
import com.zenritec.recite.ui.learn.wordmnemonic.widget.InspirationRecyclerView;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.StatusLayout2;
import com.zenritec.recite.widget.dialog.UserInfoDialog;
import com.liaoinstan.springview.widget.SpringView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.model.DefaultItem;
import app.model.Inspirable;
import app.model.OrderListPage;

import app.event.AppraiseEvent;
import app.event.InspirationDeleteEvent;
import app.event.InspirationSavedEvent;

import app.lifecycle.AutoDisposeUtils;

import app.recite.model.Inspiration;
import app.recite.model.InspirationListResponse;
import app.recite.model.WordLikeBean;

import app.base2.ApiResponse;

import app.refresh.RefreshHeader;

import app.content.TemplateConfig;

import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import throttle.ClickThrottle;

public class InspirationListFragment extends BaseFragment implements MyInspirationAdapter.InspirationOperationListener {

    /**
     * Page length for every request; a page that returns fewer items than this is treated as the
     * last one.
     */
    public final int pageSize = 10;
    @BindView(R.id.recycler_view)
    public InspirationRecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    public FixedSpringView mRefreshLayout;
    @BindView(R.id.tv_inspiration_count)
    public TextView mInspirationCountTv;
    @BindView(R.id.status_layout)
    public StatusLayout2 mStatusLayout;
    @BindView(R.id.ll_inspiration_top)
    public LinearLayout mLlInspirationTop;
    /**
     * Set once the first non-empty page has been shown; it is never reset in this class.
     */
    public boolean hasLoaded = false;
    /**
     * Last page number reported by the server, not the one requested; load-more asks for this
     * value plus one.
     */
    public int currentPage;
    /**
     * Counts shown in the header line; onDelete decrements them locally instead of fetching them
     * again.
     */
    public int totalCount;
    public int highQualityCount;
    /**
     * Sent as the orders field only for the user's own list; the liked-list request carries no
     * sort.
     */
    public int sortOrder = 3;
    /**
     * Scratch list reused for each response. It is cleared before each page, so after a later page
     * it holds only that page's items plus an optional end marker.
     */
    public List<Inspirable> listData = new ArrayList<>();
    /**
     * 2 selects the user's own list and 3 the liked list; read from the arguments in initView.
     */
    public int inspirationFrom;
    public boolean userVisible;
    /**
     * Audit filter sent with the own-list request and mapped to a tracking tab name; it stays 0 in
     * this class, which getExamStatusTag reports as exam_success.
     */
    public int examStatus=0;

    /**
     * Stores the source in the arguments so it survives fragment re-creation; initView reads it
     * back with the same key.
     */
    public static InspirationListFragment newInstance(int inspirationFrom) {
        InspirationListFragment inspirationListFragment = new InspirationListFragment();
        Bundle b = new Bundle();
        b.putInt("inspiration_from", inspirationFrom);
        inspirationListFragment.setArguments(b);
        return inspirationListFragment;
    }

    /**
     * Only on tablet-class devices, insets both the list and the top bar horizontally by the same
     * offset from ScreenUtil; on phones nothing changes.
     */
    public final void applyHorizontalPadding() {
        if (!ScreenUtil.isPadDevice()) {
            return;
        }
        int horizontalOffset = ScreenUtil.getVerticalOffset();
        if (mRecyclerView != null) {
            mRecyclerView.setPadding(horizontalOffset, mRecyclerView.getPaddingTop(),
                    horizontalOffset, mRecyclerView.getPaddingBottom());
        }
        // The margins are set only when the params are ConstraintLayout params, since only then
        // can they be cast. setLayoutParams is then needed for the new margins to take effect.
        if (mLlInspirationTop != null && mLlInspirationTop.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLlInspirationTop.getLayoutParams();
            layoutParams.leftMargin = horizontalOffset;
            layoutParams.rightMargin = horizontalOffset;
            mLlInspirationTop.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_ugc_inspiration;
    }

    @Override
    public void initData() {
        super.initData();
        // Always starts from page 1 with the current sort, whatever page was shown before.
        loadList(sortOrder, 1, pageSize);
        initEmptyView();
    }

    public final void initEmptyView() {
        if (isMemorySource()) {
            mStatusLayout.setEmptyImgRes2(R.drawable.img_empty_inspiration);
            mStatusLayout.setEmptyString(getResources().getString(R.string.inspiration_list_empty_tip));
            mStatusLayout.setEmptyString2(getResources().getString(R.string.inspiration_list_empty_tip2));
        } else {
            mStatusLayout.setEmptyString("你还没有标记过有用的助记");
            mStatusLayout.setEmptyString2("可通过速记卡和词典详情页标记有用的助记");
            mStatusLayout.setEmptyImgRes2(R.drawable.img_empty_like_inspiration);
        }
        // Retry reruns initData, which requests page 1 again and reapplies these empty-view
        // settings.
        mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                initData();
            }
        });
        mStatusLayout.setBackViewVisibility(View.GONE);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Read first because setupWithDefault below and every later isMemorySource check depend on
        // it.
        inspirationFrom = getArguments().getInt("inspiration_from");
        // setUserVisibleHint can run before the view exists, so the flag it stored is pushed into
        // the new recycler view here.
        mRecyclerView.setUserVisible(userVisible);
        mRecyclerView.setOperationInspirationCallBack(this);
        mRecyclerView.setupWithDefault(this, getFragmentManager(), inspirationFrom);
        mRefreshLayout.setHeader(new RefreshHeader(getContext()));
        mRefreshLayout.setFooter(new RefreshHeader(getContext()));
        mRefreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }

            // Loads the next page
            @Override
            public void onLoadmore() {
                // The next page is requested without touching the page counter. A successful
                // response then sets it to the page number the server reports.
                loadList(sortOrder, currentPage + 1, pageSize);
            }
        });

        applyHorizontalPadding();
    }

    /**
     * Re-enables the footer because a short last page disabled it, resets to page 1 and calls the
     * recycler view's onPause before reloading.
     */
    public final void refreshList() {
        mRefreshLayout.setEnableFooter(true);
        currentPage = 1;
        mRecyclerView.onPause();
        loadList(sortOrder, currentPage, pageSize);
    }

    /**
     * The parameters shadow the fields. Only the memory-source check picks the endpoint, so any
     * source other than 2 loads the liked list.
     */
    public final void loadList(int sortOrder, int currentPage, int pageSize) {
        if (isMemorySource()) {
            loadMyInspirationList2(sortOrder, currentPage, pageSize);
        } else {
            loadLikeInspirationList2(sortOrder, currentPage, pageSize);
        }
    }

    public final void loadLikeInspirationList2(int sortOrder, int currentPage, int pageSize) {
        TemplateConfig inspirationListReq = new TemplateConfig();
        inspirationListReq.setPage_num(currentPage);
        inspirationListReq.setPage_length(pageSize);
        // Only template types 1, 2 and 4 are requested. onInspirationClick labels 2 as picture
        // and 4 as video.
        inspirationListReq.setSupport_template(new int[]{1, 2, 4});
        inspirationListReq.setTimestamp(System.currentTimeMillis());
        // The loading dialog appears on subscribe, and doFinally hides it after success and error
        // alike. AutoDispose ties the subscription to this fragment's lifecycle, so callbacks stop
        // once that lifecycle ends.
        ApiHolder.getReciteApi()
                .loadLikeInspirationList(inspirationListReq.getReqMap())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(() -> hiddenLoadingDialog())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(listResponse -> handleLikeListResponse(pageSize, listResponse),
                        throwable -> handleLikeListError(throwable));
    }

    /**
     * Both the success and the non-OK paths first hide the status layout and stop the refresh and
     * load-more animation. A failed status code therefore leaves the previous list in place and
     * shows a toast only when the page is visible.
     */
    private void handleLikeListResponse(int pageSize, ApiResponse<InspirationListResponse> listResponse) throws Exception {
        mStatusLayout.hide();
        mRefreshLayout.onFinishFreshAndLoad();
        if (listResponse != null && listResponse.isStatusOK()) {
            InspirationListResponse data = listResponse.getData();
            if (data != null) {
                // The server's page number, not the requested one, decides between replacing the
                // list and appending to it.
                this.currentPage = data.getCurrentPage();
                listData.clear();
                // Page 1 replaces the whole list. An empty first page shows the empty state and
                // returns before the count line is updated.
                if (this.currentPage == 1) {
                    if (CollectionUtils.isEmpty(data.getInspirationList())) {
                        mStatusLayout.showEmpty();
                        return;
                    }
                    listData.addAll(data.getInspirationList());
                    // Example: with pageSize 10, a page of 7 items gets a DefaultItem marker
                    // appended and load-more disabled, while exactly 10 items keeps the footer on.
                    if (data.getInspirationList().size() < pageSize) {
                        listData.add(new DefaultItem());
                        mRefreshLayout.setEnableFooter(false);
                    }
                    mRecyclerView.setListData(listData);
                } else {
                    listData.addAll(data.getInspirationList());
                    if (data.getInspirationList().size() < pageSize) {
                        listData.add(new DefaultItem());
                        mRefreshLayout.setEnableFooter(false);
                    }
                    // Only this page's items, plus any end marker, are passed for appending,
                    // because listData was cleared above.
                    mRecyclerView.appendListData(listData);
                }

                if (!hasLoaded && !CollectionUtils.isEmpty(listData)) {
                    hasLoaded = true;
                }
                // The liked list passes 0 as the high-quality count, so updateCountText uses its
                // marked-as-useful wording.
                updateCountText(data.getTotalLength(), 0);
            }
        } else {
            if (userVisible) {
                ToastHelper.showNetworkErrorRetry();
            }
        }
    }

    /**
     * Unlike a non-OK status, a thrown error replaces the list with the error view, whose retry
     * reruns initData.
     */
    private void handleLikeListError(Throwable throwable) throws Exception {
        mRefreshLayout.onFinishFreshAndLoad();
        mStatusLayout.showError();
        if (userVisible) {
            ToastHelper.showNetworkErrorRetry();
        }
    }


    /**
     * Same request shape as the liked list, plus the sort order and the audit-status filter.
     */
    public final void loadMyInspirationList2(int sort, int currentPage, int pageSize) {
        OrderListPage orderListPage = new OrderListPage();
        orderListPage.setOrders(sort);
        orderListPage.setPage_num(currentPage);
        orderListPage.setPage_length(pageSize);
        orderListPage.setAuditStatus(examStatus);
        orderListPage.setSupport_template(new int[]{1, 2, 4});
        orderListPage.setTimestamp(System.currentTimeMillis());
        ApiHolder.getReciteApi()
                .loadMyInspirationList(orderListPage.getReqMap())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(() -> hiddenLoadingDialog())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(listResponse -> handleListResponse(pageSize, listResponse),
                        throwable -> handleListError(throwable));
    }

    /**
     * Mirrors handleLikeListResponse; the only difference is that the server's high-quality count
     * goes into the header.
     */
    private void handleListResponse(int pageSize, ApiResponse<InspirationListResponse> listResponse) throws Exception {
        mStatusLayout.hide();
        mRefreshLayout.onFinishFreshAndLoad();
        if (listResponse != null && listResponse.isStatusOK()) {
            InspirationListResponse data = listResponse.getData();
            if (data != null) {
                this.currentPage = data.getCurrentPage();
                listData.clear();
                if (this.currentPage == 1) {
                    if (CollectionUtils.isEmpty(data.getInspirationList())) {
                        mStatusLayout.showEmpty();
                        return;
                    }
                    listData.addAll(data.getInspirationList());
                    if (data.getInspirationList().size() < pageSize) {
                        listData.add(new DefaultItem());
                        mRefreshLayout.setEnableFooter(false);
                    }
                    mRecyclerView.setListData(listData);
                } else {
                    listData.addAll(data.getInspirationList());
                    if (data.getInspirationList().size() < pageSize) {
                        listData.add(new DefaultItem());
                        mRefreshLayout.setEnableFooter(false);
                    }
                    mRecyclerView.appendListData(listData);
                }

                if (!hasLoaded && !CollectionUtils.isEmpty(listData)) {
                    hasLoaded = true;
                }
                updateCountText(data.getTotalLength(), data.getHighQualityCount());
            }
        } else {
            if (userVisible) {
                ToastHelper.showNetworkErrorRetry();
            }
        }
    }

    private void handleListError(Throwable throwable) throws Exception {
        mRefreshLayout.onFinishFreshAndLoad();
        mStatusLayout.showError();
        if (userVisible) {
            ToastHelper.showNetworkErrorRetry();
        }
    }

    /**
     * Checks for 3, while isMemorySource checks for 2. A source that is neither counts as
     * not-memory for loading, but not as like for the onUserClick tracking.
     */
    public final boolean isLikeSource() {
        return inspirationFrom == 3;
    }

    public final boolean isMemorySource() {
        return inspirationFrom == 2;
    }

    @OnClick({R.id.tv_order})
    public void onViewClick(View view) {
        // Drops clicks that arrive within the throttle interval of the previous one.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        int vid = view.getId();
    }

    /**
     * Stores both counts so that onDelete can decrement them, and a zero total hides the line.
     * With no high-quality items the wording depends on the source; with some, the published
     * wording also lists them, so totalLength 12 and hahQualityCount 3 give a line containing both
     * 12 and 3.
     */
    public final void updateCountText(int totalLength, int hahQualityCount) {
        this.totalCount = totalLength;
        this.highQualityCount = hahQualityCount;
        if (totalLength == 0) {
            mInspirationCountTv.setVisibility(View.GONE);
        } else {
            String text = "";
            if (hahQualityCount <= 0) {
                if (isMemorySource()) {
                    text = "共发表 " + totalLength + " 条助记";
                } else {
                    text = "共标记了 " + totalLength + " 条有用的助记";
                }
            } else {
                text = "共发表 " + totalLength + " 条助记，" + hahQualityCount + " 条精选";
            }
            mInspirationCountTv.setText(text);
            mInspirationCountTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onInspirationClick(Inspiration inspiration, int position) {
        // The tab value comes from examStatus. Position is added only for template types 2 and 4,
        // so a type 1 click sends just the tab.
        HashMap<String, Object> params = new HashMap<>();
        params.put("tab", getExamStatusTag());
        if (inspiration.getTemplateType() == 2) {
            params.put("position", "picture");
        } else if (inspiration.getTemplateType() == 4) {
            params.put("position", "video");
        }
        TrackingHelper.uploadEventWithParams("memory_button_click", params);
    }

    /**
     * Statuses 1, 2 and 4 map to their own tags; 0, 3 and any other value fall back to
     * exam_success, the same tag as 1.
     */
    public final String getExamStatusTag() {
        String tag = "exam_success";
        switch (examStatus) {
            case 1:
                tag = "exam_success";
                break;
            case 2:
                tag = "examing";
                break;
            case 4:
                tag = "exam_failure";
                break;
        }
        return tag;
    }

    @Override
    public void onEdit(Inspiration inspiration, int position) {
        EventLogger.trackWithParam("position", "edit", "memory_click");
    }

    @Override
    public void onDelete(Inspiration inspiration, int position) {
        EventLogger.trackWithParam("position", "delete", "memory_click");
    }

    /**
     * On the user's own list every tap is logged as like. On the liked list, thumbsUp 1 means the
     * tap liked the item and any other value means it cancelled the like.
     */
    @Override
    public void onLike(WordLikeBean wordLikeBean, int position) {
        HashMap<String, Object> params = new HashMap<>();
        if (isMemorySource()) {
            params.put("position", "like");
            TrackingHelper.uploadEventWithParams("memory_click", params);
        } else {
            if (wordLikeBean.getThumbsUp() == 1) {
                params.put("position", "like");
            } else {
                params.put("position", "cancel_like");
            }
            TrackingHelper.uploadEventWithParams("like_click", params);
        }
    }

    @Override
    public void onLookUp(String word, int position, int source) {
        HashMap params = ParamsMaps.of("position", "word");
        if(isMemorySource()){
            TrackingHelper.uploadEventWithParams("memory_click", params);
        } else {
            TrackingHelper.uploadEventWithParams("like_click", params);
        }
    }

    /**
     * The user dialog opens for every source, but the click is tracked only for the liked list.
     */
    @Override
    public void onUserClick(String userId) {
        UserInfoDialog.show4(getContext(), userId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("position", "user_card");
        if (isLikeSource()) {
            TrackingHelper.uploadEventWithParams("like_click", params);
        }
    }

    @Override
    public void onPositionChanged(int sort) {
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * This can run before or after the view exists, hence the null check; initView copies
     * userVisible into the recycler view for the early case. Each time the page becomes visible, a
     * show event tagged memory or like is sent.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        if (mRecyclerView != null) {
            mRecyclerView.setUserVisible(isVisibleToUser);
        }
        if(isVisibleToUser){
            HashMap<String, Object> params = new HashMap<>();
            if(isMemorySource()){
                params.put("page", "memory");
            } else {
                params.put("page", "like");
            }
            TrackingHelper.uploadEventWithParams("memory_show", params);
        }
    }

    /**
     * Forwards the appraisal's id, total and state so the matching row can update its thumbs-up
     * display in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppraiseEvent(AppraiseEvent appraiseEvent) {
        if (appraiseEvent == null) {
            return;
        }
        if (mRecyclerView != null) {
            mRecyclerView.updateThumbUpState(appraiseEvent.getId(), appraiseEvent.getTotal(), appraiseEvent.getState());
        }
    }

    /**
     * After an inspiration is saved, the list scrolls to the top and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(InspirationSavedEvent savedEvent) {
        mRecyclerView.scrollToPosition(0);
        refreshList();
    }

    /**
     * Matches rows by inspiration id, skipping rows that are not Inspiration instances. Removing
     * an item with level 10 also lowers the high-quality count. When only one row is left after a
     * removal, the list is reloaded from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelete(InspirationDeleteEvent deleteEvent) {
        if (deleteEvent == null) {
            return;
        }
        for (int i = 0; i < mRecyclerView.getListData().size(); i++) {
            Inspirable inspirable = mRecyclerView.getListData().get(i);
            if (!(inspirable instanceof Inspiration)) continue;
            if (((Inspiration) inspirable).getId() == deleteEvent.getInspiration().getId()) {
                mRecyclerView.removeItemAt(i);
                totalCount--;
                if (deleteEvent.getInspiration().getLevel() == 10) {
                    highQualityCount--;
                }
                updateCountText(totalCount, highQualityCount);
                if (mRecyclerView.getListData().size() == 1) {
                    refreshList();
                }
            }
        }
    }

    /**
     * The recycler view field can already be null here, so the forward is guarded; onPause and
     * onResume below follow the same pattern.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRecyclerView != null) {
            mRecyclerView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRecyclerView != null) {
            mRecyclerView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRecyclerView != null) {
            mRecyclerView.onResume();
        }
    }
}
