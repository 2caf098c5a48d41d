/*
 * Base for a word-quiz page. Static factories choose which question page to show, either from a
 * fixed type number or at random from the types allowed by the learn mode, the user's settings and
 * the word's audio. A page gets its listener and type from createFragment. setupQuestion then
 * copies the candidate words and calls showQuestion, which each subclass implements. Subclasses
 * build choices by running loadPresetWords, which appends extraWords to candidateWords, and then
 * pickDistractors, which draws four other words from that pool. Answers go out through
 * submitAnswer to the AnswerListener, and mastery taps go out as MasterStateEvent on RxBus.
 */
package com.zenritec.recite.ui.learn.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.zenritec.recite.utils.BookDialogs;
import app.event.MasterStateEvent;
import shared.app.core.event.QuestionAnsweredEvent;
import com.zenritec.recite.base.helper.FragmentSwitcher;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.rxbus.RxBus;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Question;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.ui.jigsaw.JigsawManager;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.WordUtils;

import io.reactivex.Single;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;

public abstract class BaseQuestionFragment extends BaseFragment {
    /**
     * Set by createFragment; submitAnswer reports to it only when it is non-null.
     */
    public AnswerListener listener;
    /**
     * Set by setupQuestion and may be null, in which case showQuestion is not called and
     * getCurrentBaseWord returns an empty word.
     */
    public Question question;
    public int learnMode;
    /*
     * 保存当前question的候选单词
     * */
    public List<Word> candidateWords = new LinkedList<>();
    /**
     * The type number given to createFragment, stored as is even when it falls to the default
     * page; it is sent back in onAnswered and checked by onStop.
     */
    public int questionType;
    /**
     * Extra pool words that loadPresetWords appends to candidateWords; null means nothing is
     * added.
     */
    public List<Word> extraWords;

    /**
     * 判断candidateWords中是否有与word相似的对象，用于区分易混淆单词
     */
    public static boolean containsSimilarWord(@NonNull List<Word> candidateWords, @NonNull Word word) {
        for (Word w : candidateWords) {
            try {
                String key = WordUtils.getMeaning(w);
                String otherKey = WordUtils.getMeaning(word);
                if (w == word || w.getWord().equals(word.getWord()) ||  TextUtils.isEmpty(otherKey) || (!TextUtils.isEmpty(key) && key.equals(otherKey))) {
                    return true;
                }
            } catch (Exception e) {
                // An exception while comparing one entry, such as from a null spelling, is printed
                // and that entry is skipped, so the scan goes on.
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Types 1 to 8 each pick a page, while 0, 4 and any other number give the English-to-Chinese
     * page. The page from fragmentFactory.find is cast to this class and stamped with the type and
     * listener. Example: 7 gives the ChnSpeakWord page with questionType 7.
     */
    public static BaseQuestionFragment createFragment(FragmentSwitcher fragmentFactory, AnswerListener listener, int fragmentType) {
        String fragmentTag = EngSelectChnQuestionFragment.TAG;
        switch (fragmentType) { // 设置具体的显示题目Fragment。
            case 1:
                fragmentTag = ChnSelectEngQuestionFragment.TAG;
                break;
            case 2:
                fragmentTag = PicSelectWordQuestionFragment.TAG;
                break;
            case 3:
                fragmentTag = VoiceSelectChnQuestionFragment.TAG;
                break;
            case 4:
                fragmentTag = EngSelectChnQuestionFragment.TAG;
                break;
            case 5:
                fragmentTag = WordSelectPicQuestionFragment.TAG;
                break;
            case 6:
                fragmentTag = EngMeaningSelectWordFragment.TAG;
                break;
            case 7:
                fragmentTag = ChnSpeakWordQuestionFragment.TAG;
                break;
            case 8:
                fragmentTag = ChnSpellEngQuestionFragment.TAG;
                break;
            default:
                fragmentTag = EngSelectChnQuestionFragment.TAG;
        }
        BaseQuestionFragment fragment = (BaseQuestionFragment) fragmentFactory.find(fragmentTag, 0, 0, true);
        fragment.questionType = fragmentType;
        fragment.listener = listener;
        return fragment;
    }

    /**
     * 直接产生随机题型对应的fragment
     */
    public static BaseQuestionFragment createRandomFragment(FragmentSwitcher fragmentFactory, Question question, AnswerListener listener, int learnMode) {
        // Gathers the allowed type numbers in modes and then picks one. Learn mode 32768 goes by
        // the question's own type. question.mode 1 goes by the user's per-type settings, and any
        // other question goes by its questionDimension with the _all settings. Each settings check
        // receives whether learnMode is 16384. Types 6 and 7 also need a non-empty audio URL from
        // getWordAudioUrl with argument 2 or 1.
        List<Integer> modes = new LinkedList<>();

        if (learnMode == 32768) {
            // Type 0 offers 0, 1 and possibly 6, type 1 offers only 3, type 2 offers 7 only with
            // audio, and type 4 offers only 8. Any other type leaves modes empty.
            int questionType = question.getQuestionType();
            if (questionType == 0) {
                modes.add(0);
                modes.add(1);
                if (!TextUtils.isEmpty(WordUtils.getWordAudioUrl(question.mBaseWord, 2))) {
                    modes.add(6);
                }
            } else if (questionType == 1) {
                modes.add(3);
            } else if (questionType == 2) {
                if (!TextUtils.isEmpty(WordUtils.getWordAudioUrl(question.mBaseWord, 1))) {
                    modes.add(7);
                }
            } else if (questionType == 4) {
                modes.add(8);
            }

        } else if (question.mode == 1) {
            if (UserSettings.getInstance().isQuestionOpen("english_into_chinese", learnMode == 16384)) {
                modes.add(0);
            }
            if (UserSettings.getInstance().isQuestionOpen("chinese_into_english", learnMode == 16384)) {
                modes.add(1);
            }
            if (UserSettings.getInstance().isQuestionOpen("listen_choose_words", learnMode == 16384)) {
                modes.add(3);
            }
            if (UserSettings.getInstance().isQuestionOpen("en_meaning_select_words", learnMode == 16384)) {
                if (!TextUtils.isEmpty(WordUtils.getWordAudioUrl(question.mBaseWord, 2))) {
                    modes.add(6);
                }
            }

            if (UserSettings.getInstance().isQuestionOpen("chn_speak_word", learnMode == 16384)) {
                if (!TextUtils.isEmpty(WordUtils.getWordAudioUrl(question.mBaseWord, 1))) {
                    modes.add(7);
                }
            }

            if (UserSettings.getInstance().isQuestionOpen("word_spell", learnMode == 16384)) {
                modes.add(8);
            }

        } else {
            switch (question.questionDimension) {
                case 1:
                    if (UserSettings.getInstance().isQuestionOpen("listen_choose_words_all", learnMode == 16384)) {
                        modes.add(3);
                    }
                    break;
                case 2:
                    if (UserSettings.getInstance().isQuestionOpen("chn_speak_word_all", learnMode == 16384)) {
                        if (!TextUtils.isEmpty(WordUtils.getWordAudioUrl(question.mBaseWord, 1))) {
                            modes.add(7);
                        }
                    }
                    break;
                default:
                    if (UserSettings.getInstance().isQuestionOpen("english_into_chinese_all", learnMode == 16384)) {
                        modes.add(0);
                    }
                    if (UserSettings.getInstance().isQuestionOpen("chinese_into_english_all", learnMode == 16384)) {
                        modes.add(1);
                    }
                    if (UserSettings.getInstance().isQuestionOpen("en_meaning_select_words_all", learnMode == 16384)) {
                        if (!TextUtils.isEmpty(WordUtils.getWordAudioUrl(question.mBaseWord, 2))) {
                            modes.add(6);
                        }
                    }
                    if (UserSettings.getInstance().isQuestionOpen("word_spell", learnMode == 16384)) {
                        modes.add(8);
                    }
                    break;
            }
        }

        // With every type closed or lacking audio, type 0 is used, so a page is always returned.
        // Example: modes [0, 1, 6] draws nextInt(3), giving each type a one-in-three chance.
        if (modes.isEmpty()) {
            modes.add(0);
        }
        //随机生成一个
        return BaseQuestionFragment.createFragment(fragmentFactory, listener, modes.get(new Random().nextInt(modes.size())));
    }

    /**
     * A right answer with a listener also bumps the jigsaw flow count and posts
     * QuestionAnsweredEvent. A right answer clears the question bar even without a listener.
     */
    public void submitAnswer(boolean isRight,
                             boolean masterFlag,
                             boolean notDoFlag) {
        if (listener != null) {
            listener.onAnswered(questionType, isRight, masterFlag, notDoFlag);
            if (isRight) {
                JigsawManager.getInstance().incrementFlowCount(JigsawManager.getInstance().getJigsawFlow());
                RxBus.getDefault().subject.onNext(new QuestionAnsweredEvent());
            }
        }
        if (isRight) {
            clearQuestionBar();
        }
    }

    /**
     * 用候选单词的副本设置题目，题目不为空时显示题目。
     */
    public final void setupQuestion(Question question, List<BaseWord> baseWords) {
        // Copies the spelling, both phonetics, the meaning and the answer duration into new Word
        // objects, so later appends to candidateWords leave the caller's list alone. A null list
        // gives an empty pool. The pool is replaced as a whole, which drops any extraWords added
        // earlier. Both fields are set before showQuestion runs, so it can read them.
        List<Word> words = new LinkedList<>();
        if (baseWords != null) {
            LinkedList<Word> copies = new LinkedList<>();
            words = copies;
            for (BaseWord baseWord : baseWords) {
                Word copy = new Word(baseWord.getWord());
                copy.setPhonetic_en(baseWord.getPhonetic_en());
                copy.setPhonetic_us(baseWord.getPhonetic_us());
                copy.setMeaning(baseWord.getMeaning());
                copy.setAnswerDurationTimeMillis(baseWord.getAnswerDurationTimeMillis());
                copies.add(copy);
            }
        }
        candidateWords = words;
        this.question = question;
        if (question != null) {
            showQuestion();
        }
    }

    /*
     * 供子类覆盖的空回调
     * */
    public void onPageShow() {
    }

    public void onPageHide() {
    }

    public void onReset() {
    }

    /**
     * Hook run by onSpeakClick and by the offline branch of playWord just before MasterStateEvent
     * is posted.
     */
    public void onBeforeSpeak() {
    }

    /**
     * 对话框点击回调：提示并发送掌握状态事件。
     */
    public void onSpeakClick(Question question, View view) {
        // Run by the confirm dialog that playWord opens. The event marks question.mBaseWord as
        // mastered, which ChnSelectEngQuestionFragment shows by selecting its master icon.
        showToast(R.string.practice_question_error_speak);
        onBeforeSpeak();
        RxBus.getDefault().subject.onNext(new MasterStateEvent(question.mBaseWord, true));
    }

    public final BaseWord getCurrentBaseWord() {
        // Returns a fresh empty BaseWord rather than null, so callers such as setOptions and
        // onOptionClick can call methods on the result.
        return question != null ? question.mBaseWord : new BaseWord();
    }

    public static int mapQuestionMode(int fragmentType) {
        // Maps 3 to 1, 7 to 2 and anything else to 0. This reverses createRandomFragment, where
        // questionDimension 1 offers only type 3 and dimension 2 offers only type 7.
        int questionMode = 0;
        switch (fragmentType) {
            case 3:
                questionMode = 1;
                break;
            case 7:
                questionMode = 2;
                break;
        }
        return questionMode;
    }

    /**
     * Called by submitAnswer after each right answer.
     */
    public abstract void clearQuestionBar();

    public abstract int getLayoutId();

    @Override
    public int getRootViewResource() {
        return getLayoutId();
    }

    // The page's views are bound here (BaseFragment binds them before initView).
    @Override
    public void initView(Bundle savedInstanceState) {
        initRoot();
    }

    public void initRoot() {
    }

    @Override
    public void initData() {
        onAfterLoad();
    }

    public void onAfterLoad() {
    }

    public interface AnswerListener {
        /**
         * fragmentType carries the page's questionType, and masterFlag and notDoFlag pass through
         * from submitAnswer unchanged.
         */
        void onAnswered(int fragmentType, boolean right, boolean masterFlag, boolean notDoFlag);
    }

    /**
     * 当题目显示时回调。
     */

    public abstract void showQuestion();

    /**
     * 刷新题目的题目框。
     */

    public abstract void refreshQuestionBar();
    /**
     * Time in milliseconds of the last accepted offline tap. It starts at 0, so the first tap
     * always passes the 1000 ms check.
     */
    public long lastClickTime = 0;
    /**
     * 掌握按钮点击处理，1秒内的重复点击被忽略
     */
    public void playWord(Question question) {
        // Online, each tap opens a confirm dialog with no throttle. Offline, the toast,
        // onBeforeSpeak and the event run at once, but at most once per second. Example: taps at
        // 5000 and 5800 ms differ by 800, which is not over 1000, so the second tap is ignored; a
        // tap at 6100 ms gives 1100 and passes.
        if (question == null) {
            return;
        }
        if (NetworkUtils2.isConnected()) {
            BookDialogs.createConfirmDialog(getContext(), null, null, null, view -> onSpeakClick(question, view), null).show();
        }else {
            long currentClickTime = System.currentTimeMillis();
            if (currentClickTime - lastClickTime > 1000) {
                lastClickTime = currentClickTime;
                ToastHelper.showResourceIn(getContext(), R.string.practice_question_error_speak);
                onBeforeSpeak();
                RxBus.getDefault().subject.onNext(new MasterStateEvent(question.mBaseWord, true));
            }
        }

    }

    @Override
    public void onStop() {
        // Text-to-speech keeps playing across onStop only for type 7.
        if (questionType != 7) {
            TTSAudioPlayer.getFocusPlayer().stop();
        }
        super.onStop();
    }


    /**
     * 将extraWords添加到candidateWord中，如果为空，忽略
     */
    public Single<Boolean> loadPresetWords() {
        // Appends only when the Single is subscribed, on whatever thread runs it, and always emits
        // true. Each run appends again, so a second run leaves every extra word twice. The second
        // copy never becomes another option because containsSimilarWord matches its spelling.
        return Single.fromCallable(() -> {
            if (extraWords != null) {
                candidateWords.addAll(extraWords);
            }
            return true;
        });
    }

    /**
     * 产生4个选项
     */
    public Single<List<Word>> pickDistractors() {
        // The pool is read at subscribe time, so loadPresetWords must finish first for the extra
        // words to count, as ChnSelectEngQuestionFragment arranges.
        return Single.fromCallable(() -> {
            final Random random = new Random();

            final LinkedList<Word> options = new LinkedList<>();
            int totalCandidate = candidateWords.size();
            Set<Integer> candidateSet = new HashSet<>();
            int targetPickCount = 4;
            int optionPickCount = 0;
            // Draws random positions until four options are collected or all are tried, and no position is used
            // twice. A word is rejected if it is null, equals the target ignoring case, is similar
            // to an option already chosen, or is not playable. Options come back in draw order.
            while (optionPickCount < targetPickCount && candidateSet.size() < totalCandidate) { // 选项数下限
                int index = random.nextInt(candidateWords.size());
                if (index < 0 || index >= totalCandidate || candidateSet.contains(index)) {
                    continue;
                }
                candidateSet.add(index);
                Word word = candidateWords.get(index);
                // Rejected words still count as tried, so each position is checked once. Example:
                // target "apple" with pool [Apple, pear, null, plum] rejects Apple and null, which
                // leaves at most two options, so the Single fails.
                if (word != null && !word.getWord().equalsIgnoreCase(question.mBaseWord.getWord()) && !containsSimilarWord(options, word)
                        && !TextUtils.isEmpty(WordUtils.getWordAudioUrl(word, 0))) {
                    options.add(word);
                    optionPickCount++;
                    candidateSet.add(index);
                }
            }
            // Fewer than four usable words fails the Single, as an empty pool did, so callers
            // that read four options take their error path.
            if (optionPickCount < targetPickCount) {
                throw new IllegalStateException("Fewer than " + targetPickCount + " distractor words");
            }

            return options;
        });
    }

}
