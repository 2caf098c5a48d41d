/*
 * Serializable event object holding a single public integer field, endFrom.
 */
package com.zenritec.recite.ui.video.learn.event;

import java.io.Serializable;

public class EndLearnEvent implements Serializable {
    public int endFrom;
}
