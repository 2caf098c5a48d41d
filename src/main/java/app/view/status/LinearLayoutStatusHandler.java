package app.view.status;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import android.widget.LinearLayout;

import app.view.attach.LinearLayoutHandler;

/**
 * The status views fill the whole LinearLayout (no top offset).
 */
public class LinearLayoutStatusHandler extends LinearLayoutHandler {

    public LinearLayoutStatusHandler(@NonNull LinearLayout layout) {
        super(layout, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
