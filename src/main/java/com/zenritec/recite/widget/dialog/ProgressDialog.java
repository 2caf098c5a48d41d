/*
 * Non-cancelable progress dialog that shows a title, an optional description and a percent bar.
 * For the book type, reaching 100% swaps the bar for a looping Lottie loading animation. The
 * factories put title, description or type into the arguments; initView reads them and starts at
 * 50%; the owner then drives updateProgress. While not cancelable, the back key finishes the host
 * activity, and dismissSelf stops any running animation first.
 */
package com.zenritec.recite.widget.dialog;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  自定义ProgressDialog
 *
 */

public class ProgressDialog extends BaseDialog {
    /**
     * Read from the arguments in initView, and 0 when absent. Only newTypeInstance with TYPE_BOOK
     * turns on the 100% swap.
     */
    public int type;

    @BindView(R.id.tv)
    public TextView    mTv;
    @BindView(R.id.tv_desc)
    public TextView    mTvDesc;
    @BindView(R.id.tv_progress)
    public TextView    mTvProgress;
    @BindView(R.id.progress)
    public ProgressBar mProgress;
    @BindView(R.id.progress_container)
    public LinearLayout progressContainer;
    @BindView(R.id.tv_loading)
    public TextView mTvLoading;
    @BindView(R.id.icon_loading)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.loading_container)
    public LinearLayout loadingContainer;

    /**
     * Source-only marker for the int passed to newTypeInstance.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int TYPE_BOOK = 1;
        @Deprecated
        int TYPE_SYNC = 2;
    }

    public static ProgressDialog newTypeInstance(@Type int type) {
        ProgressDialog progressDialog = new ProgressDialog();
        // All three factories disable cancelling, which makes the back-key handler in setDisplay
        // active.
        progressDialog.setCanCancel(false);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        progressDialog.setArguments(bundle);
        return progressDialog;
    }

    public static ProgressDialog newTitleInstance(String str) {
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.setCanCancel(false);
        Bundle bundle = new Bundle();
        bundle.putString("title", str);
        progressDialog.setArguments(bundle);
        return progressDialog;
    }

    public static ProgressDialog newTitleDescInstance(String title, String desc) {
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.setCanCancel(false);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        progressDialog.setArguments(bundle);
        return progressDialog;
    }

    /**
     * 消失当前的dialog
     */
    @Override
    public void dismissSelf() {
        // Any running Lottie animation is stopped before the dialog goes away.
        if(lottieAnimationView != null && lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
        super.dismissSelf();
    }

    @Override
    public void initView() {
        super.initView();
        if (getArguments() != null) {
            String string = getArguments().getString("title");
            // An empty title keeps the layout's default text, and an empty description hides its
            // view.
            if (!TextUtils.isEmpty(string)) {
                mTv.setText(string);
            }
            String string2 = getArguments().getString("desc");
            // type is read before updateProgress is first called, so a TYPE_BOOK dialog already
            // knows its type.
            type = getArguments().getInt("type", 0);
            if (TextUtils.isEmpty(string2)) {
                mTvDesc.setVisibility(View.GONE);
            } else {
                mTvDesc.setText(string2);
                mTvDesc.setVisibility(View.VISIBLE);
            }
        }
        // Starts at 50%. Because this is below 100, no dialog swaps to the loading animation here.
        updateProgress(50);
    }

    @Override
    public void setDisplay() {
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        // Centres the dialog window on screen.
        attributes.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(attributes);
        //处理返回键，由于设置了false 需要自己消费按键事件
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed only when the dialog is non-cancelable and showing; it then
                // finishes the host activity. In every other case it returns false, so normal
                // handling applies.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if(!isCancelable()) {
                        // 用户关闭则直接退出当前activity
                        if (getActivity() != null && getDialog() != null && getDialog().isShowing()) {
                            getActivity().finish();
                            return true;
                        }
                    }
                }
                return false; //默认返回 false
            }
        });
    }

    @Override
    public int getAnimId() {
        return R.style.alphaAnim;
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.layout_progress;
    }

    public void updateProgress(int progress) {
        // Returns early if the views are not bound yet, so calls made before initView are ignored.
        if (mProgress == null || mTvProgress == null) {
            return;
        }
        mProgress.setProgress(progress);
        mTvProgress.setText(progress + "%");
        // With TYPE_BOOK, a call with 100 hides the bar and shows the loading text and animation.
        // A call with 99 only updates the bar and the text "99%".
        if(type == Type.TYPE_BOOK && progress == 100) {
            // 进度条100%时，隐藏进度条UI，并更换新的内容
            progressContainer.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.VISIBLE);
            mTvLoading.setText("请稍等，词书解析中...");
            // A running animation is cancelled before the file is reloaded, so repeated calls with
            // 100 restart it.
            if(lottieAnimationView.isAnimating()) {
                lottieAnimationView.cancelAnimation();
            }
            String lottieFile = "lottie/load/load.json";
            // In night mode the night variant of the animation file is used.
            if(NightModeUtils.getInstance().isNightModeEnabled()) {
                lottieFile = "lottie/load/load_night.json";
            }
            lottieAnimationView.setRepeatMode(ValueAnimator.RESTART);
            lottieAnimationView.setAnimation(lottieFile);
            lottieAnimationView.playAnimation();
        }
    }
}
