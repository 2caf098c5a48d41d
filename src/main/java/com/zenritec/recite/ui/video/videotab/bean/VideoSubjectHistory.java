/*
 * Adds a history bucket to a subject: TYPE_TODAY yields the label 今天, and any other type yields
 * 更早.
 */
package com.zenritec.recite.ui.video.videotab.bean;

public class VideoSubjectHistory extends VideoSubject {

    public static final int TYPE_BEFORE = 0;
    public static final int TYPE_TODAY = 1;

    /**
     * Defaults to 0, which equals TYPE_BEFORE.
     */
    public int type;

    public String getTypeName() {
        if (type == TYPE_TODAY) {
            return "今天";
        }
        return "更早";
    }
}
