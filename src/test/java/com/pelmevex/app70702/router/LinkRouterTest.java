/*
 * Checks how links reach their targets under Robolectric. An http link goes through LinkOpener to
 * the web-page screen, with the address passed as the url extra. A link of the app's own scheme is
 * resolved by UrlHandlerRegistry from its host. An unknown host gets no handler and falls through
 * to a path that finds no taker here.
 */
package com.pelmevex.app70702.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.util.LinkOpener;
import com.pelmevex.app70702.webviewlibrary.SystemWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.route.handler.ChannelHandler;
import app.route.handler.MyEncounterHandler;
import router.UrlHandlerRegistry;

/** Links through the app's own router: which handler or screen each reaches. */
@RunWith(RobolectricTestRunner.class)
public class LinkRouterTest {
    /**
     * Robolectric's application for this test; every start below is read back from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void webLinkOpensTheWebPageScreen() {
        assertEquals(LinkOpener.RESULT_OPENED, LinkOpener.open(app, "http://127.0.0.1/help.html", false));
        // The opener is given the application context, so the started Intent is read from the
        // application's shadow, not an activity's.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/help.html", started.getStringExtra("url"));
    }

    @Test
    public void appLinkGoesToTheFirstHandlerOfItsHostAndAnUnknownHostFallsBack() {
        // The app's scheme is the app_name_pinyin string resource, so the links here follow
        // whatever that resource holds.
        String scheme = app.getString(R.string.app_name_pinyin);
        assertTrue(UrlHandlerRegistry.INSTANCE.find(app, "usercenter") instanceof ChannelHandler);
        // two handlers claim myencounter: the one made for it wins
        assertTrue(UrlHandlerRegistry.INSTANCE.find(app, "myencounter") instanceof MyEncounterHandler);
        // find returns null when no handler claims the host; LinkOpener then takes the fallback
        // path asserted below.
        assertNull(UrlHandlerRegistry.INSTANCE.find(app, "no_such_host"));
        // the fallback hands the link to another app; none takes it here, so nothing opens
        assertEquals(LinkOpener.RESULT_NONE, LinkOpener.open(app, scheme + "://no_such_host?id=1", false));
        // An empty queue of started activities shows the fallback started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
