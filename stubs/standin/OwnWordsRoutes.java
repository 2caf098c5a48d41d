/*
 * Stand-in server (see StandInServer, WordLists): a user's own words for a word list. The text the app uploads
 * (`parse_txt_words/v2`: multipart "req" {word_list_book_id, filter_status} and "file", the typed text) is split into
 * English words, each brought to the data set's spelling (words.json; "apples" gives apple with "apples" as its
 * origin), marked easy (in a primary or junior book of books.json) and with the levels of the other books holding it
 * (the app's filter tags found in their names); words the list already holds are left out and counted. A word no data
 * has comes as it was typed: the app's dictionary doesn't know it and offers it for correction, where one word at a
 * time is checked (`search_parse_words/v2`). Text without an English word gets code 220 and its message, a full list
 * code 78 (both with an empty word list: the app reads the code only of an answer with words). The list's words come
 * back with `get-list-words` (kept by WordLists). A photo's words (`wordlist/recognize`, and the reading helper's
 * `doclist/recognize`): the picture uploaded through FileRoutes, known by Pictures (data/pictures.json: the word lists
 * word-list-1 and -2 and the word-check sheets), gives the words it shows, one a line; any other picture no text.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class OwnWordsRoutes {
    /** A list's capacity and the most words one upload may add: the app's own defaults. */
    static final int MAX_WORDS = 4000, MAX_UPLOAD = 2000;
    static final List<String> LEVELS = Arrays.asList("高中", "四级", "六级", "考研", "出国");
    static final Pattern WORD = Pattern.compile("[A-Za-z]+(?:['-][A-Za-z]+)*");

    private OwnWordsRoutes() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/api/recite/word-list/word/limit/info", call -> StandInServer.object("maxWordCount", MAX_WORDS,
                "maxUploadWordCount", MAX_UPLOAD));
        s.route("POST", "/api/recite/word-list/parse_txt_words/v2", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            byte[] req = MinePages.part(call, "req"), file = MinePages.part(call, "file");
            JsonElement r = req == null ? null : JsonParser.parseString(new String(req, StandardCharsets.UTF_8));
            JsonObject request = r != null && r.isJsonObject() ? r.getAsJsonObject() : new JsonObject();
            return parse(s, user, WordRoutes.str(request, "word_list_book_id"), file == null ? "" : new String(file, StandardCharsets.UTF_8),
                    WordRoutes.str(request, "filter_status").equals("1"));
        });
        s.route("POST", "/api/recite/word-list/search_parse_words/v2", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            JsonObject request = call.json();
            JsonArray words = new JsonArray();
            synchronized (s.store) {
                JsonObject list = WordLists.list(s, user, WordRoutes.str(request, "word_list_book_id"));
                JsonElement asked = request.get("words");
                for (JsonElement w : asked != null && asked.isJsonArray() ? asked.getAsJsonArray() : new JsonArray()) {
                    String word = w.getAsString().trim();
                    // only a word the data set knows is offered: the app adds none that its dictionary lacks
                    if (WordRoutes.find(s, base(s, word)) != null) words.add(entry(s, list, word));
                }
            }
            return limited(0, 0, words);
        });
        s.route("POST", "/api/file/wordlist/recognize", call -> recognized(call, call.param("fileId")));
        s.route("POST", "/api/hread/doclist/recognize", call -> recognized(call, call.param("uploadFileId")));
        s.route("GET", "/api/recite/word-list/get-list-words", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            String id = call.param("id", WordRoutes.str(call.json(), "id"));
            synchronized (s.store) {
                JsonObject list = WordLists.list(s, user, id);
                if (list == null) return Reply.code(404, "no such word list");
                JsonArray words = new JsonArray();
                for (JsonElement e : list.getAsJsonArray("words")) {
                    JsonObject w = e.getAsJsonObject();
                    JsonObject meaning = WordRoutes.find(s, WordRoutes.str(w, "word"));
                    words.add(StandInServer.object("words", w.get("word"), "words_id", meaning == null ? "" : meaning.get("id").getAsString(),
                            "deleted", 0, "version", list.get("version"), "create_time", w.get("create_time"), "origin", w.get("origin"),
                            "word_origin_type", w.get("word_origin_type"), "words_status", w.get("words_status"),
                            "cn_explains", meaning == null ? "" : WordRoutes.str(meaning, "pos") + WordRoutes.str(meaning, "cn"), "word_context", ""));
                }
                return StandInServer.object("word_list_book_id", list.get("word_list_book_id"), "word_list_name", list.get("word_list_name"),
                        "word_list_type", 3, "word_sizes", String.valueOf(words.size()), "create_time", String.valueOf(list.get("create_time")),
                        "word_list_author", "", "word_list_cover", "", "word_list", words);
            }
        });
    }

    /**
     * What a picture the user uploaded (FileRoutes) shows, one word a line: the words of a known picture (Pictures: text
     * recognition can't be had); empty for any other picture.
     */
    static Object recognized(Call call, String fileId) throws java.io.IOException {
        if (call.user() == null) return Reply.code(401, "not signed in");
        byte[] picture = FileRoutes.file(call, fileId);
        if (picture == null) return Reply.code(404, "no such file");
        StringBuilder text = new StringBuilder();
        for (JsonObject w : Pictures.words(Pictures.find(call.server.data, picture, null))) text.append(w.get("word").getAsString()).append('\n');
        return StandInServer.object("content", text.toString().trim());
    }

    /** The words of a text for the list: each once, in the order met, those the list holds left out when filtering. */
    static Object parse(StandInServer s, JsonObject user, String listId, String text, boolean filter) {
        synchronized (s.store) {
            JsonObject list = WordLists.list(s, user, listId);
            if (list == null) return Reply.code(404, "no such word list");
            int allowed = MAX_WORDS - list.getAsJsonArray("words").size();
            if (allowed <= 0) return Reply.json(Reply.envelope(78, "单词本可添加词量已达上限", limited(0, 0, new JsonArray())));
            Map<String, JsonObject> words = new LinkedHashMap<>();
            int filtered = 0;
            Matcher m = WORD.matcher(text);
            while (m.find()) {
                String token = m.group(), key = base(s, token).toLowerCase();
                if (words.containsKey(key)) continue;
                JsonObject entry = entry(s, list, token);
                if (filter && entry.getAsJsonObject("base_word").get("exist_word_list").getAsInt() == 1) {
                    filtered++;
                    words.put(key, null);
                    continue;
                }
                words.put(key, entry);
            }
            JsonArray out = new JsonArray();
            for (JsonObject entry : words.values()) {
                if (entry != null) out.add(entry);
            }
            if (words.isEmpty()) return Reply.json(Reply.envelope(220, "未识别到英文单词，请检查后重新输入", limited(allowed, 0, out)));
            return limited(allowed, filtered, out);
        }
    }

    /** The answer as the app's WordListLimitInfo reads it (a failure's too: the app reads its code only with words). */
    static JsonObject limited(int allowed, int filtered, JsonArray words) {
        return StandInServer.object("allowed_word_count", allowed, "valid_filter_word_size", filtered, "words", words);
    }

    /** One word as the app's WordEntry reads it: the data's spelling as base_word, the typed form as origin_word when it differs. */
    static JsonObject entry(StandInServer s, JsonObject list, String token) {
        String base = base(s, token);
        return StandInServer.object("base_word", info(s, list, base), "origin_word", base.equals(token) ? null : info(s, list, token));
    }

    static JsonObject info(StandInServer s, JsonObject list, String word) {
        boolean easy = false;
        JsonArray levels = new JsonArray();
        for (JsonElement e : s.data.get("books").getAsJsonArray()) {
            JsonObject book = e.getAsJsonObject();
            if (!PlanRoutes.bookWords(book).contains(word)) continue;
            String name = WordRoutes.str(book, "name");
            easy |= name.contains("小学") || name.contains("初中");
            for (String level : LEVELS) {
                if (name.contains(level) && !levels.contains(new JsonPrimitive(level))) levels.add(level);
            }
        }
        return StandInServer.object("word", word, "exist_word_list", list != null && WordLists.indexOf(list, word) >= 0 ? 1 : 0,
                "easy_word", easy ? 1 : 0, "level", levels);
    }

    /** The data set's spelling of a word or of the word it is a form of (plural, past, -ing); the word itself when none. */
    static String base(StandInServer s, String token) {
        String w = token.toLowerCase();
        List<String> tries = new ArrayList<>(List.of(w));
        if (w.endsWith("ies") || w.endsWith("ied")) tries.add(w.substring(0, w.length() - 3) + "y");
        if (w.endsWith("es") || w.endsWith("ed")) tries.add(w.substring(0, w.length() - 2));
        if (w.endsWith("s") || w.endsWith("d")) tries.add(w.substring(0, w.length() - 1));
        if (w.endsWith("ing")) {
            String stem = w.substring(0, w.length() - 3);
            tries.add(stem);
            tries.add(stem + "e");
            if (stem.length() > 2 && stem.charAt(stem.length() - 1) == stem.charAt(stem.length() - 2)) tries.add(stem.substring(0, stem.length() - 1));
        }
        if (w.endsWith("ed") && w.length() > 4 && w.charAt(w.length() - 3) == w.charAt(w.length() - 4)) tries.add(w.substring(0, w.length() - 3));
        for (String t : tries) {
            JsonObject found = WordRoutes.find(s, t);
            if (found != null) return WordRoutes.str(found, "word");
        }
        return token;
    }
}
