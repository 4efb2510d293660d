/*
 * Shows a fixed layout for this lesson tab and loads no data, because all three init hooks are
 * left empty.
 */
package com.prirotor.yunzanxy.userLessonFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.rootFragment.YzRootFragment;

public class UserLessonEndingFragment extends YzRootFragment {
    @Override
    public void initUserInterface(Bundle savedInstanceState) {

    }

    @Override
    public void initLocalData() {

    }

    @Override
    public void initNetData() {

    }

    @Override
    public View getCurrentView(LayoutInflater inflater) {
        // A null parent means the layout_ attributes on the root view of the XML are not applied.
        return inflater.inflate(R.layout.user_fragment_lesson_ending,null);
    }
}
