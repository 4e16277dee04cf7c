/*
 * Shows a fixed screen by inflating the activity_about layout once in onCreate, with no input
 * handling or state of its own.
 */
package com.ali.subhan.electricallab;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Says what the app is; opened from the home menu's about button.
 */
public class AboutActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}
