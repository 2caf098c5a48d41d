/*
 * Provides a bottom toolbar for a reading screen that slides in and out from below. It forwards
 * page back, page forward, highlight-word and Chinese-translation taps to an ActionListener and
 * shows the progress of word highlighting. The constructors inflate the layout, bind the child
 * views and build the two slide animators, whose callbacks keep bottomShown and the view's
 * visibility in step. The translation toggle changes its stored state only after the listener
 * reports success through a TranslateResultCallback.
 */
package com.zenritec.recite.ui.helper.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.ToastHelper;

import app.analytics.TrackingHelper;
import translate.option.TranslateOptionHolder;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class UrlHelperBottomView extends FrameLayout {
    @BindView(R.id.img_page_back)
    public ImageView mPageBackIv;
    @BindView(R.id.img_page_forward)
    public ImageView mPageForwardIv;
    @BindView(R.id.img_light_word)
    public ImageView mLightWordImg;
    @BindView(R.id.img_chinese)
    public ImageView imgChinese;
    @BindView(R.id.rl_translate_status)
    public RelativeLayout mTranslateStatus;
    @BindView(R.id.lottie_translate_loading)
    public LottieAnimationView mLottieAnimationView;
    @BindView(R.id.img_translate_failed)
    public ImageView mTranslateFailedIv;
    /**
     * Starts false and changes only through a successful toggle callback.
     */
    public boolean chineseEnabled;
    /**
     * Starts true because the bar is laid out visible; animateBottomView uses it to ignore
     * requests that match the current state.
     */
    public boolean bottomShown = true;
    public ObjectAnimator slideInAnimator;
    public ObjectAnimator slideOutAnimator;
    public ActionListener actionListener;

    public UrlHelperBottomView(@NonNull Context context) {
        this(context, null);
    }

    public UrlHelperBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UrlHelperBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_url_helper_bottom, this, true);
        //注解bindView
        ButterKnife.bind(this, view);
        initAnimators();
    }

    /**
     * Both animators move translationY between zero and ScreenUtils2.measureHeight(this), read
     * once here, over 300 ms. The slide-in goes from that offset to zero, and the slide-out does
     * the reverse.
     */
    public final void initAnimators() {
        // 创建滑入动画（从底部滑入）
        slideInAnimator = ObjectAnimator.ofFloat(this, "translationY",
                ScreenUtils2.measureHeight(this), 0);
        slideInAnimator.setDuration(300); // 设置动画时长
        // 添加动画开始监听器
        slideInAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The flag and visibility change at start rather than end, so the bar is visible
                // while it slides in and a repeated show request is ignored from the first frame.
                bottomShown = true; // 设置为显示状态
                setVisibility(VISIBLE); // 设置为可见
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束时无需额外处理
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // 动画取消时无需额外处理
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // 动画重复时无需额外处理
            }
        });

        // 创建滑出动画（向底部滑出）
        slideOutAnimator = ObjectAnimator.ofFloat(this, "translationY",
                0, ScreenUtils2.measureHeight(this)); // 从当前位置滑到底部
        slideOutAnimator.setDuration(300);
        slideOutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The flag drops at start so a second hide is ignored at once, while GONE is set
                // only at the end so the bar stays visible as it slides away.
                bottomShown = false; // 设置为隐藏状态
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE); // 设置为不可见
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // 动画取消时无需额外处理
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // 动画重复时无需额外处理
            }
        });
    }


    /**
     * 动画地显示或隐藏底部
     *
     * @param show 是否显示底部
     */
    public void animateBottomView(boolean show) {
        if (show) {
            if (bottomShown) {
                return;
            }
            // 执行显示动画
            slideOutAnimator.cancel();
            // The slide-out was cancelled just above, and cancelling also fires its end callback,
            // which sets GONE. Starting the slide-in afterwards lets its start callback make the
            // view visible again. For example, a hide followed by a show within 300 ms leaves the
            // bar visible and sliding up.
            slideInAnimator.start();
            }else {
                if (!bottomShown) {
                    return;
                }
                // 执行隐藏动画
                slideOutAnimator.start();
            }
    }

    /**
     * One handler serves four buttons and branches by view id. Without a listener, only the
     * highlight-word tap still has an effect, its event log.
     */
    @OnClick({R.id.img_chinese, R.id.img_page_back, R.id.img_page_forward, R.id.img_light_word})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_page_back:
                if (actionListener != null) {
                    actionListener.onPageBack();
                }
                break;
            case R.id.img_page_forward:
                if (actionListener != null) {
                    actionListener.onPageForward();
                }
                break;
            case R.id.img_light_word:
                if (actionListener != null) {
                    actionListener.onLightWordClick();
                }
                TrackingHelper.uploadEvent3("read_machine_link_read_light_click");
                break;
            case R.id.img_chinese:
                // 切换中文翻译状态
                final boolean enable = !chineseEnabled;
                // The new state is computed but not stored yet; the callback commits it. For
                // example, with chineseEnabled false a tap asks for enable true. On success the
                // open icon is shown and the flag becomes true; on failure it stays false, so the
                // next tap asks to enable again.
                if (actionListener != null) {
                    // 触发中文翻译切换事件，并传入结果回调
                    actionListener.onChineseToggle(enable, new TranslateResultCallback() {
                        @Override
                        public void onTranslateResult(boolean success) {
                            // 检查翻译操作是否成功
                            if (success) {
                                // 根据新的状态显示相应提示信息
                                if (enable) {
                                    ToastHelper.showSafely("中文翻译已开启");
                                    imgChinese.setImageResource(R.drawable.icon_translate_open);
                                } else {
                                    ToastHelper.showSafely("中文翻译已关闭");
                                    imgChinese.setImageResource(R.drawable.icon_translate);
                                }
                                // 更新中文翻译启用状态
                                chineseEnabled = enable;
                            }
                        }
                    });
                }
                break;
        }
    }


    public boolean isChineseEnabled() {
        return chineseEnabled;
    }

    /**
     * Only the alpha changes, 1.0 when allowed and 0.4 when not; the buttons stay clickable and
     * their taps are still forwarded.
     */
    public void updateNavButtons(boolean canBack, boolean canForward) {
        // 更新后退按钮的透明度，用于指示是否可以后退
        if (canBack) {
            mPageBackIv.setAlpha(1.0f); // 可以后退时设置为完全不透明
        } else {
            mPageBackIv.setAlpha(0.4f); // 不能后退时设置为半透明
        }

        // 更新前进按钮的透明度，用于指示是否可以前进
        if (canForward) {
            mPageForwardIv.setAlpha(1.0f); // 可以前进时设置为完全不透明
        } else {
            mPageForwardIv.setAlpha(0.4f); // 不能前进时设置为半透明
        }
    }


    public void setBottomViewActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Status 1 shows the loading animation, 2 hides the status area and updates the highlight
     * icon, and 3 shows the failure icon; any other value leaves the views unchanged.
     */
    public void setLightWordsStatus(int status) {
        switch (status) {
            case 1:
                mTranslateStatus.setVisibility(View.VISIBLE);
                mTranslateFailedIv.setVisibility(View.GONE);
                mLottieAnimationView.setVisibility(View.VISIBLE);
                mLottieAnimationView.playAnimation();
                TrackingHelper.uploadEvent3("read_machine_link_read_light_loading_show");
                break;
            case 2:
                mTranslateStatus.setVisibility(View.GONE);
                // The animation is hidden and stopped only if it is still running, so a repeated
                // success or failure call leaves it alone.
                if (mLottieAnimationView.isAnimating()) {
                    mLottieAnimationView.setVisibility(View.INVISIBLE);
                    mLottieAnimationView.cancelAnimation();
                }
                // The highlight icon reflects whether TranslateOptionHolder now has a valid
                // option, and the success event is logged only in that case.
                if (TranslateOptionHolder.getInstance().hasValidOption()) {
                    mLightWordImg.setImageResource(R.drawable.icon_mark_open);
                    TrackingHelper.uploadEvent3("read_machine_link_read_light_sucess_show");
                }else {
                    mLightWordImg.setImageResource(R.drawable.icon_mark);
                }
                break;
            case 3:
                // The status area is shown together with the failure icon, while the loading
                // animation is stopped.
                mTranslateStatus.setVisibility(View.VISIBLE);
                if (mLottieAnimationView.isAnimating()) {
                    mLottieAnimationView.setVisibility(View.INVISIBLE);
                    mLottieAnimationView.cancelAnimation();
                }
                mTranslateFailedIv.setVisibility(View.VISIBLE);
                TrackingHelper.uploadEvent3("read_machine_link_read_light_fail_show");
                break;
        }
    }

    // 定义一个接口用于翻译操作结果的回调
    public interface TranslateResultCallback {
        void onTranslateResult(boolean success);
    }

    public interface ActionListener {
        void onChineseToggle(boolean enable, TranslateResultCallback callback);

        void onPageBack();

        void onPageForward();

        void onLightWordClick();
    }
}
