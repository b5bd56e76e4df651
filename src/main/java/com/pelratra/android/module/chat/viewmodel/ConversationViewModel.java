/*
 * Builds the display data for one row of a conversation list from a conversation, its last message
 * and an optional other participant. The title and its abbreviation come from the conversation
 * name, both upper-cased, but a conversation with at most two members and a known participant
 * shows that participant's name instead. Last-message text and time are copied only when a last
 * message exists, and getSearchQuery joins title and last message into one string for filtering.
 */
package com.pelratra.android.module.chat.viewmodel;

import com.pelratra.android.common.utils.StringUtil;

import java.util.Date;

import model.chat.entity.ConversationEntity;
import model.chat.entity.ConversationMessageEntity;
import model.user.entity.UserEntity;

public class ConversationViewModel {
    private String conversationId;
    private String name;
    private String lastMessage;
    private String time = "";
    private Boolean isRead;
    private String nameAbbr;
    /**
     * Kept so callers can reach the full last message entity, not only its text and time; may be
     * null.
     */
    private ConversationMessageEntity lastMessageEntity;

    public ConversationViewModel(ConversationEntity conversationEntity,
                                 ConversationMessageEntity lastMessageEntity,
                                 boolean isRead,
                                 UserEntity conversationParticipant) {
        this.conversationId = conversationEntity.getId();
        // The conversation name is upper-cased here without a null check, so a conversation must
        // have a name even when the participant's name replaces it below.
        this.nameAbbr = StringUtil.stringToAbbr(conversationEntity.getName()).toUpperCase();
        this.name = conversationEntity.getName().toUpperCase();
        // A direct chat is taken to be two or fewer members; e.g. a 2-member conversation with a
        // participant given shows that participant's name, while a 3-member one keeps the
        // conversation name.
        if((conversationEntity.getMembers().size() <= 2) && conversationParticipant != null ) {
            this.nameAbbr = StringUtil.stringToAbbr(conversationParticipant.getName()).toUpperCase();
            this.name = conversationParticipant.getName().toUpperCase();
        }

        this.isRead = isRead;

        this.lastMessageEntity = lastMessageEntity;

        if(lastMessageEntity != null) {
            // Left null when there is no last message, unlike time, which defaults to empty.
            this.lastMessage = lastMessageEntity.getMessage();
            Date createdAt = lastMessageEntity.getCreatedAt();

            if (createdAt != null) {
                this.time = createdAt.toLocaleString();
            }
        }
    }

    public String getConversationId() {
        return this.conversationId;
    }

    public String getNameAbbr() {
        return this.nameAbbr;
    }

    public String getName() {
        return this.name;
    }

    public String getLastMessage() {
        return this.lastMessage;
    }

    public String getTime() {
        return this.time;
    }

    public Boolean isRead() {
        return this.isRead;
    }

    public String getSearchQuery() {
        // With name "TEAM" and last message "hi" this gives "TEAM - hi"; with no last message
        // String.format writes "TEAM - null".
        return String.format("%s - %s", this.name, this.lastMessage);
    }

    public ConversationMessageEntity getLastMessageEntity() {
        return this.lastMessageEntity;
    }

}
