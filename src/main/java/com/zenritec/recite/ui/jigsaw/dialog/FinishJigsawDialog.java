/*
 * Shows the summary dialog for a finished jigsaw painting. initView reads a CollectSummary from
 * the arguments, fills the count and name labels, and tints the gradient shadow. It sizes the
 * jigsaw image by setting its ConstraintLayout aspect ratio, either from the picture's stored size
 * or, when that size is zero, from the bounds of the downloaded file. The ratioMissing flag is set
 * in initView and read later in the download callback. The continued flag decides whether
 * onDestroy runs the close callback itself, or whether the share path already handed it to
 * JigsawManager.
 */
package com.zenritec.recite.ui.jigsaw.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.base2.BaseModel;

import butterknife.BindView;
import butterknife.OnClick;

import collect.CollectSummary;
import collect.FamousPic;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.jigsaw.JigsawManager;
import com.zenritec.recite.ui.jigsaw.PaintingGalleryActivity;
import com.zenritec.recite.ui.jigsaw.widget.GradientView;
import com.zenritec.recite.ui.jigsaw.widget.ImageDownloader;
import com.zenritec.recite.ui.jigsaw.widget.SimpleJigsawView;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.utils.UserSettings;
import com.torlalin.enviornment.utils.ColorUtils2;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;

import app.navigation.ActivityLauncher;

import com.zenritec.recite.base.rx.RxSchedulers;

import text.TextBuilder2;

public class FinishJigsawDialog extends HideInputDialog {

    @BindView(R.id.img_close)
    public ImageView imgClose;
    @BindView(R.id.img_jigsaw)
    public SimpleJigsawView imgJigsaw;
    @BindView(R.id.v_shadow)
    public GradientView vShadow;
    @BindView(R.id.tv_paint_count)
    public AppCompatTextView tvPaintCount;
    @BindView(R.id.tv_day_count)
    public TextView tvDayCount;
    @BindView(R.id.tv_pic_name_en)
    public AppCompatTextView tvPicNameEn;
    @BindView(R.id.tv_pic_name_cn)
    public TextView tvPicNameCn;
    /**
     * Taken from getContext() in initView; the cast fails if the dialog is not hosted in an
     * Activity.
     */
    public Activity activity;
    public CollectSummary painting;
    /**
     * Stays null when no painting argument was given, and initView then dismisses the dialog.
     */
    public FamousPic picture;
    public Runnable onCloseCallback;
    //保存当前关联的背景色
    public String shadowColor = "";
    /**
     * True when the stored picture width or height is zero, so the ratio must come from the
     * downloaded file instead.
     */
    public boolean ratioMissing = false;
    /**
     * Set only by shareAndFinish, so that onDestroy does not also run onCloseCallback.
     */
    public boolean continued = false;

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_finish_jigsaw;
    }

    /**
     * Wraps the id into a JSON string sent under the "req" key. The call runs on the IO scheduler
     * and its result is observed on the main thread. The subscription is disposed when this dialog
     * reaches ON_DESTROY. Errors are ignored and success only logs.
     */
    public final void reportPicViewed2(int picId) {
        Map<String, Integer> reqMap = new HashMap<>();
        reqMap.put("", picId);
        Map<String, Object> paramsMap = com.torlalin.enviornment.utils.ParamsMaps.of("req", GsonUtils.toJsonSafe(reqMap));
        ApiHolder.getJigsawApi().reportPicViewed(paramsMap)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .as(app.lifecycle.AutoDisposeUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(FinishJigsawDialog.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<ApiResponse<BaseModel>>() {
                    @Override
                    public void accept(ApiResponse<BaseModel> baseResp) throws Exception {
                        LogUtil.error("");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * A non-null value that is not a CollectSummary makes the cast throw; a missing key leaves
     * painting and picture null.
     */
    public final void loadPainting(Bundle arguments) {
        Serializable json = arguments.getSerializable("painting");
        painting = (CollectSummary) json;
        if (painting != null) {
            picture = painting.getFamous_pics();
        }
    }

    /**
     * 完成拼图后进行分享
     */
    public final void shareAndFinish() {
        // Must be set before dismiss triggers onDestroy, otherwise the callback would run there as
        // well as being passed to JigsawManager.
        continued = true;
        if (onCloseCallback != null) {
            JigsawManager.getInstance().shareFinishPicWithClose(activity, getFragmentManager(), painting, onCloseCallback);
        } else {
            JigsawManager.getInstance().shareFinishPic(activity, getFragmentManager(), painting);
        }
        EventLogger.trackWithParam("source", "done_pop", "puzzle_share_click");
    }

    @Override
    public void initView() {
        activity = (Activity) getContext();
        Bundle bundle = getArguments();
        if (bundle != null) {
            loadPainting(bundle);
        }

        if (picture != null) {
            ratioMissing = false;
            String backColor = picture.getColor_value();
            //已完成幅数 = 已完成图片
            tvPaintCount.setText(painting.getCollected_pic_cnt() + "");
            // Persists the collected count so it outlives this dialog.
            UserSettings.getInstance().setJigsawFinishCount(painting.getCollected_pic_cnt());
            //学习过多少天
            tvDayCount.setText(TextBuilder2.newBuilder("")
                    .append(painting.getLearn_days())
                    .append("")
                    .toString());
            tvPicNameCn.setText(picture.getPic_name_cn());
            tvPicNameEn.setText(picture.getPic_name_en());

            //颜色有效时作为背景色
            if (ColorUtils2.isValidColor(backColor)) {
                shadowColor = backColor;
            }

            //尺寸未知时，等图片下载后再计算比例
            if (picture.getWidth() == 0 || picture.getHeight() == 0) {
                ratioMissing = true;
            } else {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imgJigsaw.getLayoutParams();
                params.dimensionRatio = picture.getWidth() + ":" + picture.getHeight();
            }
            //加载图片
            imgJigsaw.loadFromUri(Uri.parse(picture.getPic_url()), new ImageDownloader.DownloadCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    // Decoding with inJustDecodeBounds reads only the image header into outWidth
                    // and outHeight, without allocating pixels.
                    if (needsDecodedSize(FinishJigsawDialog.this)) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getPath(), options);
                        int imgHeight = options.outHeight;
                        int imgWidth = options.outWidth;
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imgJigsaw.getLayoutParams();
                        params.dimensionRatio = imgWidth + ":" + imgHeight;
                        //需要手动请求下重新布局
                        imgJigsaw.requestLayout();
                    }
                }

                @Override
                public void onError(String s) {

                }
            });
            imgJigsaw.setFull(true);

            vShadow.setThreeColorGradient(Color.parseColor(shadowColor), Color.parseColor(shadowColor), Color.parseColor(""));
            // Rounds only the two bottom corners, by 10dp each.
            vShadow.setCornerRadii(0, 0, ScreenUtils2.dp2px(10.0F), ScreenUtils2.dp2px(10.0F));


        } else {
            dismiss();
        }
    }

    @OnClick({R.id.img_close, R.id.img_jigsaw, R.id.tv_continue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                //close;
                dismiss();
                break;
            case R.id.img_jigsaw:
                if (picture != null) {
                    //进入详情
                    Context context = getContext();
                    String typeName = PaintingGalleryActivity.getTypeName();
                    // The detail code is the gallery type name followed by the picture id.
                    String galleryCode = typeName + "" + picture.getPic_id();
                    String famousName = picture.getPic_name_en();
                    String famousIntro = picture.getPic_name_cn();
                    ActivityLauncher.openPaintingDetail(context, galleryCode, famousName, famousIntro, picture, picture.getPic_id());
                    // Reported after the detail screen is launched; the request is tied to this
                    // dialog's lifecycle.
                    reportPicViewed2(picture.getPic_id());
                }
                break;
            case R.id.tv_continue:
                //continue
                shareAndFinish();
                // continued is already true here, so onDestroy will skip the close callback.
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs for the close button or any other dismissal. For example, tapping close leaves
        // continued false, so the callback runs once here.
        if (onCloseCallback != null && !continued) {
            onCloseCallback.run();
        }
    }

    //图片尺寸未知时，需要从下载的文件中读取宽高
    public static boolean needsDecodedSize(FinishJigsawDialog dialog) {
        return dialog.ratioMissing;
    }

    /**
     * Must be set before the dialog is destroyed or shared for it to take effect.
     */
    public void setOnCloseListener(Runnable onClose) {
        onCloseCallback = onClose;
    }
}
