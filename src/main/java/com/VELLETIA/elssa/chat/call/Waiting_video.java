package com.VELLETIA.elssa.chat.call;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The screen that Chat_Room opens from its video button.
 */
public class Waiting_video extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waiting_video);
    }
}
