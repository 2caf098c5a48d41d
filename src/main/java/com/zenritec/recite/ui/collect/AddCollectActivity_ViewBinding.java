/*
 * Sets AddCollectActivity's three view fields by id, looking them up under the window decor view
 * unless another root view is given. unbind nulls those fields and the target.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, so a layout without
 * these ids fails when the binding is created.
 */
package com.zenritec.recite.ui.collect;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public class AddCollectActivity_ViewBinding implements Unbinder {
    public AddCollectActivity target;

    @UiThread
    public AddCollectActivity_ViewBinding(AddCollectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCollectActivity_ViewBinding(AddCollectActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_collect_title, "field 'mEditText'", EditText.class);
        target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCollectActivity target = this.target;
        // Only one unbind is allowed; a second call throws because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mEditText = null;
        target.tvAlert = null;
    }
}
