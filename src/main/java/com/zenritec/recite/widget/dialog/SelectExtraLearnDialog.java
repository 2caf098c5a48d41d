/*
 * Dialog with a wheel for the daily extra-learning word count, offering 5 to 100 in steps of 5.
 * show2 builds it as cancelable, attaches the listener and shows it. initView fills the wheel and
 * preselects the count saved in UserSettings. Confirm dismisses the dialog and passes it to
 * listener.onShow, where getSelectedCount can be read; cancel dismisses and calls onDismiss. The
 * dialog itself saves nothing.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.LinkedList;
import java.util.List;

public class SelectExtraLearnDialog extends BaseDialog {
    @BindView(R.id.dialog_title)
    public DialogTitleView mDialogTitle;
    @BindView(R.id.dialog_button)
    public DialogButtonView mDialogButton;
    @BindView(R.id.rootView)
    public DialogContainerView mRootView;
    /**
     * May be null; both buttons check before calling it.
     */
    public DialogListener listener;
    @BindView(R.id.countWheel)
    public WheelView mCountWheel;

    /**
     * Refilled on each initView.
     */
    public List<Integer> countOptions = new LinkedList<Integer>();

    public static void show2(FragmentActivity activity, DialogListener dialogListener) {
        SelectExtraLearnDialog dialog = new SelectExtraLearnDialog();
        dialog.setCanCancel(true);
        dialog.setListener6(dialogListener);
        dialog.show(activity.getSupportFragmentManager());
    }

    public void setListener6(DialogListener listener1) {
        this.listener = listener1;
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_review_limit;
    }

    @Override
    public void initView() {
        super.initView();
        mDialogTitle.setTitleText("每日加量学习词量");
        mDialogButton.setPositiveClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs on confirm; cancel follows the
                // same order.
                dismiss();
                if (listener != null) {
                    listener.onShow(SelectExtraLearnDialog.this);
                }
            }
        });
        mDialogButton.setNegativeClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        // Clearing first keeps a repeated initView from duplicating entries; the loop yields 20
        // values: 5, 10, …, 100.
        countOptions.clear();
        for (int i = 1; i <= 20; i++) {
            countOptions.add(5*i);
        }

        mCountWheel.setAdapter(new ArrayWheelAdapter(countOptions, 4));
        int currentCount = UserSettings.getInstance().getExtraLearningCount();
        // A saved count not among the options, e.g. 7, gives index -1 and falls back to the first
        // option, 5.
        int currentIndex = countOptions.indexOf(currentCount);
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        mCountWheel.setCurrentItem(currentIndex);
    }

    /**
     * Clamps the wheel index into 0..19 before reading, so an index of 25 returns 100 and -1
     * returns 5.
     */
    public int getSelectedCount() {
        int index =  mCountWheel.getCurrentItem();
        if (index < 0) {
            index = 0;
        }
        if (index > countOptions.size() - 1) {
            index = countOptions.size() - 1;
        }
        return countOptions.get(index);
    }
}
