/*
 * A bottom control bar for an article screen, inflated from a layout and bound with ButterKnife,
 * that plays one MP3 per article level and lets the user switch levels on a tick slider. Callers
 * supply the level list and the current level through setLevelArticles and setCurrentLevel, then
 * call setLevel to build the slider, and call setPlayer to register listeners and load the audio.
 * levelIndex is the shared cursor: the slider writes it, loadCurrentAudio reads it to pick the
 * URL, and calcSeekProgress maps it to slider progress. Events from the global focus player change
 * the tab icons and play button only when its URL matches the URL loaded here. Progress callbacks
 * drive the small playback SeekBar and the time labels, and release undoes the listener
 * registration.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.event.ArticleLevelHolder;

import com.zenritec.recite.R;
import com.torlalin.enviornment.rxbus.RxBus;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.listen.player.PlayerListener;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.listen.player.controller.PlayerController;
import com.zenritec.recite.ui.soundread.bean.LevelArticleInfo;
import com.zenritec.recite.ui.soundread.bean.ReadMp3Info;
import com.torlalin.enviornment.utils.LogUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ViewUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.warkiz.widget.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomSReadBottomTool extends LinearLayout {
    private final int colorGray = Color.parseColor("#484E5E");
    private final int colorSelected = Color.parseColor("#7D62E3");

    /**
     * Drawable ids for the tab icons and the player buttons; updateTabs, updateSpeedIcon and
     * updateRepeatIcon pick among them by state.
     */
    private final int iconListen = R.drawable.ic_listen;
    private final int iconListening = R.drawable.ic_listening;
    private final int iconListeningFake = R.drawable.ic_listening_fake;
    private final int iconListenSelected = R.drawable.ic_listen_selected;
    private final int iconLevelRead = R.drawable.ic_level_read;
    private final int iconLevelReadSelected = R.drawable.ic_level_read_selected;
    private final int iconBoom = R.drawable.ic_boom;
    private final int iconBoomSelected = R.drawable.ic_boom_selected;
    private final int iconPause = R.drawable.ic_sread_pause;
    private final int iconPlay = R.drawable.ic_sread_play;

    private final int iconSpeed1 = R.drawable.ic_speed_1;
    private final int iconSpeed08 = R.drawable.ic_speed_0_8;
    private final int iconSpeed12 = R.drawable.ic_speed_1_2;
    private final int iconRepeat = R.drawable.ic_repeat;
    private final int iconNotRepeat = R.drawable.ic_not_repeat;

    /**
     * These are final ints with literal initializers, so they are compile-time constants; that is
     * what lets updateTabs use them as switch case labels.
     */
    private final int stateListen = 0;
    private final int stateListening = 1;
    private final int stateRead = 2;
    private final int stateBoom = 3;
    /**
     * Only onViewClicked and the player callbacks change this, and each change is followed by
     * updateTabs so the tab colours and panels stay in step with it.
     */
    int tabState = stateListen;

    private List<LevelArticleInfo> levelArticles;
    private LevelArticleInfo currentLevel;
    private IndicatorSeekBar indicatorSeekBar;
    private String[] levelNames;
    private int levelCount;
    /**
     * Index into levelArticles, not a level number; setLevel finds it by matching getLevel, and
     * the slider sets it from the tick under the thumb.
     */
    private int levelIndex = 0;
    /**
     * True while the user drags the playback SeekBar, so progressListener stops moving the bar
     * under the finger.
     */
    private boolean seeking = false;

    /**
     * Holds at most one URL, the MP3 of the current level; it is cleared on every load, so an
     * empty list means the last load found nothing to play.
     */
    List<String> mp3Urls = new ArrayList<>();
    PlayerController player;
    private long durationMs;
    private long positionMs;
    private float playSpeed = 1.0f;
    /**
     * 1 plays once; the repeat button swaps it with Integer.MAX_VALUE, and onComplete subtracts
     * one per finished play and replays while it stays above zero.
     */
    int repeatCount = 1;


    public BottomSReadBottomTool(Context context) {
        this(context, null);
    }

    public BottomSReadBottomTool(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view with the last argument true means the layout's children become
        // children of this LinearLayout, and the returned view is this bar itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_sread_bottom_tool, this, true);
        ButterKnife.bind(this, rootView);
        // Here levelArticles is still null, so setupSeekBar returns at once; the slider is built
        // later from setLevel after the setters have run.
        setupSeekBar();
        updateTabs();
        updateSpeedIcon();
        updateRepeatIcon();
    }

    /**
     * Loads the MP3 of levelArticles at levelIndex into the player and resets the time labels and
     * the playback bar to zero. Because mp3Urls is cleared before the null checks, any early
     * return leaves the list empty, which the play button checks to retry the load. It expects
     * levelIndex to be within the list.
     */
    private void loadCurrentAudio() {
        if (player == null) {
            return;
        }

        mp3Urls.clear();
        if(levelArticles==null){
            return;
        }
        if(levelArticles.get(levelIndex)==null){
            return;
        }
        if(levelArticles.get(levelIndex).getMp3_info()==null){
            return;
        }
        ReadMp3Info mp3Info = com.facebook.common.internal.Preconditions.checkNotNull(levelArticles.get(levelIndex).getMp3_info());
        if(mp3Info==null){
            return;
        }
        // The player gets a one-element list, and mp3UrlsMatch compares that first element with
        // the focus player's URL to tell whether callbacks belong to this bar.
        mp3Urls.add(mp3Info.getUrl());
        player.setUrls(mp3Urls);
        // The duration is first taken from the MP3 info so the end label is right before playback
        // starts; progressListener overwrites it with the player's own figure once callbacks
        // arrive.
        durationMs = mp3Info.getDuration();
        tvEnd.setText(formatTime(durationMs));
        tvCurrent.setText(formatTime(0));
        bottomSeekProgress.setProgress(0);
        if (player != null) {
            player.prepare();
        }
        player.seekTo(0);
    }

    /**
     * Wires this bar to the player: progress callbacks come from the given controller, while
     * start, stop, pause and complete come from TTSAudioPlayer's focus player. The bar runs on a 0
     * to 100 scale, which seekBarListener and progressListener both assume. Setting playing to
     * true keeps the play button from running this setup a second time.
     */
    private void startPlayback() {
        if (player == null) {
            return;
        }
        player.addProgressListener(progressListener);
        TTSAudioPlayer.getFocusPlayer().addListener(playerListener);
        bottomSeekProgress.setMax(100);
        bottomSeekProgress.setProgress(0);
        bottomSeekProgress.setOnSeekBarChangeListener(seekBarListener);
        // The speed is applied before the load so the chosen rate carries over when a new URL is
        // set.
        player.setSpeed(playSpeed);
        loadCurrentAudio();
        playing=true;
    }

    /**
     * Static helper taking the bar explicitly; it is true only when this bar has a URL and it
     * equals the non-empty URL of the focus player, so events for audio started elsewhere are
     * ignored.
     */
    private static boolean mp3UrlsMatch(BottomSReadBottomTool tool) {
        return tool.mp3Urls != null && tool.mp3Urls.size() != 0 && !TextUtils.isEmpty(TTSAudioPlayer.getFocusPlayer().getUrl()) && tool.mp3Urls.get(0).equals(TTSAudioPlayer.getFocusPlayer().getUrl());
    }

    private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress is a percentage of durationMs; with durationMs 180000 and progress 25 this
            // gives 4500000, divided by 100 is 45000 ms, shown as 00:45. The double avoids int
            // overflow of the product.
            double progressTime = BottomSReadBottomTool.this.durationMs * progress;
            String currentTime = formatTime((int) (progressTime / 100.0d));
            LogUtil.debug("onProgress current time: " + currentTime);
            BottomSReadBottomTool.this.tvCurrent.setText(currentTime);
            BottomSReadBottomTool.this.tvEnd.setText(formatTime(BottomSReadBottomTool.this.durationMs));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // While this flag is set, progress callbacks still record position and duration but
            // leave the bar alone.
            BottomSReadBottomTool.this.seeking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            BottomSReadBottomTool.this.seeking = false;
            PlayerController currentPlayer = player;
            // Seeking happens only on release of the thumb, using the same
            // percentage-to-milliseconds conversion as onProgressChanged.
            double progressTime = BottomSReadBottomTool.this.durationMs * seekBar.getProgress();
            currentPlayer.seekTo((int) (progressTime / 100.0d));
        }
    };

    /**
     * Splits milliseconds into hours, minutes and seconds, adding an hours field only when it is
     * non-zero; 3725000 ms gives 3725 s, so 1 h, 2 min, 5 s, shown as 01:02:05, while 65000 ms
     * gives 01:05. Fractions of a second are dropped.
     */
    private static String formatTime(long timeMs) {
        int totalSeconds = (int) (timeMs / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}) : String.format("%02d:%02d", new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)});
    }

    /**
     * When set, the next progress callback is dropped and the flag cleared, so one update is
     * skipped; onStart also clears it.
     */
    boolean ignoreProgress = false;

    /**
     * Builds the level slider once: a non-null indicatorSeekBar or an empty or null levelArticles
     * makes this return. It needs setLevelArticles and setCurrentLevel to have run first, and it
     * reads levelIndex for the starting thumb position.
     */
    private void setupSeekBar() {
        if (indicatorSeekBar != null) {
            return;
        }
        if (levelArticles == null || levelArticles.size() == 0) {
            return;
        }
        levelCount = levelArticles.size();
        List<String> names = new ArrayList<>();
        // With currentLevel null no names are added, so levelNames ends up empty; the level whose
        // number equals the current level gets a suffix marking it.
        for (int i = 0; i < levelArticles.size(); i++) {
            if (currentLevel == null) {
                continue;
            }
            String name = levelArticles.get(i).getLevel_name();
            if (currentLevel.getLevel() == levelArticles.get(i).getLevel()) {
                names.add(name + "(原文)");
            } else {
                names.add(name);
            }
        }
        levelNames = new String[names.size()];
        names.toArray(levelNames);
        // Must follow the levelCount assignment, since calcSeekProgress divides by levelCount
        // minus one.
        int position = calcSeekProgress();
        // One tick per level, with tick texts from levelNames, and the special tick mark drawn at
        // levelIndex. Only the selected tick shows its text, and the 0 to 100 range matches
        // calcSeekProgress.
        indicatorSeekBar = IndicatorSeekBar
                .with(getContext())
                .max(100)
                .min(0)
                .progress(position)
                .tickCount(levelCount)
                .tickTextsArray(levelNames)
                .showTickMarksType(1)
                .tickMarksDrawable(getResources().getDrawable(R.drawable.mark_indicator_seekbar))
                .specialTickMarksDrawable(getResources().getDrawable(R.drawable.special_mark_indicator_seekbar))
                .specialPosition(levelIndex)
                .showTickTexts(true)
                .showTickTextsOnlySelected(true)
                .tickTextsColorStateList(getResources().getColorStateList(R.color.selector_tick_text_color_indicator_seekbar))
                .tickTextsSize(16)
                .tickTextsTypeFace(Typeface.MONOSPACE)
                .showIndicatorType(0)
                .indicatorTextColor(Color.parseColor("#ffffff"))
                .indicatorTextSize(13)
                .thumbDrawable(getResources().getDrawable(R.drawable.ic_thumb_sread_seekbar))
                .thumbSize(SizeUtils.dp2px(getContext(), 25))
                .trackProgressColor(Color.parseColor("#99E2E2E2"))
                .trackProgressSize(2)
                .trackBackgroundColor(Color.parseColor("#99E2E2E2"))
                .trackBackgroundSize(2)
                .tickMargin(SizeUtils.dp2px(getContext(), 25))
                .tickPosition(1)
                .onlyThumbDraggable(false)
                .build();
        indicatorSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // The tick index under the thumb is used directly as the new levelIndex, so ticks
                // must line up one-to-one with levelArticles.
                int seekLevel = seekBar.getThumbPosOnTick();
                // Releasing on the same tick does nothing, which avoids reloading the audio that
                // is already loaded.
                if (levelIndex != seekLevel) {
                    levelIndex = seekLevel;
                    // 通知其他地方等级变更了
                    ArticleLevelHolder event = new ArticleLevelHolder();
                    event.setLevel(levelArticles.get(seekLevel).getLevel());
                    RxBus.getDefault().post(event);
                    // Switching level loads the new level's MP3 and resets the playback bar; this
                    // does nothing when no player has been set.
                    loadCurrentAudio();
                }
            }
        });
        //设置layout params
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); //底部
        // Both margins are zero dp, so the slider spans the full width of its container.
        params.leftMargin = SizeUtils.dp2px(getContext(), 0);
        params.rightMargin = SizeUtils.dp2px(getContext(), 0);
        indicatorSeekBar.setLayoutParams(params);
        // Clearing the container first leaves the new slider as its only child.
        container_seekbar.removeAllViews();
        container_seekbar.addView(indicatorSeekBar);

        // The end labels show the first and last level names; the guard covers an empty levelNames
        // when currentLevel was null.
        if (levelNames.length > 0) {
            tvStartLevel.setText(levelNames[0]);
            tvEndLevel.setText(levelNames[levelNames.length - 1]);
        }

        // With a single level the slider is hidden and a fixed label names that level instead, so
        // this branch needs currentLevel to be set.
        if (levelArticles.size() == 1) {
            layoutNoLevel.setVisibility(VISIBLE);
            layoutChangeLevel.setVisibility(GONE);
            tvNoLevel.setText(currentLevel.getLevel_name() + "(原文)");
        } else {
            layoutNoLevel.setVisibility(GONE);
            layoutChangeLevel.setVisibility(VISIBLE);
        }
    }

    /**
     * Maps levelIndex to slider progress with integer division; with 4 levels and levelIndex 2
     * this is 100 / 3 = 33, times 2 = 66. Fewer than two levels always gives 0.
     */
    private int calcSeekProgress() {
        if (levelCount < 2) {
            return 0;
        } else {
            return 100 / (levelCount - 1) * levelIndex;
        }
    }

    /**
     * Exact float comparison works because playSpeed only ever holds one of these three literals;
     * any other value leaves the icon unchanged.
     */
    private void updateSpeedIcon() {
        if (playSpeed == 1.0f) {
            imgPlaySpeed.setImageResource(iconSpeed1);
        } else if (playSpeed == 0.8f) {
            imgPlaySpeed.setImageResource(iconSpeed08);
        } else if (playSpeed == 1.2f) {
            imgPlaySpeed.setImageResource(iconSpeed12);
        }
    }

    private void updateRepeatIcon() {
        // Only the exact value 1 shows the not-repeat icon; any other count shows the repeat icon.
        if (repeatCount == 1) {
            imgPlayRepeat.setImageResource(iconNotRepeat);
        } else {
            imgPlayRepeat.setImageResource(iconRepeat);
        }
    }

    /**
     * Finds the index of the entry whose level matches; if none matches, levelIndex keeps its old
     * value. The levels argument is used only for this search: the slider is built from, and
     * refreshed with, the list and names stored earlier.
     */
    public void setLevel(int level, List<LevelArticleInfo> levels) {
        if (levels == null) {
            return;
        }
        for (int i = 0; i < levels.size(); i++) {
            if (levels.get(i).getLevel() == level) {
                levelIndex = i;
                break;
            }
        }
        if (indicatorSeekBar != null) {
            // An existing slider gets its progress, tick count and names refreshed from the stored
            // fields; the first call instead builds it.
            indicatorSeekBar.setProgress(calcSeekProgress());
            indicatorSeekBar.setTickCount(levelCount);
            indicatorSeekBar.setTickTextsArray(levelNames);
        } else {
            setupSeekBar();
        }
    }

    private PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onStart() {
            // Start marks the play button as playing and turns the listen tab into its playing
            // form, but only when the listen tab is already shown, so read or boom tabs stay
            // selected.
            if (BottomSReadBottomTool.mp3UrlsMatch(BottomSReadBottomTool.this)) {
                ignoreProgress = false;
                imgPlayPaused.setImageResource(iconPause);
                if (tabState == stateListen || tabState == stateListening) {
                    tabState = stateListening;
                }
                updateTabs();
                // Keeps the screen on while this bar's audio plays; onStop, onComplete, onPause
                // and release clear the flag.
                ViewUtils.getAppCompatActivity(getContext()).getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }

        @Override
        public void onStop(int i, Bundle bundle) {
            // On stop the keep-screen-on flag is cleared whatever audio stopped, while the tab
            // change applies only to this bar's audio.
            ViewUtils.getAppCompatActivity(getContext()).getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            if (BottomSReadBottomTool.mp3UrlsMatch(BottomSReadBottomTool.this)) {
                if (tabState == stateListen || tabState == stateListening) {
                    tabState = stateListen;
                }
                updateTabs();
            }
        }

        @Override
        public void onComplete() {
            if (!BottomSReadBottomTool.mp3UrlsMatch(BottomSReadBottomTool.this)) {
                return;
            }
            ViewUtils.getAppCompatActivity(getContext()).getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // The bar is forced to the end because the last progress callback may report slightly
            // under the full duration.
            if (bottomSeekProgress != null) {
                bottomSeekProgress.setProgress(100);
            }
            imgPlayPaused.setImageResource(iconPlay);
            if (tabState == stateListen || tabState == stateListening) {
                tabState = stateListen;
            }
            updateTabs();
            //如果设置了循环播放,且player不为空，继续播放
            repeatCount -= 1;
            if(repeatCount>0){
                // Resuming is posted 100 ms later, after the complete callback returns, and checks
                // player again because release may have run in between.
                imgPlayPaused.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(player!=null){
                            player.resume();
                        }
                    }
                },100);
            }
        }

        @Override
        public void onPause() {
            // The flag is cleared only for this bar's audio, but the play icon and the tab update
            // below run for every pause.
            if (BottomSReadBottomTool.mp3UrlsMatch(BottomSReadBottomTool.this)) {
                ViewUtils.getAppCompatActivity(getContext()).getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            imgPlayPaused.setImageResource(iconPlay);
            if (tabState == stateListen || tabState == stateListening) {
                tabState = stateListen;
            }
            updateTabs();
        }
    };
    /**
     * Records position and duration on every callback, even while the user drags, and converts
     * them to a percentage for the bar. With positionMs 90000 and durationMs 180000 this is 50;
     * values over 100 are clamped, and a zero duration skips the update to avoid dividing by zero.
     */
    private final PlayerController.ProgressListener progressListener = new PlayerController.ProgressListener() {
        @Override
        public void onProgress(long positionMs, long durationMs) {
            if (ignoreProgress) {
                ignoreProgress = false;
                return;
            }
            BottomSReadBottomTool.this.positionMs = positionMs;
            BottomSReadBottomTool.this.durationMs = durationMs;
            if (seeking) {
                return;
            }
            if (bottomSeekProgress != null && BottomSReadBottomTool.this.durationMs > 0) {
                long position = positionMs * 100 / BottomSReadBottomTool.this.durationMs;
                if (position > 100) {
                    position = 100;
                }
                bottomSeekProgress.setProgress((int) position);
            }
        }
    };

    /**
     * Listen and listening differ only in the listen icon; read swaps which panel is visible and
     * shows a fake listening icon while the player runs, and boom changes only colours and icons,
     * leaving the panels as they were.
     */
    void updateTabs() {
        switch (tabState) {
            case stateListen:
                tvListen.setTextColor(colorSelected);
                tvRead.setTextColor(colorGray);
                tvBoom.setTextColor(colorGray);
                tvListen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(iconListenSelected), null, null);
                tvRead.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(iconLevelRead), null, null);
                tvBoom.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(iconBoom), null, null);
                viewListenPanel.setVisibility(VISIBLE);
                viewReadPanel.setVisibility(GONE);
                break;
            case stateListening:
                tvListen.setTextColor(colorSelected);
                tvRead.setTextColor(colorGray);
                tvBoom.setTextColor(colorGray);
                tvListen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(iconListening), null, null);
                tvRead.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(iconLevelRead), null, null);
                tvBoom.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(iconBoom), null, null);
                viewListenPanel.setVisibility(VISIBLE);
                viewReadPanel.setVisibility(GONE);
                break;
            case stateRead:
                tvListen.setTextColor(colorGray);
                tvRead.setTextColor(colorSelected);
                tvBoom.setTextColor(colorGray);
                if (player != null && player.isPlaying()) {
                    tvListen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(iconListeningFake), null, null);
                } else {
                    tvListen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(iconListen), null, null);
                }
                tvRead.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(iconLevelReadSelected), null, null);
                tvBoom.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(iconBoom), null, null);
                viewListenPanel.setVisibility(GONE);
                viewReadPanel.setVisibility(VISIBLE);
                break;
            case stateBoom:
                tvListen.setTextColor(colorGray);
                tvRead.setTextColor(colorGray);
                tvBoom.setTextColor(colorSelected);
                tvListen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(iconListen), null, null);
                tvRead.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(iconLevelRead), null, null);
                tvBoom.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(iconBoomSelected), null, null);
                break;
        }
    }

    @OnClick({R.id.img_play_paused, R.id.img_play_repeat, R.id.tv_read, R.id.tv_listen, R.id.tv_boom, R.id.view_empty, R.id.img_play_speed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This case keeps taps on the empty area from reaching the views behind the bar.
            case R.id.view_empty:
                // 只消费点击事件
                break;
            case R.id.tv_listen:
                // Picks the listening or plain listen state from the player's current state, so
                // the icon matches even when audio started elsewhere.
                if (this.player != null && this.player.isPlaying()) {
                    tabState = stateListening;
                } else {
                    tabState = stateListen;
                }
                updateTabs();
                TrackingHelper.trackEvent("article_listen");
                break;
            case R.id.tv_read:
                tabState = stateRead;
                updateTabs();
                TrackingHelper.trackEvent("article_level");
                break;
            // This tap shows a toast and records an event but does not change tabState.
            case R.id.tv_boom:
                ToastHelper.showMessage(getContext(), "敬请期待~");
                TrackingHelper.trackEvent("article_word_explosion");
                break;
            case R.id.img_play_paused:
                // The first tap wires up the player through startPlayback, which loads the audio
                // when a player is set; the next check retries the load if that left mp3Urls
                // empty.
                if (!playing) {
                    //初始化
                    startPlayback();
                }
                if(mp3Urls==null||mp3Urls.size()==0){
                    loadCurrentAudio();
                }
                if (this.player != null) this.player.togglePlay();
                break;
            case R.id.img_play_speed:
                // Each tap cycles 1.0 to 1.2 to 0.8 and back to 1.0.
                if (playSpeed == 1.0f) {
                    playSpeed = 1.2f;
                } else if (playSpeed == 0.8f) {
                    playSpeed = 1.0f;
                } else if (playSpeed == 1.2f) {
                    playSpeed = 0.8f;
                }
                updateSpeedIcon();
                if (player != null) {
                    // While playing the speed is also handed to setPlayingSpeed; when idle only
                    // setSpeed is called, as when playback starts.
                    if (player.isPlaying()) {
                        player.setSpeed(playSpeed);
                        player.setPlayingSpeed(playSpeed);
                    } else {
                        player.setSpeed(playSpeed);
                    }
                }
                break;
            case R.id.img_play_repeat:
                // Any count of 1 or less, including 0 left after a finished single play, switches
                // repeat on; any larger count switches it back to 1.
                if (repeatCount <= 1) {
                    repeatCount = Integer.MAX_VALUE;
                } else {
                    repeatCount = 1;
                }
                updateRepeatIcon();
                break;
        }
    }

    /**
     * Unregisters both listeners and drops the player, so later callbacks and the delayed resume
     * do nothing. It dereferences player directly, so it expects setPlayer to have run.
     */
    public void release() {
        player.removeProgressListener(progressListener);
        TTSAudioPlayer.getFocusPlayer().removeListener(playerListener);
        player = null;
        ViewUtils.getAppCompatActivity(getContext()).getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Set by startPlayback and never cleared here, so the play button runs startPlayback only
     * until it first succeeds.
     */
    boolean playing = false;
    @BindView(R.id.tv_no_level)
    TextView tvNoLevel;
    @BindView(R.id.layout_no_level)
    RelativeLayout layoutNoLevel;
    @BindView(R.id.tv_start_level)
    TextView tvStartLevel;
    @BindView(R.id.tv_end_level)
    TextView tvEndLevel;
    @BindView(R.id.layout_change_level)
    RelativeLayout layoutChangeLevel;
    @BindView(R.id.container_seekbar)
    ViewGroup container_seekbar;
    @BindView(R.id.v1)
    View viewListenPanel;
    @BindView(R.id.v2)
    ViewGroup viewReadPanel;
    @BindView(R.id.bottom_seek_progress)
    SeekBar bottomSeekProgress;

    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.img_play_paused)
    ImageView imgPlayPaused;
    @BindView(R.id.img_play_speed)
    ImageView imgPlaySpeed;
    @BindView(R.id.img_play_repeat)
    ImageView imgPlayRepeat;

    @BindView(R.id.tv_listen)
    TextView tvListen;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_boom)
    TextView tvBoom;

    private View rootView;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    @BindView(R.id.layout_top)
    FrameLayout layoutTop;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    /**
     * Stored only; it takes effect when setupSeekBar next runs, where it decides which name gets
     * the suffix and what the single-level label shows.
     */
    public void setCurrentLevel(LevelArticleInfo currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setLevelArticles(List<LevelArticleInfo> levelArticles) {
        this.levelArticles = levelArticles;
    }

    /**
     * Registers the listeners and loads the MP3 for the current levelIndex at once, so the level
     * list should be set before this call if audio is to load.
     */
    public void setPlayer(PlayerController player) {
        this.player = player;
        startPlayback();
    }

    /**
     * Only changes the label; durationMs is untouched, so seek and progress math still use the
     * loaded MP3 duration.
     */
    public void setEndTime(long durationMs) {
        if (tvEnd != null) {
            tvEnd.setText(formatTime(durationMs));
        }
    }
}
