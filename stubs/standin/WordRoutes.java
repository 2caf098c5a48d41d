/*
 * Stand-in server (see StandInServer): word lookup, word card, collections, mnemonics and user examples. The answers
 * come from data/words.json (spelling, phonetic, part of speech, Chinese and English meaning, an example) and
 * data/word-mnemonics.json (prefix, root, suffix and story of some of those words); what a user writes (own examples;
 * word lists and their words: WordLists; own mnemonics: WordInspirations; word cards: WordCards; what users do with
 * each other's examples and mnemonics: UgcRoutes) is kept under the user's "words" key; a word's video is one of the video set's scenes (MediaRoutes). A word no data has gets the
 * empty answer the app handles: no word info, a detail without meanings, no mnemonics, no Collins meanings, no video.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WordRoutes {
    private WordRoutes() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/api/search/query/v2/do", call -> search(s, call.param("w", "").trim()));
        s.route("GET", "/api/dictionary/dic/v1/get-word-info", call -> info(find(s, call.param("word"))));
        s.route("GET", "/api/dictionary/dic/v1/get-word-resources", call -> UgcRoutes.useful(s, call.user(), detail(s, call.param("word", ""), call.intParam("tagId", 4))));
        s.route("GET", "/api/dictionary/dic/v1/get-alpha-order-words", call -> alphaOrder(s, call.param("word", "")));
        s.route("GET", "/api/exam/word-card/page", call -> StandInServer.object("occurrencesCount", 0, "questionSnipVoList", new JsonArray()));
        s.route("GET", "/video/detail", call -> wordVideo(call, call.param("word", "")));
        s.route("GET", "/api/dictionary/nebula/v1/get-word-entrance", call -> StandInServer.object("wordNebulaUrl", "", "entranceCoverPicUrl", ""));
        s.route("GET", "/funconfig/word-mean-tab-icon", call -> new JsonArray());
        s.route("GET", "/dic/v2/get-collins-resources", call -> {
            JsonObject w = find(s, call.param("word"));
            JsonArray means = new JsonArray();
            if (w != null) means.add(meanGroup(w, str(w, "en"), 1));
            return StandInServer.object("wordFrequency", w == null ? 0 : frequency(s, w),
                    "meanExampleList", means, "collinsDerivativeList", new JsonArray());
        });
        s.route("GET", "/api/dictionary/dic/v1/get-mnemonics", call -> {
            String word = call.param("word");
            JsonElement list = call.json().get("mnemonics_req_info_list");
            if (word == null && list != null && list.isJsonArray() && list.getAsJsonArray().size() > 0) {
                word = str(list.getAsJsonArray().get(0).getAsJsonObject(), "word");
            }
            return UgcRoutes.classic(s, call.user(), mnemonics(s, word == null ? "" : word));
        });
        s.route("GET", "/user-word-example/list", call -> UgcRoutes.examples(s, call.user(), examples(s, call.param("word", ""),
                call.intParam("offset", 0), call.intParam("page_size", 10))));
        s.route("POST", "/user-word-example/add", call -> addExample(s, call));
        WordLists.register(s);
        WordInspirations.register(s);
        WordCards.register(s);
        WordParts.register(s);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The data's entry for a spelling (case ignored), or null. */
    static JsonObject find(StandInServer s, String word) {
        if (word == null) return null;
        for (JsonElement e : s.data.get("words").getAsJsonArray()) {
            if (str(e.getAsJsonObject(), "word").equalsIgnoreCase(word.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    /** How common a word is, 5 to 1: the data lists the plainest words first. */
    static int frequency(StandInServer s, JsonObject w) {
        JsonArray words = s.data.get("words").getAsJsonArray();
        int at = 0;
        while (at < words.size() && words.get(at) != w) at++;
        return 5 - 5 * at / words.size();
    }

    /** The Chinese search: each meaning holding the key, with the words that have it; exact meanings first. */
    static Object search(StandInServer s, String key) {
        Map<String, List<JsonObject>> byMeaning = new LinkedHashMap<>();
        if (!key.isEmpty()) {
            for (JsonElement e : s.data.get("words").getAsJsonArray()) {
                for (String meaning : str(e.getAsJsonObject(), "cn").split("；")) {
                    if (meaning.contains(key)) byMeaning.computeIfAbsent(meaning, m -> new ArrayList<>()).add(e.getAsJsonObject());
                }
            }
        }
        List<String> meanings = new ArrayList<>(byMeaning.keySet());
        meanings.sort((a, b) -> a.equals(key) ? -1 : b.equals(key) ? 1 : a.length() - b.length());
        JsonArray items = new JsonArray(), meta = new JsonArray();
        List<String> listed = new ArrayList<>();
        for (String meaning : meanings) {
            JsonArray words = new JsonArray();
            for (JsonObject w : byMeaning.get(meaning)) {
                words.add(str(w, "word"));
                if (listed.contains(str(w, "word"))) continue;
                listed.add(str(w, "word"));
                JsonArray means = new JsonArray();
                means.add(StandInServer.object("character", str(w, "pos"), "meaning_cn", str(w, "cn")));
                meta.add(StandInServer.object("simple", StandInServer.object("word", str(w, "word"), "frequency", listed.size(),
                        "score", meaning.equals(key) ? 1.0 : (double) key.length() / meaning.length()), "suggest", new JsonArray(), "means", means));
            }
            items.add(StandInServer.object("matchType", meaning.equals(key) ? 1 : 2, "words", words, "keyword", meaning));
        }
        return StandInServer.object("items", items, "meta", meta);
    }

    /** The word as the dictionary holds it (the app only reads its spelling); none for a word no data has. */
    static Object info(JsonObject w) {
        if (w == null) return null;
        JsonArray phonetic = new JsonArray();
        phonetic.add(StandInServer.object("id", 1, "type", 2, "phonetic", str(w, "phonetic")));
        JsonArray meanings = new JsonArray();
        meanings.add(StandInServer.object("id", 1, "character", str(w, "pos"), "meaningCn", str(w, "cn"), "meaningEn", str(w, "en")));
        return StandInServer.object("id", w.get("id"), "word", str(w, "word"), "phonetic", phonetic.toString(),
                "meanings", meanings, "tag_id", 4);
    }

    /** The word's video: the first scene of the video set (MediaRoutes) that shows the word, or none. */
    static Object wordVideo(Call call, String word) {
        for (JsonElement t : call.server.data.get("video").getAsJsonObject().getAsJsonArray("topics")) {
            for (JsonElement v : MediaRoutes.topic(call, t.getAsJsonObject()).getAsJsonArray("video_list")) {
                JsonObject info = v.getAsJsonObject().getAsJsonObject("video_info");
                if (str(info, "word").equalsIgnoreCase(word)) return info;
            }
        }
        return null;
    }

    /** The card's word order: the data's words in alphabetical order, five on either side of the word's place. */
    static Object alphaOrder(StandInServer s, String word) {
        List<JsonObject> sorted = alphabetical(s);
        int at = 0;
        while (at < sorted.size() && str(sorted.get(at), "word").compareToIgnoreCase(word) < 0) at++;
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, at - 5); i < Math.min(sorted.size(), at + 6) && !word.isEmpty(); i++) {
            list.add(relation(s, sorted.get(i)));
        }
        return StandInServer.object("wordSimpleList", list);
    }

    /** The data's words in alphabetical order (the word order's list). */
    static List<JsonObject> alphabetical(StandInServer s) {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : s.data.get("words").getAsJsonArray()) sorted.add(e.getAsJsonObject());
        sorted.sort((a, b) -> str(a, "word").compareToIgnoreCase(str(b, "word")));
        return sorted;
    }

    /** A word of the word order's list as the app's WordRelation. */
    static JsonObject relation(StandInServer s, JsonObject w) {
        return StandInServer.object("word", str(w, "word"), "character", str(w, "pos"), "meaning_cn", str(w, "cn"),
                "frequency", String.valueOf(frequency(s, w)));
    }

    static JsonObject meanGroup(JsonObject w, String meaningEn, int id) {
        JsonArray examples = new JsonArray();
        if (!str(w, "example").isEmpty()) {
            // the card's example list reads exampleId (its useful mark), exampleEnLabel and exampleCn; Collins reads enExample
            examples.add(StandInServer.object("enExample", str(w, "example"), "cnExample", str(w, "exampleCn"), "exampleId", w.get("id"),
                    "exampleEn", str(w, "example"), "exampleEnLabel", str(w, "example"), "exampleCn", str(w, "exampleCn"), "type", 3));
        }
        return StandInServer.object("wordMean", StandInServer.object("id", String.valueOf(id), "character", str(w, "pos"),
                "meaningCn", str(w, "cn"), "meaningEn", meaningEn), "examples", examples);
    }

    /** The card's word detail: its meaning with the example; the tabs the data can fill. */
    static Object detail(StandInServer s, String word, int tagId) {
        JsonObject w = find(s, word);
        JsonArray means = new JsonArray();
        if (w != null) means.add(meanGroup(w, str(w, "en"), 1));
        JsonObject parts = mnemonicData(s, word);
        return StandInServer.object("word", w == null ? word : str(w, "word"), "wordId", w == null ? "" : w.get("id").getAsString(),
                "meanExamples", means, "labels", new JsonArray(), "wordPhrases", new JsonArray(),
                // the card reads the example's video resource of every word; no video here, so no scene tip
                "wordExampleVideoResource", StandInServer.object("word", word, "tagId", tagId, "exampleEnLabeled",
                        w == null ? "" : str(w, "example"), "exampleCn", w == null ? "" : str(w, "exampleCn")),
                "tabDataPreview", StandInServer.object("showCollins", w != null, "smartRoot", parts != null, "deriveWord", false,
                        "showRealQuestion", false));
    }

    static JsonObject mnemonicData(StandInServer s, String word) {
        JsonElement e = s.data.get("word-mnemonics").getAsJsonObject().get(word.toLowerCase());
        return e == null ? null : e.getAsJsonObject();
    }

    /** The word's prefix, root and suffix (each with the other words the data splits with the same part) and its story. */
    static Object mnemonics(StandInServer s, String word) {
        JsonObject parts = mnemonicData(s, word);
        if (parts == null) return StandInServer.object("word", word, "mnemonics", null);
        JsonObject legitimacy = StandInServer.object("id", Math.abs(word.hashCode() % 100000), "content", "",
                "wordOrigin", parts.get("wordOrigin"), "derivationStory", parts.get("derivationStory"),
                "likeSummary", StandInServer.object("likeState", 2, "likeUpCount", 0, "likeDownCount", 0));
        for (String kind : new String[] {"prefix", "root", "suffix"}) {
            JsonArray affixes = new JsonArray();
            for (JsonElement a : parts.has(kind) ? parts.getAsJsonArray(kind) : new JsonArray()) {
                JsonObject affix = a.getAsJsonObject().deepCopy();
                affix.addProperty("id", kind + ":" + str(affix, "spell").replace("-", ""));
                JsonArray words = new JsonArray();
                for (Map.Entry<String, JsonElement> other : s.data.get("word-mnemonics").getAsJsonObject().entrySet()) {
                    JsonElement same = other.getValue().getAsJsonObject().get(kind);
                    JsonObject w = find(s, other.getKey());
                    if (w == null || other.getKey().equalsIgnoreCase(word) || same == null || !same.toString().contains("\"" + str(affix, "spell") + "\"")) continue;
                    words.add(StandInServer.object("word", other.getKey(), "meaningCn", str(w, "cn"), "character", str(w, "pos"),
                            "frequency", String.valueOf(frequency(s, w))));
                }
                affix.add("affixWords", words);
                affixes.add(affix);
            }
            legitimacy.add(kind, affixes);
        }
        return StandInServer.object("word", word, "mnemonics", StandInServer.object("legitimacyMnemonics", legitimacy,
                "artfulMnemonics", new JsonArray(), "picMnemonics", new JsonArray(), "funnyMnemonics", new JsonArray()));
    }

    /** The user's part of the store for this area. */
    static JsonObject mine(JsonObject user) {
        return Store.child(user, "words");
    }

    /** The examples users wrote for a word, newest first, one page. */
    static Object examples(StandInServer s, String word, int offset, int pageSize) {
        List<JsonObject> all = new ArrayList<>();
        synchronized (s.store) {
            for (Map.Entry<String, JsonElement> u : s.store.users().entrySet()) {
                JsonObject user = u.getValue().getAsJsonObject();
                JsonElement list = mine(user).get("examples");
                for (JsonElement e : list == null ? new JsonArray() : list.getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    if (!str(item, "word").equalsIgnoreCase(word)) continue;
                    JsonObject shown = item.deepCopy();
                    shown.addProperty("user_nickname", str(user, "nick_name"));
                    shown.addProperty("user_avatar", str(user, "avatar"));
                    all.add(shown);
                }
            }
        }
        all.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, offset); i < all.size() && page.size() < pageSize; i++) page.add(all.get(i));
        return StandInServer.object("example_list", page);
    }

    static Object addExample(StandInServer s, Call call) {
        JsonObject user = call.user();
        if (user == null) return Reply.code(401, "not signed in");
        JsonObject req = call.json();
        if (str(req, "word").isEmpty() || str(req, "example_en").trim().isEmpty() || str(req, "example_cn").trim().isEmpty()) {
            return Reply.code(400, "例句和翻译不能为空");
        }
        JsonObject item = StandInServer.object("id", s.store.next("example"), "word", str(req, "word"),
                "example_en", str(req, "example_en").trim(), "example_cn", str(req, "example_cn").trim(),
                "example_source", str(req, "example_source"), "source_type", str(req, "source_type"),
                "word_source", str(req, "word_source"), "uid", str(user, "uuid"), "create_time", String.valueOf(System.currentTimeMillis()),
                "thumb_cnt", 0, "thumb_already", 0, "level", 0);
        synchronized (s.store) {
            JsonObject mine = mine(user);
            if (!mine.has("examples")) mine.add("examples", new JsonArray());
            mine.getAsJsonArray("examples").add(item);
            s.store.save();
        }
        return item;
    }
}
