/*
 * A FrameLayout that inflates a layout holding a Lottie animation, an open/close toggle, a
 * show-jigsaw button and a background. A three-value state (idle, showing, open) decides which
 * Lottie file is loaded. Each state change goes through updateJigsawVisibility, which reloads the
 * animation and shows the show-jigsaw button only when open, and playAnimation follows. The toggle
 * flips expanded and notifies an OnJigsawExpandListener, and releasing a touch on the background
 * collapses an expanded view. The show-jigsaw button asks JigsawManager to load the current jigsaw
 * using the activity, fragment manager and process passed in through setters.
 */
package com.zenritec.recite.ui.jigsaw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.event.StudyBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.jigsaw.JigsawManager;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.utils.UserSettings;
import com.torlalin.enviornment.utils.LogUtil;

import app.analytics.TrackingHelper;

import java.util.HashMap;

import com.torlalin.enviornment.rxbus.RxBus;

/**
 * 拼图收集控件
 */
public class JigsawCollectionView extends FrameLayout {

    public View contentView;
    public Context context;

    /**
     * These four fields are filled by ButterKnife.bind during init, inside the constructor, so
     * they are non-null afterwards unless the binding is unbound.
     */
    @BindView(R.id.lottie)
    public LottieAnimationView lottie;

    @BindView(R.id.v_open_close)
    public View vOpenClose;

    @BindView(R.id.v_show_jigsaw)
    public View vShowJigsaw;

    @BindView(R.id.v_bg)
    public ConstraintLayout vBg;

    public BaseActivity activity;
    public FragmentManager fragmentManager;
    public JigsawManager.JigsawProcess jigsawProcess;
    public OnJigsawExpandListener onExpandListener;

    /**
     * expanded records whether the toggle is open, while state records which animation is loaded.
     * The two are updated together in onClick and the touch listener.
     */
    public boolean expanded = false;

    public String expandJsonPath;
    public String expandImagesPath;
    public String collapseJsonPath;
    public String collapseImagesPath;
    public String mergeJsonPath;
    public String mergeImagesPath;

    /**
     * The state values must match the cases in updateLottieAnimation's switch.
     */
    public final int stateIdle = 0;
    public final int stateShowing = 1;
    public final int stateOpen = 2;
    public int state = 0;

    /**
     * When false, onClick ignores both buttons. The background touch listener does not check it.
     */
    public boolean responseClick = true;
    /**
     * Starts as true, so init computes the dark asset paths unless setDark is called later.
     */
    public boolean dark = true;


    public JigsawCollectionView(@NonNull Context context) {
        this(context, null);
    }

    public JigsawCollectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public JigsawCollectionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }



    /**
     * The order matters. Binding must come first because updateJigsawVisibility uses lottie and
     * vShowJigsaw and setupTouchListener uses vBg. Paths must be set before
     * updateJigsawVisibility, which loads one of them.
     */
    public final void init(Context context) {
        this.context = context;
        // 填充布局文件
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_jigsaw_collecting, this);
        // 绑定视图
        ButterKnife.bind(contentView);
        updateAnimationPaths();
        updateJigsawVisibility();

        setupTouchListener();
    }

    public final void updateAnimationPaths() {
        // In dark mode each animation has its own folder. In light mode the expand and collapse
        // animations share one images folder.
        expandJsonPath = dark ? "lottie/jigsaw/zhankai/zhankai.json" : "lottie/jigsaw_light/zhankai.json";
        expandImagesPath = dark ? "lottie/jigsaw/zhankai/images" : "lottie/jigsaw_light/images";

        collapseJsonPath = dark ? "lottie/jigsaw/shouqi/shouqi.json" : "lottie/jigsaw_light/shouqi.json";
        collapseImagesPath = dark ? "lottie/jigsaw/shouqi/images" : "lottie/jigsaw_light/images";

        mergeJsonPath = dark ? "lottie/jigsaw/pintu/pintu.json" : "lottie/jigsaw_light/pintu/pintu.json";
        mergeImagesPath = dark ? "lottie/jigsaw/pintu/images" : "lottie/jigsaw_light/pintu/images";
    }

    public final void updateJigsawVisibility() {
        // This also swaps the loaded animation to match state, so callers only need to call
        // playAnimation afterwards.
        updateLottieAnimation();
        if (state != stateOpen) {
            vShowJigsaw.setVisibility(GONE);
        } else {
            vShowJigsaw.setVisibility(VISIBLE);
        }
    }


    /**
     * Returns to idle with the animation rewound to its start, reloads the merge animation and
     * hides the show-jigsaw button. It does not replay anything.
     */
    public void cancelAnimation() {
        state = stateIdle;
        if (lottie != null) {
            lottie.setProgress(0);
            postInvalidate();
            LogUtil.error("logtag----cancelAnimation");
        }
        updateJigsawVisibility();
    }

    // 重置动画并播放
    public void resetAndPlay() {
        // While the first-show setting is true, the state and animation are left exactly as they
        // are.
        if (UserSettings.getInstance().isJigsawFirstShow()) {
            return;
        }
        state = stateIdle;
        updateJigsawVisibility();
        lottie.playAnimation();
    }

    public final void updateLottieAnimation() {
        // A running animation is stopped before the composition is replaced.
        if (lottie.isAnimating()) {
            lottie.cancelAnimation();
        }

        // idle loads the merge animation, showing loads collapse and open loads expand. Any other
        // value falls back to merge.
        switch (state) {
            case stateIdle:
                lottie.setAnimation(mergeJsonPath);
                lottie.setImageAssetsFolder(mergeImagesPath);
                break;
            case stateShowing:
                lottie.setAnimation(collapseJsonPath);
                lottie.setImageAssetsFolder(collapseImagesPath);
                break;
            case stateOpen:
                lottie.setAnimation(expandJsonPath);
                lottie.setImageAssetsFolder(expandImagesPath);
                break;
            default:
                lottie.setAnimation(mergeJsonPath);
                lottie.setImageAssetsFolder(mergeImagesPath);
                break;
        }

    }


    @OnClick({R.id.v_show_jigsaw, R.id.v_open_close})
    public void onClick(View view) {
        if (!responseClick) {
            return;
        }

        int id = view.getId();
        if (id == R.id.v_show_jigsaw) {
            // The jigsaw is only loaded when a fragment manager was supplied. The event post,
            // state change and replay below run either way.
            if (fragmentManager != null) {
                // 处理拼图点击事件
                JigsawManager.getInstance().loadCurrentJigsaw(
                        activity,
                        fragmentManager,
                        jigsawProcess,
                        null,
                        true
                );

                EventLogger.trackWithParam( "button", "box", "puzzle_button_click");

            }
            RxBus.getDefault().post(new StudyBean());
            state = stateShowing;
            // The collapse animation starts 200 ms later. expanded is cleared at once, and this
            // branch does not notify onExpandListener.
            postDelayed(() -> refreshAndPlay(), 200);
            expanded = false;
        } else if (id == R.id.v_open_close) {
            // An open toggle plays the collapse animation. A closed one switches to open, reports
            // a tracking event, plays the expand animation and shows the show-jigsaw button.
            if (expanded) {
                state = stateShowing;
                updateJigsawVisibility();
                lottie.playAnimation();
                expanded = false;
            } else {
                state = stateOpen;
                updateJigsawVisibility();
                HashMap<String, Object> params = new HashMap<>();
                params.put("button", "entrance");
                TrackingHelper.uploadEventWithParams("puzzle_button_click", params);
                lottie.playAnimation();
                expanded = true;
            }
            if(onExpandListener != null) {
                onExpandListener.onExpandChanged(expanded);
            }
        }
    }


    public boolean isResponseClick() {
        return responseClick;
    }

    private void refreshAndPlay() {
        updateJigsawVisibility();
        lottie.playAnimation();
    }

    public void setOnJigsawExpandListener(OnJigsawExpandListener listener) {
        this.onExpandListener = listener;
    }

    public final void setupTouchListener() {
        // Consuming ACTION_DOWN while expanded is what makes Android deliver the matching UP or
        // CANCEL to this listener. When not expanded, false lets background touches pass through.
        vBg.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if(action == MotionEvent.ACTION_DOWN) {
                    if(expanded) {
                        return true;
                    }
                } else if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // A release or cancel collapses the view the same way the toggle does,
                    // including the listener callback.
                    if(expanded) {
                        state = stateShowing;
                        updateJigsawVisibility();
                        lottie.playAnimation();
                        expanded = false;
                        if(onExpandListener != null) {
                            onExpandListener.onExpandChanged(expanded);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
    public void setJigsawProcess(JigsawManager.JigsawProcess process) {
        this.jigsawProcess = process;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Recomputes the paths and reloads the animation for the current state without playing it.
     */
    public void setDark(boolean isDark) {
        dark = isDark;
        updateAnimationPaths();
        updateLottieAnimation();
    }

    public interface OnJigsawExpandListener {
        void onExpandChanged(boolean isExpanded);
    }

    public void setResponseClick(boolean responseClick) {
        this.responseClick = responseClick;
    }
}
