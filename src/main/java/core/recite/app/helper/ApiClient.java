package core.recite.app.helper;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;

import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Question;
import com.zenritec.recite.utils.WordUtils;

import core.recite.app.ui.speech.SpeechEvaluateListener;
import core.recite.app.ui.speech.evaluate.result.EvaluationResult;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Speech evaluation of the older question pages, over the vendor's SpeechEvaluator: its result
 * (XML, total_score on a 0 to 5 scale) reaches the listener as an EvaluationResult scored 0 to 100.
 */
public final class ApiClient {

    /**
     * Returned by startEvaluating when no evaluation could be started.
     */
    public static final int ERROR_NOT_AVAILABLE = -1;

    public interface InitListener {
        void onInit(int code);
    }

    private ApiClient() {
    }

    public static SpeechEvaluator createEvaluator(Context context, InitListener listener) {
        SpeechEvaluator evaluator = new SpeechEvaluator();
        if (listener != null) {
            listener.onInit(0);
        }
        return evaluator;
    }

    /**
     * 0 when the evaluation of text started; the result then comes to listener.
     */
    public static int startEvaluating(Context context, SpeechEvaluator evaluator, String text,
                                      SpeechEvaluateListener listener, int type) {
        if (evaluator == null) {
            return ERROR_NOT_AVAILABLE;
        }
        return evaluator.startEvaluating(text, null, new EvaluatorListener() {
            @Override
            public void onVolumeChanged(int volume, byte[] data) {
                listener.onVolumeChanged(volume, data);
            }

            @Override
            public void onBeginOfSpeech() {
                listener.onBeginOfSpeech();
            }

            @Override
            public void onEndOfSpeech() {
                listener.onEndOfSpeech();
            }

            @Override
            public void onResult(EvaluatorResult result, boolean isLast) {
                Matcher total = Pattern.compile("total_score=\"([0-9.]+)\"").matcher(result.getResultString());
                EvaluationResult evaluation = new EvaluationResult();
                evaluation.code = total.find() ? "0" : "-1";
                evaluation.score = evaluation.code.equals("0") ? Math.round(Float.parseFloat(total.group(1)) * 20) : 0;
                listener.onResult(evaluation, null);
            }

            @Override
            public void onError(SpeechError error) {
                listener.onError(error);
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        });
    }

    public static int getScore(EvaluationResult result) {
        return result == null ? 0 : result.score;
    }

    public static void releaseEvaluator(SpeechEvaluator evaluator) {
        if (evaluator != null) {
            evaluator.cancel();
        }
    }

    /**
     * The know phase of the old learn session (LearnDetailActivity): one know question per word,
     * asked in its plan's mode, which the word also takes (as createDefaultQuestions gives each
     * word one default question).
     */
    public static List<Question> buildKnowQuestions(List<BaseWord> words, Map<String, Plan> plans) {
        List<Question> questions = new LinkedList<>();
        for (BaseWord word : words) {
            Plan plan = plans.get(word.getPlan_id());
            word.setAbilityMode(plan.getMode());
            questions.add(new Question(word, Question.QUESTION_TYPE_KNOW, plan.getMode()));
        }
        return questions;
    }

    /**
     * The consolidation questions of the old learn session: mode 4 words are asked in the three
     * dimensions (know, listen, speak), the other modes in know only (the session's weights 3 and
     * 1). A dimension already correct, or a word at learn state 16384 or above, goes to second
     * (answered); the rest to first, each half of the words shuffled on its own and, with
     * moveFirst, the most recently updated word's question first (as QuestionListBuilder
     * .buildQuestions does with plan words).
     */
    public static Pair<List<Question>, List<Question>> buildQuestions(List<BaseWord> words, boolean moveFirst) {
        List<Question> remaining = new LinkedList<>();
        List<Question> answered = new LinkedList<>();
        List<Question> half = new LinkedList<>();
        int segments = words.size() / 2;
        for (int i = 0; i < words.size(); i++) {
            BaseWord word = words.get(i);
            int mode = word.getAbilityMode();
            for (int dimension = 0; dimension < (mode == 4 ? 3 : 1); dimension++) {
                Question question = new Question(word, dimension, mode);
                if (word.getLearnState() >= 16384 || WordUtils.isDimensionCorrect(word, dimension)) {
                    answered.add(question);
                } else {
                    half.add(question);
                }
            }
            if (i + 1 == segments || i == words.size() - 1) {
                Collections.shuffle(half);
                remaining.addAll(half);
                half.clear();
            }
        }
        if (moveFirst && !remaining.isEmpty()) {
            Question newest = remaining.get(0);
            for (Question question : remaining) {
                if (question.mBaseWord.getUpdate_time() > newest.mBaseWord.getUpdate_time()) {
                    newest = question;
                }
            }
            Collections.swap(remaining, 0, remaining.indexOf(newest));
        }
        return new Pair<>(remaining, answered);
    }

    /**
     * The old review session (ReviewDetailActivity, flow 16384): each word is asked in its
     * dimensions (ability mode 4: know, listen, speak; other modes know only). A dimension already
     * answered right in this review (or the know flag of a know mastery) is held back in second,
     * which a cancelled mastery moves in again. The word left last (its update_time, stamped by
     * updateNewestTime) is asked first.
     */
    public static Pair<List<Question>, List<Question>> buildReviewQuestions(List<BaseWord> words) {
        List<Question> pending = new LinkedList<>();
        List<Question> reserve = new LinkedList<>();
        int newest = -1;
        for (BaseWord word : words) {
            int mode = word.getAbilityMode() != null ? word.getAbilityMode() : 1;
            for (int dimension = 0; dimension < (mode == 4 ? 3 : 1); dimension++) {
                if (WordUtils.isDimensionCorrect(word, dimension)) {
                    reserve.add(new Question(word, dimension, mode));
                } else {
                    if (newest < 0 || word.getUpdate_time() > pending.get(newest).mBaseWord.getUpdate_time()) {
                        newest = pending.size();
                    }
                    pending.add(new Question(word, dimension, mode));
                }
            }
        }
        if (newest > 0) {
            pending.add(0, pending.remove(newest));
        }
        return new Pair<>(pending, reserve);
    }

    /**
     * The practice room (ReviewDetailActivity, flow 32768): one question per word in the chosen
     * type (0 know, 1 listen, 2 speak, 4 write; the question page is picked by it), none held back.
     */
    public static Pair<List<Question>, List<Question>> buildRandomReviewQuestions(List<BaseWord> words, int type) {
        List<Question> questions = new LinkedList<>();
        for (BaseWord word : words) {
            questions.add(new Question(word, type, word.getAbilityMode() != null ? word.getAbilityMode() : 1));
        }
        return new Pair<>(questions, new LinkedList<>());
    }
}
