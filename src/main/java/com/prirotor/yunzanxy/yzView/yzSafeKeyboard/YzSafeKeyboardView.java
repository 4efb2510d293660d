/*
 * Drives the KeyboardView found inside keyboardRoot as a keypad for targetEditText. The
 * constructor loads the ID-card key layout and routes each key press to onKeyPressed, which edits
 * the field's text at its cursor or selection. showKeyboard and hideKeyboard only switch
 * keyboardRoot's visibility, and the done key only calls the finish callback.
 */
package com.prirotor.yunzanxy.yzView.yzSafeKeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.prirotor.yunzanxy.R;

/**
 * The app's own ID-number keypad: drives the KeyboardView stu_resume_keyboardview inside
 * keyboardRoot, types into the target field, and reports "done" to the finish listener.
 */
public class YzSafeKeyboardView {

    private final EditText targetEditText;
    private final LinearLayout keyboardRoot;
    private final YzSafeKeyboardFinish yzSafeKeyboardFinish;

    public YzSafeKeyboardView(Context context, EditText targetEditText, LinearLayout keyboardRoot,
                              YzSafeKeyboardFinish yzSafeKeyboardFinish) {
        this.targetEditText = targetEditText;
        this.keyboardRoot = keyboardRoot;
        this.yzSafeKeyboardFinish = yzSafeKeyboardFinish;

        // keyboardRoot must contain a KeyboardView with this id, and its keys come from the
        // yz_keyboard_idcard XML layout.
        KeyboardView keyboardView = (KeyboardView) keyboardRoot.findViewById(R.id.stu_resume_keyboardview);
        keyboardView.setKeyboard(new Keyboard(context, R.xml.yz_keyboard_idcard));
        // Turns off the popup that shows each pressed key.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                onKeyPressed(primaryCode);
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
    }

    private void onKeyPressed(int primaryCode) {
        Editable editable = targetEditText.getText();
        // A selection index of -1 (no selection) becomes 0. The min/max calls below handle a
        // selection that runs backwards.
        int start = Math.max(targetEditText.getSelectionStart(), 0);
        int end = Math.max(targetEditText.getSelectionEnd(), 0);
        if (primaryCode == Keyboard.KEYCODE_DONE) {
            if (yzSafeKeyboardFinish != null) {
                // Only the callback is told; the keyboard stays visible until hideKeyboard is
                // called.
                yzSafeKeyboardFinish.inputFinish();
            }
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (start != end) {
                editable.delete(Math.min(start, end), Math.max(start, end));
            } else if (start > 0) {
                editable.delete(start - 1, start);
            }
        } else {
            // Any other key code is inserted as its char, replacing the selection if there is one.
            editable.replace(Math.min(start, end), Math.max(start, end), String.valueOf((char) primaryCode));
        }
    }

    public void showKeyboard() {
        keyboardRoot.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardRoot.setVisibility(View.GONE);
    }

    /**
     * Returns keyboardRoot's View visibility constant: VISIBLE after showKeyboard, GONE after
     * hideKeyboard.
     */
    public int getKeyboardVisable() {
        return keyboardRoot.getVisibility();
    }
}
