/*
 * Acts as a no-argument callback that checks whether the shared ChartModel allows a move and, if
 * so, starts a PagerNavigationCoroutine in the given scope. The result says whether a coroutine
 * was started. Kinds 0 and 2 test k() and start variant 0. Kind 1 and every other value test m()
 * and start variant 1. When the test fails, nothing is started and false is returned.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

// Starts the navigation coroutine when the state allows it and reports whether it was started.
public final class ConditionalLauncher implements Function0 {
   /**
    * Picks the branch in invoke; 0 and 2 behave identically, as do 1 and any other value.
    */
   public final byte kind;
   public final CoroutineScope scope;
   public final ChartModel pagerState;

   public ConditionalLauncher(ChartModel pagerState, CoroutineScope coroutineScope, byte kind) {
      this.kind = kind;

      this.pagerState = pagerState;
      this.scope = coroutineScope;
   }

   @Override
   public final Object invoke() {
      // The condition is checked on each call, so repeated calls can launch several coroutines
      // while it holds.
      switch(this.kind) {
         case 0: {
            ChartModel pagerState = this.pagerState;
            boolean launched;
            if (pagerState.k()) {
               CoroutineLaunchers.launch(this.scope, null, null, new PagerNavigationCoroutine(pagerState, null, (byte)0), 3);
               launched = true;
            } else {
               launched = false;
            }

            // Boxed to Boolean because invoke must return Object.
            return launched;
         }
         case 1: {
            ChartModel pagerState = this.pagerState;
            boolean launched;
            if (pagerState.m()) {
               CoroutineLaunchers.launch(this.scope, null, null, new PagerNavigationCoroutine(pagerState, null, (byte)1), 3);
               launched = true;
            } else {
               launched = false;
            }

            return launched;
         }
         case 2: {
            ChartModel pagerState = this.pagerState;
            boolean launched;
            if (pagerState.k()) {
               CoroutineLaunchers.launch(this.scope, null, null, new PagerNavigationCoroutine(pagerState, null, (byte)0), 3);
               launched = true;
            } else {
               launched = false;
            }

            return launched;
         }
         default: {
            ChartModel pagerState = this.pagerState;
            boolean launched;
            if (pagerState.m()) {
               CoroutineLaunchers.launch(this.scope, null, null, new PagerNavigationCoroutine(pagerState, null, (byte)1), 3);
               launched = true;
            } else {
               launched = false;
            }

            return launched;
         }
      }
   }
}
