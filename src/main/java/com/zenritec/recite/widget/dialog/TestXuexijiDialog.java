/*
 * Dialog with cancelling switched off and one text view that callers grow line by line through
 * appendText; its close icon, wired by the binding class to onViewClick, closes it through
 * dismissSelf.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.utils.StringUtils;

public class TestXuexijiDialog extends BaseDialog {

    @BindView(R.id.tv)
    public TextView mtv;

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_test_xuexiji;
    }

    @Override
    public void initView() {
        super.initView();
        setCanCancel(false);
    }

    @OnClick({R.id.iv_close})
    public void onViewClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismissSelf();
        }
    }

    public void appendText(String text) {
        // Does nothing before the text view is bound, or for text that StringUtils.isEmpty reports
        // as empty.
        if (mtv == null || StringUtils.isEmpty(text)) {
            return;
        }
        // Rebuilds the whole text on each call: with "a\n" shown, appendText("b") sets "a\nb\n",
        // so every appended piece ends its own line.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(mtv.getText().toString());
        stringBuilder.append(text).append("\n");
        mtv.setText(stringBuilder.toString());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void dismissSelf() {
        super.dismissSelf();
    }
}
