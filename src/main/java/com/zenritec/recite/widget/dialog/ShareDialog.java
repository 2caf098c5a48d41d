/*
 * Shows a full-screen share card built from a bitmap and a content type, and shares a snapshot of
 * that card through AccountHelp to one of two scenes. newInstance puts the bitmap and type into
 * the arguments; onCreateView binds the views with ButterKnife, sets the content image, picks the
 * background, slogan and type label from the type, and fills in the user's nickname. On a button
 * click, onViewClicked captures the card view's drawing cache and passes it to shareWithChannel,
 * whose callback logs the outcome and shows a toast on failure. The context saved in onAttach is
 * what that toast uses.
 */
package com.zenritec.recite.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.ZenriTecCallback;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.ResultMessage;
import com.zenritec.library.accountsdk.bean.share.wx.ImageShareWx;
import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.WindowUtils;
import com.torlalin.enviornment.utils.StringUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;

/**
 * 分享对话框
 */
public class ShareDialog extends BaseDialog {

    /**
     * Saved in onAttach; used by the share failure toast, which can arrive after the click handler
     * has returned.
     */
    Context context;
    /**
     * These fields are assigned by ShareDialog_ViewBinding when ButterKnife.bind runs, so they
     * can't be private.
     */
    @BindView(R.id.rl)
    View mRlShareResult;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.iv_content)
    ImageView mIvContent;
    @BindView(R.id.tv_content_type)
    TextView mTvContentType;
    @BindView(R.id.tv_username)
    TextView mTvUserName;
    @BindView(R.id.iv_slogan)
    ImageView mIvSlogan;
    @BindView(R.id.tv1)
    TextView tvStudying;

    /**
     * The bitmap travels as a Parcelable in the arguments; contentType chooses the card style in
     * onCreateView.
     */
    public static ShareDialog newInstance(Bitmap bitmap, int contentType) {
        ShareDialog dialog = new ShareDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", bitmap);
        bundle.putInt("type", contentType);
        dialog.setArguments(bundle);
        return dialog;
    }


    /**
     * Replaces the base two-thirds width with a window filling the screen in both directions,
     * makes the status bar transparent and passes false for the light status bar; final so
     * subclasses keep this layout.
     */
    @Override
    protected final void adjustWindow() {
        WindowManager.LayoutParams windowLp = getDialog().
                getWindow().getAttributes();
        windowLp.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowLp.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowLp.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(windowLp);
        WindowUtils.transparentStatusBar(getDialog().getWindow());
        WindowUtils.setLightStatusBar(getDialog().getWindow(), false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, container);
        // Must run before any bound field is used below.
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (args != null) {
            // The app name is substituted into the share_studying format string.
            String name = getString(R.string.app_name);
            tvStudying.setText(String.format(getString(R.string.share_studying), name));
            Bitmap bitmap = args.getParcelable("content");
            // A missing bitmap leaves the content image as the layout defines it.
            if (bitmap != null) {
                mIvContent.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
            }
            // Types 8 and 9 select their own background, slogan and label; any other value,
            // including the 0 getInt returns when the key is absent, gets the default set.
            switch (args.getInt("type")) {
                case 8:
                    mRlShareResult.setBackgroundResource(R.drawable.share_bg_art);
                    mIvSlogan.setImageResource(R.drawable.share_slogan_artful);
                    mTvContentType.setText(getString(R.string.share_type_artful));
                    break;
                case 9:
                    mRlShareResult.setBackgroundResource(R.drawable.share_bg_fun);
                    mIvSlogan.setImageResource(R.drawable.share_slogan_funny);
                    mTvContentType.setText(getString(R.string.share_type_funny));
                    break;
                default:
                    mRlShareResult.setBackgroundResource(R.drawable.share_bg_leg);
                    mIvSlogan.setImageResource(R.drawable.share_slogan_legitimacy);
                    mTvContentType.setText(getString(R.string.share_type_legitimacy));
                    break;
            }
            //用户昵称名称设置
            String userName = UserSession.getInstance().getNickName();
            // An empty or null nickname keeps the layout's default text.
            if (!StringUtils.isEmpty(userName)) {
                mTvUserName.setText(userName);
            }
        }
        return view;
    }


    /**
     * Adds nothing beyond the base teardown, which unregisters from RxBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 分享按钮点击监听
     */
    @OnClick({R.id.iv_weixin, R.id.iv_weixin_moments, R.id.iv_close})
    public void onViewClicked(View view) {
        // Turning the cache off and on again drops any old bitmap, so the capture shows the
        // current card. This runs for every click, including close, and a null capture returns
        // before the switch; the close button still dismisses the dialog first.
        mRlShareResult.setDrawingCacheEnabled(false);
        mRlShareResult.setDrawingCacheEnabled(true);
        Bitmap bmp = mRlShareResult.getDrawingCache();
        if (bmp == null) {
            LogUtil.error("cache null");
            if (view.getId() == R.id.iv_close) {
                dismiss();
            }
            return;
        }
        // The payload wraps the captured card bitmap, with the app name as both title and
        // description.
        ImageShareWx imageShare = new ImageShareWx(bmp);
        imageShare.setDescritp(getString(R.string.app_name));
        imageShare.setTitle(getString(R.string.app_name));
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_weixin:
                // Scene 0 is used for the iv_weixin button and 1 for the moments button; both go
                // through channel "3" with identical callbacks.
                imageShare.setScene(0);
                AccountHelp.getInstance().shareWithChannel(this.getActivity(), "3", imageShare, new ZenriTecCallback() {
                    @Override
                    public void onSuccess(ResultMessage infoBean) {
                        //分享成功，适当的处理
                        LogUtil.debug(infoBean.getMessage());
                    }

                    @Override
                    public void onFailure(FailMessage failMessage) {
                        //分享失败，适当的处理
                        LogUtil.error(failMessage.toString());
                        // Uses the context kept from onAttach rather than getActivity.
                        ToastHelper.showMessage(context, failMessage.getMessage());
                    }
                });
                break;
            case R.id.iv_weixin_moments:
                imageShare.setScene(1);
                AccountHelp.getInstance().shareWithChannel(this.getActivity(), "3", imageShare, new ZenriTecCallback() {
                    @Override
                    public void onSuccess(ResultMessage infoBean) {
                        //分享成功，适当的处理
                        LogUtil.debug(infoBean.getMessage());
                    }

                    @Override
                    public void onFailure(FailMessage failMessage) {
                        //分享失败，适当的处理
                        LogUtil.error(failMessage.toString());
                        ToastHelper.showMessage(context, failMessage.getMessage());
                    }
                });
                break;
        }
    }
}
