/*
 * Runs a listen-and-choose question: the word's audio plays, the learner picks its meaning from
 * four options, and the spelled word is revealed once a choice is made. showQuestion fills the
 * word text and question bar, hides the options, registers playerCallback on the focus player and
 * starts the audio, then loads preset words. When those arrive, onQuestionLoaded prepares the
 * option views and fetches distractors, and setupOptions turns them into meanings before the
 * options become visible. playerCallback animates the voice icon while audio runs and restores the
 * static icon on completion, stop or error. onDestroy unregisters that callback from the player.
 */
package com.zenritec.recite.ui.learn.question;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import app.event.MasterStateEvent;
import app.analytics.TrackingHelper;
import app.player3.PlaybackCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.QuestionBarLayout;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.lifecycle.AutoDisposeUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.wm.shadow.CustomShadowLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class VoiceSelectChnQuestionFragment extends BaseWordQuestionFragment {
    public static final String TAG = VoiceSelectChnQuestionFragment.class.getSimpleName();
    /**
     * Taken from the voice icon's drawable each time playback starts. It is null until the first
     * onStart, which is why every stop path checks it first.
     */
    public AnimationDrawable animationDrawable;
    @BindView(R.id.txt_cannot_do)
    public View mCannotDoText;
    @BindView(R.id.img_master)
    public ImageView mImgMaster;
    @BindView(R.id.img_voice)
    public ImageView mImgVoice;
    @BindView(R.id.txt_option_1)
    public TextView mOption1Text;
    @BindView(R.id.txt_option_2)
    public TextView mOption2Text;
    @BindView(R.id.txt_option_3)
    public TextView mOption3Text;
    @BindView(R.id.txt_option_4)
    public TextView mOption4Text;
    @BindView(R.id.options)
    public ConstraintLayout mOptions;
    @BindView(R.id.question_bar)
    public QuestionBarLayout mQuestionBar;
    @BindView(R.id.txt_word)
    public TextView mTxtWord;
    @BindView(R.id.constraint_root)
    public ConstraintLayout root;
    @BindView(R.id.shadow_layout_1)
    public CustomShadowLayout rlOption1;
    @BindView(R.id.shadow_layout_2)
    public CustomShadowLayout rlOption2;
    @BindView(R.id.shadow_layout_3)
    public CustomShadowLayout rlOption3;
    @BindView(R.id.shadow_layout_4)
    public CustomShadowLayout rlOption4;
    /**
     * Registered in showQuestion and removed in onDestroy; every method that reacts here touches
     * mImgVoice directly.
     */
    public PlaybackCallback playerCallback = new PlaybackCallback() {
        @Override
        public void onError(int code, Bundle bundle) {
            if (VoiceSelectChnQuestionFragment.this.animationDrawable != null) {
                VoiceSelectChnQuestionFragment.this.animationDrawable.stop();
            }
            // Putting the static icon back replaces the animated drawable, so the next onStart has
            // to fetch a fresh AnimationDrawable.
            VoiceSelectChnQuestionFragment.this.mImgVoice.setImageResource(R.drawable.ic_gym_voice);
        }

        // PlaybackCallback has no default bodies for these (the old callback's defaults did nothing
        // the icon needs).
        @Override
        public void onPrepared() {
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onComplete() {
            if (VoiceSelectChnQuestionFragment.this.animationDrawable != null) {
                VoiceSelectChnQuestionFragment.this.animationDrawable.stop();
            }
            VoiceSelectChnQuestionFragment.this.mImgVoice.setImageResource(R.drawable.ic_gym_voice);
        }

        @Override
        public void onStart() {
            // Setting the animation resource first is what makes getDrawable return an
            // AnimationDrawable; with any other drawable the cast below would throw
            // ClassCastException.
            VoiceSelectChnQuestionFragment.this.mImgVoice.setImageResource(R.drawable.sound_list);
            VoiceSelectChnQuestionFragment voiceSelectChnQuestionFragment = VoiceSelectChnQuestionFragment.this;
            voiceSelectChnQuestionFragment.animationDrawable = (AnimationDrawable) voiceSelectChnQuestionFragment.mImgVoice.getDrawable();
            VoiceSelectChnQuestionFragment.this.animationDrawable.start();
        }

        @Override
        public void onStop() {
            if (VoiceSelectChnQuestionFragment.this.animationDrawable != null) {
                VoiceSelectChnQuestionFragment.this.animationDrawable.stop();
            }
            VoiceSelectChnQuestionFragment.this.mImgVoice.setImageResource(R.drawable.ic_gym_voice);
        }
    };

    public void onQuestionLoaded(Object obj) throws Exception {
        // The word text set in showQuestion stays hidden while the question is open, so the
        // learner has only the audio to go on.
        this.mImgVoice.setVisibility(View.VISIBLE);
        this.mTxtWord.setVisibility(View.GONE);
        initOptionTexts(true, this.mOption1Text, this.mOption2Text, this.mOption3Text, this.mOption4Text);
        initOptionLayouts(this.rlOption1, this.rlOption2, this.rlOption3, this.rlOption4);
        // Disposed at ON_DESTROY, so no result reaches the views after the fragment is gone.
        // Errors are logged, and the options then stay invisible.
        pickDistractors().compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(list -> {
            setupOptions(list);
            this.mOptions.setVisibility(View.VISIBLE);
        }, e -> Log.e(TAG, "Failed to load distractor words", e));
    }

    /**
     * Needs at least four words: the loop reads indices 0 to 3, and a shorter list throws
     * IndexOutOfBoundsException, while any words beyond the fourth are ignored. The expected
     * answer is the current word's meaning, passed to showOptions separately from the four option
     * meanings.
     */
    public final void setupOptions(List<Word> list) {
        ArrayList arrayList = new ArrayList(4);
        for (int i = 0; i < 4; i++) {
            arrayList.add(WordUtils.getMeaning(list.get(i)));
        }
        showOptions(arrayList, WordUtils.getMeaning(getCurrentBaseWord()));
    }

    @Override
    public void clearQuestionBar() {
        QuestionBarLayout questionBarLayout = this.mQuestionBar;
        if (questionBarLayout != null) {
            questionBarLayout.refreshQuestionStatus();
        }
    }

    @Override
    public View getCannotDoView() {
        return this.mCannotDoText;
    }

    @Override
    public View getMasterView() {
        return this.mImgMaster;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_voice_to_chn_value;
    }

    @Override
    public void initRoot() {
        bindRootView(this.root);
    }

    @Override
    public void onAfterLoad() {
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so the player stops calling into this fragment's
        // views.
        TTSAudioPlayer.getFocusPlayer().removeListener(this.playerCallback);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterEvent(MasterStateEvent masterStateEvent) {
        // A null event is ignored. Otherwise the master icon's selected state mirrors the event's
        // mastered flag.
        if (masterStateEvent == null) {
            return;
        }
        this.mImgMaster.setSelected(masterStateEvent.mastered);
    }

    @OnClick({R.id.txt_option_1, R.id.txt_option_2, R.id.txt_option_3, R.id.txt_option_4})
    public void onOptionClick(View view) {
        String answer = WordUtils.getMeaning(getCurrentBaseWord());
        this.mImgVoice.setVisibility(View.GONE);
        this.mTxtWord.setVisibility(View.VISIBLE);
        checkAnswer(view.getId(), answer);
    }

    @Override
    public void onReset() {
        // Replays the word audio with the same URL arguments that showQuestion uses.
        TTSAudioPlayer.getFocusPlayer().play(WordUtils.getWordAudioUrl(getCurrentBaseWord(), 0));
    }

    @Override
    public void refreshQuestionBar() {
        QuestionBarLayout questionBarLayout = this.mQuestionBar;
        if (questionBarLayout != null) {
            questionBarLayout.setQuestion(this.question, this.questionType);
        }
    }

    @Override
    public void showQuestion() {
        // Only learnMode 32, 32768 and 16384 report a show event; any other mode tracks nothing.
        int mode = this.learnMode;
        if (mode == 32) {
            TrackingHelper.trackEvent("start_strengthen_v_test_show");
        } else if (mode == 32768) {
            TrackingHelper.trackEvent("gym_v_test_show");
        } else if (mode == 16384) {
            TrackingHelper.trackEvent("review_v_test_show");
        }
        this.mTxtWord.setText(getCurrentBaseWord().getWord());
        this.mQuestionBar.setQuestion(this.question, this.questionType);
        // INVISIBLE rather than GONE keeps the options' space in the layout while the distractors
        // load.
        this.mOptions.setVisibility(View.INVISIBLE);
        // The listener is added before play, so the onStart from this playback reaches it and
        // starts the icon animation.
        TTSAudioPlayer.getFocusPlayer().addListener(this.playerCallback);
        TTSAudioPlayer.getFocusPlayer().play(WordUtils.getWordAudioUrl(getCurrentBaseWord(), 0));
        Consumer consumer = this::onQuestionLoaded;
        // Tied to ON_DESTROY like the distractor load. On an error, onQuestionLoaded never runs,
        // so the voice icon and option views keep the state showQuestion left them in.
        loadPresetWords().compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(consumer, e -> Log.e(TAG, "Failed to load preset words", e));
    }
}
