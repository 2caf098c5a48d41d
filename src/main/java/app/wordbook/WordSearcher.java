/*
 * Resolves words from two sources: revised entries from WordRepository, which carry a deleted flag
 * and take precedence, and dictionary entries from WordQueries, used for words with no revision.
 * Revised entries are returned as copies with origin type 5 and the dictionary origin id, and a
 * revision marked deleted hides the word instead of falling back to the dictionary. Batch lookups
 * return the found words together with the set of words that were deleted or not found, and native
 * search reorders those results to the NativeSearch ranking. The observe methods wrap the same
 * logic in RxJava Singles whose work runs at subscription.
 */
package app.wordbook;

import android.text.TextUtils;
import android.util.Pair;

import com.zenritec.recite.nativesearch.NativeSearch;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.base.DatabaseUtils;
import com.zenritec.recite.db.bean.WordExtraInfo;
import question.Word;
import com.zenritec.recite.db.cedict.PatchWord;

import io.reactivex.Single;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WordSearcher {

    /**
     * A SQL LIKE pattern that matches any text containing a space.
     */
    public static final String SPACE_LIKE_PATTERN = "% %";

    //字典中的来源编号标识
    public static final String DICTIONARY_ORIGIN_ID = "1";

    /**
     * isDeleted compares against the literal 1, the same value as STATUS_DELETED.
     */
    public static final int STATUS_ACTIVE = 0;
    public static final int STATUS_DELETED = 1;

    /**
     * 查询单个单词，优先使用用户修订过的单词，没有时再查词典
     */
    public static Word findWord(String word) {
        List<PatchWord> patchWords = WordRepository.findWords(Collections.singletonList(word));
        // Once the revision source returns any rows, the dictionary is never consulted: a revision
        // that is deleted or not an exact match yields null rather than a dictionary hit.
        if (!CollectionUtils.isEmpty(patchWords)) {
            PatchWord patchWord = CollectionUtils.findFirst(patchWords, entry -> matchesWordEntry(word, entry));
            if (patchWord != null && !isDeleted(patchWord)) {
                return copyAsDictionaryWord(patchWord);
            }
        } else {
            List<Word> rawWords = WordQueries.searchWords(Collections.singletonList(word));
            if (!CollectionUtils.isEmpty(rawWords)) {
                // Only an exact, case-sensitive match counts; a dictionary hit with different text
                // returns null.
                return CollectionUtils.findFirst(rawWords, entry -> matchesWord(word, entry));
            }
        }
        return null;
    }

    /**
     * Example: for [a, b, c] where a has an active revision, b a deleted one and c exists nowhere,
     * the list is [copy of a] and the set is {b, c}; revised words come first, then dictionary
     * words, not in input order.
     */
    public static Pair<List<Word>, Set<String>> mergeWordSearchResults(List<String> words) {
        List<PatchWord> userWords = WordRepository.findWords(words);
        Set<String> deletedWords = new HashSet<>();
        Set<String> resolvedWords = new HashSet<>();
        for (PatchWord word : userWords) {
            if (isDeleted(word)) {
                deletedWords.add(word.getWord());
            }
            // Deleted revisions still count as resolved, so they are not looked up in the
            // dictionary again.
            resolvedWords.add(word.getWord());
        }
        //去除已经处理的单词
        List<String> unresolvedWords = new ArrayList<>(words);
        // removeAll drops every occurrence, so duplicate input words are removed together.
        unresolvedWords.removeAll(resolvedWords);
        //查询词典单词
        List<Word> rawWords = WordQueries.searchWords(unresolvedWords);
        Map<String, String> rawWordMap = new HashMap<>();
        for (Word word : rawWords) {
            rawWordMap.put(word.getWord(), word.getWord());
        }
        for (String word : unresolvedWords) {
            // Words missing from both sources go into the same set as deleted revisions.
            if (!rawWordMap.containsKey(word)) {
                deletedWords.add(word);
            }
        }
        List<Word> resultWords = new ArrayList<>(userWords.size() + rawWords.size());
        for (PatchWord word : userWords) {
            if (!isDeleted(word)) {
                resultWords.add(copyAsDictionaryWord(word));
            }
        }
        resultWords.addAll(rawWords);
        return new Pair<>(resultWords, deletedWords);
    }

    /**
     * 获取单词的附加信息，单词上已有时直接使用
     */
    public static Single<WordExtraInfo> observeExtraInfo(Word word) {
        // The computed info is not stored back on the word, so each subscription without existing
        // info runs the lookup again.
        if (word.getExtraInfo() == null) {
            return Single.fromCallable(() -> getWordInfo(word));
        }
        return Single.just(word.getExtraInfo());
    }

    /**
     * 拷贝单词的属性到词典单词中去
     */
    public static Word copyAsDictionaryWord(Word word) {
        if (word != null) {
            Word cloneWord = new Word(word);
            // The copy, not the argument, gets origin type 5 and the dictionary origin id, so the
            // caller's word is left untouched; null in gives null out.
            cloneWord.setOrigin_type(5);
            cloneWord.setOrigin_id(DICTIONARY_ORIGIN_ID);
            return cloneWord;
        }
        return null;
    }

    public static boolean isDeleted(Word word) {
        // Only DictionaryEntry and PatchWord carry a deleted flag; any other Word counts as
        // active.
        if (word instanceof DictionaryEntry) {
            return ((DictionaryEntry) word).getDeleted() == 1;
        } else if (word instanceof PatchWord) {
            return ((PatchWord) word).getDeleted() == 1;
        }
        return false;
    }


    /**
     * 通过NativeSearch搜索单词，按搜索结果的顺序返回
     */
    public static List<Word> searchNativeWords(String input, int limit) {
        try {
            List<String> searchWords = NativeSearch.searchWords(input, limit);
            // blockingGet runs the fallback search on the calling thread, so this method blocks
            // until both sources have answered.
            List<Word> searchResults = observeWordSearchWithFallback(searchWords).blockingGet().first;
            if (searchResults != null && searchResults.size() > 0) {
                Map<String, Word> searchMap = new HashMap<>();
                for (Word word : searchResults) {
                    searchMap.put(word.getWord(), word);
                }
                int wordCount = searchWords.size();
                List<Word> resultWords = new ArrayList<>(searchResults.size());
                // Walking the NativeSearch list restores its ranking: native results [cat, cab,
                // car] with only cat and car resolved give [cat, car].
                for (int i = 0; i < wordCount; i++) {
                    Word word = searchMap.get(searchWords.get(i));
                    if (word != null) {
                        resultWords.add(word);
                    }
                }
                return resultWords;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    /**
     * 随机获取单词，超出数量时打乱后截取
     */
    public static List<Word> getRandomWords(int size) {
        // Both sources are asked for size items, so up to twice that many candidates are merged
        // before trimming.
        List<PatchWord> patchWords = WordRepository.getRandomWords(size);
        List<DictionaryEntry> entries = WordQueries.loadRawWords(size);
        List<String> entryWords = new ArrayList<>();
        for (DictionaryEntry entry : entries) {
            entryWords.add(entry.getWord());
        }
        // Dictionary entries whose words come back from findKeys are skipped below; a null result
        // skips none.
        List<String> deletedWords = WordRepository.findKeys(entryWords);
        Set<String> deletedKeys = new HashSet<>();
        if (deletedWords != null) {
            deletedKeys.addAll(deletedWords);
        }
        List<Word> words = new ArrayList<>(patchWords.size() + entries.size());
        for (PatchWord word : patchWords) {
            if (!isDeleted(word)) {
                words.add(copyAsDictionaryWord(word));
            }
        }
        for (DictionaryEntry entry : entries) {
            if (deletedKeys.contains(entry.getWord())) {
                continue;
            }
            words.add(copyAsDictionaryWord(entry));
        }
        // Example with size 10: 4 active revisions plus 8 kept entries make 12, which are shuffled
        // and cut to 10; 10 or fewer are returned unshuffled, revisions first.
        if (words.size() > size) {
            Collections.shuffle(words);
            // subList returns a view backed by the shuffled list, not a separate copy.
            return words.subList(0, size);
        }
        return words;
    }

    /**
     * Resolution order: an exact revision match with its deleted flag, then an exact dictionary
     * match as active, then the inexact revision with its flag, else the dictionary entry, which
     * may be null, as active. The boolean is true only for a deleted revision.
     */
    public static Pair<Word, Boolean> lookupWordPair(String word) {
        Pair<Word, Boolean> result = null;
        PatchWord entry = WordRepository.findWord(word);
        Word dictionaryEntry = copyAsDictionaryWord(entry);
        Word rawEntry = null;
        if (dictionaryEntry != null) {
            if (TextUtils.equals(dictionaryEntry.getWord(), word)) {
                result = new Pair<>(dictionaryEntry, isDeleted(entry));
            }
        }
        if (result == null) {
            // The dictionary is queried only when no exact revision matched, so rawEntry stays
            // null after an early match.
            rawEntry = WordQueries.findWord(word);
            if (rawEntry != null) {
                //精准匹配
                if (TextUtils.equals(rawEntry.getWord(), word)) {
                    //raw word is always active.
                    result = new Pair<>(rawEntry, false);
                }
            }
        }
        if (result == null) {
            if (dictionaryEntry != null) {
                result = new Pair<>(dictionaryEntry, isDeleted(entry));
            } else {
                result = new Pair<>(rawEntry, false);
            }
        }
        return result;
    }

    /** 根据单词的编辑距离进行排序 **/
    public static void sortByEditDistance(List<? extends Word> searchResults, String input) {
        // Overwrites each word's distance field before sorting, so both the list and its elements
        // are changed in place.
        for (Word word : searchResults) {
            word.setDistance(DatabaseUtils.editDistance(word.getWord(), input));
        }
        Collections.sort(searchResults, new Comparator<Word>() {
            @Override
            public int compare(Word o1, Word o2) {
                int distance1 = o1.getDistance();
                int distance2 = o2.getDistance();
                if (distance1 < distance2) {
                    return -1;
                } else if (distance1 == distance2) {
                    // Equal distances fall back to case-insensitive alphabetical order, so at the
                    // same distance Bat sorts before cut.
                    return o1.getWord().compareToIgnoreCase(o2.getWord());
                } else {
                    return 1;
                }
            }
        });
    }


    public static WordExtraInfo getWordInfo(Word word) {
        WordExtraInfo wordEntry = WordRepository.getBasicWord(word.getWord());
        if (wordEntry != null) {
            // A deleted revision yields WordExtraInfo.DEFAULT and does not fall back to the
            // dictionary; only an absent revision does.
            if (wordEntry.getDeleted() == 1) {
                wordEntry = WordExtraInfo.DEFAULT;
            }
        } else {
            wordEntry = WordQueries.getBasicWord(word.getWord());
        }
        return wordEntry;
    }

    /**
     * Words whose revision info is deleted are left out entirely rather than looked up in the
     * dictionary, and deleted dictionary info is left out too. Example: a active in revisions, b
     * deleted in revisions, and c absent there but present in the dictionary give keys {a, c}.
     */
    public static Map<String, WordExtraInfo> getWordInfoMap(List<String> words) {
        Map<String, WordExtraInfo> wordMap = WordRepository.toWordMap(words);
        Map<String, WordExtraInfo> resolvedMap = new HashMap<>();
        List<String> unresolvedList = new ArrayList<>();
        for (String word : words) {
            WordExtraInfo wordEntry = wordMap.get(word);
            if (wordEntry == null || wordEntry.getDeleted() == 1) {
                if (wordEntry == null) {
                    unresolvedList.add(word);
                }
                continue;
            }
            resolvedMap.put(word, wordEntry);
        }
        Map<String, WordExtraInfo> basicInfoMap = WordQueries.lookupWordMap(unresolvedList);
        for (String word : unresolvedList) {
            WordExtraInfo wordEntry = basicInfoMap.get(word);
            if (wordEntry == null || wordEntry.getDeleted() == 1) {
                continue;
            }
            resolvedMap.put(word, wordEntry);
        }
        return resolvedMap;
    }

    public static Pair<List<Word>, Set<String>> searchWordsWithFallback(List<String> words) {
        // Same merge as mergeWordSearchResults, but reads revisions through getWordsByNames and
        // the dictionary through lookupWords.
        List<PatchWord> userWords = WordRepository.getWordsByNames(words);
        Set<String> deletedWords = new HashSet<>();
        Set<String> resolvedWords = new HashSet<>();
        for (PatchWord word : userWords) {
            if (isDeleted(word)) {
                deletedWords.add(word.getWord());
            }
            resolvedWords.add(word.getWord());
        }
        //去除已经处理的单词
        List<String> unresolvedWords = new ArrayList<>(words);
        unresolvedWords.removeAll(resolvedWords);
        //查询词典单词
        List<Word> rawWords = WordQueries.lookupWords(unresolvedWords);
        Map<String, String> rawWordMap = new HashMap<>();
        for (Word word : rawWords) {
            rawWordMap.put(word.getWord(), word.getWord());
        }
        for (String word : unresolvedWords) {
            if (!rawWordMap.containsKey(word)) {
                deletedWords.add(word);
            }
        }
        List<Word> resultWords = new ArrayList<>(userWords.size() + rawWords.size());
        for (PatchWord word : userWords) {
            if (!isDeleted(word)) {
                resultWords.add(copyAsDictionaryWord(word));
            }
        }
        resultWords.addAll(rawWords);
        return new Pair<>(resultWords, deletedWords);
    }

    public static Single<Pair<Word, Boolean>> observeWord(String word) {
        return Single.fromCallable(() -> lookupWordPair(word));
    }

    public static Single<Word> observeSingleWord(String word) {
        return observeWord(word).map(new Function<Pair<Word, Boolean>, Word>() {
            @Override
            public Word apply(Pair<Word, Boolean> wordBooleanPair) throws Exception {
                // A deleted word becomes Word.EMPTY_OBJECT; otherwise the pair's word is passed on
                // as is.
                return wordBooleanPair.second ? Word.EMPTY_OBJECT : wordBooleanPair.first;
            }
        });
    }

    public static Single<List<Word>> observeWordList(List<String> words) {
        return observeWordSearch(words).map(
                new Function<Pair<List<Word>, Set<String>>, List<Word>>() {
                    @Override
                    public List<Word> apply(Pair<List<Word>, Set<String>> pair) throws Exception {
                        return pair.first;
                    }
                });
    }


    public static Single<Pair<List<Word>, Set<String>>> observeWordSearch(List<String> words) {
        // Single.just captures the list now, but map runs the merge only when subscribed, on the
        // subscribing thread.
        return Single.just(words).map(WordSearcher::mergeWordSearchResults);
    }

    public static Single<Pair<List<Word>, Set<String>>> observeWordSearchWithFallback(List<String> words) {
        return Single.fromCallable(() -> searchWordsWithFallback(words));
    }


    public static Single<Map<String, WordExtraInfo>> observeWordInfoMap(List<String> words) {
        // Same resolution as getWordInfoMap, deferred until subscription.
        return Single.fromCallable(() -> {
            Map<String, WordExtraInfo> wordMap = WordRepository.toWordMap(words);
            Map<String, WordExtraInfo> resolvedMap = new HashMap<>();
            List<String> unresolvedList = new ArrayList<>();
            for (String word : words) {
                WordExtraInfo wordEntry = wordMap.get(word);
                if (wordEntry == null || wordEntry.getDeleted() == 1) {
                    if (wordEntry == null) {
                        unresolvedList.add(word);
                    }
                    continue;
                }
                resolvedMap.put(word, wordEntry);
            }
            Map<String, WordExtraInfo> basicInfoMap = WordQueries.lookupWordMap(unresolvedList);
            for (String word : unresolvedList) {
                WordExtraInfo wordEntry = basicInfoMap.get(word);
                if (wordEntry == null || wordEntry.getDeleted() == 1) {
                    continue;
                }
                resolvedMap.put(word, wordEntry);
            }
            return resolvedMap;
        });
    }


    private static Boolean matchesWordEntry(String word, PatchWord entry) {
        return TextUtils.equals(entry.getWord(), word);
    }

    private static Boolean matchesWord(String word, Word entry) {
        return TextUtils.equals(entry.getWord(), word);
    }

    public static Single<List<Word>> observeNativeSearch(String input, int limit) {
        // Same ordering logic as searchNativeWords, run when subscribed; failures still end in an
        // empty list, not an error.
        return Single.fromCallable(() -> {
            try {
                List<String> searchWords = NativeSearch.searchWords(input, limit);
                List<Word> searchResults = observeWordSearchWithFallback(searchWords).blockingGet().first;
                if (searchResults != null && searchResults.size() > 0) {
                    Map<String, Word> searchMap = new HashMap<>();
                    for (Word word : searchResults) {
                        searchMap.put(word.getWord(), word);
                    }
                    int wordCount = searchWords.size();
                    List<Word> resultWords = new ArrayList<>(searchResults.size());
                    for (int i = 0; i < wordCount; i++) {
                        Word word = searchMap.get(searchWords.get(i));
                        if (word != null) {
                            resultWords.add(word);
                        }
                    }
                    return resultWords;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Collections.emptyList();
        });
    }

    public static int getDefaultLimit() {
        // Uses the dictionary's word count only, without the revisions.
        return WordQueries.countWords();
    }

    public static List<Word> getRandomDictionaryWords(int size) {
        return WordQueries.loadRandomWords(size);
    }

    /**
     * These dictionary-only loaders skip revisions and deleted flags entirely.
     */
    public static List<Word> getWordsNotIn(List<String> excludeWords, int size) {
        return WordQueries.loadWordsExcluding(excludeWords, size);
    }

    public static List<Word> getWordsNotInIds(List<Integer> excludeWords, int size) {
        return WordQueries.loadWordsExcludingIds(excludeWords, size);
    }

    public static List<Word> getWordsAfterId(int wordId, int size) {
        return WordQueries.loadWordsAfterId(wordId, size);
    }


    public static Single<List<Word>> observeRandomWords(int size) {
        // Same merge and trimming as getRandomWords, deferred until subscription.
        return Single.fromCallable(() -> {
            List<PatchWord> patchWords = WordRepository.getRandomWords(size);
            List<DictionaryEntry> entries = WordQueries.loadRawWords(size);
            List<String> entryWords = new ArrayList<>();
            for (DictionaryEntry entry : entries) {
                entryWords.add(entry.getWord());
            }
            List<String> deletedWords = WordRepository.findKeys(entryWords);
            Set<String> deletedKeys = new HashSet<>();
            if (deletedWords != null) {
                deletedKeys.addAll(deletedWords);
            }
            List<Word> words = new ArrayList<>(patchWords.size() + entries.size());
            for (PatchWord word : patchWords) {
                if (!isDeleted(word)) {
                    words.add(copyAsDictionaryWord(word));
                }
            }
            for (DictionaryEntry entry : entries) {
                if (deletedKeys.contains(entry.getWord())) {
                    continue;
                }
                words.add(copyAsDictionaryWord(entry));
            }
            if (words.size() > size) {
                Collections.shuffle(words);
                return words.subList(0, size);
            }
            return words;
        });
    }
}
