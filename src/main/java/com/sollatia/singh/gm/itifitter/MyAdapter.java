/*
 * Shows each list row as four text fields, each read from one of four parallel string arrays at
 * the same position. The ArrayAdapter base holds the title array, so the number of rows is its
 * length. getView inflates single_row only when no recycled view is offered, keeps the four
 * looked-up TextViews in a holder stored in the view's tag, and then fills them for the requested
 * position.
 */
package com.sollatia.singh.gm.itifitter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class MyAdapter extends ArrayAdapter<String> {
    private Context context;
    private String[] subNoArray;
    private String[] titleArray;
    private String[] nosArray;
    private String[] items;
    /**
     * Every array is read at the same position, so subno, nos and Head_items must each be at least
     * as long as title; with five titles and four nos entries, row 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    MyAdapter(Context c, String []  title,String [] subno,String [] nos,String [] Head_items) {
        super(c, R.layout.single_row, R.id.titleView ,title );
        this.context = c;
        this.subNoArray = subno;
        this.titleArray = title;
        this.nosArray = nos;
        this.items = Head_items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.single_row, parent, false);
            holder = new MyViewHolder(convertView); //new holder object
            convertView.setTag(holder);

        } else {
            // The cast relies on every recycled view having come from the branch above, which is
            // the only place the tag is set.
            holder = (MyViewHolder)convertView.getTag();
        }

        // All four fields are set on every call, because a reused view still shows the text of the
        // row it last displayed.
        holder.myTitleView.setText(titleArray[position]);
        holder.myNosView.setText(nosArray[position]);
        holder.mySub.setText(subNoArray[position]);
        holder.myItems.setText(items[position]);
        return convertView;

    }

    private class MyViewHolder  {
        TextView myTitleView;
        TextView myNosView;
        TextView mySub;
        TextView myItems;


        MyViewHolder(View view) {

            myTitleView = view.findViewById(R.id.titleView);
            myNosView = view.findViewById(R.id.nosView);
            mySub = view.findViewById(R.id.chapSubNo);
            myItems = view.findViewById(R.id.itemView);

        }

    }
}
