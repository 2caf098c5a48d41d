package com.zenritec.recite.ui.learn.wordmnemonic.model;

/**
 * Posted when a tab of the word-mnemonic page (MnemonicFragment) is tapped. No data; nothing subscribes yet.
 */
public class MnemonicTabClickEvent {
}
