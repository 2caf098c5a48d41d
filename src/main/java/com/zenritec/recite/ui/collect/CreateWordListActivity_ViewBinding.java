/*
 * Assigns the seven views of CreateWordListActivity from the inflated layout by id, each cast to
 * its field type, and unbind sets them back to null. findRequiredViewAsType fails with a message
 * naming the field when a view is missing, so every id must stay in the layout.
 */
package com.zenritec.recite.ui.collect;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public final class CreateWordListActivity_ViewBinding implements Unbinder {
    public CreateWordListActivity target;

    @UiThread
    public CreateWordListActivity_ViewBinding(CreateWordListActivity target, View view) {
        // The target is kept so that unbind can clear its fields.
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(view, R.id.tb_word_list_edit, "field 'mTitleBar'", TitleBar.class);
        target.mEtWordList = Utils.findRequiredViewAsType(view, R.id.et_word_list_name, "field 'mEtWordList'", EditText.class);
        target.mTxtTitleStatistic = Utils.findRequiredViewAsType(view, R.id.tv_title_statistic, "field 'mTxtTitleStatistic'", TextView.class);
        target.mEtBrief = Utils.findRequiredViewAsType(view, R.id.et_word_list_brief, "field 'mEtBrief'", EditText.class);
        target.mTxtBriefStatistic = Utils.findRequiredViewAsType(view, R.id.tv_brief_statistic, "field 'mTxtBriefStatistic'", TextView.class);
        target.mAddWord = Utils.findRequiredViewAsType(view, R.id.tv_add_word, "field 'mAddWord'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_cover, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CreateWordListActivity target = this.target;
        // unbind may run only once; the nulled target makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared; the listeners set in initView stay on the views.
        target.mTitleBar = null;
        target.mEtWordList = null;
        target.mTxtTitleStatistic = null;
        target.mEtBrief = null;
        target.mTxtBriefStatistic = null;
        target.mAddWord = null;
        target.mRecyclerView = null;
    }
}
