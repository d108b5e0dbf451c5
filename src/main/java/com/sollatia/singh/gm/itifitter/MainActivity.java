/*
 * Builds the home screen: it creates and loads the interstitial first, then fills the topic list
 * from four parallel string arrays through MyAdapter. The click listener passes the chosen
 * position on to the next screen.
 */
package com.sollatia.singh.gm.itifitter;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the topics and prepares the interstitial ad. A tap on a topic opens ActivitySafety with
 * the row's index as the "Value" extra.
 */
public class MainActivity extends AppCompatActivity {
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // AdManager keeps the interstitial in a static field, so the ad loaded here is the one
        // ActivitySafety can show later.
        AdManager adManager = new AdManager(this, getString(R.string.interstitial_ad_unit_id));
        adManager.createAd();

        Resources res = getResources();
        list = findViewById(R.id.TitleListView);
        // The four arrays are read by the same index, so each one needs an entry for every topic;
        // row 1, for example, takes entry 1 of all four.
        MyAdapter adapter = new MyAdapter(this, res.getStringArray(R.array.title), res.getStringArray(R.array.sub_no),
                res.getStringArray(R.array.nos), res.getStringArray(R.array.head_items));
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, ActivitySafety.class);
                intent.putExtra("Value", position);
                startActivity(intent);
            }
        });
    }
}
