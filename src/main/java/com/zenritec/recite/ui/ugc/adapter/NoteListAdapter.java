/*
 * Binds a two-type note list. Type 1 rows show a note's count together with its English and
 * Chinese titles, and type 2 rows show the "no more data" footer without any binding. removeItem
 * removes a row and rebinds the rows after it.
 */
package com.zenritec.recite.ui.ugc.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;

import app.content.NoteItem;

import org.jetbrains.annotations.NotNull;

public class NoteListAdapter extends BaseMultiItemQuickAdapter<NoteItem, BaseViewHolder> {

    public Context context;

    public NoteListAdapter(Context context) {
        this.context = context;
        addItemType(1, R.layout.layout_note_item);
        addItemType(2, R.layout.layout_no_more_data_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, NoteItem noteModel) {
        if (noteModel.getItemType() == 1) {
            // The count is formatted into the note_total_count string pattern, which needs a
            // non-null context.
            holder.setText(R.id.tv_note_count, String.format(context.getString(R.string.note_total_count), noteModel.getNoteCount()));
            holder.setText(R.id.tv_note_eng, noteModel.getMainTitleEn());
            holder.setText(R.id.tv_note_chn, noteModel.getMainTitleCn());
        }
    }

    /**
     * Removes the row at pos and rebinds the rows that slide up. For example, removing pos 0 of 3
     * rebinds rows 0 to 1. Removing the last row skips the rebind because pos equals the new size.
     */
    public void removeItem(int pos) {
        getData().remove(pos);
        notifyItemRemoved(pos);
        if (pos != getData().size()) {
            notifyItemRangeChanged(pos, getData().size() - pos);
        }
    }
}
