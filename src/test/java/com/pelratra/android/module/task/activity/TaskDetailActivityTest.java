/*
 * Covers the task detail screen: creating a task from an empty form and saving again to update it,
 * opening a row to see its values and due date, and keeping the form open when the user list
 * cannot load. Each test logs in and opens the tasks page through TaskTests. Each checks the
 * result against a fresh server read, waiting where the screen or server answers later.
 */
package com.pelratra.android.module.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelratra.android.MainActivity;
import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Wait;
import com.pelratra.android.module.task.TaskTests;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import model.task.entity.TaskEntity;

@RunWith(RobolectricTestRunner.class)
public class TaskDetailActivityTest {

    private static String text(TaskDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @After
    public void tearDown() {
        Screens.end();
    }

    @Test
    public void emptyFormSavedCreatesTaskAndSecondSaveUpdatesIt() {
        MainActivity main = TaskTests.logInAndOpenTasks("bram@example.com", "bram-pass-2");
        ((Toolbar) TaskTests.page(main).findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add_task, 0);
        // The add action opens the detail screen with an empty subject.
        TaskDetailActivity screen = (TaskDetailActivity) Screens.next(main);
        assertEquals("", text(screen, R.id.taskSubjectEditText));

        ((EditText) screen.findViewById(R.id.taskSubjectEditText)).setText("Order coffee");
        ((EditText) screen.findViewById(R.id.taskPhoneTextView)).setText("0201112233");
        AutoCompleteTextView assignee = screen.findViewById(R.id.taskAssignedToTextView);
        // The assignee list fills from the server, so it must hold all three users before the
        // drop-down is shown, or the popup has nothing to click.
        Wait.until(() -> assignee.getAdapter().getCount() == 3);
        assignee.showDropDown();
        ListView users = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Wait.until(() -> users.getChildCount() == 3);
        // Position 2 picks the third user, and the same index is given as view, position and id.
        users.performItemClick(users.getChildAt(2), 2, 2);
        screen.findViewById(R.id.taskDueDateEditText).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 0 is the first month, and the field then shows
        // the date as padded year-month-day.
        picker.updateDate(2026, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> text(screen, R.id.taskDueDateEditText).equals("2026-01-15"));
        screen.findViewById(R.id.saveButton).performClick();
        // Three tasks exist before, so a fourth means a task was created, and it is last at index
        // 3.
        Wait.until(() -> TaskTests.serverTasks().size() == 4);
        TaskEntity created = TaskTests.serverTasks().get(3);
        assertEquals("Order coffee", created.getSubject());
        // The assignee is sent as the user's id, not the shown name.
        assertEquals("5b7e0c1d2a3f4b6c8d9e0f1a2b3c4d03", created.getAssignedTo());
        assertEquals("0201112233", created.getPhoneNumber());
        assertEquals("2026-01-15", created.getDueDate());

        // The button stays off while the first save runs, so the test waits before editing again.
        Wait.until(() -> screen.findViewById(R.id.saveButton).isEnabled());
        ((EditText) screen.findViewById(R.id.taskSubjectEditText)).setText("Order tea");
        screen.findViewById(R.id.saveButton).performClick();
        Wait.until(() -> "Order tea".equals(TaskTests.serverTasks().get(3).getSubject()));
        List<TaskEntity> tasks = TaskTests.serverTasks();
        assertEquals(4, tasks.size());
        // The same id and still four tasks show that the second save updated the created task
        // instead of adding one.
        assertEquals(created.getId(), tasks.get(3).getId());
    }

    @Test
    public void rowOpensTaskWithAssigneeAndPickerOnItsDueDateAndEditKeepsItsCreator() {
        MainActivity main = TaskTests.logInAndOpenTasks("bram@example.com", "bram-pass-2");
        TaskTests.list(main).getChildAt(0).performClick();
        TaskDetailActivity screen = (TaskDetailActivity) Screens.next(main);
        // The assignee name appears only after the users have loaded.
        Wait.until(() -> text(screen, R.id.taskAssignedToTextView).equals("Anna de Vries"));
        assertEquals("Call back Jan Visser", text(screen, R.id.taskSubjectEditText));
        assertEquals("+31201234567", text(screen, R.id.taskPhoneTextView));

        screen.findViewById(R.id.taskDueDateEditText).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens on the task's stored due date, where month 11 is the twelfth month
        // because counting starts at 0.
        assertEquals(11, picker.getDatePicker().getMonth());
        assertEquals(3, picker.getDatePicker().getDayOfMonth());

        // Cancelling keeps the due date, so this save changes only the description.
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ((EditText) screen.findViewById(R.id.taskDescriptionEditText)).setText("New quote");
        screen.findViewById(R.id.saveButton).performClick();
        Wait.until(() -> "New quote".equals(TaskTests.serverTasks().get(0).getDescription()));
        TaskEntity edited = TaskTests.serverTasks().get(0);
        assertEquals("Call back Jan Visser", edited.getSubject());
        // Editing must keep the original creator's id, not put the editor in its place.
        assertEquals("5b7e0c1d2a3f4b6c8d9e0f1a2b3c4d02", edited.getCreatedBy());
    }

    @Test
    public void formStaysOpenWhenTheUsersCannotBeLoaded() {
        MainActivity main = TaskTests.logInAndOpenTasks("bram@example.com", "bram-pass-2");
        // Stopping the server makes the user load fail, and launching it again at the end gives
        // later tests a running server.
        BackendServer.launch().stop();
        ((Toolbar) TaskTests.page(main).findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add_task, 0);
        TaskDetailActivity screen = (TaskDetailActivity) Screens.next(main);

        // The idle time lets the failed request report back, and the screen must still be open
        // afterwards.
        Wait.idle(500);
        assertFalse(screen.isFinishing());
        BackendServer.launch();
    }
}
