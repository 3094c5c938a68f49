// Stand-in for com.alipay.share.sdk.openapi.APTextObject of the Alipay share SDK (not served).
// Called members only.
package com.alipay.share.sdk.openapi;

public class APTextObject implements APMediaMessage.IMediaObject {
    public String text;
}
