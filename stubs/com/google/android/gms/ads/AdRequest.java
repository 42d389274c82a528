/*
 * Stand-in for the ad service's request, which is not rebuilt here: it carries nothing. Only the
 * members that Main calls.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
