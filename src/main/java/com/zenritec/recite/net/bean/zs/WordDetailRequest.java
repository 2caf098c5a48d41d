package com.zenritec.recite.net.bean.zs;

import com.zenritec.recite.net.bean.BaseRequest;

import java.io.Serializable;

/**
 * 单词详情请求: the word (w), its type (c) and the plan id (min).
 */
public class WordDetailRequest extends BaseRequest implements Serializable {
    public String w;
    public int c;
    public String min;
}
