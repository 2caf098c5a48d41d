/*
 * Geometry helpers for image views. computeImageRect places an image of a given intrinsic size
 * inside an ImageView and reports its rect in view and screen coordinates. offsetToScreen walks a
 * view's parents to turn a view-local point into coordinates relative to the content frame.
 */
package com.zenritec.recite.widget.img;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

public class ImageViewGeometry {

    /**
     * Compute the rect of the image inside the view,
     * both relative to the view and on the screen.
     *
     * @param imageView
     * @return
     */
    public static PhotoImageView.ImageRectInfo computeImageRect(ImageView imageView, int intrinsicHeight, int intrinsicWidth) {

        if (imageView == null) {
            return null;
        }
        // The scale type only passes through into the result; it does not change the computed
        // rect.
        ImageView.ScaleType mScaleType = imageView.getScaleType();
        int actualW, actualH;
        RectF viewRect = new RectF(0, 0, imageView.getWidth(), imageView.getHeight());
        // Compares aspect ratios to pick the side that sets the scale. Example: a 1000x500 view
        // and a 400x400 image give 1 < 2, so width is used. The image becomes 1000x1000 with dy
        // -250, giving rect (0, -250, 1000, 750), which overflows the view vertically.
        boolean wider = (float) intrinsicWidth / intrinsicHeight < (float) imageView
                .getWidth() / imageView.getHeight();
        if (wider) {
            // Image ratio is narrower than the view's, calculate dimensions using width
            actualH = (int) (imageView.getWidth() / (float) intrinsicWidth * intrinsicHeight);
            actualW = imageView.getWidth();
        } else {
            // Image ratio is wider than the view's, calculate dimensions using height
            actualW = (int) (imageView.getHeight() / (float) intrinsicHeight * intrinsicWidth);
            actualH = imageView.getHeight();
        }
        final float dx = (viewRect.width() - actualW) / 2;
        final float dy = (viewRect.height() - actualH) / 2;
        RectF imageRect = new RectF(dx, dy, dx + actualW, dy + actualH);

        //计算绝对坐标
        RectF eqImageRect = new RectF();
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        // The screen rect is the view-relative rect shifted by the view's on-screen location.
        eqImageRect.set(location[0] + imageRect.left,
                location[1] + imageRect.top,
                location[0] + imageRect.right,
                location[1] + imageRect.bottom);
        return new PhotoImageView.ImageRectInfo(eqImageRect, imageRect, viewRect, mScaleType);
    }


    /**
     * 将在View内的坐标转化为在整个窗口的坐标
     *
     * @param view       被测View，根据其坐标系统计算出其在整个windows上的坐标
     * @param viewCoord 被测view的坐标
     */
    public static void offsetToScreen(ImageView view, int[] viewCoord) {
        // Adds the view's own position, then each ancestor's position minus its scroll. It returns
        // on reaching android.R.id.content without adding that view's offset, so the result is
        // relative to the content frame.
        viewCoord[0] += view.getLeft();
        viewCoord[1] += view.getTop();
        ViewParent p = view.getParent();
        View ancestorView;
        while (p instanceof View) {
            ancestorView = ((View) p);
            if (ancestorView.getId() == android.R.id.content) {
                return;
            }
            viewCoord[0] -= ancestorView.getScrollX();
            viewCoord[1] -= ancestorView.getScrollY();
            viewCoord[0] += ancestorView.getLeft();
            viewCoord[1] += ancestorView.getTop();
            p = ancestorView.getParent();
        }
        viewCoord[0] += 0.5f;
        viewCoord[1] += 0.5f;
    }

}
