/*
 * Empty SpinWell implementation whose constructor takes a BaseNdkHandler and keeps nothing.
 */
package com.netease.nis.crashreport;

public class PrimaryPan implements SpinWell {

    public PrimaryPan(BaseNdkHandler baseNdkHandler) {

    }
}
