package com.zenritec.recite.net.bean.zs;

import java.io.Serializable;
import java.util.List;

/**
 * 批量上传的单词日志 (the JSON payload of a multi upload).
 */
public class WordLogListRequest implements Serializable {
    public List<ZsParam> events;
}
