/*
 * Privacy policy calls: checking and deleting agreement records for the kids or normal policy,
 * showing the dialog, and opening the privacy center.
 */
package com.zenritec.library.accountsdk.ainterface;

public interface IHPrivacyProtocol {

    /**
     * 查看隐私协议是否同意
     * @param kidsPrivacy
     * @return
     */
    boolean hasAgreedPolicy(boolean kidsPrivacy);

    /**
     * 弹出隐私政策弹框
     */
    void showPrivacyDialog();


    /**
     * 按需弹出隐私政策
     */
    void showPrivacyPolicyIfNeeded();

    /**
     * 设置PVC状态
     */
    void setPvcStatus(int pvcStatus);

    /**
     * 删除隐私确认记录
     * @param kidsPrivacy
     */
    void deletePrivacyConfirmRecordByChannel(boolean kidsPrivacy);

    String kidsPrivacyURL();

    InfoManagementCallback getInfoManagementCallback();

    /**
     * The given InfoManagementCallback receives an IHPrivacyCenterType value.
     */
    void showPrivacyCenterWithUserInfo(String infoCenterUrl, InfoManagementCallback infoManageCallBacak);
}
