/*
 * Base FrameLayout for a learning question: each subclass supplies a layout id, binds its views
 * and reacts to word, content and state changes, while this class holds the shared index, mode and
 * listener fields. Construction inflates the subclass layout, binds annotated views, calls
 * initViews and, except for the scene question views, attaches a familiar button. Hosts then set
 * listeners and call the abstract bind methods. Answers flow back through OptionClickListener for
 * known or unknown choices and through QuestionActionListener for pass, fail, flag, skip and
 * progress, each carrying a QuestionState.
 */
package com.zenritec.recite.ui.learnnew.question.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.event.LearnStateEvent;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneEngSelectChnQuestionView;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneKnownOrUnKnownQuestionView;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneMeaningSpeakSentenceQuestionView;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneMeaningSpeakWordQuestionView;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneVoiceSelectChnQuestionView;
import com.zenritec.recite.utils.FamiliarUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.FamiliarBtn;
import com.torlalin.enviornment.rxbus.RxBus;

public abstract class BaseLearnQuestionView extends FrameLayout {
    /**
     * Set by the host through setIndex and read back through getIndex; this class never changes it
     * itself.
     */
    protected int index;
    /**
     * Stored for subclasses through setMode; this class never reads it.
     */
    protected int mode;
    public OptionClickListener optionListener;
    View.OnClickListener clickListener;
    public QuestionActionListener questionListener;

    public interface OptionClickListener {
        void onKnown();

        void onUnknown();
    }

    public interface QuestionActionListener {
        void onFail(QuestionState questionState);

        void onPass(QuestionState questionState);

        void onFlag(QuestionState questionState);

        void onProgress(int progress);

        void onSkip(QuestionState questionState);
    }

    public interface QuestionState {
        int getCount();

        int getPosition();
        int getStatus();

        boolean isEnabled();

        boolean isFlagged();
    }

    /**
     * Mutable holder handed to QuestionActionListener callbacks; status and flagged stay 0 and
     * false unless set, since the public constructor fills only enabled, count and position.
     */
    public static class QuestionStateImpl implements QuestionState {
        int count;
        boolean enabled;
        boolean flagged;
        int position;
        int status;

        @Override
        public int getCount() {
            return this.count;
        }

        @Override
        public int getPosition() {
            return this.position;
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setFlagged(boolean flagged) {
            this.flagged = flagged;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public QuestionStateImpl(boolean enabled, int count, int position) {
            this.enabled = enabled;
            this.count = count;
            this.position = position;
        }

        @Override
        public boolean isFlagged() {
            return this.flagged;
        }

        @Override
        public int getStatus() {
            return this.status;
        }

        /**
         * Leaves every field at its default, and being private it forces outside code to use the
         * three-argument constructor.
         */
        private QuestionStateImpl() {
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public abstract void bindContent();

    public abstract void bindFamiliarButton(FamiliarBtn.MasterClickListener familyBtnState);

    public abstract void bindWord(BaseWord learnWord);

    /**
     * Defaults are no skip and no extra or header view; subclasses override these to opt in.
     */
    public boolean canSkip() {
        return false;
    }

    public View getExtraView() {
        return null;
    }

    public View getHeaderView() {
        return null;
    }

    public abstract int getLayoutId();

    public abstract int getViewType();

    public abstract boolean hasAnswer();

    public abstract void initViews();

    /**
     * Empty hooks for subclasses to override; the base class never calls any of them itself.
     */
    public void onBackgroundLoaded(Bitmap bitmap) {
    }

    public void onPrepare() {
    }

    public void onProgressChanged(int progress) {
    }

    public abstract void onStateChanged(int state);

    public void onResume() {
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * Broadcasts a LearnStateEvent built with 1 on the default RxBus instead of calling a
     * listener, so any subscriber can react.
     */
    public void notifyLearnStateChanged() {
        RxBus.getDefault().post(new LearnStateEvent(1));
    }

    /**
     * Colors only the first occurrence of keyword in text; if either string is empty or the
     * keyword is absent, the plain text is shown unchanged.
     */
    protected void highlightKeyword(TextView textView, String keyword, String text, int colorRes) {
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(text)) {
            textView.setText(text);
            return;
        }
        int indexOf = text.indexOf(keyword);
        if (indexOf == -1) {
            textView.setText(text);
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // Example: text "apple pie" with keyword "pie" gives indexOf 6 and a span from 6 to 9,
        // covering exactly the three letters.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(colorRes)), indexOf, keyword.length() + indexOf, 33);
        textView.setText(spannableStringBuilder);
    }

    public void setOptionListener(OptionClickListener optionClickListener) {
        this.optionListener = optionClickListener;
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * Each constructor chains to the three-argument one, so inflation and setup happen once
     * whichever is used.
     */
    public BaseLearnQuestionView(@NonNull Context context) {
        this(context, null);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setQuestionListener(QuestionActionListener questionActionListener) {
        this.questionListener = questionActionListener;
    }

    public BaseLearnQuestionView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BaseLearnQuestionView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // getLayoutId and initViews are called from this constructor, before a subclass's own
        // field initializers have run, so those methods must not rely on subclass fields set in
        // declarations.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        // Binding follows inflation because the annotated views live inside the inflated layout,
        // and it comes before initViews so the bound fields are already set when that runs.
        ButterKnife.bind(this);
        initViews();
        // Scene question views are left out of the familiar button setup
        // (Those views extend BaseQuestionView, so the checks go through Object to compile.)
        Object self = this;
        if (!(self instanceof SceneEngSelectChnQuestionView) && !(self instanceof SceneVoiceSelectChnQuestionView) && !(self instanceof SceneMeaningSpeakWordQuestionView) && !(self instanceof SceneMeaningSpeakSentenceQuestionView) && !(self instanceof SceneKnownOrUnKnownQuestionView)) {
            // clickListener here holds only what initViews assigned, because setClickListener can
            // be called only after the constructor returns.
            FamiliarUtils.attachFamiliarButton(this, this.clickListener);
        }
    }
}
