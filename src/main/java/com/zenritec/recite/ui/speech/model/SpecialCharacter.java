package com.zenritec.recite.ui.speech.model;

/**
 * One entry of the speech-synthesis special-word file (xunfei/special_character.json), read by
 * SpecialCharacterHelper; no caller reads a member of it, so it has none.
 */
public class SpecialCharacter {
}
