package com.zenritec.recite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import throttle.ClickThrottle;

/**
 * Toolbar for a word list, with a count title, a sort icon (mIv3), a filter icon (mIv4), a
 * multi-choice icon (mIv5) and a switch image. The constructor reads a type attribute, inflates
 * layout_word_tools, binds the views with ButterKnife and calls setType. setType decides which
 * icons are visible and which sort order is the default. Taps pass ClickThrottle in onViewClicked.
 * The tap then updates this view's state (selectedMode, multiChoiceSelected and the icon images)
 * before it calls the matching listener. orderType selects the sort icon: updateSortIcon draws the
 * plain variant and updateSortIconSelected the highlighted one.
 */
public final class WordToolsLayout extends RelativeLayout {

    /**
     * Layout types passed to setType from the styleable attribute. The same numbers are also
     * stored in selectedMode: a sort tap sets MODE_3 and a filter tap sets MODE_4.
     */
    public static final int MODE_0=0;

    public static final int MODE_1=1;

    public static final int MODE_2=2;

    public static final int MODE_3=3;

    /**
     * 隐藏切换、排序、筛选按钮
     */
    public static final int MODE_4=4;


    /**
     * 显示多选按钮
     */
    public static final int MODE_6=6;

    /**
     * 保留筛选按钮
     */
    public static final int MODE_5=5;

    /**
     * 多选按钮是否已经选中
     */
    public boolean multiChoiceSelected = false;


    /**
     * 当前选中模式
     */
    public int selectedMode = MODE_0;
    /**
     * Set by WordToolsLayout_ViewBinding through ButterKnife.bind in initView. All bound fields
     * are null until then.
     */
    @BindView(R.id.content_title)
    public TextView mContentTitle;
    @BindView(R.id.iv_3)
    public ImageView mIv3; //排序按钮
    @BindView(R.id.iv_4)
    public ImageView mIv4;//筛选按钮
    @BindView(R.id.iv_5)
    public ImageView mIv5;//多选按钮
    @BindView(R.id.img_show_switch)
    public ImageView mImgShowSwitch;
    /**
     * 排序类型
     */
    public int orderType = 4;
    /**
     * 排序按钮点击事件
     */
    public OnClickListener sortClickListener;
    /**
     * 切换按钮点击事件
     */
    public OnClickListener switchClickListener;
    /**
     * 筛选按钮点击事件监听
     */
    public OnClickListener filterClickListener;

    /**
     * 多选
     */
    public OnMenuClickListener menuClickListener;

    public ImageView getImgShowSwitchView() {
        return mImgShowSwitch;
    }



    /**
     * Changes only the filter image. selectedMode and orderType are left as they are.
     */
    public void setHighlight(boolean highLight){
        if(!highLight){
            mIv4.setImageResource(R.drawable.screen_word_normal);
        }else{
            mIv4.setImageResource(R.drawable.screen_word_select);
        }
    }

    /**
     * Must run before any method that touches a bound view. The constructor calls it before
     * setType for this reason.
     */
    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_word_tools, this);
        ButterKnife.bind(this);
    }

    /**
     * Redraws the plain sort icon unless the last recorded mode is MODE_4, the value a filter tap
     * sets.
     */
    public void refreshSortIconIfNotSelected(){
        if(selectedMode!=MODE_4){
            updateSortIcon();
        }
    }

    public WordToolsLayout(Context context) {
        this(context, null);
    }

    public WordToolsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes are read and recycled before inflation. setClickable(true) makes the toolbar
     * take touches itself instead of letting them reach the views behind it.
     */
    public WordToolsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WordToolsLayout, defStyleAttr, 0);
        // Reads the first attribute of the WordToolsLayout styleable by index. If it is absent,
        // MODE_0 applies.
        int type = array.getInt(0, MODE_0);

        array.recycle();

        initView();
        setType(type);
        setClickable(true);

    }


    /**
     * Receives the tapped view and the multi-choice state after the toggle.
     */
    public interface OnMenuClickListener {
        void onMenuClick(View menuItem,boolean isSelected);
    }

    /**
     * 执行筛选点击事件
     */
    public final void onFilterClicked() {
        // A filter tap highlights the filter icon and draws the sort icon in its plain form. The
        // listener is called last, so it sees the updated mode.
        selectedMode = MODE_4;
        mIv4.setImageResource(R.drawable.screen_word_select);
        updateSortIcon();

        // 触发菜单点击事件
        if (filterClickListener != null) {
            filterClickListener.onClick(mIv4);
        }
    }

    public final void onMultiChoiceClicked(View menuItem) {

        // Flips the flag and swaps the image on the view passed in, which must be an ImageView
        // (onViewClicked passes mIv5). The listener gets the new value: the first tap sends true,
        // the second false.
        if(multiChoiceSelected==true){
            multiChoiceSelected = false;
            ((ImageView)menuItem).setImageResource(R.drawable.icon_word_collection_multiple_choice);
        }else{
            multiChoiceSelected = true;
            ((ImageView)menuItem).setImageResource(R.drawable.icon_word_collection_multiple_choice_selected);
        }

        if(this.menuClickListener!=null){
            this.menuClickListener.onMenuClick(menuItem, multiChoiceSelected);
        }
    }

    /**
     * 重置多选按钮状态
     */
    public void resetMultiChoice(){
        // Clears the state without calling menuClickListener.
        multiChoiceSelected = false;
        mIv5.setImageResource(R.drawable.icon_word_collection_multiple_choice);
    }


    /**
     * 排序按钮点击,更新成选择状态的图标
     */
    public final void onSortClicked() {
        // A sort tap records MODE_3 and draws the highlighted sort icon before calling the
        // listener.
        selectedMode = MODE_3;
        updateSortIconSelected();

        // 触发菜单点击事件
        if (sortClickListener != null) {
            sortClickListener.onClick(mIv3);
        }
    }

    /**
     * 按排序类型显示排序图标
     */
    public final void updateSortIcon() {
        // Several codes share an icon: 4 and 27, 2 and 12, 1 and 13. Codes with no case, such as
        // 5, leave the current image as it is. updateSortIconSelected has no case for 27, so there
        // that code leaves the image unchanged.
        switch (orderType) {
            case 0:
                mIv3.setImageResource(R.drawable.icon_word_default_display);
                break;
            case 4:
            case 27:
                mIv3.setImageResource(R.drawable.icon_word_asc_display);
                break;
            case 3:
                mIv3.setImageResource(R.drawable.icon_word_desc_display);
                break;
            case 2:
            case 12:
                mIv3.setImageResource(R.drawable.icon_time_asc_display);
                break;
            case 1:
            case 13:
                mIv3.setImageResource(R.drawable.icon_time_desc_display);
                break;
            case 6:
                mIv3.setImageResource(R.drawable.icon_master_asc_display);
                break;
            case 7:
                mIv3.setImageResource(R.drawable.icon_master_desc_display);
                break;
            case 8:
                mIv3.setImageResource(R.drawable.icon_wrong_count_asc_display);
                break;
            case 9:
                mIv3.setImageResource(R.drawable.icon_wrong_count_desc_display);
                break;

            case 10:
                mIv3.setImageResource(R.drawable.icon_star_asc_display);
                break;
            case 11:
                mIv3.setImageResource(R.drawable.icon_star_desc_display);
                break;
            case 14:
                mIv3.setImageResource(R.drawable.icon_life_word_listen_master_asc_display);
                break;
            case 15:
                mIv3.setImageResource(R.drawable.icon_life_word_listen_master_desc_display);
                break;
            case 16:
                mIv3.setImageResource(R.drawable.icon_life_word_know_master_asc_display);
                break;
            case 17:
                mIv3.setImageResource(R.drawable.icon_life_word_know_master_desc_display);
                break;
            case 18:
                mIv3.setImageResource(R.drawable.icon_life_word_speech_master_asc_display);
                break;
            case 19:
                mIv3.setImageResource(R.drawable.icon_life_word_speech_master_desc_display);
                break;
            default:
                // do nothing
        }
    }
    /**
     * 恢复排序图标
     */
    public final void resetSortIcon() {
        // Same as updateSortIcon. selectedMode is not changed, so a later setOrderType still
        // follows the last tap.
        updateSortIcon();
    }

    public void onClear(){

    }

    public void refreshSortIcon() {
        updateSortIcon();
    }


    /**
     * Only hides the view. multiChoiceSelected keeps its value; resetMultiChoice clears it.
     */
    public void hideMultiChoice(){
        mIv5.setVisibility(View.GONE);
    }

    public void showMultiChoice(){
        mIv5.setVisibility(View.VISIBLE);
    }

    public final void onReset() {

    }

    /**
     * Used for MODE_1. It is the only mode that sets orderType 0, which draws
     * icon_word_default_display. It also resets the filter image to its plain state.
     */
    public final void showDefaultMode() {
        //显示切换按钮
        //默认排序
        orderType = 0;
        // 未选中状态
        mImgShowSwitch.setVisibility(VISIBLE);
        mIv4.setVisibility(VISIBLE);
        mIv4.setImageResource(R.drawable.screen_word_normal);
        mIv3.setVisibility(VISIBLE);
        updateSortIcon();
    }

    /**
     * Used for MODE_2. All three controls are shown and orderType becomes 4 (ascending word icon).
     * The filter image is left as it was.
     */
    public final void showModeTwo() {
        //显示切换按钮
        //默认排序
        orderType = 4;
        mImgShowSwitch.setVisibility(VISIBLE);
        mIv4.setVisibility(VISIBLE);
        mIv3.setVisibility(VISIBLE);
        updateSortIcon();
    }

    /**
     * 显示切换和排序按钮
     */
    public final void showModeFour() {
        //显示切换按钮
        //默认排序
        orderType = 4;
        mImgShowSwitch.setVisibility(VISIBLE);
        mIv3.setVisibility(VISIBLE);
        updateSortIcon();
        //如果不是5 则不显示筛选按钮
        if(MODE_5!=this.layoutType){
            // setType stores layoutType before calling here. MODE_0 therefore hides the filter
            // icon, while MODE_5 leaves its visibility as it is.
            mIv4.setVisibility(GONE);
        }
    }

    public final void showCompactMode() {
        // Used for MODE_3. The toolbar gets a translucent background, and the switch image is the
        // only control hidden.
        setBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_f8f8f8_alpha_30));
        //默认排序
        orderType = 4;
        mIv4.setVisibility(VISIBLE);
        mIv3.setVisibility(VISIBLE);
        updateSortIcon();
        //不显示切换按钮
        mImgShowSwitch.setVisibility(GONE);
    }

    @OnClick({R.id.iv_3, R.id.iv_4,R.id.iv_5,R.id.img_show_switch})
    public void onViewClicked(View view) {
        // Taps inside the throttle interval are dropped. This check comes on top of the
        // DebouncingOnClickListener the binding sets on each of these views.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_3:
                onSortClicked();
                break;
            case R.id.iv_4:
                onFilterClicked();
                break;
            case R.id.iv_5:
                onMultiChoiceClicked(view);
                break;
            // The switch tap changes no state in this class. It only forwards mImgShowSwitch to
            // the listener, if one is set.
            case R.id.img_show_switch:
                if (null != switchClickListener) {
                    switchClickListener.onClick(mImgShowSwitch);
                }
            default:
                // do nothing
                break;
        }
    }

    /**
     * Each setter stores the listener. onViewClicked checks it for null before calling it.
     */
    public void setOnFilterClickListener(OnClickListener listener) {
        this.filterClickListener = listener;
    }

    public void setOnMenuClickListener(OnMenuClickListener clickedListener){
        this.menuClickListener = clickedListener;
    }

    /**
     * 设置排序事件监听
     */
    public void setOnSortClickListener(OnClickListener sortClickListener) {
        this.sortClickListener = sortClickListener;
    }

    public void setOnSwitchClickListener(OnClickListener listener) {
        this.switchClickListener = listener;
    }

    /**
     * 中文/英文显示开关: flipped by a tap on chinese_tool_btn / english_tool_btn before the listener
     * runs, so the listener reads the new state.
     */
    public boolean cnOn = true;
    public boolean enOn = true;

    /**
     * Replaces any click listener already on the button, and finds the button among the inflated
     * children. The toggle runs before the listener, so a first tap gives the listener cnOn ==
     * false.
     */
    public void setOnCnClickListener(OnClickListener listener) {
        View button = findViewById(R.id.chinese_tool_btn);
        // layout_word_tools has no such button: then nothing toggles
        if (button != null) {
            button.setOnClickListener(v -> {
                cnOn = !cnOn;
                listener.onClick(v);
            });
        }
    }

    /**
     * Same arrangement as the Chinese button, for enOn and english_tool_btn.
     */
    public void setOnEnClickListener(OnClickListener listener) {
        View button = findViewById(R.id.english_tool_btn);
        if (button != null) {
            button.setOnClickListener(v -> {
                enOn = !enOn;
                listener.onClick(v);
            });
        }
    }


    /**
     * 设置排序icon显示
     */
    public void setOrderType(int orderType) {
        // The highlighted icon is drawn only when the last tap was on the filter (MODE_4). For
        // example, orderType 7 then gives icon_master_desc_display_select. After a sort tap,
        // selectedMode is MODE_3, so the plain icon is drawn.
        this.orderType = orderType;
        if(selectedMode==MODE_4){
            updateSortIconSelected();
        }else{
            updateSortIcon();
        }

    }

    public void setWordCount(int wordCount) {
        // Fills the count into the total_count string with String.format, which uses the default
        // locale. setWordCount2 does the same with total_count_2.
        String count = String.format(getResources().getString(R.string.total_count), wordCount);
        mContentTitle.setText(count);
    }

    public void setWordCount2(int wordCount) {
        String count = String.format(getResources().getString(R.string.total_count_2), wordCount);
        mContentTitle.setText(count);
    }

    /**
     * 对应菜单类型
     */
    public int layoutType=0;

    /**
     * 设置控制layoutType
     */
    public void setType(int type) {
        // layoutType must be stored first, because showModeFour reads it to decide whether the
        // filter icon stays.
        this.layoutType = type;
        // MODE_0 and MODE_5 both use showModeFour. MODE_5 also resets the filter image. Types with
        // no case leave the inflated layout as it is, with orderType at its initial 4.
        switch (type) {
            case MODE_0:
                showModeFour();
                break;
            case MODE_1:
                showDefaultMode();
                break;
            case MODE_2:
                showModeTwo();
                break;
            case MODE_3:
                showCompactMode();
                break;
            // MODE_4 hides the switch, sort and filter icons and does not change orderType.
            case MODE_4:
                mImgShowSwitch.setVisibility(GONE);
                mIv3.setVisibility(GONE);
                mIv4.setVisibility(GONE);
                break;
            // MODE_6 is the only type that makes mIv5 visible here. Other types leave it as the
            // layout inflates it, unless showMultiChoice is called.
            case MODE_6:
                orderType = 4;
                mImgShowSwitch.setVisibility(VISIBLE);
                mIv4.setVisibility(VISIBLE);
                mIv3.setVisibility(VISIBLE);
                mIv5.setVisibility(VISIBLE);
                updateSortIcon();
                break;
            case MODE_5:
                showModeFour();
                mIv4.setImageResource(R.drawable.screen_word_normal);
                break;
            default:
                //do nothing
                break;
        }
    }


    /**
     * 显示选中状态的排序图标
     */
    public final void updateSortIconSelected() {
        // Uses the same orderType codes as updateSortIcon but draws the highlighted images. Codes
        // with no case leave the image unchanged.
        switch (orderType) {
            case 0:
                mIv3.setImageResource(R.drawable.icon_word_defalut_display_select);
                break;
            case 4:
                mIv3.setImageResource(R.drawable.icon_word_asc_select);
                break;
            case 3:
                mIv3.setImageResource(R.drawable.icon_word_desc_select);
                break;
            case 2:
            case 12:
                mIv3.setImageResource(R.drawable.icon_time_asc_select);
                break;
            case 1:
            case 13:
                mIv3.setImageResource(R.drawable.icon_time_desc_select);
                break;
            case 6:
                mIv3.setImageResource(R.drawable.icon_master_asc_display_select);
                break;
            case 7:
                mIv3.setImageResource(R.drawable.icon_master_desc_display_select);
                break;
            case 8:
                mIv3.setImageResource(R.drawable.icon_wrong_count_asc_select);
                break;
            case 9:
                mIv3.setImageResource(R.drawable.icon_wrong_count_desc_select);
                break;
            case 10:
                mIv3.setImageResource(R.drawable.icon_star_asc_display_select);
                break;
            case 11:
                mIv3.setImageResource(R.drawable.icon_star_desc_display_select);
                break;
            case 14:
                mIv3.setImageResource(R.drawable.icon_life_word_listen_master_asc_display_select);
                break;
            case 15:
                mIv3.setImageResource(R.drawable.icon_life_word_listen_master_desc_display_select);
                break;
            case 16:
                mIv3.setImageResource(R.drawable.icon_life_word_know_master_asc_display_select);
                break;
            case 17:
                mIv3.setImageResource(R.drawable.icon_life_word_know_master_desc_display_select);
                break;
            case 18:
                mIv3.setImageResource(R.drawable.icon_life_word_speech_master_asc_display_select);
                break;
            case 19:
                mIv3.setImageResource(R.drawable.icon_life_word_speech_master_desc_display_select);
                break;
            default:
                break;
        }
    }
}
