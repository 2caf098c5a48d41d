// Stand-in for BGABaseAdapter (bingoogolapple, in the renamed copy com.pwrd.baseadapter; not served by the registry): only what this app calls.
package com.pwrd.baseadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Finds (and caches) the views of one row and wires child-view clicks to the adapter's listener. */
public class BGAViewHolderHelper implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    protected final SparseArray<View> mViews = new SparseArray<>();
    protected final ViewGroup mAdapterView;
    protected final BGARecyclerViewHolder mRecyclerViewHolder;
    protected final View mConvertView;
    protected final Context mContext;
    /**
     * The helper holds no long-click listener. BGABaseAdapter's helper also forwards long-clicks
     * on child views registered with setItemChildLongClickListener.
     */
    protected OnItemChildClickListener mOnItemChildClickListener;

    public BGAViewHolderHelper(ViewGroup adapterView, BGARecyclerViewHolder recyclerViewHolder) {
        mAdapterView = adapterView;
        mRecyclerViewHolder = recyclerViewHolder;
        mConvertView = recyclerViewHolder.itemView;
        mContext = mConvertView.getContext();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /** Clicks on this child view go to the adapter's OnItemChildClickListener. */
    public void setItemChildClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemChildClickListener != null && mRecyclerViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            mOnItemChildClickListener.onItemChildClick(mAdapterView, v, mRecyclerViewHolder.getAdapterPositionWrapper());
        }
    }

    /** Check changes of child views are not passed on (the app sets no checked-change listener). */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            if (view != null) mViews.put(viewId, view);
        }
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public View getConvertView() {
        return mConvertView;
    }



    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text == null ? "" : text);
        return this;
    }

    public BGAViewHolderHelper setText(int viewId, int stringResId) {
        getTextView(viewId).setText(stringResId);
        return this;
    }


    public BGAViewHolderHelper setImageResource(int viewId, int imageResId) {
        getImageView(viewId).setImageResource(imageResId);
        return this;
    }

    public BGAViewHolderHelper setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BGAViewHolderHelper setTextColor(int viewId, int textColor) {
        getTextView(viewId).setTextColor(textColor);
        return this;
    }

}
