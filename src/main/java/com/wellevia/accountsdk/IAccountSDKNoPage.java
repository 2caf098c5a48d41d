/*
 * Calls for an app that draws its own account screens. Each call takes its inputs plus a callback,
 * which gets either a result (a ticket string, a boolean, a list of area codes or third-party
 * info) or a failure code with a message. The shown implementation answers asynchronously through
 * the account server. It fails at once with NOT_SUPPORTED for the sign-in kinds it has no SDK for.
 */
package com.wellevia.accountsdk;

import android.app.Activity;
import android.content.Intent;

import com.wellevia.accountsdk.noui.apicallbacks.ASBooleanCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnMobileCodesGetCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnThirdInfoGetCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnThirdLoginCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnTicketGetCallback;

/**
 * The account SDK's calls without pages (np*): the app shows its own screens and the SDK only
 * talks to the account server.
 */
public interface IAccountSDKNoPage {

    /**
     * In the shown implementation, code is the mobile area code, and success delivers a new ticket
     * string.
     */
    void npBindMobileWithThirdPartyTicket(String thirdPartyTicket, String mobileTicket, String code, String mobile, ASOnTicketGetCallback callback);

    void npBindMobileWithThirdPartyTicketByMobileQuick(String thirdPartyTicket, ASOnTicketGetCallback callback);

    /**
     * Only the WeChat type goes ahead; the boolean tells the caller whether the server accepted
     * the bind.
     */
    void npBindThird(Activity activity, int type, String thirdPartyTicket, ASBooleanCallback callback);

    void npGetAppThirdInfo(String thirdPartyTicket, ASOnThirdInfoGetCallback callback);

    void npGetMobileCodeList(ASOnMobileCodesGetCallback callback);

    void npHWGetSignInIntent(Activity activity, ASCallback callback);

    void npIsAccountPasswordSet(String thirdPartyTicket, String mobileTicket, ASBooleanCallback callback);

    void npLoginWithMobileQuickInfo(String mobile, String mobileTicket, String code, ASOnTicketGetCallback callback);

    void npLoginWithMobileVerifyCode(String mobile, String verifyCode, String code, ASOnTicketGetCallback callback);

    /**
     * checkCode is passed on unchanged, and the password only leaves the device RSA-encrypted.
     */
    void npLoginWithPassword(String accountId, String password, String checkCode, ASOnTicketGetCallback callback);

    void npLoginWithThirdParty(Activity activity, int type, ASOnThirdLoginCallback callback);

    void npSendSmsVerificationCode(String phone, String encodedPhoneCodeId, String code, ASCallback callback);

    void npSendVoiceVerificationCode(String phone, String encodedPhoneCodeId, String code, ASCallback callback);

    /**
     * Takes no action in the shown implementation.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
