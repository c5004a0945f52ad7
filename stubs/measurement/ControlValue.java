package measurement;

/** Stand-in for the measurement script engine's control signal (break, continue, return). */
public final class ControlValue extends Value {
    public final String kind;

    public ControlValue(String kind) {
        this.kind = kind;
    }

    @Override
    public Boolean asBoolean() {
        return true;
    }
}
