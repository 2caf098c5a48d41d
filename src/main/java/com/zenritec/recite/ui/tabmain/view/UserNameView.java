/*
 * Shows a user name in either a normal or a VIP colour, deciding VIP from the session user's VIP
 * role and, in one variant, from a caller flag. Every setter except setNameWithColor stores the
 * shown uuid in userUuid, sets the text and picks between vipColor and normalColor. initColors
 * seeds both colours at construction, and some setters overwrite them. Once attached, the view
 * listens for VIP-info changes and recolours itself only while userUuid equals the session uuid,
 * leaving the text alone.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.UserSession;

import app.recite.model.UserRightInfo;

import io.reactivex.functions.Consumer;

import app.lifecycle.AutoDisposeUtils;

/**
 * 用户名称文本
 */
public class UserNameView extends AppCompatTextView {
    /**
     * Holds the name exactly as passed to the last setter, before null is replaced or the name is
     * cut short.
     */
    public CharSequence rawText;
    //显示的用户uuid，本人时vip状态变化才更新颜色
    public String userUuid;

    /**
     * Both colours start at 0, but every constructor calls initColors, so they are set before any
     * setter can run.
     */
    public int vipColor = 0;
    public int normalColor = 0;

    public UserNameView(@NonNull Context context) {
        super(context);
        initColors();
    }

    public UserNameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initColors();
    }

    public UserNameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColors();
    }

    /**
     * Both colours become the same resource colour, so a later VIP change seen by the attach
     * listener cannot change what is shown. userUuid keeps its old value, and the name is cut to
     * 14 characters.
     */
    public void setNameWithColor(String name, int userNameColor) {
        rawText = name;
        vipColor = getResources().getColor(userNameColor);
        normalColor = getResources().getColor(userNameColor);
        name = setNameText(name);
        setText(name);
        setTextColor(ContextCompat.getColor(getContext(), userNameColor));
    }

    /**
     * 初始化颜色变量
     */
    public final void initColors() {
        //默认颜色
        normalColor = getCurrentTextColor();
        //vip状态颜色
        vipColor = getResources().getColor(R.color.color_vip_special);
    }


    /**
     * 更新用户名称颜色
     */
    public void updateUserName(CharSequence name, String uuid) {
        // Unlike the String setters, this one does not cut the name; null becomes an empty string.
        // The VIP colour needs both the session user's VIP role and a uuid equal to the session
        // uuid, so any other user's name gets normalColor.
        rawText = name;
        userUuid = uuid;
        if (name == null) {
            name = "";
        }
        setText(name);
        boolean hasVipRole = UserRightProvider.getInstance().hasVipRole();
        //当前是vip用户
        if (hasVipRole && TextUtils.equals(uuid, UserSession.getInstance().getUuid())) {
            setTextColor(vipColor);
        } else {
            setTextColor(normalColor);
        }
    }

    /**
     * 更新用户名称颜色,如果userVip为true，直接显示vip颜色
     */
    public void updateUserNameWithVip(CharSequence name, String uuid, boolean userVip) {
        rawText = name;
        userUuid = uuid;
        if (name == null) {
            name = "";
        }
        setText(name);
        boolean hasVipRole = UserRightProvider.getInstance().hasVipRole();
        //当前是vip用户
        if (hasVipRole && TextUtils.equals(uuid, UserSession.getInstance().getUuid())) {
            setTextColor(vipColor);
        } else if (userVip) {
            setTextColor(vipColor);
        } else {
            setTextColor(normalColor);
        }
    }

    /**
     * 设置用户名称和vip颜色，是vip用户直接显示vip名称
     */
    public void setUserNameWithColor(String name, String uuid, int userNameColor) {
        rawText = name;
        userUuid = uuid;
        // Only normalColor is replaced here. vipColor keeps whatever initColors or an earlier
        // setter left in it.
        normalColor = getResources().getColor(userNameColor);
        name = setNameText(name);
        setText(name);
        //当前是vip用户
        boolean hasVipRole = UserRightProvider.getInstance().hasVipRole();
        if (hasVipRole && TextUtils.equals(uuid, UserSession.getInstance().getUuid())) {
            setTextColor(vipColor);
        } else {
            setTextColor(normalColor);
        }
    }

    /**
     * 设置vip名称颜色
     */
    public void setVipNameText(String name, int userNameColor) {
        rawText = name;
        // Binding userUuid to the session uuid means the attach listener keeps recolouring this
        // view when the role changes. The colour here depends on the role alone.
        userUuid = UserSession.getInstance().getUuid();
        vipColor = ContextCompat.getColor(getContext(), userNameColor);
        name = setNameText(name);
        setText(name);
        //当前是vip用户
        boolean hasVipRole = UserRightProvider.getInstance().hasVipRole();
        if (hasVipRole) {
            setTextColor(vipColor);
        } else {
            setTextColor(normalColor);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //监听vip状态变化
        UserRightProvider.getInstance().getVipInfoObservable().as(AutoDisposeUtils.bindLifecycle(this)).subscribe(new Consumer<UserRightInfo>() {
            // Runs on each VIP-info emission. It re-reads hasVipRole instead of using the emitted
            // info and changes only the colour, and only when a uuid is set and it matches the
            // session user.
            @Override
            public void accept(UserRightInfo userRightInfo) throws Exception {
                //vip信息变了之后，只更新本人名称的颜色，文字和其他颜色保持不变
                if (userUuid != null && TextUtils.equals(userUuid, UserSession.getInstance().getUuid())) {
                    setTextColor(UserRightProvider.getInstance().hasVipRole() ? vipColor : normalColor);
                }
            }
        });
    }

    //超过14个字符时截断，null 转为空串
    private String setNameText(String name) {
        // A 20-character name keeps its first 14 characters, and a 14-character name is unchanged.
        // The emptiness check runs first, so null is never dereferenced; null then becomes an
        // empty string.
        int maxLength = 14;
        if (!TextUtils.isEmpty(name) && name.length() > maxLength) {
            name = name.subSequence(0, maxLength).toString() + "";
        }
        if (name == null) {
            name = "";
        }
        return name;
    }
}
