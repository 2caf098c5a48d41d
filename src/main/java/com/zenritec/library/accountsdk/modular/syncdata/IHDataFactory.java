/*
 * Builds the data objects a sync schema describes. createIHData makes a number, set or string
 * object by type string and copies in the key, login flag and type. createIHMapData builds a map
 * from its JSON entry, filling children by their type and recursing for nested maps.
 * createCustomData picks a class from the name prefix instead. Failures are logged and give null
 * or a partly filled map.
 */
package com.zenritec.library.accountsdk.modular.syncdata;

import com.zenritec.library.accountsdk.utils.L;

import java.util.Iterator;

import org.json.JSONObject;

public class IHDataFactory {

    /**
     * A marker annotation with no members; it only documents which type strings a field holds.
     */
    public @interface SupportType {
    }

    public static final String IHDNumber = "number";
    public static final String IHDSet = "set";
    public static final String IHDString = "string";
    public static final String IHDMap = "map";


    /**
     * 根据key值的前缀来生成对应的自定义数据类型
     */
    public static Object createCustomData(String name) {
        Object object = null;
        // "n_" gives a number, "s_" a string and "m_" a map that needs login. Any other prefix
        // returns null.
        if (name.startsWith("n_")) {
            IHmNumber iHmNumber = new IHmNumber();
            iHmNumber.setName(name);
            object = iHmNumber;
        } else if (name.startsWith("s_")) {
            IHmString iHmString = new IHmString();
            iHmString.setName(name);
            object = iHmString;
        } else if (name.startsWith("m_")) {
            IHDMap iHDMap = new IHDMap();
            iHDMap.setKeyName(name);
            iHDMap.setNeedLogin(1);//需要登录
            iHDMap.setType(IHDataFactory.IHDMap);
            object = iHDMap;
        }
        return object;
    }

    /**
     * "map" and unknown types return null here.
     */
    private static IHDataBase createIHData(String type) {
        IHDataBase object = null;
        if (type.equals(IHDataFactory.IHDNumber)) {
            object = new IHDNumber();//number
        } else if (type.equals(IHDataFactory.IHDSet)) {
            object = new IHDSet();//set
        } else if (type.equals(IHDataFactory.IHDString)) {
            object = new IHDString();//string
        }
        return object;
    }

    public static IHDataBase createIHData(String type, String keyName, int needLogin) {
        IHDataBase object = null;
        try {
            // An unknown type gives null, so the next line throws. The catch logs it and the
            // caller gets null.
            object = createIHData(type);
            object.setKeyName(keyName);
            object.setNeedLogin(needLogin);
            object.setType(type);
        } catch (Exception e) {
            L.v("data_sync", "IHDataFactory error:" + e.toString() + "  name:" + keyName);
        }
        return object;
    }

    public static IHDMap createIHMapData(String keyName, JSONObject jsonObject) {
        IHDMap iHDMap = null;
        try {
            final String type = jsonObject.getString("type");
            // Stays -1 when the entry has no needlogin, which checkLogin treats as not needing
            // login.
            int needLogin = -1;
            if (jsonObject.has("needlogin")) {
                needLogin = jsonObject.getInt("needlogin");
            }
            iHDMap = new IHDMap();
            iHDMap.setKeyName(keyName);
            iHDMap.setNeedLogin(needLogin);
            iHDMap.setType(type);
            // A missing "keys" entry throws. That path returns the map with key, login flag and
            // type set but no children.
            Object item = jsonObject.get("keys");
            if (item instanceof JSONObject) {
                JSONObject childrenMap = (JSONObject) item;
                if (childrenMap != null) {
                    Iterator<String> iterator = childrenMap.keys();
                    while (iterator.hasNext()) {
                        String childrenKey = iterator.next();
                        JSONObject children = childrenMap.getJSONObject(childrenKey);
                        String childrenType = children.getString("type");
                        // Children of any other type, such as set, are skipped. String and number
                        // children carry only their name.
                        if (childrenType.equals(IHDataFactory.IHDString)) {
                            IHmString iHmString = new IHmString();
                            iHmString.setName(childrenKey);
                            iHDMap.getCurrentMap().put(childrenKey, iHmString);
                        } else if (childrenType.equals(IHDataFactory.IHDNumber)) {
                            IHmNumber iHmNumber = new IHmNumber();
                            iHmNumber.setName(childrenKey);
                            iHDMap.getCurrentMap().put(childrenKey, iHmNumber);
                        } else if (childrenType.equals(IHDataFactory.IHDMap)) {
                            IHDataBase iHDataBase = createIHMapData(childrenKey, children);
                            iHDMap.getCurrentMap().put(childrenKey, iHDataBase);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception midway keeps the children added so far.
            L.v("data_sync", "IHDataFactory createIHMapData error:" + e.toString() + "  name:" + keyName);
        }
        return iHDMap;
    }
}
