/*
 * A circular Fresco avatar with a VIP badge. The constructor reads sizes, offsets and border
 * settings from XML, inflates the layout, binds the two views through ButterKnife and sets up
 * rounding and default images. The badge comes either from flags passed in for other users
 * (setVipInfo) or from UserRightProvider when the user id matches the session uuid
 * (refreshVipSign). onAttachedToWindow subscribes to VIP updates for the signed-in user so the
 * badge refreshes when rights change. cornerStyle and borderColor are shared state that the VIP
 * paths change and apply again.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.UserSession;

import app.recite.model.UserRightInfo;

import app.lifecycle.AutoDisposeUtils;

import java.util.Objects;

import com.facebook.drawee.generic.RoundingParams;

/**
 * 带有会员效果的头像
 */
public class UserHeaderView extends FrameLayout{

    @BindView(R.id.header_view)
    public SimpleDraweeView mHeaderView;
    @BindView(R.id.iv_vip_sign)
    public ImageView mVipSign;

    /**
     * Pixel sizes read from attributes. vipWidth sizes the VIP badge and svipWidth the SVIP badge;
     * both use vipHeight.
     */
    public float vipWidth;
    public float vipHeight;
    public float svipWidth;
    public float signOffsetX;
    public float signOffsetY;
    public float borderWidth;
    public int borderColor;
    /**
     * When true, showing a VIP badge also switches the border to the VIP color.
     */
    public boolean showVipBorder;
    /**
     * Built once in setupVipSignStyle; the VIP paths change its border color and apply it again.
     */
    public RoundingParams cornerStyle;
    /**
     * Last user shown. onAttachedToWindow uses it to decide whether to follow the signed-in user's
     * VIP updates.
     */
    public String userId;

    public UserHeaderView(Context context) {
        this(context, null);
    }

    public UserHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.UserHeaderView);
        try {
            // indices into R.styleable.UserHeaderView
            vipWidth = typedArray.getDimension(7, 0);
            svipWidth = typedArray.getDimension(2, 0);
            vipHeight = typedArray.getDimension(4, 0);
            signOffsetX = typedArray.getDimension(5, 0);
            signOffsetY = typedArray.getDimension(6, 0);
            borderWidth = typedArray.getDimension(1, 0);
            borderColor = typedArray.getColor(0, ContextCompat.getColor(getContext(), R.color.white_ffffff));
            showVipBorder = typedArray.getBoolean(3,false);
        } finally {
            // Recycled in finally so the TypedArray is released even if a getter throws.
            typedArray.recycle();
        }

        // Inflating with attachToRoot true adds the layout under this view. Binding must come
        // before setupVipSignStyle, which reads the bound fields.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_common_header_view, this, true));
        setupVipSignStyle();

    }

    /**
     * Casts the badge params to ConstraintLayout params, so the badge must sit in a
     * ConstraintLayout. The float dimensions are truncated, so 20.7 px becomes 20.
     */
    public final void setupVipSignStyle() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mVipSign.getLayoutParams();
        layoutParams.width = (int) vipWidth;
        layoutParams.height = (int) vipHeight;

        mVipSign.setLayoutParams(layoutParams);

        mVipSign.setTranslationX(signOffsetX);
        mVipSign.setTranslationY(signOffsetY);
        cornerStyle = RoundingParams.fromCornersRadius(5.0F);
        cornerStyle.setBorder(borderColor,borderWidth);
        cornerStyle.setRoundAsCircle(true);
        mHeaderView.getHierarchy().setRoundingParams(cornerStyle);
        // The same default image is shown while loading and when loading fails.
        mHeaderView.getHierarchy().setFailureImage(R.drawable.icon_defaule_header);
        mHeaderView.getHierarchy().setPlaceholderImage(R.drawable.icon_defaule_header);
    }

    /**
     * Updates only the image and userId; the badge is left as it was.
     */
    public void setHeaderImageForUser(String url,String userId) {
        this.userId = userId;
        if (!TextUtils.isEmpty(url)) {
            mHeaderView.setImageURI(url);
        } else {
            mHeaderView.setActualImageResource(R.drawable.icon_defaule_header);
        }
    }


    public void setUserHeader(String url,String userId) {
        this.userId = userId;
        refreshVipSign(userId);
        if (!TextUtils.isEmpty(url)) {
            mHeaderView.setImageURI(url);
        } else {
            mHeaderView.setActualImageResource(R.drawable.icon_defaule_header);
        }
    }

    /**
     * For another user, the passed flags decide the badge. For the signed-in user, the flags are
     * ignored and the badge comes from UserRightProvider.
     */
    public void setUserHeaderWithVip(String url,String userId, boolean isVipOrVip,boolean isSVip){
        this.userId = userId;
        if(!TextUtils.equals(userId,UserSession.getInstance().getUuid())){
            setVipInfo(url,isVipOrVip,isSVip);
        }else{
            setUserHeader(url,userId);
        }
    }

    /**
     * Shows a badge only when the provider reports a VIP role and userId matches the session uuid;
     * otherwise it hides the badge. SVIP takes precedence and uses svipWidth.
     */
    public final void refreshVipSign(String userId){
        if (UserRightProvider.getInstance().hasVipRole() && TextUtils.equals(userId,UserSession.getInstance().getUuid())) {
            if(UserRightProvider.getInstance().isSVip()){
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mVipSign.getLayoutParams();
                layoutParams.width= (int) svipWidth;
                layoutParams.height = (int) vipHeight;
                mVipSign.setLayoutParams(layoutParams);
                mVipSign.setImageResource(R.drawable.icon_avatar_svip);
            }else{
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mVipSign.getLayoutParams();
                layoutParams.width= (int) vipWidth;
                layoutParams.height = (int) vipHeight;
                mVipSign.setLayoutParams(layoutParams);
                mVipSign.setImageResource(R.drawable.icon_avatar_vip);
            }
            mVipSign.setVisibility(VISIBLE);

            if(showVipBorder){
                // Overwrites the field, so the VIP color stays in use for later calls on this
                // view.
                borderColor = ContextCompat.getColor(getContext(),R.color.color_vip_user_header);
            }
            cornerStyle.setBorderColor(borderColor);
            mHeaderView.getHierarchy().setRoundingParams(cornerStyle);
        }else{
            mVipSign.setVisibility(GONE);
        }
    }

    /**
     * The badge is visible when either flag is set, and SVIP wins when both are. The border
     * changes only in that case, so a non-VIP call keeps whatever border was applied before.
     */
    public final void setVipInfo(String url, boolean isVip, boolean isSVip){
        if (!TextUtils.isEmpty(url)) {
            mHeaderView.setImageURI(url);
        } else {
            mHeaderView.setActualImageResource(R.drawable.icon_defaule_header);
        }
        ViewKt.setVisible(mVipSign,isVip || isSVip);
        if(isVip || isSVip){
            mVipSign.setImageResource(isSVip ? R.drawable.icon_avatar_svip : R.drawable.icon_avatar_vip);
            if(showVipBorder){
                borderColor = ContextCompat.getColor(getContext(),R.color.color_vip_user_header);
            }
            cornerStyle.setBorderColor(borderColor);
            mHeaderView.getHierarchy().setRoundingParams(cornerStyle);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(TextUtils.isEmpty(userId)){
            UserRightProvider.getInstance().getVipInfoObservable().as(AutoDisposeUtils.bindLifecycle(this)).subscribe(this::onSelfInfoLoaded);
        }else{
            if (UserSession.getInstance().getUuid() == null || TextUtils.isEmpty(userId) || !Objects.equals(UserSession.getInstance().getUuid(), userId)) {
                return;
            }
            UserRightProvider.getInstance().getVipInfoObservable().as(AutoDisposeUtils.bindLifecycle(this)).subscribe(this::onSelfInfoUpdated);
        }
    }

    private void onSelfInfoUpdated(UserRightInfo userRightInfo) throws Exception {
        refreshVipSign(UserSession.getInstance().getUuid());
    }

    private void onSelfInfoLoaded(UserRightInfo userRightInfo) throws Exception {
        refreshVipSign(UserSession.getInstance().getUuid());
    }

    /**
     * Sets the image only; an empty or null URL falls back to the default avatar resource.
     */
    public void setImageURI(String headerUrl) {
        if (!TextUtils.isEmpty(headerUrl)) {
            mHeaderView.setImageURI(headerUrl);
        } else {
            mHeaderView.setActualImageResource(R.drawable.icon_defaule_header);
        }
    }
}
