/*
 * Asks the user for an age between 1 and 100 on a cyclic wheel and hands the chosen number to a
 * callback. showWithCallback stores the callback and the starting age, then shows the dialog.
 * initView builds the wheel from that age and wires the buttons: confirm reads the wheel, calls
 * the callback and dismisses, while cancel only dismisses.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

import java.util.LinkedList;

import callback.ValueCallback2;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

public final class UserAgeDialog extends BaseDialog {

    @BindView(R.id.tag_min)
    public TextView mTagMin;

    @BindView(R.id.wheel_min)
    public WheelView mWheelMin;

    @BindView(R.id.dialog_title)
    public DialogTitleView mDialogTitle;

    @BindView(R.id.dialog_button)
    public DialogButtonView mDialogButton;

    @BindView(R.id.rootView)
    public DialogContainerView mRootView;

    public ValueCallback2<Integer> callback;
    public int defaultAge;

    // region static 成员

    public static UserAgeDialog showWithCallback(FragmentManager fragmentManager, int initialAge,
                                                 ValueCallback2<Integer> callback) {
        UserAgeDialog dialog = new UserAgeDialog();
        dialog.callback = callback;
        // Both fields are set before show is called.
        dialog.defaultAge = initialAge;
        dialog.show(fragmentManager);
        return dialog;
    }

    // endregion


    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_user_age;
    }

    @Override
    public void initView() {
        super.initView();
        setupWheel();
        mDialogButton.setButtonType(2);
        mDialogButton.setPositiveClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = mWheelMin.getCurrentItem();
                // The adapter holds Integer ages 1 to 100, so the value under the wheel unboxes
                // directly; despite the name, min is the chosen age.
                int min = (int) mWheelMin.getAdapter().getItem(currentItem);

                ValueCallback2<Integer> currentCallback = callback;
                // With no callback, confirm just closes the dialog.
                if (currentCallback != null)
                    currentCallback.accept(min);

                dismissSelf();
            }
        });
        mDialogButton.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelf();
            }
        });
        mDialogTitle.setTitleText("年龄");
    }

    public final void setupWheel() {
        LinkedList<Integer> mins = new LinkedList<>();
        for (int i = 1; i <= 100; i++) {
            mins.add(i);
        }
        mWheelMin.setAdapter(new ArrayWheelAdapter<>(mins, 4));

        // indexOf boxes defaultAge and finds its position, so age 25 is index 24. An age outside 1
        // to 100, including an unset 0, is not found and falls back to index 17, the value 18.
        int index = mins.indexOf(defaultAge);
        int defaultItem = index >= 0 ? index : 17;

        mWheelMin.setCurrentItem(defaultItem);
        // Cyclic scrolling wraps from 100 back to 1 and the other way.
        mWheelMin.setCyclic(true);
    }
}
