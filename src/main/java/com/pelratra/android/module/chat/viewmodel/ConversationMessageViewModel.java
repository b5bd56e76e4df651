/*
 * Turns a stored chat message and its author into display-ready strings for a message row. The
 * author name falls back to an empty string when no user is given, and the time stays empty when
 * the message has no creation date. The read flag is fixed at construction, while the received
 * flag is set afterwards through setIsReceived.
 */
package com.pelratra.android.module.chat.viewmodel;

import java.util.Date;

import model.chat.entity.ConversationMessageEntity;
import model.user.entity.UserEntity;

public class ConversationMessageViewModel {
    private String conversationId;
    private String messageId;
    private String createdBy;
    private String message;
    /**
     * Defaults to empty so getTime never returns null; otherwise it holds Date.toLocaleString
     * output, whose format depends on the device locale.
     */
    private String time = "";
    private Boolean isRead;
    /**
     * Boxed and not set by the constructor, so getIsReceived returns null until setIsReceived has
     * been called.
     */
    private Boolean isReceived;

    public ConversationMessageViewModel(ConversationMessageEntity messageEntity, UserEntity userEntity, boolean isRead) {

        this.conversationId = messageEntity.getConversationId();
        this.messageId = messageEntity.getId();
        this.createdBy = (userEntity != null) ? userEntity.getName() : "";
        // The primitive argument is boxed here, so getRead never returns null.
        this.isRead = isRead;
        this.message = messageEntity.getMessage();

        Date createdAt = messageEntity.getCreatedAt();

        if(createdAt != null) {
            this.time = createdAt.toLocaleString();
        }
    }

    public String getConversationId() {
        return this.conversationId;
    }

    public String getMessageId(){
        return this.messageId;
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    public String getMessage() {
        return this.message;
    }

    public String getTime() {
        return this.time;
    }

    public Boolean getRead() {
        return this.isRead;
    }

    public Boolean getIsReceived() {
        return this.isReceived;
    }

    public void setIsReceived(boolean isReceived) {
        this.isReceived = isReceived;
    }
}
