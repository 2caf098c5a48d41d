/*
 * Standalone entry point that prints a banner, then builds a JSON array of three strings and
 * prints its serialized form.
 */
package com.zenritec.library.accountsdk.modular.download;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;

public class RealDownloadMain{

    /**
     * LinkedHashSet keeps insertion order and holds each URL at most once.
     */
    private static Set<String> mCurrentUrls = new LinkedHashSet<>();

    private static String[] downloadPaths = new String[]{
            "http://downloads.example/1.rar",
            "http://cdn.llsapp.com/android/LLS-v4.0-595-20160908-143200.apk",
            "http://downloads.example/PinStack-1.0.1.exe",
            "http://downloads.example/SuperSU_V2.79.apk",
            "http://downloads.example/advanced-android-textview.apk",
            "http://downloads.example/chromeremotedesktop.dmg"
    };

    public static void main(String[] args) {
        System.out.println("=======main======");
        JSONArray ab = new JSONArray();
        ab.put("set");
        ab.put("get");
        ab.put("insert");

        // Prints ["set","get","insert"], the compact form JSONArray.toString produces.
        System.out.println(ab.toString());


    }


}
