/*
 * RecyclerView adapter that shows each DialogItem as one text row, with the item's name and the
 * color from its color resource id.
 */
package com.zenritec.recite.widget.dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.item.DialogItem;

import com.zenritec.recite.R;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

public class SelectItemAdapter extends BGARecyclerViewAdapter<DialogItem> {

    public SelectItemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_dialog_item);
    }


    @Override
    public void fillData(BGAViewHolderHelper helper, int position, DialogItem model) {
        helper.getTextView(R.id.tv).setText(model.name);
        // textColorRes is a color resource id, resolved through the context's resources on every
        // bind.
        helper.getTextView(R.id.tv).setTextColor(mContext.getResources().getColor(model.textColorRes));
    }
}
