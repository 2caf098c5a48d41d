/*
 * Extends Fresco's SimpleDraweeView so one view serves as both an animation target and a
 * foreground target, handing each interface to a helper built in initHelpers. Drawing, drawable
 * state, touch and size changes are forwarded so the foreground helper stays in step with the
 * view. Enter and exit animators for a container come from the animation helper.
 */
package com.zenritec.recite.widget.img;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.widget.img.photodraweeview.PhotoDraweeView;

public class VDraweeView extends SimpleDraweeView implements AnimationHelper.AnimationTarget, ForegroundHelper.ForegroundTarget {
    AnimationHelper animationHelper;
    ForegroundHelper foregroundHelper;

    public VDraweeView(Context context) {
        super(context);
        initHelpers(context, null, 0);
    }

    public VDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        initHelpers(context, null, 0);
    }

    public VDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelpers(context, attrs, 0);
    }

    public VDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Foreground attributes are read with style resource 0 here; only the four-argument
        // constructor passes one through.
        initHelpers(context, attrs, 0);
    }

    public VDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initHelpers(context, attrs, defStyleRes);
    }

    private void initHelpers(Context context, AttributeSet attrs, int defStyleRes) {
        foregroundHelper = new ForegroundHelper(this);
        foregroundHelper.obtainAttributes(context, attrs, defStyleRes);
        animationHelper = new AnimationHelper(this);
    }

    public float getScaleFactor() {
        return animationHelper.getScaleFactor();
    }

    public float getTranslation() {
        return animationHelper.getTranslation();
    }

    @Override
    public void draw(Canvas canvas) {
        // The animation helper gets the canvas before the image is drawn, and the foreground is
        // drawn after super.draw so it lies on top of the image.
        this.animationHelper.beforeDraw(canvas);
        super.draw(canvas);
        this.foregroundHelper.drawForeground(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Passes the new drawable state, such as pressed, on so the foreground can change with it.
        this.foregroundHelper.drawableStateChanged();
    }

    @Override
    public void setTranslation(float translation) {
        this.animationHelper.setTranslation(translation);
    }

    @Override
    public Drawable getForeground() {
        return this.foregroundHelper.getForeground();
    }

    @Override
    public String getTransitionKey() {
        return this.animationHelper.getTransitionKey();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        this.foregroundHelper.jumpToCurrentState();
    }

    @Override
    public ValueAnimator createEnterAnimator(ViewGroup viewGroup) {
        return this.animationHelper.createEnterAnimator(viewGroup);
    }

    @Override
    public ValueAnimator createExitAnimator(ViewGroup viewGroup) {
        // A PhotoDraweeView has its zoom reset to 1 before the exit animator is built.
        if (this instanceof PhotoDraweeView) {
            ((PhotoDraweeView) this).setScale(1.0f);
        }
        return this.animationHelper.createExitAnimator(viewGroup);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.foregroundHelper.onSizeChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The foreground helper sees every event, but the return value comes only from the
        // superclass handling.
        this.foregroundHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public void setScaleFactor(float scaleFactor) {
        this.animationHelper.setScaleFactor(scaleFactor);
    }

    @Override
    public void setTransitionKey(String transitionName) {
        this.animationHelper.setTransitionKey(transitionName);
    }

    @Override
    public void setForeground(Drawable drawable) {
        // A View constructor can call setForeground before initHelpers has run, while the helper
        // field is still null; such a call is ignored.
        if (this.foregroundHelper == null) {
            return;
        }
        this.foregroundHelper.setForeground(drawable);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Accepting the foreground drawable here lets its invalidation requests redraw this view.
        return super.verifyDrawable(who) || this.foregroundHelper.verifyDrawable(who);
    }
}
