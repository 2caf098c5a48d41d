/*
 * Placeholder view shown when there is no content to display. On construction it inflates
 * layout_empty into itself, binds the image and text views through ButterKnife, stacks its
 * children vertically and starts hidden. Callers then set the text and image, move the image down
 * with setMarinTop, and switch visibility with show and hide.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;

public class EmptyLayout extends LinearLayout {

    @BindView(R.id.txt_empty)
    public TextView mTxtEmpty;
    @BindView(R.id.img_empty)
    public ImageView mImgEmpty;

    /**
     * Must run before any setter, because ButterKnife.bind fills mTxtEmpty and mImgEmpty from the
     * layout just inflated. The constructor calls it first.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, this);
        ButterKnife.bind(this);
    }

    /**
     * Replaces all four image margins, so any left, right or bottom margin from the layout becomes
     * 0. The value is in pixels, and the cast needs the image's parent in layout_empty to be a
     * LinearLayout.
     */
    public void setMarinTop(int margin){
        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) mImgEmpty.getLayoutParams();

        linearParams.setMargins(0,margin,0,0);

        mImgEmpty.setLayoutParams(linearParams);
    }

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        setOrientation(VERTICAL);
        this.setVisibility(GONE);
    }

    public void hide(){
        setVisibility(GONE);
    }

    public void show(){
        setVisibility(VISIBLE);
    }

    public ImageView getImgEmpty() {
        return mImgEmpty;
    }

    public TextView getTxtEmpty() {
        return mTxtEmpty;
    }

    public void setEmptyText(CharSequence text){
        // A null text leaves the current text as it is, while an empty string does replace it.
        if(text!=null){
            mTxtEmpty.setText(text);
        }
    }

    public void setmImgEmpty(int imgId) {
        this.mImgEmpty.setImageResource(imgId);
    }
}
