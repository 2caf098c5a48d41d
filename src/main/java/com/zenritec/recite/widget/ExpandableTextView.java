/*
 * Collapsible block of text: a vertical LinearLayout that holds a content TextView and a toggle
 * view, looked up by id after inflation, and shows at most maxLines lines until the user taps it.
 * readAttributes reads the line limit, timing, fade, ids and toggle kind (image, text or both)
 * from XML. setText marks the view for remeasure, and the next onMeasure decides whether the
 * toggle is needed and records collapsedHeight and extraHeight. A click flips isCollapsed, updates
 * the toggle, stores the state per list position when a SparseBooleanArray was given, and animates
 * the height through setHeight. Listeners hear of the new state once the animation ends.
 */
package com.zenritec.recite.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.R;

public final class ExpandableTextView extends LinearLayout implements View.OnClickListener{
    /**
     * The Toggle's indicator view will be an {@link ImageView}.
     */
    public static final int TYPE_IMAGE = 0;
    /**
     * The Toggle's indicator view will a {@link TextView}.
     */
    public static final int TYPE_TEXT= 1;

    /**
     * The Toggle's indicator view will a {@link TextView} and {@link ImageView}.
     */
    public static final int TYPE_IMAGE_AND_TEXT = 2;
    /**
     * The default value for the collapsed state.
     */
    public static final int DEFAULT_COLLAPSED_STATE = 0;
    /**
     * The default value for the max number of lines to display, when text is in the collapsed state.
     */
    public static final int DEFAULT_MAX_LINES = 8;
    /**
     * The default animation duration.
     */
    public static final int DEFAULT_ANIM_DURATION = 300;
    /**
     * The default alpha value when the animation starts.
     */
    public static final float DEFAULT_ALPHA = 0.7f;

    public static final String TAG = "ExpandableTextView";

    public TextView contentText;
    @IdRes public int contentId;
    public View toggleView;
    @IdRes public int toggleId;
    /**
     * Set by setText and cleared by the next onMeasure pass while the view is visible, so line
     * count and heights are worked out once for each new text.
     */
    public boolean needsRemeasure;
    public int fullHeight;
    /**
     * Height of the whole layout when collapsed, recorded in onMeasure; the collapse animation
     * runs back to it.
     */
    public int collapsedHeight;
    /**
     * Height of this layout outside the text view, such as the toggle and paddings. setHeight
     * subtracts it to get the text's max height.
     */
    public int extraHeight;
    public int maxLines;
    public int animDuration;
    public float alphaValue;
    /**
     * Starts collapsed, so new text shows at most maxLines lines unless a setter says otherwise.
     */
    public boolean isCollapsed = true;
    /**
     * True while the height animator runs; onInterceptTouchEvent returns it, so children get no
     * touches during the animation.
     */
    public boolean isAnimating;
    public boolean expandEnabled;
    public ExpandToggle toggleController;

    /**
     * Optional store of collapsed state keyed by list position (true means collapsed), so that a
     * reused row can get back its state.
     */
    public SparseBooleanArray collapsedStatus;
    public int position;

    public OnExpandStateChangeListener stateListener;
    public ExpandableTextListener expandListener;

    public ExpandableTextView(Context context){
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        // These defaults are overwritten by readAttributes, which falls back to the same ids when
        // the XML sets none.
        contentId = R.id.expandable_text;
        toggleId = R.id.expand_collapse;
        readAttributes(attributeSet);
    }

    @TargetApi(11)
    public ExpandableTextView(Context context, AttributeSet attributeSet, int defaultStyle){
        super(context, attributeSet, defaultStyle);
        contentId = R.id.expandable_text;
        toggleId = R.id.expand_collapse;
        readAttributes(attributeSet);
    }

    public void setOnExpandStateChangeListener(@Nullable ExpandableTextView.OnExpandStateChangeListener listener) {
        stateListener = listener;
    }

    public void setExpandListener(@Nullable ExpandableTextListener listener) {
        expandListener = listener;
    }

    @Nullable
    public CharSequence getText() {
        // Returns an empty string until onFinishInflate has found the content view.
        return contentText == null ? "" : contentText.getText();
    }

    /**
     * Shows expandText while collapsed and collapseText while expanded. bindView must run before
     * updateState, because textView starts as null.
     */
    public static class TextToggleController implements ExpandableTextView.ExpandToggle {

        public final String expandText;
        public final String collapseText;
        public TextView textView;

        public TextToggleController(String expand, String collapse) {
            expandText = expand;
            collapseText = collapse;
        }

        @Override
        public void updateState(boolean isCollapsed) {
            textView.setText(isCollapsed ? expandText : collapseText);
        }

        @Override
        public void bindView(View view) {
            textView = (TextView) view;
        }

    }

    /**
     * Shows the expand drawable while collapsed and the collapse drawable while expanded. bindView
     * must come first, because imageView starts as null.
     */
    public static class ImageToggleController implements ExpandableTextView.ExpandToggle {

        public final Drawable expandDrawable;
        public final Drawable collapseDrawable;
        public ImageView imageView;

        public ImageToggleController(Drawable expand, Drawable collapse) {
            this.expandDrawable = expand;
            this.collapseDrawable = collapse;
        }

        @Override
        public void updateState(boolean isCollapsed) {
            imageView.setImageDrawable(isCollapsed ? expandDrawable : collapseDrawable);
        }

        @Override
        public void bindView(View view) {
            imageView = (ImageView) view;
        }
    }

    /**
     * Drives an image indicator and a text indicator together. The view given to bindView is the
     * container holding both, and each part is found inside it by its own fixed id. A null part is
     * skipped in both methods.
     */
    public static class CompositeToggleController implements ExpandableTextView.ExpandToggle {

        public final ImageToggleController imageController;
        public final TextToggleController textController;

        public CompositeToggleController(ImageToggleController imageController, TextToggleController textController) {
            this.imageController = imageController;
            this.textController = textController;
        }

        @Override
        public void updateState(boolean isCollapsed) {
            if (imageController != null) {
                imageController.updateState(isCollapsed);
            }
            if (textController != null) {
                textController.updateState(isCollapsed);
            }
        }

        @Override
        public void bindView(View view) {
            if (imageController != null) {
                ImageView imageView = (ImageView) view.findViewById(R.id.image_controller_expand_collapse);
                imageController.bindView(imageView);
            }
            if (textController != null) {
                TextView textView = (TextView) view.findViewById(R.id.text_controller_expand_collapse);
                textController.bindView(textView);
            }
        }
    }

    public static boolean shouldAnimate() {
        return true;
    }

    public static boolean isDefaultEnabled() {
        return true;
    }

    /**
     * Sets the flag and returns the same value, so the call can sit inside an expression.
     */
    public static boolean setAnimating(ExpandableTextView expandableTextView, boolean isAnimating) {
        expandableTextView.isAnimating = isAnimating;
        return isAnimating;
    }

    public static float getTextAlpha(ExpandableTextView expandableTextView) {
        return expandableTextView.alphaValue;
    }

    public static void setViewAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static boolean isCollapsed(ExpandableTextView expandableTextView) {
        return expandableTextView.isCollapsed;
    }


    public static int setExtraHeight(ExpandableTextView expandableTextView, int extraHeight) {
        expandableTextView.extraHeight = extraHeight;
        return extraHeight;
    }

    public static int getExtraHeight(ExpandableTextView expandableTextView) {
        return expandableTextView.extraHeight;
    }

    public static int getAnimDuration(ExpandableTextView expandableTextView) {
        return expandableTextView.animDuration;
    }

    public static OnExpandStateChangeListener getStateListener(ExpandableTextView expandableTextView) {
        return expandableTextView.stateListener;
    }

    @TargetApi(11)
    public static void applyViewAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    /**
     * Uses the older Resources.getDrawable, which takes no theme.
     */
    public static Drawable loadDrawable(@NonNull Context context, @DrawableRes int drawableId) {
        //noinspection deprecation
        return context.getResources().getDrawable(drawableId);
    }

    /**
     * The drawable at attribute index 5 becomes the expand icon and the one at index 2 the
     * collapse icon. Either one left unset falls back to the built-in unfold or fold drawable.
     */
    public static ImageToggleController createImageController(@NonNull Context context, TypedArray styledAttrs) {
        Drawable expand = styledAttrs.getDrawable(5);
        Drawable collapse = styledAttrs.getDrawable(2);
        if (expand == null) {
            expand = loadDrawable(context, R.drawable.icon_content_unfold);
        }
        if (collapse == null) {
            collapse = loadDrawable(context, R.drawable.icon_content_fold);
        }
        return new ImageToggleController(expand, collapse);
    }

    /**
     * Unlike the image case there is no default here: a label left unset stays null.
     */
    public static TextToggleController createTextController(@NonNull Context context, TypedArray styledAttrs) {
        String textExpand = styledAttrs.getString(6);
        String textCollapse = styledAttrs.getString(3);
        return new TextToggleController(textExpand, textCollapse);
    }

    /**
     * The toggle kind is read from index 8 and defaults to TYPE_IMAGE. Any value other than 0, 1
     * or 2 throws, which makes construction fail.
     */
    public static ExpandableTextView.ExpandToggle createToggleController(@NonNull Context context, TypedArray styledAttrs) {
        final int toggleType = styledAttrs.getInt(8, ExpandableTextView.TYPE_IMAGE);
        switch (toggleType) {
            case ExpandableTextView.TYPE_IMAGE:
                return createImageController(context, styledAttrs);
            case ExpandableTextView.TYPE_TEXT:
                return createTextController(context, styledAttrs);
            case ExpandableTextView.TYPE_IMAGE_AND_TEXT:
                ImageToggleController imageController = createImageController(context, styledAttrs);
                TextToggleController textController = createTextController(context, styledAttrs);
                return new CompositeToggleController(imageController, textController);
            default:
                throw new IllegalStateException("Must be of enum: ExpandableTextView_expandToggleType, " +
                        "one of EXPAND_INDICATOR_IMAGE_VIEW or EXPAND_INDICATOR_TEXT_VIEW.");
        }
    }

    /**
     * Full height the text needs with no line limit. The top of line lineCount is the bottom of
     * the last line, and the compound paddings are added to it. Example: 12 lines of 40 px with
     * paddings 8 and 8 give 8 + 480 + 8 = 496. The text view needs a Layout, so this is only
     * called after it has been measured.
     */
    public static int calculateTextHeight(@NonNull TextView textView) {
        final Layout textLayout = textView.getLayout();
        final int textLineTop = textLayout.getLineTop(textView.getLineCount());
        final int compoundPaddingTop = textView.getCompoundPaddingTop();
        final int compoundPaddingBottom = textView.getCompoundPaddingBottom();
        return compoundPaddingTop + textLineTop + compoundPaddingBottom;
    }

    /**
     * Recycles the TypedArray once it has been read. The view then starts GONE and only becomes
     * visible when setText receives text that is not empty.
     */
    public final void readAttributes(AttributeSet attributeSet){
        // indices into R.styleable.ExpandableTextView
        TypedArray styledAttrs = getContext().obtainStyledAttributes(attributeSet, R.styleable.ExpandableTextView);
        maxLines = styledAttrs.getInt(10, DEFAULT_MAX_LINES);
        animDuration = styledAttrs.getInt(1, DEFAULT_ANIM_DURATION);
        alphaValue = styledAttrs.getFloat(0, DEFAULT_ALPHA);
        contentId = styledAttrs.getResourceId(9, R.id.expandable_text);
        toggleId = styledAttrs.getResourceId(4, R.id.expand_collapse);
        // When false, only the toggle view reacts to clicks; the text does not.
        expandEnabled = styledAttrs.getBoolean(7, true);
        toggleController = createToggleController(getContext(), styledAttrs);
        styledAttrs.recycle();
        setOrientation(VERTICAL);
        setVisibility(View.GONE);
    }

    @Override
    public void onFinishInflate(){
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Runs after inflation, so children with contentId and toggleId must exist in the inflated
     * layout. The toggle shows whatever collapsed state was set so far, which is collapsed unless
     * a setter ran earlier.
     */
    public final void bindViews(){
        contentText = (TextView) findViewById(contentId);

        if(expandEnabled){
            contentText.setOnClickListener(this);
        }else{
            contentText.setOnClickListener(null);
        }

        toggleView = findViewById(toggleId);
        toggleController.bindView(toggleView);
        toggleController.updateState(isCollapsed);
        toggleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view){
        // A hidden toggle means the text fits within maxLines, so clicks do nothing.
        if(toggleView.getVisibility() != VISIBLE){
            return;
        }
        // The state flips before the animation starts, so the toggle and any stored state already
        // show the target state while it runs.
        isCollapsed = !isCollapsed;
        toggleController.updateState(isCollapsed);
        // Saving the state here lets a reused list row restore it through setTextWithState.
        if(collapsedStatus != null){
            collapsedStatus.put(position, isCollapsed);
        }
        isAnimating = true;

        // "height" drives setHeight(int) by reflection
        Animator animator;
        if(isCollapsed){
            // Collapsing runs the height back to the value recorded by onMeasure.
            animator = ObjectAnimator.ofInt(this, "height", getHeight(), collapsedHeight);
        }else{
            // Expanding grows the layout by the hidden part of the text, which is its full height
            // minus its current height. Example: a 400 px layout whose text view is 336 px but
            // needs 496 px animates to 400 + 496 - 336 = 560.
            animator = ObjectAnimator.ofInt(this, "height", getHeight(), getHeight() + calculateTextHeight(contentText) - contentText.getHeight());
        }

        animator.setDuration(animDuration);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation){
                contentText.setAlpha(alphaValue);
            }

            @Override
            public void onAnimationEnd(Animator animation){
                // Restores full opacity and reports the new state once the height has settled. The
                // state listener receives isExpanded, which is the opposite of isCollapsed.
                clearAnimation();
                contentText.setAlpha(1.0f);
                isAnimating  = false;
                if(getStateListener(ExpandableTextView.this) != null){
                    getStateListener(ExpandableTextView.this).onStateChanged(contentText, !isCollapsed);
                }
                if (expandListener != null) {
                    if (isCollapsed) {
                        expandListener.onCollapse(ExpandableTextView.this);
                    } else {
                        expandListener.onExpand(ExpandableTextView.this);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation){
                animation.end();
            }

            @Override
            public void onAnimationRepeat(Animator animation){

            }
        });
        // Drops any view Animation still attached before the animator starts.
        clearAnimation();
        animator.start();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // Only the first measure after setText does this work, and a GONE view waits for a later
        // pass.
        if(needsRemeasure && getVisibility() != View.GONE){
            needsRemeasure = false;
            // First pass: toggle hidden and no line limit, to find the real line count.
            toggleView.setVisibility(View.GONE);
            contentText.setMaxLines(Integer.MAX_VALUE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Text that fits returns here with the toggle left hidden, and the heights from the
            // previous text are kept.
            if(contentText.getLineCount() <= maxLines){
                return;
            }
            fullHeight = calculateTextHeight(contentText);

            if(isCollapsed){
                contentText.setMaxLines(maxLines);
            }

            // Second pass: toggle shown and, when collapsed, the line limit applied, so the
            // measured height is the layout as it will really appear.
            toggleView.setVisibility(View.VISIBLE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            if(isCollapsed){
                // getHeight is only final after layout, so extraHeight is computed in a posted
                // task.
                contentText.post(new Runnable() {
                    @Override
                    public void run() {
                        // Layout height minus text height gives the room taken by the toggle and
                        // paddings.
                        extraHeight = getHeight() - contentText.getHeight();
                    }
                });
                // While collapsed, the measured height is already the collapsed height.
                collapsedHeight = getMeasuredHeight();
            }else{
                final Layout textLayout = contentText.getLayout();
                // Expanded: the top of line maxLines is the bottom of the first maxLines lines.
                // Example: 8 lines of 40 px plus paddings 8 and 8 give 336. The toggle and the
                // other space outside the text view are then added.
                final int textLineBottom = textLayout.getLineTop(maxLines);
                final int compoundPaddingTop = contentText.getCompoundPaddingTop();
                final int compoundPaddingBottom = contentText.getCompoundPaddingBottom();
                // Room outside the text view in the expanded layout; it is added to the height of
                // the first maxLines lines.
                extraHeight = getMeasuredHeight() - contentText.getMeasuredHeight();
                collapsedHeight = compoundPaddingTop + textLineBottom + compoundPaddingBottom + extraHeight;
            }
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Does nothing when the text is already expanded or the toggle is not bound yet. Otherwise it
     * goes through onClick, so a hidden toggle also blocks it.
     */
    public void expand() {
        if (isCollapsed && toggleView != null) {
            toggleView.performClick();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event){
        // While animating, this layout takes all touches, so its children receive none.
        return isAnimating;
    }

    /**
     * For reused list rows: a position with no stored value counts as collapsed, because the
     * default is true.
     */
    public void setTextWithState(@Nullable CharSequence charSequence, @NonNull SparseBooleanArray collapsedStatus, int position){
        this.collapsedStatus = collapsedStatus;
        this.position = position;
        boolean collapsed = collapsedStatus.get(position, true);
        clearAnimation();
        isCollapsed = collapsed;
        toggleController.updateState(collapsed);
        setText(charSequence);
    }

    @Keep
    public void setHeight(int height){
        contentText.setMaxHeight(height - extraHeight);
        getLayoutParams().height = height;
        requestLayout();
    }

    @Override
    public void setOrientation(int orientation){
        // Any orientation except HORIZONTAL is passed on; HORIZONTAL throws, even on the
        // constructor path.
        if(orientation == HORIZONTAL){
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    /**
     * Null or empty text hides the whole view. The height returns to wrap_content, so the next
     * measure, with needsRemeasure set, recomputes the heights for the new text. The view must
     * already have layout params.
     */
    public void setText(@Nullable CharSequence charSequence){
        needsRemeasure = true;
        contentText.setText(charSequence);
        setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
        clearAnimation();
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    public void setTextWithCollapsed(@Nullable CharSequence charSequence, boolean collapsed) {
        // The state is set before setText, so the following onMeasure applies or drops the line
        // limit to match it.
        this.isCollapsed = collapsed;
        toggleController.updateState(collapsed);
        setText(charSequence);
    }

    /**
     * The content with its stored state (1 expanded, anything else collapsed). The width is not
     * needed here: onMeasure finds out whether the text goes past maxLines.
     */
    public void setExpandableContent(String content, int width, int expandState) {
        // Example: expandState 1 gives collapsed false, while 0 or 2 give collapsed true.
        setTextWithCollapsed(content, expandState != 1);
    }

    /**
     * bindViews calls bindView once with the toggle view, then updateState on each state change.
     */
    public interface ExpandToggle{
        void updateState(boolean isCollapsed);
        void bindView(View view);
    }

    public interface OnExpandStateChangeListener{
        void onStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * Told after the expand/collapse animation ends, with the new state.
     */
    public interface ExpandableTextListener {
        void onExpand(ExpandableTextView expandableTextView);

        void onCollapse(ExpandableTextView expandableTextView);
    }

    /**
     * Per-frame height tween: each step sets the target's height by linear interpolation from
     * startHeight to endHeight and fades the text from alphaValue up to 1. Example: with start 400
     * and end 560 at time 0.5 the height is 480, and with alphaValue 0.7 the alpha is 0.85.
     */
    public class ExpandAnimation extends Animation{
        public final int startHeight;
        public final int endHeight;
        public final View targetView;

        public ExpandAnimation(View target, int startHeight, int endHeight){
            this.targetView = target;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(ExpandableTextView.getAnimDuration(ExpandableTextView.this));
        }

        @Override
        public  boolean willChangeBounds(){
            return  true;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation transformation){
            int newHeight = (int)(startHeight + (endHeight - startHeight) * interpolatedTime);
            contentText.setMaxHeight(newHeight - extraHeight);

            // Skipped when the starting alpha is already 1, since there is nothing to fade.
            if(Float.compare(alphaValue, 1.0f) != 0){
                float textAlpha = interpolatedTime * (1.0f -alphaValue) + alphaValue;
                applyViewAlpha(contentText, textAlpha);
            }

            targetView.getLayoutParams().height = newHeight;
            targetView.requestLayout();
        }

        @Override
        public void cancel(){
            super.cancel();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight){
            super.initialize(width, height, parentWidth, parentHeight);
        }
    }
}
