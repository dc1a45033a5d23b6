/*
 * Immutable value pairing an ARGB colour with a PolePattern, describing one pole drawn in a
 * calendar cell; equals and hashCode both use exactly these two fields, so equal poles hash alike.
 */
package com.altelio.beefcake.calendar;

public final class PoleData {
    private final int color;
    private final PolePattern pattern;

    public PoleData(int color, PolePattern pattern) {
        this.color = color;
        this.pattern = pattern;
    }

    public final int getColor() {
        return color;
    }

    public final PolePattern getPattern() {
        return pattern;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;

        if (this != o) {
            if (!(o instanceof PoleData)) {
                result = false;
            } else {
                PoleData poleData = (PoleData) o;

                // The pattern is compared by identity, which is enough for enum constants.
                if (color != poleData.color) {
                    result = false;
                } else {
                    if (pattern != poleData.pattern) {
                        result = false;
                    }
                }
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int result = color;
        // A null pattern hashes as 0, leaving just the colour; otherwise the result is 31 * colour
        // + pattern hash.
        result = 31 * result + (pattern != null ? pattern.hashCode() : 0);

        return result;
    }

    @Override
    public final String toString() {
        return "PoleData{" +
                "color=" + color +
                ", polePattern=" + pattern +
                '}';
    }
}
