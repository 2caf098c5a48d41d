/*
 * Compound view that inflates a layout holding an image and a text, binds both with ButterKnife,
 * and fills them from the OrderView styleable attributes. The shorter constructors chain into the
 * three-argument one, so attributes are read before init() inflates the layout and applies them.
 * The setters later update both the stored field and the visible child.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;

public class OrderView  extends LinearLayout {
    @BindView(R.id.iv)
    public ImageView mIv;
    @BindView(R.id.tv)
    public TextView mTv;
    public int imgResId;
    public CharSequence text;

    public OrderView(Context context) {
        this(context,null);
    }

    public OrderView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderView,defStyleAttr,0);
        // Attributes are read by their position in the OrderView styleable array; a missing image
        // attribute yields 0 and a missing text yields null.
        imgResId = typedArray.getResourceId(2,0);
        text = typedArray.getString(3);
        typedArray.recycle();
        init();
    }

    public final void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.layout_item_order, this);
        // Binding must follow inflation because the bound ids live in the inflated layout, and the
        // setters below dereference mIv and mTv.
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setImgResource(imgResId);
        setText(text);
    }

    public String getText(){
        // mTv is null before binding or after OrderView_ViewBinding.unbind clears it, so an empty
        // string is returned instead of throwing.
        if(mTv != null) {
            return mTv.getText().toString();
        }else {
            return "";
        }
    }

    public void setImgResource(int resId){
        imgResId = resId;
        // Id 0 leaves the current image in place, so a view declared without the attribute keeps
        // whatever the layout shows.
        if(resId != 0) {
            mIv.setImageResource(resId);
        }
    }

    public void setText(CharSequence text){
        this.text = text;
        // Null text keeps the layout's existing text.
        if(text != null) {
            mTv.setText(text);
        }
    }
}
