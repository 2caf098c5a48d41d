/*
 * Shows a dialog that the user cannot cancel, offering a video-learning right. Its text, top and
 * bottom button actions, visible links and tracking events are all chosen from the VideoRightType
 * stored in its arguments by newInstance. initView calls setupContent, which sets topAction and
 * bottomAction. Clicks wired by the view binding reach onViewClick, which throttles them and
 * routes them to handleTopAction, handleBottomAction or OnFlowNextStepListener callbacks. The
 * purchase paths register rightsListener with PaymentManager. It is cleared in onDestroy, and it
 * closes the dialog after a purchase that leaves the user a VIP.
 */
package com.zenritec.recite.ui.vip.mainflow;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.navigation.ActivityLauncher;
import app.payment.PaySuccessListener;
import app.payment.PaymentManager;
import app.analytics.TrackingHelper;

import com.zenritec.recite.LearnApp.AppUrls;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import throttle.ClickThrottle;

/**
 * 真人视频学习权益弹窗
 */

public class LearnVideoRightDialog extends BaseDialog {


    /**
     * These view fields are filled by LearnVideoRightDialog_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.tv_user_name)
    public TextView mUserNameTv;
    @BindView(R.id.tv_right_desc)
    public TextView mRightDescTv;
    @BindView(R.id.btn_top)
    public BtnTextView mTopBtn;
    @BindView(R.id.btn_bottom)
    public TextView mBottomBtn;
    @BindView(R.id.tv_back_main)
    public TextView mBackMainTv;
    @BindView(R.id.tv_buy_vip)
    public TextView mBuyVipTv;
    @BindView(R.id.tv_continue_learn)
    public TextView mContinueLearnTv;
    @BindView(R.id.iv_go_fast_learn)
    public ImageView mGoFastLearnIv;
    /**
     * The value is read from the arguments in setupContent. Until then it holds Java's default 0,
     * the same value as TYPE_FIRSTGIVING.
     */
    public int videoRightType;
    /**
     * 上下两个按钮对应的操作方式
     */
    public @VideoRightGetWay
    int topAction;
    /**
     * Both actions are set only in setupContent. An unknown type leaves both at 0 (WAY_FIRST),
     * which the top handler acts on and the bottom handler ignores.
     */
    public @VideoRightGetWay
    int bottomAction;
    /**
     * This URL is set at the end of setupContent and opened by the WAY_FOURTH branches.
     */
    public String webUrl;

    /**
     * 获得视频权益的方式
     */
    public @interface VideoRightGetWay {
        /**
         * LearnVideoFlowHelper.recordVideoRightGetWay turns WAY_FIRST into a 3-day right and
         * WAY_SECOND into a 1-day right.
         */
        int WAY_FIRST = 0;
        int WAY_SECOND = 1;
        int WAY_THIRD = 2;
        int WAY_FOURTH = 3;
    }

    /**
     * The type goes into the argument bundle under "video_right_type", and setupContent reads it
     * back under the same key.
     */
    public static LearnVideoRightDialog newInstance(@LearnVideoFlowHelper.VideoRightType int videoRightType) {
        LearnVideoRightDialog dialog = new LearnVideoRightDialog();
        Bundle args = new Bundle();
        args.putInt("video_right_type", videoRightType);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_learn_video_right;
    }

    /**
     * setupContent writes to the bound view fields, so it must run after the binding has filled
     * them.
     */
    @Override
    public void initView() {
        super.initView();
        setCanCancel(false);
        setupContent();
    }

    /**
     * This unregisters rightsListener, which the WAY_THIRD purchase branches register.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PaymentManager.getInstance().clearPurchaseListener(rightsListener);
    }

    /**
     * getDialog() is used after super.onStart(), when the dialog object exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        setupKeyListener();
    }


    /**
     * ClickThrottle drops clicks that fall inside its interval, on top of the debouncing the
     * binding's listeners already do.
     */
    @OnClick({R.id.btn_bottom, R.id.tv_buy_vip, R.id.tv_continue_learn, R.id.ll_back_main, R.id.btn_top})
    public void onViewClick(View view) {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_top:
                handleTopAction();
                break;
            case R.id.btn_bottom:
                handleBottomAction();
                break;
            // Going back to the main page notifies the listener and sends a per-type event, but it
            // does not dismiss the dialog itself.
            case R.id.ll_back_main:
                if (flowListener != null) {
                    flowListener.onBackMain();
                }

                if (videoRightType == LearnVideoFlowHelper.VideoRightType.TYPE_FIRSTGIVING) {
                    TrackingHelper.uploadEvent3("firstgiving_window_back_click");
                } else if (videoRightType == LearnVideoFlowHelper.VideoRightType.TYPE_GUIDESHARE) {
                    TrackingHelper.uploadEvent3("guideshare_window_back_click");
                } else if (videoRightType == LearnVideoFlowHelper.VideoRightType.TYPE_SHEKONG) {
                    TrackingHelper.uploadEvent3("shekong_window_back_click");
                } else if (videoRightType == LearnVideoFlowHelper.VideoRightType.TYPE_FINALZHONGCAO) {
                    TrackingHelper.uploadEvent3("finalzhongcao_window_back_click");
                }
                break;
            // mBuyVipTv is made visible only for TYPE_GUIDESHARE, which is why this event carries
            // the guideshare prefix.
            case R.id.tv_buy_vip: //第二次弹窗中，升级为会员
                if (flowListener != null) {
                    flowListener.onBuyVip();
                }
                TrackingHelper.uploadEvent3("guideshare_window_shekong_click");
                dismissSelf();
                break;
            case R.id.tv_continue_learn:
                if (flowListener != null) {
                    flowListener.onContinueLearn();
                }
                if (videoRightType == LearnVideoFlowHelper.VideoRightType.TYPE_SHEKONG) {
                    TrackingHelper.uploadEvent3("shekong_window_quicklearn_click");
                } else if (videoRightType == LearnVideoFlowHelper.VideoRightType.TYPE_FINALZHONGCAO) {
                    TrackingHelper.uploadEvent3("finalzhongcao_window_quicklearn_click");
                }
                dismissSelf();
                break;
        }
    }

    /**
     * WAY_FOURTH opens webUrl. WAY_THIRD opens the VIP purchase page and registers rightsListener.
     * Any other value does nothing. Neither branch dismisses the dialog; a purchase closes it only
     * through rightsListener.
     */
    public final void handleBottomAction() {
        switch (bottomAction) {
            case LearnVideoRightDialog.VideoRightGetWay.WAY_FOURTH:
                ActivityLauncher.openWebViewDefault(getContext(), webUrl);
                if (videoRightType == LearnVideoFlowHelper.VideoRightType.TYPE_FIRSTGIVING) {
                    TrackingHelper.uploadEvent3("firstgiving_window_zhongcao_click");
                } else if (videoRightType == LearnVideoFlowHelper.VideoRightType.TYPE_GUIDESHARE) {
                    TrackingHelper.uploadEvent3("guideshare_window_zhongcao_click");
                } else if (videoRightType == LearnVideoFlowHelper.VideoRightType.TYPE_FINALZHONGCAO) {
                    TrackingHelper.uploadEvent3("finalzhongcao_window_zhongcao_click");
                }
                break;
            case LearnVideoRightDialog.VideoRightGetWay.WAY_THIRD:
                //超级会员购买
                ActivityLauncher.openWebResult((BaseActivity) getActivity(), AppUrls.PURCHASE_VIP_URL, "zhongcao", true);
                PaymentManager.getInstance().setPurchaseListener(rightsListener);
                if (videoRightType == LearnVideoFlowHelper.VideoRightType.TYPE_SHEKONG) {
                    TrackingHelper.uploadEvent3("shekong_window_buyvip_click");
                } else if (videoRightType == LearnVideoFlowHelper.VideoRightType.TYPE_FINALZHONGCAO) {
                    TrackingHelper.uploadEvent3("finalzhongcao_window_buyvip_click");
                }
                break;
        }
    }

    /**
     * 处理上方按钮的点击
     */
    public final void handleTopAction() {
        // setupContent maps each type to its top action. FIRSTGIVING maps to WAY_FIRST, GUIDESHARE
        // and SHEKONG to WAY_SECOND, and FINALZHONGCAO to WAY_FOURTH.
        switch (topAction) {
            case LearnVideoRightDialog.VideoRightGetWay.WAY_FIRST:
                // The 3-day right is stored before the listener hears onConfirm, so the listener
                // reads the updated model.
                LearnVideoFlowHelper.recordVideoRightGetWay(LearnVideoRightDialog.VideoRightGetWay.WAY_FIRST);
                if (flowListener != null) {
                    flowListener.onConfirm();
                }
                TrackingHelper.uploadEvent3("firstgiving_window_nadaoshou_click");
                dismissSelf();
                break;
            case LearnVideoRightDialog.VideoRightGetWay.WAY_SECOND:
                if (flowListener != null) {
                    // onShare receives the dialog's videoRightType value.
                    flowListener.onShare(videoRightType);
                }
                if (videoRightType == LearnVideoFlowHelper.VideoRightType.TYPE_GUIDESHARE) {
                    TrackingHelper.uploadEvent3("guideshare_window_share_click");
                } else if (videoRightType == LearnVideoFlowHelper.VideoRightType.TYPE_SHEKONG) {
                    TrackingHelper.uploadEvent3("shekong_window_share_click");
                }
                dismissSelf();
                break;
            case LearnVideoRightDialog.VideoRightGetWay.WAY_THIRD:
                ActivityLauncher.openWebResult((BaseActivity) getActivity(), AppUrls.PURCHASE_VIP_URL, "zhongcao", true);
                PaymentManager.getInstance().setPurchaseListener(rightsListener);
                if (videoRightType == LearnVideoFlowHelper.VideoRightType.TYPE_SHEKONG) {
                    TrackingHelper.uploadEvent3("shekong_window_buyvip_click");
                } else if (videoRightType == LearnVideoFlowHelper.VideoRightType.TYPE_FINALZHONGCAO) {
                    TrackingHelper.uploadEvent3("finalzhongcao_window_buyvip_click");
                }
                break;
            case LearnVideoRightDialog.VideoRightGetWay.WAY_FOURTH:
                ActivityLauncher.openWebViewDefault(getContext(), webUrl);
                if (videoRightType == LearnVideoFlowHelper.VideoRightType.TYPE_FIRSTGIVING) {
                    TrackingHelper.uploadEvent3("firstgiving_window_zhongcao_click");
                } else if (videoRightType == LearnVideoFlowHelper.VideoRightType.TYPE_GUIDESHARE) {
                    TrackingHelper.uploadEvent3("guideshare_window_zhongcao_click");
                } else if (videoRightType == LearnVideoFlowHelper.VideoRightType.TYPE_FINALZHONGCAO) {
                    TrackingHelper.uploadEvent3("finalzhongcao_window_zhongcao_click");
                }
                break;
        }


    }

    /**
     * Per type, the top/bottom actions are: FIRSTGIVING gets WAY_FIRST/WAY_FOURTH, GUIDESHARE gets
     * WAY_SECOND/WAY_FOURTH, FINALZHONGCAO gets WAY_FOURTH/WAY_THIRD and SHEKONG gets
     * WAY_SECOND/WAY_THIRD. The two purchase types also switch the bottom button to the VIP
     * background.
     */
    public final void setupContent() {
        String userName = "";
        String rightDesc = "";
        String topBtnText = "";
        String bottomBtnText = "\uD83C\uDF3F种草解锁所有真人视频";
        Bundle arguments = getArguments();
        // getArguments() must be non-null, so the dialog has to be created through newInstance.
        videoRightType = arguments.getInt("video_right_type");
        switch (videoRightType) {
            case LearnVideoFlowHelper.VideoRightType.TYPE_FIRSTGIVING:
                userName = "\uD83D\uDE03亲爱的桂花酥：";
                rightDesc = "努力学习一段时间了，小万送你三天真人视频学习奖励，继续加油哈～";
                topBtnText = "轻松拿到手～";
                topAction = LearnVideoRightDialog.VideoRightGetWay.WAY_FIRST;
                mBottomBtn.setBackground(ResourceUtils.getDrawable(R.drawable.main_flow_recommend_bg));
                bottomAction = LearnVideoRightDialog.VideoRightGetWay.WAY_FOURTH;
                mBuyVipTv.setVisibility(View.INVISIBLE);
                mContinueLearnTv.setVisibility(View.INVISIBLE);
                mGoFastLearnIv.setVisibility(View.INVISIBLE);
                TrackingHelper.uploadEvent3("firstgiving_window_show");
                break;
            case LearnVideoFlowHelper.VideoRightType.TYPE_GUIDESHARE:
                rightDesc = "真人视频用完了，快去分享或种草解锁视频吧";
                topBtnText = "\uD83D\uDC0F分享好友薅一天视频羊毛";
                topAction = LearnVideoRightDialog.VideoRightGetWay.WAY_SECOND;
                mBottomBtn.setBackground(ResourceUtils.getDrawable(R.drawable.main_flow_recommend_bg));
                bottomAction = LearnVideoRightDialog.VideoRightGetWay.WAY_FOURTH;
                mBuyVipTv.setVisibility(View.VISIBLE);
                mContinueLearnTv.setVisibility(View.INVISIBLE);
                TrackingHelper.uploadEvent3("guideshare_window_show");
                break;
            case LearnVideoFlowHelper.VideoRightType.TYPE_FINALZHONGCAO:
                userName = "\uD83E\uDD14真人视频又双叒叕用完了～";
                rightDesc = "帮小万刷波好感一劳永逸享受全部视频吧";
                topBtnText = "现在就去种草";
                topAction = LearnVideoRightDialog.VideoRightGetWay.WAY_FOURTH;
                mBottomBtn.setBackground(ResourceUtils.getDrawable(R.drawable.main_flow_bug_vip_bg));
                bottomAction = LearnVideoRightDialog.VideoRightGetWay.WAY_THIRD;
                mBuyVipTv.setVisibility(View.INVISIBLE);
                mContinueLearnTv.setVisibility(View.VISIBLE);
                TrackingHelper.uploadEvent3("finalzhongcao_window_show");
                bottomBtnText = "有钱人，小小会员洒洒水";
                break;
            case LearnVideoFlowHelper.VideoRightType.TYPE_SHEKONG:
                rightDesc = "会员可以为所欲为哦～";
                topBtnText = "社恐一下就好了呢，现在就去分享";
                topAction = LearnVideoRightDialog.VideoRightGetWay.WAY_SECOND;
                mBottomBtn.setBackground(ResourceUtils.getDrawable(R.drawable.main_flow_bug_vip_bg));
                bottomAction = LearnVideoRightDialog.VideoRightGetWay.WAY_THIRD;
                mBuyVipTv.setVisibility(View.INVISIBLE);
                mContinueLearnTv.setVisibility(View.VISIBLE);
                mBottomBtn.setTextColor(ResourceUtils.getColor(R.color.color_4B3021));
                TrackingHelper.uploadEvent3("shekong_window_show");
                bottomBtnText = "马上解锁所有真人视频";
                break;
            // An unknown type sets empty texts, sends no show event and leaves every visibility as
            // the layout has it.
            default:
                bottomBtnText = "";
                break;
        }
        mUserNameTv.setText(userName);
        mRightDescTv.setText(rightDesc);
        mTopBtn.setText(topBtnText);
        mBottomBtn.setText(bottomBtnText);
        webUrl = "https://static.app.example/h5/app/zhongcao/index.html";
    }

    /**
     * The listener may be null; every call site checks it first.
     */
    public OnFlowNextStepListener flowListener;

    public final void setupKeyListener() {
        this.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back ACTION_DOWN is consumed, so the dialog cannot be closed with the back key.
                // Every other event goes to the host activity: ACTION_UP to onKeyUp and any other
                // action to onKeyDown. This includes back ACTION_UP. With no activity attached,
                // the event is left unhandled.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) { //拦截返回键，不允许弹窗关闭
                        return true;
                    }
                }
                Activity activity = getActivity();
                if (activity != null) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        return activity.onKeyUp(keyCode, event);
                    }
                    return activity.onKeyDown(keyCode, event);
                }
                return false;
            }
        });
    }

    /**
     * Callbacks fired before this is called are skipped, because flowListener is still null.
     */
    public void setFlowNextStepListener(OnFlowNextStepListener onFlowNextStepListener) {
        this.flowListener = onFlowNextStepListener;
    }

    /**
     * 购买成功回调
     */
    public PaySuccessListener rightsListener = new PaySuccessListener() {
        // VIP status is checked again on success. If the user is still not a VIP, the dialog stays
        // open and the listener is not told.
        @Override
        public void onSuccess() {
            boolean vip = UserRightProvider.getInstance().hasVipRole();
            if (vip) {
                if (flowListener != null) {
                    flowListener.onConfirm();
                }
                //关闭本窗口
                dismissSelf();
            }
        }
    };


    /**
     * Only onShare carries a value, the dialog's videoRightType. The other methods are plain
     * notifications sent before any dismissal.
     */
    public interface OnFlowNextStepListener {
        void onShare(@VideoRightGetWay int videoRightGetWay);  //进入分享逻辑

        void onConfirm();  //领取视频权益

        void onBuyVip();  //去购买会员

        void onContinueLearn(); //继续学习

        void onBackMain(); //回退主页

    }
}
