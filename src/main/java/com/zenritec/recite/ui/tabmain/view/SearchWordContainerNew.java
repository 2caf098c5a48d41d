/*
 * A themed search bar made of a DynamicEdittext and a clear icon. onFinishInflate only finds the
 * two views, so behavior is added by calling bindTextWatcher and bindClearListener explicitly.
 * bindTextWatcher passes edits on to the stored watcher, toggles the clear icon, and swaps the
 * background on focus changes. The choice of background follows darkMode, which applyDarkTheme and
 * applyNormalTheme set along with the unfocused background and text colors.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.navigation.NormalThemeListener;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.search.SearchWordActivity;
import com.zenritec.recite.utils.ResourceUtils;
import com.torlalin.enviornment.utils.KeyboardUtils;

public class SearchWordContainerNew extends LinearLayout implements NormalThemeListener {

    //搜索控件
    public DynamicEdittext searchEdit;
    //清除button
    public ImageView clearIcon;

    /**
     * Read by the wrapper from bindTextWatcher on each callback, so replacing it takes effect
     * immediately.
     */
    public TextWatcher textWatcher;
    /**
     * Decides which drawable pair the focus listener uses.
     */
    public boolean darkMode = false;

    public SearchWordContainerNew(Context context) {
        super(context);
    }

    public SearchWordContainerNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchWordContainerNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Puts the caret after the new text. The isEmpty check also keeps null away from length().
     */
    public SearchWordContainerNew setSearchText(CharSequence search){
        searchEdit.setText(search);
        if (!TextUtils.isEmpty(search)) {
            searchEdit.setSelection(search.length());
        }
        return this;
    }

    /**
     * Null-guarded, so calling it before inflation does nothing instead of throwing.
     */
    public void setHint(String content) {
        if (searchEdit != null) {
            searchEdit.setHint(content);
        }
    }

    @Override
    public void applyDarkTheme() {
        // Sets the unfocused dark drawable even if the field has focus; the focused look returns
        // on the next focus change.
        darkMode = true;
        setBackground(getResources().getDrawable(R.drawable.search_word_container_bg_unselect_light));
        searchEdit.setTextColor(getResources().getColor(R.color.color_text_title_main_light));
        searchEdit.setHighlightColor(getResources().getColor(R.color.search_word_container_tip_info_light));
    }

    @Override
    public void applyNormalTheme() {
        darkMode = false;
        setBackground(getResources().getDrawable(R.drawable.search_word_container_bg_unselect));
        searchEdit.setTextColor(getResources().getColor(R.color.color_text_title_main));
        searchEdit.setHighlightColor(getResources().getColor(R.color.search_word_container_tip_info));

    }

    @Override
    public void onFinishInflate() {
        // Only looks the views up. The text, focus and clear-icon behavior start only once
        // bindTextWatcher and bindClearListener are called.
        super.onFinishInflate();
        searchEdit = (DynamicEdittext) findViewById(R.id.search_bar_edit);
        clearIcon = (ImageView) findViewById(R.id.iv_clear);
    }

    /**
     * Each call adds another wrapper and replaces the focus listener. Every wrapper forwards to
     * the current textWatcher and shows the clear icon only for non-empty text. Must run after
     * inflation.
     */
    public SearchWordContainerNew bindTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
        searchEdit.addTextChangedListener(new TextWatcher() {
            private boolean textChanged = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (SearchWordContainerNew.this.textWatcher != null) {
                    SearchWordContainerNew.this.textWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (SearchWordContainerNew.this.textWatcher != null) {
                    SearchWordContainerNew.this.textWatcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (SearchWordContainerNew.this.textWatcher != null) {
                    SearchWordContainerNew.this.textWatcher.afterTextChanged(s);
                }
                if(s != null && s.toString().length() > 0){
                    clearIcon.setVisibility(VISIBLE);
                }else{
                    clearIcon.setVisibility(GONE);
                }

            }
        });

        searchEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each mode has its own focused and unfocused drawables, so focus changes the look
                // in both modes.
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    if (darkMode) {
                        setBackground(ResourceUtils.getDrawable(R.drawable.search_word_container_bg_light));
                    }else {
                        setBackground(ResourceUtils.getDrawable(R.drawable.search_word_container_bg));
                    }

                } else {
                    // 此处为失去焦点时的处理内容
                    if (darkMode) {
                        setBackground(ResourceUtils.getDrawable(R.drawable.search_word_container_bg_unselect_light));
                    }else {
                        setBackground(ResourceUtils.getDrawable(R.drawable.search_word_container_bg_unselect));
                    }
                }
            }
        });
        return this;
    }
    /**
     * Must run after inflation; until it does, tapping the clear icon has no effect.
     */
    public void bindClearListener() {
        clearIcon.setOnClickListener(this::onClearClicked);
    }

    /**
     * Resets the activity flag first, so it is false when setText fires the watchers. Then it
     * clears the text and reopens the keyboard right away.
     */
    private void onClearClicked(View v) {
        if (getContext() instanceof SearchWordActivity) {
            SearchWordActivity activity = (SearchWordActivity) getContext();
            activity.ignoreTextChange = false;
        }
        searchEdit.setText("");
        showKeyboard();
    }

    public void onShown() {
    }

    public void onHidden() {
    }

    public void onDetached() {
    }

    /**
     * Focuses the field and moves the caret to the end, using 0 for null text. It then posts
     * showKeyboard to run 100 ms later on the view's queue rather than immediately.
     */
    public void focusSearchEdit(){
        searchEdit.setFocusable(true);
        searchEdit.requestFocus();
        int length = 0;
        if (searchEdit.getText() != null) {
            length = searchEdit.getText().length();
        }
        searchEdit.setSelection(length);
        postDelayed(this::showKeyboard, 100);
    }

    private void showKeyboard(){
        KeyboardUtils.showKeyboard(searchEdit);
    }

    /**
     * Returns the trimmed input, or an empty string if anything throws, such as searchEdit being
     * null before inflation.
     */
    public String getEditInfo(){
        try {
            return searchEdit.getText().toString().trim();
        }catch (Exception e){
            return "";
        }
    }

    public void hideKeyboard(){
        KeyboardUtils.hideKeyboard(searchEdit);
    }

    /**
     * Also clears the hint, unlike onClearClicked. When a watcher is bound, emptying the text
     * hides the clear icon.
     */
    public void clearText() {
        if (searchEdit != null) {
            searchEdit.setText("");
            searchEdit.setHint("");
        }
    }

    /**
     * Always returns false, so the editor's default action handling runs after the listener.
     */
    public void setOnEditorActionListener(final TextView.OnEditorActionListener actionListener) {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionListener != null) {
                    actionListener.onEditorAction(v, actionId, event);
                }
                return false;
            }
        });
    }
}
