// Stand-in for ConsentInformation (Google UMP, not served here), with its update listeners.
package d7;

public interface b_2 extends consent.ConsentInfo {

    /** OnConsentInfoUpdateSuccessListener */
    interface b_3 {
        void a();
    }

    /** OnConsentInfoUpdateFailureListener */
    interface a_3 {
        void a(com.google.android.ump.FormError error);
    }
}
