// Stand-in for LikeButton: a heart that a tap turns on (red) and off (grey), telling its listener.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class LikeButton extends TextView {
    public interface OnLikeListener {
        void liked(LikeButton likeButton);

        void unLiked(LikeButton likeButton);
    }

    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tap here only toggles the colour of a text heart, while LikeButton shows an icon and
        // plays a burst animation on a tap.
        setText("\u2665");
        setTextSize(24);
        setGravity(Gravity.CENTER);
        show();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEnabled()) return;
                setLiked(!liked);
                if (onLikeListener != null) {
                    if (liked) onLikeListener.liked(LikeButton.this);
                    else onLikeListener.unLiked(LikeButton.this);
                }
            }
        });
    }

    public void setLiked(Boolean liked) {
        this.liked = liked != null && liked;
        show();
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(OnLikeListener listener) {
        onLikeListener = listener;
    }

    private void show() {
        setTextColor(liked ? 0xFFE53935 : 0xFFBDBDBD);
    }
}
