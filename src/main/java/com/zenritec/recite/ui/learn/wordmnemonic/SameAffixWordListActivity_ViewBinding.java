/*
 * Connects SameAffixWordListActivity to its layout. The constructor finds four required views by
 * id and assigns them to the activity's fields. It also puts a debouncing click listener on the
 * root view that calls closePage. unbind clears those fields and the listener, and a second unbind
 * throws.
 */
package com.zenritec.recite.ui.learn.wordmnemonic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class SameAffixWordListActivity_ViewBinding implements Unbinder {
    private SameAffixWordListActivity target;

    private View rootView;

    @UiThread
    public SameAffixWordListActivity_ViewBinding(SameAffixWordListActivity target) {
        // Looks the views up from the window's decor view, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SameAffixWordListActivity_ViewBinding(final SameAffixWordListActivity target, View source) {
        this.target = target;

        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.tvHeaderCount = Utils.findRequiredViewAsType(source, R.id.tv_header_count, "field 'tvHeaderCount'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mWordListContainer = Utils.findRequiredViewAsType(source, R.id.word_list_container, "field 'mWordListContainer'", LinearLayout.class);
        // The description string names closePage and is used in the error message if the view is
        // missing.
        rootView = Utils.findRequiredView(source, R.id.root_view, "method 'closePage'");
        rootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.closePage(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SameAffixWordListActivity target = this.target;
        // A cleared target shows that unbind has already run, so a repeated call fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeaderTitle = null;
        target.tvHeaderCount = null;
        target.mRecyclerView = null;
        target.mWordListContainer = null;

        // Removing the listener means a later click can no longer reach the released activity.
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
