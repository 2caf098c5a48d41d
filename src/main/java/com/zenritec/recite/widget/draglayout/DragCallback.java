package com.zenritec.recite.widget.draglayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * 拖动规则：捕获与位置限制（ViewDragHelper 的回调）
 */
public abstract class DragCallback extends ViewDragHelper.Callback {
}
