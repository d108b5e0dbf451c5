/*
 * Drives the question screen for topic 0, which has three questions, and checks what it shows, its
 * answer dialogs, its stops at both ends and the show-answer button. It also covers the rate menu,
 * recreation and the banner's life. The helpers read the most recent AlertDialog that Robolectric
 * recorded, so each check of a message follows the action that opened it. The clock is advanced
 * before taps because the screen ignores taps that come too close together.
 */
package com.sollatia.singh.gm.itifitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChoseActivityTest {
    /**
     * The question texts of topic 0, in order, compared with the_qus to tell which question is on
     * screen.
     */
    static final String[] SAFETY = {
            "Which fire extinguisher is used on a fire in electrical equipment?",
            "What protects the eyes while grinding?",
            "What is done first when a person gets an electric shock?"};

    /** Starts the question screen with the extras that ActivitySafety puts in for topic 0. */
    static ActivityController<ChoseActivity> start(int question) {
        // These are the extras MainActivityTest sees for topic 0. "Length" 2 is the last
        // zero-based index of three questions, so "next" stops at index 2, not 3.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoseActivity.class)
                .putExtra("Val", question).putExtra("PrevValue", 0).putExtra("Length", 2);
        return Robolectric.buildActivity(ChoseActivity.class, intent).setup();
    }

    static String text(ChoseActivity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * getLatestDialog still returns a dialog after it is dismissed, which lets a test check that a
     * tap opened no newer one.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message() {
        // android.R.id.message is the TextView that holds an AlertDialog's message text.
        return text(dialog().findViewById(android.R.id.message));
    }

    /**
     * Idling the main looper runs the work that the click posted before the test checks that the
     * dialog has closed.
     */
    private static void press(int button) {
        AlertDialog dialog = dialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * A real row view is built from the adapter and passed on, and the option index also serves as
     * the row id.
     */
    private static void tap(ChoseActivity activity, int option) {
        ListView options = activity.findViewById(R.id.option_list);
        options.performItemClick(options.getAdapter().getView(option, null, options), option, option);
    }

    private static void click(ChoseActivity activity, int button) {
        activity.findViewById(button).performClick();
    }

    @Test
    public void showsTheQuestionWithItsOptionsInTheStoredSize() {
        // Question index 2 is shown as number "3", because the counter is index plus one.
        ChoseActivity activity = start(2).get();

        assertEquals("Safety Practice", text(activity, R.id.titleVi));
        assertEquals("3", text(activity, R.id.imageView2));
        assertEquals(SAFETY[2], text(activity, R.id.the_qus));
        // 18 is the size used when no Text_Size preference has been stored.
        assertEquals(18f, ((TextView) activity.findViewById(R.id.the_qus)).getTextSize(), 0f);
        ListView options = activity.findViewById(R.id.option_list);
        assertTrue(options.getAdapter() instanceof OptionAdapter2);
        // Five options map to the heads A to E, so row 4 carries "E".
        assertEquals(5, options.getAdapter().getCount());
        View row = options.getAdapter().getView(4, null, options);
        assertEquals("E", ((TextView) row.findViewById(R.id.option_head)).getText().toString());
        assertEquals("Switch off the supply", ((TextView) row.findViewById(R.id.option_text)).getText().toString());
    }

    @Test
    public void answersAreJudgedByTheAnswerLetterAndNextStopsAtTheLast() {
        ChoseActivity activity = start(1).get();
        // Advancing the clock first keeps this tap out of the 120 ms window that later taps are
        // checked against.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));

        // Option 3 is D, which is the answer letter for question 1, so this tap is judged right.
        tap(activity, 3);
        assertEquals("Right Answer", message());
        press(AlertDialog.BUTTON_NEGATIVE);
        AlertDialog closed = dialog();
        tap(activity, 0);
        // The tap comes with no time passing after the previous one, so no new dialog opens.
        assertSame("a tap within 120 ms opens nothing", closed, dialog());

        // Exactly 120 ms later the tap is accepted, so the cut-off is below 120 ms.
        ShadowSystemClock.advanceBy(Duration.ofMillis(120));
        tap(activity, 0);
        assertEquals("Wrong Answer", message());
        // The negative button only closes the dialog, and the question stays at index 1.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(SAFETY[1], text(activity, R.id.the_qus));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(activity, 3);
        // The positive button of a right-answer dialog moves on to the next question.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(SAFETY[2], text(activity, R.id.the_qus));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(activity, 0);
        assertEquals("Wrong Answer", message());
        // At the last index the positive button opens the last-question dialog instead of moving,
        // and the question stays at index 2.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("It is the last question", message());
        assertEquals(SAFETY[2], text(activity, R.id.the_qus));
    }

    @Test
    public void nextAndPreviousStopAtTheEnds() {
        ChoseActivity activity = start(0).get();

        // At index 0 "previous" only shows a message and leaves the question unchanged.
        click(activity, R.id.btn_prev);
        assertEquals("It is the first question", message());
        press(AlertDialog.BUTTON_POSITIVE);
        click(activity, R.id.btn_next);
        click(activity, R.id.btn_next);
        assertEquals(SAFETY[2], text(activity, R.id.the_qus));
        assertEquals("3", text(activity, R.id.imageView2));
        click(activity, R.id.btn_next);
        assertEquals("It is the last question", message());
        press(AlertDialog.BUTTON_POSITIVE);
        click(activity, R.id.btn_prev);
        assertEquals(SAFETY[1], text(activity, R.id.the_qus));
    }

    @Test
    public void showAnswerGivesTheCurrentLetter() {
        ChoseActivity activity = start(0).get();
        click(activity, R.id.btn_next);

        click(activity, R.id.btn_Show_ans);
        // The message is compared exactly, so the run of spaces before the letter is part of the
        // expected text.
        assertEquals("The answer is    D", message());
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() {
        ChoseActivity activity = start(0).get();
        String id = "details?id=com.sollatia.singh.gm.itifitter";

        shadowOf(activity).clickMenuItem(R.id.btn_rate);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://" + id, store.getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + id));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.btn_rate);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void recreationKeepsTheCurrentQuestion() {
        ActivityController<ChoseActivity> controller = start(0);
        click(controller.get(), R.id.btn_next);

        // recreate() destroys the activity and builds a new one from saved state, and the question
        // index has to survive that.
        controller.recreate();
        assertEquals(SAFETY[1], text(controller.get(), R.id.the_qus));
    }

    @Test
    public void bannerFollowsTheActivityLife() {
        ActivityController<ChoseActivity> controller = start(0);
        AdView banner = controller.get().findViewById(R.id.adView);
        // The banner's flags record the calls it received: it loads in create, pause sets paused,
        // resume clears it, and destroy sets destroyed.
        assertTrue(banner.loaded);

        controller.pause();
        assertTrue(banner.paused);
        controller.resume();
        assertFalse(banner.paused);
        controller.pause().stop().destroy();
        assertTrue(banner.destroyed);
    }
}
