/*
 * Turns a whole byte array into hex text through HexUtil.
 */
package com.unionpay.mobile.android.pboctransaction;

import com.unionpay.mobile.android.pboctransaction.apdu.HexUtil;

public final class ByteStringEncoder {
    /** Bytes as upper-case hex text. */
    public static String encode(byte[] data) {
        // data must not be null because its length is read first; every byte is encoded.
        return HexUtil.toHexString(data, data.length);
    }
}
