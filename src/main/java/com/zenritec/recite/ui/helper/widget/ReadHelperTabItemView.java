/*
 * Renders one tab entry in a RecyclerView list. After inflation it caches its icon, title and info
 * views, bind fills them from a ReadHelperItem and forwards clicks with that item, and the two
 * margin helpers add edge spacing. bind depends on onFinishInflate having found the three child
 * views, so the view must come from a layout that contains those ids.
 */
package com.zenritec.recite.ui.helper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.helper.adapter.ReadHelperTabAdapter;

import app.learn3.ReadHelperItem;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class ReadHelperTabItemView extends FrameLayout {
    public ImageView iconIv;
    public TextView titleTv;
    public TextView infoTv;

    public ReadHelperTabItemView(@NonNull Context context) {
        super(context);
    }

    public ReadHelperTabItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadHelperTabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        iconIv = findViewById(R.id.img_tab);
        titleTv = findViewById(R.id.tv_tab_title);
        infoTv = findViewById(R.id.tv_tab_info);
    }

    /**
     * A new click listener replaces the old one on every call, so a recycled view always reports
     * the item it was last bound to; a null listener makes clicks do nothing.
     */
    public void bind(ReadHelperItem item, final ReadHelperTabAdapter.OnItemClickListener listener) {
        iconIv.setImageResource(item.getImgRes());
        titleTv.setText(item.getTitle());
        infoTv.setText(item.getInfo());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, item);
                }
            }
        });
    }

    public void reset() {
    }

    public void applyLeftMargin(){
        // The margin is set only when the parent is a RecyclerView; other parents leave the layout
        // untouched. Passing the params back through setLayoutParams makes the view request a new
        // layout so the margin takes effect.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if(layoutParams instanceof RecyclerView.LayoutParams){
            ((RecyclerView.LayoutParams)layoutParams).leftMargin = ScreenUtils2.dp2px(16.0F);
            setLayoutParams(layoutParams);
        }
    }

    public void applyRightMargin(){
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if(layoutParams instanceof RecyclerView.LayoutParams){
            ((RecyclerView.LayoutParams)layoutParams).rightMargin = ScreenUtils2.dp2px(20.0F);
            setLayoutParams(layoutParams);
        }
    }

}
