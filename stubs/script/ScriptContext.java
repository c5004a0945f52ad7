package script;

import measurement.Value;

/** Stand-in for the measurement script engine's evaluation context. */
public class ScriptContext {
    public Value evaluate(Value value) {
        return value == null ? null : value.evaluate(this);
    }
}
