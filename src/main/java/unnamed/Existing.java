package unnamed;

/** Another workout (id) is already in progress: the new one was not created. */
public final class Existing implements ApplyResult {
    public final String id;

    public Existing(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof Existing && id.equals(((Existing) obj).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "Existing(id=" + id + ")";
    }
}
