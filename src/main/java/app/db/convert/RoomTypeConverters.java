/*
 * Room uses these converters to store model objects in database columns as strings and to read
 * them back. Each parse method turns a JSON column value into a typed object through GsonUtils,
 * and each toString method turns the object back into JSON. Room picks a converter by its
 * parameter and return types, so a column type round-trips only when a parse method and a toString
 * method use exactly the same type. Generic lists and arrays are parsed with an anonymous
 * TypeToken, which lets Gson keep the element type instead of the raw list or array type.
 */
package app.db.convert;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.torlalin.enviornment.utils.GsonUtils;

import app.review.model.SentenceExample;
import app.review.model.UnitProgress;
import app.review.model.EmptySerializable;
import app.review.model.WordDetail;

import app.collect.CollectBookInfo;

import app.wordbook.OrderOption;
import app.wordbook.WordBookTag;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.review2.ReviewSnapshot;

public class RoomTypeConverters {


    /**
     * Strings are returned unchanged so they are not wrapped in JSON quotes, and any other object
     * becomes JSON. The reverse converter, translationToObject, does not parse, so a non-string
     * value comes back as its JSON text.
     */
    @TypeConverter
    public static String toStringValue(Object translation){
        if(translation instanceof String){
            return (String) translation;
        }
        return GsonUtils.toJsonSafe(translation);
    }

    @TypeConverter
    public static List<OrderOption> parseBookOrders(String bookOrderDescribes){
        // The anonymous TypeToken subclass records ArrayList<OrderOption>, so Gson builds
        // OrderOption elements; parsing with ArrayList.class alone would lose the element type.
        Type listType = new TypeToken<ArrayList<OrderOption>>() {}.getType();
        return GsonUtils.fromJsonType(bookOrderDescribes,listType);
    }

    @TypeConverter
    public static ReviewSnapshot parseEvaluation(String evaluationString){
        Type listType = new TypeToken<ReviewSnapshot>() {}.getType();
        return GsonUtils.fromJsonType(evaluationString,listType);
    }


    @TypeConverter
    public static List<SentenceExample> parseTranslations(String translation){
        Type listType = new TypeToken<ArrayList<SentenceExample>>() {}.getType();
        return GsonUtils.fromJsonType(translation,listType);
    }

    @TypeConverter
    public static List<String> parseSentenceList(String sentenseListString){
        // The value is built as a LinkedList even though callers only see List<String>.
        Type listType = new TypeToken<LinkedList<String>>() {}.getType();
        return GsonUtils.fromJsonType(sentenseListString,listType);
    }


    @TypeConverter
    public static EmptySerializable parsePhraseItem(String string){
        Type listType = new TypeToken<EmptySerializable>() {}.getType();
        return GsonUtils.fromJsonType(string,listType);
    }


    @TypeConverter
    public static WordDetail parseWordItem(String string){
        Type listType = new TypeToken<WordDetail>() {}.getType();
        return GsonUtils.fromJsonType(string,listType);
    }


    @TypeConverter
    public static ArrayList<UnitProgress> parseOptionList(String string){
        // The return type is ArrayList rather than List, so it pairs with optionListToString,
        // whose parameter is also ArrayList.
        Type listType = new TypeToken<ArrayList<UnitProgress>>() {}.getType();
        return GsonUtils.fromJsonType(string,listType);
    }


    @TypeConverter
    public static Object translationToObject(String translation){
        // No parsing happens here: a column read back as Object stays the raw stored string, even
        // when toStringValue wrote it as JSON.
        return translation;
    }

    @TypeConverter
    public static String bookOrdersToString(List<OrderOption> bookOrderDescribes){
        return GsonUtils.toJsonSafe(bookOrderDescribes);
    }

    @TypeConverter
    public static String evaluationToString(ReviewSnapshot evaluation){
        return GsonUtils.toJsonSafe(evaluation);
    }


    @TypeConverter
    public static String translationsToString(List<SentenceExample> translation){
        return GsonUtils.toJsonSafe(translation);
    }

    @TypeConverter
    public static CollectBookInfo parseShareInfo(String json){
        Type listType = new TypeToken<CollectBookInfo>() {}.getType();
        return GsonUtils.fromJsonType(json,listType);
    }

    @TypeConverter
    public static String mapsToString(Map<String,Object>[] maps){
        return GsonUtils.toJsonSafe(maps);
    }

    @TypeConverter
    public static String meaningToString(WordBookTag meaning){
        return GsonUtils.toJsonSafe(meaning);
    }


    @TypeConverter
    public static String sentenceListToString(List<String> list){
        return GsonUtils.toJsonSafe(list);
    }

    @TypeConverter
    public static String shareInfoToString(CollectBookInfo shareInfo){
        return GsonUtils.toJsonSafe(shareInfo);
    }

    @TypeConverter
    public static Map<String,Object>[] parseMaps(String string){
        // The TypeToken captures the array-of-maps type, so mapsToString and this method convert
        // the same Map<String,Object>[] both ways.
        TypeToken<Map<String,Object>[]> typeToken=new TypeToken<Map<String,Object>[]>(){};
        Type type=typeToken.getType();
        return GsonUtils.fromJsonType(string,type);
    }

    @TypeConverter
    public static WordBookTag parseMeaning(String meaning){
        // WordBookTag is not generic, so the Class overload is used and no TypeToken is needed.
        return GsonUtils.fromJson(meaning,WordBookTag.class);
    }

    @TypeConverter
    public static String phraseItemToString(EmptySerializable item){
        return GsonUtils.toJsonSafe(item);
    }

    @TypeConverter
    public static String wordItemToString(WordDetail item){
        return GsonUtils.toJsonSafe(item);
    }

    @TypeConverter
    public static String optionListToString(ArrayList<UnitProgress> item){
        return GsonUtils.toJsonSafe(item);
    }
}
