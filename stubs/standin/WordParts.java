/*
 * Stand-in server (see StandInServer, WordRoutes): the parts of the learn session's word card (SimpleCardViewModel and
 * the card's example): the word's derivatives and phrases (data/word-family.json: derived words with what they derive
 * from, common phrases; a word it doesn't hold has none), its root and affixes with the data's other words that share
 * them (data/word-mnemonics.json), its examples (the data's, then the ones users wrote, newest first) and the root
 * cards of the words learnt (WordCards, with the user's acquired and favourite state).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class WordParts {
    private WordParts() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/api/dictionary/derivative/get-by-word", call -> derivatives(s, call.param("word", "")));
        s.route("GET", "/api/dictionary/phrase/list-word-phrase", call -> {
            String word = call.param("word", "");
            JsonArray items = new JsonArray();
            for (JsonElement p : family(s, word, "phrases")) {
                items.add(StandInServer.object("id", items.size() + 1, "exampleId", items.size() + 1, "phrase", WordRoutes.str(p.getAsJsonObject(), "phrase"),
                        "enLabel", WordRoutes.str(p.getAsJsonObject(), "phrase"), "meanCn", WordRoutes.str(p.getAsJsonObject(), "cn"), "label", 0));
            }
            JsonArray phrases = new JsonArray();
            if (items.size() > 0) phrases.add(StandInServer.object("name", "常用词组", "type", 2, "items", items));
            return StandInServer.object("word", word, "phrases", phrases);
        });
        s.route("GET", "/api/dictionary/dic/v1/wisdom-affix", call -> affixes(s, call.param("word", "")));
        s.route("POST", "/api/recite/user-collects/v1/batch-get-example", call -> {
            JsonArray contents = new JsonArray();
            for (JsonElement e : LearnRoutes.array(call.json(), "wordTagList")) {
                String word = WordRoutes.str(e.getAsJsonObject(), "word");
                JsonObject w = WordRoutes.find(s, word);
                JsonArray list = new JsonArray();
                if (w != null) list.add(example(w.get("id").getAsLong(), WordRoutes.str(w, "example"), WordRoutes.str(w, "exampleCn"), 1, ""));
                JsonObject written = (JsonObject) WordRoutes.examples(s, word, 0, 20);
                for (JsonElement x : written.getAsJsonArray("example_list")) {
                    JsonObject own = x.getAsJsonObject();
                    list.add(example(own.get("id").getAsLong(), WordRoutes.str(own, "example_en"), WordRoutes.str(own, "example_cn"), 0,
                            WordRoutes.str(own, "user_nickname")));
                }
                contents.add(StandInServer.object("word", word, "exampleList", list));
            }
            return StandInServer.object("contents", contents);
        });
        s.route("POST", "/api/user-collect/card/batch-get-root-affix", call -> rootCards(s, call));
    }

    /** The root cards of the call's words (and the share of cards the user acquired). */
    static Object rootCards(StandInServer s, Call call) throws Exception {
        JsonObject req = call.json();
        JsonArray asked = LearnRoutes.array(req, "words"), cards = new JsonArray();
        JsonArray all = WordCards.cards(s, call.user(), req.has("tagId") ? req.get("tagId").getAsInt() : 15, false);
        int acquired = 0;
        for (JsonElement c : all) {
            JsonObject card = c.getAsJsonObject();
            acquired += card.get("isAcquired").getAsBoolean() ? 1 : 0;
            for (JsonElement w : card.getAsJsonArray("words")) {
                if (asked.contains(w.getAsJsonObject().get("word"))) {
                    cards.add(card);
                    break;
                }
            }
        }
        return StandInServer.object("cards", cards, "domainPercent", all.size() == 0 ? 0 : 100 * acquired / all.size(),
                "calroVikThemes", new JsonArray());
    }

    /** The word's list of that kind in word-family.json (empty when it has none). */
    static JsonArray family(StandInServer s, String word, String kind) {
        JsonElement e = s.data.get("word-family").getAsJsonObject().get(word.toLowerCase());
        return e != null && e.getAsJsonObject().has(kind) ? e.getAsJsonObject().getAsJsonArray(kind) : new JsonArray();
    }

    /** The derivative tree: the word, under it the words derived from it, each under the word it derives from. */
    static Object derivatives(StandInServer s, String word) {
        JsonArray derived = family(s, word, "derivatives"), tree = new JsonArray();
        if (derived.size() > 0) {
            JsonObject w = WordRoutes.find(s, word), top = node(word, w == null ? "" : WordRoutes.str(w, "pos"), w == null ? "" : WordRoutes.str(w, "cn"));
            JsonObject parts = WordRoutes.mnemonicData(s, word);
            for (String kind : WordCards.KINDS) {
                JsonArray spells = new JsonArray();
                for (JsonElement a : parts != null && parts.has(kind) ? parts.getAsJsonArray(kind) : new JsonArray()) {
                    spells.add(WordRoutes.str(a.getAsJsonObject(), "spell"));
                }
                top.add(kind + "List", spells);
            }
            if (w != null) top.add("wordId", w.get("id"));
            top.add("child", children(derived, word, word));
            tree.add(top);
        }
        return StandInServer.object("count", derived.size(), "data", StandInServer.object("word", word, "derivativeTree", tree));
    }

    /** The derived words under parent: those that derive from it ("from"; without one, from the asked word). */
    static JsonArray children(JsonArray derived, String parent, String word) {
        JsonArray out = new JsonArray();
        for (JsonElement e : derived) {
            JsonObject d = e.getAsJsonObject();
            if (!(d.has("from") ? WordRoutes.str(d, "from") : word).equals(parent)) continue;
            JsonObject node = node(WordRoutes.str(d, "word"), WordRoutes.str(d, "pos"), WordRoutes.str(d, "cn"));
            node.add("child", children(derived, WordRoutes.str(d, "word"), word));
            out.add(node);
        }
        return out;
    }

    static JsonObject node(String word, String pos, String cn) {
        return StandInServer.object("word", word, "character", pos, "meanCn", cn, "isAntonym", 0);
    }

    /**
     * The word's root and affixes (SmartRoot): one group under the word's meaning, the word first, then each word of the
     * data split with one of the same parts; none for a word the data has no split of.
     */
    static Object affixes(StandInServer s, String word) {
        JsonObject parts = WordRoutes.mnemonicData(s, word), w = WordRoutes.find(s, word);
        JsonArray groups = new JsonArray();
        int count = 0;
        if (parts != null && w != null) {
            JsonArray details = new JsonArray();
            details.add(detail(s, word, parts));
            for (Map.Entry<String, JsonElement> other : s.data.get("word-mnemonics").getAsJsonObject().entrySet()) {
                if (other.getKey().equalsIgnoreCase(word) || WordRoutes.find(s, other.getKey()) == null) continue;
                if (shares(parts, other.getValue().getAsJsonObject())) details.add(detail(s, other.getKey(), other.getValue().getAsJsonObject()));
            }
            count = details.size();
            groups.add(StandInServer.object("meanCnGroup", WordRoutes.str(w, "pos") + " " + WordRoutes.str(w, "cn"), "wordAffixInfoList", details));
        }
        return StandInServer.object("word", word, "count", count, "data", groups);
    }

    static boolean shares(JsonObject a, JsonObject b) {
        for (String kind : WordCards.KINDS) {
            for (JsonElement x : a.has(kind) ? a.getAsJsonArray(kind) : new JsonArray()) {
                for (JsonElement y : b.has(kind) ? b.getAsJsonArray(kind) : new JsonArray()) {
                    if (WordRoutes.str(x.getAsJsonObject(), "spell").equals(WordRoutes.str(y.getAsJsonObject(), "spell"))) return true;
                }
            }
        }
        return false;
    }

    /** One word's split (WordDetail): its example, story, origin and its prefix, root and suffix with their meanings. */
    static JsonObject detail(StandInServer s, String word, JsonObject parts) {
        JsonObject w = WordRoutes.find(s, word);
        JsonObject detail = StandInServer.object("word", word, "labelWord", word,
                "example", StandInServer.object("exampleEn", WordRoutes.str(w, "example"), "exampleCn", WordRoutes.str(w, "exampleCn")),
                "wordOriginStoryList", parts.has("wordOrigin") ? parts.get("wordOrigin") : new JsonArray(),
                "wordRememberMethodList", parts.has("derivationStory") ? parts.get("derivationStory") : new JsonArray());
        String[] keys = {"wordPrefixAffixList", "wordCalroVikList", "wordSuffixAffixList"};
        for (int k = 0; k < keys.length; k++) {
            JsonArray affixes = new JsonArray();
            for (JsonElement a : parts.has(WordCards.KINDS[k]) ? parts.getAsJsonArray(WordCards.KINDS[k]) : new JsonArray()) {
                affixes.add(StandInServer.object("affix", WordRoutes.str(a.getAsJsonObject(), "spell"), "content", WordRoutes.str(a.getAsJsonObject(), "meaningCn")));
            }
            detail.add(keys[k], affixes);
        }
        return detail;
    }

    static JsonObject example(long id, String en, String cn, int type, String origin) {
        return StandInServer.object("exampleId", id, "exampleEn", en, "exampleCn", cn, "exampleEnLabel", en, "type", type,
                "origin", origin, "contentAudioUrl", "");
    }
}
