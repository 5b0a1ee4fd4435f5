package unnamed;

/** A pending draw and its config (LambdaDispatcher2 kind 25; nothing builds one yet). */
public class DrawRequest {
    public Object config;
}
