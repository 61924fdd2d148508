/*
 * Robolectric test of the full-screen picture pager opened with an array of image URLs. Each URL
 * becomes a page, a swipe turns to the next page and a tap closes the screen. The test drives the
 * pager with synthesized touch events. It keeps drawing frames until the second picture has loaded
 * and the scroll has settled.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ImageView;

import me.mirotix.talk.android.phone.JobTestSupport;
import me.mirotix.talk.android.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagerActivityTest extends JobTestSupport {

    /** The page shows its picture from the server, no longer the placeholder. */
    private static boolean pictureShown(ViewPager pager, int page) {
        // Each page is an ImageView child of the pager. Its picture counts as shown once the
        // drawable is a bitmap that was not created from the placeholder resource.
        Drawable d = ((ImageView) pager.getChildAt(page)).getDrawable();
        return d instanceof BitmapDrawable && shadowOf(d).getCreatedFromResId() != R.mipmap.shude;
    }

    @Test
    public void aQuizsPicturesShowOneAPageASwipeTurnsAndATapCloses() throws Exception {
        String[] urls = {server.getBaseUrl() + "media/quiz1.jpg", server.getBaseUrl() + "media/quiz2.jpg"};
        // Opened as a quiz's picture opens it (DoExamBaseAdapterTwo, DoExamListAdapterNewOne).
        PagerActivity a = start(PagerActivity.class, new Intent().putExtra("url", urls));
        final ViewPager pager = a.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        idleUntil(() -> pictureShown(pager, 0));

        // The swipe runs from 80% to 20% of the width in six 10 ms moves of 10% each (0.7, 0.6 …
        // 0.2). That is a 60% drag in 70 ms, which the pager must take as a turn to page 1.
        final int w = pager.getWidth();
        int y = pager.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.8f, y, 0));
        for (int i = 1; i <= 6; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, w * (0.8f - 0.1f * i), y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_UP, w * 0.2f, y, 0));
        assertEquals(1, pager.getCurrentItem());
        // The screen draws its frames while the second page slides in.
        final Canvas screen = new Canvas(Bitmap.createBitmap(w, pager.getHeight(), Bitmap.Config.ARGB_8888));
        idleUntil(() -> {
            pager.getRootView().draw(screen);
            return pager.getScrollX() == w && pictureShown(pager, 1);
        });
        // A tap on the picture finishes the activity.
        tap(pager);
        assertTrue(a.isFinishing());
    }
}
