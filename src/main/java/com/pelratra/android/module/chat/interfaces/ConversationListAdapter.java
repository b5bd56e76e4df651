/*
 * Binds one conversation into a row with its name, initials, last message text and an unread
 * marker.
 */
package com.pelratra.android.module.chat.interfaces;

import android.view.View;

import com.pelratra.android.R;
import com.pelratra.android.common.adapter.BindingRecyclerViewAdapter;
import com.pelratra.android.databinding.ItemConversationBinding;
import com.pelratra.android.module.chat.viewmodel.ConversationViewModel;

public class ConversationListAdapter extends BindingRecyclerViewAdapter<ConversationViewModel, ItemConversationBinding> {

    public ConversationListAdapter() {
        super(R.layout.item_conversation);
    }

    @Override
    protected void bind(ItemConversationBinding binding, ConversationViewModel item, int position) {
        binding.nameLabel.setText(item.getName());
        binding.profileImageIcon.setText(item.getNameAbbr());
        binding.lastMessageLabel.setText(item.getLastMessage());
        // The marker is visible only while the conversation is unread. INVISIBLE keeps its space,
        // so read and unread rows line up.
        binding.readLabel.setVisibility(item.isRead() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void recycle(ItemConversationBinding binding) {
    }

}
