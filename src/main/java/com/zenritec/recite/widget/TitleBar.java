/*
 * A header bar view that inflates R.layout.view_title_bar into itself and binds its child views
 * once into public fields. It then offers chainable setters that change the text, images, colors,
 * padding, visibility and click listeners of those children. Every constructor runs initView,
 * which binds the fields, gives the left image, left text and left function text a listener that
 * navigates back, and applies values from the TitleBar styleable before recycling the TypedArray.
 * Many content setters also force their target view to VISIBLE, so to hide a view, call the
 * matching visibility setter afterward. Every setter relies on initView having bound its field.
 */
package com.zenritec.recite.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * 自定义顶部标题栏
 */
public class TitleBar extends RelativeLayout {

    /**
     * Gets the default back listener in initView, so tapping it calls onBackPressed on the hosting
     * Activity until a caller replaces the listener.
     */
    public ImageView leftImage;//最左侧图片
    public TextView leftText;//最左侧文字
    public ImageView centerImage;//中间图片
    /**
     * initView shows it only when the styleable supplies its text, and it also gets the default
     * back listener.
     */
    public TextView leftFuncText;//左功能按钮
    public TextView titleText;//中间标题
    public ImageView rightFirstImage;//右侧第一个图标
    public ImageView rightSecondImage;//右侧第二个图标
    public ImageView rightThirdImage;//右侧第三个图标
    public ImageView rightFourthImage;//右侧第四个图标
    /**
     * Target of the setRightTop* methods; setRightTextSize and setRightTextStyle also change this
     * view, and getRightTextView returns it.
     */
    public BtnTextView rightTopText;//右侧文字
    public TextView rightSecondText;//右侧第二个文字
    /**
     * The view with id top_right_layout; only setRightClick uses it.
     */
    public View rightLayout;
    public ImageView titleRightImage;//标题栏右侧图标
    /**
     * A separate view (id right_text_1) from rightTopText; setRightText, setRightTextColor,
     * setRightDrawable and setRightTextShadow act on it.
     */
    public TextView rightText;//右侧文字

    public TitleBar(Context context) {
        this(context, null);
    }

    /**
     * Used when the bar is inflated from XML; defStyle 0 means no default style attribute is
     * looked up, so values come from attrs and the theme.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so initView runs once per instance, after the RelativeLayout is
     * set up; the child fields stay null until then.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    /**
     * 设置标题栏背景颜色
     *
     * @param color 背景颜色值
     * @return this
     */
    public TitleBar setTitleBarColor(int color) {
        // Takes a resolved ARGB color int, not a color resource id.
        setBackgroundColor(color);
        return this;
    }

    /**
     * 设置是否显示
     *
     * @param visibility {@link View#VISIBLE}、{@link View#GONE}、{@link View#INVISIBLE}
     * @return this
     */
    public TitleBar setBarVisibility(int visibility) {
        // Acts on the whole bar, unlike setTitleVisibility, which affects only titleText.
        setVisibility(visibility);
        return this;
    }


    /**
     * 给中间标题添加监听
     *
     * @param listener 监听事件
     * @return this
     */
    public TitleBar setTitleClickListener(OnClickListener listener) {
        titleText.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置标题Text
     *
     * @param resId 标题文字资源Id
     * @return this
     */
    public TitleBar setTitleRes(int resId) {
        // Forces titleText to VISIBLE, matching initView, which shows it only when a title
        // attribute is present.
        titleText.setText(resId);
        titleText.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 设置标题Text
     *
     * @param title 标题文字
     * @return this
     */
    public TitleBar setTitle(String title) {
        // String variant; a null title clears the text but still shows the view.
        titleText.setText(title);
        titleText.setVisibility(VISIBLE);
        return this;
    }


    public View getRightImg() {
        // Returns rightThirdImage either way, so the result is null only before initView has bound
        // it.
        return rightThirdImage != null ? rightThirdImage : null;
    }

    /**
     * 设置标题颜色
     *
     * @param color 颜色id
     * @return this
     */
    public TitleBar setTitleColorRes(@ColorRes int color) {
        // Resolves a color resource id through getResources. setRightTopTextColor and
        // setRightSecondTextColor expect a resolved color int instead; passing a raw color here
        // throws Resources.NotFoundException.
        titleText.setTextColor(getResources().getColor(color));
        return this;
    }

    /**
     * 标题给上下左右赋值Drawable,相当于给TextView赋值，然后获得长，调setBounds,再赋值
     *
     * @param left 左侧
     * @param top 上侧
     * @param right 右侧
     * @param bottom 下侧
     * @return this
     */
    public TitleBar setTitleCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Each drawable is sized to its intrinsic bounds; pass null for a side that should have no
        // drawable.
        titleText.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        return this;
    }

    /**
     * 设置标题是否显示
     *
     * @param visibility {@link View#VISIBLE}、{@link View#GONE}、{@link View#INVISIBLE}
     * @return this
     */
    public TitleBar setTitleVisibility(int visibility) {
        titleText.setVisibility(visibility);
        return this;
    }

    public TitleBar setTitleLongClickListener(OnLongClickListener longClickListener) {
        titleText.setOnLongClickListener(longClickListener);
        return this;
    }

    /**
     * 设置左侧图片Id
     *
     * @param resId 图片资源Id
     * @return this
     */
    public TitleBar setLeftImageResource(int resId) {
        // Only swaps the image and leaves visibility as it is, unlike the right-side image
        // setters, which also force VISIBLE.
        leftImage.setImageResource(resId);
        return this;
    }

    /**
     * 设置左侧点击监听事件
     *
     * @param listener 监听
     * @return this
     */
    public TitleBar setLeftImageClickListener(OnClickListener listener) {
        // Replaces the default back listener that initView installed on leftImage.
        leftImage.setOnClickListener(listener);
        return this;
    }

    /**
     * 是否显示
     *
     * @param visibility {@link View#VISIBLE}、{@link View#GONE}、{@link View#INVISIBLE}
     * @return this
     */
    public TitleBar setLeftImageVisibility(int visibility) {
        leftImage.setVisibility(visibility);
        return this;
    }

    /**
     * 左侧取消按钮
     *
     * @param listener 监听器
     * @return this
     */
    public TitleBar setLeftTextClickListener(OnClickListener listener) {
        // Replaces the default back listener that initView installed on leftText.
        leftText.setOnClickListener(listener);
        return this;
    }

    public View.OnClickListener getDefaultListener() {
        // Builds a new listener on each call. At click time it looks up the context and calls
        // onBackPressed only when that context is an Activity, so a bar created with, for example,
        // a plain ContextThemeWrapper does nothing on tap.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
            }
        };
    }

    public TextView getLeftTextView() {
        return leftText;
    }

    public void setmRightThirdImagePaddingRight(int padding) {
        // Left, top and bottom padding are fixed at 9 pixels; only the right padding comes from
        // the argument, also in raw pixels with no dp conversion.
        rightThirdImage.setPadding(9, 9, padding, 9);
    }

    public void setmRightThirdImagePadding(int padding) {
        // Uses raw pixels on all four sides; setThirdImagePaddingAndMargin is the variant that
        // converts from dp.
        rightThirdImage.setPadding(padding, padding, padding, padding);
    }

    /**
     * @param left text
     * @return this
     */
    public TitleBar setLeftText(String left) {
        // Forces leftText to VISIBLE, as initView does when a left text attribute exists.
        leftText.setText(left);
        leftText.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 左侧取消是否显示
     *
     * @param visibility ：
     *                   {@link View#VISIBLE}、
     *                   {@link View#GONE}、
     *                   {@link View#INVISIBLE}
     * @return this
     */
    public TitleBar setLeftTextVisibility(int visibility) {
        leftText.setVisibility(visibility);
        return this;
    }

    public TitleBar setLeftFuncClickListener(OnClickListener listener) {
        // Replaces the default back listener that initView installed on leftFuncText.
        leftFuncText.setOnClickListener(listener);
        return this;
    }

    /**
     * 最右边图标
     *
     * @param resId 图标Id
     * @return this
     */
    public TitleBar setTitleRightImageResource(int resId) {
        titleRightImage.setImageResource(resId);
        // Forces titleRightImage visible through setTitleRightVisibility.
        setTitleRightVisibility(VISIBLE);
        return this;
    }

    /**
     * 右侧图标点击事件
     *
     * @param listener 监听器
     * @return this
     */
    public TitleBar setTitleRightClickListener(OnClickListener listener) {
        titleRightImage.setOnClickListener(listener);
        return this;
    }

    /**
     * 右侧图标是否显示
     *
     * @param visibility {@link View#VISIBLE}、{@link View#GONE}、{@link View#INVISIBLE}
     * @return this
     */
    public TitleBar setTitleRightVisibility(int visibility) {
        titleRightImage.setVisibility(visibility);
        return this;
    }

    /**
     * 右侧第一个图片
     *
     * @param resId 图片资源Id
     * @return this
     */
    public TitleBar setRightFirstImageResource(int resId) {
        rightFirstImage.setImageResource(resId);
        // Forces rightFirstImage visible, so hiding it afterward needs setRightFirstVisibility.
        setRightFirstVisibility(VISIBLE);
        return this;
    }

    public void setRightFirstImageSize(int width, int height) {
        // The cast requires rightFirstImage's parent to be a LinearLayout, otherwise it throws
        // ClassCastException. Width and height are in dp: a call with 24, 24 sets each to
        // dp2px(24) pixels, and setLayoutParams applies the new size.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rightFirstImage.getLayoutParams();
        layoutParams.width = ScreenUtils2.dp2px(width);
        layoutParams.height = ScreenUtils2.dp2px(height);
        rightFirstImage.setLayoutParams(layoutParams);
    }

    /**
     * 右侧第一个图标是否显示
     *
     * @param visibility {@link View#VISIBLE}、{@link View#GONE}、{@link View#INVISIBLE}
     * @return this
     */
    public TitleBar setRightFirstVisibility(int visibility) {
        rightFirstImage.setVisibility(visibility);
        return this;
    }

    /**
     * 右侧第二个图片
     *
     * @param resId 图片资源Id
     * @return this
     */
    public TitleBar setRightSecondImageResource(int resId) {
        rightSecondImage.setImageResource(resId);
        setRightSecondVisibility(VISIBLE);
        return this;
    }

    /**
     * 右侧第二个图标是否显示
     *
     * @param visibility {@link View#VISIBLE}、{@link View#GONE}、{@link View#INVISIBLE}
     * @return this
     */
    public TitleBar setRightSecondVisibility(int visibility) {
        rightSecondImage.setVisibility(visibility);
        return this;
    }

    /**
     * 右侧第三个图标是否显示
     *
     * @param visibility {@link View#VISIBLE}、{@link View#GONE}、{@link View#INVISIBLE}
     * @return this
     */
    public TitleBar setRightThirdVisibility(int visibility) {
        // Has the same effect as setThirdImageVisibility; both act on rightThirdImage.
        rightThirdImage.setVisibility(visibility);
        return this;
    }

    public TitleBar setThirdImagePaddingAndMargin(int padding, int margin) {
        // Padding and margin are both given in dp and converted; the padding applies to all four
        // sides. The margin is written into the existing params, and the cast requires them to be
        // MarginLayoutParams.
        rightThirdImage.setPadding(ScreenUtils2.dp2px((float) padding), ScreenUtils2.dp2px((float) padding),
                ScreenUtils2.dp2px((float) padding), ScreenUtils2.dp2px((float) padding));
        ((MarginLayoutParams) rightThirdImage.getLayoutParams()).rightMargin = ScreenUtils2.dp2px(margin);
        return this;
    }

    /**
     * 第三张图片
     *
     * @param resId 资源Id
     * @return this
     */
    public TitleBar setThirdImageResource(int resId) {
        rightThirdImage.setImageResource(resId);
        // Forces rightThirdImage visible through setThirdImageVisibility.
        setThirdImageVisibility(VISIBLE);
        return this;
    }

    /**
     * 设置第三个图标是否显示
     *
     * @param visibility {@link View#VISIBLE}、{@link View#GONE}、{@link View#INVISIBLE}
     * @return this
     */
    public TitleBar setThirdImageVisibility(int visibility) {
        rightThirdImage.setVisibility(visibility);
        return this;
    }

    /**
     * 右侧第四个图标点击事件
     *
     * @param listener 监听器
     * @return this
     */
    public TitleBar setRightFourthClickListener(OnClickListener listener) {
        rightFourthImage.setOnClickListener(listener);
        return this;
    }

    /**
     * 右侧第四个图标是否显示
     *
     * @param visibility {@link View#VISIBLE}、{@link View#GONE}、{@link View#INVISIBLE}
     * @return this
     */
    public TitleBar setRightFourthVisibility(int visibility) {
        rightFourthImage.setVisibility(visibility);
        return this;
    }

    /**
     * 右侧第四个图片
     *
     * @param resId 图片资源Id
     * @return this
     */
    public TitleBar setRightFourthImageResource(int resId) {
        // Forces rightFourthImage visible through setRightFourthVisibility.
        rightFourthImage.setImageResource(resId);
        setRightFourthVisibility(VISIBLE);
        return this;
    }

    /**
     * 右上角文字
     *
     * @param textId textId
     * @return this
     */
    public TitleBar setRightTopTextRes(int textId) {
        // Takes a string resource id and forces rightTopText to VISIBLE.
        rightTopText.setText(textId);
        rightTopText.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 右上角文字
     *
     * @param text text
     * @return this
     */
    public TitleBar setRightTopText(String text) {
        // String variant; it also forces rightTopText to VISIBLE.
        rightTopText.setText(text);
        rightTopText.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 右上角背景
     *
     * @param drawableId 背景资源Id
     * @return this
     */
    public TitleBar setRightTopBackgroundResource(int drawableId) {
        // Also forces rightTopText to VISIBLE, even when it has no text yet.
        rightTopText.setBackgroundResource(drawableId);
        rightTopText.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 右上角文字点击事件
     *
     * @param listener 监听器
     * @return this
     */
    public TitleBar setRightTopClickListener(OnClickListener listener) {
        rightTopText.setOnClickListener(listener);
        return this;
    }

    /**
     * 右上角文字点击事件
     *
     * @param enable 是否可点击
     * @return this
     */
    public TitleBar setRightTopClickable(boolean enable) {
        // setClickable(false) stops rightTopText from responding to taps, but a later
        // setOnClickListener call makes it clickable again, so call this after
        // setRightTopClickListener.
        rightTopText.setClickable(enable);
        return this;
    }

    /**
     * 右上角文字颜色
     *
     * @param color 颜色值
     * @return this
     */
    public TitleBar setRightTopTextColor(int color) {
        // Expects a resolved color int, not a resource id.
        rightTopText.setTextColor(color);
        return this;
    }

    public TitleBar setRightTextSize(int unit, int size) {
        // Acts on rightTopText, not rightText, and also forces it visible. The unit is a
        // TypedValue unit: COMPLEX_UNIT_SP with 14 gives 14sp.
        rightTopText.setTextSize(unit, size);
        rightTopText.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 右上角文字是否显示
     *
     * @param visibility {@link View#VISIBLE}、{@link View#GONE}、{@link View#INVISIBLE}
     * @return this
     */
    public TitleBar setRightTopVisibility(int visibility) {
        rightTopText.setVisibility(visibility);
        return this;
    }

    /**
     * 右上角第二个文字
     *
     * @param text text
     * @return this
     */
    public TitleBar setRightSecondText(String text) {
        // Forces rightSecondText to VISIBLE.
        rightSecondText.setText(text);
        rightSecondText.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 右上角第二个文字设置背景
     *
     * @param resId 资源Id
     * @return this
     */
    public TitleBar setRightSecondBackgroundResource(int resId) {
        // Unlike setRightTopBackgroundResource, this leaves visibility unchanged.
        rightSecondText.setBackgroundResource(resId);
        return this;
    }

    /**
     * 右上角第二个文字点击事件
     *
     * @param listener 监听器
     * @return this
     */
    public TitleBar setRightSecondClickListenerAltText(OnClickListener listener) {
        rightSecondText.setOnClickListener(listener);
        return this;
    }

    /**
     * 右上角第二个文字颜色
     *
     * @param color 颜色值
     * @return this
     */
    public TitleBar setRightSecondTextColor(int color) {
        // Expects a resolved color int, not a resource id.
        rightSecondText.setTextColor(color);
        return this;
    }

    /**
     * 右上角第二个文字是否显示
     *
     * @param visibility {@link View#VISIBLE}、{@link View#GONE}、{@link View#INVISIBLE}
     * @return this
     */
    public TitleBar setRightSecondVisibilityAlt(int visibility) {
        // Shows or hides rightSecondText; setRightSecondVisibility acts on rightSecondImage
        // instead.
        rightSecondText.setVisibility(visibility);
        return this;
    }

    /**
     * 右第一个图标点击事件
     *
     * @param listener 监听器
     * @return this
     */
    public TitleBar setRightFirstClickListener(OnClickListener listener) {
        rightFirstImage.setOnClickListener(listener);
        return this;
    }

    /**
     * 第二个图标选择事件
     *
     * @param listener 监听器
     * @return this
     */
    public TitleBar setRightSecondClickListener(OnClickListener listener) {
        rightSecondImage.setOnClickListener(listener);
        return this;
    }

    /**
     * 第三个图标点击事件
     *
     * @param listener 监听器
     * @return this
     */
    public TitleBar setRightThirdClickListener(OnClickListener listener) {
        rightThirdImage.setOnClickListener(listener);
        return this;
    }

    /**
     * 右侧第三个图标的显示状态
     *
     * @return visibility
     */
    public int getRightThirdVisibility() {
        return rightThirdImage.getVisibility();
    }

    /**
     * 初始化
     */
    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passes this as root with attachToRoot true, so the layout's views become children of
        // this RelativeLayout and the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        // Every setter depends on these lookups; a field left null here makes its setters throw
        // NullPointerException.
        leftImage = findViewById(R.id.top_left_image);
        centerImage = findViewById(R.id.img_center_img);
        rightSecondImage = findViewById(R.id.top_right_second_image);
        rightFirstImage = findViewById(R.id.top_right_first_image);
        titleText = findViewById(R.id.top_title_text);
        leftText = findViewById(R.id.top_left_text);
        leftFuncText = findViewById(R.id.top_left_text_func);
        rightTopText = findViewById(R.id.top_right_text);
        rightSecondText = findViewById(R.id.top_right_second_text);
        rightThirdImage = findViewById(R.id.top_right_third_image);
        rightFourthImage = findViewById(R.id.top_right_fourth_image);
        titleRightImage = findViewById(R.id.icon_title_right);
        rightText = findViewById(R.id.right_text_1);

        // Three separate default listeners, one per left view, each navigating back; callers
        // override them with the matching set*ClickListener.
        setLeftImageClickListener(getDefaultListener());
        setLeftTextClickListener(getDefaultListener());
        setLeftFuncClickListener(getDefaultListener());
        rightLayout = findViewById(R.id.top_right_layout);

        // defStyleAttr is passed through and defStyleRes is 0, so values come from attrs first,
        // then from the theme style that defStyleAttr names.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);

        // Each index is a position in R.styleable.TitleBar and depends on the order of the
        // attributes declared there; reordering that styleable changes what each read returns.
        CharSequence left = typedArray.getText(3);
        // When the text is absent, leftText keeps its inflated visibility; when present, it is
        // shown.
        if (left != null) {
            leftText.setVisibility(VISIBLE);
            leftText.setText(left);
        }
        CharSequence leftFuncTextStr = typedArray.getText(5);
        if (leftFuncTextStr != null) {
            leftFuncText.setVisibility(VISIBLE);
            leftFuncText.setText(leftFuncTextStr);
        }
        // Falls back to the view's current color, so without the attribute the color stays as
        // inflated.
        int leftColor = typedArray.getColor(4, leftText.getCurrentTextColor());
        leftText.setTextColor(leftColor);
        int leftFuncColor = typedArray.getColor(6, leftFuncText.getCurrentTextColor());
        leftFuncText.setTextColor(leftFuncColor);
        CharSequence title = typedArray.getText(1);
        if (title != null) {
            titleText.setVisibility(VISIBLE);
            titleText.setText(title);
        }
        int titleColor = typedArray.getColor(0, titleText.getCurrentTextColor());
        titleText.setTextColor(titleColor);
        Drawable leftDrawable = typedArray.getDrawable(2);
        // Without this drawable, leftImage keeps whatever image the layout gave it.
        if (leftDrawable != null) {
            leftImage.setImageDrawable(leftDrawable);
        }
        CharSequence rightTextStr = typedArray.getText(12);
        if (rightTextStr != null) {
            rightTopText.setVisibility(VISIBLE);
            rightTopText.setText(rightTextStr);
        }
        Drawable rightFirstDrawable = typedArray.getDrawable(8);
        if (rightFirstDrawable != null) {
            rightFirstImage.setVisibility(VISIBLE);
            rightFirstImage.setImageDrawable(rightFirstDrawable);
        }
        Drawable rightSecondDrawable = typedArray.getDrawable(9);
        if (rightSecondDrawable != null) {
            rightSecondImage.setVisibility(VISIBLE);
            rightSecondImage.setImageDrawable(rightSecondDrawable);
        }
        Drawable rightThirdDrawable = typedArray.getDrawable(10);
        if (rightThirdDrawable != null) {
            rightThirdImage.setVisibility(VISIBLE);
            rightThirdImage.setImageDrawable(rightThirdDrawable);
        }
        // Defaults to false when the attribute is absent.
        boolean immerse = typedArray.getBoolean(7, false);
        if (immerse) {
            // Replaces all padding: top becomes the status bar height, and left, right and bottom
            // become 0.
            setPadding(0, ScreenUtils2.getStatusBarHeight(null), 0, 0);
        }
        // Recycled after the last read; no typedArray access may follow this line.
        typedArray.recycle();
    }


    public TitleBar setRightTextColor(int color) {
        // Also forces rightText to VISIBLE.
        rightText.setTextColor(color);
        setRightTextVisibility(VISIBLE);
        return this;
    }

    public TitleBar setRightText(String text) {
        rightText.setText(text);
        setRightTextVisibility(VISIBLE);
        return this;
    }

    public TitleBar setRightTextVisibility(int visibility) {
        rightText.setVisibility(visibility);
        return this;
    }

    public TitleBar setRightTextClickListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
        return this;
    }

    /**
     * A drawable at the right of rightText, which is shown.
     */
    public TitleBar setRightDrawable(int resId) {
        // Zeros mean no drawable on the left, top and bottom; the right drawable is sized to its
        // intrinsic bounds.
        rightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        setRightTextVisibility(VISIBLE);
        return this;
    }

    public TextView getRightTextView() {
        // Returns rightTopText, the same instance getRightTopTextView returns, not the rightText
        // field.
        return rightTopText;
    }

    public BtnTextView getRightTopTextView() {
        return rightTopText;
    }

    /**
     * 右侧区域点击事件
     *
     * @param onclickListener 监听器
     */
    public void setRightClick(View.OnClickListener onclickListener) {
        // A null listener is ignored, so this cannot clear a listener set earlier.
        if (onclickListener != null) {
            rightLayout.setOnClickListener(onclickListener);
        }
    }

    public void setPaddingRightImg(int padding) {
        // Pads rightFirstImage on all four sides by the same value, converted from dp to pixels.
        rightFirstImage.setPadding(ScreenUtils2.dp2px((float) padding), ScreenUtils2.dp2px((float) padding),
                ScreenUtils2.dp2px((float) padding), ScreenUtils2.dp2px((float) padding));
    }

    public ImageView getRightFirstImage() {
        return rightFirstImage;
    }

    public TextView getRightSecondText() {
        return rightSecondText;
    }

    public ImageView getmLeftImage() {
        return leftImage;
    }

    public void setThirdMarginRight(int togoMarginRight) {
        // The value is in raw pixels, and the cast requires rightThirdImage's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rightThirdImage.getLayoutParams();
        params.rightMargin = togoMarginRight;
    }

    public void setRightTextShadow() {
        // The shadow radius of 10 is in pixels, while the y offset is 2dp converted to pixels; the
        // x offset is 0.
        rightText.setShadowLayer(10f, 0, ScreenUtils2.dp2px(2f), ResourceUtils.getColor(R.color.color_1a000000));
    }

    public void setRightTextStyle(int type) {
        // Acts on rightTopText; type is a Typeface style constant such as Typeface.BOLD, applied
        // to the default font family.
        rightTopText.setTypeface(Typeface.defaultFromStyle(type));
    }

    public void setTitleShadow() {
        // Same shadow values as setRightTextShadow, applied to titleText.
        titleText.setShadowLayer(10f, 0, ScreenUtils2.dp2px(2f), ResourceUtils.getColor(R.color.color_1a000000));
    }

    public void setmCenterImg(int res) {
        // Shows centerImage; no method here hides it again, so callers use the public field or
        // layout state for that.
        centerImage.setVisibility(VISIBLE);
        centerImage.setImageResource(res);
    }

    public ImageView getTitleRightImage() {
        return titleRightImage;
    }
}
