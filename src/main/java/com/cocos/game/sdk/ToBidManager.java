/*
 * Holds no state or behaviour; getInstance returns the one instance its holder class creates.
 */
package com.cocos.game.sdk;

public class ToBidManager {

    public static ToBidManager getInstance() {
        return ToBidManagerHolder.instance;
    }

    private ToBidManager() {
    }

    public static class ToBidManagerHolder {
        public static final ToBidManager instance = new ToBidManager();
    }

}
