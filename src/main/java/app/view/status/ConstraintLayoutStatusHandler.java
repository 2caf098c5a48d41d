package app.view.status;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.attach.ConstraintLayoutHandler;

/**
 * The status views fill the whole ConstraintLayout (no top offset).
 */
public class ConstraintLayoutStatusHandler extends ConstraintLayoutHandler {

    public ConstraintLayoutStatusHandler(@NonNull ConstraintLayout layout) {
        super(layout, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
