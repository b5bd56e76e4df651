/*
 * Binds user rows for picking chat members, showing each name with initials and marking the
 * selected rows.
 */
package com.pelratra.android.module.chat.interfaces;

import android.graphics.Typeface;
import android.view.View;

import com.pelratra.android.R;
import com.pelratra.android.common.adapter.BindingRecyclerViewAdapter;
import com.pelratra.android.common.utils.StringUtil;
import com.pelratra.android.databinding.ItemCreateChatUserBinding;
import com.pelratra.android.module.settings.viewmodels.UserViewModel;

public class CreateConversationAdapater extends BindingRecyclerViewAdapter<UserViewModel, ItemCreateChatUserBinding> {

    public CreateConversationAdapater() {
        super(R.layout.item_create_chat_user);
    }

    @Override
    protected void bind(ItemCreateChatUserBinding binding, UserViewModel item, int position) {
        binding.fullNameLabel.setText(item.getName());
        // A selected user is shown in bold with its check icon visible. An unselected one is
        // normal weight, and its icon is GONE.
        binding.fullNameLabel.setTypeface(null, item.getSelected() ? Typeface.BOLD : Typeface.NORMAL);
        // The initials are derived from the full name by StringUtil.stringToAbbr.
        binding.profileImageIcon.setText(StringUtil.stringToAbbr(item.getName()));
        binding.selectedIcon.setVisibility(item.getSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void recycle(ItemCreateChatUserBinding binding) {
    }

}
