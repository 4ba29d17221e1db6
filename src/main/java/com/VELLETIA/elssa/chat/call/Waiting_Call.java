package com.VELLETIA.elssa.chat.call;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The screen that Chat_Room opens from its call button.
 */
public class Waiting_Call extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waiting_call);
    }
}
