/*
 * Shows each question row as a title with a number beside it, both read from two parallel arrays
 * at the same index. The title array backs the ArrayAdapter base and so sets the row count.
 * getView inflates single_row_questions only when no view is recycled, keeps the two TextViews in
 * a holder in the view's tag, and sets both texts for every position.
 */
package com.sollatia.singh.gm.itifitter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class QuestionAdapter extends ArrayAdapter<String> {
    private Context context;
    private String[] titleArray;
    private String[] no_Array;
    /**
     * q_nos is read at every title position, so it must have at least title.length entries; with
     * three titles and two numbers, row 2 throws ArrayIndexOutOfBoundsException.
     */
    QuestionAdapter(Context c, String []  title,String [] q_nos) {
        super(c, R.layout.single_row_questions, R.id.qus_titleView ,title );
        this.context =c;
        this.no_Array = q_nos;
        this.titleArray = title;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.single_row_questions, parent, false);
            holder = new MyViewHolder(convertView); //new holder objet
            convertView.setTag(holder);

        } else {
            holder = (MyViewHolder)convertView.getTag();
        }

        // Both fields are rewritten each time, because a recycled view still holds the text of its
        // previous row.
        holder.myTitleView.setText(titleArray[position]);
        holder.myNoView.setText(no_Array[position]);
        return convertView;
    }

    private class MyViewHolder  {
        TextView myTitleView;
        TextView myNoView;

        MyViewHolder(View view) {
            myTitleView = view.findViewById(R.id.qus_titleView);
            myNoView = view.findViewById(R.id.q_nos);
        }

    }
}
