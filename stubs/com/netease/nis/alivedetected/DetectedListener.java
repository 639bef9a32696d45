package com.netease.nis.alivedetected;

/**
 * Stand-in for the Netease liveness SDK (not served): what the detector reports to the screen.
 */
public interface DetectedListener {
    void onReady(boolean success);

    void onActionCommands(ActionType[] actionTypes);

    void onStateTipChanged(ActionType actionType, String tips);

    void onPassed(boolean success, String tokenId);

    void onCheck();

    void onError(int errorCode, String errorMessage, String oriMessage);

    void onOverTime();
}
