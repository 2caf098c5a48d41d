/*
 * Provides the shared base for question views: each subclass supplies its layout, view setup and
 * answer handling, while this class inflates that layout, binds views and takes the familiar
 * button, its Lottie animation, a shared card view model and the content root from the hosting
 * activity. Answer events pass through answerListener, which forwards each callback to the
 * externally set selectAnswerListener and stops a running fade-in. Double taps go through
 * doubleClickListener to mark the word familiar, either at once or through a hint popup, depending
 * on a dialog setting. onShow and onHide fade the view's alpha over 300 ms when shouldAnimate()
 * allows it, and QuestionStateImpl carries the result of an answer between views and listeners.
 */
package com.zenritec.recite.ui.learnnew.question.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.torlalin.enviornment.rxbus.RxBus;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.ui.learnnew.ReviewActivity;
import com.zenritec.recite.ui.learnnew.SpiralReviewProcessImpl;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.question.LearnModeNames;
import com.zenritec.recite.ui.learnnew.question.QuestionView;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity;
import com.zenritec.recite.utils.ConstraintBuilder;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.DialogSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.DoubleTapHintView;
import com.zenritec.recite.widget.FamiliarBtn;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.event.TypeHolder;

import view2.DoubleClickListener;

import java.util.function.Function;

import app.question.Question;

import app.navigation.NormalThemeListener;

/**
 * Description:题目基类View
 */
public abstract class BaseQuestionView extends FrameLayout implements QuestionView, FamiliarBtn.CancelListener, NormalThemeListener {

    /**
     * The activity's android.R.id.content root, looked up in the constructor; the double-tap hint
     * popup is shown over it.
     */
    public ViewGroup contentView;
    /**
     * Taken from the host activity's title bar rather than this view's layout, and left null when
     * the host is not a BaseLearnActivity.
     */
    public LottieAnimationView familiarLottie;
    /**
     * Shared title-bar button, so every question view in the same activity acts on the same
     * instance; null unless the host is a BaseLearnActivity.
     */
    public FamiliarBtn familiarBtn;
    /**
     * Holds only the fade-in animator from onShow; onHide uses a local animator, so answer
     * callbacks can stop the fade-in but never the fade-out.
     */
    public ValueAnimator valueAnimator;
    /**
     * May be null, in which case each answerListener callback only stops the fade-in.
     */
    public SelectAnswerListener selectAnswerListener;
    public KnownOrUnknownListener knownOrUnknownListener;
    // 答题状态监听
    public SelectAnswerListener answerListener = new SelectAnswerListener() {
        // Each callback forwards first and then cancels a running fade-in; on Android cancel()
        // also fires onAnimationEnd, so onShow's callback still runs, but alpha stays at the last
        // value set instead of reaching 1.
        @Override
        public void onAnswerStart(QuestionState qs) {
            if (selectAnswerListener != null) {
                selectAnswerListener.onAnswerStart(qs);
            }
            if (valueAnimator != null && valueAnimator.isRunning()) {
                valueAnimator.cancel();
            }
        }

        @Override
        public void onAnswerEnd(QuestionState qs) {
            if (selectAnswerListener != null) {
                selectAnswerListener.onAnswerEnd(qs);
            }
            if (valueAnimator != null && valueAnimator.isRunning()) {
                valueAnimator.cancel();
            }
        }

        @Override
        public void onAnswerCancel(QuestionState qs) {
            if (selectAnswerListener != null) {
                selectAnswerListener.onAnswerCancel(qs);
            }
            if (valueAnimator != null && valueAnimator.isRunning()) {
                valueAnimator.cancel();
            }
        }

        @Override
        public void onAnswerSubmit(QuestionState qs) {
            if (selectAnswerListener != null) {
                selectAnswerListener.onAnswerSubmit(qs);
            }
            if (valueAnimator != null && valueAnimator.isRunning()) {
                valueAnimator.cancel();
            }
        }

        @Override
        public void onQuestionTypeChanged(int questionType) {
            if (selectAnswerListener != null) {
                selectAnswerListener.onQuestionTypeChanged(questionType);
            }
            if (valueAnimator != null && valueAnimator.isRunning()) {
                valueAnimator.cancel();
            }
        }

        @Override
        public void onAnswerReset(QuestionState qs) {
            if (selectAnswerListener != null) {
                selectAnswerListener.onAnswerReset(qs);
            }
            if (valueAnimator != null && valueAnimator.isRunning()) {
                valueAnimator.cancel();
            }
        }
    };
    public int questionType; //题型
    /**
     * Obtained from the host activity's ViewModel store, so all question views in that activity
     * share one instance.
     */
    public SimpleCardViewModel cardViewModel;
    /**
     * Created lazily on the first double tap that needs a hint, then reused for later ones.
     */
    public DoubleTapHintView familiarPopup;
    /**
     * 用于拦截回放函数
     */
    public Function<View, Boolean> interceptReplayListener;
    public boolean lockedFlag = false;
    public int clickCounter = 0;
    public DoubleClickListener doubleClickListener = new DoubleClickListener() {
        // anchor is passed unchanged to familiarPopup.show.
        @Override
        public void onDoubleClick(int[] anchor) {
            // 熟悉按钮不可用或已标熟时不响应
            if (familiarBtn == null || !familiarBtn.isEnabled()) {
                return;
            }
            // A word already marked familiar only gets a toast, so repeated double taps never mark
            // it twice.
            if (familiarBtn != null && familiarBtn.isMaster()) {
                ToastHelper.showSafely("你已经标过熟了哦~");
                return;
            }
            // 设置值不为1时直接点击熟悉按钮，否则弹出双击提示
            boolean autoJump = DialogSettings.getDialogSetting("add_to_master_new") != 1;
            // Lets the subclass react before either path runs; the running flag is raised before
            // the click or popup.
            onStartFamiliar();
            familiarBtn.setFamiliarRunnning(true);
            // The cast requires the view's context to be an Activity; the mode name is looked up
            // from it together with questionIndex.
            EventLogger.trackWithParam("source", LearnModeNames.getModeName((Activity) getContext(),
                    questionIndex), "shu_double_click");
            if (autoJump) {
                // performClick runs the button's own click handling, so the direct path behaves
                // like a real tap, and the running flag is dropped straight afterwards.
                familiarBtn.performClick();
                familiarLottie.playAnimation();
                familiarBtn.setFamiliarRunnning(false);
            } else {
                if (familiarPopup == null) {
                    familiarPopup = new DoubleTapHintView(getContext());
                }
                familiarPopup.show(contentView, anchor, new Runnable() {
                    @Override
                    public void run() {
                        //点击熟悉事件
                        familiarBtn.setUpdateState(false);
                        // Update state is switched off only for this popup-driven click and
                        // restored right after it.
                        familiarBtn.performClick();
                        familiarBtn.setUpdateState(true);
                    }
                });
                if (familiarLottie != null) {
                    // A running animation is cancelled first so that the replay starts again
                    // instead of continuing.
                    if (familiarLottie.isAnimating()) {
                        familiarLottie.cancelAnimation();
                    }
                    familiarLottie.setVisibility(View.VISIBLE);
                    familiarLottie.playAnimation();
                }
            }
        }
    };
    /**
     * Used by the double-tap handler to pick the mode name for logging.
     */
    public int questionIndex;
    public int questionCount;
    /**
     * One-shot flag: markInterceptFlag raises it and consumeInterceptFlag reads and clears it.
     */
    public boolean interceptFlag = false;

    public BaseQuestionView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Acts only on pad devices and caps the content width at the smaller of the content width and
     * the screen width, for example 900 and 800 give 800; on phones the layout is left untouched.
     */
    public void applyConstraint(ConstraintLayout contentView, int contentId) {
        if (ScreenUtil.isPadDevice()) {
            ConstraintBuilder builder = new ConstraintBuilder(contentView);
            builder.beginBuild().setWidth(contentId, Math.min(ScreenUtil.getContentWidth(), ScreenUtils.getScreenWidth()))
                    .applyOriginal();
        }
    }

    /**
     * True for a SpiralLearnActivity host, or for a ReviewActivity whose process is a
     * SpiralReviewProcessImpl; any other host gives false.
     */
    public boolean isSpiralMode() {
        boolean isSpiral;
        if (ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity) {
            isSpiral = true;
        } else if (ViewUtils.getAppCompatActivity(getContext()) instanceof ReviewActivity) {
            isSpiral = ((ReviewActivity) ViewUtils.getAppCompatActivity(getContext())).process
                    instanceof SpiralReviewProcessImpl;
        } else {
            isSpiral = false;
        }
        return isSpiral;
    }

    public BaseQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated and bound before initViews so subclasses find their views bound;
     * getLayoutRes and initViews run inside the superclass constructor, before a subclass's own
     * field initialisers have run.
     */
    public BaseQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(getLayoutRes(), this);
        ButterKnife.bind(this);
        AppCompatActivity activity = ViewUtils.getAppCompatActivity(getContext());
        if (activity instanceof BaseLearnActivity) {
            BaseLearnActivity learnActivity = (BaseLearnActivity) activity;
            familiarBtn = learnActivity.getTitleBar().mFamiliarView;
            familiarLottie = learnActivity.getTitleBar().mFamiliarLottie;
            // Registering here routes the button's cancel to onCancel and from there to the
            // subclass's onCancelAction.
            familiarBtn.setOnCancelListener(this);
        }
        cardViewModel = ViewModelProviders.of(activity).get(SimpleCardViewModel.class);
        contentView = activity.findViewById(android.R.id.content);
        initViews();
    }

    /**
     * Returns the flag and resets it, so one markInterceptFlag is seen by exactly one call; a
     * second call returns false.
     */
    public boolean consumeInterceptFlag() {
        boolean flag = interceptFlag;
        interceptFlag = false;
        return flag;
    }

    /**
     * 获取布局文件
     *
     * @return 当前答题类型的layout
     */
    public abstract int getLayoutRes();

    public abstract void initViews();

    public abstract void onStartFamiliar();

    // None of the question views overrides this and nothing calls it; kept as an empty hook.
    public void resetViews() {
    }

    @Override
    public void onLayoutReady() {
    }

    public void postNextEvent() {
        // Posts a TypeHolder built with 1 on the global RxBus; what it triggers depends on that
        // bus's subscribers.
        RxBus.getDefault().post(new TypeHolder(1));
    }

    public abstract void onCancelAction();

    public abstract boolean shouldAnimate();


    //-----BaseQuestionView定义公用API-----------

    /**
     * 页面显示/移除，自带动效
     */
    @Override
    public void onShow(Runnable callback) {
        // With animation, alpha goes from 0 to 1 over 300 ms, and visibility and callback are set
        // only when it ends, so callers get the callback late; without it, both happen at once.
        if (shouldAnimate()) {
            valueAnimator = ValueAnimator.ofFloat(0, 1.0f);
            valueAnimator.setDuration(300);
            valueAnimator.start();
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation == null || animation.getAnimatedValue() == null) {
                        return;
                    }
                    float currentValue = (float) animation.getAnimatedValue();
                    setAlpha(currentValue);
                }
            });
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    setVisibility(View.VISIBLE);
                    if (callback != null) {
                        callback.run();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            setVisibility(View.VISIBLE);
            if (callback != null) {
                callback.run();
            }
        }
    }

    @Override
    public void onHide() {
        if (shouldAnimate()) {
            // Kept local, so neither answerListener nor anything else in this class can cancel the
            // fade-out once it has started.
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0f);
            animator.setDuration(300);
            animator.start();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation == null || animation.getAnimatedValue() == null) {
                        return;
                    }
                    float currentValue = (float) animation.getAnimatedValue();
                    setAlpha(currentValue);
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The blur image is released only after a normal end; because Android calls
                    // onAnimationEnd after a cancel as well, both paths reach this line.
                    setVisibility(View.GONE);
                    if (getBlurBg() != null) {
                        getBlurBg().setImageDrawable(null);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Hides the view when the fade-out is cancelled; the end callback that follows
                    // also clears the blur image.
                    setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            // Without animation the blur image is released before the view is hidden.
            if (getBlurBg() != null) {
                getBlurBg().setImageDrawable(null);
            }
            setVisibility(View.GONE);
        }
    }

    public void onRefresh() {
    }

    public void onRelease() {
    }

    /**
     * Returns null here; a subclass must override it to expose a question view.
     */
    public View getQuestionView() {
        return null;
    }

    public View getLastOptionView() {
        return null;
    }

    public abstract int getOptionViewHeight();


    @Override
    public int getWordViewPos() {
        // Fixed offset from the top: the dp80 value plus the status bar height.
        return ScreenUtils2.dp80 + ScreenUtils2.getStatusBarHeight(null);
    }

    public abstract void onAnswerSelected(int state);

    public abstract void setData(Question question);

    public void onResumeFlow() {

    }

    public void onProgressUpdate(long timeCount, long total) {

    }

    @Override
    public void onCancel() {
        // Reached through the FamiliarBtn cancel listener registered in the constructor.
        onCancelAction();
    }

    /**
     * Mutable holder for one answer; the default constructor leaves every flag false and every
     * number 0.
     */
    public static class QuestionStateImpl implements QuestionState {
        public boolean right;
        public int questionType;
        public int answeredTimes;
        public int rightIndex;
        public boolean skipOldExamSelectWord;
        public boolean toSimpleCard;
        public boolean unKnownFromThoughtCoverClick;

        public QuestionStateImpl() {

        }

        /**
         * answeredTimes and the other flags keep their defaults and need their own setters.
         */
        public QuestionStateImpl(boolean isRight, int questionType, int rightIndex) {
            this.right = isRight;
            this.questionType = questionType;
            this.rightIndex = rightIndex;
        }

        public QuestionStateImpl(int questionType, boolean skipOldExamSelectWord) {
            this.skipOldExamSelectWord = skipOldExamSelectWord;
            this.questionType = questionType;
        }

        @Override
        public int getRightIndex() {
            return rightIndex;
        }

        @Override
        public int getQuestionType2() {
            // Returns the questionType field; the interface method carries the name
            // getQuestionType2.
            return questionType;
        }

        @Override
        public boolean isUnKnownFromThoughtCoverClick() {
            return unKnownFromThoughtCoverClick;
        }

        @Override
        public void setRightIndex(int index) {
            // Writes the same field as setCorrectIndex, so either setter changes the value
            // getRightIndex returns.
            rightIndex = index;
        }

        @Override
        public void setToSimpleCard(boolean toSimpleCard) {
            this.toSimpleCard = toSimpleCard;
        }

        @Override
        public boolean isToSimpleCard() {
            return toSimpleCard;
        }

        @Override
        public boolean isSkipOldExamSelectWord() {
            return skipOldExamSelectWord;
        }

        @Override
        public boolean isRight() {
            return right;
        }

        @Override
        public int getAnsweredTimes() {
            return answeredTimes;
        }

        public void setQuestionTypeValue(int type) {
            questionType = type;
        }

        public void setAnsweredTimes(int answeredTimes) {
            this.answeredTimes = answeredTimes;
        }

        public void setRight(boolean right) {
            this.right = right;
        }


        /**
         * Same effect as setRightIndex, but callable without the interface.
         */
        public void setCorrectIndex(int index) {
            rightIndex = index;
        }

        public void setUnKnownFromThoughtCoverClick(boolean unKnownFromThoughtCoverClick) {
            this.unKnownFromThoughtCoverClick = unKnownFromThoughtCoverClick;
        }
    }

    /**
     * Through this interface, listeners can change only rightIndex and toSimpleCard; everything
     * else is read-only unless cast to QuestionStateImpl.
     */
    public interface QuestionState {
        int getRightIndex();

        int getQuestionType2();

        boolean isUnKnownFromThoughtCoverClick();

        void setRightIndex(int p0);

        void setToSimpleCard(boolean p0);

        boolean isToSimpleCard();

        boolean isSkipOldExamSelectWord();

        public boolean isRight();

        public int getAnsweredTimes();
    }

    public interface KnownOrUnknownListener {
        void onKnown();

        void onUnknown();
    }

    /**
     * Adds a confirm step to the known and unknown callbacks.
     */
    public interface ConfirmKnownListener extends KnownOrUnknownListener {
        void onConfirm();
    }

    public interface AnswerCheckListener {
        void onAnswerCheck(QuestionState answerState);
    }

    public interface SelectAnswerListener {
        void onAnswerStart(QuestionState answerState);

        void onAnswerEnd(QuestionState answerState);

        void onAnswerCancel(QuestionState answerState);

        void onAnswerSubmit(QuestionState answerState);

        void onQuestionTypeChanged(int questionType);

        void onAnswerReset(QuestionState answerState);
    }

    public void setInterceptReplayListener(Function<View, Boolean> interceptReplayListener) {
        this.interceptReplayListener = interceptReplayListener;
    }

    /**
     * Colours only the first match of highlightText, for example highlighting pie in apple pie
     * sets the span from 6 to 9; an empty text or highlight, or no match, shows the plain text.
     */
    public void setHighlightedText(TextView textView, String highlightText, String text, int highLightColor) {
        if (TextUtils.isEmpty(highlightText) || TextUtils.isEmpty(text)) {
            textView.setText(text);
            return;
        }
        int index = text.indexOf(highlightText);
        if (index != -1) {
            //需要高亮显示
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // highLightColor is passed to ResourceUtils.getColor before being used as the span
            // colour.
            ForegroundColorSpan redSpan = new ForegroundColorSpan(ResourceUtils.getColor(highLightColor));
            builder.setSpan(redSpan, index, index + highlightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        } else {
            textView.setText(text);
        }
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    @Override
    public void applyDarkTheme() {

    }

    @Override
    public void applyNormalTheme() {

    }

    public void setSelectAnswerListener(SelectAnswerListener selectAnswerListener) {
        this.selectAnswerListener = selectAnswerListener;
    }

    public boolean isTransitElementsEnabled() {
        return false;
    }

    public abstract void setMasterViewListener(FamiliarBtn.MasterClickListener masterViewListener);

    public void setOnKnownOrUnKnownListener(KnownOrUnknownListener listener) {
        this.knownOrUnknownListener = listener;
    }

    public void clearListeners() {
        // answerListener itself is set to null, while selectAnswerListener stays set.
        this.answerListener = null;
        this.knownOrUnknownListener = null;
    }

    public void setBlurBg(int imgId) {
    }

    public void setBlurBg(Bitmap bm) {
    }

    /**
     * Returns null by default, in which case onHide skips clearing any blur image.
     */
    public ImageView getBlurBg() {
        return null;
    }

    public void markInterceptFlag() {
        interceptFlag = true;
    }

}
