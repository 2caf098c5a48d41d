/*
 * Wraps an inflated search layout made of an edit field, a clear icon in a right-side container,
 * and a cancel text. One TextWatcher, registered in initView, forwards each change to an optional
 * extra watcher and to an optional string listener. It shows the clear container only while the
 * field has text. The clear icon empties the field, which runs the same watcher; cancel calls the
 * listener that was set, or else the hosting Activity's back handling.
 */
package com.zenritec.recite.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.KeyboardUtils;

public class SearchBar extends FrameLayout {

    @BindView(R.id.search_bar_edit)
    public EditText searchBarEdit;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.fl_right_icon_container)
    public FrameLayout flRightIconContainer;
    @BindView(R.id.search_bar_container)
    public RelativeLayout searchBarContainer;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.ll_rootView)
    public FrameLayout llRootView;
    /**
     * When null, cancel falls back to the Activity's onBackPressed.
     */
    public View.OnClickListener cancelClickListener;
    public TextChangeListener textChangeListener;
    /**
     * Receives all three TextWatcher calls, each before the built-in handling.
     */
    public TextWatcher extraTextWatcher;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public final void initView() {
        // The layout is inflated into this FrameLayout first, because ButterKnife.bind looks up
        // the inflated ids.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_common_search_bar, this);
        ButterKnife.bind(this);
        // Registered once; it reads the listener fields on every change, so listeners set later
        // take effect without registering again.
        searchBarEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (extraTextWatcher != null) {
                    extraTextWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (extraTextWatcher != null) {
                    extraTextWatcher.onTextChanged(s, start, before, count);
                }
                if (textChangeListener != null) {
                    // Receives the whole current text, not only the changed range.
                    textChangeListener.onTextChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (extraTextWatcher != null) {
                    extraTextWatcher.afterTextChanged(s);
                }

                // When the text is empty, both the container and the icon are set GONE, so they
                // take no space.
                if (s != null && s.toString().length() > 0) {
                    //有内容显示清除按钮
                    flRightIconContainer.setVisibility(VISIBLE);
                    ivClear.setVisibility(VISIBLE);
                } else {
                    flRightIconContainer.setVisibility(GONE);
                    ivClear.setVisibility(GONE);
                }
            }
        });
    }


    public void requestEditFocus() {
        searchBarEdit.setFocusable(true);
        searchBarEdit.requestFocus();
        // Puts the caret at the end; null text gives position 0.
        int len = searchBarEdit.getText() != null ? searchBarEdit.getText().length() : 0;
        searchBarEdit.setSelection(len);
    }

    public SearchBar setText(CharSequence value) {
        searchBarEdit.setText(value);
        // Selection is skipped for null or empty values; setText itself runs the watcher and the
        // listeners.
        if (!TextUtils.isEmpty(value)) {
            searchBarEdit.setSelection(value.length());
        }
        return this;
    }

    public SearchBar clearText() {
        // Like the clear icon, this fires the watcher, which hides the clear container.
        searchBarEdit.setText("");
        return this;
    }


    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(searchBarEdit);
    }


    @OnClick({R.id.iv_clear, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                searchBarEdit.setText("");
                break;
            case R.id.tv_cancel:
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(view);
                } else {
                    Context context = getContext();
                    // With a context that is not an Activity, cancel does nothing when no listener
                    // is set.
                    if (context instanceof Activity) {
                        ((Activity) context).onBackPressed();
                    }
                }
                break;
        }
    }

    public String getEditInfo() {
        try {
            // Returns the trimmed text, or an empty string if reading it throws.
            return searchBarEdit.getText().toString().trim();
        } catch (Exception e) {
            return "";
        }
    }

    public SearchBar setTextWatcher(TextWatcher textWatcher) {
        this.extraTextWatcher = textWatcher;
        return this;
    }

    public SearchBar setHint(CharSequence hint) {
        searchBarEdit.setHint(hint);
        return this;
    }

    public SearchBar setCancelClickListener(OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        return this;
    }

    public SearchBar setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
        return this;
    }

    /**
     * 转发编辑动作，事件不被消费
     */
    public void setOnEditorActionListener(final TextView.OnEditorActionListener editorActionListener) {
        // The wrapped listener's return value is ignored; returning false leaves the default
        // editor action handling in place.
        searchBarEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (editorActionListener != null) {
                    editorActionListener.onEditorAction(v, actionId, event);
                }
                return false;
            }
        });
    }

    @FunctionalInterface
    public interface TextChangeListener {
        void onTextChanged(@NonNull String text);
    }
}
