/*
 * Binds unit items into selectable cards. Each card shows the item's title3 as its heading and
 * title4 as its body, and changes colors and background according to isSelected. The heading drops
 * from 17 to 16 when its width, measured with a shared 17dp paint, exceeds 83dp, so long titles
 * are more likely to fit the card.
 */
package com.zenritec.recite.widget.dialog.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.torlalin.enviornment.utils.ScreenUtils2;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.word.model.UnitItem;

public class CreatePrimarySchoolPanAdapter extends BGARecyclerViewAdapter<UnitItem> {

    /**
     * Static and shared by every instance; it is used only to measure title widths, at the same 17
     * size used for short titles.
     */
    public static Paint textPaint = new Paint();

    static {
        textPaint.setTextSize(ScreenUtils2.dp2px(17.0F));
    }

    public CreatePrimarySchoolPanAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_create_plan_unit_item);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, UnitItem model) {
        TextView firstTv = helper.getTextView(R.id.tv_create_plan_unit_name);
        TextView message = helper.getTextView(R.id.tv_create_plan_unit_content);
        String title3 = model.getTitle3();
        // Example: a title measuring 300px against a limit of dp2px(83) = 249px (on a density of
        // 3) gets size 16, and a title measuring 200px keeps 17. Both branches set a size
        // explicitly, so a recycled view does not keep the previous item's size.
        if ((int)textPaint.measureText(title3)> ScreenUtils2.dp2px(83.0F)){
            firstTv.setTextSize(16);
        }
        else {
            firstTv.setTextSize(17);
        }
        firstTv.setText(title3);
        message.setText(model.getTitle4());
        // Text color and background are set in both branches, which keeps a recycled view from
        // showing the previous item's selection state.
        if (model.isSelected()) {
            firstTv.setTextColor(firstTv.getResources().getColor(R.color.color_6060e8));
            message.setTextColor(firstTv.getResources().getColor(R.color.color_6060e8));
            helper.getConvertView().setBackgroundResource(R.drawable.bg_gym_select);
        } else {
            firstTv.setTextColor(firstTv.getResources().getColor(R.color.color_inspiration_name));
            message.setTextColor(firstTv.getResources().getColor(R.color.learn_thought_tips_color));
            helper.getConvertView().setBackgroundResource(R.drawable.bg_plan_unit_unselect);
        }
    }
}
