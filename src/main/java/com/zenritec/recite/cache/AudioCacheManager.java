/*
 * Lazily created singleton that empties the directory LearnApp reports as its audio cache path.
 * clear deletes every file and sub-folder beneath it but keeps the folder itself.
 */
package com.zenritec.recite.cache;

import com.zenritec.recite.LearnApp;

import java.io.File;

/**
 * The downloaded word audio under LearnApp's audio cache path.
 */
public class AudioCacheManager {

    /**
     * volatile makes the double-checked locking in getInstance sound; without it another thread
     * could see a partly built object.
     */
    private static volatile AudioCacheManager instance;

    public static AudioCacheManager getInstance() {
        if (instance == null) {
            synchronized (AudioCacheManager.class) {
                if (instance == null) {
                    instance = new AudioCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Deletes the cached audio files; the directory itself stays.
     */
    public void clear() {
        String path = LearnApp.getInstance().getAudioCachePath();
        if (path != null) {
            deleteChildren(new File(path));
        }
    }

    /**
     * Depth-first: a folder's contents go before the folder, since File.delete fails on a
     * non-empty directory. Failed deletes are ignored, and a missing or unreadable dir lists as
     * null and stops the walk.
     */
    private static void deleteChildren(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteChildren(file);
            }
            file.delete();
        }
    }
}
