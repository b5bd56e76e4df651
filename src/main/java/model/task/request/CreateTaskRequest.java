/*
 * Gson request body for creating a task, written under snake_case keys such as due_date and
 * list_id. It is either built empty with defaults (priority 0, status incomplete, type call, empty
 * strings) or filled from a TaskEntity.
 */
package model.task.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import model.task.entity.TaskEntity;

public class CreateTaskRequest {
    @Expose
    @SerializedName("priority")
    public int priority = 0;

    @Expose
    @SerializedName("due_date")
    public String dueDate = "";

    @Expose
    @SerializedName("description")
    public String description = "";

    @Expose
    @SerializedName("subject")
    public String subject = "";

    @Expose
    @SerializedName("status")
    public String status = "incomplete";

    @Expose
    @SerializedName("type")
    public String type = "call";

    @Expose
    @SerializedName("phone")
    public String phoneNumber = "";

    @Expose
    @SerializedName("assigned_to")
    public String assignedTo = "";

    @Expose
    @SerializedName("created_by")
    public String createdBy = "";

    /**
     * The only field with no initializer, so it stays null unless set directly or copied from a
     * TaskEntity.
     */
    @Expose
    @SerializedName("list_id")
    public String listId;

    public CreateTaskRequest() {

    }

    /**
     * Copies nine fields from the entity. Priority is not copied, so it keeps its default of 0.
     */
    public CreateTaskRequest(TaskEntity taskEntity) {

        this.dueDate = taskEntity.getDueDate();
        this.description = taskEntity.getDescription();
        this.subject = taskEntity.getSubject();
        this.status = taskEntity.getStatus();
        this.type = taskEntity.getType();
        this.phoneNumber = taskEntity.getPhoneNumber();
        this.listId = taskEntity.getListId();
        this.assignedTo = taskEntity.getAssignedTo();
        this.createdBy = taskEntity.getCreatedBy();
    }
}
