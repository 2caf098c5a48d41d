/*
 * Keeps one lazily created tab page per Channel and a per-position cache of section lists that
 * pages can fill in and reuse. Each page's fragment is built from its channel and any cached list
 * for its position. A flag tells the fragment whether it received cached data. cachePageData feeds
 * the cache that createFragment later reads, so a page recreated after caching starts with that
 * list.
 */
package com.zenritec.recite.ui.video.videotab.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenritec.recite.base.BaseLazyTabAdapter;
import com.zenritec.recite.ui.video.videotab.VideoSubjectListFragment;
import com.torlalin.enviornment.utils.DeepCopyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.list.section.SectionItem;

import course.Channel;

public class VideoChannelAdapter extends BaseLazyTabAdapter {

    /**
     * Indexed by tab position; its size also sets the tab count passed to the superclass.
     */
    public List<Channel> channels;
    /**
     * Maps a tab position to the list stored by cachePageData; it starts empty for each new
     * adapter.
     */
    public Map<Integer, ArrayList<SectionItem>> cachedData;
    public VideoChannelAdapter(FragmentManager fm, List<Channel> channels) {
        super(fm, channels.size(), null);
        this.channels = channels;
        if(cachedData != null){
            cachedData.clear();
        }
        cachedData = new HashMap<>();
    }

    @Override
    public Fragment createFragment(int position) {
        ArrayList<SectionItem> data = null;
        // A lookup happens only when position is below the number of cached entries. For example,
        // with entries for positions 0 and 1 the size is 2, so positions 0 and 1 are looked up and
        // position 2 gets null.
        if (cachedData != null && cachedData.size()  > 0) {
            if (position < cachedData.size()) {
                 data = cachedData.get(position);
            }
        }

        // The boolean tells the fragment whether a cached list was found; with null it receives
        // false.
        if (data == null) {
            return VideoSubjectListFragment.newInstance(channels.get(position),data, false, position);
        } else {
            return VideoSubjectListFragment.newInstance(channels.get(position),data, true, position);

        }
    }

    public void cachePageData(int position, ArrayList<SectionItem> data) {
        if (cachedData == null) {
            return;
        }
        // Stores the result of DeepCopyUtils.deepCopy(data) under the position, replacing any
        // earlier entry there.
        ArrayList<SectionItem> deepCopyData = DeepCopyUtils.deepCopy(data);
        cachedData.put(position, deepCopyData);
    }
}
