package com.zenritec.recite.ui.speech;

/**
 * One choice of a SpeechSettingView row; the view and its listener carry it but read no member of it,
 * so it has none.
 */
public class SpeechOption {
}
