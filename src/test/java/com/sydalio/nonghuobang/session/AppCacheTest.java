/*
 * Saves a login, a token and the signed-in flag through AppCache, and reads them back through
 * AppSession.AppCache and session.AppSession. It then clears them, so all three names must share
 * one stored state.
 */
package com.sydalio.nonghuobang.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sydalio.nonghuobang.AppSession;
import com.sydalio.nonghuobang.beans.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The signed-in state the start screens route by, under each of the session's names. */
@RunWith(RobolectricTestRunner.class)
public class AppCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginIsKeptAndClearedForEveryName() {
        // Starts from signed out with no user, which relies on fresh preferences for each test.
        assertFalse(AppCache.isLoggedIn(context));
        assertNull(AppCache.getUser(context));

        Login login = new Login();
        login.setId(1001);
        login.setType(1);
        login.setNew(true);
        AppCache.saveUser(context, login);
        AppCache.saveAppToken(context, "tok-1001");
        AppCache.setLoggedIn(context, true);

        assertTrue(AppSession.AppCache.isLoggedIn(context));
        // The Login fields survive the round trip, including the boxed type and the new-user flag.
        assertEquals(1001, AppSession.AppCache.getUser(context).getId());
        assertEquals("tok-1001", com.sydalio.nonghuobang.session.AppSession.getAppToken(context));
        assertTrue(AppCache.getUser(context).isNew());
        assertEquals(Integer.valueOf(1), AppCache.getUser(context).getType());

        AppCache.setLoggedIn(context, false);
        AppCache.clearUser(context);
        assertFalse(AppSession.AppCache.isLoggedIn(context));
        assertNull(AppSession.AppCache.getUser(context));
    }
}
