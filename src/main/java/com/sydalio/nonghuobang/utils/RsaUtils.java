/*
 * RSA helpers built on the Java crypto API. They build public and private keys from X.509, PKCS#8,
 * decimal or hexadecimal forms, encrypt and decrypt byte arrays with Cipher, and check SHA1withRSA
 * signatures against a built-in public key chosen by a key-type code. verifySignatureByType is the
 * text-level entry: it turns the text into a SHA-1 hex string, decodes the Base64 signature and
 * passes both to the verifier for type "01" or "00". Keys are held in static fields shared by all
 * callers, so decryptWithPrivateKey uses whatever privateKey holds at call time.
 */
package com.sydalio.nonghuobang.utils;

import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {

	public static final String RSA_ALGORITHM = "RSA";// 非对称密钥算法
	public static final String RSA_ALGORITHM_ALIAS = "RSA";// 密钥工厂算法名称
	public static final String SIGNATURE_ALGORITHM = "SHA1withRSA";// 签名算法
	public static final String KEY_LABEL = "key_label";// 密钥标签值
	public static final String TEXT_LABEL = "text";// 数据标签值
	public static final String DATA_LABEL = "data";
	public static final int KEY_SIZE = 2048;// 密钥大小
	public static PublicKey publicKey;
	private static PublicKey defaultPublicKey;// 默认公钥
	private static PrivateKey privateKey;// 私钥
	private static final String PKCS1_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
	private static final String NO_PADDING_TRANSFORMATION = "RSA/ECB/NoPadding";

	public static PublicKey getDefaultPublicKey() {
		return defaultPublicKey;
	}

	public static PrivateKey getPrivateKey() {
		return privateKey;
	}

	public static byte[] encryptWithPublicKey(byte[] data, PublicKey publicKey) {
		try {
			// Plain "RSA" leaves mode and padding to the provider's default; any failure,
			// including input too long for the key, is rethrown unchecked.
			Cipher cipher = Cipher.getInstance(RSA_ALGORITHM);
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			byte[] result = cipher.doFinal(data);
			return result;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 采用默认私钥解密
	 */
	public static byte[] decryptWithPrivateKey(byte[] data) {
		try {
			Cipher cipher = Cipher.getInstance(RSA_ALGORITHM);
			// Uses the key stored in the static privateKey field; the caller cannot pass another.
			cipher.init(Cipher.DECRYPT_MODE, getPrivateKey());
			byte[] decryptByte = cipher.doFinal(data);
			return decryptByte;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static byte[] decryptWithTransformation(PrivateKey privateKey, byte[] data, String transformation, String algorithmName) {
		try {
			// The fourth argument goes to Cipher.getInstance as the provider name, so it must name
			// an installed provider such as "BC".
			Cipher cipher = Cipher.getInstance(transformation, algorithmName);
			cipher.init(Cipher.DECRYPT_MODE, privateKey);
			byte[] decryptByte = cipher.doFinal(data);
			return decryptByte;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static PublicKey parsePublicKey(byte[] encodedKey) {
		try {
			// Expects DER-encoded X.509 SubjectPublicKeyInfo bytes; a bad encoding surfaces as a
			// RuntimeException wrapping InvalidKeySpecException.
			X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(encodedKey);
			KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
			PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
			return publicKey;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static PrivateKey parsePrivateKey(byte[] encodedKey) {
		try {
			// Expects DER-encoded PKCS#8 PrivateKeyInfo bytes; failures are rethrown unchecked.
			PKCS8EncodedKeySpec x509KeySpec = new PKCS8EncodedKeySpec(encodedKey);
			KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
			PrivateKey privateKey = keyFactory.generatePrivate(x509KeySpec);
			return privateKey;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static PrivateKey buildPrivateKey(String modulus, String privateExponent) {
		try {
			KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM_ALIAS);
			// Both strings are parsed as base-10 integers, and only the modulus and private
			// exponent are used, with no CRT values.
			PrivateKey privateKey = keyFactory.generatePrivate(
					new RSAPrivateKeySpec(new BigInteger(modulus), new BigInteger(privateExponent)));
			return privateKey;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static byte[] encryptInBlocks(PublicKey key, byte[] source) throws Exception {
		byte[] plainText;
		try {
			// Requests the "BC" provider by name, so it must be registered; each doFinal call
			// below takes at most blockSize input bytes.
			Cipher cipher = Cipher.getInstance(PKCS1_TRANSFORMATION, "BC");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			int blockSize = cipher.getBlockSize(); // 获得加密块大小
			int outputSize = cipher.getOutputSize(source.length); // 获得每块加密后的输出长度
			int leavedSize = source.length % blockSize;
			// Number of chunks, rounded up: with a block size of 245 and 300 source bytes,
			// leavedSize is 55 and blocksSize is 2.
			int blocksSize = leavedSize != 0 ? source.length / blockSize + 1 : source.length / blockSize;
			// The buffer holds outputSize bytes per chunk, and chunk i is written at offset i *
			// outputSize, so the result is the chunks' ciphertexts laid end to end.
			plainText = new byte[outputSize * blocksSize];
			// Each pass encrypts one chunk with its own doFinal, which also resets the cipher for
			// the next; with the numbers above, bytes 0–244 and then 245–299.
			for (int i = 0; source.length - i * blockSize > 0; i++) {
				if (source.length - i * blockSize > blockSize)
					cipher.doFinal(source, i * blockSize, blockSize, plainText, i * outputSize);
				else
					cipher.doFinal(source, i * blockSize, source.length - i * blockSize, plainText, i * outputSize);
			}
		} catch (Exception e) {
			// Rethrows as a plain Exception carrying only the original message.
			throw new Exception(e.getMessage());
		}
		return plainText;
	}

	/**
	 * 通过16进制字符串构造RSA的私钥
	 *
	 * @param privatekeyHex 16进制私钥数据
	 * @return PrivateKey
	 */
	public static PrivateKey buildPrivateKeyFromHex(String privatekeyHex) throws Exception {
		// Fixed hexadecimal layout: after 8 skipped characters come the modulus, public exponent
		// and private exponent at 512 characters (256 bytes) each, then p, q, dP, dQ and the CRT
		// coefficient at 256 characters (128 bytes) each, so the string needs at least 2824
		// characters or substring throws.
		BigInteger modulus = new BigInteger(privatekeyHex.substring(8, 8 + 512), 16);
		BigInteger publicExponent = new BigInteger(privatekeyHex.substring(520, 520 + 512), 16);
		BigInteger privateExponent = new BigInteger(privatekeyHex.substring(1032, 1032 + 512), 16);
		BigInteger crtPrimeP = new BigInteger(privatekeyHex.substring(1544, 1544 + 256), 16);
		BigInteger crtPrimeQ = new BigInteger(privatekeyHex.substring(1800, 1800 + 256), 16);
		BigInteger crtPrimeDP = new BigInteger(privatekeyHex.substring(2056, 2056 + 256), 16);
		BigInteger crtPrimeDQ = new BigInteger(privatekeyHex.substring(2312, 2312 + 256), 16);
		BigInteger crtCoeficient = new BigInteger(privatekeyHex.substring(2568, 2568 + 256), 16);
		KeyFactory fact = KeyFactory.getInstance(RSA_ALGORITHM_ALIAS);
		PrivateKey priv = fact.generatePrivate(new RSAPrivateCrtKeySpec(modulus, publicExponent,
				privateExponent, crtPrimeP, crtPrimeQ, crtPrimeDP, crtPrimeDQ, crtCoeficient));
		return priv;
	}

	/**
	 * 通过16进制数据构造公钥
	 *
	 * @param modulus
	 *          公钥n
	 * @param publicexponent
	 *          公钥e
	 * @return PublicKey
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeySpecException
	 */
	public static PublicKey buildPublicKeyFromHex(String modulus, String publicexponent)
			throws NoSuchAlgorithmException, InvalidKeySpecException {
		// Both arguments are base 16 here, unlike buildPublicKey; invalid digits throw
		// NumberFormatException, and key-spec errors are declared rather than wrapped.
		BigInteger n = new BigInteger(modulus, 16);
		BigInteger e = new BigInteger(publicexponent, 16);
		RSAPublicKeySpec keySpec = new RSAPublicKeySpec(n, e);
		KeyFactory keyFac = KeyFactory.getInstance(RSA_ALGORITHM_ALIAS);
		return keyFac.generatePublic(keySpec);
	}

	/**
	 * 通过十进制数据构造公钥
	 *
	 * @param modulus
	 *          公钥n
	 * @param publicexponent
	 *          公钥e
	 * @return PublicKey
	 */
	public static PublicKey buildPublicKey(String modulus, String publicexponent) {
		try {
			// Base-10 parsing: modulus and exponent must be decimal digit strings; any error is
			// rethrown unchecked.
			KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM_ALIAS);
			PublicKey publicKey = keyFactory.generatePublic(
					new RSAPublicKeySpec(new BigInteger(modulus), new BigInteger(publicexponent)));
			return publicKey;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 内置公钥（密钥类型01）
	 */
	public static PublicKey loadPublicKey() {
		String modulusHex = "23648629510357402173669374843546537318532861396089478651610490265597426690711092692490012429464861104676801339474220894685964389750254240882066338437712341498313076007251358899488346743554156067576120095739341094220657657611893755799646325194641430110114613586989866468748149428464174345443169749235358776080247588710246733575431530477273705811466095207773188767974550742707293785661521305267533098997705930724499157184797236612324838287379798375903922360666026664942383548006246201656190964746068225967889145661249463716565124050082767382345820178584568857820200627919768134084891356188058390460707236118612628845159";
		String publicExpHex = "65537";
		// The strings go through buildPublicKey, so they are read as decimal numbers.
		return buildPublicKey(modulusHex, publicExpHex);
	}

	/**
	 * 内置公钥（密钥类型00）
	 */
	public static PublicKey loadEmbeddedPublicKey() {
		String modulusHex = "23648629510357402173669374843546537318532861396089478651610490265597426690711092692490012429464861104676801339474220894685964389750254240882066338437712341498313076007251358899488346743554156067576120095739341094220657657611893755799646325194641430110114613586989866468748149428464174345443169749235358776080247588710246733575431530477273705811466095207773188767974550742707293785661521305267533098997705930724499157184797236612324838287379798375903922360666026664942383548006246201656190964746068225967889145661249463716565124050082767382345820178584568857820200627919768134084891356188058390460707236118612628845159";
		String publicExpHex = "65537";
		return buildPublicKey(modulusHex, publicExpHex);
	}

	/**
	 * 验证签名
	 *
	 * @param data
	 *          原始数据
	 * @param signature
	 *          签名值
	 */
	public static boolean verifySignature(byte[] data, byte[] signature) throws Exception {
		// SHA1withRSA hashes the passed bytes itself, and the public key is rebuilt from its
		// strings on every call; verify returns false for a non-matching signature and can throw
		// for a malformed one.
		Signature signatureAlgorithm = Signature.getInstance(SIGNATURE_ALGORITHM);
		signatureAlgorithm.initVerify(loadPublicKey());
		signatureAlgorithm.update(data);
		return signatureAlgorithm.verify(signature);
	}

	/**
	 * 验证签名（密钥类型00）.
	 */
	public static boolean verifySignatureLegacy(byte[] data, byte[] signature) throws Exception {
		// Same check as verifySignature, but against the key from loadEmbeddedPublicKey.
		Signature signatureAlgorithm = Signature.getInstance(SIGNATURE_ALGORITHM);
		signatureAlgorithm.initVerify(loadEmbeddedPublicKey());
		signatureAlgorithm.update(data);
		return signatureAlgorithm.verify(signature);
	}

	public static String sha1Hex(byte[] data) {
		String output = null;
		try {
			MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
			// Result is 40 lowercase hex characters for the 20 digest bytes; null if hashing
			// fails, e.g. for a null array.
			sha1.reset();
			sha1.update(data);
			output = bytesToHex(sha1.digest());
		} catch (Exception e) {
			output = null;
		}
		return output;
	}

	/**
	 * 验证签名.
	 *
	 * @param text
	 *          验证数据
	 * @param signatureText
	 *          签名数据base64格式
	 * @param keyType
	 *          密钥类型
	 */
	public static boolean verifySignatureByType(String text, String signatureText, String keyType) {
		boolean b = false;
		try {
			// What gets verified is the bytes of the 40-character SHA-1 hex string of text
			// (encoded with the platform default charset), not the raw digest; key types other
			// than "01" and "00" leave the result false.
			if ("01".equals(keyType))
				b = verifySignature(sha1Hex(text.getBytes()).getBytes(), Base64.decode(signatureText, Base64.NO_WRAP));
			else if ("00".equals(keyType))
				b = verifySignatureLegacy(sha1Hex(text.getBytes()).getBytes(), Base64.decode(signatureText, Base64.NO_WRAP));
		} catch (Exception e) {
			// Any exception, such as bad Base64 or a null text, is printed and reported as false.
			e.printStackTrace();
		}
		return b;
	}

	public static byte[] hexToBytes(String hexData) {
		return hexCharsToBytes(hexData.toCharArray());
	}

	public static byte[] hexCharsToBytes(char[] hexData) {
		int hexDataLen = hexData.length;
		// An odd trailing character is ignored because the length is halved with integer division,
		// e.g. "abc" yields one byte.
		byte[] outBytes = new byte[hexDataLen / 2];
		for (int i = 0; i < outBytes.length; i++) {
			int tmp = Character.digit(hexData[2 * i], 16) << 4;
			tmp |= Character.digit(hexData[2 * i + 1], 16);
			// Maps 0x80–0xFF into the signed byte range, e.g. "ff" gives 255 and then -1.
			if (tmp > 0x7F)
				tmp -= 256;
			outBytes[i] = (byte) tmp;
		}
		return outBytes;
	}

	public static String bytesToHex(byte[] data) {
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (byte b : data) {
			// Masking with 0xff undoes sign extension, so byte -1 becomes 255 and prints as "ff";
			// each byte yields two lowercase digits, high nibble first.
			int v = b & 0xff;
			sb.append("0123456789abcdef".charAt(v >> 4));
			sb.append("0123456789abcdef".charAt(v & 0xf));
		}
		return sb.toString();
	}

	/**
	 * 解密获得明文（16进制）.
	 */
	public static String decryptToHex(PublicKey key, byte[] data) {
		String s = "";
		// Null data or any cipher failure returns the empty string, and the failure is printed.
		if (data != null) {
			try {
				// 使用公钥无填充解密
				Cipher cipher = Cipher.getInstance(NO_PADDING_TRANSFORMATION);
				cipher.init(Cipher.DECRYPT_MODE, key);
				byte[] retData = cipher.doFinal(data);
				s = bytesToHex(retData);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}
}
