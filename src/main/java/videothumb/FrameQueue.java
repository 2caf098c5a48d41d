/*
 * Holds pending thumbnail requests. The newest seven wait in a FIFO queue and older ones overflow
 * onto a stack. next therefore serves recent requests in order first, then the displaced ones
 * newest first.
 */
package videothumb;

import android.util.Pair;

import java.util.LinkedList;
import java.util.Stack;

public class FrameQueue {
    /**
     * 预览缩略图的请求队列
     */
     public LinkedList<Pair<Long, VideoThumbnailManager.ThumbnailCallback>> queue = new LinkedList<>();
    /**
     * 预览缩略图的备选
     */
     public Stack<Pair<Long, VideoThumbnailManager.ThumbnailCallback>> stack = new Stack<>();

    public void clear() {
        if (stack != null) {
            stack.clear();
        }
        if (queue != null) {
            queue.clear();
        }
    }

    /**
     * Callers must check isEmpty first: with both stores empty, Stack.pop throws
     * EmptyStackException.
     */
    public Pair<Long, VideoThumbnailManager.ThumbnailCallback> next() {
        if (!queue.isEmpty()) {
            return queue.poll();
        } else {
            return stack.pop();
        }
    }

    public void enqueue(Pair<Long, VideoThumbnailManager.ThumbnailCallback> queueItem) {
        // Enqueuing t1 to t8 leaves t2 to t8 queued and t1 on the stack.
        if (queue.size() >= 7) {
            Pair<Long, VideoThumbnailManager.ThumbnailCallback> olderOne = queue.poll();
            stack.push(olderOne);
        }
        queue.offer(queueItem);
    }

    public boolean isEmpty() {
        return stack == null || queue == null || queue.isEmpty() && stack.isEmpty();
    }
}
