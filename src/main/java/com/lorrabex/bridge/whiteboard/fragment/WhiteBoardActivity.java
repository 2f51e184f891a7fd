/*
 * Hosts a whiteboard fragment in the content area and passes the launch intent's extras to it as
 * arguments. The fragment therefore receives the imgResId background. The activity also forwards
 * every activity result to each attached fragment, because the pickers are started through
 * getActivity() and their results arrive here.
 */
package com.lorrabex.bridge.whiteboard.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * WhiteBoardFragment.start 打开的画板页，背景图由 extra imgResId 给出。
 */
public class WhiteBoardActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on first creation. After a recreation, the fragment manager
        // restores the existing fragment, and adding again would create a second one.
        if (savedInstanceState == null) {
            Fragment fragment = new WhiteBoardFragment();
            // getExtras may be null when the intent has no extras. The fragment checks for null
            // arguments.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to every fragment the manager holds, whatever the request code.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
