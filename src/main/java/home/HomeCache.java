package home;

/**
 * The home page data kept in memory; DataAccess drops it when the account's data is cleared.
 */
public class HomeCache {

    public static volatile Object data;
}
