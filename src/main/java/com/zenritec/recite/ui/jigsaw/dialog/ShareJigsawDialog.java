/*
 * Shows a dialog that renders a collected painting as a shareable card and passes a snapshot of
 * that card to ShareHelper. onCreateView reads a ReportFragmentRsp from the arguments under the
 * "painting" key and takes its painting. It then fills the text views, the jigsaw image and the
 * gradient shadow, and if there is no painting it dismisses itself. The view fields are filled
 * only after ButterKnife.bind has injected them, so binding must come first. Tapping either share
 * icon captures vToShare as a bitmap and wraps it in a ShareObject. Its thirdParty is chosen by
 * the icon, and ShareHelper.share is called with a callback that closes the dialog once the share
 * ends.
 */
package com.zenritec.recite.ui.jigsaw.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import share.ShareHelper;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.utils.ColorUtils2;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.WindowUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.share.ShareObject;
import com.zenritec.recite.ui.jigsaw.bean.PaintingEntity;
import com.zenritec.recite.ui.jigsaw.bean.ReportFragmentRsp;
import com.zenritec.recite.ui.jigsaw.widget.GradientView;
import com.zenritec.recite.ui.jigsaw.widget.SimpleJigsawView;
import com.zenritec.recite.R;

public class ShareJigsawDialog extends HideInputDialog {

    /**
     * Injected by ShareJigsawDialog_ViewBinding during ButterKnife.bind; any field read before
     * that call is null.
     */
    @BindView(R.id.ivWeixin)
    public ImageView ivWeixin;
    @BindView(R.id.ivWeixinMoments)
    public ImageView ivWeixinMoments;
    @BindView(R.id.ivClose)
    public ImageView ivClose;
    @BindView(R.id.tvPaintCount)
    public AppCompatTextView tvPaintCount;
    @BindView(R.id.tvDayCount)
    public TextView tvDayCount;
    @BindView(R.id.tvPicNameEn)
    public AppCompatTextView tvPicNameEn;
    @BindView(R.id.tvPicNameCn)
    public TextView tvPicNameCn;
    @BindView(R.id.imgJigsaw)
    public SimpleJigsawView imgJigsaw;
    @BindView(R.id.vToShare)
    public ConstraintLayout vToShare;
    @BindView(R.id.vShadow)
    public GradientView vShadow;
    @BindView(R.id.tvUserInfo)
    public TextView tvUserInfo;

    /**
     * Taken from reportRsp in onCreateView. If the arguments have no report, or the report has no
     * painting, it stays null and the dialog dismisses itself.
     */
    public com.zenritec.recite.ui.jigsaw.bean.PaintingEntity painting;
    public ReportFragmentRsp reportRsp;

    /**
     * Fallback used when the painting's color_value is rejected by ColorUtils2.isValidColor.
     */
    public String shadowColor = "#000000";

    /**
     * True when either painting dimension is 0. In that case imgJigsaw keeps the ratio its layout
     * already has instead of getting width:height.
     */
    public boolean ratioMissing = false;

    @Override
    public int getStyle() {
        return 2131820782;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setDisplay() {
        super.setDisplay();
        WindowUtils.transparentStatusBar(getDialog().getWindow());
        WindowUtils.setLightStatusBar(getDialog().getWindow(), true);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_share_jigsaw, container);
        // Must run before any bound view below is touched, because the fields are null until then.
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            reportRsp = (ReportFragmentRsp) bundle.getSerializable("painting");
            if (reportRsp != null) {
                painting = reportRsp.getFamous_pics();
            }
        }
        if (painting != null) {
            // A color that ColorUtils2 rejects leaves shadowColor at "#000000". The parseColor
            // calls further down then receive either an accepted value or that fallback.
            String color = painting.getColor_value();
            if (ColorUtils2.isValidColor(color)) {
                shadowColor = color;
            }
            // A zero side would make a degenerate ratio, so the ratio is set only when both sides
            // are non-zero. For example, 600 wide by 800 high gives "600:800".
            if (painting.getWidth() == 0 || painting.getHeight() == 0) {
                ratioMissing = true;
            } else {
                ratioMissing = false;
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) imgJigsaw.getLayoutParams();
                int height = painting.getHeight();
                int width = painting.getWidth();
                String radioStr = width + ":" + height;
                lp.dimensionRatio = radioStr;
            }
            // The nickname goes into the format string. If the result contains 集拼图, only that span
            // [start, end) is painted #FFFEAE34; for example, a match at index 4 colors indexes 4
            // to 6.
            String userInfoStr = String.format(getString(R.string.xx_tegegr_with_mark), UserSession.getInstance().getNickName());
            SpannableString ss = new SpannableString(userInfoStr);
            String mKey = "集拼图";
            int start = userInfoStr.indexOf(mKey);
            int end = start + mKey.length();
            // indexOf returns -1 when the key is absent, and the plain string is shown without any
            // span.
            if (start != -1) {
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFEAE34")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvUserInfo.setText(ss);
            } else {
                tvUserInfo.setText(userInfoStr);
            }
            // Concatenating with "" turns the count into a String before it reaches setText.
            tvPaintCount.setText(reportRsp.getCollected_pic_cnt() + "");
            tvDayCount.setText("坚持学习" + reportRsp.getLearn_days() + "天");
            tvPicNameCn.setText(painting.getPic_name_cn());
            tvPicNameEn.setText(painting.getPic_name_en());
            imgJigsaw.loadFromUri(Uri.parse(painting.getPic_url()), null);
            imgJigsaw.setFull(true);
            // The gradient runs from the shadow color, repeated for the first two stops, to fully
            // transparent.
            vShadow.setThreeColorGradient(Color.parseColor(shadowColor), Color.parseColor(shadowColor), Color.parseColor("#00000000"));
        } else {
            // With nothing to render, the dialog closes, but the inflated view is still returned
            // to the framework.
            dismiss();
        }
        return view;
    }

    @OnClick({R.id.ivWeixin, R.id.ivWeixinMoments})
    public void onClick(View v) {
        // Turning the drawing cache off and then on drops any earlier bitmap, so getDrawingCache
        // captures vToShare as it looks now. A null result is logged and the share is abandoned.
        vToShare.setDrawingCacheEnabled(false);
        vToShare.setDrawingCacheEnabled(true);
        Bitmap bitmap = vToShare.getDrawingCache();
        if (bitmap == null) {
            LogUtil.debug("cache null");
            return;
        }

        // The captured card bitmap is the shared content, and the app name is used for both text
        // arguments.
        final ShareObject shareObject = ShareHelper.createShareObjectWithoutContent(getString(R.string.app_name), getString(R.string.app_name), null, null, bitmap, 1);

        Context context;
        ShareHelper.ShareCallback shareListener;
        // ivWeixin sets thirdParty to 0 and ivWeixinMoments sets it to 1. Both callbacks behave
        // the same way. Success dismisses the dialog. Failure logs, shows a toast if the message
        // is non-empty, then dismisses. Cancel and exception leave the dialog open.
        switch (v.getId()) {
            case R.id.ivWeixin:
                shareObject.thirdParty = 0;
                context = getContext();
                shareListener = new ShareHelper.ShareCallback() {
                    @Override
                    public void onShareException(Exception ex) {

                    }

                    @Override
                    public void onShareCancelled2(int type, int channel) {

                    }

                    @Override
                    public void onShareSucceeded(int type, int channel) {
                        dismissSelf();
                    }

                    @Override
                    public void onShareFailed2(int type, String msg, int channel) {
                        LogUtil.debug("share failed and msg is-> " + msg + " code is -> " + channel);
                        if (!TextUtils.isEmpty(msg)) {
                            ToastHelper.showSafely(msg);
                        }
                        dismissSelf();
                    }
                };
                break;
            case R.id.ivWeixinMoments:
                shareObject.thirdParty = 1;
                context = getContext();
                shareListener = new ShareHelper.ShareCallback() {
                    @Override
                    public void onShareException(Exception ex) {

                    }

                    @Override
                    public void onShareCancelled2(int type, int channel) {

                    }

                    @Override
                    public void onShareSucceeded(int type, int channel) {
                        dismissSelf();
                    }

                    @Override
                    public void onShareFailed2(int type, String msg, int channel) {
                        LogUtil.debug("share failed and msg is-> " + msg + " code is -> " + channel);
                        if (!TextUtils.isEmpty(msg)) {
                            ToastHelper.showSafely(msg);
                        }
                        dismissSelf();
                    }
                };
                break;
            // Returning here ensures context and shareListener are always assigned before the
            // share call.
            default:
                return;
        }
        ShareHelper.share(context, shareObject, shareListener);
    }
}
