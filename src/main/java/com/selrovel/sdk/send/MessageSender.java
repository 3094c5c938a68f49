package com.selrovel.sdk.send;

import com.selrovel.sdk.message.LWMessage;
import com.selrovel.sdk.openapi.LWAPIAccount;

/**
 * 消息发送器
 *
 *
 */
public interface MessageSender {
    /**
     * 发送消息
     *
     * @param token   发送角色
     * @param message 消息体
     * @param retry   请求重试次数
     */
    void sendMessage(LWAPIAccount token, LWMessage message, int retry);
}
