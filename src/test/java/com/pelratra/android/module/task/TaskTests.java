/*
 * Helpers for the task tests: log in and open the tasks page, find that page's list, and load the
 * current account's tasks from the server for comparison.
 */
package com.pelratra.android.module.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratra.android.Application;
import com.pelratra.android.MainActivity;
import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Wait;
import com.pelratra.android.common.di.component.ApplicationComponent;
import com.pelratra.android.module.task.fragment.TaskListFragment;

import java.util.List;

import model.task.entity.TaskEntity;

/** Logs in, opens the tasks page, and reads the tasks the server holds. */
public final class TaskTests {

    public static MainActivity logInAndOpenTasks(String user, String password) {
        MainActivity main = Screens.logIn(user, password);
        Screens.openPage(main, R.string.tab_tasks, TaskListFragment.class);
        // Returns only when the list shows at least one task, so callers can click rows at once,
        // and an empty task list never meets this wait.
        Wait.until(() -> list(main).getAdapter().getItemCount() > 0);
        return main;
    }

    /** The tasks page's view: other pages have views with the same ids. */
    public static View page(MainActivity main) {
        // Going through the page's fragment avoids picking up a same-id view from another page.
        return Screens.page(main, TaskListFragment.class).getView();
    }

    public static RecyclerView list(MainActivity main) {
        return page(main).findViewById(R.id.recyclerView);
    }

    public static List<TaskEntity> serverTasks() {
        ApplicationComponent app = Application.get().getApplicationComponent();
        // Blocks until the request returns, and tests index tasks by the order the server gives.
        return Wait.value(app.networkClient().getTasks(app.accountStore().getCurrentAccount().getId())).getItems();
    }
}
