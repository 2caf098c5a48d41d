/*
 * Bottom-anchored dialog with four order rows, each with its own icon. The chosen row is held as a
 * code in selectedIndex, from 4 for the first row down to 1 for the fourth. onCreateView inflates
 * the layout, binds the views with ButterKnife and paints the icons. A row click stores its code,
 * repaints the icons and dismisses. A caller may set selectedIndex before the view is created to
 * preselect a row, and 0 is read as unset.
 */
package com.zenritec.recite.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.utils.ScreenUtils;

/**
 * Desc 排序对话框
 */
public class BottomOrderDialog extends BaseDialog {
    @BindView(R.id.iv_1)
    public ImageView mIv1;
    @BindView(R.id.ll_order_1)
    public LinearLayout mLl1;
    @BindView(R.id.iv_2)
    public ImageView mIv2;
    @BindView(R.id.ll_order_2)
    public LinearLayout mLl2;
    @BindView(R.id.iv_3)
    public ImageView mIv3;
    @BindView(R.id.ll_order_3)
    public LinearLayout mLl3;
    @BindView(R.id.iv_4)
    public ImageView mIv4;
    @BindView(R.id.ll_order_4)
    public LinearLayout mLl4;


    /**
     * Full screen width, content height, pinned to the bottom, with the area behind dimmed at 0.4.
     * getDialog() and its window must already exist, because both are used without a null check.
     */
    @Override
    public void setDisplay() {
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth(LearnApp.instance);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(lp);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131493060, container);
        // Defaults to 4, the first row, when no value was set before showing the dialog.
        if (selectedIndex == 0) {
            selectedIndex = 4;
        }
        // Binding must come before refreshIcons, which writes to the bound ImageViews and would
        // hit null fields otherwise.
        ButterKnife.bind(this, view);
        refreshIcons();
        return view;
    }

    /**
     * Row code of the current choice: 4, 3, 2 or 1 for rows one to four. Any other value leaves
     * every icon showing its unselected image.
     */
    public int selectedIndex;

    /**
     * Each row stores its code, repaints the icons and dismisses.
     */
    @OnClick({R.id.ll_order_1, R.id.ll_order_2, R.id.ll_order_3, R.id.ll_order_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_order_1:
                selectedIndex = 4;
                refreshIcons();
                dismiss();
                break;
            case R.id.ll_order_2:
                selectedIndex = 3;
                refreshIcons();
                dismiss();
                break;
            case R.id.ll_order_3:
                selectedIndex = 2;
                refreshIcons();
                dismiss();
                break;
            case R.id.ll_order_4:
                selectedIndex = 1;
                refreshIcons();
                dismiss();
                break;
        }
    }

    /**
     * Tests each icon against its own row code, so exactly one icon gets its selected image when
     * selectedIndex is 1 to 4. Example: code 2 gives the third icon its first image and the other
     * three icons their second images.
     */
    public final void refreshIcons() {
        if (selectedIndex == 4) {
            mIv1.setImageResource(2131231829);
        } else {
            mIv1.setImageResource(2131231828);
        }
        if (selectedIndex == 3) {
            mIv2.setImageResource(2131231835);
        } else {
            mIv2.setImageResource(2131231834);
        }
        if (selectedIndex == 2) {
            mIv3.setImageResource(2131231831);
        } else {
            mIv3.setImageResource(2131231830);
        }
        if (selectedIndex == 1) {
            mIv4.setImageResource(2131231833);
        } else {
            mIv4.setImageResource(2131231832);
        }

        // Forces the last two rows visible on every repaint, whatever visibility the layout or a
        // caller gave them.
        mLl3.setVisibility(View.VISIBLE);
        mLl4.setVisibility(View.VISIBLE);
    }

}
