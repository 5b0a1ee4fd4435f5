/*
 * Connects a guideline widget's node h into a graph of dependent nodes. On axis d when orientation
 * is 1, and on axis e otherwise, d() makes h depend on one anchor of the parent widget T. It takes
 * the begin anchor with offset begin, the end anchor with offset -end, or the end anchor with flag
 * b raised when neither is set, then links h both ways with the widget's own two anchors on that
 * axis. a() later sets h from its first dependency scaled by q0, skipping when node.c is false or
 * node.j is true.
 */
package unnamed;

public final class GuidelineReference extends ss8 {
    @Override
    public final void a(sn1 dependency) {
        xn1 node = this.h;
        if (!node.c || node.j) {
            return;
        }
        xn1 target = (xn1) node.l.get(0);
        r53 guideline = (r53) this.b;
        // Adding 0.5 before the int cast rounds non-negative products to the nearest whole number:
        // g = 301 and q0 = 0.5 give 150.5 + 0.5 = 151.
        node.d((int) (target.g * guideline.q0 + 0.5F));
    }

    @Override
    public final void d() {
        c41 widget = this.b;
        r53 guideline = (r53) widget;
        int begin = guideline.r0;
        int end = guideline.s0;
        int orientation = guideline.u0;
        xn1 node = this.h;
        if (orientation == 1) {
            if (begin != -1) {
                node.l.add(widget.T.d.h);
                this.b.T.d.h.k.add(node);
                node.f = begin;
            } else if (end != -1) {
                node.l.add(widget.T.d.i);
                this.b.T.d.i.k.add(node);
                node.f = -end;
            } else {
                node.b = true;
                node.l.add(widget.T.d.i);
                this.b.T.d.i.k.add(node);
            }
            m(this.b.d.h);
            m(this.b.d.i);
            return;
        }
        if (begin != -1) {
            node.l.add(widget.T.e.h);
            this.b.T.e.h.k.add(node);
            node.f = begin;
        } else if (end != -1) {
            node.l.add(widget.T.e.i);
            this.b.T.e.i.k.add(node);
            node.f = -end;
        } else {
            node.b = true;
            node.l.add(widget.T.e.i);
            this.b.T.e.i.k.add(node);
        }
        m(this.b.e.h);
        m(this.b.e.i);
    }

    public final void m(xn1 target) {
        xn1 node = this.h;
        // The link is two-way: target joins h's list k, and h joins target's list l.
        node.k.add(target);
        target.l.add(node);
    }

    public GuidelineReference(c41 widget) {
        super(widget);
    }
}
