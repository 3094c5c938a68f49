/*
 * Checks that TLogUtil entries appear in the Android log under the module name as their tag, with
 * format arguments applied. It also checks that the trace and user-option calls write nothing when
 * their text is empty.
 */
package com.taobao.logging;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** TLogUtil hands entries to TLog under the module; the trace log drops incomplete ones. */
@RunWith(RobolectricTestRunner.class)
public class TLogUtilTest {

    @Test
    public void entriesReachTheLogUnderTheirModule() {
        TLogUtil.formatWarn("accs", "code %d", 7);
        TLogUtil.logErrorArgs("accs", "a", "b");
        // ShadowLog keeps entries per tag, so the module passed to TLogUtil is the tag searched
        // here.
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("accs");
        assertEquals(Log.WARN, items.get(0).type);
        assertEquals("code 7", items.get(0).msg);
        // logErrorArgs joins its arguments with a single space.
        assertEquals("a b", items.get(1).msg);
        assertEquals("L", TLogUtil.getDefaultLogLevelName());
    }

    @Test
    public void traceLogDropsEmptyText() {
        TLogUtil.traceLog("trace", "");
        TLogUtil.userOptionLog("trace", "", "x", "y");
        // Neither call may leave an entry when the text is empty.
        assertEquals(0, ShadowLog.getLogsForTag("trace").size());
    }
}
