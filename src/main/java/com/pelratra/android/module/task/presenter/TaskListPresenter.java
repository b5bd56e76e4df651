/*
 * Drives the task list. refreshTaskItems fetches all tasks into a cache, processTaskEntities
 * filters that cache by the selected tab into view models, and updateView pushes them to the
 * attached view. A row click opens the detail screen, the phone button dials the number, and the
 * complete button flips the task's status and refreshes the list. Each entry point that uses the
 * view returns early when none is attached; didChangeTab has no check of its own and relies on the
 * one in updateView.
 */
package com.pelratra.android.module.task.presenter;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.common.di.PerActivity;
import com.pelratra.android.common.presenter.BasePresenter;
import com.pelratra.android.common.utils.DialHelper;
import com.pelratra.android.module.task.activity.TaskDetailActivity;
import com.pelratra.android.module.task.viewmodel.TaskViewModel;
import com.pelratra.android.router.RouterInterface;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import model.account.repository.AccountRepository;
import model.task.entity.TaskEntity;
import model.task.repository.TaskRepository;
import model.task.request.CreateTaskRequest;
import model.user.entity.UserEntity;
import model.user.repository.UserRepository;

@PerActivity
public class TaskListPresenter extends BasePresenter<TaskListPresenter.ViewInterface> {
	private static final String TAG = "Tasks";

	private int selectedTabIndex = 0;
	/**
	 * Unfiltered tasks from the last successful fetch; a tab change filters this list again
	 * without fetching.
	 */
	private List<TaskEntity> remoteTasks = new ArrayList<>();
	/**
	 * Filtered view models in display order. Row positions from the adapter are used as indexes
	 * into this list.
	 */
	private List<TaskViewModel> taskItems = new ArrayList<>();

    AccountRepository accountRepository;
    UserRepository userRepository;
    TaskRepository taskRepository;

	@Inject
	public TaskListPresenter(RouterInterface routerInterface,
							 AccountRepository accountRepository,
                             UserRepository userRepository,
                             TaskRepository taskRepository
							 ){
		super(routerInterface);
        this.accountRepository = accountRepository;
        this.userRepository = userRepository;
        this.taskRepository = taskRepository;

        taskRepository.updateTasks();
	}

	public void updateView() {
		if(getView() == null) {
			return;
		}

		getView().setItems(taskItems);
	}

    public void didClickNewTask() {
        if (getView() == null) {
            return;
        }

        Intent intent = new Intent(getView().getParentActivity(), TaskDetailActivity.class);

        getView().getParentActivity().startActivity(intent);
    }

    public void didClickTaskItem(int index) {
        if(getView() == null) {
            return;
        }

        // index must fall within taskItems; the null check only catches null entries, not
        // positions out of range.
        TaskViewModel taskItem = taskItems.get(index);
        if(taskItem == null) {
            return;
        }

        Intent intent = new Intent(getView().getParentActivity(), TaskDetailActivity.class);
        // The detail screen reads the task under this extra key; didClickNewTask sends no extra,
        // which opens an empty form.
        intent.putExtra("taskId", taskItem.getTaskId());

		getView().getParentActivity().startActivity(intent);
	}

	public void didChangeTab(int index) {
		this.selectedTabIndex = index;

		processTaskEntities();
	}

	public void refreshTaskItems() {
		if(getView() == null) {
			return;
		}

        taskRepository.updateTasks().subscribe(taskEntities -> {
            taskItems.clear();

            // Replaces the cache that processTaskEntities filters.
            this.remoteTasks = taskEntities;

            processTaskEntities();
        }, throwable -> {
            // On failure the view gets the current items again, which also lets the list screen
            // stop its spinner.
            throwable.printStackTrace();
            updateView();
        });
	}

	// The first tab lists all tasks, any other tab only those assigned to the current user
	private void processTaskEntities() {
		taskItems.clear();

		// Example: tasks assigned to u1, to u2 and to nobody, with current user u1. Tab 0 shows
		// all three and tab 1 shows one. If there is no current user, every tab other than 0 shows
		// nothing.
		if(selectedTabIndex == 0) {
			for (TaskEntity taskEntity : remoteTasks) {
                taskItems.add(createViewModelForTaskItem(taskEntity));
			}
		} else {
            UserEntity userEntity = userRepository.getCurrentUserDetails();
            if(userEntity != null) {
                for (TaskEntity taskEntity : remoteTasks) {
                    if (taskEntity.getAssignedTo() != null && taskEntity.getAssignedTo().equals(userEntity.getId())) {
                        taskItems.add(createViewModelForTaskItem(taskEntity));
                    }
                }
            }
		}

		updateView();
	}

	public void didClickPhoneNumber(TaskViewModel taskViewModel) {
        if(getView() == null) {
            return;
        }

		String phoneNumber = taskViewModel.getPhoneNumber();
		DialHelper
				.fromActivity(getView().getContext())
				.callNumber(phoneNumber, "");

		PreferenceManager.getDefaultSharedPreferences(getView().getContext())
				.edit()
				.putString("last_dialed", phoneNumber)
				.apply();
	}

	public void didClickCompleteButton(TaskViewModel taskViewModel) {
        if (getView() == null) {
            return;
        }

        taskRepository.getTaskById(taskViewModel.getTaskId()).subscribe(taskEntity -> {
            CreateTaskRequest createTaskRequest = new CreateTaskRequest(taskEntity);
            // Flips the status using the view model's flag, not the freshly loaded entity: a row
            // shown as completed becomes "incomplete", and any other row becomes "completed".
            createTaskRequest.status = taskViewModel.getCompleted() ? "incomplete" : "completed";

            taskRepository.updateTask(taskEntity.getId(), createTaskRequest).subscribe(task -> {
                // Fetches the whole list again so the row shows its new status.
                refreshTaskItems();
            }, Throwable::printStackTrace);
        }, Throwable::printStackTrace);
    }

    private TaskViewModel createViewModelForTaskItem(TaskEntity taskEntity) {
		return new TaskViewModel(taskEntity);
	}

	/**
	 * Call only while a view is attached, because the parent activity comes from the view.
	 */
	public void showScreenForUri(Uri uri) {
		getRouter().openUri(getView().getParentActivity(), uri);
	}

	/**
	 * Implemented by the list screen to receive the filtered items and to supply its activity.
	 */
	public interface ViewInterface extends BasePresenter.ViewInterface {
		void setItems(List<TaskViewModel> taskViewModels);

		Activity getContext();
	}
}
