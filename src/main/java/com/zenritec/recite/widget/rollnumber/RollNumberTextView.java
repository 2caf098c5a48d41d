/*
 * Lays out a row of RollNumber children, one per decimal digit, and sets or rolls them to an
 * integer. setNumber adds children until there are at least as many as the number has digits, and
 * never removes any. It then has setData give each child its target digit and, when animation is
 * requested, starts every child rolling.
 */
package com.zenritec.recite.widget.rollnumber;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;

import java.util.ArrayList;
import java.util.List;

public class RollNumberTextView extends LinearLayout {
    @BindView(R.id.container)
    public LinearLayout mContainer;
    public List<RollNumber> rollNumbers = new ArrayList<>();
    public View rootView;
    public int lastNumber;
    public int digitCount;

    public RollNumberTextView(Context context) {
        this(context, null);
    }

    public RollNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Hands out digits from the units up, starting at the last child: 507 over three children
     * gives 5, 0, 7, and a fourth, leading child would get 0.
     */
    private void setData(int number) {
        int num = number;
        int count = rollNumbers.size();
        for (int i = 0; i < count; i++) {
            RollNumber rollNumber = rollNumbers.get(count - i - 1);
            int curNum = num % 10;
            num = num / 10;
            rollNumber.setTargetN(curNum);
        }

    }

    public final void init(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_roll_number_text, this);
        ButterKnife.bind(this);
    }

    public void setNumber(int number,boolean ani) {
         int curNumber = number;
         int numberLength = 1;
         // Counts decimal digits by repeated division; 0 counts as one digit and 123 as three.
         while (curNumber / 10 != 0) {
             curNumber = curNumber / 10;
             numberLength += 1;
         }
         if (digitCount == 0) {
             for (int i = 0; i < digitCount; i++) {
                 RollNumber rollNumber = new RollNumber(getContext(), null);
                 rollNumbers.add(rollNumber);
                 mContainer.addView(rollNumber);
             }
         }
        if (rollNumbers.size() < numberLength) {
            int diff = numberLength - rollNumbers.size();
            for (int i = 0; i <diff; i++) {
                RollNumber rollNumber = new RollNumber(getContext(), null);
                rollNumbers.add(rollNumber);
                mContainer.addView(rollNumber);
            }
        }

        // Targets are only stored here; without animation the displayed digits stay as they were.
        setData(number);

        mContainer.requestLayout();


         this.lastNumber = number;
         this.digitCount = numberLength;


        // Starts every child, including those whose digit is unchanged, and each of those rolls a
        // full turn of 10 steps.
        if (ani) {
            for (int i = 0; i < rollNumbers.size(); i++) {
                rollNumbers.get(i).startRolling();
            }
        }
    }


}
