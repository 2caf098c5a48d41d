/*
 * Maps an IHDownloadTask to and from the SharedPreferences stored under a given id. save puts each
 * primitive or string field under a key equal to its field name into the editor obtained from b.a.
 * The status and tag fields go to b.writeObject under the keys id plus ".status" and id plus
 * ".tag". get reads everything back, with defaults for missing keys, and clearFields deletes the
 * app-private files whose names match those two keys.
 */
package com.zenritec.library.accountsdk.bean.download;

import android.content.Context;
import android.content.SharedPreferences;

import fit.MM;
import fit.a.b;

public class IHDownloadTask_Preference implements MM<IHDownloadTask>  {
    public SharedPreferences.Editor save(Context context, String id, com.zenritec.library.accountsdk.bean.download.IHDownloadTask object){
        // The puts are only staged on the returned editor; nothing in this method calls commit or
        // apply on it.
        SharedPreferences.Editor edit = b.a(context,id);
        edit.putString("fileName",object.fileName);
        b.writeObject(context,id + "." + "status",object.status);
		edit.putBoolean("isWifiRequried",object.isWifiRequried);
		edit.putLong("downloadBytes",object.downloadBytes);
		edit.putLong("totalBytes",object.totalBytes);
		edit.putString("downloadPath",object.downloadPath);
		edit.putString("url",object.url);
		edit.putBoolean("isSpaceFree",object.isSpaceFree);
		edit.putBoolean("isFront",object.isFront);
		edit.putInt("level",object.level);
        b.writeObject(context,id + "." + "tag",object.tag);
        edit.putFloat("speed",object.speed);
        edit.putInt("id",object.id);
        return edit;
    }
    
    public com.zenritec.library.accountsdk.bean.download.IHDownloadTask get(Context context, String id){
        // Opens the MODE_PRIVATE preference file named by id, the same id that save passes to b.a.
        SharedPreferences sp = context.getSharedPreferences(id, Context.MODE_PRIVATE);
        com.zenritec.library.accountsdk.bean.download.IHDownloadTask result = new com.zenritec.library.accountsdk.bean.download.IHDownloadTask();
        result.fileName = sp.getString("fileName",null);
        // A null result casts to null and leaves status null; any other non-IHDownloadStatus
        // object throws ClassCastException.
        result.status = (IHDownloadStatus)b.readObject(context,id + "." + "status");
        result.isWifiRequried = sp.getBoolean("isWifiRequried",false);
        result.downloadBytes = sp.getLong("downloadBytes",0l);
        result.totalBytes = sp.getLong("totalBytes",0l);
        result.downloadPath = sp.getString("downloadPath",null);
        result.url = sp.getString("url",null);
        // A record that lacks this key loads as false, not the true that a newly created
        // IHDownloadTask starts with.
        result.isSpaceFree = sp.getBoolean("isSpaceFree",false);
        result.isFront = sp.getBoolean("isFront",false);
        result.level = sp.getInt("level",0);
        result.tag = b.readObject(context,id + "." + "tag");
        result.speed = sp.getFloat("speed",0);
        result.id = sp.getInt("id",0);
        return result;
    }
    
    public void clearFields(Context context, String id){
        context.deleteFile(id + "." + "status");
        context.deleteFile(id + "." + "tag");
    }
}
