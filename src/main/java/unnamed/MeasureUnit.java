package unnamed;

/**
 * Unit in which a measurement is given.
 */
public enum MeasureUnit {
    /**
     * Declared first, so its ordinal is 0 and Pixels is 1.
     */
    Logical,

    Pixels
}
