package com.zenritec.recite.ui.guide.widget.model;

import android.view.View;

/**
 * What goes with a highlight besides its shape: the tap handler on it, the guide layout placed
 * beside it, and whether it only anchors that layout (no hole is cut for it).
 */
public class HighLightOptions {
    public View.OnClickListener onClickListener;
    public RelativeGuide relativeGuide;
    public boolean anchorOnly;
}
