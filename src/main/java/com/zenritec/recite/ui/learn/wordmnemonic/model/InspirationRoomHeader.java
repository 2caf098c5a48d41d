/*
 * Inspirable item holding an order and a count, so it can share Inspirable lists with other items.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.model;

import app.model.Inspirable;

import java.io.Serializable;

public class InspirationRoomHeader implements Serializable, Inspirable {
    public int order;
    public int count;
}
