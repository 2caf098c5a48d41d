/*
 * Shows a user's audio and text notes for one word and lets the user play, add, edit or delete
 * them. loadUserNote asks the server for the note of the word in fragItem. The first entry of the
 * reply goes to showNoteContent, or null on an error or an empty list. For an audio note,
 * showNoteContent fetches the file off the main thread and hands its local path to preparePlayer.
 * Playback shares mediaPlayer, prepared and seekPosition with progressHandler, which moves the
 * seek bar one step per tick while audio plays. Deletes call the server and then post a
 * NoteUpdateEvent, and onNoteUpdate reloads the note for any event that names a word.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;


import com.zenritec.recite.ui.learn.wordmnemonic.model.NoteUpdateEvent;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.db.learn.word.Word;
import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.net.bean.FormNoteRequest;
import com.zenritec.recite.net.bean.UserNoteRequest;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.bean.MnemonicFragItem;
import com.zenritec.recite.ui.learn.wordmnemonic.AudioRecordActivity;
import com.zenritec.recite.ui.learn.wordmnemonic.EditTextNoteActivity;
import com.zenritec.recite.utils.BookDialogs;
import com.zenritec.recite.utils.BookFileReader;
import com.torlalin.enviornment.utils.DensityUtils;
import com.zenritec.recite.utils.cache.AudioCache;
import com.network.social.net.proto.UserAdditionalOpProtos;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.ResponseBody;

public final class NotesMnemonicFragment extends BaseFragment implements SensorEventListener, MediaPlayer
    .OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    @BindView(R.id.note_content_container)
    ConstraintLayout        mNoteContainer;
    @BindView(R.id.audio_note_content_container)
    ConstraintLayout        mAudioNoteContainer;
    @BindView(R.id.icon_edit_audio_note)
    ImageView               mEditAudioNote;
    @BindView(R.id.icon_play_audio)
    ImageView               mPlayOrPauseAudioNote;
    @BindView(R.id.text_progress)
    TextView                mTxtAudioProgress;
    @BindView(R.id.seek_bar)
    SeekBar                 mAudioSeekBar;
    @BindView(R.id.text_note_content_container)
    ConstraintLayout mTextNoteContainer;
    @BindView(R.id.icon_edit_text_note)
    ImageView        mEditTextNote;
    @BindView(R.id.text_note_content)
    TextView         mTxtNoteContent;
    @BindView(R.id.empty_content_container)
    ConstraintLayout mEmptyContainer;
    @BindView(R.id.all_empty)
    LinearLayout     mAddAllEmpty;
    @BindView(R.id.add_audio_note)
    LinearLayout     mAddAudioNote;
    @BindView(R.id.add_text_note)
    LinearLayout     mAddTextNote;
    @BindView(R.id.tv_title)
    TextView                   tvTitle;
    /**
     * Supplies the word for every server call and for every editor this fragment launches, so it
     * must be set before any note button can be tapped.
     */
    private   MnemonicFragItem fragItem;
    private   String           title;

    /**
     * Call this before the view is built. initView reads title once, and loadUserNote does
     * nothing while the item or its word info is null.
     */
    public void setItemAndTitle(MnemonicFragItem item, String title) {
        fragItem = item;
        this.title = title;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_notes_mnemonic;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(title);
    }

    @Override
    public void initData() {
        // Consumes every touch on the seek bar so the user cannot drag it. Its position is driven
        // only by progressHandler and the playback callbacks.
        mAudioSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
        loadUserNote();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * the fragment. Each message 101 moves seekPosition one step and sends itself again 980 ms
     * later until the bar's max is reached. For example, max 5 starting at 0 gives ticks 1 to 5,
     * and no sixth message is sent.
     */
    private Handler progressHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 判断页面是否仍旧显示着
            if (!isAdded() || mediaPlayer == null) {
                return;
            }
            if (msg.what == 101) {
                // 更新seek进度
                int max = mAudioSeekBar.getMax();
                // A seekPosition of -1 (playback ended) or one already at max ends the chain
                // without sending another message.
                if (seekPosition >= 0 && seekPosition < max) {
                    seekPosition += 1;
                    mAudioSeekBar.setProgress(seekPosition);
                    if (seekPosition < max) {
                        Message msg1 = obtainMessage();
                        msg1.what = msg.what;
                        progressHandler.sendMessageDelayed(msg1, 980);
                    }
                }
            }

        }
    };

    /**
     * Created lazily in preparePlayer, reused through reset for a later note, and released and
     * nulled in onDestroy.
     */
    MediaPlayer mediaPlayer;
    /**
     * 播放音频是否准备好了
     */
    private boolean prepared;

    /**
     * The last content given to showNoteContent. openTextNoteEditor passes its text along so the
     * editor starts with the current note.
     */
    private UserAdditionalOpProtos.UserNoteContent userNote;

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

    }

    /**
     * Stops the ticks and sets seekPosition to -1 so the next start begins from 0. The label goes
     * back to the full length, e.g. max 12 shows 12 followed by two single quotes.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        cancelProgressUpdates();
        mPlayOrPauseAudioNote.setImageResource(R.drawable.icon_audio_status_play);
        seekPosition = -1;
        int duration = mAudioSeekBar.getMax();
        mAudioSeekBar.setProgress(0);
        mTxtAudioProgress.setText(duration + "''");
    }

    @Override
    public void onDestroy() {
        // Pending ticks are removed before the player is released, so no queued message runs
        // against it afterwards.
        progressHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Returning false makes MediaPlayer call onCompletion after the error, which resets the icon,
     * the bar and the label.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        return false;
    }

    /**
     * Runs on the main thread. Any event carrying a non-empty word reloads this fragment's own
     * note, whichever word the event names.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoteUpdate(NoteUpdateEvent updateEvent) {
        final boolean update = updateEvent != null && !TextUtils.isEmpty(updateEvent.getWord());
        if (update) {
            loadUserNote();
        }
    }

    @Override
    public void onPause() {
        // Pausing goes through toggleAudioPlayback so the icon and the tick chain change together
        // with the player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            toggleAudioPlayback();
        }
        super.onPause();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        prepared = true;
    }


    /**
     * 进度条的播放位置（秒），-1 表示播放已结束，再次播放时从头开始
     */
    private int seekPosition = 0;

    /**
     * Each id maps to one action. Each of the two edit icons opens a small popup with delete and
     * edit buttons, placed just left of the tapped icon.
     */
    @OnClick({R.id.icon_play_audio, R.id.icon_edit_audio_note, R.id.icon_edit_text_note, R.id.all_empty,
            R.id.add_audio_note, R.id.add_text_note})
    void onViewClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.icon_play_audio:
                toggleAudioPlayback();
                break;
            case R.id.icon_edit_audio_note:
                View contentView = View.inflate(getContext(), R.layout.window_note_edit, null);
                View editBG = contentView.findViewById(R.id.edit_background);
                editBG.setBackgroundResource(R.drawable.bg_edit_audio_note);
                View deleteBtn = contentView.findViewById(R.id.btn_delete);
                View editBtn = contentView.findViewById(R.id.btn_edit);
                // The popup is 75 by 22 dp. Its x is the icon's left edge minus the popup width,
                // so it ends where the icon starts. For example, at density 3 the width is 225 px,
                // and an icon at x 600 puts the popup at 375.
                int pWidth = DensityUtils.dp2px(getContext(), 75);
                int pHeight = DensityUtils.dp2px(getContext(), 22);
                PopupWindow editWindow = new PopupWindow(contentView, pWidth, pHeight);
                editWindow.setFocusable(true);
                deleteBtn.setOnClickListener(it -> confirmDeleteVoice(editWindow, it));
                editBtn.setOnClickListener(it -> recordAudioNote(editWindow, it));
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                editWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - pWidth, location[1]);
                break;
            case R.id.icon_edit_text_note:
                View cView = View.inflate(getContext(), R.layout.window_note_edit, null);
                View eBG = cView.findViewById(R.id.edit_background);
                eBG.setBackgroundResource(R.drawable.bg_edit_text_note);
                View dBtn = cView.findViewById(R.id.btn_delete);
                View eBtn = cView.findViewById(R.id.btn_edit);
                int pw = DensityUtils.dp2px(getContext(), 75);
                int ph = DensityUtils.dp2px(getContext(), 22);
                PopupWindow editWind = new PopupWindow(cView, pw, ph);
                editWind.setFocusable(true);
                // Same popup as for the audio note, except for the background and this resize mode
                // for the soft keyboard.
                editWind.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dBtn.setOnClickListener(it -> confirmDeleteText(editWind, it));
                eBtn.setOnClickListener(it -> editTextNote(editWind, it));
                int[] loc = new int[2];
                v.getLocationOnScreen(loc);
                editWind.showAtLocation(v, Gravity.NO_GRAVITY, loc[0] - pw, loc[1]);
                break;
            case R.id.all_empty:
                // Turns the single empty-state button into the two separate add buttons.
                mAddAllEmpty.setVisibility(View.GONE);
                mAddTextNote.setVisibility(View.VISIBLE);
                mAddAudioNote.setVisibility(View.VISIBLE);
                break;
            case R.id.add_audio_note:
                openAudioRecorder();
                break;
            case R.id.add_text_note:
                openTextNoteEditor();
                break;
            default:
                break;
        }
    }

    /**
     * 编辑/添加文字笔记
     *
     * @param window 编辑窗口 编辑后窗口消失
     * @param v      编辑button
     */
    private void editTextNote(PopupWindow window, View v) {
        // Dismissed first, so the popup is not left over the fragment when the editor opens.
        window.dismiss();
        openTextNoteEditor();
    }

    /**
     * 录制语音笔记
     *
     * @param window 编辑窗口 编辑后窗口消失
     * @param v      录制button
     */
    private void recordAudioNote(PopupWindow window, View v) {
        window.dismiss();
        openAudioRecorder();
    }

    /**
     * Only the first note in the list is used. Missing data or an empty list shows the empty
     * state.
     */
    private void onUserNoteLoaded(UserAdditionalOpProtos.GetUserNoteRsp rsp) {
        UserAdditionalOpProtos.UserNoteContent content = null;
        if (rsp.getData() != null && !rsp.getData().getUserNoteListList().isEmpty()) {
            content = rsp.getData().getUserNoteList(0);
        }
        showNoteContent(content);
    }

    private void onNoteLoadError(Throwable e) {
        // A failed request is shown the same way as a word with no note.
        showNoteContent((UserAdditionalOpProtos.UserNoteContent) null);
    }

    private void confirmDeleteText(PopupWindow window, View editView) {
        window.dismiss();
        // Only the confirm action deletes; the cancel listener is null.
        BookDialogs.createConfirmDialog(getContext(), "是否删除文字笔记?", "", "", v -> {
            deleteTextNote(v);
        }, null).show();
    }

    private void confirmDeleteVoice(PopupWindow window, View v) {
        window.dismiss();
        BookDialogs.createConfirmDialog(getContext(), "是否删除语音笔记?", "", "", it -> {
            deleteVoiceNote(it);
        }, null).show();
    }

    private void onDeleteVoiceStart(Disposable disposable) {
        showLoadingDialog();
    }

    /**
     * When the server returns code 0, any playback is stopped first. An update with an empty note
     * is then posted for this word so that onNoteUpdate reloads the note. Otherwise the server's
     * own message is shown.
     */
    private void onDeleteVoiceResult(UserAdditionalOpProtos.DelUserNoteRsp rsp) {
        if (isDeleteSuccess(rsp)) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                toggleAudioPlayback();
            }
            NoteUpdateEvent event = new NoteUpdateEvent();
            event.setWord(fragItem.getBasicWordInfo().getWord());
            event.setNote("");
            RxBus.getDefault().post(event);
            notifyOperationSuccess();
        } else {
            if (rsp != null) {
                showToast(rsp.getMsg());
            }
        }
    }

    /**
     * Both deletes end here once the server confirmed them (the failures show "删除失败，请重试！").
     */
    private void notifyOperationSuccess() {
        showToast("删除成功");
    }

    private void onDeleteVoiceFinally() {
        hiddenLoadingDialog();
    }

    private void showVoiceDeleteError(Throwable e) {
        showToast("删除失败，请重试！");
    }

    private void onDeleteTextStart(Disposable disposable) {
        showLoadingDialog();
    }

    private void onDeleteTextFinally() {
        hiddenLoadingDialog();
    }

    private void onDeleteTextResult(UserAdditionalOpProtos.DelUserNoteRsp rsp) {
        if (isDeleteSuccess(rsp)) {
            NoteUpdateEvent event = new NoteUpdateEvent();
            event.setWord(fragItem.getBasicWordInfo().getWord());
            event.setNote("");
            RxBus.getDefault().post(event);
            notifyOperationSuccess();
        } else {
            if (rsp != null) {
                showToast(rsp.getMsg());
            }
        }
    }

    private void showDeleteError(Throwable e) {
        showToast("删除失败，请重试！");
    }

    private static boolean isDeleteSuccess(UserAdditionalOpProtos.DelUserNoteRsp rsp) {
        // Only code 0 counts as success; a null response counts as a failure.
        boolean success = rsp != null && rsp.getCode() == 0;
        return success;
    }

    private void deleteVoiceNote(View v) {
        // The loading dialog opens on subscribe and closes in doFinally, on success and on error
        // alike. Results arrive on the main thread.
        app.api.ApiHolder.getReciteApi().deleteNotes(FormNoteRequest.deleteNote(fragItem.getBasicWordInfo().getWord(), UserAdditionalOpProtos.USER_NOTE_TYPE.VOICE_NOTE).build()).compose(RxSchedulers.ioToMain()).doOnSubscribe(this::onDeleteVoiceStart).doFinally(this::onDeleteVoiceFinally).subscribe(this::onDeleteVoiceResult, this::showVoiceDeleteError);
    }

    private void deleteTextNote(View v) {
        app.api.ApiHolder.getReciteApi().deleteNotes(FormNoteRequest.deleteNote(fragItem.getBasicWordInfo().getWord(), UserAdditionalOpProtos.USER_NOTE_TYPE.TEXT_NOTE).build()).compose(RxSchedulers.ioToMain()).doOnSubscribe(this::onDeleteTextStart).doFinally(this::onDeleteTextFinally).subscribe(this::onDeleteTextResult, this::showDeleteError);
    }

    /**
     * Used for the audio download: a failed download is dropped without a message, and
     * preparePlayer is not called for that note.
     */
    private static void ignoreError(Throwable e) {
    }

    private void cancelProgressUpdates() {
        progressHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 展示笔记的主体内容区域
     * 有可能两者都有，或者二者都没有
     */
    private void showNoteContent(@Nullable UserAdditionalOpProtos.UserNoteContent content) {
        userNote = content;
        boolean hasAudioNote = false;
        boolean hasTextNote = false;
        if (content != null && !TextUtils.isEmpty(content.getVoiceNoteUrl())) {
            hasAudioNote = true;
            mNoteContainer.setVisibility(View.VISIBLE);
            mAddAudioNote.setVisibility(View.GONE);
            mAudioNoteContainer.setVisibility(View.VISIBLE);
            String url = content.getVoiceNoteUrl();
            String duration = content.getVoiceDuration();
            // The label is the server's duration string followed by two single quotes, e.g. "8"
            // shows 8''.
            mTxtAudioProgress.setText(duration + "''");
            // 为audio设置url
            Observable.create(emitter -> {
                downloadAudio(url, emitter);
            }).compose(RxSchedulers.ioToMain()).subscribe(path -> preparePlayer(duration, path), NotesMnemonicFragment::ignoreError);
        } else {
            mAudioNoteContainer.setVisibility(View.GONE);
            mEmptyContainer.setVisibility(View.VISIBLE);
            mAddAudioNote.setVisibility(View.VISIBLE);
        }
        if (content != null && !TextUtils.isEmpty(content.getTextNote())) {
            hasTextNote = true;
            mNoteContainer.setVisibility(View.VISIBLE);
            mAddTextNote.setVisibility(View.GONE);
            mTextNoteContainer.setVisibility(View.VISIBLE);
            mTxtNoteContent.setText(content.getTextNote());
        } else {
            mTextNoteContainer.setVisibility(View.GONE);
            mEmptyContainer.setVisibility(View.VISIBLE);
            mAddTextNote.setVisibility(View.VISIBLE);
        }
        // Audio only leaves the empty container showing just the add-text button, and text only
        // shows just add-audio. With both notes the empty container is hidden. With neither, the
        // note container and both add buttons are hidden and only the add-all button shows.
        if (!hasAudioNote && !hasTextNote) {
            mNoteContainer.setVisibility(View.GONE);
            mAddTextNote.setVisibility(View.GONE);
            mAddAudioNote.setVisibility(View.GONE);
            mAddAllEmpty.setVisibility(View.VISIBLE);
        } else {
            if (hasAudioNote && hasTextNote) {
                mEmptyContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Emits the cached path for the URL if one exists. Otherwise it downloads to the audio cache
     * dir as com.torlalin.enviornment.utils.FileUtils.md5String(url) plus ".aac" and records the path in AudioCache before emitting it. It emits
     * either one path or an error.
     */
    private static void downloadAudio(String url, ObservableEmitter emitter) {
        // AudioCache maps the remote URL to a local file path; an empty entry means the file is
        // not cached.
        String audioPath = AudioCache.get(url);
        if (TextUtils.isEmpty(audioPath)) {
            try {
                // Runs synchronously on the calling thread. A null body or a failed write ends in
                // the catch block and is emitted as an error.
                ResponseBody body = app.api.ApiHolder.getDownLoadApi().downloadFile(url).execute().body();
                File audioFile = new File(LearnApp.getInstance().getAudioCacheDir(), com.torlalin.enviornment.utils.FileUtils.md5String(url) + ".aac");
                BookFileReader.writeToFile(body.source(), audioFile);
                AudioCache.put(url, audioFile.getAbsolutePath());
                emitter.onNext(audioFile.getAbsolutePath());
            } catch (Exception ex) {
                emitter.onError(ex);
            }
        } else {
            emitter.onNext(audioPath);
        }
        emitter.onComplete();
    }

    /**
     * 重置语音状态
     */
    private void preparePlayer(String duration, Object url) {
        try {
            // A non-numeric duration throws here and is only logged, and the player is left
            // unchanged. For example, "8" sets the bar max to 8, one step per handler tick.
            int dur = Integer.parseInt(duration);
            mAudioSeekBar.setProgress(0);
            mAudioSeekBar.setMax(dur);
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnErrorListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setLooping(false);
            } else {
                // reset returns a reused player to the idle state, which setDataSource requires.
                // prepared stays false until onPrepared runs again.
                mediaPlayer.reset();
                prepared = false;
            }
            mediaPlayer.setDataSource((String) url);
            // Preparation is asynchronous; onPrepared sets prepared later.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toggleAudioPlayback() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mPlayOrPauseAudioNote.setImageResource(R.drawable.icon_audio_status_play);
            cancelProgressUpdates();
        } else {
            if (prepared) {
                mediaPlayer.start();
                mPlayOrPauseAudioNote.setImageResource(R.drawable.icon_audio_status_pause);
                // Any queued tick is cleared before the new chain starts, so only one chain runs
                // at a time.
                progressHandler.removeCallbacksAndMessages(null);
                // After completion the bar restarts from 0. After a pause the chain resumes from
                // the bar's current position, e.g. paused at 3 of 8, the next tick sets 4.
                if (seekPosition == -1) {
                    mAudioSeekBar.setProgress(0);
                }
                seekPosition = mAudioSeekBar.getProgress();
                progressHandler.sendEmptyMessage(101);
            }
        }
    }

    private void openAudioRecorder() {
        Intent intent = new Intent(getContext(), AudioRecordActivity.class);
        // Only the word is passed, under the extra "word".
        intent.putExtra("word", fragItem.getBasicWordInfo().getWord());
        app.navigation.ActivityLauncher.startActivityChecked(getContext(), intent);
    }

    private void openTextNoteEditor() {
        Intent intent = new Intent(getContext(), EditTextNoteActivity.class);
        intent.putExtra("word", fragItem.getBasicWordInfo().getWord());
        // The current text is passed only when it is non-empty, so the editor can start from it.
        if (userNote != null && !TextUtils.isEmpty(userNote.getTextNote())) {
            intent.putExtra("text_note_content", userNote.getTextNote());
        }
        app.navigation.ActivityLauncher.startActivityChecked(getContext(), intent);
    }

    private void loadUserNote() {
        // Does nothing until setItemAndTitle has supplied an item with word info. The reply is
        // handled on the main thread.
        if (fragItem == null || fragItem.getBasicWordInfo() == null) {
            return;
        }
        Word wordInfo = fragItem.getBasicWordInfo();
        app.api.ApiHolder.getReciteApi().requestUserNote(UserNoteRequest.create(wordInfo.getWord()).build()).compose(RxSchedulers.ioToMain()).subscribe(this::onUserNoteLoaded, this::onNoteLoadError);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Tracks an event each time the page becomes visible, and pauses the audio when the page
        // is hidden, as happens when paging away.
        if (isVisibleToUser) {
            TrackingHelper.trackEvent("learning_page_note_click");
        }
        if (!isVisibleToUser && mediaPlayer != null && mediaPlayer.isPlaying()) {
            toggleAudioPlayback();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
