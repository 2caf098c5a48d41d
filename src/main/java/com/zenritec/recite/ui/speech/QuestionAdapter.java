/*
 * Renders each SpeechModeSettings row with a layout picked from its type and display type, and
 * passes the adapter's shared Word to the custom view inside every row. getItemViewType returns a
 * layout resource id as the view type, and fillData then configures the SpeechItemLayout found in
 * whichever layout was used.
 */
package com.zenritec.recite.ui.speech;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.SpeechItemLayout;

import com.zenritec.recite.R;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import question.Word;

public class QuestionAdapter extends BGARecyclerViewAdapter<SpeechModeSettings> {

    /**
     * One Word is shared by all rows; setWord only assigns it, so rows already on screen keep the
     * old word until they are bound again.
     */
    public Word word; //单词

    public QuestionAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public void setWord(Word word) {
        this.word = word;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 means a word row and any other type means a sentence row. Word rows have no high
        // layout, so display type 2 falls to the standard word layout, while sentence rows map 2
        // to high, 1 to medium and anything else to standard.
        int value = R.layout.layout_sentence_standard;
        SpeechModeSettings settings = mData.get(position);
        boolean isWord = settings.getType() == 0;
        if (isWord) { //单词
            switch (settings.getDisplayType()) {
                case 1:
                    value = R.layout.layout_word_medium;
                    break;
                default:
                    value = R.layout.layout_word_standard;
                    break;
            }
        } else { //句子
            switch (settings.getDisplayType()) {
                case 2:
                    value = R.layout.layout_sentence_high;
                    break;
                case 1:
                    value = R.layout.layout_sentence_medium;
                    break;
                default:
                    value = R.layout.layout_sentence_standard;
                    break;
            }
        }
        return value;
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {
        super.setItemChildListener(viewHolderHelper, viewType);
        // These three child ids report clicks through the base adapter's item-child listener,
        // which the owner of the adapter sets.
        viewHolderHelper.setItemChildClickListener(R.id.sentence_content);
        viewHolderHelper.setItemChildClickListener(R.id.word);
        viewHolderHelper.setItemChildClickListener(R.id.hide);
    }


    @Override
    public void fillData(BGAViewHolderHelper viewHolderHelper, int position, SpeechModeSettings model) {
        // Every layout returned by getItemViewType must contain R.id.content as a
        // SpeechItemLayout, or this cast fails; reset runs last so it sees the new settings and
        // word.
        SpeechItemLayout itemLayout = (SpeechItemLayout) viewHolderHelper.getView(R.id.content);
        itemLayout.setSettings(model);
        itemLayout.setWord(word);
        itemLayout.reset();
    }
}
