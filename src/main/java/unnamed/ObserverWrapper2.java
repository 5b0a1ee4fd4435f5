/*
 * Transition listener whose reaction depends on a mode byte and a target node. In mode 1 the
 * target is a TransitionGroup that starts once on the first subscribe and ends when its pending
 * count reaches zero. In mode 2, completion runs the target's animators. In mode 0, an
 * unsubscribing child is removed from the group, and the group is marked ended once no animators
 * remain. Completion in modes 1 and 2 detaches this listener from the finished transition.
 */
package unnamed;

public final class ObserverWrapper2 extends TransitionListenerBase {
    public final byte mode;
    public TransitionNode target;

    public ObserverWrapper2(TransitionNode target, byte mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onSubscribe(TransitionNode transition) {
        switch (mode) {
            default:
                return;
            case 1:
                TransitionGroup group = (TransitionGroup) this.target;
                // The started flag keeps start() from running again while more children subscribe.
                if (!group.started) {
                    group.start();
                    group.started = true;
                    return;
                }
                return;
        }
    }

    @Override
    public void onComplete(TransitionNode transition) {
        switch (mode) {
            case 1:
                TransitionGroup group = (TransitionGroup) this.target;
                // Each completion lowers pendingCount by one. With 3 pending, the third completion
                // reaches 0, clears started so the group can start again, and ends it.
                int remaining = group.pendingCount - 1;
                group.pendingCount = remaining;
                if (remaining == 0) {
                    group.started = false;
                    group.end();
                }
                // Detaching stops this listener from counting the same transition twice.
                transition.removeListener(this);
                return;
            case 2:
                this.target.runAnimators();
                transition.removeListener(this);
                return;
            default:
                return;
        }
    }

    @Override
    public void onUnsubscribe(TransitionNode transition) {
        switch (mode) {
            case 0:
                TransitionGroup group = (TransitionGroup) this.target;
                group.children.remove(transition);
                if (!group.hasAnimators()) {
                    // Listeners are notified once before ended is set and once after, with two
                    // different kinds.
                    group.notifyListeners(group, Checks.KIND_TEN, false);
                    group.ended = true;
                    group.notifyListeners(group, Checks.KIND_NINE, false);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Defaults to mode 1 with a null target, so target must be assigned before a mode-1 callback
     * casts it.
     */
    public ObserverWrapper2() {
        super();
        this.mode = (byte) 1;
    }
}
