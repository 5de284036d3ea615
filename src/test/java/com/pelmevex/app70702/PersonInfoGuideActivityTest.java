/*
 * Starts the person-info guide screen with an explicit intent, checks that the guide text from
 * resources is in its window and visible, then taps the close button and expects the activity to
 * finish.
 */
package com.pelmevex.app70702;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.pelmevex.app70702.activity.My.PersonInfoGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoGuideActivityTest {

    @Test
    public void showsTheGuideAndItsButtonClosesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonInfoGuideActivity.class);
        // setup() takes the activity through create, start and resume, so its views exist and are
        // attached. Try-with-resources closes the controller when the test ends.
        try (ActivityController<PersonInfoGuideActivity> controller =
                     Robolectric.buildActivity(PersonInfoGuideActivity.class, intent).setup()) {
            PersonInfoGuideActivity activity = controller.get();
            View decor = activity.getWindow().getDecorView();
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT collects views whose text contains the string, ignoring case.
            // found.get(0) is the first match in tree order.
            decor.findViewsWithText(found, activity.getString(R.string.person_info_guide_content),
                    View.FIND_VIEWS_WITH_TEXT);
            assertFalse("the guide text is shown", found.isEmpty());
            assertTrue(found.get(0).isShown());

            Button close = activity.findViewById(R.id.btn_close);
            // This is checked before the click, so a finishing state afterwards can only come from
            // the button.
            assertFalse(activity.isFinishing());
            close.performClick();
            assertTrue("the button closes the guide", activity.isFinishing());
        }
    }
}
