// Stand-in for AdMobAdapter (Google Mobile Ads, not served here): only named as the key of the
// network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
