package com.prirotor.yunzanxy;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Test helpers: print a view tree with its texts, write a bitmap as PNG. */
public final class Screens {
    private Screens() {}

    /** One line per visible view: indentation, class, id name, text (if any), size. */
    public static String dump(View view) {
        StringBuilder sb = new StringBuilder();
        dump(view, 0, sb);
        return sb.toString();
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }

    /** Every visible text under the view, one string (for assertions). */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    static void writePng(Bitmap bitmap, File png) throws IOException {
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("compress failed");
            }
        }
    }

    /** Clicks the first visible view under root whose text is exactly text (a dialog's or sheet's row); fails if none. */
    public static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view with text " + text + " in\n" + dump(root));
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the list row (the nearest ancestor with a click listener) that shows text; fails if none. */
    public static void clickRow(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view with text " + text + " in\n" + dump(root));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }
}
