/*
 * Connects the app's word search to a native trie library. rebuildWordIndex and warmUpIndex read
 * words from the database and have native code write them into a trie file named "dic" in the app
 * files folder. The search paths open that file lazily into the shared handle diskTrieAddress and
 * run prefix, fuzzy or similarity lookups through JNI. A static read-write lock keeps writers
 * (rebuild, warm-up, delete) apart from the public searches. Until a trie file exists, every
 * search returns an empty list. The same native library also supplies the configuration strings
 * returned by the remaining getters.
 */
package com.zenritec.recite.nativesearch;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.utils.ClickUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ProcessNameUtils;

import io.reactivex.Observable;

import app.recite.timesync.TimeSync;
import app.wordbook.WordQueries;
import app.wordbook.WordRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.env.ErrorReporter;

import com.zenritec.recite.base.rx.RxSchedulers;

public class NativeSearch {
    /**
     * Shared by the whole class. warmUpIndex, rebuildWordIndex and deleteDiskTrie take the write
     * lock; searchSimilar and searchWords take the read lock, so searches can run together but
     * never while the file is being written or deleted. searchWordsInTrie and searchWordsInTrie's
     * sibling searchSimilarWords take no lock themselves, so callers that use them directly get
     * none of this ordering.
     */
    public static ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();

    // Handle of the loaded native disk trie, -1 while none is loaded
    public static volatile long diskTrieAddress = -1L;

    static {
        // Runs once, when the class is initialised. Every native method below needs this library;
        // if it cannot be found, initialisation fails with UnsatisfiedLinkError and no method of
        // the class can be used.
        System.loadLibrary("native-search");
    }


    /**
     * 索引, 插入一组新词
     */
    public static void addWords(Object[] words, String isReload, String trieFilePath) {
        // Both callers in this class pass "1" as isReload and getDiskTriePath() as the path, and
        // both hold the write lock while the native insert runs.
        addWord2JNI(words, isReload, trieFilePath);
    }

    private native static void addWord2JNI(Object[] arg0, String isReload, String trieFilePath);

    public static long createDiskTrie(String diskTriePath, long diskTrieAddress) {
        // Callers here pass -1L, the same value this class uses to mean that no handle is open.
        return initDiskTrie(diskTriePath, diskTrieAddress);
    }

    private native static long initDiskTrie(String diskTriePath, long diskTrieAddress);

    public static String[] fuzzySearchTrie(long diskTrieAddress, String sTargetWord, int limit) {
        // Only warmUpIndex uses this wrapper; the public searches go through prefixAndFuzzySearch
        // and findSimilarWordsInTrie instead.
        return fuzzySearch(diskTrieAddress, sTargetWord, limit);
    }

    private native static String[] fuzzySearch(long arg0, String arg1, int limit);

    /**
     * deleteDiskTrie sets diskTrieAddress back to -1 straight after this call, so later searches
     * reopen the file instead of reusing a released handle.
     */
    private native static void releaseTrie(long diskTrieAddress);

    /**
     * This and fuzzySearchOnly are both called by prefixAndFuzzySearch, which accepts a null or
     * empty array from either one.
     */
    private native static String[] prefixSearchOnly(long diskTrieAddress, String targetWord, int limit);

    private native static String[] fuzzySearchOnly(long diskTrieAddress, String targetWord, int limit);

    /**
     * Builds the trie from the base word list off the calling thread, then opens it and runs one
     * throwaway query under the write lock. It uses no patch words. The handle it opens is
     * released afterwards and not stored in diskTrieAddress, so later searches still open their own.
     */
    public static void warmUpIndex() {
        Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                String diskTriePath = getDiskTriePath();
                LogUtil.error("fake---get word from db start " + TimeUtils.getNowMillis());
                // The database read happens before the write lock is taken, so the lock covers
                // only the native insert and the test query.
                List<String> words = WordQueries.getAllWords();
                LogUtil.error("fake---get word from db end " + TimeSync.currentTime());
                ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();
                writeLock.lock();
                try {
                    // Unlike rebuildWordIndex, this does not check diskTrieExists first, so the
                    // native insert runs even when the file is already there.
                    NativeSearch.addWords(words.toArray(), "1", diskTriePath);
                    LogUtil.error("fake---insert word end " + TimeSync.currentTime());
                    // The 20 results for "ta" are discarded.
                    long address = NativeSearch.createDiskTrie(diskTriePath, -1L);
                    NativeSearch.fuzzySearchTrie(address, "ta", 20);
                    releaseTrie(address);
                } finally {
                    writeLock.unlock();
                }
                // RxJava 2 does not allow a Callable passed to fromCallable to return null; it
                // would emit a NullPointerException. A placeholder is returned instead, and the
                // empty subscribe() ignores it.
                return RxSchedulers.EMPTY;
            }
        }).compose(RxSchedulers.ioToMain()).subscribe();
    }


    /**
     * Writes the trie file only when none exists, merging base words with patch words. Base words
     * whose key is in the patch key list are dropped, and then every patch word is appended.
     * Example: base [apple, tab], patch keys [tab], patch words [tab, table] give filterList
     * [apple] and then [apple, tab, table]. With isContainsPatch false, both patch lists stay
     * empty and only base words are written.
     */
    public static void rebuildWordIndex(boolean isContainsPatch) {
        ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();
        try {
            writeLock.lock();
            // If a file is present, nothing happens. To force a rebuild, call deleteDiskTrie
            // first.
            if (!diskTrieExists()) {
                String diskTriePath = getDiskTriePath();
                Set<String> stringSet = new HashSet<String>();
                //补库单词
                List<String> patchWords = Collections.emptyList();
                List<String> patchAllWords = Collections.emptyList();
                if (isContainsPatch) {
                    patchWords = WordRepository.getAllKeys();
                    patchAllWords = WordRepository.getAllWords();
                }
                //已有基础单词和后端补库单词合并
                List<String> allWords = WordQueries.getAllWords();
                // Sized to hold both lists, because the patch words are appended to this list
                // later.
                List<String> filterList = new ArrayList<>(patchAllWords.size() + allWords.size());
                // Without patch keys, no filtering happens, and allWords stays the list returned
                // by WordQueries.
                if (patchWords != null && patchWords.size() > 0) {
                    stringSet.addAll(patchWords);
                    for (String word : allWords) {
                        if (!stringSet.contains(word)) {
                            filterList.add(word);
                        }
                    }
                    allWords = filterList;
                }
                //添加到补库单词
                allWords.addAll(patchAllWords);
                //添加单词到trie中
                NativeSearch.addWords(allWords.toArray(), "1", diskTriePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Runs under the write lock, so no search can be using the handle while it is released.
     * Returns true only if the file existed and File.delete succeeded. A missing file, a failed
     * delete or an exception all give false, and in every case the handle has already been
     * released.
     */
    public static boolean deleteDiskTrie() {
        ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();
        try {
            writeLock.lock();
            if (diskTrieAddress != -1) {
                releaseTrie(diskTrieAddress);
                diskTrieAddress = -1L;
            }
            File file = new File(getDiskTriePath());
            if (!file.exists()) {
                return false;
            }
            boolean delete = file.delete();
            return delete;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Wraps searchSimilarWords in the read lock. A null result or any exception becomes an empty
     * list, so callers never get null.
     */
    public static List<String> searchSimilar(String sTargetWord, int limit) {
        ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();
        try {
            readLock.lock();
            List<String> words = searchSimilarWords(sTargetWord, limit);
            return words == null ? Collections.<String>emptyList() : words;
        } catch (Exception e) {
            e.printStackTrace();
            return Collections.emptyList();
        } finally {
            readLock.unlock();
        }

    }

    /**
     * Same guard as searchSimilar, wrapped around the prefix-and-fuzzy path. A negative limit,
     * which makes subList throw, also ends here as an empty list.
     */
    public static List<String> searchWords(String sTargetWord, int limit) {
        ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();
        try {
            readLock.lock();
            List<String> words = searchWordsInTrie(sTargetWord, limit);
            return words == null ? Collections.<String>emptyList() : words;
        } catch (Exception e) {
            e.printStackTrace();
            return Collections.emptyList();
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Returns an empty list for a null word or when no trie file exists. An empty string still
     * reaches native code after trimming.
     */
    public static List<String> searchWordsInTrie(String sTargetWord, int limit) {
        if (sTargetWord == null) {
            return Collections.emptyList();
        }
        String diskTriePath = getDiskTriePath();
        // This is double-checked opening. The outer test skips the monitor once a handle exists.
        // The inner test, on the volatile field, stops two readers that are both holding the read
        // lock from each opening a handle.
        if (diskTrieAddress == -1 && diskTrieExists()) {
            synchronized (NativeSearch.class) {
                if (diskTrieAddress == -1) {
                    diskTrieAddress = initDiskTrie(diskTriePath, -1L);
                }
            }
        }
        if (diskTrieAddress != -1) {
            // Trimming means " ta " and "ta" give the same results.
            return prefixAndFuzzySearch(diskTrieAddress, sTargetWord.trim(), limit);
        } else {
            return Collections.emptyList();
        }
    }

    public static String getDiskTriePath() {
        // Requires LearnApp.getInstance() to be set. The same path is used to write, open and
        // delete the trie.
        return (LearnApp.getInstance().getFilesDir() + File.separator + "dic");
    }

    public static boolean diskTrieExists() {
        return new File(getDiskTriePath()).exists();
    }


    public static String getTencentShortVideoKey() {
        // This getter and the others below each return the string from their private native
        // counterpart unchanged. The only thing they add is a report or log call before returning.
        String key = getTengcentShortVideoKey();
        ErrorReporter.report("java get key is: ", key);
        return key;
    }

    public static String getTencentShortVideoLicense() {
        String key = getTengcentShortVideoLicense();
        ErrorReporter.report("java get key is: ", key);
        return key;
    }

    private native static String getTengcentShortVideoKey();

    private native static String getTengcentShortVideoLicense();

    public static String getUmengKey() {
        String key = getUmengAppKey();
        ErrorReporter.report("java get key is: ", key);
        return key;
    }

    public static String getUmengSecret() {
        String secret = getUmSecret();
        ErrorReporter.report("java get secret is: ", "***");
        return secret;
    }

    public static String getUmengAppNum() {
        String num = getUMengAppKeyNum();
        ErrorReporter.report("java get appNum is: ", num);
        return num;
    }

    public static String getUmengAppNum2() {
        String num = getUMengAppKeyNum2();
        LogUtil.error("java get appNum2 is: " + num);
        LogUtil.error("current process: " + ProcessNameUtils.getProcessName(LearnApp.getInstance()) + " " + ClickUtils.describe(LearnApp.instance));
        return num;
    }

    public static String getSalt() {
        LogUtil.error("getSalt");
        String salt = getSignSalt();
        ErrorReporter.report("salt is ", "***");
        return salt;
    }

    public static String getHuaweiPublicKey() {
        String key = getHUAWEIPublicKey();
        ErrorReporter.report("java get key is: ", key);
        return key;
    }

    /**
     * Collects the prefix hits first, then the fuzzy hits that are not already present, keeps
     * insertion order, and cuts the result to hitLimit. Example: prefix [tab, table], fuzzy [tab,
     * tap, tan], hitLimit 3 give [tab, table, tap, tan], which is cut to [tab, table, tap].
     */
    public static List<String> prefixAndFuzzySearch(long diskTrieAddress, String targetWord, int hitLimit) {
        Set<String> resultSet = new LinkedHashSet<String>();
        Set<String> fuzzySearchSet = new LinkedHashSet<String>();
        List<String> validPrefixResult = new ArrayList<String>();

        String[] prefixSearchRes = prefixSearchOnly(diskTrieAddress, targetWord, hitLimit);
        String[] fuzzySearchRes = fuzzySearchOnly(diskTrieAddress, targetWord, hitLimit);
        if (prefixSearchRes != null && prefixSearchRes.length > 0) {
            for (int index = 0; index < prefixSearchRes.length; index++) {
                resultSet.add(prefixSearchRes[index]);
            }
        }
        if (fuzzySearchRes != null && fuzzySearchRes.length > 0) {
            for (int index = 0; index < fuzzySearchRes.length; index++) {
                fuzzySearchSet.add(fuzzySearchRes[index]);
            }
        }

        // Because LinkedHashSet ignores duplicates, a word found by both searches keeps its
        // earlier place among the prefix hits.
        resultSet.addAll(fuzzySearchSet);
        validPrefixResult = new ArrayList<String>(resultSet);
        if (validPrefixResult.size() > hitLimit) {
            // subList returns a view backed by the new ArrayList, not a separate copy.
            validPrefixResult = validPrefixResult.subList(0, hitLimit);
        }
        return validPrefixResult;
    }

    private native static String getHUAWEIPublicKey();

    private native static String getUmengAppKey();

    private native static String getUmSecret();

    private native static String getUMengAppKeyNum();

    private native static String getUMengAppKeyNum2();

    private native static String getSignSalt();

    /**
     * Opens the handle lazily in the same way as searchWordsInTrie, then hands off to
     * findSimilarWordsInTrie with the trimmed word.
     */
    public static List<String> searchSimilarWords(String sTargetWord, int limit) {
        if (sTargetWord == null) {
            return Collections.emptyList();
        }
        String diskTriePath = getDiskTriePath();
        if (diskTrieAddress == -1 && diskTrieExists()) {
            synchronized (NativeSearch.class) {
                if (diskTrieAddress == -1) {
                    diskTrieAddress = initDiskTrie(diskTriePath, -1L);
                }
            }
        }
        if (diskTrieAddress != -1) {
            // The volatile field is read once, so the value that is logged and the value passed to
            // native code are the same.
            long address = diskTrieAddress;
            String targetWord = sTargetWord.trim();
            LogUtil.error("native params is:cdAddress->" + address + ", targetWord->" + targetWord + ",limit->" + limit);
            return findSimilarWordsInTrie(address, targetWord, limit);
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * maxDist is half the word length, clamped to the range 1 to 3. Examples: "a" gives 0, raised
     * to 1; "apple" gives 2; "international" gives 6, lowered to 3. Null and empty entries from
     * native code are dropped, and a null array gives an empty list.
     */
    public static List<String> findSimilarWordsInTrie(long cdAddressId, String targetWord, int hitLimit) {
        int maxDist = targetWord.length() / 2;
        if (maxDist < 1) {
            maxDist = 1;
        }
        if (maxDist > 3) {
            maxDist = 3;
        }
        String[] similarWords = findSimilarWords(cdAddressId, targetWord, maxDist, hitLimit);
        List<String> similarWordsList = new ArrayList<String>();
        if (similarWords != null && similarWords.length > 0) {
            for (int index = 0; index < similarWords.length; index++) {
                LogUtil.error(new StringBuilder().append("similar word: ").append(similarWords[index]).toString());
                if (similarWords[index] != null && similarWords[index].length() > 0) {
                    similarWordsList.add(similarWords[index]);
                }
            }
        }
        return similarWordsList;
    }

    private native static String[] findSimilarWords(long cdAddressId, String targetWord, int maxDist, int hitLimit);
}
