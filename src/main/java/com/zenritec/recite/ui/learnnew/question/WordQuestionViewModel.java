/*
 * Builds the three distractor options shown beside a word in a choice question, trying one source
 * of candidates and then topping up from a shared word pool. initLearnData must run first: it
 * loads the static forbidden-word and suffix sets, replaces the static repository and fills
 * wordPool and phrasePool, all of which buildOptions reads. buildOptions, reached through
 * getOptionsObservable, takes one of four routes (the repository in school mode, precomputed
 * similar words, random phrases, or a time-limited native similarity search filtered by forbidden
 * words, suffixes, hyphens and repeated meanings), then calls fillOptions for any shortfall. The
 * static fields are shared by every instance.
 */
package com.zenritec.recite.ui.learnnew.question;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.ViewModel;

import app.question.PlanWord;
import app.question.Question;
import question.Word;

import app.config.env.EnvironmentManager;
import wordoptions.WordOptionManager;
import app.recite.timesync.TimeSync;
import app.wordbook.WordQueries;
import app.wordbook.WordSearcher;

import com.zenritec.recite.nativesearch.NativeSearch;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.utils.extensions.WordKt;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.utils.AssetUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import kotlin.Triple;

import io.reactivex.functions.Consumer;

/**
 * 选择题的ViewModel
 */
public class WordQuestionViewModel extends ViewModel {
    /**
     * 单词池至少需要的单词数量
     */
    public static final int MAX_LEARN_WORDS = 50;
    // 禁词
    public static Set<String> forbiddenWords = new HashSet<>();
    // 后缀词
    public static Set<String> suffixSet;
    /**
     * Replaced on each initRepository call and null before the first one; it is static so the
     * static helpers getMeaningList and buildQuestionItem can read it.
     */
    public static QuestionRepository repository;
    /**
     * Copied into suffixSet by initSuffixSet; "ly" is listed twice, and the set keeps one copy.
     */
    public static String[] SUFFIXES = {"s", "ly", "tion", "er", "y", "age", "able", "al", "ant", "ar", "ary", "ate", "dom", "ed", "ee", "en", "ence", "ent", "ery", "ful", "fy", "ify", "efy", "hood", "ic", "ion", "ish", "ism", "ite", "ity", "ty", "ety", "ive", "ize", "less", "logy", "ly", "ment", "ness", "or", "ory", "our", "ous", "ry", "ship", "some", "th", "ure", "ward", "wise", "d", "ing"};
    /**
     * Separators include ASCII and full-width semicolons and commas, plus underscore and hyphen;
     * splitMeanings first turns ellipses into underscores so they split too.
     */
    public static final String SPLIT_PATTERN = "[;；，,_-]";


    /**
     * 候选选项的单词池
     */
    public List<Word> wordPool = new CopyOnWriteArrayList<>();
    /**
     * Refilled by loadPhrasePool and read only by the phrase branch of buildOptions.
     */
    public List<Word> phrasePool = Collections.synchronizedList(new ArrayList<>());

    public static List<String> getMeaningList(Word question) {
        return WordKt.readMixCnExplainMaxLength14Before(question, false, (repository.isPrimaryAndSecondarySchool() && UserSettingsKt.isTextbookOnlyDefinitions()), false, 14);
    }




    /**
     * Runs once per process in effect: a non-empty set returns at once. Entries come from a
     * comma-separated asset file and are later matched against word text by isForbidden and the
     * similar-word filter.
     */
    public static void loadForbiddenWords() {
        if (!CollectionUtils.isEmpty(forbiddenWords)) {
            return;
        }
        Context context = EnvironmentManager.getInstance().getContext();
        String wordWordId = AssetUtils.readAssetText(context, "f_w_id.txt");
        String[] split = wordWordId.split(",");
        List<String> forbiddenWordIds = Arrays.asList(split);
        if (!CollectionUtils.isEmpty(forbiddenWordIds)) {
            for (String forbiddenWordId : forbiddenWordIds) {
                try {
                    forbiddenWords.add(forbiddenWordId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 生成题目的三个干扰选项
     * @return
     */
    private List buildOptions(Question question) throws Exception{
        // A word counts as a phrase when its text contains a space; only phrases trigger a lazy
        // phrasePool load.
        boolean isPhrase = question.mBaseWord.getWord().contains(" ");
        String word = question.mBaseWord.getWord();
        // list of options;
        LinkedList<Word> options = new LinkedList<>();
        HashSet<String> allMeaning = new HashSet<>();
        // phrase，短语
        if(isPhrase) {
            if(CollectionUtils.isEmpty(phrasePool)){
                loadPhrasePool();
                if(phrasePool != null)
                    LogUtil.error("init phrase end and size is "+phrasePool.size());
                else
                    LogUtil.error("init phrase end and size is 0");
            }
        }

        long initialTime = TimeUtils.getNowMillis();
        LogUtil.error("native option-> start time is: "+initialTime);

        LogUtil.error("native option-> word: "+word);
        String currentWordExplain = WordKt.readMixCnExplainMaxLength14(question.mBaseWord, false, getTextbookMode(), false, 14);
        // The full explanation string is recorded as a used meaning, alongside the split parts
        // added later, so candidates with an identical explanation are rejected.
        allMeaning.add(currentWordExplain);

        String[] meanings = splitMeanings(currentWordExplain);
        List<String> meaningList = Arrays.asList(meanings);
        List<String> wordList = new ArrayList<>();
        long start;
        start = TimeSync.currentTime();
        List<String> similarWords = null;

        if (WordOptionManager.getInstance() != null) {
            similarWords = WordOptionManager.getInstance().getOptions(question.mBaseWord.getWord());
        }
        //同步调用
        if (QuestionAPiOptionsRepositoryKt.isPrimaryAndSecondarySchool()) {
            // In school mode the repository receives options, allMeaning and this view model;
            // whatever it leaves in options is later topped up by fillOptions.
            repository.relateOptionHandler(options, allMeaning, currentWordExplain, this);
            repository.getOptions(question.mBaseWord, this, 3);
        } else if (!CollectionUtils.isEmpty(similarWords)) {
            // Blocks until the word lookup finishes; the returned words are added without any
            // meaning check.
            Pair<List<Word>, ?> result = WordSearcher.observeWordSearchWithFallback(similarWords).blockingGet();
            options.addAll(result.first);
        } else if (isPhrase && !CollectionUtils.isEmpty(phrasePool) && phrasePool.size() > 3) {
            // Needs more than three entries so three distinct words other than the question word
            // can be drawn; picks repeat until three are collected.
            Random random = new Random();
            options.clear();
            while (options.size() < 3) {
                Word tmpWord = phrasePool.get(random.nextInt(phrasePool.size()));
                if (tmpWord.getWord().equals(question.mBaseWord.getWord())
                        || options.contains(tmpWord))
                    continue;
                options.add(tmpWord);
            }
        } else {
            // fromCallable runs the native search on the calling thread during subscribe, so on
            // success wordList is filled before the checks below. When the 115 ms timeout or an
            // error wins, the error consumer only logs and wordList stays empty, sending control
            // to the pool fill.
            Single.fromCallable(new Callable<List<String>>() {
                @Override
                public List<String> call() throws Exception {
                    return NativeSearch.searchSimilar(question.mBaseWord.getWord(), 10);
                }
            }).timeout(115, TimeUnit.MILLISECONDS).subscribe(new Consumer<List<String>>() {
                @Override
                public void accept(List<String> strings) throws Exception {
                    wordList.addAll(strings);
                    LogUtil.error("native option-> find result; cost time is: "+(TimeUtils.getNowMillis()-start));
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtil.error("native option-> over time cost time is: "+(TimeUtils.getNowMillis()-start));
                }
            });

            if (!CollectionUtils.isEmpty(wordList)){
                wordList.remove(question.mBaseWord.getWord());

                List<String> suffixWords = new ArrayList<>();
                String baseWord = question.mBaseWord.getWord();
                // For example, "play" yields "plays", "played", "playing" and so on; only
                // candidates equal to one of these strings are dropped.
                for (String suffix : suffixSet) {
                    suffixWords.add(baseWord + suffix);
                }
                if (!CollectionUtils.isEmpty(wordList)) {
                    Iterator<String> iterator = wordList.iterator();
                    while (iterator.hasNext()) {
                        String similar = iterator.next();
                        if (forbiddenWords.contains(similar)) {
                            iterator.remove();
                            continue;
                        }
                        // Empty strings are removed before any lowercase comparison.
                        if (similar.equals("")) {
                            iterator.remove();
                            continue;
                        }
                        String qWord = question.mBaseWord.getWord().toLowerCase();
                        if (similar.toLowerCase().equals(qWord)) {
                            iterator.remove();
                            continue;
                        }
                        if (suffixWords.contains(similar)) {
                            iterator.remove();
                            continue;
                        }
                        // Drops entries such as "-ness" or "pre-" that begin or end with a hyphen.
                        if (isHyphenated(similar, qWord)){
                            iterator.remove();
                            continue;
                        }
                    }
                }
            }

            if (!CollectionUtils.isEmpty(wordList)){
                Pair<List<Word>, ?> result = WordSearcher.observeWordSearchWithFallback(wordList).blockingGet();
                List<Word> resultWords = result.first;
                // 去掉释义重复的单词

                Iterator<Word> iterator = resultWords.iterator();
                LogUtil.error("native option remove similar start");

                long start_ = System.currentTimeMillis();
                Set<String> addedMeanings = new HashSet<>();
                addedMeanings.addAll(allMeaning);
                iterator = resultWords.iterator();
                // Seeds the set with the question word's own split meanings; the result is ignored
                // because only candidates are filtered.
                addUniqueMeanings(addedMeanings,meaningList);
                while (iterator.hasNext()) {
                    Word wordItem = iterator.next();
                    String simpleExplain = WordUtils.getMixCnExplain(wordItem,false);
                    String[] simpleMeanings = splitMeanings(simpleExplain);
                    // A candidate is removed as soon as any one of its meanings is already taken.
                    // Meanings listed before the clash stay in the set.
                    boolean result_ = addUniqueMeanings(addedMeanings,Arrays.asList(simpleMeanings));
                    if(!result_){
                        //remove this simpleExplain
                        iterator.remove();
                        continue;
                    }
                }
                LogUtil.error("native option remove similar end");

                long end_ = System.currentTimeMillis();
                LogUtil.error("native option remove similar cost "+(end_-start_));
                options.addAll(resultWords);
                LogUtil.error("native option-> end time is: "+(start_-initialTime));
            }
        }

        // 选项不足,从单词池中补充
        int needOption = 3 - options.size();
        if (needOption > 0) {
            fillOptions(options, question, needOption, allMeaning, true, true);
            // 选项还是不足，放开抽取条件
            if (3 - options.size() > 0) {
                fillOptions(options, question, 3 - options.size(), allMeaning, false, false);
            }
        }

        // Keeps the first three options. With fewer than three, for instance when wordPool runs
        // out, subList throws, and getOptionsObservable delivers that as an error.
        return options.subList(0, 3);
    }

    /**
     * add non exist meanings
     * @param addedMeaning all meanings
     * @param simpleMeanings the new meanings
     * @return true means successful
     *          false means, meanings had been existed.
     */
    public boolean addUniqueMeanings(Set<String> addedMeaning, List<String> simpleMeanings) {
        for (int i =0 ;i <simpleMeanings.size();i++){
            String one = simpleMeanings.get(i);
            if (TextUtils.isEmpty(one))
                continue;
            char lastChar = one.charAt(one.length() - 1);
            if (lastChar == '的' || lastChar == '得' || lastChar == '地') {
                boolean b = addedMeaning.add(one.substring(0, one.length() - 1));
                if (!b)
                    return false;
            } else {
                boolean b = addedMeaning.add(one);
                if (!b)
                    return false;
            }
        }
        return true;
    }

    /**
     * The triple holds the word, its character-form explanation and its explanation limited to 14,
     * using textbook-only definitions when the school repository and the user setting both ask for
     * it.
     */
    public static Triple<Word, String, String> buildQuestionItem(Word word) {
        boolean textbookOnlyDefinitions = repository.isPrimaryAndSecondarySchool() && UserSettingsKt.isTextbookOnlyDefinitions();
        return new Triple<>(word, WordKt.readMixCnExplainCharacter(word), WordKt.readMixCnExplainMaxLength14(word, false, textbookOnlyDefinitions, false, 14));
    }

    /**
     * Takes at most the first four words; a shorter list gives a shorter result.
     */
    public static List<Triple<Word, String, String>> buildQuestionItems(List<Word> words) {
        List<Triple<Word, String, String>> tuples = new ArrayList<>(4);
        int size = Math.min(words.size(), 4);
        for (int i = 0; i < size; i++) {
            tuples.add(buildQuestionItem(words.get(i)));
        }
        return tuples;
    }
    /**
     * Same four-word limit as buildQuestionItems; the second member of each pair is always null.
     */
    public static List<Pair<String, String>> buildWordPairs(List<Word> words) {
        List<Pair<String, String>> pairs = new ArrayList<>(4);
        int size = Math.min(words.size(), 4);
        for (int i = 0; i < size; i++) {
            pairs.add(new Pair<>(words.get(i).getWord(), null));
        }
        return pairs;
    }

    /**
     * Fetches 100 random words with a blocking call, so it must not run on the main thread; the
     * old contents are cleared only after the fetch returns.
     */
    public void loadPhrasePool() {
        int limit = 100;
        List<Word> phraseList = WordSearcher.observeRandomWords(limit).blockingGet();
        phrasePool.clear();
        phrasePool.addAll(phraseList);
    }

    /**
     * The order matters: forbidden words and suffixes are loaded and the repository replaced
     * before the pool is built, and buildOptions later relies on all of them.
     */
    public void initLearnData(List<PlanWord> data) {
        loadForbiddenWords();
        initSuffixSet();
        initRepository(data);
        wordPool.clear();
        if (CollectionUtils.isEmpty(phrasePool)) {
            loadPhrasePool();
        }
        for (PlanWord bean : data) {
            if (!isForbidden(bean)) {
                wordPool.add(bean);
            }
        }


        // Example: 30 allowed plan words leaves 20 to fetch. With 12,000 words in total, interval
        // is 1,200 and the start id is one of 0, 1,200, up to 10,800, from which 20 words are
        // loaded.
        if (wordPool.size() < MAX_LEARN_WORDS) {
            int lastSize = MAX_LEARN_WORDS - wordPool.size();
            LogUtil.error("init learn data get random words start");
            List<Word> randomData = null;

            int totalWordCount = WordQueries.countWords();
            int interval = totalWordCount / 10;
            int startIndex = new Random().nextInt(10) * interval;
            randomData = WordQueries.loadWordsAfterId(startIndex, lastSize);
            LogUtil.error("init learn data get random words end1");
            // Collected into a set so forbidden words can be dropped while iterating; the pool may
            // still end up below MAX_LEARN_WORDS.
            HashSet<Word> lessWordSet = new HashSet<>();
            for (Word word : randomData) {
                lessWordSet.add(word);
            }

            //remove the forbiddenWords
            if (!CollectionUtils.isEmpty(lessWordSet)) {
                for (Iterator<Word> iterator = lessWordSet.iterator(); iterator.hasNext(); ) {
                    //if word is forbidden must remove this;
                    Word word = iterator.next();
                    if (!CollectionUtils.isEmpty(forbiddenWords)) {
                        if (forbiddenWords.contains(word.getWord()))
                            iterator.remove();
                    }
                }
            }

            if (!lessWordSet.isEmpty()) {
                wordPool.addAll(lessWordSet);
            }
            LogUtil.error("init learn data get random words end2");
        }
    }

    public final void initSuffixSet() {
        if (suffixSet == null) {
            suffixSet = new HashSet<>(Arrays.asList(SUFFIXES));
        }
    }
    /**
     * 创建题目仓库并初始化单词池
     */
    public void initRepository(List<PlanWord> data) {
        // A new repository is created on every call and stored in the static field, replacing the
        // one any other instance was using.
        repository = new QuestionRepository();
        repository.getCurrentWordBookTag(this);
        repository.initPool(data, forbiddenWords, QuestionAPiOptionsRepositoryKt.getCurrentWordBookPlanId());
    }

    /**
     * 判断是否是禁词
     *
     * @param mCurrentWord
     * @return
     */
    public boolean isForbidden(Word mCurrentWord) {
        // A null word is treated as allowed.
        if (mCurrentWord == null) {
            return false;
        }
        if (!CollectionUtils.isEmpty(forbiddenWords)) {
            if (forbiddenWords.contains(mCurrentWord.getWord())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断单词是否以连字符开头或结尾
     *
     * @param orinWord     正确的应该的单词
     * @param similarWords 当前查出的单词
     * @return
     */
    public final boolean isHyphenated(String similarWords, String orinWord) {
        // Only similarWords is tested; orinWord is not read.
        final String regex = "^-.*";
        if (Pattern.matches(regex, similarWords)) {
            return true;
        }
        final String regex1 = ".*-$";
        if (Pattern.matches(regex1, similarWords)) {
            return true;
        }
        return false;
    }


    /**
     * 判断新增释义是否有意义相同的释义，释义相同把词件去掉
     *
     * @param allMeanings 所有释义
     * @param meanings    新增的释义
     * @return true表示新增释义为空或已存在相同释义
     */
    public boolean containsAnyMeaning(Set<String> allMeanings, List<String> meanings) {
        // An empty list counts as a clash, so a candidate with no meanings is rejected. Otherwise
        // a single exact match of any meaning is enough.
        if (CollectionUtils.isEmpty(meanings)) {
            return true;
        }
        for (int i = 0; i < meanings.size(); i++) {
            String meaning = meanings.get(i);
            if (allMeanings.contains(meaning)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 补充选项
     *
     * @param options
     * @param mCurrentQuestion
     * @param needOption
     * @param allMeaning
     * @param metaCheck
     */
    public final void fillOptions(List<Word> options, Question mCurrentQuestion, int needOption, Set<String> allMeaning, boolean metaCheck, boolean forbiddenCheck) {
        // Each drawn word is taken out of the pool so it cannot be drawn twice in this call, and
        // is parked in toBeAdded. The loop ends when enough options are found or the pool is
        // empty, and the pool gets every parked word back at the end, in a changed order.
        List<Word> toBeAdded = new ArrayList<>();
        Random random = new Random();
        int index = 0;
        while (index < needOption && getWordPool().size() > 0) {
            int i = random.nextInt(getWordPool().size());
            Word e = getWordPool().get(i);
            // Null entries and the question word itself, ignoring case, are never chosen.
            if (e == null || mCurrentQuestion.mBaseWord.getWord().equalsIgnoreCase(e.getWord())) {
                Word removedItem = getWordPool().remove(i);
                toBeAdded.add(removedItem);
                continue;
            }
            String similarMeaning = WordUtils.getMixCnExplain(e, false);
            List<String> simpleMeaningList = Arrays.asList(splitMeanings(similarMeaning));
            if (metaCheck) {
                if (containsAnyMeaning(allMeaning, simpleMeaningList)) {
                    Word word = getWordPool().remove(i);
                    toBeAdded.add(word);
                    continue;
                } else if (isForbidden(e) && forbiddenCheck) {
                    Word word = getWordPool().remove(i);
                    toBeAdded.add(word);
                    continue;
                }
            } else {
                // In the relaxed pass only the whole explanation is compared, and an empty
                // explanation is still rejected.
                if (TextUtils.isEmpty(similarMeaning) || allMeaning.contains(similarMeaning)) {
                    Word word = getWordPool().remove(i);
                    toBeAdded.add(word);
                    continue;
                } else if (isForbidden(e) && forbiddenCheck) {
                    Word word = getWordPool().remove(i);
                    toBeAdded.add(word);
                    continue;
                }
            }
            Word remove = getWordPool().remove(i);
            toBeAdded.add(remove);
            // The accepted word's whole explanation and its split meanings are both recorded, so
            // later draws cannot repeat its meaning.
            options.add(e);
            index++;
            allMeaning.add(similarMeaning);
            allMeaning.addAll(simpleMeaningList);
        }

        getWordPool().addAll(toBeAdded);
    }

    /**
     * 获取翻译的列表
     *
     * @param explain
     * @return
     */
    public String[] splitMeanings(String explain) {
        // Empty or null input gives a one-element array holding "". Example: "做...事;跑" becomes
        // "做_事;跑" and splits into "做", "事" and "跑".
        String[] nowMeaning = new String[]{""};
        if (!TextUtils.isEmpty(explain)) {
            String meaning = explain.replace("...", "_");
            meaning = meaning.replace(" ...", "_");
            meaning = meaning.replace("... ", "_");
            meaning = meaning.replace("…", "_");

            nowMeaning = meaning.split(SPLIT_PATTERN);
            return nowMeaning;
        } else {
            return nowMeaning;
        }
    }

    /**
     * 是否只使用课本释义
     *
     * @return
     */
    public static boolean getTextbookMode() {
        return QuestionAPiOptionsRepositoryKt.isPrimaryAndSecondarySchool() && UserSettingsKt.isTextbookOnlyDefinitions();
    }

    /**
     * 获取单词的生成逻辑
     *
     * @param mCurrentQuestion
     * @return
     */
    public Single<List<Word>> getOptionsObservable(final Question mCurrentQuestion) {
        // Nothing runs until subscription, so the caller picks the scheduler for the blocking
        // lookups; any exception from buildOptions becomes an error of the Single.
        return Single.fromCallable(() -> {
            return buildOptions(mCurrentQuestion);
        });
    }

    public List<Word> getWordPool() {
        return wordPool;
    }
}
