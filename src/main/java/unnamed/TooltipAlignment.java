/*
 * Two alignment choices, to the balloon or to the anchor.
 */
package unnamed;

public enum TooltipAlignment {

  ALIGN_BALLOON,

  ALIGN_ANCHOR
}
