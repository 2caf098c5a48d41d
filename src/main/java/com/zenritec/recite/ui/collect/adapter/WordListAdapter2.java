/*
 * Lists CollectBook entries in which each normal row is a WordListItemView that binds its own
 * content, while entries flagged isEmpty get an empty-state layout. The layout id from
 * getItemViewType is what both fillData and setItemChildListener branch on.
 */
package com.zenritec.recite.ui.collect.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.WordListItemView;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.collect.CollectBook;

public class WordListAdapter2 extends BGARecyclerViewAdapter<CollectBook> {



    public WordListAdapter2(RecyclerView recyclerView) {
        super(recyclerView);
    }



    @Override
    public void fillData(BGAViewHolderHelper helper, int position, CollectBook model) {
        if (getItemViewType(position) == R.layout.layout_word_list_item_view) {
            WordListItemView  itemView = (WordListItemView) helper.getView(R.id.item_view);
            // Binding is handed to the view, which also receives this adapter and the row
            // position.
            itemView.bindData(model,position,this);
        }
    }


    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Normal rows expose share, delete and whole-row clicks. Any other type, meaning the empty
        // layout, exposes only the create button.
        if(viewType==R.layout.layout_word_list_item_view){
            helper.setItemChildClickListener(R.id.iv_share);
            helper.setItemChildClickListener(R.id.iv_delete);
            helper.setItemChildClickListener(R.id.rl_item);

        }else {
            helper.setItemChildClickListener(R.id.create);
        }

    }


    @Override
    public int getItemViewType(int position) {
        // Entries must be non-null here; isEmpty selects the empty layout.
        CollectBook book = mData.get(position);
        if(book.isEmpty){
            return R.layout.layout_word_list_empty;
        }

        return R.layout.layout_word_list_item_view;
    }
}
