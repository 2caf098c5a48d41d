/*
 * Persists one Wx or Qq login token bundle as a Java-serialized WxQqLoginTokenBean in a single
 * file under the app's internal files directory; getThirdLoginToken reads it back and
 * deleteThirdLoginToken removes it. saveWXToken and saveQQToken wrap a token in that bean with
 * login type 3 or 4 plus a creation timestamp, and each save overwrites the last, so only the
 * latest login is kept. Reading restricts deserialization to java.lang types and classes in the
 * bean's package. Every entry point resolves the directory through AccountHelp's mContext, which
 * must be set first.
 */
package com.zenritec.library.accountsdk.utils;

import android.util.Log;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.bean.third.QqTokenBean;
import com.zenritec.library.accountsdk.bean.third.WxQqLoginTokenBean;
import com.zenritec.library.accountsdk.bean.third.WxTokenBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

public class ThirdLoginCacheUtil {
    private static final String thirdLoginInfo = "thirdinfo.so";

    /**
     * Deletion is attempted only when the file exists and is readable; File.delete signals failure
     * by returning false, which is ignored here.
     */
    public static void deleteThirdLoginToken() {
        String dirPath = AccountHelp.getInstance().mContext.getFilesDir().getAbsolutePath() + File.separator;
        File file = new File(dirPath, thirdLoginInfo);
        if (file.exists() && file.canRead()) {
            try {
                file.delete();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns null when the file is missing or unreadable, or when opening, class filtering,
     * deserializing or the cast fails; such errors are logged rather than thrown.
     */
    public static WxQqLoginTokenBean getThirdLoginToken() {
        String dirPath = AccountHelp.getInstance().mContext.getFilesDir().getAbsolutePath() + File.separator;
        File file = new File(dirPath, thirdLoginInfo);
        if (file.exists() && file.canRead()) {
            ObjectInputStream objectInputStream = null;
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                // Overriding resolveClass rejects every class named in the stream that
                // isTokenCacheClass does not accept before it is loaded, throwing
                // InvalidClassException, which the catch below turns into a null result.
                objectInputStream = new ObjectInputStream(fileInputStream) {
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                        if (!isTokenCacheClass(desc.getName())) {
                            throw new InvalidClassException(desc.getName(), "unexpected class in token cache");
                        }
                        return super.resolveClass(desc);
                    }
                };
                return (WxQqLoginTokenBean) objectInputStream.readObject();
            } catch (Exception e) {
                L.i("zenritec_account", "getThirdCache error:" + e.toString());
                return null;
            } finally {
                // Closing the object stream also closes the file stream beneath it; the file
                // stream is closed directly only when the object stream was never built, e.g. when
                // reading the stream header failed.
                if (objectInputStream != null) {
                    try {
                        objectInputStream.close();
                    } catch (Exception ignored) {
                    }
                } else if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return null;
    }

    /**
     * Array descriptors are unwrapped first: a primitive array such as [B is accepted outright,
     * and [[Ljava.lang.String; becomes java.lang.String. The remaining name passes if it starts
     * with java.lang. or with the bean's package plus a trailing dot, which also admits its
     * subpackages.
     */
    private static boolean isTokenCacheClass(String name) {
        String type = name;
        boolean array = false;
        while (type.startsWith("[")) {
            type = type.substring(1);
            array = true;
        }
        if (array) {
            if (type.length() == 1) {
                return true;
            }
            if (type.startsWith("L") && type.endsWith(";")) {
                type = type.substring(1, type.length() - 1);
            }
        }
        String beanClass = WxQqLoginTokenBean.class.getName();
        String beanPackage = beanClass.substring(0, beanClass.lastIndexOf('.') + 1);
        return type.startsWith("java.lang.") || type.startsWith(beanPackage);
    }

    /**
     * Stamps the token's creation time, wraps it with login type 4 and saves it; any exception,
     * e.g. from a null argument, is swallowed.
     */
    public static void saveQQToken(QqTokenBean qqTokenBean) {
        try {
            WxQqLoginTokenBean wxQqLoginTokenBean = new WxQqLoginTokenBean();
            wxQqLoginTokenBean.setLoginType("4");
            qqTokenBean.setCreateTime(Utils.getCurrentOffsetTimeStamp());
            wxQqLoginTokenBean.setQqTokenBean(qqTokenBean);
            saveThirdLoginToken(wxQqLoginTokenBean);
        } catch (Exception ignored) {
        }
    }

    /**
     * Overwrites the file, since append is false, with a single serialized bean; failures are only
     * logged. The file stream is closed again in finally so it is released even when writeObject
     * throws before the object stream is closed.
     */
    public static void saveThirdLoginToken(WxQqLoginTokenBean wxQqLoginTokenBean) {
        String dirPath = AccountHelp.getInstance().mContext.getFilesDir().getAbsolutePath() + File.separator;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(dirPath + thirdLoginInfo);
            if (!file.exists()) {
                file.createNewFile();
            }
            fileOutputStream = new FileOutputStream(file, false);
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(wxQqLoginTokenBean);
            objectOutputStream.flush();
            objectOutputStream.close();
        } catch (Exception e) {
            Log.v("zenritec_account", e.toString());
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Same as saveQQToken but with login type 3 and the token stored in the Wx slot.
     */
    public static void saveWXToken(WxTokenBean wxTokenBean) {
        try {
            WxQqLoginTokenBean wxQqLoginTokenBean = new WxQqLoginTokenBean();
            wxQqLoginTokenBean.setLoginType("3");
            wxTokenBean.setCreateTime(Utils.getCurrentOffsetTimeStamp());
            wxQqLoginTokenBean.setWxTokenBean(wxTokenBean);
            saveThirdLoginToken(wxQqLoginTokenBean);
        } catch (Exception ignored) {
        }
    }
}
