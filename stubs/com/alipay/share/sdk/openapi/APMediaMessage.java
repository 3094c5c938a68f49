// Stand-in for com.alipay.share.sdk.openapi.APMediaMessage of the Alipay share SDK (not served).
// Called members only.
package com.alipay.share.sdk.openapi;

/**
 * A message shared to Alipay: title, description, thumbnail (bytes or URL) and a media object.
 */
public class APMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public String thumbUrl;
    public IMediaObject mediaObject;

    /** The content of a message: text, image or web page. */
    public interface IMediaObject {
    }
}
