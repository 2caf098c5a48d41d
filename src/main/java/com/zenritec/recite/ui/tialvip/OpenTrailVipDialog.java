/*
 * Shows a full-screen dialog whose content view fades in one second after initView runs, logs a
 * tracking event when shown and when either button is tapped, and runs an optional callback
 * whenever it dismisses itself. Both the promise view and the skip text end in dismissSelf, so
 * dismissCallback fires after either choice. setDisplay stretches the window over the whole screen
 * with a dimmed backdrop.
 */
package com.zenritec.recite.ui.tialvip;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

import app.analytics.TrackingHelper;

public class OpenTrailVipDialog extends BaseDialog {

    @BindView(R.id.img_vip_content)
    public View vip_content;

    @BindView(R.id.img_promise)
    public View promise;
    @BindView(R.id.tv_skip)
    public TextView tvSkip;

    /**
     * Set through setRunnable and run by dismissSelf after the base dismissal; when null,
     * dismissing does nothing extra.
     */
    public Runnable dismissCallback;

    @Override
    public int getStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_trial_vip;
    }

    @Override
    public void setDisplay() {
        //设置大小
        try {
            // Any exception while reading or writing the window attributes is swallowed, so the
            // window simply keeps its earlier size.
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            //设置宽度和高度
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            // 0.6 on the window's 0 to 1 dim scale.
            params.dimAmount = 0.6f;// 设置背景色灰度
            // Writing the params back is what applies the new size, gravity and dim to the window.
            getDialog().getWindow().setAttributes(params);
        } catch (Exception e) {

        }
    }

    public void setRunnable(Runnable dismisshCallback) {
        this.dismissCallback = dismisshCallback;
    }

    @Override
    public void dismissSelf() {
        super.dismissSelf();
        if(dismissCallback != null) {
            dismissCallback.run();
        }
    }

    @Override
    public void initView() {
        super.initView();

        // Fades from 0.3 to full opacity over 300 ms, slow at first and faster toward the end.
        ValueAnimator animator = ValueAnimator.ofFloat(0.3f, 1.0f);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if(animation != null && animation.getAnimatedValue() != null) {
                    float alpha = (float) animation.getAnimatedValue();
                    vip_content.setAlpha(alpha);
                }
            }
        });

        // Matches the animator's start value, so the view shows no jump in brightness when the
        // fade begins.
        vip_content.setAlpha(0.3f);
        // The view is shown and faded after a 1000 ms wait, so it reaches full opacity about 1.3 s
        // after initView.
        vip_content.postDelayed(new Runnable() {
            @Override
            public void run() {
                // vip_content is read when the runnable fires, so if unbind has cleared it during
                // the wait the fade is skipped.
                if(animator != null && vip_content != null) {
                    vip_content.setVisibility(View.VISIBLE);
                    animator.start();
                }
            }
        }, 1000);


        TrackingHelper.uploadEvent3("3daysvipfornew_page_show");
    }

    @OnClick({R.id.tv_skip, R.id.img_promise})
    public void onClick(View view) {
        // Each branch logs its own event and then closes through dismissSelf, which also runs
        // dismissCallback.
        if(view.getId() == R.id.img_promise) {
                // 我要开通
            TrackingHelper.uploadEvent3("3daysvipfornew_getvip_click");
            dismissSelf();
        } else if(view.getId() == R.id.tv_skip) {
            // 取消
            TrackingHelper.uploadEvent3("3daysvipfornew_skip_click");
            dismissSelf();
        }
    }
}
