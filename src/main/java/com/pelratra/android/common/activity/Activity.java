package com.pelratra.android.common.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity type the views hand to their presenters.
 */
public class Activity extends AppCompatActivity {
}
