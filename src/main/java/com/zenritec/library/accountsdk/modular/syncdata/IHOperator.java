/*
 * Tables of the operator codes each sync data type accepts and the method names that carry them
 * out. supportWithType and supportWithTypeMethods pick a table by type string. For all four types
 * the two arrays line up by position, so index i of the methods array names the method for
 * operator i; for numbers, "inc" pairs with "increaseNumber".
 */
package com.zenritec.library.accountsdk.modular.syncdata;

public class IHOperator {


    /**
     * Empty marker annotations like this one only label the groups below.
     */
    public @interface IHDNumber {
    }

    public static final String INC = "inc";
    public static final String SET = "set";
    public static final String GET = "get";
    public static final String REPLACE = "replace";
    public static final String REPLACE_KEY = "replace_key";

    /**
     * A new array is built on each call, so callers may change it.
     */
    public static String[] supportIHDNumber() {
        return new String[]{GET, SET, INC};
    }

    public static String[] supportIHDNumberMethods() {
        return new String[]{"fetchNumberWithBlock", "setNumber", "increaseNumber"};
    }

    public @interface IHDString {
    }

    public static String[] supportIHDString() {
        return new String[]{GET, SET};
    }

    public static String[] supportIHDStringMethods() {
        return new String[]{"fetchStringWithBlock", "setString"};
    }

    public @interface IHDSet {
    }

    public static final String CONTAINS = "contains";
    public static final String CLEAR = "clear";
    public static final String LENGTH = "length";
    public static final String ADD = "add";
    public static final String DEL = "del";
    /**
     * Only maps use "getall". For sets, "get" is the operator paired with fetching all objects.
     */
    public static final String GETALL = "getall";

    public static String[] supportIHDSet() {
        return new String[]{CONTAINS, CLEAR, LENGTH, ADD, DEL, GET};
    }

    public static String[] supportIHDSetMethods() {
        return new String[]{"checkObjectExist", "deleteAllObjects", "fetchLengthWithBlock", "addObject", "deleteObject", "fetchAllObjectsWithBlock"};
    }

    public @interface IHDMap {
    }

    public static final String MGET = "mget";
    public static final String MDEL = "mdel";

    /**
     * Here "set" pairs with setObject and "del" with deleteObjectForKey, acting on one key of the
     * map.
     */
    public static String[] supportIHDMap() {
        return new String[]{SET, CLEAR, LENGTH, GETALL, DEL, GET, INC, MGET, MDEL};
    }

    public static String[] supportIHDMapMethods() {
        return new String[]{"setObject", "deleteAllObjects", "fetchLengthWithBlock", "fetchAllObjectsWithBlock",
                "deleteObjectForKey", "fetchObjectForKey", "increaseNumber", "fetchObjectsForKeys", "deleteObjectsForKeys"};
    }


    /**
     * An unknown type, such as "bool", gets an empty array rather than null.
     */
    public static String[] supportWithType(String type) {
        String[] methods = new String[]{};
        if (type.equals(IHDataFactory.IHDNumber)) {
            methods = supportIHDNumber();
        } else if (type.equals(IHDataFactory.IHDString)) {
            methods = supportIHDString();
        } else if (type.equals(IHDataFactory.IHDMap)) {
            methods = supportIHDMap();
        } else if (type.equals(IHDataFactory.IHDSet)) {
            methods = supportIHDSet();
        }
        return methods;
    }

    /**
     * Uses the same type dispatch as supportWithType, so the results of the two stay
     * index-aligned.
     */
    public static String[] supportWithTypeMethods(String type) {
        String[] methods = new String[]{};
        if (type.equals(IHDataFactory.IHDNumber)) {
            methods = supportIHDNumberMethods();
        } else if (type.equals(IHDataFactory.IHDString)) {
            methods = supportIHDStringMethods();
        } else if (type.equals(IHDataFactory.IHDMap)) {
            methods = supportIHDMapMethods();
        } else if (type.equals(IHDataFactory.IHDSet)) {
            methods = supportIHDSetMethods();
        }
        return methods;
    }
}
