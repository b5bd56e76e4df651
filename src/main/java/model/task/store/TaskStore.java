/*
 * In-memory cache of tasks keyed by id, exposed through RxJava 1 Observables. Each method returns
 * a cold Observable, so the map is read or written only when it is subscribed to, and again on
 * every subscription. Write methods emit true and then complete. Readers see whatever setTask,
 * setTaskList and clear have done before they subscribe.
 */
package model.task.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Singleton;

import model.task.entity.TaskEntity;

import rx.Observable;
import rx.Subscriber;

@Singleton
public class TaskStore {

    /**
     * Keyed by TaskEntity.getId(). A later put with the same id replaces the earlier task.
     */
    private HashMap<String, TaskEntity> tasksById;

    public TaskStore() {
        this.tasksById = new HashMap<>();
    }

    public Observable<TaskEntity> getTaskById(String id) {
        return Observable.create(new Observable.OnSubscribe<TaskEntity>() {
            @Override
            public void call(Subscriber<? super TaskEntity> subscriber) {
                // Emits null when the id is absent, rather than an error or an empty stream.
                subscriber.onNext(tasksById.get(id));
                subscriber.onCompleted();
            }
        });
    }

    public Observable<List<TaskEntity>> getTasks() {
        return Observable.create(new Observable.OnSubscribe<List<TaskEntity>>() {
            @Override
            public void call(Subscriber<? super List<TaskEntity>> subscriber) {
                // Emits a copy of the values, so later writes do not change a list that has
                // already been emitted. The order follows HashMap iteration and is unspecified.
                subscriber.onNext(new ArrayList<>(tasksById.values()));
                subscriber.onCompleted();
            }
        });
    }

    public Observable<Boolean> setTaskList(List<TaskEntity> tasks) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Merges into the cache without removing tasks missing from the list. For
                // duplicate ids within the list, the last one wins.
                for (TaskEntity t : tasks) {
                    tasksById.put(t.getId(), t);
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    public Observable<Boolean> setTask(TaskEntity task) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                tasksById.put(task.getId(), task);
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    public Observable<Boolean> clear() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Drops all entries by swapping in a new map instead of emptying the old one.
                tasksById = new HashMap<>();
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }
}
