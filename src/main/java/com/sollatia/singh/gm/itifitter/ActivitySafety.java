/*
 * Lists the questions of one topic and opens the tapped question in ChoseActivity, sometimes after
 * an interstitial ad. The topic index arrives as the "Value" extra and picks a resource base name
 * from string_of_arrays. The question list is the string array named after that base plus
 * "_questions". A tap sends ChoseActivity the tapped position, the topic index and the last valid
 * question index. The options menu stores a text size choice in the "Text_Size" preferences, which
 * ChoseActivity reads when it is created.
 */
package com.sollatia.singh.gm.itifitter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ActivitySafety extends AppCompatActivity {
    String q_array, qNo_array;
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getActionBar();

        Intent intent = getIntent();
        // A missing "Value" extra falls back to index 0, the first topic.
        final int receiveValue = intent.getIntExtra("Value", 0);

        String[] string_of_arrays = getResources().getStringArray(R.array.string_of_arrays);
        final String[] qNo_strings = getResources().getStringArray(R.array.qNo_strings);
        // string_of_arrays and qNo_strings are read with the same topic index, so both need at
        // least receiveValue + 1 entries.
        q_array = string_of_arrays[receiveValue];
        qNo_array = qNo_strings[receiveValue];

        String arrayR = q_array+"_questions";
        // The question array is found by name at run time: for a base x this resolves the array
        // resource "x_questions". getIdentifier returns 0 when no such array exists, and
        // getStringArray then throws.
        int questionsArrayResID = getResources().getIdentifier(arrayR, "array", getPackageName());
        final String[] q_strings = getResources().getStringArray(questionsArrayResID);
        final int questionCount = q_strings.length;

        list = findViewById(R.id.TitleListView);
        QuestionAdapter adapter = new QuestionAdapter(this, q_strings, qNo_strings);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // getAd returns an ad only when one is loaded and none was handed out in the last
                // 90 seconds; otherwise the else branch opens the question at once.
                final InterstitialAd ad = AdManager.getAd();
                if (ad != null) {
                    // show the interstitial and open the question once it is closed
                    ad.show();
                    ad.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // index of the last question
                            int array_size = questionCount-1;
                            Intent intent = new Intent(ActivitySafety.this.getApplicationContext(), ChoseActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            // Val becomes the question index in ChoseActivity; PrevValue is the
                            // topic index it uses to rebuild the same resource names.
                            intent.putExtra("Val", position);
                            intent.putExtra("PrevValue", receiveValue);
                            // For 12 questions Length is 11; ChoseActivity compares its current
                            // index with this value to stop Next at the end.
                            intent.putExtra("Length", array_size);
                            ActivitySafety.this.startActivity(intent);
                            // Requests a fresh ad after this one closes, so a later tap can show
                            // one again once it has loaded and the 90 second gap has passed.
                            ad.loadAd(new AdRequest.Builder().build());
                        }
                    });
                }else {
                    // index of the last question
                    int array_size = questionCount-1;
                    Intent intent = new Intent(ActivitySafety.this.getApplicationContext(), ChoseActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("Val", position);
                    intent.putExtra("PrevValue", receiveValue);
                    intent.putExtra("Length", array_size);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.text_size, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String msg;
        switch (item.getItemId()){
            case R.id.btn_small_text:
                // The five cases differ only in the stored "size" value and the toast. apply()
                // writes asynchronously, and ChoseActivity reads "size" only in its onCreate, so
                // the choice applies to the next question screen that opens.
                SharedPreferences.Editor editorS = getSharedPreferences("Text_Size", MODE_PRIVATE).edit();
                editorS.putString("size", "small");
                editorS.apply();
                msg = "16sp text size is set for next screen";
                break;
            case R.id.btn_medium_text:
                SharedPreferences.Editor editorM = getSharedPreferences("Text_Size", MODE_PRIVATE).edit();
                editorM.putString("size", "medium");
                editorM.apply();
                msg = "18sp text size is set for next screen";
                break;
            case R.id.btn_large_text:
                SharedPreferences.Editor editorL = getSharedPreferences("Text_Size", MODE_PRIVATE).edit();
                editorL.putString("size", "large");
                editorL.apply();
                msg = "20sp text size is set for next screen";
                break;
            case R.id.btn_larger_text:
                SharedPreferences.Editor editorLr = getSharedPreferences("Text_Size", MODE_PRIVATE).edit();
                editorLr.putString("size", "larger");
                editorLr.apply();
                msg = "24sp text size is set for next screen";
                break;
            case R.id.btn_largest_text:
                SharedPreferences.Editor editorLst = getSharedPreferences("Text_Size", MODE_PRIVATE).edit();
                editorLst.putString("size", "largest");
                editorLst.apply();
                msg = "32sp text size is set for next screen";
                break;

            default:
                // Items outside the text size menu go to the superclass, and no toast is shown.
                return super.onOptionsItemSelected(item);
        }
        // Reached only from the five size cases, each of which sets msg first.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        return true;
    }
}
