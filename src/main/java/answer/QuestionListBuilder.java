/*
 * Turns lists of plan words into ordered Question lists for learning, review and gym practice,
 * using the question strategy and enabled types read from UserSettings through QuestionTypes.
 * Under STRATEGY_ALL a word gets one question per enabled type whose bit is not yet set in its
 * done state; under STRATEGY_RANDOM it gets one randomly picked enabled type. Settings are read
 * again on every call, so results follow whatever the settings hold at that moment. Helper methods
 * then reorder a built list (rotate to a named word, swap the newest or a given word to the front,
 * insert a wrong answer) and attach looked-up WordInfo or WordResource data by word key.
 */
package answer;

import android.text.TextUtils;

import com.zenritec.recite.cache.GymPracticeLoader;
import com.zenritec.recite.net.bean.primary.WordInfo;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.WordUtils;

import app.recite.model.WordResource;
import app.practice.GymPracticeMode;
import app.question.PlanWord;
import app.question.Question;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlin.Triple;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 根据单词列表构建题目
 */
public class QuestionListBuilder {

    /**
     * Builds learning-mode questions for words whose review is not done. The questions of the
     * first half of the input are shuffled apart from those of the second half, so first-half
     * words still come before second-half words. When moveFirst is set, the question of the most
     * recently updated word is swapped to the front.
     */
    public static List<Question> buildQuestions(List<PlanWord> list, boolean moveFirst) {

        // 首先判断问题策略
        int questionStrategy = UserSettings.getInstance().getQuestionStrategy(false);
        List<Integer> enabledTypes = QuestionTypes.enabledTypeList(false);
        List<Question> newestQuestions = new LinkedList<>();
        List<Question> threeQuestions = new ArrayList<>(enabledTypes.size());
        Random random = new Random();
        // 前后两半的题目分别打乱
        int segments = list.size() / 2;
        for (int i = 0; i < list.size(); i++) {
            PlanWord word = list.get(i);
            if (WordUtils.isReviewDone(word, false)) {
                continue;
            }
            if (questionStrategy == QuestionStrategy.STRATEGY_ALL) {
                for (Integer type : enabledTypes) {
                    //当前word没有完成此type类型的题目,增加这道题目
                    if (!QuestionState.containsType(type, word.getQuestionDoneState())) {
                        threeQuestions.add(new Question(word, type));
                    }
                }
            } else {
                // nextInt throws IllegalArgumentException when no type is enabled, so the random
                // strategy needs at least one enabled type.
                int i1 = random.nextInt(enabledTypes.size());
                threeQuestions.add(new Question(word, enabledTypes.get(i1)));
            }
            // && binds tighter than ||, so the group is flushed after index segments-1 or at the
            // last index; for 5 words segments is 2, so flushes follow indexes 1 and 4, giving
            // groups of 2 and 3 words.
            if (i + 1 == segments && segments > 0 || i == list.size() - 1) {
                Collections.shuffle(threeQuestions);
                newestQuestions.addAll(threeQuestions);
                threeQuestions.clear();
            }
        }
        // 最后的单词已完成时，剩余题目仍要加入
        if (!threeQuestions.isEmpty()) {
            Collections.shuffle(threeQuestions);
            newestQuestions.addAll(threeQuestions);
            threeQuestions.clear();
        }
        // 将最近更新的单词的题目移至首位
        if (moveFirst) {
            moveNewestToFront(newestQuestions);
        }

        return newestQuestions;
    }

    /**
     * Builds one gym question per word, in input order, alternating the recite flag passed to
     * GymPracticeLoader.toLearnFlag: true on even indexes (0, 2, ...) and false on odd ones; each
     * question also records the gym mode.
     */
    public static List<Question> buildQuestionsOfType(List<PlanWord> list, @GymPracticeMode int type) {

        List<Question> questions = new LinkedList<>();
        for (int i = 0, size = list.size(); i < size; i++) {
            PlanWord word = list.get(i);
            boolean recite = (i % 2 == 0);
            int questionType = GymPracticeLoader.toLearnFlag(type, recite);
            Question question = new Question(word, questionType);
            question.setGymExerciseType(type);
            questions.add(question);
        }
        return questions;
    }

    /**
     * Wraps every word, in order, in a QUESTION_TYPE_1 question without reading settings or done
     * state.
     */
    public static List<Question> createDefaultQuestions(List<PlanWord> words) {
        List<Question> numerated = new ArrayList<>(words.size());
        for (PlanWord w : words) {
            Question question = new Question(w, QuestionTypeFlags.QUESTION_TYPE_1);
            numerated.add(question);
        }
        return numerated;
    }

    // 输入一个Question
    // 输出一个Question

    public static Question randomizeQuestionType(Question question, boolean isReview) {

        // 首先判断问题策略
        if (UserSettings.getInstance().getQuestionStrategy(isReview) == QuestionStrategy.STRATEGY_RANDOM) {
            // Only the random strategy replaces the type, on the same Question object that is
            // returned; under STRATEGY_ALL the question comes back unchanged, and an empty enabled
            // list makes nextInt throw.
            List<Integer> enabledTypes = QuestionTypes.enabledTypeList(isReview);
            Random random = new Random();
            int i1 = random.nextInt(enabledTypes.size());
            question.setQuestionType(enabledTypes.get(i1));
        }

        return question;
    }


    /**
     * review 模式下 ，每个word会对应多个question
     */
    public static LinkedHashMap<PlanWord, LinkedList<Question>> groupQuestionsByWord(List<PlanWord> list) {
        // 首先判断问题策略
        int questionStrategy = UserSettings.getInstance().getQuestionStrategy(true);
        // Review-mode settings are used here; words that pass isAdvancedDone are skipped, and the
        // LinkedHashMap keeps the remaining words in input order, each mapped to its own question
        // list, so a word instance listed twice appends to the same list.
        List<Integer> enabledTypes = QuestionTypes.enabledTypeList(true);
        LinkedHashMap<PlanWord, LinkedList<Question>> questions = new LinkedHashMap<>();
        Random random = new Random();

        for (int i = 0; i < list.size(); i++) {
            PlanWord word = list.get(i);
            if (WordUtils.isAdvancedDone(word, true)) {
                continue;
            }
            if (questionStrategy == QuestionStrategy.STRATEGY_ALL) {
                for (Integer type : enabledTypes) {
                    //当前word没有完成此type类型的题目,增加这道题目
                    if (!QuestionState.containsType(type, word.getQuestionDoneState())) {
                        if (!questions.containsKey(word)) {
                            questions.put(word, new LinkedList<>());
                        }

                        LinkedList<Question> questions1 = questions.get(word);
                        questions1.add(new Question(word, type));
                    }
                }
                Collections.shuffle(questions.get(word));
            } else {
                int i1 = random.nextInt(enabledTypes.size());
                if (!questions.containsKey(word)) {
                    questions.put(word, new LinkedList<>());
                }

                LinkedList<Question> questions1 = questions.get(word);
                questions1.add(new Question(word, enabledTypes.get(i1)));
            }
        }
        return questions;
    }

    /**
     * 分三组，
     */
    @NotNull
    public static Triple<List<Question>, List<Question>, List<Question>> splitReviewQuestions(@Nullable List<PlanWord> list) {
        // Words in select state four go to the third list and state seven to the second, and all
        // others go to the first; the four test runs first, so a word matching both lands in the
        // third list. The second and third lists are then rotated to start at the saved next vague
        // and next forget words.
        List<Question> firstOfAll = new LinkedList<>();
        List<Question> selectSevenList = new LinkedList<>();
        List<Question> selectFourList = new LinkedList<>();

        for (PlanWord word : list) {
            if (WordUtils.isSelectStateFour(word)) {
                selectFourList.add(new Question(word, true));
            } else if (WordUtils.isSelectStateSeven(word)) {
                selectSevenList.add(new Question(word, true));
            } else {
                firstOfAll.add(new Question(word, true));
            }
        }
        selectSevenList = rotateToWord(selectSevenList, ReciteSettings.getInstance().getNextVague());
        selectFourList = rotateToWord(selectFourList, ReciteSettings.getInstance().getNextForget());
        Triple<List<Question>, List<Question>, List<Question>> threes = new Triple<>(firstOfAll, selectSevenList, selectFourList);
        return threes;

    }

    /**
     * 移除此次输出中已经执行过的type
     */
    public static List<Question> buildRemainingQuestions(Question question, List<Integer> typeList, boolean isReview) {
        PlanWord baseWord = question.mBaseWord;
        List<Question> left = new LinkedList<>();
        // 首先判断问题策略
        int questionStrategy = UserSettings.getInstance().getQuestionStrategy(isReview);
        List<Integer> enabledTypes = QuestionTypes.enabledTypeList(isReview);

        // Under STRATEGY_ALL a question is returned for each enabled type that is not in typeList
        // and whose bit is already set in the word's done state; with types 1 and 2 enabled and
        // done and typeList [1], only a type 2 question comes back.
        if (questionStrategy == QuestionStrategy.STRATEGY_ALL) {
            for (Integer type : enabledTypes) {
                //非指定类型且已完成
                if (!typeList.contains(type) && QuestionState.containsType(type, baseWord.getQuestionDoneState())) {
                    left.add(new Question(baseWord, type));
                }
            }
        } else {
            // Under the random strategy a question is added only when typeList is empty, and then
            // just one random enabled type, and only if the word has already done at least one
            // enabled type; otherwise the result is empty.
            if (typeList.size() == 0) {
                boolean complete = false;
                for (Integer type : enabledTypes) {
                    //已完成
                    if (QuestionState.containsType(type, baseWord.getQuestionDoneState())) {
                        complete = true;
                        break;
                    }
                }
                if (complete) {
                    Random random = new Random();
                    int i1 = random.nextInt(enabledTypes.size());
                    left.add(new Question(baseWord, enabledTypes.get(i1)));
                }
            }
        }
        return left;

    }

    /**
     * Finds the first question whose word text equals nextWord (TextUtils.equals, so two nulls
     * match) and returns a new list starting there with the earlier items moved to the end:
     * rotating [a, b, c, d] to c gives [c, d, a, b]. A match at index 0 or no match returns the
     * same list object unrotated.
     */
    public static List<Question> rotateToWord(List<Question> list, String nextWord) {
        int size = list.size();
        int i = 0;
        while (i < size) {
            if (TextUtils.equals(nextWord, list.get(i).mBaseWord.getWord())) {
                List<Question> result = new ArrayList<>();
                if (i > 0) {
                    result.addAll(new ArrayList<>(list.subList(i, list.size())));
                    result.addAll(new ArrayList<>(list.subList(0, i)));
                    return result;
                }
                return list;
            }
            i++;
        }
        return list;
    }

    /**
     * 将最近更新的单词的题目移至开始
     */
    public static void moveNewestToFront(List<Question> objects) {
        // Only a strictly greater update time replaces the current newest, so ties keep the
        // earliest question. The newest is swapped, not moved, so the old first question takes its
        // place; an empty or one-item list is left as it is.
        int largestPosition = 0;
        Question largest = null;
        int size = objects.size();
        for (int i = 0; i < size; i++) {
            if (largest == null) {
                largest = objects.get(i);
            } else {
                Question curr = objects.get(i);
                if (curr.mBaseWord.getUpdate_time() > largest.mBaseWord.getUpdate_time()) {
                    largest = curr;
                    largestPosition = i;
                }
            }
        }
        if (largestPosition > 0) {
            // 替换0, 与newest
            Collections.swap(objects, 0, largestPosition);
        }
    }


    /**
     * 将指定单词的题目移至开始
     */
    public static void moveWordToFront(List<Question> objects, PlanWord firstWord) {
        // Matching is by reference, and the loop does not stop at a match, so the last question
        // for that word is the one swapped to index 0; if none matches, targetPosition stays 0 and
        // nothing moves.
        int targetPosition = 0;

        int size = objects.size();
        for (int i = 0; i < size; i++) {
            if (objects.get(i).mBaseWord == firstWord) {
                targetPosition = i;
            }
        }

        if (targetPosition > 0) {
            Collections.swap(objects, 0, targetPosition);
        }
    }


    /**
     * Wraps each word in order with the one-argument Question constructor.
     */
    public static List<Question> wrapWords(List<PlanWord> firstAllWords) {
        List<Question> numerated = new ArrayList<>(firstAllWords.size());
        for (PlanWord w : firstAllWords) {
            Question question = new Question(w);
            numerated.add(question);
        }
        return numerated;
    }


    public static <T> void insertWrongOne(List<T> list, T theWrongOne) {
        // Lists of ten or fewer get the item appended; longer lists get it at 10 plus
        // nextInt(min(40, size - 10)), so it lands at index 10 to 49 and never at the end: 15
        // items give an index from 10 to 14, and 100 items give 10 to 49.
        if (list.size() <= 10) {
            // insert at the end
            list.add(theWrongOne);
        } else {
            // insert randomly at an index between 10 and 49
            Random rng = new Random();
            int random = rng.nextInt(Math.min(40, list.size() - 10));
            list.add(random + 10, theWrongOne);
        }
    }

    public static void attachWordInfo(List<Question> questions, Map<String, WordInfo> infoMap) {
        // A null or empty map leaves every question untouched; otherwise questions are matched by
        // word text, and those without an entry keep their current info.
        if (infoMap != null && infoMap.isEmpty() == false) {
            for (Question question : questions) {
                WordInfo info = infoMap.get(question.mBaseWord.getWord());
                if (info != null) {
                    question.setWordInfo(info);
                }
            }
        }
    }

    public static void attachWordTagInfo(List<Question> questions, Map<String, WordResource> infoMap) {
        if (infoMap != null && infoMap.isEmpty() == false) {
            for (Question question : questions) {
                // Keys combine word text and tag id through TodayLearningDataManager.buildWordKey,
                // so the map must be keyed with the same function.
                String key = TodayLearningDataManager.buildWordKey(question.mBaseWord.getWord(), question.mBaseWord.getTagId());
                WordResource info = infoMap.get(key);
                if (info != null) {
                    question.setWordExampleVideo(info);
                }
            }
        }
    }


    public static PlanWord findNewestWord(List<PlanWord> words) {
        // Needs a non-empty list, since get(0) fails otherwise. Unless the recover setting is on,
        // the first word is returned; with it on, the first word with the strictly latest update
        // time wins.
        PlanWord newestWord = words.get(0);
        if (ReciteSettings.getInstance().isNeedRecoverReviewedWord()) {
            for (PlanWord word : words) {
                if (word.getUpdate_time() > newestWord.getUpdate_time()) {
                    newestWord = word;
                }
            }
        }
        return newestWord;
    }

    public static Question asQuestion(Question question) {
        return question;
    }


    public static List<Question> buildAllQuestions(Question wordFirst, boolean isReview) {
        // Passes an empty type list, so under STRATEGY_ALL each enabled type already done yields a
        // question, and under the random strategy at most one random type is returned.
        return buildRemainingQuestions(wordFirst, Collections.EMPTY_LIST, isReview);
    }

}
