/*
 * A centered dialog that plays a Lottie animation from assets, shows an optional title taken from
 * its arguments, closes when the animation is tapped, and reports a show event.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

import app.analytics.TrackingHelper;

/**
 * 新人复活弹窗
 */
public class ReviveDialog extends BaseDialog {

    @BindView(R.id.lottie_revive)
    public LottieAnimationView mLottie;

    @BindView(R.id.revive_title_desc)
    public TextView mTextView;

    public static final String ANIMATION_PATH = "lottie/task/revive/revive.json";
    public static final String IMAGES_PATH = "lottie/task/revive/images";

    @Override
    public int getContentViewResourceId() {
        return R.layout.layout_dialog_revive;
    }

    @Override
    public void initView() {
        super.initView();
        // Without arguments the dialog closes at once and skips the animation and the event; with
        // arguments but an empty title, the layout's own text stays.
        if (getArguments() != null) {
            String textId = getArguments().getString("key_title");
            if (!TextUtils.isEmpty(textId)) {
                mTextView.setText(textId);
            }
        } else {
            dismissSelf();
            return;
        }

        // The image folder is set before the animation, so the animation's image assets resolve
        // from it.
        mLottie.setImageAssetsFolder(IMAGES_PATH);
        mLottie.setAnimation(ANIMATION_PATH);
        mLottie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissSelf();
            }
        });
        mLottie.playAnimation();

        TrackingHelper.uploadEvent3("new_user_task_revive_window_show");
    }

    @Override
    public void setDisplay() {
        try {
            // Any exception here, for example from a null dialog, is swallowed and the default
            // window layout remains.
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            // Dims the content behind the dialog to 70%.
            layoutParams.dimAmount = 0.7f;
            getDialog().getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
        }
    }

    @Override
    public int getAnimId() {
        return R.style.center_dialog_anim;
    }
}
