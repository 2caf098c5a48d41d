/*
 * Shared drawing for a crop overlay. A subclass supplies the shape of the cleared area and the
 * outline, plus a bitmap processor, while this base owns four paints styled from the crop
 * configuration. drawOverlay fixes the drawing order: clear the shape, optionally draw the 3x3
 * grid, then draw the outline on top. The paints read their colours and widths from config at
 * construction and again when onConfigChanged calls updatePaints, so config changes show only
 * after that call.
 */
package crop.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.zenritec.recite.ui.mine.media.cropiwa.CropIwaView;

import crop.config.CropShape;
import crop.config.CropConfig;

public abstract class CropShapeBase implements CropShape {



    public CropConfig config;
    public Paint clearPaint,//负责清除剪切区域的画笔(Xfermode 为 CLEAR)
            borderPaint,//绘制网格的线画笔，2条横线，2条竖线
            outlinePaint,//绘制选择区域的边框线的画笔
            cornerPaint;//画4个角的画笔，宽度由配置决定，注意画笔的拐角的样式
    public CropShapeBase(CropIwaView view) {
        this(view.getConfiguration());
    }


    public CropShapeBase(CropConfig config) {
        this.config = config;
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeCap(Paint.Cap.SQUARE);

        // Copies borderPaint's anti-alias flag, STROKE style and SQUARE cap. updatePaints then
        // gives the two paints their own colour and width.
        outlinePaint = new Paint(borderPaint);

        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeCap(Paint.Cap.ROUND);

        // Must run last, after all four paints exist, because updatePaints writes to each of them.
        updatePaints();
    }

    public Paint getOutlinePaint() {
        return outlinePaint;
    }

    public Paint getCornerPaint() {
        return cornerPaint;
    }

    public Paint getBorderPaint() {
        return borderPaint;
    }

    @Override
    public void onConfigChanged() {
        updatePaints();
    }

    /**
     * A negative factor extends that arm left or up, so one method can draw a corner facing any
     * direction.
     */
    public void drawCorner(Canvas canvas, float x, float y, float widthFactor, float heightFactor) {
        //x,y是角点，widthFactor，heightFactor分别是x，y方向的线长
        canvas.drawLine(x, y, x + widthFactor, y, cornerPaint);
        canvas.drawLine(x, y, x , y + heightFactor, cornerPaint);
    }
    public void drawGrid(Canvas canvas, RectF bitmapRect, Paint gridPaint) {
        //将绘制的矩形 bitmapRect的高宽分成3等分，求出每一个等分的step 即velocityW,velocityH,然后从左上角点(bitmapRect.left,bitmapRect.top)开始
        //以平移step方式依次绘制两条横线段，两条竖线段
        float velocityW = bitmapRect.width() * 0.333f;
        float velocityH = bitmapRect.height() * 0.333f;

        float left = bitmapRect.left;
        float top = bitmapRect.top;
        // Two passes, each stepping one third further. For a rect at left 0 that is 300 wide, the
        // vertical lines land at x = 99.9 and 199.8; the outer edges are left to drawOutline.
        for (int i = 0; i < 2; i++) {
            left += velocityW;
            top += velocityH;
            //竖线
            canvas.drawLine(left, bitmapRect.top, left, bitmapRect.bottom, gridPaint);
            //横线,x从左移动到右方 ,依次给出Y坐标，确定一条线
            canvas.drawLine(bitmapRect.left, top, bitmapRect.right, top, gridPaint);
        }
    }

    public final void drawOverlay(Canvas canvas, RectF clipBounds) {
        //canvas,待处理的画布，clipBounds将要绘制的剪切区域
        drawClearArea(canvas, clipBounds, clearPaint);
        if (config.shouldDrawGrid()) {
            drawGrid(canvas, clipBounds, borderPaint);
        }
        drawOutline(canvas, clipBounds, outlinePaint);
    }

    public abstract void drawClearArea(Canvas canvas, RectF bitmapRect, Paint clearAreaPaint);

    public abstract void drawOutline(Canvas canvas, RectF bitmapRect, Paint outlinePaint);

    public abstract BitmapProcessor createProcessor();

    public final void updatePaints() {
        cornerPaint.setStrokeWidth(config.getCornerStrokeWidth());
        cornerPaint.setColor(config.getCornerColor());

        borderPaint.setColor(config.getGridColor());
        borderPaint.setStrokeWidth(config.getGridStrokeWidth());

        outlinePaint.setColor(config.getBorderColor());
        outlinePaint.setStrokeWidth(config.getBorderStrokeWidth());
    }
}
