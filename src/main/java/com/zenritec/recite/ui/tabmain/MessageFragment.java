package com.zenritec.recite.ui.tabmain;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlalin.enviornment.utils.ParamsMaps;
import com.zenritec.recite.R;
import com.zenritec.recite.base.LazyFragment;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.tabmain.adapter.MessageAdapter;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.liaoinstan.springview.widget.SpringView;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;

import app.api.ApiHolder;
import app.analytics.TrackingHelper;
import app.base2.ApiResponse;
import app.base2.BaseModel;
import app.message.MessageBean;
import app.message.MessageListRequest;
import app.message.MessageStatusRequest;
import app.message.SystemMessageContent;
import app.message.UserMessageListBean;
import app.navigation2.SchemeLinks;
import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;
import app.refresh.RefreshHeader;
import app.storage.DisposingObserver;
import app.update.UpgradeManager;
import permission2.PermissionHelper;
import model2.TypeCount;

import com.pwrd.baseadapter.OnRVItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

import com.torlalin.enviornment.rxbus.RxBus;

import com.zenritec.recite.base.rx.RxSchedulers;

/**
 * Message-center tab. It lists system messages in pages of PAGE_SIZE, supports pull-to-refresh and
 * load-more, marks an item read when it is tapped, and shows the unread-count tip once.
 */
public class MessageFragment extends LazyFragment {

    public static final int PAGE_SIZE = 20;
    /**
     * The page index starts at 1. Refresh, retry and the first load reset it to 1, and load-more
     * increments it.
     */
    public int pageNum = 1;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.spring_view)
    public FixedSpringView mSpringView;
    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;
    @BindView(R.id.tv_new_message_count)
    public TextView tvNewMsgCount;
    @BindView(R.id.root_view)
    public View rootView;

    @BindView(R.id.notification_layout)
    public View notificationLayout;
    @BindView(R.id.tv_open_notification)
    public TextView openNotificationTv;
    public MessageAdapter adapter;

    public LinearLayoutManager layoutManager;

    /**
     * Set once the unread tip is scheduled and never cleared here, so the tip appears at most once
     * per fragment instance.
     */
    public boolean hasShownUnreadTip;
    /**
     * The last count received through onUnreadCountChanged. It is the base when a single message
     * is marked read.
     */
    public int unreadCount;
    public boolean userVisible;

    @Override
    public int getRootViewResource() {
        return R.layout.layout_message_fragment;
    }

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mStatusLayout.setBackViewVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        adapter = new MessageAdapter(mRv);
        mRv.setAdapter(adapter);
        adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Guards against a position that no longer exists after a refresh replaced the
                // list.
                if (position < 0 || position >= adapter.getData().size()) {
                    return;
                }
                MessageBean message = adapter.getData().get(position);
                // An expired value of 2 blocks opening: the message is neither marked read nor
                // tracked.
                if (message.expired == 2) {
                    ToastHelper.showSafely("消息已过期");
                    return;
                }
                //标记已读
                if (message.view_status == 0) {
                    markMessageRead(message.msg_id);
                }
                // Only items parsed in loadMessages carry mSystemMessage. Any other item is marked
                // read but not opened.
                if (message.mSystemMessage != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("title", message.title);
                    params.put("messageid", message.msg_id);
                    TrackingHelper.uploadEventWithParams("message_click", params);
                    int resultCode = SchemeLinks.handleMessageAction(message.mSystemMessage);
                    // Result 2 gets an update prompt. Other result codes need nothing more here.
                    if (resultCode == 2) {
                        new SelectDialog.Builder()
                                .setContent("当前版本过低，无法跳转\n请更新后重试")
                                .setPositiveText("立即更新")
                                .setOnPositive(() -> UpgradeManager.getInstance().checkUpgrade(true, false, true))
                                .create()
                                .show(getChildFragmentManager());
                    }
                }
            }
        });

        mSpringView.setEnableHeader(true);
        mSpringView.setEnableFooter(true);
        mSpringView.setHeader(new RefreshHeader(getContext()));
        mSpringView.setFooter(new RefreshHeader(getContext()));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes onNext replace the adapter data instead of appending
                // to it.
                pageNum = 1;
                loadMessages(pageNum, false);
            }

            // Load the next page.
            @Override
            public void onLoadmore() {
                // Advanced before the request is sent. The value passed here decides between
                // append and replace in onNext.
                pageNum++;
                loadMessages(pageNum, false);
            }
        });

        mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retrying from the error view restarts at page 1 with the loading dialog, like
                // the first load.
                pageNum = 1;
                loadMessages(pageNum, true);
            }
        });
        mStatusLayout.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void loadData() {
        // First load. It shows the loading dialog, and only loads that show it switch to the error
        // view on failure.
        pageNum = 1;
        loadMessages(pageNum, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the banner goes away once notifications are enabled in
        // system settings and the user returns.
        boolean opened = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        if (!opened) {
            notificationLayout.setVisibility(View.VISIBLE);
            notificationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionHelper.openNotificationSettings(getContext());
                }
            });
        } else {
            notificationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requests one page of template types 1 and 2. shouldShowLoadingView also decides whether a
     * failure replaces the list with the error view.
     */
    public final void loadMessages(int pageNum, boolean shouldShowLoadingView) {
        MessageListRequest messageListRequest = new MessageListRequest();
        messageListRequest.page_length = PAGE_SIZE;
        messageListRequest.page_num = pageNum;
        messageListRequest.templateTypes.add(1);
        messageListRequest.templateTypes.add(2);
        // The request goes in as a JSON string under "req". curPlanBookId is added to the same map
        // in flatMap below.
        Map<String, Object> requestBodyMap = ParamsMaps.of("req", GsonUtils.toJson2(messageListRequest, false));
        StudyPlanRepository.observeActivePlans()
                .flatMap((List<StudyPlan> activePlanList) -> {
                    // With no active plan, curPlanBookId is left out. With several plans, only the
                    // first plan's book id is sent.
                    if (!CollectionUtils.isEmpty(activePlanList)) {
                        requestBodyMap.put("curPlanBookId", activePlanList.get(0).getBelong_id());
                    }
                    return ApiHolder.getUserApi().getMessageCenterList(requestBodyMap);
                }) // Active plan book id.
                .map(new Function<ApiResponse<UserMessageListBean>, ApiResponse<UserMessageListBean>>() {
                    @Override
                    public ApiResponse<UserMessageListBean> apply(ApiResponse<UserMessageListBean> userMessageBean) throws Exception {
                        // Transform to our system message bean.
                        ArrayList<MessageBean> systemMessageList = new ArrayList<>();
                        // Non-OK or empty responses pass through unchanged, and onNext handles
                        // them.
                        if (userMessageBean != null && userMessageBean.getData() != null &&
                                userMessageBean.isStatusOK()) {
                            ArrayList<MessageBean> originMessageList = userMessageBean.getData().user_msg_list;
                            if (originMessageList != null && originMessageList.size() > 0) {
                                for (MessageBean messageBean : originMessageList) {
                                    // Keeps only the requested template types and parses contents
                                    // into mSystemMessage, which item clicks rely on.
                                    if (messageBean.template_type == 1 || messageBean.template_type == 2) {
                                        SystemMessageContent systemMessageContent = GsonUtils.fromJson(messageBean.contents, SystemMessageContent.class);
                                        messageBean.mSystemMessage = systemMessageContent;
                                        systemMessageList.add(messageBean);
                                    }
                                }
                            }
                            // Sorts by MessageBean's natural order within this page only. Order
                            // across pages follows the server.
                            Collections.sort(systemMessageList);
                            userMessageBean.getData().user_msg_list = systemMessageList;
                            return userMessageBean;
                        }
                        return userMessageBean;
                    }
                })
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
                .subscribe(new DisposingObserver<ApiResponse<UserMessageListBean>>() {
                    @Override
                    public void onNext(ApiResponse<UserMessageListBean> data) {
                        mSpringView.onFinishFreshAndLoad(); // Finish springView just after new data received.
                        if (data.isStatusOK()) {
                            // A null list counts as no more data. Content is shown, load-more is
                            // turned off and the adapter is left unchanged.
                            if (data.getData() == null || data.getData().user_msg_list == null) {
                                //响应为空数据
                                showContent();
                                mSpringView.setEnableFooter(false);
                                return;
                            }
                            // The empty view appears only for an empty first page. An empty later
                            // page keeps the list and just turns off the footer.
                            if (pageNum == 1 && data.getData().user_msg_list.size() == 0) {
                                //暂无消息
                                mStatusLayout.showEmpty();
                            } else {
                                showContent();
                                if (pageNum == 1) {
                                    adapter.setData(data.getData().user_msg_list);
                                } else {
                                    adapter.addMoreData(data.getData().user_msg_list);
                                }
                            }
                            // A page shorter than PAGE_SIZE is taken as the last page. For
                            // example, 20 items keep load-more on, while 13 turn it off.
                            mSpringView.setEnableFooter(data.getData().user_msg_list.size() >= PAGE_SIZE);
                        } else {
                            // A failed refresh or load-more keeps the current list and shows no
                            // error.
                            if (pageNum > 1) {
                                MessageFragment.this.pageNum = pageNum - 1;
                            }
                            if (shouldShowLoadingView) {
                                showLoadError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pageNum > 1) {
                            MessageFragment.this.pageNum = pageNum - 1;
                        }
                        if (shouldShowLoadingView) {
                            showLoadError();
                        }
                        mSpringView.onFinishFreshAndLoad();
                    }
                });
    }

    /**
     * Reports one message as viewed. On success it flips view_status locally and posts a
     * decremented unread count.
     */
    public final void markMessageRead(long msgId) {
        ArrayList<Long> msgIdList = new ArrayList<>();
        msgIdList.add(msgId);
        MessageStatusRequest viewStatusRequest = new MessageStatusRequest();
        viewStatusRequest.msg_id = msgIdList;
        Map<String, Object> map = new HashMap<>();
        String reqJson = GsonUtils.toJson2(viewStatusRequest, false);
        map.put("req", reqJson);
        ApiHolder.getUserApi().uploadViewStatus(map)
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(() -> hiddenLoadingDialog())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DisposingObserver<ApiResponse<BaseModel>>() {
                    @Override
                    public void onNext(ApiResponse data) {
                        if (data.isStatusOK()) {
                            // Only the first item with a matching msg_id is updated.
                            for (int i = 0, count = adapter.getData().size(); i < count; i++) {
                                if (adapter.getData().get(i).msg_id == msgId) {
                                    adapter.getData().get(i).view_status = 1;
                                    break;
                                }
                            }
                            // unread count changed.
                            int newCount = Math.max(0, unreadCount - 1);
                            adapter.notifyDataSetChanged();
                            // newCount is floored at 0. The unreadCount field itself is not
                            // changed here.
                            postUnreadCountEvent(newCount);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 所有消息标记为已读
     */
    public void markAllRead() {
        // May be called before initView has created the adapter.
        if (adapter == null) {
            return;
        }
        // Local change only: no request is sent and no count event is posted.
        for (int i = 0, size = adapter.getData().size(); i < size; i++) {
            adapter.getData().get(i).view_status = 1;
        }
        adapter.notifyDataSetChanged();
    }

    public void onUnreadCountChanged(Integer count) {
        unreadCount = count;
        // Shows the tip only while the tab is visible. Otherwise setUserVisibleHint shows it when
        // the tab becomes visible.
        if (userVisible && count != 0 && !hasShownUnreadTip) {
            showUnreadTip();
        }
    }

    public final void showUnreadTip() {
        // Set before posting, so repeated count changes or visibility toggles cannot queue a
        // second tip.
        hasShownUnreadTip = true;
        if (tvNewMsgCount != null) {
            // The tip appears after 500 ms and hides 3 s later. The view field is checked again
            // because unbind sets it to null.
            tvNewMsgCount.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tvNewMsgCount != null) {
                        // unreadCount is read when the runnable runs, so a count that arrives
                        // within the 500 ms is the one shown.
                        tvNewMsgCount.setText(String.format("你有%d条消息未读", unreadCount));
                        tvNewMsgCount.setVisibility(View.VISIBLE);
                        tvNewMsgCount.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (tvNewMsgCount != null) {
                                    tvNewMsgCount.setVisibility(View.GONE);
                                }
                            }
                        }, 3000);
                    }
                }
            }, 500);
        }
    }

    public final void postUnreadCountEvent(int count) {
        TypeCount event = new TypeCount(1, count);
        RxBus.getDefault().post(event);
    }

    public void showLoadError() {
        mStatusLayout.showError();
    }

    public void showContent() {
        mStatusLayout.hide();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Shows the tip for a count that arrived while the tab was hidden.
        if (isVisibleToUser) {
            if (unreadCount != 0 && !hasShownUnreadTip) {
                showUnreadTip();
            }
        }
        if (isVisibleToUser) {
            // Logged every time the tab becomes visible, not just the first time.
            EventLogger.trackWithParam("page", "message", "inform_page_show");
        }
    }
}
