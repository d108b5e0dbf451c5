/*
 * Checks that choosing large text in the topic screen's menu is saved in the Text_Size
 * preferences. It then checks that a question screen opened afterwards changes both its text size
 * and its option adapter to match.
 */
package com.sollatia.singh.gm.itifitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivitySafetyTest {

    /**
     * setup() runs create, start and resume, so the options menu exists before an item is clicked.
     */
    private static ActivitySafety start(int topic) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySafety.class).putExtra("Value", topic);
        return Robolectric.buildActivity(ActivitySafety.class, intent).setup().get();
    }

    @Test
    public void chosenTextSizeReachesTheNextQuestionScreen() {
        shadowOf(start(0)).clickMenuItem(R.id.btn_large_text);

        assertEquals("large", RuntimeEnvironment.getApplication()
                .getSharedPreferences("Text_Size", Context.MODE_PRIVATE).getString("size", null));
        assertEquals("20sp text size is set for next screen", ShadowToast.getTextOfLatestToast());
        // This question screen is started inside the same test, so it reads the preference that
        // the menu click just wrote.
        ChoseActivity next = ChoseActivityTest.start(0).get();
        // With no stored size the question shows at 18 with OptionAdapter2 (see
        // ChoseActivityTest); large gives 20 with OptionAdapter3. getTextSize returns pixels,
        // which equal sp at the test's default density.
        assertEquals(20f, ((TextView) next.findViewById(R.id.the_qus)).getTextSize(), 0f);
        assertTrue(((ListView) next.findViewById(R.id.option_list)).getAdapter() instanceof OptionAdapter3);
    }
}
