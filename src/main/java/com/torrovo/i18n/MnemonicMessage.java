package com.torrovo.i18n;

/** A message text that a caller can hold and show.
 */

public class MnemonicMessage
{
  private final String message;

  /**
   * The text is held as given, and toString returns it unchanged.
   */
  public MnemonicMessage(String message)
  {
    this.message = message;
  }

  public String toString()
  {
    return message;
  }
}
