/*
 * Static hooks, one per word action such as play, copy, share or selection, each taking a
 * WordOperateLayout.OnWordOperateListener. Every body is empty, so a call returns without reading
 * or calling the listener. The class is final and has only static members.
 */
package com.zenritec.recite.widget;

public final class WordOperateHelper {
    public static void onWordClick(WordOperateLayout.OnWordOperateListener listener) {

    }

    public static void onWordLongClick(WordOperateLayout.OnWordOperateListener listener) {

    }

    public static void onPlay(WordOperateLayout.OnWordOperateListener listener) {
    }

    public static void onCollect(WordOperateLayout.OnWordOperateListener listener) {

    }

    public static void onCopy(WordOperateLayout.OnWordOperateListener listener) {
    }

    public static void onTranslate(WordOperateLayout.OnWordOperateListener listener) {
    }

    public static void onShare(WordOperateLayout.OnWordOperateListener listener) {

    }

    public static void onReport(WordOperateLayout.OnWordOperateListener listener) {
    }

    public static void onNote(WordOperateLayout.OnWordOperateListener listener) {
    }

    public static void onDelete(WordOperateLayout.OnWordOperateListener listener) {
    }

    public static void onRemember(WordOperateLayout.OnWordOperateListener listener) {
    }

    public static void onForget(WordOperateLayout.OnWordOperateListener listener) {
    }

    /**
     * Takes the selection flag along with the listener, and like the other hooks returns without
     * reading either.
     */
    public static void setSelected(WordOperateLayout.OnWordOperateListener listener,
                                   boolean isSelected) {
    }
}
