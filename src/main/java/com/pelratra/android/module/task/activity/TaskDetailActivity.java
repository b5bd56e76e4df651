/*
 * Shows one task in an editable form and sends edits to a TaskDetailPresenter. onCreate builds the
 * repositories and presenter, wires the save button, the due date picker and the assigned-to
 * dropdown, then asks the presenter for users and the task item. setUsers and setItem both end by
 * matching selectedUserId against the users list, so the assigned user appears whichever of the
 * two runs last. selectedUserId is the state shared by the dropdown, setItem and the save call.
 */
package com.pelratra.android.module.task.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.pelratra.android.Application;
import com.pelratra.android.R;
import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.common.activity.BaseActivity;
import com.pelratra.android.common.utils.DateTimeUtil;
import com.pelratra.android.databinding.ActivityTaskDetailBinding;
import com.pelratra.android.module.settings.viewmodels.UserViewModel;
import com.pelratra.android.module.task.presenter.TaskDetailPresenter;
import com.pelratra.android.module.task.viewmodel.TaskViewModel;

import java.util.ArrayList;
import java.util.Calendar;

import model.account.repository.AccountRepository;
import model.task.repository.TaskRepository;
import model.user.repository.UserRepository;

public class TaskDetailActivity extends BaseActivity implements TaskDetailPresenter.ViewInterface {

    TaskRepository taskRepository;
    UserRepository userRepository;
    AccountRepository accountRepository;

    public String taskId;
    private TaskDetailPresenter presenter;
    private ActivityTaskDetailBinding binding;

    ArrayAdapter<UserViewModel> userListAdapter;
    public ArrayList<UserViewModel> users = new ArrayList<>();
    public String selectedUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeInjector();

        // The binding must exist before the toolbar and the listeners below can use its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_detail);
        setSupportActionBar(binding.toolbar);

        //Create repositories
        accountRepository = new AccountRepository(Application.get().getApplicationComponent().accountStore(),
                Application.get().getApplicationComponent().networkClient());
        userRepository = new UserRepository(Application.get().getApplicationComponent().userStore(),
                Application.get().getApplicationComponent().networkClient());
        taskRepository = new TaskRepository(Application.get().getApplicationComponent().taskStore(),
                Application.get().getApplicationComponent().accountStore(),
                Application.get().getApplicationComponent().networkClient());

        // The repositories are built by hand from the application component's stores and network
        // client and then handed to the presenter.
        presenter = new TaskDetailPresenter(getRouter(), accountRepository, userRepository, taskRepository);


        //Setup Button Click Actions
        binding.saveButton.setOnClickListener(view -> didClickUpdateButton());
        binding.taskDueDateEditText.setOnClickListener((view) -> showDateTimePicker(binding.taskDueDateEditText));

        //Create an adapter for the assigned to dropdown
        userListAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, users);
        // The adapter wraps the users list passed here; setUsers later refills it through clear
        // and addAll.
        binding.taskAssignedToTextView.setAdapter(userListAdapter);
        binding.taskAssignedToTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserViewModel item = (UserViewModel)parent.getAdapter().getItem(position);
                if(item != null) {
                    // Only picking an item from the dropdown changes the id. Typed text that is
                    // never picked leaves the previous id in place.
                    selectedUserId = item.getUserId();
                }
            }
        });

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // Without a taskId extra, the presenter's taskId is left as it was.
        if (intent.hasExtra("taskId")) {
            this.presenter.taskId = intent.getStringExtra("taskId");
        }

        // The view is attached and the task id is set before the two refresh calls run.
        presenter.attachView(this);
        presenter.refreshUsers();
        presenter.refreshTaskItem();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        presenter = null;
        binding = null;
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // END LIFECYCLE

    private void initializeInjector() {

    }

    private void handleIntent(Intent intent) {
    }

    /**
     * Disables save so it can't be tapped again while the presenter handles it; in this class only
     * setItem enables it again. The assigned user is sent as selectedUserId, not as the dropdown's
     * visible text.
     */
    private void didClickUpdateButton() {
        //Disable the Button
        binding.saveButton.setEnabled(false);

        //Presenter Update Button
        presenter.didClickSaveButton(
                binding.taskSubjectEditText.getText().toString(),
                binding.taskDescriptionEditText.getText().toString(),
                selectedUserId,
                binding.taskPhoneTextView.getText().toString(),
                binding.taskDueDateEditText.getText().toString()
        );
    }

    // BEGIN TaskDetailPresenter.ViewInterface
    @Override
    public void setItem(TaskViewModel item) {
        // Fills the form field by field from the view model, and turns the save button back on
        // once an item is shown.
        this.clearForm();
        binding.taskSubjectEditText.setText(item.getSubject());
        binding.taskDescriptionEditText.setText(item.getDescription());
        binding.taskPhoneTextView.setText(item.getPhoneNumber());
        binding.taskDueDateEditText.setText(item.getDueDate());

        //Enable Save button
        binding.saveButton.setEnabled(true);

        //Preselect the Assigned to User
        this.selectedUserId = item.getAssignedTo();
        // The item's assigned user id replaces any earlier dropdown pick. If users have not loaded
        // yet, nothing matches, and setUsers repeats the match later.
        this.preselectAssignedToUser();
    }

    @Override
    public void setUsers(ArrayList<UserViewModel> users) {
        // Both the field and the adapter's contents are replaced, so later matching uses the new
        // list.
        this.users = users;
        this.userListAdapter.clear();
        this.userListAdapter.addAll(users);
        this.userListAdapter.notifyDataSetChanged();

        // Repeats the match in case the task item was set before the users arrived.
        this.preselectAssignedToUser();
    }
    // END TaskDetailPresenter.ViewInterface

    public void preselectAssignedToUser() {
        // Compares each user's id with selectedUserId and writes the name of any match into the
        // field. With no match, the field keeps its current text.
        for(UserViewModel item: users) {
            if(item.getUserId().equals(this.selectedUserId)) {
                binding.taskAssignedToTextView.setText(item.toString());
            }
        }
    }

    public void showDateTimePicker(EditText input) {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date =  new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                monthOfYear++; // the picker counts months from 0
                // Builds year-month-day with month and day padded to two digits. For example,
                // picker month 2 becomes 3 and is written 03, and day 7 is written 07.
                input.setText(String.format("%s-%s-%s",year, ((monthOfYear < 10) ? String.format("0%s", monthOfYear) : monthOfYear), ((dayOfMonth < 10) ? String.format("0%s", dayOfMonth) : dayOfMonth)));
            }
        };

        // Parses the field's current text so the picker opens on that day. If DateTimeUtil returns
        // null, the picker opens on today's date.
        Calendar theDate = DateTimeUtil.stringToCalendar(input.getText().toString());

        DatePickerDialog picker = new DatePickerDialog(this, date, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if(theDate != null) {
            picker = new DatePickerDialog(this, date, theDate.get(Calendar.YEAR), theDate.get(Calendar.MONTH), theDate.get(Calendar.DAY_OF_MONTH));
        }
        picker.show();
    }

    public void clearForm() {
        binding.taskSubjectEditText.setText("");
        binding.taskDescriptionEditText.setText("");
    }

    /**
     * Both accessors hand the presenter this activity.
     */
    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public Activity getParentActivity() {
        return this;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button and reports the event as handled.
        onBackPressed();
        return true;
    }
}
