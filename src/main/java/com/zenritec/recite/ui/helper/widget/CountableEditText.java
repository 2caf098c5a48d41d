/*
 * Wraps an EditText with a clear button, a warning line that disappears on its own, and an
 * optional length counter. All of these views come from one inflated layout and are bound into the
 * four view fields at construction. A text watcher drives the widget on every edit: it hides the
 * warning, shows or hides the clear button, cuts input longer than maxCount and refreshes the
 * counter. setTextCount sets the limit at any time and applies it to text already present. A limit
 * of zero leaves input unlimited and the counter untouched.
 */
package com.zenritec.recite.ui.helper.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.KeyboardUtils;

public class CountableEditText extends FrameLayout {
    @BindView(R.id.tv_input)
    EditText mInputEt;

    @BindView(R.id.iv_clear_text)
    ImageView mTextClearIv;

    @BindView(R.id.tv_warning)
    TextView mWarningTv;

    @BindView(R.id.tv_text_count)
    TextView mTextCountTv;

    Context context;

    /**
     * Maximum number of characters. Zero, the default, means no limit and no counter, and both the
     * watcher and setTextCount truncate only when it is above zero.
     */
    int maxCount;

    public CountableEditText(Context context) {
        this(context, null, 0);
    }

    public CountableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // returned view is this layout itself. Binding must come before setupTextWatcher, because
        // the watcher is added to mInputEt.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_countable_edittext, this, true);
        ButterKnife.bind(this, view);
        setupTextWatcher(view);
    }

    @OnClick({R.id.iv_clear_text})
    public void onClickView(View view) {
        if (view.getId() == R.id.iv_clear_text) {
            // Setting empty text fires the watcher, which hides the clear button and resets the
            // counter to 0/max.
            mInputEt.setText("");
        }
    }

    public void setTextCount(int count) {
        this.maxCount = count;
        // Trims existing text to the new limit and shows its current length against max.
        if (maxCount > 0 && mInputEt.getText().length() > maxCount) {
            mInputEt.setText(mInputEt.getText().toString().substring(0, maxCount));
            mInputEt.setSelection(maxCount);
        }
        showCount(mInputEt.getText().length(), maxCount);
    }

    public void setEditTextContent(String text) {
        mInputEt.setText(text);
    }

    /**
     * 展示警告
     */
    public void setWarningText(String warning) {
        mWarningTv.setVisibility(View.VISIBLE);
        mWarningTv.setText(warning);
        // After 2000 ms the warning is hidden and cleared. Any edit before then hides it sooner
        // through beforeTextChanged.
        mWarningTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWarningTv.setVisibility(View.INVISIBLE);
                mWarningTv.setText("");
            }
        }, 2000);
    }

    /**
     * 隐藏警告
     */
    private void hideWarning() {
        mWarningTv.setVisibility(View.INVISIBLE);
        mWarningTv.setText("");
    }

    /**
     * 展示字数统计
     */
    private void showCount(int count, int max) {
        // A max of zero means no limit was set, so the counter keeps whatever visibility it
        // already has.
        if (max == 0)
            return;
        mTextCountTv.setVisibility(View.VISIBLE);
        mTextCountTv.setText(count + "/" + max);
        // Reaching the limit switches the counter to the highlight colour. For example, 20/20 uses
        // colo_fa645f while 19/20 uses color_bdc2c7.
        if (count >= max) {
            mTextCountTv.setTextColor(context.getResources().getColor(R.color.colo_fa645f));
        } else {
            mTextCountTv.setTextColor(context.getResources().getColor(R.color.color_bdc2c7));
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(mInputEt);
    }

    /**
     * 展开键盘
     */
    public void showKeyboard() {
        // The keyboard request runs 300 ms after being posted to the input field.
        mInputEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(mInputEt);
            }
        }, 300);
    }

    public String getEditTextValue() {
        // mInputEt is null after the binding's unbind; in that case an empty string is returned.
        if (mInputEt != null)
            return mInputEt.getText().toString();
        return "";
    }

    /**
     * 监听输入框内容变化
     */
    void setupTextWatcher(View view) {
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 输入过程中隐藏警告
                hideWarning();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text shows the clear button, while text cleared to empty hides it
                // and shows 0/max.
                if (!TextUtils.isEmpty(s)) {
                    mTextClearIv.setVisibility(View.VISIBLE);

                    // 如果有设置最大字数, 则不允许输入超过最大范围
                    if (maxCount > 0) {
                        if (s.length() > maxCount) {
                            // Replacing the text re-enters this watcher with the truncated text,
                            // whose length equals maxCount, so the nested call does not truncate
                            // again. For example, with maxCount 5, a paste that makes 8 characters
                            // keeps the first 5 and puts the cursor at 5.
                            mInputEt.setText(mInputEt.getText().toString().substring(0, maxCount));
                            mInputEt.setSelection(maxCount);
                        }
                    }

                    // 刷新字数统计
                    showCount(mInputEt.getText().length(), maxCount);

                } else {
                    mTextClearIv.setVisibility(View.GONE);
                    // 刷新字数统计
                    showCount(0, maxCount);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
