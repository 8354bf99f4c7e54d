package com.torrovo.nxj.wasp.stub;

import com.torrovo.util.CacheBuffer;

import java.io.File;
import java.io.IOException;

import javax.naming.InitialContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletResponse;

/** A very simple Support Servlet.
 * Action is to display to a web browser the rationale for not deploying this
 * Unify Server context, which can be:-
 *     Unify license file not found
 *     Unify not licensed
 *     Unify resource not deployed.
 * The "file" of interest is the Unify companion file containing licensing.
 */

public class NXJWaspStubServlet
  extends HttpServlet
{
  /** The servlet service method
  */

  public void service(ServletRequest req, ServletResponse resp)
    throws ServletException, IOException
  {
    // The file of interest is the Unify companion file,
    // <unify home>/bin/NXJLicense.key, which contains licensing.

    boolean          isLicensed = false;
    boolean          isLicenseFileFound = false;
    InitialContext   initialContext;
    String           unifyHome = null,
                     htmlMessage;
    StringBuffer     html;

    try
    {
      initialContext = new InitialContext();
      unifyHome = (String)initialContext.lookup(
                                     "java:comp/env/unify/home");
    }
    catch (Exception e)
    {
      // Any lookup failure, including a missing JNDI entry, leaves unifyHome null, so the page
      // then reports the license file as not found.
      System.out.println("unify home not set");
    }
    if (unifyHome != null)
    {
      // Resolves <unify home>/bin/NXJLicense.key using the platform separator.
      File companionFile = new File(unifyHome + File.separator +
                                   "bin" + File.separator +
                                   "NXJLicense.key");
      if (companionFile.exists())
      {
        // Load the license file, then check the license global buffer.

        isLicenseFileFound = true;
        CacheBuffer.initialize(companionFile.getPath());
        if (CacheBuffer.enumGlobalBuffer(21))
          isLicensed = true;
      }
    }
    // Checks run in order: a missing file is reported before an unlicensed one, and only when both
    // pass is the resource reported as not deployed.
    if (! isLicenseFileFound)
      htmlMessage = NXJWaspStubServletMsg.getMessage(req.getLocale(),
                                NXJWaspStubServletMsg.LicenseFileNotFound);
    else if (! isLicensed)
      htmlMessage = NXJWaspStubServletMsg.getMessage(req.getLocale(),
                                NXJWaspStubServletMsg.NotLicensed);
    else
      htmlMessage = NXJWaspStubServletMsg.getMessage(req.getLocale(),
                                NXJWaspStubServletMsg.ResourceNotDeployed);
    HttpServletResponse httpResp = (HttpServletResponse)resp;
    httpResp.setContentType("text/html; charset=ISO-8859-1");
    // 512 is only the initial capacity; the buffer grows if the localized message is longer.
    html = new StringBuffer(512);
    html.append("<html><title>Unify NXJ</title><h2>")
        .append(htmlMessage).append("</h2></html>");
    httpResp.getWriter().write(html.toString());
    httpResp.setContentLength(html.length());
    httpResp.flushBuffer();
  }
}
