/*
 * Shows a two-option answer panel over a video. setActionContent stores the content and its option
 * list, and triggerAction fills the buttons and logs a show event. A tap on either button goes
 * through checkAnswer to onAnswerChosen, which locks both buttons and colours the tapped one. For
 * a preferred option it plays a sound and runs showResultAnimation, whose end notifies
 * interactionListener; for any other option the listener is notified after 500 ms.
 * setActionContent must run before triggerAction, since options stays null until then and
 * triggerAction then does nothing.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.widget.video.BaseVideoActionView;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.analytics.TrackingHelper;
import app.learn2.LearnSessionManager;
import app.model2.ActionContent;
import app.model2.WordChoiceResult;

/**
 * 视频互动中的二选一选项面板
 */
public class PartAlternativeView extends BaseVideoActionView {

    @BindView(R.id.answer1)
    public TextView mAnswer1;
    @BindView(R.id.answer2)
    public TextView mAnswer2;

    public Context context;
    public View rootView;
    /**
     * Raw sound resource played on a correct pick; it is public and non-final, so it can be
     * replaced before a tap.
     */
    public int rightSoundRes = R.raw.video_session_right;

    public ActionContent actionContent;
    /**
     * Taken from actionContent in setActionContent; index 0 feeds mAnswer1 and index 1 feeds
     * mAnswer2.
     */
    public List<WordChoiceResult> options;

    @BindView(R.id.result_ani_layout)
    public LinearLayout mResultAniLayout;
    @BindView(R.id.tv_result)
    public TextView mTvResult;
    @BindView(R.id.result_ani)
    public LottieAnimationView mResultAni;
    public PartAlternativeView(Context context) {
        this(context, null);
    }

    public PartAlternativeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartAlternativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    // 选择答案
    @OnClick({R.id.answer1, R.id.answer2})
    public void checkAnswer(View view) {
        // Maps the tapped view to an option index, so answer1 is option 0 and answer2 is option 1;
        // any other id is ignored.
        switch (view.getId()) {
            case R.id.answer1:
                onAnswerChosen(view, 0);
                break;
            case R.id.answer2:
                onAnswerChosen(view, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void triggerAction() {
        // Returns before any text is set or event logged, so a null or empty option list leaves
        // the panel as it was and skips super.triggerAction.
        if (options == null || options.size() == 0) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.putAll(buildAnalyticsParams());
        TrackingHelper.uploadEventWithParams("firstInteract_optionPanel_show", params);
        mAnswer1.setText(this.options.get(0).value);
        // With a single option the second button is hidden, so only option 0 can be picked; with
        // three or more options only the first two are shown.
        if (this.options.size() > 1) {
            mAnswer2.setVisibility(VISIBLE);
            mAnswer2.setText(this.options.get(1).value);
        } else {
            mAnswer2.setVisibility(GONE);
        }
        // The base behaviour runs last, after both buttons hold their text.
        super.triggerAction();
    }

    public final void onAnswerChosen(View view, int position) {
        // Both buttons are disabled first so a second tap cannot be scored; nothing in this class
        // enables them again.
        mAnswer1.setEnabled(false);
        mAnswer2.setEnabled(false);
        WordChoiceResult result = options.get(position);
        String resultStr;
        // prefer marks the correct option, and result.result is the text shown in the result
        // bubble.
        if (result.prefer) {
            view.setBackground(getResources().getDrawable(R.drawable.bg_corner_12dp_00ce81));
            // Clears the other button's text so only the picked answer stays readable, e.g.
            // picking option 1 blanks mAnswer1.
            if (position == 0) {
                mAnswer2.setText("");
            } else {
                mAnswer1.setText("");
            }
            TTSAudioPlayer.getPlainPlayer().playRawResource(rightSoundRes);
            showResultAnimation(view, result.result);
            resultStr = "right";
        } else {
            view.setBackground(getResources().getDrawable(R.drawable.bg_corner_12dp_ff7571));
            // A wrong pick plays no animation, so the listener is called after a fixed 500 ms,
            // with the same arguments the animation-end path uses, leaving the red background on
            // screen until then.
            if (interactionListener != null) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interactionListener.onPlayerEvent(true, -1L, actionType);
                    }
                }, 500);
            }
            resultStr = "wrong";
        }
        // The click event carries the shared fields plus optionResult, either "right" or "wrong".
        HashMap<String, Object> params = new HashMap<>();
        params.putAll(buildAnalyticsParams());
        params.put("optionResult", resultStr);
        TrackingHelper.uploadEventWithParams("firstInteract_option_click", params);
    }

    /**
     * Builds the shared tracking fields in stages: an empty map with no actionContent, only
     * videoID when the content has no subject, otherwise also tags and topicID taken from the
     * subject.
     */
    public final Map<String, Object> buildAnalyticsParams() {
        HashMap<String, Object> params = new HashMap<>();
        if (actionContent == null) {
            return params;
        }
        params.put("videoID", actionContent.getVideoId());
        if (actionContent.getVideoSubject() == null) {
            return params;
        }
        params.put("tags", LearnSessionManager.getInstance().joinTagIds(actionContent.getVideoSubject()));
        params.put("topicID", actionContent.getVideoSubject().getId());
        return params;
    }

    public final void initView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_part_alternative, this);
        ButterKnife.bind(this);
    }

    /**
     * Places the result bubble just above the tapped button, sets its text and plays the Lottie
     * animation.
     */
    public final void showResultAnimation(View view, String word) {
        int[] location = new int[2];
        // Window coordinates, so location[1] is the button's top edge.
        view.getLocationInWindow(location);
        int top = location[1];
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)
                mResultAniLayout.getLayoutParams();
        layoutParams.bottomToTop = view.getId();
        layoutParams.bottomMargin = ScreenUtils2.dp2px(10.0F);
        layoutParams.topToTop = rootView.getId();
        // topMargin is the button top minus the bubble's measured height minus 10 dp; e.g. top 800
        // px, height 120 px and 10 dp = 30 px give 650 px.
        layoutParams.topMargin = top - mResultAniLayout.getMeasuredHeight() - ScreenUtils2.dp2px(10.0F);
        mResultAniLayout.setLayoutParams(layoutParams);
        mResultAniLayout.setVisibility(VISIBLE);
        mTvResult.setText(word);
        mResultAni.playAnimation();
        // This listener's end callback is what moves the video on after a correct pick.
        mResultAni.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (interactionListener != null) {
                    interactionListener.onPlayerEvent(true, -1L, actionType);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
    @Override
    public void setActionContent(ActionContent actionContent){
        // With null, actionContent becomes null but options keeps its previous value.
        this.actionContent = actionContent;
        if(null != actionContent){
            this.options = actionContent.getOptions();
        }
    }

    // 播放进度变化时无需处理
    @Override
    public void updateProgress(long current, long duration) {
    }

}
