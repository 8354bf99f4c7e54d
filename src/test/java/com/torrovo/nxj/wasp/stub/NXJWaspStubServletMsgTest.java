/*
 * Checks that bundle texts come back by key under German, US and French locales, plain, formatted,
 * and as a mnemonic message.
 */
package com.torrovo.nxj.wasp.stub;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class NXJWaspStubServletMsgTest
{
  @Test
  public void looksUpTheBundleTexts()
  {
    assertEquals("Unify not licensed",
        NXJWaspStubServletMsg.getMessage(Locale.GERMANY, "NotLicensed"));
    // The expected text contains no x, so the pattern is expected to have no placeholder that uses
    // the argument.
    assertEquals("Unify resource not deployed",
        NXJWaspStubServletMsg.getMessage(Locale.US, "ResourceNotDeployed",
                                         new Object[] {"x"}));
    assertEquals("Unify license file not found",
        NXJWaspStubServletMsg.getMnemonicMessage(Locale.FRANCE,
                                         "LicenseFileNotFound").toString());
  }
}
