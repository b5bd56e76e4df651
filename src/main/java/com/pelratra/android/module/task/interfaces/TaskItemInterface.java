/*
 * Callback through which the list adapter reports clicks on a row's complete and phone buttons,
 * each passing that row's view model.
 */
package com.pelratra.android.module.task.interfaces;

import com.pelratra.android.module.task.viewmodel.TaskViewModel;

public interface TaskItemInterface {
    void didClickCompleteButton(TaskViewModel taskViewModel);
    void didClickPhoneButton(TaskViewModel taskViewModel);
}
