/*
 * Stand-in for the Audience Network SDK (com.facebook.android:audience-network-sdk), which no registry here serves.
 */
package com.facebook.ads;

public class NativeAd {
}
