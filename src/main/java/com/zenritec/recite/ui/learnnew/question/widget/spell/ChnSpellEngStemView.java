/*
 * Shows a spelling question made of the meaning text, a WordSpellShowView that renders the answer
 * word against what has been typed, and a ChnSpellEngEditText that takes the keystrokes. Each
 * setData call resets the views for a new word and limits input to the word's length. It also
 * swaps in a fresh text watcher that copies each accepted edit into wordShowView, and installs a
 * writing listener. wordShowView reports its result and scroll progress back through that
 * listener; a right answer reveals the word, and both outcomes reach the Listener.
 */
package com.zenritec.recite.ui.learnnew.question.widget.spell;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.net.bean.primary.WordInfo;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.ui.teaching.PrimaryUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.BoldFontTextView;
import com.torlalin.enviornment.utils.KeyboardUtils;

import question.Word;

public class ChnSpellEngStemView extends RelativeLayout {
    @BindView(R.id.tv_meaning)
    public TextView tvMeaning;
    @BindView(R.id.word_show_view)
    public WordSpellShowView wordShowView;
    @BindView(R.id.edit)
    public ChnSpellEngEditText edit;
    @BindView(R.id.tv_right_word)
    public BoldFontTextView tvWord;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.title_question_view)
    public TitleQuestionView titleQuestionView;
    @BindView(R.id.img_thumb)
    public ImageView imgThumb;

    /**
     * Answer word of the current item, set by setData and shown by showRightWord.
     */
    public String word;
    public Listener listener;
    /**
     * Last input that was not rejected as a separator. It is restored into the edit text when a
     * separator is typed.
     */
    public String lastInput;
    /**
     * Watcher installed by the last setData, kept so the next call can remove it. Without the
     * removal, old watchers would keep feeding the previous word into wordShowView.
     */
    private TextWatcher textWatcher;

    public static final int MODE_DEFAULT = 0;
    /**
     * Learn-mode value from ReciteSettings that makes setData(Word) switch to the dark theme.
     */
    public static final int MODE_ALT = 1;

    public ChnSpellEngStemView(Context context) {
        this(context, null);
    }

    public ChnSpellEngStemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChnSpellEngStemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_chn_spell_eng_stem, this);
        ButterKnife.bind(this);
    }

    public void applyDarkTheme() {
        titleQuestionView.resetProgress();
        tvMeaning.setTextColor(ResourceUtils.getColor(R.color.color_b3ffffff));
        wordShowView.setWhiteTheme();
        tvWord.setTextColor(ResourceUtils.getColor(R.color.color_b3ffffff));
        invalidate();
    }

    public void applyLightTheme() {
        titleQuestionView.restoreProgress();
        tvMeaning.setTextColor(ResourceUtils.getColor(R.color.spell_meaning_text));
        wordShowView.setDefaultTheme();
        tvWord.setTextColor(ResourceUtils.getColor(R.color.fast_learn_word_color));
        invalidate();
    }

    /**
     * Unlike the other two theme methods, this one leaves titleQuestionView alone and does not
     * call invalidate.
     */
    public void applyGreyTheme() {
        wordShowView.setLightTheme();
        tvMeaning.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1_light));
        tvWord.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main_light));
    }

    /**
     * When fromUnKnown is true, imgThumb stays as it was, which is GONE after setData.
     * wordShowView becomes INVISIBLE rather than GONE, so it keeps its layout space.
     */
    public void showRightWord(boolean fromUnKnown) {
        tvWord.setVisibility(View.VISIBLE);
        tvWord.setText(word);
        if (!fromUnKnown) {
            imgThumb.setVisibility(VISIBLE);
        }
        wordShowView.setVisibility(View.INVISIBLE);
    }

    public void setData(final Word item) {
        // A null item returns before anything is reset, so the previous word stays on screen.
        if (item == null) return;
        if (ReciteSettings.getInstance().getLearnMode() == MODE_ALT) {
            applyDarkTheme();
        }
        word = item.getWord();
        // The previous call's watcher is still attached at this point. Clearing the text therefore
        // runs it once with an empty string, which can update lastInput and call
        // listener.onInputChanged.
        edit.setText("");
        tvWord.setVisibility(View.INVISIBLE);
        imgThumb.setVisibility(GONE);
        wordShowView.setVisibility(View.VISIBLE);
        edit.setFocusable(true);

        tvMeaning.setText(WordUtils.getMixCnExplain(item, true));
        wordShowView.setWord(item.getWord(), "");
        wordShowView.setWritingListener(new WordSpellShowView.WritingListener() {
            @Override
            public void onResult(boolean result) {
                // A wrong result leaves the word hidden. The listener is told in both cases, and
                // for a right answer that happens after the reveal.
                if (result) {
                    showRightWord(false);
                }
                if (listener != null) {
                    listener.onAnswered(result);
                }
            }

            @Override
            public void onProgress(int progress) {
                scrollView.scrollTo(0, progress);
            }
        });

        // Caps input at the word's length, for example 5 characters for apple, so a sixth
        // keystroke is dropped. This replaces any filters set before.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.getWord().length())});
        // Matches the edit's height to wordShowView as it is currently laid out. Before the first
        // layout pass, getHeight returns 0.
        edit.setHeight(wordShowView.getHeight());
        if (textWatcher != null) edit.removeTextChangedListener(textWatcher);
        edit.addTextChangedListener(textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = edit.getText().toString();
                // Rejected input is undone by restoring lastInput, and that setText re-enters this
                // watcher with the restored text.
                if (wordShowView.isSeparator(input)) {
                    edit.setText(lastInput);
                } else {
                    lastInput = input;
                    // Each accepted change re-renders the word with the current input and then
                    // notifies the listener.
                    wordShowView.setWord(item.getWord(), lastInput);
                    if (listener != null) {
                        listener.onInputChanged();
                    }
                }
            }
        });
        // The keyboard opens on its own only after the spelling guide has been shown; the WordInfo
        // variant never opens it here.
        if (ReciteSettings.getInstance().isSpellQuestionGuideShown()) {
            showKeyboard();
        }
    }

    /**
     * Follows the same flow as setData(Word), but always uses the grey theme, builds the meaning
     * from the item's meanings list and does not open the keyboard.
     */
    public void setData(final WordInfo item) {
        if (item == null) return;
        word = item.getWord();
        edit.setText("");
        tvWord.setVisibility(View.INVISIBLE);
        imgThumb.setVisibility(GONE);
        wordShowView.setVisibility(View.VISIBLE);
        edit.setFocusable(true);

        applyGreyTheme();
        tvMeaning.setText(PrimaryUtils.INSTANCE.readCharacterAndMeaningMergeStr(item.getMeanings()));
        wordShowView.setWord(item.getWord(), "");
        wordShowView.setWritingListener(new WordSpellShowView.WritingListener() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    showRightWord(false);
                }
                if (listener != null) {
                    listener.onAnswered(result);
                }
            }

            @Override
            public void onProgress(int progress) {
                scrollView.scrollTo(0, progress);
            }
        });

        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.getWord().length())});
        edit.setHeight(wordShowView.getHeight());
        if (textWatcher != null) edit.removeTextChangedListener(textWatcher);
        edit.addTextChangedListener(textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Focus is pulled back to the edit on each change, so later keystrokes keep
                // landing in it.
                if (!edit.isFocused()) {
                    edit.requestFocus();
                }
                String input = edit.getText().toString();
                if (wordShowView.isSeparator(input)) {
                    edit.setText(lastInput);
                } else {
                    lastInput = input;
                    wordShowView.setWord(item.getWord(), lastInput);
                    if (listener != null) {
                        listener.onInputChanged();
                    }
                }
            }
        });
    }

    public void enableInput() {
        edit.setEnabled(true);
    }

    public void disableInput() {
        edit.setEnabled(false);
    }


    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(edit);
    }

    public void showKeyboard() {
        KeyboardUtils.showKeyboard(edit);
    }

    public void setQuestionProgress(int current, int total) {
        titleQuestionView.updateProgress(current, total);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    // Which page the stem is shown in (1: the older spelling question page).
    public int fromType;

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * onAnswered fires for every result wordShowView reports. onInputChanged fires after each
     * change that was not rejected.
     */
    public interface Listener {
        void onAnswered(boolean result);

        void onInputChanged();
    }
}
