/*
 * Byte bit masks for network service flags; MASK_ALL, 31, sets the low five bits.
 */
package anetwork.channel;

/**
 * The flags for network service
 *
 */
public class NetworkFlags {

    public final static byte MASK_1 = 1;

    public final static byte MASK_2 = 2;


    public final static byte MASK_4 = 4;


    public final static byte MASK_8 = 8;


    public final static byte MASK_ALL = 31;

}
