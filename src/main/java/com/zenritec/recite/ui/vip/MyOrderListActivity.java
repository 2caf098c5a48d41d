/*
 * Shows the signed-in user's orders as a paged list that is fetched from the user API and appended
 * to one list shared with the adapter. Pull-down and retry reload from page 1, while pull-up asks
 * for the next page. The empty view links to a purchase web page and registers a payment listener
 * that reloads the list after a successful payment. That listener is removed in onDestroy. On pad
 * devices the list and status view get side insets, which are recomputed when the configuration
 * changes.
 */
package com.zenritec.recite.ui.vip;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.payment.PaySuccessListener;
import app.payment.PaymentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.vip.adapter.MyOrderListAdapter;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.liaoinstan.springview.widget.SpringView;

import app.membership.OrderPageResponse;

import app.api.ApiHolder;

import app.storage.DisposingObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

import app.refresh.RefreshHeader;

import app.base2.ApiResponse;

import app.navigation.ActivityLauncher;

import app.analytics.TrackingHelper;
import throttle.ClickThrottle;

public class MyOrderListActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;

    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;

    @BindView(R.id.spring_view)
    public FixedSpringView mSpringView;

    @BindView(R.id.order_recycler)
    public RecyclerView mRecyclerView;

    /**
     * The single backing list handed to the adapter; the copy handler indexes it by adapter
     * position, so it must hold exactly the rows the adapter shows.
     */
    public List<OrderPageResponse.OrderItem> orders = new ArrayList<>();
    public MyOrderListAdapter adapter;

    /**
     * The 1-based number of the next page to request; it is reset on refresh and advanced only
     * after a non-empty page, so a later pull-up retries the same page.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    public void initData() {
        loadOrders(true);
    }

    /**
     * With refresh true the load starts at page 1 and replaces the rows; with refresh false it
     * appends the next page. For example, after two full pages pageNum is 3, so a pull-up requests
     * page 3, and if that page is empty a toast appears and pageNum stays 3. It uses adapter and
     * the bound views, so initView must have run first.
     */
    public final void loadOrders(final boolean refresh) {
        if (refresh) {
            pageNum = 1;
        }
        HashMap<String, Object> body = new HashMap<>();
        body.put("pageNum", pageNum);
        body.put("pageSize", pageSize);
        ApiHolder.getUserApi().getMyOrderList(body)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> {
                    if (refresh) {
                        showLoadingDialog();
                    }
                })
                .doFinally(this::hiddenLoadingDialog)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<OrderPageResponse>>() {
                    @Override
                    public void onNext(@NonNull ApiResponse<OrderPageResponse> data) {
                        if (data != null && data.isStatusOK()) {
                            mStatusLayout.hide();
                            if (refresh) {
                                // Clearing before the new page is appended makes a refresh replace
                                // the old rows instead of duplicating them.
                                orders.clear();
                                adapter.setList(orders);
                            }
                            if ( data.getData().getPageResult().size() > 0) {
                                pageNum++;
                                orders.addAll(data.getData().getPageResult());
                                adapter.setList(orders);
                            } else {
                                if (!refresh) {
                                    ToastHelper.showSafely("没有更多了");
                                }
                            }
                            // The empty state depends on the total row count, so an empty later
                            // page leaves the loaded rows on screen.
                            if (orders.size() == 0) {
                                mStatusLayout.showEmpty();
                            }
                        } else {
                            // A failed status replaces the screen with the error view only on
                            // refresh; during load-more a toast keeps the existing rows visible.
                            if (refresh) {
                                mStatusLayout.showError();
                            } else {
                                ToastHelper.showNetworkErrorRetry();
                            }
                        }
                        // Called on every branch, and again in onError, so the header or footer
                        // never stays stuck open.
                        mSpringView.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        if (refresh) {
                            mStatusLayout.showError();
                        } else {
                            ToastHelper.showNetworkError();
                        }
                        mSpringView.onFinishFreshAndLoad();
                    }
                });
    }


    /**
     * On non-pad devices the offset stays 0, which removes any inset left from an earlier layout.
     * Margins are set only when the status view sits in a ConstraintLayout.
     */
    public final void adjustLayoutForPad() {
        int offsetX = 0;
        if (ScreenUtil.isPadDevice()) {
            offsetX = ScreenUtil.getVerticalOffset();
        }

        mRecyclerView.setPadding(offsetX, mRecyclerView.getPaddingTop(), offsetX, mRecyclerView.getPaddingBottom());
        if (mStatusLayout.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mStatusLayout.getLayoutParams();
            layoutParams.leftMargin = offsetX;
            layoutParams.rightMargin = offsetX;
            mStatusLayout.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new MyOrderListAdapter();
        mRecyclerView.setAdapter(adapter);

        mSpringView.setEnableHeader(true);
        mSpringView.setEnableFooter(true);
        mSpringView.setHeader(new RefreshHeader(this));
        // The footer uses the same RefreshHeader class as the header.
        mSpringView.setFooter(new RefreshHeader(this));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadOrders(true);
            }

            // Loads the next page
            @Override
            public void onLoadmore() {
                loadOrders(false);
            }
        });

        mStatusLayout.setEmptyString("暂无订单");
        View view = LayoutInflater.from(this).inflate(R.layout.my_order_empty_bottom_view, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that come too soon after the last one, so the purchase page is not
                // opened twice.
                if (ClickThrottle.isWithinInterval()) return;

                ActivityLauncher.openWebResult(MyOrderListActivity.this, LearnApp.AppUrls.PURCHASE_VIP_URL, "wodedingdan", true);
                // The listener is registered only when the purchase page is opened; a successful
                // payment then reloads the list through eventListener.
                PaymentManager.getInstance().setPurchaseListener(eventListener);
            }
        });
        mStatusLayout.setEmptyBottomView(view);
        mStatusLayout.setBackViewVisibility(View.GONE);
        mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                if (ClickThrottle.isWithinInterval()) return;

                loadOrders(true);
            }
        });

        // Child clicks are delivered only for view IDs registered here.
        adapter.addChildClickViewIds(R.id.iv_order_copy);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter,
                    @NonNull View view, int position) {
                if (view.getId() == R.id.iv_order_copy) {
                    ClipboardManager cmbManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the order ID of the tapped row, read from orders at the adapter
                    // position.
                    cmbManager.setPrimaryClip(ClipData.newPlainText("Label", orders.get(position).getOrderId()));
                    ToastHelper.showSafely("复制成功");
                }
            }
        });

        adjustLayoutForPad();
        TrackingHelper.uploadEvent3("personal_myorderspage_show");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the insets, because a rotation or resize can change the offset.
        adjustLayoutForPad();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener so PaymentManager's singleton no longer keeps a reference to this
        // destroyed activity.
        PaymentManager.getInstance().clearPurchaseListener(eventListener);
    }

    /**
     * Created with the activity, so it exists before initView registers it; it reloads from page 1
     * after each successful payment.
     */
    public PaySuccessListener eventListener = new PaySuccessListener() {
        @Override
        public void onSuccess() {
            loadOrders(true);
        }
    };
}
