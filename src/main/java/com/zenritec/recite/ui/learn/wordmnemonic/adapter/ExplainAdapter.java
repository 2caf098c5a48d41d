/*
 * Binds each row of a word's translation list. A row shows a 1-based index, the Chinese meaning,
 * the English meaning when present, and at most the first example sentence. In the English
 * example, occurrences of the word are colored, and tapping the English part plays audio built
 * from the word and that sentence. The word given at construction drives both the highlighting and
 * the audio URL.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


import com.zenritec.recite.R;
import com.zenritec.recite.db.bean.Translation;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.WordUtils;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.pwrd.baseadapter.BGAViewHolderHelper;

public final class ExplainAdapter extends BGARecyclerViewAdapter {

    // Fields:
    private final Word word;

    public ExplainAdapter(RecyclerView recyclerView, @NonNull Word word) {
        super(recyclerView, R.layout.layout_search_explain);
        // Rejecting a null word here lets fillData and playExample call word.getWord() without
        // further checks.
        this.word = com.facebook.common.internal.Preconditions.checkNotNull(word);
    }

    private void playExample(@NonNull Translation.Example example, View view) {
        // The audio URL is built from the adapter's word, the English example text and the fixed
        // value 4, then played on the focus player.
        TTSAudioPlayer.getFocusPlayer().play(WordUtils.buildWordAudioUrl(word.getWord(), example.example_en, 4));
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, Object item) {
        Translation translation = (Translation) item;

        TextView txtPosition = holder.getTextView(R.id.position);
        TextView txtCnExplain = holder.getTextView(R.id.txt_cn_explain);
        TextView txtEnExplain = holder.getTextView(R.id.txt_en_explain);
        TextView txtSynonym = holder.getTextView(R.id.txt_synonym);
        ViewGroup exampleContainer = (ViewGroup) holder.getView(R.id.example_container);

        // Adapter positions start at 0, so the first row shows "1".
        txtPosition.setText(String.valueOf(position + 1));
        txtCnExplain.setText(translation.getAdapterMeaningCn());
        txtSynonym.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(translation.meaning_en)) {
            txtEnExplain.setVisibility(View.VISIBLE);
            txtEnExplain.setText(translation.meaning_en);
        } else {
            txtEnExplain.setVisibility(View.GONE);
        }

        // Only the first example is used; a null or empty examples list gives the row no example.
        Translation.Example example = (translation.examples != null && !translation.examples.isEmpty()) ? translation.examples.get(0) : null;

        // Rows are recycled, so the container is emptied before each bind; without this, example
        // views from earlier bindings would pile up.
        exampleContainer.removeAllViews();
        if (example != null) {
            View exampleView = View.inflate(holder.getConvertView().getContext(), R.layout.layout_word_example, null);
            View container = exampleView.findViewById(R.id.example_en_container);
            TextView txtEnExample = (TextView) exampleView.findViewById(R.id.txt_en_example);
            TextView txtCnExample = (TextView) exampleView.findViewById(R.id.txt_cn_example);

            if (!TextUtils.isEmpty(example.example_en)) {
                // Highlight the word inside the example sentence
                String replacement = "<font color=\"#5FE1A2\">" + word.getWord() + "</font>";
                txtEnExample.setText(Html.fromHtml(example.example_en.replace(word.getWord(), replacement)));
            }
            txtCnExample.setText(example.example_cn);
            container.setOnClickListener(view -> playExample(example, view));
            exampleContainer.addView(exampleView);
        }
    }
}
