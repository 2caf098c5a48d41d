/*
 * Shows the current word over the lock screen and lets the user control the text-to-speech player
 * from there. onCreate sets window flags that show the page over the keyguard and dismiss it,
 * broadcasts that the page is open, binds the player service and loads the word, type and play
 * state from the launching intent. After that, player callbacks (onPlay, onPauseStateChanged)
 * refresh the word text and the play button. The playing field mirrors the last known state and
 * decides what the play button does. An upward fling of more than 200 pixels finishes the page.
 * Back is ignored, and destroying the page or leaving it via Home broadcasts that it is closed.
 */
package com.zenritec.recite.ui.listen;

import android.content.Intent;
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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.WordUtils;

import question.Word;

public class LockScreenActivity extends TtsPlayerActivity {
    @BindView(R.id.tv_word)
    public TextView mTvWord;
    @BindView(R.id.iv_previous)
    public ImageView mIvPrevious;
    @BindView(R.id.iv_play)
    public ImageView mIvPlay;
    @BindView(R.id.iv_next)
    public ImageView mIvNext;
    @BindView(R.id.rl_operate)
    public RelativeLayout mRlOperate;
    @BindView(R.id.content)
    public TextView mContent;
    @BindView(R.id.tv_desc)
    public TextView mTvDesc;
    @BindView(R.id.root_view)
    public RelativeLayout mRootView;
    /**
     * Last known play state. It is set from the intent extra and by updatePlayButton, and it
     * selects the branch taken by the play button.
     */
    public boolean playing;
    /**
     * Type code read from the listen.word.type extra; it defaults to 0 when the extra is absent.
     */
    public int wordType;

    public GestureDetector gestureDetector;
    /**
     * Word currently on screen. loadWordFromIntent and onPlay replace it; when the intent lacks
     * the word extra, it keeps its previous value.
     */
    public Word word;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_lock_screen;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The detector is fed from dispatchTouchEvent, so it sees every touch even when a child
        // view handles it.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                try {
                    // 当手指上滑超过200px时，当前activity finish
                    if (e1.getRawY() - e2.getRawY() > 200) {
                        LockScreenActivity.this.finish();
                        return true;
                    }
                } catch (Exception exception) {

                }

                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initDataAfterDrawView() {
        super.initDataAfterDrawView();
    }

    /**
     * Left empty so the back key does nothing; the page closes through the upward fling or another
     * call to finish().
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * 发送锁屏页是否打开的广播
     */
    public final void sendScreenStateBroadcast(boolean isOn) {
        // Receivers get the is_on extra: true from onCreate, and false from both onDestroy and
        // onUserLeaveHint, so a Home press followed by destruction sends false twice.
        Intent intent = new Intent("com.wanmei.english.action.on");
        intent.putExtra("is_on", isOn);
        sendBroadcast(intent);
    }

    /**
     * Stores the state first, then shows the pause icon while playing and the play icon otherwise.
     */
    public final void updatePlayButton(boolean isPlay) {
        playing = isPlay;
        if (isPlay) {
            mIvPlay.setImageResource(R.drawable.icon_lock_screen_pause);
        } else {
            mIvPlay.setImageResource(R.drawable.icon_lock_screen_play);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector's result is ignored and the event is always dispatched normally, so the
        // buttons keep receiving taps while fling detection runs.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏虚拟按键
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are re-applied each time the window regains focus, because the
        // system can clear them while focus is elsewhere.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getWindow().setNavigationBarColor(getResources().getColor(R.color.color_1e1e1f_alpha_70));
        }
    }

    @Override
    public void onDestroy() {
        // After the base teardown, the closed state is broadcast and the player service binding is
        // released.
        super.onDestroy();
        sendScreenStateBroadcast(false);
        unbindPlayerService();
    }

    public final void loadWordFromIntent(Intent intent) {
        // Without the word extra the method returns before reading the type or play state, so the
        // screen and button stay as they were.
        word = (Word) intent.getSerializableExtra("listen.word.data");
        if (word == null) return;

        wordType = intent.getIntExtra("listen.word.type", 0);
        playing = intent.getBooleanExtra("listen.word.play.state", false);

        // 展示数据
        showWord(getTypeLabel(wordType), WordUtils.getWordAudioUrl(word, wordType), word, wordType);

        // The button reflects the play state passed in the intent; the service is not asked for it
        // here.
        updatePlayButton(playing);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return the new intent. The word is then reloaded
        // into this same instance instead of a new page being created.
        super.onNewIntent(intent);
        // 重置intent
        setIntent(intent);

        loadWordFromIntent(intent);
    }

    @Override
    public void onError(final int code, final String msg, final Bundle extras) {
        super.onError(code, msg, extras);
    }

    /**
     * Ordering matters: requestFeature must run before any content is set, so it and the
     * lock-screen flags come before super.onCreate. Binding the service and loading the word
     * follow it, because the bound views exist only after it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 去掉头部 actionBar
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // 在锁屏上显示并解除键盘锁
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        // 发送锁屏页已打开的广播
        sendScreenStateBroadcast(true);
        super.onCreate(savedInstanceState);
        //隐藏虚拟按键
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        bindPlayerService();
        loadWordFromIntent(getIntent());

    }

    /**
     * Click dispatch is wired by LockScreenActivity_ViewBinding, which forwards all three buttons
     * here.
     */
    @OnClick({R.id.iv_previous, R.id.iv_play, R.id.iv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_previous:
                previous();
                break;
            case R.id.iv_play:
                // When playing, the player's play() is called and the service binding is released.
                // When paused, the player is asked to play the stored word.
                if (playing) {
                    play();
                    unbindPlayerService();
                } else {
                    playWord(word);
                }
                break;
            case R.id.iv_next:
                next();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Player callback for each word as it starts playing. It replaces the stored word and redraws
     * with the callback's type; listenPosition is not used.
     */
    @Override
    public void onPlay(int wordType, String audioPath, Word word, int listenPosition) {
        this.word = word;
        showWord(getTypeLabel(wordType), audioPath, word, wordType);
    }

    /**
     * Keeps the playing flag and the button icon in step with the player.
     */
    @Override
    public void onPauseStateChanged(boolean playing) {
        updatePlayButton(playing);
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // 用户点击home键时调用，发送锁屏页已关闭的广播
        sendScreenStateBroadcast(false);
    }

    /**
     * The description row shows the type label, or goes INVISIBLE (keeping its space) when the
     * label is empty. The content line is shown only when it is non-empty and differs from the
     * word; for example, content apple with word apple stays hidden. word must be non-null because
     * getWord() is called. audioUrl is not used.
     */
    public void showWord(String wordTypeName, String audioUrl, Word word, int wordType) {
        String content = WordUtils.getDefaultDisplayText(word, wordType);
        if (!TextUtils.isEmpty(wordTypeName)) {
            mTvDesc.setText(wordTypeName);
            mTvDesc.setVisibility(View.VISIBLE);
        } else {
            mTvDesc.setVisibility(View.INVISIBLE);
        }
        // 不等于当前单词才能显示
        if (!TextUtils.isEmpty(content) && !content.equals(word.getWord())) {
            mContent.setText(content);
            mContent.setVisibility(View.VISIBLE);
        } else {
            mContent.setVisibility(View.INVISIBLE);
        }
        mTvWord.setText(word.getWord());
        mTvWord.setVisibility(View.VISIBLE);
    }
}
