/*
 * Connects a LearningWordFragment to its inflated views. The constructor fills its column wrapper
 * and list view fields from the source view, and unbind empties them.
 */
package com.zenritec.recite.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class LearningWordFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, cleared to null by unbind.
     */
    public LearningWordFragment target;

    @UiThread
    public LearningWordFragment_ViewBinding(LearningWordFragment target, View source) {
        this.target = target;

        target.mNameWraper = Utils.findRequiredViewAsType(source, R.id.column_name_wrapper, "field 'mNameWraper'", LinearLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    }

    @Override
    public void unbind() {
        LearningWordFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching the
        // fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameWraper = null;
        target.mListView = null;
    }
}
