package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Every visit method takes a Continuation2 as its last argument, and results come back as plain
 * Object rather than a typed value.
 */
public interface ValueVisitor {
   ValueVisitorDefaults defaultInstance = ValueVisitorDefaults.INSTANCE;

   Object visitBlock(BlockExpression block, Continuation2 continuation);

   Object visitCall(CallExpression call, Continuation2 continuation);

   Object visitCallWithArgs(CallTarget target, List args, ArrayList extras, Continuation2 continuation);

   Object visitExpression(Expression expression, Continuation2 continuation);

   Object visitList(ArrayList items, Continuation2 continuation);

   Object visitName(String name, Continuation2 continuation);

   ReturnType getReturnType();
}
