/*
 * Names one word transformation and holds its values; the constructor sets both, and both stay
 * public fields.
 */
package com.zenritec.recite.ui.video.learn.bean;

import java.util.List;

public class WordTransformInfo {
    public String transformName;
    public List<String> transformValue;

    public WordTransformInfo(String transformName, List<String> transformValue) {
        this.transformName = transformName;
        this.transformValue = transformValue;
    }
}
