/*
 * Fills rows of the item_listview_new_word layout from Word items: the word text, its US phonetic
 * (hidden when empty) and only its first translation. Child clicks on the word and play views are
 * registered so a listener attached elsewhere can react per row. The @BindView fields are filled
 * by NewWordAdapter_ViewBinding, but fillData looks views up from each holder through local
 * variables that shadow those fields.
 */
package com.zenritec.recite.ui.read.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.db.bean.Translation;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.utils.WordUtils;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

/**
 * 类描述:文章生词的adapter
 */
public class NewWordAdapter extends BGARecyclerViewAdapter<Word> {

    @BindView(R.id.phonetic)
    public TextView mPhonetic;
    @BindView(R.id.translate)
    public TextView mTranslate;
    @BindView(R.id.word)
    public TextView mWord;

    /**
     * The layout passed here must contain the word, phonetic, translate and play ids used below.
     */
    public NewWordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_listview_new_word);
    }


    @Override
    public void setItemChildListener(BGAViewHolderHelper holder, int viewType) {
        super.setItemChildListener(holder, viewType);

        holder.setItemChildClickListener(R.id.word);//单词添加点击事件用于点击事件出来
        holder.setItemChildClickListener(R.id.play);//播放添加点击事件用于播放事件出来
    }

    @Override
    public void fillData(BGAViewHolderHelper holder, int position, Word word) {
        // A null item returns early, so that row's views keep whatever a recycled row showed
        // before.
        if(word == null ){//校验作用
            return;
        }

       TextView mWord = holder.getTextView(R.id.word);
       mWord.setText(word.getWord());
       TextView mPhonetic = holder.getTextView(R.id.phonetic);
        // TextUtils.isEmpty is true for both null and "", so either case takes the GONE branch,
        // which also removes the view's space from the row.
        if (!TextUtils.isEmpty(word.getPhonetic_us())){
            mPhonetic.setVisibility(View.VISIBLE);
            mPhonetic.setText(word.getPhonetic_us());
        } else {
            mPhonetic.setVisibility(View.GONE);
        }
        // Only the first translation is shown. When the list is null or empty, the view is
        // cleared.
        if(WordUtils.getTranslations(word) != null && !WordUtils.getTranslations(word).isEmpty()){
            // If a translation is present, getAdapterMeaningCn of the element at index 0 is what
            // the row shows.
            holder.setText(R.id.translate, WordUtils.getTranslations(word).get(0).getAdapterMeaningCn() );
        } else {
            holder.setText(R.id.translate, "");
        }
    }
}
