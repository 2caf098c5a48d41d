/*
 * Two-choice question panel for a video part. setVideoInfo stores the content and its options, and
 * showOptions writes up to two options into the answer buttons and logs a panel-show event. A
 * click on either button runs selectOption, which locks both buttons, colors the picked one, logs
 * the result and later tells the inherited playerCallback that the part ended. A preferred choice
 * plays a sound and a result animation and reports the end when the animation finishes; any other
 * choice reports it after 500 ms. Options must be set before showOptions and before any click.
 */
package com.zenritec.recite.ui.video.learn.widget;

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
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.video.learn.bean.PartAnswerInfo;
import com.zenritec.recite.ui.video.learn.bean.VideoActionContent;
import com.zenritec.recite.ui.video.learn.manager.VideoLearnManager;
import com.zenritec.recite.widget.video.BaseVideoActionView;
import com.torlalin.enviornment.utils.DensityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartAlternativeView extends BaseVideoActionView {
    /**
     * Raw audio played through the focus player when the preferred option is picked.
     */
    private int rightSoundResId = R.raw.video_session_right;
    private VideoActionContent videoInfo;

    @BindView(R.id.answer1)
    TextView mAnswer1;
    @BindView(R.id.answer2)
    TextView mAnswer2;

    @BindView(R.id.result_ani_layout)
    LinearLayout mResultAniLayout;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.result_ani)
    LottieAnimationView mResultAni;

    private List<PartAnswerInfo> options;
    private Context context;
    private View rootView;

    public PartAlternativeView(Context context) {
        this(context, null);
    }

    public PartAlternativeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartAlternativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // inflate with a root attaches the layout and returns that root, so rootView is this view
        // itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_part_alternative, this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.answer1, R.id.answer2})
    void checkAnswer(View view) {
        switch (view.getId()) {
            case R.id.answer1:
                // Indexes follow the options order: answer1 shows options[0] and answer2
                // options[1].
                selectOption(view,0);
                break;
            case R.id.answer2:
                selectOption(view,1);
                break;
            default:
                break;
        }
    }

    private void selectOption(View view, int index) {
        // Both buttons are disabled at once, so only the first choice counts for this panel.
        mAnswer1.setEnabled(false);
        mAnswer2.setEnabled(false);
        PartAnswerInfo bean = options.get(index);
        String optionResult="";
        if (bean.prefer) {
            view.setBackground(getResources().getDrawable(R.drawable.bg_corner_12dp_00ce81));
            // The other button's text is cleared, leaving only the chosen answer readable.
            if (index == 0) {
                mAnswer2.setText("");
            } else {
                mAnswer1.setText("");
            }
            TTSAudioPlayer.getFocusPlayer().playRawResource(rightSoundResId);
            showResult(view, bean.result);
            optionResult="right";
        } else {
            view.setBackground(getResources().getDrawable(R.drawable.bg_corner_12dp_ff7571));
            if (null != this.playerCallback) {
                // Runs only if a callback exists at click time; the callback field is read again
                // when the delay runs.
                this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PartAlternativeView.this.playerCallback.onPartFinish(true, -1L, partId);
                    }
                }, 500);
            }
            optionResult="wrong";
        }

        HashMap<String, Object> optionClickParams = new HashMap<>();
        // The event carries the video fields from buildEventParams plus optionResult "right" or
        // "wrong".
        optionClickParams.putAll(buildEventParams());
        optionClickParams.put("optionResult",optionResult);
        TrackingHelper.uploadEventWithParams("firstInteract_option_click",optionClickParams);
    }

    private Map<String,Object> buildEventParams(){

        HashMap<String, Object> map = new HashMap<>();
        // Fields are added in steps: no videoInfo gives an empty map, no subject gives only
        // videoID, and otherwise the map holds videoID, tags and topicID.
        if (this.videoInfo == null){
            return map;
        }
        map.put("videoID",this.videoInfo.getVideoId());
        if (this.videoInfo.getVideoSubject() == null){
            return map;
        }
        map.put("tags",VideoLearnManager.getInstance().getTags(this.videoInfo.getVideoSubject()));
        map.put("topicID",this.videoInfo.getVideoSubject().getId());
        return map;

    }

    private void showResult(View targetView, String result) {
        int[] location = new int[2];
        // Only the vertical window position is used below.
        targetView.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mResultAniLayout.getLayoutParams();
        lp.bottomToTop = targetView.getId();
        lp.bottomMargin = DensityUtils.dp2px(10);
        lp.topToTop = rootView.getId();
        // Places the result layout above the chosen button. For example, button top 800px, layout
        // height 120px and 10dp = 30px give a topMargin of 650px. The height is the one from the
        // last measure pass.
        lp.topMargin = top - mResultAniLayout.getMeasuredHeight()-DensityUtils.dp2px(10);
        mResultAniLayout.setLayoutParams(lp);
        mResultAniLayout.setVisibility(VISIBLE);
        mTvResult.setText(result);
        mResultAni.playAnimation();
        // onAnimationEnd is where a right answer finishes the part; the start, cancel and repeat
        // callbacks do nothing.
        mResultAni.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (null != playerCallback) {
                    playerCallback.onPartFinish(true, -1L, partId);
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
    public void onProgress(long time, long total) {

    }


    @Override
    public void setVideoInfo(VideoActionContent videoInfo) {
        this.videoInfo = videoInfo;
        if (this.videoInfo != null) {
            // A null content clears videoInfo but keeps the earlier options.
            options = videoInfo.getOptions();
        }
    }

    @Override
    public void showOptions() {
        // With no options, nothing is shown, no event is logged and super.showOptions is not
        // called.
        if (options == null || options.size() == 0) return;

        HashMap<String, Object> optionCommandParams = new HashMap<>();
        optionCommandParams.putAll(buildEventParams());
        TrackingHelper.uploadEventWithParams("firstInteract_optionPanel_show",optionCommandParams);

        // Only the first two options are displayed; a single option hides answer2, so index 1
        // cannot be clicked.
        PartAnswerInfo bean = options.get(0);
        mAnswer1.setText(bean.value);
        if (options.size() > 1) {
            mAnswer2.setVisibility(VISIBLE);
            mAnswer2.setText(options.get(1).value);
        } else {
            mAnswer2.setVisibility(GONE);
        }
        // The base class handling runs only after both buttons hold their text.
        super.showOptions();
    }
}
