/*
 * Int codes for the client_type parameter: 0 is default, 1 the download side and 2 the upload
 * side. They are kept in source only.
 */
package com.zenritec.recite.net.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * client_type 参数 声明的类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ClientType {

    int TYPE_DEFAULT = 0;

    //下载服务端类型
    int TYPE_DOWNLOAD = 1;

    //上传服务端类型
    int TYPE_UPLOAD = 2;
}
