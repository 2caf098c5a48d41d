/*
 * Extension helpers for lists and tab strips. Two adapter helpers post a scroll to the top or
 * bottom 100 ms later when the list is near that end. The touch installers decide which ancestor
 * may intercept a drag by calling requestDisallowInterceptTouchEvent on the parent, or on the
 * grandparent when useGrandParent is true. Each installer first reads a view tag and returns if a
 * listener is already stored there, then stores its own listener under that tag. The two TabLayout
 * installers share one tag key and the four RecyclerView installers share another, so only the
 * first installer called on a view takes effect. Every listener measures movement from the
 * ACTION_DOWN point and returns false from its callbacks, so none of them claims the touch stream
 * itself.
 */
@file:JvmName("RecyclerViewKt")

package com.zenritec.recite.course.extensions

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenritec.recite.R
import com.zenritec.recite.net.kt.adapter.BaseMultipleAdapter
import com.google.android.material.tabs.TabLayout

/**
 * 插入到头部，第一个完全可见项位置小于 5 时延迟滚动到头部
 */
inline fun <T : Any> BaseMultipleAdapter<T>.insertFirstAndScrollToTop(data: T) {
    insertFirst(data)
    // The cast throws if the list uses a layout manager that is not a LinearLayoutManager;
    // GridLayoutManager extends it, so it passes.
    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
    val firstPosition: Int = layoutManager.findFirstCompletelyVisibleItemPosition()
    // Positions 0 to 4 mean the user is near the top. The value -1, returned when no item is fully
    // visible, also passes, so a list whose items are taller than the viewport still scrolls. At
    // position 12 the user is left where they are.
    if (firstPosition < 5) {
        val callback = {
            recyclerView.scrollToPosition(0)
        }
        // Posting with a 100 ms delay runs the scroll from the view's message queue after this
        // call returns, not during the insert itself.
        this.recyclerView.postDelayed(callback, 100)
    }
}

fun RecyclerView.addItemDecorationOnce(decoration: RecyclerView.ItemDecoration) {
    // Any decoration already present blocks this one, even one of a different type, so a second
    // distinct decoration can't be added through this helper.
    if (this.itemDecorationCount == 0) {
        addItemDecoration(decoration)
    }
}

fun TabLayout.installHorizontalTouchListener(useGrandParent: Boolean = false) {
    // Same tag key as installGestureTouchListener, so whichever of the two runs first on a
    // TabLayout wins.
    val existingListener = getTag(R.id.tablayout_horizontal_touch_listener)
    if (existingListener is View.OnTouchListener) {
        return
    }
    val touchListener = object : View.OnTouchListener {
        // lastX and lastY are set only on ACTION_DOWN, so move deltas are the total travel since
        // the finger went down, not per-event steps.
        var lastX = 0f
        var lastY = 0f
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        var isDragging = false

        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            // On the right-hand side, parent is still the TabLayout's own ViewParent, because the
            // local val is not in scope in its own initializer.
            val parent = if (useGrandParent) parent?.parent else parent
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.x
                    lastY = event.y
                    isDragging = false
                    // Claims the gesture up front so an ancestor can't take it before the
                    // direction is known. A vertical move that never becomes a drag leaves this
                    // request in place until UP or CANCEL.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    isDragging = false
                    parent?.requestDisallowInterceptTouchEvent(false)
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.x - lastX
                    val deltaY = event.y - lastY
                    // A drag starts only when horizontal travel passes the slop and beats vertical
                    // travel. With a 16 px slop, dx=20 and dy=5 start it, while dx=20 and dy=25 do
                    // not. Once set, it stays set until UP, CANCEL or the next DOWN.
                    if (!isDragging && kotlin.math.abs(deltaX) > touchSlop && kotlin.math.abs(deltaX) > kotlin.math.abs(deltaY)) {
                        isDragging = true
                    }
                    if (isDragging) {
                        when {
                            // canScrollHorizontally(-1) being false means the tabs are at their
                            // start edge. A rightward finger (deltaX > 0) can't scroll them
                            // further, so the ancestor may take over. The next branch mirrors this
                            // at the end edge.
                            deltaX > 0 && !canScrollHorizontally(-1) -> {
                                parent?.requestDisallowInterceptTouchEvent(false)
                                return false
                            }

                            deltaX < 0 && !canScrollHorizontally(1) -> {
                                parent?.requestDisallowInterceptTouchEvent(false)
                                return false
                            }

                            else -> {
                                parent?.requestDisallowInterceptTouchEvent(true)
                                return false
                            }
                        }
                    }
                }
            }
            // Returning false lets TabLayout's own touch handling still run, so tab scrolling and
            // clicks work as usual.
            return false
        }
    }
    setOnTouchListener(touchListener)
    setTag(R.id.tablayout_horizontal_touch_listener, touchListener)
}

/**
 * 通过 GestureDetector 判断水平滑动，协调父布局的事件拦截
 */
fun TabLayout.installGestureTouchListener(useGrandParent: Boolean = false) {
    // Shares its tag key with installHorizontalTouchListener, so only one of the two is ever
    // installed on a TabLayout.
    val existingListener = getTag(R.id.tablayout_horizontal_touch_listener)
    if (existingListener is View.OnTouchListener) {
        return
    }

    // 创建 GestureDetector 检测水平滑动
    val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        //terminology, e1 is start point and e2 would be target point.
        override fun onScroll(
            e1: MotionEvent?, e2: MotionEvent,
            distanceX: Float, distanceY: Float
        ): Boolean {
            // e1 is the down event that started the gesture and can be null. In that case no
            // decision is made for this move.
            if (e1 == null) return false
            // Deltas are taken from the down point, so the direction test uses the total travel,
            // not the last step.
            val deltaX = e2.x - e1.x
            val deltaY = e2.y - e1.y

            // 如果水平滑动的距离大于垂直滑动的距离，认为是水平滑动
            if (kotlin.math.abs(deltaX) > kotlin.math.abs(deltaY)) {
                val parent = if (useGrandParent) parent?.parent else parent
                
                // 手指从左往右滑动（deltaX > 0）
                if (deltaX > 0) {
                    if (!canScrollHorizontally(-1)) { //最左侧 了
                        // 已经到达左边界，让父布局处理
                        parent?.requestDisallowInterceptTouchEvent(false) // 让父布局拦截事件
                    } else {
                        // TabLayout 还能滚动，请求父布局不拦截
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }
                } 
                // 手指从右往左滑动（deltaX < 0），需要向右滚动
                else if (deltaX < 0) {
                    if (!canScrollHorizontally(1)) {
                        // 已经到达右边界，让父布局处理
                        parent?.requestDisallowInterceptTouchEvent(false) // 让父布局拦截事件
                    } else {
                        // TabLayout 还能滚动，请求父布局不拦截
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }
                } else {
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                
                // The return value goes back to gestureDetector.onTouchEvent, whose result the
                // touch listener ignores, so returning true here does not consume the touch.
                return true
            }
            return false
        }
    })

    // 创建触摸监听器
    val touchListener = View.OnTouchListener { _, event ->
        val parent = if (useGrandParent) parent?.parent else parent
        // DOWN sets the request and UP or CANCEL clears it. The gesture callback changes it only
        // during the moves in between.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // 按下时请求父布局不拦截
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // 松开或取消时允许父布局重新拦截
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }

        // 让 GestureDetector 处理水平滑动
        gestureDetector.onTouchEvent(event)

        // 返回 false，让事件继续交给 TabLayout 自身处理
        false
    }

    // 设置触摸监听器并保存到 tag
    setOnTouchListener(touchListener)
    setTag(R.id.tablayout_horizontal_touch_listener, touchListener)
}


/**
 * 最后一项未完全可见时，延迟滚动到最底部
 */
fun <T : Any> BaseMultipleAdapter<T>.scrollAdapterToBottomIfNeeded() {
    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
    val lastCompletelyVisibleItemPosition: Int =
        linearLayoutManager.findLastCompletelyVisibleItemPosition()
    // For an empty list this is -1, and findLastCompletelyVisibleItemPosition also returns -1, so
    // nothing is posted.
    val lastPosition = linearLayoutManager.itemCount - 1
    // With 20 items and item 17 the last fully visible one, 17 < 19, so a scroll is posted.
    if (lastCompletelyVisibleItemPosition < lastPosition) {
        // itemCount is read again when the callback runs, so items added during the 100 ms delay
        // are included in the target.
        val callback = { recyclerView.scrollToPosition(linearLayoutManager.itemCount - 1) }
        this.recyclerView.postDelayed(callback, 100)
    }
}

/**
 * 第一个完全可见项位置小于 5 时，延迟滚动到最顶部
 */
fun <T : Any> BaseMultipleAdapter<T>.scrollAdapterToTopIfNeeded() {
    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
    val firstCompletelyVisibleItemPosition :Int=linearLayoutManager.findFirstCompletelyVisibleItemPosition()
    // Same threshold as insertFirstAndScrollToTop: positions below 5, including -1 when no item is
    // fully visible, trigger the scroll. Nothing is inserted here.
    if(firstCompletelyVisibleItemPosition<5)
    {
        this.recyclerView.postDelayed({ recyclerView.scrollToPosition(0) }, 100)
    }
}

fun RecyclerView.installHorizontalItemTouchListener(useGrandParent: Boolean = false) {
    // All four RecyclerView installers share this tag key, so only the first one called on a given
    // RecyclerView installs a listener.
    val existingTouchListener = getTag(R.id.recyclerview_horizontal_item_touch)
    if (existingTouchListener != null && existingTouchListener is RecyclerView.OnItemTouchListener) {
        return
    }
    val touchListener = object : RecyclerView.OnItemTouchListener {
        var lastX = 0f
        var lastY = 0f
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        // Only this callback does any work. Because it always returns false, RecyclerView never
        // routes events to this listener's onTouchEvent and keeps handling scrolls itself.
        override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
            val parent = if (useGrandParent) parent.parent else parent
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.x
                    lastY = event.y
                    parent?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.x - lastX
                    val deltaY = event.y - lastY
                    // A move that is mostly horizontal keeps the parent blocked. A mostly vertical
                    // move releases the parent if its horizontal travel is under the slop. With an
                    // 8 px slop, dx=3 and dy=10 release it, while dx=12 and dy=20 match neither
                    // branch, so the earlier request stands.
                    if (kotlin.math.abs(deltaY) < kotlin.math.abs(deltaX)) {
                        parent?.requestDisallowInterceptTouchEvent(true)
                    } else if (kotlin.math.abs(deltaX) < touchSlop) {
                        parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            // Do nothing
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            // Do nothing
        }
    }

    addOnItemTouchListener(touchListener)
    setTag(R.id.recyclerview_horizontal_item_touch, touchListener)
}

/**
 * attention! for just horizontal scroll
 */
fun RecyclerView.installScrollAwareItemTouchListener(useGrandParent: Boolean = false) {
    val existingTouchListener = getTag(R.id.recyclerview_horizontal_item_touch)
    if (existingTouchListener != null && existingTouchListener is RecyclerView.OnItemTouchListener) {
        return
    }
    val touchListener = object : RecyclerView.OnItemTouchListener {
        var lastX = 0f
        var lastY = 0f
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
            val parent = if (useGrandParent) parent.parent else parent
            
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.x
                    lastY = event.y
                    parent?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.x - lastX
                    val deltaY = event.y - lastY
                    // Only the start edge is checked. At the end edge, a horizontal move still
                    // keeps the parent blocked.
                    val canScrollLeft = canScrollHorizontally(-1)

                    if (kotlin.math.abs(deltaY) < kotlin.math.abs(deltaX)) {
                        // 水平滑动
                        if (!canScrollLeft && deltaX > 0) {
                            // 列表已经滚动到最左侧，且手指从左向右移动时，让父布局处理滑动事件
                            parent?.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // 其他水平滑动情况由当前 RecyclerView 处理
                            parent?.requestDisallowInterceptTouchEvent(true)
                        }
                    } else if (kotlin.math.abs(deltaX) < touchSlop) {
                        // 非水平滑动且水平位移小于滑动阈值，允许父布局处理
                        parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }

            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            // Do nothing
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            // Do nothing
        }
    }

    addOnItemTouchListener(touchListener)
    setTag(R.id.recyclerview_horizontal_item_touch, touchListener)
}

fun RecyclerView.installFullItemTouchListener(useGrandParent: Boolean = false) {
    val existingTouchListener = getTag(R.id.recyclerview_horizontal_item_touch)
    if (existingTouchListener != null && existingTouchListener is RecyclerView.OnItemTouchListener) {
        return
    }
    val touchListener = object : RecyclerView.OnItemTouchListener {
        var lastX = 0f
        var lastY = 0f
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        var isDragging = false

        // Both callbacks call this, and both ignore its Boolean result. Only the
        // requestDisallowInterceptTouchEvent calls and the isDragging updates have an effect.
        fun handleTouchEvent(event: MotionEvent): Boolean {
            // 获取父布局（或祖父布局）
            val parent = if (useGrandParent) parent.parent else parent

            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.x
                    lastY = event.y
                    isDragging = false
                    parent?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    isDragging = false
                    // 让父布局重新获得拦截权
                    parent?.requestDisallowInterceptTouchEvent(false)
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.x - lastX
                    val deltaY = event.y - lastY

                    // 判断是否开始拖拽：任一方向超过阈值即开始
                    if (!isDragging && (kotlin.math.abs(deltaX) > touchSlop || kotlin.math.abs(deltaY) > touchSlop)) {
                        isDragging = true
                        // The direction is judged once, on the move that first passes the slop.
                        // With an 8 px slop, dx=5 and dy=12 release the parent. isDragging still
                        // stays true, so later moves run the edge checks below, which can release
                        // the parent but never block it again.
                        if (kotlin.math.abs(deltaY) > kotlin.math.abs(deltaX)) {
                            // 当垂直移动距离大于水平移动距离时，让父布局重新获得拦截权
                            parent?.requestDisallowInterceptTouchEvent(false)
                            return false
                        }
                    }

                    if (isDragging) {
                        // 处理水平滑动判断逻辑
                        when {
                            deltaX > 0 && !canScrollHorizontally(-1) -> {
                                // 向右滑动到左边界：让父布局处理
                                parent?.requestDisallowInterceptTouchEvent(false)
                                return false
                            }

                            deltaX < 0 && !canScrollHorizontally(1) -> {
                                // 向左滑动到右边界：让父布局处理
                                parent?.requestDisallowInterceptTouchEvent(false)
                                return false
                            }

                            else -> {
                                // No request is made on this path, so whatever was last requested
                                // stays in force. For a horizontal start, that is the block set on
                                // ACTION_DOWN.
                                return true
                            }
                        }
                    }
                }
            }

            return true
        }

        // Always returns false, so RecyclerView keeps doing its own scrolling and this listener
        // never becomes the one receiving onTouchEvent.
        override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
            handleTouchEvent(event)
            // 不拦截，让事件继续传递给 RecyclerView
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            handleTouchEvent(e)
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            // Do nothing
        }
    }

    addOnItemTouchListener(touchListener)
    setTag(R.id.recyclerview_horizontal_item_touch, touchListener)
}


/**
 * 方向感知拦截：根据移动方向决定拦截策略
 */
fun RecyclerView.installDirectionalItemTouchListener(useGrandParent: Boolean = false) {
    // Shares the tag key with the other three RecyclerView installers.
    val existingTouchListener = getTag(R.id.recyclerview_horizontal_item_touch)
    if (existingTouchListener != null && existingTouchListener is RecyclerView.OnItemTouchListener) {
        return
    }
    val touchListener = object : RecyclerView.OnItemTouchListener {
        private var lastX = 0f
        private var lastY = 0f
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var isDragging = false

        override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
            val parent = if (useGrandParent) parent.parent else parent
           
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.x
                    lastY = event.y
                    isDragging = false
                    parent?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    isDragging = false
                    parent?.requestDisallowInterceptTouchEvent(false)
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.x - lastX
                    val deltaY = event.y - lastY

                    // 开始判断拖拽方向
                    if (!isDragging && (kotlin.math.abs(deltaX) > touchSlop || kotlin.math.abs(deltaY) > touchSlop)) {
                        // This is evaluated only while isDragging is false. A move judged vertical
                        // leaves it false, so the next move is tested again against the totals
                        // from the down point. A gesture that turns sideways later can therefore
                        // still become a horizontal drag. With an 8 px slop, dx=4 and dy=10 give
                        // false, and a later dx=30, dy=12 gives true.
                        isDragging = kotlin.math.abs(deltaX) > kotlin.math.abs(deltaY)
                    }

                    if (isDragging) {
                        // 水平滑动：判断是否需要拦截
                        when {
                            // 向右滑动到边界：让父布局处理
                            !canScrollHorizontally(-1)&& deltaX > 0 -> {
                                parent?.requestDisallowInterceptTouchEvent(false)
                                return false
                            }
                            // 向左滑动到边界：让父布局处理
                            !canScrollHorizontally(1) && deltaX < 0 -> {
                                parent?.requestDisallowInterceptTouchEvent(false)
                                return false
                            }
                            // 其他情况：请求父布局不拦截，由 RecyclerView 处理
                            else -> {
                                parent?.requestDisallowInterceptTouchEvent(true)
                                return  false
                            }
                        }
                    }



                    // Reached on any move that is not a horizontal drag. Once the move passes
                    // the slop, the parent may intercept, even though ACTION_DOWN disallowed it.
                    if (kotlin.math.abs(deltaX) > touchSlop || kotlin.math.abs(deltaY) > touchSlop) {
                        parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            // Do nothing
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            // Do nothing
        }
    }

    addOnItemTouchListener(touchListener)
    setTag(R.id.recyclerview_horizontal_item_touch, touchListener)
}
