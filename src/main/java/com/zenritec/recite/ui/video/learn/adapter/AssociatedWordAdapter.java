/*
 * Renders related words grouped by relation type, each with the word, a line made of the item's
 * character text followed by its Chinese meaning, and a section title. The title is shown only
 * where the type changes from the row above. Tapping a row checks on an IO thread whether the
 * local dictionary has the word. Back on the main thread it then either opens the word learning
 * screen or shows a toast. The subscription is bound to the given fragment's lifecycle.
 */
package com.zenritec.recite.ui.video.learn.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.base.common.ActivityModel;
import app.wordbook.WordSearcher;
import app.recite.model.WordRelation;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import app.text2.TextSpanUtils;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.ScreenUtils;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AssociatedWordAdapter extends BaseQuickAdapter<WordRelation, BaseViewHolder> {

    /**
     * Fragment whose lifecycle bounds the dictionary lookup started by a row click.
     */
    private BaseFragment lifecycle;

    public AssociatedWordAdapter(@Nullable List<WordRelation> data, BaseFragment lifecycle) {
        super(R.layout.list_item_associated_word, data);
        this.lifecycle = lifecycle;
    }

    /**
     * Maps a relation type code to its section title: 1 synonym, 2 antonym, 3 similar form, 4
     * similar sound. Any other code yields null, which leaves the title blank. convert passes
     * item.getType() here, not a position.
     */
    public String getTypeText(int pos) {
        String txt = null;
        switch (pos) {
            case 1:
                txt = ResourceUtils.getString(R.string.synonym);
                break;
            case 2:
                txt = ResourceUtils.getString(R.string.antonym);
                break;
            case 3:
                txt = ResourceUtils.getString(R.string.similar_form);
                break;
            case 4:
                txt = ResourceUtils.getString(R.string.similar_sound);
                break;
            default:
                break;
        }
        return txt;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, final WordRelation item) {
        int pos = getItemPosition(item);
        TextView word = helper.getView(R.id.txt_word);
        word.setMaxWidth(ScreenUtils.getScreenWidth() / 2);
        TextView meanWord = helper.getView(R.id.mean_word);
        LinearLayout wordLayout = helper.getView(R.id.word_layout);
        word.setText(item.getWord());
        String meaningCn = item.getMeaningCn();
        // A null character becomes an empty prefix, but a null meaning is formatted as the text
        // null. That case is hidden just below anyway, because an empty meaning hides the whole
        // line.
        String txt = String.format("%s%s", item.getCharacter() == null ? "" : item.getCharacter(), meaningCn);
        meanWord.setText(txt);
        if (TextUtils.isEmpty(meaningCn)) {
            meanWord.setVisibility(View.GONE);

        } else {
            meanWord.setVisibility(View.VISIBLE);
        }
        TextSpanUtils.setHighlightTextDefault(word, new SpannableStringBuilder(item.getWord()), Collections.emptySet());

        wordLayout.setOnClickListener(v -> {
            // The callable yields true when the dictionary lookup finds the word. Errors reach the
            // empty error consumer and are dropped without any message.
            Observable.fromCallable(() -> WordSearcher.findWord(item.getWord()) != null)
                    .compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(lifecycle)).subscribe(exist -> {
                if (exist) {
                    ActivityModel.openWordLearningWithOriginId(getContext(), item.getWord(), "", 3, -1);
                } else {
                    ToastHelper.showSafely("本地词典中查不到该单词");
                }
            }, throwable -> {
            });
        });

        TextView title = (TextView) helper.findView(R.id.tv_title);
        title.setText(getTypeText(item.getType()));
        // Titles appear on the first row and wherever the previous row's type differs. For
        // example, types 1,1,2 show titles on rows 0 and 2 only. Grouping therefore depends on the
        // list being ordered by type.
        if (pos == 0) {
            title.setVisibility(View.VISIBLE);
        } else if (getItem(pos - 1).getType() != item.getType()) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
    }
}
