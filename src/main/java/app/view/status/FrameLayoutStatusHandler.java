package app.view.status;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import android.widget.FrameLayout;

import app.view.attach.FrameLayoutHandler;

/**
 * The status views fill the whole FrameLayout (no top offset).
 */
public class FrameLayoutStatusHandler extends FrameLayoutHandler {

    public FrameLayoutStatusHandler(@NonNull FrameLayout layout) {
        super(layout, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
