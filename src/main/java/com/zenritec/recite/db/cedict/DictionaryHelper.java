/*
 * Looks up dictionary words in two sources and merges the results. Patch entries, reached through
 * WordRepository, take precedence over the base dictionary, reached through WordQueries, and a
 * patch entry whose deleted flag equals DELETED hides its word. Results are converted into this
 * package's Word type, with copyWord stamping origin values on the copies, and further converters
 * map between Word, question.Word and app.question.PlanWord. Most lookups are wrapped in
 * Single.fromCallable, so their queries run only when the Single is subscribed and on the
 * subscriber's scheduler; lookupWordsSync and findWordExact run at once on the calling thread.
 */
package com.zenritec.recite.db.cedict;

import android.text.TextUtils;
import android.util.Pair;

import com.zenritec.recite.db.base.Utils;
import com.zenritec.recite.db.bean.WordExtraInfo;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.nativesearch.NativeSearch;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.wordbook.DictionaryEntry;
import app.wordbook.WordQueries;
import app.wordbook.WordRepository;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * 词典内容基本查询
 */
public class DictionaryHelper {
    /**
     * Origin id that copyWord stamps on every copy it makes.
     */
    public static final String ORIGIN_ID_DEFAULT = "1";
    public static final String SPACE_LIKE_PATTERN = "% %";
    public static final int NOT_DELETED = 0; // 词条状态：未删除
    public static final int DELETED = 1; // 词条状态：已删除
    
    // 计算词典中单词描述的编辑距离并且以此排序
    public static void sortByEditDistance(List<? extends Word> data, final String key) {
        // Stores each word's distance to key on the word itself, so the elements are changed as
        // well as reordered; the comparator below reads these stored values.
        for (Word word : data) {
            int tmpDistance = Utils.minDistance(word.getWord(), key);
            word.setDistance(tmpDistance);
        }
        // Smaller distance comes first. Equal distances fall back to a case-insensitive comparison
        // of the words, so 'cart' and 'bat', both at distance 1, order as 'bat' then 'cart'.
        Collections.sort(data, new Comparator<Word>() {
            @Override
            public int compare(Word o1, Word o2) {
                int distance1 = o1.getDistance();
                int distance2 = o2.getDistance();

                if (distance1 < distance2) {
                    return -1;
                } else if (distance1 == distance2) {
                    return o1.getWord().compareToIgnoreCase(o2.getWord());
                } else {
                    return 1;
                }
            }
        });
    }

    /**
     * Returns a new Word copied from src, with origin type 5 and origin id ORIGIN_ID_DEFAULT; src
     * itself is not changed, and null gives null.
     */
    static Word copyWord(Word src) {
        Word result = null;
        if (src != null) {
            result = new Word(src);
            result.setOrigin_type(5);
            result.setOrigin_id(ORIGIN_ID_DEFAULT);
        }
        return result;
    }

    /**
     * Null passes through as null; otherwise the Word that toWord produces is copied and stamped
     * like any other.
     */
    static Word copyWord(question.Word src) {
        return copyWord(toWord(src));
    }

    // app.wordbook's lookups give question.Word: the same fields both copy constructors copy
    public static Word toWord(question.Word src) {
        // The shared empty sentinel maps to Word's own sentinel by identity, so callers that
        // compare against Word.EMPTY_OBJECT with == still recognise it.
        if (src == null) {
            return null;
        } else if (src == question.Word.EMPTY_OBJECT) {
            return Word.EMPTY_OBJECT;
        }
        return fillWord(src, new Word());
    }

    /**
     * Copies the shared fields onto result and returns it; the type parameter lets a caller fill a
     * subclass instance and keep its type.
     */
    public static <T extends Word> T fillWord(question.Word src, T result) {
        result.setWord(src.getWord());
        result.setId(src.getId());
        result.setOrigin_id(src.getOrigin_id());
        result.setOrigin_type(src.getOrigin_type());
        result.setPhonetic(src.getPhonetic());
        result.setMeanings(src.getMeanings());
        result.setResources(src.getResources());
        result.setRelation(src.getRelation());
        result.setDeleted(src.getDeleted());
        result.setAnswerDurationTimeMillis(src.getAnswerDurationTimeMillis());
        result.setOrder(src.getOrder());
        result.setSourceFamiliarState(src.getSourceFamiliarState());
        // A null familiar state is skipped, so result keeps whatever value it already had.
        if (src.getFamiliarState() != null) {
            result.setFamiliarState(src.getFamiliarState());
        }
        result.setTagId(src.getTagId());
        return result;
    }

    // and back: this layer's Word -> question.Word, the same fields
    public static question.Word toQuestionWord(Word src) {
        // Unlike toWord there is no sentinel check here, so Word.EMPTY_OBJECT comes out as an
        // ordinary question.Word copy.
        if (src == null) {
            return null;
        }
        return fillQuestionWord(src, new question.Word());
    }

    public static <T extends question.Word> T fillQuestionWord(Word src, T result) {
        result.setWord(src.getWord());
        result.setId(src.getId());
        result.setOrigin_id(src.getOrigin_id());
        result.setOrigin_type(src.getOrigin_type());
        result.setPhonetic(src.getPhonetic());
        result.setMeanings(src.getMeanings());
        result.setResources(src.getResources());
        result.setRelation(src.getRelation());
        result.setDeleted(src.getDeleted());
        result.setAnswerDurationTimeMillis(src.getAnswerDurationTimeMillis());
        result.setOrder(src.getOrder());
        result.setSourceFamiliarState(src.getSourceFamiliarState());
        if (src.getFamiliarState() != null) {
            result.setFamiliarState(src.getFamiliarState());
        }
        result.setTagId(src.getTagId());
        return result;
    }

    // the old learn pages' word (db.learn.word.BaseWord) -> app.question.PlanWord: the word fields, then the plan fields
    public static app.question.PlanWord toPlanWord(com.zenritec.recite.db.learn.word.BaseWord src) {
        // BaseWord is passed straight to fillQuestionWord, so the shared word fields are set first
        // and the plan, timing, learning and selection fields after them; the source is not
        // changed.
        app.question.PlanWord result = fillQuestionWord(src, new app.question.PlanWord());
        result.setPlan_id(src.getPlan_id());
        result.setCreate_time(src.getCreate_time());
        result.setUpdate_time(src.getUpdate_time());
        result.setCollect_time(src.getCollect_time());
        result.setReport_time(src.getReport_time());
        result.setBelong_id(src.getBelong_id());
        result.setBelong_type(src.getBelong_type());
        result.setLearnLabel(src.getLearnLabel());
        result.setLearnState(src.getLearnState());
        result.setSpiralLearnState(src.getSpiralLearnState());
        result.setSpiralReviewState(src.getSpiralReviewState());
        result.setSpiralDoneQuestionsTimes(src.getSpiralDoneQuestionsTimes());
        result.setQuestionDoneState(src.getQuestionDoneState());
        result.setWrong_count(src.getWrong_count());
        result.setCurrent_period_wrong_count(src.getCurrent_period_wrong_count());
        result.setPriority(src.getPriority());
        result.setAbilityMode(src.getAbilityMode());
        result.setSelectState(src.getSelectState());
        result.setMeanning_cn(src.getMeanning_cn());
        return result;
    }

    // the way back: an answered app.question.PlanWord's plan state onto the old pages' word it was copied from
    public static void copyPlanState(app.question.PlanWord src, com.zenritec.recite.db.learn.word.BaseWord dst) {
        // Copies back only a subset of fields. plan_id, create_time, report_time, belong_id,
        // belong_type, priority, meanning_cn and the word fields keep the values they already have
        // on dst.
        dst.setSourceFamiliarState(src.getSourceFamiliarState());
        if (src.getFamiliarState() != null) {
            dst.setFamiliarState(src.getFamiliarState());
        }
        dst.setUpdate_time(src.getUpdate_time());
        dst.setCollect_time(src.getCollect_time());
        dst.setLearnLabel(src.getLearnLabel());
        dst.setLearnState(src.getLearnState());
        dst.setSpiralLearnState(src.getSpiralLearnState());
        dst.setSpiralReviewState(src.getSpiralReviewState());
        dst.setSpiralDoneQuestionsTimes(src.getSpiralDoneQuestionsTimes());
        dst.setQuestionDoneState(src.getQuestionDoneState());
        dst.setWrong_count(src.getWrong_count());
        dst.setCurrent_period_wrong_count(src.getCurrent_period_wrong_count());
        dst.setAbilityMode(src.getAbilityMode());
        dst.setSelectState(src.getSelectState());
    }

    /**
     * Builds a detached snapshot, so later changes to src do not show up in it, unlike the view
     * from asQuestionWords.
     */
    public static List<question.Word> toQuestionWords(List<? extends Word> src) {
        List<question.Word> result = new ArrayList<>(src.size());
        for (Word item : src) {
            result.add(toQuestionWord(item));
        }
        return result;
    }

    /**
     * A read-only view of src as question.Word copies, made on each get: it follows src when src
     * is refilled or sorted in place (for the new-layer widgets that keep the list they are given).
     */
    public static List<question.Word> asQuestionWords(final List<? extends Word> src) {
        return new AbstractList<question.Word>() {
            @Override
            public question.Word get(int index) {
                // Makes a fresh copy on every call, so changes made to the returned object are
                // lost. AbstractList's set, add and remove throw UnsupportedOperationException.
                return toQuestionWord(src.get(index));
            }

            @Override
            public int size() {
                return src.size();
            }
        };
    }

    /**
     * A read-only view of src as app.question.PlanWord copies (toPlanWord, with the row flags
     * selected, reading and repeated), made on each get: it follows src when src is refilled in
     * place (for a new-layer adapter showing a list of old-layer words).
     */
    public static List<app.question.PlanWord> asPlanWords(final List<? extends com.zenritec.recite.db.learn.word.BaseWord> src) {
        return new AbstractList<app.question.PlanWord>() {
            @Override
            public app.question.PlanWord get(int index) {
                // The three row flags are set after toPlanWord because toPlanWord does not copy
                // them.
                com.zenritec.recite.db.learn.word.BaseWord word = src.get(index);
                app.question.PlanWord result = toPlanWord(word);
                result.setSelected(word.isSelected());
                result.setReading(word.isReading());
                result.setRepeated(word.isRepeated());
                return result;
            }

            @Override
            public int size() {
                return src.size();
            }
        };
    }

    /**
     * Element order follows src. The question.Word sentinel maps to Word.EMPTY_OBJECT and null
     * stays null, both through toWord.
     */
    static List<Word> toWords(List<? extends question.Word> src) {
        List<Word> result = new ArrayList<>(src.size());
        for (question.Word item : src) {
            result.add(toWord(item));
        }
        return result;
    }
    
    /**
     * 离线词典查找
     */
    public static Single<List<Word>> searchNativeWords(String key, int limit) {
        return Single.fromCallable(new Callable<List<Word>>() {
            @Override
            public List<Word> call() {
                try {
                    // NativeSearch supplies candidate words in its own order. lookupWordsAsync
                    // then loads their entries, running synchronously here through blockingGet
                    // inside this callable.
                    List<String> wordList = NativeSearch.searchWords(key, limit);
                    List<Word> nativeSearchWordMayNull = lookupWordsAsync(wordList).blockingGet().first;
                    if (nativeSearchWordMayNull == null || nativeSearchWordMayNull.size() <= 0) {
                        // 已删除，或记录不存在
                        return Collections.emptyList();
                    } else {
                        // Keyed by word so that the loop below can restore NativeSearch's order,
                        // which lookupWordsAsync does not keep because it lists patch entries
                        // before dictionary ones. If a word appears twice in the lookup, the last
                        // entry wins.
                        Map<String, Word> entryMap = new HashMap<>();
                        for (Word item: nativeSearchWordMayNull) {
                            entryMap.put(item.getWord(), item);
                        }
                        // Walking wordList drops candidates that were deleted or not found:
                        // candidates [a, b, c] with b deleted give [a, c].
                        int wordCount = wordList.size();
                        List<Word> result = new ArrayList<>(nativeSearchWordMayNull.size());
                        for (int i = 0; i < wordCount; i++) {
                            String word = wordList.get(i);
                            Word wordEntry = entryMap.get(word);
                            if (wordEntry != null) {
                                result.add(wordEntry);
                            }
                        }
                        return result;
                    }
                } catch (Exception e) {
                    // Any failure, including one from the native search, yields an empty list
                    // instead of an error on the Single.
                    e.printStackTrace();
                    return Collections.emptyList();
                }
            }
        });
    }

    /**
     * 词条总数
     */
    public static int getWordCount() {
        return WordQueries.countWords();
    }

    /**
     * This method and the three below read only through WordQueries, so patch entries neither add
     * words nor hide them; each result is converted by toWords.
     */
    public static List<Word> getRandomWords(int size) {
        return toWords(WordQueries.loadRandomWords(size));
    }

    public static List<Word> getRandomWordsNotIn(List<String> notInList,  int size) {
        return toWords(WordQueries.loadWordsExcluding(notInList, size));
    }
    
    public static List<Word> getRandomWordsExceptIds(List<Integer> notInList, int size) {
        return toWords(WordQueries.loadWordsExcludingIds(notInList, size));
    }
    
    public static List<Word> getWordsFromId(int id, int size) {
        return toWords(WordQueries.loadWordsAfterId(id, size));
    }
    
    public static boolean isDeleted(Object word) {
        // Takes Object so that either source type can be tested; anything other than Dictionary or
        // PatchWord, including null, counts as not deleted.
        if (word instanceof Dictionary) {
            return ((Dictionary)word).getDeleted() == DELETED;
        } else if (word instanceof PatchWord) {
            return ((PatchWord)word).getDeleted() == DELETED;
        } else {
            return false;
        }
    }

    /**
     * 从词典主干和patches中随机查找单词并混合
     * @param size 单词数量
     */
    public static Single<List<Word>> getRandomMixedWords(int size) {
        return Single.fromCallable(new Callable<List<Word>>() {
            @Override
            public List<Word> call() {
                // Both sources are sampled with the same size, so the merged list can grow larger
                // than size before it is trimmed below.
                List<PatchWord> origPatches = WordRepository.getRandomWords(size);
                List<DictionaryEntry> dictionaryEntries = WordQueries.loadRawWords(size);
                List<String> wordList = new ArrayList<>();
                for (DictionaryEntry item: dictionaryEntries) {
                    wordList.add(item.getWord());
                }
                // Dictionary entries that also have a patch entry are skipped below, even when
                // that patch was not among the sampled ones, so a patched word appears only
                // through its patch.
                List<String> patchedWordList = WordRepository.findKeys(wordList);
                Set<String> patchedWordSet = new HashSet<>();
                if (patchedWordList != null) {
                    patchedWordSet.addAll(patchedWordList);
                }
                int patchCount = origPatches.size();
                int dictCount = dictionaryEntries.size();
                int totalCount = patchCount + dictCount;
                List<Word> result = new ArrayList<>(totalCount);
                for (PatchWord patchWord: origPatches) {
                    if (!DictionaryHelper.isDeleted(patchWord)) {
                        result.add(copyWord(patchWord));
                    }
                }
                for (DictionaryEntry dictEntry: dictionaryEntries) {
                    if (!patchedWordSet.contains(dictEntry.getWord())) {
                        result.add(copyWord(dictEntry));
                    }
                }
                // Example: with size 10, ten patches of which 2 are deleted give 8, and ten
                // entries of which 3 are patched give 7. The 15 are shuffled and the first 10
                // kept; subList returns a view backed by the shuffled list.
                if (result.size() > size) {
                    // 总数不要太多
                    Collections.shuffle(result);
                    result = result.subList(0, size);
                }
                return result;
            }
        });
    }

    /**
     * 查找指定单词
     * @param word 单词
     * @return first in pair is word object; second indicates if the word is deleted
     */
    public static Single<Pair<Word, Boolean>> lookupWord(final String word) {
        return Single.fromCallable(new Callable<Pair<Word, Boolean>>() {
            @Override
            public Pair<Word, Boolean> call() {
                // Order of preference: a patch entry whose word equals the key exactly, then an
                // exact dictionary entry, then whatever patch entry came back, then the dictionary
                // result, which may be null.
                Pair<Word, Boolean> result = null;
                PatchWord tmpWord = WordRepository.findWord(word);
                Word cloneWord = copyWord(tmpWord);
                if (cloneWord != null && TextUtils.equals(cloneWord.getWord(), word)) {
                    result = new Pair<>(cloneWord, isDeleted(tmpWord));
                }
                Word dictWord = null;
                if (result == null) {
                    dictWord = toWord(WordQueries.findWord(word));
                    if (dictWord != null && TextUtils.equals(dictWord.getWord(), word)) {
                        // Dictionary entries carry no deleted flag here, so the second value is
                        // false.
                        result = new Pair<>(dictWord, false);
                    }
                }
                if (result == null) {
                    if (cloneWord != null) {
                        result = new Pair<>(cloneWord, isDeleted(tmpWord));
                    } else {
                        result = new Pair<>(dictWord, false);
                    }
                }
                return result;
            }
        });
    }
    
    /**
     * @param wordList 单词列表
     * 
     * @return 第一个对象是单词列表（不含已删除的词条），第二个对象是已删除或不存在的词
     */
    public static Single<Pair<List<Word>, Set<String>>> lookupWords(List<String> wordList) {
        // The list is captured now, but lookupWordsSync runs only on subscription, in the map
        // step, on the subscriber's thread.
        Single<List<String>> listSingle = Single.just(wordList);
        return listSingle.map(DictionaryHelper::lookupWordsSync);
    }

    /**
     * 单个单词查找
     * @param word 顾名思义
     * @return 不存在则返回null
     */
    public static Word findWordExact(String word) {
        // Patches are searched first. If they return anything at all for the word, the dictionary
        // is not consulted, so a deleted patch makes this return null even when the dictionary has
        // the word.
        List<String> wordList = Collections.singletonList(word);
        // patches跳过词典查找
        List<PatchWord> patchWords = WordRepository.findWords(wordList);
        if (!CollectionUtils.isEmpty(patchWords)) {
            PatchWord wordMayNull = CollectionUtils.findFirst(patchWords, it -> TextUtils.equals(it.getWord(), word));
            if (wordMayNull != null) {
                if (!isDeleted(wordMayNull)) {
                    return copyWord(wordMayNull);
                }
            }
        } else {
            List<Word> dictWords = toWords(WordQueries.searchWords(wordList));
            if (!CollectionUtils.isEmpty(dictWords)) {
                // An entry that is not exactly equal to word, for example one that differs in
                // case, is not returned.
                return CollectionUtils.findFirst(dictWords, it -> TextUtils.equals(it.getWord(), word));
            }
        }
        return null;
    }

    /**
     * 查找单词
     * @param wordList 单词列表
     * 
     * @return first in pair is a list of word objects (deleted ones excluded); second is the set of deleted or missing words
     */
    public static Single<Pair<List<Word>, Set<String>>> lookupWordsAsync(final List<String> wordList) {
        return Single.fromCallable(new Callable<Pair<List<Word>, Set<String>>>() {
            @Override
            public Pair<List<Word>, Set<String>> call() {
                Pair<List<Word>, Set<String> > result;
                // step1: 查找patches表中的单词
                List<PatchWord> patchWords = WordRepository.getWordsByNames(wordList);

                // 已删除的单词从patch表中查找
                Set<String> deletedWords = new HashSet<>();
                // Every word with a patch entry, deleted or not, is left out of the dictionary
                // lookup below, so a patch always shadows the dictionary.
                Set<String> patchedWordSet = new HashSet<>();
                for (PatchWord patchWord: patchWords) {
                    if (isDeleted(patchWord)) {
                        deletedWords.add(patchWord.getWord());
                    }
                    patchedWordSet.add(patchWord.getWord());
                }
                // rest keeps wordList's order and any duplicates, minus the patched words.
                List<String> rest = new ArrayList<>(wordList);
                rest.removeAll(patchedWordSet);
                // step2: 查找词典中不存在的单词
                List<Word> dictWords = toWords(WordQueries.lookupWords(rest));
                Map<String, String> dictWordsMap = new HashMap<>();
                for (Word dictWord: dictWords) {
                    dictWordsMap.put(dictWord.getWord(), dictWord.getWord());
                }
                // A requested word with no exactly equal dictionary word is reported as deleted or
                // missing. For [a, b, c], with b patched and c not in the dictionary, the set gets
                // c, plus b if its patch is deleted.
                for (String word: rest) {
                    if (!dictWordsMap.containsKey(word)) {
                        deletedWords.add(word);
                    }
                }
                int patchCount = patchWords.size();
                int dictCount = dictWords.size();
                int totalCount = patchCount + dictCount;
                // Live patch entries come first as stamped copies, followed by the dictionary
                // words as returned; deleted patches appear only in the set.
                List<Word> resultWords = new ArrayList<>(totalCount);
                for (PatchWord patchWord: patchWords) {
                    if (!isDeleted(patchWord)) {
                        resultWords.add(copyWord(patchWord));
                    }
                }
                resultWords.addAll(dictWords);
                result = new Pair<>(resultWords, deletedWords);
                return result;
            }
        });
    }
    
    /**
     * 返回词表的单词详情
     * @param word 单词描述
     * @return 已删除则返回Word.EMPTY_OBJECT
     */
    public static Single<Word> findWord(final String word) {
        return lookupWord(word)
                .map(new Function<Pair<Word, Boolean>, Word>() {
                    @Override
                    public Word apply(Pair<Word, Boolean> pair) throws Exception {
                        if (!pair.second) {
                            return pair.first;
                        } else {
                            return Word.EMPTY_OBJECT;
                        }
                    }
                });
    }
    
    /**
     * 查询wordList中单词的详细信息
     */
    public static Single<List<Word>> lookupWordList(List<String> wordList) {
        // Drops the set of deleted or missing words; callers that need that set use lookupWords.
        return lookupWords(wordList)
                .map(new Function<Pair<List<Word>, Set<String>>, List<Word>>() {
                    @Override
                    public List<Word> apply(Pair<List<Word>, Set<String>> pair) throws Exception {
                        return pair.first;
                    }
                });
    }

    /**
     * Follows the same steps as lookupWordsAsync, but on the calling thread, using
     * WordRepository.findWords and WordQueries.searchWords in place of getWordsByNames and
     * lookupWords.
     */
    public static Pair<List<Word>, Set<String> > lookupWordsSync(List<String> wordList) {
        List<PatchWord> patchWords = WordRepository.findWords(wordList);
        // 已删除的单词从patch表中查找
        Set<String> deletedWords = new HashSet<>();
        Set<String> patchWordSet = new HashSet<>();
        for (PatchWord patchWord: patchWords) {
            if (DictionaryHelper.isDeleted(patchWord)) {
                deletedWords.add(patchWord.getWord());
            }
            patchWordSet.add(patchWord.getWord());
        }
        List<String> rest = new ArrayList<>(wordList);
        rest.removeAll(patchWordSet);
        List<Word> dictWords = toWords(WordQueries.searchWords(rest));
        Map<String, String> dictWordsMap = new HashMap<>();
        for (Word dictWord: dictWords) {
            dictWordsMap.put(dictWord.getWord(), dictWord.getWord());
        }
        for (String word: rest) {
            if (!dictWordsMap.containsKey(word)) {
                deletedWords.add(word);
            }
        }
        int patchCount = patchWords.size();
        int dictCount = dictWords.size();
        int totalCount = patchCount + dictCount;
        List<Word> resultWords = new ArrayList<>(totalCount);
        for (PatchWord patchWord: patchWords) {
            if (!isDeleted(patchWord)) {
                resultWords.add(copyWord(patchWord));
            }
        }
        resultWords.addAll(dictWords);
        return new Pair<>(resultWords, deletedWords);
    }
    
    public static Single<WordExtraInfo> getExtraInfo(Word word) {
        // A Word that already carries its extra info is answered at once, with no query.
        if (word.getExtraInfo() != null) {
            return Single.just(word.getExtraInfo());
        } else {
            return Single.fromCallable(new Callable<WordExtraInfo>() {
                @Override
                public WordExtraInfo call() {
                    WordExtraInfo extraInfo = WordRepository.getBasicWord(word.getWord());
                    if (extraInfo != null) {
                        // A deleted patch entry gives WordExtraInfo.DEFAULT and does not fall back
                        // to the dictionary; only a missing patch entry does.
                        if (extraInfo.getDeleted() == DELETED) {
                            return WordExtraInfo.DEFAULT;
                        } else {
                            return extraInfo;
                        }
                    } else {
                        return WordQueries.getBasicWord(word.getWord());
                    }
                }
            });
        }
    }

    public static Single<Map<String, WordExtraInfo>> getExtraInfoMap(List<String> words) {
        return Single.fromCallable(new Callable<Map<String, WordExtraInfo>>() {
            @Override
            public Map<String, WordExtraInfo> call() {
                // Each word has one of three outcomes: a live patch entry is used, a deleted one
                // leaves the word out of the result, and a missing one sends the word to a single
                // batched dictionary lookup.
                Map<String, WordExtraInfo> extraInfoMap = WordRepository.toWordMap(words);
                Map<String, WordExtraInfo> result = new HashMap<>();
                List<String> noExtraInfoList = new ArrayList<>();
                for (String word: words) {
                    WordExtraInfo extraInfo = extraInfoMap.get(word);
                    if (extraInfo != null && extraInfo.getDeleted() != DELETED) {
                        result.put(word, extraInfo);
                    } else if (extraInfo == null) { // extraInfo为null时查询词典表
                        noExtraInfoList.add(word);
                    }
                }
                // Dictionary entries flagged DELETED are left out too, so the result may hold
                // fewer keys than there are words.
                Map<String, WordExtraInfo> noExtraInfoMap = WordQueries.lookupWordMap(noExtraInfoList);
                for (String word : noExtraInfoList) {
                    WordExtraInfo extraInfo = noExtraInfoMap.get(word);
                    if (extraInfo != null && extraInfo.getDeleted() != DELETED) {
                        result.put(word, extraInfo);
                    }
                }
                return result;
            }
        });
    }
}
