/*
 * Runs a word-listening screen: it loads the saved listening scope and the temporary word table
 * off the main thread, turns the rows into a playlist for the bound TTS player, and shows the
 * playing word's spelling, phonetics, explanations and examples. Player callbacks (onServiceReady,
 * onPlay, onPauseStateChanged, onTick, onError) drive the screen. Each onPlay stores the word's
 * playlist index in the scope, and onDestroy saves that scope so the next visit can resume at that
 * index. The playback settings list (playSettings) decides which text views are visible and which
 * placeholders appear, and the playState passed to onPlay picks the highlighted view. Speed,
 * repeat mode and content visibility are saved in AppSettings and pushed to the player's settings
 * object.
 */
package com.zenritec.recite.ui.listen;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenritec.recite.R;
import com.zenritec.recite.base.common.ActivityModel;
import com.zenritec.recite.cache.ResourceScopeManager;
import com.zenritec.recite.cache.bean.GymScopeBean;
import app.review.model.WordMeaning;
import app.review.model.PictureExampleList.PictureExample;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.db.learn.word.BaseWord;
import app.question.PlanWord;
import question.Word;
import com.zenritec.recite.db.resource.TempWordTable;
import app.event.EmptyBean13;
import com.zenritec.recite.event.SettingChangedEvent;
import app.event.SettingsChangedEvent;
import com.zenritec.recite.net.bean.zs.ZsLogsActionEnum;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.wordlibrary.viewmodel.LifeWordLibViewModel;
import com.zenritec.recite.ui.listen.adapter.TtsItemAdapter;
import playdata.PlayDataSettings;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.wordlearn.WordLearnLogBuilder;
import com.zenritec.recite.widget.BoldFontTextView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.dialog.TtsTimingCloseDialog;
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow;
import menu.MenuItem;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.ViewUtils;
import com.torlalin.enviornment.utils.WindowUtils;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import throttle.ClickThrottle;

/**
 * Relies on playerBinder and the player callbacks from TtsPlayerActivity; most player calls here
 * need the service to be bound first, which initView starts through bindPlayerService.
 */
public class ListenWordsActivity extends TtsPlayerActivity {
    @BindView(R.id.root_view)
    FrameLayout mRootView;
    @BindView(R.id.status_layout)
    StatusLayout mStatusLayout;
    @BindView(R.id.img_setting)
    ImageView mSettingView;
    @BindView(R.id.title_bar)
    ConstraintLayout mTitleBar;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.img_resource_setting)
    ImageView mImgResourceSetting;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.icon_tts_content_show)
    ImageView iconTtsContentShow;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_word)
    TextView mTxtWord;
    @BindView(R.id.tv_spelling)
    BoldFontTextView mTvSpelling;
    @BindView(R.id.tv_spelling_tip)
    TextView mTvSpellingTip;
    @BindView(R.id.tv_phonetic)
    TextView mTxtPhonetic;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.explain_container)
    LinearLayout mExplainContainer;
    @BindView(R.id.tv_ex_plain)
    TextView mTxtEnExplain;
    @BindView(R.id.tv_cn_explain)
    TextView mTxtCnExplain;
    @BindView(R.id.ex_plain_desc)
    TextView mExPlainDesc;
    @BindView(R.id.no_ex_plain)
    TextView mNoExPlain;
    @BindView(R.id.example_container)
    LinearLayout mExampleContainer;
    @BindView(R.id.tv_en_example)
    TextView mTxtEnExample;
    @BindView(R.id.tv_cn_example)
    TextView mTxtCnExample;
    @BindView(R.id.example_desc)
    TextView mExampleDesc;
    @BindView(R.id.no_example)
    TextView mNoExample;
    @BindView(R.id.icon_tts_play_repeat)
    ImageView iconTtsPlayRepeat;
    @BindView(R.id.icon_tts_play_pre)
    ImageView mIconTtsPlayPre;
    @BindView(R.id.icon_tts_play_or_pause)
    ImageView mIconTtsPlayOrPause;
    @BindView(R.id.icon_tts_play_next)
    ImageView mIconTtsPlayNext;
    @BindView(R.id.icon_tts_play_speed)
    ImageView iconTtsPlaySpeed;
    @BindView(R.id.icon_tts_play_timing)
    ImageView iconTtsPlayTiming;
    @BindView(R.id.tv_tts_play_timing)
    TextView mTxtTiming;
    @BindView(R.id.icon_tts_play_list)
    ImageView mIconTtsPlayList;
    @BindView(R.id.content_container)
    ScrollView mContentContainer;
    @BindView(R.id.player_setting_container)
    ConstraintLayout mPlayerSettingContainer;
    @BindView(R.id.player_controller_container)
    ConstraintLayout mPlayerControllerContainer;
    @BindView(R.id.word_content_container)
    ConstraintLayout wordContentContainer;
    @BindView(R.id.word_hidden_content_container)
    ConstraintLayout wordHiddenContentContainer;
    @BindView(R.id.word_close_status)
    SimpleDraweeView wordCloseStatus;

    /**
     * Word from the most recent onPlay; null until the first one, and compared with each new word
     * to detect a word change.
     */
    private Word currentWord;
    /**
     * Play-data entries for the current TTS play mode; their types (0/12, 1, 2, 3, 4) choose
     * visible views, highlighting and placeholders, and null means none of them are shown.
     */
    private List<PlayDataSettings> playSettings = null;
    /**
     * Content visibility the user prefers, loaded from and saved to AppSettings; taps on the
     * content area change the screen without changing this value.
     */
    private boolean showContent;
    /**
     * What the screen shows now (true = content visible); the eye button flips from this value
     * rather than from showContent, because container taps update only this flag.
     */
    private boolean lastShowContent = true;
    /**
     * Set only once the playlist sheet has been opened, so onPlay can move its highlight and
     * scroll position while it stays open.
     */
    private @Nullable
    TtsItemAdapter ttsItemAdapter;
    /**
     * Position label ("current/total") of the most recently opened playlist sheet; null until the
     * sheet is shown.
     */
    private TextView positionText;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Playback rate, one of 0.8, 1.0 or 1.2 when set by switchSpeed; initView reads it from
     * AppSettings, or from UserSettings when the stored value is -1.0.
     */
    private float speed;
    /**
     * Listening scope read in loadPlayList; its listenIndex follows the playing word and is saved
     * in onDestroy.
     */
    private GymScopeBean gymScopeBean;
    /**
     * Guards onExitCleanup so stopping playback and unbinding run once, even though both
     * onBackPressed and onDestroy call it.
     */
    private boolean exitHandled;
    /**
     * Set when the feedback menu item pauses playback; onResume uses it to restart playback once
     * on return.
     */
    private boolean resumedFromFeedback = false;

    /**
     * Attaches an auto-playing animated drawable from a local resource to the view;
     * updateCloseStatusAnimation later starts or stops that animation to match playback.
     */
    private void loadGifView(SimpleDraweeView simpleDraweeView) {
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(UriUtil.getUriForResourceId(R.drawable.gif_continue_reading))
                .setAutoPlayAnimations(true)
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * Exact float comparison: only the three values set here advance, so 0.8 becomes 1.0, 1.0
     * becomes 1.2 and 1.2 becomes 0.8, while any other value stays the same but is still saved and
     * applied.
     */
    private void switchSpeed(final ImageView imageView) {
        // cycles 0.8 -> 1.0 -> 1.2 -> 0.8
        if (speed == 0.8F) {
            speed = 1.0F;
            TrackingHelper.trackEvent("listen_normal_show");
        } else if (speed == 1.0F) {
            speed = 1.2F;
            TrackingHelper.trackEvent("listen_faster_show");
        } else if (speed == 1.2F) {
            speed = 0.8F;
            TrackingHelper.trackEvent("listen_slower_show");
        }

        // Saved before the binder check, so the choice persists and the icon logic runs even when
        // no player is bound yet.
        AppSettings.getInstance().setListenSpeedMode(speed);
        updateSpeedImage(imageView, speed);

        if (playerBinder == null) {
            return;
        }
        playerBinder.getSettings2().setRate(speed);
        // A pause followed by play makes playback that is already running start again with the new
        // rate; a paused player just keeps the rate for its next play.
        if (playerBinder.isPlaying()) {
            playerBinder.pause();
            playerBinder.play();
        }
    }

    /**
     * The body of Single.create runs on the io scheduler and the subscriber runs on the main
     * thread; the subscription is disposed at ON_DESTROY, so no callback touches views after the
     * activity is gone.
     */
    private void loadPlayList() {
        Single.create((SingleOnSubscribe<List<BaseWord>>) emitter -> {
            final GymScopeBean scope = ResourceScopeManager.readGymScope(false);
            final List<BaseWord> words = TempWordTable.queryAll();
            // A missing scope or an empty or null word table ends in onError, which shows the
            // status layout's error state with its retry button.
            if (scope == null || words == null || words.isEmpty()) {
                emitter.onError(new RuntimeException("empty playing list"));
                return;
            }
            // Set on the background thread before onSuccess, so the main-thread subscriber below
            // reads the freshly loaded scope.
            gymScopeBean = scope;
            emitter.onSuccess(words);
        }).compose(RxSchedulers.ioToMain()).doOnSubscribe(disposable ->
                showLoadingDialog()
        ).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(words -> {
            // The temp table's rows are old-layer BaseWords; the player plays question.Word, here as
            // PlanWord (the feedback screen's word type).
            List<Word> playList = new ArrayList<>();
            for (BaseWord row : words) {
                playList.add(new PlanWord(DictionaryHelper.toQuestionWord(row)));
            }
            // Called again by the retry listener and the EmptyBean13 event, so each load replaces
            // the player's whole playlist.
            playerBinder.setPlaylist(playList);
            // 定位到当前的词
            int position = 0;
            if (gymScopeBean != null) {
                // A saved index is used only if it is below the word count; for example
                // listenIndex 7 with 5 words starts at index 0, while listenIndex 3 starts at the
                // fourth word.
                if (gymScopeBean.listenIndex < words.size()) {
                    position = gymScopeBean.listenIndex;
                }
            }
            final Word currentWord = playList.get(position);
            // 播放
            playerBinder.pause();
            playerBinder.selectIndex(position);
            playerBinder.play();
            // 显示单词内容
            showWordDetail(currentWord);
            // 更新封面和书名
            if (gymScopeBean != null) {
                // Only runs when a scope exists; the cover URL goes to the player and the source
                // name becomes the title.
                playerBinder.setSource(gymScopeBean.getCoverUrl());
                mTvTitle.setText(gymScopeBean.getSourceName());
            }
            hiddenLoadingDialog();
            // Hides both the loading dialog and any error state left by an earlier failed load.
            mStatusLayout.hide();
        }, throwable -> {
            mStatusLayout.showError();
            hiddenLoadingDialog();
        });
    }

    /**
     * Swaps in the hidden-content panel and its animation, and sets the animation to run only
     * while audio plays; neither flag is changed here, so callers update lastShowContent
     * themselves.
     */
    private void hideWordContent() {
        wordContentContainer.setVisibility(View.GONE);
        wordHiddenContentContainer.setVisibility(View.VISIBLE);
        iconTtsContentShow.setImageResource(R.drawable.icon_tts_content_hidden);
        loadGifView(wordCloseStatus);
        updateCloseStatusAnimation(wordCloseStatus);
    }

    /**
     * Uses playerBinder without a null check, so it expects the bound binder. Repeat mode, the
     * play-data list, rate and phonetic type are pushed to the player before loadPlayList starts
     * playback, so the first word already plays with them.
     */
    @Override
    public void onServiceReady() {
        int playRepeat = AppSettings.getInstance().getListenRepeatMode();
        playerBinder.getSettings2().setRepeatMode(playRepeat);
        loadPlaySettings();
        refreshPlayTypeVisibility();
        playerBinder.getSettings2().setRate(speed);
        int type = ReciteSettings.getInstance().getPhoneticType();
        playerBinder.getSettings2().setPhoneticType(type);
        loadPlayList();
    }

    @Override
    public void onError(int type, String message, Bundle bundle) {
        super.onError(type, message, bundle);
        // Codes 1 and 2 (last word reached, playback finished) also clear every highlight through
        // highlightByState(-1), since -1 matches no state; code 4 and unknown codes show nothing
        // beyond what the parent does.
        switch (type) {
            case 0:
                ToastHelper.showMessage(this, "当前已是第一个单词");
                break;
            case 1:
                ToastHelper.showMessage(this, "当前已是最后一个单词");
                highlightByState(-1);
                break;
            case 2:
                ToastHelper.showMessage(this, "已播完");
                highlightByState(-1);
                break;
            case 3:
                ToastHelper.showMessage(this, "播放器内部错误");
                break;
            case 5:
                ToastHelper.showOperationFailed(this);
                break;
            default:
                break;
        }
    }

    /**
     * Only stored modes 1 (repeat) and 0 (no repeat) change the icon; any other value leaves the
     * layout's default image.
     */
    private void updateRepeatIcon() {
        int playRepeat = AppSettings.getInstance().getListenRepeatMode();
        if (playRepeat == 1) {
            iconTtsPlayRepeat.setImageResource(R.drawable.icon_tts_play_repeat);
        } else if (playRepeat == 0) {
            iconTtsPlayRepeat.setImageResource(R.drawable.icon_tts_play_unrepeat);
        }
    }

    /**
     * Any speed other than exactly 0.8 or 1.2, including the initial 1.0, shows the 1.0 icon.
     */
    private void updateSpeedIcon() {
        if (speed == 0.8F) {
            iconTtsPlaySpeed.setImageResource(R.drawable.icon_tts_menu_speed_0_8);
        } else if (speed == 1.2F) {
            iconTtsPlaySpeed.setImageResource(R.drawable.icon_tts_menu_speed_1_2);
        } else {
            iconTtsPlaySpeed.setImageResource(R.drawable.icon_tts_menu_speed_1_0);
        }
    }

    private void loadPlaySettings() {
        // Reads the list for the play mode in UserSettings; the binder gets it only if already
        // bound, and onServiceReady calls this again to cover the unbound case.
        playSettings = PlayDataSettings.readPlayDataListBy(UserSettings.getInstance().getTtsPlayMode());
        if (playerBinder != null) {
            playerBinder.getSettings2().setPlaylist(playSettings);
        }
    }

    /**
     * True when any entry has type 0 or 12, the two types that show the word and phonetic lines;
     * highlightByState uses it to bring those lines back after the spelled-out view.
     */
    private boolean hasHiddenPlayType() {
        if (playSettings != null) {
            for (PlayDataSettings setting : playSettings) {
                if (setting.getType() == 0 || setting.getType() == 12) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onPauseStateChanged(boolean isPlaying) {
        if (isPlaying) {
            mIconTtsPlayOrPause.setImageResource(R.drawable.icon_tts_pause);
        } else {
            mIconTtsPlayOrPause.setImageResource(R.drawable.icon_tts_play);
        }
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    /**
     * Stops playback and unbinds the player service once; later calls do nothing because
     * exitHandled is set.
     */
    private void onExitCleanup() {
        if (!exitHandled) {
            stopPlay();
            unbindPlayerService();
            exitHandled = true;
        }
    }

    @Override
    public void onBackPressed() {
        onExitCleanup();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The scope, with the listenIndex last set by onPlay, is saved so the next loadPlayList
        // can start from that word.
        super.onDestroy();
        ResourceScopeManager.saveGymScope(gymScopeBean);
        onExitCleanup();
    }

    @Override
    public void onPlay(int playState, String autoFetch, Word word, int position) {
        super.onPlay(playState, autoFetch, word, position);
        // When the word changes, visibility is rebuilt from playSettings and showContent, which
        // brings back any content the user hid by tapping.
        if (word != null && !word.equals(currentWord)) {
            refreshPlayTypeVisibility();
            refreshContentVisibility();
        }
        // Uploads a listen record once per new word, including the first one after launch, so
        // repeated onPlay calls for the same word do not log it again.
        if (currentWord == null || !word.equals(currentWord)) {
            WordLearnLogBuilder logBuilder = WordLearnLogBuilder.create().setAction(ZsLogsActionEnum.ACTION_LISTEN)
                    .build();
            LifeWordLibViewModel.uploadWordRecord(word.getWord(), logBuilder);
        }
        currentWord = word;
        highlightByState(playState);
        showWordDetail(word);
        List<Word> playingList = playerBinder.getPlaylist();
        int playingCount = playingList.size();
        // Index found by equals in the player's list; it is stored as the scope's resume point and
        // drives the sheet's scroll and "n/total" text, e.g. index 4 of 20 shows "5/20".
        int playingIndex = playingList.indexOf(word);
        gymScopeBean.listenIndex = playingIndex;
        // The adapter and label exist only after the playlist sheet has been opened once, hence
        // the null checks.
        if (ttsItemAdapter != null) {
            ttsItemAdapter.setPlayingWord(word);
            ttsItemAdapter.scrollToCurrent(playingIndex);
        }
        if (positionText != null) {
            positionText.setText((playingIndex + 1) + "/" + playingCount);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResourceWordChanged(EmptyBean13 event) {
        loadPlayList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 处理从反馈界面返回继续播放
        if (!isPlaying() && resumedFromFeedback) {
            resumedFromFeedback = false;
            togglePlayPause();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingChanged(SettingChangedEvent event) {
        // Repeat changes from elsewhere are applied to the player and icon here, but not written
        // back to AppSettings.
        if (event.isRepeatChanged()) {
            updateRepeatMode(iconTtsPlayRepeat, event.getRepeatMode());
        }
        if (event.isContentShowChanged()) {
            showContent = event.isContentShow();
            refreshContentVisibility();
        }
    }

    /**
     * Applies showContent to the screen and records it as the state now shown, keeping
     * lastShowContent in step for the next eye-button tap.
     */
    private void refreshContentVisibility() {
        if (showContent) {
            showWordContent();
        } else {
            hideWordContent();
        }
        lastShowContent = showContent;
    }

    /**
     * All text views are hidden first, then each play-data type reveals its own views: 0 or 12 the
     * word and phonetic, 1 the Chinese explanation, 2 the English explanation and its label, 3 and
     * 4 the Chinese or English example plus the example label. The spelling views stay hidden
     * until highlightByState gets state 12.
     */
    private void refreshPlayTypeVisibility() {
        ViewUtils.setGone(
                mTxtWord,
                mTxtPhonetic,
                mTxtCnExplain,
                mTxtEnExplain,
                mTxtCnExample,
                mTxtEnExample,
                mExPlainDesc,
                mExampleDesc,
                mTvSpelling,
                mTvSpellingTip);
        if (playSettings == null) {
            return;
        }
        for (PlayDataSettings setting : playSettings) {
            if (setting.getType() == 0 || setting.getType() == 12) {
                mTxtWord.setVisibility(View.VISIBLE);
                mTxtPhonetic.setVisibility(View.VISIBLE);
            } else if (setting.getType() == 1) {
                mTxtCnExplain.setVisibility(View.VISIBLE);
            } else if (setting.getType() == 2) {
                mExPlainDesc.setVisibility(View.VISIBLE);
                mTxtEnExplain.setVisibility(View.VISIBLE);
            } else if (setting.getType() == 3) {
                mTxtCnExample.setVisibility(View.VISIBLE);
                mExampleDesc.setVisibility(View.VISIBLE);
            } else if (setting.getType() == 4) {
                mTxtEnExample.setVisibility(View.VISIBLE);
                mExampleDesc.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each view is highlighted only when playState equals its play-data type, so -1 clears all.
     * State 12 swaps the word and phonetic for the letter-by-letter spelling and its tip; any
     * other state swaps them back, but only when a type-0 or type-12 entry exists.
     */
    private void highlightByState(int playState) {
        setHighlightColor(mTxtWord, playState == 0);
        setHighlightColor(mTxtPhonetic, playState == 0);
        setHighlightColor(mTxtCnExplain, playState == 1);
        setHighlightColor(mTxtEnExplain, playState == 2);
        setHighlightColor(mTxtCnExample, playState == 3);
        setHighlightColor(mTxtEnExample, playState == 4);
        setHighlightColor(mTvSpelling, playState == 12);
        if (playState == 12) {
            ViewUtils.setVisible(mTvSpelling, mTvSpellingTip);
            ViewUtils.setGone(mTxtWord, mTxtPhonetic);
        } else if (hasHiddenPlayType()) {
            ViewUtils.setGone(mTvSpelling, mTvSpellingTip);
            ViewUtils.setVisible(mTxtWord, mTxtPhonetic);
        }
    }

    /**
     * Uses the orange-style highlight colour for the active line and white for all others.
     */
    private void setHighlightColor(TextView textView, boolean need) {
        if (need) {
            textView.setTextColor(getResources().getColor(R.color.color_ffa852));
        } else {
            textView.setTextColor(getResources().getColor(R.color.white_ffffff));
        }
    }

    /**
     * Null or empty text clears the view, so fields of the previous word never stay visible.
     */
    private void setTextOrEmpty(TextView textView, String desc) {
        if (!TextUtils.isEmpty(desc)) {
            textView.setText(desc);
        } else {
            textView.setText("");
        }
    }

    /**
     * The play-data list may have changed, so the list is reloaded, visibility rebuilt and the
     * current word rendered again with the new placeholder rules.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsChanged(SettingsChangedEvent event) {
        loadPlaySettings();
        refreshPlayTypeVisibility();
        showWordDetail(currentWord);
    }

    @OnClick({R.id.icon_tts_content_show,
            R.id.icon_tts_play_list, R.id.icon_tts_play_next,
            R.id.icon_tts_play_or_pause, R.id.icon_tts_play_pre,
            R.id.icon_tts_play_repeat, R.id.icon_tts_play_speed,
            R.id.icon_tts_play_timing,
            R.id.img_back, R.id.img_resource_setting, R.id.img_setting,
            R.id.ll_content,
            R.id.word_content_container,
            R.id.word_hidden_content_container})
    void onViewClick(@NonNull View v) {
        switch (v.getId()) {
            // The tracked event follows showContent, while the new state is the opposite of
            // lastShowContent, the state shown; the result is then both shown and saved as the
            // preference.
            case R.id.icon_tts_content_show:
                if (showContent) {
                    TrackingHelper.trackEvent("listen_eye_click");
                } else {
                    TrackingHelper.trackEvent("listen_eyelash_click");
                }
                showContent = !lastShowContent;
                refreshContentVisibility();
                AppSettings.getInstance().setListenContentShow(showContent);
                break;
            case R.id.icon_tts_play_list:
                // Shares the click throttle with the settings button, so quick repeat taps do not
                // open a second sheet.
                if (ClickThrottle.isWithinInterval()) {
                    break;
                }
                TrackingHelper.trackEvent("listen_table_click");
                showPlayListDialog();
                break;
            case R.id.icon_tts_play_next:
                TrackingHelper.trackEvent("listen_next_word_click");
                next();
                break;
            case R.id.icon_tts_play_or_pause:
                if (isPlaying()) {
                    TrackingHelper.trackEvent("listen_pause_click");
                } else {
                    TrackingHelper.trackEvent("listen_play_click");
                }
                togglePlayPause();
                if (!lastShowContent) {
                    updateCloseStatusAnimation(wordCloseStatus);
                }
                break;
            case R.id.icon_tts_play_pre:
                TrackingHelper.trackEvent("listen_last_word_click");
                previous();
                break;
            case R.id.icon_tts_play_repeat:
                // Toggles the stored mode: 1 becomes 0, and any other stored value becomes 1; the
                // player, icon and toast are updated before the new value is saved.
                int newPlayRepeatMode = 0;
                int oldPlayRepeatMode = AppSettings.getInstance().getListenRepeatMode();
                if (oldPlayRepeatMode == 1) {
                    TrackingHelper.trackEvent("listen_table_play_sequence");
                } else {
                    newPlayRepeatMode = 1;
                    TrackingHelper.trackEvent("listen_table_play_loop");
                }
                updateRepeatMode(iconTtsPlayRepeat, newPlayRepeatMode);
                AppSettings.getInstance().setListenRepeatMode(newPlayRepeatMode);
                break;
            case R.id.icon_tts_play_speed:
                switchSpeed(iconTtsPlaySpeed);
                break;
            case R.id.icon_tts_play_timing:
                TrackingHelper.trackEvent("listen_timer_click");
                showTimingDialog();
                break;
            case R.id.img_back:
                TrackingHelper.trackEvent("listen_cross_click");
                onBackPressed();
                break;
            case R.id.img_resource_setting:
                TrackingHelper.trackEvent("listen_play_icon_click");
                ActivityModel.startActivitySafely(this, new Intent(this, InfoSettingActivity.class));
                break;
            case R.id.img_setting:
                if (ClickThrottle.isWithinInterval()) {
                    break;
                }
                // 点击设置按钮
                List<MenuItem> rightData = new ArrayList<>();
                rightData.add(new MenuItem(R.drawable.icon_feedback, ResourceUtils.getString(R.string.feedback), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Playback is paused only if it is running, and only then is
                        // resumedFromFeedback set, so onResume restarts just what this click
                        // stopped.
                        if (isPlaying()) {
                            togglePlayPause();
                            resumedFromFeedback = true;
                        }
                        // Feedback carries the word only when the current word is a PlanWord.
                        if (currentWord == null || !(currentWord instanceof PlanWord)) {
                            ActivityModel.openTcFeedback(ListenWordsActivity.this, 3, 5);
                        } else {
                            ActivityModel.openTcFeedbackWithWord(ListenWordsActivity.this, 3, 5, (PlanWord) currentWord);
                        }
                        EventLogger.trackWithParam("page_source", "listen_page", "feedback_click");
                    }
                }));
                rightData.add(new MenuItem(R.drawable.icon_meaning_card_setting, ResourceUtils.getString(R.string.global_title), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityModel.openGlobalSettingWithTag(ListenWordsActivity.this, "setting_tag_listen");
                    }
                }));
                CommonPopupWindow popupWindow = new CommonPopupWindow();
                popupWindow.showMenuOfType(v, rightData, false, 1);
                break;
            // Tapping the content hides it only on screen: showContent and the saved preference
            // stay as they were, so the next word change in onPlay restores the preferred state.
            case R.id.ll_content:
                hideWordContent();
                lastShowContent = false;
                break;
            case R.id.word_content_container:
                hideWordContent();
                lastShowContent = false;
                break;
            // Shows the content again for this word only, with the same on-screen-only effect as
            // the hide taps.
            case R.id.word_hidden_content_container:
                showWordContent();
                lastShowContent = true;
                break;
            default:
                break;
        }
    }

    private void showWordContent() {
        wordHiddenContentContainer.setVisibility(View.GONE);
        wordContentContainer.setVisibility(View.VISIBLE);
        iconTtsContentShow.setImageResource(R.drawable.icon_tts_content_show);
    }

    /**
     * Opens the timer dialog with the player's current setting, or -1 when there is no binder or
     * settings object, and writes the chosen value back to the player when one is bound.
     */
    private void showTimingDialog() {
        TtsTimingCloseDialog dialog = TtsTimingCloseDialog.create(
                playerBinder != null && playerBinder.getSettings2() != null ? playerBinder.getSettings2().getPosition() : -1L,
                timing -> {
                    if (playerBinder != null) {
                        playerBinder.getSettings2().setPosition(timing);
                    }
                }
        );
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void onTick(long r) {
        super.onTick(r);
        if (mTxtTiming != null) {
            if (r <= 0) {
                mTxtTiming.setVisibility(View.GONE);
            } else {
                mTxtTiming.setVisibility(View.VISIBLE);
                mTxtTiming.setText(TimeUtils.formatMillisAsMinutes(r));
            }
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.layout_listen_words;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Content visibility and speed are read from settings before binding, so onServiceReady
        // can push them to the player.
        TrackingHelper.trackEvent("listen_show");
        // 初始化播放状态
        showContent = AppSettings.getInstance().isListenContentShow();
        float savedSpeed = AppSettings.getInstance().getListenSpeedMode();
        // -1.0 in AppSettings means no listen speed has been saved yet, so the general speed mode
        // from UserSettings is used.
        if (savedSpeed != -1.0F) {
            speed = savedSpeed;
        } else {
            speed = UserSettings.getInstance().getSpeedMode();
        }
        mStatusLayout.hide();
        // Retrying repeats the whole load; the back button on the status layout just closes the
        // screen.
        mStatusLayout.setOnRetryListener(() -> loadPlayList());
        mStatusLayout.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListenWordsActivity.this.finish();
            }
        });
        updateRepeatIcon();
        updateSpeedIcon();
        // The player is set up and the service is bound last, after the views and settings exist;
        // playback itself starts from onServiceReady.
        initPlayer(null);
        bindPlayerService();
    }

    @Override
    public void initData() {
        // no-op
    }

    @Override
    public void initDataAfterDrawView() {
        super.initDataAfterDrawView();
    }

    @Override
    public void setStatusBarColor(boolean needSetBlack) {
        WindowUtils.transparentStatusBar(getWindow());
        WindowUtils.setLightStatusBar(getWindow(), false);
    }

    /**
     * Builds a new sheet on each open. It stores its adapter and position label in fields so
     * onPlay can keep them in step, and an item tap plays the item at that position in the stored
     * adapter.
     */
    private void showPlayListDialog() {
        if (playerBinder == null) {
            return;
        }
        View contentView = View.inflate(this, R.layout.dialog_tts_play_list, null);

        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        List<Word> playList = playerBinder.getPlaylist();
        Word playingWord = playerBinder != null ? playerBinder.getCurrentWord() : null;
        positionText = contentView.findViewById(R.id.txt_current_play_proportion);
        final int playingCount = playList.size();
        // indexOf returns -1 when the current word is not in the list, so the label then reads
        // "0/total".
        positionText.setText((playList.indexOf(playingWord) + 1) + "/" + playingCount);
        final TtsItemAdapter adapter = new TtsItemAdapter(recyclerView, playingWord, 1);
        adapter.setData(playList);
        recyclerView.setAdapter(adapter);
        if (playerBinder != null) {
            List<Word> playingList = playerBinder.getPlaylist();
            Word currentPlaying = playerBinder.getCurrentWord();
            int playingIndex = playingList.indexOf(currentPlaying);
            // Scrolling is posted so it runs after the RecyclerView has been laid out with the new
            // adapter, and only when the playing word was found.
            if (playingIndex >= 0) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setPlayingWord(currentPlaying);
                        adapter.scrollToCurrent(playingIndex);
                    }
                });
            }
        }
        adapter.setOnRVItemClickListener((parent, itemView, position) -> {
            if (ttsItemAdapter != null) {
                Word word = ttsItemAdapter.getItem(position);
                TrackingHelper.trackEvent("listen_table_item_click");
                playWord(word);
            }
        });
        ttsItemAdapter = adapter;

        bottomSheetDialog = new BottomSheetDialog(this, R.style.Dialog);
        bottomSheetDialog.setContentView(contentView);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        int statusBarHeight = DensityUtils.getStatusBarHeight(this);
        // The sum of screen and status bar heights is the base for both sizes. For example, a 2000
        // px screen with an 80 px status bar at density 3 gives a container of 2080 - 387 = 1693
        // px and a peek height of 2080 - 840 = 1240 px.
        int screenHeightWithoutStatusBar = screenHeight + statusBarHeight;
        ConstraintLayout cl = contentView.findViewById(R.id.container);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cl.getLayoutParams();
        layoutParams.height = screenHeightWithoutStatusBar - DensityUtils.dp2px(this, 129.0F);
        cl.setLayoutParams(layoutParams);
        ViewParent parent = contentView.getParent();
        // The behavior is read from the content view's parent, which exists only after
        // setContentView above has placed the view inside the sheet.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) parent);

        behavior.setPeekHeight(screenHeightWithoutStatusBar - DensityUtils.dp2px(this, 280.0F));
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Dragging the sheet fully down dismisses the dialog and puts the behavior back in
                // the collapsed state.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialog.dismiss();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Needs a bound player: without one, neither the icon, the toast nor the player's repeat mode
     * changes. Modes other than 0 and 1 skip the icon and toast but are still passed to the
     * player.
     */
    private void updateRepeatMode(ImageView imageView, int mode) {
        if (playerBinder != null) {
            if (mode == 1) {
                imageView.setImageResource(R.drawable.icon_tts_play_repeat);
                ToastHelper.showResourceIn(this, R.string.listen_tts_play_repeat_all);
            } else if (mode == 0) {
                imageView.setImageResource(R.drawable.icon_tts_play_unrepeat);
                ToastHelper.showResourceIn(this, R.string.listen_tts_play_repeat_none);
            }
            playerBinder.getSettings2().setRepeatMode(mode);
        }
    }

    private void updateCloseStatusAnimation(SimpleDraweeView simpleDraweeView) {
        // The controller comes from loadGifView; its animatable can be null before the animation
        // has loaded, and then nothing is started or stopped.
        Animatable animatable = simpleDraweeView.getController().getAnimatable();
        if (animatable != null) {
            if (isPlaying()) {
                animatable.start();
            } else {
                animatable.stop();
            }
        }
    }

    /**
     * Does nothing without a bound player, so a speed change before binding is saved but leaves
     * the old icon.
     */
    private void updateSpeedImage(@NonNull ImageView imageView, float speed) {
        if (playerBinder == null) {
            return;
        }
        if (speed == 0.8F) {
            imageView.setImageResource(R.drawable.icon_tts_menu_speed_0_8);
        } else if (speed == 1.2F) {
            imageView.setImageResource(R.drawable.icon_tts_menu_speed_1_2);
        } else {
            imageView.setImageResource(R.drawable.icon_tts_menu_speed_1_0);
        }
    }

    private void showWordDetail(@NonNull Word word) {
        // Keeps the screen unchanged when no word is known yet, e.g. a settings event that arrives
        // before the first onPlay.
        if (word == null) {
            return;
        }
        mTxtWord.setText(word.getWord());
        try {
            List<Character> characters = new ArrayList<>();
            // Spaces the letters out for the spelling view, e.g. "cat" becomes "c a t".
            for (Character ch : word.getWord().toCharArray()) {
                characters.add(ch);
            }
            String text = TextUtils.join(" ", characters);
            mTvSpelling.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Phonetic type 1 uses one phonetic layout and every other type a comma-separated one,
        // following the same setting that onServiceReady sends to the player.
        if (ReciteSettings.getInstance().getPhoneticType() == 1) {
            mTxtPhonetic.setText(WordUtils.getPhoneticLinesD(word));
        } else {
            mTxtPhonetic.setText(WordUtils.getPhoneticCommaList(word));
        }
        String exampleEn = "";
        String exampleZh = "";
        PictureExample example = WordUtils.getPictureExampleForTag(word);
        if (example != null) {
            exampleEn = example.getExampleEn();
            exampleZh = example.getExampleCn();
        }
        String explainCn = "";
        String explainEn = "";
        WordMeaning meaning = WordUtils.getPrimaryMeaning(word);
        // The Chinese explanation is the part of speech plus four spaces (if there is one),
        // followed by the formatted Chinese meaning; the English explanation is taken unchanged.
        if (meaning != null) {
            if (!TextUtils.isEmpty(meaning.getCharacter())) {
                explainCn += (meaning.getCharacter() + "    ");
            }
            explainCn += WordUtils.formatMeaning(meaning.getMeaningCn());
            explainEn = meaning.getMeaningEn();
        }
        setTextOrEmpty(mTxtEnExplain, explainEn);
        setTextOrEmpty(mTxtCnExplain, explainCn);
        setTextOrEmpty(mTxtEnExample, exampleEn);
        setTextOrEmpty(mTxtCnExample, exampleZh);

        boolean hasExample = false;
        boolean hasExplain = false;
        // Only type 2 counts as having an explanation and only types 3 or 4 as having an example;
        // type 1 does not affect the placeholders or containers.
        if (playSettings != null) {
            for (PlayDataSettings setting : playSettings) {
                if (setting.getType() == 2) {
                    hasExplain = true;
                } else if (setting.getType() == 3 || setting.getType() == 4) {
                    hasExample = true;
                }
            }
        }

        // The "no explanation" note appears only when type 2 is enabled and the English
        // explanation is empty; a Chinese explanation alone does not hide it.
        if (hasExplain && TextUtils.isEmpty(explainEn)) {
            mNoExPlain.setVisibility(View.VISIBLE);
        } else {
            mNoExPlain.setVisibility(View.GONE);
        }

        // The "no example" note appears only when examples are enabled and both the English and
        // Chinese example texts are empty.
        if (hasExample && TextUtils.isEmpty(exampleEn) && TextUtils.isEmpty(exampleZh)) {
            mNoExample.setVisibility(View.VISIBLE);
        } else {
            mNoExample.setVisibility(View.GONE);
        }

        // Each container is shown only when its play-data type is in the list, whatever text the
        // word has.
        mExampleContainer.setVisibility(hasExample ? View.VISIBLE : View.GONE);
        mExplainContainer.setVisibility(hasExplain ? View.VISIBLE : View.GONE);
    }
}
