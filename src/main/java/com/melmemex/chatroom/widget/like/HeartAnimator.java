/*
 * Holds the heart configuration and builds the rising two-segment Bézier paths that subclasses
 * animate. HeartConfig.fromTypedArray resolves layout attributes, falling back to caller values or
 * resource defaults. createPath combines that config, the root view height and the current
 * active-heart count into a randomized path that climbs from near the bottom of the root view.
 */
package com.melmemex.chatroom.widget.like;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import com.zenritec.recite.R;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class HeartAnimator {

    public static class HeartConfig {
        public int initX;
        public int initY;

        /**
         * Exclusive upper bound for the random x offset of the middle and end points; it must be
         * positive for Random.nextInt.
         */
        public int xRand;

        /**
         * 贝塞尔曲线长度
         */
        public int animLength;
        /**
         * 贝塞尔曲线长度随机因子
         */
        public int animLengthRand;
        /**
         * 贝塞尔系数
         */
        public int bezierFactor;
        /**
         * 爱心飘动幅度
         */
        public int startOffsetX;
        /**
         * 爱心宽度
         */
        public int heartWidth;
        public int heartHeight;
        /**
         * 时间长度
         */
        public int animDuration;
        /**
         * Dimension attributes are read as pixels and truncated to int. initX and initY fall back
         * to the baseX and baseY arguments, and the other attributes fall back to resource
         * defaults. Offset and heart size come straight from the arguments.
         */
        public static HeartConfig fromTypedArray(TypedArray a,float baseX, float baseY, int startOffsetX, int heartHeight, int heartWidth) {
            HeartConfig config = new HeartConfig();
            Resources res = a.getResources();
            config.initX = (int)a.getDimension(R.styleable.HeartLayout_initX,
                    baseX);
            config.initY = (int)a.getDimension(R.styleable.HeartLayout_initY,
                    baseY);

            config.xRand = (int)a.getDimension(R.styleable.HeartLayout_xRand,
                    res.getDimensionPixelOffset(R.dimen.heart_anim_bezier_x_rand));
            config.animLength = (int)a.getDimension(R.styleable.HeartLayout_animLength,
                    res.getDimensionPixelOffset(R.dimen.heart_anim_length));
            config.animLengthRand = (int)a.getDimension(R.styleable.HeartLayout_animLengthRand,
                    res.getDimensionPixelOffset(R.dimen.heart_anim_length_rand));
            config.bezierFactor = a.getInteger(R.styleable.HeartLayout_bezierFactor,
                    res.getInteger(R.integer.heart_anim_bezier_factor));
            config.startOffsetX = startOffsetX;
            config.heartWidth = heartWidth;
            config.heartHeight = heartHeight;
            config.animDuration = a.getInteger(R.styleable.HeartLayout_anim_duration,
                    res.getInteger(R.integer.anim_duration));
            return config;
        }
    }

    public final HeartConfig config;
    public final Random      random;

    public HeartAnimator(HeartConfig config) {
        this.config = config;
        random = new Random();
    }

    public Path createPath(AtomicInteger activeCount, View rootView, int decay) {
        final int xRand = random.nextInt(config.xRand);
        final int xRand2 = random.nextInt(config.xRand);
        // Start y, measured from the top, lies initY above the bottom of the root; the path then
        // climbs by decreasing y.
        final int yLength = rootView.getHeight() - config.initY;
        final int activeOffset = activeCount.intValue() * 15;
        // Path height grows with decay and with active hearts; for example, animLength 100, decay
        // 2, three active hearts and a random 10 give 200 + 45 + 10 = 255.
        final int animLength = config.animLength * decay + activeOffset + random.nextInt(config.animLengthRand);
        // Control-point distance; bezierFactor must be non-zero. With 255 and a factor of 6,
        // integer division gives 42.
        final int bezierOffset = animLength / config.bezierFactor;
        final int startOffsetX = config.startOffsetX;
        final int startX = config.initX;
        final float startY = yLength;
        final int middleX = startOffsetX + xRand;
        final float middleY = yLength - animLength / 2;
        final int endX = startOffsetX + xRand2;
        final int endY = yLength - animLength;

        Path path = new Path();
        path.moveTo(startX, startY);
        // Control points sit straight above the start and straight below the middle, so the curve
        // leaves vertically and meets the midpoint vertically; the second segment repeats this
        // toward the end point.
        path.cubicTo(startX,
                     startY - bezierOffset,
                     middleX,
                     middleY + bezierOffset,
                     middleX,
                     middleY);
        // lineTo to the same point keeps the second segment in the same contour as the first.
        path.lineTo(middleX, middleY);
        path.cubicTo(middleX,
                     middleY - bezierOffset,
                     endX,
                     endY + bezierOffset,
                     endX,
                     endY);
        return path;
    }

    public float randomAngle() {
        // Uniform in [-14.3, 14.3) degrees; BezierPathAnimation reaches this rotation at the end.
        return random.nextFloat() * 28.6f - 14.3f;
    }

    /**
     * BezierHeartAnimator adds child to rootView itself, so callers pass a view that is not yet
     * attached.
     */
    public abstract void animate(View child, ViewGroup rootView);
}
