/*
 * Public mutable fields that BranchHelper copies into a share link; only createLinkWithImage reads
 * imageUrl.
 */
package io.sydarix.strong.share;

public class BranchLinkContent {
  public String workoutUniqueId;
  public String workoutObjectId;
  public String userEmail;
  public String feature;
  public String channel;
  public String imageUrl;
  public String title;
  public String description;
}
