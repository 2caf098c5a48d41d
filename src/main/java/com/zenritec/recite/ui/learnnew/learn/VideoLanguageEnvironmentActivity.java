/*
 * Shows a word's example video on a screen that can be dragged down to close. initView reads a
 * WordLearnData from the intent, then sets up the layout, the drag layout and the player, and
 * picks example mode (type 2) or word mode (type 1); each mode calls playVideo with a different
 * URL. Player callbacks drive the progress bar, the caption animation or the example sound, and
 * the cover shown when playback ends; tapping the video replays it after it has ended. Dragging
 * sets the alpha of the window background, and releasing builds and starts an exit animation that
 * finishes the activity. The paused and playState flags are shared by the lifecycle methods, the
 * word popup and the player listener.
 */
package com.zenritec.recite.ui.learnnew.learn;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.course.extensions.StringKt;
import com.zenritec.recite.ui.learn.bean.ReadWord;
import com.zenritec.recite.ui.learnnew.learn.widget.MeaningCardEvaluateType;
import com.zenritec.recite.ui.learnnew.scene.ExampleTipView;
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsTextView;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ImageLoadHelper;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.widget.draglayout.ActivityDragLayout;
import com.zenritec.recite.widget.draglayout.DragLayout;
import com.zenritec.recite.widget.video.PWPlayerView;
import com.zenritec.recite.widget.video.PlayerControllerView;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ViewUtils;

import app.recite.model.WordResource;

import com.zenritec.recite.ui.learnnew.bean.SyllableTimePoint;

import app.review.model.SentenceExample;

import app.recite.event.PageType;

import java.util.ArrayList;
import java.util.HashMap;

import app.model2.WordLearnData;
import app.model2.WordVideoModel;

import app.player.PlayerProgressListener;

import app.question.PlanWord;

import app.learn2.WordSearchHelper;

import app.navigation.ActivityLauncher;

import app.analytics.TrackingHelper;

import app.env.AppEnvironment;

import text.TextBuilder2;
import com.torlalin.enviornment.utils.ScreenUtils2;
import throttle.ClickThrottle;

/**
 * 视频播放页面
 */
public class VideoLanguageEnvironmentActivity extends BaseActivity {
    /**
     * 用于换算收起动画的时长
     */
    public static final int DRAG_HEIGHT_TARGET = 400;
    /**
     * Hosts the page content; its drag callbacks set dragHeight and backgroundAlpha.
     */
    @BindView(R.id.drag_layout)
    public ActivityDragLayout dragLayout;
    @BindView(R.id.v_guide_line)
    public View vGuideView;
    @BindView(R.id.video_bg)
    public SimpleDraweeView videoBgView;
    @BindView(R.id.player_view)
    public PWPlayerView playerView;
    @BindView(R.id.example_tip)
    public ExampleTipView exampleTipView;
    @BindView(R.id.meaning_container)
    public ConstraintLayout meaningContainer;
    /**
     * Caption view whose forward and backward animations follow playback progress in word mode.
     */
    @BindView(R.id.word_caption)
    public WordCaptionsTextView mNorsaRia;
    @BindView(R.id.tv_phonetic)
    public TextView tvPhonetic;
    @BindView(R.id.tv_word_meaning)
    public TextView tvWordMeaning;
    @BindView(R.id.progress)
    public ProgressBar progressBar;
    /**
     * Fades in when playback reaches state 4 and is hidden again on replay.
     */
    @BindView(R.id.video_cover)
    public View mVideoCover;
    @BindView(R.id.title_bar)
    public RelativeLayout titleBar;

    /**
     * Read from WordLearnData.getType(); 2 selects example mode and 1 selects word mode, and any
     * other value shows neither mode and plays nothing.
     */
    public int wordType;
    public PlanWord baseWord;
    public WordResource wordExampleVideoResource;
    public ArrayList<ReadWord> readFollowList;
    /**
     * True while the word popup is showing, so onResume and the progress listener do not restart
     * playback or sound.
     */
    public boolean paused;

    public WordLearnData wordResourceInfo;
    public ImageLoadHelper videoCoverHelper = new ImageLoadHelper();
    /**
     * Starts at -1 so the first progress callback, even one at 0, is handled; later callbacks with
     * the same position are ignored.
     */
    public long lastProgress = -1;

    // 此时的播放状态，用于控制播放结束之后是否可以点击进行播放
    public int playState;

    /**
     * 拉出来的高度
     */
    public int dragHeight;

    /**
     * 设置背景透明度
     */
    public ColorDrawable backgroundDrawable;

    /**
     * Alpha (0 to 255) of the black window background; it is recomputed on each drag step and used
     * as the start value of the exit fade.
     */
    public int backgroundAlpha;
    /**
     * 255 divided by the layout height, so a distance equal to the full height maps to full alpha.
     */
    public float dragRatio;
    public ObjectAnimator translationAnimator;
    public ValueAnimator alphaAnimator;

    public AnimatorSet exitAnimatorSet;
    /**
     * Set when the exit animation starts and cleared when it ends.
     */
    public boolean exiting;

    // 当前的页面是否是从简单卡片跳转而来的
    public boolean fromSimpleCard = false;

    public WordSearchHelper wordPopupHelper;
    public WMTextListener textListener;

    /**
     * The window background becomes a black ColorDrawable that starts fully transparent, so only
     * the drag callbacks make it visible.
     */
    public final void initDragLayout() {
        backgroundDrawable = new ColorDrawable();
        backgroundDrawable.setColor(Color.argb(0, 0, 0, 0));
        getWindow().setBackgroundDrawable(backgroundDrawable);

        dragLayout.setOnDragStateChangeListener(new DragLayout.OnDragStateChangeListener() {
            @Override
            public void onDragStart() {
            }

            @Override
            public void onDragProgress(int dragTop, float diff) {
                // Kept so startExitAnimation can work out the distance still left to travel.
                dragHeight = dragTop ;
                dragRatio = 255f / dragLayout.getMeasuredHeight();
                // Alpha falls as the layout is dragged down: with a height of 2000 and dragTop
                // 1000 the ratio is 0.1275, giving (2000 - 1000) * 0.1275 = 127; dragTop 0 gives
                // 255 and dragTop 2000 gives 0.
                backgroundAlpha = (int) ((dragLayout.getMeasuredHeight() - dragHeight) * dragRatio);
                backgroundDrawable.setColor(Color.argb(backgroundAlpha, 0, 0, 0));
            }

            @Override
            public void onDragRelease(int dragTop) {
                // startExitAnimation only builds the set, so it has to run before start(); on the
                // first release exitAnimatorSet would otherwise be null.
                startExitAnimation();
                exitAnimatorSet.start();
            }
        });
        dragLayout.setEnableDrag(true);
    }

    /**
     * Runs only on pad devices: shows the background image when the resource has a URL and widens
     * the guide view to the content width. It runs again on configuration changes.
     */
    public final void adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            if (wordExampleVideoResource != null) {
                if (!TextUtils.isEmpty(wordExampleVideoResource.getWordVideoBackgroundUrl())) {
                    // 开启背景色图片的显示
                    videoBgView.setImageURI(wordExampleVideoResource.getWordVideoBackgroundUrl());
                }
            }
            ViewGroup.LayoutParams layoutParams = vGuideView.getLayoutParams();
            layoutParams.width = ScreenUtil.getContentWidth();
            vGuideView.setLayoutParams(layoutParams);
        }
    }
    @OnClick({R.id.ll_read_container,R.id.btn_close})
    public void btnClick(View view){
        // The read container opens the meaning card unless ClickThrottle reports a recent click;
        // the close button logs a back event and then finishes.
        switch (view.getId()) {
            case R.id.ll_read_container:
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                openMeaningCard();
                break;
            case R.id.btn_close:
                {
                    HashMap<String,Object> params=new HashMap<>();
                    params.put("position","back");
                    TrackingHelper.uploadEventWithParams("sentence_video_click",params);
                }
                finish();
                break;
        }
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.layout_video_language_environment;
    }

    public final void initListeners() {
        // The popup callback pauses the player before a lookup popup shows and resumes it when
        // detail is clicked; the example sound is reset or replayed along with it in example mode.
        wordPopupHelper = new WordSearchHelper(this, new WordSearchHelper.Callback() {
            @Override
            public void onBeforeShow() {
                playerView.onPause();
                paused = true;
                if (wordType == 2) {
                    exampleTipView.resetSound();
                }

            }

            @Override
            public void onDetailClicked() {
                paused = false;
                // No resume happens once playback has reached state 4, the state the listener
                // treats as ended.
                if (4 != playerView.getPlayState()) {
                    playerView.onResume();
                    if (wordType == 2) {
                        exampleTipView.playSound();
                    }
                }
            }
        });
        // Taps on spans in the English example text are passed to the popup helper as lookups for
        // the learn page.
        textListener = new WMTextListener(new WMTextListener.SpanClickListener() {
            @Override
            public void onSpanClick(View widget, final CharSequence text, final int off, final int length, final int type, final Rect rect) {
                if (wordPopupHelper != null) {
                    wordPopupHelper.lookup((TextView) widget, text, type, rect, PageType.PAGE_LEARN.code);
                }
            }
        });
        // The listener is attached as a touch listener, so span hit-testing happens on touch
        // events in the example text.
        exampleTipView.getTvTipEnExample().setOnTouchListener(textListener);
    }

    /**
     * Builds a controller with a 400 ms cover hide, no dimming and play style 2, then registers
     * the progress and state listener.
     */
    public final void initPlayer() {
        PlayerControllerView.Builder builder = new PlayerControllerView.Builder(this);
        builder.setCoverHideDuration(400);
        builder.setNeedDim(false);
        PlayerControllerView controller = builder
                .setShowLoadingAtOnce(false)
                .setPlayStyle(2)
                .build();
        playerView.setPlayController(controller);
        // 不进行循环播放
        playerView.setLoop(false);
        playerView.setShowNetToast(false);
        playerView.setEnableHw(false);
        playerView.addPlayerStateListener(new PlayerProgressListener() {

            @Override
            public void onProgress(long current, long duration) {
                if (lastProgress != current) {
                    lastProgress = current;
                    progressBar.setProgress((int) current);
                    progressBar.setMax((int) duration);
                    // 根据进度来调整字体的动效播放和再逆向播放
                    if (wordType == 1) {
                        SyllableTimePoint syllableTimePoint;
                        // The entry test timing is used only when both its URL and its syllable
                        // time point are present; otherwise the default time point is used.
                        if (TextUtils.isEmpty(wordExampleVideoResource.getEntryTestUrl()) || wordExampleVideoResource.getSyllableTimePoint() == null) {
                            syllableTimePoint = wordExampleVideoResource.getDefaultSyllableTimePoint();
                        } else {
                            syllableTimePoint = wordExampleVideoResource.getSyllableTimePoint();
                        }
                        // With syllableMiddleTs 800 and endTs 1500, position 1000 runs the forward
                        // animation, 1600 runs the backward one, and 500 does neither.
                        if (current > syllableTimePoint.endTs) {
                            mNorsaRia.startBackwardAnimation();
                        } else if (current > syllableTimePoint.syllableMiddleTs) {
                            mNorsaRia.startForwardAnimation();
                        }

                    } else {
                        // In example mode every new progress position calls playSound unless the
                        // popup has paused playback; the sound is reset on state 4.
                        if (!paused) {
                            exampleTipView.playSound();
                        }
                    }
                } else {
                    return;
                }
            }

            @Override
            public void onState(int state) {
                playState = state;
                // On state 4 the bar is filled to the full duration, the cover fades in over 200
                // ms, and the sound count is reset in example mode.
                if (state == 4) {//播放结束了没有循环
                    progressBar.setProgress((int) playerView.getDuration());

                    Animation animation = new AlphaAnimation(0, 1);
                    animation.setDuration(200);
                    mVideoCover.startAnimation(animation);
                    ViewUtils.setVisible(mVideoCover);
                    if (wordType == 2) {
                        // 重置音浪的播放次数
                        exampleTipView.resetSound();
                    }
                }
            }
        });
        // A tap on the video only goes to togglePlayback, which acts only after playback has ended
        // or while the scene tip URL is playing.
        playerView.setOnClickListener(v -> {
            onVideoClick(v);
        });
    }

    private void onVideoClick(View v) {
        togglePlayback();
    }

    /**
     * Each finish, whether from the close button, the meaning card or the drag exit, sets the
     * bottom-out transition; the drag exit then replaces it with none.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    /**
     * 开始收起动画
     */
    public final void startExitAnimation() {
        // 按剩余的高度换算收起动画的时长
        float k = DRAG_HEIGHT_TARGET * 1.0f / dragLayout.getMeasuredHeight();
        // The duration scales with the distance left: with DRAG_HEIGHT_TARGET 400, a 2000 px
        // layout released at 500 gives k = 0.2 and (2000 - 500) * 0.2 = 300 ms.
        int duration = (int) ((dragLayout.getMeasuredHeight() - dragHeight) * k);

        // The status bar height is subtracted after the duration is computed, so only the end
        // translation, height - dragHeight, grows by that amount.
        dragHeight -= ScreenUtils2.getStatusBarHeight(this);
        // 使translationY动画到view的底部
        translationAnimator = ObjectAnimator.ofFloat(dragLayout, "translationY", dragLayout.getTranslationY(), dragLayout.getMeasuredHeight() - dragHeight);
        translationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // 动画结束时候透明度恢复为0
        alphaAnimator = ValueAnimator.ofInt(backgroundAlpha, 0);
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Fades the window background from the alpha reached during the drag down to fully
                // transparent.
                backgroundDrawable.setColor(Color.argb((Integer) animation.getAnimatedValue(), 0, 0, 0));
            }
        });

        // When the set ends, the activity finishes; exiting marks the time the set is running.
        exitAnimatorSet = new AnimatorSet();
        exitAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                exiting = false;
                // 需要关闭了
                finish();
                // Replaces the bottom-out transition set in finish(), because the view has already
                // slid away.
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                exiting = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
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
        });

        // The duration is negative when dragHeight exceeds the measured height;
        // AnimatorSet.setDuration rejects negative values, so it is clamped to 0.
        if(duration < 0){
          duration = 0;
        }

        // Both animators run together with one duration; the set is only built here and the caller
        // starts it.
        exitAnimatorSet.setDuration(duration).play(translationAnimator).with(alphaAnimator);

    }

    @Override
    public void initData() {

    }

    /**
     * Stops any TTS playback and moves the title bar below the status bar. If the intent has no
     * word_resource_info, it returns before the drag layout, player or mode is set up.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ScreenUtils2.getStatusBarHeight(null);
        fromSimpleCard = getIntent().getBooleanExtra("from_simple_card", false);
        wordResourceInfo = (WordLearnData) getIntent().getSerializableExtra("word_resource_info");
        if (wordResourceInfo == null) {
            return;
        }
        wordType = wordResourceInfo.getType();
        baseWord = wordResourceInfo.getBaseWord();
        wordExampleVideoResource = wordResourceInfo.getWordExampleVideoResource();
        readFollowList = wordResourceInfo.getReadFollowList();
        // The order matters: the fields above must be set before adjustLayout and the mode methods
        // read wordExampleVideoResource and baseWord.
        adjustLayout();
        initDragLayout();
        initPlayer();
        if (wordType == 2) {
            showExampleMode();
        } else if (wordType == 1) {
            showWordMode();
        }
        exampleTipView.setClickable(true);
        initListeners();
        HashMap<String,Object> params=new HashMap<>();
        params.put("type","picture");
        // Logs whether the Chinese example is visible; showExampleMode turns it on.
        params.put("chinese",exampleTipView.isCnExampleVisible()?1:0);
        TrackingHelper.uploadEventWithParams("sentence_video_show",params);
    }

    /**
     * In example mode a tap only replays after state 4. Otherwise, while the scene tip URL is
     * playing, the caption animation is just turned back on and reset; else, after state 4, the
     * caption is reset and the video replays.
     */
    public final void togglePlayback() {
        if (wordExampleVideoResource == null) {
            return;
        }
        // 例句模式
        if (wordType == 2) {
            // 播放结束之后再次点击，则再次播放
            if (playState == 4) {
                mNorsaRia.setShouldAnimate(false);
                // Cleared to -1 so that a second tap before the next state callback does not
                // replay again.
                playState = -1;
                playerView.onRePlay();
                ViewUtils.setGone(mVideoCover);
            }
        } else {
            // 提示模式或者单词释义模式
            if (TextUtils.equals(playerView.getCurrentPlayVideoURL(), wordExampleVideoResource.getSceneTipUrl())) {
                mNorsaRia.setShouldAnimate(true);
                mNorsaRia.resetState();
            } else {
                // 播放结束之后再次点击，则再次播放  这种情况下应该是单词模式
                if (playState == 4) {
                    mNorsaRia.setShouldAnimate(true);
                    mNorsaRia.resetState();
                    playState = -1;
                    playerView.onRePlay();
                    ViewUtils.setGone(mVideoCover);
                }
            }

        }
    }

    /**
     * In debug builds it shows a toast with the word. It then builds a WordVideoModel from the URL
     * and a cover that depends on the mode, and gives it to the player as both cover and content.
     */
    public final void playVideo(String url) {
        if (AppEnvironment.isDebug()) {
            String networkHint = "";
            if (URLUtil.isNetworkUrl(url)) {
                networkHint = "";
            } else if (url.contains(".learn-video-default")) {
                networkHint = "";
            } else if (url.contains(".learn-video-cache")) {
                networkHint = "";
            }
            ToastHelper.showSafely(TextBuilder2.newBuilder(networkHint).append(baseWord.getWord()).toString());
        }
        if (wordType == 2) {
            // Example mode also loads a blurred copy of the example cover into the tip view's
            // background.
            videoCoverHelper.loadBlurredImage(this, exampleTipView.getBgView(), wordExampleVideoResource.getExampleVideoCover(), 0);
        }

        WordVideoModel wordVideoModel = new WordVideoModel();
        wordVideoModel.url = url;
        wordVideoModel.cover_horizontal = wordType == 2 ? wordExampleVideoResource.getExampleVideoCover() : wordExampleVideoResource.getWordVideoCover();
        playerView.updateCover(wordVideoModel);
        playerView.playWithModel(wordVideoModel);
    }

    /**
     * Hides the meaning panel, binds the labeled English and the Chinese example to the tip view
     * as type 5, shows the Chinese line and plays the scene tip URL.
     */
    public final void showExampleMode() {
        exampleTipView.setVisibility(View.VISIBLE);
        meaningContainer.setVisibility(View.GONE);
        SentenceExample sentenceExample = new SentenceExample();
        sentenceExample.example_en = wordExampleVideoResource.getExampleEnLabeled();
        sentenceExample.example_cn = wordExampleVideoResource.getExampleCn();
        sentenceExample.example_type = 5;
        exampleTipView.bindExample(baseWord, sentenceExample);
        exampleTipView.showCnExample();

        playVideo(wordExampleVideoResource.getSceneTipUrl());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs the pad layout again so the guide width follows the new content width.
        adjustLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The enter transition is set before super.onCreate.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(playerView!=null){
            // Releases the player when the activity is destroyed, if the view is still bound.
            playerView.resetPlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerView != null) {
            playerView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does not resume while the popup holds the pause, nor once playback has ended.
        if (playerView != null && !paused) {
            if (4 != playerView.getPlayState()) {
                playerView.onResume();
            }
        }
    }

    /**
     * Shows the meaning panel with the word and its syllables, phonetic and meaning, then plays
     * the entry test URL.
     */
    public final void showWordMode() {
        exampleTipView.setVisibility(View.GONE);
        meaningContainer.setVisibility(View.VISIBLE);
        mNorsaRia.setWordAndSyllables(baseWord.getWord(), wordExampleVideoResource.getSyllable());
        tvPhonetic.setText(WordUtils.getBracketedPhoneticAlt(baseWord));
        tvWordMeaning.setText(WordUtils.getMeaningOptionText(baseWord));
        playVideo(wordExampleVideoResource.getEntryTestUrl());
    }

    /**
     * From a simple card it opens the evaluate anchor: word mode passes the resource, and other
     * modes pass the example text with HTML tags removed. Otherwise it opens the read-follow
     * evaluation with 1 for example mode and 0 for the rest. The activity finishes in every case.
     */
    public void openMeaningCard() {
        if (fromSimpleCard) {
            // 显示单词的意义卡片信息
            if (wordType == 1) {
                ActivityLauncher.openEvaluateAnchor(this, baseWord, wordExampleVideoResource, 3, "","shorthand");
            } else {
                ActivityLauncher.openEvaluateAnchor(this, baseWord, null, 3, StringKt.removeHtmlTags(wordExampleVideoResource.getExampleEnLabeled()),"shorthand");
            }
        } else {
            TrackingHelper.uploadEvent3("");
            ActivityLauncher.openEvaluateReadFollow(VideoLanguageEnvironmentActivity.this, 1, readFollowList, baseWord, wordExampleVideoResource,
            (wordType == 2 ? 1 : 0), "dictionaries", MeaningCardEvaluateType.PRO_DEEP_DIVE.getType());
        }
        finish();
    }
}
