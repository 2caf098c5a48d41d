/*
 * Callbacks for the floating menu's setup, dragging and release.
 */
package wg;

/**
 * 悬浮菜单拖动状态
 */
public interface FloatStatusListener {

    void onDrag();

    void onRelease();

    void onInit();
}
