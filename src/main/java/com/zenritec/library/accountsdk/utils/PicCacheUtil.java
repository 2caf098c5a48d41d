/*
 * Stores and looks up files in an images folder under the app's private files directory, taken
 * from the context held by AccountHelp. getRootDir creates the folder on demand and the other
 * methods go through it, returning "" when it cannot be had. Image data is decoded and written as
 * PNG, while other byte data is written unchanged; both overwrite any existing file with the same
 * key name.
 */
package com.zenritec.library.accountsdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.zenritec.library.accountsdk.AccountHelp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PicCacheUtil {
    private static final String IMAGES = "images" ;
    @CheckResult
    @NonNull
    public static File getRootDir() {
        File file = null;
        try {
             file = new File(AccountHelp.getInstance().mContext.getFilesDir(), IMAGES);
            if(!file.exists()) {
                if(file.mkdirs()) {
                    return  file ;
                } else {
                    return  null ;
                }
            } else {
                return  file ;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
       return file ;
    }

    public static String getRootDirString() {
        File file = getRootDir();
        if (file != null) {
            return file.getAbsolutePath();
        } else {
            return  "";
        }
    }

    /**
     * A file counts as present only if it exists, is readable and is non-empty, and then its
     * absolute path is returned, else "".
     */
    public static String  isExist(String  filename) {
        File  root = getRootDir();
        if (root == null) {
            return "";
        }
        File   file = new File(root ,filename);
        if(file.exists()  && file.canRead() &&  file.length() > 0) {
            return  file.getAbsolutePath() ;
        } else {
            return "";
        }

    }

    /**
     * Same existence rule as isExist but for a full path; an empty name gives false.
     */
    public static boolean  absoluteFileisExist(String  filename) {
        if (TextUtils.isEmpty(filename)) {
           return false;
        }
        File   file = new File(filename);
        if(file.exists()  && file.canRead() &&  file.length() > 0) {
           return  true ;
        } else {
            return false;
        }

    }




    /**
     *  保存png 类型的图片
     * @param key
     * @param bitmap
     * @return  返回本地保存的全路径
     */
    public static  String   saveFile(String   key ,Bitmap bitmap) {
        // The bitmap is encoded to PNG bytes here and then decoded and re-encoded by the byte
        // overload, so the stored file is PNG either way; a null bitmap makes compress throw and
        // gives "".
        ByteArrayOutputStream    outputStream ;

        try {
            outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG,100,outputStream);
        } catch (Exception e) {
            return  "" ;
        }
        return saveFile(key,outputStream.toByteArray())  ;

    }


    /**
     * Writes the bytes unchanged through saveSvgaFile, unlike saveFile which re-encodes them as
     * PNG.
     */
    public static  String   saveNurmalFile (String   key ,byte[] data) {
         return saveSvgaFile(key, data)  ;
    }

    public static  String   saveFile (String   key ,byte[] data) {
        if(data == null || data.length <=0 || TextUtils.isEmpty(key)) {
            return "";
        }
        File  root = getRootDir();
        if(root == null)    {
            return  "" ;
        }
        FileOutputStream   fileOutputStream = null  ;
        File file ;
        String  path ;
        try {
            // Data BitmapFactory cannot decode leaves a null bitmap, so compress throws and "" is
            // returned; quality 100 has no effect for the lossless PNG format.
            Bitmap  bitmap = BitmapFactory.decodeByteArray(data ,0, data.length);
            file = new File(root, key);
            if(!file.exists()) {
                file.createNewFile();
            }

            fileOutputStream = new FileOutputStream(file,false);
             bitmap.compress(Bitmap.CompressFormat.PNG,100,fileOutputStream);

             fileOutputStream.flush();
             path = file.getAbsolutePath()  ;

        } catch (Exception e) {
            Log.v("zenritec_account",e.toString());
            path = "" ;
        } finally {
            if(fileOutputStream != null) {
                try {
                fileOutputStream.close();
                } catch (IOException e) {
                }
            }

        }
       return  path ;
    }

    public static  String   saveSvgaFile (String   key ,byte[] svgaData) {
        if(svgaData == null || svgaData.length <=0 || TextUtils.isEmpty(key)) {
          return "";
        }
        File  root = getRootDir();
        if(root == null)    {
            return  "" ;
        }

        FileOutputStream   fileOutputStream = null  ;
        File file ;
        String  path ;

        try {
            file = new File(root, key);
            if(!file.exists()) {
                file.createNewFile();
            }
             // Append false truncates an existing file, so a shorter payload leaves no old bytes
             // behind.
             fileOutputStream = new FileOutputStream(file,false);
            fileOutputStream.write(svgaData);
            fileOutputStream.flush();
            path = file.getAbsolutePath()  ;
        } catch (Exception e) {
            Log.v("zenritec_account",e.toString());
            path = "" ;
        } finally {
            if(fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {

                }
            }

        }
        return  path ;

    }
}
