package unnamed;

/** What a SectionCardView's add button adds: EXERCISES labels it "add exercises", any other "add sets". */
public enum SectionType {
    EXERCISES
}
