/*
 * Starts an embedded Jetty server on the webapp folder, with a JNDI entry that points at a
 * temporary folder. It then fetches the root page twice, first with no key file and then with an
 * empty bin/NXJLicense.key, and compares each whole body.
 */
package com.torrovo.nxj.wasp.stub;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Scanner;

import org.eclipse.jetty.plus.jndi.EnvEntry;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The page, served from src/main/webapp as web.xml joins it.
 */

public class NXJWaspStubServletTest
{
  @Rule
  public TemporaryFolder unifyHome = new TemporaryFolder();

  @Test
  public void pageSaysWhyTheContextIsNotDeployed() throws Exception
  {
    // Port 0 lets the system choose a free port, which is read back from the connector after
    // start.
    Server server = new Server(new InetSocketAddress("localhost", 0));
    WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
    // The env and plus configurations bind the webapp's JNDI entries, including the unify/home
    // entry below.
    Configuration.ClassList.setServerDefault(server).addAfter(
        "org.eclipse.jetty.webapp.FragmentConfiguration",
        "org.eclipse.jetty.plus.webapp.EnvConfiguration",
        "org.eclipse.jetty.plus.webapp.PlusConfiguration");
    new EnvEntry(webapp, "unify/home", unifyHome.getRoot().getPath(), true);
    server.setHandler(webapp);
    server.start();
    try
    {
      String url = "http://localhost:"
          + ((ServerConnector)server.getConnectors()[0]).getLocalPort() + "/";
      assertEquals("<html><title>Unify NXJ</title>"
          + "<h2>Unify license file not found</h2></html>", get(url));
      unifyHome.newFolder("bin");
      unifyHome.newFile("bin/NXJLicense.key");
      assertEquals("<html><title>Unify NXJ</title>"
          + "<h2>Unify not licensed</h2></html>", get(url));
    }
    finally
    {
      // This runs even when an assertion fails, so the server is always stopped.
      server.stop();
    }
  }

  private static String get(String url) throws Exception
  {
    // The \A delimiter matches only at the start of the input, so next returns the whole body as
    // one token.
    try (InputStream in = new URL(url).openStream();
         Scanner s = new Scanner(in, "ISO-8859-1").useDelimiter("\\A"))
    {
      return s.next();
    }
  }
}
