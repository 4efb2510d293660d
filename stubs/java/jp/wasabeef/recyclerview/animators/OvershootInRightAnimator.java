// Stand-in for recyclerview-animators: the RecyclerView's default item animations.
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

public class OvershootInRightAnimator extends DefaultItemAnimator {
}
