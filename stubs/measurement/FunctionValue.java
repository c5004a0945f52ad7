package measurement;

import java.util.List;

import script.ScriptContext;

/** Stand-in for the measurement script engine's callable value. */
public abstract class FunctionValue extends Value {
    public abstract Value call(ScriptContext context, List<Value> args);

    @Override
    public Boolean asBoolean() {
        return true;
    }
}
