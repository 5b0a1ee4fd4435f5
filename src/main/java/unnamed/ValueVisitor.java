package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * Every visit method takes a Continuation as its last argument, and results come back as plain
 * Object rather than a typed value.
 */
public interface ValueVisitor {
   ValueVisitorDefaults defaultInstance = ValueVisitorDefaults.INSTANCE;

   Object visitBlock(BlockExpression block, Continuation continuation);

   Object visitCall(CallExpression call, Continuation continuation);

   Object visitCallWithArgs(CallTarget target, List args, ArrayList extras, Continuation continuation);

   Object visitExpression(VisitedExpression expression, Continuation continuation);

   Object visitList(ArrayList items, Continuation continuation);

   Object visitName(String name, Continuation continuation);

   VisitorReturnType getReturnType();
}
