/*
 * Profile editing screen: it wires a MyProfilePresenter to account and user repositories, attaches
 * itself and requests the user's info at creation. setUserInfo shows the name and email in
 * read-only labels, fills the first name, last name and email fields, and re-enables Save.
 * Clicking Save disables the button and sends the three field values to the presenter. The button
 * stays off until setUserInfo runs again.
 */
package com.pelratra.android.module.settings.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pelratra.android.Application;
import com.pelratra.android.R;
import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.common.activity.BaseActivity;
import com.pelratra.android.databinding.ActivityMyProfileBinding;
import com.pelratra.android.module.settings.presenter.MyProfilePresenter;
import com.pelratra.android.module.settings.viewmodels.UserViewModel;

import model.account.repository.AccountRepository;
import model.user.repository.UserRepository;

public class MyProfileActivity extends BaseActivity implements MyProfilePresenter.ViewInterface {
    private ActivityMyProfileBinding binding;
    private MyProfilePresenter presenter;

    AccountRepository accountRepository;

    UserRepository userRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initializeInjector();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_profile);
        setSupportActionBar(binding.toolbar);

        accountRepository = new AccountRepository(Application.get().getApplicationComponent().accountStore(), Application.get().getApplicationComponent().networkClient());
        userRepository = new UserRepository(Application.get().getApplicationComponent().userStore(), Application.get().getApplicationComponent().networkClient());
        presenter = new MyProfilePresenter(getRouter(), this, accountRepository, userRepository);

        binding.saveButton.setOnClickListener(v -> didClickUpdateButton());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Attaching before refreshUserInfo lets the reply reach setUserInfo.
        presenter.attachView(this);
        presenter.refreshUserInfo();
    }

    @Override
    protected void onDestroy() {
        // Detach before clearing the binding so that presenter callbacks stop before its fields
        // become null.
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

    private void handleIntent(Intent intent) {

    }

    private void initializeInjector() {

    }

    @Override
    public Activity getParentActivity() {
        return this;
    }

    private void didClickUpdateButton() {
        // Nothing re-enables Save in this method; only setUserInfo turns it back on, which blocks
        // repeated submits in the meantime.
        binding.saveButton.setEnabled(false);

        presenter.didClickUpdateButton(
                binding.firstNameEditText.getText().toString(),
                binding.lastNameEditText.getText().toString(),
                binding.emailAddressEditText.getText().toString()
        );
    }

    @Override
    public void setUserInfo(UserViewModel userViewModel) {
        // The email appears twice: once in this label and once in the editable field below.
        binding.fullNameLabel.setText(userViewModel.getName());
        binding.emailAddressLabel.setText(userViewModel.getEmailAddress());
        binding.firstNameEditText.setText(userViewModel.getFirstName());
        binding.lastNameEditText.setText(userViewModel.getLastName());
        binding.emailAddressEditText.setText(userViewModel.getEmailAddress());
        // Enabling Save last ends the lock set in didClickUpdateButton after each refresh.
        binding.saveButton.setEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
