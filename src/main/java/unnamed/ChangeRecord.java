package unnamed;

/** One change of an entity (id and type), posted through ChangeDispatcher. */
public final class ChangeRecord {
    public final String id;
    public final EntityType type;
    public final ChangeDetail detail;

    public ChangeRecord(String id, EntityType type, ChangeDetail detail) {
        this.id = id;
        this.type = type;
        this.detail = detail;
    }
}
