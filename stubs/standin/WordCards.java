/*
 * Stand-in server (see StandInServer, WordRoutes): the word cards of the learn tab's second floor. The data set has
 * root cards only: one card per prefix, root and suffix of data/word-mnemonics.json, with the words split with it on
 * its back. No hot-event or graded-reading cards (their lists are empty, the hot-event report drops none) and no card
 * art. What a user does with the cards is kept under the user's "words" key: cards = {acquired: [cardId], favourite:
 * [cardId]}; a card is acquired when the app reports its fall (card-fall-report), as a learnt word of it brings it
 * down. A locked card's status (get-status) prices it in the user's points (their balance, as MineRoutes keeps it);
 * nobody is a member (vip false).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

final class WordCards {
    static final String[] KINDS = {"prefix", "root", "suffix"};
    /** The points one card costs. */
    static final int PRICE = 30;

    private WordCards() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/api/user-collect/card/list-root-affix", call -> {
            int tagId = call.intParam("tagId", 15);
            JsonArray types = new JsonArray();
            String[] names = {"前缀", "词根", "后缀"};
            for (int i = 0; i < names.length; i++) types.add(StandInServer.object("type", i + 1, "name", names[i]));
            return StandInServer.object("calroVikTypes", types, "cards", cards(s, call.user(), tagId, false),
                    "calroVikThemes", new JsonArray(), "selectedType", 0, "selectedTagId", tagId, "selectedCardId", "");
        });
        s.route("GET", "/api/user-collect/card/list-favourite", call -> {
            JsonArray all = cards(s, call.user(), 15, false), favourite = cards(s, call.user(), 15, true);
            int acquired = 0;
            for (JsonElement c : all) acquired += c.getAsJsonObject().get("isAcquired").getAsBoolean() ? 1 : 0;
            return StandInServer.object("cards", favourite, "domainPercent", all.size() == 0 ? 0 : 100 * acquired / all.size(),
                    "calroVikThemes", new JsonArray(), "selectedCardId", "");
        });
        s.route("GET", "/api/user-collect/card/list-hot-event", call -> StandInServer.object("cards", new JsonArray(),
                "domainPercent", 0, "calroVikThemes", new JsonArray(), "selectedCardId", ""));
        // the learn tab asks at each showing whether a hot-event card falls for the user (data: the card, or null for
        // none); the data set has no hot-event cards, so none falls and nothing is kept for list-hot-event to show
        s.route("POST", "/api/user-collect/card/hot-event-report", call -> null);
        s.route("GET", "/api/user-collect/card/list-leveled-reading", call -> StandInServer.object("categories", new JsonArray(),
                "cards", new JsonArray(), "tags", new JsonArray(), "selectedCardId", "",
                "selectedCategoryId", call.intParam("categoryId", 0), "selectedTagId", call.intParam("tagId", 0)));
        s.route("POST", "/api/user-collect/card/favourite-commit", call -> mark(s, call, "favourite", true));
        s.route("POST", "/api/user-collect/card/favourite-cancel", call -> mark(s, call, "favourite", false));
        s.route("POST", "/api/user-collect/card/card-fall-report", call -> mark(s, call, "acquired", true));
        s.route("GET", "/api/user-collect/card/get-status", call -> {
            JsonObject user = call.user();
            if (user == null) return Reply.code(401, "not signed in");
            for (JsonElement c : cards(s, user, call.intParam("tagId", 15), false)) {
                JsonObject card = c.getAsJsonObject();
                if (!card.get("cardId").getAsString().equals(call.param("cardId", ""))) continue;
                long balance = 0;
                synchronized (s.store) {
                    JsonObject mine = user.has("mine") ? user.getAsJsonObject("mine") : new JsonObject();
                    if (mine.has("points")) {
                        for (Map.Entry<String, JsonElement> e : mine.getAsJsonObject("points").entrySet()) {
                            balance += e.getValue().getAsJsonObject().get("point").getAsLong();
                        }
                    }
                }
                return StandInServer.object("card", card, "acquired", card.get("isAcquired"), "vip", false,
                        "point", StandInServer.object("cost", PRICE, "remainAmount", balance));
            }
            return Reply.code(404, "no such card");
        });
    }

    /** Adds the call's card to (or takes it from) one of the user's card sets. */
    static Object mark(StandInServer s, Call call, String set, boolean add) {
        JsonObject user = call.user();
        if (user == null) return Reply.code(401, "not signed in");
        String cardId = call.param("cardId", "");
        if (!all(s).containsKey(cardId)) return Reply.code(404, "no such card");
        synchronized (s.store) {
            JsonObject cards = Store.child(WordRoutes.mine(user), "cards");
            if (!cards.has(set)) cards.add(set, new JsonArray());
            JsonArray ids = cards.getAsJsonArray(set);
            ids.remove(new JsonPrimitive(cardId));
            if (add) ids.add(cardId);
            s.store.save();
        }
        return null;
    }

    /** Every card of the data, by id: kind-spell. */
    static Map<String, JsonObject> all(StandInServer s) {
        Map<String, JsonObject> cards = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : s.data.get("word-mnemonics").getAsJsonObject().entrySet()) {
            JsonObject parts = e.getValue().getAsJsonObject();
            for (int k = 0; k < KINDS.length; k++) {
                int type = k + 1;
                for (JsonElement a : parts.has(KINDS[k]) ? parts.getAsJsonArray(KINDS[k]) : new JsonArray()) {
                    String spell = WordRoutes.str(a.getAsJsonObject(), "spell").replace("-", "");
                    // calroVik: the app's name for a word root or affix; type 1 a prefix, 2 a root, 3 a suffix
                    JsonObject card = cards.computeIfAbsent(KINDS[k] + "-" + spell, id -> StandInServer.object("cardId", id,
                            "cardType", 1, "calroVikSpell", spell, "calroVikType", type, "calroVikFirstLetter", spell.substring(0, 1).toUpperCase(),
                            "calroVikMeaning", WordRoutes.str(a.getAsJsonObject(), "meaningCn"), "words", new JsonArray()));
                    card.getAsJsonArray("words").add(StandInServer.object("word", e.getKey(), "wordLabel", WordRoutes.str(WordRoutes.find(s, e.getKey()), "cn"),
                            "derivationStory", parts.getAsJsonArray("derivationStory").get(0)));
                }
            }
        }
        return cards;
    }

    /** The cards as the user sees them (acquired, favourite), all of them or the favourites only. */
    static JsonArray cards(StandInServer s, JsonObject user, int tagId, boolean favouritesOnly) {
        JsonObject sets = new JsonObject();
        synchronized (s.store) {
            if (user != null && WordRoutes.mine(user).has("cards")) sets = WordRoutes.mine(user).getAsJsonObject("cards").deepCopy();
        }
        JsonArray out = new JsonArray();
        for (JsonObject card : all(s).values()) {
            JsonElement id = card.get("cardId");
            boolean favourite = sets.has("favourite") && sets.getAsJsonArray("favourite").contains(id);
            if (favouritesOnly && !favourite) continue;
            card.addProperty("tagId", tagId);
            card.addProperty("isAcquired", sets.has("acquired") && sets.getAsJsonArray("acquired").contains(id));
            card.addProperty("isFavourite", favourite);
            out.add(card);
        }
        return out;
    }
}
