/*
 * Serializable container holding a list of AnkiData entries as events.
 */
package app.recite.event;

import app.review.AnkiData;

import java.io.Serializable;
import java.util.ArrayList;

public class AnkiEventLog implements Serializable {
    public ArrayList<AnkiData> event;
}
