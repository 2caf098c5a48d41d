/*
 * A LinearLayout that inflates a fixed set of five indicator lights (green, yellow, two red, grey)
 * and shows or hides each one. Every constructor chains into the four-argument one, so the child
 * views are always looked up before updateLights can be called. The grey light also depends on the
 * greyEnabled flag, which only takes effect at the next updateLights call.
 */
package com.zenritec.recite.ui.learn.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;

/**
 *
 * 红黄绿灯指示器
 *
 */
public class RYGScopeIndicator extends LinearLayout {

    //是否允许显示灰灯
    private boolean greyEnabled = true;

    private Context context;
    private View rootView;
    private View yellowLight;
    private View red1Light;
    private View red2Light;
    private View greyLight;
    private View greenLight;

    public RYGScopeIndicator(Context context) {
        this(context,null);
    }

    public RYGScopeIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,-1);
    }

    public RYGScopeIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context,attrs,defStyleAttr,-1);
    }

    public RYGScopeIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    private void initViews(){
        // Because this view is passed as the root, the layout's children are attached to this
        // LinearLayout and inflate returns this view itself, so the lookups below search its own
        // children.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_ryg_indicator,this);
        greenLight = rootView.findViewById(R.id.green);
        yellowLight = rootView.findViewById(R.id.yellow);
        red1Light = rootView.findViewById(R.id.red1);
        red2Light = rootView.findViewById(R.id.red2);
        greyLight = rootView.findViewById(R.id.grey);
    }

    /**
     * Changing the flag does not touch the grey light's current visibility; it is read only inside
     * updateLights.
     */
    public void setGreyEnabled(boolean greyEnabled) {
        this.greyEnabled = greyEnabled;
    }

    /**
     * 各参数分别控制 绿灯 黄灯 red1 red2 灰灯 是否显示，
     * 灰灯还需要 greyEnabled 为 true 才会显示
     */
    public void updateLights(boolean rightFirst,boolean rightSecond,boolean rightThird,boolean attempt,boolean neglect){

        // Hidden lights use GONE rather than INVISIBLE, so they take no space and the visible ones
        // close up. For example, updateLights(true,false,false,true,true) with greyEnabled false
        // shows only green and red2, side by side.
        if(rightFirst){
            greenLight.setVisibility(VISIBLE);
        }else{
            greenLight.setVisibility(GONE);
        }

        if(rightSecond){
            yellowLight.setVisibility(VISIBLE);
        }else{
            yellowLight.setVisibility(GONE);
        }

        if(rightThird){
            red1Light.setVisibility(VISIBLE);
        }else{
            red1Light.setVisibility(GONE);
        }

        if(attempt){
            red2Light.setVisibility(VISIBLE);
        }else{
            red2Light.setVisibility(GONE);
        }

        // A true neglect argument is ignored while greyEnabled is false, so the grey light stays
        // hidden.
        if(neglect && this.greyEnabled){
            greyLight.setVisibility(VISIBLE);
        }else{
            greyLight.setVisibility(GONE);
        }

    }

}
