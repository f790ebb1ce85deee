/*
 * An activity that performs only the base AppCompat creation and sets no layout.
 */
package com.garsalor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ReferralCheckActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
