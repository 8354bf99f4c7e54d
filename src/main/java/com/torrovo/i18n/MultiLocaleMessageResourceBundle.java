package com.torrovo.i18n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/** The messages of one resource bundle base name, in any locale asked for.
 */

public class MultiLocaleMessageResourceBundle
{
  private final String      baseName;
  private final ClassLoader loader;

  public MultiLocaleMessageResourceBundle(String baseName, ClassLoader loader)
  {
    this.baseName = baseName;
    this.loader = loader;
  }

  /** The key's text in the bundle for the locale, or its fallback.
  */

  public String getMessage(Locale locale, String key)
  {
    // Each call asks ResourceBundle for the bundle. A key that is absent from the bundle and its
    // fallbacks throws MissingResourceException.
    return ResourceBundle.getBundle(baseName, locale, loader).getString(key);
  }

  /** The key's text formatted with the arguments for the locale.
  */

  public String getMessage(Locale locale, String key, Object[] args)
  {
    // The locale also shapes numbers and dates in the arguments. Under MessageFormat rules, a
    // single apostrophe in the text must be doubled.
    return new MessageFormat(getMessage(locale, key), locale).format(args);
  }
}
