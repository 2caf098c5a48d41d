/*
 * Supplies media items to a picker grid on top of RAdapter, keeping them in its own list. Items
 * are appended in batches and cleared all at once, each with the matching range notification.
 * Every row is bound by the MediaItemView that the item layout inflates to.
 */
package com.zenritec.recite.ui.mine.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.mine.media.MediaItemView;
import com.torlalin.enviornment.utils.CollectionUtils;

import com.zenritec.recite.db.media.Media;
import app.ui.urls.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RAdapter<Media> {

    public List<Media> mediaList = new ArrayList<>();

    public void clear() {
        if (this.mediaList != null) {
            int size = this.mediaList.size();
            this.mediaList.clear();
            // The size is read before clearing because the removal notice needs the old count.
            this.notifyItemRangeRemoved(0, size);
        }
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate2(parent, R.layout.mediapicker_item, parent, false);
        return view;
    }

    @Override
    public void bindItemView(View convertView, Media item, int viewType, int position) {
        // The root of the mediapicker_item layout must be a MediaItemView, or this cast throws.
        MediaItemView view = (MediaItemView) convertView;
        view.bind(item, view.imageView);
    }

    public void addMediaList(List<Media> list) {
        if (!CollectionUtils.isEmpty(list)) {
            int position = this.mediaList.size();
            this.mediaList.addAll(list);
            notifyItemRangeInserted(position, list.size());
        }
    }

    @Override
    public int getDataSize() {
        return mediaList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items in front of it are removed.
        return position;
    }

    @Override
    public Media getItem(int position) {
        return mediaList.get(position);
    }
}
