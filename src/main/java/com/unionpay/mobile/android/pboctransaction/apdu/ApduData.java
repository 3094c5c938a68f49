/*
 * Wraps the raw bytes exchanged with a contactless card over Android's IsoDep. NfcChannel puts the
 * caller's bytes inside a SELECT-by-name command, sends it through transceive, and wraps the reply
 * in ApduResponse, which checks and strips the trailing two-byte status word. A failed exchange,
 * or a reply shorter than two bytes, becomes the fixed status 6F 00, so the status check always
 * has two bytes to read. IsoDep must be connected before any send, and a failure inside connect is
 * swallowed.
 */
package com.unionpay.mobile.android.pboctransaction.apdu;

import android.nfc.tech.IsoDep;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ApduData {
    public final static byte[] DEFAULT_DATA = {0};
    protected byte[] data;

    protected ApduData(byte[] data) {
        super();
        // A null array becomes the one-byte DEFAULT_DATA, so toString and subclasses never
        // dereference null.
        this.data = data != null ? data : DEFAULT_DATA;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return HexUtil.toHexString(data, data.length);
    }

    public static final class ApduResponse extends ApduData {
        public final static byte[] ERROR_RESPONSE = {0x6f, 0x00};
        public final static byte[] EMPTY_DATA = new byte[0];

        public ApduResponse(byte[] response) {
            // Short or null replies are replaced so that isSuccess can always index length - 2.
            super(response == null || response.length < 2 ? ERROR_RESPONSE : response);
        }

        // The last two bytes are the status word; 90 00 means success.
        public final boolean isSuccess() {
            int length = data.length;
            int sw1 = data[length - 2] << 8;
            // For a reply ending 90 00, the byte 0x90 sign-extends to 0xFFFF9000 after the shift;
            // the short cast keeps only 0x9000, which matches.
            return (short) (data[length - 1] & 0xff | sw1) == (short) 0x9000;
        }

        @Override
        public final byte[] getData() {
            // A failed reply yields an empty array, never its status bytes, so callers cannot
            // mistake an error code for payload.
            return isSuccess() ? Arrays.copyOfRange(data, 0, data.length - 2) : EMPTY_DATA;
        }

    }

    public static final class NfcChannel {
        private final IsoDep isoDep;

        public NfcChannel(IsoDep isoDep) {
            super();
            this.isoDep = isoDep;
        }

        public static String bytesToHex(byte[] array) {
            String log = "";
            for (int i = 0; i < array.length; ++i) {
                String hex = Integer.toHexString(array[i] & 0xFF);
                // Pads to two digits, so 0x0A prints as "0A ".
                if (hex.length() == 1) hex = '0' + hex;
                log += hex.toUpperCase() + " ";
            }
            return log;
        }

        // Sends a SELECT-by-name command for the given AID.
        public final ApduResponse sendCommand(byte... cmd) {
            // Five header bytes, the data, and one trailing Le byte give cmd.length + 6.
            ByteBuffer byteBuffer = ByteBuffer.allocate(cmd.length + 6);
            // CLA 00, INS A4, P1 04 (select by name), P2 00, then Lc as the data length, the data,
            // and Le 00.
            byteBuffer.put((byte) 0x00).put((byte) 0xA4).put((byte) 0x04).put((byte) 0x00).put((byte) cmd.length).put(cmd).put((byte) 0);
            Log.e("PBOC Transceive",bytesToHex(byteBuffer.array()));
            ApduResponse apduResponse = new ApduResponse(transceive(byteBuffer.array()));
            // Logs only the stripped payload, which is empty when the status word is not 90 00.
            Log.e("PBOC receive",bytesToHex(apduResponse.getData()));
            return apduResponse;
        }

        public final void connect() {
            // A connect failure shows up later, when transceive returns ERROR_RESPONSE.
            try {
                isoDep.connect();
            } catch (Exception ignored) {
            }
        }

        // Returns the error status word if the exchange fails.
        public final byte[] transceive(byte[] cmd) {
            byte[] response;
            try {
                response = isoDep.transceive(cmd);
            } catch (Exception e) {
                response = ApduResponse.ERROR_RESPONSE;
            }
            return response;
        }

    }

}
