/*
 * Lets subclasses drive a RecyclerView through four abstract hooks: createItemView builds a row,
 * getDataSize gives the count, getItem supplies data and bindItemView fills the row. Every row is
 * wrapped in a plain SimpleViewHolder, so binding works on holder.itemView. Partial updates that
 * carry payloads go to bindItemViewWithPayloads instead of a full bind.
 */
package com.zenritec.recite.ui.mine.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.List;

public abstract class RAdapter<T> extends RecyclerView.Adapter{
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView(holder.itemView, getItem(position), getItemViewType(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(createItemView(parent, viewType));
    }

    @Override
    public int getItemCount() {
        return getDataSize();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // With no payloads, the super call falls back to the two-argument onBindViewHolder, which
        // means a full bindItemView.
        if (!CollectionUtils.isEmpty(payloads)) {
            bindItemViewWithPayloads(holder.itemView, getItem(position), getItemViewType(position), position, payloads);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder {

        public SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }


    public abstract View createItemView(ViewGroup parent, int viewType);

    public abstract T getItem(int position);

    public abstract int getDataSize();

    public abstract void bindItemView(View convertView, T item, int itemViewType, int position);

    /**
     * Does nothing by default, so a payload update leaves the row unchanged unless a subclass
     * overrides this method.
     */
    public void bindItemViewWithPayloads(View convertView, T item, int itemViewType, int position, List payloads){

    };
}
