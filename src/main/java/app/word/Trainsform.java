package app.word;

import java.io.Serializable;

/**
 * The inflected forms of a word in its detail, as read from the server.
 */
public class Trainsform implements Serializable {
}
