package measurement;

import script.ScriptContext;

/**
 * Stand-in for a value of play-services-measurement's internal script engine. A value evaluates
 * to itself unless a subclass computes something.
 */
public abstract class Value {
    public abstract Boolean asBoolean();

    public Value evaluate(ScriptContext context) {
        return this;
    }
}
