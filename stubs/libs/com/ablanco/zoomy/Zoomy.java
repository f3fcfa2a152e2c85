// Stand-in for com.ablanco.zoomy.Zoomy (Zoomy is not served). Written from the app's callers.
// register() puts a touch listener on the target: a single tap goes to the TapListener, a two-finger
// pinch scales the view in place, and it springs back to its size when the fingers lift.
package com.ablanco.zoomy;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public final class Zoomy {

    private static final float MAX_SCALE = 4f;

    private Zoomy() {
    }

    public static class Builder {

        private final Activity activity;
        private View target;
        /**
         * Stored but never read. With Zoomy, immersive mode hides the system bars while zooming;
         * this stub does nothing with it.
         */
        private boolean immersiveMode = true;
        private TapListener tapListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public Builder enableImmersiveMode(boolean enable) {
            this.immersiveMode = enable;
            return this;
        }

        public Builder tapListener(TapListener listener) {
            this.tapListener = listener;
            return this;
        }

        public void register() {
            if (target == null) {
                throw new IllegalArgumentException("Target view must not be null");
            }
            final View view = target;
            final TapListener listener = tapListener;
            final GestureDetector tapDetector = new GestureDetector(activity,
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onDown(MotionEvent e) {
                            return true;
                        }

                        @Override
                        public boolean onSingleTapConfirmed(MotionEvent e) {
                            if (listener != null) {
                                listener.onTap(view);
                            }
                            return true;
                        }
                    });
            final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(activity,
                    new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        @Override
                        public boolean onScale(ScaleGestureDetector detector) {
                            // The view itself is scaled in place, clamped to 1 through 4. For
                            // example, a scale of 3 with a factor of 1.5 gives 4.
                            float scale = Math.max(1f, Math.min(MAX_SCALE, view.getScaleX() * detector.getScaleFactor()));
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                            return true;
                        }
                    });
            view.setOnTouchListener((v, event) -> {
                scaleDetector.onTouchEvent(event);
                tapDetector.onTouchEvent(event);
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    v.animate().scaleX(1f).scaleY(1f).start();
                }
                if (event.getPointerCount() > 1 && v.getParent() != null) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            });
        }
    }
}
