/*
 * Holds one line of a dubbing script: its start time, English text, Chinese text and speaking
 * role, all as strings with plain getters and setters. It is Serializable so it can travel inside
 * the Serializable word summary that lists these lines.
 */
package com.zenritec.recite.ui.video.learn.bean;

import java.io.Serializable;

public class DubbingSentence implements Serializable {

    /**
     * The start time stays a raw string; nothing here parses it or fixes its unit.
     */
    public String sentence_starting_time;  /*开始时间 */

    public String sentence_script; /*英文 */

    public String sentence_cn;     /*中文 */

    public String sentence_role_name; /*角色 */

    public String getSentence_cn() {
        return sentence_cn;
    }

    public String getSentence_role_name() {
        return sentence_role_name;
    }

    public String getSentence_script() {
        return sentence_script;
    }

    public String getSentence_starting_time() {
        return sentence_starting_time;
    }

    public void setSentence_cn(String sentence_cn) {
        this.sentence_cn = sentence_cn;
    }

    public void setSentence_role_name(String sentence_role_name) {
        this.sentence_role_name = sentence_role_name;
    }

    public void setSentence_script(String sentence_script) {
        this.sentence_script = sentence_script;
    }

    public void setSentence_starting_time(String sentence_starting_time) {
        this.sentence_starting_time = sentence_starting_time;
    }
}
