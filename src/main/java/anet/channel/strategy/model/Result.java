/*
 * Pairs a kind code, such as TYPE_PRIMARY (0) or TYPE_FALLBACK (1), with an untyped payload.
 */
package anet.channel.strategy.model;

public class Result {
    public static final int TYPE_PRIMARY = 0;
    public static final int TYPE_FALLBACK = 1;
    public final int kind;
    public final Object data;

    public Result(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }
}
