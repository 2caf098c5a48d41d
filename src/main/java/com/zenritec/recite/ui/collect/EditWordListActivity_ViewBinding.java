/*
 * Sets EditWordListActivity's five view fields by id, looking them up under the window decor view
 * unless another root view is given. unbind nulls each field and the target, so the activity no
 * longer keeps the views. findRequiredViewAsType throws if any id is missing or has the wrong
 * type, so creating the binding fails fast on a layout that does not match.
 */
package com.zenritec.recite.ui.collect;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public final class EditWordListActivity_ViewBinding implements Unbinder {
    public EditWordListActivity target;

    @UiThread
    public EditWordListActivity_ViewBinding(EditWordListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditWordListActivity_ViewBinding(EditWordListActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mEtWordList = Utils.findRequiredViewAsType(source, R.id.et_collect_title, "field 'mEtWordList'", EditText.class);
        target.mEtBrief = Utils.findRequiredViewAsType(source, R.id.edit_brief, "field 'mEtBrief'", EditText.class);
        target.tvAlertName = Utils.findRequiredViewAsType(source, R.id.tv_alert_name, "field 'tvAlertName'", TextView.class);
        target.tvAlertDesc = Utils.findRequiredViewAsType(source, R.id.tv_alert_desc, "field 'tvAlertDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        EditWordListActivity target = this.target;
        // A second unbind throws because target was already set to null by the first; the fields
        // are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mEtWordList = null;
        target.mEtBrief = null;
        target.tvAlertName = null;
        target.tvAlertDesc = null;
    }
}
