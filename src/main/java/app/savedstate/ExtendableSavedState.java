/*
 * Parcelable saved state that carries, beside the parent state, named Bundles kept in an
 * IndexedMap. writeToParcel writes the parent state, then the count, then all keys, then all
 * bundles; the Parcel constructor reads them back in that same order, so both sides must change
 * together.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import collection.IndexedMap;
import viewstate.AbstractSavedState;

/**
 * Saved state that carries additional bundles keyed by name.
 */
public class ExtendableSavedState extends AbstractSavedState {
    /**
     * Implementing ClassLoaderCreator lets the framework supply a class loader, which is passed to
     * the parent constructor; the plain overload passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {

                @Override
                public ExtendableSavedState createFromParcel(Parcel in) {
                    return new ExtendableSavedState(in, null);
                }

                @Override
                public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
                    return new ExtendableSavedState(in, loader);
                }

                @Override
                public ExtendableSavedState[] newArray(int size) {
                    return new ExtendableSavedState[size];
                }
            };

    public final IndexedMap<String, Bundle> states;

    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        int size = source.readInt();
        // readStringArray fills an existing array, so it is sized from the written count; a length
        // mismatch makes the read fail.
        String[] keys = new String[size];
        source.readStringArray(keys);
        Bundle[] bundles = new Bundle[size];
        source.readTypedArray(bundles, Bundle.CREATOR);
        // Keys and bundles pair up by position: keys[i] maps to bundles[i].
        states = new IndexedMap<>(size);
        for (int index = 0; index < size; index++) {
            states.put(keys[index], bundles[index]);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
        // keyAt and valueAt walk the map by position, so each key lands at the same index as its
        // bundle.
        int size = states.size;
        dest.writeInt(size);
        String[] keys = new String[size];
        Bundle[] values = new Bundle[size];
        for (int index = 0; index < size; index++) {
            keys[index] = states.keyAt(index);
            values[index] = states.valueAt(index);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(values, 0);
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states="
                + states
                + "}";
    }
}
