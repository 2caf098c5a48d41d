/*
 * Splits a scheme string into a scheme name, a path and a map of decoded query values, keeping the
 * original text and an optional numeric id. createFromString picks one of four regular expressions
 * depending on whether "://" and "?" occur, trims one trailing slash from the path, then splits
 * the query on "&" and "=". createFromLaunchBean reuses it and then copies the id.
 */
package com.zenritec.library.accountsdk.bean.splash;

import android.net.Uri;
import android.text.TextUtils;

import com.zenritec.library.accountsdk.bean.operation.LaunchBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用于保存scheme内容的 上下文
 */
public class IHScheme implements Serializable {
    String original;//原来的scheme
    String schemeName;//如 https
    String path;//跳转具体的页面
    Map<String ,String> queries=new HashMap<>();//通过？后面的参数内容
    int id;

    public IHScheme(String original) {
        this.original = original;
    }

    public IHScheme(String original, int id) {
        this.original = original;
        this.id = id;
    }

    /**
     * For an empty or null input only original is set: schemeName and path stay null and queries
     * stays empty.
     */
    public static IHScheme createFromString(String origin){
        IHScheme scheme=new IHScheme(origin);
        if(!TextUtils.isEmpty(origin)){
            Pattern pattern=null;
            if(!origin.contains("://")){
                //如果不带://
                if(origin.contains("?")){
                    pattern=Pattern.compile("()(.*)\\?(.*)");
                }else {
                    pattern=Pattern.compile("()(.*)\\?*(.*)");
                }
            }else {
                if(origin.contains("?")){
                    pattern=Pattern.compile("(.*)://(.*)\\?(.*)");
                }else {
                    pattern=Pattern.compile("(.*)://(.*)\\?*(.*)");
                }
            }
            // Any exception during matching or splitting is caught and ignored, and the scheme is
            // returned with whatever was set before it.
            try {
                 Matcher matcher=pattern.matcher(origin);
                 if(matcher.find()){
                     scheme.setSchemeName(matcher.group(1));
                     String path=matcher.group(2);
                     if(!TextUtils.isEmpty(path)&&path.endsWith("/")){
                         path=path.substring(0,path.length()-1);
                     }
                     scheme.setPath(path);
                     String queryStr=matcher.group(3);
                     if(!TextUtils.isEmpty(queryStr)){
                         // Repeated keys overwrite earlier ones, and for "a=b=c" only "b" is kept
                         // as the value of "a".
                         String[] queries=queryStr.split("&");
                         for(String q:queries){
                             String[] qArr=q.split("=");
                             // A pair without "=" (or with an empty value) is stored with an
                             // empty value.
                             scheme.getQueries().put(qArr[0],qArr.length>1?Uri.decode(qArr[1]):"");
                         }
                     }

                 }
            }catch (Exception e){

            }
        }
        return scheme;

    }

    /**
     * data must be non-null. Its scheme string goes through createFromString, and the id is copied
     * afterwards.
     */
    public static IHScheme createFromLaunchBean(LaunchBean.Data data){
        IHScheme scheme=createFromString(data.getScheme());
        scheme.setId(data.getId());
        return scheme;
    }

    public int getId() {
        return id;
    }

    public String getOriginal() {
        return original;
    }

    public String getPath() {
        return path;
    }

    public Map<String, String> getQueries() {
        return queries;
    }
    public String getSchemeName() {
        return schemeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setPath(String path) {
        this.path = path;
    }


    public void setQueries(Map<String, String> queries) {
        this.queries = queries;
    }
    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

}
