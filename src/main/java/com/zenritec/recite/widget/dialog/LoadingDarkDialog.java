/*
 * Shows a dark loading dialog with a Lottie animation and an optional caption. If it is still open
 * after ten seconds, it reveals a cancel button and shows a toast about a poor network.
 * newInstance stores the caption in the arguments. onViewCreated binds the views, starts the
 * animation, fills the caption and posts this Runnable on the caption view. A tap on cancel runs
 * an optional callback and then dismisses the dialog. Back on a non-cancelable dialog finishes the
 * host activity.
 */
package com.zenritec.recite.widget.dialog;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.utils.ScreenUtils;

public class LoadingDarkDialog extends BaseDialog implements Runnable{


    @BindView(R.id.upload_info)
    public TextView mTv;

    @BindView(R.id.icon_loading)
    public LottieAnimationView mIconLoading;

    @BindView(R.id.upload_cancel)
    public ImageView mImgCancel;


    /**
     * The caption goes under key "text" and setCanCancel(false) is applied. A null text is stored
     * as it is, and onViewCreated then hides the caption.
     */
    public static LoadingDarkDialog newInstance(String text) {

        LoadingDarkDialog dialog = new LoadingDarkDialog();
        dialog.setCanCancel(false);
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void dismissSelf() {
        // The view field is set only once binding has run, so a dismiss before onViewCreated skips
        // stopping the animation.
        if (mIconLoading != null) {
            if (mIconLoading.isAnimating()) {
               mIconLoading.cancelAnimation();
            }
        }
        super.dismissSelf();
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.upload_progresss_no_progress_bar_dlg;
    }

    @Override
    public int getStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public void setDisplay() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Dividing before multiplying truncates first. A 1080 px screen gives 1080/4=270, then
        // 810. A 1082 px screen also gives 810.
        params.width =  ScreenUtils.getScreenWidth() / 4 * 3;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(params);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the down event of Back is examined. The up event and all other keys return
                // false and keep their default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!isCancelable()) {
                        // This closes the screen behind the dialog, not just the dialog. Returning
                        // true consumes the event. If the dialog is not showing, the key returns
                        // false.
                        if (getActivity() != null && getDialog() != null && getDialog().isShowing()) {
                            // 退出当前activity
                            getActivity().finish();
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    public int getAnimId() {
        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because the three view fields stay null until it runs.
        ButterKnife.bind(this, view);

        // Stopping any running playback before playAnimation makes the animation begin from its
        // start.
        if (mIconLoading.isAnimating()) {
            mIconLoading.cancelAnimation();
        }
        mIconLoading.setRepeatMode(ValueAnimator.RESTART);

        mIconLoading.playAnimation();
        // With no arguments bundle, the caption keeps whatever the layout gave it.
        if (getArguments() != null) {
            String text = getArguments().getString("text");
            if (text != null) {
                mTv.setText(text);
            } else {
                mTv.setVisibility(View.GONE);
            }
        }

        // Posts run() on mTv's handler 10000 ms (10 s) later. It stays pending until
        // cancelTimeoutCheck removes it.
        mTv.postDelayed(this,10000);
    }

    public void setCancelCallback(Runnable cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    /**
     * Removes the timeout posted in onViewCreated. mTv must already be bound, or this throws a
     * NullPointerException.
     */
    public void cancelTimeoutCheck() {
        mTv.removeCallbacks(this);
    }

    public Runnable cancelCallback;

    @OnClick(R.id.upload_cancel)
    public void onClick(View view) {
        // The callback runs before dismissSelf, so it sees the dialog still attached.
        if (view.getId() == R.id.upload_cancel) {
            if (cancelCallback != null) {
                cancelCallback.run();
            }
            dismissSelf();
        }
    }

    @Override
    public void run() {
        // Timeout action: it makes the cancel image visible so the user can stop waiting, and it
        // shows the network notice as a toast.
        mImgCancel.setVisibility(View.VISIBLE);
        ToastHelper.showSafely("当前网络环境较差，请耐心等待");
    }
}
