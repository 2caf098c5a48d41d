package app.view.status;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.view.attach.AddRemoveInParentHandler;

/**
 * For any other layout: the status views go into the layout's parent and fill it.
 */
public class GenericLayoutStatusHandler<VIEW extends ViewGroup> extends AddRemoveInParentHandler<VIEW> {

    public GenericLayoutStatusHandler(@NonNull VIEW layout) {
        super(layout, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
