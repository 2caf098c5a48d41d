/*
 * Wraps a single Inspiration object in one response field, null until set.
 */
package app.net.model;

import app.recite.model.Inspiration;

import java.io.Serializable;

public class InspirationResponse implements Serializable {

    public Inspiration inspiration;
}
