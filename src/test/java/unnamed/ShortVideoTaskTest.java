/*
 * Checks two helpers of ShortVideoTask on fixed strings: parseUrl picks the address out of pasted
 * share text, and isMediaUrl decides whether an address the page loads is a video or audio
 * resource.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** How a pasted share text becomes the page to load, and which loaded resource is the video. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTaskTest {

    @Test
    public void parseUrlTakesTheFirstLinkOfTheSharedText() {
        ShortVideoTask task = new ShortVideoTask();
        // Only the first of two links comes back, with its query; surrounding quotes are dropped,
        // and text without a scheme is returned trimmed.
        assertEquals("https://v.example.com/s/AbC?u=1", task.parseUrl("Look! https://v.example.com/s/AbC?u=1 and http://other.example.com/"));
        assertEquals("http://v.example.com/x", task.parseUrl("\"http://v.example.com/x\""));
        assertEquals("v.example.com/x", task.parseUrl("  v.example.com/x \n"));
    }

    @Test
    public void isMediaUrlAcceptsTheSiteMediaHostsAndMediaFiles() {
        ShortVideoTask task = new ShortVideoTask();
        // isMediaUrl is checked on a started task, using an activity that is built but never
        // created.
        task.startShortVideo(Robolectric.buildActivity(Activity.class).get(), 2);
        assertTrue(task.isMediaUrl("https://v19.muscdn.com/abc/def"));
        assertTrue(task.isMediaUrl("https://m-v16.akamaized.net/abc"));
        // The extension check ignores case, query and fragment and looks only at the end of the
        // path, so .mp4.html and an .mp4 inside the query are rejected; a listed host counts only
        // when it matches exactly, not as a subdomain.
        assertTrue(task.isMediaUrl("http://cdn.example.com/a/B.MP4?sign=1#t"));
        assertTrue(task.isMediaUrl("http://cdn.example.com/a/b.m4a"));
        assertFalse(task.isMediaUrl("http://cdn.example.com/share/7"));
        assertFalse(task.isMediaUrl("http://cdn.example.com/b.mp4.html"));
        assertFalse(task.isMediaUrl("http://cdn.example.com/page?file=b.mp4"));
        assertFalse(task.isMediaUrl("https://x.v19.muscdn.com/a"));
    }
}
