/*
 * Binds one contact row per view model into the item_contact layout for a RecyclerView list. The
 * base adapter gets the layout id through its constructor and calls bind for each row; this class
 * fills the name label and picks the presence icon and tint from the row's contact type and
 * presence status. The Context is kept only to look up colors.
 */
package com.pelratra.android.module.contact.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.pelratra.android.R;
import com.pelratra.android.common.adapter.BindingRecyclerViewAdapter;
import com.pelratra.android.databinding.ItemContactBinding;
import com.pelratra.android.module.contact.viewmodel.ContactViewModel;

public class ContactListAdapter extends BindingRecyclerViewAdapter<ContactViewModel, ItemContactBinding> {

    private Context context;

    public ContactListAdapter(Context context) {
        super(R.layout.item_contact);
        this.context = context;
    }

    @Override
    protected void bind(ItemContactBinding binding, ContactViewModel viewModel, int rowPosition) {
        binding.fullNameLabel.setText(viewModel.getContactName());

        // Only rows of type "platform-user" show a presence icon; any other type hides it with
        // GONE, so the icon takes no space. equals is called on the view model's strings, so type
        // and status must be non-null.
        if (viewModel.getContactType().equals("platform-user")) {
            // The check-box icon in the available color is the default; any status other than the
            // three tested below, such as "available", keeps it.
            binding.userPresenceIcon.setImageResource(R.drawable.ic_check_box_black);
            binding.userPresenceIcon.setColorFilter(ResourcesCompat.getColor(context.getResources(), R.color.presence_state_available, null));

            if (viewModel.getPresenceStatus().equals("ringing")) {
                binding.userPresenceIcon.setImageResource(R.drawable.ic_ring_volume_black);
                binding.userPresenceIcon.setColorFilter(ResourcesCompat.getColor(context.getResources(), R.color.presence_state_ringing, null));
            } else if (viewModel.getPresenceStatus().equals("in_call")) {
                binding.userPresenceIcon.setImageResource(R.drawable.ic_phone_black);
                binding.userPresenceIcon.setColorFilter(ResourcesCompat.getColor(context.getResources(), R.color.presence_state_in_call, null));
            } else if (viewModel.getPresenceStatus().equals("do_not_disturb")) {
                binding.userPresenceIcon.setImageResource(R.drawable.ic_block_black);
                // Do-not-disturb uses its own block icon but the in-call color resource.
                binding.userPresenceIcon.setColorFilter(ResourcesCompat.getColor(context.getResources(), R.color.presence_state_in_call, null));
            }
            binding.userPresenceIcon.setVisibility(View.VISIBLE);
        } else {
            binding.userPresenceIcon.setVisibility(View.GONE);
        }
    }

    /**
     * bind only sets view properties, so nothing is held per row and nothing needs releasing here.
     */
    @Override
    protected void recycle(ItemContactBinding binding) {

    }
}
