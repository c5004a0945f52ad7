package measurement;

/** Stand-in for the measurement script engine's number value; 0 and NaN are false. */
public final class NumberValue extends Value {
    public final double value;

    public NumberValue(double value) {
        this.value = value;
    }

    @Override
    public Boolean asBoolean() {
        return value != 0 && !Double.isNaN(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
