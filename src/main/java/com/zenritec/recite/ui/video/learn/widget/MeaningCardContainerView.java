/*
 * Shows one word's meaning card together with a title bar, a memory-number tag and a two-way
 * familiar button. A host is expected to call parseArguments with a Bundle first, because its mode
 * flags drive what bindWord shows. bindWord stores the LearnCache, resets the child views when the
 * instance changes, and then starts two background loads: one for the memory-number tag and one
 * for the familiar state. Both results come back on the main thread, and the tag result also
 * re-lays out the title word. Familiar button gestures go through updateFamiliarState, which
 * either changes the LearnCache locally during learning or sends a server request otherwise. The
 * methods share question, familiarState and lastFamiliarState, and RxBus registration follows
 * window attach and detach.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.common.ActivityModel;
import com.zenritec.recite.cache.CollectCacheDataManager;
import com.zenritec.recite.db.learn.AnkiDataDaoProxy;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.AnkiData;
import com.zenritec.recite.db.learn.LifeWord;
import com.zenritec.recite.db.learn.LifeWordDaoProxy;
import app.review.WordReviewInfo;
import com.zenritec.recite.db.learn.word.BaseWord;
import app.question.PlanWord;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.net.RequestUtil;
import com.zenritec.recite.net.bean.zs.ZsLogsActionEnum;
import com.zenritec.recite.share.dialog.LearnShareDialogHelper;
import app.analytics.TrackingHelper;
import app.navigation.ActivityLauncher;
import collect2.CollectManager;
import com.zenritec.recite.ui.learn.ani.FamiliarBtn;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learn.wordlibrary.viewmodel.LifeWordLibViewModel;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity;
import norsaria.PronounceTipHelper;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import callback.ValueCallback2;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardTabType;
import app.recite.model2.FinishLearnEvent;
import com.zenritec.recite.ui.video.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.utils.FamiliarUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.ReciteSettings;
import app.recite.model.UserInfo;
import com.torlalin.enviornment.utils.GsonUtils;
import com.zenritec.recite.utils.wordlearn.WordLearnLogBuilder;
import com.zenritec.recite.utils.wordlearn.memory.MemoryScoreCalculator;
import com.zenritec.recite.widget.BoldFontTextView;
import com.zenritec.recite.widget.MeaningCardTitleBar;
import com.zenritec.recite.widget.dialog.MemoryNumberTipDialog;
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow;
import menu.MenuItem;
import ui.toast.CustomToast;
import com.zenritec.recite.widget.img.CollectImageView;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.netlib.bean.NetResponseBean;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.event.FamiliarChangedEvent;
import com.zenritec.recite.net.bean.DeleteMasterResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Optional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import throttle.ClickThrottle;

/**
 * The hosting Context has to be a BaseActivity. initView casts it to get the ViewModel, and the Rx
 * lifecycle bindings and several click handlers cast it in the same way.
 */
public class MeaningCardContainerView extends ConstraintLayout {


    @BindView(R.id.meaning_card2)
    MeaningCardView2 meaningCardView2;
    @BindView(R.id.txt_word)
    FrameLayout mTxtWordLayout;
    @BindView(R.id.title_bar)
    MeaningCardTitleBar mTitleBar;
    @BindView(R.id.collect)
    CollectImageView mCollect;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_cancel)
    ImageView mImgCancel;
    @BindView(R.id.tv_memory_number_tag)
    MemoryNumberTagTextView tvMemoryNumberTag;
    @BindView(R.id.ll_bottom)
    FrameLayout mLlBottom;
    @BindView(R.id.view_meaning_card_shadow)
    View mShadow;
    @BindView(R.id.view_familiar_shadow)
    View mFamiliarShadow;
    @BindView(R.id.iv_more)
    ImageView moreIv;
    @BindView(R.id.rl_close)
    LinearLayout mRlClose;
    @BindView(R.id.tv_close)
    TextView mTvClose;
    @BindView(R.id.rl_next)
    RelativeLayout mRlNext;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.familiar_btn)
    FamiliarBtn mFamiliarBtn;
    @BindView(R.id.tv_pronounce_tip)
    TextView tvPronounceTip; // 发音提示

    public static final String PAGE_LEARNING = "page_learning";
    /**
     * Reset to 0 each time bindWord receives a different LearnCache instance.
     */
    int pageIndex;
    /**
     * The LearnCache currently shown. bindWord and loadFamiliarState compare it by identity to
     * tell a newly bound word from a rebind of the same one.
     */
    private LearnCache question;
    /**
     * Set in updateViewVisibility when a new word is bound. recordLearnDuration subtracts it from
     * the current time to get how long the card stayed open.
     */
    private long startTime;
    /**
     * Defaults to true in parseArguments. When true, familiar changes stay local to the LearnCache
     * without a server call, and the popup menu gets the exit-learning item.
     */
    private boolean inLearning;
    /**
     * Defaults to true. It shows the title bar, switches the meaning card out of cobuild mode, and
     * is required for the stay duration to be uploaded.
     */
    private boolean showTitle;
    private boolean inPractice;      // 是否正在练习
    private boolean hideBottomBack;  //是否隐藏底部回退按钮
    /**
     * Snapshot of question.isAnswerCorrect() taken when a new word is bound. cancelFamiliar writes
     * it back when the cancel does not count as a user change.
     */
    private boolean answerCorrect;
    private boolean searchFromSimpleCard; // 是否从简单卡搜索进入的
    private int familiarState = 0;      // 当前熟词状态
    /**
     * Compared with the requested state in setWordFamiliar and cancelFamiliar to decide the
     * LearnCache's isUserOperate flag.
     */
    private int lastFamiliarState = 0;  // 进入后的熟词状态
    private boolean hasShownTip = false;
    /**
     * Used by bindWord on every bind to refresh tvPronounceTip for the current word.
     */
    PronounceTipHelper pronounceHelper = new PronounceTipHelper();
    /**
     * Obtained from the host activity's ViewModel scope, so every view in the same activity
     * receives the same instance.
     */
    WordCardViewModel viewModel;

    public MeaningCardContainerView(Context context) {
        this(context, null);
    }

    public MeaningCardContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation and ButterKnife binding happen here, so all bound child views exist before any
     * public method can be called.
     */
    public MeaningCardContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /***
     * 点击回首页
     */
    private void onBackHomeClick() {
        // The same map is passed to exitLearning, so the cancel and confirm events of the exit
        // dialog carry the same process tag. Flows 1 and 32 report "study", 32768 reports "gym",
        // and 16384 and 524288 both report "review". Any other flow uploads no click event and
        // still goes on to the exit dialog with an empty map.
        HashMap<String, Object> param = new HashMap<>();

        if (question != null) {
            int learnFlow = question.getLearnFlow();
            if (learnFlow == 1
                    || learnFlow == 32) {
                param.put("process", "study");
                TrackingHelper.uploadEventWithParams("wordCard_backHome_click", param);
            } else if (learnFlow == 16384) {
                param.put("process", "review");
                TrackingHelper.uploadEventWithParams("wordCard_backHome_click", param);
            } else if (learnFlow == 32768) {
                param.put("process", "gym");
                TrackingHelper.uploadEventWithParams("wordCard_backHome_click", param);
            } else if (learnFlow == 524288) {
                param.put("process", "review");
                TrackingHelper.uploadEventWithParams("wordCard_backHome_click", param);
            }
        }
        exitLearning(param);
    }

    /***
     * 打开发音设置
     */
    private void openPronounceSettings() {
        TrackingHelper.trackEvent("study_set_up_icon_click");
        Context context = getContext();

        // Flows 1, 32, 16384, 524288 and 1048576 count as base-word flows. The settings screen
        // also receives the word's belong type (1 when there is no question) and whether the host
        // activity is a SpiralLearnActivity.
        boolean isBaseWord = question != null && (question.getLearnFlow() == 1
                || question.getLearnFlow() == 32
                || question.getLearnFlow() == 16384
                || question.getLearnFlow() == 524288
                || question.getLearnFlow() == 1048576);

        ActivityModel.openGlobalSettingWithSelection(context,
                "setting_tag_general",
                "open_general_pronunciation",
                isBaseWord,
                question != null ? question.getQuestion().mBaseWord.getBelong_type() : 1,
                0,
                ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity,
                question.isReviewAll());
    }

    /***
     * 根据标题栏剩余宽度显示单词
     */
    private void layoutWordTitle() {
        // The old word is removed immediately, so a stale word is not shown while the post waits
        // for layout. Posting to the title bar delays the work until after a layout pass, when the
        // measured widths are valid.
        mTxtWordLayout.removeAllViews();
        mTitleBar.post(new Runnable() {
            @Override
            public void run() {
                // Space for the word is the title bar's inner width minus the tag width, and the
                // tag's margins are subtracted only while it is visible. Example: a 1000px bar
                // with 20px padding on each side and a visible 200px tag with 16px margins on each
                // side gives showWord(1000 - 40 - 232) = 728.
                int usedWidth = tvMemoryNumberTag.getMeasuredWidth();
                int collectWidth = mCollect.getMeasuredWidth();
                int moreWidth = moreIv.getMeasuredWidth();
                if (tvMemoryNumberTag.getVisibility() == VISIBLE) {
                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvMemoryNumberTag.getLayoutParams();
                    usedWidth = usedWidth + layoutParams.leftMargin + layoutParams.rightMargin;
                }
                int titleWidth = mTitleBar.getMeasuredWidth()
                        - mTitleBar.getPaddingLeft()
                        - mTitleBar.getPaddingRight();
                showWord(titleWidth - usedWidth);
            }
        });
    }

    /**
     * Only a BaseLearnActivity context gets the confirmation dialog. There, confirming records the
     * stay duration before uploading the confirm event, and cancelling only uploads the cancel
     * event. Any other BaseActivity simply goes back.
     */
    private void exitLearning(Map<String, Object> param) {
        if (getContext() instanceof BaseLearnActivity) {
            ((BaseLearnActivity) ViewUtils.getAppCompatActivity(getContext())).onBackPressedConfirm(getContext(), new ValueCallback2() {
                @Override
                public void accept(Object o) {
                    TrackingHelper.uploadEventWithParams("wordCard_backHome_popUp_cancel_click", param);
                }
            }, new ValueCallback2() {
                @Override
                public void accept(Object o) {
                    recordLearnDuration();
                    TrackingHelper.uploadEventWithParams("wordCard_backHome_popUp_confirm_click", param);
                }
            });
        } else if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).onBackPressed();
        }
    }

    /**
     * A new TextView is built on every call, so each relayout applies the current width limit to
     * the current word.
     */
    private void showWord(int maxWidth) {
        mTxtWordLayout.removeAllViews();
        TextView txtWord = createWordTextView(maxWidth);
        mTxtWordLayout.addView(txtWord);
        txtWord.setText(question.getLearnWord().getWord());
    }


    /***
     * 显示提示
     */
    private synchronized void showWrongAnswerTip() {
        if (question == null) {
            return;
        }
        // The stored time limits the tip to once per calendar day. It is stored only after the tip
        // is actually shown for answer status 4, so binding a word with any other status does not
        // use up that day's tip.
        long lastTime = ReciteSettings.getInstance().getLastAnswerWrongTime();
        // 今天提示过，直接返回
        if (TimeUtils.isSameDay(lastTime, System.currentTimeMillis())) {
            return;
        }

        if (question.getAnswerStatus() == 4) {
            CustomToast tipPopup = new CustomToast(LearnApp.getInstance().getCurrentActivity(), Gravity.TOP, DensityUtils.dp2px(15.0F), true);
            tipPopup.setTitleAndIcon("答错没关系，认真学习词义卡\n多种助记，稍后再答题",R.drawable.icon_tips_new);
            tipPopup.show();
            ReciteSettings.getInstance().setLastAnswerWrongTime(System.currentTimeMillis());
        }
    }

    /**
     * Called only when a new LearnCache is bound, so startTime and the answer snapshot restart per
     * word. A card entered from a simple-card search shows the next button instead of the close
     * row. hideBottomBack shows the bottom bar and the card shadow and hides the familiar shadow,
     * and the opposite when it is false.
     */
    private final void updateViewVisibility(@NonNull LearnCache question) {
        if (question == null) {
            return;
        }
        startTime = TimeUtils.getNowMillis();
        answerCorrect = question.isAnswerCorrect();
        if (searchFromSimpleCard) {
            mRlNext.setVisibility(VISIBLE);
            mRlClose.setVisibility(GONE);
        } else {
            mRlNext.setVisibility(GONE);
            mRlClose.setVisibility(VISIBLE);
        }
        if (hideBottomBack) {
            com.torlalin.enviornment.utils.ViewUtils.setGone(mFamiliarShadow);
            com.torlalin.enviornment.utils.ViewUtils.setVisible(mShadow, mLlBottom);
        } else {
            com.torlalin.enviornment.utils.ViewUtils.setGone(mShadow, mLlBottom);
            com.torlalin.enviornment.utils.ViewUtils.setVisible(mFamiliarShadow);
        }
    }

    /***
     * 加载复习单词和记忆数字的信息。
     */
    private void loadMemoryNumber() {
        // No review record counts as zero wrong answers.
        final Single<Integer> wrongCount = Single.fromCallable(() -> {
            BaseWord reviewWordRecord = ReviewWordDaoProxy.getReviewWordByWord2(question.getLearnWord().getWord());
            return reviewWordRecord == null ? 0 : reviewWordRecord.getWrong_count();
        });

        // In RxJava 2, fromCallable treats a null result as an error, so a word without anki data
        // ends in the error branch below and clears the tag.
        final Single<AnkiData> ankiDataSingle = Single.fromCallable(() -> {
            return AnkiDataDaoProxy.getAnkiData2(question.getLearnWord().getWord());
        });

        // zip waits for both database lookups. The memory number is computed from the anki data.
        // The work runs on the io scheduler and the result is delivered on the main thread, and
        // the lifecycle binding drops it once the activity is gone. Any error clears the tag
        // instead of leaving the previous word's number.
        Single.zip(wrongCount, ankiDataSingle, (integer, ankiData) -> new Pair<>(integer, ankiData))
                .map(new Function<Pair<Integer, AnkiData>, WordReviewInfo>() {
                    @Override
                    public WordReviewInfo apply(Pair<Integer, AnkiData> integerAnkiDataPair) throws Exception {
                        int wrongCount = integerAnkiDataPair.first;
                        AnkiData ankiData = integerAnkiDataPair.second;
                        int memoryNumber = MemoryScoreCalculator.calculateMemoryNumber(ankiData);
                        return new WordReviewInfo(wrongCount, GsonUtils.convert(app.review.AnkiData.class, ankiData), memoryNumber);
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle((BaseActivity) getContext()))
                .subscribe(
                        this::showMemoryNumber
                        , throwable -> {
                            clearMemoryNumber();
                        });
    }

    private void showMemoryNumber(WordReviewInfo memoryNumberInfo) {
        // Binding changes the tag's width, so the title word is laid out again to fit the space
        // left.
        tvMemoryNumberTag.bindInfo(memoryNumberInfo, false, false);
        layoutWordTitle();
    }

    private void showMorePopup() {
        final CommonPopupWindow window = new CommonPopupWindow();
        final List<MenuItem> popupItems = buildPopupItems();
        // The popup is anchored under the more icon with a 9dp offset.
        window.showPopup(moreIv, popupItems, false, 1, DensityUtils.dp2px(9.0F));
    }

    private void updateFamiliarState(boolean familiar, boolean needCheckLogin, final Runnable runnable) {
        // familiar == true: from state 4 it cancels back to 0; from any other state it marks 4.
        // familiar == false: from state 1 it cancels back to 0; from any other state it marks 1.
        // Guests must first pass the login dialog, and marking runs from its callback.
        if (question == null) {
            return;
        }

        int markState = familiar ? 4 : 1;
        if (familiarState != markState) {
            // The guest check applies only to marking. Cancelling a mark goes straight to
            // cancelFamiliar without it.
            if (ReciteSettings.getInstance().getLoginPlatform() == UserInfo.LoginPlatform.Visitor) {
                ActivityModel.openLogin(getContext());
            } else {
                setWordFamiliar(GsonUtils.convert(BaseWord.class, question.getLearnWord()), markState, runnable);
            }
        } else {
            cancelFamiliar(GsonUtils.convert(BaseWord.class, question.getLearnWord()), runnable, familiar);
        }
    }

    /**
     * Review and past-wrong-word flows (16384, 1048576, 524288) always load the tag, and learning
     * flows 1 and 32 always clear it. Any other flow shows the tag only for a word that has a
     * review record and neither has a LifeWord nor a d_know above 100. Example: a record with no
     * LifeWord and d_know 50 shows the tag, while d_know 150 clears it.
     */
    private void loadWordStatus(LearnCache question) {
        final int learnFlow = question.getLearnFlow();

        final PlanWord word = question.getLearnWord();

        if (learnFlow == 16384 || learnFlow == 1048576
                || learnFlow == 524288) // 复习单词或过往错词流程
        {
            loadMemoryNumber();
        } else if (learnFlow == 1 || learnFlow == 32) // 学习相关的流程，都不显示
        {
            clearMemoryNumber();
        } else // 流程过来的单词
        {
            Observable.create(new ObservableOnSubscribe<Optional<WordReviewInfo>>() {
                @Override
                public void subscribe(ObservableEmitter<Optional<WordReviewInfo>> emitter) throws Exception {
                    BaseWord wrongWordRecord = ReviewWordDaoProxy.getReviewWordByWord2(word.getWord());
                    boolean needShow = true;
                    if (wrongWordRecord != null) {
                        LifeWord lifeWord = LifeWordDaoProxy.getLifeWord(word.getWord());
                        AnkiData ankiData = AnkiDataDaoProxy.getAnkiData2(word.getWord());
                        // Despite its name, needShow being true leads to an empty result, which
                        // clears the tag.
                        needShow = lifeWord != null || ankiData.getD_know() > 100d;
                        if (needShow) {
                            emitter.onNext(Optional.empty());
                            return;
                        }

                        // An exception thrown inside this subscribe, for example from missing anki
                        // data, is routed by Observable.create to the error consumer below, which
                        // clears the tag.
                        emitter.onNext(Optional.of(
                                new WordReviewInfo(wrongWordRecord.getWrong_count(), GsonUtils.convert(app.review.AnkiData.class, ankiData), MemoryScoreCalculator.calculateMemoryNumber(ankiData))
                        ));
                    } else {
                        emitter.onNext(Optional.empty());
                    }
                }
            }).compose(RxSchedulers.ioToMain())
                    .as(AutoDisposeUtils.bindLifecycle((BaseActivity) getContext()))
                    .subscribe(new Consumer<Optional<WordReviewInfo>>() {
                        @Override
                        public void accept(Optional<WordReviewInfo> numberInfoOptional) throws Exception {
                            if (numberInfoOptional.isPresent()) {
                                showMemoryNumber(numberInfoOptional.get());
                            } else {
                                clearMemoryNumber();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            clearMemoryNumber();
                        }
                    });
        }
    }

    /***
     * 记录单词页的停留时长
     */
    private void recordLearnDuration() {
        // Nothing is uploaded without a question or while the title is hidden. The duration is
        // measured from the startTime set on the last new-word bind.
        if (question != null && showTitle) {
            final long learnDuration = TimeUtils.getNowMillis() - startTime;
            WordLearnLogBuilder builder = WordLearnLogBuilder.create().setAction(ZsLogsActionEnum.ACTION_WORD_INFO)
                    .setDuration(learnDuration).build();
            LifeWordLibViewModel.uploadWordRecord(question.getLearnWord().getWord(), builder);
        }
    }

    /***
     * 标熟
     */
    private void setWordFamiliar(final Word word, final int familiarState, final Runnable runnable) {
        // isUserOperate becomes true when the requested state differs from the state found when
        // the word was loaded.
        question.setIsUserOperate(familiarState != lastFamiliarState);
        lastFamiliarState = 4;
        // While learning, the change stays local to the LearnCache and the runnable runs at once.
        // Outside learning, it has to go through the server first.
        if (inLearning) {
            this.familiarState = familiarState;
            // The LearnCache stores the new master state right away, and the runnable refreshes
            // the button before the success toast.
            LearnCache.changeWordMasterStateToMaster(this.question, familiarState);

            runnable.run();
            ToastHelper.showResource(R.string.upload_success);
        } else {
            // The state is set on the word before it is wrapped in a LifeWord, so the upload
            // carries the new mark.
            word.setFamiliarState(familiarState);

            // Marking state 1 clears mask 65536 and adds 2052, and marking state 4 does the
            // reverse, so the two marks never share learnState bits. learnState is changed here,
            // before the request is sent.
            if (familiarState == 1) {
                int newLearnState = WordUtils.clearMask(question.getLearnWord().getLearnState(), 65536);
                newLearnState = WordUtils.addMask(newLearnState, 2052);
                question.getLearnWord().setLearnState(newLearnState);
            } else if (familiarState == 4) {
                int newLearnState = WordUtils.clearMask(question.getLearnWord().getLearnState(), 2052);
                newLearnState = WordUtils.addMask(newLearnState, 65536);
                question.getLearnWord().setLearnState(newLearnState);
            }

            LifeWord collectLifeWord = new LifeWord(word);
            List<LifeWord> lifeWords = new ArrayList<>();
            lifeWords.add(collectLifeWord);

            // The loading dialog is shown on subscribe and hidden in both the success and the
            // error callback. This request is not bound to the view's lifecycle.
            RequestUtil.addMasteredWords(lifeWords).compose(RxSchedulers.ioToMain())
                    .doOnSubscribe(disposable -> {
                        if (getContext() != null) {
                            ((BaseActivity) getContext()).showLoadingDialog();
                        }
                    }).subscribe(netResponseBean -> {
                if (getContext() != null) {
                    ((BaseActivity) getContext()).hiddenLoadingDialog();
                }
                // The view's familiarState, the LearnCache, the FamiliarChangedEvent and the
                // runnable are only updated on an OK response. A failed request leaves the button
                // as it was.
                if (netResponseBean != null && netResponseBean.isStatusOK()) {
                    MeaningCardContainerView.this.familiarState = familiarState;
                    if (question != null) {
                        question.setFamiliarState(familiarState);
                    }
                    RxBus.getDefault().post(new FamiliarChangedEvent());
                    runnable.run();
                    ToastHelper.showResourceIn(getContext(), R.string.upload_success);

                } else {
                    ToastHelper.showResponseError(netResponseBean);
                }
            }, throwable -> {
                if (getContext() != null) {
                    ((BaseActivity) getContext()).hiddenLoadingDialog();
                }
                ToastHelper.showNetworkErrorFor(getContext());
            });
        }

    }

    private boolean isNotFamiliar() {
        // States 1 and 4 both count as familiar, and only 0 counts as not familiar.
        return this.familiarState == 0;
    }

    private void cancelFamiliar(final Word word, final Runnable runnable, boolean toKnow) {
        // isUserOperate becomes true when the word was familiar at entry or was marked in this
        // session, because setWordFamiliar sets lastFamiliarState to 4.
        question.setIsUserOperate(lastFamiliarState != 0);
        lastFamiliarState = 0;
        if (inLearning) {
            this.familiarState = 0;
            question.setFamiliarState(0);

            if (toKnow) {
                // The cancel flag records which side was cancelled: false when the known mark
                // (toKnow) is cancelled, true otherwise.
                question.setCancel(false);
            } else {
                question.setCancel(true);
            }

            ToastHelper.showSafely("已取消标熟");
            // Both familiar masks are cleared, so learnState returns to having neither mark.
            int newLearnState = WordUtils.clearMask(question.getLearnWord().getLearnState(), 2052);
            newLearnState = WordUtils.clearMask(newLearnState, 65536);
            question.getLearnWord().setLearnState(newLearnState);
            if (inLearning) {
                // A cancel by the user forces the answer to count as wrong in either direction;
                // otherwise the snapshot from bind time is restored. Example: a word loaded as
                // state 4 and answered correctly, then cancelled, ends with answerCorrect false.
                if (question.isUserOperate()) {
                    if (!toKnow) {
                        if (question.isAnswerCorrect()) {
                            question.setAnswerCorrect(false);
                        }
                    } else if (toKnow) {
                        if (question.isAnswerCorrect()) {
                            question.setAnswerCorrect(false);
                        }
                    }
                } else { // 恢复到原来的答案
                    question.setAnswerCorrect(answerCorrect);
                }
            }

            runnable.run();

        } else {

            List<LifeWord> cancelMastered = new ArrayList<>();

            // The word carries the state being removed, 4 for a known mark and 1 otherwise, so the
            // delete request names the right mark.
            if (toKnow) {
                word.setFamiliarState(4);
            } else {
                word.setFamiliarState(1);
            }

            cancelMastered.add(new LifeWord(word));

            // doFinally hides the loading dialog after either success or error. The view's state,
            // the LearnCache and the FamiliarChangedEvent change only on an OK response.
            CollectCacheDataManager.getInstance()
                    .deleteMasterWords(cancelMastered, false)
                    .compose(RxSchedulers.ioToMain())
                    .doFinally(() -> {
                        if (getContext() != null) {
                            ((BaseActivity) getContext()).hiddenLoadingDialog();
                        }
                    })
                    .subscribe(new Consumer<NetResponseBean<DeleteMasterResponse>>() {
                        @Override
                        public void accept(NetResponseBean<DeleteMasterResponse> response) throws Exception {
                            if (response != null && response.isStatusOK()) {
                                RxBus.getDefault().post(new FamiliarChangedEvent());

                                familiarState = 0;
                                ToastHelper.showMessage(getContext(), getContext().getString(R.string.cancel_master_success));

                                if (question != null) {
                                    question.setFamiliarState(0);
                                }
                                runnable.run();
                            } else {
                                ToastHelper.showResponseError(response);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastHelper.showNetworkErrorFor(LearnApp.getContext());
                        }
                    });
        }
    }

    private TextView createWordTextView(int maxTextWidth) {
        // The text starts bold at 30dp. Uniform autosize shrinks it in 1dp steps down to 12dp
        // until it fits within maxTextWidth and two lines, so a long word gets a smaller font
        // instead of a third line.
        BoldFontTextView tvCard = new BoldFontTextView(getContext());
        tvCard.setIncludeFontPadding(false);
        tvCard.setLineSpacing(0, 1f);
        tvCard.setGravity(Gravity.CENTER_VERTICAL);
        tvCard.setMaxWidth(maxTextWidth);
        tvCard.setMaxLines(2);
        tvCard.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
        tvCard.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvCard.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);

        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tvCard, 12, 30, 1, TypedValue.COMPLEX_UNIT_DIP);
        return tvCard;
    }

    private void loadFamiliarState() {
        // Captured so the background result can be checked against the question bound at delivery
        // time. If bindWord switched words meanwhile, the late result is ignored.
        final LearnCache boundQuestion = question;
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                String word = boundQuestion.getLearnWord().getWord();
                int state;
                // When the master state was already initialised, it comes from the LearnCache
                // flags: known master gives 1, master gives 4, otherwise 0. Otherwise the level is
                // read from the stored LifeWord and written back to the word as both its current
                // and its source state, so later binds skip the database.
                if (boundQuestion.getLearnWord().hadInitMasterState()) {
                    state = 0;
                    if (boundQuestion.isKnowMaster()) {
                        state = 1;
                    } else if (boundQuestion.isMaster()) {
                        state = 4;
                    }
                } else {
                    state = FamiliarUtils.getFamiliarLevel(GsonUtils.convert(app.review.LifeWord.class, LifeWordDaoProxy.getLifeWord(word)));
                    boundQuestion.getLearnWord().setFamiliarState(state);
                    boundQuestion.getLearnWord().setSourceFamiliarState(state);
                }

                emitter.onNext(state);
            }
        }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle((LifecycleOwner) getContext()))
                .subscribe(state -> {
                    if (boundQuestion != question) {
                        return;
                    }
                    // Both fields take the loaded state, so later changes are compared against
                    // this entry state.
                    familiarState = state;
                    lastFamiliarState = state;
                    setupFamiliarButton();
                }, throwable -> {
                    // On error, the button is still set up, using whatever familiarState the view
                    // already holds.
                    setupFamiliarButton();
                });
    }

    private List<MenuItem> buildPopupItems() {
        final ArrayList<MenuItem> items = new ArrayList<>();
        // The exit item's icon depends on inPractice, and the item is added only while inLearning.
        // Feedback and pronunciation settings always come first.
        final int exitIcon = inPractice ? R.drawable.pop_icon_exit : R.drawable.icon_exit_home;
        MenuItem exitLearning = new MenuItem(exitIcon,
                ResourceUtils.getString(R.string.exit_learn),
                view -> onBackHomeClick());
        MenuItem feedback = new MenuItem(R.drawable.icon_feedback,
                ResourceUtils.getString(R.string.content_feedback),
                view -> openFeedback());

        MenuItem pronounceSetting = new MenuItem(R.drawable.icon_meaning_card_setting,
                ResourceUtils.getString(R.string.change_pronounce),
                view -> openPronounceSettings());     // 打开发音设置

        items.add(feedback);
        items.add(pronounceSetting);
        if (inLearning) {
            items.add(exitLearning);
        }

        return items;
    }

    private int getStatusBarHeight() {
        // Used as the title bar's top padding, so the title sits below the status bar.
        return DensityUtils.getStatusBarHeight(getContext());
    }

    private void clearMemoryNumber() {
        // Binding null empties the tag, and the title word is re-laid out to take the space it
        // frees.
        tvMemoryNumberTag.bindInfo(null, false, false);
        layoutWordTitle();
    }

    private void initView() {
        // The layout is inflated into this view itself, which ButterKnife.bind needs so that it
        // finds the bound children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_meaning_card_container, this);
        ButterKnife.bind(this);
        viewModel = ViewModelProviders.of((BaseActivity) getContext()).get(WordCardViewModel.class);
        mCollect.setCollectResIds(R.drawable.icon_study_collect, R.drawable.icon_tools_collect);
    }

    /**
     * States 1 and 4 both show the button as master, and only 0 shows it as not master. Each call
     * replaces the touch listener. Every callback refreshes the button only through the runnable,
     * which runs after a successful change.
     */
    private void setupFamiliarButton() {
        if (familiarState == 4) {
            mFamiliarBtn.setMaster(false);
        } else if (familiarState == 1) {
            mFamiliarBtn.setMaster(false);
        } else {
            mFamiliarBtn.setUnMaster(false);
        }
        updateFamiliarButtonState();
        mFamiliarBtn.setLeftText("认熟");
        mFamiliarBtn.setRightText("熟");
        mFamiliarBtn.setFamiliarTouch(new FamiliarBtn.TouchListener() {
            @Override
            public void onLeftSelected() {
                // The left selection asks for state 4. It is cancelled instead if the word is
                // already 4.
                updateFamiliarState(true, false, () -> {
                    mFamiliarBtn.hideContent();
                    mFamiliarBtn.setMaster(false);
                    updateFamiliarButtonState();
                });
            }

            @Override
            public void onMasterClick() {
                trackFamiliarClick();
                // A tap toggles the state: 4 goes to 0, 1 goes to 0, and 0 is marked as 4.
                if (familiarState == 4) {
                    updateFamiliarState(true, false, () -> {
                        mFamiliarBtn.setUnMaster(false);
                        updateFamiliarButtonState();
                    });
                } else if (familiarState == 1) {
                    updateFamiliarState(false, true, () -> {
                        mFamiliarBtn.setUnMaster(false);
                        updateFamiliarButtonState();
                    });
                } else {
                    updateFamiliarState(true, true, () -> {
                        mFamiliarBtn.setMaster(false);
                        updateFamiliarButtonState();
                    });
                }
            }

            @Override
            public void onLongPressEnd() {
                mFamiliarBtn.hideContent();
                updateFamiliarButtonState();
            }

            @Override
            public void onRightSelected() {
                // The right selection asks for state 1. It is cancelled instead if the word is
                // already 1.
                updateFamiliarState(false, true, () -> {
                    mFamiliarBtn.hideContent();
                    mFamiliarBtn.setMaster(true);
                    updateFamiliarButtonState();
                });
            }
        });
    }

    private void updateFamiliarButtonState() {
        // The unfamiliar style is used only in state 0, so states 1 and 4 look the same here.
        if (isNotFamiliar()) {
            mFamiliarBtn.setUnfamiliarStyle(true);
        } else {
            mFamiliarBtn.setUnfamiliarStyle(false);
        }
    }

    public void parseArguments(Bundle bundle) {
        // Defaults: in learning, with title, in practice, bottom back not hidden, not from a
        // simple-card search. bindWord reads these flags, so this has to be called before it.
        inLearning = bundle.getBoolean("in_learning", true);
        showTitle = bundle.getBoolean("show_title", true);
        inPractice = bundle.getBoolean("in_practice", true);
        hideBottomBack = bundle.getBoolean("hide_bottom_back", false);
        searchFromSimpleCard = bundle.getBoolean("key_search_from_simple_card", false);
    }

    public void showTab(MeaningCardTabType type) {
        // The tab type is mapped to its position in the meaning card before selection.
        meaningCardView2.selectTab(meaningCardView2.tabPositionOf(type.getTabType()), true);
    }

    void trackFamiliarClick() {
        TrackingHelper.trackEvent("familiar_click");
    }

    /**
     * Identity comparison: binding the same LearnCache again skips resetting the views and the
     * wrong-answer tip, and replays the word's pronunciation instead.
     */
    public void bindWord(LearnCache question){
        // The tag is cleared first, so the previous word's number never shows while the new one
        // loads.
        clearMemoryNumber();
        boolean wordChanged = this.question != question;
        this.question = question;
        // The collect icon and the bottom bar are refreshed on every bind, including a rebind of
        // the same instance.
        mCollect.setWord(question.getLearnWord().getWord());
        mLlBottom.setEnabled(true);

        if (wordChanged) {
            meaningCardView2.setCobuild(!showTitle);
            meaningCardView2.setLearnMode(inLearning);
            meaningCardView2.setWord(this.question);
            pageIndex = 0;

            if (showTitle) {
                mTitleBar.setPadding(0, getStatusBarHeight(), 0, DensityUtils.dp2px(5.0F));
                mTitleBar.setVisibility(VISIBLE);
            } else {
                mTitleBar.setVisibility(GONE);
            }

            if (hideBottomBack) {
                mImgCancel.setVisibility(VISIBLE);
            } else {
                mImgCancel.setVisibility(GONE);
            }

            mFamiliarBtn.resetSelection();

            updateViewVisibility(question);
            showWrongAnswerTip();
        }
        // The tag and familiar state are reloaded on every bind, because they can change while the
        // same LearnCache stays bound.
        loadWordStatus(this.question);
        loadFamiliarState();

        pronounceHelper.updatePronounceTip(question.getLearnWord(), this, tvPronounceTip, false, true);
        if (!wordChanged) {
            // On a rebind, the word's audio is played through the focus player.
            TTSAudioPlayer.getFocusPlayer().play(WordUtils.buildWordAudioUrl(question.getLearnWord().getWord(), question.getLearnWord().getWord(), 0));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checking first avoids a second registration when the view is attached again without
        // having been detached.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any finger down inside the container collapses the expanded familiar choices. Returning
        // super's result leaves the touch to be dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (mFamiliarBtn != null && mFamiliarBtn.isContentVisible()) {
                mFamiliarBtn.hideContent();
                updateFamiliarButtonState();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @OnClick({R.id.collect, R.id.img_share, R.id.tv_memory_number_tag, R.id.iv_more})
    public void onViewClicked(View view) {
        // The shared click throttle drops taps that come too quickly, and every action is ignored
        // until a word is bound.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        if (question ==null) {
            return;
        }
        switch (view.getId()) {
            case R.id.collect:
                BaseActivity baseActivity = (BaseActivity)ViewUtils.getAppCompatActivity(getContext());
                CollectManager.toggleCollect(baseActivity, mCollect, mCollect.getCollectedState(), false, question.getLearnWord());
                break;
            case R.id.img_share :
                Context context = getContext();
                if (question == null) {
                    return;
                }
                if (!(context instanceof BaseActivity)) {
                    return;
                }
                LearnShareDialogHelper.getInstance().shareMeaningCard(
                        (BaseActivity) context,
                        ((BaseActivity)context).getSupportFragmentManager(),
                        question.getLearnWord());
                break;
            case R.id.tv_memory_number_tag:
                // The info is present only after showMemoryNumber has bound a result, so a cleared
                // tag opens no dialog.
                if (tvMemoryNumberTag.getNumberInfo() != null) {
                    DialogFragment dialog = MemoryNumberTipDialog.newInstance(tvMemoryNumberTag.getNumberInfo());
                    dialog.setCancelable(true);
                    dialog.show(((BaseActivity) getContext()).getSupportFragmentManager(), "memory_dialog");
                }
                break;
            case R.id.iv_more:
                if (getContext() == null) {
                    return;
                }
                TrackingHelper.trackEvent("more_click", "page_source", "word_page");
                // The pronunciation tip is hidden before the popup opens.
                if (tvPronounceTip.getVisibility() == View.VISIBLE) {
                    tvPronounceTip.setVisibility(View.GONE);
                }
                showMorePopup();
                break;
            default:
                break;
        }
    }

    public void openFeedback() {
        // Without a word, the generic feedback screen opens; otherwise the feedback is tied to the
        // current word.
        if (question == null || question.getLearnWord() == null) {
            ActivityModel.openTcFeedback(getContext(), 3, 1);
        } else {
            ActivityLauncher.openFeedback(getContext(), 3, question.getLearnWord());
        }
        TrackingHelper.trackEvent("feedback_click", "page_source", "word_page");
    }

    @OnClick({R.id.img_cancel, R.id.rl_next})
    public void onViewClicked() {
        // This handler uses the same throttle as the other click handler, so a cancel or next tap
        // right after another tap is ignored.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        ((BaseActivity) getContext()).onBackPressed();

        // Back runs first. The extra FinishLearnEvent is posted only while the next button is
        // visible, that is, when entered from a simple-card search.
        if (mRlNext.getVisibility() == VISIBLE) {
            RxBus.getDefault().post(new FinishLearnEvent());
        }
    }


}
