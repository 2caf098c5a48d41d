/*
 * A search bar that grows from a collapsed hint to an editable field. onFinishInflate finds the
 * child views and background, then installs one text watcher that passes edits on to an optional
 * outside watcher and toggles the clear icon. The start animators widen the bar from minWidth to
 * maxWidth while fading the hint; when they end, the bar is pinned to start gravity, the field is
 * shown and the keyboard is opened. getEndAnimator then moves the width to fullWidth, and
 * expandSearchBar jumps to that state without animation. Every width change goes through setWidth.
 * backgroundDrawable is shared by the color animators, expandSearchBar and onAppearanceChanged.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import appearance.AppearanceListener;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.search.SearchWordActivity;
import com.zenritec.recite.utils.AnimUtils;
import com.zenritec.recite.utils.ViewUtils;
import com.torlalin.enviornment.utils.KeyboardUtils;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class SearchWordContainer extends LinearLayout implements AppearanceListener {

    public ImageView searchIcon;
    //搜索控件
    public EditText searchEdit;
    //搜索框的hint
    public TextView searchWordText;
    //清除button
    public ImageView clearIcon;
    /**
     * Cast to GradientDrawable so the color animators and expandSearchBar can recolor it in place.
     * It must be read again whenever the background resource is replaced, as onAppearanceChanged
     * does.
     */
    public GradientDrawable backgroundDrawable;
    /**
     * Holds the last set built by a start animator, so a second request made while that set is
     * still running gets null instead of a competing animation.
     */
    public AnimatorSet animatorSet;

    //最小宽度
    public int minWidth = ScreenUtils2.dp2px(99.0F);
    //最大宽度
    public int maxWidth = (ScreenUtils.getScreenWidth()) - ScreenUtils2.dp2px(40.0F);
    //展开的宽度
    public int fullWidth = ScreenUtils.getScreenWidth() - ScreenUtils2.dp2px(82.0F);
    /**
     * The wrapper registered in initListeners reads this field on every callback, so it can be set
     * or replaced at any time after inflation.
     */
    public TextWatcher textWatcher;
    /**
     * Set by the home learn card when it switches to or from the primary-school plan.
     */
    public boolean primaryMode = false;

    public SearchWordContainer(Context context) {
        super(context);
    }

    public SearchWordContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchWordContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Puts the caret after the new text. The isEmpty check also keeps a null argument from
     * reaching length(). Returns this for chaining.
     */
    public SearchWordContainer setSearchText(CharSequence search){
        searchEdit.setText(search);
        if (!TextUtils.isEmpty(search)) {
            searchEdit.setSelection(search.length());
        }
        return this;
    }

    @Override
    public void onAppearanceChanged(boolean isDarkMode) {
        // Reapplies colors and background from resources, then captures the new background, so
        // later color animations tint the drawable that is actually shown and not the replaced
        // one.
        searchWordText.setTextColor(getResources().getColor(R.color.tv_serach_hint_color));
        searchIcon.setImageResource(R.drawable.icon_search_word);
        setBackgroundResource(R.drawable.bg_search_word_container);
        backgroundDrawable = (GradientDrawable) getBackground();
    }

    /**
     * Animates the layout width from maxWidth, the end width of the start animators, to fullWidth
     * through setWidth. No duration is set here, so the caller or the Animator default decides it.
     */
    public Animator getEndAnimator(){
        ValueAnimator animator = ValueAnimator.ofInt(getTargetWidth(false),fullWidth);
        animator.addUpdateListener(this::onEndAnimationUpdate);
        return animator;
    }

    /**
     * Returns null while an earlier start set is running, so callers must check for null.
     * Otherwise it grows the width from minWidth to maxWidth, recolors the background and fades
     * the hint, all together over 275 ms, and applies the search layout when the set ends.
     */
    public Animator getStartAnimator(){
        if(animatorSet != null && animatorSet.isRunning()){
            return null;
        }
        ValueAnimator animator = ValueAnimator.ofInt(getTargetWidth(true),getTargetWidth(false));
        animator.addUpdateListener(this::onStartAnimationUpdate);

        ValueAnimator colorAnimator = ValueAnimator.ofInt(ContextCompat.getColor(getContext(),R.color.color_0dffffff),ContextCompat.getColor(getContext(),R.color.color_ffffff));
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if(animation != null && animation.getAnimatedValue() != null){
                    int color = (int) animation.getAnimatedValue();
                    backgroundDrawable.setColor(color);
                }
            }
        });
        // The colors are ints, so without ArgbEvaluator they would be interpolated as plain
        // integers. The evaluator blends each channel separately instead.
        colorAnimator.setEvaluator(new ArgbEvaluator());
        ObjectAnimator hintAnimator = ObjectAnimator.ofFloat(searchWordText,"alpha",1f,0f);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator,colorAnimator,hintAnimator);
        animatorSet.setDuration(275);
        // The layout change runs only on end, so the field and keyboard appear once the width has
        // reached maxWidth.
        AnimUtils.addOnEndListener(animatorSet, this::applySearchLayout);

        return animatorSet;
    }

    /**
     * Same width growth and hint fade as getStartAnimator, but the background color is left
     * untouched.
     */
    public Animator getStartAnimator2(){
        if(animatorSet != null && animatorSet.isRunning()){
            return null;
        }
        ValueAnimator animator = ValueAnimator.ofInt(getTargetWidth(true),getTargetWidth(false));
        animator.addUpdateListener(this::onStartAnimationUpdateSimple);
        ObjectAnimator hintAnimator = ObjectAnimator.ofFloat(searchWordText,"alpha",1f,0f);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator,hintAnimator);
        animatorSet.setDuration(275);
        AnimUtils.addOnEndListener(animatorSet, this::applySearchLayoutEnd);

        return animatorSet;
    }


    /**
     * Switches from the hint label to the editable field. Gravity, icon, field visibility and
     * keyboard change only when the parent uses FrameLayout params; the hint is hidden in every
     * case.
     */
    private void applySearchLayoutEnd() {
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            setLayoutParams(params);
            searchIcon.setImageDrawable(AppCompatResources.getDrawable(getContext(),R.drawable.note_book_top_search));
            searchEdit.setVisibility(VISIBLE);
            KeyboardUtils.showKeyboard(searchEdit);
        }
        searchWordText.setVisibility(GONE);
    }

    /**
     * End action of getStartAnimator, with the same steps as applySearchLayoutEnd.
     */
    private void applySearchLayout(){
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            setLayoutParams(params);
            searchIcon.setImageDrawable(AppCompatResources.getDrawable(getContext(),R.drawable.note_book_top_search));
            searchEdit.setVisibility(VISIBLE);
            KeyboardUtils.showKeyboard(searchEdit);
        }
        searchWordText.setVisibility(GONE);
    }

    private void onStartAnimationUpdate(ValueAnimator animation) {
        setWidth((int) animation.getAnimatedValue());
    }

    private void onStartAnimationUpdateSimple(ValueAnimator animation) {
        setWidth((int) animation.getAnimatedValue());
    }

    /**
     * Returns an unstarted animator between the two color resources that tints backgroundDrawable
     * on each frame. No duration is set.
     */
    public Animator getWhiteToGrayAnim(){
        ValueAnimator whiteGrayAnimator = ValueAnimator.ofInt(ContextCompat.getColor(getContext(),R.color.color_ffffff), ContextCompat.getColor(getContext(),R.color.color_F2F3F9));
        whiteGrayAnimator.addUpdateListener(this::updateBackgroundColor);
        whiteGrayAnimator.setEvaluator(new ArgbEvaluator());
        return whiteGrayAnimator;
    }

    private void updateBackgroundColor(ValueAnimator animation) {
        int color = (int) animation.getAnimatedValue();
        backgroundDrawable.setColor(color);
    }

    private void onEndAnimationUpdate(ValueAnimator animation) {
        int width = (int) animation.getAnimatedValue();
        setWidth(width);
    }

    /**
     * Needs existing layout params, so the view must already be inside a parent. Passing them back
     * through setLayoutParams requests a new layout, which is what makes each animated value take
     * effect.
     */
    private void setWidth(int width) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = width;
        setLayoutParams(layoutParams);
    }



    /**
     * true gives the collapsed width minWidth; false gives the expanded width maxWidth.
     */
    public final int getTargetWidth(boolean small){
        return small ? minWidth : maxWidth;
    }

    @Override
    public void onFinishInflate() {
        // The child views and the background exist only after inflation, so the public setters and
        // animators must not be used before this runs.
        super.onFinishInflate();
        searchWordText = (TextView) findViewById(R.id.tv_search_word);
        // The cast assumes the inflated background is a GradientDrawable.
        backgroundDrawable = (GradientDrawable) getBackground();
        searchIcon = (ImageView) findViewById(R.id.img_search_word);
        searchEdit = (EditText) findViewById(R.id.search_bar_edit);
        clearIcon = (ImageView) findViewById(R.id.iv_clear);
        initListeners();
    }

    /**
     * Registers a single wrapper watcher on the field. It forwards each callback to textWatcher
     * when one is set, and after forwarding it shows the clear icon only for non-empty text.
     */
    public final void initListeners() {
        clearIcon.setOnClickListener(this::onClearClicked);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(textWatcher != null){
                    textWatcher.beforeTextChanged(s, start,count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(textWatcher != null){
                    textWatcher.onTextChanged(s, start,before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(textWatcher != null){
                    textWatcher.afterTextChanged(s);
                }
                if(s != null && s.toString().length() > 0){
                    clearIcon.setVisibility(VISIBLE);
                }else{
                    clearIcon.setVisibility(GONE);

                }
            }
        });
    }

    /**
     * Resets the activity's ignoreTextChange before clearing, so the flag is already false when
     * setText fires the text watchers synchronously. Outside that activity, only the text is
     * cleared.
     */
    private void onClearClicked(View v) {
        if (getContext() instanceof SearchWordActivity) {
            SearchWordActivity activity = (SearchWordActivity) getContext();
            activity.ignoreTextChange = false;
        }
        searchEdit.setText("");
    }

    /**
     * Goes straight to the expanded state without animation: full width, hint hidden and focus
     * requested. The background is recolored only inside the FrameLayout branch and only when a
     * drawable was captured. The keyboard is not shown here.
     */
    public void expandSearchBar() {
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            setLayoutParams(params);
            searchIcon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.note_book_top_search));
           searchEdit.setVisibility(VISIBLE);
            if (backgroundDrawable != null) {
                backgroundDrawable.setColor(ContextCompat.getColor(getContext(), R.color.color_f4f6f7));
            }
        }
        setWidth(fullWidth);
        searchWordText.setVisibility(GONE);
        searchEdit.requestFocus();
    }

    /**
     * Focuses the field and moves the caret to the end of its text, using 0 when getText returns
     * null.
     */
    public void focusEditText(){
        searchEdit.setFocusable(true);
        searchEdit.requestFocus();
        int length = 0;
        if (searchEdit.getText() != null) {
            length = searchEdit.getText().length();
        }
        searchEdit.setSelection(length);
    }

    /**
     * Returns the trimmed input. Any exception, such as searchEdit still being null before
     * inflation, yields an empty string.
     */
    public String getEditInfo(){
        try {
            return searchEdit.getText().toString().trim();
        }catch (Exception e){
            return "";
        }

    }

    public SearchWordContainer setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
        return this;
    }


    public void hideKeyboard(){
        KeyboardUtils.hideKeyboard(searchEdit);
    }

    public void hideKeyboardNow(){
        KeyboardUtils.hideKeyboard(searchEdit);
    }

    /**
     * Always returns false, whatever the listener returns, so the editor's default handling of the
     * action still runs. A null listener leaves only that default behavior.
     */
    public void setOnEditorActionListener(final EditText.OnEditorActionListener actionListener) {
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

    public void setSearchIconVisible(boolean visible) {
        ViewUtils.setVisibleOrInvisible(searchIcon,visible);
    }

    /**
     * Sets the hint on the edit field, not on the searchWordText label.
     */
    public SearchWordContainer setSearchHint(CharSequence searchHint) {
        searchEdit.setHint(searchHint);
        return this;
    }

    public void setPrimaryMode(boolean isPrimary) {
        this.primaryMode = isPrimary;
    }
}
