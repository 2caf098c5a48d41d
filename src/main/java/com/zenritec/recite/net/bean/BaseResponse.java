/*
 * Empty serializable base type whose only member is a fixed serialVersionUID.
 */
package com.zenritec.recite.net.bean;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    private static final long serialVersionUID = 5614282168431056806L;
}
