/*
 * Serializable container holding a list of recorded UserAction events.
 */
package app.recite.event;

import java.io.Serializable;
import java.util.ArrayList;

public class ActionLog implements Serializable {

    public ArrayList<UserAction> event;

}
