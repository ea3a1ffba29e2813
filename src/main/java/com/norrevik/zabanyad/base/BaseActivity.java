/*
 * Abstract activity base that, when created, runs the standard setup and then sets the shared base
 * layout as its content.
 */
package com.norrevik.zabanyad.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norrevik.zabanyad.R;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
    }



}
