package unnamed;

import kotlinx.serialization.KSerializer;

/** Workout's companion: the serializer of the class. */
public final class WorkoutCompanion {
    public final KSerializer serializer() {
        return WorkoutSerializer.instance;
    }
}
