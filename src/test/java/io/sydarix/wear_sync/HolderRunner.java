package io.sydarix.wear_sync;

import org.junit.runners.model.InitializationError;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FrameNode;
import org.objectweb.asm.tree.MethodNode;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.ClassDetails;
import org.robolectric.internal.bytecode.ClassInstrumentor;
import org.robolectric.internal.bytecode.ClassNodeProvider;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * The served DataHolder (play-services-base 18.5.0) fails the JVM's verifier: R8 inlined a try/finally (close the cursor,
 * rethrow) into its constructor DataHolder(Cursor, int, Bundle) before the this(...) call, a handler over code where `this`
 * is still uninitialized, which ART accepts and HotSpot rejects; Robolectric's instrumentation can't split that constructor
 * either. This runner hands the class to the sandbox as served (not instrumented), less the handler entries over code where `this` is uninitialized, so the
 * JVM verifies it; tests name the class in @Config(instrumentedPackages) so that it reaches this instrumentor.
 */
public class HolderRunner extends RobolectricTestRunner {
    static final String HOLDER = "com.google.android.gms.common.data.DataHolder";

    public HolderRunner(Class<?> testClass) throws InitializationError {
        super(testClass, defaultInjector().bind(ClassInstrumentor.class, Instrumentor.class).build());
    }

    public static class Instrumentor extends ClassInstrumentor {
        public Instrumentor() { }

        @Override
        public byte[] instrument(ClassDetails details, InstrumentationConfiguration config, ClassNodeProvider provider) {
            if (!details.getName().startsWith(HOLDER)) return super.instrument(details, config, provider);
            ClassNode holder = new ClassNode();
            new ClassReader(details.getClassBytes()).accept(holder, ClassReader.EXPAND_FRAMES);
            for (MethodNode m : holder.methods) {
                if (!m.name.equals("<init>")) continue;
                // A handler whose range starts where `this` is still uninitialized (the method's first frame, or a frame saying so).
                m.tryCatchBlocks.removeIf(b -> {
                    for (AbstractInsnNode insn = b.start; insn != null; insn = insn.getPrevious()) {
                        if (insn instanceof FrameNode) return !((FrameNode) insn).local.isEmpty() && ((FrameNode) insn).local.get(0) == Opcodes.UNINITIALIZED_THIS;
                    }
                    return true;
                });
            }
            ClassWriter out = new ClassWriter(0);
            holder.accept(out);
            return out.toByteArray();
        }
    }
}
