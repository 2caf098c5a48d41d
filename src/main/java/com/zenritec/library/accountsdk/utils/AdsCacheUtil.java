/*
 * Keeps one LaunchBean as an in-memory copy and as a Java-serialized file named zenritecAds.so.
 * The file sits in the app's external "account" files directory when external storage is mounted,
 * and in the internal files directory otherwise. getAdsCache loads the file lazily into
 * launchBean, savAdsObject overwrites the file, and deleteAdsObject removes it. Loading accepts
 * only classes from the SDK's package, java.lang and java.util, so any other class in the file
 * makes the load yield null. Each file method works out the directory itself and needs AccountHelp
 * to hold a context.
 */
package com.zenritec.library.accountsdk.utils;

import android.os.Environment;
import android.util.Log;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.bean.operation.LaunchBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

public class AdsCacheUtil {

    /**
     * Only getAdsCache assigns this; saving or deleting the file leaves it unchanged.
     */
    private static LaunchBean launchBean;
    private static final String adsCacheName = "zenritecAds.so";

    /**
     * A null load is not remembered, so each call retries the file until one succeeds;
     * synchronized stops two callers from loading at once.
     */
    public static synchronized LaunchBean getAdsCache() {
        if (launchBean != null){
            return launchBean;
        }
        launchBean = loadAdsLaunchBean();
        return launchBean;
    }

    public static void deleteAdsObject(){
        String dir;
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // getExternalFilesDir can return null, and the resulting NullPointerException
                // falls into the catch, which uses internal storage instead.
                dir = AccountHelp.getInstance().mContext.getApplicationContext()
                        .getExternalFilesDir("account").getAbsolutePath()+File.separator;
            } else {
                dir = AccountHelp.getInstance().mContext.getFilesDir().getAbsolutePath() + File.separator;
            }
        }catch (Exception e){
            dir = AccountHelp.getInstance().mContext.getFilesDir().getAbsolutePath() + File.separator;
        }
        File file = new File(dir, adsCacheName);
        if (file.exists() && file.canRead()){
            try {
                file.delete();
            }catch (Exception e){}
        }
    }

    private static LaunchBean loadAdsLaunchBean(){
        String dir;

        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                dir = AccountHelp.getInstance().mContext.getApplicationContext()
                        .getExternalFilesDir("account").getAbsolutePath()+File.separator;
            } else {
                  dir = AccountHelp.getInstance().mContext.getFilesDir().getAbsolutePath() + File.separator;
            }
        }catch (Exception e){
              dir = AccountHelp.getInstance().mContext.getFilesDir().getAbsolutePath() + File.separator;
        }

        File file = new File(dir, adsCacheName);
        if (file.exists() && file.canRead()){
            ObjectInputStream local = null;
            try {
                // resolveClass runs for each class descriptor before any object of that class is
                // built, so a disallowed class stops the read with InvalidClassException. That
                // exception is logged and the method returns null.
                local = new ObjectInputStream(new FileInputStream(file)) {
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                        if (!isCacheClass(desc.getName())) {
                            throw new InvalidClassException(desc.getName(), "unexpected class in ads cache");
                        }
                        return super.resolveClass(desc);
                    }
                };
                return (LaunchBean) local.readObject();
            } catch (Exception e) {
                L.i("zenritec_account","load ads cache error:"+e.toString());
            }finally {
                try {
                    if (local != null){
                        local.close();
                    }
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    /**
     * Leading "[" marks are stripped, and a single remaining letter is a primitive code, so "[I"
     * becomes "I" and passes. Object element names lose their "L...;" wrapper, so
     * "[Ljava.lang.String;" is checked as "java.lang.String". The SDK prefix is AccountHelp's
     * package name plus a dot.
     */
    private static boolean isCacheClass(String name) {
        String n = name;
        while (n.startsWith("[")) {
            n = n.substring(1);
        }
        if (n.length() == 1) {
            return true;
        }
        if (n.startsWith("L") && n.endsWith(";")) {
            n = n.substring(1, n.length() - 1);
        }
        String sdkName = AccountHelp.class.getName();
        String sdkPrefix = sdkName.substring(0, sdkName.lastIndexOf('.') + 1);
        return n.startsWith(sdkPrefix) || n.startsWith("java.lang.") || n.startsWith("java.util.");
    }

    public static void savAdsObject(LaunchBean launchBean){
        // Loads the existing file into launchBean before it is overwritten; the bean written here
        // does not replace launchBean.
        getAdsCache();
        String dir;

        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                dir = AccountHelp.getInstance().mContext.getApplicationContext()
                        .getExternalFilesDir("account").getAbsolutePath()+File.separator;
            } else {
                dir = AccountHelp.getInstance().mContext.getFilesDir().getAbsolutePath() + File.separator;
            }
        }catch (Exception e){
            dir = AccountHelp.getInstance().mContext.getFilesDir().getAbsolutePath() + File.separator;
        }

        File dirFile = new File(dir);
        if (!(dirFile.exists())) {
            // mkdir creates only the last directory level; if that fails, the error surfaces when
            // the file is created.
            dirFile.mkdir();
        }

        FileOutputStream badgeFos = null;
        try {
            File file = new File(dir + adsCacheName);
            if (!(file.exists())) {
                file.createNewFile();
            }
            // Append false truncates the file, so the new object replaces the old one rather than
            // following it.
            badgeFos = new FileOutputStream(file, false);

            ObjectOutputStream badgeOs = new ObjectOutputStream(badgeFos);
            badgeOs.writeObject(launchBean);
            badgeOs.flush();
            badgeOs.close();
        } catch (Exception ex) {
            Log.v("zenritec_account", ex.toString());
        } finally {
            try {
                if (badgeFos != null) {
                    badgeFos.close();
                }
            } catch (IOException e) {

            }
        }
    }
}
