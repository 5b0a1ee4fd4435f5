/*
 * Each get call assembles a new ProviderBundle by querying five providers in a fixed order:
 * executor, source, config, then the primary and secondary database helpers. Nothing is cached, so
 * every bundle holds whatever those providers return at the time of the call.
 */
package unnamed;

import java.util.concurrent.Executor;

// Provides a ProviderBundle built from the injected dependencies.
public final class ExecutorProviderFactory implements Provider {
   public final Provider executorProvider;
   public final Provider sourceProvider;
   public final ConfigProvider configProvider;
   public final Provider primaryProvider;
   public final Provider secondaryProvider;

   public ExecutorProviderFactory(Provider executorProvider, Provider sourceProvider, ConfigProvider configProvider, Provider primaryProvider, Provider secondaryProvider) {
      this.executorProvider = executorProvider;
      this.sourceProvider = sourceProvider;
      this.configProvider = configProvider;
      this.primaryProvider = primaryProvider;
      this.secondaryProvider = secondaryProvider;
   }

   @Override
   public final Object get() {
      // These casts fix the expected types, so a provider that returns another type fails here
      // with ClassCastException.
      Executor executor = (Executor)this.executorProvider.get();
      ProviderImpl source = (ProviderImpl)this.sourceProvider.get();
      TypedHolder2 config = (TypedHolder2)this.configProvider.get();
      DatabaseHelper primary = (DatabaseHelper)this.primaryProvider.get();
      DatabaseHelper secondary = (DatabaseHelper)this.secondaryProvider.get();
      return new ProviderBundle(executor, source, config, primary, secondary);
   }
}
