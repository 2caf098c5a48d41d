package stats;

/**
 * A per-day counter kept as JSON in settings: the count and the ISO date (data) it belongs to.
 */
public class DailyCount {

    public int count;
    public String data;
}
