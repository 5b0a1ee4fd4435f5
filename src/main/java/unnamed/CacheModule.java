/*
 * Dependency scope that wires twenty-nine indexed SwitchingProvider instances to one application
 * component and builds two store objects on demand. The constructor creates every provider
 * eagerly, each bound to the shared component, to this module and to a fixed index. The two create
 * methods share no cached state: each call resolves the user repository through the component's
 * shared-preferences provider and asks the component for new repository instances. Callers can
 * therefore get separate store objects from repeated calls on the same module.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Acts both as an injector scope and as a provider registry; the public final fields are the only
 * state, all fixed at construction.
 */
public final class CacheModule implements InjectorScope, ProviderRegistry {
   /**
    * Shared application component that every provider and both create methods read from; it is
    * never reassigned.
    */
   public final AppComponentModule component;
   /**
    * Owning lookup passed in by the creator and kept as is; nothing in this class reads it after
    * storing it.
    */
   public final CacheLookup owner;
   /**
    * Providers factory0 through factory28 differ only by the index given at construction, which
    * runs from 0 to 28 in the same order as the field names.
    */
   public final SwitchingProvider factory0;
   public final SwitchingProvider factory1;
   public final SwitchingProvider factory2;
   public final SwitchingProvider factory3;
   public final SwitchingProvider factory4;
   public final SwitchingProvider factory5;
   public final SwitchingProvider factory6;
   public final SwitchingProvider factory7;
   public final SwitchingProvider factory8;
   public final SwitchingProvider factory9;
   public final SwitchingProvider factory10;
   public final SwitchingProvider factory11;
   public final SwitchingProvider factory12;
   public final SwitchingProvider factory13;
   public final SwitchingProvider factory14;
   public final SwitchingProvider factory15;
   public final SwitchingProvider factory16;
   public final SwitchingProvider factory17;
   public final SwitchingProvider factory18;
   public final SwitchingProvider factory19;
   public final SwitchingProvider factory20;
   public final SwitchingProvider factory21;
   public final SwitchingProvider factory22;
   public final SwitchingProvider factory23;
   public final SwitchingProvider factory24;
   public final SwitchingProvider factory25;
   public final SwitchingProvider factory26;
   public final SwitchingProvider factory27;
   public final SwitchingProvider factory28;

   /**
    * The lazyHolder argument is accepted but not stored, so only the component and the owner are
    * kept from the arguments.
    */
   public CacheModule(AppComponentModule component, LazyHolder lazyHolder, CacheLookup owner) {
      super();
      this.component = component;
      this.owner = owner;
      // Each provider gets this module as its scope argument, so it can reach back into this
      // instance; the constructor must finish before any provider is used through it.
      this.factory0 = new SwitchingProvider(component, this, 0);
      this.factory1 = new SwitchingProvider(component, this, 1);
      this.factory2 = new SwitchingProvider(component, this, 2);
      this.factory3 = new SwitchingProvider(component, this, 3);
      this.factory4 = new SwitchingProvider(component, this, 4);
      this.factory5 = new SwitchingProvider(component, this, 5);
      this.factory6 = new SwitchingProvider(component, this, 6);
      this.factory7 = new SwitchingProvider(component, this, 7);
      this.factory8 = new SwitchingProvider(component, this, 8);
      this.factory9 = new SwitchingProvider(component, this, 9);
      this.factory10 = new SwitchingProvider(component, this, 10);
      this.factory11 = new SwitchingProvider(component, this, 11);
      this.factory12 = new SwitchingProvider(component, this, 12);
      this.factory13 = new SwitchingProvider(component, this, 13);
      this.factory14 = new SwitchingProvider(component, this, 14);
      this.factory15 = new SwitchingProvider(component, this, 15);
      this.factory16 = new SwitchingProvider(component, this, 16);
      this.factory17 = new SwitchingProvider(component, this, 17);
      this.factory18 = new SwitchingProvider(component, this, 18);
      this.factory19 = new SwitchingProvider(component, this, 19);
      this.factory20 = new SwitchingProvider(component, this, 20);
      this.factory21 = new SwitchingProvider(component, this, 21);
      this.factory22 = new SwitchingProvider(component, this, 22);
      this.factory23 = new SwitchingProvider(component, this, 23);
      this.factory24 = new SwitchingProvider(component, this, 24);
      this.factory25 = new SwitchingProvider(component, this, 25);
      this.factory26 = new SwitchingProvider(component, this, 26);
      this.factory27 = new SwitchingProvider(component, this, 27);
      this.factory28 = new SwitchingProvider(component, this, 28);
   }

   /**
    * Each call builds a new StringResources and a new ComponentHolder2. It also calls the component's
    * create methods again for the workout and measurement repositories. The cache directory is
    * read from the application context on every call.
    */
   public final ComponentHolder2 createCacheStore() {
      AppComponentModule component = this.component;
      AppContextModule appModule = component.appComponent;
      // The cache directory and the context both come from the same application module, so the
      // store and its string resources share one context.
      File cacheDir = appModule.context.getCacheDir();
      Context context = appModule.context;
      // String resources are built here with false as their second argument instead of coming from
      // the component.
      StringResources formatter = new StringResources(context, false);
      // The provider returns an untyped object; the cast fails with ClassCastException if it does
      // not yield a UserRepository.
      UserRepository userRepository = (UserRepository)component.sharedPrefsProvider.get();
      WorkoutRepository workoutRepository = component.createWorkoutRepository();
      ExerciseMeasurementRepository measurementRepository = component.createExerciseMeasurementRepository();
      // The database provider field is handed over as it is, not resolved through get(), unlike
      // the user repository above.
      DatabaseProvider databaseProvider = component.databaseProvider;
      return new ComponentHolder2(cacheDir, formatter, userRepository, workoutRepository, measurementRepository, databaseProvider);
   }

   /**
    * Builds a TypedWrapper from a newly created workout repository and the provided user
    * repository, in that argument order, which is the reverse of the user-then-workout order used
    * in createCacheStore; each call yields a new wrapper.
    */
   public final TypedWrapper createSessionStore() {
      AppComponentModule component = this.component;
      UserRepository userRepository = (UserRepository)component.sharedPrefsProvider.get();
      WorkoutRepository workoutRepository = component.createWorkoutRepository();
      return new TypedWrapper(workoutRepository, userRepository);
   }
}
