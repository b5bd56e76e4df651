/*
 * Keeps the tasks in TaskStore in step with the server for the current account. Reads come
 * straight from TaskStore. updateTasks, createTask and updateTask call the network client with the
 * account id from AccountStore and write the result into TaskStore. Each emits its result only
 * after that store write succeeds, and a failure from either the network or the store reaches the
 * subscriber through onError.
 */
package model.task.repository;

import java.util.List;

import model.account.entity.AccountEntity;
import model.account.store.AccountStore;
import model.common.network.NetworkClientInterface;
import model.task.entity.TaskEntity;
import model.task.request.CreateTaskRequest;
import model.task.store.TaskStore;

import rx.Observable;

public class TaskRepository {

    private TaskStore taskStore;
    private AccountStore accountStore;
    private NetworkClientInterface networkClient;

    public TaskRepository(TaskStore taskStore,
                          AccountStore accountStore,
                          NetworkClientInterface networkClient) {
        this.taskStore = taskStore;
        this.accountStore = accountStore;
        this.networkClient = networkClient;
    }

    // =====================================================================================
    // GETS
    // =====================================================================================

    public Observable<List<TaskEntity>> getTasks() {
        // Makes no network call; the result reflects whatever has been written to TaskStore, such
        // as by updateTasks.
        return taskStore.getTasks();
    }

    public Observable<TaskEntity> getTaskById(String taskId) {
        return taskStore.getTaskById(taskId);
    }

    // =====================================================================================
    // FETCHES
    // =====================================================================================

    public Observable<List<TaskEntity>> updateTasks() {

        return Observable.<List<TaskEntity>>create(o -> {

            // The account is read at subscription time, so a subscription made after an account
            // switch fetches the new account's tasks.
            AccountEntity account = accountStore.getCurrentAccount();

            networkClient.getTasks(account.getId())
                    .map(arrayResponse -> arrayResponse.getItems())
                    .subscribe(

                            tasks -> {
                                // The whole fetched list is handed to setTaskList in one call
                                // rather than stored task by task.
                                taskStore.setTaskList(tasks).subscribe(
                                        aBoolean -> {
                                            o.onNext(tasks);
                                            o.onCompleted();
                                        },
                                        e -> o.onError(e)
                                );
                            },
                            e -> o.onError(e)
                    );
        });
    }


    // =====================================================================================
    // CREATE TASK
    // =====================================================================================

    public Observable<TaskEntity> createTask(CreateTaskRequest createTaskRequest) {

        // Unlike in updateTasks, the account is read when createTask is called, so a later
        // subscription still uses the account that was current at call time.
        AccountEntity account = accountStore.getCurrentAccount();

        return Observable.<TaskEntity>create(o -> {

            networkClient.createTask(account.getId(), createTaskRequest).subscribe(

                    response -> {

                        TaskEntity task = response.getData();

                        // The task returned by the server, not the request, is what gets stored
                        // and emitted.
                        taskStore.setTask(task).subscribe(
                                aBoolean -> {
                                    o.onNext(task);
                                    o.onCompleted();
                                },
                                e -> o.onError(e)
                        );

                    },
                    e -> o.onError(e)
            );
        });
    }


    // =====================================================================================
    // UPDATE TASK
    // =====================================================================================

    public Observable<TaskEntity> updateTask(String task_id, CreateTaskRequest createTaskRequest) {

        // As in createTask, the account is fixed at call time; task_id picks the task, and a
        // CreateTaskRequest carries the new field values.
        AccountEntity account = accountStore.getCurrentAccount();

        return Observable.<TaskEntity>create(o -> {

            networkClient.updateTask(account.getId(), task_id, createTaskRequest).subscribe(

                    response -> {

                        TaskEntity task = response.getData();

                        taskStore.setTask(task).subscribe(
                                aBoolean -> {
                                    o.onNext(task);
                                    o.onCompleted();
                                },
                                e -> o.onError(e)
                        );

                    },
                    e -> o.onError(e)
            );
        });
    }
}
