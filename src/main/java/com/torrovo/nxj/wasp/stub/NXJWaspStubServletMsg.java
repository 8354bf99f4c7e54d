/*
 * Supplies localized text for the stub servlet's outcomes, keyed by the three string constants
 * below. Each accessor lazily builds one shared MultiLocaleMessageResourceBundle on first use,
 * taking its class loader from this class, then delegates the lookup for the given locale and key
 * to it. Later calls reuse the same bundle.
 */
package com.torrovo.nxj.wasp.stub;

import com.torrovo.i18n.MnemonicMessage;
import com.torrovo.i18n.MultiLocaleMessageResourceBundle;

import java.util.Locale;

public final class NXJWaspStubServletMsg
{
    public static final String NotLicensed="NotLicensed";
    public static final String ResourceNotDeployed="ResourceNotDeployed";
    public static final String LicenseFileNotFound="LicenseFileNotFound";

    private static MultiLocaleMessageResourceBundle resourceBundle = null;

    /**
     * Cached Class object that serves as the lock for bundle creation; filled by classForName on
     * first use.
     */
    static Class msgClass;

    public static String getMessage(Locale locale, String key)
    {
      Class c;
      if (resourceBundle==null) {
        if (msgClass==null)
          c = msgClass = classForName("com.torrovo.nxj.wasp.stub.NXJWaspStubServletMsg");
        else
          c = msgClass;
        // The second null check inside the lock means only the first thread to enter builds the
        // bundle; threads that waited on the lock skip creation.
        synchronized(c) {
          if (resourceBundle==null) {
            resourceBundle = new MultiLocaleMessageResourceBundle("com.torrovo.nxj.wasp.stub.NXJWaspStubServlet",
                                                               c.getClassLoader());
          }
        }
      }
      return resourceBundle.getMessage(locale, key);
    }

    public static String getMessage(Locale locale, String key, Object[] args)
    {
      Class c;
      if (resourceBundle==null) {
        if (msgClass==null)
          c = msgClass = classForName("com.torrovo.nxj.wasp.stub.NXJWaspStubServletMsg");
        else
          c = msgClass;
        synchronized(c) {
          if (resourceBundle==null) {
            resourceBundle = new MultiLocaleMessageResourceBundle("com.torrovo.nxj.wasp.stub.NXJWaspStubServlet",
                                                               c.getClassLoader());
          }
        }
      }
      // Passes args through to the bundle's three-argument lookup.
      return resourceBundle.getMessage(locale, key, args);
    }

    public static MnemonicMessage getMnemonicMessage(Locale locale, String key)
    {
      Class c;
      if (resourceBundle==null) {
        if (msgClass==null)
          c = msgClass = classForName("com.torrovo.nxj.wasp.stub.NXJWaspStubServletMsg");
        else
          c = msgClass;
        synchronized(c) {
          if (resourceBundle==null) {
            resourceBundle = new MultiLocaleMessageResourceBundle("com.torrovo.nxj.wasp.stub.NXJWaspStubServlet",
                                                               c.getClassLoader());
          }
        }
      }
      // Wraps the plain looked-up text in a MnemonicMessage.
      return new MnemonicMessage(resourceBundle.getMessage(locale, key));
    }

    static Class classForName(String name) {
      try {
        return Class.forName(name);
      }
      catch(ClassNotFoundException e) {
        // Rethrows as an Error, so callers need no checked-exception handling.
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
