/*
 * Shows a four-choice question: a picture for the current word is displayed and the options show
 * word spellings. showQuestion sets the question bar and loads the preset words. When they arrive,
 * loadWordPic requests the word's pictures, resets the option views and starts picking
 * distractors. The picture callback shows the first picture marked as the answer and picks
 * distractors again, so the options can be filled twice for one question. A tap passes the clicked
 * id and the current word's spelling to checkAnswer, and a bus event keeps the master icon's
 * selected state in step.
 */
package com.zenritec.recite.ui.learn.question;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import app.event.MasterStateEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.base.common.WordPicHelper;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.widget.QuestionBarLayout;
import com.network.social.net.proto.TestWordProtos;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.lifecycle.AutoDisposeUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.wm.shadow.CustomShadowLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class PicSelectWordQuestionFragment extends BaseWordQuestionFragment {
    public static final String TAG = PicSelectWordQuestionFragment.class.getSimpleName();
    @BindView(2131297737)
    public View mCannotDoText;
    @BindView(2131296962)
    public ImageView mImgMaster;
    @BindView(2131297539)
    public TextView mOption1Text;
    @BindView(2131297541)
    public TextView mOption2Text;
    @BindView(2131297543)
    public TextView mOption3Text;
    @BindView(2131297545)
    public TextView mOption4Text;
    @BindView(2131297548)
    public ConstraintLayout mOptions;
    @BindView(2131297648)
    public QuestionBarLayout mQuestionBar;
    @BindView(2131297780)
    public ConstraintLayout mRoot;
    @BindView(2131297595)
    public SimpleDraweeView mWordPic;
    @BindView(2131297760)
    public CustomShadowLayout rlOption1;
    @BindView(2131297761)
    public CustomShadowLayout rlOption2;
    @BindView(2131297762)
    public CustomShadowLayout rlOption3;
    @BindView(2131297763)
    public CustomShadowLayout rlOption4;

    @Override
    public void showQuestion() {
        this.mQuestionBar.setQuestion(this.question, this.questionType);
        // Errors from loading the preset words are logged, and on failure no picture or options
        // load.
        loadPresetWords().compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The emitted value is passed on, but loadWordPic does not use it; it serves only
                // as the signal that the preset words are ready.
                PicSelectWordQuestionFragment.this.loadWordPic(o);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG, "Failed to load preset words", throwable);
            }
        });
    }

    @Override
    public void refreshQuestionBar() {
        QuestionBarLayout questionBarLayout = this.mQuestionBar;
        if (questionBarLayout != null) {
            questionBarLayout.setQuestion(this.question, this.questionType);
        }
    }

    /**
     * Starts two independent loads: the picture request, whose result arrives in showWordPic, and
     * a distractor pick, whose result goes straight to showOptionWords. The option views are reset
     * between the two starts, before the distractor result is delivered on the main thread.
     */
    public void loadWordPic(Object o) throws Exception {
        WordPicHelper.SingletonHolder.INSTANCE.requestWordPics(getCurrentBaseWord(), this.questionType, this::showWordPic);
        initOptionTexts(true, this.mOption1Text, this.mOption2Text, this.mOption3Text, this.mOption4Text);
        initOptionLayouts(this.rlOption1, this.rlOption2, this.rlOption3, this.rlOption4);
        pickDistractors().compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new Consumer<List<Word>>() {
            @Override
            public void accept(List<Word> words) throws Exception {
                PicSelectWordQuestionFragment.this.showOptionWords(words);
            }
        }, new Consumer<Throwable>() {
            // Distractor failures here are dropped without a log, which leaves the option texts as
            // initOptionTexts set them.
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * Receives the picture lists for the word. A null or empty result leaves the picture unchanged
     * and starts no second distractor pick.
     */
    public void showWordPic(List wordPicLists) {
        if (wordPicLists == null || wordPicLists.isEmpty()) {
            return;
        }
        // Only the first list is read, cast from the raw List, so any further lists are ignored.
        TestWordProtos.WordPicList wordPicList = (TestWordProtos.WordPicList) wordPicLists.get(0);
        // Show the picture marked as the answer, or nothing if there is none.
        String picUrl = "";
        // A list without the havepic flag skips the loop, so its pictures are never searched.
        if (wordPicList != null && wordPicList.getHavepic()) {
            for (TestWordProtos.WordPic pic : wordPicList.getWordpicList()) {
                // The break keeps the first picture flagged as the answer. For example, flags
                // false, true, true pick the second picture.
                if (pic.getIsAnswer()) {
                    picUrl = pic.getPicUrl();
                    break;
                }
            }
        }
        this.mWordPic.setImageURI(picUrl);
        // This pick repeats the one started in loadWordPic, so showOptionWords can run twice for
        // one question, once for each pick.
        pickDistractors().compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new Consumer<List<Word>>() {
            @Override
            public void accept(List<Word> words) throws Exception {
                PicSelectWordQuestionFragment.this.showOptionWords(words);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterEvent(MasterStateEvent event) {
        if (event == null) {
            return;
        }
        this.mImgMaster.setSelected(event.mastered);
    }

    @Override
    public void clearQuestionBar() {
        QuestionBarLayout questionBarLayout = this.mQuestionBar;
        if (questionBarLayout != null) {
            questionBarLayout.refreshQuestionStatus();
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493163;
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
    public void onAfterLoad() {
    }

    @Override
    public void initRoot() {
        bindRootView(this.mRoot);
    }

    /**
     * The option texts are spellings from getWord, not meanings. Only indexes 0 to 3 are read, so
     * the list needs at least four words and a fifth is ignored. A current word must be set, or
     * the getWord() call on it throws.
     */
    public final void showOptionWords(List<Word> distractors) {
        ArrayList<String> displayWords = new ArrayList<>(4);
        for (int index = 0; index < 4; index++) {
            displayWords.add(distractors.get(index).getWord());
        }
        showOptions(displayWords, getCurrentBaseWord().getWord());
    }

    @OnClick({2131297539, 2131297541, 2131297543, 2131297545})
    public void onOptionClick(View view) {
        String word = getCurrentBaseWord().getWord();
        checkAnswer(view.getId(), word);
    }
}
