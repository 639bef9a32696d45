/*
 * Marker interface that declares no methods; PrimaryPan implements it.
 */
package com.netease.nis.crashreport;

public interface SpinWell {
}
