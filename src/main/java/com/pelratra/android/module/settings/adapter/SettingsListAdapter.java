/*
 * Shows each settings menu entry as a row inflated from item_setting, filling the row's icon and
 * name from its SettingViewModel. The base adapter holds the items and handles clicks, and rows
 * hold nothing that must be released when they are recycled.
 */
package com.pelratra.android.module.settings.adapter;

import com.pelratra.android.R;
import com.pelratra.android.common.adapter.BindingRecyclerViewAdapter;
import com.pelratra.android.databinding.ItemSettingBinding;
import com.pelratra.android.module.settings.viewmodels.SettingViewModel;

public class SettingsListAdapter extends BindingRecyclerViewAdapter<SettingViewModel, ItemSettingBinding> {

    public SettingsListAdapter() {
        super(R.layout.item_setting);
    }

    @Override
    protected void bind(ItemSettingBinding binding, SettingViewModel item, int position) {
        binding.settingsIcon.setImageDrawable(item.getIcon());
        binding.nameLabel.setText(item.getName());
    }

    @Override
    protected void recycle(ItemSettingBinding binding) {

    }
}
