/*
 * Shows the activity_connect layout as its whole screen, set in onCreate after the superclass
 * setup runs.
 */
package com.zalmetra.wav.setting;

import android.app.Activity;
import android.os.Bundle;

import com.zalmetra.wav.R;

public class ConnectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect);
    }
}
