/*
 * Shows a search tip card over a dimmed mask, with animations on the way in and out. When the view
 * is initialised, it records in AppSettings that the tip has been shown and plays the entry
 * animation. The back key and btn_know both run the exit animation, and that animation's end
 * listener finishes the activity. Both animation sets move mAnimView and mMaskView, so those views
 * must be bound before either method runs.
 */
package com.zenritec.recite.ui.search;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.widget.img.PhotoImageView;
import com.torlalin.enviornment.utils.ScreenUtils2;

import animation.BezierInterpolator;

public class SearchTipActivity extends BaseActivity {
    @BindView(R.id.photo_image)
    public PhotoImageView mPhotoImage;
    @BindView(R.id.btn_know)
    public View mBtnKnow;
    @BindView(R.id.mask_view)
    public View mMaskView;

    @BindView(R.id.anim_view)
    public RelativeLayout mAnimView;

    public AnimatorSet showAnimator;
    public AnimatorSet hideAnimator;

    /**
     * Entry duration in milliseconds; the exit animation uses its own 200 ms and 170 ms values.
     */
    public final static int ANIMATION_DURATION = 310;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Passing 0 for both resources turns off the window transition, so only the view
        // animations below are visible.
        overridePendingTransition(0, 0);
        // The flag is written as soon as the tip opens, whatever way it is later dismissed.
        AppSettings.getInstance().setSearchTipShown(true);
        startShowAnimation();
    }

    public final void startShowAnimation() {
        // All five animators run together for 310 ms: the card rises by 20dp, fades from 0 to 1
        // and shrinks from 1.12 to 1 scale, while the mask fades up to 0.4.
        showAnimator = new AnimatorSet();
        //属性动画
        ObjectAnimator t = ObjectAnimator.ofFloat(mAnimView, "translationY", 0,
                -ScreenUtils2.dp2pxWithContext(this, 20));
        t.setDuration(ANIMATION_DURATION);
        t.setInterpolator(new BezierInterpolator(0.17, 0.17, 0.14, 1.0));

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mAnimView, "alpha", 0, 1f);
        alphaAnim.setDuration(ANIMATION_DURATION);
        alphaAnim.setInterpolator(new BezierInterpolator(0.17, 0.17, 0.51, 1.0));

        ObjectAnimator maskAlphaAnim = ObjectAnimator.ofFloat(mMaskView, "alpha", 0, 0.4f);
        maskAlphaAnim.setDuration(ANIMATION_DURATION);
        maskAlphaAnim.setInterpolator(new LinearInterpolator());

        ObjectAnimator sx = ObjectAnimator.ofFloat(mAnimView, "scaleX", 1.12f, 1f);
        sx.setDuration(ANIMATION_DURATION);
        sx.setInterpolator(new LinearInterpolator());

        ObjectAnimator sy = ObjectAnimator.ofFloat(mAnimView, "scaleY", 1.12f, 1f);
        sy.setDuration(ANIMATION_DURATION);
        sy.setInterpolator(new LinearInterpolator());

        //组合在一起播放
        showAnimator.playTogether(t, alphaAnim, maskAlphaAnim, sx, sy);
        showAnimator.start();
    }

    public final void startHideAnimation() {
        // Translation restarts from 0 rather than from the -20dp the entry left, then moves the
        // card down 38dp while it fades out over 200 ms; the mask fades from 0.4 to 0 in 170 ms.
        hideAnimator = new AnimatorSet();
        //属性动画
        ObjectAnimator t = ObjectAnimator.ofFloat(mAnimView, "translationY", 0,
                ScreenUtils2.dp2pxWithContext(this, 38));
        t.setDuration(200);
        t.setInterpolator(new BezierInterpolator(0.17, 0.17, 0.54, 1.0));

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mAnimView, "alpha", 1f, 0f);
        alphaAnim.setDuration(200);
        alphaAnim.setInterpolator(new LinearInterpolator());

        ObjectAnimator maskAlphaAnim = ObjectAnimator.ofFloat(mMaskView, "alpha", 0.4f, 0f);
        maskAlphaAnim.setDuration(170);
        maskAlphaAnim.setInterpolator(new LinearInterpolator());

        // The set ends after its longest child (200 ms) and only then finishes the activity, so
        // the exit animation is seen before the window closes.
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        //组合在一起播放
        hideAnimator.playTogether(t, alphaAnim, maskAlphaAnim);
        hideAnimator.start();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_search_tip;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    /**
     * Both views route here, but only btn_know has an effect; taps on photo_image do nothing.
     */
    @OnClick({R.id.btn_know, R.id.photo_image})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_know) {
            onBackPressed();
        }
    }

    @Override
    public int getStatusBarColorId() {
        return R.color.transparent;
    }

    @Override
    public void initData() {
        mPhotoImage.setImageResource(R.drawable.icon_search_tip);
    }


    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; each press builds and
        // starts a fresh exit set, and finish happens in its end listener.
        startHideAnimation();
    }
}
