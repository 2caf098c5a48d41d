/*
 * Shows a loading dialog with a Lottie animation chosen by night mode, a main caption and an
 * optional sub caption, all read from the arguments. initView restarts the animation and fills the
 * captions. setDisplay dims the background, installs the key listener and applies
 * backgroundHidden. backgroundHidden is read only when setDisplay runs. forbidBackAndDismiss is
 * read on every key event. Back can be swallowed, can finish the host activity, or can fall
 * through with the other keys to the activity's own key handlers.
 */
package com.zenritec.recite.widget.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

public class LoadingDialog extends BaseDialog {

    @BindView(R.id.tv)
    public TextView mTv;

    @BindView(R.id.icon_loading)
    public LottieAnimationView mIconLoading;

    @BindView(R.id.loading_bg_container)
    public RelativeLayout loadingBgContainer;

    @BindView(R.id.sub_tv)
    public TextView mSubTv;

    /**
     * Read once, in setDisplay. Setting it later does not change a dialog that is already set up.
     */
    public boolean backgroundHidden;

    // 禁止回退或遮罩消失
    public boolean forbidBackAndDismiss;

    public static LoadingDialog newInstance(String text) {
        return newInstance(text, null);
    }

    /**
     * A null or empty subText is never stored, so initView reads null and hides the sub caption. A
     * null text is stored and hides the main caption.
     */
    public static LoadingDialog newInstance(String text, String subText) {

        LoadingDialog dialog = new LoadingDialog();
        dialog.setCanCancel(false);
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        if (subText != null && !subText.isEmpty()) {
            bundle.putString("sub_text", subText);
        }
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void dismissSelf() {
        // mIconLoading is null until binding, so a dismiss before then skips stopping the
        // animation.
        if (mIconLoading != null) {
            if (mIconLoading.isAnimating()) {
                mIconLoading.cancelAnimation();
            }
        }
        super.dismissSelf();
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.layout_loading;
    }

    @Override
    public void initView() {
        super.initView();
        if (mIconLoading.isAnimating()) {
            mIconLoading.cancelAnimation();
        }

        // Lottie's setAnimation(String) loads this path from the app's assets. Night mode swaps in
        // the night variant.
        String animFileName = "lottie/load/load.json";

        if (NightModeUtils.getInstance().isNightModeEnabled()) {
            animFileName = "lottie/load/load_night.json";
        }

        // RESTART makes each repeat begin again from the first frame instead of playing in
        // reverse.
        mIconLoading.setRepeatMode(ValueAnimator.RESTART);
        mIconLoading.setAnimation(animFileName);//从json文件获得
        mIconLoading.setSpeed(1.0f);

        mIconLoading.playAnimation();

        Bundle bundle = getArguments();
        // With no arguments, both captions keep their layout state.
        if (bundle != null) {
            String text = bundle.getString("text");
            if (text != null) {
                mTv.setText(text);
            } else {
                mTv.setVisibility(View.GONE);
            }

            String subText = bundle.getString("sub_text");
            // Missing and empty sub text are treated alike: the sub caption is hidden.
            if (subText != null && !subText.isEmpty()) {
                mSubTv.setVisibility(View.VISIBLE);
                mSubTv.setText(subText);
            } else {
                mSubTv.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void setDisplay() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // A dimAmount of 0.4 darkens the area behind the window. Width and height are left as the
        // style gives them.
        params.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(params);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // This check comes first. Back is consumed with no effect, so neither the
                    // dialog nor the activity closes.
                    if (forbidBackAndDismiss) { // 禁止退出时禁止回退
                        return true;
                    }

                    // With the dialog showing, finishing the activity closes the whole screen and
                    // consumes Back.
                    if (!isCancelable()) {
                        if (getActivity() != null && getDialog() != null && getDialog().isShowing()) {
                            // 退出当前activity
                            getActivity().finish();
                            return true;
                        }
                    }

                }

                // Keys not consumed above, including Back on a cancelable dialog, are forwarded to
                // the host activity's onKeyDown or onKeyUp.
                Activity activity = getActivity();
                if (activity != null){
                    // ACTION_UP goes to onKeyUp, and every other action goes to onKeyDown. The
                    // activity's return value decides whether the dialog consumes the key.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        return activity.onKeyUp(keyCode, event);
                    }
                    return activity.onKeyDown(keyCode,event);
                }
                return false;
            }
        });

        // Clearing the container background and the main caption leaves the animation. mSubTv
        // keeps the visibility initView gave it.
        if (backgroundHidden) {
            loadingBgContainer.setBackground(null);
            mTv.setVisibility(View.GONE);
        }
    }

    /**
     * setCanCancel(false) is applied whether the flag is true or false.
     */
    public void setForbidBackAndDismiss(boolean forbidBackAndDismiss) {
        this.forbidBackAndDismiss = forbidBackAndDismiss;
        setCanCancel(false);
    }

    @Override
    public int getAnimId() {
        return R.style.alphaAnim;
    }

    /**
     * Takes effect only if called before setDisplay runs.
     */
    public void hideBackground() {
        backgroundHidden = true;
    }

    /**
     * Before binding, this does nothing, and the message is not kept for later.
     */
    public void setMessage(String msg){
        if (mTv != null){
            mTv.setText(msg);
        }
    }
}
