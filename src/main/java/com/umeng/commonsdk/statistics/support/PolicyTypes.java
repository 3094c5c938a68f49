/*
 * Defines integer policy codes and a family of small send-policy classes, each answering isReady
 * and allowSend. BasePolicy answers yes to both. Subclasses override allowSend with checks that
 * compare System.currentTimeMillis() against one of three things: a last-send or last-interval
 * time recorded by SendTimeRecorder, their own construction time, or an external decision. Two of
 * them clamp a configured interval into a range. Most policies ignore the boolean passed to
 * allowSend; PassThroughPolicy returns it, and ClampedDelayPolicy treats true as an immediate yes.
 */
package com.umeng.commonsdk.statistics.support;

import android.content.Context;

import com.umeng.commonsdk.statistics.config.ConfigTimer;
import com.umeng.commonsdk.statistics.policy.DefconPolicy;

/**
 * 基本策略类型
 */
public class PolicyTypes {

    /**
     * Known policy codes. The numbering has gaps (no 7, 9 or 10), and SECOND and THIRD are
     * package-private.
     */
    public static final int NONE = 0;
    public static final int FIRST = 1;
    static final int SECOND = 2;
    static final int THIRD = 3;
    public static final int FOURTH = 4;
    public static final int FIFTH = 5;
    public static final int SIXTH = 6;
    public static final int EIGHTH = 8;
    public static final int ELEVENTH = 11;

    /**
     * True only for the listed codes: 8 gives true, while 7 and -1 give false.
     */
    public static boolean isKnownType(int checkType) {
        switch (checkType) {
            case NONE:
            case FIRST:
            case SECOND:
            case THIRD:
            case FOURTH:
            case FIFTH:
            case SIXTH:
            case EIGHTH:
            case ELEVENTH:
                return true;
            default:
                return false;
        } // End of Switch
    }

    /**
     * Default behaviour is always ready and always permits sending; subclasses override one or
     * both methods.
     */
    public static class BasePolicy {

        public boolean isReady() {
            return true;
        }

        public boolean allowSend(boolean value) {
            return true;
        }
    } // End of BasePolicy

    public static class AlwaysPolicy extends BasePolicy {

        @Override
        public boolean allowSend(boolean value) {
            return true;
        }
    } // End of AlwaysPolicy

    /**
     * Leaves the decision entirely to the caller's flag.
     */
    public static class PassThroughPolicy extends BasePolicy {
        @Override
        public boolean allowSend(boolean inServiceTimer) {
            return inServiceTimer;
        }
    } // End of PassThroughPolicy

    /**
     * Takes both its readiness and its interval length from the DefconPolicy delegate.
     */
    public static class CombinedPolicy extends BasePolicy {
        private ConfigTimer source;
        private DefconPolicy delegate;

        public CombinedPolicy(ConfigTimer source, DefconPolicy delegate) {
            this.source = source;
            this.delegate = delegate;
        }

        /**
         * True once at least delegate.getIntervalMs() ms have passed since the recorded last
         * interval time. With an interval of 60000 and a last time of 1000000, now = 1059999 gives
         * false and now = 1060000 gives true.
         */
        public boolean isIntervalElapsed() {
            long nowms = System.currentTimeMillis();
            long alarmms = this.delegate.getIntervalMs();
            long rms = com.umeng.commonsdk.framework.SendTimeRecorder.getLastIntervalTime(
                    com.umeng.commonsdk.framework.ContextHolder.getAppContext());
            if ((nowms - rms) >= alarmms) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Same comparison as isIntervalElapsed, but against the last recorded send time; the
         * argument is ignored.
         */
        @Override
        public boolean allowSend(boolean value) {
            long nowms = System.currentTimeMillis();
            long alarmms = this.delegate.getIntervalMs();
            long rms = com.umeng.commonsdk.framework.SendTimeRecorder.getLastSendTime(
                    com.umeng.commonsdk.framework.ContextHolder.getAppContext());
            if ((nowms - rms) >= alarmms) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Ready only while the delegate reports enabled, unlike BasePolicy's unconditional true.
         */
        @Override
        public boolean isReady() {
            return this.delegate.isEnabled();
        }
    } // End of CombinedPolicy

    public static class ContextPolicy extends BasePolicy {
        private Context context = null;

        public ContextPolicy(Context context) {
            this.context = context;
        }

        /**
         * The decision comes from DigestUtil.isSendAllowed for the stored context.
         */
        @Override
        public boolean allowSend(boolean value) {
            return DigestUtil.isSendAllowed(this.context);
        }
    } // End of ContextPolicy

    /**
     * Holds an interval limited to 15–90 seconds while always permitting sends; intervalMs stays 0
     * until setInterval is called.
     */
    public static class ClampedIntervalPolicy extends BasePolicy {
        private static long MIN_MS = 15 * 1000;
        private static long MAX_MS = 90 * 1000;
        private long intervalMs;

        @Override
        public boolean allowSend(boolean value) {
            return true;
        }

        public long getInterval() {
            return this.intervalMs;
        }

        /**
         * Out-of-range values fall back to the minimum, not the nearest bound, and both bounds are
         * inclusive: 5000 becomes 15000, 100000 becomes 15000, and 60000 is kept.
         */
        public void setInterval(long inSource) {
            if (inSource < MIN_MS || inSource > MAX_MS) {
                this.intervalMs = MIN_MS;
            } else {
                this.intervalMs = inSource;
            }
        }
    } // End of ClampedIntervalPolicy

    /**
     * 定期发送，clamp in 90s~24hour
     */
    public static class ClampedDelayPolicy extends BasePolicy {
        private static long MIN_MS = 90 * 1000;
        private static long MAX_MS = 24 * 60 * 60 * 1000;
        private ConfigTimer source;
        private long delayMs;

        /**
         * Routes inDelay through setDelay so that delayMs always ends up inside the clamp range.
         */
        public ClampedDelayPolicy(ConfigTimer source, long inDelay) {
            this.source = source;
            setDelay(inDelay);
        }

        /**
         * A true argument forces permission. Otherwise sending is allowed once delayMs has passed
         * since the last recorded send; for example, with a delay of 90000 and a last send 30
         * seconds ago, the result is false.
         */
        @Override
        public boolean allowSend(boolean value) {
            boolean result = false;
            if (value) {
                result = true;
            } else {
                long now = System.currentTimeMillis();
                long rms = com.umeng.commonsdk.framework.SendTimeRecorder.getLastSendTime(
                        com.umeng.commonsdk.framework.ContextHolder.getAppContext());
                if (now - rms >= this.delayMs) {
                    result = true;
                }
            }
            return result;
        }

        /**
         * Same fallback rule as the interval policy, over 90000–86400000 ms: 3600000 is kept,
         * while 60000 or 100000000 becomes 90000.
         */
        public void setDelay(long inSource) {
            if (inSource < MIN_MS || inSource > MAX_MS) {
                this.delayMs = MIN_MS;
            } else {
                this.delayMs = inSource;
            }
        }

        public long getDelay() {
            return this.delayMs;
        }

        /**
         * Compares an int against the 90000 ms minimum only, so 89999 gives false and 90000 gives
         * true; the upper bound is not checked.
         */
        public static boolean isAboveMinimum(final int inValue) {
            return inValue >= MIN_MS ? true : false;
        }
    } // End of ClampedDelayPolicy

    /**
     * Timed from construction rather than from a recorded send. Before durationMs passes, the
     * policy is ready but refuses to send; afterwards the reverse holds. With 5000 ms, at 3 s
     * isReady is true and allowSend is false; at exactly 5 s both flip.
     */
    public static class ElapsedPolicy extends BasePolicy {
        private long startTime = 0L;
        private long durationMs;

        public ElapsedPolicy(final int iMs) {
            this.durationMs = iMs;
            this.startTime = System.currentTimeMillis();
        }

        @Override
        public boolean allowSend(boolean value) {
            long now = System.currentTimeMillis();
            if ((now - this.startTime) >= this.durationMs) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean isReady() {
            long now = System.currentTimeMillis();
            if ((now - this.startTime) < this.durationMs) {
                return true;
            } else {
                return false;
            }
        } // End of IfReady
    } // end of ElapsedPolicy

    public static class DailyPolicy extends BasePolicy {
        /**
         * 24 hours in ms (86400000); allowSend requires this much time since the last recorded
         * send.
         */
        private long dayMs = 24 * 60 * 60 * 1000;
        private ConfigTimer source;

        public DailyPolicy(ConfigTimer source) {
            this.source = source;
        }

        @Override
        public boolean allowSend(boolean value) {
            long now = System.currentTimeMillis();
            long rms = com.umeng.commonsdk.framework.SendTimeRecorder.getLastSendTime(
                    com.umeng.commonsdk.framework.ContextHolder.getAppContext());
            if (now - rms >= this.dayMs) {
                return true;
            } else {
                return false;
            }
        }
    } // End of DailyPolicy


    public static class LongIntervalPolicy extends BasePolicy {
        /**
         * 10800000 ms, i.e. three hours required between recorded sends.
         */
        private final long intervalMs = 10800000L;
        private ConfigTimer source;

        public LongIntervalPolicy(ConfigTimer source) {
            this.source = source;
        }

        @Override
        public boolean allowSend(boolean value) {
            long now = System.currentTimeMillis();
            long rms = com.umeng.commonsdk.framework.SendTimeRecorder.getLastSendTime(
                    com.umeng.commonsdk.framework.ContextHolder.getAppContext());
            if (now - rms >= this.intervalMs) {
                return true;
            } else {
                return false;
            }
        }
    } // End of LongIntervalPolicy

    public static class SessionTimeoutPolicy extends BasePolicy {
        /**
         * 15000 ms minimum gap since the last recorded send.
         */
        private final long timeoutMs = 15 * 1000;
        private ConfigTimer source;

        public SessionTimeoutPolicy(ConfigTimer source) {
            this.source = source;
        }

        @Override
        public boolean allowSend(boolean value) {
            long now = System.currentTimeMillis();
            long rms = com.umeng.commonsdk.framework.SendTimeRecorder.getLastSendTime(
                    com.umeng.commonsdk.framework.ContextHolder.getAppContext());
            if ((now - rms) >= this.timeoutMs) {
                return true;
            } else {
                return false;
            }
        }
    } // End of SessionTimeoutPolicy
}
