// Stand-in for OnInitializationCompleteListener (Google Mobile Ads, not served here).
package adsinit;

public interface InitCompleteListener {
    void onInitComplete(InitStatus status);
}
