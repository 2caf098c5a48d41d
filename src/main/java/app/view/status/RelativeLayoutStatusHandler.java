package app.view.status;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import android.widget.RelativeLayout;

import app.view.attach.RelativeLayoutHandler;

/**
 * The status views fill the whole RelativeLayout (no top offset).
 */
public class RelativeLayoutStatusHandler extends RelativeLayoutHandler {

    public RelativeLayoutStatusHandler(@NonNull RelativeLayout layout) {
        super(layout, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
