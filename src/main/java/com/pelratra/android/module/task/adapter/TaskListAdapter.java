/*
 * Binds each TaskViewModel to an item_task row. Taps on the checkbox icon and the phone icon go to
 * a TaskItemInterface supplied at construction.
 */
package com.pelratra.android.module.task.adapter;

import android.view.View;

import com.pelratra.android.R;
import com.pelratra.android.common.adapter.BindingRecyclerViewAdapter;
import com.pelratra.android.databinding.ItemTaskBinding;
import com.pelratra.android.module.task.interfaces.TaskItemInterface;
import com.pelratra.android.module.task.viewmodel.TaskViewModel;

public class TaskListAdapter extends BindingRecyclerViewAdapter<TaskViewModel, ItemTaskBinding> {
  private TaskItemInterface taskItemInterface;

  public TaskListAdapter(TaskItemInterface taskItemInterface) {
    super(R.layout.item_task);
    this.taskItemInterface = taskItemInterface;
  }

  @Override
  protected void bind(ItemTaskBinding binding, TaskViewModel item, int position) {

    // The checkbox listener is set on every bind, so a reused row reports the item it now shows.
    binding.taskImageIcon.setOnClickListener((view) -> {
     taskItemInterface.didClickCompleteButton(item);
    });

    //Configure the Complete Button
    binding.taskImageIcon.setImageResource(R.drawable.ic_check_box_outline_blank_black);

    // The blank checkbox is set first on each bind, so a reused row does not keep the checked
    // image from a completed task. Only completed items switch to the checked image.
    if(item.getCompleted()) {
      binding.taskImageIcon.setImageResource(R.drawable.ic_check_box_black);
    }

    //Set Subject Field
    binding.taskSubjectLabel.setText(item.getSubject());

    //Set Click Actions
    if(item.getPhoneNumber() != null && !item.getPhoneNumber().equals("")) {
      // The phone icon shows only for a non-null, non-empty number, and only then gets a listener;
      // otherwise it is hidden.
      binding.taskPhoneIcon.setVisibility(View.VISIBLE);
      binding.taskPhoneIcon.setOnClickListener((view) -> {
        taskItemInterface.didClickPhoneButton(item);
      });

    } else {
      binding.taskPhoneIcon.setVisibility(View.GONE);
    }
  }

  @Override
  protected void recycle(ItemTaskBinding binding) {

  }
}
