/*
 * A three-choice picker dialog: a non-cyclic wheel lists three labels, and confirming passes the
 * chosen item's integer code to callback before dismissing. newInstance stores sex and callback on
 * the instance before calling show(), so both are already set when initView builds the wheel.
 * sexToIndex turns the stored code into the wheel position to preselect, and indexToSex turns the
 * position back into a code on confirm. Cancelling dismisses without calling the callback.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

import java.util.LinkedList;
import java.util.List;

import callback.ValueCallback2;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

/**
 * 性别
 */
public final class UserSexDialog extends BaseDialog {


    @BindView(R.id.dialog_title)
    public DialogTitleView mDialogTitle;

    @BindView(R.id.wheel_min)
    public WheelView mWheelMin;

    @BindView(R.id.container_user_defined_timing)
    public ConstraintLayout mContainerUserDefinedTiming;

    @BindView(R.id.dialog_button)
    public DialogButtonView mDialogButton;

    @BindView(R.id.rootView)
    public DialogContainerView mRootView;

    /**
     * May be null; the positive click checks for null and still dismisses.
     */
    public ValueCallback2<Integer> callback;
    /**
     * Code read by sexToIndex when the wheel is built; 1 and 3 are matched directly, and any other
     * value falls to the middle item.
     */
    public int sex;

    public static UserSexDialog newInstance(FragmentManager fragmentManager, int sex, ValueCallback2<Integer> callback) {
        UserSexDialog userSexDialog = new UserSexDialog();
        userSexDialog.callback = callback;
        userSexDialog.sex = sex;
        userSexDialog.show(fragmentManager);
        return userSexDialog;
    }

    @Override
    public void initView() {
        super.initView();
        initContent();
    }

    public final void initContent() {
        mDialogTitle.setTitleText("性别");
        mDialogButton.setButtonType(2);
        mDialogButton.setPositiveClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects any scrolling the user did
                // after the preselection.
                int index = mWheelMin.getCurrentItem();
                if (callback != null) {
                    callback.accept(indexToSex(index));
                }
                dismissSelf();
            }
        });
        mDialogButton.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelf();
            }
        });
        // The order of this list is the contract shared with sexToIndex and indexToSex: position p
        // stands for code p + 1.
        List<String> data=new LinkedList<>();
        data.add("男");
        data.add("女");
        data.add("保密");
        mWheelMin.setCyclic(false);
        mWheelMin.setAdapter(new ArrayWheelAdapter<>(data, 4));
        // This must run after setAdapter so that the position refers to the three items just
        // installed.
        mWheelMin.setCurrentItem(sexToIndex());
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_user_sex;
    }

    /**
     * Examples: sex 1 gives 0, sex 3 gives 2, and sex 2, 0 or any other value gives 1. A stored 0
     * therefore preselects the middle item, and confirming it reports 2.
     */
    public final int sexToIndex(){
        if (sex==1){
            return 0;
        } else if (sex==3){
            return 2;
        }
        return 1;
    }

    /**
     * Examples: index 0 gives 1 and index 2 gives 3; -1 or 5 fall outside 0..2 and give 1.
     */
    public final int indexToSex(int index){
        if (index<0 || index>2){
            return 1;
        }
        return index+1;
    }
}
