/*
 * Protocol buffer message with three scalar fields, an enum field, two repeated message fields and
 * a packed repeated int field, plus extensions and preserved unknown bytes. The parsing
 * constructor fills the fields and the presence bits in u. c() computes and caches the encoded
 * size, and f() writes the fields in number order using the packed length that c() stores. a()
 * checks the required fields and nested messages once and remembers the answer. F is the default
 * instance, with every field at its default.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class TypeParameterProto extends n03 {
    public static final tv3 G = new tv3((byte) 25);
    public static final TypeParameterProto F = new TypeParameterProto();
    /**
     * Byte length of the packed field 6 payload. c() sets it and f() reads it to write the length
     * prefix.
     */
    public int B = -1;
    /**
     * Memoized result of a(): -1 means not yet computed, 0 false, 1 true.
     */
    public byte D = -1;
    /**
     * Cached result of c(); stays -1 until the first computation.
     */
    public int E = -1;
    /**
     * Raw bytes of unknown fields, written back unchanged at the end of f().
     */
    public final cf0 t;
    public int v;
    public int w;
    public boolean x;
    public r56 y;
    public List z;
    public List A;
    public List C;
    /**
     * Presence bits: 1 for v (field 1), 2 for w (field 2), 4 for x (field 3) and 8 for y (field
     * 4). The repeated fields are not tracked here.
     */
    public int u;

    static {
        F.v = 0;
        F.w = 0;
        F.x = false;
        F.y = r56.INV;
        List empty = Collections.EMPTY_LIST;
        F.z = empty;
        F.A = empty;
        F.C = empty;
    }

    /**
     * Reads tags until tag 0 or until n(...) rejects one. Each list starts as the shared empty
     * list, and listBits records which lists were replaced by a fresh ArrayList, so the shared
     * list is never added to and only replaced lists are wrapped unmodifiable afterwards.
     */
    public TypeParameterProto(ov0 input, qh2 extensions) {
        try {
            v = 0;
            w = 0;
            x = false;
            r56 invariant = y = r56.INV;
            List empty = Collections.EMPTY_LIST;
            z = empty;
            A = empty;
            C = empty;
            af0 bytes = new af0();
            pv0 unknownFields = pv0.m(bytes, 1);
            int done = 0;
            int listBits = 0;
            while (done == 0) {
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // A tag packs the field number and wire type as (number << 3) | type. So
                        // 8, 16, 24 and 32 are varints for fields 1 to 4, 42 and 50 are
                        // length-delimited fields 5 and 6, 48 is field 6 unpacked, and 802 is
                        // field 100.
                        int tag = input.n();
                        if (tag != 0) {
                            if (tag == 8) {
                                u |= 1;
                                v = input.k();
                                continue;
                            }
                            if (tag == 16) {
                                u |= 2;
                                w = input.k();
                                continue;
                            }
                            if (tag == 24) {
                                u |= 4;
                                x = input.l() != 0L;
                                continue;
                            }
                            if (tag == 32) {
                                int number = input.k();
                                r56 variance;
                                // Numbers 0, 1 and 2 map to IN, OUT and INV. A number such as 7
                                // sets no presence bit and leaves y unchanged, while tag 32 and
                                // the 7 are appended to the unknown fields.
                                if (number != 0) {
                                    if (number != 1) {
                                        if (number != 2) {
                                            variance = null;
                                        } else {
                                            variance = invariant;
                                        }
                                    } else {
                                        variance = r56.OUT;
                                    }
                                } else {
                                    variance = r56.IN;
                                }
                                // Unknown enum values are kept as unknown fields
                                if (variance == null) {
                                    unknownFields.D(tag);
                                    unknownFields.D(number);
                                    continue;
                                }
                                u |= 8;
                                y = variance;
                                continue;
                            }
                            if (tag == 42) {
                                if ((listBits & 0x10) != 16) {
                                    z = new ArrayList<>();
                                    listBits |= 0x10;
                                }
                                z.add(input.g(n56.N, extensions));
                                continue;
                            }
                            if (tag == 48) {
                                if ((listBits & 0x20) != 32) {
                                    A = new ArrayList<>();
                                    listBits |= 0x20;
                                }
                                A.add(Integer.valueOf(input.k()));
                                continue;
                            }
                            // Packed form of field 6
                            if (tag == 50) {
                                // e() installs the payload length as the read limit and returns
                                // the previous limit, which d(oldLimit) restores. c() is the count
                                // of bytes left before the limit, so an empty payload allocates no
                                // list.
                                int oldLimit = input.e(input.k());
                                if ((listBits & 0x20) != 32 && input.c() > 0) {
                                    A = new ArrayList<>();
                                    listBits |= 0x20;
                                }
                                while (input.c() > 0) {
                                    A.add(Integer.valueOf(input.k()));
                                }
                                input.d(oldLimit);
                                continue;
                            }
                            if (tag == 802) {
                                if ((listBits & 0x40) != 64) {
                                    C = new ArrayList<>();
                                    listBits |= 0x40;
                                }
                                C.add(input.g(c46.z, extensions));
                                continue;
                            }
                            // Any other tag is handed to n; a false result ends the loop just as
                            // tag 0 does.
                            if (n(input, unknownFields, extensions, tag)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException parseError) {
                        // The partly built message is attached to the exception's s field before
                        // rethrowing.
                        parseError.s = this;
                        throw parseError;
                    } catch (IOException ioError) {
                        // Other I/O errors are rewrapped with their message, so callers see only
                        // InvalidProtocolBufferException.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ioError.getMessage());
                        wrapped.s = this;
                        throw wrapped;
                    }
                } catch (Throwable failure) {
                    // Even on failure, the lists are frozen, unknown bytes are flushed into t and
                    // m() is called. This leaves the attached message in the same finished state
                    // as after a successful parse.
                    if ((listBits & 0x10) == 16) {
                        z = Collections.unmodifiableList(z);
                    }
                    if ((listBits & 0x20) == 32) {
                        A = Collections.unmodifiableList(A);
                    }
                    if ((listBits & 0x40) == 64) {
                        C = Collections.unmodifiableList(C);
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        unknownFields.r();
                    } catch (IOException ignored) {} finally {
                        t = bytes.f();
                    }
                    m();
                    throw failure;
                }
            }
            if ((listBits & 0x10) == 16) {
                z = Collections.unmodifiableList(z);
            }
            if ((listBits & 0x20) == 32) {
                A = Collections.unmodifiableList(A);
            }
            if ((listBits & 0x40) == 64) {
                C = Collections.unmodifiableList(C);
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                unknownFields.r();
            } catch (IOException ignored) {} finally {
                t = bytes.f();
            }
            m();
        } catch (Throwable undeclared) {
            // Passes any throwable on with its type intact, since the constructor declares no
            // checked exceptions.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final boolean a() {
        byte state = D;
        if (state == 1) {
            return true;
        }
        if (state == 0) {
            return false;
        }
        int bits = this.u;
        // Fields 1 and 2 are both required, and missing either fails before any list is examined.
        // After that, every z element, every C element and i() must all pass.
        if ((bits & 1) == 1) {
            if ((bits & 2) == 2) {
                for (int index = 0; index < z.size(); index++) {
                    if (!((n56) z.get(index)).a()) {
                        D = 0;
                        return false;
                    }
                }
                for (int index = 0; index < C.size(); index++) {
                    if (!((c46) C.get(index)).a()) {
                        D = 0;
                        return false;
                    }
                }
                if (!i()) {
                    D = 0;
                    return false;
                }
                D = 1;
                return true;
            }
            D = 0;
            return false;
        }
        D = 0;
        return false;
    }

    @Override
    public final a2 b() {
        return F;
    }

    @Override
    public final int c() {
        int cached = E;
        if (cached != -1) {
            return cached;
        }
        int hasFirst = u & 1;
        int extraIndex = 0;
        int size;
        if (hasFirst == 1) {
            size = pv0.d(1, v);
        } else {
            size = 0;
        }
        if ((u & 2) == 2) {
            size += pv0.d(2, w);
        }
        if ((u & 4) == 4) {
            // A boolean takes one byte after its tag.
            size += pv0.j(3) + 1;
        }
        if ((u & 8) == 8) {
            size += pv0.c(4, y.s);
        }
        for (int index = 0; index < z.size(); index++) {
            size += pv0.f(5, (a2) z.get(index));
        }
        int index = 0;
        int packedSize = 0;
        List codes;
        while (true) {
            int count = A.size();
            codes = A;
            if (index >= count) {
                break;
            }
            packedSize += pv0.e((Integer) codes.get(index));
            index++;
        }
        // Field 6 is counted once, in packed form. With elements whose pv0.e sizes are 1 and 2,
        // packedSize is 3 and the total grows by 3, plus one byte for tag 50, plus pv0.e(3) for
        // the length. An empty list adds nothing, matching f(), which writes no tag for it.
        int total = size + packedSize;
        if (!codes.isEmpty()) {
            total++;
            total += pv0.e(packedSize);
        }
        // Remembered for writing the packed length in f()
        B = packedSize;
        for (; extraIndex < C.size(); extraIndex++) {
            total += pv0.f(100, (a2) C.get(extraIndex));
        }
        int withExtensions = j() + total;
        // The total adds j() and the unknown bytes t, and the sum is stored in E, so later calls
        // return early without touching B.
        return E = t.size() + withExtensions;
    }

    @Override
    public final h03 d() {
        return q56.h();
    }

    @Override
    public final h03 e() {
        q56 builder = q56.h();
        builder.i(this);
        return builder;
    }

    @Override
    public final void f(pv0 output) {
        // Called first so that B holds the packed length. Because c() returns early once E is
        // cached, B is set only on the first call.
        c();
        sa2 extensionWriter = new sa2(this);
        if ((u & 1) == 1) {
            output.u(1, v);
        }
        if ((u & 2) == 2) {
            output.u(2, w);
        }
        int hasFlag = u & 4;
        int extraIndex = 0;
        if (hasFlag == 4) {
            int flag = this.x ? 1 : 0;
            // Writes the field 3 tag with wire type 0, then the value as 0 or 1.
            output.F(3, 0);
            output.y(flag);
        }
        if ((u & 8) == 8) {
            output.t(4, y.s);
        }
        for (int index = 0; index < z.size(); index++) {
            output.w(5, (a2) z.get(index));
        }
        if (A.size() > 0) {
            // The tag and length are written once, and each element then follows without a tag of
            // its own.
            output.D(50);
            output.D(B);
        }
        for (int index = 0; index < A.size(); index++) {
            output.v((Integer) A.get(index));
        }
        for (; extraIndex < C.size(); extraIndex++) {
            output.w(100, (a2) C.get(extraIndex));
        }
        // Extensions go after the regular fields through sa2, with 1000 passed in, and the unknown
        // bytes come last of all.
        extensionWriter.U(1000, output);
        output.z(t);
    }

    public TypeParameterProto() {
        // The no-argument constructor, used for F, takes cf0.s as its unknown bytes.
        t = cf0.s;
    }

    public TypeParameterProto(q56 builder) {
        super(builder);
        t = builder.s;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
