/*
 * Records and checks a timestamp in a flag file named install.so inside the Android folder of
 * external storage. writeOrUpdateInstalled overwrites the file with the current timestamp, and
 * checkNewInstallFlag reads it back and reports whether it is recent. Neither touches the file
 * unless external storage is mounted.
 */
package com.zenritec.library.accountsdk.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

@Deprecated
public class NewDevicesUtils {
    /**
     * 86400, the number of seconds in a day; a stored stamp less than this far behind the current
     * offset stamp counts as recent.
     */
    final  static  int  offset = 60*60*24 ;
  final  static  String newFlagName  = "install.so";

     /**
      * Returns false when storage is unmounted, the file is missing or empty, or its content fails
      * to parse as an int; all lines are joined before parsing. For example a current value of
      * 100000 and a stored 50000 differ by 50000, under 86400, so the result is true.
      */
     public static boolean  checkNewInstallFlag() {
       BufferedReader  reader = null ;
         if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))   {
           String  s = Environment.getExternalStorageDirectory() + File.separator + "Android" + File.separator  ;
             try {
                 File  file = new File(s, newFlagName);
                 if (!file.exists()) {
                   return  false ;
                 }
                  StringBuffer  stringBuffer = new StringBuffer();

                 reader   = new BufferedReader(new FileReader(file));

                   String  line ;
                   while ((line = reader.readLine())  != null) {
                       stringBuffer.append(line);
                   }
                   String  s1 = stringBuffer.toString()    ;
                   if (TextUtils.isEmpty(s1))  {
                       return  false ;
                   }
                   int  current = Utils.getCurrentOffsetTimeStamp() ;
                   int  storage = Integer.valueOf(s1);
                   if (( current  - storage ) < offset)  {
                       return true; //表示当天已经安装过
                   } else {
                       return false ;
                   }
             } catch (Exception e) {
                 L.v(e.toString());
             }finally {
               if(reader != null) {
                   try {
                       reader.close();
                   } catch (IOException e) {

                   }
               }
             }
         }

         return  false ;

    }


    public static void  writeOrUpdateInstalled() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))   {
            String  s = Environment.getExternalStorageDirectory() + File.separator + "Android" + File.separator  ;
            FileWriter writer = null ;
            try {
                File  file = new File(s, newFlagName);
                if (!file.exists()) {
                   file.createNewFile();
                }
                // Append false replaces any earlier timestamp instead of adding to it.
                writer = new FileWriter(file,false);
                writer.write(Utils.getCurrentTimeStamp());
                writer.flush();
                writer.close();
            } catch (Exception e) {
                L.v(e.toString());
            } finally {
                if(writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {

                    }
                }
            }

        }



    }
}
