/*
 * Wraps a ConstraintLayout so its constraints can be edited through chained calls and then applied
 * in one step. The constructor snapshots the layout's constraints into originalSet. beginBuild
 * copies the layout's current constraints into workingSet and hands out one reused Chain, whose
 * methods each edit workingSet and return the same Chain. Nothing reaches the layout until apply
 * copies workingSet onto it, so beginBuild has to come first. beginDelayedBuild and
 * applyWithAnimation start a platform transition first so that the next layout change animates.
 */
package com.zenritec.recite.utils;

import android.transition.TransitionManager;

import androidx.annotation.IdRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class ConstraintBuilder {
    /**
     * The layout that clone reads from and applyTo writes to; it is set once in the constructor.
     */
    public ConstraintLayout layout;
    /**
     * Scratch set that Chain edits; every beginBuild re-clones it from the layout, so edits from
     * an earlier chain that was never applied are discarded.
     */
    public ConstraintSet workingSet;
    /**
     * Constraints as they stood when the builder was constructed; no code in this class changes it
     * afterwards.
     */
    public ConstraintSet originalSet;
    /**
     * Created lazily and then reused, so every beginBuild returns the same Chain instance.
     */
    public Chain builder;
    /**
     * A non-static inner class, so its methods reach the enclosing builder's workingSet and
     * layout; every edit method returns this for chaining.
     */
    public class Chain {
        /**
         * The first id is the view being placed and the second is the view it attaches to; connect
         * replaces any earlier constraint on that side of the first view.
         */
        public Chain topToBottom(@IdRes int start, @IdRes int targetId) {
            workingSet.connect(start, ConstraintSet.TOP, targetId, ConstraintSet.BOTTOM);
            return this;
        }

        public Chain topToTop(@IdRes int start, @IdRes int targetId) {
            workingSet.connect(start, ConstraintSet.TOP, targetId, ConstraintSet.TOP);
            return this;
        }

        public Chain bottomToTop(@IdRes int start, @IdRes int targetId) {
            workingSet.connect(start, ConstraintSet.BOTTOM, targetId, ConstraintSet.TOP);
            return this;
        }

        public Chain bottomToBottom(@IdRes int start, @IdRes int targetId) {
            workingSet.connect(start, ConstraintSet.BOTTOM, targetId, ConstraintSet.BOTTOM);
            return this;
        }

        /**
         * The start and end helpers connect the LEFT and RIGHT anchors.
         */
        public Chain startToStart(@IdRes int start, @IdRes int targetId) {
            workingSet.connect(start, ConstraintSet.LEFT, targetId, ConstraintSet.LEFT);
            return this;
        }

        public Chain startToEnd(@IdRes int start, @IdRes int targetId) {
            workingSet.connect(start, ConstraintSet.LEFT, targetId, ConstraintSet.RIGHT);
            return this;
        }

        public Chain endToStart(@IdRes int start, @IdRes int targetId) {
            workingSet.connect(start, ConstraintSet.RIGHT, targetId, ConstraintSet.LEFT);
            return this;
        }

        public Chain endToEnd(@IdRes int start, @IdRes int targetId) {
            workingSet.connect(start, ConstraintSet.RIGHT, targetId, ConstraintSet.RIGHT);
            return this;
        }

        /**
         * Delegates to the single-side helpers in left, top, right, bottom order, so the margins
         * use LEFT and RIGHT rather than START and END.
         */
        public Chain setMargins(@IdRes int viewId, int left, int top, int right, int bottom) {
            setLeftMargin(viewId, left);
            setTopMargin(viewId, top);
            setRightMargin(viewId, right);
            setBottomMargin(viewId, bottom);
            return this;
        }

        public Chain setTopMargin(@IdRes int viewId, int margin) {
            workingSet.setMargin(viewId, ConstraintSet.TOP, margin);
            return this;
        }

        public Chain setBottomMargin(@IdRes int viewId, int margin) {
            workingSet.setMargin(viewId, ConstraintSet.BOTTOM, margin);
            return this;
        }

        public Chain setLeftMargin(@IdRes int viewId, int margin) {
            workingSet.setMargin(viewId, ConstraintSet.LEFT, margin);
            return this;
        }

        public Chain setRightMargin(@IdRes int viewId, int margin) {
            workingSet.setMargin(viewId, ConstraintSet.RIGHT, margin);
            return this;
        }

        /**
         * Unlike setLeftMargin and setRightMargin, these two use the START and END sides.
         */
        public Chain setStartMargin(@IdRes int viewId, int margin) {
            workingSet.setMargin(viewId, ConstraintSet.START, margin);
            return this;
        }

        public Chain setEndMargin(@IdRes int viewId, int margin) {
            workingSet.setMargin(viewId, ConstraintSet.END, margin);
            return this;
        }

        /**
         * Pins the view's top to the parent's top, margin below it.
         */
        public Chain anchorTo(@IdRes int viewId, int margin) {
            workingSet.connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, margin);
            return this;
        }

        /**
         * A weight only has an effect on a view that sits in a chain and has a match-constraint
         * size.
         */
        public Chain setVerticalWeight(@IdRes int viewId, float weight) {
            workingSet.setVerticalWeight(viewId, weight);
            return this;
        }

        public Chain setHorizontalWeight(@IdRes int viewId, float weight) {
            workingSet.setHorizontalWeight(viewId, weight);
            return this;
        }

        /**
         * The value goes straight to ConstraintSet, so besides pixel sizes it also accepts that
         * class's WRAP_CONTENT and MATCH_CONSTRAINT constants.
         */
        public Chain setHeight(@IdRes int viewId, int height) {
            workingSet.constrainHeight(viewId, height);
            return this;
        }

        public Chain setWidth(@IdRes int viewId, int width) {
            workingSet.constrainWidth(viewId, width);
            return this;
        }

        /**
         * anchor is a ConstraintSet side constant such as TOP; only that side's constraint is
         * cleared.
         */
        public Chain clearConstraint(int viewId, int anchor) {
            workingSet.clear(viewId, anchor);
            return this;
        }

        /**
         * Clears every constraint of each listed view; with no ids the loop does nothing.
         */
        public Chain clearConstraints(@IdRes int... viewIds) {
            for (int viewId : viewIds) {
                workingSet.clear(viewId);
            }
            return this;
        }

        /**
         * Copies workingSet onto the layout; until this runs, no edit in the chain is visible.
         */
        public void apply() {
            workingSet.applyTo(layout);
        }

        /**
         * Applies workingSet exactly as apply does, not the builder's originalSet.
         */
        public void applyOriginal() {
            apply();
        }

        /**
         * ratio uses ConstraintLayout's dimension-ratio format, for example "16:9".
         */
        public Chain setRatio(@IdRes int viewId, String ratio) {
            workingSet.setDimensionRatio(viewId, ratio);
            return this;
        }

        /**
         * Places the guideline at the given distance in pixels from its start edge.
         */
        public Chain setGuideline(@IdRes int guidelineId, int margin) {
            workingSet.setGuidelineBegin(guidelineId, margin);
            return this;
        }

        /**
         * Bias in percent of the free space: 0 keeps the view at the top, 100 at the bottom.
         */
        public Chain setVerticalBias(@IdRes int viewId, int percent) {
            // Divides as a float, so 50 gives a bias of 0.5 (centred) and 25 gives 0.25.
            workingSet.setVerticalBias(viewId, percent / 100f);
            return this;
        }
    }
    /**
     * The clone happens here, so originalSet only holds constraints that exist at construction
     * time.
     */
    public ConstraintBuilder(ConstraintLayout layout) {
        workingSet = new ConstraintSet();
        originalSet = new ConstraintSet();
        this.layout = layout;
        originalSet.clone(layout);
    }

    public Chain beginBuild() {
        if (builder == null) {
            builder = new Chain();
        }
        // Re-cloning makes each build start from the layout's current state, including any chains
        // applied earlier.
        workingSet.clone(layout);
        return builder;
    }

    public Chain beginDelayedBuild() {
        // This has to run before the constraints change so the transition can capture the starting
        // positions.
        TransitionManager.beginDelayedTransition(layout);
        return beginBuild();
    }
    /**
     * Restores the constructor-time snapshot without animation.
     */
    public void applyOriginal() {
        // 如果需要恢复原始设置
        originalSet.applyTo(layout);
    }

    /**
     * Same restore as applyOriginal, but inside a delayed transition so the views animate back to
     * the constructor-time constraints.
     */
    public void applyWithAnimation() {
        // 带动画的应用更改
        TransitionManager.beginDelayedTransition(layout);
        originalSet.applyTo(layout);
    }

}
