package measurement;

import java.util.List;
import java.util.function.BiFunction;

import script.ScriptContext;

/** Stand-in for the measurement script engine's built-in function: a named body in Java. */
public class BaseFunction extends FunctionValue {
    public final String name;
    private final BiFunction<ScriptContext, List<Value>, Value> body;

    public BaseFunction(String name, BiFunction<ScriptContext, List<Value>, Value> body) {
        this.name = name;
        this.body = body;
    }

    @Override
    public Value call(ScriptContext context, List<Value> args) {
        return body.apply(context, args);
    }
}
