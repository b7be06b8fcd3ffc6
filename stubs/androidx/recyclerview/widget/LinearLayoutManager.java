// Stand-in for AndroidX LinearLayoutManager: the orientation a RecyclerView lays its rows out in.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    final int orientation;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
