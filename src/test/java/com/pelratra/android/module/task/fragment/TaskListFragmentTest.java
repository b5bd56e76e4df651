/*
 * Checks the task list page. It checks the count on the default tab, the hidden phone icon for a
 * task without a number, and filtering on the second tab. It also checks calling from a row and
 * toggling completion, with each change confirmed against the server's list.
 */
package com.pelratra.android.module.task.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelratra.android.MainActivity;
import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Wait;
import com.pelratra.android.common.sip.SipService;
import com.pelratra.android.module.task.TaskTests;
import com.pelratra.android.module.phone.activity.CallActivity;
import com.pelratra.android.module.task.adapter.TaskListAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import model.task.entity.TaskEntity;

@RunWith(RobolectricTestRunner.class)
public class TaskListFragmentTest {

    /**
     * Reads a fresh server list and returns the status of the task with this id, or null when none
     * matches.
     */
    private static String status(String taskId) {
        for (TaskEntity task : TaskTests.serverTasks()) {
            if (task.getId().equals(taskId)) return task.getStatus();
        }
        return null;
    }

    @After
    public void tearDown() {
        Screens.end();
    }

    @Test
    public void myTasksTabShowsOnlyTheUsersTasksAndTheBoxTogglesCompletionAndPhoneCalls() {
        MainActivity main = TaskTests.logInAndOpenTasks("bram@example.com", "bram-pass-2");
        RecyclerView list = TaskTests.list(main);
        // The default tab shows all three tasks.
        assertEquals(3, list.getAdapter().getItemCount());
        // "Send invoice" has no phone number
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.taskPhoneIcon).getVisibility());

        TabLayout tabs = TaskTests.page(main).findViewById(R.id.tabLayoutContacts);
        tabs.getTabAt(1).select();
        // The second tab narrows the list to the one task, and the wait covers its reload.
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Confirm delivery", ((TextView) list.getChildAt(0).findViewById(R.id.taskSubjectLabel)).getText().toString());
        // The phone icon starts a call to the task's own number.
        list.getChildAt(0).findViewById(R.id.taskPhoneIcon).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("0612345670", call.getStringExtra(SipService.EXTRA_NUMBER));

        String id = "7a5c0b1d2e3f4a5b6c7d8e9f0a1b2c02";
        TaskListAdapter adapter = (TaskListAdapter) list.getAdapter();
        // Each tap on the box flips completion. The wait watches the adapter's item, and then the
        // server status must read completed or incomplete.
        list.getChildAt(0).findViewById(R.id.taskImageIcon).performClick();
        Wait.until(() -> adapter.getItems().get(0).getCompleted());
        assertEquals("completed", status(id));
        list.getChildAt(0).findViewById(R.id.taskImageIcon).performClick();
        Wait.until(() -> !adapter.getItems().get(0).getCompleted());
        assertEquals("incomplete", status(id));
    }
}
