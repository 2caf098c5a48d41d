/*
 * Request type that adds nothing to BaseRequest.
 */
package com.zenritec.recite.net.bean;

public class WordListRequest extends BaseRequest{

}
