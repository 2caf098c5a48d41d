package com.zenritec.recite.ui.speech;

/**
 * Listener a speech question view holds (BaseQuestionView get/setListener); no caller calls a member
 * of it, so it has none.
 */
public interface SpeechQuestionListener {
}
