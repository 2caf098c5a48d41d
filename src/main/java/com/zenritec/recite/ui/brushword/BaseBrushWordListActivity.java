/*
 * Abstract base screen for a speed word-brushing session: it lists BrushPlanDetail words in a
 * recycler, where tapping a row's translation area covers or uncovers it, tapping the word plays
 * audio and the arrow opens the word's detail page. A Handler ticks once a second while resumed
 * and renders the elapsed time as per-digit rounded spans. Users without the fast-remember right
 * get a daily free-page quota in dailyRemainTimes: tryBrush spends one page, requestBrushInfo
 * reconciles it with the server and saves it, and when none are left the pending words fly into
 * the count view before checkBrushLimit shows the VIP dialog. Subclasses supply data loading, task
 * creation, starting a brush and the per-word learned and toggled hooks, and share the word lists
 * and quota fields with this class.
 */
package com.zenritec.recite.ui.brushword;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import callback.ValueCallback2;

import app.payment.PaySuccessListener;
import app.payment.PaymentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.brushword.adapter.BrushWordListAdapter;
import com.zenritec.recite.ui.brushword.adapter.LeftRemoveBottomAddAnimation;
import com.zenritec.recite.ui.learnnew.learn.widget.CanDisableRecyclerView;
import com.zenritec.recite.ui.brushword.widget.BrushWordAddAnimationView;
import com.zenritec.recite.ui.brushword.widget.BrushWordResultNumView;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.dialog.MenuPopWindow;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import richtext.SpanStyleBuilder;
import richtext.SpannableBuilder;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import app.recite.model.PageProgress;

import app.recite.event.PageType;

import app.book.Book;

import ui.span.RoundBackgroundSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import collect2.CollectManager;

import app.brush.plan.BrushPlanDetail;
import app.brush.plan.BrushPlanUtils;
import app.brush.plan.BrushSingleStat;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

import app.navigation.ActivityLauncher;

import app.analytics.TrackingHelper;

import com.torlalin.enviornment.rxbus.RxBus;

import event.BrushWordSyncedEvent;

import app.api.ApiHolder;

import app.collect.CollectBook;

import app.storage.DisposingObserver;

import app.base2.ApiResponse;

import app.player3.PlaybackCallback;

import org.jetbrains.annotations.NotNull;
import com.torlalin.enviornment.utils.ScreenUtils;
import throttle.ClickThrottle;

public abstract class BaseBrushWordListActivity extends BaseActivity {
    public static final int ANIM_DURATION = 500;
    /**
     * Static, so it is shared by every instance; adjustLayout raises it to 60dp on large screens
     * and the value then stays for the rest of the process.
     */
    public static int itemHeight = ScreenUtils2.dp2px(54f);
    public static final int MAX_ITEMS = 10;
    public int lastCount;
    /**
     * Background and text colours given to every RoundBackgroundSpan created in ensureSpanCount
     * for the timer digits.
     */
    public int timeBgColor = ResourceUtils.getColor(R.color.color_brush_word_time_bg);
    public int titleColor = ResourceUtils.getColor(R.color.color_text_title_main);
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.img_sort)
    public ImageView imgSort;
    @BindView(R.id.img_ce)
    public ImageView imgCe;
    @BindView(R.id.tv_trial_tips)
    public TextView tvTrialTips;
    @BindView(R.id.recycler)
    public CanDisableRecyclerView recyclerView;
    @BindView(R.id.btn_finish)
    public CardView btnFinish;
    @BindView(R.id.btn_next)
    public CardView btnNext;
    @BindView(R.id.tv_finish)
    public TextView tvFinish;
    @BindView(R.id.v_guide_line)
    public View vGuideLine;
    @BindView(R.id.anim_container)
    public RelativeLayout animContainer;
    @BindView(R.id.learn_count_view)
    public BrushWordResultNumView learnCountView;
    public SpeedBrushWordEntranceViewModel viewModel;
    /**
     * Free pages left today; -1 before the preference store answers, for users with the
     * fast-remember right, and after a successful purchase. tryBrush treats any value of 0 or
     * less, including -1, as exhausted.
     */
    public int dailyRemainTimes = -1;
    /**
     * Set once the add animation has played after the quota ran out, so the next playAddAnimation
     * call skips the animation, clears the flag and goes straight to its callback.
     */
    public boolean pendingPayRefresh = false;
    public int pageSize = 10;
    public BrushWordListAdapter adapter;
    public Book entrance;
    public boolean needReset = true;
    public View footerView = null;
    /**
     * The full word set for the plan, while brushWords holds the rows now shown; hasAllWords
     * compares their sizes, and showVipDialog hands a copy of this list on to the summary.
     */
    public List<BrushPlanDetail> allWords = new ArrayList<>();
    public int elapsedSeconds;
    public Handler timeHandler;
    public List<BrushPlanDetail> brushWords = new ArrayList<>();
    /**
     * Pool of reusable timer spans, grown by ensureSpanCount and never shrunk, so ticks after the
     * first create no new spans.
     */
    public List<RoundBackgroundSpan> lineSpans = new ArrayList<>();
    public LeftRemoveBottomAddAnimation itemAnimator = new LeftRemoveBottomAddAnimation();
    public List<MenuPopWindow.MenuItem> menuItems = new ArrayList<>();
    /**
     * Created lazily in showVipDialog when nothing has set it, and passed to the summary screen.
     */
    public BrushSingleStat currentTask;
    @Override
    public int getContentViewResId() {
        return R.layout.activity_speed_bursh_word_list;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void initData() {
        // Without a loaded plan the screen has nothing to show, so it closes before any data work.
        entrance = BrushWordManager.BrushWordManagerHolder.getInstance().loadPlanInfo();
        if (entrance == null) {
            finish();
            return;
        }
        prepareData();
        // -1 restores the saved translation mode without saving it again; this touches imgCe and
        // the adapter, so the adapter from initView must already exist.
        updateLanguage(-1);
        TrackingHelper.uploadEvent3("speed_learn_show");
        loadData2();
        if (!UserRightProvider.getInstance().hasFastRemember()) {
            // Asynchronous: the quota arrives later on the lifecycle scope, and only then is the
            // trial banner updated and its exposure event sent.
            BrushWordPreferenceDataStore.Companion.getInstance().getDailyRemainTimes(LifecycleOwnerKt.getLifecycleScope(this), new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    dailyRemainTimes = integer;
                    updateTrialTips();
                    TrackingHelper.uploadEvent3("speed_learn_countdown_show");
                    return null;
                }
            });
        } else {
            tvTrialTips.setVisibility(View.GONE);
        }
    }

    /**
     * Called from initData and again on every configuration change, so implementations must
     * tolerate being run more than once.
     */
    public abstract void loadData2();

    public void prepareData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(SpeedBrushWordEntranceViewModel.class);
        adjustLayout();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BrushWordListAdapter();
        // adjustLayout ran just above while the adapter was still null, so the possibly enlarged
        // itemHeight is applied here instead.
        adapter.setItemHeight(itemHeight);
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_speed_brush_footer, null);
        adapter.addFooterView(footerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(itemAnimator);
        adapter.addChildClickViewIds(R.id.fl_translation_container, R.id.tv_to_detail, R.id.tv_word);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // Shared throttle that drops taps arriving too soon after the previous one, across
                // all clickable views on this screen.
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                // The position can be stale when a row is animating out, so anything outside the
                // current data is ignored.
                if (position < 0 || position >= BaseBrushWordListActivity.this.adapter.getData().size()) {
                    return;
                }
                BrushPlanDetail word = BaseBrushWordListActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.fl_translation_container://遮住和取消遮住
                        // Status 0 means not yet learned; the first tap marks it 1 and flags an
                        // animation, a second tap returns it to 0 and calls the undo hook.
                        if (word.getStatus() == 0) {
                            word.setStatus(1);
                            word.setNeedAnimate(true);
                            BaseBrushWordListActivity.this.adapter.notifyItemChanged(position);
                            markWordLearned(word);
                        } else {
                            word.setStatus(0);
                            BaseBrushWordListActivity.this.adapter.notifyItemChanged(position);
                            onWordToggled(word);
                        }
                        break;
                    case R.id.tv_to_detail:
                        // Opening the details counts as learning the word, so an unlearned word is
                        // marked first; an already learned one is only redrawn.
                        if (word.getStatus() == 0) {
                            word.setStatus(1);
                            word.setNeedAnimate(true);
                            markWordLearned(word);
                        }
                        BaseBrushWordListActivity.this.adapter.notifyItemChanged(position);
                        ActivityLauncher.openWordLearningBelong(BaseBrushWordListActivity.this, word.getWord(), word.sourceId, word.type, PageType.PAGE_BOOK_DETAIL.code);
                        TrackingHelper.uploadEvent3("speed_arrowtodetail_click");
                        break;
                    case R.id.tv_word: {
                        // The clicked view is recoloured directly, so the cast must hold; any
                        // other view type ends the handler.
                        if (!(view instanceof TextView)) {
                            return;
                        }
                        TextView textView = (TextView) view;
                        // Stops whatever the shared focus player is playing before the new audio
                        // starts, so two sounds never overlap.
                        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                        textView.setTextColor(ResourceUtils.getColor(R.color.color_10CB7D));
                        // Each terminal event (complete, stop or error) restores the title colour
                        // unless the word has ended learning, and unregisters this one-shot
                        // listener from the shared player.
                        PlaybackCallback callback = new PlaybackCallback() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onComplete() {
                                if (!word.getEndLearning()) {
                                    textView.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
                                }
                                TTSAudioPlayer.getFocusPlayer().removeListener(this);
                            }

                            @Override
                            public void onPause() {

                            }

                            @Override
                            public void onStop() {
                                if (!word.getEndLearning()) {
                                    textView.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
                                }
                                TTSAudioPlayer.getFocusPlayer().removeListener(this);
                            }

                            @Override
                            public void onError(int what, Bundle extra) {
                                if (!word.getEndLearning()) {
                                    textView.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
                                }
                                TTSAudioPlayer.getFocusPlayer().removeListener(this);
                            }

                            @Override
                            public void onPrepared() {

                            }

                            @Override
                            public void onBufferingUpdate(MediaPlayer mp, int percent) {

                            }
                        };
                        // Mode 1 reads the word's Chinese meanings through a TTS queue; every
                        // other mode plays the word's own audio URL, which may come from offline
                        // storage.
                        if (BaseBrushWordListActivity.this.adapter.translationMode == 1) {
                            List<String> words = WordUtils.getMeaningCnList(word);
                            TTSAudioPlayer.getFocusPlayer().playQueueWithListener(words, callback);
                        } else {
                            TTSAudioPlayer player = TTSAudioPlayer.getFocusPlayer();
                            player.addListener(callback);
                            String audioUrl = WordUtils.buildWordAudioUrl(word.getWord(), word.getWord(), 0);
                            player.playUrlAllowOffline(audioUrl);
                        }
                        break;
                    }
                }
            }
        });
        // Created on the main thread, so ticks run there; each message adds one second, redraws
        // the time and schedules the next, forming a chain that onPause cuts and onResume
        // restarts.
        timeHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                elapsedSeconds++;
                tvTime.setText(buildTimeSpans(TimeUtils.formatSeconds(elapsedSeconds)));
                sendEmptyMessageDelayed(0, 1000);
            }
        };
        ivBack.setOnClickListener(this::onBackClick);
        tvTrialTips.setOnClickListener(this::onTrialTipsClick);
        // Successful purchases reported by the payment manager are routed to payListener while
        // this activity's lifecycle is active.
        PaymentManager.getInstance().observeResult(this, new Observer<PaymentManager.PayResult>() {
            @Override
            public void onChanged(PaymentManager.PayResult payResult) {
                if (payResult.success) {
                    payListener.onSuccess();
                }
            }
        });
        imgCe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between the two modes: 0 becomes 1 and 1 becomes 0, and the new choice is
                // saved.
                updateLanguage((adapter.translationMode + 1) % 2);
            }
        });
    }

    /**
     * Sets the toggle icon and the adapter's translation mode, then redraws every row. Only
     * explicit 0 or 1 is written back to settings, so restoring with -1 never rewrites the stored
     * value.
     */
    public final void updateLanguage(int status) {
        int mode = status;
        if (status == -1) {
            mode = ReciteSettings.getInstance().getLastBrushChooseCe();
        }
        int drawable = mode == 1 ? R.drawable.img_show_cn : R.drawable.img_show_en;
        imgCe.setImageResource(drawable);
        adapter.translationMode = mode;
        adapter.notifyDataSetChanged();
        if (status == 0 || status == 1)
            ReciteSettings.getInstance().setLastBrushChooseCe(mode);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Item height may differ in the new configuration, so the layout is recalculated and the
        // subclass reloads its rows.
        adjustLayout();
        loadData2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //清理所有动画view
        //移除所有动画
        if (animContainer.getChildCount() > 0) {
            for (int i = 0; i < animContainer.getChildCount(); i++) {
                View view = animContainer.getChildAt(i);
                if (view != null && view instanceof BrushWordAddAnimationView) {
                    ((BrushWordAddAnimationView) view).cancelAnimations();
                }
            }
        }
        if (resultAnimator != null) {
            resultAnimator.cancel();
        }
        if (countAnimator != null) {
            countAnimator.cancel();
        }
    }

    /**
     * Only large screens change anything; the guide line is stretched to the full screen width
     * there.
     */
    public final void adjustLayout() {
        if (ScreenUtil.isLargeScreen()) {
            itemHeight = ScreenUtils2.dp2px(60f);
            if (adapter != null) {
                adapter.setItemHeight(itemHeight);
            }
            vGuideLine.getLayoutParams().width = ScreenUtils.getScreenWidth();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing every message breaks the one-second chain, so the timer does not count time
        // spent in the background.
        timeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the chain; elapsedSeconds is kept, so the timer resumes from where it paused.
        timeHandler.sendEmptyMessageDelayed(0, 1000);
    }

    private void onBackClick(View view) {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        onBackPressed();
    }

    private void onTrialTipsClick(View view) {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        // Opens the VIP purchase page with a source tag that distinguishes this banner from the
        // dialog's purchase button.
        ActivityLauncher.openWebViewPurchase(this, LearnApp.AppUrls.H5URL + "h5/app/sale-vip-center/index.html" + "?business_source=sppedmain_free_bar", false, true, false);
        TrackingHelper.uploadEvent3("speed_learn_countdown_click");
    }

    /**
     * Builds the stats object for a session of the given word count; used by showVipDialog when
     * currentTask is still null.
     */
    public abstract BrushSingleStat createTask(int count, boolean complete);

    /**
     * Starts a brush round with the given words; payListener calls it with the mastered words
     * after a purchase made with one page or none left.
     */
    public abstract void startBrush(List<BrushPlanDetail> learnWords, boolean complete);

    /**
     * Called after a row changes from status 0 to 1, either by a tap on its translation or by
     * opening its details.
     */
    public abstract void markWordLearned(BrushPlanDetail word);

    /**
     * Called after a learned row is tapped back to status 0.
     */
    public abstract void onWordToggled(BrushPlanDetail word);

    public void onPageStart() {

    }

    public abstract void refreshUi();

    /**
     * True once every word of the plan is on screen, judged only by equal list sizes.
     */
    public boolean
    hasAllWords() {
        return allWords.size() == brushWords.size();
    }

    /**
     * Reports a brush page to the server under a loading dialog and lowers the quota if the server
     * reports fewer pages left.
     */
    public void requestBrushInfo(OnFinishCallback callback) {
        ApiHolder.getReciteApi().recordBrushWordInfo().compose(RxSchedulers.ioToMain()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hiddenLoadingDialog();
                        // doFinally runs after success or error, so the locally decremented quota
                        // is saved even when the request fails.
                        BrushWordPreferenceDataStore.Companion.getInstance().saveDailyRemainTimes(dailyRemainTimes);
                        if (callback == null) {
                            return;
                        }
                        // With pages still left the caller continues; otherwise the pending words
                        // are animated into the counter and the limit dialog follows.
                        if (dailyRemainTimes > 0) {
                            callback.onFinish();
                        } else {
                            playAddAnimation(new ValueCallback2<Boolean>() {
                                @Override
                                public void accept(Boolean success) {
                                    pendingPayRefresh = true;
                                    checkBrushLimit();
                                }
                            });
                        }
                    }
                }).as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<PageProgress>>() {

                    @Override
                    public void onNext(ApiResponse<PageProgress> pageProgressApiResponse) {
                        if (pageProgressApiResponse.isStatusOK()) {
                            PageProgress progress = pageProgressApiResponse.getData();
                            if (progress != null) {
                                // Keeps the smaller value: local 3 with server 2 gives 2, while
                                // local 3 with server 5 stays 3, so the server can only lower the
                                // count.
                                dailyRemainTimes = progress.getRemainPages() < dailyRemainTimes ? progress.getRemainPages() : dailyRemainTimes;
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }

                });
    }

    /**
     * Counts the rows still at status 0; this is the number the add animation moves into the
     * counter.
     */
    public int countPendingWords() {
        if (CollectionUtils.isEmpty(brushWords)) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < brushWords.size(); i++) {
            if (brushWords.get(i).getStatus() == 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * Collects the given words through CollectManager; the loading dialog and toasts appear only
     * when showLoading is true.
     */
    public void syncWords(List<BrushPlanDetail> noMasterWords, boolean showLoading, ValueCallback2<Boolean> callback) {
        if (showLoading) {
            showLoadingDialog(ResourceUtils.getString(R.string.brush_word_sync_loading));
        }
        CollectManager.collectBrushWords(this, noMasterWords, (success, collectBook) -> onSyncResult(showLoading, callback, success, collectBook));
    }

    /**
     * The dialog is hidden in every case; on success a BrushWordSyncedEvent is posted so other
     * screens can refresh, and the result is always forwarded to the callback when one is given.
     */
    private void onSyncResult(boolean showLoading, ValueCallback2<Boolean> callback, boolean success, CollectBook collectBook) {
        hiddenLoadingDialog();
        if (success) {
            if (showLoading) {
                ToastHelper.showSafely(ResourceUtils.getString(R.string.brush_word_sync_success));
            }
            RxBus.getDefault().post(new BrushWordSyncedEvent());
        } else {
            if (showLoading) {
                ToastHelper.showSafely(ResourceUtils.getString(R.string.brush_word_sync_failure));
            }
        }
        if (callback != null) {
            callback.accept(success);
        }
    }

    /**
     * Returns a new list of rows at status 1; an empty or null brushWords gives an empty list.
     */
    public List<BrushPlanDetail> collectMastered() {
        List<BrushPlanDetail> result = new ArrayList<>();
        if (!CollectionUtils.isEmpty(brushWords)) {
            for (BrushPlanDetail word : brushWords) {
                if (word.getStatus() == 1) {
                    result.add(word);
                }
            }
        }
        return result;
    }

    /**
     * Subscription from checkBrushLimit, kept so a repeated check disposes the previous one first.
     */
    public Disposable disposable;

    /**
     * Plays the add-to-library animation for the pending words and then calls back. A pending pay
     * refresh or zero pending words calls back at once with null.
     */
    public void playAddAnimation(ValueCallback2<Boolean> callback) {
        if (pendingPayRefresh) {
            if (callback != null) {
                callback.accept(null);
            }
            pendingPayRefresh = false;
            return;
        }
        // A visible container means an add animation is still running, so this call returns
        // without invoking its callback.
        if (animContainer.getVisibility() == View.VISIBLE) {//正在加库
            return;
        }
        int count = countPendingWords();
        if (count == 0) {
            if (callback != null) {
                callback.accept(null);
            }
            return;
        }
        // The container is shown before the view is added and is hidden again by playFlyToCount
        // once it has no children left.
        animContainer.setVisibility(View.VISIBLE);
        BrushWordAddAnimationView animationView = new BrushWordAddAnimationView(this);
        animContainer.addView(animationView);
        animationView.showAddAnimation(count);
        animationView.setLottieAnimListener(new BrushWordAddAnimationView.LottieAnimListener() {
            @Override
            public void onAnimationEnd2() {
                playFlyToCount(animationView, count, callback);
            }
        });
    }

    public AnimatorSet resultAnimator;

    public AnimatorSet countAnimator;

    /**
     * Pulses the counter to 1.2x and back over 200ms after the number changes.
     */
    public final void playCountBounce() {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(learnCountView, "scaleX", 1.0f, 1.2f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(learnCountView, "scaleY", 1.0f, 1.2f, 1.0f);
        countAnimator = new AnimatorSet();
        countAnimator.setDuration(200);
        countAnimator.playTogether(scaleX, scaleY);
        countAnimator.start();
    }

    /**
     * Moves the animation's number area toward the counter while it shrinks and fades, then adds
     * count to the counter and calls back.
     */
    public final void playFlyToCount(BrushWordAddAnimationView animationView, int count, ValueCallback2<Boolean> callback) {
        View view = animationView.getNumberView();
        LinearLayout animArea = animationView.getAnimArea();
        int[] startPos = new int[2];
        view.getLocationOnScreen(startPos);
        int[] endPos = new int[2];
        learnCountView.getLocationOnScreen(endPos);
        int offsetX = endPos[0] - startPos[0];
        // Screen-space gap between the two views, lifted by a further 180dp; for example start
        // (100, 800), end (300, 200) and 180dp = 540px give offsetX 200 and offsetY -1140.
        int offsetY = endPos[1] - startPos[1] - ScreenUtils2.dp2px(180f);
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(animArea, "translationX", 0, offsetX);
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(animArea, "translationY", 0, offsetY);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(animArea, "alpha", 1, 0);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(animArea, "scaleX", 0.45f, 0.08f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(animArea, "scaleY", 0.45f, 0.08f);


        resultAnimator = new AnimatorSet();
        resultAnimator.setDuration(167);
        resultAnimator.playTogether(translationXAnim, translationYAnim, alphaAnim, scaleXAnim, scaleYAnim);
        resultAnimator.start();
        // Added after start() but still in time, since onAnimationEnd fires only after the 167ms
        // run.
        resultAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // -1 means the counter has no number yet, so it is set to count instead of being
                // increased.
                if (learnCountView.getNumber() != -1) {
                    learnCountView.setLearnNumber(learnCountView.getNumber() + count);
                } else {
                    learnCountView.setLearnNumber(count);
                }
                animContainer.removeView(animationView);
                if (animContainer.getChildCount() == 0) {
                    animContainer.setVisibility(View.GONE);
                }
                playCountBounce();
                if (callback != null) {
                    callback.accept(null);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Grows the span pool to at least count entries; a larger pool is left as it is.
     */
    public void ensureSpanCount(int count) {
        //保证lineSpans的span个数
        int spanCount = lineSpans.size();
        if (spanCount < count) {
            for (int i = 0; i < count - spanCount; i++) {
                RoundBackgroundSpan span = new RoundBackgroundSpan(timeBgColor, titleColor);
                lineSpans.add(span);
            }
        }
    }

    /**
     * Gives each non-colon character its own rounded-background span; for "01:23" positions 0, 1,
     * 3 and 4 get spans, so four pooled spans are needed.
     */
    public SpannableStringBuilder buildTimeSpans(String timeText) {
        SpannableStringBuilder builder = new SpannableStringBuilder(timeText);
        Map<Integer, Integer> textPosMap = new HashMap<>();
        int spanCount = 0;
        for (int i = 0; i < timeText.length(); i++) {
            String char1 = String.valueOf(timeText.charAt(i));
            if (!":".equals(char1)) {
                textPosMap.put(i, i + 1);
                spanCount++;
            }
        }

        ensureSpanCount(spanCount);
        int i = 0;
        // HashMap order decides which pooled span lands on which character; all spans share the
        // same colours, so the order does not change the result.
        for (Map.Entry<Integer, Integer> entry : textPosMap.entrySet()) {
            int start = entry.getKey();
            int end = entry.getValue();
            builder.setSpan(lineSpans.get(i), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            i = i + 1;
        }
        return builder;
    }


    /**
     * After a purchase that grants the right, the banner is hidden; a user who had one page or
     * none left is restarted with the mastered words, and the quota is reset to -1.
     */
    public PaySuccessListener payListener = new PaySuccessListener() {
        @Override
        public void onSuccess() {
            if (UserRightProvider.getInstance().hasFastRemember()) {
                tvTrialTips.setVisibility(View.GONE);
                if (dailyRemainTimes >= 0 && dailyRemainTimes <= 1) {
                    startBrush(collectMastered(), false);
                }
                dailyRemainTimes = -1;
            }
        }
    };

    public static void ignoreError(Throwable throwable) throws Exception {
    }

    /**
     * Works out !BrushPlanUtils.isAllDone() off the main thread and shows the limit dialog with
     * it; errors are ignored, so nothing is shown on failure.
     */
    public final void checkBrushLimit() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = Observable.fromCallable(() -> !BrushPlanUtils.isAllDone())
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(aVoid -> {
                    showVipDialog(aVoid);
                }, e -> ignoreError(e));

    }

    private void showVipDialog(Boolean isVip) throws Exception {
        viewModel.getCheckFinishBrushLiveData();
        // Copied before the dialog opens so the summary gets the word list as it was at this
        // moment.
        List<BrushPlanDetail> learnWords = new ArrayList<>(allWords);
        if (currentTask == null) {
            currentTask = createTask(allWords.size(), false);
        }
        BrushWordVipDialog.Companion.newInstance(
                entrance.getId(),entrance.getType(),
                isVip,
                it -> {
                    // true opens the purchase page and leaves this screen open; false stores the
                    // words in BrushWordManager, opens the summary for currentTask and closes this
                    // screen.
                    if (it) {
                        ActivityLauncher.openWebViewPurchase(BaseBrushWordListActivity.this, LearnApp.AppUrls.H5URL + "h5/app/sale-vip-center/index.html" + "?business_source=sppedmain_buy_window", false, true, false);
                    } else {
                        BrushWordManager.BrushWordManagerHolder.getInstance().setLearnWords(learnWords);
                        ActivityLauncher.openSpeedBrushSummaryStat(BaseBrushWordListActivity.this, currentTask, true);
                        finish();
                    }
                    return null;
                }).show(getSupportFragmentManager());
        TrackingHelper.uploadEvent3("speedmain_sale_window_show");
    }

    /**
     * Spends one free page and reports it when any are left; otherwise, and only when a callback
     * is given, it runs the add animation once and then the limit check.
     */
    public void tryBrush(OnFinishCallback callback) {
        if (dailyRemainTimes > 0) {
            dailyRemainTimes--;
            requestBrushInfo(callback);
        } else {
            if (callback != null) {
                // The animation already ran for this exhausted quota, so the dialog is shown
                // directly.
                if (pendingPayRefresh) {
                    checkBrushLimit();
                } else {
                    playAddAnimation(aBoolean -> {
                        pendingPayRefresh = true;
                        checkBrushLimit();
                    });
                }
            }
        }
    }

    /**
     * Marks every current row as having ended learning, which also stops word playback from
     * restoring the title colour, and turns off the bottom slide-in for later item animations.
     */
    public void resetItemsState() {
        itemAnimator.setSlideFromBottom(false);
        needReset = true;
        if (adapter != null && adapter.getData().size() > 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setEndLearning(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public final void updateTrialTips() {
        // The banner appears only with more than one page left and shows one less than the stored
        // value: 3 left shows 2, while 1 or fewer hides it.
        if (dailyRemainTimes > 1) {
            tvTrialTips.setVisibility(View.VISIBLE);
            // 拼接
            SpannableBuilder nameBuilder = new SpannableBuilder();
            // The count is rendered as styled markup, bold at size 18, inside the banner text and
            // then turned into spans by SpannableBuilder.
            SpanStyleBuilder.Style countStyle = new SpanStyleBuilder.Style("" + (dailyRemainTimes - 1));
            countStyle.bold = true;
            countStyle.size = 18;
            String rawName = new StringBuilder("今日还可免费刷 ")
                    .append(countStyle.toText())
                    .append(" 页，开通VIP无限刷")
                    .toString();
            CharSequence appName = nameBuilder
                    .build(rawName);
            tvTrialTips.setText(appName);
        } else {
            tvTrialTips.setVisibility(View.GONE);
        }
    }

    /**
     * Called by requestBrushInfo when the server round trip ends with free pages still left.
     */
    public interface OnFinishCallback {
        void onFinish();
    }
}
