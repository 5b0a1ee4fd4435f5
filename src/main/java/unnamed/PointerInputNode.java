/*
 * Routes pointer changes for one node of a pointer input tree through its chain of modifier nodes.
 * hitTest finds the pointer modifiers, keeps the changes for pointer ids this node tracks, maps
 * their positions into the coordinator's local space and stores the resulting LocationBatch in
 * pointerEvent, adjusting its state from the hover flags. dispatchMainEventPass then sends that
 * batch in the Initial and Main passes around a recursive call on the children.
 * dispatchFinalEventPass sends the Final pass, recurses and runs cleanUpHits. relevantChanges and
 * coordinator are cleared after each final pass, so hitTest must run again before the next
 * dispatch.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.List;

public final class PointerInputNode extends PointerNodeParent {

	/**
	 * Head of the modifier chain that each walk below starts from.
	 */
	public final ModifierNode modifierNode;

	/**
	 * Coordinator of the last pointer modifier found by hitTest, cleared after the final pass;
	 * positions are mapped through it, and its measuredSize gives the bounds.
	 */
	public NodeCallbackHolder coordinator;

	/**
	 * Pointer ids this node follows, with room for two at the start; hitTest keeps only the
	 * changes for these ids.
	 */
	public final LongSet pointerIds;

	/**
	 * Batch from the latest hitTest. The dispatch passes send it, and it is kept so the next
	 * hitTest can compare pointer positions.
	 */
	public LocationBatch pointerEvent;

	/**
	 * Maps each pointer id to its transformed change for the current event; when it is empty,
	 * neither dispatch pass sends anything.
	 */
	public final PointerInputChangeVector relevantChanges;

	/**
	 * isHovered as it stood at the end of the previous event.
	 */
	public boolean previouslyHit;

	public boolean isHovered;

	/**
	 * Starts true, then holds whether the last batch ended in state 5; hitTest reads it when
	 * deciding whether a 4 becomes 3.
	 */
	public boolean dispatchEnabled;

	public PointerInputNode(ModifierNode node) {
		modifierNode = node;
		LongSet ids = new LongSet();
		ids.elements = new long[2];
		pointerIds = ids;
		relevantChanges = new PointerInputChangeVector(2);
		// Starting hovered means the first in-bounds hitTest skips the bounds check.
		isHovered = true;
		dispatchEnabled = true;
	}

	@Override
	public final boolean hitTest(PointerInputChangeVector changes, ParentTransform2 parentTransform,
								 InternalPointerEvent internalEvent, boolean isInBounds) {
		// The superclass result is taken first; when it is false and the batch ends in state 3,
		// the position comparison at the end decides whether to dispatch.
		boolean superResult = super.hitTest(changes, parentTransform, internalEvent, isInBounds);

		ModifierNode node = modifierNode;

		// A detached chain is not walked, and success is reported without building a batch.
		if (!node.isAttached) {
			return true;
		}

		SubscriptionHolder children = null;

		// Depth-first walk: a delegating node whose kindSet has 16 is replaced by its one matching
		// delegate. With two or more matching delegates, they are pushed onto children and popped
		// in turn. Each PointerModifierNode overwrites coordinator, so the last one reached wins.
		while (node != null) {
			if (node instanceof PointerModifierNode) {
				coordinator = (DisplayUtils.requireCoordinator((PointerModifierNode) node, 16));
			} else if ((node.kindSet & 16) != 0 && node instanceof DelegatingNode) {
				ModifierNode child = ((DelegatingNode) node).delegate;
				int size = 0;
				while (child != null) {
					if ((child.kindSet & 16) != 0) {
						size++;
						if (size == 1) {
							node = child;
						} else {
							if (children == null) {
								ModifierNode[] nodes = new ModifierNode[16];
								children = new SubscriptionHolder(nodes);
							}

							if (node != null) {
								children.add(node);
								node = null;
							}

							children.add(child);
						}
					}
					child = child.child;
				}
				if (size == 1) {
					continue;
				}
			}
			node = DisplayUtils.popNode(children);
		}

		// With no pointer modifier there is no coordinator to map positions with.
		if (coordinator == null) {
			return true;
		}

		int changeCount = changes.size();

		for (int i = 0; i < changeCount; i++) {
			long pointerId = changes.keyAt(i);
			PageItem pageItem = (PageItem) changes.valueAt(i);

			if (pointerIds.contains(pointerId)) {
				long previousPosition = pageItem.previousPosition;
				long position = pageItem.position;

				if (((previousPosition & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L
					&& ((position & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L) {
					// Only changes whose positions are not NaN are kept
					int historySize = pageItem.getHistory().size();
					// History entries pass the same check, so the copied history may be shorter
					// than the original.
					ArrayList<HistoricalChange> historicalChanges = new ArrayList<HistoricalChange>(historySize);

					List<HistoricalChange> history = pageItem.getHistory();
					int historyCount = history.size();
					for (int j = 0; j < historyCount; j++) {
						HistoricalChange historical = (HistoricalChange) history.get(j);
						long historicalPosition = historical.position;
						if (((historicalPosition & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L) {
							long eventTime = historical.eventTime;
							NodeCallbackHolder lookaheadDelegate =
								coordinator;
							long transformedPosition = lookaheadDelegate.transformPosition(parentTransform,
								historicalPosition);
							float pressure = historical.pressure;
							long duration = historical.duration;
							long uptime = historical.uptime;

							historicalChanges.add(new HistoricalChange(
								eventTime, transformedPosition, pressure, duration, uptime));
						}
					}

					NodeCallbackHolder lookaheadDelegate = coordinator;
					long transformedPreviousPosition = lookaheadDelegate.transformPosition(parentTransform,
						previousPosition);

					NodeCallbackHolder lookaheadDelegate2 = coordinator;
					long transformedPosition = lookaheadDelegate2.transformPosition(parentTransform,
						position);

					long id = pageItem.id;
					long uptimeMillis = pageItem.uptimeMillis;
					boolean pressed = pageItem.pressed;
					long previousUptimeMillis = pageItem.previousUptimeMillis;
					boolean previousPressed = pageItem.previousPressed;
					int type = pageItem.type;
					long scrollDelta = pageItem.scrollDelta;
					float pressure = pageItem.pressure;
					float scaleFactor = pageItem.scaleFactor;
					long panOffset = pageItem.panOffset;
					long originalEventPosition = pageItem.originalEventPosition;

					PageItem transformedPageItem = new PageItem(
						id, uptimeMillis, transformedPosition, pressed,
						pressure, previousUptimeMillis, transformedPreviousPosition, previousPressed,
						type, historicalChanges, scrollDelta, scaleFactor,
						panOffset, originalEventPosition
					);

					// The copy points back to the untransformed change: the incoming change's
					// origin when it has one, otherwise the incoming change itself.
					PageItem origin = pageItem.origin;
					if (origin == null) {
						origin = pageItem;
					}

					transformedPageItem.origin = origin;
					PageItem origin2 = pageItem.origin;
					if (origin2 != null) {
						pageItem = origin2;
					}

					transformedPageItem.origin = pageItem;

					relevantChanges.put(pointerId, transformedPageItem);
				}
			}
		}
		// With no relevant change, the tracked ids and child nodes are dropped and success is
		// reported.
		if (relevantChanges.isEmpty()) {
			pointerIds.size = 0;
			this.children.clear();
			return true;
		}

		// Removes tracked ids that are absent from this event and shifts later ids left; walking
		// from the end keeps the unvisited indices valid. E.g. ids [7, 9, 11] with only 7 and 11
		// present become [7, 11].
		int size = pointerIds.size;
		for (int i = size - 1; - 1 < i; i--) {
			if (!(changes.indexOfKey(pointerIds.elements[i]) >= 0)) {
				int removeIndex = i;
				int count = pointerIds.size;
				if (removeIndex < count) {
					for (int j = i, n = count - 1; j < n; j++) {
						long[] elements = pointerIds.elements;

						elements[j] = elements[j + 1];
					}

					pointerIds.size--;
				}
			}
		}

		int changeListSize = relevantChanges.size();

		ArrayList<PageItem> changeList = new ArrayList<>(changeListSize);

		int relevantCount = relevantChanges.size();

		for (int i = 0; i < relevantCount; i++) {
			changeList.add((PageItem) relevantChanges.valueAt(i));
		}

		LocationBatch hitResult = new LocationBatch(changeList, internalEvent);

		// Find the first change whose pointer the event tracks.
		int fCmp = 0;
		int cmpSize = changeList.size();
		PageItem cmp = null;
		while (fCmp < cmpSize) {
			cmp = changeList.get(fCmp);
			if (internalEvent.isTrackedPointer(cmp.id)) {
				break;
			} else {
				fCmp++;
				cmp = null;
			}
		}

		// Hover is judged only when some change belongs to a pointer the internal event tracks.
		if (cmp != null) {
			boolean isOverPreviousLayoutBounds;
			// Out of bounds clears hover. In bounds, an already hovered node stays hovered;
			// otherwise a pointer pressed now or before is tested against measuredSize.
			// measuredSize holds the width in its high 32 bits and the height in its low 32 bits,
			// and the position holds two float bit patterns the same way.
			if (!isInBounds) {
				isHovered = false;
				isOverPreviousLayoutBounds = false;
			} else {
				isOverPreviousLayoutBounds = isHovered;
				if (!isOverPreviousLayoutBounds && (cmp.pressed || cmp.previousPressed)) {
					DrawScope2 drawScope2 = coordinator;
					long boundsSize = drawScope2.measuredSize;
					long currentPosition = cmp.position;

					// E.g. a size of 100 by 50 and a position of (120, 10) give positionX > width,
					// so the pointer is not over the node.
					float positionX = Float.intBitsToFloat((int) (currentPosition >> 32));
					float positionY = Float.intBitsToFloat((int) (currentPosition & 0xFFFFFFFF));

					int width = (int) (boundsSize >> 32);
					int height = (int) (boundsSize & 0xFFFFFFFF);

					// If any position component is outside the bounds, we aren't hitting
					isOverPreviousLayoutBounds = !((positionX > width) | (positionY > height) | (positionX < 0f) | (positionY < 0f));
					isHovered = isOverPreviousLayoutBounds;
				}
			}
			boolean previouslyHit = this.previouslyHit;
			// A change in hover turns a state of 3, 4 or 5 into 4 when the pointer is now over the
			// node, and into 5 when it is not.
			if (isOverPreviousLayoutBounds != previouslyHit) {
				int state = hitResult.state;
				if (state == 3 || state == 4 || state == 5) {
					hitResult.state = (isOverPreviousLayoutBounds ? 4 : 5);
				}
			} else {
				// With hover unchanged, 4 becomes 3 when the node was hit before and the last
				// batch did not end in 5, and 5 becomes 3 when the pointer is over the node and
				// pressed.
				int state = hitResult.state;

				if (state == 4 && previouslyHit && !dispatchEnabled) {
					hitResult.state = 3;
				} else if (state == 5 && isOverPreviousLayoutBounds && cmp.pressed) {
					hitResult.state = 3;
				}
			}
		}
		// Nothing needs dispatching when every pointer is where it was in the last event.
		boolean dispatchSuccess = true;
		// With no previous batch or a different pointer count, it dispatches. Pointers are
		// compared by index, so equal positions in another order still count as movement.
		if (!superResult && hitResult.state == 3) {
			LocationBatch previous = this.pointerEvent;
			if (previous != null) {
				List<PageItem> oldPointers = previous.pointers;
				int sizeOldPointers = oldPointers.size();
				List<PageItem> newPointers = hitResult.pointers;
				if (sizeOldPointers == newPointers.size()) {
					dispatchSuccess = false;
					int newSize = newPointers.size();
					for (int i = 0; i < newSize; i++) {
						PageItem oldPointer = oldPointers.get(i);
						PageItem newPointer = newPointers.get(i);
						if (!OffsetUtils.isEqual(oldPointer.position, newPointer.position)) {
							dispatchSuccess = true;
							break;
						}
					}
				}
			}
		}
		// Stored even when dispatch is skipped, so the next comparison sees the latest positions.
		this.pointerEvent = hitResult;

		return dispatchSuccess;
	}

	@Override
	public final void cleanUpHits(InternalPointerEvent internalEvent) {
		super.cleanUpHits(internalEvent);
		LocationBatch hitPointerInputFilters = this.pointerEvent;
		if (hitPointerInputFilters == null) {
			return;
		}

		// Copied before isHovered is cleared below, so the next hitTest can see whether hover
		// changed.
		previouslyHit = isHovered;

		List<PageItem> changeList = hitPointerInputFilters.pointers;

		int sizeChange = changeList.size();
		for (int i = 0; i < sizeChange; i++) {
			PageItem change = changeList.get(i);
			// An id is dropped when its pointer is up and either the internal event no longer
			// tracks it or the node is not hovered; a pressed pointer is always kept.
			if (!change.pressed && !internalEvent.isTrackedPointer(change.id) || (!(
				change.pressed ||
					this.isHovered))) {
				pointerIds.remove(change.id);
			}
		}

		isHovered = false;
		// Remembers, for the next hitTest, whether this batch ended in state 5.
		dispatchEnabled = hitPointerInputFilters.state == 5;
	}

	/**
	 * Cancels pointer input across the subtree: children first, then every pointer modifier in
	 * this chain, found by the same walk as hitTest.
	 */
	public final void reset() {
		SubscriptionHolder s = this.children;
		Object[] sNodes = s.content;
		int sSize = s.size;
		for (int i = 0; i < sSize; i++) {
			PointerInputNode node = (PointerInputNode) sNodes[i];
			node.reset();
		}

		ModifierNode node = modifierNode;

		SubscriptionHolder children = null;

		while (node != null) {
			if (node instanceof PointerModifierNode) {
				((PointerModifierNode) node).onCancelPointerInput();
			} else if ((node.kindSet & 16) != 0 && node instanceof DelegatingNode) {
				ModifierNode child = ((DelegatingNode) node).delegate;
				int size = 0;
				while (child != null) {
					if ((child.kindSet & 16) != 0) {
						size++;
						if (size == 1) {
							node = child;
						} else {
							if (children == null) {
								ModifierNode[] nodes = new ModifierNode[16];
								children = new SubscriptionHolder(nodes);
							}

							if (node != null) {
								children.add(node);
								node = null;
							}

							children.add(child);
						}
					}
					child = child.child;
				}
				if (size == 1) {
					continue;
				}
			}
			node = DisplayUtils.popNode(children);
		}
	}

	/**
	 * Sends the Final pass only when hitTest left relevant changes and both the node and its
	 * layout are attached. Cleanup, clearing relevantChanges and dropping coordinator happen in
	 * every case. Returns whether this node dispatched.
	 */
	public final boolean dispatchFinalEventPass(InternalPointerEvent internalEvent) {
		boolean dispatchedToAChild = false;
		if (!relevantChanges.isEmpty()) {
			ModifierNode node = modifierNode;
			if (node.isAttached) {
				NodeCallbackHolder coordinator = node.coordinator;

				LayoutNode layoutNode;
				boolean layoutIsAttached = coordinator != null && (layoutNode = coordinator.layoutNode) != null
					? layoutNode.V() : false;
				if (layoutIsAttached) {
					LocationBatch hitResult = pointerEvent;

					// The bounds come from the coordinator found by hitTest, not from the modifier
					// node's own coordinator checked above.
					DrawScope2 drawScope2 = this.coordinator;

					long boundsSize = drawScope2.measuredSize;

					ModifierNode topLevelNode = node;

					SubscriptionHolder children = null;

					while (topLevelNode != null) {
						if (topLevelNode instanceof PointerModifierNode) {
							((PointerModifierNode) topLevelNode).onPointerEvent(hitResult, PointerEventPass.Final, boundsSize);
						} else if ((topLevelNode.kindSet & 16) != 0 && topLevelNode instanceof DelegatingNode) {
							ModifierNode child = ((DelegatingNode) topLevelNode).delegate;
							int size = 0;
							while (child != null) {
								if ((child.kindSet & 16) != 0) {
									size++;
									if (size == 1) {
										topLevelNode = child;
									} else {
										if (children == null) {
											ModifierNode[] nodes = new ModifierNode[16];
											children = new SubscriptionHolder(nodes);
										}

										if (topLevelNode != null) {
											children.add(topLevelNode);
											topLevelNode = null;
										}

										children.add(child);
									}
								}
								child = child.child;
							}
							if (size == 1) {
								continue;
							}
						}
						topLevelNode = DisplayUtils.popNode(children);
					}

					// Attachment is read again after the handlers ran; children get the pass only
					// if it still holds.
					if (node.isAttached) {
						SubscriptionHolder childList = this.children;

						Object[] childArray = childList.content;
						int childCount = childList.size;
						for (int i = 0; i < childCount; i++) {
							PointerInputNode child = (PointerInputNode) childArray[i];
							child.dispatchFinalEventPass(internalEvent);
						}
					}

					dispatchedToAChild = true;
				}
			}
		}

		cleanUpHits(internalEvent);

		relevantChanges.clear();
		this.coordinator = null;

		return dispatchedToAChild;
	}

	/**
	 * Returns true once the layout was attached and false when there was nothing to send; unlike
	 * the final pass, it does no cleanup.
	 */
	public final boolean dispatchMainEventPass(InternalPointerEvent internalEvent, boolean isInBounds) {
		if (!relevantChanges.isEmpty()) {
			ModifierNode node = modifierNode;

			if (node.isAttached) {
				NodeCallbackHolder coordinator = node.coordinator;

				LayoutNode layoutNode;
				boolean layoutIsAttached = coordinator != null && (layoutNode = coordinator.layoutNode) != null
					? layoutNode.V() : false;
				if (layoutIsAttached) {
					LocationBatch hitResult = pointerEvent;

					DrawScope2 drawScope2 = this.coordinator;

					long boundsSize = drawScope2.measuredSize;

					ModifierNode topLevelNode = node;
					SubscriptionHolder children = null;
					while (topLevelNode != null) {
						if (topLevelNode instanceof PointerModifierNode) {
							((PointerModifierNode) topLevelNode).onPointerEvent(hitResult, PointerEventPass.Initial, boundsSize);
						} else if ((topLevelNode.kindSet & 16) != 0 && topLevelNode instanceof DelegatingNode) {
							ModifierNode child = ((DelegatingNode) topLevelNode).delegate;
							int size = 0;
							while (child != null) {
								if ((child.kindSet & 16) != 0) {
									size++;
									if (size == 1) {
										topLevelNode = child;
									} else {
										if (children == null) {
											ModifierNode[] nodes = new ModifierNode[16];
											children = new SubscriptionHolder(nodes);
										}

										if (topLevelNode != null) {
											children.add(topLevelNode);
											topLevelNode = null;
										}

										children.add(child);
									}
								}
								child = child.child;
							}
							if (size == 1) {
								continue;
							}
						}
						topLevelNode = DisplayUtils.popNode(children);
					}

					// Each child runs its whole main dispatch here, so for parent P and child C
					// the order is P Initial, C Initial, C Main, P Main.
					if (node.isAttached) {
						SubscriptionHolder childList = this.children;

						Object[] childArray = childList.content;
						int childCount = childList.size;

						for (int i = 0; i < childCount; i++) {
							PointerInputNode child = (PointerInputNode) childArray[i];
							child.dispatchMainEventPass(internalEvent, isInBounds);
						}
					}

					if (node.isAttached) {
						topLevelNode = node;

						children = null;

						while (topLevelNode != null) {
							if (topLevelNode instanceof PointerModifierNode) {
								((PointerModifierNode) topLevelNode).onPointerEvent(hitResult, PointerEventPass.Main, boundsSize);
							} else if ((topLevelNode.kindSet & 16) != 0 && topLevelNode instanceof DelegatingNode) {
								ModifierNode child =
									((DelegatingNode) topLevelNode).delegate;
								int size = 0;
								while (child != null) {
									if ((child.kindSet & 16) != 0) {
										size++;
										if (size == 1) {
											topLevelNode = child;
										} else {
											if (children == null) {
												ModifierNode[] nodes = new ModifierNode[16];
												children = new SubscriptionHolder(nodes);
											}

											if (topLevelNode != null) {
												children.add(topLevelNode);
												topLevelNode = null;
											}

											children.add(child);
										}
									}
									child = child.child;
								}
								if (size == 1) {
									continue;
								}
							}
							topLevelNode = DisplayUtils.popNode(children);
						}
					}

					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Stops tracking one pointer here and in every descendant, except in nodes the handler already
	 * contains.
	 */
	public final void cancelPointer(long pointerId, PointerHandler handler) {
		if (pointerIds.contains(pointerId) && !handler.contains(this)) {
			pointerIds.remove(pointerId);
			relevantChanges.remove(pointerId);
		}

		SubscriptionHolder s = this.children;
		Object[] sNodes = s.content;
		int sSize = s.size;
		for (int i = 0; i < sSize; i++) {
			PointerInputNode node = (PointerInputNode) sNodes[i];
			node.cancelPointer(pointerId, handler);
		}
	}

	@Override
	public final String toString() {
		return "Node(modifierNode=" + modifierNode + ", children=" + this.children + ", pointerIds=" + pointerIds + ")";
	}
}
