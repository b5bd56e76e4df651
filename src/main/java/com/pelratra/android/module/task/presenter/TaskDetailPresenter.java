/*
 * Drives the task detail screen. It loads one task by taskId into a view model, loads the users of
 * the current account, and saves the form either as a new task or as an update of the stored one.
 * Results reach the view only through setItem and setUsers, and each of these paths first checks
 * that a view is attached. Callers set the public taskId before refreshing or saving: null or
 * empty means a new task, and after a save it holds the id from the server's answer.
 */
package com.pelratra.android.module.task.presenter;

import android.net.Uri;

import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.common.di.PerActivity;
import com.pelratra.android.common.presenter.BasePresenter;
import com.pelratra.android.module.settings.viewmodels.UserViewModel;
import com.pelratra.android.module.task.viewmodel.TaskViewModel;
import com.pelratra.android.router.RouterInterface;

import java.util.ArrayList;

import javax.inject.Inject;

import model.account.entity.AccountEntity;
import model.account.repository.AccountRepository;
import model.task.entity.TaskEntity;
import model.task.repository.TaskRepository;
import model.task.request.CreateTaskRequest;
import model.user.entity.UserEntity;
import model.user.repository.UserRepository;

@PerActivity
public class TaskDetailPresenter extends BasePresenter<TaskDetailPresenter.ViewInterface> {
	private static final String TAG = "TaskDetail";

    AccountRepository accountRepository;
    UserRepository userRepository;
    TaskRepository taskRepository;

    /**
     * Last loaded task. updateView sends it even after a failed load, so the view may receive
     * null.
     */
    private TaskViewModel taskItem;
    private ArrayList<UserViewModel> users = new ArrayList<>();

    public String taskId;

	@Inject
	public TaskDetailPresenter(RouterInterface routerInterface,
							   AccountRepository accountRepository,
                               UserRepository userRepository,
                               TaskRepository taskRepository) {
		super(routerInterface);
        this.accountRepository = accountRepository;
        this.userRepository = userRepository;
        this.taskRepository = taskRepository;

        // Asks the repository to update its tasks as soon as the presenter is built, before any
        // view is attached.
        taskRepository.updateTasks();
	}

	public void updateView() {
		if(getView() == null) {
			return;
		}

		getView().setItem(taskItem);
	}

	public void refreshTaskItem() {
        if(getView() == null) {
            return;
        }

        // Null and empty ids both mean nothing is stored yet, so there is nothing to load.
        if(taskId == null || taskId.equals("")) {
            return;
        }

		taskRepository.getTaskById(taskId).subscribe(taskEntity -> {
			this.taskItem = createViewModelForTaskItem(taskEntity);
			updateView();
		}, throwable -> {
			throwable.printStackTrace();
			updateView();
		});
	}

	public void refreshUsers() {
        // A new list rather than clear(), so a list already passed to setUsers is not changed
        // underneath the view. Each call's answer fills its own list.
        ArrayList<UserViewModel> users = new ArrayList<>();
        this.users = users;

        // The current account's id decides which users are fetched.
        AccountEntity accountEntity = accountRepository.getCurrentAccountDetails();
        userRepository.updateAllUsers(accountEntity.getId()).subscribe(userEntities -> {
            for(UserEntity user : userEntities) {
                users.add(new UserViewModel(user));
            }

            // The list is filled even when the view has gone, but it is only handed over while a
            // view is attached.
            if(getView() == null) {
                return;
            }

            getView().setUsers(users);
        }, Throwable::printStackTrace);
	}

	public void didClickSaveButton(String subject, String description, String assignedTo, String phoneNumber, String dueDate) {
        // An edit starts from the stored task, so only the form's fields change and the status,
        // creator and list stay as they are.
        CreateTaskRequest createTaskRequest = (taskId == null || taskId.equals(""))
                ? new CreateTaskRequest()
                : new CreateTaskRequest(taskRepository.getTaskById(taskId).toBlocking().first());
        // Building an edit request waits on toBlocking().first(), so the calling thread is held
        // until the stored task arrives. For example, taskId "" gives a blank request, while
        // taskId "42" copies task 42 and then overwrites these five fields.
        createTaskRequest.subject = subject;
        createTaskRequest.description = description;
        createTaskRequest.assignedTo = assignedTo;
        createTaskRequest.phoneNumber = phoneNumber;
        createTaskRequest.dueDate = dueDate;

        // Afterwards taskId comes from the response and the item is reloaded, so saving a new task
        // twice updates it the second time.
        if(taskId == null || taskId.equals("")) {
            taskRepository.createTask(createTaskRequest).subscribe(taskEntity -> {
                this.taskId = taskEntity.getId();
                refreshTaskItem();
            }, Throwable::printStackTrace);
        } else {
            taskRepository.updateTask(taskId, createTaskRequest).subscribe(taskEntity -> {
                this.taskId = taskEntity.getId();
                refreshTaskItem();
            }, Throwable::printStackTrace);
        }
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
	 * Implemented by the detail screen to receive the loaded task and the user list, and to supply
	 * its activity context.
	 */
	public interface ViewInterface extends BasePresenter.ViewInterface {
        void setItem(TaskViewModel taskViewModel);
        void setUsers(ArrayList<UserViewModel> users);
        Activity getContext();
	}
}
