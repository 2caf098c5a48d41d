/*
 * Declares a class with no fields or methods, for use where a type is required but no data is
 * carried.
 */
package com.zenritec.recite.ui.learn.bean;

public class EmptyBean {

}
