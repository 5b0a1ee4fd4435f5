// Stand-in for kotlin.time.a (an R8-renamed parse exception of the kotlin stdlib build; the served
// stdlib has no such name): thrown when an Instant can't be parsed from input.
package kotlin.time;

public final class a extends IllegalArgumentException {
    public final CharSequence input;

    public a(CharSequence input, String message) {
        super(message);
        this.input = input;
    }
}
