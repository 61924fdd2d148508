/*
 * Keeps one card as three views in a shared instance. A turn runs two animations on the container:
 * 0 to 90 degrees while speeding up, then, when that ends, it swaps which face is visible and runs
 * -90 to 0 while slowing down. The face change therefore happens while the card is edge-on.
 * imageStart and textStart differ only in which face is hidden and which is shown, and neither
 * does anything unless setView has registered a card since the last clearList.
 */
package me.mirotix.talk.android.phone.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a result card over in 3D: the grade image on one face, the score on the other. The card
 * (container, image face, text face) is registered with setView; clearList forgets it.
 */
public class Animation3DUtil {
    /**
     * One instance for the whole app. It holds the view references until clearList or the next
     * setView.
     */
    private static final Animation3DUtil INSTANCE = new Animation3DUtil();
    private static final long HALF_TURN_MS = 300;
    /**
     * Always in the order container, image face, text face; imageStart and textStart rely on
     * indexes 0, 1 and 2.
     */
    private final List<View> views = new ArrayList<>();

    public static Animation3DUtil getInstance() {
        return INSTANCE;
    }

    public void setView(View container, View imageFace, View textFace) {
        // Clearing first makes a new card replace the old one, so the list holds exactly three
        // views after this call.
        views.clear();
        views.add(container);
        views.add(imageFace);
        views.add(textFace);
    }

    public void clearList() {
        views.clear();
    }

    /** The image face was tapped: turn to the score. */
    public void imageStart() {
        // The size check makes a tap before setView or after clearList do nothing.
        if (views.size() == 3) {
            turn(views.get(0), views.get(1), views.get(2));
        }
    }

    /** The score face was tapped: turn to the image. */
    public void textStart() {
        if (views.size() == 3) {
            turn(views.get(0), views.get(2), views.get(1));
        }
    }

    private void turn(final View container, final View from, final View to) {
        // The centre is read once, when the turn starts, and both halves rotate about it. A
        // container that has not been laid out yet has size 0, which would put the pivot at its
        // top-left corner.
        final float cx = container.getWidth() / 2f;
        final float cy = container.getHeight() / 2f;
        Rotate3d first = new Rotate3d(0, 90, cx, cy);
        first.setDuration(HALF_TURN_MS);
        first.setInterpolator(new AccelerateInterpolator());
        first.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // At 90 degrees the card is edge-on, so the visibility swap is not seen.
                from.setVisibility(View.GONE);
                to.setVisibility(View.VISIBLE);
                // Starting at -90 rather than 90 makes the new face come in from the edge without
                // being shown mirrored.
                Rotate3d second = new Rotate3d(-90, 0, cx, cy);
                second.setDuration(HALF_TURN_MS);
                second.setInterpolator(new DecelerateInterpolator());
                container.startAnimation(second);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        container.startAnimation(first);
    }

    /** A turn about the vertical axis through (centerX, centerY). */
    private static class Rotate3d extends Animation {
        private final float fromDegrees;
        private final float toDegrees;
        private final float centerX;
        private final float centerY;
        private final Camera camera = new Camera();

        Rotate3d(float fromDegrees, float toDegrees, float centerX, float centerY) {
            this.fromDegrees = fromDegrees;
            this.toDegrees = toDegrees;
            this.centerX = centerX;
            this.centerY = centerY;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            Matrix matrix = t.getMatrix();
            camera.save();
            // The angle moves linearly with interpolatedTime; the first half at 0.5 is at 45
            // degrees.
            camera.rotateY(fromDegrees + (toDegrees - fromDegrees) * interpolatedTime);
            // save and restore around the rotation keep the camera's state from adding up from
            // frame to frame.
            camera.getMatrix(matrix);
            camera.restore();
            // The camera rotates about the origin, so the pivot is first moved to the origin and
            // then moved back, which makes the turn happen about (centerX, centerY).
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }
}
