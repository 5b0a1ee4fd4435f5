/*
 * Tracks playback periods, each a MediaPeriodHolder keyed by a generated uid, and decides which
 * one is playing. updateQueue and enqueuePeriod take an event carrying a timeline, a window index
 * and a period id. They find or create the matching holder through obtainPeriod, mark it prepared
 * and tell the listener once when it becomes the active session. lastPeriodSequence lets events
 * older than the playing position be dropped. getPeriodUid, updateQueue and enqueuePeriod lock on
 * this instance, and enqueuePeriod needs listener set.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Random;

public final class MediaPeriodQueue {

   public static final ConfigSupplier idSupplier = new ConfigSupplier((byte) 2);
   public static final Random random = new Random();
   public final TimelineTracker timelineTracker = new TimelineTracker();
   public final PeriodWindow periodTracker = new PeriodWindow();
   public final HashMap periods = new HashMap<>();
   public Timeline timeline = Timeline.EMPTY;
   /**
    * -1 means nothing has been recorded yet, so the next expected sequence is 0.
    */
   public long lastPeriodSequence = -1;
   public AnalyticsListener listener;
   public String playingUid;

   /**
    * Records the sequence only when it is known and the holder is prepared. playingUid is cleared
    * in both cases.
    */
   public final void markPrepared(MediaPeriodHolder midHolder) {
      long sequence = midHolder.sequence;
      if (sequence != -1 && midHolder.prepared) {
         lastPeriodSequence = sequence;
      }
      playingUid = null;
   }

   /**
    * Returns the holder that matches the window and period id, or stores a new one under a fresh
    * uid when none matches.
    */
   public final MediaPeriodHolder obtainPeriod(int windowIndex, MediaPeriodId mediaidPeriodId) {
      HashMap periods = this.periods;
      long bestSequence = Long.MAX_VALUE;
      MediaPeriodHolder bestMatch = null;
      for (MediaPeriodHolder holder : (Collection<MediaPeriodHolder>) periods.values()) {
         long windowSequenceNumber = -1;
         long trackMappedId = holder.sequence;
         MediaPeriodId trackFormats = holder.period;
         // A holder with an unknown sequence in the same window takes the event's sequence if that
         // sequence is not behind the playing position. Example: lastPeriodSequence 4 and nothing
         // playing gives a threshold of 5, so sequence 6 is assigned and sequence 3 leaves the
         // holder at -1.
         if (trackMappedId == -1 && windowIndex == holder.windowIndex && mediaidPeriodId != null) {
            long eventSequence = mediaidPeriodId.windowSequenceNumber;
            MediaPeriodQueue queue = holder.queue;
            MediaPeriodHolder currentHolder = (MediaPeriodHolder) queue.periods.get(queue.playingUid);
            if (currentHolder != null && (windowSequenceNumber = currentHolder.sequence) != -1) {
            } else {
               windowSequenceNumber = queue.lastPeriodSequence + 1;
            }
            if (eventSequence >= windowSequenceNumber) {
               holder.sequence = eventSequence;
            }
         }
         // With a known sequence, a content holder (null period) matches only a non-ad id with
         // that sequence. An ad holder also needs the same ad group and ad index. Without an id or
         // a sequence, only the window index decides.
         if (mediaidPeriodId != null && (windowSequenceNumber = mediaidPeriodId.windowSequenceNumber) != -1) {
            if (trackFormats == null) {
               if (!mediaidPeriodId.isAd() && windowSequenceNumber == holder.sequence) {
               } else {
                  continue;
               }
            } else if (windowSequenceNumber == trackFormats.windowSequenceNumber && mediaidPeriodId.adGroupIndex == trackFormats.adGroupIndex && mediaidPeriodId.adIndexInAdGroup == trackFormats.adIndexInAdGroup) {
            } else {
               continue;
            }
         } else {
            if (windowIndex != holder.windowIndex) {
               continue;
            }
         }
         long holderSequence = holder.sequence;
         // The lowest known sequence wins, so matches with sequences 3 and 5 give 3 in any order.
         // A match with an unknown sequence replaces the best unconditionally and then outranks
         // every known one. On a tie, the later holder wins only when both carry a period.
         if (holderSequence != -1 && holderSequence >= bestSequence) {
            if (holderSequence == bestSequence) {
               String tag = DebugTags.TAG;
               if (bestMatch.period != null && trackFormats != null) {
                  bestMatch = holder;
               }
            }
            continue;
         }
         bestMatch = holder;
         bestSequence = holderSequence;
      }
      if (bestMatch == null) {
         String nextUid = (String) idSupplier.get();
         MediaPeriodHolder newHolder = new MediaPeriodHolder(this, nextUid, windowIndex, mediaidPeriodId);
         periods.put(nextUid, newHolder);
         bestMatch = newHolder;
      }
      return bestMatch;
   }

   /**
    * Finds the window index of the id's period in the given timeline, filling periodTracker, then
    * returns the uid of the matching or new holder.
    */
   public final String getPeriodUid(Timeline timeline, MediaPeriodId mediasourcemediaidPeriodId) {
      synchronized (this) {
         try {
            int windowIndex = timeline.getPeriodByUid(mediasourcemediaidPeriodId.periodUid, periodTracker).windowIndex;
            String string = obtainPeriod(windowIndex, mediasourcemediaidPeriodId).uid;
            return string;
         } finally {
         }
      }
   }

   public final synchronized void updateQueue(RecordState analyticsListenerEventTime) {
      Timeline timeline = analyticsListenerEventTime.anchor;
      int windowIndex = analyticsListenerEventTime.count;
      MediaPeriodId mediaidPeriodId = analyticsListenerEventTime.owner;
      boolean isTimelineEmpty = timeline.isEmpty();
      String playingUid = this.playingUid;
      HashMap periods = this.periods;
      // With an empty timeline, the playing holder is finalized and playingUid is cleared.
      // getClass makes a missing holder fail with NullPointerException.
      if (isTimelineEmpty) {
         if (playingUid != null) {
            MediaPeriodHolder currentHolder = (MediaPeriodHolder) periods.get(playingUid);
            currentHolder.getClass();
            markPrepared(currentHolder);
         }
      } else {
         // The previous playing holder is captured before playingUid moves, so the ad check below
         // compares against it.
         MediaPeriodHolder playingHolder = (MediaPeriodHolder) periods.get(playingUid);
         MediaPeriodHolder newHolder = obtainPeriod(windowIndex, mediaidPeriodId);
         playingUid = newHolder.uid;
         this.playingUid = playingUid;
         enqueuePeriod(analyticsListenerEventTime);
         if (mediaidPeriodId != null) {
            long windowSequenceNumber = mediaidPeriodId.windowSequenceNumber;
            if (mediaidPeriodId.isAd()) {
               // If the event is the same ad as before, the method returns early. Otherwise the
               // content holder for this sequence and period uid is obtained, so it exists next to
               // the ad.
               if (playingHolder != null && playingHolder.sequence == windowSequenceNumber) {
                  MediaPeriodId playingPeriod = playingHolder.period;
                  if (playingPeriod != null && playingPeriod.adGroupIndex == mediaidPeriodId.adGroupIndex && playingPeriod.adIndexInAdGroup == mediaidPeriodId.adIndexInAdGroup) {
                     return;
                  }
               }
               MediaPeriodId nextNormalPeriod = new MediaPeriodId(windowSequenceNumber, mediaidPeriodId.periodUid);
               obtainPeriod(windowIndex, nextNormalPeriod);
               listener.getClass();
            }
         }
      }
   }

   public final void enqueuePeriod(RecordState analyticsListenerEventTime) {
      synchronized (this) {
         listener.getClass();
         if (analyticsListenerEventTime.anchor.isEmpty()) {
            return;
         }
         MediaPeriodId mediaidPeriodId = analyticsListenerEventTime.owner;
         if (mediaidPeriodId != null) {
            long windowSequenceNumber = mediaidPeriodId.windowSequenceNumber;
            // Example: with the playing sequence at 7, an event with sequence 6 is ignored.
            if (windowSequenceNumber != -1) {
               MediaPeriodHolder playingHolder = (MediaPeriodHolder) periods.get(playingUid);
               long playingSequence = (playingHolder == null || playingHolder.sequence == -1) ? lastPeriodSequence + 1 : playingHolder.sequence;
               if (windowSequenceNumber < playingSequence) {
                  return;
               }
            }
            MediaPeriodHolder currentHolder = (MediaPeriodHolder) periods.get(playingUid);
            // While the playing holder's sequence is unknown, events from another window are
            // ignored.
            if (currentHolder != null && currentHolder.sequence == -1) {
               int holderWindowIndex = currentHolder.windowIndex;
               int eventWindowIndex = analyticsListenerEventTime.count;
               if (holderWindowIndex != eventWindowIndex) {
                  return;
               }
            }
         }
         MediaPeriodHolder holder = obtainPeriod(analyticsListenerEventTime.count, analyticsListenerEventTime.owner);
         if (playingUid == null) {
            playingUid = holder.uid;
         }
         MediaPeriodId mediaPeriodId = analyticsListenerEventTime.owner;
         if (mediaPeriodId != null && mediaPeriodId.isAd()) {
            MediaPeriodId owner = analyticsListenerEventTime.owner;
            // Also obtains the holder built from the period uid, sequence and ad group, and marks
            // it prepared once.
            MediaPeriodId adPeriodId = new MediaPeriodId(owner.periodUid, owner.windowSequenceNumber, owner.adGroupIndex);
            MediaPeriodHolder adMediaPeriodHolder = obtainPeriod(analyticsListenerEventTime.count, adPeriodId);
            if (!adMediaPeriodHolder.prepared) {
               adMediaPeriodHolder.prepared = true;
               analyticsListenerEventTime.anchor.getPeriodByUid(analyticsListenerEventTime.owner.periodUid, periodTracker);
               periodTracker.getAdGroupTime(analyticsListenerEventTime.owner.adGroupIndex);
               String tag = DebugTags.TAG;
               listener.getClass();
            }
         }
         if (!holder.prepared) {
            holder.prepared = true;
            listener.getClass();
         }
         // The notified flag makes onSessionActive fire at most once per holder, and only for the
         // playing holder.
         if (holder.uid.equals(playingUid) && !holder.notified) {
            holder.notified = true;
            String string = holder.uid;
            listener.onSessionActive(analyticsListenerEventTime, string);
         }
         return;
      }
   }
}
