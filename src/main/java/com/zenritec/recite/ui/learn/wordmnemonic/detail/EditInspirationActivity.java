/*
 * Lets the user write or edit a mnemonic note for one word, optionally with a single picture or
 * video, and then publish it. initData reads the intent and loads the word off the main thread.
 * refreshViews then fills the screen and, in update mode, the existing text and media preview. A
 * picked file arrives as an RxBus MediaSelectedEvent after the storage permission is granted. On
 * save, submitInspiration checks whether anything changed, uploadMedia sends new files to storage
 * first, and publishInspiration creates or updates the note through the API. The fields media,
 * mediaRemoved and inspiration are state shared by saving, back navigation and the preview click.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import app.event.InspirationSavedEvent;
import app.event.MediaDeleteEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.mine.activity.MediaPickerActivity;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.ImageUrlUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.ExpandableTextView;
import com.zenritec.recite.widget.dialog.LoadingDarkDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.ViewUtils;
import com.torlalin.enviornment.utils.KeyboardUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.tencent.bugly.crashreport.CrashReport;

import app.model.VideoInfo;
import app.model.ImageInfo;

import app.api.ApiHolder;

import app.recite.model.InspirationItem;
import app.recite.model.InspirationPost;
import app.recite.model.Inspiration;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.wordbook.WordSearcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base2.ApiResponse;

import question.Word;

import com.zenritec.recite.db.media.Media;
import com.zenritec.recite.db.media.Picture;
import com.zenritec.recite.db.media.Video;

import upload.StorageApi;
import upload.StorageProxy;
import upload.OssClientHolder;

import permission2.PermissionHelper;

import app.player3.PlaybackCallback;

import app.analytics.TrackingHelper;

import io.reactivex.Single;

import events.MediaSelectedEvent;

import app.lifecycle.AutoDisposeUtils;

import com.torlalin.enviornment.rxbus.RxBus;

import com.zenritec.recite.base.rx.RxSchedulers;
import throttle.ClickThrottle;

/**
 * Implements the permission listener so that onGranted can open the media picker once reading
 * storage is allowed; initData registers this instance with getAiEnglishPermission.
 */
public class EditInspirationActivity extends BaseActivity implements PermissionHelper.PermissionListener {

    /**
     * Passed to the media picker as its source and compared with MediaSelectedEvent.from, so only
     * selections started from this screen are applied.
     */
    public static final String PAGE_EDIT_INSPIRATION = "edit_inspiration";
    /**
     * Intent extra keys read in initData. EXTRA_ACTION carries ACTION_ADD or ACTION_UPDATE, and
     * that value picks create or update in publishInspiration.
     */
    public static final String EXTRA_INSPIRATION = "inspiration";
    public static final String EXTRA_ACTION = "action";
    public static final String EXTRA_WORD = "word";
    public static final String ACTION_ADD = "add";
    public static final String ACTION_UPDATE = "update";

    /**
     * Set once the word lookup finishes, whether it succeeds or fails. While it is null,
     * refreshViews stops before the word part and the word_layout click does nothing.
     */
    public Word wordEntry;
    /**
     * Note taken from the intent. Its content is the baseline for detecting unsaved changes, and
     * in update mode its text and media seed the editor.
     */
    public Inspiration inspiration;
    public String actionType;
    /**
     * Last seen screen orientation. It stays -1 until initView records the real value, and the
     * layout listener compares against it to detect rotation.
     */
    public int orientation = -1;
    /**
     * Zero means there is no baseline yet, so the layout listener only stores the first
     * measurement after start or rotation and compares from the next one on.
     */
    public int keyboardHeight;   // 上一次窗口可见区域的高度

    public LoadingDarkDialog loadingDialog;
    /**
     * Newly picked picture or video that has not been uploaded. Null means there is no new file,
     * and the note's existing media is kept unless mediaRemoved is set.
     */
    public Media media;
    /**
     * Holds the running storage upload. Each uploadMedia call replaces it with a new container,
     * and cancelling the loading dialog or onDestroy disposes it.
     */
    public CompositeDisposable uploadTask;
    /**
     * Set by the delete button or a MediaDeleteEvent and never cleared in this class. Once set,
     * the note counts as changed and is published without its old media.
     */
    public boolean mediaRemoved;
    /**
     * Value of the "from" extra, sent only as the source of the release tracking event, and only
     * when it is not empty.
     */
    public String fromSource;
    /**
     * Drawable taken from the sound icon when playback starts, kept so that stopSoundAnimation can
     * stop it later.
     */
    public AnimationDrawable soundAnimation;

    @BindView(R.id.scroll_view)
    public ScrollView mScrollView;
    @BindView(R.id.tv_word)
    public TextView wordTv;
    @BindView(R.id.tv_num)
    public TextView numTv;
    @BindView(R.id.drawee_view)
    public SimpleDraweeView draweeView;
    @BindView(R.id.edit_inspiration)
    public AppCompatEditText editText;
    @BindView(R.id.tv_save)
    public TextView saveTv;
    @BindView(R.id.tv_cancel)
    public TextView cancelTv;
    @BindView(R.id.ll_operate)
    public LinearLayout operateView;
    @BindView(R.id.fl_add_media)
    public FrameLayout addMedia;
    @BindView(R.id.media_container)
    public RelativeLayout mediaContainer;
    @BindView(R.id.img_media_delete)
    public ImageView mediaDelete;
    @BindView(R.id.video_play_icon)
    public ImageView videoPlayIcon;
    @BindView(R.id.iv_sound)
    public ImageView ivSound;
    @BindView(R.id.txt_meaning_cn)
    public ExpandableTextView expandableTextView;

    /**
     * Tracks the negative button of the unsaved-changes dialog that onBackPressed shows.
     */
    public static void trackCancelDialog() {
        TrackingHelper.trackEvent("UGCedit_albumtoast_show", "page", "canceledt",
                "position", "canceledit_cancel"
        );
    }

    /**
     * Reads the intent and starts the word lookup; the views are filled later by refreshViews from
     * the lookup callbacks, not here. Without a "key_word_str" extra the activity finishes at
     * once. tag_id defaults to 4 when it is missing.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        inspiration = (Inspiration) intent.getSerializableExtra(EXTRA_INSPIRATION);
        actionType = intent.getStringExtra(EXTRA_ACTION);
        fromSource = intent.getStringExtra("from");
        final String wordStr = intent.getStringExtra("key_word_str");
        final int tagId = intent.getIntExtra("tag_id", 4);
        if (wordStr != null) {
            // The lookup runs on an IO thread and delivers on the main thread, so the callbacks
            // may touch views directly. The lifecycle binding drops the result if the activity is
            // gone first.
            Single.fromCallable(() -> WordSearcher.findWord(wordStr))
                    .compose(RxSchedulers.ioToMain())
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(word -> onWordLoaded(tagId, word), error -> onWordLoadFailed(wordStr, error));
            HashMap<String, Object> map = new HashMap<>();
            map.put("word", wordStr);
            // The same getSessionId(2, true) call is used for the exit event in onDestroy.
            map.put("eventFlowID", TrackingHelper.getSessionId(2, true));
            TrackingHelper.uploadEventWithParams("UGCedit_show", map);
        } else {
            finish();
        }
        // Registering here routes the result of requestPermissions from the add-media click to
        // onGranted, onDenied or onCancel.
        getAiEnglishPermission().setListener(this);
    }

    /**
     * Success path: stamps the tag id onto the found word before it becomes wordEntry.
     */
    private void onWordLoaded(int tagId, Word word) throws Exception {
        word.setTagId(tagId);
        wordEntry = word;
        refreshViews();
    }

    /**
     * A failed lookup does not block editing; a bare Word built from the string takes its place,
     * so the title still shows the word.
     */
    private void onWordLoadFailed(final String word, Throwable error) throws Exception {
        wordEntry = new Word(word);
        refreshViews();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The listener moves the bottom action bar above the soft keyboard, and onDestroy removes
        // it again.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Recorded before the first layout pass, so that pass is not taken for a rotation, which
        // would only reset the keyboard baseline.
        orientation = getResources().getConfiguration().orientation;
        adjustScrollViewMargins();
    }

    /**
     * In update mode, first fills the counter, the text and the media preview from inspiration,
     * even before the word is known. Then, once wordEntry and actionType are both present, it
     * shows the word and its meanings, opens the keyboard and keeps the character count live as
     * the user types.
     */
    public final void refreshViews() {
        if (TextUtils.equals(actionType, ACTION_UPDATE)) {
            // Sets the counter for the starting text, because the watcher is added further down
            // and does not see this setText.
            numTv.setText(String.format(getString(R.string.inspiration_max), TextUtils.isEmpty(inspiration.getContent()) ? 0 : inspiration.getContent().length()));
            if (!TextUtils.isEmpty(inspiration.getContent())) {
                editText.setText(inspiration.getContent());
                // Places the cursor after the existing text.
                editText.setSelection(inspiration.getContent().length());
            }
            app.model.Inspiration inspirationMedia = inspiration.getInspirationMedia();
            Pair<Integer, Integer> size = null;
            String url = "";
            // Images are checked before videos, and only the first entry of either list is shown,
            // sized by its stored width and height. With neither list present, url stays empty.
            if (inspirationMedia != null && !CollectionUtils.isEmpty(inspirationMedia.getInspirationImages())) {
                addMedia.setVisibility(View.GONE);
                ViewUtils.setVisible(mediaContainer, mediaDelete);
                ImageInfo info = inspirationMedia.getInspirationImages().get(0);
                size = resizeMediaView(draweeView, info.getWidth(), info.getHeight());
                url = info.getPicUrl();
            } else if (inspirationMedia != null && !CollectionUtils.isEmpty(inspirationMedia.getInspirationVideos())) {
                addMedia.setVisibility(View.GONE);
                ViewUtils.setVisible(mediaContainer, mediaDelete);
                VideoInfo info = inspirationMedia.getInspirationVideos().get(0);
                size = resizeMediaView(draweeView, info.getWidth(), info.getHeight());
                url = info.getCoverUrl();
            }
            // url is only non-empty after one of the branches above, and both branches also set
            // size. Only remote URLs are rewritten to request an image of the displayed size.
            if (url.startsWith("http")) {
                url = ImageUrlUtils.buildResizedUrl(url, size.first, size.second, 90);
            }
            draweeView.setImageURI(url);
        }
        // Stops here until the word lookup has finished and an action is known.
        if (wordEntry == null || TextUtils.isEmpty(actionType)) {
            return;
        }
        wordTv.setText(wordEntry.getWord());
        KeyboardUtils.showKeyboard(this.editText);
        // After each edit the watcher recounts the whole current text. The text is not trimmed, so
        // "hi " counts 3.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Editable text = editText.getText();
                if (text != null) {
                    String c = text.toString();
                    numTv.setText(String.format(getString(R.string.inspiration_max), c.length()));
                }
            }
        });

        // Expanding the meanings hides the keyboard; both expanding and collapsing are tracked.
        String meaningCn = WordUtils.getMeaningsText(wordEntry);
        expandableTextView.setText(meaningCn);
        expandableTextView.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onStateChanged(TextView c, boolean isExpand) {
                if (isExpand) {
                    KeyboardUtils.hideKeyboard(editText);
                    trackEvent("position", "expand", "UGCedit_click");
                } else {
                    trackEvent("position", "collapse", "UGCedit_click");
                }
            }
        });

    }

    /**
     * 监听软键盘的弹出与收起，调整底部操作栏的位置
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // After a rotation, the first pass only records the new orientation and clears the
            // baseline, because the visible height changes with the orientation and would
            // otherwise look like a keyboard event.
            int orientation = getResources().getConfiguration().orientation;
            if (orientation != EditInspirationActivity.this.orientation) {
                EditInspirationActivity.this.orientation = orientation;
                keyboardHeight = 0;
                return;
            }

            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // The visible frame shrinks when the soft keyboard opens. It is compared with the
            // previous measurement, not with the screen height.
            int nowKeyboardHeight = rect.height();

            if (keyboardHeight == 0) {
                keyboardHeight = nowKeyboardHeight;
            } else {
                // Only changes larger than 100dp count as the keyboard opening or closing. Example
                // at density 3: a baseline of 2200px and a new height of 1400px differ by 800,
                // which is more than 300, so the bar gets an 800px bottom margin and shows. Going
                // back to 2200 gives -800, and the bar is hidden.
                if (Math.abs(keyboardHeight - nowKeyboardHeight) > ScreenUtils2.dp2px(100.0F)) {
                    if (keyboardHeight - nowKeyboardHeight > 0) {
                        // 获取底部布局
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) operateView.getLayoutParams();
                        // The margin equals the height lost to the keyboard, which lifts the bar
                        // to sit on top of it.
                        params.bottomMargin = Math.abs(keyboardHeight - nowKeyboardHeight);
                        operateView.setLayoutParams(params);
                        operateView.setVisibility(View.VISIBLE);
                        editText.requestFocus();
                        LogUtil.debug("EditInspirationActivity keyboard 展开");
                    } else {
                        operateView.setVisibility(View.GONE);
                        LogUtil.debug("EditInspirationActivity keyboard 收起");
                        editText.clearFocus();
                    }
                }
                // The baseline follows every measurement, so the next pass compares with this one.
                keyboardHeight = nowKeyboardHeight;
            }
        }
    };

    /**
     * 平板模式下为滚动区域设置左右边距
     */
    public final void adjustScrollViewMargins() {
        // On tablets the same offset is applied to both sides. This runs at start and again on
        // every configuration change.
        if (ScreenUtil.isPadDevice()) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mScrollView.getLayoutParams();
            layoutParams.setMarginStart(ScreenUtil.getVerticalOffset());
            layoutParams.setMarginEnd(ScreenUtil.getVerticalOffset());
            mScrollView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 平板切换到竖屏且软键盘处于弹出状态时，先收起再重新弹出软键盘
     */
    public final void adjustKeyboardOnRotate(@NonNull Configuration newConfig) {
        // Phones are left alone.
        if (!ScreenUtil.isPadDevice()) {
            return;
        }
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int screenH = ScreenUtils.getScreenHeight(this);
        boolean flagShowKeyboard;
        // The keyboard counts as open when the visible frame is more than 100dp shorter than the
        // screen.
        if (rect.height() < screenH && screenH - rect.height() > ScreenUtils2.dp2px(100.0F)) {
            flagShowKeyboard = true;
        } else {
            flagShowKeyboard = false;
        }

        if (null != editText && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
                && flagShowKeyboard) {
            // Both steps are posted to the edit text, hide at 200ms and show at 250ms, so they run
            // after this configuration change returns and in that order, reopening the keyboard
            // for the portrait layout.
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.hideKeyboard(editText);
                }
            }, 200);

            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.showKeyboard(editText);
                }
            }, 250);
        }
    }

    /**
     * One handler serves eight views and switches on the view id.
     */
    @OnClick({R.id.img_media_delete, R.id.tv_cancel, R.id.tv_save, R.id.fl_add_media, R.id.ll_root_view
            , R.id.media_container, R.id.word_layout, R.id.clear_container})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.fl_add_media:
                trackEvent("position", "addpic", "UGCedit_click");
                KeyboardUtils.hideKeyboard(editText);
                // The picker is not opened here; it starts from onGranted once the permission
                // result arrives.
                getAiEnglishPermission().requestPermissions("android.permission.READ_EXTERNAL_STORAGE");
                break;
            case R.id.tv_save:
                trackEvent("position", "publish", "UGCedit_click");
                // Save taps that come too close together are dropped; the tracking call above
                // still fires for them.
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                submitInspiration();
                break;
            case R.id.tv_cancel:
                trackEvent("position", "cancel", "UGCedit_click");
                KeyboardUtils.hideKeyboard(editText);
                // Goes through onBackPressed so unsaved changes still get the confirm dialog.
                onBackPressed();
                break;
            case R.id.img_media_delete:
                trackEvent("position", "delete", "UGCedit_click");
                // Hides the preview and shows the add slot again. mediaRemoved makes the next save
                // publish without media, including media the note already had.
                ViewUtils.setGone(mediaContainer, mediaDelete);
                addMedia.setVisibility(View.VISIBLE);
                media = null;
                mediaRemoved = true;
                break;
            case R.id.ll_root_view:
                KeyboardUtils.hideKeyboard(editText);
                break;
            case R.id.media_container:
                // New media takes priority over the note's existing media. Existing media is
                // chosen by template type: 2 is a picture and 4 is a video, the same values
                // publishInspiration sets. If neither applies, the preview starts with no media
                // extras.
                Intent intent = new Intent(EditInspirationActivity.this, PreviewMediaDetailActivity.class);
                if (media instanceof Picture) {
                    trackEvent("position", "picview", "UGCedit_click");
                    intent.putExtra("media_type", 1);
                    intent.putExtra("image_path", ((Picture) media).url);
                } else if (media instanceof Video) {
                    trackEvent("position", "videoview", "UGCedit_click");
                    intent.putExtra("media_type", 2);
                    if (((Video) media).coverImage != null) {
                        intent.putExtra("image_path", ((Video) media).coverImage.url);
                    }
                    intent.putExtra("video_path", ((Video) media).url);
                } else {
                    if (inspiration != null) {
                        app.model.Inspiration inspirationMedia = inspiration.getInspirationMedia();
                        if (inspiration.getTemplateType() == 2) {
                            trackEvent("position", "picview", "UGCedit_click");
                            intent.putExtra("media_type", 1);
                            intent.putExtra("image_path", inspirationMedia.getInspirationImages().get(0).getPicUrl());
                        } else if (inspiration.getTemplateType() == 4) {
                            trackEvent("position", "videoview", "UGCedit_click");
                            intent.putExtra("media_type", 2);
                            intent.putExtra("image_path", inspirationMedia.getInspirationVideos().get(0).getCoverUrl());
                            intent.putExtra("video_path", inspirationMedia.getInspirationVideos().get(0).getVideoUrl());
                        }
                    }
                }
                startActivity(intent);
                break;
            case R.id.word_layout:
                if (wordEntry == null) {
                    return;
                }

                // Any current TTS playback is stopped before this screen's listener is attached
                // and the word's audio is played.
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                TTSAudioPlayer player = TTSAudioPlayer.getFocusPlayer();
                player.addListener(ttsListener);
                player.playUrlAllowOffline(WordUtils.getWordAudioUrl(wordEntry, 0));
                break;
            case R.id.clear_container:
                trackEvent("position", "clean", "UGCedit_click");
                // Clearing the text fires the watcher, which resets the counter to 0.
                editText.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Drives the sound icon. onStart swaps in the animated drawable and runs it. Stop, completion
     * and error all go through stopSoundAnimation, and the other callbacks do nothing.
     */
    public PlaybackCallback ttsListener = new PlaybackCallback() {
        @Override
        public void onPrepared() {

        }

        @Override
        public void onStart() {
            ivSound.setImageResource(R.drawable.gif_iv_sound_green);
            soundAnimation = (AnimationDrawable) ivSound.getDrawable();
            soundAnimation.start();
        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStop() {
            stopSoundAnimation();
        }

        @Override
        public void onComplete() {
            stopSoundAnimation();
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }

        @Override
        public void onError(int what, Bundle extra) {
            stopSoundAnimation();
        }
    };

    /**
     * Restores the static icon and detaches the listener from the shared focus player, balancing
     * the addListener call in the word_layout click.
     */
    public final void stopSoundAnimation() {
        if (soundAnimation != null) {
            soundAnimation.stop();
        }
        ivSound.setImageResource(R.drawable.icon_sound);
        TTSAudioPlayer.getFocusPlayer().removeListener(ttsListener);
    }

    /**
     * 发布灵感
     */
    public final void submitInspiration() {
        // && binds tighter than ||, so this rejects a null text, or a blank trimmed text while no
        // media preview is shown. A note that has only media can still be saved.
        if (editText.getText() == null || TextUtils.isEmpty(editText.getText().toString().trim())
                && !mediaContainer.isShown()) {
            ToastHelper.showSafely("点击输入助记内容");
            return;
        }

        // With no media change and the same trimmed text, nothing is sent and the screen just
        // closes. For example, the original "apple" and the edited "apple  " compare equal after
        // trimming.
        if (!mediaRemoved && media == null && TextUtils.equals(inspiration.getContent(), editText.getText().toString().trim())) {
            finish();
            return;
        }

        KeyboardUtils.hideKeyboard(editText);

        // The network is checked before the loading dialog, so offline taps never show it.
        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showNetworkError();
            return;
        }
        TrackingHelper.trackEvent("UGCedit_window_show", "page", "publishing",
                "word", wordEntry.getWord()
        );

        final String content = editText.getText().toString().trim();
        showLoadingDialog();
        if (!TextUtils.isEmpty(fromSource)) {
            trackEvent("source", fromSource, "note_release_click");
        }
        // New media goes through uploadMedia, which calls publishInspiration once the upload is
        // done. Otherwise the note is published directly.
        if (media != null) {
            uploadMedia(content);
        } else {
            // Reaching here with unchanged content means mediaRemoved is set, since the unchanged
            // case without a media change already returned above; the note is sent as text only.
            if (TextUtils.equals(content, inspiration.getContent())) {
                if (mediaRemoved) {
                    publishInspiration(0, null, null, content, 0, 0, 0);
                }
            } else {
                // The text changed, so the existing media is sent again by its URL path.
                // Uri.getPath keeps only the path, such as /dir/a.jpg, and publishInspiration then
                // strips the leading slash.
                app.model.Inspiration inspirationMedia = inspiration.getInspirationMedia();
                if (mediaRemoved) {
                    publishInspiration(0, null, null, content, 0, 0, 0);
                } else {
                    if (inspirationMedia != null && !CollectionUtils.isEmpty(inspirationMedia.getInspirationImages())) {
                        ImageInfo info = inspirationMedia.getInspirationImages().get(0);
                        publishInspiration(1, Uri.parse(info.getPicUrl()).getPath(), null, content, info.getWidth(), info.getHeight(), 0);
                    } else if (inspirationMedia != null && !CollectionUtils.isEmpty(inspirationMedia.getInspirationVideos())) {
                        VideoInfo info = inspirationMedia.getInspirationVideos().get(0);
                        publishInspiration(2, Uri.parse(info.getCoverUrl()).getPath(), Uri.parse(info.getVideoUrl()).getPath(), content, info.getWidth(), info.getHeight(), info.getVideoDuration());
                    } else {
                        publishInspiration(0, null, null, content, 0, 0, 0);
                    }
                }
            }
        }
    }

    /**
     * Runs from the loading dialog's cancel action and disposes the storage upload held in
     * uploadTask. An API request that has already started is not in that container; it is bound to
     * the lifecycle instead.
     */
    private void cancelUpload() {
        TrackingHelper.trackEvent("UGCedit_window_click", "page", "publishing",
                "position", "publishing-cancel"
        );
        if (uploadTask != null && !uploadTask.isDisposed()) {
            uploadTask.dispose();
        }
    }

    @Override
    public void showLoadingDialog() {
        // A new dialog is created for each save, and its cancel action aborts the upload.
        loadingDialog = LoadingDarkDialog.newInstance("上传中...");
        loadingDialog.show(getSupportFragmentManager());
        loadingDialog.setCancelCallback(() -> cancelUpload());
    }

    @Override
    public void hiddenLoadingDialog() {
        // Clearing the field makes further calls do nothing until the next showLoadingDialog.
        if (loadingDialog != null) {
            loadingDialog.cancelTimeoutCheck();
            loadingDialog.dismissSelf();
            loadingDialog = null;
        }
    }

    /**
     * Uploads the new media and then publishes with the stored file names. A video is sent as a
     * cover-and-video pair; a picture is sent as one file.
     */
    public final void uploadMedia(final String content) {
        uploadTask = new CompositeDisposable();
        StorageProxy storageHelper = new StorageProxy();
        if (media instanceof Video) {
            // Both the video and its cover need a URL. Otherwise the user is asked to pick again
            // and the case is reported to Bugly.
            if (TextUtils.isEmpty(((Video) media).url) || TextUtils.isEmpty(((Video) media).coverImage.url)) {
                ToastHelper.showSafely("媒体文件有误请重新选择");
                CrashReport.postCatchedException(new Throwable(
                        "EditInspirationActivity 媒体文件有误请重新选择 video.url" + ((Video) media).url + "  coverImage.url:" + ((Video) media).coverImage.url));
                hiddenLoadingDialog();
                return;
            }

            StorageApi.UploadRequest videoRequest = new StorageApi.UploadRequest();
            // Media URLs are parsed as URIs, and only their path is handed to storage.
            videoRequest.path = Uri.parse(((Video) media).url).getPath();
            videoRequest.moduleId = 16;
            videoRequest.type = 11;
            StorageApi.UploadRequest imageRequest = new StorageApi.UploadRequest();
            imageRequest.path = Uri.parse(((Video) media).coverImage.url).getPath();
            imageRequest.moduleId = 16;
            imageRequest.type = OssClientHolder.imageTypeCode(((Video) media).coverImage.mimeType);
            // This local Disposable shadows the field. It is added to the field's container so
            // that cancelUpload and onDestroy can dispose it.
            Disposable uploadTask = storageHelper.uploadPair(imageRequest, videoRequest, new StorageApi.UploadCallback() {
                @Override
                public void onSuccess(List<StorageApi.UploadResult> results) {
                    // results.get(0) is used as the cover's stored name and results.get(1) as the
                    // video's, the same order in which the requests are passed to uploadPair.
                    // Width, height and duration come from the picked video.
                    publishInspiration(2,
                            results.get(0).fileName,
                            results.get(1).fileName,
                            content,
                            ((Video) media).width,
                            ((Video) media).height,
                            ((Video) media).duration);
                }

                @Override
                public void onFailure(Throwable e) {
                    // On failure the dialog is closed here, because publishInspiration and its
                    // doFinally never run.
                    hiddenLoadingDialog();
                    showToast("提交失败，请稍后重试！");
                    TrackingHelper.trackEvent("UGCedit_window_show", "page", "publish_failure",
                            "word", wordEntry.getWord()
                    );
                }

                @Override
                public void onProgress(long progress, long total) {
                }
            });
            this.uploadTask.add(uploadTask);
        } else if (media instanceof Picture) {
            if (TextUtils.isEmpty(media.url)) {
                ToastHelper.showSafely("媒体文件有误请重新选择");
                CrashReport.postCatchedException(new Throwable("EditInspirationActivity 媒体文件有误请重新选择 Picture.url：" + media.url));
                hiddenLoadingDialog();
                return;
            }

            // The picture's type code for storage is derived from its MIME type.
            int type = OssClientHolder.imageTypeCode(((Picture) media).mimeType);
            Disposable uploadTask = storageHelper.upload(Uri.parse(media.url).getPath(), 15, type, new StorageApi.UploadCallback() {
                @Override
                public void onSuccess(List<StorageApi.UploadResult> results) {
                    publishInspiration(1,
                            results.get(0).fileName,
                            null,
                            content,
                            ((Picture) media).width,
                            ((Picture) media).height,
                            0);
                }

                @Override
                public void onFailure(Throwable e) {
                    hiddenLoadingDialog();
                    showToast("提交失败，请稍后重试！");
                    TrackingHelper.trackEvent("UGCedit_window_show", "page", "publish_failure",
                            "word", wordEntry.getWord()
                    );
                }

                @Override
                public void onProgress(long progress, long total) {

                }
            });
            this.uploadTask.add(uploadTask);
        }
    }

    /**
     * type 0 means text only, 1 a picture and 2 a video. The method builds the media model and
     * sends a create or an update depending on actionType. A leading slash is removed from each
     * path, so "/dir/a.jpg" becomes "dir/a.jpg".
     */
    public final void publishInspiration(int type, String picUrl, String videoUrl, final String conent
            , int width, int height, long duration) {
        if (!TextUtils.isEmpty(picUrl) && picUrl.startsWith("/")) {
            picUrl = picUrl.substring(1);
        }
        if (!TextUtils.isEmpty(videoUrl) && videoUrl.startsWith("/")) {
            videoUrl = videoUrl.substring(1);
        }
        app.model.Inspiration inspirationMedia = new app.model.Inspiration();
        if (type == 1) {
            ArrayList<ImageInfo> images = new ArrayList<>();
            ImageInfo image = new ImageInfo();
            image.setHeight(height);
            image.setWidth(width);
            image.setPicUrl(picUrl);
            images.add(image);
            inspirationMedia.setInspirationImages(images);
        } else if (type == 2) {
            ArrayList<VideoInfo> videos = new ArrayList<>();

            VideoInfo video = new VideoInfo();
            video.setVideoUrl(videoUrl);
            video.setHeight(height);
            video.setWidth(width);
            video.setVideoDuration(duration);
            video.setCoverUrl(picUrl);
            videos.add(video);
            inspirationMedia.setInspirationVideos(videos);
        }
        // The type maps to a template: 1 gives template 2, 2 gives template 4, and anything else
        // gives 1. The media object is attached only for a picture or a video.
        if (TextUtils.equals(actionType, ACTION_ADD)) {
            InspirationPost post = new InspirationPost();
            post.setContents(conent);
            post.setUid(UserSession.getInstance().getUuid());
            post.setShowStatus(2);
            post.setWord(wordEntry.getWord());
            post.setWordSource(wordEntry.getOrigin_id());
            post.setWordSourceType(wordEntry.getOrigin_type());
            if (type == 1) {
                post.setInspirationMedia(inspirationMedia);
                post.setTemplateType(2);
            } else if (type == 2) {
                post.setInspirationMedia(inspirationMedia);
                post.setTemplateType(4);
            } else {
                post.setTemplateType(1);
            }
            // doFinally closes the loading dialog after either success or error, and the lifecycle
            // binding drops the result if the activity is gone.
            ApiHolder.getReciteApi().createInspiration(post.getReqMap())
                    .compose(RxSchedulers.ioToMain())
                    .doFinally(this::hiddenLoadingDialog)
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(response -> handleCreateResponse(type, conent, post, response), error -> handleCreateError(error));
        } else if (TextUtils.equals(actionType, ACTION_UPDATE)) {
            InspirationItem item = new InspirationItem();
            item.setId(inspiration.getId());
            item.setContents(conent);
            item.setWord(wordEntry.getWord());
            item.setUid(UserSession.getInstance().getUuid());
            item.setShowStatus(2);
            // For an update the media object is attached in every case, and it is empty for a
            // text-only note.
            item.setInspirationMedia(inspirationMedia);
            if (type == 1) {
                item.setInspirationMedia(inspirationMedia);
                item.setTemplateType(2);
            } else if (type == 2) {
                item.setInspirationMedia(inspirationMedia);
                item.setTemplateType(4);
            } else {
                item.setTemplateType(1);
            }
            ApiHolder.getReciteApi()
                    .updateInspiration(item.getReqMap())
                    .compose(RxSchedulers.ioToMain())
                    .doFinally(this::hiddenLoadingDialog)
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(response -> handleUpdateResponse(type, conent, item, response), error -> handleUpdateError(error));
        }
    }

    /**
     * Code 0 means success: a minimal Inspiration with the content and template type is posted on
     * RxBus, then the activity closes. Code 9 opens the sensitive-content dialog and keeps the
     * editor open. Any other code shows the server's message.
     */
    private void handleCreateResponse(int type, String conent, InspirationPost post, ApiResponse response) throws Exception {
        if (response.getCode() == 0) {
            TrackingHelper.trackEvent("UGCedit_window_show", "page", "publish_success",
                    "word", wordEntry.getWord(), "type", typeName(type)
            );
            Inspiration inspiration = new Inspiration();
            inspiration.setContent(conent);
            inspiration.setTemplateType(post.getTemplateType());
            RxBus.getDefault().post(new InspirationSavedEvent(wordEntry, inspiration));
            finishWithSuccess();
        } else if (response.getCode() == 9) {
            showSensitiveWordDialog();
        } else {
            TrackingHelper.trackEvent("UGCedit_window_show", "page", "publish_failure",
                    "word", wordEntry.getWord()
            );
            showToast(response.getMsg());
        }
    }

    /**
     * A transport error is tracked as a publish failure and shown as a generic retry toast; the
     * editor stays open with its text.
     */
    private void handleCreateError(Throwable err) throws Exception {
        TrackingHelper.trackEvent("UGCedit_window_show", "page", "publish_failure",
                "word", wordEntry.getWord()
        );
        showToast("提交失败，请稍后重试！");
    }

    /**
     * Works like handleCreateResponse, except the posted note also carries the id of the note
     * being edited.
     */
    private void handleUpdateResponse(int type, String conent, InspirationItem item, ApiResponse response) throws Exception {
        if (response.getCode() == 0) {
            TrackingHelper.trackEvent("UGCedit_window_show", "page", "publish_success",
                    "word", wordEntry.getWord(), "type", typeName(type)
            );
            Inspiration inspiration = new Inspiration();
            inspiration.setContent(conent);
            inspiration.setId(this.inspiration.getId());
            inspiration.setTemplateType(item.getTemplateType());
            RxBus.getDefault().post(new InspirationSavedEvent(wordEntry, inspiration));
            finishWithSuccess();
        } else if (response.getCode() == 9) {
            showSensitiveWordDialog();
        } else {
            TrackingHelper.trackEvent("UGCedit_window_show", "page", "publish_failure",
                    "word", wordEntry.getWord()
            );
            showToast(response.getMsg());
        }
    }

    private void handleUpdateError(Throwable err) throws Exception {
        TrackingHelper.trackEvent("UGCedit_window_show", "page", "publish_failure",
                "word", wordEntry.getWord()
        );
        showToast("提交失败，请稍后重试！");
    }

    /**
     * Shows a success toast and then closes the activity.
     */
    public final void finishWithSuccess() {
        ToastHelper.showSafely("发表成功");
        finish();
    }

    public final void showSensitiveWordDialog() {
        // A single-button dialog; pressing it only tracks the click, and the text stays available
        // for editing.
        new SelectDialog.Builder()
                .setTitle("发表失败")
                .setContent("系统监测到敏感内容，请修改助记")
                .setWithSingleBtn(true)
                .setOnPositive(() -> trackPublishFailedClick())
                .create()
                .show(getSupportFragmentManager());
    }

    public static void trackPublishFailedClick() {
        TrackingHelper.trackEvent("UGCedit_window_click", "page", "publish_failure");
    }

    /**
     * Applies a selection from the media picker only when it was started from this screen and has
     * a URL. It replaces any earlier pick and leaves mediaRemoved as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseMedia(MediaSelectedEvent event) {
        if (event == null || TextUtils.isEmpty(event.media.url) || !PAGE_EDIT_INSPIRATION.equals(event.from)) {
            return;
        }

        addMedia.setVisibility(View.GONE);
        this.media = event.media;
        if (event.media instanceof Picture) {
            Picture picture = (Picture) event.media;
            videoPlayIcon.setVisibility(View.GONE);
            resizeMediaView(draweeView,
                    picture.width, picture.height);
            draweeView.setImageURI(picture.url);
        } else if (event.media instanceof Video) {
            // A video shows the play icon and is previewed through its cover image, which is
            // reported to Bugly when the cover has no URL.
            videoPlayIcon.setVisibility(View.VISIBLE);
            Picture coverImage = ((Video) event.media).coverImage;
            resizeMediaView(draweeView,
                    coverImage.width, coverImage.height);
            draweeView.setImageURI(coverImage.url);
            if (TextUtils.isEmpty(coverImage.url)) {
                CrashReport.postCatchedException(new Throwable("EditInspirationActivity onChooseMedia coverImage.url is null"));
            }
        }
        ViewUtils.setVisible(mediaContainer, mediaDelete);
    }

    /**
     * Fits media into a box as wide as the screen minus 85dp, keeping the aspect ratio. Example
     * with a 1080px screen at density 3: the box is 825. A 1600x900 image is wider than tall, so
     * it becomes 825x464. A 900x1600 image becomes 464x825, and a square takes the else branch at
     * 825x825.
     */
    public final Pair<Integer, Integer> resizeMediaView(SimpleDraweeView mediaImgView, int w, int h) {
        int widthDesignDp;
        widthDesignDp = ScreenUtils.getScreenWidth();
        widthDesignDp -= ScreenUtils2.dp2px(85.0F);

        ViewGroup.LayoutParams layoutParams = mediaImgView.getLayoutParams();
        int imgWidth = widthDesignDp;
        int imgHeight = widthDesignDp;
        float ratio = (float) w / h;
        if (ratio * 1.0f / 1.0f > 1) {
            imgHeight = (int) (widthDesignDp * 1.0f / w * h);
        } else {
            imgWidth = (int) (widthDesignDp * 1.0f / h * w);
        }
        layoutParams.width = imgWidth;
        layoutParams.height = imgHeight;
        mediaImgView.setLayoutParams(layoutParams);
        return new Pair<>(imgWidth, imgHeight);
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation when media was removed, new media was picked, or the trimmed text
        // differs from the note. Confirming tracks the click and finishes; cancelling only tracks
        // and stays.
        if (mediaRemoved || media != null || !TextUtils.equals(inspiration.getContent(), editText.getText().toString().trim())) {
            new SelectDialog.Builder()
                    .setContent("内容未保存，确定退出吗？")
                    .setOnNegative(() -> trackCancelDialog())
                    .setOnPositive(() -> {
                        trackCancelEditAndExit();
                    })
                    .create()
                    .show(getSupportFragmentManager());

        } else {
            super.onBackPressed();
        }
    }

    private void trackCancelEditAndExit() {
        TrackingHelper.trackEvent("UGCedit_window_click", "page", "canceledt", "position", "canceledit_confirm");
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMedia(MediaDeleteEvent event) {
        if (event == null) {
            return;
        }

        ViewUtils.setGone(mediaContainer, mediaDelete);
        addMedia.setVisibility(View.VISIBLE);
        media = null;
        mediaRemoved = true;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Reapplies the tablet margins and, on a tablet turned to portrait with the keyboard open,
        // reopens the keyboard.
        super.onConfigurationChanged(newConfig);
        // 配置变化后调整边距
        adjustScrollViewMargins();
        adjustKeyboardOnRotate(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the screen leaves the foreground.
        KeyboardUtils.hideKeyboard(editText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the layout listener added in initView, cancels any upload still running and
        // tracks the exit with the same session id as the show event.
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        if (uploadTask != null && !uploadTask.isDisposed()) {
            uploadTask.dispose();
        }
        trackEvent("eventFlowID", TrackingHelper.getSessionId(2, true), "UGCedit_exit");
    }

    /**
     * Logs one key and value pair under the given event id.
     */
    public final void trackEvent(String key, String value, String eventId) {
        EventLogger.trackWithParam(key, value, eventId);
    }

    /**
     * 获得权限后打开媒体选择页
     */
    @Override
    public void onGranted(List<String> permissions) {
        Intent intent = new Intent(EditInspirationActivity.this, MediaPickerActivity.class);
        // This tag makes onChooseMedia accept the picker's MediaSelectedEvent.
        intent.putExtra(MediaPickerActivity.fromKey, PAGE_EDIT_INSPIRATION);
        intent.putExtra(MediaPickerActivity.typeKey, 2);
        startActivity(intent);
    }

    /**
     * A denied or cancelled permission request leaves the screen unchanged.
     */
    @Override
    public void onDenied() {
    }

    @Override
    public void onCancel() {

    }

    /**
     * Names the publish type for tracking; for example, 0 or any value other than 1 and 2 gives
     * "text".
     */
    public final String typeName(int type) {
        if (type == 1) {
            return "picture";
        } else if (type == 2) {
            return "video";
        }
        return "text";
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_edit_inspiration;
    }

    @Override
    public void activityInAnimation() {
        // The enter transition pairs bottom_in with the keep-state exit, and activityOutAnimation
        // uses the reverse pair.
        overridePendingTransition(R.anim.bottom_in, R.anim.anim_keep_state_out);
    }

    @Override
    public void activityOutAnimation() {
        overridePendingTransition(R.anim.anim_keep_state_in, R.anim.bottom_out);
    }
}
