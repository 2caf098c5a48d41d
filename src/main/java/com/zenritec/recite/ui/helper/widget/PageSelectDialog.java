/*
 * Shows a dialog with a wheel of page numbers from 1 to the total, preselected at the current
 * page, and reports the chosen number to a listener when the positive button is pressed.
 * newInstance stores both numbers in the fragment arguments, and initView reads them back before
 * building the wheel. The dialog must therefore be created through newInstance.
 */
package com.zenritec.recite.ui.helper.widget;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * @des 页码选择弹窗
 */
public class PageSelectDialog extends BaseDialog {
    @BindView(R.id.wheel_min)
    public WheelView mWheelMin;
    @BindView(R.id.dialog_title)
    public DialogTitleView mDialogTitle;
    @BindView(R.id.dialog_button)
    public DialogButtonView mDialogButton;

    public PageSelectListener listener;
    public int totalPage;
    public int currentPage;

    public static PageSelectDialog newInstance(int currentPage, int totalPage, PageSelectListener pageSelectListener) {
        PageSelectDialog pageSelectDialog = new PageSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("current_page",currentPage);
        bundle.putInt("total_page",totalPage);
        pageSelectDialog.setArguments(bundle);
        // The listener is not put into the bundle; it lives only in this field and may be null.
        pageSelectDialog.listener = pageSelectListener;
        return pageSelectDialog;
    }


    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_page_select;
    }


    @Override
    public void initView() {
        super.initView();
        currentPage = getArguments().getInt("current_page");
        totalPage = getArguments().getInt("total_page");
        initWheel();
        mDialogButton.setButtonType(2);
        mDialogButton.setPositiveClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wheel index is mapped back through the adapter, so the reported value is the
                // page number itself. With three pages and the wheel on index 1, the listener
                // receives 2. A null listener just dismisses.
                int index = mWheelMin.getCurrentItem();
                int number = (int) mWheelMin.getAdapter().getItem(index);
                if (listener != null) {
                    listener.onPageSelected(number);
                }
                dismissSelf();
            }
        });
        mDialogButton.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissSelf();
            }
        });
    }


    /**
     * For a totalPage of 3 the list is [1, 2, 3]; a currentPage of 3 gives indexOf 2 and selects
     * the last item.
     */
    public final void initWheel() {
        int start = 1;
        int end = totalPage;
        List<Integer> pageList = new LinkedList<>();
        for (int i = start; i <= end; i++) {
            pageList.add(i);
        }
        mWheelMin.setAdapter(new ArrayWheelAdapter<>(pageList,4));
        mWheelMin.setCurrentItem(pageList.indexOf(currentPage));
        //设置是否循环滚动
        if (currentPage == totalPage && totalPage == 1) {
            // Wrapping is turned off only when there is a single page and it is the current one;
            // every other case wraps around.
            mWheelMin.setCyclic(false);
        } else {
            mWheelMin.setCyclic(true);
        }
    }

    public interface PageSelectListener{
        void onPageSelected(int page);
    }
}
