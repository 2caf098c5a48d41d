/*
 * Identity picker: a non-cyclic wheel lists the IdentityOption entries under the title "身份", with
 * cancel and confirm buttons. The adapter and the starting position are built in initView, so
 * setOptions and setSelectedIndex must run before that. On confirm the dialog dismisses itself,
 * then hands the option at the wheel's current position to the listener, which is read at click
 * time.
 */
package com.zenritec.recite.widget.dialog;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.MasterDialogs;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

import app.learn.model.IdentityOption;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class EducationDialog extends BaseDialog {
    @BindView(R.id.dialog_title)
    public DialogTitleView mDialogTitle;
    @BindView(R.id.wheel_min)
    public WheelView mWheelMin;
    @BindView(R.id.container)
    public ConstraintLayout mContainer;
    @BindView(R.id.dialog_button)
    public DialogButtonView mDialogButton;
    @BindView(R.id.rootView)
    public DialogContainerView mRootView;
    public int selectedIndex;
    /**
     * Starts as an empty list so initView has a list to wrap even if setOptions is never called;
     * setOptions replaces the reference.
     */
    public List<IdentityOption> options = new ArrayList<>();
    public MasterDialogs.OnEducationSelectListener listener;

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_education_select;
    }

    @Override
    public void initView() {
        super.initView();
        ArrayWheelAdapter adapter = new ArrayWheelAdapter<>(options, 4);
        mWheelMin.setAdapter(adapter);
        // Sets the wheel's starting position from selectedIndex, which defaults to 0.
        mWheelMin.setCurrentItem(selectedIndex);
        mWheelMin.setCyclic(false);
        mDialogTitle.setTitleText("身份");
        mDialogButton.setButtonType(2);
        mDialogButton.setPositiveClick(v -> {
            // Dismisses before notifying, so the listener runs after the dialog is already
            // closing.
            dismissSelf();
            if (listener != null) {
                int currentItem = mWheelMin.getCurrentItem();
                // Bounds guard: with an empty options list, position 0 is not below size 0, so no
                // option is sent.
                if (currentItem < options.size()) {
                    listener.onSelect(options.get(currentItem));
                }
            }
        });
        mDialogButton.setNegativeClick(v -> {
            dismissSelf();
        });
    }

    /**
     * Only takes effect if called before initView, where the wheel position is applied.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Must be set before initView, because the adapter is created from this list there.
     */
    public void setOptions(List<IdentityOption> options) {
        this.options = options;
    }

    public void setListener(MasterDialogs.OnEducationSelectListener listener) {
        this.listener = listener;
    }
}
