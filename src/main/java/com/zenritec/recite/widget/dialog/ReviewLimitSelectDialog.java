/*
 * Lets the user pick a review-count limit from a wheel and hands the dialog back through
 * DialogListener. showLimitDialog must call loadOptions before show, because initView reads title,
 * items and selectedValue to fill the title and the wheel. The positive button dismisses and
 * passes the dialog to onShow, where getCurrentValue returns the chosen text. The negative button
 * dismisses and calls onDismiss.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

import java.util.ArrayList;

public class ReviewLimitSelectDialog extends BaseDialog {

    public static final String TYPE_REVIEW = "review";
    public static final String TYPE_RANDOM_REVIEW = "random_review";

    @BindView(R.id.dialog_title)
    public DialogTitleView mDialogTitle;
    @BindView(R.id.dialog_button)
    public DialogButtonView mDialogButton;
    @BindView(R.id.rootView)
    public DialogContainerView mRootView;
    @BindView(R.id.countWheel)
    public WheelView mCountWheel;
    public DialogListener selectListener;
    /**
     * Option labels shown on the wheel, in order; loadOptions replaces them according to the type.
     */
    public ArrayList<String> items = new ArrayList<>();

    public String title;
    public String selectedValue;

    public void setSelectListener(DialogListener selectListener) {
        this.selectListener = selectListener;
    }

    public static void showLimitDialog(FragmentActivity activity, DialogListener selectDialogClickListener, String type) {
        ReviewLimitSelectDialog dialog = new ReviewLimitSelectDialog();
        // This state is only read later in initView, so it has to be filled before show.
        dialog.loadOptions(type);
        dialog.setCanCancel(true);
        dialog.setSelectListener(selectDialogClickListener);
        dialog.show(activity.getSupportFragmentManager());
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_review_limit;
    }

    @Override
    public void initView() {
        super.initView();

        mDialogTitle.setTitleText(title);
        mDialogButton.setButtonType(2);
        mDialogButton.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (selectListener != null) {
                    selectListener.onDismiss();
                }

            }
        });
        mDialogButton.setPositiveClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (selectListener != null) {
                    // Passes the dialog itself so the listener can read the chosen label through
                    // getCurrentValue.
                    selectListener.onShow(ReviewLimitSelectDialog.this);
                }
            }
        });

        mCountWheel.setAdapter(new ArrayWheelAdapter<>(items, 4));
        // A saved value that matches no label falls back to the first option. For example, "40" in
        // the review list gives index -1, which becomes 0, so "10" is shown.
        int index=items.indexOf(selectedValue);
        if(index<0){
            index=0;
        }
        mCountWheel.setCurrentItem(index);
    }

    public String getCurrentValue(){
        // Clamps the wheel index into 0..size-1. This needs loadOptions to have filled items: with
        // an empty list the clamp gives -1 and items.get throws.
        int index= mCountWheel.getCurrentItem();
        if(index<0){
            index=0;
        }
        if(index>items.size()-1){
            index=items.size()-1;
        }
        return items.get(index);
    }


    public final void loadOptions(String type){
        // A null type throws here. Any other unknown string leaves title, items and selectedValue
        // unchanged, so items stays empty on a fresh dialog.
        if(type.equals(TYPE_REVIEW)){
            title=LearnApp.getInstance().getString(R.string.text_review_settings_limit);
            items.clear();
            items.add("10");
            items.add("20");
            items.add("30");
            items.add("50");
            items.add("100");
            items.add("150");
            items.add("200");
            items.add("250");
            items.add("300");
            items.add("不限");
            // initView matches this text against the labels by string equality, so the stored text
            // must equal one of the labels exactly to be preselected.
            selectedValue= UserSettings.getInstance().getReviewCountLimitText();
        }
        else if(type.equals(TYPE_RANDOM_REVIEW)){
            title=LearnApp.getInstance().getString(R.string.text_random_review_settings_limit);
            items.clear();
            items.add("20");
            items.add("50");
            items.add("100");
            items.add("150");
            items.add("200");
            items.add("250");
            items.add("300");
            items.add("1000");
            // A stored -1 is shown as "1000", the last of the 8 options (index 7), so the top
            // choice stands for that stored value.
            selectedValue= String.valueOf(UserSettings.getInstance().getRandomReviewMaxCount());
            if(selectedValue.equals("-1")){
                selectedValue="1000";
            }
        }
    }
}
