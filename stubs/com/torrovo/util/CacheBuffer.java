package com.torrovo.util;

/** Stand-in for the Unify licence buffer, which is not part of this project.
 * It always refuses: no licence file makes enumGlobalBuffer answer true.
 */

public class CacheBuffer
{
  /** Loads the licence file; the stand-in keeps nothing of it.
  */

  public static void initialize(String path)
  {
  }

  /** Whether the licence global buffer holds the entry: never, here.
  */

  public static boolean enumGlobalBuffer(int entry)
  {
    return false;
  }
}
