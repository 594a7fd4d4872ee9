package com.cocos.lib;

import android.util.Log;

/**
 * Stand-in for the game engine, which no registry here serves: only the members this app calls.
 * The game's scripts are not here, so a script handed to the game is only logged.
 */
public class CocosJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.d("CocosJavascriptJavaBridge", script);
    }
}
