package com.zenritec.recite.utils.wordlearn;

import java.io.Serializable;

/**
 * A word's learn state as Converters stores it (JSON text). No entity column holds one at present.
 */
public class WordLearnState implements Serializable {
}
