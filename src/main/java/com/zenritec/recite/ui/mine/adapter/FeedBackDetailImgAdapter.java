/*
 * Shows feedback attachment images in a RecyclerView in one of two modes fixed at construction.
 * The small mode loads each image URL as is into a fixed-layout item. The big mode sizes each item
 * from the image's own width and height, capped by computeDisplaySize, and loads a server-resized
 * copy at exactly that size.
 */
package com.zenritec.recite.ui.mine.adapter;

import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.ImageUrlUtils;
import com.zenritec.recite.utils.ImageLoader;
import com.torlalin.enviornment.utils.ScreenUtils;

import app.model.ImageInfo;
import app.ui.urls.ViewInflater;

import java.util.ArrayList;
import java.util.List;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class FeedBackDetailImgAdapter extends RecyclerView.Adapter<FeedBackDetailImgAdapter.ImgViewHolder> {


    public List<ImageInfo> images = new ArrayList<>();
    public boolean bigImage = false;

    public FeedBackDetailImgAdapter(List<ImageInfo> iamges, boolean isBigImg) {
        // Items are added to this adapter's own list, so later changes to the caller's list are
        // not seen here; a null list throws.
        this.images.addAll(iamges);
        this.bigImage = isBigImg;
    }

    @Override
    public void onBindViewHolder(@NonNull ImgViewHolder holder, int position) {
        if (!bigImage) {
            holder.image.setImageURI(images.get(position).getPicUrl());
        } else {
            ImageInfo feedbackImage = images.get(position);
            ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
            Pair<Integer, Integer> sizepair = computeDisplaySize(feedbackImage.getWidth(), feedbackImage.getHeight());
            layoutParams.width = sizepair.first;
            layoutParams.height = sizepair.second;
            holder.image.setLayoutParams(layoutParams);
            // A zero or negative size from the image data skips loading, leaving the view without
            // a picture.
            if (layoutParams.width > 0 && layoutParams.height > 0) {
                ImageLoader.loadResizedImage(holder.image, Uri.parse(ImageUrlUtils.buildResizedUrl(feedbackImage.getPicUrl(), layoutParams.width, layoutParams.height, 90)), feedbackImage.getWidth(), feedbackImage.getHeight());
            }
        }
    }

    @NonNull
    @Override
    public ImgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (this.bigImage) {
            view = ViewInflater.inflate2(parent, R.layout.item_adapter_feedback_datail_bigt, parent, false);
        } else {
            view = ViewInflater.inflate2(parent, R.layout.item_adapter_feedback_datail_small, parent, false);
        }
        return new ImgViewHolder(view);
    }

    /**
     * Scales the longer side down to the dp180 limit and the other side by the same ratio; images
     * whose longer side is within the limit keep their size. With a limit of 300, 600x400 gives
     * ratio 0.5 and 300x200, and 200x500 gives ratio 0.6 and 120x300. The int cast truncates, and
     * a square image takes the first branch.
     */
    public final Pair<Integer, Integer> computeDisplaySize(int w, int h) {
        int displayW = w;
        int displayH = h;
        if (w >= h && w > ScreenUtils2.dp180) {
            float ratio = ScreenUtils2.dp180 * 1.0f / w;
            displayW = ScreenUtils2.dp180;
            displayH = (int) (h * ratio);
        } else if (h >= w && h > ScreenUtils2.dp180) {
            float ratio = ScreenUtils2.dp180 * 1.0f / h;
            displayH = ScreenUtils2.dp180;
            displayW = (int) (w * ratio);
        }
        return new Pair<>(displayW, displayH);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class ImgViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;

        public ImgViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
        }
    }
}
