package com.calvetix.attendLite;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows what the app does and how to use it.
 */
public class Help extends AppCompatActivity
{
    int textId = R.string.help_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(textId);
        setContentView(text);
    }
}
