/*
 * Serializable holder with one public GymResourceBean field, null until assigned.
 */
package app.event;

import app.practice.GymResourceBean;

import java.io.Serializable;

public class GymBeanHolder implements Serializable {

    public GymResourceBean bean;
}
