/*
 * Process-wide registry of audio pages keyed by page number, used to look up a page and the next
 * higher-numbered one. Pages sit in a sorted map, so finding the following page skips any gaps in
 * the numbering.
 */
package app.learn3;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

// 按页码管理音频分页信息
public class AudioPageManager {

    private static volatile AudioPageManager instance;

    private AudioPageManager() {
    }

    public static AudioPageManager getInstance() {
        if (instance == null) {
            synchronized (AudioPageManager.class) {
                if (instance == null) {
                    instance = new AudioPageManager();
                }
            }
        }
        return instance;
    }


    /**
     * Sorted by page number, with one entry per number.
     */
    private TreeMap<Integer, AudioPageInfo> audioPages = new TreeMap<>();

    public AudioPageInfo getNextPage(int page) {
        // Gives the page with the smallest number above page. For example, with pages {1, 3} and page =
        // 1, this returns page 3.
        Integer nextKey = audioPages.higherKey(page); // 获取下一个页码
        if (nextKey == null) {
            return null; // 如果下一个页码不存在，则返回null
        } else {
            return audioPages.get(nextKey); // 返回下一页的信息
        }
    }

    public void addPage(AudioPageInfo page) {
        // A page with the same number replaces the earlier entry.
        audioPages.put(page.getPage(), page);
    }

    public void clear() {
        audioPages.clear();
    }

    public List<Integer> getAllPages() {
        // Returns a new list in ascending page order; changing it does not touch the map.
        return new ArrayList<>(audioPages.keySet());
    }

    public AudioPageInfo getPage(int page) {
        return audioPages.get(page);
    }

    /**
     * True exactly when getNextPage would return an entry for the same argument.
     */
    public boolean hasNextPage(int currPage) {
        Integer nextKey = audioPages.higherKey(currPage); // 获取下一个页码
        if (nextKey == null) {
            return false; // 如果下一个页码不存在，则返回false
        } else {
            return true; // 返回true
        }
    }
}
