/*
 * Checks the Yixin SDK's send-message request and response against Android bundles. A request
 * built from an image and a scene is written with toBundle and rebuilt field by field by the
 * bundle constructor. checkArgs is probed with missing and oversized data, and the channel
 * signature is compared with an MD5 hex digest of a slice of the signed text.
 */
package im.yixin.sdk.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Bundle;

import im.yixin.sdk.channel.ChannelSigner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An image message to Yixin, carried through a bundle, and its signature. */
@RunWith(RobolectricTestRunner.class)
public class SendMessageToYXTest {

    @Test
    public void imageRequestSurvivesBundle() {
        YXMessage msg = ImageMessageUtil.createImageMessage(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888), "t", "d");
        SendMessageToYX.SendMessageReq req = new SendMessageToYX.SendMessageReq();
        req.message = msg;
        req.scene = SendMessageToYX.SendMessageReq.SCENE_TIMELINE;
        req.transaction = "tx1";
        assertTrue(req.checkArgs());

        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        // toBundle records the command type under this key; a send-message request is expected to
        // write 1.
        assertEquals(1, bundle.getInt("_yxapi_command_type"));
        SendMessageToYX.SendMessageReq back = new SendMessageToYX.SendMessageReq(bundle);
        assertEquals("tx1", back.transaction);
        assertEquals(SendMessageToYX.SendMessageReq.SCENE_TIMELINE, back.scene);
        assertEquals("t", back.message.title);
        assertEquals("d", back.message.description);
        assertArrayEquals(msg.thumbData, back.message.thumbData);
        assertArrayEquals(msg.messageData.imageData, back.message.messageData.imageData);
        assertTrue(back.checkArgs());
    }

    @Test
    public void checkArgsRules() {
        SendMessageToYX.SendMessageReq req = new SendMessageToYX.SendMessageReq();
        // A request with no message fails, and so does an image message with no imageData; one
        // byte of image data is enough to pass.
        assertFalse(req.checkArgs());
        req.message = new YXMessage(new YXImageMessageData());
        assertFalse("no image data", req.checkArgs());
        req.message.messageData.imageData = new byte[] {1};
        assertTrue(req.checkArgs());
        // new char[513] holds 513 NUL characters, one past the 512 the assertion names.
        req.message.title = new String(new char[513]);
        assertFalse("title over 512", req.checkArgs());
        // an empty bundle gives a message without data
        assertFalse(new SendMessageToYX.SendMessageReq(new Bundle()).checkArgs());
        // A null bitmap gives no message at all, not a message without data.
        assertNull(ImageMessageUtil.createImageMessage(null, "t", "d"));
    }

    @Test
    public void responseSurvivesBundle() {
        SendMessageToYX.SendMessageResp resp = new SendMessageToYX.SendMessageResp();
        resp.errCode = -2;
        resp.errStr = "cancel";
        resp.transaction = "tx2";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        SendMessageToYX.SendMessageResp back = new SendMessageToYX.SendMessageResp(bundle);
        assertEquals(-2, back.errCode);
        assertEquals("cancel", back.errStr);
        assertEquals("tx2", back.transaction);
    }

    @Test
    public void signatureIsMd5OfSignedText() {
        // "app" + sequence seed 10000 + "yx" + salt, characters 1..8
        assertEquals(im.yixin.algorithm.MD5.getHexDigest("pp10000y".getBytes()), new String(ChannelSigner.buildSignature("app", "yx")));
        // With a null app name the result still has length 32, the length of an MD5 hex digest.
        assertEquals(32, ChannelSigner.buildSignature(null, "yx").length);
    }
}
