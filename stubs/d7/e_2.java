// Stand-in for FormError (Google UMP, not served here).
package d7;

public class e_2 {
}
