package com.zenritec.recite.upgrade.bean;

import java.io.Serializable;

/**
 * The "label" object of a Menu; Menu compares and hashes it as a whole.
 */
public class Label implements Serializable {
}
