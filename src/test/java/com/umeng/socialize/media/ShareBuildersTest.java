/*
 * Builds share payloads for WeChat, QQ and Qzone, Weibo, Alipay, Selrovel and Facebook from one
 * ShareContent and checks the platform objects that come out. setUp writes a small PNG-headed file
 * to the cache folder before each test. The helpers make either plain content or a web page whose
 * title is longer than WeChat allows and whose thumbnail is that file. Each test then checks how
 * the builder picks a message type from text, one image, several images or a web page, and what it
 * does with empty or remote parts.
 */
package com.umeng.socialize.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alipay.share.sdk.openapi.APMediaMessage;
import com.alipay.share.sdk.openapi.APTextObject;
import com.alipay.share.sdk.openapi.APWebPageObject;
import com.selrovel.sdk.message.LWMediaMessage;
import com.selrovel.sdk.message.LWPhotoMessage;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.umeng.commonsdk.framework.ContextHolder;
import com.umeng.facebook.share.FacebookShareConverter;
import com.umeng.facebook.share.model.ShareLinkContent;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.utils.LogMessages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Share payloads of each platform built from one ShareContent. */
@RunWith(RobolectricTestRunner.class)
public class ShareBuildersTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * setUp writes these bytes to qr.png, and payloads are compared against them byte for byte.
     */
    private final byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
    /**
     * Recreated before each test in the app's cache folder.
     */
    private File file;

    @Before
    public void setUp() throws IOException {
        // The builders read the shared context, so it is set first.
        ContextHolder.setAppContext(ctx);
        file = new File(ctx.getCacheDir(), "qr.png");
        FileOutputStream out = new FileOutputStream(file);
        out.write(png);
        out.close();
    }

    /**
     * Sets only the text and the single media; mMedias stays unset unless a test assigns it.
     */
    private static ShareContent content(String text, UMediaObject media) {
        ShareContent c = new ShareContent();
        c.mText = text;
        c.mMedia = media;
        return c;
    }

    private WebPageMedia page(String url) {
        WebPageMedia web = new WebPageMedia(url);
        // 600 characters, beyond the 512 the WeChat builder keeps.
        web.setTitle(new String(new char[600]).replace('\0', 't'));
        web.setDescription("desc");
        web.setThumb(new UMImage(ctx, file));
        return web;
    }

    @Test
    public void weChatWebPagePayload() {
        WXMediaMessage msg = new WeChatMessageBuilder(content("hi", page("https://h.example/invite/a/7"))).buildMessage();
        assertEquals("https://h.example/invite/a/7", ((WXWebpageObject) msg.mediaObject).webpageUrl);
        assertEquals("title cut to 512", 512, msg.title.length());
        assertEquals("desc", msg.description);
        assertArrayEquals(png, msg.thumbData);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // checkArgs is the WeChat SDK's own validation, so passing shows the cut title and
        // thumbnail fit its limits.
        assertTrue("WeChat accepts it", req.checkArgs());
    }

    @Test
    public void shareTypesOfWeChat() {
        ShareParamsBase text = new ShareParamsBase(content("only text", null));
        // Share types seen here: 1 is text only, 2 is an image only, and 3 is text with an image.
        assertEquals(1, text.getShareType());
        assertEquals("only text", ((WXTextObject) new WeChatMessageBuilder(content("only text", null)).buildMessage().mediaObject).text);

        ShareContent image = content(null, new UMImage(ctx, file));
        assertEquals(2, new ShareParamsBase(image).getShareType());
        WXImageObject wxImage = (WXImageObject) new WeChatMessageBuilder(image).buildMessage().mediaObject;
        // A local file goes by path, so no image bytes are attached.
        assertEquals("local file goes by path", file.toString(), wxImage.imagePath);
        assertNull(wxImage.imageData);
        assertEquals(3, new ShareParamsBase(content("t", new UMImage(ctx, file))).getShareType());
    }

    @Test
    public void qqAndQzoneParams() {
        // An empty page URL still gives a bundle, with the error set. With true as the first
        // argument cflag is 2, and the thumbnail file becomes imageLocalUrl.
        Bundle qq = new QQParamsBuilder(content("hi", page(""))).buildParams(true, "farm");
        assertEquals(LogMessages.Media.EMPTY_TARGET_URL, qq.getString("error"));
        assertEquals(2, qq.getInt("cflag"));
        assertEquals("farm", qq.getString("appName"));
        assertEquals(file.toString(), qq.getString("imageLocalUrl"));

        Bundle urlImage = new QQParamsBuilder(content(null, new UMImage(ctx, "https://h.example/a.png"))).buildParams(false, null);
        // An image that exists only as a remote URL is reported as invalid and sent with req_type
        // 5.
        assertEquals(LogMessages.Image.INVALID_IMAGE, urlImage.getString("error"));
        assertEquals(5, urlImage.getInt("req_type"));

        ShareContent images = content(null, null);
        images.mMedias = new UMImage[] {new UMImage(ctx, file), new UMImage(ctx, "https://h.example/b.png")};
        QZoneParamsBuilder qzone = new QZoneParamsBuilder(images);
        Bundle params = qzone.buildParams();
        // Of one local file and one remote URL, only the local file is listed.
        assertEquals("only local files listed", 1, params.getStringArrayList("imageUrl").size());
        assertEquals(3, params.getInt("req_type"));
        assertTrue(qzone.getDefaultThumb());
    }

    @Test
    public void weiboMessages() {
        ShareContent images = content("", null);
        // The null entry in the image array is tolerated; the local file is still first in the
        // list.
        images.mMedias = new UMImage[] {new UMImage(ctx, file), null};
        WeiboMedia multi = new WeiboMedia(images);
        multi.setMultiImage(true);
        WeiboMultiMessage msg = multi.resolveTypeName();
        // Empty text is replaced by "default text".
        assertEquals("default text", msg.textObject.text);
        assertEquals(Uri.fromFile(file), msg.multiImageObject.imageList.get(0));

        // the safe-link server can't be reached: the page's own URL is used
        Config.SERVER = "http://127.0.0.1:1";
        // The page builder asks the server set above for a link; since it cannot connect, the page
        // URL itself becomes actionUrl.
        WebpageObject web = (WebpageObject) new WeiboMedia(content("hi", page("https://h.example/p"))).resolveTypeName().mediaObject;
        assertEquals("https://h.example/p", web.actionUrl);
        // identify has a fixed length of 32 characters.
        assertEquals(32, web.identify.length());
        assertEquals("hi", web.defaultText);
    }

    @Test
    public void alipaySelrovelAndFacebook() {
        APMediaMessage text = new AlipayMessageBuilder(content("pay", null)).buildMessage();
        assertEquals("pay", ((APTextObject) text.mediaObject).text);
        WebPageMedia noUrl = page("");
        noUrl.setThumb(new UMImage(ctx, "https://h.example/t.png"));
        APMediaMessage web = new AlipayMessageBuilder(content(null, noUrl)).buildMessage();
        // With an empty page URL, the Alipay builder falls back to this fixed URL, and the remote
        // thumbnail is passed as thumbUrl.
        assertEquals("https://open.alipay.com", ((APWebPageObject) web.mediaObject).webpageUrl);
        assertEquals("https://h.example/t.png", web.thumbUrl);

        LWMediaMessage sel = new SelrovelMedia(content("hello", null)).buildMessage(true);
        assertEquals("hello", sel.content);
        // Text content built with true becomes a "DYNAMIC2" message.
        assertEquals("DYNAMIC2", sel.messageType);
        LWPhotoMessage photo = (LWPhotoMessage) new SelrovelMedia(content(null, new UMImage(ctx, file))).buildMessage(false);
        // Image-only content built with false gives a photo message holding the file path.
        assertEquals(file.toString(), photo.imagePath);
        assertEquals(LWPhotoMessage.KIND_PHOTO, photo.kind);

        ShareLinkContent link = (ShareLinkContent) new FacebookShareConverter(content(null, new WebPageMedia("https://h.example/l"))).toFacebookContent();
        assertEquals(Uri.parse("https://h.example/l"), link.getContentUrl());
        // The page has no image, so the converter fills in its default image URL.
        assertEquals("no image: default image", "http://mobile.umeng.com/images/pic/home/social/img-1.png", link.getImageUrl().toString());
        // Text-only content has no Facebook form and gives null.
        assertNull(new FacebookShareConverter(content("text only", null)).toFacebookContent());
    }
}
