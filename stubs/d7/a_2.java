// Stand-in for ConsentForm (Google UMP, not served here): only its dismissed listener.
package d7;

public interface a_2 {

    /** OnConsentFormDismissedListener */
    interface a_3 {
        void a(e_2 error);
    }
}
