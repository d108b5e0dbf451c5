/*
 * Starts the app through its launcher intent and walks from the topic list to a topic's questions,
 * checking the rows each list shows. It also checks how question taps in ActivitySafety are held
 * back behind the interstitial. The started intents are only recorded, so each next screen is
 * built by hand from the intent that the previous one produced. The interstitial is reached
 * through a private static field of AdManager, so its ready state can be read between steps.
 */
package com.sollatia.singh.gm.itifitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as the launcher does. */
    private static MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the activity that the manifest marks for the launcher; the assertion fails if
        // that is not MainActivity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.TitleListView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the topic row and starts the screen that the tap asks for. */
    private static ActivitySafety openTopic(int topic) {
        MainActivity main = launch();
        // A null view is enough because the click listener reads only the position.
        list(main).performItemClick(null, topic, topic);
        // The intent is recorded but not run, so the next line builds ActivitySafety from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(topic, intent.getIntExtra("Value", -1));
        return Robolectric.buildActivity(ActivitySafety.class, intent).setup().get();
    }

    private static InterstitialAd interstitial() throws Exception {
        // field.get(null) works only because interstitialAd is static, which also means the ad is
        // shared by every screen.
        Field field = AdManager.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(null);
    }

    @Test
    public void listsEveryTopicInFourColumns() {
        ListView topics = list(launch());

        // Two topics; row 1 shows its title, its number "2", its question count and its head, each
        // in its own view.
        assertEquals(2, topics.getAdapter().getCount());
        View row = topics.getAdapter().getView(1, null, topics);
        assertEquals("Measuring Instruments", text(row, R.id.titleView));
        assertEquals("2", text(row, R.id.chapSubNo));
        assertEquals("3 questions", text(row, R.id.nosView));
        assertEquals("Measurement", text(row, R.id.itemView));
    }

    @Test
    public void aTopicListsItsQuestionsWithTheirNumbers() {
        ListView questions = list(openTopic(1));

        // Topic 1 has three questions, and the row at index 2 is numbered "3".
        assertEquals(3, questions.getAdapter().getCount());
        View row = questions.getAdapter().getView(2, null, questions);
        assertEquals("Which tool checks the squareness of a filed job?", text(row, R.id.qus_titleView));
        assertEquals("3", text(row, R.id.q_nos));
    }

    @Test
    public void theInterstitialComesFirstAndThenNotAgainWithin90Seconds() throws Exception {
        ActivitySafety topic = openTopic(0);
        ListView questions = list(topic);

        // The first question tap shows the loaded ad. show() clears its ready flag and posts the
        // close to the main looper, so nothing has started yet.
        questions.performItemClick(null, 1, 1);
        assertNull("the question waits for the ad to close", shadowOf(topic).getNextStartedActivity());
        assertFalse(interstitial().isLoaded());
        // Idling delivers onAdClosed, and only then is ChoseActivity started with the question
        // index, the topic index and the last index.
        shadowOf(Looper.getMainLooper()).idle();
        Intent question = shadowOf(topic).getNextStartedActivity();
        assertEquals(ChoseActivity.class.getName(), question.getComponent().getClassName());
        assertEquals(1, question.getIntExtra("Val", -1));
        assertEquals(0, question.getIntExtra("PrevValue", -1));
        assertEquals(2, question.getIntExtra("Length", -1));
        // After it closes, the ad is loaded again, so it is ready for a later tap.
        assertTrue("a new ad is requested", interstitial().isLoaded());

        // The clock has not moved, so this tap is within 90 seconds of the ad. It starts the
        // question at once even though an ad is ready.
        questions.performItemClick(null, 2, 2);
        assertEquals(2, shadowOf(topic).getNextStartedActivity().getIntExtra("Val", -1));
    }
}
