/*
 * Share payload for a mini program. It holds the inherited title and description plus a user name,
 * a path, a type limited by IHMiniProgramType.Type and a thumbnail Bitmap. The two constructors
 * differ only in how the thumbnail is supplied, and the file-path one falls back to the app icon.
 */
package com.zenritec.library.accountsdk.bean.share.wx;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.zenritec.library.accountsdk.bean.IHMiniProgramType;
import com.zenritec.library.accountsdk.bean.share.BaseShare;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

public class MiniProgramShareWx extends BaseShare {
    String userName;
    String path;
    @IHMiniProgramType.Type
    String miniType;
    Bitmap bitmap ;
    /**
     * Initialised per instance through buildTransaction with the "webpage" tag. It can be replaced
     * via setTransaction.
     */
    String transaction= buildTransaction("webpage");
    public MiniProgramShareWx(){}
    /**
     * Takes the Bitmap as given with no fallback, so a null bitmap stays null.
     */
    public MiniProgramShareWx(String title, String descritp,String userName, String path, @IHMiniProgramType.Type String miniType, Bitmap bitmap){
        this.title=title;
        this.descritp=descritp;
        this.userName=userName;
        this.path=path;
        this.bitmap=bitmap;
        this.miniType=miniType;
    }
    public MiniProgramShareWx(String title, String descritp, String userName, String path, @IHMiniProgramType.Type String miniType, String bitmapPath){
        this.title=title;
        this.descritp=descritp;
        this.userName=userName;
        this.path=path;
        this.miniType=miniType;
        // An empty or null path skips decoding. If decoding returns null as well, the app icon
        // from MetaDataUtil is used instead.
        if(!TextUtils.isEmpty(bitmapPath)){
            bitmap= BitmapFactory.decodeFile(bitmapPath);
        }
        if(bitmap==null){
            bitmap= MetaDataUtil.getAppIcon();
        }
    }
    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getMiniType() {
        return miniType;
    }

    public String getPath() {
        return path;
    }

    public String getTransaction() {
        return transaction;
    }

    public String getUserName() {
        return userName;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setMiniType(String miniType) {
        this.miniType = miniType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


}
