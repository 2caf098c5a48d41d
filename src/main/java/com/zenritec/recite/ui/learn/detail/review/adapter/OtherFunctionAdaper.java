/*
 * Binds feature cards from FunctionItem data and styles each card by its layout position. The
 * first card gets a 15dp leading margin. The card at position 2 gets a 15dp trailing margin, a
 * coming-soon background and a larger icon. All other cards get the normal background and icon.
 */
package com.zenritec.recite.ui.learn.detail.review.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.detail.review.model.FunctionItem;
import com.torlalin.enviornment.utils.DensityUtils;

public class OtherFunctionAdaper extends BaseQuickAdapter<FunctionItem, BaseViewHolder> {
    public static final String SUI_SHEN_TING ="sui_shen_ting";
    public static final String ZHEN_REN_JIU_YIN="zhen_ren_jiu_yin";

    public OtherFunctionAdaper() {
        super(R.layout.layout_item_gym_other_funcion);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FunctionItem item) {
        ImageView imgIcon = helper.getView(R.id.img);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvDes = helper.getView(R.id.tv_des);
        View ivType = helper.getView(R.id.iv_type);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivType.getLayoutParams();
        // Both margins, the background and the icon size are set in every branch, because reused
        // holders would otherwise keep another position's values.
        int position = helper.getLayoutPosition();
        if(position ==0){
            layoutParams.leftMargin = DensityUtils.dp2px(15f);
        }else{
            layoutParams.leftMargin = DensityUtils.dp2px(0f);
        }
        if(position ==2){
            layoutParams.rightMargin = DensityUtils.dp2px(15f);
        }else{
            layoutParams.rightMargin = DensityUtils.dp2px(0f);
        }
        if(position ==2){
            ivType.setBackground(getContext().getDrawable(R.drawable.bg_coming_soon));
            ViewGroup.LayoutParams imgLayoutParams = imgIcon.getLayoutParams();
            // The icon is 63dp square at position 2 and 40dp square elsewhere.
            imgLayoutParams.height = DensityUtils.dp2px(63f);
            imgLayoutParams.width = DensityUtils.dp2px(63f);
        }else{
            ivType.setBackground(getContext().getDrawable(R.drawable.bg_gym_other));
            ViewGroup.LayoutParams imgLayoutParams = imgIcon.getLayoutParams();
            imgLayoutParams.height = DensityUtils.dp2px(40f);
            imgLayoutParams.width = DensityUtils.dp2px(40f);
        }

        // For a null item only the position-based styling is applied. An empty name hides the
        // title and a non-empty name shows it, and the description is always set from the item.
        if(item != null){
            imgIcon.setImageResource(item.getImageRes());
            if(TextUtils.isEmpty(item.getName())){
                tvTitle.setVisibility(View.GONE);
            }else{
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(item.getName());
            }
            tvTitle.setText(item.getName());
            tvDes.setText(item.getDes());
        }
    }
}
