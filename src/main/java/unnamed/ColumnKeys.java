/*
 * Table of long column keys. Each key is copied either from ColumnKeyValues or from a constant
 * declared earlier in this class. Several entries are aliases: 12 equals 11, 16 equals 15, 18
 * equals 7, 22 equals 21, 28 equals 27, 29 equals 5, 33 equals 32, 35 and 36 equal columnKey1, and
 * 46 equals 45. An alias may only name a constant declared above it, because Java rejects forward
 * references by simple name in static initializers.
 */
package unnamed;

public abstract class ColumnKeys {
    public static final long columnKey1 = ColumnKeyValues.key1;
    public static final long columnKey2 = ColumnKeyValues.key2;
    public static final long columnKey3 = ColumnKeyValues.key3;
    public static final long columnKey4 = ColumnKeyValues.key4;
    public static final long columnKey5 = ColumnKeyValues.key5;
    public static final long columnKey6 = ColumnKeyValues.key6;
    public static final long columnKey7 = ColumnKeyValues.key7;
    public static final long columnKey8 = ColumnKeyValues.key8;
    public static final long columnKey9 = ColumnKeyValues.key9;
    public static final long columnKey10 = ColumnKeyValues.key10;
    public static final long columnKey11 = ColumnKeyValues.key11;
    /**
     * Alias rather than a distinct key: it shares columnKey11's value, so the two cannot be told
     * apart by comparison.
     */
    public static final long columnKey12 = columnKey11;
    public static final long columnKey13 = ColumnKeyValues.key13;
    public static final long columnKey14 = ColumnKeyValues.key14;
    public static final long columnKey15 = ColumnKeyValues.key15;
    public static final long columnKey16 = columnKey15;
    public static final long columnKey17 = ColumnKeyValues.key17;
    /**
     * Points back to columnKey7 instead of a ColumnKeyValues entry, so changing columnKey7 changes
     * this key too.
     */
    public static final long columnKey18 = columnKey7;
    public static final long columnKey19 = ColumnKeyValues.key19;
    public static final long columnKey20 = ColumnKeyValues.key20;
    public static final long columnKey21 = ColumnKeyValues.key21;
    public static final long columnKey22 = columnKey21;
    public static final long columnKey23 = ColumnKeyValues.key23;
    public static final long columnKey24 = ColumnKeyValues.key24;
    public static final long columnKey25 = ColumnKeyValues.key25;
    public static final long columnKey26 = ColumnKeyValues.key26;
    public static final long columnKey27 = ColumnKeyValues.key27;
    public static final long columnKey28 = columnKey27;
    public static final long columnKey29 = columnKey5;
    public static final long columnKey30 = ColumnKeyValues.key30;
    public static final long columnKey31 = ColumnKeyValues.key31;
    public static final long columnKey32 = ColumnKeyValues.key32;
    public static final long columnKey33 = columnKey32;
    public static final long columnKey34 = ColumnKeyValues.key34;
    public static final long columnKey35 = columnKey1;
    /**
     * Chains through columnKey35, so both resolve to columnKey1's value.
     */
    public static final long columnKey36 = columnKey35;
    public static final long columnKey37 = ColumnKeyValues.key37;
    public static final long columnKey38 = ColumnKeyValues.key38;
    public static final long columnKey39 = ColumnKeyValues.key39;
    public static final long columnKey40 = ColumnKeyValues.key40;
    public static final long columnKey41 = ColumnKeyValues.key41;
    public static final long columnKey42 = ColumnKeyValues.key42;
    public static final long columnKey43 = ColumnKeyValues.key43;
    public static final long columnKey44 = ColumnKeyValues.key44;
    public static final long columnKey45 = ColumnKeyValues.key45;
    public static final long columnKey46 = columnKey45;
    public static final long columnKey47 = ColumnKeyValues.key47;
}
