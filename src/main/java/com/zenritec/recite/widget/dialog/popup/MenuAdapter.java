package com.zenritec.recite.widget.dialog.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;

import menu.MenuItem;

import org.jetbrains.annotations.NotNull;

public class MenuAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {
    public Context context;

    public MenuAdapter(Context context) {
        super(R.layout.layout_menu_item);
        this.context = context;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, MenuItem menuItem) {
        baseViewHolder.setText(R.id.tv_menu, menuItem.title);
        if (menuItem.iconRes != -1) {
            baseViewHolder.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
            baseViewHolder.setImageResource(R.id.iv_icon, menuItem.iconRes);
        }
        if (menuItem.textSize != -1) {
            ((TextView) baseViewHolder.getView(R.id.tv_menu)).setTextSize(menuItem.textSize);
        }
        if (menuItem.textColor != -1) {
            ((TextView) baseViewHolder.getView(R.id.tv_menu)).setTextColor(ContextCompat.getColor(context, menuItem.textColor));
        }
    }
}
