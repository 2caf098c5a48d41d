/*
 * Holds the images picked for a feedback upload and shows them in a RecyclerView followed by an
 * add tile, up to MAX_IMAGE_COUNT images. Positions below the list size are images, and the
 * position equal to the list size is the add tile, which drops out once five images are held. Taps
 * on an image, on its delete button and on the add tile are only passed to the
 * OnImageOperateListener; the adapter changes nothing itself. getData returns the adapter's own
 * list, so a change made through it needs a matching notify call.
 */
package com.zenritec.recite.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

import app.learn.model.UploadItem;
import text.TextBuilder2;

import java.util.ArrayList;
import java.util.List;

public class FeedbackUploadImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_IMAGE = 1;
    public static final int VIEW_TYPE_ADD = 2;

    public static final int MAX_IMAGE_COUNT = 5;

    public List<UploadItem> imageList = new ArrayList<>();
    public Context context;
    public FeedbackUploadImageAdapter.OnImageOperateListener onImageOperateListener;

    public FeedbackUploadImageAdapter(Context context, FeedbackUploadImageAdapter.OnImageOperateListener onImageOperateListener) {
        this.context = context;
        this.onImageOperateListener = onImageOperateListener;
    }

    public void addItem(UploadItem item){
        // With four images the fifth takes the add tile's slot and the count stays at five, so
        // that slot is reported changed; with fewer, a new row is inserted in front of the add
        // tile.
        int position = imageList.size();
        imageList.add(item);
        if(imageList.size() == 5){
            notifyItemChanged(position);
        }else{
            notifyItemInserted(position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra item is counted for the add tile; once that would pass five, only the images
        // are counted. Example: 3 images give 4 items, while 5 images give 5 items and no add
        // tile.
        int count = imageList != null ? imageList.size() + 1 : 1;
        return count > MAX_IMAGE_COUNT ? imageList.size() : count;
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return VIEW_TYPE_ADD;
        }
        return VIEW_TYPE_IMAGE;
    }

    public final boolean isAddPosition(int position) {
        // With five images getItemCount returns five, so no bound position reaches the list size
        // and no add tile appears.
        int listCount = (imageList.size() == 0 ? 0 : imageList.size());
        return position == listCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class; anything not an ImageViewHolder is treated as the add
        // tile.
        if (holder instanceof ImageViewHolder) {
            bindImageItem((ImageViewHolder) holder, position);
        } else {
            bindAddItem((AddViewHolder) holder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_IMAGE) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_feedback_img_show_view, parent, false);
            return new ImageViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_feedback_img_add_view, parent, false);
            return new AddViewHolder(view);
        }
    }

    public final void bindImageItem(ImageViewHolder holder, final int position) {
        UploadItem uploadItem = imageList.get(position);
        holder.image.setImageURI(TextBuilder2.newBuilder("file://").append(uploadItem.originPath).toString());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageOperateListener != null) {
                    onImageOperateListener.onReview(position);
                }
            }
        });
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageOperateListener != null) {
                    onImageOperateListener.onDel(position);
                }
            }
        });
    }

    public final void bindAddItem(AddViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageOperateListener != null) {
                    onImageOperateListener.onAdd();
                }
            }
        });
    }

    public List<UploadItem> getData() {
        return imageList;
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public ImageView deleteBtn;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            deleteBtn = itemView.findViewById(R.id.btn_delete);
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The host does the adding, previewing and removing; the adapter only reports which item was
     * tapped.
     */
    public interface OnImageOperateListener {
        void onAdd();

        void onReview(int position);

        void onDel(int position);
    }
}
