/*
 * A singleton front for QR code creation that rejects empty content and forwards everything else
 * to one lazily created RealQrcodeApi.
 */
package com.zenritec.library.accountsdk;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.zenritec.library.accountsdk.ainterface.qrcode.ZenriTecQrCreateCallback;
import com.zenritec.library.accountsdk.ainterface.qrcode.PublicQrInterface;
import com.zenritec.library.accountsdk.modular.qrcode.RealQrcodeApi;

public class IHQrHelp implements PublicQrInterface {
    private RealQrcodeApi mRealQrcodeApi;
    private IHQrHelp() {
    }

    private static class SingletonHolder {
        public static IHQrHelp instance = new IHQrHelp();
    }

    public static IHQrHelp getInstance() {
        return IHQrHelp.SingletonHolder.instance;
    }

    public synchronized RealQrcodeApi getRealQrcodeApi() {
        if (mRealQrcodeApi == null) {
            mRealQrcodeApi = new RealQrcodeApi();
        }
        return mRealQrcodeApi;
    }
    

    @Override
    public void createQrCode(String content, int QRWidth, Bitmap logoImage, int logoImageSize, ZenriTecQrCreateCallback callback) {
        // Empty or null content is answered at once with "" and a null second value, without
        // touching RealQrcodeApi.
        if (TextUtils.isEmpty(content)) {
            if(callback != null){
                callback.onResult("",null);
            }
            return  ;
        }
        getRealQrcodeApi().createQrCode(content,QRWidth,logoImage,logoImageSize,callback);
    }

    @Override
    public void createQrCode(String content, int QRWidth, ZenriTecQrCreateCallback callback) {
        // No logo: passes a null image and size 0 to the full overload, so the empty-content check
        // applies here too.
        createQrCode(content, QRWidth,null,0,callback);
    }
    
}
