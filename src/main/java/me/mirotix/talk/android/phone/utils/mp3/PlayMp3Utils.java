package me.mirotix.talk.android.phone.utils.mp3;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.File;

import me.mirotix.talk.android.phone.utils.New_VoiceUtils;

/**
 * Plays a question's audio in the exam, animating its horn while it plays. It goes through
 * New_VoiceUtils, so New_VoiceUtils.isPlaying() and stopVoice() see it.
 */
public class PlayMp3Utils {

    /** Plays urlOrPath (a remote URL, cached, or a local file) for the question at position. */
    public static void playMp3(String urlOrPath, int position, final View horn, Context context) {
        if (urlOrPath == null || urlOrPath.isEmpty()) {
            return;
        }
        New_VoiceUtils.VoiceListener listener = new New_VoiceUtils.VoiceListener() {
            @Override
            public void startVoice(String source) {
                Drawable background = horn.getBackground();
                if (background instanceof AnimationDrawable) {
                    ((AnimationDrawable) background).start();
                }
            }

            @Override
            public void endVoice(String source) {
                stop();
            }

            @Override
            public void error(Exception e) {
                stop();
            }

            private void stop() {
                Drawable background = horn.getBackground();
                if (background instanceof AnimationDrawable) {
                    ((AnimationDrawable) background).stop();
                    ((AnimationDrawable) background).selectDrawable(0);
                }
            }
        };
        if (urlOrPath.contains("http")) {
            New_VoiceUtils.getInstance().startVoiceWithCacheListener(context, urlOrPath, listener);
        } else {
            New_VoiceUtils.getInstance().startVoiceFileWithListener(new File(urlOrPath), listener);
        }
    }
}
