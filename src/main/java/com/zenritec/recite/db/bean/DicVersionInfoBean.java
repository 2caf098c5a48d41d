/*
 * Request body carrying the base dictionary version, which defaults to 9, and a patch version that
 * stays null unless assigned.
 */
package com.zenritec.recite.db.bean;

import com.zenritec.recite.net.bean.BaseRequest;
import com.zenritec.recite.net.helper.Exclude;

/**
 * 词典版本请求实体类
 * Json{"baseVersion":9,"patchVersion":1}
 *
 */
public class DicVersionInfoBean extends BaseRequest {
    // 基础词典的版本 初始版本
    public Integer baseVersion = 9;
    @Exclude(includeIfNotEmpty = 1)
    public Integer patchVersion;
}
