// Stand-in for ConsentInformation (Google UMP, not served here) under its other name; d7.b_2
// extends it.
package consent;

public interface ConsentInfo {
}
