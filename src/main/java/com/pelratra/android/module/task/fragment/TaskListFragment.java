/*
 * Shows the task list screen. onViewCreated builds an account component, the user and task
 * repositories and a TaskListPresenter, then wires the list adapter, pull-to-refresh, tabs and
 * add-task menu item to presenter calls. The presenter sends results back through setItems, which
 * fills the adapter and stops the refresh spinner. onStart attaches this view and triggers a
 * refresh, and onDestroy detaches and drops the presenter. onViewCreated must therefore run before
 * onStart uses the presenter.
 */
package com.pelratra.android.module.task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelratra.android.Application;
import com.pelratra.android.MainActivity;
import com.pelratra.android.R;
import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.common.activity.BaseActivity;
import com.pelratra.android.common.di.HasComponent;
import com.pelratra.android.common.di.component.AccountComponent;
import com.pelratra.android.common.di.component.DaggerAccountComponent;
import com.pelratra.android.common.di.module.ActivityModule;
import com.pelratra.android.common.fragment.BaseFragment;
import com.pelratra.android.databinding.FragmentTaskListBinding;
import com.pelratra.android.module.task.adapter.TaskListAdapter;
import com.pelratra.android.module.task.interfaces.TaskItemInterface;
import com.pelratra.android.module.task.presenter.TaskListPresenter;
import com.pelratra.android.module.task.viewmodel.TaskViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import javax.inject.Inject;

import model.account.repository.AccountRepository;
import model.task.repository.TaskRepository;
import model.user.repository.UserRepository;

public class TaskListFragment extends BaseFragment implements TaskListPresenter.ViewInterface, HasComponent<AccountComponent> {

	/**
	 * Created in onViewCreated and cleared in onDestroy; the click, refresh, tab and menu
	 * callbacks all reach the presenter through this field, so they act on whichever presenter is
	 * current when they fire.
	 */
	private TaskListPresenter presenter;

	private FragmentTaskListBinding binding;
	private TaskListAdapter adapter;

	/**
	 * Kept so getComponent can return it to code that looks this fragment up as a component
	 * holder.
	 */
	private AccountComponent accountComponent;

	/**
	 * Marked for field injection, but initializeInjector also sets it directly from the account
	 * component, and that value is the one the presenter receives.
	 */
	@Inject AccountRepository accountRepository;
    UserRepository userRepository;
    TaskRepository taskRepository;

    public TaskListFragment() {
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment returns the root and the container adds it
		// itself.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_list, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Must run before the presenter is built, because the presenter takes the account
		// repository that this call sets.
		initializeInjector();

		// Both repositories are built by hand from the stores and the network client of the
		// application component, not taken from the account component.
		userRepository = new UserRepository(Application.get().getApplicationComponent().userStore(), Application.get().getApplicationComponent().networkClient());
		taskRepository = new TaskRepository(Application.get().getApplicationComponent().taskStore(), Application.get().getApplicationComponent().accountStore(), Application.get().getApplicationComponent().networkClient());

		//Create presenter with router, repositories
        presenter = new TaskListPresenter(getRouter(), accountRepository, userRepository, taskRepository);

        adapter = new TaskListAdapter(new TaskItemInterface() {
            @Override
            public void didClickCompleteButton(TaskViewModel taskViewModel) {
                presenter.didClickCompleteButton(taskViewModel);
            }

            @Override
            public void didClickPhoneButton(TaskViewModel taskViewModel) {
                presenter.didClickPhoneNumber(taskViewModel);
            }
        });
        // Only the position argument is passed on; the presenter uses it as an index into its own task
        // list.
        adapter.setOnItemClickListener((itemView, position) -> presenter.didClickTaskItem(position));

		binding.recyclerView.setAdapter(adapter);

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

		binding.refreshLayout.setOnRefreshListener(() -> presenter.refreshTaskItems());

        // Shows the spinner at once; setItems turns it off when the presenter delivers a list,
        // including after a failed fetch.
        binding.refreshLayout.setRefreshing(true);

		initializeTabs();
	}

	@Override
	public void onDestroy() {
		// The null check lets this run even when no presenter was ever created.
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
        // Attaching must come before the refresh, since refreshTaskItems returns at once while no
        // view is attached.
        presenter.attachView(this);

        presenter.refreshTaskItems();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// When the page becomes visible while already resumed, the resume logic runs again so this
		// page takes over the toolbar and menu.
		if(isVisibleToUser && isResumed()){
			onResume();
		}
	}

	@Override public void onResume() {
		super.onResume();

		// Pages hidden from the user skip the toolbar setup, so only the visible page owns the
		// action bar.
		if(!getUserVisibleHint()) return;

        BaseActivity activity = (BaseActivity) getActivity();
        if(activity != null) {
            activity.setSupportActionBar(binding.toolbar);

            setHasOptionsMenu( true );
        }
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_task, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override public void onPrepareOptionsMenu(Menu menu) {
		// The listener is set again each time the menu is prepared; returning true marks the click
		// as handled.
		menu.findItem(R.id.action_add_task).setOnMenuItemClickListener(item -> {
            presenter.didClickNewTask();

            return true;
        });
	}

	@Override public void setItems(List<TaskViewModel> items) {
		adapter.setItems(items);

		binding.refreshLayout.setRefreshing(false);
	}

	@Override public Activity getContext() {
		// Assumes the host activity is a MainActivity; any other host makes this cast fail.
		return ((MainActivity) getActivity()).getMainActivity();
	}

    @Override public Activity getParentActivity() {
		return ((MainActivity) getActivity()).getMainActivity();
	}

    private void initializeTabs() {
		binding.tabLayoutContacts.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Position 0 lists all tasks and any other position lists only the current user's
				// tasks, as filtered by the presenter.
				presenter.didChangeTab(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}

	/**
	 * The component is kept to be returned by getComponent() and gives the account repository.
	 */
	private void initializeInjector() {
		accountComponent = DaggerAccountComponent.builder()
				.applicationComponent(getApplicationComponent())
				.activityModule(new ActivityModule(getActivity()))
				.build();
		accountRepository = accountComponent.accountRepository();
	}

	@Override
	public AccountComponent getComponent() {
		return accountComponent;
	}
}
