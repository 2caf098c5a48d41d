package app.push;

import java.io.Serializable;

/**
 *  show : "1" when the notification is shown
 *  actionType : how the notification opens ("1" and "3" open page)
 *  page : the page a click opens
 **/
public class PushExtra implements Serializable {

    public String show;
    public String actionType;
    public String page;
}
