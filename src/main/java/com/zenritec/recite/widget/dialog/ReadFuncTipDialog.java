/*
 * A tip dialog with a title, a content text and a confirm button that closes it. The title and
 * content setters write to the bound views. Before binding, or when given empty text, they change
 * nothing and the layout's text stays.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.utils.StringUtils;

/**
 * 提示弹窗
 */
public class ReadFuncTipDialog extends BaseDialog {
    @BindView(R.id.tv_tip_title)
    public TextView tvTipTitle;

    @BindView(R.id.tv_tip_content)
    public TextView tvTipContent;


    @OnClick({R.id.tv_sure})
    public void onViewClick(View view) {
        // Only tv_sure is registered for this handler by the binding, and it dismisses the dialog.
        if (view.getId() == R.id.tv_sure) {
            dismissSelf();
        }
    }

    public void setTipContent(String content) {
        if (StringUtils.isEmpty(content)){
            return;
        }
        // The view fields are null before binding and after unbind, so an early or late call is
        // ignored rather than failing.
        if (tvTipContent != null) {
            tvTipContent.setText(content);
        }
    }

    public void setTipTitle(String title) {
        if (StringUtils.isEmpty(title)){
            return;
        }
        if (tvTipTitle != null) {
            tvTipTitle.setText(title);
        }
    }


    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_read_function_tips;
    }

    @Override
    public void initView() {
        super.initView();
    }
}
