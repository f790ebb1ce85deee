package com.norvalia.statusapp.Activity;

/**
 * Back on the category screen closes it.
 */
public class BackPressHandler {

    public static void onBackPressed() {
        CategoryDataActivity.instance.finish();
    }
}
