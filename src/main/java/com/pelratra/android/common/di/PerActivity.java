/*
 * Scope annotation kept at runtime and placed on the activity-level components in this package.
 */
package com.pelratra.android.common.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {}
