/*
 * Binds each order row of a membership order list to its row layout, filling the product icon,
 * name, validity span, order id, state colour, price and pay time from one
 * OrderPageResponse.OrderItem. BaseQuickAdapter inflates the layout given to the constructor and
 * calls convert once per bound row. Which views show depends on the item's lifetime, category and
 * free flags and on whether an effect time is set.
 */
package com.zenritec.recite.ui.vip.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.membership.OrderPageResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.TimeUtils;

public class MyOrderListAdapter extends BaseQuickAdapter<OrderPageResponse.OrderItem, BaseViewHolder> {


    /**
     * Each row's view holder is inflated from layout_my_order_list_item, and every id that convert
     * looks up must exist in that layout.
     */
    public MyOrderListAdapter() {
        super(R.layout.layout_my_order_list_item);
    }

    /**
     * Holders are recycled, so a view whose text, image or visibility a branch below leaves
     * untouched keeps whatever the row last bound to this holder gave it.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, OrderPageResponse.OrderItem orderDetail) {
        SimpleDraweeView icon = holder.getView(R.id.icon);
        TextView tv_order_name = holder.getView(R.id.tv_order_name);
        TextView tv_order_duration = holder.getView(R.id.tv_order_duration);
        TextView tv_order_deadline = holder.getView(R.id.tv_order_deadline);
        TextView tv_order_time = holder.getView(R.id.tv_order_time);
        TextView tv_order_id = holder.getView(R.id.tv_order_id);
        TextView tv_order_state = holder.getView(R.id.tv_order_state);
        ImageView iv_order_copy = holder.getView(R.id.iv_order_copy);
        TextView tv_order_price = holder.getView(R.id.tv_order_price);
        TextView tv_price_title = holder.getView(R.id.tv_price_title);


        // The image is set only when the URI string is non-null and non-empty; otherwise the icon
        // keeps the image it already showed.
        if (!TextUtils.isEmpty(orderDetail.getProductImg())) {
            icon.setImageURI(orderDetail.getProductImg());
        }
        String proName;
        // Quantity is appended straight after the product name only above 1. For example, a
        // quantity of 3 gives the name followed by 3, while a quantity of 1 or 0 shows the name
        // alone.
        if (orderDetail.getQuantity() > 1) {
            proName = orderDetail.getProductName() + "" + orderDetail.getQuantity();
        } else {
            proName = orderDetail.getProductName() + "";
        }
        tv_order_name.setText(proName);

        // A lifetime value of 1 hides the duration and clears the deadline text without changing
        // the deadline's visibility.
        if (orderDetail.getLifetime() == 1) {
            tv_order_duration.setVisibility(View.GONE);
            tv_order_deadline.setText("");
        } else {
            // Categories 8 and 5 get the same treatment: both duration and deadline are hidden.
            if (orderDetail.getCategory() == 8) {
                tv_order_duration.setVisibility(View.GONE);
                tv_order_deadline.setVisibility(View.GONE);
            } else if (orderDetail.getCategory() == 5) {
                tv_order_duration.setVisibility(View.GONE);
                tv_order_deadline.setVisibility(View.GONE);
            } else {
                // The duration is shown only for items whose free flag is 1.
                if (orderDetail.getFree() == 1) {
                    tv_order_duration.setText(new StringBuilder("").append(orderDetail.getEffectDuration()).toString());
                    tv_order_duration.setVisibility(View.VISIBLE);
                } else {
                    tv_order_duration.setText("");
                    tv_order_duration.setVisibility(View.GONE);
                }
                // An effect time of 0 counts as unset and hides the deadline. Otherwise the
                // deadline shows the formatted effect time followed by the formatted expire time.
                if (orderDetail.getEffectTime() == 0L) {
                    tv_order_deadline.setText("");
                    tv_order_deadline.setVisibility(View.GONE);
                } else {
                    tv_order_deadline.setText(new StringBuilder("").append(TimeUtils.formatDate(orderDetail.getEffectTime())).append("").append(TimeUtils.formatDate(orderDetail.getExpireTime())).toString());
                    tv_order_deadline.setVisibility(View.VISIBLE);
                }
            }
        }


        tv_order_id.setText(new StringBuilder("").append(orderDetail.getOrderId()).toString());
        // Free items get a grey state colour and no price or price title. Paid items get a green
        // state colour and show the pay amount. Both cases show the pay-success time.
        if (orderDetail.getFree() == 1) {
            tv_order_state.setText("");
            tv_order_state.setTextColor(tv_order_state.getContext().getResources().getColor(R.color.color_text_grey_lv1));
            tv_order_price.setVisibility(View.GONE);
            tv_price_title.setVisibility(View.GONE);
            tv_order_time.setText(TimeUtils.formatDate(orderDetail.getPaySuccessTime()) + "");
        } else {
            tv_order_state.setText("");
            tv_order_state.setTextColor(tv_order_state.getContext().getResources().getColor(R.color.app_color_green));
            tv_order_price.setVisibility(View.VISIBLE);
            tv_order_price.setText(orderDetail.getPayAmount() + "");
            tv_price_title.setVisibility(View.VISIBLE);
            tv_order_time.setText(TimeUtils.formatDate(orderDetail.getPaySuccessTime()) + "");


        }
    }

}
