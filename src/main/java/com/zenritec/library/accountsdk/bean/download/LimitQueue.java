package com.zenritec.library.accountsdk.bean.download;

import java.util.LinkedList;

/**
 * A queue that keeps only the newest `limit` elements: offering to a full queue drops the oldest.
 */
public class LimitQueue<E> {
    private final int limit;
    private final LinkedList<E> queue = new LinkedList<>();

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    public void offer(E e) {
        if (queue.size() >= limit) {
            queue.poll();
        }
        queue.offer(e);
    }

    public int size() {
        return queue.size();
    }

    /** The newest element. */
    public E getLast() {
        return queue.getLast();
    }

    public void clear() {
        queue.clear();
    }

    public LinkedList<E> getQueue() {
        return queue;
    }
}
