package com.zenritec.recite;

import com.zenritec.recite.nativesearch.NativeSearch;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's native-search library in host runs: the library is not in the project, so
 * NativeSearch's static block skips loading it (the fields are set as that block's class sets them). Its word index
 * is kept as the library's calls describe it: the words added go to the trie file (one a line here), an opened file
 * gives a handle, and a prefix search lists the words of the handle's file that start with the input, in order. No
 * fuzzy matches; the other native methods give the JVM defaults (no key).
 */
@Implements(NativeSearch.class)
public class ShadowNativeSearch {
    private static final Map<Long, File> OPENED = new ConcurrentHashMap<>();
    private static final AtomicLong HANDLES = new AtomicLong();

    @Implementation
    protected static void __staticInitializer__() {
        NativeSearch.rwLock = new ReentrantReadWriteLock();
        NativeSearch.diskTrieAddress = -1L;
    }

    /** isReload "1" writes the file anew; otherwise the words are added to it. */
    @Implementation
    protected static void addWord2JNI(Object[] words, String isReload, String trieFilePath) throws IOException {
        List<String> lines = new ArrayList<>();
        for (Object w : words) lines.add(String.valueOf(w));
        Files.write(new File(trieFilePath).toPath(), lines, StandardCharsets.UTF_8, StandardOpenOption.CREATE,
                "1".equals(isReload) ? StandardOpenOption.TRUNCATE_EXISTING : StandardOpenOption.APPEND);
    }

    @Implementation
    protected static long initDiskTrie(String diskTriePath, long diskTrieAddress) {
        long handle = HANDLES.incrementAndGet();
        OPENED.put(handle, new File(diskTriePath));
        return handle;
    }

    @Implementation
    protected static void releaseTrie(long diskTrieAddress) {
        OPENED.remove(diskTrieAddress);
    }

    @Implementation
    protected static String[] prefixSearchOnly(long diskTrieAddress, String targetWord, int limit) throws IOException {
        File trie = OPENED.get(diskTrieAddress);
        List<String> found = new ArrayList<>();
        for (String w : trie == null || !trie.isFile() ? List.<String>of() : new TreeSet<>(Files.readAllLines(trie.toPath(), StandardCharsets.UTF_8))) {
            if (w.startsWith(targetWord) && found.size() < limit) found.add(w);
        }
        return found.toArray(new String[0]);
    }
}
