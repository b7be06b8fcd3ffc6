// Stand-in for the Mobile Ads request configuration (Google Mobile Ads, not served here).
package app.ads2;

public class AdRequestOptions {
}
