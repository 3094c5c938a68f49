// Stand-in for com.alipay.share.sdk.openapi.APImageObject of the Alipay share SDK (not served).
// Called members only.
package com.alipay.share.sdk.openapi;

/** An image by bytes, local path or URL. */
public class APImageObject implements APMediaMessage.IMediaObject {
    public byte[] imageData;
    public String imagePath;
    public String imageUrl;
}
