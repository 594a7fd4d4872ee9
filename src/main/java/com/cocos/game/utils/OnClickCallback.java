package com.cocos.game.utils;

/**
 * What the consent dialog reports: its two buttons and its two agreement links.
 */
public interface OnClickCallback {

    void confirmClick();

    void cancelClick();

    void protocolClick();

    void privacyClick();
}
