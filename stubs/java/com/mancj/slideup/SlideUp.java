// Stand-in for SlideUp: shows and hides a card view, lets it be dragged away, and tells its listeners.
package com.mancj.slideup;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SlideUp {
    public enum State {HIDDEN, SHOWED}

    public interface Listener {
        /** 0 is fully shown, 100 fully hidden. */
        void onSlide(float percent);

        void onVisibilityChanged(int visibility);
    }

    private final View view;
    private final int gravity;
    private boolean gesturesEnabled;
    private final List<Listener> listeners = new ArrayList<>();
    private float downY;
    private float dragged;

    private SlideUp(Builder builder) {
        view = builder.view;
        gravity = builder.gravity;
        gesturesEnabled = builder.gesturesEnabled;
        view.setVisibility(builder.startState == State.SHOWED ? View.VISIBLE : View.GONE);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onDrag(event);
            }
        });
    }

    public void addSlideListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * The card jumps straight into place here, while SlideUp animates it in.
     */
    public void show() {
        if (isVisible() && dragged == 0) return;
        boolean changed = !isVisible();
        moveTo(0);
        view.setVisibility(View.VISIBLE);
        if (changed) {
            for (Listener l : listeners) l.onVisibilityChanged(View.VISIBLE);
        }
    }

    /**
     * The card disappears at once here, while SlideUp animates it out, reporting the slide as it
     * goes.
     */
    public void hide() {
        if (!isVisible()) return;
        moveTo(Math.max(view.getHeight(), 1));
        view.setVisibility(View.GONE);
        // Back in place for the next show, without reporting it.
        dragged = 0;
        view.setTranslationY(0);
        for (Listener l : listeners) l.onVisibilityChanged(View.GONE);
    }

    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void setGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    /** Moves the card by distance pixels towards its hidden side and reports the percent. */
    private void moveTo(float distance) {
        dragged = distance;
        view.setTranslationY(gravity == Gravity.TOP ? -distance : distance);
        float percent = view.getHeight() > 0 ? 100f * distance / view.getHeight() : (distance > 0 ? 100f : 0f);
        for (Listener l : listeners) l.onSlide(Math.min(100f, percent));
    }

    private boolean onDrag(MotionEvent event) {
        if (!gesturesEnabled) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downY;
                moveTo(Math.max(0, Math.min(view.getHeight(), gravity == Gravity.TOP ? -dy : dy)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragged past a quarter of its height the card goes, otherwise it springs back.
                if (dragged > view.getHeight() / 4f) hide();
                else if (dragged > 0) moveTo(0);
                return true;
        }
        return false;
    }

    public static class Builder {
        private final View view;
        private State startState = State.HIDDEN;
        private boolean gesturesEnabled = true;
        private int gravity = Gravity.BOTTOM;

        public Builder(View view) {
            this.view = view;
        }

        public Builder withStartState(State state) {
            startState = state;
            return this;
        }

        public Builder withGesturesEnabled(boolean enabled) {
            gesturesEnabled = enabled;
            return this;
        }

        public Builder withStartGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public SlideUp build() {
            return new SlideUp(this);
        }
    }
}
