/*
 * Hosts the settings screen. It inflates the layout, builds its own account component,
 * repositories and SettingsPresenter, then lets the presenter fill a list of menu rows and a user
 * header. Row taps go back to the presenter by position, and the presenter calls setSettingItems
 * and setUserInfo on this fragment through its view interface. The injector must be built before
 * getComponent is read. The presenter is attached before it is asked for menu and user data, since
 * those calls do nothing while no view is attached.
 */
package com.pelratra.android.module.settings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelratra.android.Application;
import com.pelratra.android.MainActivity;
import com.pelratra.android.R;
import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.common.di.HasComponent;
import com.pelratra.android.common.di.component.AccountComponent;
import com.pelratra.android.common.di.component.DaggerAccountComponent;
import com.pelratra.android.common.di.module.ActivityModule;
import com.pelratra.android.common.fragment.BaseFragment;
import com.pelratra.android.databinding.FragmentSettingsBinding;
import com.pelratra.android.module.settings.adapter.SettingsListAdapter;
import com.pelratra.android.module.settings.presenter.SettingsPresenter;
import com.pelratra.android.module.settings.viewmodels.SettingViewModel;
import com.pelratra.android.module.settings.viewmodels.UserViewModel;

import java.util.List;

import javax.inject.Inject;

import model.account.repository.AccountRepository;
import model.user.repository.UserRepository;

public class SettingsFragment extends BaseFragment implements
        SettingsPresenter.ViewInterface, HasComponent<AccountComponent> {

    private SettingsPresenter presenter;
    private FragmentSettingsBinding binding;
    private SettingsListAdapter adapter;

    /**
     * Null until initializeInjector runs in onViewCreated; getComponent returns this field as it
     * is.
     */
    private AccountComponent accountComponent;

    /**
     * Overwritten in onViewCreated with the repository taken from the account component, whatever
     * member injection may have set before.
     */
    @Inject
    AccountRepository accountRepository;

    UserRepository userRepository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);

        // Must come before getComponent below, which would otherwise return null.
        initializeInjector();

        accountRepository = this.getComponent().accountRepository();
        userRepository = new UserRepository(
                Application.get().getApplicationComponent().userStore(),
                Application.get().getApplicationComponent().networkClient());
        presenter = new SettingsPresenter(
                getRouter(),
                accountRepository,
                userRepository);

        adapter= new SettingsListAdapter();
        // The click position is passed straight through as the presenter's menu index, so the
        // order of the adapter's items must match the presenter's switch cases.
        adapter.setOnItemClickListener((itemView, position) -> presenter.didClickSettingsItem(position));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Attaching first matters because initSettingsMenu and refreshUserInfo do nothing visible
        // while the presenter has no view.
        presenter.attachView(this);
        presenter.initSettingsMenu();
        presenter.refreshUserInfo();
    }

    @Override
    public void onDestroy() {
        // Detaching before dropping the reference stops the presenter from calling into this
        // fragment after destruction. The null check covers a fragment destroyed before
        // onViewCreated ran.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public Activity getParentActivity() {
        // Assumes the hosting activity is a MainActivity; any other host throws a
        // ClassCastException here.
        return ((MainActivity) getActivity()).getMainActivity();
    }

    private void initializeInjector() {
        this.accountComponent = DaggerAccountComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build();
    }

    @Override
    public void setSettingItems(List<SettingViewModel> items) {
        adapter.setItems(items);
    }

    @Override
    public void setUserInfo(UserViewModel userViewModel) {
        binding.fullNameLabel.setText(userViewModel.getName());
        binding.phoneNumberLabel.setText(userViewModel.getCallerIdNumber());
        binding.emailAddressLabel.setText(userViewModel.getEmailAddress());

        // Starts from the available look (check box icon, available colour) and switches to the
        // block icon and in-call colour only when do not disturb is on. Each call therefore fully
        // resets the icon whatever the previous state was.
        binding.doNotDisturbIcon.setImageResource(R.drawable.ic_check_box_black);
        binding.doNotDisturbIcon.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.presence_state_available, null));
        if (userViewModel.getDoNotDisturbEnabled()) {
            binding.doNotDisturbIcon.setImageResource(R.drawable.ic_block_black);
            binding.doNotDisturbIcon.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.presence_state_in_call, null));
        }
    }

    @Override
    public AccountComponent getComponent() {
        return accountComponent;
    }
}
