package com.zenritec.recite;

import com.zenritec.recite.nativesearch.NativeSearch;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's native-search library in host runs: the library is not in the project, so
 * NativeSearch's static block skips loading it (the fields are set as that block's class sets them) and its
 * native methods give the JVM defaults (no trie, no key).
 */
@Implements(NativeSearch.class)
public class ShadowNativeSearch {
    @Implementation
    protected static void __staticInitializer__() {
        NativeSearch.rwLock = new ReentrantReadWriteLock();
        NativeSearch.diskTrieAddress = -1L;
    }
}
