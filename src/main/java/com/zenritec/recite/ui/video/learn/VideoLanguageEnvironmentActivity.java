/*
 * Plays either a word's pronunciation video (type 1) or an example-sentence video (type 2), chosen
 * by the type in a WordLearnData intent extra. initView reads the extra, sets up drag-to-dismiss
 * and the player, then fills either the word panel or the example tip view. In word mode, playback
 * progress drives the syllable caption animation; in example mode, it drives the tip view's sound.
 * Tapping a word in the English example opens a lookup that pauses the video. The shared
 * playbackSuspended flag keeps progress callbacks and onResume from restarting audio or video
 * while the lookup is shown. Dragging fades the window background, and releasing runs an exit
 * animation that ends in finish.
 */
package com.zenritec.recite.ui.video.learn;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.ApiEnvironment;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.common.ActivityModel;
import app.review.model.SentenceExample;
import com.zenritec.recite.db.learn.word.BaseWord;
import app.question.PlanWord;
import com.torlalin.enviornment.utils.GsonUtils;
import app.recite.model.WordResource;
import com.zenritec.recite.net.bean.zs.ZsLogPageEnum;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.bean.ReadWord;
import com.zenritec.recite.ui.learnnew.bean.SyllableTimePoint;
import com.zenritec.recite.ui.learnnew.scene.ExampleTipView;
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsTextView;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import app.model2.WordLearnData;
import app.model2.WordVideoModel;
import app.learn2.WordSearchHelper;
import com.zenritec.recite.utils.ImageLoadHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.widget.draglayout.ActivityDragLayout;
import com.zenritec.recite.widget.draglayout.DragLayout;
import com.zenritec.recite.widget.video.PWPlayerView;
import com.zenritec.recite.widget.video.PlayerControllerView;
import app.player.PlayerProgressListener;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import com.torlalin.enviornment.utils.ScreenUtils;
import throttle.ClickThrottle;

public class VideoLanguageEnvironmentActivity extends BaseActivity {
    @BindView(R.id.word_caption)
    WordCaptionsTextView mNorsaRia;
    @BindView(R.id.example_tip)
    ExampleTipView exampleTipView;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.player_view)
    PWPlayerView playerView;
    @BindView(R.id.video_cover)
    View mVideoCover;
    @BindView(R.id.drag_layout)
    ActivityDragLayout dragLayout;
    @BindView(R.id.meaning_container)
    ConstraintLayout meaningContainer;
    @BindView(R.id.tv_word_meaning)
    TextView tvWordMeaning;
    @BindView(R.id.tv_phonetic)
    TextView tvPhonetic;

    /**
     * Window background whose alpha follows the drag, from 0 to 255 black.
     */
    private ColorDrawable backgroundDrawable;

    private ObjectAnimator translateAnimator;
    private ValueAnimator alphaAnimator;
    private AnimatorSet exitAnimatorSet;
    private WordLearnData resourceInfo;
    private PlanWord baseWord;
    /**
     * 2 selects example mode and 1 selects word mode; any other value shows neither panel and
     * plays nothing.
     */
    private int type;
    private WordResource videoResource;
    private ArrayList<ReadWord> readFollowList;
    private WordSearchHelper playbackController;

    public static final int DRAG_DISTANCE = 400;
    /**
     * dragOffset is the last reported drag distance, dragFactor is alpha per pixel of layout
     * height, and dragAlpha is the resulting background alpha; animateExit reads all of these.
     */
    private int dragOffset;
    private float dragFactor;
    private int dragAlpha;

    private ImageLoadHelper blurHelper = new ImageLoadHelper();

    /**
     * Last state reported by the player; 4 is handled as playback ended, and -1 is set when a
     * replay starts so further taps do nothing until the video ends again.
     */
    private int playerState;

    /**
     * True while a word lookup is showing; it stops onResume and the progress callback from
     * resuming video or sound.
     */
    private boolean playbackSuspended;

    private boolean exiting;

    /**
     * 初始化拖动管理
     */
    private void initDragLayout() {
        backgroundDrawable = new ColorDrawable();
        // Starts fully transparent, so the screen behind shows through until the layout is
        // dragged.
        backgroundDrawable.setColor(Color.argb(0x0, 0x0, 0x0, 0x0));
        getWindow().setBackgroundDrawable(backgroundDrawable);

        dragLayout.setOnDragStateChangeListener(new DragLayout.OnDragStateChangeListener() {
            @Override
            public void onDragProgress(int arg0, float arg1) {
                dragOffset = arg0;
                // Alpha falls linearly with drag distance; for example, with height 1020 the
                // factor is 0.25, so an offset of 400 gives (1020-400)*0.25 = 155.
                dragFactor = 255f / dragLayout.getMeasuredHeight();
                dragAlpha = (int) ((dragLayout.getMeasuredHeight() - dragOffset) * dragFactor);
                backgroundDrawable.setColor(Color.argb(dragAlpha, 0x0, 0x0, 0x0));
            }

            @Override
            public void onDragStart() {
            }

            @Override
            public void onDragRelease(int arg0) {
                // animateExit creates exitAnimatorSet, so it must run before start is called on
                // it.
                animateExit();
                exitAnimatorSet.start();
            }
        });
        dragLayout.setEnableDrag(true);
    }

    private WMTextListener textListener;

    /**
     * 初始化点读
     */
    private void initTextListener() {
        playbackController = new WordSearchHelper(this, new WordSearchHelper.Callback() {
            @Override
            public void onBeforeShow() {
                // pause
                playerView.pause();
                playbackSuspended = true;
                if (2 == type) {
                    exampleTipView.resetSound();
                }
            }

            @Override
            public void onDetailClicked() {
                // resume
                playbackSuspended = false;
                // Video and sound are not resumed if playback had already reached the ended state
                // while the lookup was open.
                if (4 != playerView.getPlayState()) {
                    playerView.resume();
                    if (2 == type) {
                        exampleTipView.playSound();
                    }
                }
            }
        });

        textListener = new WMTextListener(new WMTextListener.SpanClickListener() {
            @Override
            public void onSpanClick(View widget, CharSequence text, int start, int end, int offset, Rect rect) {
                if (playbackController != null) {
                    // The tapped offset and span rectangle let the helper find the word and place
                    // its popup; the page code tags the lookup for logging.
                    playbackController.lookup((TextView) widget, text, offset, rect, ZsLogPageEnum.PAGE_LEARN.code);
                }
            }
        });

        // Only the English example text gets tap-to-lookup; the word panel's texts do not.
        exampleTipView.getTvTipEnExample().setOnTouchListener(textListener);
    }

    private void initPlayer() {
        PlayerControllerView playerConfig = new PlayerControllerView.Builder(this)
                .setCoverHideDuration(400)
                .setNeedDim(false)
                .setShowLoadingAtOnce(false)
                .setPlayStyle(2)
                .build();
        playerView.setPlayController(playerConfig);
        // Looping is off so the player reaches state 4, which shows the cover and enables the
        // tap-to-replay in togglePlayback.
        playerView.setLoop(false);

        playerView.addPlayerStateListener(new PlayerProgressListener() {
            // Remembers the last position, so repeated callbacks for the same position do not
            // retrigger animations or sound.
            private long lastProgress = -1;

            @Override
            public void onState(int i) {
                playerState = i;
                if (4 == i) {
                    // Fills the bar completely at the end, since the last progress tick may fall
                    // short of the duration.
                    progressBar.setProgress((int) playerView.getDuration());

                    AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                    animation.setDuration(200);
                    mVideoCover.startAnimation(animation);
                    // The cover fades in over 200 ms as an end-of-playback overlay; togglePlayback
                    // hides it again on replay.
                    ViewUtils.setVisible(mVideoCover);

                    if (2 == type) {
                        exampleTipView.resetSound();
                    } else if (1 == type) {
                    }
                }
            }

            @Override
            public void onProgress(long position, long duration) {
                if (lastProgress == position) {
                    return;
                }
                lastProgress = position;
                progressBar.setProgress((int) position);
                progressBar.setMax((int) duration);
                if (1 == type) {
                    SyllableTimePoint syllableTimePoint;
                    // Falls back to the default syllable timing when there is no entry test url or
                    // no specific timing. Past endTs the caption animates backward; between
                    // syllableMiddleTs and endTs it animates forward; before the middle it does
                    // nothing.
                    if (TextUtils.isEmpty(videoResource.getEntryTestUrl()) || videoResource.getSyllableTimePoint() == null) {
                        syllableTimePoint = videoResource.getDefaultSyllableTimePoint();
                    } else {
                        syllableTimePoint = videoResource.getSyllableTimePoint();
                    }
                    if (position > syllableTimePoint.endTs) {
                        mNorsaRia.startBackwardAnimation();
                    } else if (position > syllableTimePoint.syllableMiddleTs) {
                        mNorsaRia.startForwardAnimation();
                    }
                } else {
                    // Example mode calls playSound on every new progress position unless a lookup
                    // is showing.
                    if (!playbackSuspended) {
                        exampleTipView.playSound();
                    }
                }
            }
        });

        playerView.setOnClickListener((v) -> {
            togglePlayback();
        });
    }

    private void animateExit() {
        // Scales the remaining distance to 400 ms over the full height; for example, height 1000
        // and offset 250 give a rate of 0.4 and a duration of 300 ms.
        float rate = 400.0F / dragLayout.getMeasuredHeight();
        int duration = (int) ((dragLayout.getMeasuredHeight() - dragOffset) * rate);

        // Subtracting the navigation bar height from the offset makes the end translation equal to
        // height minus offset plus the bar height.
        dragOffset -= ScreenUtils.getNavigationBarHeight(this);
        translateAnimator = ObjectAnimator.ofFloat(dragLayout, "translationY", dragLayout.getTranslationY(),
                dragLayout.getMeasuredHeight() - dragOffset);
        translateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // Fades the background from its current drag alpha down to fully transparent, alongside
        // the slide.
        alphaAnimator = ObjectAnimator.ofInt(dragAlpha, 0x0);
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                int alpha = ((Integer) arg0.getAnimatedValue()).intValue();
                backgroundDrawable.setColor(Color.argb(alpha, 0x0, 0x0, 0x0));
            }
        });

        exitAnimatorSet = new AnimatorSet();
        exitAnimatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                exiting = false;
                finish();
                // Replaces the slide-out transition set in finish, so the drag exit ends without a
                // second animation.
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationResume(Animator animation) {
                super.onAnimationResume(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                exiting = true;
            }

        });

        // A drag offset larger than the layout height would give a negative duration, which is
        // clamped to zero.
        if (duration < 0) {
            duration = 0;
        }
        // Both animators run together with the same duration.
        exitAnimatorSet.setDuration(duration).play(translateAnimator).with(alphaAnimator);
    }


    private void togglePlayback() {
        // Nothing to replay when the intent carried no resource.
        if (null == videoResource) {
            return;
        }

        switch (type) {
            case 2:
                // Example mode only replays after playback has ended; taps during playback are
                // ignored.
                if (4 == playerState) {
                    mNorsaRia.setShouldAnimate(false);
                    playerState = -1;
                    playerView.onRePlay();
                    ViewUtils.setGone(mVideoCover);
                }
                break;
            default:
                // In word mode, when the current clip is the scene-tip url, a tap only restarts
                // the caption animation and does not replay the video.
                if (playerView.getCurrentModel() != null && TextUtils.equals(playerView.getCurrentModel().url, videoResource.getSceneTipUrl())) {
                    mNorsaRia.setShouldAnimate(true);
                    mNorsaRia.resetState();
                } else {
                    if (4 == playerState) {
                        // 重头播放视频
                        mNorsaRia.setShouldAnimate(true);
                        mNorsaRia.resetState();
                        playerState = -1;
                        playerView.onRePlay();
                        ViewUtils.setGone(mVideoCover);
                    }
                }
                break;
        }
    }

    /**
     * 播放视频
     */
    private void playVideo(String url) {
        // Dev builds show a toast telling whether the url is remote, the default clip, a local
        // cache or unknown, followed by the word.
        if (ApiEnvironment.isDev()) {
            ToastHelper.showSafely(new StringBuilder()
                    .append(URLUtil.isNetworkUrl(url) ? "网络："
                            : url.contains(".learn-video-default") ? "默认：" : url.contains(".learn-video-cache") ? "本地缓存：" : "异常：")
                    .append(baseWord.getWord()).toString());
        }
        if (2 == type) {
            blurHelper.loadBlurredImage(this, exampleTipView.getBgView(), videoResource.getExampleVideoCover(), 0);
        }

        WordVideoModel videosource = new WordVideoModel();
        videosource.url = url;
        // The cover shown before and after playback matches the mode: the example cover for type
        // 2, the word cover otherwise.
        videosource.cover_horizontal = 2 == type ? videoResource.getExampleVideoCover() : videoResource.getWordVideoCover();
        playerView.updateCover(videosource);
        playerView.playWithModel(videosource);
    }

    /**
     * 显示例句
     */
    private void showExampleMode() { //例句模式
        exampleTipView.setVisibility(View.VISIBLE);
        meaningContainer.setVisibility(View.GONE);

        SentenceExample example = new SentenceExample();
        example.example_en = videoResource.getExampleEnLabeled();
        example.example_cn = videoResource.getExampleCn();
        // The example type is fixed at 5 for every example shown here.
        example.example_type = 5;

        exampleTipView.bindExample(baseWord, example);
        exampleTipView.showCnExample();

        // Example mode plays the scene-tip url, while word mode plays the entry test url.
        playVideo(videoResource.getSceneTipUrl());
    }

    /**
     * 显示单词信息
     */
    private void showWordMode() { //单词模式
        exampleTipView.setVisibility(View.GONE);
        meaningContainer.setVisibility(View.VISIBLE);

        mNorsaRia.setWordAndSyllables(baseWord.getWord(), videoResource.getSyllable());
        tvPhonetic.setText(WordUtils.getBracketedPhoneticAlt(baseWord));
        tvWordMeaning.setText(WordUtils.getMeaningOptionText(baseWord));

        playVideo(videoResource.getEntryTestUrl());
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.layout_video_language_environment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Stops the shared TTS player so its audio does not overlap the video.
        TTSAudioPlayer.getFocusPlayer().stop();

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) titleBar.getLayoutParams();
        // Pushes the title bar below the status bar, since this screen draws behind it.
        lp.topMargin = ScreenUtils2.getStatusBarHeight(null);

        resourceInfo = (WordLearnData) getIntent().getSerializableExtra("word_resource_info");
        if (null == resourceInfo) {
            // Without the extra, drag and player setup are skipped, so the screen shows no content
            // and taps do nothing.
            return;
        }

        initDragLayout();
        initPlayer();

        type = resourceInfo.getType();
        baseWord = resourceInfo.getBaseWord();
        videoResource = resourceInfo.getWordExampleVideoResource();
        readFollowList = resourceInfo.getReadFollowList();

        // Type must be read before initTextListener, whose callbacks branch on it.
        if (2 == type) {
            showExampleMode();
        } else if (1 == type) {
            showWordMode();
        }

        exampleTipView.setClickable(true);
        initTextListener();
        // Reports whether the Chinese example is visible, as 1 or 0, together with the show event.
        int chinese = exampleTipView.isCnExampleVisible() ? 1 : 0;
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "picture");
        map.put("chinese", chinese);
        TrackingHelper.uploadEventWithParams("sentence_video_show", map);
    }

    @Override
    public void initData() {

    }

    //--------------------------------------------------------
    //------------------ activity life cycle -----------------
    //--------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The enter transition is set before super.onCreate, so it applies to this activity's
        // opening.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish slides out downward, unless a caller overrides the transition afterwards,
        // as the drag exit does.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != playerView) {
            playerView.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != playerView) {
            playerView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != playerView) {
            // Stays paused while a lookup is open, and does not restart a video that has already
            // ended.
            if (!playbackSuspended) {
                if (4 != playerView.getPlayState()) {
                    playerView.resume();
                }
            }
        }
    }

    @OnClick({R.id.btn_close, R.id.ll_read_container})
    void btnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                HashMap<String, Object> params = new HashMap<>();
                params.put("position", "back");
                TrackingHelper.uploadEventWithParams("sentence_video_click", params);

                finish();
                break;
            case R.id.ll_read_container:
                // Ignores taps that come too soon after an earlier one, so the evaluation screen
                // is not opened twice.
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                jumpToDictionary();
                break;
            default:
                break;
        }
    }

    void jumpToDictionary() {
        // The follow list, a Gson-converted BaseWord copy of the word and the resource are passed
        // on; the flag is 1 for example mode and 0 otherwise. This screen then closes.
        ActivityModel.openEvaluateWithFollowList(this, 1, readFollowList, GsonUtils.convert(BaseWord.class, baseWord), videoResource,
                2 == type ? 1 : 0, "dictionaries");
        finish();
    }
}
