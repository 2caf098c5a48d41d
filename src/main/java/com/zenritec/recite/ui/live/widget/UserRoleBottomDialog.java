/*
 * Bottom sheet that shows one room member's avatar, nickname and role label and, by comparing the
 * viewer's role with that member's, offers buttons to grant or revoke admin, mute the member, or
 * stop the broadcast. initView reads the arguments packed by newInstance through initData, then
 * refreshViews draws the header and wires the two buttons. Each click handler calls the live API.
 * On success it changes the shared userRole object in place (role or mute flag) and calls
 * refreshViews again, so the buttons are always redrawn from that object. Failures and network
 * errors are reported only through ToastHelper toasts.
 */
package com.zenritec.recite.ui.live.widget;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.utils.ScreenUtils;

import app.api.ApiHolder;

import app.storage.DisposingObserver;

import app.base2.ApiResponse;
import app.base2.BaseModel;


import app.lifecycle.AutoDisposeUtils;

import livedata.GroupRoomInfo;
import livedata.MuteResult;
import livedata.RoomMember;

import com.zenritec.recite.base.rx.RxSchedulers;

import room.RoomFollowApi;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 点击后进行身份变换操作
 */
public class UserRoleBottomDialog extends BaseDialog {
    /**
     * These view fields are filled by UserRoleBottomDialog_ViewBinding from the layout ids. They
     * stay null until that binding runs and are set back to null by its unbind.
     */
    @BindView(R.id.iv_user_icon)
    public SimpleDraweeView mUserIconIv;
    @BindView(R.id.tv_user_nick)
    public TextView mUserNickTv;
    @BindView(R.id.tv_user_role)
    public TextView mUserRoleTv;
    @BindView(R.id.ll_bottom_layout)
    public View mBottomLayout;
    @BindView(R.id.tv_cancel_admin)
    public BtnTextView mAdminCancelTv;
    @BindView(R.id.tv_forbid_speak)
    public BtnTextView mForbidSpeakTv;
    /**
     * Released in onDestroy only when non-null.
     */
    public Unbinder unbinder;
    public String roomId;
    public String groupId;
    public String userId;
    public String userNick;
    /**
     * Passed unchanged as the second argument of the MuteUser built in requestMuteToggle.
     */
    public String sendMessage;
    /**
     * The member the dialog acts on. Its role and mute values are changed in place after
     * successful requests, and refreshViews reads both.
     */
    public RoomMember userRole;
    /**
     * The viewer's own membership. Only its role is read, to choose which actions appear.
     */
    public RoomMember currentUserRole;

    /**
     * Packs every value into the fragment arguments under fixed keys, so initData can restore them
     * whenever the dialog is created from those arguments. The two RoomMember objects go in as
     * Serializable values.
     */
    public static UserRoleBottomDialog newInstance(String roomId, String groupId, String userId, String nick, String sendMessage, RoomMember currentUserRole, RoomMember userRole) {
        Bundle args = new Bundle();
        UserRoleBottomDialog dialog = new UserRoleBottomDialog();
        args.putString("room_id", roomId);
        args.putString("group_id", groupId);
        args.putString("user_id", userId);
        args.putString("user_nick", nick);
        args.putString("send_message", sendMessage);
        args.putSerializable("user_role", userRole);
        args.putSerializable("current_user_role",currentUserRole);//当前用户所拥有的权限
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Copies each argument back into the fields using the same keys as newInstance. It must run
     * before refreshViews, which dereferences userRole and currentUserRole.
     */
    public final void initData() {
        if(getArguments()==null){
            dismissSelf();
        }
        roomId = getArguments().getString("room_id");
        groupId = getArguments().getString("group_id");
        userId = getArguments().getString("user_id");
        userNick = getArguments().getString("user_nick");
        sendMessage = getArguments().getString("send_message");
        userRole = (RoomMember) getArguments().getSerializable("user_role");
        currentUserRole = (RoomMember) getArguments().getSerializable("current_user_role");
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_bottom_user_role;
    }

    /**
     * The order matters: the parent setup runs first, then the fields are filled, then the views
     * are drawn from them.
     */
    @Override
    public void initView() {
        super.initView();
        initData();
        refreshViews();
    }

    /**
     * Draws the header from userRole, then picks the bottom actions from the pair of viewer role
     * and member role. Role codes 1 to 4 are matched, and any other value leaves those views as
     * the layout or the previous call left them. Example: viewer 2 with member 4 shows the
     * set-admin button with its icon, plus the mute button unless the member's mute is 1, in which
     * case that button is hidden.
     */
    public final void refreshViews() {
        // TextUtils.isEmpty covers both null and empty, so either falls back to the bundled
        // default avatar.
        if (TextUtils.isEmpty(userRole.getAvatar())) {
            mUserIconIv.setActualImageResource(R.drawable.default_avatar);
        } else {
            mUserIconIv.setImageURI(userRole.getAvatar());
        }
        mUserNickTv.setText(userRole.getNick());
        // Roles 1 to 3 show a fixed label text, and role 4 hides the label.
        switch (userRole.getRole()) {
            case 1:
                mUserRoleTv.setText("超级管理员");
                mUserRoleTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                mUserRoleTv.setText("直播主");
                mUserRoleTv.setVisibility(View.VISIBLE);
                break;
            case 3:
                mUserRoleTv.setText("管理员");
                mUserRoleTv.setVisibility(View.VISIBLE);
                break;
            case 4:
                mUserRoleTv.setVisibility(View.GONE);
                break;
        }
        //根据两个Role角色的不同，得到底边的操作
        switch (currentUserRole.getRole()) {
            //超级管理员
            case 1:
                // Viewer role 1: a member with the same role gets no actions at all, and a role 2
                // member gets only the stop-broadcast button.
                switch (userRole.getRole()) {
                    case 1:
                        mBottomLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        mAdminCancelTv.setVisibility(View.GONE);
                        mForbidSpeakTv.setVisibility(View.VISIBLE);
                        mForbidSpeakTv.setText("禁播");
                        mForbidSpeakTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                forbidAllSpeak();
                            }
                        });
                        break;
                    case 3:
                        mAdminCancelTv.setVisibility(View.VISIBLE);
                        mForbidSpeakTv.setVisibility(View.VISIBLE);
                        mAdminCancelTv.setText("取消管理员");
                        // The bounds must be set explicitly because setCompoundDrawables draws
                        // nothing for a drawable whose bounds were never set.
                        Drawable d = getResources().getDrawable(R.drawable.ic_live_cancel_admin);
                        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                        mAdminCancelTv.setCompoundDrawables(d, null, null, null);
                        mAdminCancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestAdminChange(false);
                            }
                        });
                        // A member whose mute is already 1 has the mute button hidden, so the
                        // toggle cannot be clicked from this branch, although the listener below
                        // is still attached.
                        if(userRole.getMute() ==1){
                            mForbidSpeakTv.setVisibility(View.GONE);
                        }else{
                            mForbidSpeakTv.setText("禁言");
                            mForbidSpeakTv.setVisibility(View.VISIBLE);
                        }
                        mForbidSpeakTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestMuteToggle();
                            }
                        });
                        break;
                    //普通用户
                    case 4:
                        mAdminCancelTv.setVisibility(View.VISIBLE);
                        mForbidSpeakTv.setVisibility(View.VISIBLE);
                        mAdminCancelTv.setText("设置管理员");
                        // This reuses the d declared in the case 3 branch, because all cases of
                        // one switch share a single scope and a second declaration would not
                        // compile.
                        d = getResources().getDrawable(R.drawable.ic_live_set_admin);
                        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                        mAdminCancelTv.setCompoundDrawables(d, null, null, null);
                        mAdminCancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestAdminChange(true);
                            }
                        });
                        if(userRole.getMute() ==1){
                            mForbidSpeakTv.setVisibility(View.GONE);
                        }else{
                            mForbidSpeakTv.setText("禁言");
                            mForbidSpeakTv.setVisibility(View.VISIBLE);
                        }
                        mForbidSpeakTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestMuteToggle();
                            }
                        });
                        break;
                }
                break;
            // Viewer role 2 can act only on admins (role 3) and ordinary members (role 4). Members
            // with role 1 or 2 hide the whole action bar.
            case 2:
                switch (userRole.getRole()) {
                    case 1:
                    case 2:
                        mBottomLayout.setVisibility(View.GONE);
                        break;
                    case 3:
                        mAdminCancelTv.setVisibility(View.VISIBLE);
                        mForbidSpeakTv.setVisibility(View.VISIBLE);
                        mAdminCancelTv.setText("取消管理员");
                        Drawable d = getResources().getDrawable(R.drawable.ic_live_cancel_admin);
                        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                        mAdminCancelTv.setCompoundDrawables(d, null, null, null);
                        mAdminCancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestAdminChange(false);
                            }
                        });
                        if(userRole.getMute() ==1){
                            mForbidSpeakTv.setVisibility(View.GONE);
                        }else{
                            mForbidSpeakTv.setText("禁言");
                            mForbidSpeakTv.setVisibility(View.VISIBLE);
                        }
                        mForbidSpeakTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestMuteToggle();
                            }
                        });
                        break;
                    case 4:
                        mAdminCancelTv.setVisibility(View.VISIBLE);
                        mForbidSpeakTv.setVisibility(View.VISIBLE);
                        mAdminCancelTv.setText("设置管理员");
                        d = getResources().getDrawable(R.drawable.ic_live_set_admin);
                        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                        mAdminCancelTv.setCompoundDrawables(d, null, null, null);
                        mAdminCancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestAdminChange(true);
                            }
                        });
                        if(userRole.getMute() ==1){
                            mForbidSpeakTv.setVisibility(View.GONE);
                        }else{
                            mForbidSpeakTv.setText("禁言");
                            mForbidSpeakTv.setVisibility(View.VISIBLE);
                        }
                        mForbidSpeakTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestMuteToggle();
                            }
                        });
                        break;
                }
                break;
            // Viewer role 3 can only mute role 4 members. Any other member hides the whole action
            // bar, and the admin button is never shown.
            case 3:
                switch (userRole.getRole()) {
                    case 1:
                    case 2:
                    case 3:
                        mBottomLayout.setVisibility(View.GONE);
                        break;
                    case 4:
                        mAdminCancelTv.setVisibility(View.GONE);
                        mForbidSpeakTv.setVisibility(View.VISIBLE);
                        if(userRole.getMute() ==1){
                            mForbidSpeakTv.setVisibility(View.GONE);
                        }else{
                            mForbidSpeakTv.setText("禁言");
                            mForbidSpeakTv.setVisibility(View.VISIBLE);
                        }
                        mForbidSpeakTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestMuteToggle();
                            }
                        });
                        break;
                }
                break;
        }
    }

    /**
     * 禁言和解除禁言
     */
    public final void requestMuteToggle() {
        // Builds a GroupRoomInfo carrying exactly one MuteUser for this room and group, then sends
        // it as a JSON object.
        GroupRoomInfo roomInfo = new GroupRoomInfo();
        roomInfo.setRoomId(roomId);
        roomInfo.setGroupId(groupId);
        ArrayList<GroupRoomInfo.MuteUser> muteUserList = new ArrayList<>();
        // The direction comes from the local mute flag, not from the server. A flag of 1 sends
        // period 0 to lift the mute, and anything else sends 259200000.
        int period = userRole.getMute() == 1 ? 0 : 259200000;
        muteUserList.add(new GroupRoomInfo.MuteUser(userId, sendMessage, period));
        roomInfo.setUserList(muteUserList);

        // Gson turns the model's fields into a tree, so the API receives a JsonObject rather than
        // the model type.
        JsonElement jsonElement = new Gson().toJsonTree(roomInfo);
        // The request is bound to the dialog's view lifecycle owner through
        // AutoDisposeUtils.bindLifecycle.
        ApiHolder.getLiveApi().forbidSendMsg(jsonElement.getAsJsonObject())
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(getViewLifecycleOwner()))
                .subscribe(new DisposingObserver<ApiResponse<MuteResult>>(){
                    @Override
                    public void onNext(ApiResponse<MuteResult> response) {
                        // Success needs both an OK status and userId in the returned mute-success
                        // list. An OK status without that id shows the failure toast instead.
                        if(response != null&&response.isStatusOK()){
                            if(response.getData().getMuteSuccess().contains(userId)){
                                // The local flag flips only after the server confirms, and
                                // refreshViews then redraws. For example, mute 0 becomes 1, and
                                // the redraw hides the mute button.
                                if (userRole.getMute() == 1) {
                                    ToastHelper.showSafely(userNick+"已被解除禁言");
                                    userRole.setMute(0);
                                } else {
                                    ToastHelper.showSafely(userNick+"已被禁言");
                                    userRole.setMute(1);
                                }
                                refreshViews();
                            }else{
                                ToastHelper.showSafely(userNick+"禁言失败");
                            }
                        }else{
                            // Also reached when response is null, which is passed to
                            // showResponseError as it is.
                            ToastHelper.showResponseError(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.showNetworkErrorFor(getContext());
                    }
                });
    }

    /**
     * 设置和取消管理员
     */

    public final void requestAdminChange(boolean add){
        // Sends roomId, the target member's id as adminUid, and add as 1 to grant or 0 to revoke.
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomId",roomId);
        params.put("adminUid",userId);
        params.put("add", add ? 1 : 0);
        ApiHolder.getLiveApi().changeAdministratorStatus(params)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(getViewLifecycleOwner()))
                .subscribe(new DisposingObserver<ApiResponse<BaseModel>>(){
                    @Override
                    public void onNext(ApiResponse<BaseModel> response) {
                        if(response != null&&response.isStatusOK()){
                            // On success the local role becomes 3 when granting and 4 when
                            // revoking, then refreshViews swaps the button text, icon and
                            // listener. Example: a role 1 viewer grants admin to a role 4 member,
                            // and the button turns into cancel-admin wired to
                            // requestAdminChange(false).
                            if (add) {
                                userRole.setRole(3);
                            } else {
                                userRole.setRole(4);
                            }
                            refreshViews();
                        }else{
                            ToastHelper.showResponseError(response);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        ToastHelper.showNetworkErrorFor(getContext());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind throws if called a second time, so it must run only once per binding; BaseDialog keeps no binder here
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void setDisplay() {
        // Stretches the window to the full screen width, lets its height follow the content,
        // anchors it to the bottom edge, and dims what lies behind it by 0.4.
        WindowManager.LayoutParams windowParams = getDialog().getWindow().getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth(LearnApp.getContext());
        windowParams.width = screenWidth;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(windowParams);
    }
    @Override
    public int getAnimId() {
        // Window animation style used when the bottom sheet shows and hides.
        return R.style.bottom_dialog_anim;
    }

    /**
     * Asks RoomFollowApi.forbidRoom2 to stop the broadcast in roomId, bound to the view lifecycle
     * owner. Only a toast reports the result, and no field or view is changed afterwards.
     */
    public final void forbidAllSpeak() {
        RoomFollowApi.forbidRoom2(roomId, getViewLifecycleOwner(), new DisposingObserver<ApiResponse<BaseModel>>() {
            @Override
            public void onNext(ApiResponse<BaseModel> baseResponseNetResponseBean) {
                if (baseResponseNetResponseBean != null && baseResponseNetResponseBean.isStatusOK()) {
                    ToastHelper.showSafely("禁播成功");
                } else {
                    ToastHelper.showResponseError(baseResponseNetResponseBean);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ToastHelper.showNetworkErrorFor(getContext());
            }
        });
    }
}
