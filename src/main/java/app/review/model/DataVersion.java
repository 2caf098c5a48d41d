/*
 * Request model extending BaseRequest2 that carries a base data version, 21 unless changed, and an
 * optional patch version.
 */
package app.review.model;

import com.zenritec.recite.net.helper.Exclude;

import app.recite.model.BaseRequest2;

public class DataVersion extends BaseRequest2 {

    @Exclude(includeIfNotEmpty = 1)
    public Integer patchVersion;

    public Integer baseVersion = 21; // 基本数据版本号
}
