/*
 * Wraps a list of PreloadImg entries under the key "pics".
 */
package com.zenritec.recite.net.bean;

import java.io.Serializable;
import java.util.List;

public class PreloadImgs implements Serializable {
    public List<PreloadImg> pics;

    public List<PreloadImg> getPics() {
        return pics;
    }

    public void setPics(List<PreloadImg> pics) {
        this.pics = pics;
    }
}
