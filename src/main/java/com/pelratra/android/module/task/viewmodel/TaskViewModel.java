/*
 * Snapshots a TaskEntity into final fields for display. Six strings are copied as-is and the
 * status string is reduced to a completed flag. The view model keeps no reference to the entity.
 */
package com.pelratra.android.module.task.viewmodel;

import model.task.entity.TaskEntity;

/**
 * View model for one task row and the detail form, copied from the entity at construction.
 */
public class TaskViewModel {

    private final String taskId;
    private final String subject;
    private final String description;
    private final String phoneNumber;
    private final String dueDate;
    private final String assignedTo;
    /**
     * Boxed but never null, since it always holds the result of equals.
     */
    private final Boolean completed;

    public TaskViewModel(TaskEntity taskEntity) {
        taskId = taskEntity.getId();
        subject = taskEntity.getSubject();
        description = taskEntity.getDescription();
        phoneNumber = taskEntity.getPhoneNumber();
        dueDate = taskEntity.getDueDate();
        assignedTo = taskEntity.getAssignedTo();
        // Exact, case-sensitive match: "Completed", null or any other status gives false.
        completed = "completed".equals(taskEntity.getStatus());
    }

    public String getTaskId() {
        return taskId;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public Boolean getCompleted() {
        return completed;
    }
}
