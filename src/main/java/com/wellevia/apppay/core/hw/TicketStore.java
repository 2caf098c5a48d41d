/*
 * Keeps purchase data keyed by its signature in a static map and writes the whole map as one JSON
 * string to private SharedPreferences. loadTickets reads that string and then wipes both the
 * preferences and the map, so stored data can be read only once. Every method gets its Context
 * from PaySdkState, which must already hold one.
 */
package com.wellevia.apppay.core.hw;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.wellevia.apppay.core.PaySdkState;
import com.torlalin.enviornment.utils.GsonUtils;

import java.util.HashMap;

/**
 * 订单缓存
 */
public class TicketStore {

    public static final String PREFS_NAME = "pay_sdk_ticket_data";
    public static final String KEY_TICKET_MAP = "ticket_map";

    /**
     * Lives as long as the process; saving a signature that is already present replaces its
     * earlier data.
     */
    public static final HashMap<String, String> TICKET_CACHE = new HashMap<>();

    /**
     * 清除订单(检查到有订单后,删除)
     */
    public static void clearTickets() {
        // Removes every key in this preferences file; apply writes the change in the background.
        SharedPreferences prefs = PaySdkState.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public static void saveTicket(String purchaseData, String signature) {
        TICKET_CACHE.put(signature, purchaseData);
        SharedPreferences prefs = PaySdkState.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The whole cache is written on each save, replacing any JSON stored before.
        String ticketsJson = GsonUtils.toJsonSafe(TICKET_CACHE);
        editor.putString(KEY_TICKET_MAP, ticketsJson);
        editor.apply();
    }


    /**
     * Read-once: stored tickets and TICKET_CACHE are cleared after loading.
     * A missing or empty value yields an empty map, never null.
     */
    public static HashMap<String, String> loadTickets() {
        SharedPreferences prefs = PaySdkState.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String ticketsJson = prefs.getString(KEY_TICKET_MAP, "");
        HashMap<String, String> result = null;
        if (!TextUtils.isEmpty(ticketsJson)) {
            result = GsonUtils.fromJson(ticketsJson, HashMap.class);
        }
        // Storage and cache are cleared even when the stored JSON was empty or did not parse.
        TicketStore.clearTickets();
        TICKET_CACHE.clear();
        if (result == null) {
            result = new HashMap<>();
        }
        return result;
    }
}
