/*
 * Holds the two item lists and the middle view's rect that SwitchFlowLayout fills during measure
 * and reads during layout. Each getter creates an empty container on first use.
 */
package ih;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局内部数据模型，所有数据都由它来维护
 */
public class FlowModel {
    // 中间视图之后（下方区域）的元素集合
    public List<FlowItem> selectedItems;
    // 中间视图之前（上方区域）的元素集合
    public List<FlowItem> unselectedItems;
    // 中间视图的rect
    public Rect containerRect;

    public List<FlowItem> getSelectedItems() {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        return selectedItems;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list show
     * up here.
     */
    public void setSelectedItems(List<FlowItem> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public List<FlowItem> getUnselectedItems() {
        if (unselectedItems == null) {
            unselectedItems = new ArrayList<>();
        }
        return unselectedItems;
    }

    public Rect getContainerRect() {
        if (containerRect == null) {
            containerRect = new Rect();
        }
        return containerRect;
    }
}
