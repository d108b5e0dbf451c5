/*
 * Shows one multiple-choice question at a time for a topic, checks the tapped option against the
 * stored answer letter, and moves between questions. The extras from the list screen pick a topic
 * base name and a question index. GetData reads the question, number, answer letter and options
 * from arrays named after that base. ShowOptions renders them at the saved text size, and Cases
 * binds the option taps. Each move to another question changes receiveValue and repeats those
 * three calls in order, since each uses fields set by the one before.
 */
package com.sollatia.singh.gm.itifitter;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ChoseActivity extends AppCompatActivity {

    AdView mAdView;
    String titleV, finalQ, finalAns, str, qNo;
    static final String RECEIVED_VALUE = "RECEIVED_VALUE";
    /**
     * array_size is the last valid question index, not a count; receiveValue is the current
     * question index and prevReceiveVale the topic index.
     */
    int array_size, receiveValue, prevReceiveVale;
    String[] head, option_array, titleVr;
    ListView optionList;
    /**
     * One of small, medium, large, larger or largest, as written by the list screen's menu; it is
     * read only in onCreate.
     */
    String textSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose);
        getActionBar();
        SharedPreferences pref = getSharedPreferences("Text_Size",MODE_PRIVATE);
        // With no stored choice, the screen uses the medium sizes.
        textSize = pref.getString("size","medium");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Resources res = getResources();
        head = res.getStringArray(R.array.option_heading);
        titleVr = res.getStringArray(R.array.title);
        Intent receivedIntent = getIntent();
        prevReceiveVale = receivedIntent.getIntExtra("PrevValue", 0);
        receiveValue = receivedIntent.getIntExtra("Val", 0);
        array_size = receivedIntent.getIntExtra("Length", 0);
        // After recreation, such as a rotation, the saved index replaces the one from the intent,
        // so the user stays on the question they had moved to rather than the one first tapped.
        if (savedInstanceState != null) {
            receiveValue = savedInstanceState.getInt(RECEIVED_VALUE);
        }
        // Receive title
        titleV = titleVr[prevReceiveVale];
        // Set the string of arrays
        String[] string_of_arrays = getResources().getStringArray(R.array.string_of_arrays);
        str = string_of_arrays[prevReceiveVale];

        // Order matters: ShowOptions needs the option_array that GetData fills, and Cases needs
        // finalAns and the optionList that ShowOptions assigns.
        GetData();
        ShowOptions();
        Cases();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.rate, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.btn_rate) {
            try {
                // Opens the store app's page for this package. If no app handles the market
                // scheme, startActivity throws ActivityNotFoundException and the web page opens
                // instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));

            } catch (ActivityNotFoundException anfe) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
            return true;
        }else
            return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        if (mAdView != null) {
            // Pauses the banner while the screen is hidden; onResume restarts it and onDestroy
            // releases it.
            mAdView.pause();
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current question index, which onCreate reads back in place of the intent's
        // "Val".
        outState.putInt(RECEIVED_VALUE, receiveValue);
    }

    /**
     * Shown after a correct tap: Next advances the same way clickedNext does, and Ok only closes
     * the dialog.
     */
    private void RightAnswer(){
        AlertDialog.Builder b1 = new AlertDialog.Builder(this, R.style.RightDialogTheme);
        b1.setMessage("Right Answer");
        b1.setCancelable(true);
        b1.setPositiveButton("Next", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

                // On the last index a notice is shown and the index is not moved past the end of
                // the arrays.
                if (receiveValue ==  array_size)
                {
                    AlertDialog.Builder b6 = new AlertDialog.Builder(ChoseActivity.this, R.style.InfoDialogTheme);
                    b6.setMessage("It is the last question");
                    b6.setCancelable(true);

                    b6.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = b6.create();
                    alertDialog.show();
                }
                else {
                    // Advancing reloads the data, the views and the answer listener for the new
                    // index.
                    receiveValue = receiveValue + 1;
                    GetData();
                    ShowOptions();
                    Cases();
                }
            }
        });
        b1.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert11 = b1.create();
        alert11.show();
    }
    /**
     * Shown after a wrong tap: Retry only closes the dialog, leaving the same question and
     * listener so another option can be tried; Next works as in RightAnswer.
     */
    private void WrongAnswer(){
        AlertDialog.Builder b2 = new AlertDialog.Builder(this, R.style.WrongDialogTheme);
        b2.setMessage("Wrong Answer");
        b2.setCancelable(true);
        b2.setPositiveButton("Next", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

                if (receiveValue ==  array_size)
                {
                    AlertDialog.Builder b7 = new AlertDialog.Builder(ChoseActivity.this, R.style.InfoDialogTheme);
                    b7.setMessage("It is the last question");
                    b7.setCancelable(true);

                    b7.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = b7.create();
                    alertDialog.show();
                }
                else {
                    receiveValue = receiveValue + 1;
                    GetData();
                    ShowOptions();
                    Cases();
                }
            }
        });
        b2.setNegativeButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert12 = b2.create();
        alert12.show();
    }

    /**
     * Time on the elapsedRealtime clock of the last handled option tap. It outlives question
     * changes, because Cases replaces the listeners but not this field.
     */
    private long lastClickTime = 0;
    // clicks within 120 ms of the last handled one are ignored
    private void Cases(){
        // Binds a new listener for the current answer letter, mapping A to row 0 through E to row
        // 4. With answer "C", only the third row opens RightAnswer and every other row opens
        // WrongAnswer. A letter outside A to E sets no listener here, so the list keeps the one it
        // already has.
        if (finalAns.equals("A"))
            optionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position==0){
                        // A rejected tap returns before lastClickTime is updated, so the 120 ms
                        // window counts from the last tap that opened a dialog.
                        if (SystemClock.elapsedRealtime()-lastClickTime < 120) return;
                        RightAnswer();
                    }
                    else {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 120) return;
                        WrongAnswer();
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                }
            });
        else if (finalAns.equals("B"))
            optionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position==1)
                    {   if (SystemClock.elapsedRealtime()-lastClickTime < 120) return;
                        RightAnswer();
                    }
                    else
                    {   if (SystemClock.elapsedRealtime()-lastClickTime < 120) return;
                        WrongAnswer();
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                }
            });
        else if (finalAns.equals("C"))
            optionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position==2)
                    {   if (SystemClock.elapsedRealtime()-lastClickTime < 120) return;
                        RightAnswer();
                    }
                    else
                    {   if (SystemClock.elapsedRealtime()-lastClickTime < 120) return;
                        WrongAnswer();
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                }
            });
        else if (finalAns.equals("D"))
            optionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position==3)
                    {   if (SystemClock.elapsedRealtime()-lastClickTime < 120) return;
                        RightAnswer();
                    }
                    else
                    {   if (SystemClock.elapsedRealtime()-lastClickTime < 120) return;
                        WrongAnswer();
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                }
            });
        else if (finalAns.equals("E"))
            optionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position==4)
                    {   if (SystemClock.elapsedRealtime()-lastClickTime < 120) return;
                        RightAnswer();
                    }
                    else
                    {   if (SystemClock.elapsedRealtime()-lastClickTime < 120) return;
                        WrongAnswer();
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                }
            });
    }

    /**
     * Resolves the current question by name from the base str and receiveValue. For base x and
     * index 3 it reads entry 3 of x_questions and x_answers, and the whole array x_3 as the
     * options. A name with no matching array gives id 0, and getStringArray throws, so every
     * question index needs its own option array.
     */
    private void GetData(){
        String array = str+"_questions";
        int questionsArrayResID = getResources().getIdentifier(array, "array", getPackageName());
        String[] q_strings = getResources().getStringArray(questionsArrayResID);
        finalQ = q_strings[receiveValue];

        // The question number comes from the shared qNo_strings array, indexed by question rather
        // than by topic.
        qNo =  getResources().getStringArray(R.array.qNo_strings)[receiveValue];

        String answers_array = str+"_answers";
        int answerArrayResID = getResources().getIdentifier(answers_array, "array", getPackageName());
        String[] arr_ans = getResources().getStringArray(answerArrayResID);
        // Cases compares this entry exactly with the letters A to E.
        finalAns = arr_ans[receiveValue];

        String oArray = String.valueOf(receiveValue);

        String option = str+"_"+oArray;
        int ansArrayResID = getResources().getIdentifier(option, "array", getPackageName());
        // The choices are in row order, and a choice's row position is what Cases compares with
        // the answer letter.
        option_array = getResources().getStringArray(ansArrayResID);
    }

    /**
     * Sets the text sizes and picks one of five option adapters according to textSize. For
     * example, "large" gives the question 20sp, the two labels 14sp and the title 12sp, with
     * OptionAdapter3. Each call builds a new adapter, so the list always shows the current
     * option_array.
     */
    private void ShowOptions(){
        if (textSize.equals("small"))
        {
            TextView q_textView = findViewById(R.id.the_qus);
            TextView s1 = findViewById(R.id.imageView2);
            TextView s2 = findViewById(R.id.imageView1);
            TextView s3 = findViewById(R.id.titleVi);
            q_textView.setTextSize(16);
            s1.setTextSize(13);
            s2.setTextSize(13);
            s3.setTextSize(11);

            optionList = findViewById(R.id.option_list);
            OptionAdapter adapter = new OptionAdapter(this, head, option_array);
            optionList.setAdapter(adapter);
        }
        else if (textSize.equals("medium"))
        {
            TextView q_textView = findViewById(R.id.the_qus);
            TextView s1 = findViewById(R.id.imageView2);
            TextView s2 = findViewById(R.id.imageView1);
            TextView s3 = findViewById(R.id.titleVi);
            q_textView.setTextSize(18);
            s1.setTextSize(13);
            s2.setTextSize(13);
            s3.setTextSize(11);

            optionList = findViewById(R.id.option_list);
            OptionAdapter2 adapter = new OptionAdapter2(this, head, option_array);
            optionList.setAdapter(adapter);
        }
        else if (textSize.equals("large"))
        {
            TextView q_textView = findViewById(R.id.the_qus);
            TextView s1 = findViewById(R.id.imageView2);
            TextView s2 = findViewById(R.id.imageView1);
            TextView s3 = findViewById(R.id.titleVi);
            q_textView.setTextSize(20);
            s1.setTextSize(14);
            s2.setTextSize(14);
            s3.setTextSize(12);

            optionList = findViewById(R.id.option_list);
            OptionAdapter3 adapter = new OptionAdapter3(this, head, option_array);
            optionList.setAdapter(adapter);
        }
        else if (textSize.equals("larger"))
        {
            TextView q_textView = findViewById(R.id.the_qus);
            TextView s1 = findViewById(R.id.imageView2);
            TextView s2 = findViewById(R.id.imageView1);
            TextView s3 = findViewById(R.id.titleVi);
            q_textView.setTextSize(24);
            s1.setTextSize(15);
            s2.setTextSize(15);
            s3.setTextSize(12);

            optionList = findViewById(R.id.option_list);
            OptionAdapter4 adapter = new OptionAdapter4(this, head, option_array);
            optionList.setAdapter(adapter);
        }
        else if (textSize.equals("largest"))
        {
            TextView q_textView = findViewById(R.id.the_qus);
            TextView s1 = findViewById(R.id.imageView2);
            TextView s2 = findViewById(R.id.imageView1);
            TextView s3 = findViewById(R.id.titleVi);
            q_textView.setTextSize(32);
            s1.setTextSize(16);
            s2.setTextSize(16);
            s3.setTextSize(14);

            optionList = findViewById(R.id.option_list);
            OptionAdapter5 adapter = new OptionAdapter5(this, head, option_array);
            optionList.setAdapter(adapter);
        }
        // These texts are set after the branch for every size; only the sizes and the adapter
        // depend on textSize.
        TextView qNo_textView = findViewById(R.id.imageView2);
        qNo_textView.setText(qNo);
        TextView title_textView = findViewById(R.id.titleVi);
        title_textView.setText(titleV);
        TextView q_textView = findViewById(R.id.the_qus);
        q_textView.setText(finalQ);
    }


    /**
     * Called by the fragment's Next button. With Length 11, index 11 shows the notice and index 10
     * moves to 11 and reloads.
     */
    public void clickedNext(){
        if (receiveValue ==  array_size)
        {
            AlertDialog.Builder b4 = new AlertDialog.Builder(this, R.style.InfoDialogTheme);
            b4.setMessage("It is the last question");
            // Unlike the notices inside the answer dialogs, this one closes only through Ok, not
            // through back or an outside tap.
            b4.setCancelable(false);

            b4.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = b4.create();
            alertDialog.show();
        }
        else {
            receiveValue = receiveValue + 1;
            GetData();
            ShowOptions();
            Cases();
        }
    }

    /**
     * Mirrors clickedNext with 0 as the bound; moving back reloads the earlier question and
     * rebinds its answer listener.
     */
    public void clickedPrevious(){
        if (receiveValue ==  0)
        {
            AlertDialog.Builder b8 = new AlertDialog.Builder(this, R.style.InfoDialogTheme);
            b8.setMessage("It is the first question");
            b8.setCancelable(false);

            b8.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = b8.create();
            alertDialog.show();
        }
        else {
            receiveValue = receiveValue - 1;
            GetData();
            ShowOptions();
            Cases();
        }
    }

    /**
     * Shows the finalAns that GetData last loaded; it changes neither the question nor the
     * listener.
     */
    public void showAnswer(){
        String r = "The answer is    "+finalAns;

        AlertDialog.Builder b9 = new AlertDialog.Builder(this);
        b9.setMessage(r);
        b9.setCancelable(true);

        b9.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = b9.create();
        alertDialog.show();
    }
}
