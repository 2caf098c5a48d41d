/*
 * Callback reporting a result as a status flag, message and data string.
 */
package com.zenritec.library.accountsdk.ainterface.third;

public interface ZenriTecFksCallback{
    void result(boolean status,String msg,String data);
}
