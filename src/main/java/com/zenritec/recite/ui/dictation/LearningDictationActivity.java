/*
 * Runs a word-dictation screen: a swipeable pager of word cards driven by the bound TTS player
 * service inherited from TtsPlayerActivity. Once the service is ready, onServiceReady pushes the
 * play settings to the player and calls reloadWords, which loads the current practice resource and
 * its words on a background thread and then fills both the player playlist and the pager. The
 * player reports back through onPlay, onPauseStateChanged, onTick and onError. Swipes, buttons,
 * the play-list bottom sheet and the settings dialogs steer the player, mostly by pausing,
 * re-enqueuing currentWord and resuming. Fields such as currentResource, currentWord, dataLoaded
 * and the play-list view references tie these paths together; the resource's listen index is
 * updated on every play and saved in onPause.
 */
package com.zenritec.recite.ui.dictation;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.recite.event.ActionType;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenritec.recite.R;
import com.zenritec.recite.cache.GymPracticeLoader;
import com.zenritec.recite.cache.UserSettingsManager;
import app.analytics.TrackingHelper;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.db.cedict.GymPracticeResourceDaoProxy;
import com.zenritec.recite.ui.dictation.adapter.DictationWordsAdapter;
import com.zenritec.recite.ui.dictation.dialog.DictationDialogHelper;
import com.zenritec.recite.ui.dictation.dialog.DictationPlayDurationSetting;
import com.zenritec.recite.ui.dictation.dialog.DictationPlayTimesSetting;
import com.zenritec.recite.ui.listen.TtsPlayerActivity;
import com.zenritec.recite.ui.listen.adapter.TtsItemAdapter;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.widget.dialog.TtsTimingCloseDialog;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.WindowUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.review.model.CourseTitle;

import app.event.EmptyBean13;
import app.event.SettingsChangedEvent;

import io.reactivex.functions.Consumer;

import app.db.word.GymSourceWordRepo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.navigation.ActivityLauncher;

import playdata.PlayDataSettings;

import app.review2.ActionRecord;

import io.reactivex.SingleEmitter;
import io.reactivex.Single;

import app.lifecycle.AutoDisposeUtils;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.learn2.WordSearchHelper;

import norsaria.DrawableSpan;

import com.zenritec.recite.bookdetail.util.WordExportPageTransform;

import app.wordbook.PracticeResource;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;

import app.question.PlanWord;
import question.Word;

import app.welnorex.WelnoRexUploader;
import throttle.ClickThrottle;

/**
 * When repeatMode is 1 (loop mode), the adapter holds a padded copy of the word list while the
 * player holds the unpadded list, so toViewPosition and toWordIndex must be used whenever a pager
 * position and a player index are compared or exchanged.
 */
public class LearningDictationActivity extends TtsPlayerActivity {
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.img_resource_setting)
    public TextView mImgResourceSetting;
    @BindView(R.id.listen_words_pager)
    public ViewPager2 mViewPager2;
    @BindView(R.id.icon_tts_play_pre)
    public ImageView mIconTtsPlayPre;
    @BindView(R.id.icon_tts_play_or_pause)
    public ImageView mIconTtsPlayOrPause;
    @BindView(R.id.icon_tts_play_list)
    public ImageView mIconTtsPlayList;
    @BindView(R.id.icon_tts_play_next)
    public ImageView mIconTtsPlayNext;
    @BindView(R.id.icon_tts_play_timing)
    public ImageView mIconTtsPlayTiming;
    @BindView(R.id.tv_tts_play_timing)
    public TextView mTxtTiming;
    @BindView(R.id.title_bar)
    public ConstraintLayout mTitleBar;
    @BindView(R.id.player_controller_container)
    public ConstraintLayout mPlayerControllerContainer;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.iv_first_guide)
    public ImageView ivGuide;
    @BindView(R.id.tv_tip)
    public TextView tvTip;
    /**
     * Holds the pager's list, which in loop mode has two extra wrap-around words at each end; the
     * player's playlist never contains these extras.
     */
    public DictationWordsAdapter wordsAdapter;
    /**
     * Set only while the play-list bottom sheet is open and cleared by onPlayListDismissed, so
     * every use checks it for null first.
     */
    @Nullable
    public TtsItemAdapter playListAdapter;
    /**
     * Built by updatePlaySettings from the dictation mode, repeat times and interval; given to
     * both the player and the adapter.
     */
    public List<PlayDataSettings> playSettings = null;
    /**
     * Set to 2 in initView and passed to the player in onServiceReady; only the value 1 turns on
     * the loop-mode padding and the position mapping.
     */
    public int repeatMode;
    public BottomSheetDialog playListDialog;
    public TextView playProportionView;
    public TextView playListTitleView;
    /**
     * Holds the show-content flag as it stood after initView; onDestroy compares it with the
     * stored setting to decide whether settings must be uploaded.
     */
    public boolean showContent;
    @BindView(R.id.v_guide_view)
    public View guideView;
    /**
     * Becomes true after the first load finishes, whether it succeeds or fails; the swipe handler,
     * the play-list button and onResume all wait for it.
     */
    public boolean dataLoaded = false;
    public BottomSheetDialog settingDialog;
    /**
     * Starts from the stored first-guide flag and is cleared when the guide is tapped, when play
     * is pressed, or in onPause; while true, the playing tip is suppressed.
     */
    public boolean needShowGuide = UserSettingsKt.getNeedShowDictationFirstGuide();
    /**
     * Word index saved by onWordsLoaded; resumePlayback starts from it on the first play press.
     */
    public int currentIndex = 0;
    /**
     * True between a load and the first onPlay, so the first play press starts playback at
     * currentIndex instead of toggling a player that has nothing selected.
     */
    public boolean needResume = false;
    /**
     * Every dictation resource, filled on the background thread; isWordListEmpty sums their source
     * word counts.
     */
    public List<PracticeResource> resources;
    public float playbackSpeed;
    /**
     * Makes the playing tip appear at most once per activity instance.
     */
    public boolean tipShown;
    /**
     * Guards releasePlayerOnce so the player service is unbound only once.
     */
    public boolean playerReleased;
    public TextView titleUnitView;
    public TextView titleUnitFlagView;
    public WordSearchHelper textHelper;
    /**
     * Set by the word-change event so that onResume does not restart playback while reloadWords is
     * replacing the list; cleared at the next resume.
     */
    public boolean resourceChanged = false;
    /**
     * Last word reported by onPlay or chosen on load; settings changes re-enqueue it, and
     * pageChangeRunnable compares the visible page with it.
     */
    public Word currentWord;
    public TextView titleUnitFlag2View;
    public PracticeResource currentResource;
    /**
     * Set only when switching into mode 6, so the next onPlay uploads a practice record even if
     * the word has not changed.
     */
    public boolean modeJustSwitched = false;
    /**
     * True while the user is dragging the pager; the settle-to-idle step then posts
     * pageChangeRunnable once.
     */
    public boolean pendingRefresh = false;

    /**
     * Runs about 50 ms after a swipe ends. If the visible card is already the current word it does
     * nothing; otherwise it stops the player, seeks to the word index mapped from the pager
     * position, and plays.
     */
    public Runnable pageChangeRunnable = new Runnable() {
        @Override
        public void run() {
            Word word = wordsAdapter.getItem(mViewPager2.getCurrentItem());
            // Compares references: the adapter and the player are filled from the same Word
            // objects, so a match means the swipe landed back on the playing word.
            if (word == currentWord) {
                return;
            }
            stop();
            seekTo(toWordIndex(mViewPager2.getCurrentItem()));
            play();
        }
    };

    /**
     * Posted 80 ms after the lookup popup's detail action. It resumes only if the screen is
     * resumed, playback was running before the popup, a binder exists and nothing is playing;
     * refreshPlayState then toggles the player back on.
     */
    public Runnable resumePlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && wasPlayingBeforeSeek) {
                if (playerBinder != null && !isPlaying()) {
                    // The flag is cleared before toggling so that onResume cannot restart playback
                    // a second time.
                    wasPlayingBeforeSeek = false;
                    refreshPlayState();
                }
            }
        }
    };

    /**
     * Posted from showPlayingTip to hide the tip after three seconds; onDestroy removes it.
     */
    public Runnable hideTipRunnable = new Runnable() {
        @Override
        public void run() {
            tvTip.setVisibility(View.GONE);
        }
    };

    @Override
    public void initDataAfterDrawView() {
        super.initDataAfterDrawView();
    }

    @Override
    public void onServiceReady() {
        // Settings are applied before reloadWords so that the first enqueue made by onWordsLoaded
        // already uses this repeat mode, playlist, rate and phonetic type.
        playerBinder.getSettings2().setRepeatMode(repeatMode);
        updatePlaySettings();
        playerBinder.getSettings2().setRate(playbackSpeed);
        int phoneticType = ReciteSettings.getInstance().getPhoneticType();
        playerBinder.getSettings2().setPhoneticType(phoneticType);
        reloadWords();
    }

    /**
     * Converts the stored interval from seconds to milliseconds; for example, 3 becomes 3000. If
     * the binder is not bound yet, onServiceReady calls this again once it is.
     */
    public final void updatePlaySettings() {
        playSettings = PlayDataSettings.getDictationPlaySetting(UserSettings.getInstance().getDictationMode(),
                UserSettingsKt.getDictationPlaySettingTimes(),
                UserSettingsKt.getDictationPlaySettingInterval() * 1000);
        if (playerBinder != null) {
            playerBinder.getSettings2().setPlaylist(playSettings);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.layout_listen_word_dictation;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Called before the adapter is set, so it relies on ViewPager2 already holding its
        // internal RecyclerView as child 0.
        adjustLayout(getResources().getConfiguration());

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mTitleBar.getLayoutParams();
        // The status bar is made transparent and hidden in setStatusBarColor, so the title bar is
        // pushed down by the status-bar height to keep clear of it.
        lp.topMargin = ScreenUtils2.getStatusBarHeight(this);
        // 默认正常倍速
        playbackSpeed = 1.0F;
        // Loop mode is 1; with 2 the pager list is not padded and pager positions equal word
        // indexes.
        repeatMode = 2;
        showContent = UserSettings.getInstance().isDictationShowContent();
        int mode = UserSettings.getInstance().getDictationMode();
        updateModeSwitchText(mode);

        setupGuideClick();
        bindPlayerService();
        wordsAdapter = new DictationWordsAdapter();
        wordsAdapter.setHasStableIds(true);
        wordsAdapter.setRepeatMode(repeatMode);
        // Mode 5 always shows the card content and uses playing type 1; any other mode hides the
        // content and uses type 0. The stored setting is rewritten only when it disagrees.
        if (mode == 5) {
            wordsAdapter.setCurrentPlayingType(1);
            if (!showContent) {
                UserSettings.getInstance().setDictationShowContent(true);
                showContent = true;
                wordsAdapter.setShowContent(true);
            }
        } else {
            wordsAdapter.setCurrentPlayingType(0);
            if (showContent) {
                UserSettings.getInstance().setDictationShowContent(false);
                showContent = false;
                wordsAdapter.setShowContent(false);
            }
        }
        // Keeps one neighbouring page laid out on each side, so the scaled side pages drawn by the
        // page transformer exist.
        mViewPager2.setOffscreenPageLimit(1);
        mViewPager2.setAdapter(wordsAdapter);
        // Before the word-lookup popup opens, the playing state is remembered and both the
        // dictation player and the shared focus player are silenced. Afterwards resumePlayRunnable
        // may restart playback.
        textHelper = new WordSearchHelper(this, new WordSearchHelper.Callback() {
            @Override
            public void onBeforeShow() {
                rememberPlayingState();
                pause();
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
            }

            @Override
            public void onDetailClicked() {
                mHandler.postDelayed(resumePlayRunnable, 80);
            }
        });

        mViewPager2.setOffscreenPageLimit(1);
        // Clipping is turned off so neighbouring pages scaled by WordExportPageTransform stay visible
        // past the pager's padding.
        if (mViewPager2.getChildCount() > 0) {
            View view = mViewPager2.getChildAt(0);
            if (view instanceof RecyclerView) {
                ((RecyclerView) view).setClipChildren(false);
                ((RecyclerView) view).setClipToPadding(false);
                view.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
        }

        // Only these child views fire the listener below; each id needs a matching case in the
        // switch to have any effect.
        wordsAdapter.addChildClickViewIds(R.id.tv_ex_plain_tts, R.id.tv_en_example_tts,
                R.id.iv_hide_content, R.id.real_phonetic_layout, R.id.tv_search, R.id.word_sound_view);
        wordsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Ignores stale positions and rapid repeat taps that ClickThrottle reports as
                // falling within its interval.
                if (position < 0 || position >= wordsAdapter.getData().size() || ClickThrottle.isWithinInterval()) {
                    return;
                }
                // Side pages stay visible because clipping is off, so taps on a neighbour's
                // buttons are dropped; only the current card reacts.
                if (position != mViewPager2.getCurrentItem()) {
                    return;
                }
                Word word = wordsAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_ex_plain_tts:
                        // Pausing first and then setting the word type makes play() restart the
                        // current word with that part instead of carrying on with the previous
                        // audio.
                        pause();
                        playerBinder.getSettings2().setWordType(2);
                        play();
                        break;
                    case R.id.tv_en_example_tts:
                        pause();
                        playerBinder.getSettings2().setWordType(4);
                        play();
                        break;
                    case R.id.iv_hide_content:
                        // Flips the stored flag directly; the showContent field is left unchanged
                        // so that onDestroy can still detect the change and upload settings.
                        boolean isShowContent = !UserSettings.getInstance().isDictationShowContent();
                        UserSettings.getInstance().setDictationShowContent(isShowContent);
                        String showContentStr = isShowContent ? "listen_meaning_show" : "listen_meaning_hide";
                        TrackingHelper.trackEvent("listen_write_word_mode_show", "type", showContentStr);
                        // The adapter's word set is cleared before a full rebind, so every card
                        // redraws under the new show-content state.
                        wordsAdapter.getWordSet().clear();
                        wordsAdapter.setShowContent(isShowContent);
                        wordsAdapter.notifyDataSetChanged();
                        break;
                    case R.id.word_sound_view:
                        pause();
                        playerBinder.getSettings2().setWordType(0);
                        play();
                        break;
                    case R.id.real_phonetic_layout:
                        // The playing state is remembered before leaving for another screen so
                        // that onResume can restore playback on return.
                        rememberPlayingState();
                        pause();
                        TrackingHelper.trackEvent("listen_write_word_click", "position", "guide_oral");
                        ActivityLauncher.openEvaluateAnchor(LearningDictationActivity.this, new PlanWord(word), null, 3, word.getWord(), "");
                        break;
                    case R.id.tv_search:
                        rememberPlayingState();
                        pause();
                        TrackingHelper.trackEvent("listen_write_word_click", "position", "dictionary");
                        ActivityLauncher.openSearchWord(LearningDictationActivity.this, word.getWord(), -1);
                        break;
                    default:
                        break;
                }
            }
        });

        // Taps on spans inside card text open the word lookup at the tapped span's rectangle,
        // passing along its dialog level.
        wordsAdapter.setItemTouchListener(new WMTextListener(new WMTextListener.SpanClickListener() {
            @Override
            public void onSpanClick(View widget, CharSequence textContent, int start, int end, int dialogLevel, Rect rect) {
                textHelper.lookup((TextView) widget, textContent, dialogLevel, rect, -1);
            }
        }));

        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new WordExportPageTransform());

        mViewPager2.setPageTransformer(transformer);

        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            // Last selected page, used when the scroll goes idle to decide whether a loop-mode
            // wrap jump is needed.
            public int lastPage;

            @Override
            public void onPageSelected(int position) {
                lastPage = position;
                // Keeps the adapter's notion of the current card in step with the pager.
                wordsAdapter.setCurrentPosition(lastPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is idle and state 1 is dragging in ViewPager2's scroll-state constants;
                // the settling state is ignored.
                if (state == 0) {
                    // In loop mode, jump from the padding pages back to the matching real page
                    if (wordsAdapter.getData().size() > 1 ) {
                        // Example with 4 words padded to 8 pages: num is 7. Landing on page 1, a
                        // copy of the last word, jumps without animation to page 5, the real last
                        // word. Landing on page 6, a copy of the first word, jumps to page 2.
                        if (repeatMode == 1) {
                            int num = wordsAdapter.getData().size() - 1;
                            if (lastPage <= 1) {
                                scrollToPosition(num - 2, false);
                            } else if (lastPage >= num - 1) {
                                scrollToPosition(2, false);
                            }
                        }
                    }

                    // The page change is applied only once, after the drag ends, and only after
                    // data has loaded, so partial scrolls do not restart playback.
                    if (pendingRefresh && dataLoaded) {
                        mHandler.postDelayed(pageChangeRunnable, 50);
                        pendingRefresh = false;
                    }
                } else if (state == 1) {
                    // A new drag cancels any change still waiting from an earlier swipe, so only
                    // the final page counts.
                    if (!pendingRefresh && dataLoaded) {
                        mHandler.removeCallbacks(pageChangeRunnable);
                        pendingRefresh = true;
                    }
                }
            }
        });
    }

    /**
     * Mode 6 gets the English-word label and every other mode gets the Chinese-meaning label. The
     * trailing placeholder is then covered by a DrawableSpan, so the switch icon appears after the
     * text.
     */
    public final void updateModeSwitchText(int mode) {
        String text = mode == 6 ? "听英文单词" : "听中文释义";
        SpannableStringBuilder textBuilder = new SpannableStringBuilder(text);
        textBuilder.append(" ");
        int start = textBuilder.length();
        String tag = "[menu]";
        textBuilder.append(tag);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_dictation_switch_mode);
        // ImageSpan-style drawables need explicit bounds; without them the icon would be drawn
        // with zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        DrawableSpan imageSpan = new DrawableSpan(drawable);
        textBuilder.setSpan(imageSpan, start, textBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mImgResourceSetting.setText(textBuilder);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout(newConfig);
    }

    /**
     * Only on tablets: sizes the guide view to the content height and pads the pager's
     * RecyclerView horizontally. The page transform is re-run after layout so that the side pages
     * are rescaled with the new padding.
     */
    public final void adjustLayout(Configuration newConfig) {
        if (ScreenUtil.isPadDevice()) {
            guideView.getLayoutParams().width = ScreenUtil.getContentHeight();
            RecyclerView recyclerView = (RecyclerView) mViewPager2.getChildAt(0);
            recyclerView.setPadding(ScreenUtil.getVerticalOffset(), 0, ScreenUtil.getVerticalOffset(), 0);
            // Posting waits for the padding to take effect in layout before the transform
            // recomputes page positions.
            mViewPager2.post(this::refreshPageLayout);
        }
    }

    private void refreshPageLayout() {
        mViewPager2.requestTransform();
    }

    @Override
    public void initData() {

    }

    /**
     * The loading dialog is shown on subscribe. The result reaches the main thread through
     * onWordsLoaded or onWordsLoadError, and the subscription is disposed at ON_DESTROY.
     */
    public final void reloadWords() {
        Single.create(this::loadWordList)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .as(AutoDisposeUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::onWordsLoaded, this::onWordsLoadError);
    }

    /**
     * Runs on a background thread and writes the resources and currentResource fields, which
     * onWordsLoaded then reads on the main thread.
     */
    private void loadWordList(SingleEmitter<List<Word>> emitter) throws Exception {
        // 看能不能读到听写的资源
        PracticeResource resource = GymPracticeResourceDaoProxy.Companion.readCurrentResource(4194304);
        if (resource != null) {
            // 仅在存在过听写样式播放资源时尝试更新单词
            GymPracticeResourceDaoProxy.Companion.updateWords(resource);
        }
        // Every dictation resource is loaded so that isWordListEmpty can tell "no words anywhere"
        // apart from "current selection is empty".
        resources = GymPracticeLoader.loadDictationList(4194304, true);
        // Re-read after updateWords so that the word list and counts reflect that update.
        currentResource = GymPracticeResourceDaoProxy.Companion.readCurrentResource(4194304);
        List<Word> words = Collections.emptyList();
        if (currentResource != null) {
            if (currentResource.isUnitLearning()) {
                // blockingLast waits for the observable to complete and takes its final value;
                // this is acceptable only because the code runs off the main thread.
                WordBookOverview wordBook = WordBookRepository2.observeWordBookById(currentResource.getResourceId()).blockingLast();
                currentResource.setModelType(wordBook.getModelType());
            }
            words = new ArrayList<>(GymSourceWordRepo.getWords(currentResource.getResourceId(), currentResource.getBelongType(), 4194304));
        }
        // A copy is emitted so that onWordsLoaded can pad its own list without touching the
        // repository's result.
        emitter.onSuccess(new ArrayList<>(words));
    }

    private void onWordsLoaded(List<Word> words) throws Exception {
        // On an empty result, a dialog that leads back out of the screen is shown if no dictation
        // resource has any words at all; otherwise a toast asks the user to switch word lists.
        if (currentResource == null || CollectionUtils.isEmpty(words)) {
            if (isWordListEmpty()) {
                showEmptyWordsDialog();
            } else {
                ToastHelper.showSafely("当前筛选项无单词，请切换单词列表进行切换");
            }
        } else {
            List<Word> list = new LinkedList<>(words);
            // The adapter gets the padded copy and the player gets the unpadded words, so indexes
            // coming from the player must pass through toViewPosition.
            padWordListForLoop(list);
            playerBinder.setPlaylist(words);
            wordsAdapter.setMPlayDataSettings(playSettings);
            // The data must be set before toViewPosition runs, because that mapping checks the
            // adapter's data size to decide whether the loop offset applies.
            wordsAdapter.setNewInstance(list);
            int index = 0;
            // A saved index out of range falls back to the first word; for example, a saved index
            // of 7 with 5 words starts at 0.
            if (currentResource.getListenIndex() < words.size()) {
                index = currentResource.getListenIndex();
            }
            scrollToPosition(toViewPosition(index), false);
            Word word = words.get(index);
            wordsAdapter.setCurrentPlayItem(word);
            // The word is only enqueued, not played; needResume below makes the first play press
            // start it via playWordAt.
            playerBinder.enqueue(word);
            currentWord = word;
            if (playListAdapter != null) {
                playListAdapter.setPlayingWord(word);
                playListAdapter.scrollToCurrent(index);
            }
            if (playProportionView != null) {
                playProportionView.setText((index + 1) + "/" + words.size());
            }
            updateTitles();
            needResume = true;
            currentIndex = index;
            ViewKt.setVisible(ivGuide, needShowGuide);
            if (!needShowGuide) {
                String title = currentResource.getName();
                if (currentResource.isUnitLearning()) {
                    // Unit learning resources append "·" plus the current unit's title, or a fixed
                    // "all units" suffix when the unit scope is 0.
                    String unitName = "·全部";
                    if (currentResource.getUnitScope() != 0) {
                        CourseTitle currentUnit = currentResource.getCurrentUnit();
                        unitName = new StringBuilder("·").append(currentUnit.getTitle3()).toString();
                    }
                    title = title + unitName;
                }
                // Shown only when the first-run guide is not visible, so the two overlays never
                // stack.
                showPlayingTip(title, currentResource.getWordCount());
            }
        }
        hiddenLoadingDialog();
        // Marked as loaded only after the adapter has been filled, so swipe handling never runs
        // against the old list.
        dataLoaded = true;
    }

    private void onWordsLoadError(Throwable throwable) throws Exception {
        hiddenLoadingDialog();
        // Marked as loaded even on failure, so the play-list button can still route the user to
        // word selection or the empty dialog.
        dataLoaded = true;
    }

    private void applyTimingClose(long timing) {
        if (playerBinder != null) {
            // Hands the chosen timer value to the player settings. showTimingDialog reads the same
            // value back to preselect the dialog, or passes -1 when no binder is bound.
            playerBinder.getSettings2().setPosition(timing);
        }
    }

    private void onPlayListItemClick(ViewGroup parent, View view, int position) {
        if (playListAdapter != null) {
            Word word = playListAdapter.getItem(position);
            playWord(word);
        }
    }

    /**
     * Clears the play-list view references so that onPlay and updateTitles stop writing into a
     * dismissed sheet.
     */
    private void onPlayListDismissed(DialogInterface dialog) {
        playListAdapter = null;
        playProportionView = null;
        playListTitleView = null;
    }

    public final void releasePlayerOnce() {
        if (!playerReleased) {
            unbindPlayerService();
            playerReleased = true;
        }
    }

    /**
     * In loop mode, puts the last two words in front and the first two words at the end,
     * so the pager can wrap around.
     */
    public final void padWordListForLoop(List<Word> words) {
        // Example with [A,B,C,D]: appending gives [A,B,C,D,A,B], then inserting the saved C at 0
        // and D at 1 gives [C,D,A,B,C,D,A,B], so real words sit at pages 2 to 5. Lists of one word
        // are left unpadded.
        if (repeatMode == 1 && words.size() > 1) {
            Word secondLast = words.get(words.size() - 2);
            Word last = words.get(words.size() - 1);
            words.add(words.get(0));
            words.add(words.get(1));
            words.add(0, secondLast);
            words.add(1, last);
        }
    }

    /**
     * In loop mode, word index i appears at page i + 2 because of the two leading padding pages;
     * for example, word 0 is at page 2.
     */
    public final int toViewPosition(int wordIndex) {
        if (repeatMode == 1 && wordsAdapter.getData().size() > 1) {
            return wordIndex + 2;
        } else {
            return wordIndex;
        }
    }

    /**
     * Reverse of toViewPosition for real pages; for example, page 3 maps to word 1.
     */
    public final int toWordIndex(int viewIndex) {
        if (repeatMode == 1 && wordsAdapter.getData().size() > 1) {
            if (viewIndex > 1) {
                return viewIndex - 2;
            } else {
                return (wordsAdapter.getData().size() - 1) - viewIndex;
            }
        } else {
            return viewIndex;
        }
    }

    /**
     * Persists currentResource, including the listen index written by onPlay, on a background
     * thread; any error is ignored.
     */
    public final void saveResourceProgress() {
        Single.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                if (currentResource != null) {
                    GymPracticeResourceDaoProxy.Companion.insert(currentResource);
                }
                return RxSchedulers.EMPTY;
            }
        }).compose(RxSchedulers.ioToMain()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }


    /**
     * The adapter's position is set directly as well as through the pager, so the highlight
     * follows programmatic jumps.
     */
    public void scrollToPosition(int index, boolean smooth) {
        mViewPager2.setCurrentItem(index, smooth);
        wordsAdapter.setCurrentPosition(index);
    }

    /**
     * Swaps the play/pause icon and rebinds every card so the playing indicator matches the
     * player.
     */
    @Override
    public void onPauseStateChanged(boolean isPlaying) {
        if (isPlaying) {
            mIconTtsPlayOrPause.setImageResource(R.drawable.icon_tts_pause);
        } else {
            mIconTtsPlayOrPause.setImageResource(R.drawable.icon_tts_play);
        }
        if (wordsAdapter != null) {
            wordsAdapter.setPlaying(isPlaying);
            wordsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true when resources is null, empty, or every resource reports zero source words.
     */
    public final boolean isWordListEmpty() {
        int allWordCount = 0;
        if (resources != null) {
            for (PracticeResource resourceItem : resources) {
                allWordCount += resourceItem.getSourceWordCount();
            }
        }
        return allWordCount == 0;
    }

    public final void showEmptyWordsDialog() {
        // The dialog cannot be cancelled, and its only button leaves the screen through
        // onBackPressed, so the user cannot stay on an empty dictation screen.
        new SelectDialog.Builder()
                .setCancelable(false)
                .setTopRightImage(R.drawable.img_xiaotieshi, ScreenUtils2.dp2px(85.0F))
                .setContent(getString(R.string.dictation_words_empty_content))
                .setTitle("小贴士")
                .setWithSingleBtn(true)
                .setCenterText("知道了")
                .setOnPositive(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                })
                .create()
                .show(getSupportFragmentManager());
    }

    public final void showPlayingTip(String resourceName, int wordCount) {
        if (tipShown) {
            return;
        }
        if (needShowGuide) {
            return;
        }
        tipShown = true;
        // Shows the resource name and its word count, such as "Unit 1 20 words" after the "now
        // playing" prefix.
        tvTip.setText(String.format("当前播放：%s %d词", resourceName, wordCount));
        tvTip.setVisibility(View.VISIBLE);
        // The hide action is posted on the tip view itself, which is why onDestroy removes it from
        // tvTip rather than from mHandler.
        tvTip.postDelayed(hideTipRunnable, 3 * 1000);
    }

    /**
     * Sets the source to the resource's cover URL and pauses before selecting the index, then
     * plays from that word.
     */
    public final void playWordAt(int index) {
        playerBinder.setSource(currentResource.getCoverUrl());
        playerBinder.pause();
        playerBinder.selectIndex(index);
        playerBinder.play();
    }

    public final void setupGuideClick() {
        ivGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing the guide also clears needShowGuide, so a later load can show the
                // playing tip.
                ViewKt.setVisible(ivGuide, false);
                needShowGuide = false;
            }
        });
    }

    public void refreshPlayState() {
        // Toggles the player and then rebinds the cards with the resulting playing state.
        togglePlayPause();
        wordsAdapter.setPlaying(isPlaying());
        wordsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Progress is saved on every pause, so the listen index survives the screen leaving the
        // foreground.
        saveResourceProgress();
        needShowGuide = false;
    }

    @Override
    public void onPlay(int type, String data, Word word, int currentPosition) {
        // Once the player is actually playing, the play button goes back to plain toggling instead
        // of restarting at currentIndex.
        needResume = false;
        // A practice record is uploaded only in mode 6, and only for a new word or right after
        // switching into that mode; repeat callbacks for the same word upload nothing.
        if ((currentWord == null || !word.equals(currentWord) || modeJustSwitched)
                && 6 == UserSettings.getInstance().getDictationMode()) {
            ActionRecord.Builder builder = new ActionRecord.Builder();
            builder.actionType = ActionType.ACTION_DICTATION_PRACTICE;
            ActionRecord record = new ActionRecord(builder);
            WelnoRexUploader.syncWord(word.getWord(), record);
        }
        modeJustSwitched = false;
        currentWord = word;
        List<Word> words = playerBinder.getPlaylist();
        int size = words.size();
        if (currentResource != null) {
            // The player's index is the unpadded one, so it can be saved directly as the
            // resource's listen index.
            currentResource.setListenIndex(currentPosition);
        }
        wordsAdapter.setPlaying(true);
        wordsAdapter.setCurrentPlayItem(word);
        wordsAdapter.setCurrentPlayingType(type);
        int viewPosition = toViewPosition(currentPosition);
        // In loop mode, when playback wraps, the pager moves forward onto a padding copy instead
        // of animating back across the whole list. Example with 8 pages: on page 5 with the next
        // word 0, it goes to page 6, and the scroll-idle handler later jumps to page 2.
        if (words.size() > 2 && repeatMode == 1) {
            // Stay on the padding page when wrapping around in loop mode
            if (mViewPager2.getCurrentItem() == wordsAdapter.getData().size() - 1 - 2 && currentPosition == 0) {
                viewPosition = wordsAdapter.getData().size() - 1 - 1;
            } else if (mViewPager2.getCurrentItem() == 2 && currentPosition == words.size() - 1) {
                viewPosition = 1;
            }
        }
        // Skips setCurrentItem when the pager is already there, avoiding a redundant page-change
        // callback.
        if (mViewPager2.getCurrentItem() != viewPosition) {
            mViewPager2.setCurrentItem(viewPosition);
        }
        wordsAdapter.notifyItemChanged(viewPosition);
        if (playListAdapter != null) {
            playListAdapter.setPlayingWord(word);
            playListAdapter.scrollToCurrent(currentPosition);
        }
        if (playProportionView != null) {
            playProportionView.setText((currentPosition + 1) + "/" + size);
        }
        updateTitles();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores playback that was running before the user left for another screen, but not
        // while a reload triggered by a resource change is in progress.
        if (dataLoaded && !isPlaying() && wasPlayingBeforeSeek && !resourceChanged) {
            wasPlayingBeforeSeek = false;
            refreshPlayState();
        }
        if (resourceChanged) {
            resourceChanged = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResourceWordChanged(EmptyBean13 event) {
        resourceChanged = true;
        reloadWords();
    }

    @Override
    public void onTick(long time) {
        if (mTxtTiming != null) {
            // A time of zero or less means no timer is running: the idle icon is shown and the
            // countdown is hidden. Otherwise the remaining time is shown in minutes.
            if (time <= 0L) {
                mIconTtsPlayTiming.setImageResource(R.drawable.icon_tts_timing);
                mTxtTiming.setVisibility(View.GONE);
            } else {
                mIconTtsPlayTiming.setImageResource(R.drawable.icon_tts_timing_using);
                mTxtTiming.setVisibility(View.VISIBLE);
                mTxtTiming.setText(TimeUtils.formatMillisAsMinutes(time));
            }
        }
    }

    @OnClick({R.id.img_back, R.id.icon_tts_play_pre, R.id.icon_tts_play_or_pause,
            R.id.icon_tts_play_next, R.id.icon_tts_play_timing, R.id.img_resource_setting})
    public void onViewClick(@NonNull View view) {
        // The timing button opens the play-settings sheet rather than the timer dialog, and the
        // resource-setting label toggles the dictation mode.
        switch (view.getId()) {
            case R.id.icon_tts_play_or_pause:
                isPlaying();
                ViewKt.setVisible(ivGuide, false);
                needShowGuide = false;
                // The first press after a load starts the loaded word with playWordAt; later
                // presses just toggle.
                if (needResume) {
                    resumePlayback();
                    needResume = false;
                } else {
                    refreshPlayState();
                }
                break;
            case R.id.icon_tts_play_pre:
                previous();
                break;
            case R.id.icon_tts_play_next:
                next();
                break;
            case R.id.icon_tts_play_timing:
                showPlaySettingDialog();
                TrackingHelper.trackEvent("listen_write_word_click", "position", "setting");
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_resource_setting:
                toggleShowMode();
                break;
            default:
                break;
        }
    }

    /**
     * Starts from the index saved at load time, because the player has the word enqueued but not
     * yet playing.
     */
    public final void resumePlayback() {
        playWordAt(currentIndex);
    }

    @OnClick(R.id.icon_tts_play_list)
    public void onViewClick2(@NonNull View view) {
        TrackingHelper.trackEvent("listen_write_word_click", "position", "word_list");
        tvTip.setVisibility(View.GONE);
        // Does nothing until the first load finishes. With words in the current resource, it opens
        // the play list (throttled). Otherwise it opens word selection if any resource has words,
        // or shows the empty dialog if none does.
        if (dataLoaded) {
            boolean isWordListEmpty = isWordListEmpty();
            if (currentResource != null && currentResource.getWordCount() > 0) {
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                showPlayListDialog();
            } else if (!isWordListEmpty) {
                rememberPlayingState();
                pause();
                ActivityLauncher.openGymWordSelectDictation(this, 4194304, true);
            } else {
                showEmptyWordsDialog();
            }
        }
    }

    /**
     * Builds a fresh bottom sheet each time and stores its views in fields so that onPlay and
     * updateTitles can update them while it is open.
     */
    public final void showPlayListDialog() {
        if (playerBinder == null) {
            return;
        }
        View root = View.inflate(this, R.layout.dialog_tts_play_list, null);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        List<Word> words = playerBinder.getPlaylist();
        Word currentWord = null;
        int currentPosition = 0;
        if (playerBinder != null) {
            currentWord = playerBinder.getCurrentWord();
            currentPosition = playerBinder.getPosition();
        }
        TextView txtProportion = root.findViewById(R.id.txt_current_play_proportion);
        TextView tvTitle = root.findViewById(R.id.tv_title);
        titleUnitView = root.findViewById(R.id.tv_title_unit);
        titleUnitFlagView = root.findViewById(R.id.tv_title_unit_flag);
        titleUnitFlag2View = root.findViewById(R.id.tv_title_unit_flag2);
        // Tapping the list title or unit label pauses playback, remembering its state for
        // onResume, and opens dictation word selection.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rememberPlayingState();
                pause();
                ActivityLauncher.openGymWordSelectDictation(LearningDictationActivity.this, 4194304, true);
            }
        });
        titleUnitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rememberPlayingState();
                pause();
                ActivityLauncher.openGymWordSelectDictation(LearningDictationActivity.this, 4194304, true);
            }
        });
        // Uses a 1-based position; for example, player position 0 of 20 words shows "1/20".
        txtProportion.setText((currentPosition + 1) + "/" + words.size());
        TtsItemAdapter adapter = new TtsItemAdapter(recyclerView, currentWord, 1);
        adapter.setData(words);
        recyclerView.setAdapter(adapter);
        if (playerBinder != null) {
            List<Word> currentList = playerBinder.getPlaylist();
            Word current = playerBinder.getCurrentWord();
            int currentPos = currentList.indexOf(current);
            if (currentPos >= 0) {
                // Scrolling is posted until after the RecyclerView has laid out, so
                // scrollToCurrent has item views to position against.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setPlayingWord(current);
                        adapter.scrollToCurrent(currentPos);
                    }
                });
            }
        }

        adapter.setOnRVItemClickListener(this::onPlayListItemClick);

        playListAdapter = adapter;
        playProportionView = txtProportion;
        playListTitleView = tvTitle;
        updateTitles();

        playListDialog = new BottomSheetDialog(LearningDictationActivity.this, R.style.Dialog);
        playListDialog.getWindow().getAttributes().windowAnimations = R.style.DialogStyle_bottom_in;
        // The content view must be set before BottomSheetBehavior.from, because the bottom-sheet
        // parent of root exists only after setContentView.
        playListDialog.setContentView(root);

        // The container is sized to this height minus 129 dp, and the collapsed peek height to
        // this height minus 280 dp.
        int menuHeight = ScreenUtils.getScreenHeight(this) + ScreenUtils2.getStatusBarHeight(this);

        ConstraintLayout container = root.findViewById(R.id.container);
        FrameLayout.LayoutParams containerLp = (FrameLayout.LayoutParams) container.getLayoutParams();
        containerLp.height = menuHeight - ScreenUtils2.dp2pxWithContext(this, 129.0F);
        container.setLayoutParams(containerLp);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) root.getParent());
        behavior.setPeekHeight(menuHeight - ScreenUtils2.dp2pxWithContext(this, 280.0F));

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Swiping the sheet fully down dismisses the dialog and puts the behaviour back to
                // collapsed instead of leaving it hidden.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    playListDialog.dismiss();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        playListDialog.setOnDismissListener(this::onPlayListDismissed);
        playListDialog.show();
    }

    /**
     * Does nothing without a resource. The unit views are written only while the play-list sheet
     * exists; both title views get the "play list-" prefix plus the resource name.
     */
    public final void updateTitles() {
        if (currentResource != null) {
            String title = new StringBuilder("播放列表-").append(currentResource.getName()).toString();
            if (currentResource.isUnitLearning()) {
                // Uses the same unit suffix rule as the playing tip: the current unit's title, or
                // a fixed "all units" text when the unit scope is 0.
                String unitName = "·全部";
                if (currentResource.getUnitScope() != 0) {
                    CourseTitle currentUnit = currentResource.getCurrentUnit();
                    unitName = new StringBuilder("·").append(currentUnit.getTitle3()).toString();
                }
                if (titleUnitView != null) {
                    titleUnitView.setText(unitName);
                    titleUnitFlag2View.setText(unitName);
                }
            } else {
                if (titleUnitView != null) {
                    titleUnitView.setText("");
                    titleUnitFlag2View.setText("");
                }
            }
            SpannableStringBuilder titleBuilder = new SpannableStringBuilder(title);
            if (playListTitleView != null) {
                playListTitleView.setText(titleBuilder);
                titleUnitFlagView.setText(titleBuilder);
                playListTitleView.requestLayout();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pending callbacks are removed so that they cannot touch views after destruction.
        tvTip.removeCallbacks(hideTipRunnable);
        super.onDestroy();
        mHandler.removeCallbacks(pageChangeRunnable);
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        // Settings are uploaded only when the show-content flag differs from the value recorded in
        // initView.
        if (UserSettings.getInstance().isDictationShowContent() != showContent) {
            UserSettingsManager.getInstance().uploadDefaultSettings();
        }
        releasePlayerOnce();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsChanged(SettingsChangedEvent event) {
        // Re-reads every stored setting. If audio was playing, it is paused, currentWord is
        // re-enqueued and playback resumes, so the new settings take effect on the current word.
        updatePlaySettings();
        updateModeSwitchText(UserSettings.getInstance().getDictationMode());
        playbackSpeed = UserSettings.getInstance().getSpeedMode();
        applyPlaybackSpeed();
        if (wordsAdapter != null) {
            wordsAdapter.setMPlayDataSettings(playSettings);
            wordsAdapter.notifyDataSetChanged();
        }
        if (playerBinder != null) {
            boolean p = isPlaying();
            if (p) {
                playerBinder.pause();
            }
            playerBinder.enqueue(currentWord);
            if (p) {
                playerBinder.play();
            }
        }
    }

    /**
     * Saves the speed setting even when the binder is not bound yet. It reaches the player on the
     * next onServiceReady.
     */
    public final void applyPlaybackSpeed() {
        float speed = playbackSpeed;
        if (speed == 0.8F) {
            speed = 0.8F;
        } else if (speed == 1.0F) {
            speed = 1.0F;
        } else if (speed == 1.2F) {
            speed = 1.2F;
        }
        // The speed is stored before the binder check, so it survives even when no binder is
        // bound.
        AppSettings.getInstance().setListenSpeedMode(playbackSpeed);
        if (playerBinder == null) return;
        playerBinder.getSettings2().setRate(speed);
    }

    @Override
    public void setStatusBarColor(boolean refresh) {
        WindowUtils.transparentStatusBar(this.getWindow());
        WindowUtils.setStatusBarVisible(this.getWindow(), false);
    }

    @Override
    public void onError(int type, String msg, Bundle bundle) {
        super.onError(type, msg, bundle);

        // The player reports these codes: 0 when already at the first word, 1 at the last word, 2
        // when the list finished, 3 on an internal error and 5 on a network error. For 1 and 2,
        // the card highlight is cleared because nothing is playing.
        switch (type) {
            case 0:
                ToastHelper.showMessage(this, "当前已是第一个单词");
                break;
            case 1:
                ToastHelper.showMessage(this, "当前已是最后一个单词");
                if (wordsAdapter != null) {
                    wordsAdapter.setCurrentPlayItem(null);
                    wordsAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                if (wordsAdapter != null) {
                    wordsAdapter.setCurrentPlayItem(null);
                    wordsAdapter.notifyDataSetChanged();
                }
                ToastHelper.showMessage(this, "已播完");
                break;
            case 3:
                ToastHelper.showMessage(this, "播放器内部错误");
                break;
            case 5:
                ToastHelper.showNetworkErrorFor(this);
                break;
            default:
                break;
        }
    }

    private Unit onPlaySettingsConfirmed(DictationPlayTimesSetting setting, DictationPlayDurationSetting setting1) {
        // Settings are written and uploaded only if the times or the interval actually changed;
        // the tracking event fires on every confirm.
        boolean playSettingChanged = (UserSettingsKt.getDictationPlaySettingTimes() != setting.getTimes() || UserSettingsKt.getDictationPlaySettingInterval() != setting1.getMills());

        TrackingHelper.trackEvent("listen_write_word_setting_confirm_click", "times", setting.getTimes(), "interval", setting1.getMills());
        if (playSettingChanged) {
            UserSettingsKt.setDictationPlaySettingTimes(setting.getTimes());
            UserSettingsKt.setDictationPlaySettingInterval(setting1.getMills());
            updatePlaySettings();
            if (wordsAdapter != null) {
                wordsAdapter.setMPlayDataSettings(playSettings);
                wordsAdapter.notifyDataSetChanged();
            }
            if (playerBinder != null) {
                boolean p = isPlaying();
                if (p) {
                    playerBinder.pause();
                }
                // Re-enqueuing currentWord makes the rebuilt playlist apply to the word currently
                // shown, and playback is resumed only if it was running.
                playerBinder.enqueue(currentWord);
                if (p) {
                    playerBinder.play();
                }
            }
            UserSettingsManager.getInstance().uploadDefaultSettings();
        }
        return null;
    }

    public final void toggleShowMode() {
        int mode = UserSettings.getInstance().getDictationMode();
        // Flips between modes 5 and 6 only; any other stored mode is left as is but still receives
        // the non-5 display settings below.
        if (mode == 5) {
            mode = 6;
            modeJustSwitched = true;
        } else if (mode == 6) {
            mode = 5;
        }
        // Mode 5 shows the card content with playing type 1; otherwise the content is hidden with
        // type 0, matching the rule applied in initView.
        if (mode == 5) {
            if (!UserSettings.getInstance().isDictationShowContent()) {
                UserSettings.getInstance().setDictationShowContent(true);
                wordsAdapter.setShowContent(true);
            }
            TrackingHelper.trackEvent("listen_write_word_mode_show", "type", "listen_meaning_show");
            wordsAdapter.setCurrentPlayingType(1);
        } else {
            TrackingHelper.trackEvent("listen_write_word_mode_show", "type", "listen_english");
            UserSettings.getInstance().setDictationShowContent(false);
            wordsAdapter.setShowContent(false);
            wordsAdapter.setCurrentPlayingType(0);
        }
        UserSettings.getInstance().setDictationMode(mode);
        updateModeSwitchText(mode);
        // The play settings depend on the mode, so they are rebuilt after the mode is saved and
        // before currentWord is re-enqueued.
        updatePlaySettings();
        if (wordsAdapter != null) {
            wordsAdapter.setMPlayDataSettings(playSettings);
            wordsAdapter.notifyDataSetChanged();
        }
        if (playerBinder != null) {
            boolean p = isPlaying();
            if (p) {
                playerBinder.pause();
            }
            playerBinder.enqueue(currentWord);
            if (p) {
                playerBinder.play();
            }
        }
        UserSettingsManager.getInstance().uploadDefaultSettings();
    }

    public final void showTimingDialog() {
        long initialTimingMillis = playerBinder != null && playerBinder.getSettings2() != null ?
                playerBinder.getSettings2().getPosition() : -1;
        TtsTimingCloseDialog dialog = TtsTimingCloseDialog.create(initialTimingMillis, timing -> applyTimingClose(timing));
        dialog.show(getSupportFragmentManager());
    }

    public final void showPlaySettingDialog() {
        // A new sheet is built only if none is currently showing, so repeated taps do not stack
        // settings dialogs.
        if (settingDialog == null || !settingDialog.isShowing()) {

            DictationDialogHelper helper = new DictationDialogHelper();
            // The first callback does nothing; the confirm callback hands the chosen times and
            // interval to onPlaySettingsConfirmed.
            settingDialog = helper.buildDictationPlaySettingBottomDialog(this, () -> {
                return null;
            }, (participateSetting, repetitionTimesSetting) -> {
                return onPlaySettingsConfirmed(participateSetting, repetitionTimesSetting);
            });

            settingDialog.show();
        }
    }

}
