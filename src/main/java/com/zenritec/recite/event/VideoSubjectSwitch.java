/*
 * Serializable event carrying one VideoSubject, null until the sender sets it.
 */
package com.zenritec.recite.event;

import com.zenritec.recite.ui.video.videotab.bean.VideoSubject;

import java.io.Serializable;

public class VideoSubjectSwitch implements Serializable {

    public VideoSubject videoSubject;

}
