/*
 * Holds final references to the task detail screen's toolbar, its subject, description, due-date
 * and phone EditTexts, the assignee AutoCompleteTextView and the save button. Views come from
 * inflating R.layout.activity_task_detail or from bind on an existing tree. Short overloads supply
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated overloads with an explicit
 * component. Since every field is final, a subclass must find all seven views before calling
 * super.
 */
package com.pelratra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelratra.android.R;

public abstract class ActivityTaskDetailBinding extends ViewDataBinding {
	@NonNull
	public final Button saveButton;
	@NonNull
	public final AutoCompleteTextView taskAssignedToTextView;
	@NonNull
	public final EditText taskDescriptionEditText;
	@NonNull
	public final EditText taskDueDateEditText;
	@NonNull
	public final EditText taskPhoneTextView;
	@NonNull
	public final EditText taskSubjectEditText;
	@NonNull
	public final Toolbar toolbar;

	/**
	 * Arguments bind by position: passing two EditTexts in swapped order compiles and silently
	 * swaps the fields.
	 */
	protected ActivityTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button saveButton, AutoCompleteTextView taskAssignedToTextView, EditText taskDescriptionEditText, EditText taskDueDateEditText, EditText taskPhoneTextView, EditText taskSubjectEditText, Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.saveButton = saveButton;
		this.taskAssignedToTextView = taskAssignedToTextView;
		this.taskDescriptionEditText = taskDescriptionEditText;
		this.taskDueDateEditText = taskDueDateEditText;
		this.taskPhoneTextView = taskPhoneTextView;
		this.taskSubjectEditText = taskSubjectEditText;
		this.toolbar = toolbar;
	}

	public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// With attachToParent true, the new root is added to parent before being returned.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<ActivityTaskDetailBinding>inflateInternal(inflater, R.layout.activity_task_detail, parent, attachToParent, component);
	}

	public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// No parent is used, so the returned tree is detached.
		return ViewDataBinding.<ActivityTaskDetailBinding>inflateInternal(inflater, R.layout.activity_task_detail, null, false, component);
	}

	public static ActivityTaskDetailBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
		// The layout id tells the library which binding to build for the view; the result is
		// narrowed here.
		return (ActivityTaskDetailBinding)bind(component, view, R.layout.activity_task_detail);
	}
}
