/*
 * Saves and loads a UserDownloadTasks under a preference id by passing its whole task map to
 * b.writeObject and reading it back from b.readObject, both under the key id plus
 * ".downloadTaskList".
 */
package com.zenritec.library.accountsdk.bean.download;

import android.content.Context;
import android.content.SharedPreferences;

import fit.MM;
import fit.a.b;

import java.util.Map;

public class UserDownloadTasks_Preference implements MM<UserDownloadTasks>  {
    public SharedPreferences.Editor save(Context context, String id, com.zenritec.library.accountsdk.bean.download.UserDownloadTasks object){
        SharedPreferences.Editor edit = b.a(context,id);
        // The returned editor receives no put calls here.
        b.writeObject(context,id + "." + "downloadTaskList",object.downloadTaskList);
        return edit;
    }
    
    public com.zenritec.library.accountsdk.bean.download.UserDownloadTasks get(Context context, String id){
        SharedPreferences sp = context.getSharedPreferences(id, Context.MODE_PRIVATE);
        com.zenritec.library.accountsdk.bean.download.UserDownloadTasks result = new com.zenritec.library.accountsdk.bean.download.UserDownloadTasks();
        // The raw Map cast is unchecked, so an element that is not an IHDownloadTask would fail
        // only later, when it is used as one.
        result.downloadTaskList = (Map)b.readObject(context,id + "." + "downloadTaskList");
        return result;
    }
    
    public void clearFields(Context context, String id){
        // Deletes the app-private file whose name matches the key used in save.
        context.deleteFile(id + "." + "downloadTaskList");
    }
}
