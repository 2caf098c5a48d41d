/*
 * Lays out mnemonic rows on top of RAdapter, where each MnemonicEntry is one row of one of four
 * kinds: rectangle, square, pair or triple, holding one, one, two or three MnemonicItems.
 * getItemViewType picks the kind from the entry's class, and createItemView inflates the matching
 * custom widget. bindItemView then casts the view and the entry to that kind and hands them the
 * current click listener. getData flattens the rows back into a single list of items in row order.
 * The list is kept exactly as passed to the constructor, and the listener should be set before
 * rows are bound because each bind passes whatever listener is set at that time.
 */
package com.zenritec.recite.ui.video.learn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.bean.MnemonicItem;
import com.zenritec.recite.ui.mine.adapter.RAdapter;
import app.model2.MnemonicTripleItem2;
import app.model2.MnemonicEntry;
import app.model2.MnemonicFirstItemA;
import app.model2.MnemonicFirstItemB;
import app.model2.MnemonicPair;
import com.zenritec.recite.ui.video.learn.widget.MnemonicPairItem;
import com.zenritec.recite.ui.video.learn.widget.MnemonicSquareItem;
import com.zenritec.recite.ui.video.learn.widget.MnemonicTextItem;
import com.zenritec.recite.ui.video.learn.widget.MnemonicTripleItem;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class MnemonicRecyclerAdapter2 extends RAdapter<MnemonicEntry> {
    /**
     * Stored as passed, so changes made to that list by the caller show up here.
     */
    private List<MnemonicEntry> list;
    /**
     * Row view types; 0 is the result for any entry of an unrecognised class.
     */
    private final int typeRectangle = 1;
    private final int typeSquare = 2;
    private final int typePair = 4;
    private final int typeTriple = 5;
    private OnItemClickListener itemClickListener;

    public MnemonicRecyclerAdapter2(List<MnemonicEntry> datum) {
        this.list = datum;
    }

    @Override
    public int getDataSize() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    /**
     * Builds a new flat list on each call: rows [A(a), Pair(b, c), Triple(d, e, f)] give [a, b, c,
     * d, e, f].
     */
    public List<MnemonicItem> getData() {
        List<MnemonicItem> data = new ArrayList<>();
        if (CollectionUtils.isEmpty(list)) return data;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof MnemonicFirstItemB) {
                data.add(((MnemonicFirstItemB) list.get(i)).first);
            } else if (list.get(i) instanceof MnemonicFirstItemA) {
                data.add(((MnemonicFirstItemA) list.get(i)).first);
            } else if (list.get(i) instanceof MnemonicPair) {
                data.add(((MnemonicPair) list.get(i)).first);
                data.add(((MnemonicPair) list.get(i)).second);
            } else if (list.get(i) instanceof MnemonicTripleItem2) {
                data.add(((MnemonicTripleItem2) list.get(i)).first);
                data.add(((MnemonicTripleItem2) list.get(i)).second);
                data.add(((MnemonicTripleItem2) list.get(i)).third);
            }
        }
        return data;
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on the entry's runtime class, and bindItemView relies on that
        // same mapping when it casts.
        MnemonicEntry card = list.get(position);
        if (card instanceof MnemonicFirstItemA) {
            return typeRectangle;
        } else if (card instanceof MnemonicFirstItemB) {
            return typeSquare;
        } else if (card instanceof MnemonicPair) {
            return typePair;
        } else if (card instanceof MnemonicTripleItem2) {
            return typeTriple;
        }
        return 0;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        // Each cast requires the root of the inflated layout to be that widget class; otherwise it
        // throws ClassCastException.
        if (viewType == typeRectangle) {
            return (MnemonicTextItem) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_layout_menmonic_text_2, parent, false);
        } else if (viewType == typeSquare) {
            return (MnemonicSquareItem) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_mnemonic_square, parent, false);
        } else if (viewType == typePair) {
            return (MnemonicPairItem) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_mnemonic_pair_ite, parent, false);
        } else if (viewType == typeTriple) {
            return (MnemonicTripleItem) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_mnemonic_triple_ite, parent, false);
        }
        // View type 0, from an unrecognised entry, gets no view.
        return null;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void bindItemView(View view, MnemonicEntry data, int viewType, int position) {
        // Rectangle and square rows pass only their first item, while pair and triple rows pass
        // the whole entry to their widget.
        if (viewType == typeRectangle) {
            MnemonicTextItem item = (MnemonicTextItem) view;
            MnemonicFirstItemA card = (MnemonicFirstItemA) data;
            item.bindItems(card.first, itemClickListener);
        } else if (viewType == typeSquare) {
            MnemonicSquareItem item = (MnemonicSquareItem) view;
            MnemonicFirstItemB card = (MnemonicFirstItemB) data;
            item.bindItem(card.first, itemClickListener);
        } else if (viewType == typePair) {
            MnemonicPairItem item = (MnemonicPairItem) view;
            MnemonicPair card = (MnemonicPair) data;
            item.bindData(card, itemClickListener);
        } else if (viewType == typeTriple) {
            MnemonicTripleItem item = (MnemonicTripleItem) view;
            MnemonicTripleItem2 card = (MnemonicTripleItem2) data;
            item.bindData(card, itemClickListener);
        }
    }

    @Override
    public MnemonicEntry getItem(int position) {
        // Indexes the list directly with no range or null check.
        return list.get(position);
    }

    /**
     * Receives the clicked view together with a MnemonicItem; the same listener instance is given
     * to every row widget.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, MnemonicItem item);
    }
}
