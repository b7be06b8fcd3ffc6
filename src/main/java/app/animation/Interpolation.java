package app.animation;

/** Stands in for Material's AnimationUtils.lerp: maps fraction f, clamped to [fStart, fEnd], onto [from, to]. */
public final class Interpolation {
    public static float lerp(float from, float to, float fStart, float fEnd, float f) {
        if (f <= fStart) {
            return from;
        }
        if (f >= fEnd) {
            return to;
        }
        return from + (to - from) * (f - fStart) / (fEnd - fStart);
    }
}
