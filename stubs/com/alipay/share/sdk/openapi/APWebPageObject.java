// Stand-in for com.alipay.share.sdk.openapi.APWebPageObject of the Alipay share SDK (not served).
// Called members only.
package com.alipay.share.sdk.openapi;

public class APWebPageObject implements APMediaMessage.IMediaObject {
    public String webpageUrl;
}
