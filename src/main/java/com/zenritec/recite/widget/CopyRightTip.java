/*
 * A full-width popup showing layout_copyright_tip, whose arrow callers can shift to point at a
 * spot; tapping its content dismisses it.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class CopyRightTip extends PopupWindow {

    @BindView(R.id.iv_arrow)
    public ImageView mIvArrow;


    public CopyRightTip(Context context) {
        super(context);
        setOutsideTouchable(true);
        setBackgroundDrawable(null);
        final View rootView = LayoutInflater.from(context).inflate(R.layout.layout_copyright_tip, null);

        ButterKnife.bind(this, rootView);

        setContentView(rootView);
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT.
        setWidth(-1);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


    }

    //设置箭头偏移
    public void setArrowOffset(int x1) {
        // The cast requires the arrow's parent in the layout to be a LinearLayout. The margin is
        // x1 minus ScreenUtils2.dp2px(10f): if that gives 30, an x1 of 100 sets a margin of 70.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIvArrow.getLayoutParams();
        layoutParams.leftMargin = x1 - ScreenUtils2.dp2px(10f);
        mIvArrow.setLayoutParams(layoutParams);
    }
}
