// Stand-in for FormError (Google UMP, not served here).
package com.google.android.ump;

public class FormError {
}
