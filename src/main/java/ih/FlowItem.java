/*
 * Data for one chip: an id that must be positive, its text, the rect where the last measure put
 * it, and the rect it started from. Both rect getters create an empty Rect on first use, so
 * callers can write fields without null checks. clone copies values into the copy's own Rect
 * objects, so the copy and the source share no Rect.
 */
package ih;

import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * 流式布局 单个元素 数据模型对象
 */
public class FlowItem {
    // 元素id，必须大于0
    public int itemId;
    // 每个元素显示的文字字符串
    public String text;
    // 元素被添加到上方区域之前所在位置的rect，移除时以它为动画终点
    public Rect originRect;
    // 元素当前布局位置的rect，每次测量时重新计算
    public Rect rect;

    public FlowItem() {
    }

    /**
     * 复制id、文字以及两个rect中的数值
     * @return new FlowItem
     */
    @NonNull
    @Override
    public FlowItem clone() {
        // setItemId rejects ids below 1, so cloning an item whose id was never set (still 0)
        // throws IllegalArgumentException.
        FlowItem newEntity = new FlowItem();
        newEntity.setItemId(getItemId());
        newEntity.text = getText();
        // Reading through the getters also creates the source's rects if they were null, so a
        // partly filled item copies as zeros.
        newEntity.getRect().left = getRect().left;
        newEntity.getRect().top = getRect().top;
        newEntity.getRect().right = getRect().right;
        newEntity.getRect().bottom = getRect().bottom;
        newEntity.getOriginRect().left = getOriginRect().left;
        newEntity.getOriginRect().top = getOriginRect().top;
        newEntity.getOriginRect().right = getOriginRect().right;
        newEntity.getOriginRect().bottom = getOriginRect().bottom;

        return newEntity;
    }

    /**
     * 取到元素的原始rect，内部可以保证不为空，
     * 但是不代表有值
     *
     * @return originRect
     */
    public Rect getOriginRect() {
        if (originRect == null) {
            originRect = new Rect();
        }
        return originRect;
    }

    /**
     * 取到元素当前状态的rect，内部可以保证不为空，
     * 但是不代表有值
     *
     * @return rect
     */
    public Rect getRect() {
        if (rect == null) {
            rect = new Rect();
        }
        return rect;
    }

    /**
     * 设置itemId，小于1时抛出异常
     * @param itemId 元素id
     */
    public void setItemId(int itemId) {
        // Zero, the default of a new FlowItem, is rejected along with negatives.
        if (itemId < 1) {
            throw new IllegalArgumentException("entity id can not with 0");
        }
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setOriginRect(Rect originRect) {
        this.originRect = originRect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }
}
