package app.recite.model;

import java.io.Serializable;

/**
 * One banner entry of the reading home page, kept in the page cache as read from the server.
 */
public class TopicItem implements Serializable {
}
