/*
 * Renders one row of the word preview list and routes its clicks. bindWord shows either the base
 * word or its origin form according to the entry's flag, and sets a tag that switches between the
 * two. Tag, delete and edit taps are each throttled by ClickThrottle and reported through
 * PreviewWordListAdapter.WordViewOperatorCallback with the row position. A switch is refused with
 * a toast when the target word already appears, in its displayed form, in WordBookManager's
 * current word data.
 */
package com.zenritec.recite.ui.learn.plan.words;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.plan.adapter.PreviewWordListAdapter;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.widget.dialog.business.ShowWordMeaningDialog;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils;

import app.recite.model.WordEntry;
import app.recite.model.WordInfo2;
import throttle.ClickThrottle;

public class AddWordItemLayout extends ConstraintLayout {
    public TextView wordText;
    public TextView meaningText;
    public TextView tagText;
    public ImageView deleteIcon;
    public ImageView editIcon;

    public AddWordItemLayout(Context context) {
        super(context);
    }

    public AddWordItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        wordText = findViewById(R.id.tv_word);
        meaningText = findViewById(R.id.tv_word_meaning);
        tagText = findViewById(R.id.tv_word_tag);
        deleteIcon = findViewById(R.id.iv_delete_word);
        editIcon = findViewById(R.id.iv_edit_word);
    }

    public void bindWord(WordEntry wordDeform,
                         PreviewWordListAdapter adapter,
                         int position,
                         FragmentManager fragmentManager,
                         PreviewWordListAdapter.WordViewOperatorCallback onWordViewOperatorCallBack) {
        WordInfo2 baseWord = wordDeform.getBaseWord();
        WordInfo2 originWord = wordDeform.getOriginWord();
        // The tag appears only when both forms exist, both have meanings, and they differ in
        // spelling; two identical spellings, a blank meaning or a missing origin hide it.
        if (TextUtils.isEmpty(baseWord.getMeans())
                || originWord == null
                || TextUtils.isEmpty(originWord.getMeans())
                || TextUtils.equals(baseWord.getWord(), originWord.getWord())) {
            tagText.setVisibility(GONE);
        } else {
            // Label and style follow the current form: while the origin is shown the tag offers to
            // undo, otherwise it offers to view the origin.
            if (wordDeform.isShowOriginWord()) {
                tagText.setBackgroundResource(R.drawable.shape_cancel_word_corner_14);
                tagText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_grey_lv1));
                tagText.setText("撤销原形");
            } else {
                tagText.setBackgroundResource(R.drawable.shape_enable_corner_squere_left_bottom_14);
                tagText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_6060e8));
                tagText.setText("查看原形");
            }
            tagText.setVisibility(VISIBLE);
        }
        // Displayed word and meaning follow the same flag; a blank meaning clears the text so a
        // reused row keeps no old meaning.
        if (wordDeform.isShowOriginWord()) {
            wordText.setText(originWord.getWord());
            String meaning = wordDeform.getOriginWord().getMeans();
            if (!TextUtils.isEmpty(meaning)) {
                meaningText.setText(meaning);
            } else {
                meaningText.setText("");
            }
        } else {
            wordText.setText(baseWord.getWord());
            String meaning = wordDeform.getBaseWord().getMeans();
            if (!TextUtils.isEmpty(meaning)) {
                meaningText.setText(meaning);
            } else {
                meaningText.setText("");
            }
        }
        // Listeners are replaced on every bind so they capture this row's entry and position.
        tagText.setOnClickListener(view -> onTagClick(wordDeform, onWordViewOperatorCallBack, position, fragmentManager, view));
        deleteIcon.setOnClickListener(v -> onDeleteClick(onWordViewOperatorCallBack, position, v));
        editIcon.setOnClickListener(v -> onEditWordClick(onWordViewOperatorCallBack, position, v));
    }

    /**
     * 在原形基型中切换
     */
    private void toggleOriginWord(WordEntry wordDeform, PreviewWordListAdapter.WordViewOperatorCallback onWordViewOperatorCallBack, int position) {
        // Flips the shown form and asks the callback to refresh the row at this position; the
        // meaning dialog's change action calls this.
        wordDeform.setShowOriginWord(!wordDeform.isShowOriginWord());
        if (onWordViewOperatorCallBack != null) {
            onWordViewOperatorCallBack.onWordClick(tagText, position);
        }
    }

    /**
     * 小标签点击事件
     */
    private void onTagClick(WordEntry wordDeform,
                            PreviewWordListAdapter.WordViewOperatorCallback onWordViewOperatorCallBack,
                            int position,
                            FragmentManager fragmentManager,
                            View view) {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        // Returning to the base form happens at once, whereas moving to the origin form first
        // shows its meaning in a dialog, and only the dialog's change action flips the entry.
        boolean showOriginWordValue = wordDeform.isShowOriginWord();
        if (showOriginWordValue) {
            // 转为基型词
            String baseWord = wordDeform.getBaseWord().getWord();
            if (isWordExists(baseWord)) {
                return;
            }
            wordDeform.setShowOriginWord(!wordDeform.isShowOriginWord());
            if (onWordViewOperatorCallBack != null) {
                onWordViewOperatorCallBack.onWordClick(tagText, position);
            }
        } else {
            // 显示原形词
            String toShowWord = wordDeform.getOriginWord().getWord();
            if (isWordExists(toShowWord)) {
                return;
            }
            ViewUtils.ViewBounds viewBounds = ViewUtils.getViewBounds(tagText);
            boolean isUp = true;
            int x = viewBounds.x + viewBounds.width / 2;
            int y = viewBounds.y;
            // The dialog is anchored at the tag's horizontal center. If the tag's bottom lies
            // below half the screen height (y 1500, height 40, screen 2400 gives 1540 > 1200),
            // isUp becomes false and y stays at the tag's top; otherwise isUp stays true and y
            // moves to the tag's bottom edge.
            if (viewBounds.y + viewBounds.height > ScreenUtils.getScreenHeight(getContext()) / 2) {
                isUp = false;
            } else {
                y = viewBounds.y + viewBounds.height;
            }
            ShowWordMeaningDialog showWordMeaningDialog = ShowWordMeaningDialog.create(WordBookManager.getInstance().getCachedWord(toShowWord), isUp, x, y);
            showWordMeaningDialog.show(fragmentManager);
            showWordMeaningDialog.setOnChangeClickListener(() -> toggleOriginWord(wordDeform, onWordViewOperatorCallBack, position));
        }
    }

    public final boolean isWordExists(String toShowWord) {
        // Compares against each entry's currently displayed form, so an entry showing its origin
        // matches only the origin spelling.
        boolean exists = CollectionUtils.anyMatch(WordBookManager.getInstance().getWordData().getWords(), it -> matchesWordEntry(toShowWord, it));
        if (exists) {
            ToastHelper.showSafely("单词已存在");
            return true;
        }
        return false;
    }

    public static Boolean matchesWordEntry(String toShowWord, WordEntry it) throws Exception {
        return it.isShowOriginWord() ? TextUtils.equals(it.getOriginWord().getWord(), toShowWord) : TextUtils.equals(it.getBaseWord().getWord(), toShowWord);
    }

    /**
     * 删除单词点击
     */
    public static void onDeleteClick(PreviewWordListAdapter.WordViewOperatorCallback callback, int position, View view) {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        if (callback != null) {
            // Delete taps are reported through onWordLongClick.
            callback.onWordLongClick(view, position);
        }
    }

    /**
     * 编辑单词点击
     */
    private void onEditWordClick(PreviewWordListAdapter.WordViewOperatorCallback callback, int position, View view) {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        if (callback != null) {
            // Passes the word text currently shown, which follows the origin flag applied in
            // bindWord.
            callback.onWordAction(view, position, wordText.getText().toString());
        }
    }
}
