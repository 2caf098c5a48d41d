/*
 * Serializable event pairing a VideoBean with an int position, zero by default.
 */
package com.zenritec.recite.event;

import com.zenritec.recite.ui.video.videotab.bean.VideoBean;

import java.io.Serializable;

public class VideoSubjectPlay implements Serializable {
    public VideoBean bean;
    public int position;

}
