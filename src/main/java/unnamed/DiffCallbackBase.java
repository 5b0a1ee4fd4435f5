/*
 * Static helpers for several unrelated Android, Compose, Glance, coroutine, HTTP and serialization
 * tasks, plus an abstract contract of four methods for subclasses. Most helpers are independent,
 * but a few work in pairs: visitBeyondBounds finds a focus ancestor and then grows a pager
 * interval, getValue and removeTombstones share the LOCK sentinel for deleted sparse-array slots,
 * jvmErasure and jvmErasureOfType call each other, expectChar builds its error through
 * newInstantParseException and truncate, and withDefaultDispatcher relies on
 * mergeCoroutineContexts. The methods hold no mutable state of their own beyond the objects passed
 * in.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.TabStopSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.tooling.DiagnosticComposeException;
import androidx.compose.ui.draw.ClipKt;
import androidx.glance.appwidget.TranslationContext;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import com.github.mikephil.charting.utils.EntryXComparator;
import androidx.glance.appwidget.action.ActionTrampolineType;
import androidx.core.provider.FontRequest;
import androidx.core.util.Preconditions;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo.Interval;
import androidx.compose.foundation.pager.PageInfo;
import androidx.compose.foundation.pager.PagerLayoutInfoKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.layout.BeyondBoundsLayout;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.NodeChain;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import timber.log.Timber;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeParameter;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.InternalJsonWriter;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;
import kotlinx.serialization.json.internal.WriteMode;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.text.CharsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;
import kotlinx.coroutines.flow.internal.FusibleFlow;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

/**
 * Subclasses supply the four abstract queries; everything else is static and can be called without
 * an instance.
 */
public abstract class DiffCallbackBase {
    public static final int[] VECTOR_DRAWABLE_ATTRS = {
        android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width, android.R.attr.alpha,
        android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] VECTOR_GROUP_ATTRS = {
        android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY,
        android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY};
    public static final int[] VECTOR_PATH_ATTRS = {
        android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth,
        android.R.attr.trimPathStart, android.R.attr.trimPathEnd, android.R.attr.trimPathOffset,
        android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit,
        android.R.attr.strokeAlpha, android.R.attr.fillAlpha, android.R.attr.fillType
    };
    public static final int[] CLIP_PATH_ATTRS = {android.R.attr.name, android.R.attr.pathData};
    public static final HorizontalAlignmentLine DEFAULT_CONVERTER =
            new HorizontalAlignmentLine(new DefaultConverter());
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_MODE = 0;
    /**
     * Entry k holds 10 to the power k, for k from 0 to 9; 1_000_000_000 is the largest power of
     * ten that fits in an int, so an index of 10 or more is out of range.
     */
    public static final int[] POWERS_OF_TEN = new int[]{
            1,
            10,
            100,
            1_000,
            10_000,
            100_000,
            1_000_000,
            10_000_000,
            100_000_000,
            1_000_000_000
    };
    public static final int[] TIME_FIELD_INDICES = new int[]{1, 2, 4, 5, 7, 8, 10, 11, 13, 14};
    public static final int[] SEPARATOR_INDICES = new int[]{3, 6};
    public static final int[] DATE_FIELD_INDICES = new int[]{1, 2, 4, 5, 7, 8};
    /**
     * A shared zero-length array; with no elements it cannot be changed, so every caller can reuse
     * the same instance.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    /**
     * Sentinel for deleted slots in an IntSparseArray: getValue treats a slot holding it as
     * absent, and removeTombstones drops such slots. Compared by identity, so no other object can
     * match it by accident.
     */
    public static final Object LOCK = new Object();


    public static final ApiFeature[] WEAR_API_FEATURES =
            new ApiFeature[]{
                    new ApiFeature(4L, true, -1, "app_client"),
                    new ApiFeature(1L, true, -1, "carrier_auth"),
                    new ApiFeature(1L, true, -1, "wear3_oem_companion"),
                    new ApiFeature(1L, true, -1, "wear_await_data_sync_complete"),
                    new ApiFeature(8L, true, -1, "wear_backup_restore"),
                    new ApiFeature(2L, true, -1, "wear_consent"),
                    new ApiFeature(1L, true, -1, "wear_consent_recordoptin"),
                    new ApiFeature(1L, true, -1, "wear_consent_recordoptin_swaadl"),
                    new ApiFeature(2L, true, -1, "wear_consent_supervised"),
                    new ApiFeature(1L, true, -1, "wear_get_phone_switching_feature_status"),
                    new ApiFeature(1L, true, -1, "wear_fast_pair_account_key_sync"),
                    new ApiFeature(1L, true, -1, "wear_fast_pair_get_account_keys"),
                    new ApiFeature(1L, true, -1, "wear_fast_pair_get_account_key_by_account"),
                    new ApiFeature(1L, true, -1, "wear_flush_batched_data"),
                    new ApiFeature(1L, true, -1, "wear_get_related_configs"),
                    new ApiFeature(1L, true, -1, "wear_get_node_id"),
                    new ApiFeature(2L, true, -1, "wear_logging_service"),
                    new ApiFeature(1L, true, -1, "wear_retry_connection"),
                    new ApiFeature(1L, true, -1, "wear_set_cloud_sync_setting_by_node"),
                    new ApiFeature(2L, true, -1, "wear_first_party_consents"),
                    new ApiFeature(1L, true, -1, "wear_update_config"),
                    new ApiFeature(1L, true, -1, "wear_update_connection_retry_strategy"),
                    new ApiFeature(1L, true, -1, "wear_update_delay_config"),
                    new ApiFeature(1L, true, -1, "wearable_services"),
                    new ApiFeature(1L, true, -1, "wear_cancel_migration"),
                    new ApiFeature(2L, true, -1, "wear_customizable_screens"),
                    new ApiFeature(1L, true, -1, "wear_wifi_immediate_connect"),
                    new ApiFeature(1L, true, -1, "wear_get_node_active_network_metered"),
                    new ApiFeature(3L, true, -1, "wear_consents_per_watch"),
                    new ApiFeature(1L, true, -1, "wear_material3_experience"),
                    new ApiFeature(1L, true, -1, "wear_offload_connection"),
                    new ApiFeature(1L, true, -1, "wear_get_local_capabilities"),
                    new ApiFeature(1L, true, -1, "wear_notify_channel_flushed")
            };


    public abstract boolean isValidPair(int i, int i2);

    public abstract boolean isValidRange(int i, int i2);

    public abstract int size();

    public abstract int count();

    /**
     * Base version returns null; a subclass may override it to supply another value.
     */
    public Object getNullValue() {
        return null;
    }

    /**
     * Returns null when the predicate accepts the character at startIndex, otherwise returns the
     * exception object instead of throwing it, so the caller decides whether to throw. charAt
     * throws if startIndex is outside the sequence.
     */
    public static final kotlin.time.a expectChar(CharSequence charSequence, String expected, int startIndex, Function1 function1) {
        char cCharAt = charSequence.charAt(startIndex);
        if ((Boolean) function1.invoke(cCharAt)) {
            return null;
        }
        // Example: expected "digit" and input "12x4" at index 2 yields the message Expected digit,
        // but got 'x' at position 2, followed by the input suffix that newInstantParseException
        // adds.
        return newInstantParseException(charSequence, "Expected " + expected + ", but got '" + cCharAt + "' at position " + startIndex);
    }

    public static final kotlin.time.a newInstantParseException(CharSequence charSequence, String message) {
        // The whole input is quoted after the message, cut by truncate to at most 64 characters so
        // a very long input cannot blow up the message.
        return new kotlin.time.a(charSequence, message + " when parsing an Instant from \"" + truncate(charSequence, 64) + '\"');
    }

    /**
     * Example: a 70-character input with maxLength 64 returns its first 64 characters plus "...",
     * 67 characters in all; an input of 64 characters or fewer is returned whole with no suffix.
     */
    public static final String truncate(CharSequence charSequence, int maxLength) {
        if (charSequence.length() <= maxLength) {
            return charSequence.toString();
        }
        return charSequence.subSequence(0, maxLength).toString() + "...";
    }

    /**
     * Does no validation: the caller must already know both characters are ASCII digits. Example:
     * "07" at index 0 gives 0*10 + 7 = 7; a non-digit character yields a meaningless number rather
     * than an error.
     */
    public static final int parseTwoDigits(CharSequence charSequence, int startIndex) {
        return ((charSequence.charAt(startIndex) - '0') * 10) + (charSequence.charAt(startIndex + 1) - '0');
    }

    /**
     * Reads one decimal int that must fill the rest of a line. The scan only peeks at buffered
     * bytes to find where the number ends; readDecimalLong then consumes it and readUtf8LineStrict
     * consumes the line terminator.
     */
    public static int readInt(BufferedSource source) throws IOException {
        try {
            Buffer buffer = source.getBuffer();
            // Throws EOFException when the source has no byte at all, so the scan below always has
            // a first byte to check.
            source.require(1L);
            long pos = 0L;
            while (true) {
                long next = pos + 1L;
                // request grows the buffer one byte at a time; end of input simply ends the scan,
                // and readDecimalLong then works on what was found.
                if (!source.request(next)) {
                    break;
                }
                byte b = buffer.getByte(pos);
                // Accepts ASCII digits anywhere and a minus sign only as the first byte. Example:
                // for "42\n" the scan stops at the newline with pos 2.
                if (b >= 48 && b <= 57 || pos == 0L && b == 45) {
                    pos = next;
                    continue;
                }
                // A first byte that is neither a digit nor '-' is reported with its value in
                // hexadecimal; the NumberFormatException is rewrapped as an IOException by the
                // catch below.
                if (pos == 0L) {
                    CharsKt.checkRadix(16);
                    throw new NumberFormatException("Expected a digit or '-' but was 0x".concat(Integer.toString(b, 16)));
                }
                break;
            }
            long value = buffer.readDecimalLong();
            // Whatever follows the number up to the line terminator must be empty;
            // readUtf8LineStrict throws EOFException if no terminator arrives.
            String line = source.readUtf8LineStrict(Long.MAX_VALUE);
            // Example: "42 x\n" reads 42 and then " x", failing with expected an int but was "42
            // x". A value below zero or above Integer.MAX_VALUE fails the same way, even though a
            // leading '-' passes the scan.
            if (value < 0L || value > 2147483647L || line.length() > 0) {
                throw sneakyThrow(new IOException("expected an int but was \"" + value + line + "\""));
            }
            return (int) value;
        } catch (NumberFormatException e) {
            // Any NumberFormatException from readDecimalLong, for instance a lone "-" or a value
            // beyond the long range, surfaces as an IOException carrying the same message.
            throw sneakyThrow(new IOException(e.getMessage()));
        }
    }

    /**
     * Runs block while laying out pager pages beyond the visible ones, but only when no
     * focus-target ancestor shares the same beyond-bounds parent. Returns the first non-null
     * result of block, or null when block never returns one, when the parent is not a
     * BeyondBoundsModifierNode, or when an ancestor takes over.
     */
    public static final Object visitBeyondBounds(FocusTargetNode target, int direction, Function1 block) {
        if (!target.getNode().isAttached()) {
            Assertions.throwIllegalState("visitAncestors called on an unattached node");
        }
        // The search starts at the modifier node just above the target, so the target itself never
        // counts as its own ancestor.
        Modifier.Node current = target.getNode().getParent$ui_release();
        LayoutNode layoutNode = DelegatableNodeKt.requireLayoutNode(target);
        int visitedCount;
        int itemsPerViewport;
        Object result;
        Modifier.Node found;
        // Find the nearest focus target among the ancestors (0x400 is the focus target node kind).
        search:
        while (true) {
            // These locals are reset on each pass of the search loop; only the values left after
            // the final break are used by the paging code below.
            visitedCount = 0;
            itemsPerViewport = 1;
            result = null;
            if (layoutNode == null) {
                found = null;
                break;
            }
            // The head's aggregate kind set covers every node in this layout node's chain; when
            // the bit is absent the whole chain is skipped and the search moves straight to the
            // parent layout node.
            if ((layoutNode.getNodes$ui_release().getHead$ui_release().getAggregateChildKindSet$ui_release() & 0x400) != 0) {
                for (; current != null; current = current.getParent$ui_release()) {
                    if ((current.getKindSet$ui_release() & 0x400) != 0) {
                        found = current;
                        MutableVector stack = null;
                        while (found != null) {
                            if (found instanceof FocusTargetNode) {
                                break search;
                            }
                            // A delegating node can hide focus targets among its delegates, so
                            // these are scanned: with exactly one match the walk continues into it
                            // directly, and with several matches all of them are pushed on the
                            // stack and taken one at a time.
                            if ((found.getKindSet$ui_release() & 0x400) != 0 && found instanceof DelegatingNode) {
                                Modifier.Node delegate = ((DelegatingNode) found).getDelegate$ui_release();
                                int matchCount = 0;
                                for (; delegate != null; delegate = delegate.getChild$ui_release()) {
                                    if ((delegate.getKindSet$ui_release() & 0x400) != 0) {
                                        if (++matchCount == 1) {
                                            found = delegate;
                                        } else {
                                            // The stack is created only once a second match
                                            // appears; the first match, already held in found, is
                                            // moved onto the stack before the new delegate so
                                            // neither is lost.
                                            if (stack == null) {
                                                stack = new MutableVector(new Modifier.Node[16], 0);
                                            }
                                            if (found != null) {
                                                stack.add(found);
                                                found = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (matchCount == 1) {
                                    continue;
                                }
                            }
                            // When the current node is neither a focus target nor a
                            // single-delegate chain, the most recently pushed node is taken next;
                            // an empty or absent stack ends this branch with found set to null.
                            found = stack == null || stack.getSize() == 0 ? null : (Modifier.Node) stack.removeAt(stack.getSize() - 1);
                        }
                    }
                }
            }
            // Moving to the parent layout node continues from the tail of its chain, the end
            // nearest the child, so ancestors are met from closest to farthest.
            layoutNode = layoutNode.getParent$ui_release();
            if (layoutNode != null) {
                NodeChain nodes = layoutNode.getNodes$ui_release();
                if (nodes != null) {
                    current = nodes.getTail$ui_release();
                    continue;
                }
            }
            current = null;
        }
        FocusTargetNode ancestor = (FocusTargetNode) found;
        // An ancestor that shares the same beyond-bounds parent makes this method return null at
        // the end; otherwise the target handles the request through its own parent.
        if (ancestor == null || !Objects.equals(ancestor.getBeyondBoundsLayoutParent(), target.getBeyondBoundsLayoutParent())) {
            BeyondBoundsLayout parent = target.getBeyondBoundsLayoutParent();
            BeyondBoundsModifierNode layout = parent instanceof BeyondBoundsModifierNode ? (BeyondBoundsModifierNode) parent : null;
            if (layout != null) {
                // Maps the incoming direction to the layout's direction code: 3, 4, 5 and 6 pass
                // through unchanged, 1 and 2 are swapped, and any other value throws through
                // Assertions.throwIllegalState.
                int layoutDirection = 5;
                if (direction != 5) {
                    layoutDirection = 6;
                    if (direction != 6) {
                        layoutDirection = 3;
                        if (direction != 3) {
                            layoutDirection = 4;
                            if (direction != 4) {
                                if (direction == 1) {
                                    layoutDirection = 2;
                                } else {
                                    if (direction != 2) {
                                        Assertions.throwIllegalState("Unsupported direction for beyond bounds layout");
                                        return null;
                                    }
                                    layoutDirection = 1;
                                }
                            }
                        }
                    }
                }
                // Paging work is done only when the pager has pages, shows at least one of them
                // and the layout node is attached; otherwise block runs once with EMPTY_SCOPE.
                if (layout.state.pagerState.getPageCount() > 0 && !layout.state.pagerState.getLayoutInfo().getVisiblePagesInfo().isEmpty() && layout.isAttached()) {
                    boolean forward = layout.isForward(layoutDirection);
                    BeyondBoundsState state = layout.state;
                    int startIndex;
                    // Forward growth starts at the last visible page, capped at the last page
                    // index; backward growth starts at the first visible page, floored at 0.
                    if (forward) {
                        PagerState pagerState = state.pagerState;
                        startIndex = Math.min(pagerState.getPageCount() - 1, ((PageInfo) CollectionUtils.last(pagerState.getLayoutInfo().getVisiblePagesInfo())).getIndex());
                    } else {
                        startIndex = Math.max(0, state.pagerState.getFirstVisiblePage$foundation_release());
                    }
                    // The current interval is kept in a Ref so that the BeyondBoundsScope given to
                    // block sees each replacement made by the loop below.
                    Ref.ObjectRef ref = new Ref.ObjectRef();
                    BeyondBoundsInfo info = layout.beyondBoundsInfo;
                    Interval interval = new Interval(startIndex, startIndex);
                    // Registering the interval in beyondBoundsInfo is what makes its pages part of
                    // the layout; each later step swaps this entry for a wider one.
                    info.intervals.add(interval);
                    ref.element = interval;
                    PagerState layoutState = layout.state.pagerState;
                    if (layoutState.getLayoutInfo().getVisiblePagesInfo().size() == 0) {
                        itemsPerViewport = 0;
                    } else {
                        // Pages per viewport is the viewport size divided by page size plus
                        // spacing, kept at least 1. Example: viewport 1000, page 300 and spacing
                        // 20 give 1000 / 320 = 3.
                        int viewportSize = PagerLayoutInfoKt.getMainAxisViewportSize(layoutState.getLayoutInfo());
                        int pageExtent = layoutState.getLayoutInfo().getPageSize() + layoutState.getLayoutInfo().getPageSpacing();
                        if (pageExtent != 0) {
                            int pages = viewportSize / pageExtent;
                            if (pages >= 1) {
                                itemsPerViewport = pages;
                            }
                        }
                    }
                    // Growth is limited to two viewports of pages and never more than the page
                    // count. Example: 3 pages per viewport gives a limit of 6, cut to 4 for a
                    // four-page pager.
                    int limit = itemsPerViewport * 2;
                    int pageCount = layout.state.pagerState.getPageCount();
                    if (limit > pageCount) {
                        limit = pageCount;
                    }
                    // Each round widens the interval by one page, and then the update clause calls
                    // block with a scope over it; the loop ends on the first non-null result, when
                    // hasMoreContent reports nothing left in that direction, or at the limit.
                    for (; result == null && layout.hasMoreContent((Interval) ref.element, layoutDirection) && visitedCount < limit;
                            result = block.invoke(new BeyondBoundsScope(layout, ref, layoutDirection))) {
                        Interval range = (Interval) ref.element;
                        int start = range.getStart();
                        int end = range.getEnd();
                        // Forward raises the end and backward lowers the start. Example: the
                        // interval 4..4 becomes 4..5 forward or 3..4 backward.
                        if (layout.isForward(layoutDirection)) {
                            end++;
                        } else {
                            start--;
                        }
                        BeyondBoundsInfo info1 = layout.beyondBoundsInfo;
                        Interval extended = new Interval(start, end);
                        info1.intervals.add(extended);
                        BeyondBoundsInfo info2 = layout.beyondBoundsInfo;
                        Interval previous = (Interval) ref.element;
                        // The wider interval is added before the narrower one is removed, so the
                        // info never drops to zero intervals between the two steps.
                        info2.intervals.remove(previous);
                        ref.element = extended;
                        visitedCount++;
                        // forceRemeasure makes the layout compose the new page before block
                        // inspects it.
                        DelegatableNodeKt.requireLayoutNode(layout).forceRemeasure();
                    }
                    // The last interval is always removed and a remeasure requested, so the extra
                    // pages are released whatever block returned.
                    BeyondBoundsInfo info3 = layout.beyondBoundsInfo;
                    Interval last = (Interval) ref.element;
                    info3.intervals.remove(last);
                    DelegatableNodeKt.requireLayoutNode(layout).forceRemeasure();
                    return result;
                }
                // EMPTY_SCOPE is passed when the pager has nothing to lay out or the layout node
                // is detached; block's result is returned as is.
                return block.invoke(BeyondBoundsModifierNode.EMPTY_SCOPE);
            }
        }
        return null;
    }

    /**
     * Sorts the caller's list in place by x value, then replaces every child of viewGroup with one
     * new chart spanning the days from date to now.
     */
    public static void showHistoryChart(ViewGroup viewGroup, List list, Date date, String str) {
        Collections.sort(list, new EntryXComparator());
        ChartDataSetList dataSet = new ChartDataSetList(list, "");
        Context context = viewGroup.getContext();
        // The bare getClass() calls in this class only throw NullPointerException early when the
        // receiver is null; their result is discarded.
        context.getClass();
        AnimationRunner.styleDataSets(context, dataSet, false);
        ChartDataWrapper chartData = new ChartDataWrapper("", dataSet);
        viewGroup.removeAllViews();
        TrendChartView chartView = new TrendChartView(viewGroup.getContext(), true, date, ContextUtils.daysBetween(date, new Date()), chartData, str);
        chartView.setMarker(new ChartMarker(viewGroup.getContext()));
        chartView.invalidate();
        viewGroup.addView(chartView);
    }

    /**
     * Records j as the value of the named trace counter on API 29 and up; on older versions the
     * call does nothing, since Trace.setCounter only exists from API 29.
     */
    public static final void recordEvent(long j, String str) {
        if (Build.VERSION.SDK_INT >= 29) {
            android.os.Trace.setCounter(str, j);
        }
    }

    /**
     * Attaches a DiagnosticComposeException, built from the trace returned by function0, to th as
     * a suppressed exception. Returns false right away when th already carries one, so repeated
     * calls add at most one.
     */
    public static final boolean tryAddDiagnostic(Throwable th, Function0 function0) {
        try {
            Integer apiLevel = Build.VERSION.SDK_INT;
            Throwable diagnostic = null;
            List suppressed;
            // apiLevel is boxed from SDK_INT and cannot be null; below API 19 the reflective
            // lookup is used, with a null array treated as no suppressed exceptions.
            if (apiLevel != null && apiLevel.intValue() < 19) {
                // getSuppressed() is looked up reflectively on old platforms
                Method getSuppressed = Throwable.class.getMethod("getSuppressed");
                if (getSuppressed != null) {
                    Object value = getSuppressed.invoke(th, (Object[]) null);
                    if (value != null) {
                        suppressed = Arrays.asList((Throwable[]) value);
                    } else {
                        suppressed = Collections.emptyList();
                    }
                } else {
                    suppressed = Collections.emptyList();
                }
            } else {
                suppressed = Arrays.asList(th.getSuppressed());
            }
            int size = suppressed.size();
            boolean added = false;
            for (int i = 0; i < size; i++) {
                if ((Throwable) suppressed.get(i) instanceof DiagnosticComposeException) {
                    return false;
                }
            }
            attach:
            {
                ComposeStackTrace trace;
                collect:
                {
                    boolean includesAllFrames;
                    try {
                        // A throw from function0 is kept as the diagnostic itself and attached to
                        // th in place of a DiagnosticComposeException.
                        trace = (ComposeStackTrace) function0.invoke();
                        if (trace == null) {
                            break collect;
                        }
                        includesAllFrames = trace.includesAllFrames;
                    } catch (Throwable th2) {
                        diagnostic = th2;
                        break attach;
                    }
                    List frames = trace.frames;
                    try {
                        // When the trace includes all frames, each frame is only touched, so a
                        // null frame throws into the catch below; added stays false on this path.
                        // Only a partial trace with at least one frame sets added.
                        if (includesAllFrames) {
                            int frameCount = frames.size();
                            for (int i = 0; i < frameCount; i++) {
                                ((ComposeStackTraceFrame) frames.get(i)).getClass();
                            }
                        } else if (!frames.isEmpty()) {
                            added = true;
                        }
                    } catch (Throwable th2) {
                        diagnostic = th2;
                        break attach;
                    }
                }
                try {
                    // With added false no new exception is built, and the method returns false
                    // unless an earlier step left an exception in diagnostic to attach.
                    if (added) {
                        diagnostic = new DiagnosticComposeException(Objects.requireNonNull(trace).frames);
                    }
                } catch (Throwable th2) {
                    diagnostic = th2;
                }
            }
            // Whatever ended up in diagnostic, the new exception or a throwable caught while
            // building it, is attached to th through ContextUtils.addSuppressed.
            if (diagnostic != null) {
                ContextUtils.addSuppressed(th, diagnostic);
            }
            return added;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unchanged, checked exceptions included,
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Looks for an UndispatchedCoroutine among the caller frames of continuation and, when found,
     * saves the thread context and obj into it. Returns null unless continuation is a stack frame
     * and the context carries the undispatched marker.
     */
    public static final UndispatchedCoroutine findIntermediateResumer(Continuation continuation, CoroutineContext context, Object obj) {
        boolean isStackFrame = continuation instanceof CoroutineStackFrame;
        UndispatchedCoroutine resumer = null;
        // The undispatched marker's key is package-private in kotlinx.coroutines, so it is matched by name.
        boolean hasMarker = context.fold(Boolean.FALSE, (Function2<Boolean, CoroutineContext.Element, Boolean>) (found, element) ->
                found || element.getKey().getClass().getName().equals("kotlinx.coroutines.UndispatchedMarker"));
        if (isStackFrame && hasMarker) {
            CoroutineStackFrame frame = (CoroutineStackFrame) continuation;
            // The walk stops at the first DispatchedCoroutine or at the end of the chain with no
            // result; the starting frame is checked only against DispatchedCoroutine, not
            // UndispatchedCoroutine.
            while (!(frame instanceof DispatchedCoroutine)) {
                frame = frame.getCallerFrame();
                if (frame == null) {
                    break;
                }
                if (frame instanceof UndispatchedCoroutine) {
                    resumer = (UndispatchedCoroutine) frame;
                    break;
                }
            }
            // saveThreadContext is called only on a found resumer; the same object is returned so
            // the caller can restore that context later.
            if (resumer != null) {
                resumer.saveThreadContext(context, obj);
            }
            return resumer;
        }
        return resumer;
    }

    /**
     * Collects the field names from every Vary header, matched case-insensitively. Each value is
     * split on commas and trimmed. Example: "Accept-Encoding, accept-encoding" and "User-Agent"
     * give two entries, because the TreeSet compares without case.
     */
    public static Set parseVaryFields(Headers headers) {
        int size = headers.size();
        TreeSet treeSet = null;
        for (int i = 0; i < size; i++) {
            if ("Vary".equalsIgnoreCase(headers.name(i))) {
                String value = headers.value(i);
                if (treeSet == null) {
                    treeSet = new TreeSet(String.CASE_INSENSITIVE_ORDER);
                }
                for (String field : StringsKt.split(value, new char[]{','}, false, 0)) {
                    treeSet.add(StringsKt.trim((CharSequence) field).toString());
                }
            }
        }
        // With no Vary header at all, the shared immutable empty set is returned instead of a new
        // TreeSet.
        return treeSet == null ? Collections.emptySet() : treeSet;
    }

    /**
     * Returns the index of the range whose startIndex is the last one not greater than i, assuming
     * ranges is sorted by startIndex. An empty vector gives 0, as does an i below the first start.
     */
    public static final int binarySearchIndex(int i, MutableVector ranges) {
        int i2 = ranges.getSize() - 1;
        int i3 = 0;
        while (i3 < i2) {
            // The subtraction cancels the added i3, so i4 is simply half the remaining span, used
            // as an offset from i3.
            int i4 = (((i2 - i3) / 2) + i3) - i3;
            int i5 = ((SliceRange) ranges.getContent()[i3 + i4]).startIndex;
            if (i5 == i) {
                return i3 + i4;
            }
            if (i5 < i) {
                i3 += i4 + 1;
                // After moving past the middle, the new lower slot is checked at once: if it
                // already starts after i, the previous range holds i. Example: starts 0, 5, 10 and
                // i = 7 probe 5, move to 10 and return 1.
                if (i < ((SliceRange) ranges.getContent()[i3]).startIndex) {
                    return i3 - 1;
                }
            } else {
                i2 = (i3 + i4) - 1;
            }
        }
        return i3;
    }

    /**
     * Gives flow a buffer of the given capacity and suspends producers when it is full. Fusible
     * flows fold the setting into their own channel; any other flow is wrapped in a
     * ChannelFlowOperatorImpl.
     */
    public static Flow toBufferedChannel(Flow flow, int capacity) {
        BufferOverflow overflow;
        // Only -1, -2 and non-negative capacities are accepted; any other negative value throws
        // through Assertions.throwIllegalArgument.
        if (capacity < 0 && capacity != -2 && capacity != -1) {
            Assertions.throwIllegalArgument("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was " + capacity);
            return null;
        }
        // -1 is turned into capacity 0 with DROP_OLDEST; every other accepted value, -2 included,
        // is passed on with SUSPEND.
        if (capacity == -1) {
            capacity = 0;
            overflow = BufferOverflow.DROP_OLDEST;
        } else {
            overflow = BufferOverflow.SUSPEND;
        }
        return flow instanceof FusibleFlow ? ((FusibleFlow) flow).fuse(EmptyCoroutineContext.INSTANCE, capacity, overflow) : new ChannelFlowOperatorImpl(flow, EmptyCoroutineContext.INSTANCE, capacity, overflow);
    }

    /**
     * The shape is applied only as a clip on the given chain; no other modifiers are added.
     */
    public static final Modifier copyWithDefaults(Modifier modifierChain, Shape shape2) {
        return ClipKt.clip(modifierChain, shape2);
    }

    /**
     * Looks key up through ContextUtils.binarySearch over the first size keys, which must be
     * sorted. A missing key or a slot holding the LOCK sentinel both return null, so a deleted
     * entry looks absent.
     */
    public static final Object getValue(IntSparseArray array, int key) {
        array.getClass();
        int size = array.size;
        int[] keys = array.keys;
        int index = ContextUtils.binarySearch(size, key, keys);
        if (index < 0) {
            return null;
        }
        Object[] values = array.values;
        Object obj = values[index];
        if (obj == LOCK) {
            return null;
        }
        return obj;
    }

    /**
     * Only a toIndex strictly greater than size fails; toIndex equal to size is the valid
     * exclusive end of a range.
     */
    public static final void checkToIndex(int i, int i2) {
        if (i > i2) {
            throw new IndexOutOfBoundsException("toIndex (" + i + ") is greater than size (" + i2 + ").");
        }
    }

    /**
     * Finds a content provider that answers the emoji font action and belongs to a system app, and
     * builds an emoji config that requests its font. Returns null when no such provider exists or
     * its package cannot be looked up.
     */
    public static FontRequestEmojiCompatConfig findEmojiFontProvider(Context context) {
        FontRequest fontRequest;
        ProviderInfo provider;
        // The helper chosen here decides how signing signatures are read; API 28 and up use a
        // separate implementation from older versions.
        DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper signatureHelper = Build.VERSION.SDK_INT >= 28
                ? new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28()
                : new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper();
        PackageManager packageManager = context.getPackageManager();
        Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        // Providers are tried in the order the package manager returns them; entries without
        // providerInfo are skipped.
        Iterator<ResolveInfo> it = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0).iterator();
        // Use the first provider that belongs to a system app.
        while (true) {
            if (!it.hasNext()) {
                provider = null;
                break;
            }
            provider = it.next().providerInfo;
            if (provider == null) {
                continue;
            }
            ApplicationInfo applicationInfo = provider.applicationInfo;
            if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                break;
            }
        }
        if (provider != null) {
            try {
                String str = provider.authority;
                String str2 = provider.packageName;
                Signature[] signatures = signatureHelper.getSigningSignatures(packageManager, str2);
                ArrayList arrayList = new ArrayList();
                for (Signature signature : signatures) {
                    arrayList.add(signature.toByteArray());
                }
                // All signatures of the package go into one inner list, wrapped as the single
                // certificate set that FontRequest takes.
                List listSingletonList = Collections.singletonList(arrayList);
                fontRequest = new FontRequest(str, str2, "emojicompat-emoji-font", listSingletonList);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package is reported to Sentry, logged with Log.wtf, and turned into a
                // null config instead of being thrown.
                io.sentry.android.core.p0.a("emoji2.text.DefaultEmojiConfig", io.sentry.w5.ERROR, null, e);
                io.sentry.android.core.p0.b(io.sentry.a6.FATAL, null, e);
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                fontRequest = null;
            }
        } else {
            fontRequest = null;
        }
        if (fontRequest != null) {
            return new FontRequestEmojiCompatConfig(context, fontRequest);
        }
        return null;
    }

    /**
     * Builds a glance-action URI whose path is the trampoline type name and whose query holds the
     * widget id, view id, view size and extra data. Two actions that differ in any of these values
     * therefore get different URIs.
     */
    public static final Uri buildActionUri(TranslationContext translationContext, int i, ActionTrampolineType actionType, String str) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("glance-action");
        builder.path(actionType.name());
        builder.appendQueryParameter("appWidgetId", String.valueOf(translationContext.getAppWidgetId()));
        builder.appendQueryParameter("viewId", String.valueOf(i));
        builder.appendQueryParameter("viewSize", GlanceSizes.layoutSizeText(translationContext));
        builder.appendQueryParameter("extraData", str);
        // Views inside a lazy collection also carry the collection's view id and a fixed item
        // value of -1.
        if (translationContext.isLazyCollectionDescendant()) {
            builder.appendQueryParameter("lazyCollection", String.valueOf(translationContext.getLayoutCollectionViewId()));
            builder.appendQueryParameter("lazeViewItem", String.valueOf(-1));
        }
        return builder.build();
    }

    /**
     * Encodes obj as JSON into writer with the given serializer, starting in object mode. Nothing
     * is returned; the output lives only in writer.
     */
    public static final void writeWithSerializer(Json json, InternalJsonWriter writer, SerializationStrategy codecDescriptor, Object obj) {
        codecDescriptor.getClass();
        // One slot per WriteMode entry, created empty, is handed to the streaming encoder.
        JsonEncoder[] modeEncoders = new JsonEncoder[WriteMode.getEntries().size()];
        Composer flags = new Composer(writer);
        WriteMode mode = WriteMode.OBJ;
        new StreamingJsonEncoder(flags, json, mode, modeEncoders).encodeSerializableValue(codecDescriptor, obj);
    }

    /**
     * Combines context with addedContext. When neither fold returns true, this is a plain
     * context.plus(addedContext). Otherwise context is refolded from the empty context, and so is
     * addedContext if its fold was true, before the two are joined. isNewCoroutine is not read.
     */
    public static final CoroutineContext mergeCoroutineContexts(CoroutineContext context, CoroutineContext addedContext, boolean isNewCoroutine) {
        Object added = addedContext;
        Boolean initial = Boolean.FALSE;
        // Each context is folded from Boolean.FALSE with the same folder; the resulting booleans
        // alone decide which path is taken below.
        boolean hasCopyable = context.fold(initial, new CombinedContext((byte) 29));
        boolean addedHasCopyable = addedContext.fold(initial, new CombinedContext((byte) 29));
        if (!hasCopyable && !addedHasCopyable) {
            return context.plus(addedContext);
        }
        CombinedContext folder = new CombinedContext((byte) 0);
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        // In the joined result, elements from addedContext override those of context with the same
        // key, as CoroutineContext.plus always does.
        return ((CoroutineContext) context.fold(empty, folder)).plus((CoroutineContext) (addedHasCopyable ? addedContext.fold(empty, new CombinedContext((byte) 1)) : added));
    }

    /**
     * Pads with '0' into sb when i is below 10, but writes the number itself into sb2; only when
     * both arguments are the same builder does this produce two digits. Example: i = 7 on one
     * builder gives "07".
     */
    public static final void appendTwoDigits(StringBuilder sb, StringBuilder sb2, int i) {
        if (i < 10) {
            sb.append('0');
        }
        sb2.append(i);
    }

    /**
     * Compacts the array in place by dropping every slot that holds LOCK, keeping the surviving
     * keys in their order. Example: values a, LOCK, c over keys 1, 2, 3 become a, c over keys 1, 3
     * with size 2.
     */
    public static final void removeTombstones(IntSparseArray array) {
        int size = array.size;
        int[] keys = array.keys;
        Object[] values = array.values;
        int i2 = 0;
        // i2 is the next write slot and never passes i3, so a move never overwrites a live entry
        // that has not been read yet; vacated value slots are set to null.
        for (int i3 = 0; i3 < size; i3++) {
            Object obj = values[i3];
            if (obj != LOCK) {
                if (i3 != i2) {
                    keys[i2] = keys[i3];
                    values[i2] = obj;
                    values[i3] = null;
                }
                i2++;
            }
        }
        // Clearing garbage and setting size last keep the array consistent: entries past the new
        // size are no longer read.
        array.garbage = false;
        array.size = i2;
    }

    /**
     * Lookup order is the scope's own values, then the parent scope's default values, then the
     * key's default. A stored null cannot be told apart from a missing entry and falls through to
     * the next source.
     */
    public static final Object resolveLocal(LocalScope scope, LocalKey key) {
        Object obj = scope.localValues.entries.get(key);
        if (obj == null) {
            Object parentValue = scope.parentScope.defaultValues.entries.get(key);
            return parentValue == null ? key.defaultValue : parentValue;
        }
        return obj;
    }

    /**
     * Like resolveLocal, but skips the parent scope and falls straight back to the key's default.
     */
    public static final Object resolveLocalValue(LocalScope scope, LocalKey key) {
        Object obj = scope.localValues.entries.get(key);
        return obj == null ? key.defaultValue : obj;
    }

    /**
     * Reduces a classifier to a KClass. A class is returned as is. A type parameter uses its first
     * upper bound whose class is neither an interface nor an annotation, then its first bound,
     * then Object. Example: a parameter bounded only by Comparable erases to Comparable.
     */
    public static final KClass jvmErasure(KClassifier classifier) {
        if (classifier instanceof KClass) {
            return (KClass) classifier;
        }
        if (classifier instanceof KTypeParameter) {
            Object bound = null;
            List upperBounds = ((KTypeParameter) classifier).getUpperBounds();
            Iterator it = upperBounds.iterator();
            // Prefer the first upper bound that is a class rather than an interface or annotation.
            while (it.hasNext()) {
                Object next = it.next();
                KClassifier boundKClassifier = ((KType) next).getClassifier();
                KClassImpl descriptorHolder = boundKClassifier instanceof KClassImpl ? (KClassImpl) boundKClassifier : null;
                // Only bounds backed by KClassImpl can be checked for their kind; any other bound
                // is passed over here and can only be chosen by the first-bound fallback.
                if (descriptorHolder != null && descriptorHolder.getDescriptor().getKind() != ClassKind.INTERFACE && descriptorHolder.getDescriptor().getKind() != ClassKind.ANNOTATION_CLASS) {
                    bound = next;
                    break;
                }
            }
            KType typeReference = (KType) bound;
            if (typeReference == null) {
                typeReference = (KType) CollectionUtils.firstOrNull(upperBounds);
            }
            // jvmErasureOfType calls back into this method, so a parameter bounded by another
            // parameter is resolved step by step until a class is reached.
            return typeReference != null ? jvmErasureOfType(typeReference) : Reflection.getOrCreateKotlinClass(Object.class);
        }
        // Any classifier that is neither a class nor a type parameter ends here.
        throw new KotlinReflectionInternalError("Cannot calculate JVM erasure for type: " + classifier);
    }

    /**
     * A type without a classifier cannot be erased and throws; otherwise the work is handed to
     * jvmErasure.
     */
    public static final KClass jvmErasureOfType(KType typeReference) {
        typeReference.getClass();
        KClassifier classifier = typeReference.getClassifier();
        if (classifier != null) {
            return jvmErasure(classifier);
        }
        throw new KotlinReflectionInternalError("Cannot calculate JVM erasure for type: " + typeReference);
    }

    /**
     * Builds the text for one set. It walks the exercise's cell types, writes each value that
     * passes the isSmallNumber check, joined by type separators, then adds a set-number or
     * set-type label, and finally sets a 20 dp tab stop so the label's tab lines up.
     */
    public static final SpannableStringBuilder formatSpannedNumber(CellSet cellSet, Context context, UserPreferences preferences, FormatStyle formatMode, SetLabelStyle labelStyle, ExerciseGroup exerciseGroup, Exercise exercise) {
        cellSet.getClass();
        preferences.getClass();
        formatMode.getClass();
        labelStyle.getClass();
        exerciseGroup.getClass();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (ExerciseTag exerciseTag : (List<ExerciseTag>) exercise.cellTypeConfigs) {
            // Once the text contains "-" no further cell types are added. In
            // SIMPLE_WITHOUT_EXPONENTS mode, tags marked isExponent are skipped.
            if (!StringsKt.contains(spannableStringBuilder, "-", false) && (formatMode != FormatStyle.SIMPLE_WITHOUT_EXPONENTS || !exerciseTag.isExponent)) {
                ValueFormatter2 cellType = exerciseTag.cellType;
                cellType.getClass();
                Number number = cellSet.getActual(cellType);
                // The actual value is preferred; the predicted value is used only when there is no
                // actual value or it fails isSmallNumber.
                if (number == null || !cellType.isSmallNumber(number)) {
                    number = null;
                }
                if (number == null) {
                    Number predicted = cellSet.getPredicted(cellType);
                    number = (predicted == null || !cellType.isSmallNumber(predicted)) ? null : predicted;
                }
                if (number != null) {
                    if (spannableStringBuilder.length() > 0) {
                        spannableStringBuilder.append(cellType.getSeparator());
                    }
                    context.getClass();
                    // The last argument is true for every value after the first unless the mode is
                    // FULL. Example: in a non-FULL mode the first value gets false and the second
                    // true.
                    boolean z = formatMode != FormatStyle.FULL && spannableStringBuilder.length() > 0;
                    spannableStringBuilder.append(DataClassBase.formatValue(cellType, context, preferences, exercise, number, z));
                } else if (exerciseTag.isModifiable) {
                    spannableStringBuilder.clear();
                    spannableStringBuilder.append("-");
                }
            }
        }
        SetType cellValueEnum = cellSet.cellSetTag;
        // With SET_NUMBER_COMBINED, an untagged set is prefixed with its 1-based position among
        // the exercise's sets that are not drop sets. Example: sets normal, drop, normal make the
        // third set read "2\t". A set missing from the list gets "0\t".
        if (labelStyle == SetLabelStyle.SET_NUMBER_COMBINED) {
            if (cellValueEnum == null) {
                ArrayList cellSets = exerciseGroup.getCellSets();
                ArrayList arrayList = new ArrayList();
                for (Object obj : cellSets) {
                    if (((CellSet) obj).cellSetTag != SetType.DROP_SET) {
                        arrayList.add(obj);
                    }
                }
                spannableStringBuilder.insert(0, arrayList.indexOf(cellSet) + 1 + "\t");
            } else {
                spannableStringBuilder.insert(0, cellValueEnum.label.concat("\t"));
                context.getClass();
                int color = context.getColor(cellValueEnum.colorRes);
                // Only the first character of the label is colored.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), 0, 1, 33);
            }
        } else if (cellValueEnum != null && labelStyle == SetLabelStyle.TEXT_WITH_COLORS) {
            context.getClass();
            int color = context.getColor(cellValueEnum.colorRes);
            // Appends " [label]" with the brackets and the label in the set type's color;
            // PLAIN_TEXT below writes the same text with no color.
            spannableStringBuilder.append(" ").append("[", new ForegroundColorSpan(color), 0)
                    .append(cellValueEnum.label, new ForegroundColorSpan(color), 0).append("]", new ForegroundColorSpan(color), 0);
        } else if (cellValueEnum != null && labelStyle == SetLabelStyle.PLAIN_TEXT) {
            spannableStringBuilder.append(" ").append("[").append(cellValueEnum.label).append("]");
        }
        // The tab stop runs over the whole text, so the tab inserted after the label moves the
        // values to a fixed 20 dp offset.
        spannableStringBuilder.setSpan(new TabStopSpan.Standard((int) ToastUtils.dpToPx(context, 20.0f)), 0, spannableStringBuilder.length(), 0);
        return spannableStringBuilder;
    }

    /**
     * Hashes the URL's full string form, encoded as UTF-8, with MD5 and returns 32 lowercase
     * hexadecimal characters; URLs that differ only in case of the path or query give different
     * hashes.
     */
    public static String md5Hash(HttpUrl httpUrl) {
        ByteString.Companion companion = ByteString.Companion;
        return companion.encodeUtf8(httpUrl.toString()).md5().hex();
    }

    /**
     * Unpacks the target intent and trampoline type carried as extras, sends the intent the way
     * that type calls for with StrictMode relaxed, then restores the previous policy and finishes
     * the activity. A missing target or type throws before the policy is touched.
     */
    public static final void runActionTrampoline(Activity activity, Intent intent) {
        StrictMode.VmPolicy vmPolicy;
        Parcelable parcelableExtra = intent.getParcelableExtra("ACTION_INTENT");
        if (parcelableExtra == null) {
            Assertions.throwIllegalArgument("List adapter activity trampoline invoked without specifying target intent.");
            return;
        }
        Intent intent2 = (Intent) parcelableExtra;
        // The checked state is copied only when the incoming intent has it, so the target never
        // gets a default false it was not sent.
        if (intent.hasExtra("android.widget.extra.CHECKED")) {
            intent2.putExtra("android.widget.extra.CHECKED", intent.getBooleanExtra("android.widget.extra.CHECKED", false));
        }
        String stringExtra = intent.getStringExtra("ACTION_TYPE");
        if (stringExtra == null) {
            Assertions.throwIllegalArgument("List adapter activity trampoline invoked without trampoline type");
            return;
        }
        Bundle bundleExtra = intent.getBundleExtra("ACTIVITY_OPTIONS");
        // The current policy is saved so it can be put back once the intent has been sent.
        StrictMode.VmPolicy vmPolicy2 = StrictMode.getVmPolicy();
        int i = Build.VERSION.SDK_INT;
        // From API 31 the current policy is kept and passed through
        // PlatformApi.permitUnsafeIntentLaunch; older versions use an empty default policy for the
        // launch.
        if (i >= 31) {
            vmPolicy = PlatformApi.permitUnsafeIntentLaunch(new StrictMode.VmPolicy.Builder(vmPolicy2)).build();
        } else {
            vmPolicy = new StrictMode.VmPolicy.Builder().build();
        }
        StrictMode.setVmPolicy(vmPolicy);
        // Ordinal 0 starts an activity with the passed options, 1 and 4 send a broadcast, 2 starts
        // a service and 3 starts a foreground service; ActionTrampolineType.valueOf throws for an
        // unknown name.
        int iOrdinal = ActionTrampolineType.valueOf(stringExtra).ordinal();
        if (iOrdinal != 0) {
            if (iOrdinal != 1) {
                if (iOrdinal != 2) {
                    if (iOrdinal != 3) {
                        if (iOrdinal == 4) {
                            activity.sendBroadcast(intent2);
                        } else {
                            DispatchFunction2.throwNoWhenBranchMatched();
                            return;
                        }
                    } else {
                        activity.startForegroundService(intent2);
                    }
                } else {
                    activity.startService(intent2);
                }
            } else {
                activity.sendBroadcast(intent2);
            }
        } else {
            activity.startActivity(intent2, bundleExtra);
        }
        // The saved policy is restored and the activity finished only after the dispatch call
        // returns.
        StrictMode.setVmPolicy(vmPolicy2);
        activity.finish();
    }

    /**
     * Renders the view into a new bitmap the size of the view, filled first with the theme's
     * background color so transparent parts are not left empty. The view must have a nonzero width
     * and height, since Bitmap.createBitmap rejects zero sizes.
     */
    public static Bitmap captureViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap drawingCache = view.getDrawingCache(false);
        // data holds the resolved color value of the colorBackground theme attribute.
        int i = ToastUtils.getThemeAttribute(view.getContext(), android.R.attr.colorBackground).data;
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        canvas.drawColor(i);
        // Without a drawing cache, the failure is logged with the view's sizes and the view is
        // laid out at its current size and drawn straight onto the canvas.
        if (drawingCache == null) {
            Object[] objArr = {Integer.valueOf(view.getWidth()), Integer.valueOf(view.getHeight()), Integer.valueOf(view.getMeasuredWidth()), Integer.valueOf(view.getMeasuredHeight())};
            Timber.w("View.getDrawingCache() returns null. Width: %d. Height: %d. MeasuredWidth: %d. MeasuredHeight: %d", objArr);
            view.layout(0, 0, view.getWidth(), view.getHeight());
            view.draw(canvas);
        } else {
            canvas.drawBitmap(drawingCache, 0.0f, 0.0f, new Paint());
        }
        // The cache is turned off after use, including on the fallback path.
        view.setDrawingCacheEnabled(false);
        return bitmapCreateBitmap;
    }

    /**
     * Merges the scope's context with context and adds Dispatchers.Default when the result has no
     * continuation interceptor. A context that already names a dispatcher keeps it.
     */
    public static final CoroutineContext withDefaultDispatcher(CoroutineScope coroutineScope, CoroutineContext context) {
        CoroutineContext merged = mergeCoroutineContexts(coroutineScope.getCoroutineContext(), context, true);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // merged is compared by identity with the default dispatcher, which is itself a context;
        // in that case, or when an interceptor is present, merged is returned unchanged.
        return merged != defaultDispatcher && merged.get(ContinuationInterceptor.Key) == null ? merged.plus(defaultDispatcher) : merged;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown as is,
        // checked or not; the declared RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
