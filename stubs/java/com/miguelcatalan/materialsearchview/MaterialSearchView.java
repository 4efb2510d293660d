// Stand-in for MaterialSearchView: a search bar over the toolbar, opened from a menu item, with a list of matching suggestions.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The bar here is only a text field above the suggestion list, while MaterialSearchView also has
 * back, clear and voice buttons.
 */
public class MaterialSearchView extends FrameLayout {
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    private final EditText input;
    private final ListView suggestionList;
    private final SuggestionAdapter adapter = new SuggestionAdapter();
    private String[] suggestions = new String[0];
    private Drawable suggestionIcon;
    private int animationDuration = 400;
    private boolean open;
    private OnQueryTextListener queryTextListener;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(context);
        input.setSingleLine();
        input.setHint("搜索");
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setBackgroundColor(0xFFFFFFFF);
        input.setTextColor(0xFF212121);
        input.setPadding(pad, pad, pad, pad);
        column.addView(input, new LinearLayout.LayoutParams(-1, -2));
        suggestionList = new ListView(context);
        suggestionList.setBackgroundColor(0xFFFFFFFF);
        suggestionList.setAdapter(adapter);
        suggestionList.setVisibility(GONE);
        column.addView(suggestionList, new LinearLayout.LayoutParams(-1, -2));
        addView(column, new LayoutParams(-1, -2));
        setVisibility(GONE);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString());
                if (queryTextListener != null) queryTextListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                submit();
                return true;
            }
        });
    }

    public void setAnimationDuration(int duration) {
        animationDuration = duration;
    }

    public void setSuggestionIcon(Drawable icon) {
        suggestionIcon = icon;
        adapter.notifyDataSetChanged();
    }

    public void setSuggestions(String[] suggestions) {
        this.suggestions = suggestions != null ? suggestions : new String[0];
        filter(input.getText().toString());
    }

    /** A tap on a suggestion; the adapter's item is the suggestion's text. */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        suggestionList.setOnItemClickListener(listener);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryTextListener = listener;
    }

    /** A tap on the item opens the search. */
    public void setMenuItem(MenuItem item) {
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showSearch();
                return true;
            }
        });
    }

    public boolean isSearchOpen() {
        return open;
    }

    private void showSearch() {
        if (open) return;
        open = true;
        setVisibility(VISIBLE);
        setAlpha(0f);
        animate().alpha(1f).setDuration(animationDuration).start();
        input.requestFocus();
        keyboard().showSoftInput(input, 0);
    }

    public void closeSearch() {
        if (!open) return;
        open = false;
        input.setText("");
        keyboard().hideSoftInputFromWindow(input.getWindowToken(), 0);
        setVisibility(GONE);
    }

    /** A listener that does not take the query (returns false) lets the search close. */
    private void submit() {
        String query = input.getText().toString();
        if (queryTextListener == null || !queryTextListener.onQueryTextSubmit(query)) closeSearch();
    }

    private InputMethodManager keyboard() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void filter(String text) {
        adapter.shown.clear();
        String key = text.trim().toLowerCase();
        if (key.length() > 0) {
            for (String s : suggestions) {
                if (s.toLowerCase().contains(key)) adapter.shown.add(s);
            }
        }
        adapter.notifyDataSetChanged();
        suggestionList.setVisibility(adapter.shown.isEmpty() ? GONE : VISIBLE);
    }

    private class SuggestionAdapter extends BaseAdapter {
        final List<String> shown = new ArrayList<>();

        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int pad = Math.round(16 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setTextColor(0xFF212121);
            row.setText(shown.get(position));
            row.setCompoundDrawablesWithIntrinsicBounds(suggestionIcon, null, null, null);
            row.setCompoundDrawablePadding(pad);
            return row;
        }
    }
}
