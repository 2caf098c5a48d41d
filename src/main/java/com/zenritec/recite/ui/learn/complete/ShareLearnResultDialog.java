/*
 * Shows a share card for a finished learning session and sends a snapshot of it to one of two
 * share targets. onCreateView reads the flow and three display strings from the arguments and
 * picks the content image and description by whether the flow is 32. It then fills in the user's
 * nickname and avatar when present and posts ShareContentRunnable to set the QR image. A click on
 * either share button renders the card view into a bitmap, wraps it in a share object and hands it
 * to ShareHelper, whose callbacks close the dialog on success, exception or failure; cancelling
 * leaves it open.
 */
package com.zenritec.recite.ui.learn.complete;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import share.ShareHelper;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.StringUtils;
import com.torlalin.enviornment.utils.WindowUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.share.ShareObject;
import com.zenritec.recite.widget.avatar.RoundImageView;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.R;

import java.util.Random;

/**
 * 分享本次学习结果
 */

public class ShareLearnResultDialog extends BaseDialog {

    @BindView(R.id.rl_share_result)
    public View mRlShareResult;
    @BindView(R.id.iv_qr_code)
    public RoundImageView mIvQrCode;
    @BindView(R.id.iv_content)
    public ImageView mIvContent;
    @BindView(R.id.tv_user_name)
    public TextView mTvUserName;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_this_count)
    public TextView tvThisCount;
    @BindView(R.id.tv_learnt_num)
    public TextView tvLearntNum;
    @BindView(R.id.tv_learnt_num_description)
    public TextView tvLearntNumDescription;
    @BindView(R.id.tv_learnt_day)
    public TextView tvLearntDay;
    @BindView(R.id.img_avatar)
    public SimpleDraweeView mImgAvatar;

    /**
     * Read from the arguments. 32 selects one image, description and QR code; any other value,
     * including the 0 of a missing key, selects the other set.
     */
    public int learnFlow;
    /**
     * These three strings are shown exactly as passed; a null leaves its text view empty.
     */
    public String thisNum;
    public String learnNum;
    public String learnDay;

    /**
     * One slogan is drawn at random each time the view is created.
     */
    public String[] shareSlogans = new String[]{
            "轻松学单词，快来加入吧",
            "单词不用愁，管家来帮忙",
            "多维小助记，好玩又好记",
            "全脑大模型，学习更高效",
            "每天十分钟，一年一万词"
    };

    @Override
    public int getStyle() {
        return 2131820782;
    }

    @Override
    public void setDisplay() {
        // Makes the status bar transparent with dark icons and clears the translucent navigation
        // flag.
        WindowUtils.transparentStatusBar(getDialog().getWindow());
        WindowUtils.setLightStatusBar(getDialog().getWindow(), true);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131493081, container);
        ButterKnife.bind(this, view);
        // Arguments must be present; a missing key gives 0 for the flow and null for a string.
        Bundle args = getArguments();
        learnFlow = args.getInt("learn_flow");
        thisNum = args.getString("this_num");
        learnNum = args.getString("learn_num");
        learnDay = args.getString("learn_day");

        if (learnFlow == 32){
            mIvContent.setImageDrawable(getResources().getDrawable(2131231005));
            tvLearntNumDescription.setText(getString(2131755243));
        }else {
            mIvContent.setImageDrawable(getResources().getDrawable(2131231006));
            tvLearntNumDescription.setText(getString(2131755248));
        }

        // Both values are read from the current user session at creation time.
        String userName = UserSession.getInstance().getNickName();
        String avatarUrl = UserSession.getInstance().getAvatar();

        // Nickname and avatar are applied only when non-empty, so otherwise the layout's defaults
        // stay in place.
        if (!StringUtils.isEmpty(userName)) {
            mTvUserName.setText(userName);
        }

        if (!TextUtils.isEmpty(avatarUrl)) {
            mImgAvatar.setImageURI(Uri.parse(avatarUrl));
        }

        // nextInt(5) yields 0 to 4, always a valid index into shareSlogans.
        int mExplainPosition = new Random().nextInt(shareSlogans.length);
        tvTitle.setText(shareSlogans[mExplainPosition]);
        tvThisCount.setText(thisNum);
        tvLearntNum.setText(learnNum);
        tvLearntDay.setText(learnDay);

        // Posting defers setting the QR image until the view's message queue runs, after this
        // method has returned the view.
        mIvContent.post(new ShareContentRunnable(this));
        return view;
    }

    /**
     * All three buttons arrive here through the generated binding; the snapshot is taken first,
     * and the view id then picks the action.
     */
    @OnClick({R.id.tv_share_to_wechat, R.id.tv_share_to_momments, R.id.img_close})
    public void onViewClicked(View view) {
        {
            // Turning the cache off and on again discards any earlier snapshot, so the bitmap
            // shows the card as it is now.
            mRlShareResult.setDrawingCacheEnabled(false);
            mRlShareResult.setDrawingCacheEnabled(true);
            Bitmap bitmap = mRlShareResult.getDrawingCache();
            // The bitmap is captured before the id switch, so when it is null every button returns
            // here; the close button still dismisses the dialog first.
            if (bitmap == null) {
                LogUtil.debug("cache null");
                if (view.getId() == R.id.img_close) {
                    dismiss();
                }
                return;
            }
            // The same bitmap-only share object serves both targets; only thirdParty differs, 0
            // for the WeChat button and 1 for the moments button.
            ShareObject shareObject = ShareHelper.createShareObjectWithoutContent(getString(R.string.app_name), getString(R.string.app_name), null, null, bitmap, 1);
            switch (view.getId()) {
                case R.id.tv_share_to_wechat:
                    shareObject.thirdParty = 0;
                    // Cancelling keeps the dialog open for another try; exception, success and
                    // failure all dismiss it.
                    ShareHelper.share(getContext(), shareObject, new ShareHelper.ShareCallback() {
                        @Override
                        public void onShareCancelled2(int mediaDisPlayer, int reqCode) {
                        }

                        @Override
                        public void onShareException(Exception ex) {
                            dismissSelf();
                        }

                        @Override
                        public void onShareSucceeded(int mediaDisPlayer, int reqCode) {
                            ShareLearnResultDialog.this.dismissSelf();
                        }

                        @Override
                        public void onShareFailed2(int mediaDisPlayer, String errorMsg, int errorCode) {
                            // 分享失败
                            LogUtil.debug("share failed and msg is-> " + errorMsg + " code is -> " + errorCode);
                            // An empty error message is only logged, not shown.
                            if (!TextUtils.isEmpty(errorMsg)) {
                                ToastHelper.showSafely(errorMsg);
                            }
                            dismissSelf();
                        }
                    });
                    break;
                case R.id.tv_share_to_momments:
                    shareObject.thirdParty = 1;
                    // Uses the same callback behaviour as the WeChat branch.
                    ShareHelper.share(getContext(), shareObject, new ShareHelper.ShareCallback() {
                        @Override
                        public void onShareCancelled2(int mediaDisPlayer, int reqCode) {
                        }

                        @Override
                        public void onShareException(Exception ex) {
                            dismissSelf();
                        }

                        @Override
                        public void onShareSucceeded(int mediaDisPlayer, int reqCode) {
                            ShareLearnResultDialog.this.dismissSelf();
                        }

                        @Override
                        public void onShareFailed2(int mediaDisPlayer, String errorMsg, int errorCode) {
                            // 分享失败
                            LogUtil.debug("share failed and msg is-> " + errorMsg + " code is -> " + errorCode);
                            if (!TextUtils.isEmpty(errorMsg)) {
                                ToastHelper.showSafely(errorMsg);
                            }
                            dismissSelf();
                        }
                    });
                    break;
                case R.id.img_close:
                    // Close uses dismiss(), while the share callbacks use dismissSelf().
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Adds nothing beyond the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posted once the content image is attached: the QR code follows the flow, as the learn
     * result share card does (learn result for 32, review result otherwise).
     */
    public static final class ShareContentRunnable implements Runnable {
        private final ShareLearnResultDialog dialog;

        public ShareContentRunnable(ShareLearnResultDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            if (dialog.learnFlow == 32) {
                dialog.mIvQrCode.setImageResource(R.drawable.share_qr_learn_result);
            } else {
                dialog.mIvQrCode.setImageResource(R.drawable.share_qr_review_result);
            }
        }
    }
}
