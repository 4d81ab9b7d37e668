/*
 * Shows the review layout only. It holds no state and handles no input.
 */
package com.app.take5app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.app.take5app.R;

public class ReviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
    }
}
