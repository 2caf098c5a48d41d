/*
 * Final class with no fields or methods; it holds no state.
 */
package com.zenritec.recite.net.bean;

public final class Learn {
}
