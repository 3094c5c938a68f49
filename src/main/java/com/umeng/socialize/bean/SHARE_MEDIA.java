/*
 * Lists the supported share targets as enum constants.
 */
package com.umeng.socialize.bean;

/**
 * Share platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, ALIPAY, YIXIN, FACEBOOK
}
