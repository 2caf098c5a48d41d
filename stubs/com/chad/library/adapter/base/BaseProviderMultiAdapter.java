// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by the registry): only what this app calls.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** Several view types, each handled by a BaseItemProvider registered with addItemProvider. */
public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final SparseArray<BaseItemProvider<T>> providers = new SparseArray<>();

    public BaseProviderMultiAdapter(@Nullable List<T> data) {
        super(0, data);
    }

    public BaseProviderMultiAdapter() {
        this(null);
    }

    /** The view type of the item at position (the key of its provider). */
    protected abstract int getItemType(@NonNull List<? extends T> data, int position);

    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        provider.setAdapter(this);
        providers.put(provider.getItemViewType(), provider);
    }

    @Nullable
    protected BaseItemProvider<T> getItemProvider(int viewType) {
        return providers.get(viewType);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseItemProvider<T> provider = providers.get(viewType);
        if (provider == null) throw new IllegalStateException("ViewType: " + viewType + " no such provider found, please use addItemProvider() first!");
        provider.setContext(parent.getContext());
        BaseViewHolder holder = provider.onCreateViewHolder(parent, viewType);
        provider.onViewHolderCreated(holder, viewType);
        return holder;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        BaseItemProvider<T> provider = providers.get(holder.getItemViewType());
        // A view type with no registered provider is skipped silently here; the library asserts
        // that the provider exists and throws.
        if (provider != null) provider.convert(holder, item);
    }

    /** Without adapter-level listeners, clicks go to the row's provider. */
    @Override
    protected void bindViewClickListener(@NonNull BaseViewHolder holder, int viewType) {
        super.bindViewClickListener(holder, viewType);
        BaseItemProvider<T> provider = providers.get(viewType);
        if (provider == null) return;
        // Only plain clicks and child clicks are routed to the provider; the library also routes
        // long clicks and child long clicks to it when no adapter-level long-click listeners are
        // set.
        if (getOnItemClickListener() == null) {
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition() - getHeaderLayoutCount();
                if (pos >= 0 && pos < getData().size()) provider.onClick(holder, v, getData().get(pos), pos);
            });
        }
        if (getOnItemChildClickListener() == null) {
            for (int id : provider.getChildClickViewIds()) {
                View child = holder.getViewOrNull(id);
                if (child == null) continue;
                if (!child.isClickable()) child.setClickable(true);
                child.setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition() - getHeaderLayoutCount();
                    if (pos >= 0 && pos < getData().size()) provider.onChildClick(holder, v, getData().get(pos), pos);
                });
            }
        }
    }
}
