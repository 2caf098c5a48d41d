/*
 * The three privacy center entries passed to InfoManagementCallback.
 */
package com.zenritec.library.accountsdk.ainterface;

public enum  IHPrivacyCenterType {
    ShowUserInfo,//展示去向
    ManageUserInfo,//个人信息管理
    ShowLearnHistory,//展示使用偏好
}
