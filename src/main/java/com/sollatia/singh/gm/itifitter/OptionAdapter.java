/*
 * Shows each list row as a heading over a larger line of text, both read from two parallel arrays
 * at the same position. The ArrayAdapter base is given nos, so the row count is the length of nos.
 * getView reuses recycled row views through a holder kept in the view's tag, and binds title to
 * option_head and nos to option_text.
 */
package com.sollatia.singh.gm.itifitter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class OptionAdapter extends ArrayAdapter<String> {
    private Context context;

    private String[] titleArray;
    private String[] nosArray;


    /**
     * Positions run from 0 to nos.length - 1 and index title too, so title must be at least as
     * long as nos.
     */
    OptionAdapter(Context c, String []  title,String [] nos) {
        super(c, R.layout.single_row_options, R.id.option_text ,nos);
        this.context = c;

        this.titleArray = title;

        this.nosArray = nos;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.single_row_options, parent, false);
            holder = new MyViewHolder(convertView); //new holder objet
            convertView.setTag(holder);

        } else {
            holder = (MyViewHolder)convertView.getTag();
        }

        holder.myTitleView.setText(titleArray[position]);
        holder.myNosView.setText(nosArray[position]);

        return convertView;

    }

    private class MyViewHolder  {
        TextView myTitleView;
        TextView myNosView;


        MyViewHolder(View view) {

            myTitleView = view.findViewById(R.id.option_head);
            myNosView = view.findViewById(R.id.option_text);

            // Sizes are in scaled pixels, 11 for the heading and 16 for the text, and are set once
            // when a row view is inflated; reused views keep them.
            myTitleView.setTextSize(11);
            myNosView.setTextSize(16);

        }

    }
}
