/*
 * Shows mnemonic rows where each MnemonicEntry groups one, two or three MnemonicItems.
 * getItemViewType maps the entry's class to a type constant, createItemView inflates that type's
 * layout, and bindItemView casts the view to its widget and passes the entry and the click
 * listener. getData flattens the rows back into one list of items, in row order.
 */
package com.zenritec.recite.ui.learnnew.learn.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.bean.MnemonicItem;
import com.zenritec.recite.ui.learnnew.learn.widget.MnemonicPairItem;
import com.zenritec.recite.ui.learnnew.learn.widget.MnemonicSquareItem;
import com.zenritec.recite.ui.learnnew.learn.widget.MnemonicTextItem;
import com.zenritec.recite.ui.learnnew.learn.widget.MnemonicTripleItem;
import com.zenritec.recite.ui.mine.adapter.RAdapter;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import app.model2.MnemonicEntry;
import app.model2.MnemonicFirstItemA;
import app.model2.MnemonicFirstItemB;
import app.model2.MnemonicPair;
import app.model2.MnemonicTripleItem2;
import app.ui.urls.ViewInflater;

public class MnemonicRecyclerAdapter2 extends RAdapter<MnemonicEntry> {

    /**
     * The constructor keeps the caller's list as given, and every method reads it directly.
     */
    public List<MnemonicEntry> items;
    /**
     * The listener is handed to each widget when it is bound, so it should be set before binding;
     * rows already bound keep the listener they were given.
     */
    public MnemonicRecyclerAdapter2.OnItemClickListener itemClickListener;

    /**
     * An entry of any other class gets view type 0, and createItemView returns null for it.
     */
    public final int TYPE_TEXT = 1;
    public final int TYPE_SQUARE = 2;
    public final int TYPE_PAIR = 4;
    public final int TYPE_TRIPLE = 5;

    public MnemonicRecyclerAdapter2(List<MnemonicEntry> items) {
        this.items = items;
    }

    /**
     * Single entries add one item, pairs add two and triples add three. For example, [text, pair,
     * triple] gives 1 + 2 + 3 = 6 items. A null or empty list gives an empty list, and entries of
     * other classes are skipped.
     */
    public List<MnemonicItem> getData() {
        List<MnemonicItem> data = new ArrayList<>();
        if (CollectionUtils.isEmpty(items)) {
            return data;
        }

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof MnemonicFirstItemB) {
                data.add(((MnemonicFirstItemB) items.get(i)).first);
            } else if (items.get(i) instanceof MnemonicFirstItemA) {
                data.add(((MnemonicFirstItemA) items.get(i)).first);
            } else if (items.get(i) instanceof MnemonicPair) {
                data.add(((MnemonicPair) items.get(i)).first);
                data.add(((MnemonicPair) items.get(i)).second);
            } else if (items.get(i) instanceof MnemonicTripleItem2) {
                data.add(((MnemonicTripleItem2) items.get(i)).first);
                data.add(((MnemonicTripleItem2) items.get(i)).second);
                data.add(((MnemonicTripleItem2) items.get(i)).third);
            }
        }

        return data;
    }

    @Override
    public int getItemViewType(int pos) {
        MnemonicEntry entry = items.get(pos);
        if (entry instanceof MnemonicFirstItemA) {
            return TYPE_TEXT;
        } else if (entry instanceof MnemonicFirstItemB) {
            return TYPE_SQUARE;
        } else if (entry instanceof MnemonicPair) {
            return TYPE_PAIR;
        } else if (entry instanceof MnemonicTripleItem2) {
            return TYPE_TRIPLE;
        }
        return 0;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TEXT) {
            // Each layout's root must be the widget class that bindItemView casts to for the same
            // type.
            return ViewInflater.inflate2(parent, R.layout.item_layout_menmonic_text_2, parent, false);
        } else if (viewType == TYPE_SQUARE) {
            return ViewInflater.inflate2(parent, R.layout.layout_mnemonic_square, parent, false);
        } else if (viewType == TYPE_PAIR) {
            return ViewInflater.inflate2(parent, R.layout.layout_mnemonic_pair_ite, parent, false);
        } else if (viewType == TYPE_TRIPLE) {
            return ViewInflater.inflate2(parent, R.layout.layout_mnemonic_triple_ite, parent, false);
        }
        return null;
    }

    @Override
    public void bindItemView(View itemView, MnemonicEntry item, int viewType, int pos) {
        // The cast is valid only because getItemViewType gave this viewType from the entry's
        // class. Single entries pass just their first item, while pair and triple widgets take the
        // whole entry.
        if (viewType == TYPE_TEXT) {
            ((MnemonicTextItem)itemView).bindData(((MnemonicFirstItemA) item).first, itemClickListener);
        } else if (viewType == TYPE_SQUARE) {
            ((MnemonicSquareItem)itemView).bindItem(((MnemonicFirstItemB) item).first, itemClickListener);
        } else if (viewType == TYPE_PAIR) {
            ((MnemonicPairItem)itemView).bindPair((MnemonicPair) item, itemClickListener);
        } else if (viewType == TYPE_TRIPLE) {
            ((MnemonicTripleItem)itemView).bind(((MnemonicTripleItem2) item),itemClickListener);
        }
    }

    @Override
    public int getDataSize() {
        // A null list counts as zero rows.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public MnemonicEntry getItem(int pos) {
        // Unlike getDataSize, this does not check for a null list.
        return items.get(pos);
    }

    public MnemonicRecyclerAdapter2.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(MnemonicRecyclerAdapter2.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Called by the row widgets with the clicked view and the MnemonicItem it shows.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, MnemonicItem item);
    }
}
