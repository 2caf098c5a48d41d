/*
 * Serializable feedback form with fields for the user id, evidence images, error ids, contact
 * details, advice text and source, and version and device data. It also holds the word, owner id,
 * position and type of a reported error. It has no methods, so callers set the public fields
 * directly.
 */
package com.zenritec.recite.net.bean;

import java.io.Serializable;
import java.util.List;

public final class FeedbackRequest implements Serializable {
    public static final long serialVersionUID = -3094411120882075549L;

    public String uid;                      //用户ID
    public List<String> img;                  //证据照
    public List<Integer> error_id;              //错误ID
    public String appellation;                //称呼
    public String current_version;            //当前版本号
    public String contact_info;               //联系方式电话/邮箱
    public String advice_contents;            // 反馈文字内容
    public String advice_type;                // 反馈来源
    public String create_time;                //举报时间（时间戳）
    public String advice_version;             //APP版本号
    public String model_name;                 //设备机型
    public String error_word;                 //错词
    public String error_belong_id;            //错词所属ID(题号/定制词表ID/单词所属计划ID)
    public int error_position;                //错词位置(针对作文错词，第几个)
    public int error_belong_type;
}
