package standin;

import com.google.gson.JsonObject;

/**
 * The mine tests' own calls on the stand-in's store. They run outside the app's sandbox (each side has its own Gson),
 * so a user's state crosses as JSON text. A paid order and a membership are set here only: no call of the app pays one.
 */
public final class MineState {
    private MineState() {
    }

    /** The stand-in's state of a user, as JSON. */
    public static String user(String uuid) {
        Store store = SharedServer.get().store;
        synchronized (store) {
            return StandInServer.GSON.toJson(store.user(uuid));
        }
    }

    /** An order of the product paid by the user, as the sale service would record it; returns its number. */
    public static String paidOrder(String uuid, String productId) {
        Store store = SharedServer.get().store;
        synchronized (store) {
            String orderNo = "SO" + (100000 + store.next("order"));
            long now = System.currentTimeMillis();
            Store.child(Store.child(store.user(uuid), "mine"), "orders").add(orderNo, StandInServer.object("orderId", orderNo,
                    "productId", productId, "paid", true, "createTime", now, "paySuccessTime", now));
            store.save();
            return orderNo;
        }
    }

    /** The user a member for life, as the rights service would record it after a paid order. */
    public static void member(String uuid) {
        Store store = SharedServer.get().store;
        synchronized (store) {
            com.google.gson.JsonArray roles = new com.google.gson.JsonArray();
            roles.add(StandInServer.object("id", 1, "identifier", "vip_flag", "lifeTime", 1, "startTime", System.currentTimeMillis(), "endTime", 0,
                    "equitys", new com.google.gson.JsonArray()));
            Store.child(Store.child(store.user(uuid), "mine"), "rights").add("roles", roles);
            store.save();
        }
    }
}
