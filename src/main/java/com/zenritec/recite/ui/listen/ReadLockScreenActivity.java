/*
 * A lock-screen page like LockScreenActivity, built on CommonPlayerActivity and using the same
 * layout. onCreate shows the page over the keyguard, broadcasts that it is open and binds the
 * player service. onPlay and onPlayStateChanged then drive the word text and the play button. The
 * play button pauses and stops playback when playing and resumes it otherwise; the previous and
 * next buttons step through the list. An upward fling of more than 200 pixels finishes the page,
 * back is ignored, and destroying the page or pressing Home broadcasts that it is closed.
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

public class ReadLockScreenActivity extends CommonPlayerActivity {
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
     * Last known play state. onPlayStateChanged keeps it current through updatePlayButton, and it
     * picks the play button's branch.
     */
    public boolean playing;

    public GestureDetector gestureDetector;
    /**
     * Word last reported by onPlay, used by showWord.
     */
    public Word word;
    public int wordType;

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
        // The detector is fed from dispatchTouchEvent, so flings are seen across the whole window.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                // 当手指上滑超过200px时，当前activity finish
                if (e1.getRawY() - e2.getRawY() > 200) {
                    ReadLockScreenActivity.this.finish();
                    return true;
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
     * Empty, so the back key does not close the lock-screen page.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * 发送锁屏页是否打开的广播
     */
    public final void sendScreenStateBroadcast(boolean isOn) {
        // is_on is true when sent from onCreate and false from onDestroy and onUserLeaveHint.
        Intent intent = new Intent("com.wanmei.english.action.on");
        intent.putExtra("is_on", isOn);
        sendBroadcast(intent);
    }

    /**
     * Sets the flag before changing the icon: the pause icon while playing, the play icon
     * otherwise.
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
        // The detector's result is ignored, so normal dispatch to the buttons always continues.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏虚拟按键
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are re-applied on each focus gain, because they can be cleared while
        // the window is unfocused.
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
        // The closed state is broadcast after the base class has torn down.
        super.onDestroy();
        sendScreenStateBroadcast(false);
    }

    public final void loadWordFromIntent(Intent intent) {
    }

    @Override
    public void onNewIntent(Intent intent) {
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
     * requestFeature and the lock-screen flags must precede super.onCreate, because features must
     * be requested before content is set. The service is bound after the views exist.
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

    @OnClick({R.id.iv_previous, R.id.iv_play, R.id.iv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_previous:
                previous();
                break;
            case R.id.iv_play:
                // When playing, playback is paused and then stopped; when not playing, it is
                // resumed.
                if (playing) {
                    pausePlayback();
                    stopPlayback();
                } else {
                    resumePlayback();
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
     * Player callback for each new word. It stores the word and redraws using the type name;
     * adapterPosition is not used.
     */
    @Override
    public void onPlay(int wordType, String audioPath, Word word, int adapterPosition) {
        this.word = word;
        showWord(getTypeName(wordType), audioPath, word, wordType);
    }

    /**
     * Keeps the playing flag and the icon in step with the player.
     */
    @Override
    public void onPlayStateChanged(boolean playing) {
        updatePlayButton(playing);
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // 用户点击home键时调用，发送锁屏页已关闭的广播
        sendScreenStateBroadcast(false);
    }

    /**
     * The label is shown when non-empty and is otherwise INVISIBLE. The content shows only if it
     * is non-empty and differs from the word itself; for example, content run with word run stays
     * hidden. word must be non-null.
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
