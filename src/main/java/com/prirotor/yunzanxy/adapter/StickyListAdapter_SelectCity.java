/*
 * Feeds a sticky-header list from a fixed array of city names: each row is one inflated text view
 * showing a name, and rows are grouped under headers keyed by the first character of each name's
 * spelling as returned by PingYinUtil.getFirstSpell. getHeaderId and getHeaderView both derive
 * that character from the same array entry, so rows whose spellings start with the same character
 * share one header. Row taps go through the view holder to the listener set with
 * setOnStickItemClickListener, which receives the tapped text view rather than a position.
 */
package com.prirotor.yunzanxy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.tools.PingYinUtil;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class StickyListAdapter_SelectCity extends BaseAdapter implements StickyListHeadersAdapter {
    private LayoutInflater inflater;
    private Context context;
    private String[] cityNameArray;
    /**
     * Optional; while it is null, row taps are ignored.
     */
    private OnStickViewListener onClickListener;


    public StickyListAdapter_SelectCity(Context context, String[] cityNameArray) {
        super();
        this.cityNameArray = cityNameArray;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public interface OnStickViewListener {
        public void onItemClick(View v);
    }

    public void setOnStickItemClickListener(OnStickViewListener cl) {
        this.onClickListener = cl;
    }

    @Override
    public int getCount() {
        return cityNameArray.length;
    }

    @Override
    public Object getItem(int position) {
        // Concatenating with the empty string always yields a String, so a null array entry is
        // shown as the text "null".
        return "" + cityNameArray[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, so only a fresh row inflates
        // the layout and wires the click listener.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_single_select_tv, parent, false);
            // The inflated layout's root is cast straight to TextView, so that layout must have a
            // TextView as its root.
            holder = new ViewHolder((TextView) convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item_selectcity_item.setText(getItem(position).toString());
        return convertView;
    }

    class ViewHolder implements View.OnClickListener {
        TextView item_selectcity_item;

        public ViewHolder(TextView v) {
            item_selectcity_item = v;
            item_selectcity_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onClickListener != null)
                onClickListener.onItemClick(v);
        }
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.item_selectcity_header_tv, parent, false);
            holder.item_seleccity_header = (TextView) convertView.findViewById(R.id.item_selectcity_header_tv);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        // The header text is the first character of the spelling, uppercased; an empty spelling
        // makes substring throw here.
        String headerStr = PingYinUtil.getFirstSpell(getItem(position).toString()).substring(0, 1)
                .toUpperCase();
        holder.item_seleccity_header.setText(headerStr);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The id is the char value of the spelling's first character, taken before any
        // uppercasing, so a spelling starting with 'b' gives 98; rows with equal ids fall under
        // one header.
        return PingYinUtil.getFirstSpell(cityNameArray[position]).subSequence(0, 1).charAt(0);
    }

    class HeaderViewHolder {
        TextView item_seleccity_header;
    }
}
