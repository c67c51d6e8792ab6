package com.selnelor.app;

import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.mine.UserApi;
import com.selnelor.app.main.mine.login.UserInfoUtils;
import com.selnelor.app.main.mine.login.entity.UserEntity;
import com.selnelor.app.network2.ResponseCallback;
import com.selnelor.app.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server on the port of the app's base_url for each test, and waits for
 * replies by idling the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected StubServer server;

    @Before
    public void startServer() {
        String base = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        // The port is whatever follows the last colon of base_url, so base_url must end in
        // ":<port>" with no path after it, or parseInt throws and every test fails in setup.
        server = StubServer.start(Integer.parseInt(base.substring(base.lastIndexOf(':') + 1)));
        // AppPrefs keeps the preferences of the first test's context: start each test logged out.
        for (String key : new String[]{"token", "area_id", "nickname", "mobile", "img"}) {
            AppPrefs.putString2(key, "");
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in through the app's login request and keeps the user the way the login screen does. */
    protected static void logIn(String mobile, String password) throws Exception {
        // A one-element array, so the anonymous callback can set the flag that the lambda passed
        // to waitFor reads.
        final boolean[] done = {false};
        UserApi.login(new ResponseCallback() {
            @Override
            public boolean dispatchResult(String body) {
                return false;
            }

            @Override
            public void onFail(Exception e) {
            }

            @Override
            public void onResponse(Parcelable entity, int code, boolean fromNetwork, Object body) {
                // Only a reply here sets done; a failed login leaves it false, and waitFor fails
                // the test after its timeout.
                UserInfoUtils.saveUserInfo(((UserEntity) entity).getData());
                done[0] = true;
            }
        }, mobile, password, AppPrefs.getString2("area_id"), "login");
        waitFor(() -> done[0]);
    }

    /** The first view under root that shows this text, or null. */
    protected static View findText(View root, String text) {
        // contentEquals takes any CharSequence, so styled text matches as long as its characters
        // match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Idles the main looper until the condition holds (at most about ten seconds), moving its clock on. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // 500 rounds of 20 ms make the ten seconds. Each round moves the looper's clock on and
        // also lets real time pass, for work not run by the main looper.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // A last idle runs what the final round posted, even when the condition held on entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue("condition not met in time", condition.call());
    }
}
