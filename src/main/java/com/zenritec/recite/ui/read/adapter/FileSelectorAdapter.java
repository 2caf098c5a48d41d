/*
 * Binds each FileBean to one row of the file selector list by writing its file name and file path
 * into the two text views of item_file_in_selector; the base adapter calls fillData for each row
 * it shows.
 */
package com.zenritec.recite.ui.read.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.net.bean.FileBean;

import com.zenritec.recite.R;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

/**
 * Item adapter for the file selector
 */

public class FileSelectorAdapter extends BGARecyclerViewAdapter<FileBean> {

    public FileSelectorAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_file_in_selector);
    }


    @Override
    public void fillData(final BGAViewHolderHelper helper, final int position, final FileBean model) {
        // A null item skips binding, so the row keeps whatever text its views already held.
        if (model == null) {
            return;
        }


        helper.getTextView(R.id.name)
                .setText(model.getFileName());

        helper.getTextView(R.id.path)
                .setText(model.getFilePath());


    }


}
