package com.calvetix.attendLite;

/**
 * Shows the app's name, its version and what it is.
 */
public class About extends Help
{
    public About() {
        textId = R.string.about_text;
    }
}
