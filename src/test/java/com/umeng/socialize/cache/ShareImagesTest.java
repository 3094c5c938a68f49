/*
 * Tests of share image handling and stored share state. An image is written to a temp file in the
 * cache folder, read back through FileCache, left unchanged by compression under the size limit
 * and typed by its first bytes. The multi-share request is turned into parameters and a URL keyed
 * by the app key, and its response is parsed. Stored user ids and OAuth tokens are read back from
 * preferences.
 */
package com.umeng.socialize.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.umeng.commonsdk.framework.ContextHolder;
import com.umeng.socialize.image.compress.ImageUtils;
import com.umeng.socialize.media.OAuthToken;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.net.multishare.ShareMultiRequest;
import com.umeng.socialize.net.multishare.ShareMultiResponse;
import com.umeng.socialize.utils.AppKeyUtils;
import com.umeng.socialize.utils.SocializePrefs;
import com.umeng.socialize.weixin.net.HttpFetcher;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Share image files and cache, the multi-share request, stored share state. */
@RunWith(RobolectricTestRunner.class)
public class ShareImagesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void imageGoesThroughTempFile() throws Exception {
        // The shared context is set before the cache is initialized.
        ContextHolder.setAppContext(ctx);
        CacheCleaner.initialize();
        // Seven bytes that detectImageType reports as "gif".
        byte[] gif = {0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 7};
        File tmp = ImageUtils.saveToTempFile(gif);
        // The temp file is created in the folder named by CacheConfig.CACHE_DIR_NAME.
        assertTrue(tmp.getParent().endsWith(CacheConfig.CACHE_DIR_NAME));
        UMImage image = new UMImage(ctx, tmp);
        assertArrayEquals(gif, FileCache.getInstance().readFileBytes(tmp));
        // 7 bytes are under the 1024 limit, so the same bytes come back.
        assertArrayEquals("under the limit: unchanged", gif, ImageUtils.compressImage(image, 1024));
        assertEquals("gif", ImageUtils.detectImageType(image.getImageData()));
        // A null image gives an empty array, not null.
        assertEquals(0, ImageUtils.compressImage(null, 10).length);
    }

    @Test
    public void formatByFirstBytes() {
        assertEquals("png", ImageFormat.detectImageFormat(new byte[] {(byte) 0x89, 0x50}));
        assertEquals("jpeg", ImageFormat.detectImageFormat(new byte[] {(byte) 0xFF, (byte) 0xD8}));
        assertEquals("pgm", ImageFormat.detectImageFormat(new byte[] {0x50, 0x35}));
        // Only the first bytes decide the format. An unknown pair gives an empty string, and so
        // does null.
        assertEquals("", ImageFormat.detectImageFormat(new byte[] {0x50, 0x37}));
        assertEquals("", ImageFormat.detectImageFormat(null));
    }

    @Test
    public void multiShareRequestAndResponse() throws Exception {
        // The app key is static and reappears in the "ak" parameter and the URL path.
        AppKeyUtils.setAppKey("KEY");
        ShareMultiRequest request = new ShareMultiRequest(ctx, "wxsession", "web");
        request.setUserId("42");
        request.setShareType("1");
        request.setMedia(new UMImage(ctx, "https://h.example/q.png"));
        request.onPrepareRequest();
        Map<String, String> params = request.getParams();
        // "to" is a JSON object from platform name to user id, and "sns" carries the same text.
        assertEquals("{\"wxsession\":\"42\"}", params.get("to"));
        assertEquals(params.get("to"), params.get("sns"));
        assertEquals("KEY", params.get("ak"));
        assertEquals("https://h.example/q.png", params.get("pic"));
        // No page URL was set, so the "url" key is left out rather than sent empty.
        assertFalse("empty url not sent", params.containsKey("url"));
        assertTrue(request.getUrl().endsWith("/share/multi_add/KEY/-1/"));

        // The response takes the HTTP status and the JSON body; "st" and "msg" fill stCode and
        // msg.
        ShareMultiResponse response = new ShareMultiResponse(200, new JSONObject("{\"st\":200,\"msg\":\"ok\"}"));
        assertEquals(200, response.stCode);
        assertEquals("ok", response.msg);
    }

    @Test
    public void storedShareState() {
        SocializePrefs.setUid(ctx, null);
        // A null uid reads back as an empty string.
        assertEquals("", SocializePrefs.getUid(ctx));
        OAuthToken token = new OAuthToken(ctx, "sina_token");
        assertFalse(token.isValid());
        Map<String, String> info = new HashMap<String, String>();
        info.put("uid", "u1");
        info.put("expires_in", "7200");
        // save stores the token under "sina_token", so a new token built with that key reads it
        // back as valid.
        token.updateFromMap(info).save();
        assertTrue(new OAuthToken(ctx, "sina_token").isValid());
        info.put("expires_in", "-1");
        // A negative expires_in makes the token invalid at once; nothing is saved.
        assertFalse("expired", token.updateFromMap(info).isValid());
        // readStream ends every line with a newline, including the last.
        assertEquals("a\nb\n", HttpFetcher.readStream(new ByteArrayInputStream("a\nb".getBytes())));
    }
}
