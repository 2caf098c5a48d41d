/*
 * Links AddReadResourceActivity's view fields to the views in a source view by id and routes
 * clicks on six of them to the activity's onViewClick. The constructor fills the target's fields
 * and keeps its own reference to each clickable view. unbind later nulls the target's fields and
 * detaches the six listeners. These clickable-view references outlive the target's fields so their
 * listeners can still be removed. unbind can run only once, because target doubles as the "still
 * bound" flag.
 */
package com.zenritec.recite.ui.helper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.soundread.widget.PastEditText;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.TitleBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddReadResourceActivity_ViewBinding implements Unbinder
{

    /**
     * Non-null while bound; unbind sets it to null, and a second unbind finds null and throws.
     */
    public AddReadResourceActivity target;

    /**
     * Own copies of the clickable views, so unbind can remove their listeners even though it has
     * already nulled the matching fields on the target.
     */
    public View inputTextView;
    public View importTextView;
    public View submitView;
    public View addResourceView;
    public View reUploadView;
    public View changeFileView;

    /**
     * Must run on the UI thread, before the activity reads any bound field.
     */
    @UiThread
    public AddReadResourceActivity_ViewBinding(
            AddReadResourceActivity target,
            View source)
    {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws with the quoted description when the id is
        // absent or the view is not of the given class, so layout mismatches fail here, not later.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        View view;
        // For clickable views the raw view is looked up first, then cast for the target field and
        // kept for unbind, and the description names both the field and the handler.
        view = Utils.findRequiredView(source, R.id.input_text_view, "field \'input_text_view\' and method \'onViewClick\'");
        target.input_text_view = Utils.castView(view, R.id.input_text_view, "field \'input_text_view\'", TextView.class);
        inputTextView = view;
        // ButterKnife's debouncing listener ignores a further click that arrives before the
        // current one has been handled, so a fast double tap runs onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // Each of the six listeners passes the clicked view to the same onViewClick, so
                // that one handler serves every button.
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.import_text_view, "field \'import_text_view\' and method \'onViewClick\'");
        target.import_text_view = Utils.castView(view, R.id.import_text_view, "field \'import_text_view\'", TextView.class);
        importTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClick(p0);
            }
        });
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field \'container\'", FrameLayout.class);
        // These two holders are bound as plain View with no type check, so any view class with
        // these ids is accepted.
        target.edit_txt_holder = Utils.findRequiredView(source,R.id.edit_txt_holder,"field \'edit_txt_holder\'");
        target.load_txt_from_file_holder = Utils.findRequiredView(source,R.id.load_txt_from_file_holder,"field \'load_txt_from_file_holder\'");
        target.current_txt_num = Utils.findRequiredViewAsType(source,R.id.current_txt_num,"field \'current_txt_num\'",TextView.class);
        target.input_txt_container = Utils.findRequiredViewAsType(source, R.id.input_txt_container, "field \'input_txt_container\'", FrameLayout.class);
        target.load_txt_container = Utils.findRequiredViewAsType(source, R.id.load_txt_container, "field \'load_txt_container\'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.submit, "field \'submit\' and method \'onViewClick\'");
        target.submit = Utils.castView(view, R.id.submit, "field \'submit\'", BtnTextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClick(p0);
            }
        });
        // Bound as PastEditText, so the layout's edit_txt must be that class or a subclass, or the
        // cast check throws.
        target.edit_txt = Utils.findRequiredViewAsType(source, R.id.edit_txt, "field \'edit_txt\'", PastEditText.class);
        view = Utils.findRequiredView(source, R.id.add_resource, "field \'add_resource\' and method \'onViewClick\'");
        target.add_resource = Utils.castView(view, R.id.add_resource, "field \'add_resource\'", FrameLayout.class);
        addResourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClick(p0);
            }
        });
        target.file_type_container = Utils.findRequiredViewAsType(source, R.id.file_type_container, "field \'file_type_container\'", FrameLayout.class);
        target.img_file_type = Utils.findRequiredViewAsType(source, R.id.img_file_type, "field \'img_file_type\'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_reUpload, "field \'img_reUpload\' and method \'onViewClick\'");
        target.img_reUpload = Utils.castView(view, R.id.img_reUpload, "field \'img_reUpload\'", ImageView.class);
        reUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClick(p0);
            }
        });
        target.tv_upload_forbidden_info = Utils.findRequiredViewAsType(source, R.id.tv_upload_forbidden_info, "field \'tv_upload_forbidden_info\'", TextView.class);
        target.ll_file_info = Utils.findRequiredViewAsType(source, R.id.ll_file_info, "field \'ll_file_info\'", LinearLayout.class);
        target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field \'tv_file_name\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_change_file, "field \'tv_change_file\' and method \'onViewClick\'");
        target.tv_change_file = Utils.castView(view, R.id.tv_change_file, "field \'tv_change_file\'", TextView.class);
        changeFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClick(p0);
            }
        });

        // Last binding; it is not clickable, so it needs no stored view or listener.
        target.read_helper_url_tip = Utils.findRequiredViewAsType(source, R.id.read_helper_url_tip, "field \'read_helper_url_tip\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Read into a local so the field can be cleared first while the fields below are still
        // reachable.
        AddReadResourceActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            // Cleared before anything else so that any later unbind call hits the exception above.
            this.target = null;
            // Nulls every field this binding set, so the activity no longer holds these views
            // after unbind.
            target.titleBar = null;
            target.input_text_view = null;
            target.import_text_view = null;
            target.container = null;
            target.edit_txt_holder = null;
            target.load_txt_from_file_holder = null;
            target.current_txt_num = null;
            target.input_txt_container = null;
            target.load_txt_container = null;
            target.submit = null;
            target.edit_txt = null;
            target.add_resource = null;
            target.file_type_container = null;
            target.img_file_type = null;
            target.tv_upload_forbidden_info = null;
            target.ll_file_info = null;
            target.tv_file_name = null;
            target.read_helper_url_tip = null;
            // Each anonymous listener holds the target, so removing the listeners stops the views
            // from keeping the activity reachable after unbind.
            this.inputTextView.setOnClickListener(null);
            this.inputTextView = null;
            this.importTextView.setOnClickListener(null);
            this.importTextView = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            this.addResourceView.setOnClickListener(null);
            this.addResourceView = null;
            this.reUploadView.setOnClickListener(null);
            this.reUploadView = null;
            this.changeFileView.setOnClickListener(null);
            this.changeFileView = null;
            return;
        }
    }
}
