// Stand-in for the MATLAB Runtime's javabuilder.jar.
package com.mathworks.toolbox.javabuilder;

public class MWCtfExtractLocation
{
  /**
   * The path is ignored here, unlike the MATLAB Runtime, where it sets where the CTF archive is
   * extracted.
   */
  public MWCtfExtractLocation(String path)
  {
  }
}
