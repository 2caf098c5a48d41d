/*
 * A RecyclerView adapter that shows one image-and-text row per Pair in items. The first value of
 * each Pair is used as an image resource id and the second as the row text. Holders look up their
 * two views once when they are created, and binding only sets the content.
 */
package com.zenritec.recite.widget.dialog.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;

import java.util.List;

import kotlin.Pair;

import app.ui.urls.ViewInflater;

public class LearnModeInstructionAdapter extends RecyclerView.Adapter<LearnModeInstructionAdapter.MyHolder> {

    /**
     * Held by reference, not copied; a null list is shown as zero rows.
     */
    public List<Pair<Integer,String>> items;

    public LearnModeInstructionAdapter(List<Pair<Integer,String>> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // getFirst must be a valid drawable resource id, because setImageResource loads it
        // directly.
        holder.imageView.setImageResource(items.get(position).getFirst());
        holder.infoView.setText(items.get(position).getSecond());
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = ViewInflater.inflate2(parent, R.layout.instruction_item, parent, false);
        MyHolder myHolder = new MyHolder(item);
        return myHolder;
    }

    @Override
    public int getItemCount() {
        // The null check lets the adapter be built with no data without failing on layout.
        return this.items==null?0:this.items.size();
    }


    /**
     * Caches both child views once per inflated row, so binding does not repeat findViewById.
     */
    public static class  MyHolder extends RecyclerView.ViewHolder {
        public final TextView infoView;
        public final ImageView imageView;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            infoView =itemView.findViewById(R.id.tv_info);
        }
    }
}
