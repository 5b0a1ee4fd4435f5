// Stand-in for MPAndroidChart (com.github.mikephil.charting; not served here, JitPack only): keeps the data it is given, computes what callers read, draws nothing.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.data.Entry;

import java.util.Comparator;

/** Orders entries by ascending x. */
public class EntryXComparator implements Comparator<Entry> {

    @Override
    public int compare(Entry first, Entry second) {
        return Float.compare(first.getX(), second.getX());
    }
}
