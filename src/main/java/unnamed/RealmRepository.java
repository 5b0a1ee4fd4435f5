package unnamed;

/** A repository over the Realm store (realm, a LocalStore). */
public class RealmRepository {
    public Object realm;
}
