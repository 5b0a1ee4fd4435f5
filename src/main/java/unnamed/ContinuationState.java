/*
 * Holds the suspended state of ShareHelper.buildShareMessage between suspension points. The public
 * fields keep values across a suspension. invokeSuspend resumes by storing the result, setting the
 * top bit of label, and calling buildShareMessage again with this object and two nulls.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationState extends ContinuationImpl {
    public final ShareHelper owner;
    public int savedIndex;
    public boolean savedFlag;
    public Object[] spilledArgs;
    public Object result;
    public int label;
    public Context context;
    public Serializable serializedArg;

    public ContinuationState(ShareHelper shareHelper, Continuation continuation) {
        super(continuation);
        this.owner = shareHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Object obj = this.owner.buildShareMessage(this, null, null);
        return obj;
    }
}
