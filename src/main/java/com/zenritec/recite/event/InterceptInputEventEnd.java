package com.zenritec.recite.event;

import java.io.Serializable;

/**
 * 拦截手势暂时结束后的通知
 */
public class InterceptInputEventEnd implements Serializable {
}
