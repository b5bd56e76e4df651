package com.pelratra.android;

/**
 * Intentionally empty.
 */
public class DataBindingTriggerClass { }
