package com.zenritec.library.accountsdk.modular.syncdata;

/**
 * A synced set value (schema type "set").
 */
public class IHDSet extends IHDataBase {
}
