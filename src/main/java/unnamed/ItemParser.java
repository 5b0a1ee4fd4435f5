package unnamed;

public interface ItemParser {
    Object parse(Continuation2 continuation2);

    void store(Object obj);
}
