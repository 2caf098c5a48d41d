package com.zenritec.recite.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.library.ProtectPrivacy.ui.PrivacyActivity;
import com.zenritec.recite.ui.teaching.IdentityIntercept;
import com.zenritec.recite.ui.tabmain.adapter.AboutCommunicationGroupAdapter;
import com.zenritec.recite.ui.tabmain.bean.GroupItemBean;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.CopyRightTip;
import com.zenritec.recite.widget.dialog.common.CustomDialog;

import com.facebook.common.util.UriUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.update.UpgradeManager;

import app.base2.ApiResponse;

import app.config5.AppConfig;

import app.navigation.ActivityLauncher;

import app.share.ShareUtils;

import app.link.LinkConfigManager;

import app.lifecycle.AutoDisposeUtils;
import throttle.ClickThrottle;

/**
 * 关于界面，开放社区交流群，可以进入微信或者qq群
 */

public final class AppAboutActivity extends BaseActivity {
    
    /**
     * Item types matched against GroupItemBean.type in the click handler and the dialogs. Any
     * other type is ignored.
     */
    private static final int WECHAT_TYPE = 1;
    private static final int QQ_TYPE = 2;
    private static final int PRIVACY_TYPE = 3;
    private static final int RECOGNITION_TYPE = 4;
    /**
     * Kept so onDestroy can dismiss the popup if it is still showing.
     */
    public CopyRightTip copyRightTip;
    public int[] location = new int[2];
    @BindView(R.id.txt_app_version)
    public TextView mTxtAppVersion;
    @BindView(R.id.group_recycler)
    public RecyclerView groupRecycler;
    @BindView(R.id.iv_copy_right_desc)
    public ImageView mIvCopyRightDesc;
    @BindView(R.id.rl_copy_right_desc)
    public RelativeLayout mRlCopyRightDesc;
    @BindView(R.id.img_about_logo)
    public ImageView logImg;
    @BindView(R.id.scroll_view)
    public NestedScrollView mScrollView;
    public AboutCommunicationGroupAdapter adapter;
    /**
     * Logo taps counted since the last DebugActivity launch.
     */
    public int clickCount = 0;
    /**
     * Holds whichever copy or QR dialog was shown last.
     */
    public CustomDialog dialog;
    /**
     * Latest WeChat config request. A new tap disposes it before starting another, so only the
     * newest response shows a dialog.
     */
    public Disposable subscription;
    public List<GroupItemBean> groupItems;
    @Override
    public int getContentViewResId() {
        return R.layout.activity_app_about;
    }

    @Override
    public void initData() {
        mTxtAppVersion.setText("Version 3.24.1");
        groupItems = new ArrayList<>();
        // The recognition entry always comes first, with empty text, ahead of the shared group
        // items. Tapping it runs openDebugSettings.
        groupItems.add(new GroupItemBean(RECOGNITION_TYPE, ""));
        groupItems.addAll(ShareUtils.getGroupItems());
        adapter.setData(groupItems);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        groupRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AboutCommunicationGroupAdapter(groupRecycler);
        groupRecycler.setAdapter(adapter);
        // Item clicks look up their bean by position in adapter.getData(), the same list set in
        // initData.
        adapter.setOnRVItemClickListener(this::onGroupItemClick);
        logImg.setOnClickListener(this::onLogoClick);
        updateScrollMargins();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Margins are applied again on each configuration change, such as rotation.
        updateScrollMargins();
    }

    private void onGroupItemClick(ViewGroup parent, View view, int position) {
        // When the identity check intercepts the tap, no item action runs.
        if (IdentityIntercept.INSTANCE.interceptIfNeeded(this)) {
            return;
        }
        GroupItemBean bean = adapter.getData().get(position);
        switch (bean.type) {
            case WECHAT_TYPE:
                // Repeat taps within the throttle interval are dropped before any request starts.
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                if (subscription != null && !subscription.isDisposed()) {
                    subscription.dispose();
                }
                // The request is bound to the activity lifecycle. A success goes to
                // onQrCodeResponse with the tapped bean, and any error shows the retry toast.
                subscription = LinkConfigManager.fetchWhitelist()
                        .as(AutoDisposeUtils.bindLifecycle(this))
                        .subscribe(it -> onQrCodeResponse(bean, it)
                                , AppAboutActivity::onRequestError);
                break;
            case QQ_TYPE: {
                copyGroupNum(bean);
                break;
            }
            case PRIVACY_TYPE: {
                Intent intent = new Intent(AppAboutActivity.this,
                        PrivacyActivity.class);
                ActivityLauncher.startActivityChecked(AppAboutActivity.this, intent);
                break;
            }
            // Although the method is named openDebugSettings, this tap starts an upgrade check
            // through UpgradeManager.
            case RECOGNITION_TYPE:
                openDebugSettings();
                break;
            default:
                break;
        }
    }

    private void onLogoClick(View view) {
        clickCount ++;
        // Six logo taps open DebugActivity. The count has no time limit and restarts from zero
        // after each launch.
        if (clickCount == 6) {
            Intent intent = new Intent(this, DebugActivity.class);
            startActivity(intent);
            clickCount = 0;
        }
    }

    /**
     * pad 上设置间隔
     */
    public final void updateScrollMargins() {
        // Only pad devices get side margins. On other devices the layout params stay as inflated,
        // even after a configuration change.
        if (ScreenUtil.isPadDevice()) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mScrollView.getLayoutParams();
            layoutParams.setMarginStart(ScreenUtil.getVerticalOffset());
            layoutParams.setMarginEnd(ScreenUtil.getVerticalOffset());
            mScrollView.setLayoutParams(layoutParams);
        }
    }


    public final void openDebugSettings() {
        UpgradeManager.SingletonHolder.INSTANCE.checkUpgrade(true, true, false);
    }


    /**
     * On success, the bean's groupNum is overwritten with the QR image URL. The QR dialog and the
     * later openGroupApp call both read that URL from the same field.
     */
    private void onQrCodeResponse(GroupItemBean bean, ApiResponse<AppConfig> response) throws Exception {
        if (response.isStatusOK()) {
            bean.groupNum = response.getData().companyWechatQRCodeImgUrl;
            showWechatQrDialog(bean);
        } else {
            ToastHelper.showNetworkErrorRetry();
        }
    }

    public static void onRequestError(Throwable throwable) throws Exception {
        ToastHelper.showNetworkErrorRetry();
    }

    /**
     * Copies groupNum as plain text and only then shows the copy dialog. If any step throws, a
     * type-specific failure toast appears instead, and other types get no message.
     */
    public final void copyGroupNum(GroupItemBean groupItemBean) {
        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", groupItemBean.groupNum);
            cmb.setPrimaryClip(clipData);
            showCopyDialog(groupItemBean);
        } catch (Exception e) {
            if (groupItemBean.type == WECHAT_TYPE) {
                ToastHelper.showSafely(getString(R.string.copy_wechat_num_failure));
            } else if (groupItemBean.type == QQ_TYPE) {
                ToastHelper.showSafely(getString(R.string.copy_qq_num_failure));
            }
        }
    }

    /**
     * WeChat is opened without the number, while QQ is given groupNum and the flag true. Other
     * types do nothing.
     */
    public final void openGroupApp(int type, String groupNum) {
        if (type == WECHAT_TYPE) {
            ShareUtils.openWeChat(AppAboutActivity.this);
        } else if (type == QQ_TYPE) {
            ShareUtils.openQqChat(AppAboutActivity.this, groupNum,true);
        }
    }

    /**
     * Each tap that passes the throttle builds a new tip and replaces the earlier reference.
     */
    @OnClick(R.id.rl_copy_right_desc)
    public void onViewClicked() {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        copyRightTip = new CopyRightTip(this);
        mRlCopyRightDesc.getLocationOnScreen(location);
        // The arrow points at the row's horizontal center, and the popup's top sits at the row's
        // bottom edge. For example, a row at x 100 and y 900 that is 400 wide and 120 tall gives
        // an arrow offset of 300 and a popup y of 1020.
        copyRightTip.setArrowOffset(location[0] + mRlCopyRightDesc.getWidth()/2);
        copyRightTip.showAtLocation(mRlCopyRightDesc, Gravity.NO_GRAVITY, 0, location[1] + mRlCopyRightDesc.getHeight());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A popup left showing would outlive the activity window, so it is dismissed here.
        if (null != copyRightTip && copyRightTip.isShowing()) {
            copyRightTip.dismiss();
        }
    }

    public final void showCopyDialog(GroupItemBean groupItemBean) {
        // For a type other than WeChat or QQ, all four strings stay null and the dialog is built
        // with them.
        String title = null, tip = null, groupDesc = null, config = null;
        if (groupItemBean.type == WECHAT_TYPE) {
            title = getString(R.string.title_copy_wechat_num);
            tip = getString(R.string.dialog_wechat_content);
            groupDesc = String.format(getString(R.string.wechat_num2), groupItemBean.groupNum);
            config = getString(R.string.open_wechat);
        } else if (groupItemBean.type == QQ_TYPE) {
            title = getString(R.string.title_copy_qq_num);
            tip = getString(R.string.dialog_qq_content);
            groupDesc = String.format(getString(R.string.qq_num2), groupItemBean.groupNum);
            config = getString(R.string.open_qq);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.layout_communication_group_num, null);
        TextView mTxtGroupNum = view.findViewById(R.id.tv_group_num);
        TextView mTxtContent = view.findViewById(R.id.tv_content);
        mTxtGroupNum.setText(groupDesc);
        mTxtContent.setText(tip);
        // Reassigning dialog means the negative handler closes this dialog and not an earlier one.
        dialog = new CustomDialog.CustomDialogBuilder()
                .setTitle(title)
                .setCustomView(view)
                .setPositiveText(config)
                .setOnNegative(this::dismissCopyDialog)
                .setOnPositive(() -> onCopyDialogConfirm(groupItemBean)).build();
        dialog.show(getSupportFragmentManager());

    }

    /**
     * Expects groupNum to already hold the QR image URL set by onQrCodeResponse.
     */
    public final void showWechatQrDialog(GroupItemBean groupItemBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_communication_wechat_group_num, null);
        SimpleDraweeView mImgView = view.findViewById(R.id.img_view);
        Uri uri = Uri.parse(groupItemBean.groupNum);
        // The image is set only when the URI is a network URI. Otherwise the dialog still opens with
        // an empty image.
        boolean isUriValid = UriUtil.isNetworkUri(uri);
        if (isUriValid) {
            mImgView.setImageURI(groupItemBean.groupNum);
        }
        TextView mTxtContent = view.findViewById(R.id.tv_content);
        mTxtContent.setText("添加小万企业微信，小万将认真聆听您的反馈，助你成为“万词王”fighting");
        dialog = new CustomDialog.CustomDialogBuilder()
                .setTitle("请截图保存二维码")
                .setCustomView(view)
                .setPositiveText("打开微信")
                .setOnNegative(this::dismissQrDialog)
                .setOnPositive(() -> onQrDialogConfirm(groupItemBean)).build();
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Both dismiss handlers act on the shared dialog field, so each closes whichever dialog was
     * shown last.
     */
    private void dismissCopyDialog() {
        dialog.dismissSelf();
    }

    private void onCopyDialogConfirm(GroupItemBean groupItemBean) {
        openGroupApp(groupItemBean.type, groupItemBean.groupNum);
    }

    private void dismissQrDialog() {
        dialog.dismissSelf();
    }

    private void onQrDialogConfirm(GroupItemBean groupItemBean) {
        openGroupApp(groupItemBean.type, groupItemBean.groupNum);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
