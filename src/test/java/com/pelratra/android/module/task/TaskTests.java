package com.pelratra.android.module.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelratra.android.Application;
import com.pelratra.android.MainActivity;
import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Wait;
import com.pelratra.android.common.di.component.ApplicationComponent;
import com.pelratra.android.module.task.fragment.TaskListFragment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import model.task.entity.TaskEntity;

/** Logs in, opens the tasks page, and reads the tasks the server holds. */
public final class TaskTests {

    public static MainActivity logInAndOpenTasks(String user, String password) {
        MainActivity main = Screens.logIn(user, password);
        ViewPager pager = main.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (main.getString(R.string.tab_tasks).equals(pager.getAdapter().getPageTitle(i))) {
                pager.setCurrentItem(i, false);
            }
        }
        Wait.until(() -> page(main) != null && list(main).getAdapter().getItemCount() > 0);
        return main;
    }

    /** The tasks page's view: other pages have views with the same ids. */
    public static View page(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TaskListFragment && f.getView() != null)
                .map(f -> f.getView()).findFirst().orElse(null);
    }

    public static RecyclerView list(MainActivity main) {
        return page(main).findViewById(R.id.recyclerView);
    }

    public static List<TaskEntity> serverTasks() {
        ApplicationComponent app = Application.get().getApplicationComponent();
        AtomicReference<List<TaskEntity>> tasks = new AtomicReference<>();
        app.networkClient().getTasks(app.accountStore().getCurrentAccount().getId())
                .subscribe(r -> tasks.set(r.getItems()));
        Wait.until(() -> tasks.get() != null);
        return tasks.get();
    }
}
