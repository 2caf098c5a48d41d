/*
 * A drag-enabled BaseQuickAdapter that lists items as numeric type ids held in strings. Each row
 * shows the title and description that MnemonicHelper.getTypeInfo returns for its id.
 * DraggableModule adds drag reordering on top of the base adapter.
 */
package com.zenritec.recite.widget.dialog.business;

import android.util.Pair;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.mnemonic.MnemonicHelper;

import com.chad.library.adapter.base.module.DraggableModule;

public class DragAndSwipeAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements DraggableModule {


    public DragAndSwipeAdapter(List<String> data) {
        super(R.layout.item_mnemonic, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull String item) {
        // Every item must be a decimal integer string; any other text makes parseInt throw
        // NumberFormatException while the row is bound.
        Pair<String, String> pair = MnemonicHelper.getTypeInfo(Integer.parseInt(item));
        helper.setText(R.id.title, pair.first);
        helper.setText(R.id.tv_des, pair.second);
    }
}
