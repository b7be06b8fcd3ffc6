// Stand-in for the Mobile Ads init callback (Google Mobile Ads, not served here): it names the
// settings manager it reports to.
package adsclient;

public class InitCallback {
    public final AdsSettingManager manager;

    public InitCallback(AdsSettingManager manager) {
        this.manager = manager;
    }
}
