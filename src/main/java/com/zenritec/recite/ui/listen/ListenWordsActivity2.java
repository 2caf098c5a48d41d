/*
 * Plays the words of the current practice resource aloud and shows them as swipeable cards. It
 * keeps the pager, the play-list sheet and the saved listening position in step with the player.
 * initView sets up the pager and binds the player service. onServiceReady pushes repeat mode, play
 * data and rate to the player and then calls loadWords, which reads resources and words on an IO
 * thread and passes them to onWordsLoaded on the main thread. The player reports each word it
 * starts through onPlay, which moves the pager, updates the open sheet and records the listen
 * index that onPause and onDestroy write back. In loop mode (listenMode 1) the adapter holds two
 * extra cards at each end, so player indexes and pager positions are converted both ways, and a
 * user swipe becomes playback through autoAdvanceTask once the pager settles.
 */
package com.zenritec.recite.ui.listen;

import android.content.DialogInterface;
import android.content.Intent;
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

import app.event.EmptyBean13;
import app.event.SettingsChangedEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenritec.recite.R;
import com.zenritec.recite.cache.GymPracticeLoader;
import com.zenritec.recite.cache.UserSettingsManager;
import com.zenritec.recite.db.cedict.GymPracticeResourceDaoProxy;
import com.zenritec.recite.ui.guide.widget.model.GuideHighlightBuilder;
import com.zenritec.recite.ui.guide.widget.model.HighLight;
import com.zenritec.recite.ui.listen.adapter.ListenWordsAdapter;
import com.zenritec.recite.ui.listen.adapter.TtsItemAdapter;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.widget.dialog.TtsTimingCloseDialog;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.WindowUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.recite.event.ActionType;

import com.zenritec.recite.bookdetail.util.WordExportPageTransform;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.analytics.TrackingHelper;
import app.guide.GuideBuilder;
import app.guide.GuideController;
import app.guide.OnGuideChangedListener;
import app.guide.OnLayoutInflatedListener;
import app.learn2.WordSearchHelper;
import app.navigation.ActivityLauncher;
import app.question.PlanWord;
import question.Word;
import app.review2.ActionRecord;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.wordbook.PracticeResource;
import app.db.word.GymSourceWordRepo;
import app.welnorex.WelnoRexUploader;
import playdata.PlayDataSettings;
import norsaria.DrawableSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import throttle.ClickThrottle;

public class ListenWordsActivity2 extends TtsPlayerActivity {

    /**
     * On pad devices adjustLayout sets this view's width to the content height.
     */
    @BindView(R.id.v_guide_view)
    public View guideView;
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.img_resource_setting)
    public TextView mImgResourceSetting;
    @BindView(R.id.title_bar)
    public ConstraintLayout mTitleBar;
    @BindView(R.id.listen_words_pager)
    public ViewPager2 mViewPager2;
    @BindView(R.id.icon_tts_play_pre)
    public ImageView mIconTtsPlayPre;
    @BindView(R.id.icon_tts_play_or_pause)
    public ImageView mIconTtsPlayOrPause;
    @BindView(R.id.icon_tts_play_next)
    public ImageView mIconTtsPlayNext;
    @BindView(R.id.icon_tts_play_list)
    public ImageView mIconTtsPlayList;
    @BindView(R.id.icon_tts_play_timing)
    public ImageView mIconTtsPlayTiming;
    @BindView(R.id.tv_tts_play_timing)
    public TextView mTxtTiming;
    @BindView(R.id.player_controller_container)
    public ConstraintLayout mPlayerControllerContainer;
    /**
     * Backs the pager. In loop mode its data is the padded list from padWordList, so its size is
     * the word count plus four.
     */
    public ListenWordsAdapter wordsAdapter;

    /**
     * Play data entries for the current TTS play mode, read by reloadPlayData and handed to both
     * the player settings and the adapter.
     */
    public List<PlayDataSettings> playDataList = null;
    /**
     * Repeat mode from AppSettings. The value 1 turns on the padded wrap-around pager and the
     * position mapping, but only while the adapter holds more than one card.
     */
    public int listenMode;
    /**
     * Playback rate: the saved listen speed if AppSettings holds one other than -1, otherwise the
     * user's speed. onSettingsChanged overwrites it.
     */
    public float playbackSpeed;
    /**
     * Inverse of the show-content setting at start; onDestroy compares against it to decide
     * whether settings must be uploaded.
     */
    public boolean hideContentAtStart;
    /**
     * Last word reported by onPlay. autoAdvanceTask compares the settled card against it to tell
     * whether a swipe needs a new word.
     */
    public Word currentWord;
    /**
     * Set by saveRecordOnce so the destroy-time save runs a single time.
     */
    public boolean recordSaved;
    /**
     * Handles word lookups from tapped card text. Its callbacks stop playback before the lookup
     * shows and schedule resumePlayTask after a detail click.
     */
    public WordSearchHelper controlHelper;

    @BindView(R.id.tv_tip)
    public TextView tvTip;

    /**
     * This class only ever sets it to true, so showTipText shows the tip at most once per activity
     * instance.
     */
    public boolean tipShowing;

    /**
     * All resources for this screen, set by loadWordsInBackground. hasNoWords sums their source
     * word counts.
     */
    public List<PracticeResource> resources;
    /**
     * Resource whose words are playing, or null when none is current. onPlay updates its listen
     * index, and updateResourceRecord and saveRecord write it back.
     */
    public PracticeResource currentResource;

    /**
     * Set when a drag of the pager starts and consumed when it settles, so only drags schedule
     * autoAdvanceTask.
     */
    public boolean pendingAutoPlay = false;
    /**
     * Becomes true once a load finishes, whether or not it succeeded. The play-list button and the
     * swipe logic wait for it.
     */
    public boolean dataLoaded = false;

    /**
     * Counter and title views of the open play-list sheet. showPlayListDialog sets them and
     * onPlayListDismiss clears them, so onPlay and updateTitle skip them while the sheet is
     * closed.
     */
    public TextView proportionView;
    public TextView sheetTitleView;

    /**
     * Adapter of the play-list sheet while it is shown, null otherwise. onPlay uses it to
     * highlight and scroll to the playing word.
     */
    @Nullable
    public TtsItemAdapter ttsListAdapter;
    /**
     * The last sheet built by showPlayListDialog; its sheet callback dismisses it when it is
     * swiped hidden.
     */
    public BottomSheetDialog playListDialog;

    /**
     * Posted 50 ms after a user swipe settles. If the card now shown differs from the last played
     * word, playback stops, seeks to the matching player index through toWordPosition and starts
     * again. A swipe that ends on the word already playing changes nothing.
     */
    public Runnable autoAdvanceTask = new Runnable() {
        @Override
        public void run() {
            Word word = ListenWordsActivity2.this.wordsAdapter.getItem(ListenWordsActivity2.this.mViewPager2.getCurrentItem());
            if (word != ListenWordsActivity2.this.currentWord) {
                ListenWordsActivity2.this.stop();
                ListenWordsActivity2.this.seekTo(ListenWordsActivity2.this.toWordPosition(ListenWordsActivity2.this.mViewPager2.getCurrentItem()));
                ListenWordsActivity2.this.play();
            }
        }
    };

    /**
     * Posted 80 ms after a detail click in the lookup helper. It resumes only if the lifecycle and
     * the superclass flag both say the screen is resumed, wasPlayingBeforeSeek is set and nothing
     * plays now. The flag is cleared first so the resume happens once.
     */
    public Runnable resumePlayTask = new Runnable() {
        @Override
        public void run() {
            if (ListenWordsActivity2.this.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && ListenWordsActivity2.this.wasPlayingBeforeSeek && ListenWordsActivity2.this.isResumed && !ListenWordsActivity2.this.isPlaying()) {
                ListenWordsActivity2.this.wasPlayingBeforeSeek = false;
                ListenWordsActivity2.this.togglePlayPause();
            }
        }
    };
    /**
     * Posted by showTipText with a three-second delay and removed in onDestroy.
     */
    public Runnable hideTipTask = new Runnable() {
        @Override
        public void run() {
            tvTip.setVisibility(View.GONE);
        }
    };

    @Override
    public int getContentViewResId() {
        return R.layout.layout_listen_words_2;
    }


    /**
     * Maps a pager position to a player index. In loop mode with more than one card, positions
     * above 1 drop the two leading copies: with words A, B, C the pages are B, C, A, B, C, A, B,
     * so page 2 gives index 0 and page 4 gives index 2. Positions 0 and 1 instead return the
     * padded size minus one minus the position. In other cases pages and indexes are equal.
     */
    public final int toWordPosition(int position) {
        if (listenMode == 1
                && wordsAdapter.getData().size() > 1) {
            if (position > 1) {
                return position - 2;
            } else {
                return wordsAdapter.getData().size() - 1 - position;
            }
        } else {
            return position;
        }
    }


    /**
     * Acts only on pad devices. It sizes the guide view to the content height and pads the pager's
     * inner RecyclerView on both sides, then re-runs the page transformer after the next layout so
     * cards are placed with the new padding.
     */
    public final void adjustLayout(Configuration newConfig) {
        if (ScreenUtil.isPadDevice()) {
            guideView.getLayoutParams().width = ScreenUtil.getContentHeight();
            RecyclerView recyclerView = (RecyclerView) mViewPager2.getChildAt(0);
            recyclerView.setPadding(ScreenUtil.getVerticalOffset(), 0, ScreenUtil.getVerticalOffset(), 0);
            mViewPager2.post(() -> refreshPager());
        }
    }


    /**
     * Reloads resources and words off the main thread and shows the loading dialog on subscribe.
     * The subscription is disposed at ON_DESTROY, so no result reaches a destroyed activity. Runs
     * when the player service is ready and again on each EmptyBean13 event.
     */
    public final void loadWords() {
        Single
                .create(this::loadWordsInBackground)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::onLoadingStarted)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::onWordsLoaded, this::onWordsLoadError);
    }

    /**
     * Runs on the main thread with the words of currentResource. The player gets the plain list
     * and the pager gets a padded copy, which is why player indexes go through toPagerPosition. An
     * empty result shows the empty dialog when no resource has words at all; otherwise a toast
     * says the current filter has no words. Every path hides the loading dialog and marks the data
     * loaded.
     */
    private void onWordsLoaded(List<Word> wordList) throws Exception {
        if (currentResource != null && !CollectionUtils.isEmpty(wordList)) {
            List<Word> wordsForAdapter = new LinkedList<>(wordList);
            padWordList(wordsForAdapter);
            playerBinder.setPlaylist(wordList);
            wordsAdapter.setMPlayDataSettings(playDataList);
            wordsAdapter.setNewInstance(wordsForAdapter);

            // A saved index outside the list falls back to the first word: index 12 with 10 words
            // restarts at 0.
            int playIndex = currentResource.getListenIndex() < wordList.size()
                    ? currentResource.getListenIndex() : 0;
            // This jump has no animation and involves no drag, so the page callback does not
            // schedule autoAdvanceTask.
            scrollToPosition(toPagerPosition(playIndex), false);

            Word currentWord = wordList.get(playIndex);
            wordsAdapter.currentPlayItem = currentWord;
            playWordAt(playIndex);
            showTipText(currentResource.getName(), currentResource.getWordCount());
        } else if (hasNoWords()) {
            showEmptyDialog();
        } else {
            ToastHelper.showSafely("当前筛选项无单词，请切换单词列表进行切换");
        }
        hiddenLoadingDialog();
        dataLoaded = true;
    }

    /**
     * A failed load still ends the loading state, so the screen is not left behind the dialog; no
     * message is shown.
     */
    private void onWordsLoadError(Throwable ignored) throws Exception {
        hiddenLoadingDialog();
        dataLoaded = true;
    }

    /**
     * Reads speed, repeat mode and the show-content setting, then binds the player service, which
     * later leads to onServiceReady and loadWords. After that it wires up the pager, the card
     * click handlers, the text lookup and the page callback.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        adjustLayout(getResources().getConfiguration());
        TrackingHelper.uploadEvent3("listen_show");
        ((ConstraintLayout.LayoutParams) mTitleBar.getLayoutParams()).topMargin = ScreenUtils2.getStatusBarHeight(this);
        float savedSpeed = AppSettings.getInstance().getListenSpeedMode();
        // A value of -1 means no listen-specific speed has been saved.
        if (savedSpeed != -1.0F) {
            playbackSpeed = savedSpeed;
        } else {
            playbackSpeed = UserSettings.getInstance().getSpeedMode();
        }
        listenMode = AppSettings.getInstance().getListenRepeatMode();
        hideContentAtStart = !UserSettings.getInstance().isListenShowContent();
        updateModeIcon(UserSettings.getInstance().getTtsPlayMode());
        bindPlayerService();
        wordsAdapter = new ListenWordsAdapter(mViewPager2);
        wordsAdapter.setHasStableIds(true);
        wordsAdapter.setRepeatMode(listenMode);
        mViewPager2.setOffscreenPageLimit(1);
        mViewPager2.setAdapter(wordsAdapter);
        controlHelper = new WordSearchHelper(this, new WordSearchHelper.Callback() {
            @Override
            public void onBeforeShow() {
                pause();
                resetTtsState();
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
            }

            @Override
            public void onDetailClicked() {
                mHandler.postDelayed(resumePlayTask, 80L);
            }
        });
        // ViewPager2's child is its internal RecyclerView. Turning off clipping lets neighbouring
        // cards show within the padding set by adjustLayout, and overscroll effects are switched
        // off.
        if (mViewPager2.getChildCount() > 0) {
            View view = mViewPager2.getChildAt(0);
            if (view instanceof RecyclerView) {
                RecyclerView rv = (RecyclerView) view;
                rv.setClipChildren(false);
                rv.setClipToPadding(false);
                view.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
        }
        wordsAdapter.addChildClickViewIds(
                R.id.tv_ex_plain_tts,
                R.id.tv_en_example_tts,
                R.id.iv_hide_content,
                R.id.real_phonetic_layout,
                R.id.tv_search,
                R.id.word_sound_view
        );
        // A child click is handled only when its index is valid, it lies on the page currently
        // shown and it falls outside the click throttle interval. Clicks on a neighbouring, partly
        // visible card are ignored.
        wordsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (position >= 0 && position < ListenWordsActivity2.this.wordsAdapter.getData().size() && !ClickThrottle.isWithinInterval()) {
                    if (position == ListenWordsActivity2.this.mViewPager2.getCurrentItem()) {
                        Word word = ListenWordsActivity2.this.wordsAdapter.getItem(position);
                        switch (view.getId()) {
                            case R.id.iv_hide_content:
                                // The value read here is the current show-content setting. It is
                                // flipped and saved, the adapter's word set is cleared, and every
                                // card is redrawn with the new value.
                                boolean hideContent = UserSettings.getInstance().isListenShowContent();
                                UserSettings.getInstance().setListenShowContent(!hideContent);
                                ListenWordsActivity2.this.wordsAdapter.getWordSet().clear();
                                ListenWordsActivity2.this.wordsAdapter.setShowContent(!hideContent);
                                ListenWordsActivity2.this.wordsAdapter.notifyDataSetChanged();
                                break;
                            // Each speak button first clears the reading marks, then picks what to
                            // read by type and plays; onPlay sets the marks again.
                            case R.id.tv_ex_plain_tts:
                                ListenWordsActivity2.this.resetTtsState();
                                ListenWordsActivity2.this.playSpeakType(2);
                                ListenWordsActivity2.this.play();
                                break;
                            case R.id.word_sound_view:
                                ListenWordsActivity2.this.resetTtsState();
                                ListenWordsActivity2.this.playSpeakType(0);
                                ListenWordsActivity2.this.play();
                                break;
                            case R.id.tv_en_example_tts:
                                ListenWordsActivity2.this.resetTtsState();
                                ListenWordsActivity2.this.playSpeakType(4);
                                ListenWordsActivity2.this.play();
                                break;
                            // The search and pronunciation screens pause playback and clear the
                            // marks before leaving; onResume handles resuming.
                            case R.id.tv_search:
                                ListenWordsActivity2.this.pause();
                                ListenWordsActivity2.this.resetTtsState();
                                TrackingHelper.uploadEvent3("listen_dictionary_click");
                                ActivityLauncher.openSearchWord(ListenWordsActivity2.this, word.getWord(), -1);
                                break;
                            case R.id.real_phonetic_layout:
                                ListenWordsActivity2.this.pause();
                                ListenWordsActivity2.this.resetTtsState();
                                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                                hashMap.put("location", "listen");
                                TrackingHelper.uploadEventWithParams("pronunciation_guide_click", hashMap);
                                ActivityLauncher.openEvaluateAnchor(ListenWordsActivity2.this, new PlanWord(word), null, 3, word.getWord(), "");
                                break;
                            default:
                                return;
                        }

                    }
                }
            }
        });
        // Taps on spans inside card text go to the lookup helper with the touched view, the text,
        // the span type and the selection rectangle.
        wordsAdapter.setItemTouchListener(new WMTextListener(new WMTextListener.SpanClickListener() {
            @Override
            public void onSpanClick(View lastTouchView, CharSequence text, int start, int end, int type, Rect selRect) {
                controlHelper.lookup((TextView) lastTouchView, text, type, selRect, -1);
            }
        }));


        // refreshPager re-runs this transformer through requestTransform.
        CompositePageTransformer pm = new CompositePageTransformer();
        pm.addTransformer(new WordExportPageTransform());
        mViewPager2.setPageTransformer(pm);
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            public int currentPage;

            @Override
            public void onPageScrollStateChanged(int state) {
                // In loop mode, when the pager settles on a wrap-around copy it jumps without
                // animation to the real card with the same word. Page 1 goes to size - 3, and page
                // size - 2 goes to page 2. With A, B, C (7 pages), page 1 (C) goes to 4 and page 5
                // (A) goes to 2. Pages 0 and size - 1 fall under the same checks.
                if (state == 0) {
                    if (ListenWordsActivity2.this.wordsAdapter.getData().size() > 1 && ListenWordsActivity2.this.listenMode == 1) {
                        if (currentPage <= 1) {
                            ListenWordsActivity2.this.scrollToPosition(ListenWordsActivity2.this.wordsAdapter.getData().size() - 1 - 2, false);
                        } else if (currentPage >= ListenWordsActivity2.this.wordsAdapter.getData().size() - 1 - 1) {
                            ListenWordsActivity2.this.scrollToPosition(2, false);
                        }
                    }

                    // A drag that started after loading schedules the auto-advance once the pager
                    // is idle. Clearing the flag keeps later programmatic scrolls from repeating
                    // it.
                    if (pendingAutoPlay && dataLoaded) {
                        mHandler.postDelayed(autoAdvanceTask, 50L);
                        pendingAutoPlay = false;
                    }
                } else if (state == 1 && !pendingAutoPlay && dataLoaded) {
                    mHandler.removeCallbacks(autoAdvanceTask);
                    pendingAutoPlay = true;
                }

            }


            @Override
            public void onPageSelected(int position) {
                // Kept here because the idle branch needs the last selected page.
                currentPage = position;
                ListenWordsActivity2.this.wordsAdapter.currentPosition = currentPage;
            }
        });


    }

    private void onLoadingStarted(Disposable ignored) throws Exception {
        showLoadingDialog();
    }

    @Override
    public void initDataAfterDrawView() {
        super.initDataAfterDrawView();
    }

    @Override
    public void initData() {
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout(newConfig);
    }

    @Override
    public int getLayoutType() {
        return 1;
    }


    @Override
    public void onDestroy() {
        // The tip runnable was posted on tvTip, so it is removed there; the auto-advance runnable
        // lives on mHandler.
        tvTip.removeCallbacks(hideTipTask);
        super.onDestroy();
        mHandler.removeCallbacks(autoAdvanceTask);
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        // hideContentAtStart is the inverse of this setting at start, so settings are uploaded
        // only when the net value changed. Toggling once uploads; toggling twice does not.
        if (!UserSettings.getInstance().isListenShowContent() != hideContentAtStart) {
            UserSettingsManager.getInstance().uploadDefaultSettings();
        }
        // Final write of currentResource; it does nothing if this method already saved once.
        saveRecordOnce();
    }

    /**
     * Codes 0 and 1 mean the start and the end of the list. Codes 1 and 2 also clear the playing
     * card so no card stays marked, and code 5 shows the network error toast. Any other code only
     * reaches the superclass.
     */
    @Override
    public void onError(int errCode, String errMsg, Bundle errBundle) {
        super.onError(errCode, errMsg, errBundle);
        switch (errCode) {
            case 0:
                ToastHelper.showMessage(this, "当前已是第一个单词");
                break;
            case 1:
                ToastHelper.showMessage(this, "当前已是最后一个单词");
                if (wordsAdapter != null) {
                    wordsAdapter.currentPlayItem = null;
                    wordsAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                if (wordsAdapter != null) {
                    wordsAdapter.currentPlayItem = null;
                    wordsAdapter.notifyDataSetChanged();
                }
                ToastHelper.showMessage(this, "");
                break;
            case 3:
                ToastHelper.showMessage(this, "");
                break;
            case 5:
                ToastHelper.showNetworkErrorFor(this);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the listening position each time the screen leaves the foreground.
        updateResourceRecord();
    }

    /**
     * Called for each item the player starts; position is the index in the unpadded playlist.
     */
    @Override
    public void onPlay(int playType, String data, Word item, int position) {
        // A listen action is sent only when the word differs from the previous one, so repeated
        // callbacks for the same word send a single record.
        if (currentWord == null || !item.equals(currentWord)) {
            ActionRecord.Builder builder = new ActionRecord.Builder();
            builder.actionType = ActionType.ACTION_LISTEN;
            WelnoRexUploader.syncWord(item.getWord(), new ActionRecord(builder));
        }
        currentWord = item;
        List<Word> words = playerBinder.getPlaylist();
        int total = words.size();

        // The index is stored in the resource so the next save keeps where listening stopped.
        if (currentResource != null) {
            currentResource.setListenIndex(position);
        }

        wordsAdapter.playing = true;
        wordsAdapter.currentPlayItem = item;
        wordsAdapter.currentPlayingType = playType;
        int pagerPos = toPagerPosition(position);
        // In loop mode, wrapping from the last word to the first while the real last card is shown
        // targets the copy just after it (size - 2) instead of jumping back to page 2. Wrapping
        // backwards from page 2 targets the copy at page 1. With A, B, C, playing index 0 from
        // page 4 moves to page 5, and the idle callback then swaps it for page 2.
        if (words.size() > 2 && listenMode == 1) {
            if (mViewPager2.getCurrentItem() == wordsAdapter.getData().size() - 1 - 2 && position == 0) {
                pagerPos = wordsAdapter.getData().size() - 1 - 1;
            } else if (mViewPager2.getCurrentItem() == 2 && position == words.size() - 1) {
                pagerPos = 1;
            }
        }

        // A programmatic move involves no drag, so it does not schedule autoAdvanceTask.
        if (mViewPager2.getCurrentItem() != pagerPos) {
            mViewPager2.setCurrentItem(pagerPos);
        }
        wordsAdapter.notifyItemChanged(pagerPos);
        TtsItemAdapter adapter = ttsListAdapter;
        if (adapter != null) {
            adapter.setPlayingWord(item);
            adapter.scrollToCurrent(position);
        }
        // One-based counter in the open sheet: index 4 of 20 shows 5/20.
        if (proportionView != null) {
            proportionView.setText((position + 1) + "/" + total);
        }
        updateTitle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResourceWordChanged(EmptyBean13 event) {
        // Reloads the resources and their words each time an EmptyBean13 event arrives on the main
        // thread.
        loadWords();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback that wasPlayingBeforeSeek marks, once data has loaded and nothing is
        // playing. The flag is cleared so this happens once.
        if (dataLoaded && !isPlaying() && wasPlayingBeforeSeek) {
            wasPlayingBeforeSeek = false;
            togglePlayPause();
        }
    }

    /**
     * Applies new settings: play data for the TTS mode, the mode label, and the user speed, which
     * replaces the listen speed and is saved by applySpeed. The current word is then enqueued
     * again, paused around it while playing, so the player takes the new play data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsChanged(SettingsChangedEvent event) {
        reloadPlayData();
        updateModeIcon(UserSettings.getInstance().getTtsPlayMode());
        playbackSpeed = UserSettings.getInstance().getSpeedMode();
        applySpeed();
        if (wordsAdapter != null) {
            wordsAdapter.setMPlayDataSettings(playDataList);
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
     * Called when the player binder is available. Settings reach the player before loadWords, so
     * the first word already plays with this repeat mode, play data and rate.
     */
    @Override
    public void onServiceReady() {
        playerBinder.getSettings2().setRepeatMode(listenMode);
        reloadPlayData();
        playerBinder.getSettings2().setRate(playbackSpeed);
        // The play interval comes with each entry of the play data list reloadPlayData sets.
        loadWords();
    }

    /**
     * Sleep-timer countdown. Zero or less restores the idle icon and hides the text; otherwise it
     * shows the remaining time in minutes.
     */
    @Override
    public void onTick(long remaining) {
        if (mTxtTiming != null) {
            if (remaining <= 0L) {
                mIconTtsPlayTiming.setImageResource(R.drawable.icon_tts_timing);
                mTxtTiming.setVisibility(View.GONE);
            } else {
                mIconTtsPlayTiming.setImageResource(R.drawable.icon_tts_timing_using);
                mTxtTiming.setVisibility(View.VISIBLE);
                mTxtTiming.setText(TimeUtils.formatMillisAsMinutes(remaining));
            }
        }
    }

    /**
     * Title-bar and player buttons; each click is tracked before it acts. The resource setting
     * opens InfoSettingActivity.
     */
    @OnClick({R.id.img_back, R.id.img_resource_setting, R.id.icon_tts_play_timing, R.id.icon_tts_play_pre,
            R.id.icon_tts_play_next, R.id.icon_tts_play_or_pause})
    public void onViewClick(@NonNull View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            TrackingHelper.uploadEvent3("listen_cross_click");
            onBackPressed();
        } else if (id == R.id.img_resource_setting) {
            TrackingHelper.uploadEvent3("listen_play_icon_click");
            Intent intent = new Intent(this, InfoSettingActivity.class);
            ActivityLauncher.startActivityChecked(this, intent);
        } else if (id == R.id.icon_tts_play_timing) {
            TrackingHelper.uploadEvent3("listen_timer_click");
            showTimingDialog();
        } else if (id == R.id.icon_tts_play_pre) {
            TrackingHelper.uploadEvent3("listen_last_word_click");
            previous();
        } else if (id == R.id.icon_tts_play_next) {
            TrackingHelper.uploadEvent3("listen_next_word_click");
            next();
        } else if (id == R.id.icon_tts_play_or_pause) {
            if (isPlaying()) {
                TrackingHelper.uploadEvent3("listen_pause_click");
            } else {
                TrackingHelper.uploadEvent3("listen_play_click");
            }
            togglePlayPause();
        }
    }

    /**
     * Play-list button; it only hides the tip until loading finishes. With no current resource, or
     * one with no words, it opens word selection if some resource has words and shows the empty
     * dialog otherwise. In the remaining case it opens the sheet, subject to the click throttle.
     */
    @OnClick({R.id.icon_tts_play_list})
    public void onViewClick2(@NonNull View view) {
        tvTip.setVisibility(View.GONE);
        if (dataLoaded) {
            boolean empty = hasNoWords();
            if (currentResource == null || currentResource.getWordCount() <= 0) {
                if (!empty) {
                    pause();
                    resetTtsState();
                    ActivityLauncher.openGymWordSelect(this, 131072);
                } else {
                    showEmptyDialog();
                }
            } else {
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                TrackingHelper.uploadEvent3("listen_table_click");
                showPlayListDialog();
            }
        }
    }

    /**
     * Sets the resource-setting label to the mode text, a space and a dropdown icon. The
     * placeholder "[menu]" is covered by a DrawableSpan, and the drawable gets its intrinsic size
     * as bounds before the span draws it.
     */
    public final void updateModeIcon(int playMode) {
        String langText;
        switch (playMode) {
            case 2:
                langText = "";
                break;
            case 3:
                langText = "";
                break;
            case 4:
                langText = "";
                break;
            default:
                langText = "";
                break;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(langText);
        ssb.append(" ");
        int start = ssb.length();
        ssb.append("[menu]");
        Drawable drawable = this.getResources().getDrawable(R.drawable.icon_listen_words_mode_select);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        DrawableSpan span = new DrawableSpan(drawable);
        ssb.setSpan(span, start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.mImgResourceSetting.setText(ssb);
    }


    /**
     * Opens the sleep-timer dialog with the player's current timer value, or -1 when no player is
     * bound. The chosen delay comes back through setSleepTimer.
     */
    public final void showTimingDialog() {
        long time = -1L;
        if (null != playerBinder && null != playerBinder.getSettings2()) {
            time = playerBinder.getSettings2().getPosition();
        }
        TtsTimingCloseDialog
                .create(time, (delayMillis) -> setSleepTimer(delayMillis))
                .show(getSupportFragmentManager());
    }

    /**
     * Writes the delay to the player settings; ignored while no player is bound.
     */
    private void setSleepTimer(long delayMills) {
        if (playerBinder != null) {
            playerBinder.getSettings2().setPosition(delayMills);
        }
    }

    /**
     * True when the source word counts of all resources add up to zero, including when resources
     * is null or empty. Callers use it to tell "nothing to listen to at all" from "the current
     * selection is empty".
     */
    public final boolean hasNoWords() {
        boolean empty = false;
        int wordCount = 0;
        if (resources != null) {
            for (PracticeResource resource : resources) {
                wordCount += resource.getSourceWordCount();
            }
        }
        if (wordCount == 0) {
            empty = true;
        }
        return empty;
    }

    public final void padWordList(List<Word> target) {
        // In loop mode the last two words go in front and the first two at the end, so paging can wrap around
        if (listenMode == 1 && target.size() > 1) {
            // Both end words are read before any change, and the front inserts come last, so
            // indexes 0 and 1 still hold the first two words when they are copied. With A, B, C
            // the list becomes B, C, A, B, C, A, B. A one-word list is left as it is, and the list
            // must be mutable.
            Word prevWord = target.get(target.size() - 2);
            Word lastWord = target.get(target.size() - 1);
            target.add(target.get(0));
            target.add(target.get(1));
            target.add(0, prevWord);
            target.add(1, lastWord);

        }
    }

    /**
     * Runs on the IO thread. It refreshes the words of every resource read for flow 131072, then
     * reloads the resource list and the current resource into the fields that onWordsLoaded and
     * hasNoWords read. It emits an empty list when no resource is current, and the result is a
     * fresh ArrayList the caller may change.
     */
    private void loadWordsInBackground(SingleEmitter<List<Word>> emitter) throws Exception {
        List<PracticeResource> oldResources = GymPracticeResourceDaoProxy.readResourceByLearnFlow(131072);
        for (PracticeResource res : oldResources) {
            GymPracticeResourceDaoProxy.updateWords(res);
        }
        resources = GymPracticeLoader.loadGymList(131072);
        currentResource = GymPracticeResourceDaoProxy.readCurrentResource(131072);
        List<Word> result = Collections.emptyList();
        if (currentResource != null) {
            result = new ArrayList<>(GymSourceWordRepo.getWords(currentResource.getResourceId(), currentResource.getBelongType(), 131072));
        }
        emitter.onSuccess(new ArrayList<>(result));
    }

    /**
     * Plays the tapped entry of the play-list sheet; does nothing once the sheet is closed.
     */
    private void onPlayListItemClick(ViewGroup parent, View view, int position) {
        TtsItemAdapter adapter = ttsListAdapter;
        if (adapter != null) {
            Word word = adapter.getItem(position);
            TrackingHelper.uploadEvent3("listen_table_item_click");
            playWord(word);
        }
    }

    /**
     * Drops the sheet's views so onPlay and updateTitle stop writing to a closed sheet.
     */
    private void onPlayListDismiss(DialogInterface dialog) {
        this.ttsListAdapter = null;
        this.proportionView = null;
        this.sheetTitleView = null;
    }

    /**
     * Marks the guide as seen and shows one page that highlights the resource setting, play list
     * and timer controls. onShowed then acts on playIndex: zero or more plays that index and shows
     * the tip, which needs currentResource; -2 shows the empty dialog; any other value shows the
     * no-words toast.
     */
    public final void showGuide(int playIndex) {
        ReciteSettings.getInstance().setListenWordTipped(true);
        GuideBuilder builder = new GuideBuilder(this);
        builder.label = "listen_words_label";
        builder.alwaysShow = true;
        GuideHighlightBuilder page = new GuideHighlightBuilder();
        page.everywhereCancelable = false;
        HighLight.Shape shape = HighLight.Shape.ROUND_RECTANGLE;
        GuideHighlightBuilder guidePage = page.addHighlight(mImgResourceSetting, shape,
                        ScreenUtils2.dp2px(15.0F), ScreenUtils2.dp2px(15.0F), ScreenUtils2.dp2px(10.0F))
                .addHighlight(mIconTtsPlayList, shape,
                        ScreenUtils2.dp2px(15.0F), ScreenUtils2.dp2px(15.0F), ScreenUtils2.dp2px(10.0F))
                .addHighlight(mIconTtsPlayTiming, shape,
                        ScreenUtils2.dp2px(15.0F), ScreenUtils2.dp2px(15.0F), ScreenUtils2.dp2px(10.0F))
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, GuideController controller) {
                        // Moves the guide's top element below the status bar, as initView does for
                        // the title bar.
                        View guideTop = view.findViewById(R.id.guide_1_1);
                        ((ConstraintLayout.LayoutParams) guideTop.getLayoutParams()).topMargin = ScreenUtils2.getStatusBarHeight(guideTop.getContext());
                    }
                })
                .setLayoutRes(R.layout.layout_listen_words_guide, R.id.guide_4_2);
        builder.pages.add(guidePage);
        builder.onGuideChangedListener = new OnGuideChangedListener() {
            @Override
            public void onShowed(GuideController controller) {
                if (playIndex >= 0) {
                    if (!ListenWordsActivity2.this.isFinishing()) {
                        playWordAt(playIndex);
                        showTipText(currentResource.getName(), currentResource.getWordCount());
                    }
                } else if (playIndex == -2) {
                    showEmptyDialog();
                } else {
                    ToastHelper.showSafely("当前筛选项无单词，请切换单词列表进行切换");
                }
            }

            @Override
            public void onRemoved(GuideController controller) {
            }
        };
        builder.build().show();
    }

    /**
     * Builds a bottom sheet listing the player's playlist with a counter such as 5/20 for index 4
     * of 20. The sheet's adapter and views are stored in fields, so onPlay keeps them current
     * until dismissal. Tapping the title pauses playback and opens word selection.
     */
    public final void showPlayListDialog() {
        if (this.playerBinder == null) {
            return;
        }
        List<Word> data = this.playerBinder.getPlaylist();
        Word currentWord = null;
        int index = 0;
        if (this.playerBinder != null) {
            currentWord = this.playerBinder.getCurrentWord();
            index = this.playerBinder.getPosition();
        }

        View container = View.inflate(this, R.layout.dialog_tts_play_list, null);
        RecyclerView recyclerView = container.findViewById(R.id.recycler_view);
        TextView textView = container.findViewById(R.id.txt_current_play_proportion);
        TextView title = container.findViewById(R.id.tv_title);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause();
                resetTtsState();
                TrackingHelper.uploadEvent3("listen_word_click");
                ActivityLauncher.openGymWordSelect(ListenWordsActivity2.this, 131072);
            }
        });
        textView.setText(index + 1 + "/" + data.size());
        final Word playingWord = currentWord;
        TtsItemAdapter adapter = new TtsItemAdapter(recyclerView, playingWord, 1);
        adapter.setData(data);
        recyclerView.setAdapter(adapter);
        // The highlight and scroll are posted so they run after the list has been laid out with
        // its new adapter.
        if (this.playerBinder != null) {
            List<Word> currentData = this.playerBinder.getPlaylist();
            Word current = this.playerBinder.getCurrentWord();
            int currentIndex = currentData.indexOf(current);
            if (currentIndex >= 0) {
                final Word currentFinal = current;
                final int currentPosition = currentIndex;
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setPlayingWord(currentFinal);
                        adapter.scrollToCurrent(currentPosition);
                    }
                });
            }
        }

        adapter.setOnRVItemClickListener((parent, itemView, position) -> onPlayListItemClick(parent, itemView, position));
        this.ttsListAdapter = adapter;
        this.proportionView = textView;
        this.sheetTitleView = title;
        this.updateTitle();
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.Dialog);
        this.playListDialog = dialog;
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogStyle_bottom_in;
        dialog.setContentView(container);
        final int screenHeight = ScreenUtils.getScreenHeight(this);

        // The sheet content is the screen height plus the status bar minus 129 dp. The collapsed
        // peek height is the same base minus 280 dp, so the sheet opens part-way and can be
        // dragged taller.
        final int peekHeight = screenHeight + ScreenUtils2.getStatusBarHeight(this);
        ConstraintLayout constraintLayout = container.findViewById(R.id.container);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) constraintLayout.getLayoutParams();
        params.height = peekHeight - ScreenUtils2.dp2pxWithContext(this, 129.0F);
        constraintLayout.setLayoutParams(params);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) container.getParent());
        behavior.setPeekHeight(peekHeight - ScreenUtils2.dp2pxWithContext(this, 280.0F));
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A sheet swiped hidden is dismissed, and its behavior is set back to collapsed.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {//隐藏后直接消失
                    playListDialog.dismiss();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        dialog.setOnDismissListener((DialogInterface newDialog) -> onPlayListDismiss(newDialog));
        dialog.show();
    }

    /**
     * Shows the resource name and word count for three seconds.
     */
    public final void showTipText(String name, int num) {
        if (tipShowing) {
            return;
        }
        this.tipShowing = true;
        tvTip.setText(String.format("当前播放：%s %d词", name, num));
        tvTip.setVisibility(View.VISIBLE);
        tvTip.postDelayed(hideTipTask, 3000L);
    }

    /**
     * Non-cancelable notice whose single button leaves the screen; used when no resource has any
     * words.
     */
    public final void showEmptyDialog() {
        new SelectDialog.Builder()
                .setCancelable(false)
                .setTopRightImage(R.drawable.img_xiaotieshi, ScreenUtils2.dp2px(85.0F))
                .setContent(getString(R.string.listen_words_empty_content))
                .setTitle("")
                .setWithSingleBtn(true)
                .setCenterText("")
                .setOnPositive(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                })
                .create()
                .show(this.getSupportFragmentManager());
    }

    /**
     * Re-applies the page transformer to the pages currently shown.
     */
    private void refreshPager() {
        this.mViewPager2.requestTransform();
    }

    /**
     * Writes currentResource, with its listen index, to the database on the IO thread; results and
     * errors are ignored. Called from onPause.
     */
    public final void updateResourceRecord() {
        Single.fromCallable(
                        new Callable<Object>() {
                            @Override
                            public Object call() throws Exception {
                                if (currentResource != null) {
                                    GymPracticeResourceDaoProxy.insert(currentResource);
                                }
                                return RxSchedulers.EMPTY;
                            }
                        })
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<Object>() {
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
     * Starts the word at a player index; currentResource and the player binder must both be
     * present.
     */
    public final void playWordAt(int position) {
        this.playerBinder.setSource(this.currentResource.getCoverUrl());
        this.playerBinder.pause();
        this.playerBinder.selectIndex(position);
        this.playerBinder.play();
    }

    /**
     * Writes the resource name into the open sheet's title; nothing happens without a resource or
     * an open sheet.
     */
    public final void updateTitle() {
        if (this.currentResource != null) {
            StringBuilder sb = new StringBuilder("");
            sb.append(this.currentResource.getName());
            SpannableStringBuilder spannableString = new SpannableStringBuilder(sb.toString());
            TextView textView = this.sheetTitleView;
            if (textView != null) {
                textView.setText(spannableString);
                this.sheetTitleView.requestLayout();
            }
        }
    }

    /**
     * Tracks the three preset speeds by exact float match; other rates send no event. It saves the
     * speed as the listen speed even with no player bound, then applies it to the player.
     */
    public final void applySpeed() {
        float speed = playbackSpeed;
        if (speed == 0.8F) {
            TrackingHelper.uploadEvent3("listen_slower_show");
        } else if (speed == 1.0F) {
            TrackingHelper.uploadEvent3("listen_normal_show");
        } else if (speed == 1.2F) {
            TrackingHelper.uploadEvent3("listen_faster_show");
        }
        AppSettings.getInstance().setListenSpeedMode(playbackSpeed);
        if (playerBinder == null) {
            return;
        }
        playerBinder.getSettings2().setRate(speed);
    }

    /**
     * Clears the reading marks of the pages; onPlay sets them again for the item that plays next.
     */
    public void resetTtsState() {
        if (wordsAdapter != null) {
            wordsAdapter.playing = false;
            wordsAdapter.currentPlayingType = 0;
            wordsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the play data list for the current TTS play mode and passes it to the player when
     * bound; the adapter receives it separately.
     */
    public final void reloadPlayData() {
        playDataList = PlayDataSettings.readPlayDataListBy(UserSettings.getInstance().getTtsPlayMode());
        if (playerBinder != null) {
            playerBinder.getSettings2().setPlaylist(playDataList);
        }
    }

    public final void onPlayNextRequested(boolean shouldPlayNext) {
    }

    /**
     * Maps a player index to a pager position, skipping the two leading copies in loop mode: index
     * 0 becomes page 2. It reverses toWordPosition for pages above 1.
     */
    public final int toPagerPosition(int position) {
        if (listenMode == 1 && wordsAdapter.getData().size() > 1) {
            return position + 2;
        } else {
            return position;
        }
    }


    /**
     * Ignores isNight: the status bar is made transparent and the light status-bar style is turned
     * off.
     */
    @Override
    public void setStatusBarColor(boolean isNight) {
        WindowUtils.transparentStatusBar(getWindow());
        WindowUtils.setLightStatusBar(getWindow(), false);
    }

    /**
     * Also records the position in the adapter, so it stays in step even when setCurrentItem
     * leaves the page unchanged.
     */
    public void scrollToPosition(int position, boolean smooth) {
        this.mViewPager2.setCurrentItem(position, smooth);
        wordsAdapter.currentPosition = position;
    }

    /**
     * Persists currentResource, including the listen index that onPlay updates (as the dictation
     * screen's saveResourceProgress). Both the result and any error are ignored.
     */
    public final void saveRecord() {
        Single.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                if (currentResource != null) {
                    GymPracticeResourceDaoProxy.insert(currentResource);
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
     * Guards saveRecord so it runs once per instance.
     */
    public final void saveRecordOnce() {
        if (!recordSaved) {
            saveRecord();
            recordSaved = true;
        }
    }

    /**
     * Mirrors the player state on the play button and on the cards.
     */
    @Override
    public void onPauseStateChanged(boolean playing) {
        if (playing) {
            mIconTtsPlayOrPause.setImageResource(R.drawable.icon_tts_pause);
        } else {
            mIconTtsPlayOrPause.setImageResource(R.drawable.icon_tts_play);
        }
        if (wordsAdapter != null) {
            wordsAdapter.playing = playing;
            wordsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refreshes the cards with the state after the toggle.
     */
    @Override
    public void togglePlayPause() {
        super.togglePlayPause();
        wordsAdapter.playing = isPlaying();
        wordsAdapter.notifyDataSetChanged();
    }
}
