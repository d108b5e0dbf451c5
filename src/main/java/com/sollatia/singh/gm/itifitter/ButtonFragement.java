/*
 * Supplies the next, previous and show-answer buttons and forwards each click to the host
 * activity. The host must be ChoseActivity, because the cast fails for any other activity.
 */
package com.sollatia.singh.gm.itifitter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

public class ButtonFragement extends Fragment {

    public ButtonFragement(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.button_fragement, container, false);

        Button btn_next = v.findViewById(R.id.btn_next);
        // Next only calls into the activity; clickedNext does the bounds check and loads the next
        // question.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ChoseActivity)getActivity()).clickedNext();
            }
        });

        Button btn_prev = v.findViewById(R.id.btn_prev);
        btn_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ChoseActivity)getActivity()).clickedPrevious();
            }
        });

        Button btn_ans = v.findViewById(R.id.btn_Show_ans);
        // The answer shown is the one ChoseActivity last loaded for its current question.
        btn_ans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ChoseActivity)getActivity()).showAnswer();
            }
        });
        return v;
    }
}
