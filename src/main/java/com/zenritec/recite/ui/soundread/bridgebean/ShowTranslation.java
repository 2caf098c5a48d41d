/*
 * Serializable wrapper whose boolean params tells whether translation is shown.
 */
package com.zenritec.recite.ui.soundread.bridgebean;

import java.io.Serializable;

//是否显示翻译
public class ShowTranslation implements Serializable {
    public boolean params;
}
