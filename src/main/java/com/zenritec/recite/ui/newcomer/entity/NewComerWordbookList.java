/*
 * Serializable wrapper whose book_list holds NewComerWordbook entries and stays null until
 * assigned.
 */
package com.zenritec.recite.ui.newcomer.entity;

import java.io.Serializable;
import java.util.List;

public class NewComerWordbookList implements Serializable {
    public List<NewComerWordbook> book_list;

}
