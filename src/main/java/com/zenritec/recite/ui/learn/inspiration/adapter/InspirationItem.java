package com.zenritec.recite.ui.learn.inspiration.adapter;

/**
 * An item the inspiration lists show (an inspiration).
 */
public interface InspirationItem {
}
