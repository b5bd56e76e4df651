/*
 * Read-only task parsed by Gson. Every field is a string, including status and due_date, which are
 * kept exactly as sent.
 */
package model.task.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Task record mapped from JSON by Gson, with the keys CreateTaskRequest sends.
 */
public class TaskEntity {

    @SerializedName("id") private String id;
    @SerializedName("subject") private String subject;
    @SerializedName("description") private String description;
    /**
     * Compared as text: TaskViewModel treats only "completed" as done.
     */
    @SerializedName("status") private String status;
    @SerializedName("type") private String type;
    /**
     * The JSON key is phone, not phoneNumber, so the annotation alone ties this field to the data.
     */
    @SerializedName("phone") private String phoneNumber;
    /**
     * Kept as the raw string and never parsed into a date here.
     */
    @SerializedName("due_date") private String dueDate;
    @SerializedName("list_id") private String listId;
    @SerializedName("assigned_to") private String assignedTo;
    @SerializedName("created_by") private String createdBy;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getListId() {
        return listId;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public String getCreatedBy() {
        return createdBy;
    }
}
