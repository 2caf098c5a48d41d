/*
 * Public fields linking a word to a video id, with belong and origin ids and their type codes.
 */
package app.model2;

import java.io.Serializable;

public class WordVideoRef implements Serializable {

    public String word;

    public String belongId;

    public int belongType;

    public int order;

    public String originId;

    public int originType;

    public int videoId;
}
