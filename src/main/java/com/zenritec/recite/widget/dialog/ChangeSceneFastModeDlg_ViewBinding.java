/*
 * Fills ChangeSceneFastModeDlg's three view fields by id and sends clicks on tv_scene and tv_fast
 * to onclickView through debouncing listeners. Missing ids or wrong types fail at bind time.
 * unbind nulls the fields, removes both listeners and clears the target, and a second call throws.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public class ChangeSceneFastModeDlg_ViewBinding  implements Unbinder {

    private ChangeSceneFastModeDlg target;

    private View viewScene;
    private View viewFast;

    @UiThread
    public ChangeSceneFastModeDlg_ViewBinding(ChangeSceneFastModeDlg target, View source) {
        this.target = target;

        View view;
        target.dialogTitleView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitleView'", DialogTitleView.class);
        view = Utils.findRequiredView(source, R.id.tv_scene, "field 'tvScene' and method 'onclickView'");
        target.tvScene = Utils.castView(view, R.id.tv_scene, "field 'tvScene'", TextView.class);
        // This separate reference lets unbind remove the listener after tvScene is nulled.
        viewScene = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The captured constructor parameter still points to the dialog after unbind, so
                // the listener must be cleared there.
                target.onclickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fast, "field 'tvFast' and method 'onclickView'");
        target.tvFast = Utils.castView(view, R.id.tv_fast, "field 'tvFast'", TextView.class);
        viewFast = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeSceneFastModeDlg target = this.target;
        // Nulling target before clearing views is what makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogTitleView = null;
        target.tvScene = null;
        target.tvFast = null;

        // Clearing the listeners releases the dialog from the views' click handlers.
        viewScene.setOnClickListener(null);
        viewScene = null;
        viewFast.setOnClickListener(null);
        viewFast = null;
    }
}
