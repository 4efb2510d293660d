package com.prirotor.n;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirotor.yunzanxy.R;

/**
 * Sets a page layout as the activity's content and fills the title bar it holds (title_bar with
 * title_back, title_text and, as the page needs, title_action or title_right). Mode 1: back and an
 * action; mode 2: no back, an image on the right; mode 3: back.
 */
public class TitleBarHelper {
    protected final Activity activity;
    public View titleBar;
    public View actionView;
    public ImageView rightImage;

    public TitleBarHelper(Activity activity) {
        this.activity = activity;
    }

    public void initTitleBar(final Activity activity, String title, int layoutRes, int mode) {
        activity.setContentView(layoutRes);
        titleBar = activity.findViewById(R.id.title_bar);
        ((TextView) activity.findViewById(R.id.title_text)).setText(title);
        View back = activity.findViewById(R.id.title_back);
        back.setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        actionView = activity.findViewById(R.id.title_action);
        if (actionView != null) {
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onActionClick(v);
                }
            });
        }
        rightImage = (ImageView) activity.findViewById(R.id.title_right);
        if (rightImage != null) {
            rightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightImageClick(v);
                }
            });
        }
    }

    /** Click on the mode-1 action. */
    protected void onActionClick(View v) {
    }

    /** Click on the mode-2 image. */
    protected void onRightImageClick(View v) {
    }
}
