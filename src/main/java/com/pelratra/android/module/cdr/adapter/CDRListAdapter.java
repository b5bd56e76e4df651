/*
 * Binds each call record view model to one row of the item_cdr layout. The numbers, date label,
 * direction text and formatted duration are set at once. Then each number is replaced by a contact
 * name if the view model's contact lookup emits a non-null contact.
 */
package com.pelratra.android.module.cdr.adapter;

import com.pelratra.android.R;
import com.pelratra.android.common.adapter.BindingRecyclerViewAdapter;
import com.pelratra.android.common.utils.DateTimeUtil;
import com.pelratra.android.databinding.ItemCdrBinding;
import com.pelratra.android.module.cdr.viewmodel.CDRViewModel;

public class CDRListAdapter extends BindingRecyclerViewAdapter<CDRViewModel,ItemCdrBinding> {
    public CDRListAdapter(){
        super(R.layout.item_cdr);
    }

    @Override
    protected void bind(ItemCdrBinding dataBinding, CDRViewModel viewModel, int position) {
        dataBinding.callerIdTitle.setText(viewModel.getCallerIdNumber());
        dataBinding.calleeIdTitle.setText(viewModel.getCalleeIdNumber());
        dataBinding.dateTimeLabel.setText(viewModel.getDateTimeLabel());
        // Only the exact string "outbound" gets the outgoing label. Any other direction, including
        // null, shows as incoming.
        dataBinding.directionLabel.setText("outbound".equals(viewModel.getCallDirection()) ? R.string.call_outgoing : R.string.call_incoming);
        // The duration is passed to DateTimeUtil as a count of seconds.
        dataBinding.durationLabel.setText(DateTimeUtil.durationOfSeconds(viewModel.getDuration()));

        // The name can arrive after the row is shown and then overwrites the number set above. A
        // null contact keeps the number, and lookup errors are ignored.
        viewModel.getCallerIdContactObservable().subscribe(
                contactViewModel -> {
                    if (contactViewModel != null)
                        dataBinding.callerIdTitle.setText(contactViewModel.getName());
                }, error -> {}
        );

        viewModel.getCalleeIdContactObservable().subscribe(
                contactViewModel -> {
                    if (contactViewModel != null)
                        dataBinding.calleeIdTitle.setText(contactViewModel.getName());
                }, error -> {}
        );
    }

    @Override
    protected void recycle(ItemCdrBinding dataBinding) { }
}
