package resource;

import java.io.Serializable;
import java.util.List;

/**
 * The daily-attendance share resources (ReciteApi.getLearnShareResourceList): res holds the
 * image URLs the share dialogs show, in server order.
 */
public class ShareResource implements Serializable {
    public List<String> res;

    public List<String> getRes() {
        return res;
    }
}
