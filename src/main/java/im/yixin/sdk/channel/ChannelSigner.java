/*
 * Signs a channel pair: the sender key, a sequence seed, the receiver key and a salt are joined,
 * eight characters are cut out and MD5-hashed, and the hex digest is returned as bytes.
 */
package im.yixin.sdk.channel;

import im.yixin.sdk.util.ApiConstants;
import im.yixin.algorithm.MD5;

/**
 * 消息签名工具
 * 
 */
public class ChannelSigner {
    public static final boolean isBlank(String str) {
        return (str == null || str.trim().length() < 1);
    }

    public static final byte[] buildSignature(String senderAppKey, String receiverAppKey) {
        // 正式的签名串
        StringBuffer signatrueResult = new StringBuffer();

        // 写入发送者的key
        if (senderAppKey != null)
            signatrueResult.append(senderAppKey);

        // 追加序列种子、接收方key和签名盐
        signatrueResult.append(ApiConstants.sequenceSeed)
            .append(receiverAppKey)
            .append(ApiConstants.signSalt);

        // Only characters 1 to 8 are hashed, so the first character is skipped, and a joined
        // string shorter than 9 characters makes substring throw.
        String signatureResultStr = MD5.getHexDigest(signatrueResult.toString().substring(1, 9).getBytes());

        return signatureResultStr.getBytes();
    }
}
