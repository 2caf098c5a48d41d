/*
 * Bottom playback toolbar for an article's audio: it inflates its layout, binds views with
 * ButterKnife and drives a TtsPlayer handed in through setPlayer. For the current level,
 * prepareAudioSource picks either the teacher track (jymp3) or an AI track from the Lesson, then
 * loads its URL into the player. Progress comes back through playerProgressListener into the seek
 * bar and float bar. PlaybackCallback events from the shared TTSAudioPlayer server player,
 * filtered by isTtsPlayingCurrent, switch icons, the keep-screen-on flag and repeat playback.
 * StatusHolder calls switch between the top layout and the bottom panel, and release undoes the
 * listener and window-flag setup.
 */
package com.zenritec.recite.ui.soundread.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.analytics.TrackingHelper;
import app.article.Lesson;
import app.article.Mp3Info;
import app.event.ArticleLevelHolder;
import app.player3.PlaybackCallback;
import app.player3.ProgressListener;
import app.player3.TtsPlayer;
import app.reading.TtsVoiceHelper;
import app.state.StatusControl;
import app.state.StatusHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import cn.jzvd.JZUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.StringUtils;

import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.torlalin.enviornment.rxbus.RxBus;

// 底部工具条, 也包含了音频播放器
public class BottomSReadBottomTool extends LinearLayout implements StatusControl {
    /**
     * The three VOICE_TYPE constants are the values voiceType takes: 1 teacher, 0 AI, -1 pick
     * automatically on the next prepareAudioSource.
     */
    public static final int VOICE_TYPE_TEACHER = 1;
    // 数据来源为助读时, 直接取第一个ai音频
    public static final String DATA_SOURCE_READ_AID = "read_aid";
    /**
     * Matches the literal 1000 used as the seek bar maximum and as the scale for every progress
     * computation in this class.
     */
    public static final int MAX_PROGRESS = 1000;
    public static final int VOICE_TYPE_AUTO = -1;
    public static final int DEFAULT_TOOL_HEIGHT = 110;
    public static final int VOICE_TYPE_AI = 0;

    // 暂停按钮图标
    public final int pauseIconRes = R.drawable.ic_sread_pause;
    // 播放按钮图标
    public final int playIconRes = R.drawable.ic_sread_play;
    // 播放速度 1.0 按钮图
    public final int speed1IconRes = R.drawable.ic_speed_1;
    // 0.8 倍速播放图标
    public final int speed08IconRes = R.drawable.ic_speed_0_8;
    // 1.2 倍速播放图标
    public final int speed12IconRes = R.drawable.ic_speed_1_2;
    // 循环播放图标
    public final int repeatIconRes = R.drawable.ic_repeat;
    // 单次播放图标
    public final int notRepeatIconRes = R.drawable.ic_not_repeat;
    /**
     * repeatMode counts plays still owed. Of these four constants only playOnceMode is ever
     * assigned; looping uses Integer.MAX_VALUE instead.
     */
    public final int noPlayMode = 0;
    public final int playOnceMode = 1;
    public final int playTwiceMode = 2;
    public final int playThriceMode = 3;
    public int toolHeight;
    public ExternalListener externalListener;
    public PreCheckListener preCheckListener;


    public View rootView;
    @BindView(R.id.layout_top)
    public FrameLayout layoutTop;
    @BindView(R.id.rl_bottom)
    public RelativeLayout mRlBottom;
    @BindView(R.id.sread_float_bar)
    public SReadFloatBar mSreadFloatBar;
    @BindView(R.id.img_play_repeat)
    public ImageView imgPlayRepeat;
    @BindView(R.id.img_play_paused)
    public ImageView imgPlayPaused;
    @BindView(R.id.img_play_speed)
    public ImageView imgPlaySpeed;
    @BindView(R.id.tv_current)
    public TextView tvCurrent;
    @BindView(R.id.bottom_seek_progress)
    public SeekBar bottomSeekProgress;
    @BindView(R.id.view_empty)
    public RelativeLayout viewEmpty;
    @BindView(R.id.tv_end)
    public TextView tvEnd;
    @BindView(R.id.v1)
    public View v1;
    @BindView(R.id.count_wheel)
    public WheelView mCountWheel;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_change_pronounce_type)
    public ImageView ivChangePronounceType;
    @BindView(R.id.tv_foreign_mp3_tip)
    public TextView tvForeignMp3Tip;
    // 文章id
    public String mid;
    public Lesson defaultLevelInfo;
    public List<Lesson> levelArticleInfos;
    public List<String> levelNames = new ArrayList<>();
    public int currentLevelIndex = 0;
    public boolean seeking = false;
    public String dataSource = "";
    public TtsPlayer player;
    public List<String> playUrls = new ArrayList<>();

    public float playSpeed = 1.0f;
    /**
     * Starts at one play; toggleRepeat swaps it between playOnceMode and Integer.MAX_VALUE, and
     * onComplete decrements it.
     */
    public int repeatMode = playOnceMode;
    /**
     * Holds the panel state that setReady, setActive, setPending and setDone update; isBusy and
     * the click handlers read it to decide which panel to show.
     */
    public StatusHolder playController = new StatusHolder();
    /**
     * Set once by showForeignTip and never cleared here, so the teacher-audio tip shows at most
     * once for this view.
     */
    public boolean foreignTipShown;
    // 1 是真人, 0 是ai, -1 为自动判断
    public int voiceType = -1;

    // 动画
    public ValueAnimator thumbAnimator;

    /**
     * true dims the float bar to 60% opacity; false restores it to fully opaque.
     */
    public void showFloatBarAlpha(boolean isShow) {
        if (isShow) {
            mSreadFloatBar.setAlpha(0.6f);
        } else {
            mSreadFloatBar.setAlpha(1.0f);
        }
    }

    public View toolBottomView;


    /**
     * Runs the onStop UI updates on the main looper. release clears its pending messages and sets
     * it to null.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Pulses the seek bar thumb while paused; it does nothing before setupPlayer has created the
     * animator, or while the animation is already running.
     */
    public final void startThumbAnimation() {
        if (thumbAnimator != null && !thumbAnimator.isRunning()) {
            thumbAnimator.start();
        }
    }

    /**
     * Splits milliseconds into h/m/s and shows hours only when nonzero. Example: 3725000 ms gives
     * 3725 s, so 5 s, 62 % 60 = 2 min and 1 h, shown as "01:02:05"; 65000 ms gives "01:05".
     */
    public final String formatTime(final long ms) {
        int seconds = (int)(ms / 1000L) % 60;
        int minutes = (int)(ms / 1000L) / 60 % 60;
        int hours = (int)(ms / 1000L) / 3600;

        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    public void pausePlayback() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Set-up is lazy. It initialises the player on first use, and reloads the source if an earlier
     * prepareAudioSource failed and left playUrls empty. It only calls play when the player is not
     * already playing.
     */
    public void startPlayback() {
        if (!initialized) {
            setupPlayer();
        }
        if (playUrls == null || playUrls.size() == 0) {
            prepareAudioSource();
        }
        if (player != null && !player.isPlaying()) {
            player.play();
        }
    }

    /**
     * True while the holder reports either the active state (bottom panel) or the ready state (top
     * layout).
     */
    public boolean isBusy() {
        return playController.isActive() || playController.isReady();
    }

    /**
     * Calling setPending and then setDone hides both mRlBottom and layoutTop.
     */
    public void resetViews() {
        setPending();
        setDone();
    }

    public View getToolBottomView() {
        return toolBottomView;
    }

    @Override
    public void setPending() {
        playController.setPending();
        mRlBottom.setVisibility(GONE);
    }

    /**
     * Tests bit 0 of the holder's state. For example, state 3 gives true and state 2 gives false.
     */
    public boolean isStateFlagSet() {
        return (playController.getState() & 0x01) == 1;
    }

    @Override
    public void setActive() {
        // The holder is set active and then done. mRlBottom becomes the visible panel, replacing
        // layoutTop, and is recorded as toolBottomView for getToolBottomView.
        playController.setActive();
        mRlBottom.setVisibility(VISIBLE);
        playController.setDone();
        layoutTop.setVisibility(GONE);
        toolBottomView = mRlBottom;
    }

    /**
     * Cancelling the animator leaves the thumb at whatever alpha it last reached, so alpha is
     * forced back to fully opaque (255) afterwards.
     */
    public final void cancelThumbAnimation() {
        if (thumbAnimator != null) {
            thumbAnimator.cancel();
        }
        if (bottomSeekProgress != null) {
            bottomSeekProgress.getThumb().setAlpha(255);
        }
    }

    /**
     * Chooses one track for levelArticleInfos[currentLevelIndex] by voiceType, puts its URL in
     * playUrls and loads it into the player. It returns false when nothing playable is found.
     * playUrls is cleared before the level checks, so any later false return leaves it empty, and
     * startPlayback and the play button use that emptiness to retry.
     */
    public final boolean prepareAudioSource() {
        if (player == null) {
            return false;
        }
        playUrls.clear();
        if (levelArticleInfos == null) {
            return false;
        }
        if (levelArticleInfos.get(currentLevelIndex) == null) {
            return false;
        }
        // Auto mode prefers the teacher track. Example: if jymp3 has a URL, voiceType becomes 1
        // and the title reads "AI发音" when an AI track also exists. Otherwise an AI track is chosen
        // and voiceType becomes 0.
        if (voiceType == -1) {
            // 第一次初始化, 需要判断返回哪个一个, 优先级为  真人 > ai
            Mp3Info jymp3 = levelArticleInfos.get(currentLevelIndex).getJymp3();
            if (jymp3 != null && !TextUtils.isEmpty(jymp3.getUrl())) {
                voiceType = 1;
                playUrls.add(jymp3.getUrl());
                duration = jymp3.getDuration();
                showForeignTip();
                // 如果存在ai, 则返回可切换的view
                List<Mp3Info> mp3Infos = levelArticleInfos.get(currentLevelIndex).getMp3_info();
                if (mp3Infos != null && TtsVoiceHelper.selectMp3ByAccent(mp3Infos) != null) {
                    // The title always names the other voice, the one a tap on
                    // ivChangePronounceType switches to; when that icon is hidden the title text
                    // is left as it was.
                    ivChangePronounceType.setVisibility(VISIBLE);
                    tvTitle.setText("AI发音");
                } else {
                    ivChangePronounceType.setVisibility(GONE);
                }
            } else {
                ivChangePronounceType.setVisibility(GONE);
                if (levelArticleInfos.get(currentLevelIndex).getMp3_info() == null) {
                    return false;
                }
                Mp3Info mp3Info;
                // The read-aid source takes the first AI entry as listed; other sources let
                // TtsVoiceHelper choose by accent.
                if (DATA_SOURCE_READ_AID.equals(dataSource)) {
                    mp3Info = levelArticleInfos.get(currentLevelIndex).getMp3_info().get(0);
                } else {
                    mp3Info = TtsVoiceHelper.selectMp3ByAccent(levelArticleInfos.get(currentLevelIndex).getMp3_info());
                }
                if (mp3Info == null) {
                    return false;
                }
                voiceType = 0;
                playUrls.add(mp3Info.getUrl());
                duration = mp3Info.getDuration();
            }
        } else if (voiceType == 0) {
            // 播放ai
            if (levelArticleInfos.get(currentLevelIndex).getMp3_info() == null) {
                return false;
            }
            Mp3Info mp3Info;
            if (DATA_SOURCE_READ_AID.equals(dataSource)) {
                mp3Info = levelArticleInfos.get(currentLevelIndex).getMp3_info().get(0);
            } else {
                mp3Info = TtsVoiceHelper.selectMp3ByAccent(levelArticleInfos.get(currentLevelIndex).getMp3_info());
                if (mp3Info == null) {
                    return false;
                }
            }
            voiceType = 0;
            playUrls.add(mp3Info.getUrl());
            duration = mp3Info.getDuration();
            // 如果存在真人, 则返回可切换的view
            Mp3Info jymp3 = levelArticleInfos.get(currentLevelIndex).getJymp3();
            if (jymp3 != null && !TextUtils.isEmpty(jymp3.getUrl())) {
                ivChangePronounceType.setVisibility(VISIBLE);
                tvTitle.setText("真人发音");
            } else {
                ivChangePronounceType.setVisibility(GONE);
            }
        } else {
            // 播放真人
            Mp3Info jymp3 = levelArticleInfos.get(currentLevelIndex).getJymp3();
            if (jymp3 == null || TextUtils.isEmpty(jymp3.getUrl())) {
                return false;
            }
            voiceType = 1;
            playUrls.add(jymp3.getUrl());
            duration = jymp3.getDuration();
            showForeignTip();
            // 如果存在ai, 则返回可切换的view
            List<Mp3Info> mp3Infos = levelArticleInfos.get(currentLevelIndex).getMp3_info();
            if (mp3Infos != null && TtsVoiceHelper.selectMp3ByAccent(mp3Infos) != null) {
                ivChangePronounceType.setVisibility(VISIBLE);
                tvTitle.setText("AI发音");
            } else {
                ivChangePronounceType.setVisibility(GONE);
            }
        }
        // This runs only after a URL was added. It resets both bars and the time labels, shows the
        // chosen track's duration, then stops the player and rewinds it to 0, so switching track
        // or level always restarts from the beginning.
        player.setData(playUrls);
        tvEnd.setText(formatTime(duration));
        tvCurrent.setText(formatTime(0));
        bottomSeekProgress.setProgress(0);
        mSreadFloatBar.setProgress(0);
        if (player != null) {
            player.stop();
        }
        player.seekTo(0);
        return true;
    }

    /**
     * Registers this view on both the TtsPlayer progress stream and the shared server player's
     * callbacks. It returns early, leaving initialized false, when no player has been set yet, so
     * a later startPlayback or play click tries again.
     */
    public final void setupPlayer() {
        if (player == null) {
            return;
        }
        player.addProgressListener(playerProgressListener);
        TTSAudioPlayer.getServerPlayer().addListener(playerCallback);
        // The seek bar works in thousandths of the track, so 1000 is the end.
        bottomSeekProgress.setMax(1000);
        bottomSeekProgress.setProgress(0);
        bottomSeekProgress.setOnSeekBarChangeListener(seekBarListener);
        mSreadFloatBar.setProgress(0);
        player.setRate(playSpeed);
        // initialized is set only after the first source load; the animator is built afterwards
        // and is not needed by prepareAudioSource.
        prepareAudioSource();
        initialized = true;

        // Over one second with deceleration, the thumb alpha goes from 1.0 down to 0.2 and back,
        // repeating until cancelThumbAnimation runs; each frame maps the value to 0–255.
        this.thumbAnimator = ValueAnimator.ofFloat(1.0f, 0.2f, 1.0f);
        this.thumbAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                if (valueAnimator == null || valueAnimator.getAnimatedValue() == null) {
                    return;
                }
                final float floatValue = (float)valueAnimator.getAnimatedValue();
                bottomSeekProgress.getThumb().setAlpha((int)(floatValue * 255.0f));
            }
        });
        this.thumbAnimator.setDuration(1000L);
        this.thumbAnimator.setInterpolator(new DecelerateInterpolator());
        this.thumbAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    /**
     * The level picker shows only when more than one level exists. Its entries are the display
     * names from Lesson.getLevelListByLevel, in list order, so a wheel index equals an index into
     * levelArticleInfos.
     */
    public final void setupLevelWheel() {
        if (levelArticleInfos != null && levelArticleInfos.size() > 1) {
            mSreadFloatBar.setLevelChangeVisibility(View.VISIBLE);
            levelNames.clear();
            for (Lesson level : levelArticleInfos) {
                levelNames.add(Lesson.getLevelListByLevel(level.getLevel()));
            }
            mCountWheel.setCyclic(false);
            mCountWheel.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(levelNames, 4));
            // The wheel is preselected by matching the default level's display name; if no name
            // matches, indexOf gives -1 and the wheel keeps its position.
            if (defaultLevelInfo != null) {
                int index = levelNames.indexOf(Lesson.getLevelListByLevel(defaultLevelInfo.getLevel()));
                if (index >= 0 && index < levelNames.size()) {
                    mCountWheel.setCurrentItem(index);
                }
            }
        } else {
            mSreadFloatBar.setLevelChangeVisibility(View.GONE);
        }
    }

    public final void initViews(Context context) {
        // With attachToRoot true, inflate returns this view itself, so rootView is this toolbar.
        // The fields must be bound before initIcons, which sets images on the bound views.
        ButterKnife.bind(this, rootView = LayoutInflater.from(context).inflate(R.layout.dialog_sread_bottom_tool, this, true));
        initIcons();
        mSreadFloatBar.setOnLevelClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The level button toggles the bottom panel: it opens it and logs the event when
                // it is not active, and closes it otherwise.
                if (!playController.isActive()) {
                    setActive();
                    trackChangeLevel();
                } else {
                    setPending();
                }
            }
        });

        mSreadFloatBar.setOnPlayClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gatekeeping runs in order: the pre-check can veto, then the external listener is
                // told, then the first tap opens the top layout via setReady. Once it is ready,
                // taps go through imgPlayPaused, which runs the pre-check and external listener
                // again inside onViewClicked.
                if (preCheckListener != null) {
                    // 返回true为满足要求, 可以进行继续操作
                    if (!preCheckListener.canContinue()) {
                        return;
                    }
                }
                if (externalListener != null) {
                    externalListener.onClick(v);
                }
                if (!playController.isReady()) {
                    setReady();
                    TrackingHelper.uploadEvent3("reading_essay_detail_bar_show");
                } else {
                    imgPlayPaused.performClick();
                }
            }
        });
        // Wheel indexes line up with levelArticleInfos because levelNames was built from it in the
        // same order; out-of-range indexes are ignored.
        mCountWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (index >= 0 && index < levelNames.size()) {
                    currentLevelIndex = index;
                    applyLevel();
                }
            }
        });
    }

    public final void showForeignTip() {
        if (foreignTipShown) {
            return;
        }
        // The tip hides 3000 ms after it appears, and the posted runnable checks the view for null
        // first.
        tvForeignMp3Tip.setVisibility(VISIBLE);
        foreignTipShown = true;
        tvForeignMp3Tip.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tvForeignMp3Tip != null) {
                    tvForeignMp3Tip.setVisibility(GONE);
                }
            }
        }, 3000);
    }

    /**
     * Callbacks come from a player shared with other screens, so they are acted on only when its
     * URL matches the one this toolbar loaded. The emptiness check uses getServerPlayer(), while
     * the comparison uses ServerPlayerHolder.INSTANCE.
     */
    public final boolean isTtsPlayingCurrent() {
        if (playUrls == null || playUrls.size() == 0) {
            return false;
        }
        // ai 播放器非空
        if (TextUtils.isEmpty(TTSAudioPlayer.getServerPlayer().getUrl())) {
            return false;
        }
        // url 判断
        if (!playUrls.get(0).equals(TTSAudioPlayer.ServerPlayerHolder.INSTANCE.getUrl())) {
            return false;
        }
        return true;
    }

    /**
     * Cycles 1.0 → 1.2 → 0.8 → 1.0. Exact float comparison works because playSpeed is only ever
     * assigned these literals; any other value would stay unchanged.
     */
    public final void cycleSpeed() {
        if (playSpeed == 1.0f) {
            playSpeed = 1.2f;
        } else if (playSpeed == 0.8f) {
            playSpeed = 1.0f;
        } else if (playSpeed == 1.2f) {
            playSpeed = 0.8f;
        }
    }

    public final void initIcons() {
        updateSpeedIcon();
        updateRepeatIcon();
    }

    public final void updateSpeedIcon() {
        if (playSpeed == 1.0f) {
            imgPlaySpeed.setImageResource(speed1IconRes);
        } else if (playSpeed == 0.8f) {
            imgPlaySpeed.setImageResource(speed08IconRes);
        } else if (playSpeed == 1.2f) {
            imgPlaySpeed.setImageResource(speed12IconRes);
        }
    }

    /**
     * Every mode other than playOnceMode, including the Integer.MAX_VALUE loop, shows the repeat
     * icon.
     */
    public final void updateRepeatIcon() {
        if (repeatMode == playOnceMode) {
            imgPlayRepeat.setImageResource(notRepeatIconRes);
        } else {
            imgPlayRepeat.setImageResource(repeatIconRes);
        }
    }

    /**
     * The level is published on RxBus first, then the float bar label is updated. The playing
     * state is read before prepareAudioSource, because that call stops the player.
     */
    public final void applyLevel() {
        ArticleLevelHolder articleLevelHolder = new ArticleLevelHolder();
        articleLevelHolder.articleId = mid;
        articleLevelHolder.level = levelArticleInfos.get(currentLevelIndex).getLevel();
        // the reader (SReadDetailActivity.onLevelChanged) takes it from RxBus: on EventBus the level and its notes never changed
        RxBus.getDefault().post(articleLevelHolder);
        mSreadFloatBar.setLevelText(Lesson.getFloatDescByLevel(levelArticleInfos.get(currentLevelIndex).getLevel()));
        boolean wasPlaying = player != null && player.isPlaying();
        // 重置为自动判断
        voiceType = -1;
        boolean ok = prepareAudioSource();
        // Playback resumes only if audio was playing before and the new level yielded a track. For
        // example, if a teacher track was playing and the new level has no audio at all, it stays
        // stopped with empty playUrls.
        if (wasPlaying && ok) {
            player.play();
        }
    }

    /**
     * Fills both bars completely (1000 of 1000) when a track completes.
     */
    public final void resetProgress() {
        if (bottomSeekProgress != null) {
            bottomSeekProgress.setProgress(1000);
            mSreadFloatBar.setProgress(1000);
        }
    }

    public PlaybackCallback playerCallback = new PlaybackCallback() {

        @Override
        public void onStart() {
            // Starting another screen's track on the shared player must not change this toolbar,
            // so it checks the URL first.
            if (!isTtsPlayingCurrent()) {
                return;
            }
            cancelThumbAnimation();
            // Clearing ignoreProgress means the next progress update is applied.
            ignoreProgress = false;
            imgPlayPaused.setImageResource(pauseIconRes);
            // Play state 1 is passed to the float bar at start; onStop and onComplete pass 3.
            mSreadFloatBar.setPlayState(1);

            // 啟用螢幕常亮模式
            JZUtils.scanForActivity(BottomSReadBottomTool.this.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        @Override
        public void onPause() {
            // The thumb pulses while paused, and the next progress or prepare callback stops the
            // pulse.
            startThumbAnimation();
        }

        @Override
        public void onStop() {
            LogUtil.debug("");
            // Unlike the other callbacks, onStop resets the icons even when the URL does not
            // match; only clearing the keep-screen-on flag depends on the match.
            mainHandler.post(new Runnable() {
                public void run() {
                    if (isTtsPlayingCurrent()) {
                        JZUtils.scanForActivity(BottomSReadBottomTool.this
                                .getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    cancelThumbAnimation();
                    imgPlayPaused.setImageResource(playIconRes);
                    mSreadFloatBar.setPlayState(3);
                }
            });
        }

        @Override
        public void onComplete() {
            LogUtil.debug("");
            if (!isTtsPlayingCurrent()) {
                return;
            } else {
                cancelThumbAnimation();
                // 关闭屏幕常亮
                JZUtils.scanForActivity(BottomSReadBottomTool.this.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // Both bars are filled before the repeat decision, so a looped play starts from a
                // full bar until progress updates arrive.
                resetProgress();
                imgPlayPaused.setImageResource(playIconRes);
                mSreadFloatBar.setPlayState(3);
                // repeatMode counts the plays still owed. Each completion uses one up, and
                // playback restarts after 100 ms only while some remain. With playOnceMode (1) it
                // drops to 0, stops and is set back to playOnceMode; with Integer.MAX_VALUE it
                // keeps looping.
                if (--repeatMode > 0) {
                    // 继续播放逻辑
                    imgPlayPaused.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (player != null) {
                                player.play();
                            }
                        }
                    }, 100);
                } else {
                    repeatMode = playOnceMode;
                }
            }
        }

        @Override
        public void onError(final int errorCode, final Bundle errorData) {
            LogUtil.debug("errorCode: " + errorCode + " errorData: " + errorData);
            // On error, the screen may sleep again and the thumb stops pulsing, but the play icon
            // and bars are left unchanged.
            if (!isTtsPlayingCurrent()) {
                return;
            } else {
                // 关闭屏幕常亮
                JZUtils.scanForActivity(BottomSReadBottomTool.this.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                cancelThumbAnimation();
            }
        }

        @Override
        public void onBufferingUpdate(final MediaPlayer mediaPlayer, final int extra) {
        }

        @Override
        public void onPrepared() {

            // Once the source is prepared, the pulse stops and the thumb is made fully opaque
            // again.
            cancelThumbAnimation();
        }
    };

    /**
     * One handler serves the four toolbar buttons, matched by view id.
     */
    @OnClick({R.id.img_play_paused, R.id.img_play_speed, R.id.img_play_repeat, R.id.iv_change_pronounce_type})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Play/pause first lets the pre-check veto and notifies the external listener, then makes
        // sure the player is set up and has a source. trackListenClick runs before the toggle so
        // its play/pause label reflects the state the tap is changing.
        if (id == R.id.img_play_paused) {
            if (preCheckListener != null) {
                // 返回true为满足要求, 可以进行继续操作
                if (!preCheckListener.canContinue()) {
                    return;
                }
            }
            if (externalListener != null) {
                externalListener.onClick(view);
            }
            if (!initialized) {
                setupPlayer();
            }
            if (playUrls == null || playUrls.size() == 0) {
                prepareAudioSource();
            }

            trackListenClick();
            if (player != null) {
                player.togglePlayPause();
            }
        } else if (id == R.id.img_play_repeat) {
            toggleRepeat();
        } else if (id == R.id.img_play_speed) {
            onSpeedClicked();
            trackChangeSpeed();
        } else if (id == R.id.iv_change_pronounce_type) {
            // Switching voices flips teacher (1) to AI (0), and AI or auto (-1) to teacher. If the
            // new voice has no track, prepareAudioSource returns false, playUrls stays empty and
            // nothing plays, while voiceType keeps the requested value.
            if (voiceType == 1) {
                voiceType = 0;
            } else {
                voiceType = 1;
            }
            if (prepareAudioSource()) {
                player.play();
            }
        }
    }

    /**
     * The loop count is set to Integer.MAX_VALUE, so onComplete's decrement stays positive through
     * any realistic number of plays; only entering loop mode is logged.
     */
    public final void toggleRepeat() {
        if (repeatMode == playOnceMode) {
            repeatMode = Integer.MAX_VALUE;
            trackCirculate();
        } else {
            repeatMode = playOnceMode;
        }
        updateRepeatIcon();
    }

    /**
     * When playing, the new speed is applied with both setRate and setPlayerRate; when idle only
     * setRate is called. The speed event is logged only when a player exists.
     */
    public final void onSpeedClicked() {
        cycleSpeed();
        updateSpeedIcon();
        if (player != null) {
            if (player.isPlaying()) {
                player.setRate(playSpeed);
                player.setPlayerRate(playSpeed);
            } else {
                player.setRate(playSpeed);
            }
            trackSpeedDisplay();
        }
    }

    /**
     * Attaching a player runs setupPlayer immediately, which also loads the current level's audio
     * if levelArticleInfos is already set.
     */
    public void setPlayer(TtsPlayer player) {
        this.player = player;
        setupPlayer();
    }

    @Override
    public void setReady() {
        // setReady shows layoutTop, hides mRlBottom and records layoutTop as toolBottomView. If
        // audio is already playing, the simulated button click goes through onViewClicked's
        // pre-check and toggle; otherwise it logs and starts playback directly.
        playController.setReady();
        layoutTop.setVisibility(VISIBLE);
        playController.setPending();
        mRlBottom.setVisibility(GONE);
        toolBottomView = layoutTop;
        if (player != null && player.isPlaying()) {
            imgPlayPaused.performClick();
        } else {
            trackListenClick();
            startPlayback();
        }
    }

    @Override
    public void setDone() {
        playController.setDone();
        layoutTop.setVisibility(GONE);
    }

    public void seekTo(int time) {
        if (player != null) {
            player.seekTo(time);
        }
    }

    /**
     * Scales a millisecond position into thousandths, capped at 1000, for both bars, then seeks.
     * Example: 30000 of 120000 gives 30000 * 1000 / 120000 = 250. The long cast keeps large
     * products such as 3,000,000 * 1000 from overflowing an int. A duration of 0 or less does
     * nothing.
     */
    public void seekToProgress(int currentTime, int duration) {
        if (duration > 0) {
            long progress = (long) currentTime * 1000 / duration;
            if (progress > 1000L) {
                progress = 1000L;
            }
            if (bottomSeekProgress != null) {
                bottomSeekProgress.setProgress((int) progress);
            }
            if (mSreadFloatBar != null) {
                mSreadFloatBar.setProgress((int) progress);
            }
            seekTo(currentTime);
        }
    }

    /**
     * Matches by level value. If nothing matches, currentLevelIndex is unchanged and applyLevel
     * reloads the current level anyway.
     */
    public void selectLevel(int level) {
        if (levelArticleInfos == null || levelArticleInfos.size() == 0) {
            return;
        }
        for (int i = 0; i < levelArticleInfos.size(); i++) {
            if (levelArticleInfos.get(i).getLevel() == level) {
                currentLevelIndex = i;
                break;
            }
        }
        applyLevel();
    }

    public final void trackChangeLevel() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("articleid", mid);
        params.put("button", "change_level");
        TrackingHelper.uploadEventWithParams("articleDetail_otherButton_click", params);
    }

    /**
     * Does nothing without a player. "pause" is logged when the tap finds audio playing and "play"
     * otherwise; any voiceType other than 1, including auto (-1), is reported as "ai".
     */
    public final void trackListenClick() {
        if (player == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("articleid", mid);
        if (player.isPlaying()) {
            params.put("button", "pause");
        } else {
            params.put("button", "play");
        }
        if (voiceType == VOICE_TYPE_TEACHER) {
            params.put("voice_type", "teacher");
        } else {
            params.put("voice_type", "ai");
        }
        TrackingHelper.uploadEventWithParams("articleDetail_listen_click", params);
    }

    public final void trackCirculate() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("articleid", mid);
        params.put("button", "circulate");
        TrackingHelper.uploadEventWithParams("articleDetail_otherButton_click", params);
    }

    public final void trackChangeSpeed() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("articleid", mid);
        params.put("button", "change_speed");
        TrackingHelper.uploadEventWithParams("articleDetail_otherButton_click", params);
    }

    /**
     * No event is sent when playSpeed is not one of the three known values, because state stays
     * empty.
     */
    public final void trackSpeedDisplay() {
        HashMap<String, Object> params = new HashMap<>();
        String state = "";
        if (playSpeed == 1.0f) {
            state = "1x";
        } else if (playSpeed == 0.8f) {
            state = "0.8x";
        } else if (playSpeed == 1.2f) {
            state = "1.2x";
        }
        if (StringUtils.isEmpty(state)) {
            return;
        }
        params.put("state", state);
        TrackingHelper.uploadEventWithParams("document_aipronunciation_dsplay_click", params);
    }

    public void stopPlayback() {
        if (player != null) {
            player.stop();
        }
    }

    public void setDefaultLevelInfo(Lesson defaultLevelInfo) {
        this.defaultLevelInfo = defaultLevelInfo;
        if (defaultLevelInfo != null) {
            mSreadFloatBar.setLevelText(Lesson.getFloatDescByLevel(defaultLevelInfo.getLevel()));
        }
    }

    /**
     * The level picker is rebuilt from the new list; the current audio is not reloaded.
     */
    public void setLevelArticleInfos(List<Lesson> levelArticleInfos) {
        this.levelArticleInfos = levelArticleInfos;
        setupLevelWheel();
    }

    public void setSourceTime(long second) {
        if (tvEnd != null) {
            tvEnd.setText(formatTime(second));
        }
    }


    public void setPreCheckListener(PreCheckListener mPreCheckListener) {
        preCheckListener = mPreCheckListener;
    }


    public interface PreCheckListener {
        boolean canContinue();
    }


    public void setRepeatViewVisible(boolean isVisible) {
        if (isVisible) {
            imgPlayRepeat.setVisibility(VISIBLE);
        } else {
            imgPlayRepeat.setVisibility(GONE);
        }
    }

    public interface ClickListener extends OnClickListener {
    }

    public interface SeekListener {
        void onStopTrackingTouch(SeekBar seekBar);
    }

    public interface ExternalListener extends ProgressListener, ClickListener, SeekListener {
    }

    /**
     * A null argument is ignored, so this setter cannot clear a listener once one is set.
     */
    public void setExternalListener(ExternalListener listener) {
        if (listener != null) {
            externalListener = listener;
        }
    }

    public BottomSReadBottomTool(Context context) {
        this(context, null);
    }

    /**
     * initialized starts false so the first play request runs setupPlayer; the views exist from
     * here on, but there is no player until setPlayer.
     */
    public BottomSReadBottomTool(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialized = false;
        initViews(context);
    }

    /**
     * Zeroes the labels, both bars and duration and rewinds the player, but leaves playUrls,
     * voiceType and the repeat mode unchanged.
     */
    public void reset() {
        tvCurrent.setText(formatTime(0));
        tvEnd.setText(formatTime(0));
        duration = 0L;
        bottomSeekProgress.setProgress(0);
        mSreadFloatBar.setProgress(0);
        if (player != null) {
            player.seekTo(0);
        }
    }

    /**
     * While dragging, the labels preview the time the thumb points at; the seek itself happens
     * only on release.
     */
    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        public void onProgressChanged(final SeekBar seekBar, int progress, final boolean fromUser) {
            // Example: with duration 90000 ms and progress 500, 90000 * 500 / 1000 = 45000 ms,
            // shown as "00:45".
            int ms = Math.round(duration * progress * 1.0f / 1000.0f);
            String timeText = formatTime(ms);
            LogUtil.debug("onProgress current time: " + timeText);
            tvCurrent.setText(timeText);
            tvEnd.setText(formatTime(duration));
        }

        public void onStartTrackingTouch(final SeekBar seekBar) {
            // While seeking is true, progress updates from the player leave the bars alone, so
            // they don't fight the user's finger.
            seeking = true;
        }

        public void onStopTrackingTouch(final SeekBar seekBar) {
            LogUtil.debug(seekBar.getProgress() + "%");
            seeking = false;
            // The thumb's fraction of 1000 is turned back into milliseconds, the inverse of the
            // scaling in onProgress.
            player.seekTo((int)(duration * seekBar.getProgress() * 1.0 / 1000.0));
            if (externalListener != null) {
                externalListener.onStopTrackingTouch(seekBar);
            }
        }
    };

    /**
     * Filled by prepareAudioSource from the track data, then replaced by each duration the player
     * reports, so later scaling uses the player's value.
     */
    public long duration;
    public long currentTime;
    /**
     * When true, the next single progress update is dropped and the flag cleared; onStart also
     * clears it.
     */
    public boolean ignoreProgress = false;
    /**
     * Stores the position and duration, then maps the position to thousandths for both bars unless
     * a drag is in progress. Example: 45000 of 90000 ms gives 500. The external listener is
     * forwarded every update that reaches the end, including those during a drag.
     */
    public final ProgressListener playerProgressListener = new ProgressListener() {
        @Override
        public void onProgress(final long position, final long duration) {
            cancelThumbAnimation();
            if (ignoreProgress) {
                ignoreProgress = false;
                return;
            }
            currentTime = position;
            BottomSReadBottomTool.this.duration = duration;
            if (seeking) {
                return;
            }

            if (bottomSeekProgress != null && duration > 0L) {
                long pos = Math.round((position * 1000) / duration);
                // 进度不超过最大值
                if (pos > 1000) {
                    pos = 1000;
                }

                LogUtil.debug("pos: " + pos);
                bottomSeekProgress.setProgress((int) pos);
                mSreadFloatBar.setProgress((int) pos);
            }
            if (externalListener != null) {
                externalListener.onProgress(position, duration);
            }
        }
    };

    public void performPlayPauseClick() {
        imgPlayPaused.performClick();
    }

    // 播放器是否已初始化
    public boolean initialized;

    /**
     * Unregisters from the TtsPlayer and the shared server player and stops the animator. It lets
     * the screen sleep again, with any failure to reach the activity caught and printed. It then
     * clears and drops mainHandler, so posted onStop work is discarded.
     */
    public void release() {
        if (player != null) {
            player.removeProgressListener(playerProgressListener);
            player = null;
        }
        TTSAudioPlayer.getServerPlayer().removeListener(playerCallback);
        if (thumbAnimator != null) {
            thumbAnimator.cancel();
        }
        try {
            JZUtils.scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
    }

    /**
     * Same two-step flow as the float bar play button, but with no pre-check or external listener:
     * the first call opens the top layout, later calls start playback.
     */
    public void onPlayClicked() {
        if (!playController.isReady()) {
            setReady();
            TrackingHelper.uploadEvent3("reading_essay_detail_bar_show");
        } else {
            startPlayback();
        }
    }

    /**
     * The bottom panel is opened only when there is more than one level to choose from.
     */
    public void onFloatBarLevelClick() {
        if (levelArticleInfos != null && levelArticleInfos.size() > 1) {
            setActive();
        }
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setFloatBarLevelViewVisible(boolean isVisible) {
        if (mSreadFloatBar != null) {
            mSreadFloatBar.setLevelChangeVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * null is stored as "", which compares unequal to DATA_SOURCE_READ_AID, so the accent-based AI
     * choice is used.
     */
    public void setDataSource(String source) {
        dataSource = source == null ? "" : source;
    }

}
