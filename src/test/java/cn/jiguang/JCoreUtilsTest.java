/*
 * Tests the JCore utility classes against plain JDK and Android results: byte packing and string
 * reading, AES and RSA helpers, the log switch, gzip and file listing and zipping, reflection
 * helpers and the HTTP request body. Each test builds its own input and checks the output
 * directly, except that the log test flips the static LogConfig.logEnabled flag and sets it back
 * to true before it ends.
 */
package cn.jiguang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Base64;

import cn.jiguang.api.CodecContext;
import cn.jiguang.api.buffer.BufferUtils;
import cn.jiguang.api.buffer.ByteWriter;
import cn.jiguang.config.LogConfig;
import cn.jiguang.http.HttpRequest;
import cn.jiguang.log.LogUtil;
import cn.jiguang.reflect.ReflectUtil;
import cn.jiguang.util.FileUtils;
import cn.jiguang.util.GzipUtils;
import cn.jiguang.util.crypto.AesUtils;
import cn.jiguang.util.crypto.RsaKeyUtils;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Bytes and crypto, files, reflection and the http bean of the JCore utilities. */
@RunWith(RobolectricTestRunner.class)
public class JCoreUtilsTest {
    /**
     * JUnit makes a fresh directory for each test and deletes it afterwards, so the file test
     * starts from an empty root.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writtenFieldsReadBack() {
        ByteWriter writer = new ByteWriter();
        writer.writeShortPrefixedBytes("农活".getBytes());
        writer.writeRaw(BufferUtils.toPrefixedUtf8("ab"));
        ByteBuffer buffer = ByteBuffer.wrap(writer.toByteArray());
        // Both fields are read from one buffer in order, so the short-prefixed field and the
        // toPrefixedUtf8 field must have a layout readString accepts, and each read must leave the
        // position at the start of the next field.
        assertEquals("农活", BufferUtils.readString(buffer, new CodecContext()));
        assertEquals("ab", BufferUtils.readString(buffer, new CodecContext()));
    }

    @Test
    public void aesWithCallerKeysRoundTrips() throws Exception {
        String key = "0123456789abcdef", iv = "fedcba9876543210";
        byte[] data = "hello jcore".getBytes();
        byte[] cbc = AesUtils.encryptAesCbc(data, key, iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Decrypting with the stock JDK cipher checks that encryptAesCbc gives standard
        // AES/CBC/PKCS5Padding output, using the raw bytes of key and iv.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(iv.getBytes()));
        assertArrayEquals(data, cipher.doFinal(cbc));
        byte[] ecb = AesUtils.decryptAesEcb(key, AesUtils.encryptAesEcb(key, data));
        // Only the first data.length bytes are compared, so any trailing bytes left after the ECB
        // round trip are ignored.
        assertEquals("hello jcore", new String(ecb, 0, data.length));
        // Flag 2 is Base64.NO_WRAP. The key also serves as the IV here, which is the pairing
        // decryptAes is expected to undo.
        String cipherText = Base64.encodeToString(AesUtils.encryptAesCbc(data, key, key), 2);
        assertEquals("hello jcore", AesUtils.decryptAes(cipherText, key));
    }

    @Test
    public void packEncryptedKeepsHeaderAndFlagsTheNewLength() throws Exception {
        AesUtils.setSeed(42);
        byte[] packet = new byte[30];
        packet[29] = 9;
        byte[] packed = AesUtils.packEncrypted(packet, 0);
        assertEquals(0x80, packed[0] & 0x80);
        // The top bit of byte 0 is a flag, and the other 15 bits of bytes 0 and 1 hold the total
        // length, so a 40-byte result would start with 0x80 0x28.
        assertEquals(packed.length, (packed[0] & 0x7f) << 8 | packed[1] & 0xff);
        // The first 24 bytes are a header. Packet byte 29 shows up at index 5 of the decrypted
        // remainder (29 - 24 = 5), so only bytes from offset 24 onward are encrypted.
        assertEquals(9, AesUtils.decryptAesEcb(AesUtils.getKey(), Arrays.copyOfRange(packed, 24, packed.length))[5]);
    }

    @Test
    public void logConfigSilencesAllButErrors() {
        // With logging off, debug output is dropped but error output still reaches the "JCore" tag
        // with a "[Mod] " prefix. That is why exactly two items are expected.
        LogConfig.logEnabled = false;
        LogUtil.debug("Mod", "quiet");
        LogUtil.error("Mod", "loud");
        LogConfig.logEnabled = true;
        LogUtil.info("Mod", "back");
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("JCore");
        assertEquals(2, items.size());
        assertEquals("[Mod] loud", items.get(0).msg);
        assertEquals("[Mod] back", items.get(1).msg);
    }

    @Test
    public void emptyKeyLiteralsGiveNull() {
        assertNull(AesUtils.encryptAes("x"));
        assertNull(AesUtils.decryptQuietly("x", "fallback"));
    }

    @Test
    public void rsaPublicKeyParses() throws Exception {
        PublicKey key = KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic();
        assertEquals(key, RsaKeyUtils.parseRsaPublicKey(Base64.encodeToString(key.getEncoded(), 2)));
        // A Base64 string that is not a valid encoded key must give null instead of throwing.
        assertNull(RsaKeyUtils.parseRsaPublicKey("bm90IGEga2V5"));
    }

    @Test
    public void gzipRoundTripsAndFilesListByFlag() throws Exception {
        byte[] data = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa".getBytes();
        byte[] packed = GzipUtils.gzipCompress(data);
        assertTrue(packed.length < data.length);
        assertArrayEquals(data, GzipUtils.gzipDecompress(packed));
        File dir = folder.getRoot();
        Files.write(new File(dir, "a.log").toPath(), data);
        new File(dir, "sub").mkdir();
        // Each listing is checked while the root holds exactly one file and one directory, so
        // index 0 is unambiguous. True selects files and false selects directories.
        assertEquals("a.log", FileUtils.listFilesByFlag(dir, true)[0].getName());
        assertEquals("sub", FileUtils.listFilesByFlag(dir, false)[0].getName());
        Files.write(new File(dir, "sub/b.log").toPath(), data);
        File zip = new File(folder.newFolder("out"), "logs.zip");
        FileUtils.zipFiles(Arrays.asList(new File(dir, "a.log"), new File(dir, "sub")), zip);
        try (ZipFile zipped = new ZipFile(zip)) {
            // Two entries means the directory adds no entry of its own, and its file is stored
            // under the relative path sub/b.log.
            assertEquals(2, zipped.size());
            assertEquals(data.length, zipped.getEntry("sub/b.log").getSize());
            assertTrue(zipped.getEntry("a.log") != null);
        }
    }

    @Test
    public void reflectionChecksArgumentCount() throws Exception {
        // The parameter types pick valueOf(int) over the other overloads.
        assertEquals("7", ReflectUtil.invokeMethod(String.class, "valueOf", new Object[]{7}, new Class[]{int.class}));
        try {
            // Zero arguments against one parameter type must fail with a message that mentions
            // "size".
            ReflectUtil.newInstance2(StringBuilder.class, new Object[0], new Class[]{String.class});
            fail();
        } catch (Exception expected) {
            assertTrue(expected.getMessage().contains("size"));
        }
    }

    @Test
    public void requestBodyFallsBackToEncodedParams() {
        HttpRequest request = new HttpRequest("http://127.0.0.1/", Collections.singletonMap("q", "a b"));
        // With no body set, the parameters are form-encoded, so the space becomes '+'. A later
        // setBody replaces them.
        assertEquals("q=a+b", new String(request.getBodyBytes()));
        request.setBody("raw");
        assertEquals("raw", new String(request.getBodyBytes()));
    }
}
