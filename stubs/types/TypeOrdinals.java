// Stand-in for the switch map R8 made over ConstraintLayout's CustomAttribute.AttributeType: type n is case n - 1.
package types;

public final class TypeOrdinals {
    public static int ordinalOf(int type) {
        return type - 1;
    }
}
