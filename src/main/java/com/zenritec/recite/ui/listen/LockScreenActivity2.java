/*
 * Shows the current listening word over the lock screen and lets the user control playback from
 * there. The word, its type and the play state arrive in the launching intent. handleIntent reads
 * them on create and on each new intent, preloads the word's audio and fills the text views; later
 * onPlay callbacks replace the shown word. The play, previous and next buttons call the inherited
 * player controls, and onPauseStateChanged keeps the icon and the playing flag in step. Back is
 * ignored, and a broadcast with is_on true is sent on create, while false is sent on destroy or
 * when the user leaves.
 */
package com.zenritec.recite.ui.listen;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import question.Word;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.WordUtils;

public class LockScreenActivity2 extends TtsPlayerActivity {

    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.iv_next)
    ImageView mIvNext;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.iv_previous)
    ImageView mIvPrevious;
    @BindView(R.id.rl_operate)
    RelativeLayout mRlOperate;
    @BindView(R.id.root_view)
    RelativeLayout mRootView;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_word)
    TextView mTvWord;

    /**
     * Word currently shown. Both handleIntent and onPlay replace it.
     */
    private Word word;
    private int wordType;
    /**
     * Mirrors the play icon and decides whether a tap on the play button pauses or plays.
     */
    private boolean playing;

    private GestureDetector gestureDetector;

    /**
     * Reads three extras: listen.word.data, a serializable Word; listen.word.type, defaulting to
     * 0; and listen.word.play.state, defaulting to false.
     */
    private void handleIntent(Intent intent) {
        this.word = (Word) intent.getSerializableExtra("listen.word.data");
        this.wordType = intent.getIntExtra("listen.word.type", 0);
        this.playing = intent.getBooleanExtra("listen.word.play.state", false);


        final String desc = getTypeLabel(wordType);
        // Asks the focus player to preload the audio URL for this word and type before the text is
        // shown.
        TTSAudioPlayer.getFocusPlayer().preload(WordUtils.getWordAudioUrl(word, wordType));
        showWord(desc, this.word, wordType);
        updatePlayIcon(this.playing);
    }

    /**
     * An empty desc makes mTvDesc INVISIBLE rather than GONE, so it keeps its layout space.
     */
    private void showWord(String desc, Word word, int wordType) {
        final String text = WordUtils.getDefaultDisplayText(word, wordType);

        if (!TextUtils.isEmpty(desc)) {
            mTvDesc.setText(desc);
            mTvDesc.setVisibility(View.VISIBLE);
        } else {
            mTvDesc.setVisibility(View.INVISIBLE);
        }

        // The secondary text appears only when it adds something. If the display text is empty, or
        // equals the word itself (for example both are "apple"), mContent is hidden instead of
        // repeating the word.
        if (!TextUtils.isEmpty(text) && !text.equals(word.getWord())) {
            mContent.setText(text);
            mContent.setVisibility(View.VISIBLE);
        } else {
            mContent.setVisibility(View.INVISIBLE);
        }

        mTvWord.setText(word.getWord());
        mTvWord.setVisibility(View.VISIBLE);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_lock_screen;
    }

    @Override
    public final void onError(int playbackType, String learnType, Bundle bundle) {
        super.onError(playbackType, learnType, bundle);
    }

    /**
     * Runs when playback moves to another word. The playback type is passed where showWord expects
     * a word type, so the label and display text follow the current playback.
     */
    @Override
    public final void onPlay(int playbackType, String learnType, Word word, int listenPosition) {
        super.onPlay(playbackType, learnType, word, listenPosition);
        this.word = word;
        showWord(getTypeLabel(playbackType), word, playbackType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestFeature must come before content is set, so these window calls precede
        // super.onCreate. FLAG_SHOW_WHEN_LOCKED lets the activity appear above the keyguard, and
        // FLAG_DISMISS_KEYGUARD asks the system to dismiss a non-secure keyguard.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        sendOnBroadcast(true);
        super.onCreate(savedInstanceState);
        // Immersive full-screen layout that hides the navigation bar. onWindowFocusChanged applies
        // it again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        bindPlayerService();
        handleIntent(getIntent());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // An upward fling closes the screen only if it travels more than 200 pixels in raw screen
        // coordinates. For example, a fling from y=900 to y=650 covers 250 and finishes the
        // activity, while a shorter or downward fling falls through to the default handler.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent event1, MotionEvent event2,
                                   float velocityX, float velocityY) {

                // an upward swipe closes the lock screen
                if (event1.getRawY() - event2.getRawY() > 200) {
                    finish();
                    return true;
                }
                return super.onFling(event1, event2, velocityX, velocityY);
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * The off broadcast follows super.onDestroy and pairs with the on broadcast sent in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        sendOnBroadcast(false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system can clear the immersive flags, so they are set again whenever focus returns.
        // setNavigationBarColor exists only from API 21, hence the version check.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.color_1e1e1f_alpha_70));
            }
        }
    }

    /**
     * Announces whether this screen is showing, as a broadcast with the boolean extra is_on.
     */
    private void sendOnBroadcast(boolean on) {
        Intent intent = new Intent("com.wanmei.english.action.on");
        intent.putExtra("is_on", on);
        sendBroadcast(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the gesture detector first and its result is ignored. A swipe is
        // therefore seen even when it starts on a button, and the views still receive the event
        // through normal dispatch.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.iv_previous, R.id.iv_play, R.id.iv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_previous:
                previous();
                break;
            case R.id.iv_play:
                // While playing, a tap both pauses and stops. The icon does not change here; it
                // flips when onPauseStateChanged reports the new state.
                if (playing) {
                    pause();
                    stop();
                } else {
                    play();
                }
                break;
            case R.id.iv_next:
                next();
                break;
        }
    }

    @Override
    public final void onPauseStateChanged(boolean playing) {
        updatePlayIcon(playing);
    }

    private void updatePlayIcon(boolean playing) {
        // Stores the state as well as drawing it, so the next tap on play chooses pause or play
        // from the latest reported state.
        this.playing = playing;
        if (playing) {
            mIvPlay.setImageResource(R.drawable.icon_lock_screen_pause);
        } else {
            mIvPlay.setImageResource(R.drawable.icon_lock_screen_play);
        }
    }

    protected final void onPlaybackIdle() {
    }

    /**
     * Back is swallowed, so the system back action does not close this screen.
     */
    @Override
    public void onBackPressed() {
        // do nothing here.
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent, and handleIntent then
        // redraws for the new word.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onUserLeaveHint() {
        // Leaving through a user action, such as going home, also announces the screen as off,
        // possibly well before onDestroy runs.
        super.onUserLeaveHint();
        sendOnBroadcast(false);
    }

    protected final int getPlaybackMode() {
        return 1;
    }
}
