/*
 * Static helpers that run dictionary lookups, random sampling, search, saving and resetting
 * against the PatchDao of the AbstractPatchWordDataBase instance, fetched anew through getDatabase
 * on every call. List lookups hand the key list to DatabaseUtils.mapChunks together with a lambda
 * that queries one chunk of keys, and queryEach does the same with DatabaseUtils.partitionBy800
 * while skipping chunks that fail. No state is held between calls.
 */
package app.wordbook;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.cedict.AbstractPatchWordDataBase;

import app.base.DatabaseUtils;
import com.zenritec.recite.db.cedict.PatchWord;
import com.zenritec.recite.db.bean.WordExtraInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

public class WordRepository {


    public static List<String> getAllKeys() {
        return getDatabase().getAllKeys();
    }

    /**
     * Keys by getWord(): a word missing from the table is absent, a repeated word keeps the last
     * row returned, and a null result gives an empty map.
     */
    public static Map<String, WordExtraInfo> toWordMap(List<String> words) {
        List<WordExtraInfo> wordList = queryBasicWords(words);
        Map<String, WordExtraInfo> wordMap = new HashMap<>();
        if (wordList != null) {
            for (WordExtraInfo word : wordList) {
                wordMap.put(word.getWord(), word);
            }
        }
        return wordMap;
    }


    public static WordExtraInfo getBasicWord(String word) {
        return getDatabase().getBasicByWord(word);
    }

    public static List<WordExtraInfo> queryBasicWords(List<String> words) {
        return DatabaseUtils.mapChunks(words, list -> getDatabase().getBasicByWords(list));
    }

    /**
     * Any exception is printed and swallowed, so the caller always gets a list, empty on failure
     * or when no rows come back.
     */
    public static List<PatchWord> getRandomWords(int limit) {
        List<PatchWord> results = new LinkedList<>();
        try {
            List<PatchWord> list = getDatabase().getRandomWords(limit);
            if (list != null && !list.isEmpty()) {
                results.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * Several rows can match one key; WordSearcher.sortByEditDistance reorders them against the
     * query and the first is returned, or null when nothing matches.
     */
    public static PatchWord findWord(String word) {
        List<String> keys = Arrays.asList(word);
        List<PatchWord> words = findWords(keys);
        if (words != null && !words.isEmpty()) {
            WordSearcher.sortByEditDistance(words, word);
            return words.get(0);
        }
        return null;
    }

    public static void saveWords(List<PatchWord> words) {
        getDatabase().insert(words);
    }


    public static List<String> getAllWords() {
        return getDatabase().getAllWords();
    }

    public static List<PatchWord> getWordsByNames(List<String> words) {
        return DatabaseUtils.mapChunks(words, list -> getDatabase().getWordsByExactNames(list));
    }

    public static List<PatchWord> findWords(List<String> words) {
        return DatabaseUtils.mapChunks(words, list -> getDatabase().getWordsByNames(list));
    }


    public static List<String> findKeys(List<String> words) {
        return DatabaseUtils.mapChunks(words, list -> getDatabase().getKeys(list));
    }

    /**
     * Each chunk is queried on its own; a throwing chunk is printed and skipped, so the result can
     * be partial, and rows keep chunk order. The try is needed because RxJava's Function.apply
     * declares Exception.
     */
    public static <K> List<K> queryEach(List<String> key, Function<List<String>, List<K>> queryFunc) {
        LinkedList<K> result = new LinkedList<>();
        List<List<String>> chunks = DatabaseUtils.partitionBy800(key);
        for (List<String> chunk : chunks) {
            try {
                List<K> list = queryFunc.apply(chunk);
                if (list == null || list.isEmpty()) {
                    continue;
                }
                result.addAll(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }



    public static PatchDao getDatabase() {
        return AbstractPatchWordDataBase.getInstance(LearnApp.getContext()).getPatchWordDao();
    }

    public static void resetData() {
        getDatabase().deleteAll();
    }

    public static List<PatchWord> searchWords(String word, int limit) {
        return getDatabase().searchWords(word, limit);
    }

}
