/*
 * Mutable cursor over a CharSource: position starts at 0, mark at -1 and current at null, with a
 * buffer created once per state.
 */
package unnamed;

public final class ParserState {
	public final CharSource source;
	public EditorSession current;
	public int position;
	public final ParsedListQuery buffer;
	public int mark;

	public ParserState(CharSource source) {
		this.source = source;
		buffer = new ParsedListQuery((byte) 28);
		mark = -1;
	}
}
