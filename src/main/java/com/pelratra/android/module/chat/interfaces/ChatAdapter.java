/*
 * Binds chat messages into two row layouts, one for sent messages and one for received ones.
 * viewTypeForItem picks the kind, and bind1 or bind2 fills it.
 */
package com.pelratra.android.module.chat.interfaces;

import android.view.View;

import com.pelratra.android.R;
import com.pelratra.android.common.adapter.DoubleBindingRecyclerViewAdapter;
import com.pelratra.android.databinding.ItemMessageReceivedBinding;
import com.pelratra.android.databinding.ItemMessageSentBinding;
import com.pelratra.android.module.chat.viewmodel.ConversationMessageViewModel;

public class ChatAdapter extends DoubleBindingRecyclerViewAdapter<ConversationMessageViewModel, ItemMessageSentBinding, ItemMessageReceivedBinding> {

    public ChatAdapter() {
        super(R.layout.item_message_sent, R.layout.item_message_received);
    }

    @Override
    protected int viewTypeForItem(ConversationMessageViewModel item, int position) {
        // Received messages get view type 1 and sent ones 0. The sent layout and bind1 come first
        // in this class, and the received layout and bind2 second.
        return (item.getIsReceived()) ? 1 : 0;
    }

    @Override
    protected void bind1(ItemMessageSentBinding binding, ConversationMessageViewModel item, int position) {
        // Both layouts always hide the attachment area.
        binding.attachmentContainer.setVisibility(View.GONE);
        // Only the sent layout shows the author name.
        binding.nameLabel.setText(item.getCreatedBy());
        binding.messageTextView.setText(item.getMessage());
        binding.dateTextView.setText(item.getTime());
        // The text bubble is hidden when the message is null or empty, e.g. "" gives GONE. A
        // message with text "hi" gives VISIBLE.
        binding.messageContainer.setVisibility((item.getMessage() == null || item.getMessage().length() == 0) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void recycle1(ItemMessageSentBinding binding) {
    }

    @Override
    protected void bind2(ItemMessageReceivedBinding binding, ConversationMessageViewModel item, int position) {
        binding.attachmentContainer.setVisibility(View.GONE);
        binding.messageTextView.setText(item.getMessage());
        binding.dateTextView.setText(item.getTime());
        binding.messageContainer.setVisibility((item.getMessage() == null || item.getMessage().length() == 0) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void recycle2(ItemMessageReceivedBinding binding) {
    }

}
