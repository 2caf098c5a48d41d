/*
 * Selectable card view that inflates one of two layouts and binds an icon, a label, a selection
 * badge and a container around the label. The three-argument constructor reads image, text,
 * orientation, gravity and the layout choice from the OrderView styleable, then runs init() once.
 * init() draws the unselected state and arranges the container's orientation, gravity and padding.
 * Callers switch the highlight later through applyState, passing the image id each time because it
 * also sets the icon.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class OrderViewNew  extends FrameLayout {
    @BindView(R.id.iv)
    public ImageView mIv;
    @BindView(R.id.tv)
    public TextView mTv;

    @BindView(R.id.img_selected_icon)
    public ImageView imgSelected;
    @BindView(R.id.ll_tv_container)
    public LinearLayout llTvContainer;

    public int imgResId;
    public CharSequence text;

    public int gravity;

    public int orientation;

    public boolean useAltLayout;

    public OrderViewNew(Context context) {
        this(context,null);
    }

    public OrderViewNew(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OrderViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderView,defStyleAttr,0);
        imgResId = typedArray.getResourceId(2,0);
        text = typedArray.getString(3);
        // With no attributes the view is vertical, centered, and uses the alternate layout.
        orientation = typedArray.getInt(1, LinearLayout.VERTICAL);
        gravity = typedArray.getInt(0,Gravity.CENTER);
        useAltLayout = typedArray.getBoolean(4, true);
        typedArray.recycle();
        init();
    }

    public final void init(){
        // The default of true picks layout_item_order_new2.
        int resId = useAltLayout ? R.layout.layout_item_order_new2 : R.layout.layout_item_order_new;
        LayoutInflater.from(getContext()).inflate(resId, this);
        ButterKnife.bind(this);
        // The view always starts unselected; an image id of 0 hides the icon.
        applyState(false, imgResId);
        setText(text);
        llTvContainer.setOrientation(orientation);
        // Gravity is copied only when the container's params are FrameLayout or LinearLayout
        // params; any other type is left unchanged, and an exception is logged so init() still
        // finishes.
        try {
            ViewGroup.LayoutParams layoutParams = llTvContainer.getLayoutParams();
            if(layoutParams instanceof FrameLayout.LayoutParams){
                FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)layoutParams;
                params.gravity = gravity;
                // Passing the params back through setLayoutParams makes the container request a
                // new layout with the changed gravity.
                llTvContainer.setLayoutParams(params);
            }else if(layoutParams instanceof LinearLayout.LayoutParams){
                LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)layoutParams;
                params.gravity = gravity;
                llTvContainer.setLayoutParams(params);
            }


        }catch (Exception e){
            Log.e("OrderViewNew", "init: ",e );
        }

        // This cast sits outside the try block, so mTv's parent must supply LinearLayout params in
        // both layouts or construction throws ClassCastException.
        LinearLayout.LayoutParams tvLayoutParam = (LinearLayout.LayoutParams)mTv.getLayoutParams();
        // Vertical mode adds a 4dp gap above the label and 8dp by 12dp container padding;
        // horizontal mode uses 9.5dp by 10dp padding and no margin.
        if(orientation == LinearLayout.VERTICAL) {
            tvLayoutParam.setMargins(0, ScreenUtils2.dp2px(4f), 0, 0);
            llTvContainer.setPadding(ScreenUtils2.dp2px(8f),ScreenUtils2.dp2px(12f),ScreenUtils2.dp2px(8f),ScreenUtils2.dp2px(12f));
        }else {
            llTvContainer.setPadding(ScreenUtils2.dp2px(9.5f),ScreenUtils2.dp2px(10f),ScreenUtils2.dp2px(9.5f),ScreenUtils2.dp2px(10f));

        }
    }

    /**
     * Background, badge visibility and text color always change together; the icon is set
     * independently of the selection flag.
     */
    public void applyState(boolean isSelect, int resId){
        if(isSelect){
            setBackground(ContextCompat.getDrawable(getContext(),R.drawable.plan_order_item_selected_bg));
            imgSelected.setVisibility(View.VISIBLE);
            mTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_6060e8));
        }else{
            setBackground(ContextCompat.getDrawable(getContext(),R.drawable.plan_order_item_bg));
            imgSelected.setVisibility(View.GONE);
            mTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_text_grey_lv1));
        }

        // Id 0 sets the icon to GONE so it takes no space, unlike OrderView, which keeps the
        // previous image.
        if(resId == 0){
            mIv.setVisibility(View.GONE);
        }else {
            mIv.setVisibility(View.VISIBLE);
            mIv.setImageResource(resId);
        }
    }

    public String getText(){
        if(mTv != null) {
            return mTv.getText().toString();
        }else {
            return "";
        }
    }


    public void setText(CharSequence text){
        this.text = text;
        // Null keeps the label's current text while still storing null in the field.
        if(text != null) {
            mTv.setText(text);
        }
    }
}
