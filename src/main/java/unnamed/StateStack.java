/*
 * Base class that reuses three fields for three setups chosen by the constructor. With a root
 * node, stack is an ArrayList of saved nodes and active is the current node, so push, pop and
 * reset work as a node stack. With a TaskQueue, active is the queue and root is a fresh lock
 * object; flush, finish and subscribe then hand tasks to that queue. The described setup stores
 * source, output and target, and its toString prints createState.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.Surface;

import java.util.ArrayList;

public abstract class StateStack implements FrameStage, RowCallbacks
{
  // Selects the variant set up by the constructor: 0 node stack, 1 described, 2 task-queue backed
  public final byte kind;

  public Object stack;
  public Object active;
  public final Object root;

  public StateStack(SourceInfo source,SubtitleOutput output,OutputInfo target) {super();kind=1;this.root = source;this.active = output;this.stack = target;}

  public abstract void render(TextureInfo surfaceTexture);

  public void draw(FrameData frame) {throw new UnsupportedOperationException();}

  public void drawBitmap(Bitmap bitmap,FrameData frame,FrameTiming timing) {throw new UnsupportedOperationException();}

  public Surface createSurface() {throw new UnsupportedOperationException();}

  public int getKind() {return 0;}

  public void onStart() {}

  public void onStop2() {}

  public void attachInput(InputSource input) {throw new UnsupportedOperationException();}

  public void onRender(FrameData frame,boolean flag) {}

  public void seek(long position,int mode) {throw new UnsupportedOperationException();}

  /**
   * Runs under the root lock; the casts assume active is a TaskQueue, as in the queue-backed
   * setup, and that stack holds a QueuedTask when it is not null.
   */
  public void flush() {
    synchronized (this.root) {
      QueuedTask task = (QueuedTask)this.stack;
      if (task != null)
        ((TaskQueue)this.active).execute(task);
    }
  }

  @Override
  public Object current() {
    return this.active;
  }

  @Override
  public void pop() {
    // Restores the most recently saved node; on an empty stack remove(-1) throws
    // IndexOutOfBoundsException.
    ArrayList list = (ArrayList)this.stack;
    this.active = list.remove(list.size() - 1);
  }

  /**
   * Saves the current node before replacing it, so a matching pop returns to it.
   */
  @Override
  public void push(Object node) {
    ((ArrayList)this.stack).add(this.active);
    this.active = node;
  }

  public void onDetach() {}

  public abstract AnnotationName createState();

  /**
   * Drops all saved nodes, makes root the current node again, then clears the root's children.
   */
  public void reset() {
    ((ArrayList)this.stack).clear();
    this.active = this.root;
    clearCache();
  }

  public void clearCache() {
    Object rootNode = this.root;
    // getClass() throws NullPointerException if root is null, before the cast to
    // AbstractColumnNode.
    rootNode.getClass();
    ((AbstractColumnNode)rootNode).children.clear();
  }

  @Override
  public void finish() {
    ((TaskQueue)this.active).submit(new StageTask(this, (byte) 3), true);
  }

  public void subscribe() {
    ((TaskQueue)this.active).submit(new StageTask(this, (byte) 1), true);
  }

  @Override
  public String toString() {
    switch (this.kind) {
      case 1:
        StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName());
        sb.append(": ");
        sb.append(this.createState());
        return sb.toString();
      default:
        return super.toString();
    }
  }

  public StateStack(Object rootNode) {
    super();
    this.kind = 0;
    this.root = rootNode;
    this.stack = new ArrayList();
    this.active = rootNode;
  }

  public StateStack(TaskQueue queue)
  {
    super();
    this.kind = 2;
    this.active = queue;
    this.root = new Object();
  }
}
