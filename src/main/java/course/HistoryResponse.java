/*
 * Gson-mapped history response that splits topics into a today list and an earlier list.
 */
package course;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HistoryResponse implements Serializable {
    @SerializedName("history_today")
    public List<HistoryTopic> todayHistory;
    @SerializedName("history_before")
    public List<HistoryTopic> beforeHistory;
}
