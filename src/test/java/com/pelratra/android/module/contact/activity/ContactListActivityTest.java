package com.pelratra.android.module.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactListActivityTest {

    @Test
    public void startedForResultReturnsChosenNumber() {
        Screens.logIn("anna@example.com", "anna-pass-1");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactListActivity.class)
                .putExtra(ContactListActivity.EXTRA_RETURN_AS_RESULT, true);
        ContactListActivity activity = Robolectric.buildActivity(ContactListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getChildCount() == 2);

        list.getChildAt(1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(activity.isFinishing());
        assertEquals(ContactListActivity.RESULT_DIALED_NUMBER, shadowOf(activity).getResultCode());
        assertEquals("0301234567", shadowOf(activity).getResultIntent().getStringExtra("DIALED_NUMBER"));
    }
}
