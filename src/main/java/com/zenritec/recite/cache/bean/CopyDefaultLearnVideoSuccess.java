package com.zenritec.recite.cache.bean;

/**
 * 复制默认的单元视频文件成功
 */
public class CopyDefaultLearnVideoSuccess {
}
