package app.descriptor;

import java.util.Collections;
import java.util.Map;

/**
 * Value object: equality and hash use both the name and the properties map, so equal names with
 * different properties are different descriptors.
 */
public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    /**
     * Creates a field descriptor with a name and a map of properties.
     *
     * @param name the name of the field.
     * @param properties the properties for this field.
     */
    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        // Kept by reference, so later changes to the caller's map change equals and hashCode.
        this.properties = properties;
    }

    /**
     * Creates a field descriptor with a name but no properties.
     *
     * @param name the name of the field.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) other;
        // A null name throws NullPointerException here and in hashCode.
        return this.name.equals(that.name) && this.properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + properties.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints only the property values, not their class keys.
        return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + "}";
    }
}
