/*
 * Builds a settings row that reads a mode, title, fold text and colour from XML attributes,
 * inflates its layout into itself and binds the child views. It then shows the one control group
 * that matches the mode. Row clicks and switch changes are reported through one SettingListener,
 * which callers attach with setListener after construction. The folded flag is the state shared by
 * setFold and the FOLD branch of onViewClicked; both change the arrow icon and notify the
 * listener.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import throttle.ClickThrottle;

/**
 *  通用布局
 */
public class SettingTitleLayout extends LinearLayout {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_fold)
    public TextView tvFold;
    @BindView(R.id.img_fold)
    public ImageView imgFold;
    @BindView(R.id.fold_container)
    public ConstraintLayout foldContainer;

    @BindView(R.id.tv_update)
    public TextView tvUpdate;
    @BindView(R.id.img_update)
    public ImageView imgUpdate;
    @BindView(R.id.update_container)
    public ConstraintLayout updateContainer;

    @BindView(R.id.tv_description)
    public TextView tvDescription;
    @BindView(R.id.img_description)
    public ImageView imgDescription;
    @BindView(R.id.description_container)
    public ConstraintLayout descriptionContainer;

    @BindView(R.id.setting_switch)
    public ShSwitchView settingSwitch;

    public  String title = "";
    public String foldText = "";
    /**
     * Starts true, but the arrow icon is not set to match it until setFold or a FOLD click runs.
     */
    public boolean folded =  true;
    public int defaultColor = ( Color.parseColor("#9276F0"));
    public SettingListener listener ;
    public int color;
    /**
     * Holds one of the mode constants below and decides both which controls are visible and how a
     * row click is handled.
     */
    public int viewType;


    public static final int NO_MODEL = 0;
    public static final int SWITCH =  1 ;
    public static final int UPDATE = 2 ;
    public static final int FOLD = 3 ;
    public static final int DESCRIBE_CLICK = 4;
    public static final int DESCRIBE = 5;

    public SettingTitleLayout(Context context) {
        this(context,null);
    }

    public SettingTitleLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SettingTitleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by position in the SettingTitleLayout styleable, so positions 0 to 3
        // must stay in the order mode, title, fold text, colour. The title and fold text come back
        // null when the XML leaves them out.
        TypedArray array =  context.obtainStyledAttributes(attrs,R.styleable.SettingTitleLayout);
        try {
            viewType = array.getInt(0,NO_MODEL);
            title = array.getString(1);
            foldText = array.getString(2);
            color = array.getColor(3,defaultColor);

        }finally {
            array.recycle();
        }
        // Runs after the attributes are read, because the visibility switch and the texts depend
        // on viewType, title and foldText.
        initView();
    }
    public void initView(){
         LayoutInflater.from(getContext()).inflate(R.layout.layout_setting_title,this);
         ButterKnife.bind(this);

         // Only the matching container is made visible, and DESCRIBE and DESCRIBE_CLICK show the
         // same one. NO_MODEL or any other value leaves every control as the layout defines it.
         switch (viewType){
             case SWITCH:
                 settingSwitch.setVisibility(VISIBLE);
                 break;
             case UPDATE:
                 updateContainer.setVisibility(VISIBLE);
                 break;
             case FOLD:
                 foldContainer.setVisibility(VISIBLE);
                 break;
             case DESCRIBE_CLICK:
                 descriptionContainer.setVisibility(VISIBLE);
                 break;
             case DESCRIBE:
                 descriptionContainer.setVisibility(VISIBLE);
                 break;
         }

         settingSwitch.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
             @Override
             public void onSwitchStateChange(View switchView, boolean open) {
                 // The listener can be attached after construction, so it is checked on each
                 // event, and switch changes made before setListener are dropped.
                 if (listener != null){
                     listener.onSwitchChanged(open);
                 }
             }
         });

        tvFold.setText(foldText);
        tvTitle.setText(title);

    }

    public void hideUpdate(){
        tvUpdate.setVisibility(GONE);
    }
    public void showUpdate(){
        tvUpdate.setVisibility(VISIBLE);
    }

    public void setListener(SettingListener listener){
        this.listener = listener;
    }

    public void setSwitchOn(boolean isOpen){
        settingSwitch.setOn(isOpen);
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }
    public void setTvDescription(String describe){
        tvDescription.setText(describe);
    }
    public void setTvFold(String tvFold){
        this.tvFold.setText(tvFold);
    }
    public final void updateFoldIcon(boolean fold){
        if (fold)
            imgFold.setImageResource(R.drawable.icon_open_item);
        else imgFold.setImageResource(R.drawable.icon_close_item);
    }
    @OnClick(R.id.container)
    public void onViewClicked() {

        // Without a listener the click is dropped before the throttle is consulted.
        if (listener == null)
            return;

        // A click is ignored while ClickThrottle reports being within its interval, on top of the
        // debouncing listener that delivers it.
        if (ClickThrottle.isWithinInterval()){
            return;
        }
        // 开关类型不响应整行点击
        switch (viewType){
            case NO_MODEL:
                listener.onClick();
                break;
            // SWITCH rows do nothing here; their changes arrive only through the switch listener
            // set in initView.
            case SWITCH:

                break;
            case UPDATE:
                listener.onClick();
                break;
            // For example, with folded true a click sets it false, shows icon_close_item and calls
            // onFoldChanged(false); the next click reverses all three.
            case FOLD:
                folded = !folded;
                updateFoldIcon(folded);
                listener.onFoldChanged(folded);
                break;
            case DESCRIBE_CLICK:
                listener.onClick();
                break;
            case DESCRIBE:
                listener.onClick();
                break;
        }

    }
    /**
     * Unlike updateFoldIcon, this also notifies the listener, so restoring a saved state from code
     * triggers onFoldChanged.
     */
    public  void setFold(boolean fold){
        this.folded = fold;
        updateFoldIcon(fold);
        if (listener != null){
            listener.onFoldChanged(fold);
        }
    }
    /**
     * onSwitchChanged comes from the switch, and onClick from NO_MODEL, UPDATE and both describe
     * modes. onFoldChanged comes from FOLD clicks and from any setFold call.
     */
    public interface SettingListener{
        public void onSwitchChanged(boolean check);
        public void onFoldChanged(boolean fold);
        public void onClick();
    }
    public static class NoOpSettingListener implements SettingListener{

        @Override
        public void onSwitchChanged(boolean check) {

        }

        @Override
        public void onFoldChanged(boolean fold) {

        }

        @Override
        public void onClick() {

        }
    }
}
