/*
 * Response model with public client, type, id and content fields, kept from code shrinking.
 */
package com.zenritec.recite.net.bean;

import androidx.annotation.Keep;

import app.base2.BaseModel;

@Keep
public class ClientConfigRsp extends BaseModel {
    public int client;
    public int type;
    public String id;
    public String content;
}
