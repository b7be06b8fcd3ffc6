// Stand-in for InitializationStatus (Google Mobile Ads, not served here): no adapters here.
package adsinit;

public class InitStatus {
}
