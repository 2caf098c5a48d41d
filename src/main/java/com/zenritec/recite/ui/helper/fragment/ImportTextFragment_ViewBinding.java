/*
 * Binds ImportTextFragment's title bar, progress bar, file-name and progress texts, file-type icon
 * and reload button to views in the layout. Debounced clicks on the reload button go to
 * onViewClick. unbind clears these fields, detaches the listener, and throws if it is called a
 * second time.
 */
package com.zenritec.recite.ui.helper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.TitleBar;

public class ImportTextFragment_ViewBinding implements Unbinder {
    public ImportTextFragment target;

    /**
     * Kept so unbind can remove the click listener even after the fragment's btnTextView field is
     * nulled.
     */
    public View btnReloadView;

    @UiThread
    public ImportTextFragment_ViewBinding(final ImportTextFragment target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvUploadFileName = Utils.findRequiredViewAsType(source, R.id.tv_upload_info, "field 'tvUploadFileName'", TextView.class);
        target.imgFileType = Utils.findRequiredViewAsType(source, R.id.img_file_type, "field 'imgFileType'", ImageView.class);
        target.tvProgressInfo = Utils.findRequiredViewAsType(source, R.id.tv_load_progress_info, "field 'tvProgressInfo'", TextView.class);
        // One lookup serves both the btnTextView field and the click handler, so the same view is
        // cast for the field and then given the listener.
        view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btnTextView' and method 'onViewClick'");
        target.btnTextView = Utils.castView(view, R.id.btn_reload, "field 'btnTextView'", BtnTextView.class);
        btnReloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImportTextFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail with the exception above.
        this.target = null;

        target.titleBar = null;
        target.progressBar = null;
        target.tvUploadFileName = null;
        target.imgFileType = null;
        target.tvProgressInfo = null;
        target.btnTextView = null;

        btnReloadView.setOnClickListener(null);
        btnReloadView = null;
    }
}
