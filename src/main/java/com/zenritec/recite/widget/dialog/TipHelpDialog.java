/*
 * Full-screen help dialog that shows a title and a body text chosen from two fixed string pairs.
 * newInstance stores the type in the arguments, and onCreateView reads it back, binds the views
 * and fills them. setDisplay sizes and dims the window, and the close button wired in the binding
 * class calls closeDialog.
 */
package com.zenritec.recite.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlalin.enviornment.utils.WindowUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.zenritec.recite.R;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

public class TipHelpDialog extends BaseDialog {

    @BindView(R.id.title)
    public TextView mTitle;

    @BindView(2131298628)
    public TextView mTxt;
    /**
     * Read from the arguments in onCreateView; it stays 0, and so selects the default pair, when
     * the dialog has no arguments.
     */
    public int type;

    /**
     * The dialog with its "type" argument (1: the second text pair; any other value: the default pair).
     */
    public static TipHelpDialog newInstance(int type) {
        TipHelpDialog dialog = new TipHelpDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(2131493047, viewGroup);
        if (getArguments() != null) {
            this.type = getArguments().getInt("type", 0);
        }
        // Binding must come before the setText calls below, since mTitle and mTxt are null until
        // the binding writes them.
        ButterKnife.bind(this, inflate);
        if (this.type == 1) {
            this.mTitle.setText(LearnApp.instance.getString(2131755263));
            this.mTxt.setText(LearnApp.instance.getString(2131755268));
        } else {
            this.mTitle.setText(LearnApp.instance.getString(2131755530));
            this.mTxt.setText(LearnApp.instance.getString(2131755531));
        }
        return inflate;
    }

    @Override
    public void setDisplay() {
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The window fills the screen, and 0.4 on the 0 (no dimming) to 1 (black) scale darkens
        // what lies behind it.
        attributes.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(attributes);
        WindowUtils.transparentStatusBar(getDialog().getWindow());
        WindowUtils.setLightStatusBar(getDialog().getWindow(), false);
    }

    /**
     * Called by the close view's listener in the binding class.
     */
    public void closeDialog() {
        dismiss();
    }
}
