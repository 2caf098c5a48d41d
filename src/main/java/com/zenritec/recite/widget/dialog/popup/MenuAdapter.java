/*
 * Renders each MenuItem of the popup list into layout_menu_item, setting its title and optionally
 * an icon, a text size and a color resource. For each option, -1 means unset; an unset size or
 * color restores the row's layout defaults and an unset icon hides the icon, so a recycled row
 * keeps none of another item's styling.
 */
package com.zenritec.recite.widget.dialog.popup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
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
    /**
     * Captured from the first row bound, before any item style is applied, and reused to reset
     * rows whose item sets no size or color.
     */
    private float defaultTextSizePx;
    private ColorStateList defaultTextColors;

    public MenuAdapter(Context context) {
        super(R.layout.layout_menu_item);
        this.context = context;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, MenuItem menuItem) {
        baseViewHolder.setText(R.id.tv_menu, menuItem.title);
        TextView tvMenu = baseViewHolder.getView(R.id.tv_menu);
        if (defaultTextColors == null) {
            defaultTextSizePx = tvMenu.getTextSize();
            defaultTextColors = tvMenu.getTextColors();
        }
        if (menuItem.iconRes != -1) {
            baseViewHolder.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
            baseViewHolder.setImageResource(R.id.iv_icon, menuItem.iconRes);
        } else {
            baseViewHolder.getView(R.id.iv_icon).setVisibility(View.GONE);
        }
        if (menuItem.textSize != -1) {
            // setTextSize(float) takes sp, while the default is restored in px because getTextSize
            // returns pixels.
            tvMenu.setTextSize(menuItem.textSize);
        } else {
            tvMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSizePx);
        }
        if (menuItem.textColor != -1) {
            // textColor holds a color resource id, resolved through the adapter's context.
            tvMenu.setTextColor(ContextCompat.getColor(context, menuItem.textColor));
        } else {
            tvMenu.setTextColor(defaultTextColors);
        }
    }
}
