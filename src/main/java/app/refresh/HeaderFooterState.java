/*
 * Tracks the pull state of a SpringView header and footer and drives their DragHander callbacks. A
 * trigger method starts loading, fires the listener and then blocks further triggers. The block
 * lifts once the matching offset callback reports the view back at 0, which also stops the
 * loading. The offset callbacks pass every changed offset to onPullMove. The footer direction
 * callback plays the loading animation only on the first report or when the direction flips.
 */
package app.refresh;

import android.view.View;

import com.liaoinstan.springview.widget.SpringView;

public class HeaderFooterState {

    //最后一次header距离顶部的偏移，初始值为 -1
    public int headerOffset = -1;
    //最后一次footer距离底部的偏移，初始值为 -1
    public int footerOffset = -1;
    //footer 上一次的拉动方向
    public Boolean lastDirection = null;
    //是否有允许加载更多事件
    public boolean footerEnabled = true;
    /**
     * Starts true, so the first time the footer offset reaches 0, stopLoading runs even if no load
     * was ever triggered.
     */
    public boolean footerTriggered = true;
    //是否允许刷新事件
    public boolean headerEnabled = true;
    public boolean headerTriggered = true;

    public void onFooterOffset(SpringView.DragHander footerHander, View footerView, int bottom) {
        //底部偏移变化及一直在底部
        if (footerOffset != bottom) {
            footerHander.onPullMove(footerView, bottom);
            // Example: after triggerFooterLoad sets enabled to false and triggered to true,
            // offsets 40, 20 and 0 each call onPullMove, and 0 also stops loading and allows the
            // next load. A second 0 in a row is skipped by the offset check.
            if (bottom == 0 && footerTriggered) {
                footerHander.stopLoading();
                footerTriggered = false;
                footerEnabled = true;
            }
        }
        footerOffset = bottom;
    }

    public void onHeaderOffset(SpringView.DragHander headerHander, View headerView, int top) {
        //头部变化从有到无
        if (headerOffset != top) {
            headerHander.onPullMove(headerView, top);
            if (top == 0 && headerTriggered) {
                headerHander.stopLoading();
                headerTriggered = false;
                headerEnabled = true;
            }
        }
        headerOffset = top;
    }

    public void onFooterDirection(SpringView.DragHander footerHander, View footerView, boolean isUp) {
        //footerView刚刚显示的时候和轮转的时候使用
        if (null == lastDirection || isUp != lastDirection) {
            footerHander.showLoadingAnimation(footerView, isUp);
            lastDirection = isUp;
        }
    }

    public void triggerFooterLoad(SpringView.DragHander footerHander, SpringView.OnFreshListener springListener) {
        //只有在上一次的事件被完成之后才会再次触发
        if (footerEnabled) {
            if (null != footerHander) {
                footerHander.startLoading();
            }
            if (null != springListener) {
                springListener.onLoadmore();
            }
            footerEnabled = false;
            footerTriggered = true;
        }
    }

    public void triggerHeaderRefresh(SpringView.DragHander headerHander, SpringView.OnFreshListener springListener) {
        //只有在上一次的事件被完成之后才会再次触发
        if (headerEnabled) {
            if (null != headerHander) {
                headerHander.startLoading();
            }
            if (null != springListener) {
                springListener.onRefresh();
            }
            headerEnabled = false;
            headerTriggered = true;
        }
    }
}
