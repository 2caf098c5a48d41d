/*
 * Room type converters that store structured fields as JSON text and read them back. Each *ToJson
 * method serializes through GsonUtils.toJsonSafe. Each jsonTo* method rebuilds the value through
 * GsonUtils, using a TypeToken where a generic type such as a list or a map array has to survive
 * erasure. Room chooses a converter by matching a field's declared type to a method's parameter
 * and return types.
 */
package com.zenritec.recite.db;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.zenritec.recite.db.bean.Example;
import com.zenritec.recite.ui.learn.bean.WordBookInfo;
import app.review.model.TagResourceList;
import app.wordbook.WordBookTag;
import com.zenritec.recite.utils.wordlearn.WordLearnState;
import com.torlalin.enviornment.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 数据库转换器
 */
public class Converters {
    /**
     * WordLearnState to String
     */
    @TypeConverter
    public static String wordLearnToJson(WordLearnState wordLearnState) {
        return GsonUtils.toJsonSafe(wordLearnState);
    }
    
    @TypeConverter
    public static String examplesToJson(List<Example> examples) {
        return GsonUtils.toJsonSafe(examples);
    }
    
    @TypeConverter
    public static String mapArrayToJson(Map<String, Object>[] mapArray) {
        return GsonUtils.toJsonSafe(mapArray);
    }
    
    @TypeConverter
    public static String cedictInfoToJson(WordBookTag cedictInfo) {
        return GsonUtils.toJsonSafe(cedictInfo);
    }
    
    /**
     * Strings are stored as they are rather than JSON-quoted, so the column holds the raw text;
     * any other object is written as JSON.
     */
    @TypeConverter
    public static String objectToJson(Object object) {
        if (object instanceof String) {
            return (String) object;
        }
        return GsonUtils.toJsonSafe(object);
    }

    @TypeConverter
    public static String stringListToJson(List<String> value) {
        return GsonUtils.toJsonSafe(value);
    }

    /**
     * String to WordLearnState
     */
    @TypeConverter
    public static WordLearnState jsonToWordLearn(String json) {
        Type listType = new TypeToken<WordLearnState>() {}.getType();
        return GsonUtils.fromJsonType(json, listType);
    }
    
    @TypeConverter
    public static List<Example> jsonToExamples(String json) {
        // The result is an ArrayList, while jsonToStringList builds a LinkedList; callers that
        // hold only the List type see no difference.
        Type listType = new TypeToken<ArrayList<Example>>() {}.getType();
        return GsonUtils.fromJsonType(json, listType);
    }
    
    @TypeConverter
    public static Map<String, Object>[] jsonToMapArray(String json) {
        Type listType = new TypeToken<Map<String, Object>[]>() {}.getType();
        return GsonUtils.fromJsonType(json, listType);
    }
    
    @TypeConverter
    public static WordBookTag jsonToCedictInfo(String json) {
        // WordBookTag takes no type parameters, so the plain Class overload is enough here.
        return GsonUtils.fromJson(json, WordBookTag.class);
    }
    
    /**
     * Reading an Object column gives back the stored text unchanged, not the object that was
     * written: a map written through objectToJson comes back as its JSON string.
     */
    @TypeConverter
    public static Object stringToObject(String json) {
        return json;
    }

    @TypeConverter
    public static List<String> jsonToStringList(String json) {
        Type listType = new TypeToken<LinkedList<String>>() {}.getType();
        return GsonUtils.fromJsonType(json, listType);
    }

    @TypeConverter
    public static WordBookInfo jsonToWordBookInfo(String json) {
        Type type = new TypeToken<WordBookInfo>() {}.getType();
        return GsonUtils.fromJsonType(json, type);
    }

    @TypeConverter
    public static TagResourceList jsonToWordRelationInfo(String json) {
        Type type = new TypeToken<TagResourceList>() {}.getType();
        return GsonUtils.fromJsonType(json, type);
    }
    
    @TypeConverter
    public static String wordBookInfoToJson(WordBookInfo wordBookInfo) {
        return GsonUtils.toJsonSafe(wordBookInfo);
    }

    @TypeConverter
    public static String wordRelationInfoToJson(TagResourceList wordRelationInfo) {
        return GsonUtils.toJsonSafe(wordRelationInfo);
    }
}
